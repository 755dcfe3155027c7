// Stands in for the campus backend: the Me page's data (account row, head banner, functions list).
package campus.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;

/**
 * GET /berserker-base/api/me/info (MeInfoBean), from data/me.json for the user whose token the
 * "brameza-auth: bearer TOKEN" header names:
 * account {balance (sum of the card amounts, 2 decimals), points (sum), coupons (unused and not
 * expired today)}; banners = the data/ads.json entries listed; functions = the list.
 * No or an unknown token is a visitor: account null, only the functions marked "visitor".
 */
final class MeRoutes {
    private final Data data;

    private MeRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        MeRoutes routes = new MeRoutes(backend.data());
        backend.route("GET", "/berserker-base/api/me/info", routes::info);
    }

    Response info(Request request) throws IOException {
        JsonObject me = data.json("me.json", request).getAsJsonObject();
        JsonObject user = user(me, request.token());

        JsonArray banners = new JsonArray();
        for (JsonElement id : me.getAsJsonArray("banners")) {
            JsonObject ad = data.byId("ads.json", id.getAsString());
            if (ad != null) {
                banners.add(Data.fill(ad, Data.placeholders(request)));
            }
        }
        JsonArray functions = new JsonArray();
        for (JsonElement function : me.getAsJsonArray("functions")) {
            if (user != null || function.getAsJsonObject().get("visitor").getAsBoolean()) {
                functions.add(function);
            }
        }
        JsonObject result = new JsonObject();
        result.add("account", user == null ? null : account(user));
        result.add("banners", banners);
        result.add("functions", functions);
        return Response.ok(result);
    }

    /** The user of the token, or null for a visitor. */
    private static JsonObject user(JsonObject me, String token) {
        for (JsonElement user : me.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("token").getAsString().equals(token)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject account(JsonObject user) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonElement amount : user.getAsJsonArray("card")) {
            balance = balance.add(amount.getAsBigDecimal());
        }
        int points = 0;
        for (JsonElement entry : user.getAsJsonArray("points")) {
            points += entry.getAsInt();
        }
        int coupons = 0;
        LocalDate today = LocalDate.now();
        for (JsonElement element : user.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (!coupon.get("used").getAsBoolean() && !LocalDate.parse(coupon.get("expires").getAsString()).isBefore(today)) {
                coupons++;
            }
        }
        JsonObject account = new JsonObject();
        account.addProperty("balance", balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
        account.addProperty("points", points);
        account.addProperty("coupons", coupons);
        return account;
    }
}
