// Stands in for the campus backend: the calls of the payment code's start (e-card configuration, the
// user's cards, the offline code signer's setup).
package campus.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * GET /berserker-base/api/ecard/config: data/ecard-config.json as text in data (GetEcardConfigBean).
 * GET /berserker-base/api/ecard/cards: the cards of data/cards.json under the caller's token (header
 * brameza-auth "bearer TOKEN"); none for a visitor or an unknown token (GetCumpusCardsBean).
 * GET /berserker-base/api/offline/sdk-list: school code and trusted packages of data/offline.json, code 200.
 * GET /berserker-base/api/offline/barcode-par?payacc=&resulttype=&voucher=: for the caller's offline card
 * with that voucher, a new PID (counted per card) and data/offline.json's maxcount; data null otherwise.
 */
final class PaymentRoutes {
    private final Data data;
    private final Map<String, Integer> issued = new ConcurrentHashMap<>();

    private PaymentRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        PaymentRoutes routes = new PaymentRoutes(backend.data());
        backend.route("GET", "/berserker-base/api/ecard/config", routes::ecardConfig)
                .route("GET", "/berserker-base/api/ecard/cards", routes::cards)
                .route("GET", "/berserker-base/api/offline/sdk-list", routes::sdkList)
                .route("GET", "/berserker-base/api/offline/barcode-par", routes::barcodePar);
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

    /** The caller's cards: those of its token in data/cards.json, or none. */
    private JsonArray cardsOf(Request request) throws IOException {
        String auth = request.header("brameza-auth");
        String token = auth != null && auth.startsWith("bearer ") ? auth.substring("bearer ".length()) : "";
        JsonElement cards = data.json("cards.json").getAsJsonObject().get(token);
        return cards == null ? new JsonArray() : cards.getAsJsonArray();
    }
}
