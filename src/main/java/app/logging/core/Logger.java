/*
 * Sends every log call to android.util.Log under one tag, formatting arguments with String.format;
 * d, debug and logMessage all go through log at debug level, while info and error use their own
 * levels.
 */
package app.logging.core;

import android.util.Log;

/**
 * The app's one log facade.
 */
public final class Logger {
    public static final String TAG = "campus";

    public static void log(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void d(String message, Object... args) {
        log(message, args);
    }

    public static void debug(String message, Object... args) {
        log(message, args);
    }

    public static void logMessage(String message, Object... args) {
        log(message, args);
    }

    public static void info(String message, Object... args) {
        Log.i(TAG, format(message, args));
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, format(message, args));
    }

    /**
     * With no arguments the message comes back unparsed (null becomes "null"), so a stray % is
     * never read as a pattern; a pattern String.format rejects, such as format("%d", "x"), falls
     * back to the raw "%d" instead of throwing.
     */
    public static String format(String message, Object... args) {
        if (args == null || args.length == 0 || message == null) {
            return String.valueOf(message);
        }
        try {
            return String.format(message, args);
        } catch (RuntimeException e) {
            return message;
        }
    }
}
