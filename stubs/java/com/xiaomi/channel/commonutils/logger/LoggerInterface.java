// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk and its logger), which no registry here serves: only the members this app calls.
package com.xiaomi.channel.commonutils.logger;

/** Where the push SDK writes its log. */
public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
