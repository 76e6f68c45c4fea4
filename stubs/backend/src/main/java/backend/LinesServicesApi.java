/*
 * Stand-in for the provider's REST server, for development and tests: the internet lines (ADSL,
 * fibre, WiMax, WifiMax, LTE) and the services (security suite, parental control, press) of the
 * signed-in customer. Each line answers the app's InternetProduct: the product of the customer's
 * user, its details from the customer record's "linesAndServices" member, and the customer's
 * identity as contact; its forms and coupons are links to PDFs this class writes from that data.
 * Also the fixed-IP price and the moving guide of an ADSL line; the fixed-IP form lists the form
 * requests kept by ImproveOfferApi.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LinesServicesApi {

    static final String AREA = "linesAndServices";

    /**
     * The documents a line may link to: the member naming the file, and the document's title.
     */
    private static final String[][] DOCUMENTS = {
            {"migrationForm", "Formulaire de migration"},
            {"churnCouponPdf", "Coupon de résiliation"},
            {"productInfo", "Formulaire de souscription d'une adresse IP fixe"},
    };

    private final Store store;

    LinesServicesApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        String users = BackendServer.API + "users/{userId}/";
        router.get(users + "adsl/{productId}", call -> line(call, "ADSL", call.path("productId")));
        router.get(users + "adsl/{productId}/_ipPrice", this::ipPrice);
        router.get(users + "adsl/{productId}/_moving-guide", this::movingGuide);
        router.get(users + "fibers/{productId}", call -> line(call, "FIBERS", call.path("productId")));
        router.get(users + "wimax/{subscriptionId}", call -> line(call, "WIMAX", call.path("subscriptionId")));
        // The app writes this path with a space after the id: "wifimax/{productId} ".
        router.get(users + "wifimax/{productId}", call -> line(call, "WIFIMAX", call.path("productId").trim()));
        router.get(users + "lte/{productId}", call -> line(call, "LTE", call.path("productId")));
        router.get(users + "lines-documents/{productId}/{name}", this::document);
        router.get(users + "antivirus/{subscriptionId}", call -> service(call, "antivirus", call.path("subscriptionId")));
        router.get(users + "press/{subscription_id}", call -> service(call, "press", call.path("subscription_id")));
        router.get(users + "parentControl", this::parentControl);
    }

    /**
     * The InternetProduct of a line of this type, its document names turned into links.
     */
    private Reply line(Call call, String type, String productId) {
        JsonObject product = lineOf(call.userId, type, productId);
        String base = call.origin() + BackendServer.API + "users/" + call.userId + "/lines-documents/" + productId + "/";
        for (String[] document : DOCUMENTS) {
            JsonObject holder = holderOf(product, document[0]);
            String name = Json.string(holder, document[0]);
            if (!name.isEmpty() && !name.startsWith("http")) {
                holder.addProperty(document[0], base + name);
            }
        }
        return Reply.json(product);
    }

    private Reply ipPrice(Call call) {
        String productId = call.path("productId");
        lineOf(call.userId, "ADSL", productId);
        synchronized (store) {
            JsonObject prices = store.area(call.userId, AREA).getAsJsonObject("ipPrices");
            if (prices == null || !prices.has(productId)) {
                throw ApiError.notFound("Aucune adresse IP fixe n'est proposée pour cette ligne.");
            }
            return Reply.json(prices.get(productId).deepCopy());
        }
    }

    private Reply movingGuide(Call call) {
        String productId = call.path("productId");
        lineOf(call.userId, "ADSL", productId);
        synchronized (store) {
            JsonObject guides = store.area(call.userId, AREA).getAsJsonObject("movingGuides");
            JsonElement steps = guides == null ? null : guides.get(productId);
            return Reply.json(steps == null ? new JsonArray() : steps.deepCopy());
        }
    }

    /**
     * A PDF of a line, made from the customer's data: a document the line links to.
     */
    private Reply document(Call call) {
        String productId = call.path("productId");
        String name = call.path("name");
        JsonObject base = productOf(call.userId, productId, null);
        JsonObject product = lineOf(call.userId, Json.string(base, "type"), productId);
        for (String[] document : DOCUMENTS) {
            if (name.equals(Json.string(holderOf(product, document[0]), document[0]))) {
                return Reply.pdf(Pdf.document(document[1], documentLines(call.userId, product, document[0])));
            }
        }
        throw ApiError.notFound("Document introuvable.");
    }

    private List<String> documentLines(String userId, JsonObject product, String kind) {
        JsonObject identity = product.getAsJsonObject("contact");
        List<String> lines = new ArrayList<>();
        lines.add("Client n° " + userId);
        lines.add(join(" ", Json.string(identity, "civility"), Json.string(identity, "firstName"), Json.string(identity, "lastName")));
        lines.add(join(" ", Json.string(identity, "streetNumber"), Json.string(identity, "street")));
        if (!Json.string(identity, "address2").isEmpty()) {
            lines.add(Json.string(identity, "address2"));
        }
        lines.add(join(" ", Json.string(identity, "zipCode"), Json.string(identity, "city")));
        lines.add("");
        lines.add("Produit : " + Json.string(product, "name") + " (abonnement n° " + Json.string(product, "id") + ")");
        lines.add("Description : " + Json.string(product, "description"));
        if (!Json.string(product, "supportPhone").isEmpty()) {
            lines.add("Ligne support : " + Json.string(product, "supportPhone"));
        }
        JsonObject subscriptions = product.getAsJsonObject("subscriptions");
        if (subscriptions != null && subscriptions.has("IPs")) {
            List<String> ips = new ArrayList<>();
            subscriptions.getAsJsonArray("IPs").forEach(ip -> ips.add(ip.getAsString()));
            lines.add("Adresses IP fixes : " + String.join(", ", ips));
        }
        if ("productInfo".equals(kind)) {
            synchronized (store) {
                JsonObject prices = store.area(userId, AREA).getAsJsonObject("ipPrices");
                JsonObject price = prices == null ? null : prices.getAsJsonObject(Json.string(product, "id"));
                if (price != null) {
                    lines.add(String.format(Locale.FRANCE, "Prix d'une adresse IP fixe : %.2f € %s", price.get("value").getAsDouble(), Json.string(price, "unit")));
                }
                // The form requests that ImproveOfferApi keeps for this line.
                JsonArray requests = store.area(userId, "improveOffer").getAsJsonArray("buyIp");
                for (JsonElement element : requests == null ? new JsonArray() : requests) {
                    JsonObject request = element.getAsJsonObject();
                    if (!Json.string(request, "subscriptionId").equals(Json.string(product, "id"))) {
                        continue;
                    }
                    if ("EMAIL".equals(Json.string(request, "type"))) {
                        lines.add("Formulaire demandé par e-mail à " + Json.string(request, "email"));
                    } else {
                        lines.add("Formulaire demandé par courrier : " + join(" ", Json.string(request, "civility"),
                                Json.string(request, "firstName"), Json.string(request, "lastName")) + ", "
                                + join(" ", Json.string(request, "address1"), Json.string(request, "address2")) + ", "
                                + join(" ", Json.string(request, "zipCode"), Json.string(request, "city")));
                    }
                }
            }
        }
        return lines;
    }

    /**
     * A service's details (security suite, press) for one of the customer's products of its type.
     */
    private Reply service(Call call, String member, String productId) {
        productOf(call.userId, productId, "antivirus".equals(member) ? "ANTIVIRUS" : "PRESSE");
        synchronized (store) {
            JsonObject services = store.area(call.userId, AREA).getAsJsonObject(member);
            if (services == null || !services.has(productId)) {
                throw ApiError.notFound("Produit introuvable.");
            }
            return Reply.json(services.get(productId).deepCopy());
        }
    }

    private Reply parentControl(Call call) {
        synchronized (store) {
            JsonObject parentControl = store.area(call.userId, AREA).getAsJsonObject("parentControl");
            if (parentControl == null) {
                throw ApiError.notFound("Vous n'avez pas de contrôle parental.");
            }
            return Reply.json(parentControl.deepCopy());
        }
    }

    /**
     * The customer's product of this id (and type, when given) with its details and contact.
     */
    private JsonObject lineOf(String userId, String type, String productId) {
        JsonObject product = productOf(userId, productId, type);
        synchronized (store) {
            JsonObject details = store.area(userId, AREA).getAsJsonObject("lines");
            JsonObject detail = details == null ? null : details.getAsJsonObject(productId);
            if (detail != null) {
                for (Map.Entry<String, JsonElement> entry : detail.entrySet()) {
                    product.add(entry.getKey(), entry.getValue().deepCopy());
                }
            }
        }
        product.add("contact", store.user(userId).getAsJsonObject("identity"));
        return product;
    }

    private JsonObject productOf(String userId, String productId, String type) {
        for (JsonElement element : store.user(userId).getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject();
            if (Json.string(product, "id").equals(productId) && (type == null || Json.string(product, "type").equalsIgnoreCase(type))) {
                return product;
            }
        }
        throw ApiError.notFound("Produit introuvable.");
    }

    /**
     * The object holding a document member: the product, or its externalLink for productInfo.
     */
    private static JsonObject holderOf(JsonObject product, String member) {
        if ("productInfo".equals(member)) {
            JsonObject externalLink = product.getAsJsonObject("externalLink");
            return externalLink == null ? new JsonObject() : externalLink;
        }
        return product;
    }

    private static String join(String separator, String... parts) {
        List<String> present = new ArrayList<>();
        for (String part : parts) {
            if (!part.isEmpty()) {
                present.add(part);
            }
        }
        return String.join(separator, present);
    }
}
