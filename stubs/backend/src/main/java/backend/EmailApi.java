/*
 * Stand-in for the provider's REST server, for development and tests: the customer's email
 * addresses, from the customer record's member "emails". Under users/{userId}/emails: GET lists the
 * addresses a page at a time (EmailProductResponse), POST creates a free address (refused with 400
 * and the validator list when the address is taken, the password too weak or the free quota used
 * up); under …/emails/{subscriptionId}: GET answers one address (EmailProduct), DELETE removes it,
 * PUT subscribe-offers, GET/PUT answerings (out-of-office), GET/PATCH antivirus, GET/PATCH
 * spam-filters, POST/DELETE spam-filters/allowed-expeditors and blocked-expeditors, PUT
 * change-password (refused with 400 when the current password is wrong).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

final class EmailApi {

    private static final String AREA = "emails";
    private static final String EMAILS = BackendServer.API + "users/{userId}/emails";
    private static final String ONE = EMAILS + "/{subscriptionId}";
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,32}$");
    private static final Pattern ADDRESS = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private final Store store;

    EmailApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(EMAILS, this::list);
        router.post(EMAILS, this::create);
        router.get(ONE, call -> read(call, account -> product(call, account)));
        router.delete(ONE, this::delete);
        router.put(ONE + "/subscribe-offers", call -> {
            boolean subscribe = Boolean.parseBoolean(form(call).get("subscribeOffer"));
            return read(call, account -> {
                account.getAsJsonObject("conf").addProperty("subscribeOffer", subscribe);
                return new JsonObject();
            });
        });
        router.get(ONE + "/answerings", call -> read(call, account -> conf(account, "answering").deepCopy()));
        router.put(ONE + "/answerings", this::putAnswering);
        router.get(ONE + "/antivirus", call -> read(call, account -> conf(account, "antivirus").deepCopy()));
        router.patch(ONE + "/antivirus", call -> {
            Map<String, String> form = form(call);
            return read(call, account -> {
                JsonObject antivirus = conf(account, "antivirus");
                for (String member : new String[]{"active", "subscribeAlert"}) {
                    if (form.containsKey(member)) {
                        antivirus.addProperty(member, Boolean.parseBoolean(form.get(member)));
                    }
                }
                return new JsonObject();
            });
        });
        router.get(ONE + "/spam-filters", call -> read(call, account -> conf(account, "spamFilter").deepCopy()));
        router.patch(ONE + "/spam-filters", this::patchSpamFilter);
        router.post(ONE + "/spam-filters/allowed-expeditors", call -> addExpeditor(call, "allowedExpeditors"));
        router.post(ONE + "/spam-filters/blocked-expeditors", call -> addExpeditor(call, "blockedExpeditors"));
        router.delete(ONE + "/spam-filters/allowed-expeditors", call -> deleteExpeditors(call, "allowedExpeditors"));
        router.delete(ONE + "/spam-filters/blocked-expeditors", call -> deleteExpeditors(call, "blockedExpeditors"));
        router.put(ONE + "/change-password", this::changePassword);
    }

    private interface Change {
        JsonElement apply(JsonObject account);
    }

    /**
     * Runs the change on the address of the path under the store's lock and answers its result.
     */
    private Reply read(Call call, Change change) {
        synchronized (store) {
            return Reply.json(change.apply(account(call)));
        }
    }

    private Reply list(Call call) {
        int page;
        try {
            page = Integer.parseInt(call.query("pageNumber") == null ? "1" : call.query("pageNumber"));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Numéro de page invalide.");
        }
        synchronized (store) {
            JsonObject area = area(call);
            JsonArray accounts = area.getAsJsonArray("accounts");
            int size = area.get("pageSize").getAsInt();
            int pages = Math.max(1, (accounts.size() + size - 1) / size);
            if (page < 1 || page > pages) {
                throw ApiError.badRequest("Numéro de page invalide.");
            }
            JsonArray products = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(accounts.size(), page * size); i++) {
                products.add(product(call, accounts.get(i).getAsJsonObject()));
            }
            JsonObject response = new JsonObject();
            response.add("products", products);
            response.addProperty("freeLimit", area.get("freeLimit").getAsInt());
            response.addProperty("freeProducts", freeProducts(accounts));
            response.addProperty("isSecondaryEmail", area.get("isSecondaryEmail").getAsBoolean());
            response.add("externalLink", externalLink(area));
            response.add("externalPhoneNumber", area.get("externalPhoneNumber").deepCopy());
            response.addProperty("numberOfPages", pages);
            return Reply.json(response);
        }
    }

    private Reply create(Call call) throws IOException {
        Map<String, String> form = form(call);
        String address = form.getOrDefault("email", "").trim().toLowerCase();
        String password = form.getOrDefault("password", "");
        synchronized (store) {
            JsonObject area = area(call);
            JsonArray accounts = area.getAsJsonArray("accounts");
            JsonArray errors = new JsonArray();
            if (!ADDRESS.matcher(address).matches()) {
                errors.add(validator("email", "Adresse e-mail invalide."));
            } else if (find(accounts, "name", address) != null) {
                errors.add(validator("email", "Cette adresse e-mail est déjà utilisée. Choisissez-en une autre."));
            }
            if (!PASSWORD.matcher(password).matches()) {
                errors.add(validator("password", "Le mot de passe doit contenir de 6 à 32 caractères, sans espace."));
            }
            if (freeProducts(accounts) >= area.get("freeLimit").getAsInt()) {
                errors.add(validator("email", "Vous avez utilisé toutes vos adresses e-mail gratuites."));
            }
            if (errors.size() > 0) {
                return Reply.json(400, errors);
            }
            int next = area.get("nextId").getAsInt();
            area.addProperty("nextId", next + 1);
            JsonObject account = area.getAsJsonObject("newAccount").deepCopy();
            account.addProperty("id", String.valueOf(next));
            account.addProperty("name", address);
            account.addProperty("password", password);
            accounts.add(account);
            return Reply.json(product(call, account));
        }
    }

    private Reply delete(Call call) {
        synchronized (store) {
            JsonObject account = account(call);
            if (!account.get("deletable").getAsBoolean()) {
                throw new ApiError(403, "Cette adresse e-mail ne peut pas être supprimée.");
            }
            area(call).getAsJsonArray("accounts").remove(account);
            return Reply.json(new JsonObject());
        }
    }

    private Reply putAnswering(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        boolean active = request.has("active") && request.get("active").getAsBoolean();
        if (active && (Json.string(request, "subject").trim().isEmpty() || Json.string(request, "message").trim().isEmpty())) {
            throw ApiError.badRequest("L'objet et le message du répondeur sont obligatoires.");
        }
        synchronized (store) {
            JsonObject answering = conf(account(call), "answering");
            answering.addProperty("active", active);
            for (String member : new String[]{"startDate", "endDate", "subject", "message"}) {
                if (request.has(member) && !request.get(member).isJsonNull()) {
                    answering.addProperty(member, request.get(member).getAsString());
                }
            }
            return Reply.json(new JsonObject());
        }
    }

    private Reply patchSpamFilter(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        synchronized (store) {
            JsonObject filter = conf(account(call), "spamFilter");
            for (String member : new String[]{"active", "subscribeAlert", "protectionLevel", "potentialSpamLevel", "provenSpamLevel"}) {
                if (request.has(member) && !request.get(member).isJsonNull()) {
                    filter.add(member, request.get(member).deepCopy());
                }
            }
            return Reply.json(new JsonObject());
        }
    }

    private Reply addExpeditor(Call call, String list) throws IOException {
        String address = form(call).getOrDefault("email", "").trim().toLowerCase();
        if (!ADDRESS.matcher(address).matches()) {
            JsonArray errors = new JsonArray();
            errors.add(validator("email", "Adresse e-mail invalide."));
            return Reply.json(400, errors);
        }
        synchronized (store) {
            JsonArray expeditors = conf(account(call), "spamFilter").getAsJsonArray(list);
            if (!contains(expeditors, address)) {
                expeditors.add(address);
            }
            return Reply.json(expeditors.deepCopy());
        }
    }

    private Reply deleteExpeditors(Call call, String list) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        if (!request.has("expeditors") || !request.get("expeditors").isJsonArray()) {
            throw ApiError.badRequest("Requête invalide.");
        }
        synchronized (store) {
            JsonArray expeditors = conf(account(call), "spamFilter").getAsJsonArray(list);
            for (JsonElement removed : request.getAsJsonArray("expeditors")) {
                expeditors.remove(removed);
            }
            return Reply.json(expeditors.deepCopy());
        }
    }

    private Reply changePassword(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        String newPassword = Json.string(request, "newPassword");
        synchronized (store) {
            JsonObject account = account(call);
            JsonArray errors = new JsonArray();
            if (!Json.string(account, "password").equals(Json.string(request, "currentPassword"))) {
                errors.add(validator("currentPassword", "Le mot de passe actuel est incorrect."));
            }
            if (!PASSWORD.matcher(newPassword).matches()) {
                errors.add(validator("newPassword", "Le mot de passe doit contenir de 6 à 32 caractères, sans espace."));
            }
            if (!newPassword.equals(Json.string(request, "repeatNewPassword"))) {
                errors.add(validator("repeatNewPassword", "La confirmation ne correspond pas au nouveau mot de passe."));
            }
            if (errors.size() > 0) {
                return Reply.json(400, errors);
            }
            account.addProperty("password", newPassword);
            return Reply.json(new JsonObject());
        }
    }

    /**
     * The address in the shape of the app's EmailProduct: without its password, with its links.
     */
    private JsonObject product(Call call, JsonObject account) {
        JsonObject area = area(call);
        JsonObject product = account.deepCopy();
        product.remove("password");
        product.addProperty("category", "EMAIL");
        product.addProperty("type", "EMAILS");
        product.addProperty("userid", call.userId);
        JsonObject link = externalLink(area);
        link.addProperty("access", Json.string(area, "webmail") + "?login=" + Json.string(account, "name"));
        link.addProperty("androidConfiguration", Json.string(area, "androidConfiguration"));
        product.add("externalLink", link);
        product.add("externalPhoneNumber", area.get("externalPhoneNumber").deepCopy());
        return product;
    }

    private static JsonObject externalLink(JsonObject area) {
        JsonObject link = new JsonObject();
        link.addProperty("productInfo", Json.string(area, "productInfo"));
        link.addProperty("assistance", Json.string(area, "assistance"));
        return link;
    }

    private static JsonObject conf(JsonObject account, String member) {
        return account.getAsJsonObject("conf").getAsJsonObject(member);
    }

    private static int freeProducts(JsonArray accounts) {
        int free = 0;
        for (JsonElement account : accounts) {
            if (account.getAsJsonObject().get("free").getAsBoolean()) {
                free++;
            }
        }
        return free;
    }

    private static JsonObject validator(String field, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("validator", field);
        error.addProperty("message", message);
        return error;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement element : array) {
            if (element.getAsString().equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject find(JsonArray accounts, String member, String value) {
        for (JsonElement element : accounts) {
            if (Json.string(element.getAsJsonObject(), member).equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject area(Call call) {
        JsonObject area = store.area(call.userId, AREA);
        if (!area.has("accounts")) {
            throw ApiError.notFound("Aucune adresse e-mail pour ce client.");
        }
        return area;
    }

    private JsonObject account(Call call) {
        JsonObject account = find(area(call).getAsJsonArray("accounts"), "id", call.path("subscriptionId"));
        if (account == null) {
            throw ApiError.notFound("Adresse e-mail inconnue.");
        }
        return account;
    }

    /**
     * The fields of a form-encoded body (application/x-www-form-urlencoded).
     */
    private static Map<String, String> form(Call call) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : call.body().split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            fields.putIfAbsent(Call.decode(name), equals < 0 ? "" : Call.decode(pair.substring(equals + 1)));
        }
        return fields;
    }
}
