/*
 * Saves a SharedPreferences editor's changes with apply(): in memory at once, on disk in the
 * background.
 */
package app.base.util;

import android.content.SharedPreferences;

public final class PrefsUtil {
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
