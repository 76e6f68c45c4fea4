/*
 * Stand-in for the provider's REST server, for development and tests: satellite internet and its
 * kit, from the customer's "satellite" data. Under users/{userId}/satellites/{subscriptionId}:
 * GET the subscription (SatelliteProduct, with the links of its churn-coupon and migration-form
 * PDFs and the extras bought so far among its actual subscriptions), GET consumptions (an HTML
 * page charting the last 30 days), GET extras?type= (the extras of that type with their purchase
 * properties and the invoice identity), POST extras (form id, ip, quantity: buys one, which then
 * shows in the subscription and its history), GET extras/history?type= (what was bought of that
 * type), GET churn-coupon (the coupon PDF), GET equipments (the kit, SatelliteEquipment), PUT
 * equipments (starts a new aim measure, done MEASURE_MILLIS later), GET equipments/installers
 * (the installers near the kit, nearest first).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SatelliteApi {

    static final String AREA = "satellite";
    /**
     * How long the kit takes to measure the aim of its dish after a PUT equipments.
     */
    static final long MEASURE_MILLIS = 3000;
    private static final String BASE = BackendServer.API + "users/{userId}/satellites/{subscriptionId}";

    private final Store store;

    SatelliteApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(BASE, this::subscription);
        router.get(BASE + "/consumptions", this::consumptionChart);
        router.get(BackendServer.API + "users/{user_id}/satellites/{subscription_id}/extras", this::extras);
        router.post(BASE + "/extras", this::buyExtra);
        router.get(BackendServer.API + "users/{user_id}/satellites/{subscription_id}/extras/history", this::history);
        router.get(BASE + "/churn-coupon", this::churnCoupon);
        router.get(BASE + "/equipments", this::equipment);
        router.put(BASE + "/equipments", this::requestMeasure);
        router.get(BASE + "/equipments/installers", this::installers);
    }

    private Reply subscription(Call call) {
        synchronized (store) {
            JsonObject product = product(call, "subscriptionId").deepCopy();
            String link = call.origin() + BackendServer.API + "users/" + call.userId + "/satellites/" + Json.string(product, "id");
            if (product.has("churnCoupon")) {
                product.addProperty("churnCouponPdf", link + "/churn-coupon");
            }
            if (product.has("migrationOffer")) {
                product.addProperty("migrationForm", call.origin() + BackendServer.API + "users/" + call.userId
                        + "/products/" + Json.string(product, "id") + "/migration-form");
            }
            product.remove("churnCoupon");
            product.remove("migrationOffer");
            return Reply.json(product);
        }
    }

    /**
     * The page the chart screen shows: one bar per day of the last 30 days, download and upload.
     */
    private Reply consumptionChart(Call call) {
        StringBuilder bars = new StringBuilder();
        double max = 0.1;
        synchronized (store) {
            product(call, "subscriptionId");
            JsonArray days = area(call).getAsJsonObject("consumptionDays").getAsJsonArray(call.path("subscriptionId"));
            for (JsonElement element : days) {
                JsonObject day = element.getAsJsonObject();
                max = Math.max(max, day.get("download").getAsDouble() + day.get("upload").getAsDouble());
            }
            for (JsonElement element : days) {
                JsonObject day = element.getAsJsonObject();
                double download = day.get("download").getAsDouble();
                double upload = day.get("upload").getAsDouble();
                String date = LocalDate.parse(Json.string(day, "date")).format(DateTimeFormatter.ofPattern("dd/MM"));
                bars.append("<div class=\"day\" title=\"").append(date).append(" : ")
                        .append(number(download)).append(" Go reçus, ").append(number(upload)).append(" Go envoyés\">")
                        .append("<div class=\"up\" style=\"height:").append(percent(upload, max)).append("%\"></div>")
                        .append("<div class=\"down\" style=\"height:").append(percent(download, max)).append("%\"></div>")
                        .append("<span>").append(date).append("</span></div>");
            }
        }
        String page = "<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>"
                + "body{font-family:sans-serif;margin:8px}.chart{display:flex;align-items:flex-end;height:180px}"
                + ".day{flex:1;margin:0 1px;display:flex;flex-direction:column;justify-content:flex-end;height:100%}"
                + ".down{background:#1e88e5}.up{background:#90caf9}.day span{font-size:7px;text-align:center}"
                + "</style></head><body><div class=\"chart\">" + bars + "</div>"
                + "<p><span style=\"color:#1e88e5\">&#9632;</span> Réception <span style=\"color:#90caf9\">&#9632;</span> Envoi (Go par jour)</p>"
                + "</body></html>";
        return Reply.html(page);
    }

    private Reply extras(Call call) {
        synchronized (store) {
            product(call, "subscription_id");
            return Reply.json(extrasOfType(call, call.query("type")));
        }
    }

    private JsonObject extrasOfType(Call call, String type) {
        JsonObject data = area(call);
        JsonArray extras = new JsonArray();
        for (JsonElement extra : data.getAsJsonArray("extras")) {
            if (Json.string(extra.getAsJsonObject(), "type").equalsIgnoreCase(type == null ? "" : type)) {
                extras.add(extra.deepCopy());
            }
        }
        JsonObject properties = data.getAsJsonObject("properties").getAsJsonObject(type == null ? "" : type);
        JsonObject identity = store.user(call.userId).getAsJsonObject("identity");
        identity.addProperty("ip", Json.string(data, "ip"));
        JsonObject response = new JsonObject();
        response.add("extras", extras);
        response.add("properties", properties == null ? new JsonObject() : properties.deepCopy());
        response.add("invoiceIdentity", identity);
        return response;
    }

    /**
     * Buys the extra of the form's id, for the quantity asked (days for an order): it joins the
     * subscription's actual subscriptions and the history of its type. Tempo days given with the
     * plan (the credits) are used first.
     */
    private Reply buyExtra(Call call) throws IOException {
        Map<String, String> form = form(call.body());
        int quantity;
        try {
            quantity = Integer.parseInt(form.getOrDefault("quantity", ""));
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("Quantité invalide.");
        }
        synchronized (store) {
            JsonObject product = product(call, "subscriptionId");
            JsonObject data = area(call);
            JsonObject extra = null;
            for (JsonElement element : data.getAsJsonArray("extras")) {
                if (Json.string(element.getAsJsonObject(), "id").equals(form.get("id"))) {
                    extra = element.getAsJsonObject();
                }
            }
            if (extra == null) {
                throw ApiError.badRequest("Cette option n'est pas proposée pour votre abonnement.");
            }
            if (quantity < 1 || quantity > Math.max(1, extra.get("limit").getAsInt())) {
                throw ApiError.badRequest("Quantité invalide.");
            }
            ZonedDateTime now = ZonedDateTime.now(ZoneOffset.ofHours(1));
            JsonObject bought = new JsonObject();
            for (String member : new String[]{"id", "category", "type", "name", "description", "unit"}) {
                bought.addProperty(member, Json.string(extra, member));
            }
            bought.addProperty("date", Json.DATE.format(now));
            bought.addProperty("state", "Actif");
            if ("order".equals(Json.string(extra, "category"))) {
                bought.addProperty("quantity", quantity);
                bought.addProperty("nbDaysUsed", 0);
                bought.addProperty("expiry", Json.DATE.format(now.plusDays(quantity)));
                JsonObject credits = data.getAsJsonObject("properties").getAsJsonObject(Json.string(extra, "type")).getAsJsonObject("credits");
                if (credits != null) {
                    credits.addProperty("value", Math.max(0, credits.get("value").getAsInt() - quantity));
                }
            } else {
                String limit = String.valueOf(extra.get("limit").getAsInt() * quantity);
                JsonObject consumptions = new JsonObject();
                consumptions.addProperty("infinite", false);
                consumptions.add("current", both("0", "Go"));
                consumptions.add("limit", both(limit, "Go"));
                consumptions.add("percentage", both("0", "%"));
                consumptions.addProperty("isPrioritized", false);
                bought.add("consumptions", consumptions);
                bought.addProperty("quantity", quantity);
                product.getAsJsonObject("subscriptions").getAsJsonArray("actuals").add(bought.deepCopy());
            }
            data.getAsJsonArray("history").add(bought);
        }
        return Reply.json(new JsonObject());
    }

    /**
     * What was bought of the type, latest first, in the app's ExtraHistoryResponse.
     */
    private Reply history(Call call) {
        String type = call.query("type") == null ? "" : call.query("type");
        synchronized (store) {
            product(call, "subscription_id");
            JsonObject data = area(call);
            List<JsonObject> bought = new ArrayList<>();
            for (JsonElement element : data.getAsJsonArray("history")) {
                if (Json.string(element.getAsJsonObject(), "type").equalsIgnoreCase(type)) {
                    bought.add(element.getAsJsonObject().deepCopy());
                }
            }
            bought.sort(Comparator.comparing((JsonObject item) -> Json.string(item, "date")).reversed());
            JsonArray extras = new JsonArray();
            int quantity = 0;
            double total = 0;
            String unit = "";
            for (JsonObject item : bought) {
                extras.add(item);
                int itemQuantity = item.has("quantity") ? item.get("quantity").getAsInt() : 1;
                quantity += itemQuantity;
                unit = Json.string(item, "unit");
                for (JsonElement extra : data.getAsJsonArray("extras")) {
                    if (Json.string(extra.getAsJsonObject(), "id").equals(Json.string(item, "id"))) {
                        total += extra.getAsJsonObject().get("price").getAsDouble() * itemQuantity;
                    }
                }
            }
            JsonObject response = new JsonObject();
            response.addProperty("total", total);
            response.add("extras", extras);
            response.addProperty("unit", unit.isEmpty() ? "jour" : unit);
            response.addProperty("quantity", quantity);
            return Reply.json(response);
        }
    }

    private Reply churnCoupon(Call call) {
        List<String> lines = new ArrayList<>();
        synchronized (store) {
            JsonObject product = product(call, "subscriptionId");
            JsonObject coupon = product.getAsJsonObject("churnCoupon");
            if (coupon == null) {
                throw ApiError.notFound("Aucun bon de fidélité pour cet abonnement.");
            }
            JsonObject identity = store.user(call.userId).getAsJsonObject("identity");
            lines.add("Client n° " + call.userId + " : " + Json.string(identity, "firstName") + " " + Json.string(identity, "lastName"));
            lines.add("Abonnement " + Json.string(product, "id") + " : " + Json.string(product, "name") + ", " + Json.string(product, "description"));
            lines.add("Code : " + Json.string(coupon, "code"));
            lines.add("Montant : " + Json.string(coupon, "amount"));
            lines.add("Valable jusqu'au " + Json.string(coupon, "validUntil"));
        }
        return Reply.pdf(Pdf.document("Bon de fidélité", lines));
    }

    /**
     * The kit; a measure requested by PUT shows its result once MEASURE_MILLIS have passed.
     */
    private Reply equipment(Call call) {
        synchronized (store) {
            JsonObject kit = kit(call);
            if (kit.has("measureRequestedAt")
                    && System.currentTimeMillis() - kit.get("measureRequestedAt").getAsLong() >= MEASURE_MILLIS) {
                JsonObject aim = kit.getAsJsonObject("adjustments").getAsJsonObject("aim");
                aim.addProperty("quality", measuredQuality(kit));
                aim.addProperty("updatedAt", Json.DATE.format(ZonedDateTime.now(ZoneOffset.ofHours(1))));
                kit.remove("measureRequestedAt");
            }
            JsonObject answer = kit.deepCopy();
            answer.remove("measureRequestedAt");
            return Reply.json(answer);
        }
    }

    /**
     * The aim is good when the kit is active and its signal reaches 10 dB.
     */
    private static String measuredQuality(JsonObject kit) {
        if (!kit.get("active").getAsBoolean()) {
            return "off-line";
        }
        for (JsonElement element : kit.getAsJsonArray("configurations")) {
            JsonObject configuration = element.getAsJsonObject();
            if ("Signal".equals(Json.string(configuration, "name"))) {
                return Double.parseDouble(Json.string(configuration, "value")) >= 10 ? "good" : "bad";
            }
        }
        return "bad";
    }

    private Reply requestMeasure(Call call) {
        synchronized (store) {
            JsonObject kit = kit(call);
            JsonObject aim = kit.getAsJsonObject("adjustments").getAsJsonObject("aim");
            if (!aim.get("reloadable").getAsBoolean()) {
                throw ApiError.badRequest("Une nouvelle mesure n'est pas possible pour le moment.");
            }
            if (!kit.has("measureRequestedAt")) {
                kit.addProperty("measureRequestedAt", System.currentTimeMillis());
            }
        }
        return Reply.json(new JsonObject());
    }

    private Reply installers(Call call) {
        synchronized (store) {
            kit(call);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : area(call).getAsJsonArray("installers")) {
                list.add(element.getAsJsonObject().deepCopy());
            }
            list.sort(Comparator.comparingDouble(item -> Double.parseDouble(Json.string(item.getAsJsonObject("distance"), "value"))));
            JsonArray answer = new JsonArray();
            list.forEach(answer::add);
            return Reply.json(answer);
        }
    }

    private JsonObject area(Call call) {
        return store.area(call.userId, AREA);
    }

    private JsonObject product(Call call, String idParam) {
        JsonObject products = area(call).getAsJsonObject("products");
        JsonObject product = products == null ? null : products.getAsJsonObject(call.path(idParam));
        if (product == null) {
            throw ApiError.notFound("Abonnement satellite introuvable.");
        }
        return product;
    }

    private JsonObject kit(Call call) {
        JsonObject kits = area(call).getAsJsonObject("equipments");
        JsonObject kit = kits == null ? null : kits.getAsJsonObject(call.path("subscriptionId"));
        if (kit == null) {
            throw ApiError.notFound("Kit satellite introuvable.");
        }
        return kit;
    }

    private static JsonObject both(String value, String unit) {
        JsonObject size = new JsonObject();
        size.addProperty("value", value);
        size.addProperty("unit", unit);
        JsonObject consumption = new JsonObject();
        consumption.add("both", size);
        return consumption;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String number(double value) {
        return String.format(Locale.FRANCE, "%.1f", value);
    }

    private static String percent(double value, double max) {
        return String.format(Locale.ROOT, "%.1f", value * 100 / max);
    }
}
