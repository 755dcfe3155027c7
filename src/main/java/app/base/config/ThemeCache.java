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

    /**
     * The colour of hints such as "查看数字" ("#AARRGGBB" or "#RRGGBB"); null when none is known.
     */
    public String getTipsColor() {
        return AppSession.getInstance().preferences.getString("tips_color", null);
    }
}
