/*
 * Plain holder for a received push message: six public string fields set by callers, any of which
 * may stay null. toString prints each one quoted, so a null field shows as 'null'.
 */
package com.brameza.mobilegroup.push.bean;

/**
 * @Description: 收到的推送消息
 */
public class ReceivedPushDataBean {

    public String read;
    public String title;
    public String type;
    public String body;
    public String url;
    public String subtitle;

    @Override
    public String toString() {
        return "ReceivedPushDataBean{" +
                "read='" + read + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", body='" + body + '\'' +
                ", url='" + url + '\'' +
                ", subtitle='" + subtitle + '\'' +
                '}';
    }
}
