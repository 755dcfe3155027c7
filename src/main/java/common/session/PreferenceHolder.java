/*
 * Lazily creates one shared holder whose KeyValueStore reads the session's preferences and throws
 * for missing keys.
 */
package common.session;

import app.common.session.AppSession;

import storage.KeyValueStore;

public class PreferenceHolder {
    public static PreferenceHolder instance;

    public final KeyValueStore preferences = new KeyValueStore(AppSession.getInstance().preferences);

    /**
     * Synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized PreferenceHolder getInstance() {
        if (instance == null) {
            instance = new PreferenceHolder();
        }
        return instance;
    }
}
