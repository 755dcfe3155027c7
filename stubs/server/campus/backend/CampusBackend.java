// Stands in for the campus backend: a small HTTP server on this machine that answers the app's calls
// from the data files under stubs/server/data.
package campus.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The stand-in server. {@code CampusBackend.start(0)} binds a free port on 127.0.0.1;
 * {@link #baseUrl()} is what the app's settings point at; {@link #stop()} ends it.
 * Each area adds its routes in its own class (see {@link LaunchRoutes}) through {@link #route}.
 */
public final class CampusBackend {
    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws IOException;
    }

    private static final class Route {
        final String method;
        final String path;
        final boolean prefix;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.prefix = pattern.endsWith("/*");
            this.path = prefix ? pattern.substring(0, pattern.length() - 1) : pattern;
            this.handler = handler;
        }

        boolean matches(String method, String path) {
            return this.method.equals(method) && (prefix ? path.startsWith(this.path) : path.equals(this.path));
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Data data;
    private final HttpServer server;
    private final ExecutorService executor;

    private CampusBackend(int port, Path dataDir) throws IOException {
        data = new Data(dataDir);
        PaymentRoutes.register(this);
        LaunchRoutes.register(this);
        RedirectRoutes.register(this);
        PublicResourceRoutes.register(this);
        HomeRoutes.register(this);
        WeatherRoutes.register(this);
        MeRoutes.register(this);
        MenuRoutes.register(this);
        WebRoutes.register(this);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "campus-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
    }

    /** Starts the server on {@code port} (0 = a free port), with the data dir from {@link Data#defaultDir()}. */
    public static CampusBackend start(int port) throws IOException {
        return start(port, Data.defaultDir());
    }

    public static CampusBackend start(int port, Path dataDir) throws IOException {
        CampusBackend backend = new CampusBackend(port, dataDir);
        backend.server.start();
        System.out.println("[campus-backend] serving " + backend.baseUrl() + " from " + dataDir.toAbsolutePath());
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "http://localhost:PORT", without a trailing slash. */
    public String baseUrl() {
        return "http://localhost:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The data files this server answers from. */
    public Data data() {
        return data;
    }

    /**
     * Adds a route: {@code pattern} is an exact path, or a prefix ending in "/*".
     * The first matching route answers.
     */
    public CampusBackend route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, "localhost:" + port());
        Response response;
        try {
            response = null;
            for (Route route : routes) {
                if (route.matches(request.method(), request.path())) {
                    response = route.handler.handle(request);
                    break;
                }
            }
            if (response == null) {
                response = Response.notFound();
            }
        } catch (Exception e) {
            e.printStackTrace();
            response = Response.error(e);
        }
        System.out.println("[campus-backend] " + request.method() + " " + exchange.getRequestURI() + " -> " + response.status);
        send(exchange, response);
    }

    private static void send(HttpExchange exchange, Response response) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        response.headers.forEach((name, value) -> exchange.getResponseHeaders().set(name, value));
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        if (response.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        }
        exchange.close();
    }

    /** Runs the server alone: {@code java campus.backend.CampusBackend [port]} (default 18080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
    }
}
