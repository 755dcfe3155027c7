// Stands in for the campus backend: one request as the handlers see it.
package campus.backend;

import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, path, query parameters and the address the client used to reach this server. */
public final class Request {
    private final HttpExchange exchange;
    private final String host;
    private final Map<String, String> query = new LinkedHashMap<>();

    Request(HttpExchange exchange, String ownHost) {
        this.exchange = exchange;
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        this.host = hostHeader == null || hostHeader.isEmpty() ? ownHost : hostHeader;
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.putIfAbsent(decode(name), decode(value));
            }
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public String method() {
        return exchange.getRequestMethod();
    }

    /** The decoded path, e.g. "/berserker-base/api/school/list". */
    public String path() {
        return exchange.getRequestURI().getPath();
    }

    /** A query parameter, or null. */
    public String param(String name) {
        return query.get(name);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** TOKEN of the header "brameza-auth: bearer TOKEN"; "" without one. */
    public String token() {
        String auth = header("brameza-auth");
        return auth != null && auth.startsWith("bearer ") ? auth.substring("bearer ".length()) : "";
    }

    /** "localhost:PORT" as the client addressed this server (the Host header). */
    public String host() {
        return host;
    }

    /** "http://HOST" - the base of every URL this server hands out about itself. */
    public String base() {
        return "http://" + host;
    }
}
