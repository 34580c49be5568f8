// Stand-in for the brand's backend server, which can't be had here.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes each request by method and path pattern ("/v1/x/{id}") to a handler. A handler's return
 * value is sent as {"result": value}; an {@link ApiError} it throws is sent as the error envelope.
 */
public class Router implements HttpHandler {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** What an endpoint does with a matched request. */
    public interface Handler {
        Object handle(Request request) throws IOException;
    }

    public static class Request {
        private final Map<String, String> pathParams;
        private final Map<String, String> queryParams;

        Request(Map<String, String> pathParams, Map<String, String> queryParams) {
            this.pathParams = pathParams;
            this.queryParams = queryParams;
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        /** A query parameter, or null when the request has none of that name. */
        public String query(String name) {
            return queryParams.get(name);
        }
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    private static final Pattern PARAM = Pattern.compile("\\{(\\w+)\\}");

    private final List<Route> routes = new ArrayList<>();
    /** Every request received, as "GET /path?query", oldest first (tests read what the app asked). */
    final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a route; each "{name}" in the pattern matches one path segment. */
    public Router add(String method, String pathPattern, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        Matcher m = PARAM.matcher(pathPattern);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pathPattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pathPattern.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            Object result = dispatch(exchange);
            JsonObject envelope = new JsonObject();
            envelope.add("result", GSON.toJsonTree(result));
            send(exchange, 200, envelope);
        } catch (ApiError e) {
            send(exchange, e.status(), e.envelope());
        } catch (RuntimeException e) {
            send(exchange, 500, new ApiError(500, "E500", String.valueOf(e)).envelope());
        } finally {
            exchange.close();
        }
    }

    private Object dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        requests.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!m.matches()) {
                continue;
            }
            pathKnown = true;
            if (!route.method.equalsIgnoreCase(method)) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (int i = 0; i < route.names.size(); i++) {
                params.put(route.names.get(i), decodePath(m.group(i + 1)));
            }
            return route.handler.handle(new Request(params, query(rawQuery)));
        }
        if (pathKnown) {
            throw new ApiError(405, "E405", "Method " + method + " not allowed on " + path);
        }
        throw new ApiError(404, "E404", "No endpoint " + method + " " + path);
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    /** In a path segment "+" is itself, not a space. */
    private static String decodePath(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

}
