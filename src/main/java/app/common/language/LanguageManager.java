package app.common.language;

import app.common.api.ApiServiceFactory;
import app.common.session.AppSession;
import app.logging.core.Logger;
import app.network.RequestManager;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.Map;

/**
 * The app's words package: the texts shown for each key in the current language. A key with no
 * word (no package loaded yet, or one that lacks it) reads as the key itself.
 */
public class LanguageManager {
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
        String word = current == null ? null : current.get(key);
        return word == null ? key : word;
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
