/*
 * Manages page loading for the platform WebView. Page start and finish go to a WebPageCallback,
 * and network and HTTP failures are mapped onto WebErrorType values. Navigation is delegated to
 * the UrlLoadingCommandManager singleton together with the stored headers. Favicon requests are
 * answered from the bundled "empty_favicon.ico" asset, and a favicon HTTP error gets its own error
 * type. Errors for image URLs and for URLs matched by isIgnoredUrl are only logged, so they never
 * reach the callback. SSL errors cancel the load.
 */
package app.web.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import app.webview.WebPageCallback;
import app.webview.dispatch.UrlLoadingCommandManager;
import app.webview.dispatch.error.WebErrorType;
import app.web.request.WebResourceRequestWrapper;
import app.webview.dispatch.wrapper.BaseWebViewWrapper;
import app.logging.core.Logger;
import support.text.StringUtils;

import com.brameza.mobilegroup.huixinyixiaowebview.webviewprocess.base.BaseWebView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @Description: 处理URL加载相关逻辑
 */
public class AndroidWebViewClient extends WebViewClient {
    /**
     * Receives lifecycle and error events; most handlers accept null and then just log.
     */
    public WebPageCallback callback;
    /**
     * Headers handed to the command manager on every navigation; shouldOverrideUrlLoading calls
     * toString on it, so it must be non-null.
     */
    public Map<String, String> headers;

    public AndroidWebViewClient(WebPageCallback callback, Map<String, String> headers) {
        super();

        this.callback = callback;
        this.headers = headers;
    }

    // 忽略怪异的url
    public final boolean isIgnoredUrl(String url) {
        // This is a prefix match, so any value after "_=" is covered; both error handlers use it
        // to suppress callbacks for these URLs.
        return url.startsWith("https://sso.school.example/cas/login?_=") || url.startsWith("https://gapdebug.local.genuitec.com");
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        Logger.log("******O" + "onLoadResource  requesturl = %s", url);
    }


    /**
     * 页面加载完成回调
     */
    @Override
    public void onPageFinished(WebView webView, String url) {
        if (callback != null) {
            // The URL is passed through unchanged; no other work happens here.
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
        if (callback != null) {
            // The bitmap argument is not forwarded; only the URL reaches the callback.
            callback.onPageStarted(url);
        } else {
            Logger.log("WebViewCallBack is null.");
        }
    }

    @RequiresApi(api = 23)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        // The base class runs first; the log then shows the page URL, the error code, the
        // description and whether the main frame failed.
        super.onReceivedError(webView, request, error);

        Logger.log("******O" + "onReceivedError：%s, error %s-%s, isMainFrame:%s", webView.getUrl(), error.getErrorCode(), error.getDescription().toString(), String.valueOf(request.isForMainFrame()));
        if (callback != null) {
            // The filter uses the failing request's URL, which can be a sub-resource, not the page
            // URL that was logged above.
            if (!isIgnoredUrl(request.getUrl().toString())) {
                // The mapping is host lookup to no network, connect to the type shared with HTTP
                // 401, timeout to timeout, and any other code to ERROR_UNKNOWN_NORMAL; failures in
                // sub-resources are reported too.
                if (ERROR_HOST_LOOKUP == error.getErrorCode()) {
                    callback.onReceivedError(WebErrorType.ERROR_NO_NET_WORK);
                } else if (ERROR_CONNECT == error.getErrorCode()) {
                    callback.onReceivedError(WebErrorType.ERROR_401_Or_CONNECTION_REFUSED);
                } else if (ERROR_TIMEOUT == error.getErrorCode()) {
                    callback.onReceivedError(WebErrorType.ERROR_TimeOut);
                } else {
                    callback.onReceivedError(WebErrorType.ERROR_UNKNOWN_NORMAL);
                }
            }
        } else {
            Logger.log("WebViewCallBack is null.");
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        Logger.log("onReceivedError  requesturl = %s", webResourceRequest.getUrl());
        Logger.log("******O" + "onReceivedHttpError：%s, error %s-%s, isMainFrame:%s", webView.getUrl(), webResourceResponse.getStatusCode(), webResourceResponse.getData(), String.valueOf(webResourceRequest.isForMainFrame()));

        if (webResourceRequest.isForMainFrame() == false && webResourceRequest.getUrl().getPath() != null && webResourceRequest.getUrl().getPath().endsWith("/favicon.ico")) {
            Logger.log(StringUtils.builder("onReceivedHttpError:favicon.ico 请求错误").
                    append(webResourceResponse.getStatusCode()).
                    append(webResourceResponse.getReasonPhrase()).toString());
            callback.onReceivedError(WebErrorType.ERROR_404_FAVICON_ICO);
        } else {
            String url = webResourceRequest.getUrl().toString();
            if (Pattern.compile(".+\\.(JPEG|jpeg|JPG|jpg|png|PNG|gif|GIF|bmp|tif|pcx|tga|exif|fpx|svg|psd|cdr|pcd|dxf|ufo|eps|ai|raw|wmf|webp|BMP|TIF|PCX|TGA|EXIF|FPX|SVG|PSD|CDR|PCD|DXF|UFO|EPS|AI|RAW|WMF|WEBP)$").matcher(url).find()) {
                Logger.log("虽然页面报错了，但不是的页面问题：是图片地址异常的问题！");
            } else if (isIgnoredUrl(webResourceRequest.getUrl().toString())) {
                Logger.log("虽然页面报错了, 但是忽略此问题（学校某固定资源url:https://sso.school.example/cas/login?_=）！");
            } else if (callback != null) {
                // 401 shares a type with connection refused, 404 maps to ERROR_404, and 500 or
                // above maps to ERROR_500; anything else, e.g. 403, becomes ERROR_UNKNOWN_HTTP.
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
        // The base class runs only after the callback has been notified.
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
        // Only sub-resource requests whose path ends with "/favicon.ico" are matched; the asset
        // stream is served as image/png with a null encoding.
        if (webResourceRequest.isForMainFrame() == false && webResourceRequest.getUrl().getPath() != null && webResourceRequest.getUrl().getPath().endsWith("/favicon.ico")) {
            try {
                InputStream open = webView.getContext().getAssets().open("empty_favicon.ico");
                return new WebResourceResponse("image/png", null, new BufferedInputStream(open));
            } catch (Exception e) {
                // If the asset cannot be opened, control falls through to null and the WebView
                // loads the favicon normally.
                e.printStackTrace();
            }
        }
        // Returning null lets the WebView perform the request itself.
        return null;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // This older string overload matches case-insensitively anywhere in the URL, e.g.
        // "/FAVICON.ICO?x", and it does not distinguish the main frame.
        if (url.toLowerCase().contains("/favicon.ico")) {
            try {
                InputStream open = webView.getContext().getAssets().open("empty_favicon.ico");
                return new WebResourceResponse("image/png", null, new BufferedInputStream(open));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 交给URL加载命令管理器决定是否拦截此次加载。
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Logger.log("***loadUrl:shouldOverrideUrlLoading2:%s,  headers=%s", request.getUrl().toString(), headers.toString());
        Logger.log("******O" + "loadUrl:shouldOverrideUrlLoading2:%s,  headers=%s", request.getUrl().toString(), headers.toString());
        // The view is cast to BaseWebView, so this client only works on that subclass; a true
        // result stops the WebView from loading the URL itself.
        return UrlLoadingCommandManager.getInstance().shouldOverrideUrlLoading(new BaseWebViewWrapper((BaseWebView) view), new WebResourceRequestWrapper(request), headers);
    }
}
