package com.brameza.mobilegroup.scan;

import android.app.Activity;
import android.content.Intent;

import app.service.ScanService;

import com.brameza.mobilegroup.base.utils.Utils;

/**
 * Opens the camera scan screen: over an activity, or for a web page (fromWeb), whose result goes
 * back to the page.
 */
public class ScanNavigator implements ScanService {

    @Override
    public void startScan(Activity activity) {
        activity.startActivity(new Intent(activity, ScanDoActivity.class));
    }

    @Override
    public void startScan() {
        Intent intent = new Intent(Utils.getApp(), ScanDoActivity.class);
        intent.putExtra("fromWeb", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
