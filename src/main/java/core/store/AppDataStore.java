package core.store;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.session.AppSession;

import com.brameza.mobilegroup.base.base.BaseApplication;

/**
 * A preference store as the data classes write it. A store made without a SharedPreferences (the
 * code caches) is its own file, named by getStoreName().
 */
public class AppDataStore {
    public final SharedPreferences prefs;

    public AppDataStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public AppDataStore() {
        this.prefs = BaseApplication.instance.getSharedPreferences(getStoreName(), Context.MODE_PRIVATE);
    }

    public String getStoreName() {
        return AppSession.PREFS_NAME;
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
