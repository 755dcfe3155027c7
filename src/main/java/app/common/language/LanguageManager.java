package app.common.language;

import app.common.api.ApiServiceFactory;
import app.common.session.AppSession;
import app.logging.core.Logger;
import app.network.RequestManager;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.Map;

/**
 * The app's words package: the texts shown for each key in the current language. Until a package
 * is loaded into words every text reads "not_prepared".
 */
public class LanguageManager {
    public static final String NOT_PREPARED = "not_prepared";
    public static final LanguageManager instance = new LanguageManager();

    public volatile Map<String, String> words;
    /**
     * True while a change of language waits for its package; languageChanged once one was asked.
     */
    public volatile boolean switching;
    public volatile boolean languageChanged;
    public final WordsLoader wordsLoader = new WordsLoader();
    public final WordsTarget wordsTarget = loaded -> {
        words = loaded;
        switching = false;
    };

    public String getText(String key) {
        Map<String, String> current = words;
        if (current == null) {
            return NOT_PREPARED;
        }
        return current.get(key);
    }

    public interface WordsTarget {
        void onLoaded(Map<String, String> words);
    }

    public static class WordsBean extends CommonBaseResponse<Map<String, String>> {
    }

    /**
     * Asks the backend for the words package of the current language ("current_type", "zh" until a
     * page changes it), a switch or an update alike.
     */
    public static class WordsLoader {
        public void load(WordsTarget target, boolean update) {
            String type = AppSession.getInstance().preferences.getString("current_type", "zh");
            RequestManager.create(ApiServiceFactory.class).getWords(type).subscribe(
                    answer -> target.onLoaded(answer.data),
                    e -> Logger.error("words %s (update %s): %s", type, update, e));
        }
    }
}
