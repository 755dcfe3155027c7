// Stands in for the campus backend: the home tab's notices and news.
package campus.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * GET /berserker-base/api/notice/list?uniId=N (NoticeBean): the school's notices of data/notices.json,
 * newest first, each published hoursAgo hours before now (publishDatetime "yyyy-MM-dd HH:mm:ss"),
 * titleImageNum = the number of its images, titleImageUrls = them comma-separated.
 * GET /berserker-base/api/news/list?uniId=N (AppMessageBean): the school's news of data/news.json
 * whose "until" day has not passed. A school without entries gets no records.
 */
final class HomeRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Data data;

    private HomeRoutes(Data data) {
        this.data = data;
    }

    static void register(CampusBackend backend) {
        HomeRoutes routes = new HomeRoutes(backend.data());
        backend.route("GET", "/berserker-base/api/notice/list", routes::notices)
                .route("GET", "/berserker-base/api/news/list", routes::news);
    }

    /** The entries of {@code file} for the request's school (an empty list when it has none). */
    List<JsonObject> schoolEntries(Request request, String file) throws IOException {
        JsonObject bySchool = data.json(file, request).getAsJsonObject();
        String uniId = request.param("uniId");
        List<JsonObject> entries = new ArrayList<>();
        if (uniId != null && bySchool.has(uniId)) {
            for (JsonElement entry : bySchool.getAsJsonArray(uniId)) {
                entries.add(entry.getAsJsonObject());
            }
        }
        return entries;
    }

    Response notices(Request request) throws IOException {
        List<JsonObject> notices = schoolEntries(request, "notices.json");
        notices.sort(Comparator.comparingInt(notice -> notice.get("hoursAgo").getAsInt()));
        LocalDateTime now = LocalDateTime.now();
        JsonArray records = new JsonArray();
        for (JsonObject notice : notices) {
            JsonObject record = new JsonObject();
            record.add("id", notice.get("id"));
            record.add("title", notice.get("title"));
            record.add("showType", notice.get("showType"));
            record.addProperty("publishDatetime", now.minusHours(notice.get("hoursAgo").getAsInt()).format(TIME));
            JsonArray images = notice.has("images") ? notice.getAsJsonArray("images") : new JsonArray();
            List<String> urls = new ArrayList<>();
            images.forEach(image -> urls.add(image.getAsString()));
            record.addProperty("titleImageNum", urls.size());
            record.addProperty("titleImageUrls", String.join(",", urls));
            records.add(record);
        }
        return Response.ok(page(records));
    }

    Response news(Request request) throws IOException {
        LocalDate today = LocalDate.now();
        JsonArray records = new JsonArray();
        for (JsonObject news : schoolEntries(request, "news.json")) {
            if (!LocalDate.parse(news.get("until").getAsString()).isBefore(today)) {
                JsonObject record = new JsonObject();
                record.add("content", news.get("content"));
                records.add(record);
            }
        }
        return Response.ok(page(records));
    }

    /** One page holding every record: {records, total, size, current}. */
    private static JsonObject page(JsonArray records) {
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", records.size());
        page.addProperty("size", records.size());
        page.addProperty("current", 1);
        return page;
    }
}
