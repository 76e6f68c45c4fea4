/*
 * Stand-in for the provider's REST server, for development and tests: what the app reads while it
 * starts, before anyone signs in. GET _statics answers the static data (the app's StaticResponse)
 * and GET versions the published app version (the app's Version); the app also takes the server
 * time from the Date header of the latter.
 */
package backend;

final class StartupApi {

    private final Store store;

    StartupApi(Store store) {
        this.store = store;
    }

    void register(Router router) {
        router.openGet(BackendServer.API + "_statics", call -> Reply.json(store.statics()));
        router.openGet(BackendServer.API + "versions", call -> Reply.json(store.version()));
    }
}
