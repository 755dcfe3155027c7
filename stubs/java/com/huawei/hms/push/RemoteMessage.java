// Stand-in for the Huawei HMS push SDK (com.huawei.hms.push), which no registry here serves: only the members this app calls.
package com.huawei.hms.push;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A message from the push server, each field under its own name in a bundle: "data" is the
 * app's JSON payload; a "notification" bundle, when there is one, is what the notification shows.
 */
public class RemoteMessage implements Parcelable {
    public final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getCollapseKey() { return bundle.getString("collapseKey"); }
    public String getData() { return bundle.getString("data"); }
    public String getFrom() { return bundle.getString("from"); }
    public String getTo() { return bundle.getString("to"); }
    public String getMessageId() { return bundle.getString("messageId"); }
    public long getSentTime() { return bundle.getLong("sentTime"); }
    public String getMessageType() { return bundle.getString("messageType"); }
    public int getTtl() { return bundle.getInt("ttl"); }
    public String getToken() { return bundle.getString("token"); }

    /** The payload's top-level values as text; empty when it is no JSON object. */
    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(getData());
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    public Notification getNotification() {
        Bundle notification = bundle.getBundle("notification");
        return notification == null ? null : new Notification(notification);
    }

    public static class Notification {
        public final Bundle bundle;

        public Notification(Bundle bundle) {
            this.bundle = bundle;
        }

        public String getImageUrl() { return bundle.getString("imageUrl"); }
        public String getTitle() { return bundle.getString("title"); }
        public String getTitleLocalizationKey() { return bundle.getString("titleLocKey"); }
        public String[] getTitleLocalizationArgs() { return bundle.getStringArray("titleLocArgs"); }
        public String getBody() { return bundle.getString("body"); }
        public String getBodyLocalizationKey() { return bundle.getString("bodyLocKey"); }
        public String[] getBodyLocalizationArgs() { return bundle.getStringArray("bodyLocArgs"); }
        public String getIcon() { return bundle.getString("icon"); }
        public String getSound() { return bundle.getString("sound"); }
        public String getTag() { return bundle.getString("tag"); }
        public String getColor() { return bundle.getString("color"); }
        public String getClickAction() { return bundle.getString("clickAction"); }
        public String getChannelId() { return bundle.getString("channelId"); }
        public String getLink() { return bundle.getString("link"); }
        public int getNotifyId() { return bundle.getInt("notifyId"); }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(bundle);
    }

    public static final Creator<RemoteMessage> CREATOR = new Creator<RemoteMessage>() {
        @Override
        public RemoteMessage createFromParcel(Parcel in) {
            return new RemoteMessage(in.readBundle(RemoteMessage.class.getClassLoader()));
        }

        @Override
        public RemoteMessage[] newArray(int size) {
            return new RemoteMessage[size];
        }
    };
}
