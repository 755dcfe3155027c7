// Stand-in for the Huawei HMS analytics SDK (com.huawei.hianalytics), which no registry here serves: only the members this app calls.
package com.huawei.hianalytics.net;

import android.content.Context;

import java.security.GeneralSecurityException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;

/** The TLS socket factory the SDK's HTTPS uploads use. */
public final class SecureSocketFactory {

    private static SocketFactory factory;

    private SecureSocketFactory() {
    }

    /**
     * A factory from a TLS context that trusts the platform's certificates; null when the
     * platform has no TLS provider.
     */
    public static synchronized SocketFactory getInstance(Context context) {
        if (factory == null) {
            try {
                SSLContext tls = SSLContext.getInstance("TLS");
                tls.init(null, null, null);
                factory = tls.getSocketFactory();
            } catch (GeneralSecurityException e) {
                return null;
            }
        }
        return factory;
    }
}
