/*
 * Handles a page's request to close its window. Inside a WebViewMainActivity the activity
 * finishes; in any other host the page stays and a refresh flag is posted instead.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import app.logging.core.Logger;
import app.mobile.base.core.web.proxy.BaseWebView;

import com.brameza.mobilegroup.base.base.BaseActivity;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.common.viewmodel.SharedViewModel;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;

import java.util.Map;

public class LocalCommandPop implements LocalCommand {

    public static final String POP_COMMAND_NAME = "brameza.ecampus.window.pop";

    @Override
    public String name() {
        return POP_COMMAND_NAME;
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        Logger.log("pop.do[%s]", map);
        if (webView != null) {
            if (webView.getActivity() instanceof WebViewMainActivity) {
                webView.getActivity().finish();
            } else {
                // This branch needs the host to be a BaseActivity, since the cast throws
                // otherwise.
                BaseActivity activity = (BaseActivity) webView.getActivity();
                SharedViewModel model = (SharedViewModel) BaseApplication.instance.getViewModel(SharedViewModel.class);
                // Posting true on the app-wide SharedViewModel lets whatever observes refreshFlag
                // react; postValue may be called from any thread.
                model.refreshFlag.postValue(true);
            }
        }
    }
}
