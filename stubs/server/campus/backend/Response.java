// Stands in for the campus backend: one answer, built by a handler and sent by CampusBackend.
package campus.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Status, content type, extra headers and body. */
public final class Response {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final int status;
    final String contentType;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    public Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    public static Response json(int status, JsonElement json) {
        return new Response(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** The backend's usual envelope: {"code":0,"message":"ok","data":...}. */
    public static Response ok(JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("message", "ok");
        envelope.add("data", data);
        return json(200, envelope);
    }

    public static Response html(int status, String html) {
        return new Response(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Response redirect(String location) {
        return new Response(302, "text/plain; charset=utf-8", new byte[0]).header("Location", location);
    }

    /** {"code":STATUS,"message":MESSAGE} with that status. */
    public static Response failure(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("code", status);
        body.addProperty("message", message);
        return json(status, body);
    }

    /** {"code":404,"message":"not found"}. */
    public static Response notFound() {
        return failure(404, "not found");
    }

    static Response error(Exception e) {
        return failure(500, String.valueOf(e));
    }
}
