/*
 * Holds either a platform or an X5 WebResourceRequest, so code shared by both clients can read the
 * request URL through one type.
 */
package app.web.request;

import android.net.Uri;
import android.webkit.WebResourceRequest;

import app.logging.core.Logger;

public class WebResourceRequestWrapper {
    public WebResourceRequest request;
    public com.tencent.smtt.export.external.interfaces.WebResourceRequest x5Request;

    public WebResourceRequestWrapper(WebResourceRequest request) {
        this.request = request;
    }

    public WebResourceRequestWrapper(com.tencent.smtt.export.external.interfaces.WebResourceRequest x5Request) {
        this.x5Request = x5Request;
    }

    /**
     * The platform request is checked first; when neither request is set, a log line is written
     * and null is returned.
     */
    public Uri getUrl(){
        if (request != null)
            return request.getUrl();
        if (x5Request != null)
            return x5Request.getUrl();
        Logger.log("未注册WebResourceRequest！");
        return null;
    }

    public String getUrlString() {
        // When getUrl returns null, this line throws a NullPointerException.
        return getUrl().toString();
    }
}
