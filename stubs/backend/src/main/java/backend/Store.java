/*
 * Stand-in for the provider's REST server, for development and tests: the data it serves, held in
 * memory. It starts from the data file customers.json (the static data, and each demo customer
 * with its password and its user in the JSON shape of the app's User) and keeps the sessions and
 * single sign-on tickets it hands out.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final String DATA_FILE = "customers.json";

    /**
     * A demo customer: the password the sign-in checks (changed by the password change) and the
     * user the API answers with.
     */
    static final class Customer {
        String password;
        final JsonObject user;
        /**
         * The customer's whole record of the data file: besides password and user, one member per
         * area of the API (its products' details), which that area's handlers read and change.
         */
        final JsonObject record;

        Customer(String password, JsonObject user, JsonObject record) {
            this.password = password;
            this.user = user;
            this.record = record;
        }

        String id() {
            return Json.string(user, "id");
        }

        String login() {
            return Json.string(user, "login");
        }
    }

    /**
     * What a single sign-on link opens: a site of the provider, for a customer and possibly one of
     * its subscriptions.
     */
    static final class SsoTicket {
        final String userId;
        final String site;
        final String subscriptionId;

        SsoTicket(String userId, String site, String subscriptionId) {
            this.userId = userId;
            this.site = site;
            this.subscriptionId = subscriptionId;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final JsonObject statics;
    /**
     * The postal addresses the address search looks in, in the app's AddressItem shape.
     */
    private final JsonArray addresses;
    private final List<Customer> customers = new ArrayList<>();
    private final Map<String, String> userIdByToken = new HashMap<>();
    private final Map<String, SsoTicket> ssoTickets = new HashMap<>();

    private Store(JsonObject data) {
        statics = data.getAsJsonObject("statics");
        addresses = data.has("addresses") ? data.getAsJsonArray("addresses") : new JsonArray();
        JsonArray list = data.getAsJsonArray("customers");
        for (JsonElement element : list) {
            JsonObject customer = element.getAsJsonObject();
            customers.add(new Customer(Json.string(customer, "password"), customer.getAsJsonObject("user"), customer));
        }
    }

    static Store load() throws IOException {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(DATA_FILE)) {
            if (in == null) {
                throw new IOException(DATA_FILE + " is not on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
    }

    /**
     * The static data in the shape of the app's StaticResponse (controls and constants).
     */
    synchronized JsonObject statics() {
        return statics.deepCopy();
    }

    /**
     * The published app version, the Version object of the static constants.
     */
    synchronized JsonObject version() {
        return statics.getAsJsonObject("constants").getAsJsonObject("version").deepCopy();
    }

    synchronized JsonArray addresses() {
        return addresses.deepCopy();
    }

    synchronized void publishVersion(String android) {
        statics.getAsJsonObject("constants").getAsJsonObject("version").addProperty("android", android);
    }

    /**
     * The customer whose login (ignoring case) and password are these, or null.
     */
    synchronized Customer authenticate(String login, String password) {
        for (Customer customer : customers) {
            if (!login.isEmpty() && customer.login().equalsIgnoreCase(login.trim()) && customer.password.equals(password)) {
                return customer;
            }
        }
        return null;
    }

    synchronized String newToken(String userId) {
        String token = randomHex(32);
        userIdByToken.put(token, userId);
        return token;
    }

    /**
     * The client number the token was issued for, or null for an unknown token.
     */
    synchronized String userIdOfToken(String token) {
        return userIdByToken.get(token);
    }

    /**
     * Ends every session: the tokens handed out so far are no longer known.
     */
    synchronized void endSessions() {
        userIdByToken.clear();
    }

    synchronized JsonObject user(String userId) {
        for (Customer customer : customers) {
            if (customer.id().equals(userId)) {
                return customer.user.deepCopy();
            }
        }
        throw ApiError.notFound("Client inconnu.");
    }

    /**
     * The live data of one area of the API for a customer (the record's member of that name,
     * created empty when absent). Handlers read and change it while holding this store's lock:
     * synchronized (store) { ... }.
     */
    synchronized JsonObject area(String userId, String name) {
        for (Customer customer : customers) {
            if (customer.id().equals(userId)) {
                if (!customer.record.has(name)) {
                    customer.record.add(name, new JsonObject());
                }
                return customer.record.getAsJsonObject(name);
            }
        }
        throw ApiError.notFound("Client inconnu.");
    }

    /**
     * The live customer of this client number; read and change it while holding this store's lock.
     */
    synchronized Customer customer(String userId) {
        for (Customer customer : customers) {
            if (customer.id().equals(userId)) {
                return customer;
            }
        }
        throw ApiError.notFound("Client inconnu.");
    }

    synchronized String newSsoTicket(String userId, String site, String subscriptionId) {
        String ticket = randomHex(24);
        ssoTickets.put(ticket, new SsoTicket(userId, site, subscriptionId));
        return ticket;
    }

    synchronized SsoTicket ssoTicket(String ticket) {
        return ssoTickets.get(ticket);
    }

    private String randomHex(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        StringBuilder hex = new StringBuilder();
        for (byte b : value) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
