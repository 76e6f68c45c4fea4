/*
 * Stand-in for the provider's REST server, for development and tests: the home screen's internet
 * boxes. GET users/{userId}/boxes answers the customer's Boxes (the app's model: the boxes and the
 * external links of the box list), kept under the member "home" of the customer's record.
 */
package backend;

import com.google.gson.JsonObject;

final class HomeApi {

    private final Store store;

    HomeApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.get(BackendServer.API + "users/{userId}/boxes", this::boxes);
    }

    private Reply boxes(Call call) {
        synchronized (store) {
            JsonObject home = store.area(call.userId, "home");
            if (!home.has("boxes")) {
                throw ApiError.notFound("Aucune box pour ce client.");
            }
            return Reply.json(home.getAsJsonObject("boxes").deepCopy());
        }
    }
}
