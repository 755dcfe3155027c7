/*
 * Shows or hides the action bar of a WebViewMainActivity from a page's "hiden" value.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import app.logging.core.Logger;
import app.mobile.base.core.web.proxy.BaseWebView;

import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;

import java.util.Map;

public class LocalCommandHideActionBar implements LocalCommand {
    public static final String HIDE_COMMAND_NAME = "brameza.ecampus.navigationBar.hiden";
    @Override
    public String name() {
        return HIDE_COMMAND_NAME;
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        Logger.log("hide.do[%s]", map);
        if (webView != null && map.containsKey("hiden")) {
            // The value must be a Double or the cast throws; 0 posts true (show the bar), and any
            // other number, such as 1, posts false.
            double hiddenValue = (double) map.get("hiden");
            ((WebViewMainActivity) webView.getActivity()).viewModel.isShowActionBar.postValue(0 == hiddenValue);
        }
    }
}
