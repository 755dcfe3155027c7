// Stands in for the campus backend: the calls of the app's start (front configuration, school list).
package campus.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * GET /berserker-base/api/config/front: data/front-config.json with ${base}/${host} filled from the request,
 * handed out as {"value": "<that JSON as text>"} (GetFrontConfigBean).
 * GET /berserker-base/api/school/list: data/schools.json (SchoolListBean).
 * GET /berserker-base/api/ad/list?type=T: the ads of data/ads.json of that type (AdBean).
 */
final class LaunchRoutes {
    private final Data data;

    private LaunchRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        LaunchRoutes routes = new LaunchRoutes(backend.data());
        backend.route("GET", "/berserker-base/api/config/front", routes::frontConfig)
                .route("GET", "/berserker-base/api/school/list", routes::schoolList)
                .route("GET", "/berserker-base/api/ad/list", routes::adList);
    }

    Response frontConfig(Request request) throws IOException {
        JsonElement value = data.json("front-config.json", request);
        JsonObject result = new JsonObject();
        result.addProperty("value", Response.GSON.toJson(value));
        return Response.ok(result);
    }

    Response schoolList(Request request) throws IOException {
        return Response.ok(data.json("schools.json"));
    }

    Response adList(Request request) throws IOException {
        JsonArray ads = new JsonArray();
        for (JsonElement ad : data.json("ads.json", request).getAsJsonArray()) {
            if (ad.getAsJsonObject().get("type").getAsString().equals(request.param("type"))) {
                ads.add(ad);
            }
        }
        return Response.ok(ads);
    }
}
