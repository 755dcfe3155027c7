// Stands in for the campus backend: reads the stand-in's data files (stubs/server/data).
package campus.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

/**
 * The data directory: the system property {@code campus.backend.data}, else ./stubs/server/data
 * (the project root being the working directory of Maven, the tests and the start).
 * JSON files may open with a comment (Gson reads them leniently).
 */
public final class Data {
    private final Path dir;

    Data(Path dir) {
        this.dir = dir;
    }

    public static Path defaultDir() {
        String property = System.getProperty("campus.backend.data");
        return Paths.get(property != null && !property.isEmpty() ? property : "stubs/server/data");
    }

    public Path dir() {
        return dir;
    }

    /** A file under the data dir, or null when the name leaves it. */
    public Path file(String name) {
        Path root = dir.toAbsolutePath().normalize();
        Path file = root.resolve(name).normalize();
        return file.startsWith(root) ? file : null;
    }

    public String text(String name) throws IOException {
        return Files.readString(file(name), StandardCharsets.UTF_8);
    }

    public JsonElement json(String name) throws IOException {
        try (Reader reader = Files.newBufferedReader(file(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    /** The JSON file {@code name} with the request's placeholders filled. */
    public JsonElement json(String name, Request request) throws IOException {
        return fill(json(name), placeholders(request));
    }

    /** The element of the JSON array file {@code name} whose "id" is {@code id}, or null. */
    public JsonObject byId(String name, String id) throws IOException {
        JsonArray items = json(name).getAsJsonArray();
        for (JsonElement item : items) {
            JsonObject object = item.getAsJsonObject();
            if (object.has("id") && object.get("id").getAsString().equals(id)) {
                return object;
            }
        }
        return null;
    }

    /** The payment-result WebSocket's address, once the payment routes have started it. */
    static String websocket = "";

    /**
     * The placeholders of a request: ${base} = http://HOST, ${host} = HOST (as the client addressed it),
     * ${websocket} = the payment-result WebSocket's address.
     */
    public static Map<String, String> placeholders(Request request) {
        return Map.of("base", request.base(), "host", request.host(), "websocket", websocket);
    }

    /** Replaces each ${name} in {@code template}. */
    public static String fill(String template, Map<String, String> values) {
        String result = template;
        for (Map.Entry<String, String> entry : values.entrySet()) {
            result = result.replace("${" + entry.getKey() + "}", entry.getValue());
        }
        return result;
    }

    /** A copy of {@code element} with placeholders filled in every string. */
    public static JsonElement fill(JsonElement element, Map<String, String> values) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), fill(entry.getValue(), values));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(fill(item, values));
            }
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(fill(element.getAsString(), values));
        }
        return element;
    }
}
