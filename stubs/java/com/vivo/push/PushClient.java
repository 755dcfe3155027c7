// Stand-in for the vivo push SDK (com.vivo.push), which no registry here serves: only the members this app calls.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.util.UUID;

/**
 * The push service on this machine, for one app: initialising gives the app its registration id (the
 * same one until the app's data is cleared); turning push on hands it to the app's receiver and
 * tells the listener the state, which is not 0 before initialising.
 */
public class PushClient {
    public final Context context;
    public final SharedPreferences store;

    public PushClient(Context context) {
        this.context = context.getApplicationContext();
        store = this.context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
    }

    public static PushClient getInstance(Context context) {
        return new PushClient(context);
    }

    public void initialize() {
        if (getRegId() == null) {
            store.edit().putString("reg_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public String getRegId() {
        return store.getString("reg_id", null);
    }

    public void turnOnPush(IPushActionListener listener) {
        String regId = getRegId();
        if (regId != null) {
            context.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION).setPackage(context.getPackageName())
                    .putExtra(OpenClientPushMessageReceiver.EXTRA_REG_ID, regId));
        }
        listener.onStateChanged(regId != null ? 0 : 1);
    }
}
