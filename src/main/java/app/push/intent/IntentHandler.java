/*
 * Common contract through which each brand-specific handler processes an incoming push Intent.
 */
package app.push.intent;

import android.content.Intent;

public interface IntentHandler {

    void handleIntent(Intent intent);
}
