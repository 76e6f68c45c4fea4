/*
 * Stand-in for the provider's REST server, for development and tests: the customer's mobile lines
 * (MVNO), from the record's "mvno" member. It serves under users/{userId}/mvno the list of lines
 * and orders, each line's details, consumptions of the month, mobile internet and roaming,
 * directory listing, current offer, offers to attach or migrate to, the migration itself, extra
 * options, data top-ups (answering a payment page on this server) and the price list and
 * contractual conditions as PDFs made from the data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class MvnoApi {

    private static final String BASE = BackendServer.API + "users/{userId}/mvno";

    private final Store store;

    MvnoApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(BASE, this::lines);
        router.get(BASE + "/documents/{name}", this::document);
        router.get(BASE + "/{ref}/line", this::line);
        router.get(BASE + "/{ref}/consumptions", this::consumptions);
        router.get(BASE + "/{ref}/data", this::data);
        router.patch(BASE + "/{ref}/data", this::updateData);
        router.get(BASE + "/{ref}/directories", this::directories);
        router.put(BASE + "/{ref}/directories", this::saveDirectories);
        router.get(BASE + "/{ref}/migration", this::migration);
        router.get(BASE + "/{ref}/offers/type/{type}", this::offers);
        router.post(BASE + "/{ref}/migration/{offerCode}/option/{optionCode}", this::migrate);
        router.put(BASE + "/{ref}/subscribe", this::subscribe);
        router.post(BASE + "/{ref}/recharge", this::recharge);
        router.openGet("/payment/mvno/{id}", this::paymentPage);
    }

    private JsonObject mvno(Call call) {
        return store.area(call.userId, "mvno");
    }

    private JsonObject lineOf(JsonObject mvno, String ref) {
        JsonObject lines = mvno.getAsJsonObject("lines");
        if (lines == null || !lines.has(ref)) {
            throw ApiError.notFound("Ligne inconnue.");
        }
        return lines.getAsJsonObject(ref);
    }

    private String documentUrl(Call call, String name) {
        return call.origin() + BackendServer.API + "users/" + call.userId + "/mvno/documents/" + name;
    }

    private Reply lines(Call call) {
        synchronized (store) {
            JsonObject mvno = mvno(call);
            JsonObject response = new JsonObject();
            response.add("subscriptions", mvno.has("subscriptions") ? mvno.get("subscriptions").deepCopy() : new JsonArray());
            JsonObject links = mvno.has("externalLink") ? mvno.getAsJsonObject("externalLink").deepCopy() : new JsonObject();
            links.addProperty("prices", documentUrl(call, "tarifs-mobile.pdf"));
            response.add("externalLink", links);
            response.addProperty("linkedMobileToActivate", mvno.has("linkedMobileToActivate") && mvno.get("linkedMobileToActivate").getAsBoolean());
            response.addProperty("otherLinkedMobileToActivate", mvno.has("otherLinkedMobileToActivate") && mvno.get("otherLinkedMobileToActivate").getAsBoolean());
            return Reply.json(response);
        }
    }

    private JsonObject plan(JsonObject mvno, String code) {
        for (JsonElement option : mvno.getAsJsonArray("catalog")) {
            if (Json.string(option.getAsJsonObject(), "optionCode").equals(code)) {
                return option.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject value(String label, double value) {
        JsonObject result = new JsonObject();
        result.addProperty("label", label);
        result.addProperty("value", value);
        return result;
    }

    private static String euros(double amount) {
        return String.format(Locale.FRANCE, "%.2f €", amount);
    }

    /**
     * Gigabytes of data the plan includes, read from its "DATA" detail ("100 Go").
     */
    private static int planData(JsonObject plan) {
        for (JsonElement detail : plan.getAsJsonArray("optionDetails")) {
            if (Json.string(detail.getAsJsonObject(), "type").equals("DATA")) {
                return Integer.parseInt(Json.string(detail.getAsJsonObject(), "description").replaceAll("[^0-9]", ""));
            }
        }
        return 0;
    }

    private int rechargedData(JsonObject mvno, JsonObject line) {
        int total = 0;
        for (JsonElement element : line.getAsJsonArray("recharges")) {
            JsonObject recharge = element.getAsJsonObject();
            for (JsonElement choice : mvno.getAsJsonArray("recharges")) {
                JsonObject item = choice.getAsJsonObject();
                if (Json.string(item, "reference").equals(Json.string(recharge, "reference"))) {
                    total += Integer.parseInt(Json.string(item.getAsJsonObject("volume"), "value")) * recharge.get("quantity").getAsInt();
                }
            }
        }
        return total;
    }

    private Reply line(Call call) {
        synchronized (store) {
            JsonObject mvno = mvno(call);
            JsonObject line = lineOf(mvno, call.path("ref"));
            JsonObject plan = plan(mvno, Json.string(line, "planCode"));
            JsonObject detail = new JsonObject();
            detail.addProperty("offerName", Json.string(plan, "optionName"));
            detail.addProperty("offerPrice", Json.string(plan.getAsJsonObject("optionPrice"), "label"));
            detail.addProperty("consumptionPrice", Json.string(line, "consumptionPrice"));
            double total = plan.getAsJsonObject("optionPrice").get("value").getAsDouble();
            JsonArray options = new JsonArray();
            for (JsonElement option : line.getAsJsonArray("options")) {
                if (option.getAsJsonObject().get("subscribed").getAsBoolean()) {
                    options.add(option.deepCopy());
                    total += option.getAsJsonObject().getAsJsonObject("optionPrice").get("value").getAsDouble();
                }
            }
            total += Double.parseDouble(Json.string(line, "consumptionPrice").replaceAll("[^0-9,]", "").replace(',', '.'));
            detail.addProperty("totalPrice", euros(total));
            detail.addProperty("msisdn", Json.string(line, "msisdn"));
            detail.addProperty("directories", line.getAsJsonObject("directories").get("flagActiveDirectory").getAsBoolean());
            detail.addProperty("lastUpdateDate", Json.string(line, "lastUpdateDate"));
            detail.addProperty("resetDate", Json.string(line, "resetDate"));
            detail.add("options", options);
            JsonObject history = line.getAsJsonObject("history");
            JsonArray consumptions = new JsonArray();
            int calls = history.getAsJsonArray("VOIX").size();
            consumptions.add(consumption("VOIX", "Appels", value(calls + (calls > 1 ? " appels" : " appel"), calls), value("Illimité", -1)));
            consumptions.add(consumption("SMS", "SMS / MMS", value(history.getAsJsonArray("SMS").size() + " SMS", history.getAsJsonArray("SMS").size()), value("Illimité", -1)));
            int included = planData(plan);
            JsonObject data = consumption("DATA", "Internet mobile", line.getAsJsonObject("dataUsed").deepCopy(), value(included + " Go", included));
            data.add("totalConsumed", line.getAsJsonObject("dataUsed").deepCopy());
            int recharged = rechargedData(mvno, line);
            if (recharged > 0) {
                JsonObject recharge = consumption("DATA", "Recharges", value("0 Go", 0), value(recharged + " Go", recharged));
                data.add("recharge", recharge);
            }
            consumptions.add(data);
            detail.add("consumptions", consumptions);
            detail.addProperty("suspended", false);
            detail.addProperty("fis", documentUrl(call, "tarifs-mobile.pdf"));
            JsonObject extra = new JsonObject();
            extra.addProperty("type", "MVNO_EXTRA_RECHARGE");
            JsonObject properties = new JsonObject();
            properties.addProperty("contractualCondition", documentUrl(call, "conditions-recharge.pdf"));
            properties.addProperty("paymentType", "CB");
            properties.addProperty("purchaseInformation", "La recharge est valable jusqu'à la fin du mois.");
            properties.addProperty("purchaseInformationValidation", "Le paiement se fait par carte bancaire.");
            extra.add("properties", properties);
            extra.add("invoiceIdentity", store.user(call.userId).getAsJsonObject("identity"));
            extra.add("choices", mvno.get("recharges").deepCopy());
            JsonArray extras = new JsonArray();
            extras.add(extra);
            detail.add("extras", extras);
            detail.add("stateInfo", line.get("stateInfo"));
            detail.addProperty("state", Json.string(line, "state"));
            detail.addProperty("dataStatus", Json.string(line.getAsJsonObject("data"), "dataStatus"));
            return Reply.json(detail);
        }
    }

    private static JsonObject consumption(String type, String description, JsonObject current, JsonObject limit) {
        JsonObject consumption = new JsonObject();
        consumption.addProperty("type", type);
        consumption.addProperty("description", description);
        consumption.add("price", value("0,00 €", 0));
        consumption.add("current", current);
        consumption.add("limit", limit);
        return consumption;
    }

    private Reply consumptions(Call call) {
        synchronized (store) {
            JsonObject history = lineOf(mvno(call), call.path("ref")).getAsJsonObject("history");
            JsonObject response = new JsonObject();
            response.addProperty("currentMonth", "Décembre 2026");
            JsonArray consumptions = new JsonArray();
            String[][] types = {{"VOIX", "Appels"}, {"SMS", "SMS / MMS"}, {"DATA", "Internet mobile"}};
            for (String[] type : types) {
                JsonObject consumption = new JsonObject();
                consumption.addProperty("type", type[0]);
                consumption.addProperty("description", type[1]);
                consumption.add("list", history.get(type[0]).deepCopy());
                consumptions.add(consumption);
            }
            response.add("consumptions", consumptions);
            return Reply.json(response);
        }
    }

    private Reply data(Call call) {
        synchronized (store) {
            JsonObject data = lineOf(mvno(call), call.path("ref")).getAsJsonObject("data").deepCopy();
            JsonObject links = new JsonObject();
            links.addProperty("prices", documentUrl(call, "tarifs-mobile.pdf"));
            data.add("externalLink", links);
            return Reply.json(data);
        }
    }

    private Reply updateData(Call call) throws IOException {
        JsonObject form = Json.parseObject(call.body());
        if (!form.has("flagData") || !form.has("flagDataRoaming")) {
            throw ApiError.badRequest("Requête invalide.");
        }
        synchronized (store) {
            JsonObject data = lineOf(mvno(call), call.path("ref")).getAsJsonObject("data");
            boolean internet = form.get("flagData").getAsBoolean();
            data.addProperty("dataStatus", internet ? "ACTIVE" : "INACTIVE");
            data.addProperty("dataRoamingStatus", internet && form.get("flagDataRoaming").getAsBoolean() ? "ACTIVE" : "INACTIVE");
            return Reply.json(new JsonObject());
        }
    }

    private Reply directories(Call call) {
        synchronized (store) {
            return Reply.json(lineOf(mvno(call), call.path("ref")).get("directories").deepCopy());
        }
    }

    private Reply saveDirectories(Call call) throws IOException {
        JsonObject setting = Json.parseObject(call.body());
        if (!setting.has("flagActiveDirectory")) {
            throw ApiError.badRequest("Requête invalide.");
        }
        synchronized (store) {
            JsonObject directories = lineOf(mvno(call), call.path("ref")).getAsJsonObject("directories");
            for (String member : setting.keySet()) {
                directories.add(member, setting.get(member));
            }
            return Reply.json(new JsonObject());
        }
    }

    /**
     * The line's current offer in the app's Offer shape, with every extra option and whether the
     * line has it.
     */
    private JsonObject currentOffer(JsonObject mvno, JsonObject line) {
        JsonObject plan = plan(mvno, Json.string(line, "planCode"));
        JsonObject offer = new JsonObject();
        offer.addProperty("offer", Json.string(mvno, "offerCode"));
        offer.addProperty("offerName", Json.string(plan, "optionName"));
        offer.addProperty("offerCode", Json.string(plan, "optionCode"));
        offer.add("offerPrice", plan.get("optionPrice").deepCopy());
        offer.add("offerOriginalPrice", JsonNull.INSTANCE);
        offer.add("discounts", new JsonArray());
        offer.add("offerDetails", plan.get("optionDetails").deepCopy());
        offer.addProperty("startDate", "2026-03-01 00:00:00+0100");
        offer.addProperty("offerType", 1);
        offer.addProperty("migratable", true);
        offer.add("options", line.get("options").deepCopy());
        return offer;
    }

    private Reply migration(Call call) {
        synchronized (store) {
            JsonObject mvno = mvno(call);
            JsonObject response = new JsonObject();
            response.add("currentOffer", currentOffer(mvno, lineOf(mvno, call.path("ref"))));
            response.add("newOffer", JsonNull.INSTANCE);
            return Reply.json(response);
        }
    }

    /**
     * ATTACHEMENT: the offer the ordered line comes with; MIGRATION: every offer of the catalog.
     */
    private Reply offers(Call call) {
        String type = call.path("type");
        synchronized (store) {
            JsonObject mvno = mvno(call);
            JsonObject line = lineOf(mvno, call.path("ref"));
            JsonArray options = new JsonArray();
            if (type.equals("ATTACHEMENT")) {
                options.add(plan(mvno, Json.string(line, "planCode")).deepCopy());
            } else if (type.equals("MIGRATION")) {
                options = mvno.getAsJsonArray("catalog").deepCopy();
            } else {
                throw ApiError.badRequest("Type d'offre inconnu.");
            }
            JsonObject response = new JsonObject();
            response.addProperty("contractualConditions", documentUrl(call, "conditions-offre.pdf"));
            response.addProperty("offerCode", Json.string(mvno, "offerCode"));
            response.add("options", options);
            return Reply.json(response);
        }
    }

    /**
     * Puts the line on the chosen offer; an ordered line waiting to be attached becomes a line.
     */
    private Reply migrate(Call call) {
        synchronized (store) {
            JsonObject mvno = mvno(call);
            String ref = call.path("ref");
            JsonObject line = lineOf(mvno, ref);
            JsonObject plan = plan(mvno, call.path("optionCode"));
            if (!Json.string(mvno, "offerCode").equals(call.path("offerCode")) || plan == null) {
                throw ApiError.badRequest("Offre inconnue.");
            }
            line.addProperty("planCode", call.path("optionCode"));
            for (JsonElement element : mvno.getAsJsonArray("subscriptions")) {
                JsonObject subscription = element.getAsJsonObject();
                if (Json.string(subscription, "reference").equals(ref)) {
                    subscription.addProperty("type", "LINE");
                    subscription.addProperty("linkedLine", false);
                    subscription.addProperty("attachable", false);
                    subscription.addProperty("description", Json.string(plan, "optionName"));
                }
            }
            return Reply.json(new JsonObject());
        }
    }

    private Reply subscribe(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        if (!request.has("options") || !request.get("options").isJsonArray()) {
            throw ApiError.badRequest("Requête invalide.");
        }
        synchronized (store) {
            JsonObject line = lineOf(mvno(call), call.path("ref"));
            for (JsonElement element : request.getAsJsonArray("options")) {
                JsonObject item = element.getAsJsonObject();
                JsonObject option = null;
                for (JsonElement candidate : line.getAsJsonArray("options")) {
                    if (Json.string(candidate.getAsJsonObject(), "optionCode").equals(Json.string(item, "code"))) {
                        option = candidate.getAsJsonObject();
                    }
                }
                if (option == null) {
                    throw ApiError.badRequest("Option inconnue.");
                }
                boolean active = item.get("active").getAsBoolean();
                option.addProperty("subscribed", active);
                if (active) {
                    option.addProperty("subscriptionDate", OffsetDateTime.now().format(Json.DATE));
                }
            }
            return Reply.json(new JsonObject());
        }
    }

    /**
     * Records the top-up on the line and answers the address of its payment page.
     */
    private Reply recharge(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        if (!request.has("extras") || !request.get("extras").isJsonArray() || request.getAsJsonArray("extras").size() == 0) {
            throw ApiError.badRequest("Choisissez au moins une recharge.");
        }
        synchronized (store) {
            JsonObject mvno = mvno(call);
            JsonObject line = lineOf(mvno, call.path("ref"));
            List<JsonObject> accepted = new ArrayList<>();
            for (JsonElement element : request.getAsJsonArray("extras")) {
                JsonObject extra = element.getAsJsonObject();
                JsonObject choice = null;
                for (JsonElement candidate : mvno.getAsJsonArray("recharges")) {
                    if (Json.string(candidate.getAsJsonObject(), "reference").equals(Json.string(extra, "reference"))) {
                        choice = candidate.getAsJsonObject();
                    }
                }
                int quantity = extra.has("quantity") ? extra.get("quantity").getAsInt() : 0;
                if (choice == null) {
                    throw ApiError.badRequest("Recharge inconnue.");
                }
                JsonObject limit = choice.getAsJsonObject("limit");
                if (quantity < Math.max(1, limit.get("min").getAsInt()) || quantity > limit.get("max").getAsInt()) {
                    throw ApiError.badRequest("Quantité non autorisée pour " + Json.string(choice, "label") + ".");
                }
                JsonObject recharge = new JsonObject();
                recharge.addProperty("reference", Json.string(choice, "reference"));
                recharge.addProperty("quantity", quantity);
                accepted.add(recharge);
            }
            String id = call.path("ref") + "-" + (line.getAsJsonArray("recharges").size() + 1);
            for (JsonObject recharge : accepted) {
                recharge.addProperty("payment", id);
                line.getAsJsonArray("recharges").add(recharge);
            }
            JsonObject response = new JsonObject();
            response.addProperty("url", call.origin() + "/payment/mvno/" + id);
            return Reply.json(response);
        }
    }

    private Reply paymentPage(Call call) {
        String id = call.path("id");
        return Reply.html("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>Paiement</title></head>"
                + "<body><h1>Paiement de la recharge</h1><p>Commande " + id.replace("<", "&lt;") + "</p></body></html>");
    }

    private Reply document(Call call) {
        String name = call.path("name");
        synchronized (store) {
            JsonObject mvno = mvno(call);
            List<String> lines = new ArrayList<>();
            String title;
            if (name.equals("tarifs-mobile.pdf")) {
                title = "Tarifs des forfaits mobiles";
                for (JsonElement option : mvno.getAsJsonArray("catalog")) {
                    JsonObject plan = option.getAsJsonObject();
                    lines.add(Json.string(plan, "optionName") + " : " + Json.string(plan.getAsJsonObject("optionPrice"), "label"));
                }
            } else if (name.equals("conditions-offre.pdf") || name.equals("conditions-recharge.pdf")) {
                title = "Conditions contractuelles mobiles";
                lines.add("Client n° " + call.userId);
                for (JsonElement choice : mvno.getAsJsonArray("recharges")) {
                    lines.add(Json.string(choice.getAsJsonObject(), "label") + " : "
                            + Json.string(choice.getAsJsonObject().getAsJsonObject("price"), "label"));
                }
            } else {
                throw ApiError.notFound("Document introuvable.");
            }
            return Reply.pdf(Pdf.document(title, lines));
        }
    }
}
