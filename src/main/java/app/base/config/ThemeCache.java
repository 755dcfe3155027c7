package app.base.config;

import app.common.session.AppSession;

/**
 * The school's theme colour ("#RRGGBB"), kept in the app's preferences; null when none is known.
 */
public class ThemeCache {
    public static class Holder {
        public static final ThemeCache INSTANCE = new ThemeCache();
    }

    public String getThemeColor() {
        return AppSession.getInstance().preferences.getString("theme_color", null);
    }
}
