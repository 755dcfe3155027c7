/*
 * Relays events from the platform WebView's JavaScript and page chrome to logging and to a
 * WebPageCallback. Console messages are logged by level. Alerts are dismissed and prompts are
 * answered with an empty string without showing a dialog, while confirms get the default
 * behaviour. Page titles reach the callback only when they are not part of the current URL.
 * File-chooser requests are handed to an ImageChooserHandler that runs through TaskRunner.
 */
package app.web.chrome;

import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.base.util.TaskRunner;
import app.webview.WebPageCallback;
import ui.chooser.FileChooserState;
import ui.chooser.ImageChooserHandler;
import app.logging.core.Logger;

/**
 * @Description: 设置页面加载的相关事件
 */
public class AndroidChromeClient extends WebChromeClient {
    /**
     * Receives title updates; it may be null, in which case titles are only logged.
     */
    public WebPageCallback callback;

    public AndroidChromeClient(WebPageCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // ERROR messages go to Logger.log and every other level goes to Logger.logMessage; both
        // add the level to the text.
        if( consoleMessage.messageLevel()== ConsoleMessage.MessageLevel.ERROR )
            Logger.log(consoleMessage.message() + "level=" + consoleMessage.messageLevel());
        else
            Logger.logMessage(consoleMessage.message() + "level=" + consoleMessage.messageLevel());

        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Logger.log("onJsAlert:%s, %s, %s", url, message, result);
        // Cancelling and then returning true closes the alert at once with no visible dialog.
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        Logger.log("onJsConfirm:%s, %s, %s", url, message, result);
        // Confirm dialogs keep the base class's default handling, after logging.
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        Logger.log("onJsPrompt:%s, %s, %s, %s", url, message, defaultValue, result);
        // Confirming with "" makes the page's prompt() call receive an empty string, and no UI is
        // shown.
        result.confirm("");
        return true;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        Logger.log("onReceivedTitle：%s， from：%s", title, webView.getUrl());
        if (callback != null) {
            // A title contained in the page URL is not forwarded, e.g. a title equal to the URL
            // itself; the literal "weixin" is swapped for a fixed Chinese title before forwarding.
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
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        Logger.log("HxyxWebChromeClient:onShowFileChooser:%s/ %s", filePathCallback, fileChooserParams.toString());
        // Returning true tells the WebView the app owns filePathCallback; the handler, given the
        // shared FileChooserState instance, is the one that must deliver the chosen files.
        TaskRunner.execute(new ImageChooserHandler(FileChooserState.InstanceHolder.instance, webView, filePathCallback,fileChooserParams));
        return true;
    }

}
