/*
 * Stand-in for the provider's REST server, for development and tests: "my account" of the
 * signed-in customer, on the member "account" of its record (invoices, mandates) and on its user.
 * PUT users/{userId}/change-password checks the current password and stores the new one;
 * PUT users/{userId}/contacts stores email, landline and mobile in the user's identity; both answer
 * 400 with the app's validator list [{"validator", "message"}] for a refused field.
 * GET users/{userId}/invoices?all=true answers the app's ListInvoiceAll (all invoices, those to
 * pay, the limit date of the recent ones), without "all" the list of invoices; GET
 * users/{userId}/invoices/{invoiceId} a PDF of that invoice. POST users/{userId}/invoices opens a
 * payment of the chosen unpaid invoices and answers the address of the bank's payment page, which
 * this server also serves under /paiement/{payment}: its form pays them (or refuses) and leads back
 * to the app's return address. GET users/{userId}/mandates and users/{userId}/mandates/{mandateId}
 * answer the app's Mandate (its products taken from the user's products), or with "Accept:
 * application/pdf" the mandate as a PDF; .../{mandateId}/guide is the PDF guide to change it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class MyAccountApi {

    static final String AREA = "account";
    /**
     * Where the bank's page leads back to: the app closes the payment page on an address of its
     * site; the contact page also opens "contact us".
     */
    static final String RETURN_PAID = "https://client.provider.example/nem/factures";
    static final String RETURN_REFUSED = "https://client.provider.example/nem/contact-us";

    private final Store store;
    /**
     * Payments opened and not yet answered by the bank's page: the customer and its invoice ids.
     */
    private final Map<String, String> paymentUser = new HashMap<>();
    private final Map<String, List<String>> paymentInvoices = new HashMap<>();

    MyAccountApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.put(BackendServer.API + "users/{userId}/change-password", this::changePassword);
        router.put(BackendServer.API + "users/{userId}/contacts", this::changeContacts);
        router.get(BackendServer.API + "users/{userId}/invoices", this::invoices);
        router.post(BackendServer.API + "users/{userId}/invoices", this::pay);
        router.get(BackendServer.API + "users/{userId}/invoices/{invoiceId}", this::invoicePdf);
        router.get(BackendServer.API + "users/{userId}/mandates", this::mandates);
        router.get(BackendServer.API + "users/{userId}/mandates/{mandateId}", this::mandate);
        router.get(BackendServer.API + "users/{userId}/mandates/{mandateId}/guide", this::mandateGuide);
        router.openGet("/paiement/{payment}", this::paymentPage);
        router.openPost("/paiement/{payment}", this::paymentAnswer);
    }

    private Reply changePassword(Call call) throws java.io.IOException {
        JsonObject request = Json.parseObject(call.body());
        String current = Json.string(request, "current");
        String next = Json.string(request, "new");
        String pattern = Json.string(store.statics().getAsJsonObject("controls").getAsJsonObject("password")
                .getAsJsonObject("pattern"), "match");
        synchronized (store) {
            Store.Customer customer = store.customer(call.userId);
            JsonArray errors = new JsonArray();
            if (!customer.password.equals(current)) {
                errors.add(validator("current", "Le mot de passe actuel est incorrect."));
            } else if (!next.matches(pattern)) {
                errors.add(validator("new", "Le mot de passe doit contenir de 6 à 32 caractères, sans espace."));
            } else if (!next.equals(Json.string(request, "confirm"))) {
                errors.add(validator("confirm", "La confirmation ne correspond pas au nouveau mot de passe."));
            }
            if (errors.size() > 0) {
                return Reply.json(400, errors);
            }
            customer.password = next;
        }
        return Reply.json(new JsonObject());
    }

    private Reply changeContacts(Call call) throws java.io.IOException {
        JsonObject request = Json.parseObject(call.body());
        String email = Json.string(request, "email").trim();
        String home = Json.string(request, "homePhone").replace(" ", "");
        String mobile = Json.string(request, "mobilePhone").replace(" ", "");
        JsonArray errors = new JsonArray();
        if (!email.matches("^[A-Za-z0-9._%+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$")) {
            errors.add(validator("email", "Adresse e-mail invalide."));
        }
        if (!home.isEmpty() && !home.matches("^0[1-59][0-9]{8}$")) {
            errors.add(validator("homePhone", "Numéro de téléphone fixe invalide."));
        }
        if (!mobile.isEmpty() && !mobile.matches("^0[67][0-9]{8}$")) {
            errors.add(validator("mobilePhone", "Numéro de téléphone mobile invalide."));
        }
        if (home.isEmpty() && mobile.isEmpty()) {
            errors.add(validator("mobilePhone", "Indiquez au moins un numéro de téléphone."));
        }
        if (errors.size() > 0) {
            return Reply.json(400, errors);
        }
        synchronized (store) {
            JsonObject identity = store.customer(call.userId).user.getAsJsonObject("identity");
            identity.addProperty("email", email);
            identity.addProperty("phone", spaced(home));
            identity.addProperty("mobile", spaced(mobile));
        }
        return Reply.json(new JsonObject());
    }

    private Reply invoices(Call call) {
        synchronized (store) {
            JsonObject account = store.area(call.userId, AREA);
            JsonArray all = new JsonArray();
            JsonArray regular = new JsonArray();
            // Newest first.
            List<JsonObject> stored = invoiceList(account);
            for (int i = stored.size() - 1; i >= 0; i--) {
                JsonObject invoice = stored.get(i);
                JsonObject shown = shown(invoice);
                all.add(shown);
                if (!invoice.get("paid").getAsBoolean()) {
                    regular.add(shown.deepCopy());
                }
            }
            if (!"true".equals(call.query("all"))) {
                return Reply.json(all);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("flagInvoicesToPay", regular.size() > 0);
            answer.addProperty("flagRejectionToPay", false);
            answer.addProperty("limitDate", Json.string(account, "limitDate"));
            answer.add("invoices", all);
            answer.add("saphirRejection", new JsonArray());
            answer.add("rejection", new JsonArray());
            answer.add("regular", regular);
            return Reply.json(answer);
        }
    }

    private Reply invoicePdf(Call call) {
        JsonObject invoice;
        JsonObject identity;
        synchronized (store) {
            invoice = shown(invoice(call.userId, call.path("invoiceId")));
            identity = store.customer(call.userId).user.getAsJsonObject("identity");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Client n° " + call.userId + " : " + Json.string(identity, "firstName") + " " + Json.string(identity, "lastName"));
        lines.add("Date : " + Json.string(invoice, "date").substring(0, 10));
        lines.add(String.format(Locale.FRANCE, "Montant TTC : %.2f EUR", invoice.get("value").getAsDouble()));
        lines.add(Json.string(invoice, "subtitle"));
        return Reply.pdf(Pdf.document("Facture " + Json.string(invoice, "id"), lines));
    }

    private Reply pay(Call call) throws java.io.IOException {
        JsonObject request = Json.parseObject(call.body());
        List<String> ids = new ArrayList<>();
        if (request.has("invoices") && request.get("invoices").isJsonArray()) {
            for (JsonElement id : request.getAsJsonArray("invoices")) {
                ids.add(id.getAsString());
            }
        }
        if (ids.isEmpty()) {
            throw ApiError.badRequest("Choisissez au moins une facture à régler.");
        }
        String payment = UUID.randomUUID().toString().replace("-", "");
        synchronized (store) {
            for (String id : ids) {
                if (invoice(call.userId, id).get("paid").getAsBoolean()) {
                    throw ApiError.badRequest("La facture " + id + " est déjà réglée.");
                }
            }
            paymentUser.put(payment, call.userId);
            paymentInvoices.put(payment, ids);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("url", call.origin() + "/paiement/" + payment);
        answer.addProperty("queryString", "");
        return Reply.json(answer);
    }

    /**
     * The bank's payment page: the amount and a form to pay or refuse.
     */
    private Reply paymentPage(Call call) {
        String payment = call.path("payment");
        double total = 0;
        synchronized (store) {
            List<String> ids = paymentInvoices.get(payment);
            if (ids == null) {
                throw ApiError.notFound("Paiement inconnu.");
            }
            for (String id : ids) {
                total += invoice(paymentUser.get(payment), id).get("value").getAsDouble();
            }
        }
        return Reply.html("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>Paiement sécurisé</title>"
                + "</head><body><h1>Paiement sécurisé</h1>"
                + String.format(Locale.FRANCE, "<p>Montant : %.2f EUR</p>", total)
                + "<form method=\"post\" action=\"/paiement/" + payment + "\">"
                + "<button name=\"result\" value=\"accepted\">Payer</button>"
                + "<button name=\"result\" value=\"refused\">Annuler</button></form></body></html>");
    }

    /**
     * The bank's answer to the form: an accepted payment settles the invoices; either way the page
     * leads back to the app's return address.
     */
    private Reply paymentAnswer(Call call) throws java.io.IOException {
        String payment = call.path("payment");
        boolean accepted = call.body().contains("result=accepted");
        synchronized (store) {
            String userId = paymentUser.remove(payment);
            List<String> ids = paymentInvoices.remove(payment);
            if (userId == null) {
                throw ApiError.notFound("Paiement inconnu.");
            }
            if (accepted) {
                for (String id : ids) {
                    JsonObject invoice = invoice(userId, id);
                    invoice.addProperty("paid", true);
                    invoice.addProperty("paymentType", "CB");
                }
            }
        }
        String back = accepted ? RETURN_PAID : RETURN_REFUSED;
        return Reply.html("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\">"
                + "<meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"><title>Paiement</title></head><body>"
                + "<p>" + (accepted ? "Paiement accepté." : "Paiement refusé.") + "</p>"
                + "<a href=\"" + back + "\">Retour</a></body></html>");
    }

    private Reply mandates(Call call) {
        synchronized (store) {
            JsonArray answer = new JsonArray();
            JsonArray mandates = store.area(call.userId, AREA).getAsJsonArray("mandates");
            if (mandates != null) {
                for (JsonElement mandate : mandates) {
                    answer.add(shownMandate(call, mandate.getAsJsonObject()));
                }
            }
            return Reply.json(answer);
        }
    }

    private Reply mandate(Call call) {
        JsonObject mandate;
        synchronized (store) {
            mandate = shownMandate(call, mandate(call.userId, call.path("mandateId")));
        }
        String accept = call.header("Accept");
        if (accept == null || !accept.contains("application/pdf")) {
            return Reply.json(mandate);
        }
        JsonObject owner = mandate.getAsJsonObject("owner");
        List<String> lines = new ArrayList<>();
        lines.add("Référence unique du mandat : " + Json.string(mandate, "id"));
        lines.add("Titulaire : " + Json.string(owner, "firstName") + " " + Json.string(owner, "lastName"));
        lines.add("IBAN : " + Json.string(mandate, "iban"));
        lines.add("BIC : " + Json.string(mandate, "bic"));
        for (JsonElement product : mandate.getAsJsonArray("products")) {
            lines.add("Abonnement : " + Json.string(product.getAsJsonObject(), "name"));
        }
        return Reply.pdf(Pdf.document("Mandat de prélèvement SEPA", lines));
    }

    private Reply mandateGuide(Call call) {
        JsonObject mandate;
        synchronized (store) {
            mandate = mandate(call.userId, call.path("mandateId"));
        }
        List<String> lines = new ArrayList<>();
        lines.add("Mandat " + Json.string(mandate, "id") + " (" + Json.string(mandate, "name") + ")");
        lines.add("1. Remplissez le mandat avec l'IBAN et le BIC du nouveau compte.");
        lines.add("2. Datez et signez-le.");
        lines.add("3. Envoyez-le au service client avec un RIB du nouveau compte.");
        return Reply.pdf(Pdf.document("Changer de mandat de prélèvement", lines));
    }

    /**
     * The mandate as the app reads it: its products from the user's products, and the address of
     * the guide to change it.
     */
    private JsonObject shownMandate(Call call, JsonObject mandate) {
        JsonObject shown = mandate.deepCopy();
        JsonArray products = new JsonArray();
        JsonArray userProducts = store.customer(call.userId).user.getAsJsonArray("products");
        for (JsonElement id : shown.getAsJsonArray("productIds")) {
            for (JsonElement product : userProducts) {
                if (Json.string(product.getAsJsonObject(), "id").equals(id.getAsString())) {
                    products.add(product.deepCopy());
                }
            }
        }
        shown.remove("productIds");
        shown.add("products", products);
        shown.addProperty("changeMandatePDF", call.origin() + BackendServer.API + "users/" + call.userId
                + "/mandates/" + Json.string(mandate, "id") + "/guide");
        return shown;
    }

    private JsonObject mandate(String userId, String mandateId) {
        JsonArray mandates = store.area(userId, AREA).getAsJsonArray("mandates");
        if (mandates != null) {
            for (JsonElement mandate : mandates) {
                if (Json.string(mandate.getAsJsonObject(), "id").equals(mandateId)) {
                    return mandate.getAsJsonObject();
                }
            }
        }
        throw ApiError.notFound("Mandat inconnu.");
    }

    private List<JsonObject> invoiceList(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        JsonArray invoices = account.getAsJsonArray("invoices");
        if (invoices != null) {
            for (JsonElement invoice : invoices) {
                list.add(invoice.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject invoice(String userId, String invoiceId) {
        for (JsonObject invoice : invoiceList(store.area(userId, AREA))) {
            if (Json.string(invoice, "id").equals(invoiceId)) {
                return invoice;
            }
        }
        throw ApiError.notFound("Facture inconnue : " + invoiceId + ".");
    }

    /**
     * The invoice as the app's Invoice: its subtitle tells whether and how it was paid.
     */
    private JsonObject shown(JsonObject invoice) {
        JsonObject shown = invoice.deepCopy();
        boolean paid = shown.remove("paid").getAsBoolean();
        String type = Json.string(invoice, "paymentType");
        shown.addProperty("subtitle", !paid ? "À régler"
                : "CB".equals(type) ? "Payée par carte bancaire" : "Payée par prélèvement");
        return shown;
    }

    private static JsonObject validator(String field, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("validator", field);
        error.addProperty("message", message);
        return error;
    }

    /**
     * "0612345678" as "06 12 34 56 78", the way the data writes numbers.
     */
    private static String spaced(String number) {
        return number.replaceAll("(\\d{2})(?=\\d)", "$1 ");
    }
}
