// Stands in for the campus backend: what the web pages' bridge asks of it (sign-in binding, words).
package campus.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET /berserker-base/api/user/verify-code: sends the caller's account its code (data/accounts.json)
 * and answers the request's uuid.
 * GET /berserker-base/api/user/bind?uuid&code&deviceId: binds the caller (header brameza-auth
 * "bearer TOKEN") on its device: bindStatus 0 unknown token, 1 bound (with the user), 2 a new device
 * (title and info ask for the code), 3 a wrong code for the uuid, 4 an account with no phone (no
 * smsCode).
 * GET /berserker-base/api/words?type=T: the words package of language T (data/words.json).
 */
final class WebRoutes {
    private final Data data;
    private final Map<String, String> codeRequests = new ConcurrentHashMap<>();
    private final Set<String> verifiedDevices = ConcurrentHashMap.newKeySet();

    private WebRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        WebRoutes routes = new WebRoutes(backend.data());
        backend.route("GET", "/berserker-base/api/user/verify-code", routes::verifyCode);
        backend.route("GET", "/berserker-base/api/user/bind", routes::bind);
        backend.route("GET", "/berserker-base/api/words", routes::words);
    }

    Response verifyCode(Request request) throws IOException {
        String uuid = UUID.randomUUID().toString();
        codeRequests.put(uuid, request.token());
        JsonObject result = new JsonObject();
        result.addProperty("uuid", uuid);
        return Response.ok(result);
    }

    Response bind(Request request) throws IOException {
        String token = request.token();
        JsonElement account = data.json("accounts.json").getAsJsonObject().get(token);
        JsonObject result = new JsonObject();
        String device = token + "/" + request.param("deviceId");
        String uuid = request.param("uuid");
        if (account == null) {
            result.addProperty("bindStatus", 0);
        } else if (!account.getAsJsonObject().has("smsCode")) {
            result.addProperty("bindStatus", 4);
        } else if (uuid != null && !uuid.isEmpty()) {
            boolean right = token.equals(codeRequests.get(uuid))
                    && account.getAsJsonObject().get("smsCode").getAsString().equals(request.param("code"));
            if (right) {
                verifiedDevices.add(device);
            }
            result.addProperty("bindStatus", right ? 1 : 3);
        } else {
            result.addProperty("bindStatus", verifiedDevices.contains(device) ? 1 : 2);
        }
        if (result.get("bindStatus").getAsInt() == 2) {
            result.addProperty("title", "验证手机");
            result.addProperty("info", "检测到您在新设备登录账号，验证码已发送至您的手机");
        }
        if (account != null) {
            result.add("user", account.getAsJsonObject().get("user"));
        }
        return Response.ok(result);
    }

    Response words(Request request) throws IOException {
        return Response.ok(data.json("words.json").getAsJsonObject().get(request.param("type")));
    }
}
