/*
 * Works as the X5 counterpart of the platform WebViewClient. Page start and finish go to a
 * WebPageCallback, load and HTTP errors become WebErrorType values, favicon requests are served
 * from the "empty_favicon.ico" asset, and SSL errors cancel the load. Navigation is decided by
 * UrlLoadingCommandManager, using an X5WebViewWrapper and the stored headers. Unlike the platform
 * client it has no ignored-URL list, so every load error and every non-image HTTP error reaches
 * the callback. Asset failures are logged through Logger.
 */
package app.web.client;

import android.graphics.Bitmap;

import androidx.annotation.RequiresApi;

import app.webview.WebPageCallback;
import app.webview.dispatch.UrlLoadingCommandManager;
import app.webview.dispatch.error.WebErrorType;
import app.web.request.WebResourceRequestWrapper;
import app.webview.dispatch.wrapper.X5WebViewWrapper;
import app.logging.core.Logger;
import support.text.StringUtils;

import com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.X5BaseWebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @Description: 处理URL加载相关逻辑
 */
public class X5WebViewClient extends WebViewClient {
    /**
     * It may be null; the page and load-error handlers then only log.
     */
    public WebPageCallback callback;
    /**
     * Sent with every navigation decision; shouldOverrideUrlLoading calls toString on it, so it
     * must be non-null.
     */
    public  Map<String, String> headers;

    public X5WebViewClient(WebPageCallback callback, Map<String, String> headers) {
        super();
        this.callback = callback;
        this.headers = headers;
    }

