// Stands in for the campus backend: the web pages behind /berserker-base/redirect.
package campus.backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET /berserker-base/redirect?type=...
 * login: the sign-in page (data/pages/login.html);
 * url&url=U: 302 to U when absolute, else a page naming the path;
 * app|new&appId=N: the app's page from data/apps.json; advertising&appId=N: the ad's page from data/ads.json
 * (404 page for an unknown id or type).
 */
final class RedirectRoutes {
    private final Data data;
    private final Map<String, CampusBackend.Handler> types = new LinkedHashMap<>();

    private RedirectRoutes(Data data) {
        this.data = data;
        types.put("login", this::login);
        types.put("url", this::url);
        types.put("app", request -> itemPage(request, "apps.json"));
        types.put("new", request -> itemPage(request, "apps.json"));
        types.put("advertising", request -> itemPage(request, "ads.json"));
    }

    static void register(CampusBackend backend) {
        RedirectRoutes routes = new RedirectRoutes(backend.data());
        backend.route("GET", "/berserker-base/redirect", routes::redirect);
    }

    Response redirect(Request request) throws IOException {
        String type = request.param("type");
        CampusBackend.Handler handler = type == null ? null : types.get(type);
        if (handler == null) {
            return notFound(request, "未知的跳转类型: " + type);
        }
        return handler.handle(request);
    }

    Response login(Request request) throws IOException {
        return Response.html(200, Html.page(data, request, "login", Map.of()));
    }

    Response url(Request request) throws IOException {
        String url = request.param("url");
        if (url == null || url.isEmpty()) {
            return notFound(request, "缺少 url 参数");
        }
        if (url.contains("://")) {
            return Response.redirect(url);
        }
        return Response.html(200, Html.page(data, request, url, "页面: " + url));
    }

    private Response itemPage(Request request, String file) throws IOException {
        String id = request.param("appId");
        JsonObject item = id == null ? null : data.byId(file, id);
        if (item == null) {
            return notFound(request, "找不到 appId " + id);
        }
        return Response.html(200, Html.page(data, request, item.get("name").getAsString(), item.get("text").getAsString()));
    }

    private Response notFound(Request request, String text) throws IOException {
        return Response.html(404, Html.page(data, request, "404", text));
    }
}
