package app.common.language;

import java.util.Map;

/**
 * The app's words package: the texts shown for each key in the current language. Until a package
 * is loaded into words every text reads "not_prepared".
 */
public class LanguageManager {
    public static final String NOT_PREPARED = "not_prepared";
    public static final LanguageManager instance = new LanguageManager();

    public volatile Map<String, String> words;

    public String getText(String key) {
        Map<String, String> current = words;
        if (current == null) {
            return NOT_PREPARED;
        }
        return current.get(key);
    }
}
