package core.store;

import android.content.SharedPreferences;

/**
 * A preference store as the data classes write it.
 */
public class AppDataStore {
    public final SharedPreferences prefs;

    public AppDataStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}
