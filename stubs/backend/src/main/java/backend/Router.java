/*
 * Stand-in for the provider's REST server, for development and tests: finds the handler of a
 * request from its method and path. Routes are path templates such as
 * "/nem-api/users/{userId}/sso", where a {name} segment matches any one segment and hands its
 * value to the handler.
 */
package backend;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Router {

    interface Handler {
        Reply handle(Call call) throws IOException;
    }

    /**
     * open: reachable without a Bearer token (start-up data, sign-in, SSO pages).
     */
    static final class Route {
        final String method;
        final String[] segments;
        final boolean open;
        final Handler handler;

        Route(String method, String template, boolean open, Handler handler) {
            this.method = method;
            this.segments = split(template);
            this.open = open;
            this.handler = handler;
        }

        /**
         * The path parameters when the path fits this template, else null.
         */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    params.put(segment.substring(1, segment.length() - 1), Call.decode(path[i]));
                } else if (!segment.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /**
     * A found route with the values of its {name} segments.
     */
    static final class Match {
        final Route route;
        final Map<String, String> params;

        Match(Route route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    Router get(String template, Handler handler) {
        return add("GET", template, false, handler);
    }

    Router post(String template, Handler handler) {
        return add("POST", template, false, handler);
    }

    Router put(String template, Handler handler) {
        return add("PUT", template, false, handler);
    }

    Router patch(String template, Handler handler) {
        return add("PATCH", template, false, handler);
    }

    Router delete(String template, Handler handler) {
        return add("DELETE", template, false, handler);
    }

    Router openGet(String template, Handler handler) {
        return add("GET", template, true, handler);
    }

    Router openPost(String template, Handler handler) {
        return add("POST", template, true, handler);
    }

    private Router add(String method, String template, boolean open, Handler handler) {
        routes.add(new Route(method, template, open, handler));
        return this;
    }

    /**
     * The first route of this method whose template fits the raw path; 404 when no route has the
     * path, 405 when routes have it for other methods only.
     */
    Match find(String method, String rawPath) {
        String[] path = split(rawPath);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(path);
            if (params != null) {
                if (route.method.equalsIgnoreCase(method)) {
                    return new Match(route, Collections.unmodifiableMap(params));
                }
                pathKnown = true;
            }
        }
        if (pathKnown) {
            throw new ApiError(405, "Méthode non autorisée.");
        }
        throw ApiError.notFound("Ressource introuvable.");
    }

    /**
     * Segments of a path, ignoring empty ones, so "/a//b/" and "a/b" are the same path.
     */
    private static String[] split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments.toArray(new String[0]);
    }
}
