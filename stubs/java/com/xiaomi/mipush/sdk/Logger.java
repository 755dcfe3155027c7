// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry here serves: only the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

/** The SDK's log: what it does is written to the app's logger once one is set. */
public class Logger {
    public static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface logger) {
        Logger.logger = logger;
    }

    public static void log(String content) {
        if (logger != null) {
            logger.log(content);
        }
    }
}
