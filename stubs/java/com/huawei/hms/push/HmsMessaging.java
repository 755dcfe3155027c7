// Stand-in for the Huawei HMS push SDK (com.huawei.hms.push), which no registry here serves: only the members this app calls.
package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * HMS Core's push on this machine, for one app: with automatic initialisation on, it gives the app a
 * push token (the same one until the app's data is cleared) and hands it to the app's push service.
 */
public class HmsMessaging {
    public final Context context;
    public final SharedPreferences store;

    public HmsMessaging(Context context) {
        this.context = context.getApplicationContext();
        store = this.context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
    }

    public static HmsMessaging getInstance(Context context) {
        return new HmsMessaging(context);
    }

    public boolean isAutoInitEnabled() {
        return store.getBoolean("auto_init", false);
    }

    public void setAutoInitEnabled(boolean enable) {
        store.edit().putBoolean("auto_init", enable).apply();
        if (enable) {
            String token = store.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                store.edit().putString("token", token).apply();
            }
            HmsMessageService.deliver(context, new Intent().putExtra(HmsMessageService.EXTRA_TOKEN, token));
        }
    }
}
