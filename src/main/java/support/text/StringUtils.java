package support.text;

import android.content.SharedPreferences;

/**
 * String building for log lines and string preference writes.
 */
public final class StringUtils {
    public static StringBuilder LogMessages(String start) {
        return new StringBuilder(start);
    }

    /** The strings joined. */
    public static String LogMessages(String start, String... more) {
        StringBuilder builder = new StringBuilder(start);
        for (String part : more) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String LogMessages(Throwable throwable, StringBuilder message) {
        return message.append(throwable).toString();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
