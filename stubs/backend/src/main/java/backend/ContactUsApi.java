/*
 * Stand-in for the provider's REST server, for development and tests: writing to customer service.
 * GET users/{userId}/send-message/typesAndSubscriptions answers the question types of the
 * customer's "contactUs" member and its active products (the app's ContactusSubscriptionResponse).
 * POST users/{userId}/file/CONTACT_US takes a multipart upload (part "files"), checks its extension
 * and size against the static data's contactus.sendMessage, keeps it and answers its guid.
 * POST users/{userId}/send-message checks the app's Message and keeps it with the uploaded files it
 * names; GET users/{userId}/send-message answers the messages kept. A refused input answers 400
 * with [{"validator": ..., "message": ...}].
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ContactUsApi {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern FILE_PART = Pattern.compile("name=\"([^\"]*)\"; filename=\"([^\"]*)\"");
    private static final Pattern CONTENT_TYPE = Pattern.compile("(?i)content-type: *([^\r\n]+)");

    private final Store store;

    ContactUsApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(BackendServer.API + "users/{userId}/send-message/typesAndSubscriptions", this::typesAndSubscriptions);
        router.post(BackendServer.API + "users/{userId}/file/CONTACT_US", refusable(this::upload));
        router.post(BackendServer.API + "users/{userId}/send-message", refusable(this::sendMessage));
        router.get(BackendServer.API + "users/{userId}/send-message", this::messages);
    }

    private Reply typesAndSubscriptions(Call call) {
        JsonObject response = new JsonObject();
        synchronized (store) {
            JsonArray types = store.area(call.userId, "contactUs").getAsJsonArray("types");
            response.add("type", types == null ? new JsonArray() : types.deepCopy());
        }
        response.add("product", products(call.userId));
        return Reply.json(response);
    }

    /**
     * The customer's active products as key (product id) and value (name and description).
     */
    private JsonArray products(String userId) {
        JsonArray products = new JsonArray();
        for (JsonElement element : store.user(userId).getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (product.has("active") && product.get("active").getAsBoolean()) {
                JsonObject item = new JsonObject();
                item.addProperty("key", Json.string(product, "id"));
                item.addProperty("value", Json.string(product, "name") + " - " + Json.string(product, "description"));
                products.add(item);
            }
        }
        return products;
    }

    private Reply upload(Call call) throws IOException {
        String contentType = call.header("Content-Type");
        Matcher boundary = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!boundary.find()) {
            throw refused("files", "Aucun fichier reçu.");
        }
        byte[] body = call.bytes();
        byte[] delimiter = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        JsonObject rules = store.statics().getAsJsonObject("constants").getAsJsonObject("contactus").getAsJsonObject("sendMessage");
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher part = FILE_PART.matcher(headers);
            if (part.find() && part.group(1).equals("files")) {
                // The content ends with the CRLF before the next delimiter.
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                Matcher type = CONTENT_TYPE.matcher(headers);
                return Reply.json(keepFile(call.userId, part.group(2), type.find() ? type.group(1).trim() : "", content, rules));
            }
            start = next;
        }
        throw refused("files", "Aucun fichier reçu.");
    }

    private JsonObject keepFile(String userId, String name, String contentType, byte[] content, JsonObject rules) {
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        boolean allowed = false;
        for (JsonElement ext : rules.getAsJsonArray("extensions")) {
            allowed |= ext.getAsString().equalsIgnoreCase(extension);
        }
        if (!allowed) {
            throw refused("files", "Ce type de fichier n'est pas accepté.");
        }
        if (content.length >= rules.get("maxFileSize").getAsLong() * 1024 * 1024) {
            throw refused("files", "Le fichier ne doit pas dépasser " + rules.get("maxFileSize").getAsString() + " Mo.");
        }
        String guid = UUID.randomUUID().toString();
        JsonObject file = new JsonObject();
        file.addProperty("name", name);
        file.addProperty("contentType", contentType);
        file.addProperty("size", content.length);
        file.addProperty("content", Base64.getEncoder().encodeToString(content));
        synchronized (store) {
            JsonObject area = store.area(userId, "contactUs");
            if (!area.has("files")) {
                area.add("files", new JsonObject());
            }
            area.getAsJsonObject("files").add(guid, file);
        }
        JsonObject response = new JsonObject();
        response.addProperty("guid", guid);
        return response;
    }

    private Reply sendMessage(Call call) throws IOException {
        JsonObject message = Json.parseObject(call.body());
        if (Json.string(message, "message").trim().isEmpty()) {
            throw refused("message", "Veuillez saisir votre message.");
        }
        if (!contains(products(call.userId), Json.string(message, "product"))) {
            throw refused("product", "Produit inconnu.");
        }
        synchronized (store) {
            JsonObject area = store.area(call.userId, "contactUs");
            JsonArray types = area.getAsJsonArray("types");
            if (types == null || !contains(types, Json.string(message, "type"))) {
                throw refused("type", "Type de question inconnu.");
            }
            JsonObject files = area.has("files") ? area.getAsJsonObject("files") : new JsonObject();
            JsonArray attachments = new JsonArray();
            JsonArray guids = message.has("files") && message.get("files").isJsonArray() ? message.getAsJsonArray("files") : new JsonArray();
            for (JsonElement guid : guids) {
                if (!files.has(guid.getAsString())) {
                    throw refused("files", "Pièce jointe introuvable.");
                }
                attachments.add(files.get(guid.getAsString()).deepCopy());
            }
            JsonObject kept = message.deepCopy();
            kept.addProperty("reference", "MSG-" + (area.has("messages") ? area.getAsJsonArray("messages").size() + 1 : 1));
            kept.addProperty("date", Instant.now().toString());
            kept.add("attachments", attachments);
            if (!area.has("messages")) {
                area.add("messages", new JsonArray());
            }
            area.getAsJsonArray("messages").add(kept);
        }
        return Reply.json(new JsonObject());
    }

    private Reply messages(Call call) {
        synchronized (store) {
            JsonObject area = store.area(call.userId, "contactUs");
            return Reply.json(area.has("messages") ? area.getAsJsonArray("messages").deepCopy() : new JsonArray());
        }
    }

    private static boolean contains(JsonArray items, String key) {
        for (JsonElement item : items) {
            if (Json.string(item.getAsJsonObject(), "key").equals(key)) {
                return true;
            }
        }
        return false;
    }

    private static Refused refused(String validator, String message) {
        return new Refused(validator, message);
    }

    /**
     * Answers a refused input with 400 and the validator list the app's ServerValidatorHelper
     * reads.
     */
    private static Router.Handler refusable(Router.Handler handler) {
        return call -> {
            try {
                return handler.handle(call);
            } catch (Refused refused) {
                JsonObject error = new JsonObject();
                error.addProperty("validator", refused.validator);
                error.addProperty("message", refused.getMessage());
                JsonArray body = new JsonArray();
                body.add(error);
                return Reply.json(400, body);
            }
        };
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static final class Refused extends RuntimeException {
        final String validator;

        Refused(String validator, String message) {
            super(message);
            this.validator = validator;
        }
    }
}
