package app.base.config;

import com.brameza.mobilegroup.base.base.BaseApplication;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings: every address it calls and its feature flags, read from the assets file
 * settings.properties. A system property "campus.&lt;key&gt;" takes precedence over the file.
 */
public class ServerConfig {
    public static final String SETTINGS_FILE = "settings.properties";
    public static ServerConfig instance;

    public final Properties settings = new Properties();

    public static synchronized ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
            try (InputStream in = BaseApplication.instance.getAssets().open(SETTINGS_FILE)) {
                instance.settings.load(in);
            } catch (Exception ignored) {
            }
        }
        return instance;
    }

    public String get(String key) {
        return System.getProperty("campus." + key, settings.getProperty(key, ""));
    }

    public boolean getFlag(String key) {
        return Boolean.parseBoolean(get(key));
    }

    /**
     * Whether the app has a backend to ask (its words packages, ...).
     */
    public boolean isEnabled() {
        return !getBaseUrl().isEmpty();
    }

    public String getBaseUrl() {
        return get("base_url");
    }
}
