// Stand-in for the OPPO (heytap) push SDK (com.heytap.msp.push), which no registry here serves: only the members this app calls.
package com.heytap.msp.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.util.UUID;

/**
 * The push service on this machine: registering with the app's key gives the app a registration id
 * (the same one for that key until the app's data is cleared), reported to the callback.
 */
public class HeytapPushManager {

    /** Connects the SDK to the phone's push service, which here is this class itself. */
    public static void init(Context context, boolean debug) {
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        SharedPreferences store = context.getSharedPreferences("heytap_push", Context.MODE_PRIVATE);
        String registerId = store.getString(appKey, null);
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(appKey, registerId).apply();
        }
        callback.onRegister(0, registerId);
    }

    /** The system asks the user to allow notifications; this host has no user to ask. */
    public static void requestNotificationPermission() {
    }
}
