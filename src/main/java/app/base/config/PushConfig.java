package app.base.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.brameza.mobilegroup.base.base.BaseApplication;

/**
 * The push token store: the token or registration id that the phone vendor's push gave this phone,
 * under "token", written by every vendor and sent to the backend when the user is bound.
 */
public class PushConfig {
    public static PushConfig instance;

    public final SharedPreferences preferences;

    public PushConfig(Context context) {
        preferences = context.getSharedPreferences("push", Context.MODE_PRIVATE);
    }

    public static synchronized PushConfig getInstance() {
        if (instance == null) {
            instance = new PushConfig(BaseApplication.instance);
        }
        return instance;
    }

    public void saveRegId(String regId) {
        preferences.edit().putString("token", regId).apply();
    }

    public String getToken() {
        return preferences.getString("token", "");
    }
}
