/*
 * Stand-in for the provider's REST server, for development and tests: the customer's fixed phone
 * lines (VoIP), under users/{userId}/voips/{productId}. It serves the line (a VoIPProduct), its
 * settings (hide my number, forwards, number display, directories), its voicemail messages and
 * their audio (a WAV file it writes itself), its call history and the monthly reports, its blocked
 * callers, its emergency city and the search of emergency cities by postal code, and the
 * portability form. The data is the customer record's "voip" member, one entry per line id:
 * "line" (the VoIPProduct), "callLog" (every call, as the app's Message), "blockedCallers"
 * (BlockNumber list), "emergencyCity" and "emergencyCities" (the cities the search filters).
 * The dates of a line's messages and calls are moved to the present on its first read, so that
 * the newest call is today.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class VoipApi {

    private static final String LINE = BackendServer.API + "users/{userId}/voips/{productId}";
    private static final String[] MONTHS = {"janvier", "février", "mars", "avril", "mai", "juin", "juillet",
            "août", "septembre", "octobre", "novembre", "décembre"};

    private final Store store;
    /** Lines whose dates were already moved to the present. */
    private final Set<String> current = new HashSet<>();

    VoipApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(LINE, call -> Reply.json(read(call, data -> lineWithMessages(data))));
        router.patch(LINE, this::patchLine);
        router.get(LINE + "/portabilityPdf", this::portabilityPdf);
        router.put(LINE + "/forward-calls", call -> updateConfiguration(call, "callForward"));
        router.put(LINE + "/forward-when-unavailable", call -> updateConfiguration(call, "forwardWhenUnavailable"));
        router.get(LINE + "/messages", call -> Reply.json(read(call, data -> line(data).get("messages").deepCopy())));
        router.delete(LINE + "/messages", this::deleteMessages);
        router.get(LINE + "/messages/{messageId}", this::messageAudio);
        router.get(LINE + "/calls", this::calls);
        router.get(LINE + "/blockedCallers", call -> Reply.json(read(call, this::blockedCallers)));
        router.put(LINE + "/blockedCallers", this::addBlockedCaller);
        router.delete(LINE + "/blockedCallers", this::deleteBlockedCallers);
        router.get(LINE + "/showFullNumber", call -> Reply.json(read(call, data -> line(data).get("showFullNumber"))));
        router.get(LINE + "/emergency-city", call -> Reply.json(read(call, data -> data.get("emergencyCity").deepCopy())));
        router.get(LINE + "/emergency-cities", this::searchEmergencyCities);
        router.put(LINE + "/emergency-cities", this::updateEmergencyCity);
        router.get(LINE + "/directories", call -> Reply.json(read(call, data -> configuration(data).get("directory").deepCopy())));
        router.put(LINE + "/directories", call -> updateConfiguration(call, "directory"));
    }

    private interface Reader {
        JsonElement read(JsonObject data);
    }

    /** Reads the line's data under the store's lock. */
    private JsonElement read(Call call, Reader reader) {
        synchronized (store) {
            return reader.read(data(call));
        }
    }

    /** The line's record of the path's user and product; 404 for a line the customer hasn't. */
    private JsonObject data(Call call) {
        String productId = call.path("productId");
        JsonObject area = store.area(call.userId, "voip");
        if (productId == null || !area.has(productId)) {
            throw ApiError.notFound("Ligne inconnue.");
        }
        JsonObject data = area.getAsJsonObject(productId);
        if (current.add(call.userId + "/" + productId)) {
            moveToPresent(data);
        }
        return data;
    }

    private static JsonObject line(JsonObject data) {
        return data.getAsJsonObject("line");
    }

    private static JsonObject configuration(JsonObject data) {
        return line(data).getAsJsonObject("configuration");
    }

    private JsonObject lineWithMessages(JsonObject data) {
        JsonObject line = line(data).deepCopy();
        line.add("calls", calls(data));
        return line;
    }

    /**
     * PATCH of the line: the form field hideMyNumber (hide my number) or the JSON member
     * showFullNumber (number display).
     */
    private Reply patchLine(Call call) throws IOException {
        String body = call.body();
        String contentType = call.header("Content-Type");
        synchronized (store) {
            JsonObject line = line(data(call));
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    String[] field = pair.split("=", 2);
                    if (field.length == 2 && Call.decode(field[0]).equals("hideMyNumber")) {
                        line.getAsJsonObject("configuration").addProperty("hideMyNumber", Boolean.parseBoolean(Call.decode(field[1])));
                    }
                }
            } else {
                JsonObject request = Json.parseObject(body);
                if (request.has("showFullNumber")) {
                    line.addProperty("showFullNumber", request.get("showFullNumber").getAsBoolean());
                }
            }
        }
        return Reply.json(new JsonObject());
    }

    private Reply updateConfiguration(Call call, String member) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        if (member.equals("callForward") && request.has("active") && request.get("active").getAsBoolean()
                && "OTHER_NUMBER".equals(Json.string(request, "type"))
                && !Json.string(request, "forwardNumber").matches("0[1-9][0-9]{8}")) {
            return invalid("forwardNumber", "Le numéro de renvoi n'est pas valide.");
        }
        synchronized (store) {
            configuration(data(call)).add(member, request);
        }
        return Reply.json(new JsonObject());
    }

    private Reply deleteMessages(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        synchronized (store) {
            JsonObject line = line(data(call));
            line.add("messages", without(line.getAsJsonArray("messages"), "id", ids(request, "messagesId")));
        }
        return Reply.json(new JsonObject());
    }

    /** The message's audio: a WAV file of a short tone whose pitch follows the message. */
    private Reply messageAudio(Call call) {
        String messageId = call.path("messageId");
        synchronized (store) {
            boolean known = false;
            for (JsonElement message : line(data(call)).getAsJsonArray("messages")) {
                known |= messageId.equals(Json.string(message.getAsJsonObject(), "id"));
            }
            if (!known) {
                throw ApiError.notFound("Message inconnu.");
            }
        }
        return Reply.file("audio/wav", wav(440 + Math.abs(messageId.hashCode() % 400), 1));
    }

    /**
     * Without a month, the call history: the calls of the current month and the earlier months
     * of the log. With month and year, that month's report as a PDF.
     */
    private Reply calls(Call call) {
        String month = call.query("month");
        String year = call.query("year");
        synchronized (store) {
            JsonObject data = data(call);
            if (month == null || year == null) {
                return Reply.json(calls(data));
            }
            YearMonth wanted = YearMonth.of(Integer.parseInt(year), Integer.parseInt(month));
            List<String> lines = new ArrayList<>();
            lines.add("Ligne " + Json.string(line(data), "number") + " - relevé de " + MONTHS[wanted.getMonthValue() - 1] + " " + wanted.getYear());
            for (JsonElement element : data.getAsJsonArray("callLog")) {
                JsonObject logged = element.getAsJsonObject();
                if (YearMonth.from(OffsetDateTime.parse(Json.string(logged, "date"), Json.DATE)).equals(wanted)) {
                    lines.add(Json.string(logged, "date").substring(0, 16) + "  " + Json.string(logged, "type")
                            + "  " + Json.string(logged, "caller") + "  " + Json.string(logged, "duration"));
                }
            }
            if (lines.size() == 1) {
                throw ApiError.notFound("Aucun relevé pour ce mois.");
            }
            return Reply.pdf(Pdf.document("Relevé d'appels", lines));
        }
    }

    private static JsonObject calls(JsonObject data) {
        YearMonth now = YearMonth.now();
        JsonArray currentCalls = new JsonArray();
        Set<YearMonth> earlier = new LinkedHashSet<>();
        for (JsonElement element : data.getAsJsonArray("callLog")) {
            YearMonth month = YearMonth.from(OffsetDateTime.parse(Json.string(element.getAsJsonObject(), "date"), Json.DATE));
            if (month.equals(now)) {
                currentCalls.add(element.deepCopy());
            } else if (month.isBefore(now)) {
                earlier.add(month);
            }
        }
        JsonArray previous = new JsonArray();
        for (YearMonth month : earlier) {
            JsonObject item = new JsonObject();
            item.addProperty("month", String.valueOf(month.getMonthValue()));
            item.addProperty("year", String.valueOf(month.getYear()));
            previous.add(item);
        }
        JsonObject calls = new JsonObject();
        calls.add("current", currentCalls);
        calls.add("previous", previous);
        return calls;
    }

    private JsonObject blockedCallers(JsonObject data) {
        JsonArray numbers = data.getAsJsonArray("blockedCallers");
        int blocked = 0;
        for (JsonElement number : numbers) {
            blocked += "DELETED".equals(Json.string(number.getAsJsonObject(), "status")) ? 0 : 1;
        }
        JsonObject response = new JsonObject();
        response.addProperty("blockedNumbersLeft", maxBlockedNumbers() - blocked);
        response.add("blockedNumbers", numbers.deepCopy());
        return response;
    }

    private int maxBlockedNumbers() {
        return store.statics().getAsJsonObject("constants").getAsJsonObject("voip").get("maxBlockedNumbers").getAsInt();
    }

    private Reply addBlockedCaller(Call call) throws IOException {
        String number = Json.string(Json.parseObject(call.body()), "blockedCallersId").replace(" ", "");
        if (!number.matches("\\+?[0-9]{4,15}")) {
            return invalid("blockedCallersId", "Le numéro à bloquer n'est pas valide.");
        }
        synchronized (store) {
            JsonObject data = data(call);
            JsonArray numbers = data.getAsJsonArray("blockedCallers");
            if (blockedCallers(data).get("blockedNumbersLeft").getAsInt() <= 0) {
                return invalid("blockedCallersId", "Vous avez atteint le nombre maximum de numéros bloqués.");
            }
            for (JsonElement element : numbers) {
                JsonObject existing = element.getAsJsonObject();
                if (number.equals(Json.string(existing, "numbers")) && !"DELETED".equals(Json.string(existing, "status"))) {
                    return invalid("blockedCallersId", "Ce numéro est déjà bloqué.");
                }
            }
            JsonObject added = new JsonObject();
            added.addProperty("status", "CREATED");
            added.addProperty("numbers", number);
            numbers.add(added);
        }
        return Reply.json(new JsonObject());
    }

    private Reply deleteBlockedCallers(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        synchronized (store) {
            JsonObject data = data(call);
            data.add("blockedCallers", without(data.getAsJsonArray("blockedCallers"), "numbers", ids(request, "blockedCallersId")));
        }
        return Reply.json(new JsonObject());
    }

    private Reply searchEmergencyCities(Call call) {
        String zipCode = call.query("zipCode");
        if (zipCode == null || !zipCode.matches("[0-9]{5}")) {
            return invalid("zipCode", "Le code postal doit comporter 5 chiffres.");
        }
        JsonArray found = new JsonArray();
        synchronized (store) {
            for (JsonElement city : data(call).getAsJsonArray("emergencyCities")) {
                if (zipCode.equals(Json.string(city.getAsJsonObject(), "zipCode"))) {
                    found.add(city.deepCopy());
                }
            }
        }
        return Reply.json(found);
    }

    private Reply updateEmergencyCity(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        synchronized (store) {
            JsonObject data = data(call);
            boolean known = false;
            for (JsonElement city : data.getAsJsonArray("emergencyCities")) {
                known |= Json.string(city.getAsJsonObject(), "city").equals(Json.string(request, "city"))
                        && Json.string(city.getAsJsonObject(), "zipCode").equals(Json.string(request, "zipCode"));
            }
            if (!known) {
                return invalid("city", "Cette commune n'est pas proposée pour les appels d'urgence.");
            }
            data.add("emergencyCity", request);
        }
        return Reply.json(new JsonObject());
    }

    private Reply portabilityPdf(Call call) {
        List<String> lines = new ArrayList<>();
        synchronized (store) {
            JsonObject line = line(data(call));
            JsonObject identity = store.user(call.userId).getAsJsonObject("identity");
            lines.add("Titulaire : " + Json.string(identity, "firstName") + " " + Json.string(identity, "lastName"));
            lines.add("Client n° " + call.userId);
            lines.add("Ligne : " + Json.string(line, "number"));
            lines.add("Abonnement n° " + call.path("productId"));
            lines.add("Relevé d'identité opérateur (RIO) : " + rio(call.path("productId")));
        }
        return Reply.pdf(Pdf.document("Formulaire de portabilité du numéro fixe", lines));
    }

    private static String rio(String productId) {
        // The last three characters are always the fixed letters ABC here, whereas a real RIO ends
        // with a key computed from its other characters and the phone number.
        return "02" + "P" + productId.substring(Math.max(0, productId.length() - 6)) + "ABC";
    }

    private static Reply invalid(String validator, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("validator", validator);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        return Reply.json(400, errors);
    }

    private static Set<String> ids(JsonObject request, String member) {
        Set<String> ids = new HashSet<>();
        if (request.has(member) && request.get(member).isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray(member)) {
                ids.add(id.getAsString());
            }
        }
        return ids;
    }

    private static JsonArray without(JsonArray items, String key, Set<String> ids) {
        JsonArray kept = new JsonArray();
        for (JsonElement item : items) {
            if (!ids.contains(Json.string(item.getAsJsonObject(), key))) {
                kept.add(item);
            }
        }
        return kept;
    }

    /** Shifts the dates of the line's messages and calls by whole days so the newest call is today. */
    private static void moveToPresent(JsonObject data) {
        List<JsonObject> dated = new ArrayList<>();
        for (JsonElement element : line(data).getAsJsonArray("messages")) {
            dated.add(element.getAsJsonObject());
        }
        for (JsonElement element : data.getAsJsonArray("callLog")) {
            dated.add(element.getAsJsonObject());
        }
        JsonObject overage = line(data).getAsJsonObject("overage");
        if (overage != null && overage.has("calls")) {
            for (JsonElement element : overage.getAsJsonArray("calls")) {
                dated.add(element.getAsJsonObject());
            }
        }
        LocalDate newest = null;
        for (JsonObject item : dated) {
            LocalDate day = OffsetDateTime.parse(Json.string(item, "date"), Json.DATE).toLocalDate();
            newest = newest == null || day.isAfter(newest) ? day : newest;
        }
        if (newest == null) {
            return;
        }
        long days = ChronoUnit.DAYS.between(newest, LocalDate.now());
        for (JsonObject item : dated) {
            item.add("date", new JsonPrimitive(OffsetDateTime.parse(Json.string(item, "date"), Json.DATE).plusDays(days).format(Json.DATE)));
        }
    }

    /** A mono 8 kHz 16-bit PCM WAV file of a sine tone. */
    static byte[] wav(int frequency, int seconds) {
        int rate = 8000;
        int samples = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 36 + samples * 2);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, rate);
        writeInt(out, rate * 2);
        writeShort(out, 2);
        writeShort(out, 16);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, samples * 2);
        for (int i = 0; i < samples; i++) {
            writeShort(out, (int) (8000 * Math.sin(2 * Math.PI * frequency * i / rate)));
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value);
        writeShort(out, value >>> 16);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }
}
