// Stands in for the weather service (Amap's live weather REST API) that the home search bar calls.
package campus.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * GET /v3/weather/weatherInfo?key=K&extensions=base&city=ADCODE: Amap's answer shape,
 * {status "1", count, info "OK", lives:[{province, city, adcode, weather, temperature, reporttime}]}
 * from the city's entry of data/weather.json (reporttime = now). No key, or a city code without an
 * entry, is Amap's error answer: {status "0", info, infocode} without lives.
 */
final class WeatherRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Data data;

    private WeatherRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        WeatherRoutes routes = new WeatherRoutes(backend.data());
        backend.route("GET", "/v3/weather/weatherInfo", routes::weatherInfo);
    }

    Response weatherInfo(Request request) throws IOException {
        String key = request.param("key");
        if (key == null || key.isEmpty()) {
            return error("INVALID_USER_KEY", "10001");
        }
        String city = request.param("city");
        JsonElement entry = city == null ? null : data.json("weather.json").getAsJsonObject().get(city);
        if (entry == null) {
            return error("INVALID_PARAMS", "20000");
        }
        JsonObject live = entry.getAsJsonObject().deepCopy();
        live.addProperty("adcode", city);
        live.addProperty("reporttime", LocalDateTime.now().format(TIME));
        JsonArray lives = new JsonArray();
        lives.add(live);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "1");
        answer.addProperty("count", "1");
        answer.addProperty("info", "OK");
        answer.addProperty("infocode", "10000");
        answer.add("lives", lives);
        return Response.json(200, answer);
    }

    private static Response error(String info, String code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "0");
        answer.addProperty("info", info);
        answer.addProperty("infocode", code);
        return Response.json(200, answer);
    }
}
