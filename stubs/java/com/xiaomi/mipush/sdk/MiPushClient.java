// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves: only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

/**
 * The push service on this machine: registering gives the app a registration id for its app id (the
 * same one until the app's data is cleared), which reaches the app's PushMessageReceiver.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences store = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = store.getString(appId, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString(appId, regId).apply();
        }
        PushMessageReceiver.deliver(context, new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.KEY_COMMAND,
                new MiPushCommandMessage(COMMAND_REGISTER, 0, Collections.singletonList(regId))));
    }
}
