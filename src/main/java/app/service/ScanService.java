package app.service;

import android.app.Activity;

/**
 * The scan service: opens the camera scanner over an activity. Found through HmsUtils.loadService.
 */
public interface ScanService {
    void startScan(Activity activity);
}
