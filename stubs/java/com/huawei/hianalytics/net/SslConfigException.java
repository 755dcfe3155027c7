// Stand-in for the Huawei HMS analytics SDK (com.huawei.hianalytics), which no registry here serves: only the members this app calls.
package com.huawei.hianalytics.net;

/** No usable TLS socket factory for an HTTPS connection. */
public class SslConfigException extends Exception {
    public SslConfigException(String message) {
        super(message);
    }
}
