/*
 * Stand-in for the provider's REST server, for development and tests: the shared Gson instance and
 * small helpers to read the JSON trees the stand-in keeps its data in.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

final class Json {

    /**
     * Writes "=" and "<" as they are, so the links in the answers read as plain URLs.
     */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * The form of the date-times in the data and the answers: "yyyy-MM-dd HH:mm:ss" and a +hhmm offset.
     */
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ssxx", Locale.ROOT);

    private Json() {
    }

    /**
     * Parses a request body that must be a JSON object, else answers 400.
     */
    static JsonObject parseObject(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // answered below
        }
        throw ApiError.badRequest("Requête invalide.");
    }

    /**
     * The string value of a member, or "" when it is absent, null or not a string.
     */
    static String string(JsonObject object, String member) {
        JsonElement value = object == null ? null : object.get(member);
        if (value == null || !value.isJsonPrimitive()) {
            return "";
        }
        return value.getAsString();
    }
}
