package app.mobile.base.core.web.proxy;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.webkit.JavascriptInterface;

import app.campus.core.webview.dispatch.callback.ActivityCallback;
import app.common.session.AppSession;
import app.webview.dispatch.WebViewProcessCommandDispatcher;

import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalNavigationBarBackItemCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand.LocalRightItemCommand;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.X5BaseWebView;
import com.google.gson.Gson;

import java.util.Map;

/**
 * The web view a command works on, whichever engine shows the page; also the page's one JS
 * interface object (JS_NAME): each call (name, json) runs on the UI thread as the command of that
 * name, and a command's reply reaches the page as callback(value).
 */
public class BaseWebView implements ActivityCallback {
    public static final String JS_NAME = "ecampus";

    public com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.BaseWebView systemWebView;
    public X5BaseWebView x5WebView;
    /**
     * The page's last right items: a new call replaces them, so old buttons no longer react.
     */
    public LocalRightItemCommand rightItemCommand;

    public View getView() {
        return systemWebView;
    }

    public Context getContext() {
        return getView().getContext();
    }

    @Override
    public Activity getActivity() {
        return (Activity) getContext();
    }

    public void loadUrl(String url) {
        systemWebView.loadUrl(url);
    }

    public void evaluateJavascript(String script) {
        systemWebView.evaluateJavascript(script, null);
    }

    /**
     * Calls the page's function callback with value, a JS literal ("" for no argument).
     */
    public void sendCallback(String callback, String value) {
        getView().post(() -> evaluateJavascript(callback + "(" + value + ")"));
    }

    public String getToken() {
        return AppSession.getInstance().getToken();
    }

    /**
     * After a payment: the page's return URL.
     */
    public void notifyResult(String url) {
        getView().post(() -> loadUrl(url));
    }

    @JavascriptInterface
    public void sendCommand(String name, String json) {
        getView().post(() -> {
            if (LocalRightItemCommand.commandName().equals(name)) {
                if (rightItemCommand != null) {
                    rightItemCommand.destroy();
                }
                rightItemCommand = new LocalRightItemCommand(new Gson().fromJson(json, Map.class), this);
                rightItemCommand.execute();
            } else if (LocalNavigationBarBackItemCommand.commandName().equals(name)) {
                new LocalNavigationBarBackItemCommand(new Gson().fromJson(json, Map.class), this).execute();
            } else {
                WebViewProcessCommandDispatcher.getInstance().dispatch(name, json, this);
            }
        });
    }
}
