package app.scan.handler;

import android.app.Activity;

import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;

/**
 * A plain scan: a web address opens its page, any other text is shown; the scan screen closes.
 */
public class DefaultResultHandler implements ResultHandler {

    @Override
    public void handle(Activity activity, String result) {
        LoginService web = HmsUtils.loadService(LoginService.class);
        if (result.startsWith("http") && web != null) {
            web.openWebView(activity, result, "扫一扫", true);
        } else {
            HmsUtils.showToast(result);
        }
        activity.finish();
    }
}
