// Stands in for the campus backend: the calls of the payment code (e-card configuration, the user's
// cards, the offline code signer's setup, the codes, the payment code's node and configuration).
package campus.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * GET /berserker-base/api/ecard/config: data/ecard-config.json as text in data (GetEcardConfigBean).
 * GET /berserker-base/api/ecard/cards: the cards of data/cards.json under the caller's token (header
 * brameza-auth "bearer TOKEN"); none for a visitor or an unknown token (GetCumpusCardsBean).
 * GET /berserker-base/api/offline/sdk-list: school code and trusted packages of data/offline.json, code 200.
 * GET /berserker-base/api/offline/barcode-par?payacc=&resulttype=&voucher=: for the caller's offline card
 * with that voucher, a new PID (counted per card) and data/offline.json's maxcount; data null otherwise.
 * GET /berserker-base/api/paycode/batch and /paycode/online?account=&payacc=&paytype=: for the caller's
 * card of that account (not lost), data/paycode.json's batch of fresh 20-digit codes and their expiry
 * (BatchGetBarCodeGetBean); data null for another account, 401 without a token.
 * GET /berserker-base/api/offline/barcode?payacc=&resulttype=&account=: one fresh code, the personal code
 * that starts the account's offline codes (GetBarCodeBean), under the same rules.
 * GET /berserker-base/api/node/info?nodeId=N: data/payment-node.json when N is its node id; data null otherwise.
 * GET /berserker-base/api/config/info?key=K: the entries of K in data/config-info.json (PayExplainBean).
 */
final class PaymentRoutes {
    private final Data data;
    private final Map<String, Integer> issued = new ConcurrentHashMap<>();
    /** Each code handed out, with the account it pays from. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicLong codeCount = new AtomicLong();

    private PaymentRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        PaymentRoutes routes = new PaymentRoutes(backend.data());
        backend.route("GET", "/berserker-base/api/ecard/config", routes::ecardConfig)
                .route("GET", "/berserker-base/api/ecard/cards", routes::cards)
                .route("GET", "/berserker-base/api/offline/sdk-list", routes::sdkList)
                .route("GET", "/berserker-base/api/offline/barcode-par", routes::barcodePar)
                .route("GET", "/berserker-base/api/paycode/batch", request -> routes.codes(request, "batch"))
                .route("GET", "/berserker-base/api/paycode/online", request -> routes.codes(request, "batch"))
                .route("GET", "/berserker-base/api/offline/barcode", request -> routes.codes(request, null))
                .route("GET", "/berserker-base/api/node/info", routes::nodeInfo)
                .route("GET", "/berserker-base/api/config/info", routes::configInfo);
    }

    Response ecardConfig(Request request) throws IOException {
        return Response.ok(new JsonPrimitive(Response.GSON.toJson(data.json("ecard-config.json"))));
    }

    Response cards(Request request) throws IOException {
        JsonObject result = new JsonObject();
        result.add("card", cardsOf(request));
        return Response.ok(result);
    }

    Response sdkList(Request request) throws IOException {
        JsonObject offline = data.json("offline.json").getAsJsonObject();
        JsonObject result = new JsonObject();
        result.add("schoolcode", offline.get("schoolcode"));
        result.add("sdknamelist", offline.get("sdknamelist"));
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 200);
        envelope.addProperty("message", "ok");
        envelope.add("data", result);
        return Response.json(200, envelope);
    }

    Response barcodePar(Request request) throws IOException {
        for (JsonElement element : cardsOf(request)) {
            JsonObject card = element.getAsJsonObject();
            if (card.get("offlineflag").getAsInt() == 1 && card.get("lostflag").getAsInt() != 1
                    && card.get("voucher").getAsString().equals(request.param("voucher"))) {
                String account = card.get("account").getAsString();
                int n = issued.merge(account, 1, Integer::sum);
                JsonObject obj = new JsonObject();
                obj.addProperty("PID", String.format("P%s%04d", account, n));
                obj.add("MAXCOUNT", data.json("offline.json").getAsJsonObject().get("maxcount"));
                JsonObject result = new JsonObject();
                result.add("obj", obj);
                return Response.ok(result);
            }
        }
        return Response.ok(null);
    }

    /** A batch of fresh codes (count from data/paycode.json's field countKey, or one) of the caller's card. */
    Response codes(Request request, String countKey) throws IOException {
        if (request.header("brameza-auth") == null) {
            JsonObject body = new JsonObject();
            body.addProperty("code", 401);
            body.addProperty("message", "unauthorized");
            return Response.json(401, body);
        }
        JsonObject settings = data.json("paycode.json").getAsJsonObject();
        for (JsonElement element : cardsOf(request)) {
            JsonObject card = element.getAsJsonObject();
            String account = card.get("account").getAsString();
            if (account.equals(request.param("account")) && card.get("lostflag").getAsInt() != 1) {
                JsonArray barcode = new JsonArray();
                int count = countKey == null ? 1 : settings.get(countKey).getAsInt();
                for (int i = 0; i < count; i++) {
                    String code = String.format("28%08d%010d", Long.parseLong(account) % 100_000_000L, codeCount.incrementAndGet());
                    codes.put(code, account);
                    barcode.add(code);
                }
                JsonObject result = new JsonObject();
                result.add("barcode", barcode);
                result.add("expires", settings.get("expires"));
                return Response.ok(result);
            }
        }
        return Response.ok(null);
    }

    Response nodeInfo(Request request) throws IOException {
        JsonObject node = Data.fill(data.json("payment-node.json"), Data.placeholders(request)).getAsJsonObject();
        boolean found = node.getAsJsonObject("structureInfo").get("nodeId").getAsString().equals(request.param("nodeId"));
        return Response.ok(found ? node : null);
    }

    Response configInfo(Request request) throws IOException {
        return Response.ok(data.json("config-info.json").getAsJsonObject().get(request.param("key")));
    }

    /** The caller's cards: those of its token in data/cards.json, or none. */
    private JsonArray cardsOf(Request request) throws IOException {
        String auth = request.header("brameza-auth");
        String token = auth != null && auth.startsWith("bearer ") ? auth.substring("bearer ".length()) : "";
        JsonElement cards = data.json("cards.json").getAsJsonObject().get(token);
        return cards == null ? new JsonArray() : cards.getAsJsonArray();
    }
}
