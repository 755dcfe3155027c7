// Stands in for the campus backend: the main screen's menu and the update service's latest version.
package campus.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * GET /berserker-base/api/menu?role=R&client=C: data/menu.json with ${base} filled (MenuBean3).
 * GET /berserker-base/api/menu/info: the same menu's node without its lists (SingleNodeInfoBean).
 * GET /cloud-api/app/latestVersion/{uniId}/ANDROID: that school's entry of data/versions.json (null data
 * for a school without one).
 * GET /cloud-api/app/download/NAME: a stand-in package, its bytes naming NAME.
 */
final class MenuRoutes {
    private static final String LATEST = "/cloud-api/app/latestVersion/";
    private static final String DOWNLOAD = "/cloud-api/app/download/";

    private final Data data;

    private MenuRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        MenuRoutes routes = new MenuRoutes(backend.data());
        backend.route("GET", "/berserker-base/api/menu", routes::menu)
                .route("GET", "/berserker-base/api/menu/info", routes::menuInfo)
                .route("GET", LATEST + "*", routes::latestVersion)
                .route("GET", DOWNLOAD + "*", routes::download);
    }

    JsonObject menuData(Request request) throws IOException {
        return data.json("menu.json", request).getAsJsonObject();
    }

    Response menu(Request request) throws IOException {
        return Response.ok(menuData(request));
    }

    Response menuInfo(Request request) throws IOException {
        JsonObject menu = menuData(request);
        JsonObject node = menu.getAsJsonObject("structureInfo");
        for (String list : new String[]{"combinedMenuList", "combinedComponentList", "combinedAppList"}) {
            node.remove(list);
        }
        return Response.ok(menu);
    }

    Response latestVersion(Request request) throws IOException {
        String[] parts = request.path().substring(LATEST.length()).split("/");
        if (parts.length != 2 || !parts[1].equals("ANDROID")) {
            return Response.notFound();
        }
        JsonElement version = data.json("versions.json", request).getAsJsonObject().get(parts[0]);
        return Response.ok(version);
    }

    Response download(Request request) {
        String name = request.path().substring(DOWNLOAD.length());
        byte[] body = ("stand-in package " + name).getBytes(StandardCharsets.UTF_8);
        return new Response(200, "application/vnd.android.package-archive", body);
    }
}
