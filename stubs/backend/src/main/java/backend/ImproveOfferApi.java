/*
 * Stand-in for the provider's REST server, for development and tests: forms a customer asks for
 * about one of its products, and the postal address search their letter forms use.
 * GET address?search= answers the known addresses (AddressItem) that hold every word typed.
 * PUT send-churn/{user_id}/product/{subscription_id} takes a ReceiveByLetterParam and records a
 * letter to send to that identity and postal address, or answers 400 with the app's validator list
 * [{"validator": field, "message": ...}] for a missing or malformed field.
 * PUT users/{userId}/adsl/{subscriptionId}/buyIp takes a ReceiveByEmailParam and records an email
 * to send, or answers 400 for a malformed address.
 * GET users/{userId}/products/{subscriptionId}/migration-form answers the migration form PDF made
 * from the customer's identity and product.
 * The requests are kept in the customer's "improveOffer" data (letters, emails).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.Normalizer;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

final class ImproveOfferApi {

    static final String AREA = "improveOffer";
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern ZIP_CODE = Pattern.compile("^[0-9]{5}$");

    private final Store store;

    ImproveOfferApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(BackendServer.API + "address", this::searchAddress);
        router.put(BackendServer.API + "send-churn/{user_id}/product/{subscription_id}", this::sendByLetter);
        router.put(BackendServer.API + "users/{userId}/adsl/{subscriptionId}/buyIp", this::sendByEmail);
        router.get(BackendServer.API + "users/{userId}/products/{subscriptionId}/migration-form", this::migrationForm);
    }

    private Reply searchAddress(Call call) {
        String[] words = fold(call.query("search") == null ? "" : call.query("search")).trim().split("\\s+");
        JsonArray found = new JsonArray();
        JsonArray addresses = store.statics().getAsJsonArray("addresses");
        for (JsonElement element : addresses) {
            JsonObject address = element.getAsJsonObject();
            String text = fold(Json.string(address, "fullValue"));
            int matched = 0;
            for (String word : words) {
                if (!word.isEmpty() && text.contains(word)) {
                    matched++;
                }
            }
            if (matched > 0 && matched == words.length) {
                address.addProperty("scoring", 1.0);
                found.add(address);
            }
        }
        return Reply.json(found);
    }

    private Reply sendByLetter(Call call) throws IOException {
        JsonObject letter = Json.parseObject(call.body());
        JsonArray refused = new JsonArray();
        require(letter, "lastName", "Veuillez saisir votre nom.", refused);
        require(letter, "firstName", "Veuillez saisir votre prénom.", refused);
        require(letter, "address1", "Veuillez saisir votre adresse.", refused);
        require(letter, "city", "Veuillez saisir votre ville.", refused);
        if (require(letter, "zipCode", "Veuillez saisir votre code postal.", refused)
                && "FR".equalsIgnoreCase(Json.string(letter, "country"))
                && !ZIP_CODE.matcher(Json.string(letter, "zipCode").trim()).matches()) {
            refuse("zipCode", "Le code postal doit comporter 5 chiffres.", refused);
        }
        if (refused.size() > 0) {
            return Reply.json(400, refused);
        }
        letter.addProperty("productId", call.path("subscription_id"));
        letter.addProperty("date", now());
        synchronized (store) {
            list(call.userId, "letters").add(letter);
        }
        return Reply.json(new JsonObject());
    }

    private Reply sendByEmail(Call call) throws IOException {
        JsonObject email = Json.parseObject(call.body());
        if (!EMAIL.matcher(Json.string(email, "email").trim()).matches()) {
            throw ApiError.badRequest("Adresse e-mail invalide.");
        }
        email.addProperty("productId", call.path("subscriptionId"));
        email.addProperty("date", now());
        synchronized (store) {
            list(call.userId, "emails").add(email);
        }
        return Reply.json(new JsonObject());
    }

    private Reply migrationForm(Call call) {
        JsonObject user = store.user(call.userId);
        JsonObject identity = user.getAsJsonObject("identity");
        JsonObject product = null;
        for (JsonElement element : user.getAsJsonArray("products")) {
            if (Json.string(element.getAsJsonObject(), "id").equals(call.path("subscriptionId"))) {
                product = element.getAsJsonObject();
            }
        }
        if (product == null) {
            throw ApiError.notFound("Produit introuvable.");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Client n° " + call.userId + " : " + Json.string(identity, "firstName") + " " + Json.string(identity, "lastName"));
        lines.add("Abonnement actuel " + Json.string(product, "id") + " : " + Json.string(product, "name") + ", "
                + Json.string(product, "description"));
        lines.add("Offre souhaitée : ______________________________");
        lines.add("Date et signature :");
        return Reply.pdf(Pdf.document("Formulaire de changement d'offre", lines));
    }

    private JsonArray list(String userId, String name) {
        JsonObject data = store.area(userId, AREA);
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    private static boolean require(JsonObject body, String field, String message, JsonArray refused) {
        if (Json.string(body, field).trim().isEmpty()) {
            refuse(field, message, refused);
            return false;
        }
        return true;
    }

    private static void refuse(String field, String message, JsonArray refused) {
        JsonObject error = new JsonObject();
        error.addProperty("validator", field);
        error.addProperty("message", message);
        refused.add(error);
    }

    /**
     * Lower case without accents, so "republique" finds "République".
     */
    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.FRANCE);
    }

    private static String now() {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssxx", Locale.ROOT).format(ZonedDateTime.now(ZoneOffset.ofHours(1)));
    }
}
