package app.scan.handler;

import android.app.Activity;

import com.brameza.mobilegroup.common.busevent.ScanResultForWebEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * A web page's scan: the text goes back to the page's scan command, and the scan screen closes.
 */
public class WebResultHandler implements ResultHandler {

    @Override
    public void handle(Activity activity, String result) {
        EventBus.getDefault().post(new ScanResultForWebEvent(result));
        activity.finish();
    }
}
