/*
 * Stand-in for the provider's REST server, for development and tests. It serves the API the app's
 * Retrofit interfaces call, under /nem-api/, on the loopback interface only. Its state lives in
 * memory, seeded from the data file customers.json; every endpoint does the real work on that
 * state. Start it with BackendServer.start(port) (0 picks a free port) and point the app at
 * baseUrl(), or run main with an optional port.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final String API = "/nem-api/";

    /**
     * HTTP date, as the app parses the Date header: "EEE, dd MMM yyyy HH:mm:ss 'GMT'" in English.
     */
    private static final DateTimeFormatter HTTP_DATE =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.ENGLISH).withZone(ZoneOffset.UTC);

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Router router = new Router();

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        new StartupApi(store).register(router);
        new AccountApi(store).register(router);
        new HomeApi(store).register(router);
        new WelcomeApi().register(router);
        new AboutApi(store).register(router);
        new ContactUsApi(store).register(router);
        new SatelliteApi(store).register(router);
        new ImproveOfferApi(store).register(router);
        new TvBoxApi(store).register(router);
        new EmailApi(store).register(router);
        new LinesServicesApi(store).register(router);
        new MvnoApi(store).register(router);
        new VoipApi(store).register(router);
        new MyAccountApi(store).register(router);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stub");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
    }

    /**
     * Loads the data file and starts serving on the loopback interface.
     *
     * @param port the port to listen on, 0 for any free port
     */
    public static BackendServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(server, Store.load());
        server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * The base URL of the API, ending with "/nem-api/".
     */
    public String baseUrl() {
        return origin(server.getAddress()) + API;
    }

    /**
     * Publishes a new app version, as the provider does with a release: GET versions answers it.
     */
    public void publishAppVersion(String android) {
        store.publishVersion(android);
    }

    /**
     * Ends every session, as the provider's server does when tokens expire: the next call with one
     * of them answers 401.
     */
    public void endSessions() {
        store.endSessions();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * "http://host:port" of a local address, with brackets around an IPv6 host.
     */
    static String origin(InetSocketAddress address) {
        String host = address.getAddress().getHostAddress();
        if (host.contains(":")) {
            host = "[" + host + "]";
        }
        return "http://" + host + ":" + address.getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Router.Match match = router.find(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath());
            Call call = new Call(exchange, match.params);
            if (!match.route.open) {
                authorize(call);
            }
            reply = match.route.handler.handle(call);
        } catch (ApiError e) {
            reply = Reply.error(e.status, e.getMessage());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Erreur interne du serveur.");
        }
        send(exchange, reply);
    }

    /**
     * Requires "Authorization: Bearer <token>" of a session this server opened, and that a user id
     * in the path is the token's user; else answers 401.
     */
    private void authorize(Call call) {
        String header = call.header("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()).trim() : "";
        String userId = token.isEmpty() ? null : store.userIdOfToken(token);
        if (userId == null) {
            throw ApiError.unauthorized("Votre session a expiré. Veuillez vous reconnecter.");
        }
        for (String name : new String[]{"userId", "user_id"}) {
            String pathUserId = call.path(name);
            if (pathUserId != null && !pathUserId.equals(userId)) {
                throw ApiError.unauthorized("Accès refusé à ce compte client.");
            }
        }
        call.userId = userId;
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        exchange.getResponseHeaders().set("Date", HTTP_DATE.format(ZonedDateTime.now(ZoneOffset.UTC)));
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer backend = start(port);
        System.out.println(backend.baseUrl());
    }
}
