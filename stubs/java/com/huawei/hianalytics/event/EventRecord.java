// Stand-in for the Huawei HMS analytics SDK (com.huawei.hianalytics), which no registry here serves: only the members this app calls.
package com.huawei.hianalytics.event;

import org.json.JSONException;
import org.json.JSONObject;

/** One stored analytics event, as kept in the SDK's JSON cache. */
public class EventRecord {
    public String eventId;
    public String type;
    public String eventTime;
    public String content;
    public String sessionName;

    /** Fills this record from one cached JSON object; the "event" id is required. */
    public void fromJson(JSONObject json) throws JSONException {
        eventId = json.getString("event");
        type = json.optString("type", "");
        eventTime = json.optString("eventtime", "");
        content = json.optString("properties", "");
        sessionName = json.optString("event_session_name", "");
    }
}
