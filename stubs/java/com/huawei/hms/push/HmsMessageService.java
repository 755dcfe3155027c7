// Stand-in for the Huawei HMS push SDK (com.huawei.hms.push), which no registry here serves: only the members this app calls.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import java.util.List;

/**
 * The app's push service base: HMS Core starts it with a new token or a message, which reach
 * onNewToken and onMessageReceived.
 */
public class HmsMessageService extends Service {
    public static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_MESSAGE = "message";

    /**
     * HMS Core's side: starts the app's service that takes ACTION with the event (a token or a
     * message); an app that declares none gets nothing.
     */
    public static void deliver(Context context, Intent event) {
        event.setAction(ACTION).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        if (!services.isEmpty()) {
            context.startService(event.setClassName(context, services.get(0).serviceInfo.name));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_TOKEN)) {
            onNewToken(intent.getStringExtra(EXTRA_TOKEN));
        }
        if (intent != null && intent.hasExtra(EXTRA_MESSAGE)) {
            onMessageReceived(intent.getParcelableExtra(EXTRA_MESSAGE));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
