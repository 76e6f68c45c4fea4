/*
 * Stand-in for the provider's REST server, for development and tests: the postal address search
 * and the forms a customer asks for about one of its products (a fixed IP address of an ADSL line,
 * an offer change). GET
 * address?search=.. answers the AddressItems of the data file's addresses that hold every word
 * typed (case and accents ignored), best score first. PUT users/{userId}/adsl/{subscriptionId}/buyIp
 * takes the app's ReceiveByEmailParam ({"type": "EMAIL", "email"}) or ReceiveByLetterParam
 * ({"type": "LETTER", identity and address}), checks it and keeps it in the customer record's
 * "improveOffer" member under "buyIp"; a refused email answers 400 {"message"}, a refused letter
 * 400 with the [{"validator", "message"}] list the app's letter form reads.
 * PUT send-churn/{user_id}/product/{subscription_id} takes a ReceiveByLetterParam, checks it the same
 * way and keeps it under "letters". GET users/{userId}/products/{subscriptionId}/migration-form
 * answers the migration form PDF made from the customer's identity and product.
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
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

final class ImproveOfferApi {

    static final String AREA = "improveOffer";

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern FRENCH_ZIP_CODE = Pattern.compile("^[0-9]{5}$");
    private static final int MAX_RESULTS = 10;

    private final Store store;

    ImproveOfferApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(BackendServer.API + "address", this::searchAddress);
        router.put(BackendServer.API + "users/{userId}/adsl/{subscriptionId}/buyIp", this::buyIp);
        router.put(BackendServer.API + "send-churn/{user_id}/product/{subscription_id}", this::sendByLetter);
        router.get(BackendServer.API + "users/{userId}/products/{subscriptionId}/migration-form", this::migrationForm);
    }

    private Reply searchAddress(Call call) {
        String search = call.query("search") == null ? "" : normalize(call.query("search"));
        List<String> words = new ArrayList<>();
        for (String word : search.split("[\\s,]+")) {
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        if (words.isEmpty()) {
            throw ApiError.badRequest("Saisissez une adresse.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.addresses()) {
            JsonObject address = element.getAsJsonObject();
            String fullValue = normalize(Json.string(address, "fullValue"));
            if (words.stream().allMatch(fullValue::contains)) {
                found.add(address);
            }
        }
        found.sort(Comparator.comparingDouble((JsonObject address) -> address.get("scoring").getAsDouble()).reversed());
        JsonArray result = new JsonArray();
        found.stream().limit(MAX_RESULTS).forEach(result::add);
        return Reply.json(result);
    }

    private Reply buyIp(Call call) throws IOException {
        String subscriptionId = call.path("subscriptionId");
        boolean owned = false;
        for (JsonElement product : store.user(call.userId).getAsJsonArray("products")) {
            owned |= Json.string(product.getAsJsonObject(), "id").equals(subscriptionId);
        }
        if (!owned) {
            throw ApiError.notFound("Abonnement introuvable.");
        }
        JsonObject request = Json.parseObject(call.body());
        String type = Json.string(request, "type");
        if ("EMAIL".equals(type)) {
            if (!EMAIL.matcher(Json.string(request, "email").trim()).matches()) {
                throw ApiError.badRequest("Adresse e-mail invalide.");
            }
        } else if ("LETTER".equals(type)) {
            JsonArray refused = refusedLetterFields(request);
            if (refused.size() > 0) {
                return Reply.json(400, refused);
            }
        } else {
            throw ApiError.badRequest("Mode d'envoi inconnu.");
        }
        JsonObject kept = request.deepCopy();
        kept.addProperty("subscriptionId", subscriptionId);
        kept.addProperty("receivedAt", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        keep(call.userId, "buyIp", kept);
        return Reply.json(new JsonObject());
    }

    private Reply sendByLetter(Call call) throws IOException {
        JsonObject letter = Json.parseObject(call.body());
        JsonArray refused = refusedLetterFields(letter);
        if (refused.size() > 0) {
            return Reply.json(400, refused);
        }
        JsonObject kept = letter.deepCopy();
        kept.addProperty("subscriptionId", call.path("subscription_id"));
        kept.addProperty("receivedAt", DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        keep(call.userId, "letters", kept);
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

    /**
     * Adds a request to the list of this name in the customer's "improveOffer" data.
     */
    private void keep(String userId, String list, JsonObject request) {
        synchronized (store) {
            JsonObject area = store.area(userId, AREA);
            if (!area.has(list)) {
                area.add(list, new JsonArray());
            }
            area.getAsJsonArray(list).add(request);
        }
    }

    private static JsonArray refusedLetterFields(JsonObject request) {
        JsonArray refused = new JsonArray();
        String[][] required = {
                {"firstName", "Le prénom est obligatoire."},
                {"lastName", "Le nom est obligatoire."},
                {"address1", "L'adresse est obligatoire."},
                {"zipCode", "Le code postal est obligatoire."},
                {"city", "La ville est obligatoire."},
        };
        for (String[] field : required) {
            if (Json.string(request, field[0]).trim().isEmpty()) {
                refused.add(refusal(field[0], field[1]));
            }
        }
        String zipCode = Json.string(request, "zipCode").trim();
        if (!zipCode.isEmpty() && "FR".equalsIgnoreCase(Json.string(request, "country"))
                && !FRENCH_ZIP_CODE.matcher(zipCode).matches()) {
            refused.add(refusal("zipCode", "Le code postal doit comporter 5 chiffres."));
        }
        return refused;
    }

    private static JsonObject refusal(String validator, String message) {
        JsonObject refusal = new JsonObject();
        refusal.addProperty("validator", validator);
        refusal.addProperty("message", message);
        return refusal;
    }

    private static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.FRENCH).trim();
    }
}
