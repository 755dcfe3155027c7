/*
 * Drives the web-view screen end to end under Robolectric. Each test opens WebViewMainActivity
 * through WebViewNavigator, reaches the web view of its WebViewFragment, and then acts as the
 * page. It either sends bridge commands with call() or invokes the web view's client callbacks
 * directly. Effects are read back from the Robolectric shadows (last loaded URL, last evaluated
 * script, reload and go-back counts) and from toasts, started intents, preferences and window
 * attributes. The screen field holds the most recently opened activity, so open() must run before
 * fragment(), web(), call() or toolbar().
 */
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

import app.campus.core.common.AppEvents;
import app.common.language.LanguageManager;
import app.common.session.AppSession;
import app.hms.util.HmsUtils;
import app.mobile.base.core.web.proxy.BaseWebView;
import app.network.RequestManager;
import app.shared.core.common.refresh.RefreshType;
import app.webview.WebViewNavigator;

import com.alipay.sdk.app.PayTask;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.MyDialogFragment;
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

import campus.backend.Data;

import com.google.gson.Gson;
import app.shared.core.common.repository.MenuCache;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.paymentcode.PaymentCodeActivity;
import com.brameza.mobilegroup.scan.ScanDoActivity;

public class WebViewTest extends AppTestBase {
    /**
     * Overwritten by every open(), so the helpers below always act on the latest screen; a test
     * that needs an earlier one, as exitClosesEveryScreen does, must keep its own reference.
     */
    public WebViewMainActivity screen;

    /**
     * PayTask.resultStatus and PayModeListActivity.tranCode are static, so values set by one test
     * (the alipay and icbc tests change them) would carry into the next; resetting them after each
     * test gives every test the same starting values.
     */
    @After
    public void payNothing() {
        PayTask.resultStatus = "6001";
        PayModeListActivity.tranCode = 2;
    }

