/*
 * Receives vivo push callbacks; for the registration ID callback it only writes the received ID to
 * the log.
 */
package com.brameza.mobilegroup.push.vivo;

import android.content.Context;

import app.logging.core.Logger;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
    
    @Override
    public void onReceiveRegId(Context context, String regId) {
        Logger.info("vivo:onReceiveRegId: " + regId);
    }
}
