/*
 * Stand-in for the provider's REST server, for development and tests: sign-in and the signed-in
 * customer. POST _login checks the login and password of the app's LoginRequest body and answers
 * its LoginResponse (token and user), or 401 with {"message": ...}. GET users/me answers the User
 * of the token. GET users/{userId}/sso?site=..[&subscriptionId=..] answers an SSOResponse whose
 * url opens, on this server, a page of that site for that customer.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class AccountApi {

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.openPost(BackendServer.API + "_login", this::login);
        router.get(BackendServer.API + "users/me", call -> Reply.json(WelcomeApi.withImageAddresses(store.user(call.userId), call.origin())));
        router.get(BackendServer.API + "users/{userId}/sso", this::ssoLink);
        router.openGet("/sso/{site}", this::ssoPage);
    }

    private Reply login(Call call) throws IOException {
        JsonObject request = Json.parseObject(call.body());
        Store.Customer customer = store.authenticate(Json.string(request, "login"), Json.string(request, "password"));
        if (customer == null) {
            throw ApiError.unauthorized("Identifiant ou mot de passe incorrect.");
        }
        JsonObject response = new JsonObject();
        response.addProperty("token", store.newToken(customer.id()));
        response.add("user", WelcomeApi.withImageAddresses(store.user(customer.id()), call.origin()));
        return Reply.json(response);
    }

    private Reply ssoLink(Call call) {
        String site = call.query("site");
        if (site == null || site.trim().isEmpty()) {
            throw ApiError.badRequest("Site inconnu.");
        }
        String subscriptionId = call.query("subscriptionId");
        String ticket = store.newSsoTicket(call.userId, site, subscriptionId);
        // The link already carries a query: some screens append "&order=..." to it.
        String url = call.origin() + "/sso/" + encode(site) + "?ticket=" + ticket;
        JsonObject response = new JsonObject();
        response.addProperty("url", url);
        return Reply.json(response);
    }

    /**
     * The page a single sign-on link opens: which site, for which customer and subscription.
     */
    private Reply ssoPage(Call call) {
        String ticketId = call.query("ticket");
        Store.SsoTicket ticket = ticketId == null ? null : store.ssoTicket(ticketId);
        if (ticket == null || !ticket.site.equals(call.path("site"))) {
            throw new ApiError(403, "Lien de connexion invalide.");
        }
        JsonObject identity = store.user(ticket.userId).getAsJsonObject("identity");
        String subscription = ticket.subscriptionId == null || ticket.subscriptionId.isEmpty()
                ? "" : "<p>Abonnement " + escape(ticket.subscriptionId) + "</p>";
        return Reply.html("<!DOCTYPE html><html lang=\"fr\"><head><meta charset=\"utf-8\"><title>"
                + escape(ticket.site) + "</title></head><body><h1>Espace " + escape(ticket.site) + "</h1>"
                + "<p>Connecté en tant que " + escape(Json.string(identity, "firstName")) + " "
                + escape(Json.string(identity, "lastName")) + " (client n° " + escape(ticket.userId) + ")</p>"
                + subscription + "</body></html>");
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
