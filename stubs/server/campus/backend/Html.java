// Stands in for the campus backend: fills the HTML page templates of data/pages.
package campus.backend;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/** HTML pages from data/pages/*.html with ${name} placeholders (text values escaped). */
public final class Html {
    private Html() {
    }

    public static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** data/pages/{@code template}.html, with ${base}/${host} from the request and {@code values} escaped. */
    public static String page(Data data, Request request, String template, Map<String, String> values) throws IOException {
        Map<String, String> all = new HashMap<>(Data.placeholders(request));
        values.forEach((name, value) -> all.put(name, escape(value)));
        return Data.fill(data.text("pages/" + template + ".html"), all);
    }

    /** The plain page (data/pages/page.html): a title and a line of text. */
    public static String page(Data data, Request request, String title, String text) throws IOException {
        return page(data, request, "page", Map.of("title", title, "text", text));
    }
}
