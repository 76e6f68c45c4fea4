/*
 * Stand-in for the provider's REST server, for development and tests: one incoming request as the
 * handlers see it, with the path parameters of the matched route, the query, the body and the
 * signed-in user.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    private final HttpExchange exchange;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private String body;
    private byte[] bytes;
    /**
     * Client number of the token's user; null on the routes that need no sign-in.
     */
    String userId;

    Call(HttpExchange exchange, Map<String, String> pathParams) {
        this.exchange = exchange;
        this.pathParams = pathParams;
        this.query = parseQuery(exchange.getRequestURI().getRawQuery());
    }

    /**
     * A {name} segment of the route, already URL-decoded.
     */
    String path(String name) {
        return pathParams.get(name);
    }

    /**
     * A query parameter, or null when the request has none of that name.
     */
    String query(String name) {
        return query.get(name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String body() throws IOException {
        if (body == null) {
            body = new String(bytes(), StandardCharsets.UTF_8);
        }
        return body;
    }

    /**
     * The request body as it came, e.g. a multipart upload.
     */
    byte[] bytes() throws IOException {
        if (bytes == null) {
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
        }
        return bytes;
    }

    /**
     * Scheme, host and port this server is reached at, for the links it builds.
     */
    String origin() {
        return BackendServer.origin(exchange.getLocalAddress());
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return Collections.emptyMap();
        }
        Map<String, String> result = new LinkedHashMap<>();
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            result.putIfAbsent(decode(name), decode(value));
        }
        return result;
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }
}
