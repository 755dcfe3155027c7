package storage;

import android.content.SharedPreferences;

/**
 * String values of a preference store, where a missing key is an exception.
 */
public class KeyValueStore {
    public final SharedPreferences prefs;

    public KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public String getString(String key) throws MissingKeyException {
        String value = prefs.getString(key, null);
        if (value == null) {
            throw new MissingKeyException(key);
        }
        return value;
    }
}