    /**
     * 页面加载完成回调
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        // Only the URL is forwarded to the callback.
        if (callback != null) {
            callback.onPageFinished(url);
        } else {
            Logger.log("WebViewCallBack is null.");
        }
    }

    /**
     * 页面开始加载回调
     */
    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The bitmap is ignored; the callback receives just the URL.
        if (callback != null) {
            callback.onPageStarted(url);
        } else {
            Logger.log("WebViewCallBack is null.");
        }
    }

    @RequiresApi(api = 23)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // The base class handles the error first; the log then records the page URL, the code, the
        // description and the main-frame flag.
        super.onReceivedError(webView, request, error);

        Logger.log("onReceivedError：%s, error %s-%s, isMainFrame:%s", webView.getUrl(), error.getErrorCode(), error.getDescription().toString(), String.valueOf(request.isForMainFrame()));
        if (callback != null) {
            // There is no URL filter here, so any failing request, sub-resource included, produces
            // a callback; host lookup, connect and timeout get their own types and every other
            // code gets ERROR_UNKNOWN_NORMAL.
            if (ERROR_HOST_LOOKUP == error.getErrorCode()) {
                callback.onReceivedError(WebErrorType.ERROR_NO_NET_WORK);
            } else if (ERROR_CONNECT == error.getErrorCode()) {
                callback.onReceivedError(WebErrorType.ERROR_401_Or_CONNECTION_REFUSED);
            } else if (ERROR_TIMEOUT == error.getErrorCode()) {
                callback.onReceivedError(WebErrorType.ERROR_TimeOut);
            } else {
                callback.onReceivedError(WebErrorType.ERROR_UNKNOWN_NORMAL);
            }
        } else {
            Logger.log("WebViewCallBack is null.");
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Logger.log("onReceivedHttpError：%s, error %s-%s, isMainFrame:%s", webView.getUrl(), webResourceResponse.getStatusCode(), webResourceResponse.getData(), String.valueOf(webResourceRequest.isForMainFrame()));
        // A favicon is recognised when the request is not for the main frame and its path ends
        // with "/favicon.ico".
        if (webResourceRequest.isForMainFrame() == false && webResourceRequest.getUrl().getPath() != null && webResourceRequest.getUrl().getPath().endsWith("/favicon.ico")) {
            Logger.log(StringUtils.builder("onReceivedHttpError:favicon.ico 请求错误").
                    append(webResourceResponse.getStatusCode()).
                    append(webResourceResponse.getReasonPhrase()).toString());
            callback.onReceivedError(WebErrorType.ERROR_404_FAVICON_ICO);
        } else {
            String url = webResourceRequest.getUrl().toString();
            // Image URLs are recognised only when the extension ends the string, so a query suffix
            // defeats the match; matched image errors are only logged.
            if (Pattern.compile(".+\\.(JPEG|jpeg|JPG|jpg|png|PNG|gif|GIF|bmp|tif|pcx|tga|exif|fpx|svg|psd|cdr|pcd|dxf|ufo|eps|ai|raw|wmf|webp|BMP|TIF|PCX|TGA|EXIF|FPX|SVG|PSD|CDR|PCD|DXF|UFO|EPS|AI|RAW|WMF|WEBP)$").matcher(url).find()) {
                Logger.log("虽然页面报错了，但不是的页面问题：是图片地址异常的问题！");
            } else if (callback != null) {
                // 401 maps to the type shared with connection refused, 404 to ERROR_404, any
                // status of 500 or more to ERROR_500, and the rest to ERROR_UNKNOWN_HTTP.
                if (401 == webResourceResponse.getStatusCode()) {
                    callback.onReceivedError(WebErrorType.ERROR_401_Or_CONNECTION_REFUSED);
                } else if (404 == webResourceResponse.getStatusCode()) {
                    callback.onReceivedError(WebErrorType.ERROR_404);
                } else if (webResourceResponse.getStatusCode() >= 500) {
                    callback.onReceivedError(WebErrorType.ERROR_500);
                } else {
                    callback.onReceivedError(WebErrorType.ERROR_UNKNOWN_HTTP);
                }
            } else {
                Logger.log("WebViewCallBack is null.");
            }
        }
        // The base-class call comes after the callback.
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
    }

    /**
     * 加载https请求抛出SSL证书异常的网页的时候，不加载。
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }

    /**
     * 拦截url：favicon请求返回空白图标
     */
    @RequiresApi(api = 21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {

        // Only non-main-frame requests ending in "/favicon.ico" are answered, with the asset
        // stream labelled image/png.
        if (webResourceRequest.isForMainFrame() == false && webResourceRequest.getUrl().getPath() != null && webResourceRequest.getUrl().getPath().endsWith("/favicon.ico")) {
            try {
                InputStream open = webView.getContext().getAssets().open("empty_favicon.ico");
                return new WebResourceResponse("image/png", null, new BufferedInputStream(open));
            } catch (Exception e) {
                // The exception message is logged and null is returned, so the WebView fetches the
                // favicon itself.
                Logger.log(StringUtils.builder("[empty_favicon.ico]:[ ").append(e.getMessage()).
                        append(" ]").toString());
            }
        }
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // The URL is lower-cased, so "/FAVICON.ICO" also matches, anywhere in the string.
        if (url.toLowerCase().contains("/favicon.ico")) {
            try {
                InputStream open = webView.getContext().getAssets().open("empty_favicon.ico");
                return new WebResourceResponse("image/png", null, new BufferedInputStream(open));
            } catch (Exception e) {
                Logger.log(StringUtils.builder("[ empty_favicon.ico ]:[ ").append(e.getMessage()).
                        append(" ]").toString());
            }
        }
        // Null leaves the request to the WebView.
        return null;
    }

    /**
     * 交给URL加载命令管理器决定是否拦截此次加载。
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.log("***loadUrl:shouldOverrideUrlLoading2:%s,  headers=%s", request.getUrl().toString(), headers.toString());
        // The view must be an X5BaseWebView for this cast; the manager's boolean decides whether
        // the WebView loads the URL itself.
        return UrlLoadingCommandManager.getInstance().shouldOverrideUrlLoading(new X5WebViewWrapper((X5BaseWebView) view), new WebResourceRequestWrapper(request), headers);
    }
}
