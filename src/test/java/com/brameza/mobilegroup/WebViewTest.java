package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.appcompat.widget.Toolbar;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.webview.WebViewNavigator;

import com.alipay.sdk.app.PayTask;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.databinding.ActivityWebViewMainBinding;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment.WebViewFragment;
import com.icbc.paysdk.PayModeListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

public class WebViewTest extends AppTestBase {
    public WebViewMainActivity screen;

    @After
    public void payNothing() {
        PayTask.resultStatus = "6001";
        PayModeListActivity.tranCode = 2;
    }

    /** A page of the stand-in opened as the app opens it, with the bar shown. */
    public WebViewMainActivity open(String title) {
        new WebViewNavigator().openWebView(RuntimeEnvironment.getApplication(), AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=app&appId=2", title, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        screen = app.show(WebViewMainActivity.class, intent);
        return screen;
    }

    public WebViewFragment fragment() {
        return (WebViewFragment) screen.getSupportFragmentManager().findFragmentById(com.app.mobile.webview.R.id.webViewContainer);
    }

    public ShadowWebView web() {
        return shadowOf(fragment().webView);
    }

    /** The page calls the bridge as its script would; the answer is the script the page is asked to run. */
    public String call(String name, String json) {
        ((BaseWebView) web().getJavascriptInterface(BaseWebView.JS_NAME)).sendCommand(name, json);
        app.idle(100);
        return web().getLastEvaluatedJavascript();
    }

    public Toolbar toolbar() {
        return ((ActivityWebViewMainBinding) screen.binding).toolbar;
    }

    @Test
    public void pageShowsUnderItsGivenTitleAndFollowsThePagesTitleOtherwise() {
        open("课程表页");
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=app&appId=2", web().getLastLoadedUrl());
        assertEquals(View.VISIBLE, ((ActivityWebViewMainBinding) screen.binding).webMainActivityTitleLayout.getVisibility());
        web().getWebChromeClient().onReceivedTitle(fragment().webView, "课程表");
        assertEquals("课程表页", toolbar().getTitle().toString());

        open(null);
        web().getWebChromeClient().onReceivedTitle(fragment().webView, "weixin");
        app.idle(100);
        assertEquals("微信", toolbar().getTitle().toString());
    }

    @Test
    public void backArrowGoesBackInThePageElseCloses() {
        open("t");
        web().setCanGoBack(true);
        findNavigationButton().performClick();
        assertEquals(1, web().getGoBackInvocations());
        web().setCanGoBack(false);
        findNavigationButton().performClick();
        assertTrue(screen.isFinishing());
    }

    public View findNavigationButton() {
        for (int i = 0; i < toolbar().getChildCount(); i++) {
            View child = toolbar().getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                return child;
            }
        }
        throw new AssertionError("no navigation button");
    }

    @Test
    public void rightItemsFromThePageRunTheirFunctionOrUrlAndNeverScript() {
        open("t");
        call("brameza.ecampus.navigationBar.rightItem", "{\"rightItems\":[{\"title\":\"分享\",\"jsFunc\":\"onShare\"}]}");
        assertEquals(1, toolbar().getMenu().size());
        screen.viewModel.handleAction("分享");
        app.idle(100);
        assertEquals("onShare()", web().getLastEvaluatedJavascript());

        call("brameza.ecampus.navigationBar.rightItem", "{\"rightItems\":[{\"title\":\"帮助\",\"loadURL\":\"" + AppDriver.backend.baseUrl()
                + "/help\"},{\"title\":\"脚本\",\"loadURL\":\"javascript:alert(1)\"},{\"title\":\"刷新\"}]}");
        assertEquals(3, toolbar().getMenu().size());
        assertFalse(((androidx.appcompat.view.menu.MenuItemImpl) toolbar().getMenu().getItem(0)).requiresActionButton());
        screen.viewModel.handleAction("帮助");
        assertEquals(AppDriver.backend.baseUrl() + "/help", web().getLastLoadedUrl());
        screen.viewModel.handleAction("脚本");
        assertEquals(AppDriver.backend.baseUrl() + "/help", web().getLastLoadedUrl());
        screen.viewModel.handleAction("分享");
        app.idle(100);
        assertEquals("onShare()", web().getLastEvaluatedJavascript());
        screen.viewModel.handleAction("刷新");
        assertEquals(1, web().getReloadInvocations());
    }

    @Test
    public void loadErrorsShowTheirMessageAndTheFaviconComesFromTheApp() throws Exception {
        open("t");
        android.webkit.WebViewClient client = web().getWebViewClient();
        client.onReceivedHttpError(fragment().webView, request("http://h/page", true), new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals("找不到网页", fragment().errorView.getText().toString());
        client.onReceivedHttpError(fragment().webView, request("http://h/page", true), new WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", null, null));
        assertEquals("服务器异常", fragment().errorView.getText().toString());
        client.onReceivedHttpError(fragment().webView, request("http://h/page", true), new WebResourceResponse("text/html", "utf-8", 401, "No", null, null));
        assertEquals("禁止访问", fragment().errorView.getText().toString());
        assertEquals(View.VISIBLE, fragment().errorView.getVisibility());
        fragment().errorView.performClick();
        assertEquals(View.GONE, fragment().errorView.getVisibility());
        assertEquals(1, web().getReloadInvocations());

        WebResourceResponse icon = client.shouldInterceptRequest(fragment().webView, request("http://h/favicon.ico", false));
        try (InputStream in = icon.getData(); InputStream asset = screen.getAssets().open("empty_favicon.ico")) {
            assertEquals(new String(asset.readAllBytes()), new String(in.readAllBytes()));
        }
    }

    @Test
    public void networkErrorsMapToTheirType() {
        open("t");
        android.webkit.WebViewClient client = web().getWebViewClient();
        client.onReceivedError(fragment().webView, request("http://h/a", true), error(-2));
        assertEquals("网络未连接", fragment().errorView.getText().toString());
        client.onReceivedError(fragment().webView, request("http://h/a", true), error(-8));
        assertEquals("加载失败-连接超时", fragment().errorView.getText().toString());
        client.onReceivedError(fragment().webView, request("http://h/a", true), error(-6));
        assertEquals("禁止访问", fragment().errorView.getText().toString());
    }

    public static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    public static android.webkit.WebResourceError error(int code) {
        return new android.webkit.WebResourceError() {
            public int getErrorCode() {
                return code;
            }

            public CharSequence getDescription() {
                return "e" + code;
            }
        };
    }
}
