// Stand-in for the Xiaomi push SDK's message (com.xiaomi.mipush.sdk.MiPushMessage), which no registry
// here serves: only the members this app calls.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message as the SDK hands it to the app; the app reads its extra key/value pairs. A
 * notified message was shown as a notification, the others pass through to the app.
 */
public class MiPushMessage implements Serializable {
    private Map<String, String> extra = new HashMap<>();
    private boolean notified;

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    @Override
    public String toString() {
        return "MiPushMessage{extra=" + extra + ", notified=" + notified + '}';
    }
}
