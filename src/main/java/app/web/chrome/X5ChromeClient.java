/*
 * Does the same work as the platform chrome client for the X5 WebView classes. It logs console
 * output and JavaScript dialogs, dismisses alerts, answers prompts with an empty string and passes
 * page titles to a WebPageCallback unless they appear in the current URL. Unlike the platform
 * client, it logs every console message through Logger.logMessage whatever its level. File
 * choosers are only logged and then left to the base class. Permission requests go through the
 * default handling and are then reported through HmsUtils.postOnMainThread.
 */
package app.web.chrome;

import android.net.Uri;

import app.webview.WebPageCallback;
import app.logging.core.Logger;
import support.text.StringUtils;
import app.hms.util.HmsUtils;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;

/**
 * @Description: 设置页面加载的相关事件
 */
public class X5ChromeClient extends WebChromeClient {
    /**
     * It may be null; titles are then only logged and never delivered.
     */
    public WebPageCallback callback;
    public X5ChromeClient(WebPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Unlike the platform client, the level is neither checked nor logged here.
        Logger.logMessage(consoleMessage.message());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Logger.log("onJsAlert:%s, %s, %s", url, message, result);
        // The alert is closed immediately and no dialog is shown.
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Logger.log("onJsConfirm:%s, %s, %s", url, message, result);
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Logger.log("onJsPrompt:%s, %s, %s, %s", url, message, defaultValue, result);
        // The page's prompt() gets an empty string back without any UI.
        result.confirm("");
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // The base-class call runs first so the default permission handling still happens; the
        // requested resources are then posted as text, e.g. "onPermissionRequest:[a, b]".
        super.onPermissionRequest(permissionRequest);
        HmsUtils.postOnMainThread(StringUtils.builder("onPermissionRequest:").append(Arrays.toString(permissionRequest.getResources())).toString());
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        Logger.log("onReceivedTitle：%s， from：%s", title, webView.getUrl());
        if (callback != null) {
            // Titles contained in the current URL are dropped; the literal "weixin" is replaced by
            // a fixed Chinese title before the callback sees it.
            if (title != null && !webView.getUrl().contains(title)) {
                Logger.log("onReceivedTitle：更新title！");
                if ("weixin".equals(title)) {
                    title="微信";
                    Logger.log("已经替换[%s]标题为[%s]", "weixin", "微信");
                }
                callback.onReceivedTitle(title);
            }
        } else {
            Logger.log("WebViewCallBack is null.");
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        Logger.log("HxyxWebChromeClient:onShowFileChooser:%s/ %s", valueCallback, fileChooserParams.toString());
        // Only logs; whether a chooser opens and the callback is answered depends entirely on the
        // base class's return value.
        return super.onShowFileChooser(webView, valueCallback, fileChooserParams);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // This is the single-Uri chooser entry point; the base class handles it first and the
        // accept type and capture hint are logged afterwards.
        super.openFileChooser(valueCallback, acceptType, capture);
        Logger.log("HxyxWebChromeClient:openFileChooser:%s/ %s", acceptType, capture);
    }
}
