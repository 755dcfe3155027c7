// Stand-in for the vivo push SDK (com.vivo.push), which no registry here serves: only the members this app calls.
package com.vivo.push.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A notification the push service showed; its params are the app's key/value pairs. */
public class UPSNotificationMessage implements Serializable {
    private Map<String, String> params = new HashMap<>();

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "UPSNotificationMessage{params=" + params + '}';
    }
}
