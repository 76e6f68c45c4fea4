/*
 * Stand-in for the provider's REST server, for development and tests: the termination-fee
 * calculation of the legal pages. GET users/{userId}/termination-fees/{dateTime}/{subscriptionId}
 * answers the app's TerminationFee for ending that subscription on that day (yyyy-MM-dd), computed
 * from the subscription's data in the customer's "about" member: its commitment end, commitment
 * length, monthly price and fixed termination price. The months still committed after that day
 * are owed in full, those of the commitment's months past the first year at a quarter.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

final class AboutApi {

    private final Store store;

    AboutApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(BackendServer.API + "users/{userId}/termination-fees/{dateTime}/{subscriptionId}", this::terminationFee);
    }

    private Reply terminationFee(Call call) {
        LocalDate date;
        try {
            date = LocalDate.parse(call.path("dateTime"));
        } catch (DateTimeParseException e) {
            throw ApiError.badRequest("Date de résiliation invalide.");
        }
        String subscriptionId = call.path("subscriptionId");
        JsonObject subscription;
        synchronized (store) {
            JsonObject subscriptions = store.area(call.userId, "about").getAsJsonObject("subscriptions");
            JsonElement found = subscriptions == null ? null : subscriptions.get(subscriptionId);
            if (found == null) {
                throw ApiError.notFound("Abonnement inconnu.");
            }
            subscription = found.getAsJsonObject().deepCopy();
        }
        LocalDate commitmentEnd = LocalDate.parse(Json.string(subscription, "commitmentEnd"));
        int contractDuration = subscription.get("contractDuration").getAsInt();
        double monthlyPrice = subscription.get("monthlyPrice").getAsDouble();
        double terminationPrice = subscription.get("terminationPrice").getAsDouble();

        // Months still committed after the termination day, a started month counting whole.
        long monthsLeft = 0;
        if (date.isBefore(commitmentEnd)) {
            monthsLeft = ChronoUnit.MONTHS.between(date, commitmentEnd);
            if (date.plusMonths(monthsLeft).isBefore(commitmentEnd)) {
                monthsLeft++;
            }
        }
        long quarterMonths = Math.min(monthsLeft, Math.max(0, contractDuration - 12));
        double penalty = monthlyPrice * (monthsLeft - quarterMonths) + monthlyPrice * quarterMonths / 4;

        JsonObject fee = new JsonObject();
        fee.addProperty("contractDuration", String.valueOf(contractDuration));
        fee.addProperty("nbMonthsLeft", String.valueOf(monthsLeft));
        fee.addProperty("offerName", offerName(call.userId, subscriptionId));
        fee.addProperty("penaltyPrice", price(penalty));
        fee.addProperty("terminationPrice", price(terminationPrice));
        fee.addProperty("totalPrice", price(terminationPrice + penalty));
        return Reply.json(fee);
    }

    private String offerName(String userId, String subscriptionId) {
        for (JsonElement product : store.user(userId).getAsJsonArray("products")) {
            if (subscriptionId.equals(Json.string(product.getAsJsonObject(), "id"))) {
                return Json.string(product.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private static String price(double euros) {
        return String.format(Locale.FRANCE, "%.2f €", euros);
    }
}
