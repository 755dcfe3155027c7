// Stands in for the campus backend: the public resources (images) under the front configuration's publicResource.
package campus.backend;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** GET /public-resource/PATH: the file data/public-resource/PATH (404 JSON when missing). */
final class PublicResourceRoutes {
    private static final String PREFIX = "/public-resource/";
    private static final Map<String, String> TYPES = Map.of(
            "png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "gif", "image/gif",
            "svg", "image/svg+xml", "webp", "image/webp", "json", "application/json; charset=utf-8",
            "html", "text/html; charset=utf-8", "css", "text/css; charset=utf-8", "js", "application/javascript");

    private final Data data;

    private PublicResourceRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        PublicResourceRoutes routes = new PublicResourceRoutes(backend.data());
        backend.route("GET", PREFIX + "*", routes::file);
    }

    Response file(Request request) throws IOException {
        Path root = data.file("public-resource");
        Path file = root.resolve(request.path().substring(PREFIX.length())).normalize();
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            return Response.notFound();
        }
        String name = file.getFileName().toString();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        return new Response(200, TYPES.getOrDefault(extension, "application/octet-stream"), Files.readAllBytes(file));
    }
}
