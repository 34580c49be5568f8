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
        private final String body;
        private final HttpExchange exchange;

        Request(Map<String, String> pathParams, Map<String, String> queryParams, String body, HttpExchange exchange) {
            this.pathParams = pathParams;
            this.queryParams = queryParams;
            this.body = body;
            this.exchange = exchange;
        }

        public String path(String name) {
            return pathParams.get(name);
        }

        /** A query (or form-encoded body) parameter, or null. */
        public String query(String name) {
            return queryParams.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The request body as JSON into the given type. */
        public <T> T body(Class<T> type) {
            return GSON.fromJson(body, type);
        }

        /** This server's address as the client called it, e.g. "http://127.0.0.1:8080". */
        public String baseUrl() {
            return "http://" + header("Host");
        }

        /** The value of a cookie the client sent, or null. */
        public String cookie(String name) {
            String cookies = header("Cookie");
            if (cookies == null) return null;
            for (String c : cookies.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        public void setCookie(String value) {
            exchange.getResponseHeaders().add("Set-Cookie", value);
        }

        public void setHeader(String name, String value) {
            exchange.getResponseHeaders().add(name, value);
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
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), query);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body, query);
            }
            return route.handler.handle(new Request(params, query, body, exchange));
        }
        if (pathKnown) {
            throw new ApiError(405, "E405", "Method " + method + " not allowed on " + path);
        }
        throw new ApiError(404, "E404", "No endpoint " + method + " " + path);
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        // No kept-alive connections: a later server may get the same port.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** In a path segment "+" is itself, not a space. */
    private static String decodePath(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

}