    /** A page of the stand-in opened as the app opens it, with the bar shown. */
    public WebViewMainActivity open(String title) {
        // The navigator starts the activity on the application context rather than building it
        // here, so the intent carries exactly the extras the app itself would put on it.
        new WebViewNavigator().openWebView(RuntimeEnvironment.getApplication(), AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=app&appId=2", title, true);
        // Takes the intent the navigator just started off the application's shadow queue; it must
        // be read before anything else starts an activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // app.show turns the captured intent into a running activity, which becomes the target of
        // the other helpers.
        screen = app.show(WebViewMainActivity.class, intent);
        return screen;
    }

    public WebViewFragment fragment() {
        // The fragment is found by container id, so it is the one currently in webViewContainer of
        // the latest screen.
        return (WebViewFragment) screen.getSupportFragmentManager().findFragmentById(com.app.mobile.webview.R.id.webViewContainer);
    }

    public ShadowWebView web() {
        // The shadow records loads, evaluated scripts, reloads and go-backs of the fragment's web
        // view, which is what most assertions read.
        return shadowOf(fragment().webView);
    }

    /** The page calls the bridge as its script would; the answer is the script the page is asked to run. */
    public String call(String name, String json) {
        ((BaseWebView) web().getJavascriptInterface(BaseWebView.JS_NAME)).sendCommand(name, json);
        // The command's effect is posted, so the main looper is run for 100 ms before the result
        // is read.
        app.idle(100);
        // This is the last script evaluated on the web view, not necessarily one caused by this
        // command: a command that answers nothing leaves the previous value in place, and a fresh
        // web view gives null.
        return web().getLastEvaluatedJavascript();
    }

    public Toolbar toolbar() {
        // The binding is stored untyped on the activity, so it is cast to the web main screen's
        // binding to reach the toolbar.
        return ((ActivityWebViewMainBinding) screen.binding).toolbar;
    }

    @Test
    public void pageShowsUnderItsGivenTitleAndFollowsThePagesTitleOtherwise() {
        // A non-null title is given, so the screen's own title should win over the page's.
        open("课程表页");
        assertEquals(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=app&appId=2", web().getLastLoadedUrl());
        assertEquals(View.VISIBLE, ((ActivityWebViewMainBinding) screen.binding).webMainActivityTitleLayout.getVisibility());
        // The page reports its title through the chrome client as the web view would; with a title
        // given at open this must not replace it.
        web().getWebChromeClient().onReceivedTitle(fragment().webView, "课程表");
        assertEquals("课程表页", toolbar().getTitle().toString());

        // Opening without a title lets the page's title drive the toolbar.
        open(null);
        web().getWebChromeClient().onReceivedTitle(fragment().webView, "weixin");
        app.idle(100);
        // The page title "weixin" is shown as 微信, so the title goes through a mapping before it is
        // shown, and the update is posted, hence the idle.
        assertEquals("微信", toolbar().getTitle().toString());
    }

    @Test
    public void backArrowGoesBackInThePageElseCloses() {
        open("t");
        // With history available the arrow must call goBack once and leave the screen open.
        web().setCanGoBack(true);
        findNavigationButton().performClick();
        assertEquals(1, web().getGoBackInvocations());
        // With no history left the same click finishes the activity.
        web().setCanGoBack(false);
        findNavigationButton().performClick();
        assertTrue(screen.isFinishing());
    }

    public View findNavigationButton() {
        // The toolbar's navigation arrow is taken to be its first ImageButton child.
        for (int i = 0; i < toolbar().getChildCount(); i++) {
            View child = toolbar().getChildAt(i);
            if (child instanceof android.widget.ImageButton) {
                return child;
            }
        }
        // Fails the test rather than returning null when the toolbar has no such button.
        throw new AssertionError("no navigation button");
    }

    @Test
    public void rightItemsFromThePageRunTheirFunctionOrUrlAndNeverScript() {
        open("t");
        // A single item with a jsFunc adds one menu entry; choosing it evaluates the function name
        // with empty parentheses, giving "onShare()".
        call("brameza.ecampus.navigationBar.rightItem", "{\"rightItems\":[{\"title\":\"分享\",\"jsFunc\":\"onShare\"}]}");
        assertEquals(1, toolbar().getMenu().size());
        screen.viewModel.handleAction("分享");
        app.idle(100);
        assertEquals("onShare()", web().getLastEvaluatedJavascript());

        // Three items: one loading a same-backend URL, one whose loadURL is a javascript: URL, and
        // one with neither field.
        call("brameza.ecampus.navigationBar.rightItem", "{\"rightItems\":[{\"title\":\"帮助\",\"loadURL\":\"" + AppDriver.backend.baseUrl()
                + "/help\"},{\"title\":\"脚本\",\"loadURL\":\"javascript:alert(1)\"},{\"title\":\"刷新\"}]}");
        assertEquals(3, toolbar().getMenu().size());
        // The first item, 帮助, does not require an action button.
        assertFalse(((androidx.appcompat.view.menu.MenuItemImpl) toolbar().getMenu().getItem(0)).requiresActionButton());
        // An item with loadURL loads that URL into the web view.
        screen.viewModel.handleAction("帮助");
        assertEquals(AppDriver.backend.baseUrl() + "/help", web().getLastLoadedUrl());
        // The javascript: URL is not loaded, so the last loaded URL stays the help page.
        screen.viewModel.handleAction("脚本");
        assertEquals(AppDriver.backend.baseUrl() + "/help", web().getLastLoadedUrl());
        screen.viewModel.handleAction("分享");
        app.idle(100);
        assertEquals("onShare()", web().getLastEvaluatedJavascript());
        // An item with neither jsFunc nor loadURL reloads the page once.
        screen.viewModel.handleAction("刷新");
        assertEquals(1, web().getReloadInvocations());
    }

    @Test
    public void loadErrorsShowTheirMessageAndTheFaviconComesFromTheApp() throws Exception {
        open("t");
        android.webkit.WebViewClient client = web().getWebViewClient();
        // HTTP errors on the main frame set the error view text by status: 404 gives 找不到网页, 502
        // gives 服务器异常 and 401 gives 禁止访问.
        client.onReceivedHttpError(fragment().webView, request("http://h/page", true), new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals("找不到网页", fragment().errorView.getText().toString());
        client.onReceivedHttpError(fragment().webView, request("http://h/page", true), new WebResourceResponse("text/html", "utf-8", 502, "Bad Gateway", null, null));
        assertEquals("服务器异常", fragment().errorView.getText().toString());
        client.onReceivedHttpError(fragment().webView, request("http://h/page", true), new WebResourceResponse("text/html", "utf-8", 401, "No", null, null));
        assertEquals("禁止访问", fragment().errorView.getText().toString());
        assertEquals(View.VISIBLE, fragment().errorView.getVisibility());
        // Tapping the error view hides it and triggers exactly one reload.
        fragment().errorView.performClick();
        assertEquals(View.GONE, fragment().errorView.getVisibility());
        assertEquals(1, web().getReloadInvocations());

        // A favicon request is answered by the client itself from the app asset empty_favicon.ico
        // instead of going to the network.
        WebResourceResponse icon = client.shouldInterceptRequest(fragment().webView, request("http://h/favicon.ico", false));
        try (InputStream in = icon.getData(); InputStream asset = screen.getAssets().open("empty_favicon.ico")) {
            // The intercepted body and the asset are compared byte for byte through their string
            // forms.
            assertEquals(new String(asset.readAllBytes()), new String(in.readAllBytes()));
        }
        // a frame of a URL with no path (about:blank) loads as it is, and its error is the page's
        assertNull(client.shouldInterceptRequest(fragment().webView, request("about:blank", false)));
        // The text was 禁止访问 before this call, so reading 找不到网页 proves this non-main-frame error
        // still updated the error view.
        client.onReceivedHttpError(fragment().webView, request("about:blank", false), new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals("找不到网页", fragment().errorView.getText().toString());
    }

    @Test
    public void networkErrorsMapToTheirType() {
        open("t");
        android.webkit.WebViewClient client = web().getWebViewClient();
        // The codes are WebViewClient constants: -2 is ERROR_HOST_LOOKUP and shows 网络未连接, -8 is
        // ERROR_TIMEOUT and shows a timeout message, and -6 is ERROR_CONNECT and shows 禁止访问.
        client.onReceivedError(fragment().webView, request("http://h/a", true), error(-2));
        assertEquals("网络未连接", fragment().errorView.getText().toString());
        client.onReceivedError(fragment().webView, request("http://h/a", true), error(-8));
        assertEquals("加载失败-连接超时", fragment().errorView.getText().toString());
        client.onReceivedError(fragment().webView, request("http://h/a", true), error(-6));
        assertEquals("禁止访问", fragment().errorView.getText().toString());
    }

    @Test
    public void softKeyboardShrinksTheContentToTheVisibleFrame() {
        open("t");
        // The activity's root content view is the one whose height must follow the visible frame.
        View content = ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        int full = content.getHeight();
        org.robolectric.shadows.ShadowDisplay display = shadowOf(org.robolectric.shadows.ShadowDisplay.getDefaultDisplay());
        // Halving the display height makes the visible frame shorter, as an open soft keyboard
        // would.
        display.setHeight(full / 2);
        // The resize is driven by a global-layout listener, so the layout pass is dispatched by
        // hand after each change.
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        assertTrue(content.getLayoutParams().height < full);
        display.setHeight(full);
        content.getViewTreeObserver().dispatchOnGlobalLayout();
        // With the display back at full size the layout height returns to the original value.
        assertEquals(full, content.getLayoutParams().height);
    }

    @Test
    public void pageHidesTheBarAndPopsTheScreen() {
        open("t");
        // hiden set to 1 hides the whole title layout, not just the toolbar.
        call("brameza.ecampus.navigationBar.hiden", "{\"hiden\":1}");
        assertEquals(View.GONE, ((ActivityWebViewMainBinding) screen.binding).webMainActivityTitleLayout.getVisibility());
        // window.pop finishes the current screen.
        call("brameza.ecampus.window.pop", "{}");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backItemAnswersItsCallbackOrCloses() {
        open("t");
        // With a callback the command evaluates goBack() and keeps the screen open.
        assertEquals("goBack()", call("brameza.ecampus.navigationBar.backItem", "{\"callback\":\"goBack\"}"));
        assertFalse(screen.isFinishing());
        // Without a callback the same command closes the screen.
        call("brameza.ecampus.navigationBar.backItem", "{}");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void biometryTypeFollowsTheDeviceAndAuthWithoutEnrolmentAnswersNoPassword() {
        open("t");
        // The shadow's default lets the device authenticate, which the page sees as type 1; after
        // setCanAuthenticate(false) it sees type 0.
        assertEquals("type(1)", call("brameza.ecampus.tool.biometryType", "{\"callback\":\"type\"}"));
        ((org.robolectric.shadows.ShadowBiometricManager) org.robolectric.shadow.api.Shadow.extract(screen.getSystemService(android.hardware.biometrics.BiometricManager.class))).setCanAuthenticate(false);
        assertEquals("type(0)", call("brameza.ecampus.tool.biometryType", "{\"callback\":\"type\"}"));
        // Asking to authenticate with nothing enrolled answers code 3 with isSuccess as the string
        // "false", not a boolean.
        String answer = call("brameza.ecampus.tool.biometryAuth", "{\"callback\":\"auth\"}");
        assertTrue(answer, answer.startsWith("auth({\"code\":3,") && answer.contains("\"isSuccess\":\"false\""));
    }

    @Test
    public void biometryAuthPendingWhenTheScreenPausesAnswersThePageOnlyOnce() {
        open("t");
        // The prompt is left pending so that pausing the screen ends it.
        call("brameza.ecampus.tool.biometryAuth", "{\"callback\":\"auth\"}");
        app.controller.pause();
        app.idle(100);
        String answer = web().getLastEvaluatedJavascript();
        // Pausing answers the page with code 4.
        assertTrue(answer, answer.startsWith("auth({\"code\":4,"));
        app.controller.resume();
        // A success reported after resume must not reach the page: the last script is still the
        // code 4 answer, so the callback runs only once.
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        app.idle(100);
        assertEquals(answer, web().getLastEvaluatedJavascript());
    }

    @Test
    public void brightnessIsReadAndSetOnTheWindow() {
        open("t");
        // A param of 0.95 sets the window brightness to 1.0, and reading it back gives 255.
        call("brameza.ecampus.tool.brightness", "{\"param\":\"0.95\"}");
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("b(255)", call("brameza.ecampus.tool.currentBrightness", "{\"callback\":\"b\"}"));
        // brightness2 with 0.3 brings the read value down to 0.
        call("brameza.ecampus.tool.brightness2", "{\"param\":\"0.3\"}");
        assertEquals("b(0)", call("brameza.ecampus.tool.currentBrightness", "{\"callback\":\"b\"}"));
        // without a param the brightness stays
        call("brameza.ecampus.tool.brightness2", "{}");
        call("brameza.ecampus.tool.brightness", "{}");
        assertEquals("b(0)", call("brameza.ecampus.tool.currentBrightness", "{\"callback\":\"b\"}"));
    }

    @Test
    public void idleTimerKeepsTheScreenOnOrLetsItSleep() {
        open("t");
        // Param 1 sets FLAG_KEEP_SCREEN_ON and param 0 clears it.
        call("brameza.ecampus.tool.idleTimerDisabled", "{\"param\":\"1\"}");
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        call("brameza.ecampus.tool.idleTimerDisabled", "{\"param\":\"0\"}");
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void saveImageWritesThePictureAndTellsTheGallery() throws Exception {
        open("t");
        // A 4x4 bitmap encoded as a PNG data URL is the smallest real image the save command can
        // decode.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        String data = "data:image/png;base64," + android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP);
        // saved(1) is the page's success answer.
        assertEquals("saved(1)", call("brameza.ecampus.media.saveImage", "{\"callback\":\"saved\",\"url\":\"" + data + "\"}"));
        // The newest broadcast must be the media scan for the saved file, so the gallery picks it
        // up.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        // The file must exist under the SavedImagePayCode_ prefix and be non-empty.
        assertTrue(saved.getName().startsWith("SavedImagePayCode_") && saved.length() > 0);
    }

    @Test
    public void cacheSizeCountsBothCachesAndClearCacheEmptiesThem() throws Exception {
        open("t");
        // A 1000-byte file in the app cache dir gives cacheSize a known lower bound.
        File cached = new File(BaseApplication.instance.getCacheDir(), "page.bin");
        java.nio.file.Files.write(cached.toPath(), new byte[1000]);
        String size = call("brameza.ecampus.application.cacheSize", "{\"callback\":\"size\"}");
        // The answer has the form size(N); "size(" is 5 characters, so substring(5, length - 1)
        // leaves N, which must be at least 1000.
        assertTrue(size, Long.parseLong(size.substring(5, size.length() - 1)) >= 1000);
        call("brameza.ecampus.application.clearCache", "{}");
        // clearCache deletes the file written above.
        assertFalse(cached.exists());
    }

    @Test
    public void impactFeedbackVibratesForItsStrength() {
        open("t");
        // Param 2 vibrates for 200 ms; the out-of-range -1 vibrates for 500 ms.
        call("brameza.ecampus.system.impactFeedback", "{\"param\":\"2\"}");
        assertEquals(200, shadowOf((android.os.Vibrator) screen.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
        call("brameza.ecampus.system.impactFeedback", "{\"param\":\"-1\"}");
        assertEquals(500, shadowOf((android.os.Vibrator) screen.getSystemService(Activity.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void exitClosesEveryScreen() {
        // Both screens are kept because screen only holds the second one.
        WebViewMainActivity first = open("a");
        WebViewMainActivity second = open("b");
        call("brameza.ecampus.window.exit", "{}");
        // window.exit sent from the second screen finishes the first as well.
        assertTrue(first.isFinishing() && second.isFinishing());
    }

    @Test
    public void shareOffersTheMessageAndLink() {
        open("t");
        // The share command opens a chooser around a send intent.
        call("brameza.ecampus.share.call", "{\"param\":{\"title\":\"T\",\"message\":\"M\",\"url\":\"http://u\"}}");
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The send text is the message and the URL joined by a newline; the title is not part of
        // it.
        assertEquals("M\nhttp://u", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void frameOfTheTabBarOnly() {
        open("t");
        // The tabBar frame is 10000 wide and 54 high.
        assertEquals("f({\"x\":0,\"y\":0,\"width\":10000,\"height\":54})", call("brameza.ecampus.navigationBar.frame", "{\"callback\":\"f\",\"param\":\"tabBar\"}"));
        // The script is still the f(...) from the line above, not a g(...) answer, because a
        // statusBar request evaluates no script of its own.
        assertEquals("f({\"x\":0,\"y\":0,\"width\":10000,\"height\":54})", call("brameza.ecampus.navigationBar.frame", "{\"callback\":\"g\",\"param\":\"statusBar\"}"));
    }

    @Test
    public void alipayReturnsToThePageAndSaysPaidOnlyWhenPaid() {
        open("t");
        String back = AppDriver.backend.baseUrl() + "/paid?order=1";
        String json = "{\"param\":{\"orderInfo\":\"o=1\",\"returnUrl\":\"" + back + "\"}}";
        // With the result status reset after each test, the pay call returns to returnUrl with an
        // empty token appended and shows no toast.
        call("brameza.ecampus.pay.alipay", json);
        assertTrue(app.idleUntil(() -> (back + "&token=").equals(web().getLastLoadedUrl()), 5000));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Result status 9000 makes the same flow show 支付成功！ and load the order=2 return URL.
        PayTask.resultStatus = "9000";
        call("brameza.ecampus.pay.alipay", json.replace("order=1", "order=2"));
        assertTrue(app.idleUntil(() -> web().getLastLoadedUrl().contains("order=2"), 5000));
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wechatPayReturnsToThePagesReturnUrlWhenTheScreenComesBack() {
        open("t");
        String back = AppDriver.backend.baseUrl() + "/paid?order=3";
        // The pay command keeps returnUrl; pausing and resuming the screen then loads it.
        call("brameza.ecampus.pay.wxpay", "{\"param\":{\"appid\":\"wx1\",\"returnUrl\":\"" + back + "\"}}");
        app.controller.pause().resume();
        app.idle(100);
        assertEquals(back, web().getLastLoadedUrl());
    }

    @Test
    public void wechatAndH5PaysAreLocalAndAnswerNothing() {
        open("t");
        // These three commands answer no callback, so the fresh web view has evaluated nothing and
        // call() returns null.
        for (String name : new String[]{"pay.wxpay", "pay.ali2H5", "pay.wx2H5"}) {
            assertNull(call("brameza.ecampus." + name, "{\"callback\":\"cb\",\"param\":{\"appid\":\"wx1\"}}"));
        }
        // None of them starts an activity from the screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void icbcPayOpensIcbcsScreenAndReturnsToThePageWhenPaid() {
        open("t");
        String order = "{\"param\":{\"payType\":\"ICBCPay\",\"returnUrl\":\"" + AppDriver.backend.baseUrl()
                + "/done\",\"postData\":{\"app_id\":\"a1\",\"msg_id\":\"m1\",\"biz_content\":\"b\"}}}";
        // The order's postData is passed to the pay SDK screen PayModeListActivity.
        call("brameza.ecampus.pay.icbc", order);
        Intent icbc = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayModeListActivity.class.getName(), icbc.getComponent().getClassName());
        // Running the pay screen's lifecycle delivers its result; with tranCode 2 the page gets
        // 支付取消 and no return load.
        org.robolectric.Robolectric.buildActivity(PayModeListActivity.class, icbc).setup();
        app.idle(100);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // With tranCode 1 the result is 支付成功, and returnUrl is loaded into the web view.
        PayModeListActivity.tranCode = 1;
        call("brameza.ecampus.pay.icbc", order);
        org.robolectric.Robolectric.buildActivity(PayModeListActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        app.idle(100);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AppDriver.backend.baseUrl() + "/done", web().getLastLoadedUrl());
    }

    @Test
    public void fileInputAsksForCameraThenOffersGalleryAndCameraAndAnswersWithThePick() {
        open("t");
        // A one-element array holds the picked URIs because the lambda can only capture
        // effectively final locals.
        Uri[][] picked = {null};
        ValueCallback<Uri[]> input = value -> picked[0] = value;
        // An image-only file input must first ask for camera permission.
        web().getWebChromeClient().onShowFileChooser(fragment().webView, input, imagesOnly());
        app.idle(100);
        assertTrue(java.util.Arrays.asList(shadowOf(screen).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        // After permission is granted a chooser offering gallery and camera is started for a
        // result.
        app.grantAskedPermissions();
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri photo = Uri.parse("content://media/external/images/1");
        // Returning the picked URI as the result's data reaches the page's ValueCallback as the
        // first element.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(photo, picked[0][0]);
    }

    @Test
    public void fileInputWithThePermissionDeniedAnswersNothingPicked() {
        open("t");
        // The callback sets the flag only when it receives null, that is, when nothing was picked.
        boolean[] answered = {false};
        web().getWebChromeClient().onShowFileChooser(fragment().webView, value -> answered[0] = value == null, imagesOnly());
        app.idle(100);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // Every permission in the request is answered as denied.
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, android.content.pm.PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        app.idle(100);
        // Denial must still answer the file input with null, or the page would wait for a pick; a
        // toast explains which permissions are needed.
        assertTrue(answered[0]);
        assertEquals("开启必要的权限才可以找到图片并上传", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void remoteApplicationCommandsAnswerThroughTheMainProcess() {
        open("t");
        // version answers as a JSON string, currentUniversity answers an empty string, and
        // forceTouchCapability answers the number 2.
        assertEquals("v(\"1.0.0\")", call("brameza.ecampus.application.version", "{\"callback\":\"v\"}"));
        assertEquals("u(\"\")", call("brameza.ecampus.application.currentUniversity", "{\"callback\":\"u\"}"));
        assertEquals("f(2)", call("brameza.ecampus.application.forceTouchCapability", "{\"callback\":\"f\"}"));
        // tool.toast shows the message as a toast.
        call("brameza.ecampus.tool.toast", "{\"message\":\"已保存\"}");
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInSuccessSavesTheTokenAndOpensTheMainScreenButNotWithoutOne() {
        open("t");
        // signInSuccess without a message and setObject signInToken without objValue both leave
        // saved_token empty.
        call("brameza.ecampus.tool.signInSuccess", "{}");
        call("brameza.ecampus.tool.setObject", "{\"objKey\":\"signInToken\"}");
        assertEquals("", prefs().getString("saved_token", ""));
        // The message is taken as the token, saved under saved_token, and MainActivity is started.
        call("brameza.ecampus.tool.signInSuccess", "{\"message\":\"token-zhang-san\"}");
        assertEquals("token-zhang-san", prefs().getString("saved_token", ""));
        assertEquals(com.brameza.mobilegroup.main.MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInTokenOnANewDeviceAsksForTheTextedCodeThenOpensTheMainScreen() {
        open("t");
        // A token from a new device shows the verification dialog under the tag 验证短信验证码.
        call("brameza.ecampus.tool.setObject", "{\"objKey\":\"signInToken\",\"objValue\":\"token-zhang-san\"}");
        assertTrue(app.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("验证短信验证码") != null, 5000));
        com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.MyDialogFragment dialog =
                (com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.MyDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("验证短信验证码");
        // The dialog's uuid is filled in once the code request returns, so the UI asserts wait for
        // it.
        assertTrue(app.idleUntil(() -> dialog.verifyCodeModel.uuid != null, 5000));
        // The get-code button stays disabled while the countdown after sending runs.
        assertFalse(dialog.mBinding.getCodeButton.isEnabled());
        assertEquals("检测到您在新设备登录账号，验证码已发送至您的手机", dialog.mBinding.tipText.getText().toString());
        // Three digits keep confirm disabled; four enable it.
        dialog.mBinding.codeInput.setText("246");
        assertFalse(dialog.mBinding.confirmButton.isEnabled());
        dialog.mBinding.codeInput.setText("2468");
        dialog.mBinding.confirmButton.performClick();
        // Confirming the code logs the session in and then opens MainActivity.
        assertTrue(app.idleUntil(() -> AppSessionLoggedIn(), 5000));
        assertEquals(com.brameza.mobilegroup.main.MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeDialogAsksForANewCodeOnceItsCountdownHasRunOut() {
        open("t");
        MyDialogFragment first = new MyDialogFragment();
        first.show("验证手机", "已发送", screen.getSupportFragmentManager(), null);
        app.idle(100);
        // Advancing the main looper clock by 61 seconds ends the countdown, so the get-code button
        // becomes enabled again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
        assertTrue(first.mBinding.getCodeButton.isEnabled());
        first.dismiss();
        app.idle(100);
        // A second dialog must show its own tip text, not the first one's.
        MyDialogFragment again = new MyDialogFragment();
        again.show("验证手机", "又发送", screen.getSupportFragmentManager(), null);
        app.idle(100);
        assertEquals("又发送", again.mBinding.tipText.getText().toString());
    }

    @Test
    public void bindingThatKeepsFailingStopsAndSaysSo() {
        open("t");
        try {
            // A RequestManager aimed at port 1 on localhost makes every request fail, so the
            // binding gives up and shows a toast starting 绑定设备失败.
            RequestManager.instance = new RequestManager("http://localhost:1");
            call("brameza.ecampus.tool.setObject", "{\"objKey\":\"signInToken\",\"objValue\":\"token-zhang-san\"}");
            assertTrue(app.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("绑定设备失败"), 10000));
            // and the binding with the texted code
            RequestManager.instance = null;
            call("brameza.ecampus.tool.setObject", "{\"objKey\":\"signInToken\",\"objValue\":\"token-zhang-san\"}");
            assertTrue(app.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("验证短信验证码") != null, 5000));
            MyDialogFragment dialog = (MyDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("验证短信验证码");
            assertTrue(app.idleUntil(() -> dialog.verifyCodeModel.uuid != null, 5000));
            // The failing manager is put back only for the confirm step, so the second failure
            // comes from the binding done with the texted code.
            RequestManager.instance = new RequestManager("http://localhost:1");
            // The earlier failure toast is cleared so that it cannot satisfy the wait below.
            ShadowToast.reset();
            dialog.mBinding.codeInput.setText("2468");
            dialog.mBinding.confirmButton.performClick();
            assertTrue(app.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("绑定设备失败"), 10000));
            // After a failed binding the session stays logged out.
            assertFalse(AppSessionLoggedIn());
        } finally {
            // Runs whether or not an assertion fails, so the failing manager never reaches later
            // tests.
            RequestManager.instance = null;
        }
    }

    /**
     * Reads the shared AppSession singleton, which sign-in flows update from posted work, so
     * callers poll it with idleUntil.
     */
    public boolean AppSessionLoggedIn() {
        return AppSession.getInstance().isLoggedIn();
    }

    @Test
    public void signInTokenOfAnUnknownAccountOrOneWithoutAPhoneAsksAndClearsTheToken() {
        // Each pair is a token and the popup title it must produce: an unknown account fails to
        // bind, and an account without a phone gets a prompt about the missing phone number.
        for (String[] account : new String[][]{{"token-nobody", "绑定设备失败"}, {"token-sun-ba", "提示:未绑定手机号"}}) {
            open("t");
            call("brameza.ecampus.tool.setObject", "{\"objKey\":\"signInToken\",\"objValue\":\"" + account[0] + "\"}");
            android.view.ViewGroup decor = (android.view.ViewGroup) screen.getWindow().getDecorView();
            // The prompt is the last child added to the decor view; the loop waits until it
            // appears.
            assertTrue(app.idleUntil(() -> decor.getChildAt(decor.getChildCount() - 1) instanceof com.lxj.xpopup.impl.ConfirmPopupView, 5000));
            com.lxj.xpopup.impl.ConfirmPopupView prompt = (com.lxj.xpopup.impl.ConfirmPopupView) decor.getChildAt(decor.getChildCount() - 1);
            assertEquals(account[1], prompt.title.toString());
            // The token stays saved while the prompt is open and is cleared only when the prompt
            // is confirmed.
            assertEquals(account[0], prefs().getString("saved_token", ""));
            prompt.confirmListener.onConfirm();
            assertEquals("", prefs().getString("saved_token", ""));
        }
    }

    @Test
    public void objectsSetByOnePageAreGotByAnother() {
        open("t");
        // A cityName info given as a JSON string updates the selected-city event holder and is
        // returned by getObject as a JSON object.
        call("brameza.ecampus.tool.setObject", "{\"objKey\":\"cityName\",\"info\":\"{\\\"code\\\":\\\"330100\\\",\\\"name\\\":\\\"杭州\\\"}\"}");
        assertEquals("杭州", AppEvents.SelectedCityInfoNotifyEvent.Holder.INSTANCE.getValue().name);
        assertEquals("c({\"code\":\"330100\",\"name\":\"杭州\"})", call("brameza.ecampus.tool.getObject", "{\"objKey\":\"cityName\",\"callback\":\"c\"}"));
        // An info given directly as an object is returned the same way.
        call("brameza.ecampus.tool.setObject", "{\"objKey\":\"autoSignIn\",\"info\":{\"account\":\"20210001\"}}");
        assertEquals("a({\"account\":\"20210001\"})", call("brameza.ecampus.tool.getObject", "{\"objKey\":\"autoSignIn\",\"callback\":\"a\"}"));
        // signInToken is read from saved_token in preferences and answered as a quoted string.
        prefs().edit().putString("saved_token", "token-zhang-san").apply();
        assertEquals("t(\"token-zhang-san\")", call("brameza.ecampus.tool.getObject", "{\"objKey\":\"signInToken\",\"callback\":\"t\"}"));
        // offlinePackage answers the app's package name.
        assertEquals("p(\"com.brameza.mobilegroup\")", call("brameza.ecampus.tool.getObject", "{\"objKey\":\"offlinePackage\",\"callback\":\"p\"}"));
        assertTrue(call("brameza.ecampus.tool.getObject", "{\"objKey\":\"signInDeviceInfo\",\"callback\":\"d\"}").contains("\"deviceType\":\"android\""));
    }

    @Test
    public void languageChangeLoadsTheWordsPackageThatLanguageTextsShow() {
        open("t");
        // The language param is itself a JSON string; switching loads the English words package,
        // which is polled until home reads Home.
        call("brameza.ecampus.application.languageChange", "{\"param\":\"{\\\"language\\\":\\\"en\\\"}\"}");
        assertTrue(app.idleUntil(() -> "Home".equals(LanguageManager.instance.getText("home")), 5000));
        android.widget.TextView text = new android.widget.TextView(screen);
        // A key found in the package, me, is shown translated as Me.
        HmsUtils.setLanguageText(text, "me");
        assertEquals("Me", text.getText().toString());
        // Text that is not a key in the package is shown as given.
        HmsUtils.setLanguageText(text, "查看数字");
        assertEquals("查看数字", text.getText().toString());
    }

    @Test
    public void pushOpensTheUrlAndOpenAppTheAppsPage() throws Exception {
        open("t");
        // window.push starts a screen whose url extra is the given URL.
        call("brameza.ecampus.window.push", "{\"url\":\"http://page/next\"}");
        assertEquals("http://page/next", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        // openApp with an id outside the menu opens the redirect URL that HmsUtils builds for that
        // id.
        call("brameza.ecampus.window.openApp", "{\"param\":\"{\\\"appId\\\":\\\"3\\\"}\"}");
        assertEquals(HmsUtils.getAppRedirectUrl(3), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url"));
        // the menu's scan and payment-code apps open their screens
        String menu = Data.fill(AppDriver.backend.data().json("menu.json"), Map.of("base", AppDriver.backend.baseUrl())).toString();
        new MenuCache().loadSuccess(new Gson().fromJson("{\"code\":0,\"data\":" + menu + "}", MenuBean3.class));
        // In this menu, id 0 opens ScanDoActivity and id 7 opens PaymentCodeActivity instead of a
        // web page.
        call("brameza.ecampus.window.openApp", "{\"param\":\"{\\\"appId\\\":\\\"0\\\"}\"}");
        assertEquals(ScanDoActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        call("brameza.ecampus.window.openApp", "{\"param\":\"{\\\"appId\\\":\\\"7\\\"}\"}");
        assertEquals(PaymentCodeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void speechTextIsSpoken() {
        open("t");
        // The text is passed to text-to-speech unchanged.
        call("brameza.ecampus.tool.speachText", "{\"param\":\"请到三号窗口取餐\"}");
        assertEquals("请到三号窗口取餐", shadowOf(org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void locationIsAnEmptyPlaceWithoutPermission() {
        open("t");
        // Without location permission the answer is latitude and longitude 0.0.
        assertEquals("g({\"latitude\":0.0,\"longitude\":0.0})", call("brameza.ecampus.gps.location", "{\"callback\":\"g\"}"));
    }

    @Test
    public void savedEventsAreWrittenUpdatedAndRemovedInTheCalendar() {
        open("t");
        // FakeCalendarProvider is registered under the calendar authority, and its tables map
        // holds the rows it is given.
        org.robolectric.Robolectric.setupContentProvider(FakeCalendarProvider.class, android.provider.CalendarContract.AUTHORITY);
        String info = "{\"callback\":\"s\",\"info\":{\"identifier\":\"7\",\"title\":\"高数\",\"startDate\":\"2027-03-01 08:00\",\"endDate\":\"2027-06-30 09:35\",\"recurrence\":\"FREQ=WEEKLY;INTERVAL=1;WKST=SU;BYDAY=\"}}";
        // Without calendar permissions the save answers success false.
        assertTrue(call("brameza.ecampus.media.saveEvent", info).contains("\"success\":false"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        assertEquals("s({\"msg\":\"插入系统日历日程成功:高数\",\"success\":true})", call("brameza.ecampus.media.saveEvent", info));
        Map<Long, android.content.ContentValues> events = FakeCalendarProvider.tables.get("events");
        // The saved rrule contains no spaces.
        assertFalse(events.values().iterator().next().getAsString("rrule").contains(" "));
        // Saving again with the same identifier updates the existing row: one event, now titled
        // 线代, and the answer 修改成功.
        assertEquals("s({\"msg\":\"修改成功\",\"success\":true})", call("brameza.ecampus.media.saveEvent", info.replace("高数", "线代")));
        assertEquals(1, events.size());
        assertEquals("线代", events.values().iterator().next().getAsString("title"));
        // Removing by identifier deletes the row; removing again answers success true with a
        // not-found message.
        assertEquals("r({\"msg\":\"删除成功\",\"success\":true})", call("brameza.ecampus.media.removeEvent", "{\"callback\":\"r\",\"param\":\"7\"}"));
        assertTrue(events.isEmpty());
        assertEquals("r({\"msg\":\"未在系统中找到对应的日程\",\"success\":true})", call("brameza.ecampus.media.removeEvent", "{\"callback\":\"r\",\"param\":\"7\"}"));
        // every other week, on the start's weekday (a Monday)
        call("brameza.ecampus.media.saveEvent", info.replace("INTERVAL=1;WKST=SU;BYDAY=", "INTERVAL=2;WKST=SU;BYMONTHDAY ="));
        // UNTIL is the end date's day at 23:59:59 in UTC form.
        assertEquals("FREQ=WEEKLY;INTERVAL=2;WKST=SU;BYDAY=MO;UNTIL=20270630T235959Z", events.values().iterator().next().getAsString("rrule"));
    }

    @Test
    public void payAppUrlsOpenTheirAppAndTenpayLoadsWithItsReferer() throws Exception {
        open("t");
        android.webkit.WebViewClient client = web().getWebViewClient();
        // Pay-app schemes are overridden and opened as an activity whose data is the same URL.
        assertTrue(client.shouldOverrideUrlLoading(fragment().webView, request("alipays://platformapi/startapp?x=1", true)));
        assertEquals("alipays://platformapi/startapp?x=1", shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(fragment().webView, request("weixin://wap/pay?prepayid=1", true)));
        assertEquals("weixin://wap/pay?prepayid=1", shadowOf(screen).getNextStartedActivity().getDataString());
        // The redirect_url parameter is URL-encoded as the pay page would send it.
        String tenpay = "https://wx.tenpay.com/cgi-bin/pay?prepay_id=1&redirect_url=" + java.net.URLEncoder.encode("https://shop.example/done", "UTF-8");
        assertTrue(client.shouldOverrideUrlLoading(fragment().webView, request(tenpay, true)));
        assertEquals(tenpay, web().getLastLoadedUrl());
        // The tenpay page is loaded by the client itself with a Referer of the redirect URL's
        // scheme and host, without its path.
        assertEquals("https://shop.example", web().getLastAdditionalHttpHeaders().get("Referer"));
        // Ordinary http links are also overridden and loaded through loadUrl.
        assertTrue(client.shouldOverrideUrlLoading(fragment().webView, request("http://page/other", true)));
        assertEquals("http://page/other", web().getLastLoadedUrl());
    }

    @Test
    public void shortcutsSetByThePageAreTheOnesItGets() {
        open("t");
        // The shortcut creator is bound to the screen for the test and unbound at the end.
        com.brameza.mobilegroup.lib_shortcut.ShortcutsCreator.Holder.INSTANCE.onCreate(screen);
        // The param is a JSON array given as a string; one entry yields one dynamic shortcut.
        call("brameza.ecampus.application.setShortcut", "{\"param\":\"[{\\\"code\\\":\\\"lib\\\",\\\"url\\\":\\\"/library\\\",\\\"shortLabel\\\":\\\"图书馆\\\",\\\"longLabel\\\":\\\"图书馆\\\"}]\"}");
        assertEquals(1, androidx.core.content.pm.ShortcutManagerCompat.getDynamicShortcuts(screen).size());
        assertTrue(call("brameza.ecampus.application.getShortcut", "{\"callback\":\"g\"}").startsWith("g([{\"code\":\"lib\""));
        com.brameza.mobilegroup.lib_shortcut.ShortcutsCreator.Holder.INSTANCE.onDestroy(screen);
    }

    @Test
    public void refreshQueuesItsPartForTheMainScreen() throws Exception {
        // The app is first started as a visitor, from the base test class.
        startAsVisitor();
        open("t");
        // The part name menu_dating is queued as RefreshType.MENU_DATING for the main screen to
        // refresh later.
        call("brameza.ecampus.window.refresh", "{\"param\":\"menu_dating\"}");
        assertTrue(com.brameza.mobilegroup.common.refresh.RefreshPartManager.Holder.INSTANCE.refreshTypes.contains(RefreshType.MENU_DATING));
    }

    @Test
    public void scanOpensTheScannerAndItsCodeComesBackToThePage() {
        open("t");
        // The scan command starts the scanner screen and remembers onScan as the callback.
        call("brameza.ecampus.tool.scan", "{\"callback\":\"onScan\"}");
        com.brameza.mobilegroup.scan.ScanDoActivity scan = app.show(com.brameza.mobilegroup.scan.ScanDoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The read code comes back as a JSON string argument: CARD-2027001 gives
        // onScan("CARD-2027001").
        app.readCode(scan, "CARD-2027001");
        app.idle(100);
        assertEquals("onScan(\"CARD-2027001\")", web().getLastEvaluatedJavascript());
        // the scan screen closes and opens nothing itself
        assertTrue(scan.isFinishing());
        assertNull(app.nextScreen(shadowOf(scan).getNextStartedActivity()));
        // a code with quotes reaches the page as the same text
        call("brameza.ecampus.tool.scan", "{\"callback\":\"onScan\"}");
        scan = app.show(com.brameza.mobilegroup.scan.ScanDoActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Quotes in the code are escaped with backslashes, so the page's string literal holds the
        // same text.
        app.readCode(scan, "座位 \"A-12\"");
        app.idle(100);
        assertEquals("onScan(\"座位 \\\"A-12\\\"\")", web().getLastEvaluatedJavascript());
    }

    @Test
    public void changeUniversityOpensTheSchoolList() {
        open("t");
        // changeUniversity starts SelectSchoolActivity from the application.
        call("brameza.ecampus.application.changeUniversity", "{}");
        assertEquals(com.brameza.mobilegroup.selectschool.SelectSchoolActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * File chooser parameters for a single-file, image-only input with capture off; title and
     * filename hint are null, and createIntent gives null.
     */
    public static WebChromeClient.FileChooserParams imagesOnly() {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
    }

    /**
     * A GET request for the URL with no headers, no gesture and no redirect; mainFrame decides
     * whether the client treats it as the page or a sub-resource.
     */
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

    /**
     * A web resource error carrying the given code, with the description "e" followed by the code,
     * so -2 gives e-2.
     */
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
