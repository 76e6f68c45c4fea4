/*
 * Stand-in for the provider's REST server, for development and tests: the customer's TV boxes
 * (decoders), from the customer record's member "tvbox". GET users/{userId}/netgems lists the boxes
 * (MultiTVBoxResponse), GET …/netgems/{productId} answers one box (NetgemProduct), PUT
 * …/_activation activates the decoder or switches its 4K profile (refused with 502 while the
 * decoder does not answer), GET …/_installation-guide answers the installation steps, GET
 * …/consumptions the month's consumption and the previous months (ConsumptionSummaryResponse), or
 * with month and year that month's PDF statement; GET …/netgems/documents/{document} answers the
 * installation guide and the TV service conditions as PDF documents made from the data.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class TvBoxApi {

    private static final String AREA = "tvbox";
    private static final String NETGEMS = BackendServer.API + "users/{userId}/netgems";

    private final Store store;

    TvBoxApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(NETGEMS + "/documents/{document}", this::document);
        router.get(NETGEMS, this::boxes);
        router.get(NETGEMS + "/{productId}", this::box);
        router.put(NETGEMS + "/{productId}/_activation", this::activate);
        router.get(NETGEMS + "/{productId}/_installation-guide", this::installationGuide);
        router.get(NETGEMS + "/{productId}/consumptions", this::consumptions);
    }

    private Reply boxes(Call call) {
        synchronized (store) {
            JsonArray boxes = new JsonArray();
            for (JsonElement element : area(call).getAsJsonArray("boxes")) {
                JsonObject box = element.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", Json.string(box, "id"));
                item.addProperty("name", Json.string(box, "name"));
                item.addProperty("macAddress", Json.string(box, "macAddress"));
                boxes.add(item);
            }
            JsonObject response = new JsonObject();
            response.add("boxes", boxes);
            response.add("externalLink", externalLink(call));
            return Reply.json(response);
        }
    }

    private Reply box(Call call) {
        synchronized (store) {
            JsonObject box = findBox(call);
            JsonObject product = new JsonObject();
            for (String member : new String[]{"id", "active", "state", "macAddress", "serviceDescription", "is4KSwitchable", "isTV4k"}) {
                product.add(member, box.get(member).deepCopy());
            }
            product.add("externalLink", externalLink(call));
            return Reply.json(product);
        }
    }

    /**
     * Body {"isTV4k": true|false}: the decoder becomes active with that profile; a 4K profile can't
     * be switched to again.
     */
    private Reply activate(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        if (!request.has("isTV4k") || !request.get("isTV4k").isJsonPrimitive()) {
            throw ApiError.badRequest("Requête invalide.");
        }
        boolean tv4k = request.get("isTV4k").getAsBoolean();
        synchronized (store) {
            JsonObject box = findBox(call);
            if (!box.get("online").getAsBoolean()) {
                throw new ApiError(502, "Votre décodeur TV ne répond pas : vérifiez qu'il est allumé et relié à votre box, puis réessayez.");
            }
            box.addProperty("active", true);
            box.addProperty("state", 0);
            box.addProperty("isTV4k", tv4k);
            if (tv4k) {
                box.addProperty("is4KSwitchable", false);
            }
            return Reply.json(new JsonObject());
        }
    }

    private Reply installationGuide(Call call) {
        synchronized (store) {
            findBox(call);
            return Reply.json(area(call).getAsJsonArray("installationSteps").deepCopy());
        }
    }

    private Reply consumptions(Call call) {
        synchronized (store) {
            JsonObject box = findBox(call);
            JsonObject consumptions = box.getAsJsonObject("consumptions");
            String month = call.query("month");
            String year = call.query("year");
            if (month == null && year == null) {
                JsonObject summary = consumptions.deepCopy();
                for (JsonElement previous : summary.getAsJsonArray("previous")) {
                    previous.getAsJsonObject().remove("entries");
                }
                return Reply.json(summary);
            }
            for (JsonElement element : consumptions.getAsJsonArray("previous")) {
                JsonObject previous = element.getAsJsonObject();
                if (Json.string(previous, "month").equals(month) && Json.string(previous, "year").equals(year)) {
                    List<String> lines = new ArrayList<>();
                    lines.add("Décodeur : " + Json.string(box, "name") + " (" + Json.string(box, "macAddress") + ")");
                    lines.add("Période : " + month + "/" + year);
                    for (JsonElement entry : previous.getAsJsonArray("entries")) {
                        JsonObject line = entry.getAsJsonObject();
                        lines.add(Json.string(line, "date") + "  " + Json.string(line, "type") + "  " + Json.string(line, "value") + " EUR");
                    }
                    return Reply.pdf(Pdf.document("Suivi de consommation TV", lines));
                }
            }
            throw ApiError.notFound("Aucune consommation pour ce mois.");
        }
    }

    private Reply document(Call call) {
        synchronized (store) {
            JsonObject area = area(call);
            List<String> lines = new ArrayList<>();
            String title;
            if ("installation-guide".equals(call.path("document"))) {
                title = "Guide d'installation du décodeur TV";
                for (JsonElement element : area.getAsJsonArray("installationSteps")) {
                    JsonObject step = element.getAsJsonObject();
                    lines.add(Json.string(step, "step") + ". " + Json.string(step, "message"));
                }
            } else if ("conditions".equals(call.path("document"))) {
                title = "Conditions particulières du service TV";
                for (JsonElement element : area.getAsJsonArray("conditions")) {
                    lines.add(element.getAsString());
                }
            } else {
                throw ApiError.notFound("Document inconnu.");
            }
            for (JsonElement element : area.getAsJsonArray("boxes")) {
                JsonObject box = element.getAsJsonObject();
                lines.add("Décodeur : " + Json.string(box, "name") + " - " + Json.string(box, "macAddress"));
            }
            return Reply.pdf(Pdf.document(title, lines));
        }
    }

    /**
     * The links of the TV service: its documents on this server, the assistance page.
     */
    private JsonObject externalLink(Call call) {
        String documents = call.origin() + BackendServer.API + "users/" + call.userId + "/netgems/documents/";
        JsonObject link = new JsonObject();
        link.addProperty("installation", documents + "installation-guide");
        link.addProperty("gts", documents + "conditions");
        link.addProperty("assistance", Json.string(area(call), "assistance"));
        return link;
    }

    private JsonObject area(Call call) {
        JsonObject area = store.area(call.userId, AREA);
        if (!area.has("boxes")) {
            throw ApiError.notFound("Aucun décodeur TV pour ce client.");
        }
        return area;
    }

    private JsonObject findBox(Call call) {
        for (JsonElement element : area(call).getAsJsonArray("boxes")) {
            JsonObject box = element.getAsJsonObject();
            if (Json.string(box, "id").equals(call.path("productId"))) {
                return box;
            }
        }
        throw ApiError.notFound("Décodeur TV inconnu.");
    }
}
