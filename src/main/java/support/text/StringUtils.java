package support.text;

import android.content.SharedPreferences;

/**
 * String building (log lines, addresses) and string preference writes.
 */
public final class StringUtils {
    /** A builder that starts with start. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    /** The strings joined. */
    public static String concat(String start, String... more) {
        StringBuilder builder = new StringBuilder(start);
        for (String part : more) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** The message with the throwable appended. */
    public static String append(Throwable throwable, StringBuilder message) {
        return message.append(throwable).toString();
    }

    public static void putString(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
