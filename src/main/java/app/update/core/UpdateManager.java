package app.update.core;

import app.hms.util.HmsUtils;

/**
 * The update's running work.
 */
public final class UpdateManager {

    /**
     * Stops every update request still running on the update's HTTP client.
     */
    public static void release() {
        if (HmsUtils.httpClient != null) {
            HmsUtils.httpClient.dispatcher().cancelAll();
        }
    }
}
