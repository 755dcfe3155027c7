// Stands in for the campus backend: the calls of the payment code (e-card configuration, the user's
// cards, the offline code signer's setup, the codes, the payment code's node and configuration).
package campus.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * GET /berserker-base/api/ecard/config: data/ecard-config.json as text in data (GetEcardConfigBean).
 * GET /berserker-base/api/ecard/cards: the cards of data/cards.json under the caller's token (header
 * brameza-auth "bearer TOKEN"); none for a visitor or an unknown token (GetCampusCardsBean).
 * GET /berserker-base/api/offline/sdk-list: school code and trusted packages of data/offline.json, code 200.
 * GET /berserker-base/api/offline/barcode-par?payacc=&resulttype=&voucher=: for the caller's offline card
 * with that voucher, a new PID (counted per card), a new sign key and data/offline.json's maxcount; data
 * null otherwise.
 * GET /berserker-base/api/paycode/batch and /paycode/online?account=&payacc=&paytype=: for the caller's
 * card of that account (not lost), data/paycode.json's batch of fresh 20-digit codes and their expiry
 * (BatchGetBarCodeGetBean); data null for another account, 401 without a token.
 * GET /berserker-base/api/offline/barcode?payacc=&resulttype=&account=: one fresh code, the personal code
 * that starts the account's offline codes (GetBarCodeBean), under the same rules.
 * GET /berserker-base/api/node/info?nodeId=N: data/payment-node.json when N is its node id; data null otherwise.
 * GET /berserker-base/api/config/info?key=K: the entries of K in data/config-info.json (PayExplainBean).
 * GET /till/pay?code=C&amount=A: a payment as a till makes it with a scanned code: an online code handed
 * out here, or an offline code (personal code + "SO" + the signer's hex) whose signature checks with its
 * PID's sign key and the card's voucher, as the signer makes it. The result {success, msg, data{content}}
 * goes to the WebSocket of the code's first 20 digits (PaymentSockets), its content the payment
 * {no, account, payacc, amount} as the result page reads it (payacc that of an online code); 400 for a
 * code that does not check.
 * GET /pay/result: the page of the last payment.
 */
final class PaymentRoutes {
    private final Data data;
    private final Map<String, Integer> issued = new ConcurrentHashMap<>();
    /** Each code handed out, with the account it pays from, and the pay account (payacc) asked for it. */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> payAccounts = new ConcurrentHashMap<>();
    private final AtomicLong codeCount = new AtomicLong();
    /** Each PID handed out, with its sign key and the card's voucher, the key the signer signs with. */
    private final Map<String, String> signKeys = new ConcurrentHashMap<>();
    private final AtomicLong paymentCount = new AtomicLong();
    private volatile String lastPayment;
    private final SecureRandom random = new SecureRandom();
    final PaymentSockets sockets;

    private PaymentRoutes(Data data) throws IOException {
        this.data = data;
        this.sockets = new PaymentSockets();
        Data.websocket = sockets.url();
    }

    static void register(CampusBackend backend) throws IOException {
        PaymentRoutes routes = new PaymentRoutes(backend.data());
        backend.route("GET", "/berserker-base/api/ecard/config", routes::ecardConfig)
                .route("GET", "/berserker-base/api/ecard/cards", routes::cards)
                .route("GET", "/berserker-base/api/offline/sdk-list", routes::sdkList)
                .route("GET", "/berserker-base/api/offline/barcode-par", routes::barcodePar)
                .route("GET", "/berserker-base/api/paycode/batch", request -> routes.codes(request, "batch"))
                .route("GET", "/berserker-base/api/paycode/online", request -> routes.codes(request, "batch"))
                .route("GET", "/berserker-base/api/offline/barcode", request -> routes.codes(request, null))
                .route("GET", "/berserker-base/api/node/info", routes::nodeInfo)
                .route("GET", "/berserker-base/api/config/info", routes::configInfo)
                .route("GET", "/till/pay", routes::pay)
                .route("GET", "/pay/result", routes::payResult);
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
                String pid = String.format("P%s%04d", account, n);
                String key = String.format("%016X", random.nextLong());
                signKeys.put(pid, key + card.get("voucher").getAsString());
                obj.addProperty("PID", pid);
                obj.addProperty("SIGNKEY", key);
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
            return Response.failure(401, "unauthorized");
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
                    payAccounts.put(code, String.valueOf(request.param("payacc")));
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
        JsonObject node = data.json("payment-node.json", request).getAsJsonObject();
        boolean found = node.getAsJsonObject("structureInfo").get("nodeId").getAsString().equals(request.param("nodeId"));
        return Response.ok(found ? node : null);
    }

    Response configInfo(Request request) throws IOException {
        return Response.ok(data.json("config-info.json").getAsJsonObject().get(request.param("key")));
    }

    Response pay(Request request) throws IOException {
        String code = String.valueOf(request.param("code"));
        String account = code.length() == 20 ? codes.get(code) : code.contains("SO") ? offlineAccount(code) : null;
        JsonObject result = new JsonObject();
        result.addProperty("paid", account != null);
        if (account == null) {
            return Response.json(400, result);
        }
        String no = String.valueOf(paymentCount.incrementAndGet());
        lastPayment = account + " " + request.param("amount");
        JsonObject payment = new JsonObject();
        payment.addProperty("no", no);
        payment.addProperty("account", account);
        payment.addProperty("payacc", payAccounts.get(code));
        payment.addProperty("amount", request.param("amount"));
        JsonObject content = new JsonObject();
        content.addProperty("content", payment.toString());
        JsonObject message = new JsonObject();
        message.addProperty("success", true);
        message.addProperty("msg", "付款成功");
        message.add("data", content);
        result.addProperty("account", account);
        result.addProperty("payacc", payAccounts.get(code));
        result.addProperty("notified", sockets.send(code.substring(0, 20), message.toString()));
        return Response.ok(result);
    }

    Response payResult(Request request) throws IOException {
        String payment = lastPayment;
        String[] parts = payment == null ? new String[]{"", ""} : payment.split(" ");
        return Response.html(payment == null ? 404 : 200, Html.page(data, request, "付款结果",
                payment == null ? "找不到这笔付款" : "付款成功：账户 " + parts[0] + " 支付 " + parts[1] + " 元"));
    }

    /**
     * The account of an offline code, when its signature checks: the hex is account (4 bytes), count
     * (2), time (4), PID, then the first 8 bytes of the HMAC-SHA256 of all before under the PID's sign
     * key and the voucher.
     */
    String offlineAccount(String code) {
        String hex = code.substring(code.indexOf("SO") + 2);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        if (bytes.length <= 18) {
            return null;
        }
        byte[] payload = Arrays.copyOf(bytes, bytes.length - 8);
        String key = signKeys.get(new String(payload, 10, payload.length - 10, StandardCharsets.UTF_8));
        if (key == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] signature = Arrays.copyOf(mac.doFinal(payload), 8);
            return Arrays.equals(signature, Arrays.copyOfRange(bytes, payload.length, bytes.length))
                    ? String.valueOf(ByteBuffer.wrap(payload).getInt()) : null;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    /** The caller's cards: those of its token in data/cards.json, or none. */
    private JsonArray cardsOf(Request request) throws IOException {
        JsonElement cards = data.json("cards.json").getAsJsonObject().get(request.token());
        return cards == null ? new JsonArray() : cards.getAsJsonArray();
    }
}
