package app.webview;

import app.webview.dispatch.error.WebErrorType;

/**
 * What a page's web view clients report to the page that hosts it.
 */
public interface WebPageCallback {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onReceivedError(WebErrorType errorType);

    void onReceivedTitle(String title);
}
