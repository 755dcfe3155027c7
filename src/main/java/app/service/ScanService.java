package app.service;

import android.app.Activity;

/**
 * The scan service: opens the camera scanner over an activity, or for a web page (its result then
 * goes back to the page). Found through HmsUtils.loadService.
 */
public interface ScanService {
    void startScan(Activity activity);

    void startScan();
}
