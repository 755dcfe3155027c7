/*
 * Runs the whole app once, as a user would, in one Robolectric test, and prints what each step
 * sees while saving a screenshot of each screen it reaches. One AppDriver instance is shared by
 * every step: its controller is the current screen, and each step begins from wherever the step
 * before left it. That makes the order of calls in start() matter. Session preferences and system
 * properties steer where a launch is routed. The visitor flag, the saved token and the
 * school-selection flag are changed between steps so that launch() ends on the main screen, the
 * login page or the school list.
 */
package com.brameza.mobilegroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brameza.mobilegroup.launcher.LauncherWithViewPagerActivity;
import com.brameza.mobilegroup.launcher.OneSplashActivity;
import com.brameza.mobilegroup.launcher.R;
import com.brameza.mobilegroup.launcher.ad.AdFragment;
import com.brameza.mobilegroup.launcher.guidance.GuideFragment;
import com.brameza.mobilegroup.launcher.splash.SplashFragment;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.adapter.MainViewPager2Adapter;
import com.brameza.mobilegroup.main_home.MainHomeFragment;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.paymentcode.PaymentCodeActivity;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeCommentPopup;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeCardListPopup;
import com.brameza.mobilegroup.paymentcode.databinding.FragmentMainPaymentCodeBinding;
import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;
import com.kingja.loadsir.callback.SuccessCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.brameza.mobilegroup.main_home.components.SmartComponentView;
import com.brameza.mobilegroup.main_home.pageruniversal.MainHomeComponentsParentLayout;
import com.brameza.mobilegroup.main.customui.bottomview.BottomMenuView;
import com.brameza.mobilegroup.main.customui.bottomview.MenuItemView;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.common.busevent.ScanResultForWebEvent;
import com.brameza.mobilegroup.scan.MainScanActivity;
import com.brameza.mobilegroup.scan.ScanDoActivity;

import app.common.session.AppSession;
import app.mobile.base.core.web.proxy.BaseWebView;

import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.MyDialogFragment;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment.WebViewFragment;

import org.robolectric.RuntimeEnvironment;
import app.shared.core.common.repository.MenuCache;

import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import app.hms.util.HmsUtils;
import app.service.ScanService;

import com.brameza.mobilegroup.common.arouter.selectschool.ISelectSchoolService;
import com.brameza.mobilegroup.lib_main_home_searchbar.SearchBarFragment;
import com.brameza.mobilegroup.selectschool.SelectSchoolActivity;

import app.base.config.PushConfig;
import app.base.device.DeviceInfo;
import app.push.stub.PushTask;
import app.push.stub.PushTaskQueue;
import app.push.vendor.PushManager;
import app.tts.res.TtsSpeaker;

import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.push.PushDeepLinkTransferActivity;
import com.brameza.mobilegroup.push.PushDemoActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command: runs the app from its launcher activity as a new user would, with the
 * stand-in backend on this machine, and writes a screenshot of each screen it reaches to
 * target/screens. Run by `mvn test -Pstart`; not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The single driver behind every step; its controller and beneath fields carry the current
     * screen and the one under it from one step to the next.
     */
    public final AppDriver app = new AppDriver();

    /**
     * The steps run in this order because each reads state the previous one left: the current
     * screen, the saved token, the visitor flag, or the school-selection property.
     */
    @Test
    public void start() throws Exception {
        // Started first: it sets the base and weather URL properties the app reads for its
        // requests, and binds the main process's command service before any screen opens.
        AppDriver.startBackend();
        System.out.println("START first launch");
        launch();
        System.out.println("START second launch");
        // A second launch of the same app, made after the first one has run and with whatever the
        // first launch stored in the session.
        launch();
        System.out.println("START visitor launch");
        // With the visitor flag set, the launch is expected to end on MainActivity; the cast below
        // fails with ClassCastException if it ends anywhere else.
        AppSession.getInstance().preferences.edit().putBoolean("user_openapp_visitor", true).apply();
        launch();
        MainActivity main = (MainActivity) app.current();
        homeTab(main);
        mainScreen(main);
        homeComponents(main);
        scan(main);
        selectSchool();
        webPage();
        signIn();
        // signIn ends with MainActivity shown through app.show, so the current screen here is that
        // new main screen, not the one the visitor launch opened.
        paymentCode((MainActivity) app.current());
        push();
    }

    /**
     * The home tab's page with the backend's components, its second level opened by a long pull, and
     * back to close it.
     */
    public void homeTab(MainActivity main) throws Exception {
        // The first fragment of the main pager's adapter is the home tab's page.
        MainViewPager2Adapter pages = (MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter();
        // Waits up to 10 s for the home fragment's view and its content footer. The result is
        // ignored, so a timeout still goes on to the screenshot.
        app.idleUntil(() -> pages.mFragments.get(0).getView() != null
                && ((MainHomeFragment) pages.mFragments.get(0)).parentLayout.contentLayout.footerView != null, 10_000);
        // Frames are paused by the driver, so content and animations only advance while it idles;
        // two seconds lets the home page settle.
        app.idle(2000);
        MainHomeComponentsParentLayout page = ((MainHomeFragment) pages.mFragments.get(0)).parentLayout;
        app.screenshot("home-tab");
        // The second level is only tried when the page has it turned on.
        if (page.isUseTwoLevel) {
            // A drag by the page's own height, starting 50 px from the top in 20 moves; for a
            // height of 1920 each move adds 96 px.
            app.drag(page.refreshLayout, page.getHeight());
            app.idle(2000);
            app.screenshot("home-second-level");
            // A back press is used to close the second level and return to the home page.
            main.onBackPressed();
            app.idle(1500);
        }
    }

    /**
     * Back on the home tab, an app of its grid tapped open.
     */
    public void homeComponents(MainActivity main) throws Exception {
        ((ActivityMainMainBinding) main.binding).bottomMenuView.menuItemViews.get(0).performClick();
        // Tab 0 is tapped because mainScreen left the bottom menu on another tab.
        app.idle(500);
        MainViewPager2Adapter pages = (MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter();
        MainHomeComponentsParentLayout page = ((MainHomeFragment) pages.mFragments.get(0)).parentLayout;
        // The component registered under "appViewUser" holds a fragment whose view carries the app
        // grid; the second item of that grid is tapped.
        View apps = ((SmartComponentView) page.contentLayout.componentViews.get("appViewUser")).fragment.getView();
        ((RecyclerView) apps.findViewById(R.id.appList)).getChildAt(1).performClick();
        // Opens the screen that tapping the grid item started.
        app.follow();
        app.idle(1000);
        app.screenshot("home-app-page");
    }

    /**
     * The main screen's other tabs, each tapped and shown, then the payment-code button.
     */
    public void mainScreen(MainActivity main) throws Exception {
        // Tab 0 is the home tab, already shown, so the loop starts at 1. Each tab's screenshot is
        // named by its menuCode.
        BottomMenuView bottom = ((ActivityMainMainBinding) main.binding).bottomMenuView;
        for (int i = 1; i < bottom.menuDataModels.size(); i++) {
            MenuItemView tab = bottom.menuItemViews.get(i);
            tab.performClick();
            app.idle(500);
            app.screenshot("main-tab-" + bottom.menuDataModels.get(i).menuCode);
        }
        // Tapped while still a visitor, so the payment-code screen shows its visitor state.
        bottom.paymentCodeView.performClick();
        app.follow();
        app.idle(1500);
        app.screenshot("payment-code-visitor");
    }

    /**
     * From the launcher icon through the start pages to the screen the user is routed to.
     */
    public void launch() throws Exception {
        // launch() pauses frames and stops the screen that is current, unless it is finishing,
        // before building the splash screen.
        app.launch(OneSplashActivity.class);
        app.screenshot("launch");
        // The splash screen starts the launcher, which is followed here.
        app.follow();
        app.screenshot("launcher-loading");
        // Answers the launcher's permission request if it made one; when there is none it returns
        // false and the flow goes on.
        app.grantAskedPermissions();
        LauncherWithViewPagerActivity launcher = (LauncherWithViewPagerActivity) app.current();
        Fragment shown = null;
        // A wall-clock cap of two minutes, so a launcher that never routes anywhere cannot hang
        // the run.
        long end = System.currentTimeMillis() + 120_000;
        // Loops while the launcher is still the current screen and not finishing; a follow that
        // opens the next screen also breaks out of the loop.
        while (app.current() == launcher && !launcher.isFinishing() && System.currentTimeMillis() < end) {
            // Only the pager's first fragment is checked. The adapter may still be null, or empty,
            // while the launcher is setting up.
            Fragment page = launcher.pagerAdapter == null || launcher.pagerAdapter.fragments.isEmpty()
                    ? null : launcher.pagerAdapter.fragments.get(0);
            // Each page instance is handled once, and only after its view exists; shown keeps the
            // last page handled so that later passes skip it.
            if (page != null && page != shown && page.getView() != null) {
                shown = page;
                if (page instanceof SplashFragment) {
                    app.idle(1000);
                    app.screenshot("splash-page");
                } else if (page instanceof GuideFragment) {
                    pageThroughGuide((GuideFragment) page);
                } else if (page instanceof AdFragment) {
                    app.screenshot("ad-page");
                }
            }
            // Each pass gives the app 200 ms of time and then tries to follow a started screen;
            // once one opens, the loop ends.
            app.idle(200);
            if (app.follow() != null) {
                break;
            }
        }
        app.idle(500);
        // On the main screen the bottom menu's data comes from the backend, so the final
        // screenshot waits for it, up to 10 s.
        if (app.current() instanceof MainActivity) {
            BottomMenuView bottom = ((ActivityMainMainBinding) ((MainActivity) app.current()).binding).bottomMenuView;
            app.idleUntil(() -> bottom.menuDataModels != null, 10_000);
            app.idle(500);
        }
        // The last screenshot of a launch is named after the class of the screen it reached.
        app.screenshot(app.current().getClass().getSimpleName());
    }

    /**
     * Steps through the guide's pages without animation and clicks its start button to leave it.
     */
    public void pageThroughGuide(GuideFragment guide) throws Exception {
        ViewPager pager = guide.getView().findViewById(R.id.guidePager);
        // The page count from the pager's adapter drives the loop; only the first and last pages
        // are captured, so with 4 pages the shots are guide-page-1 and guide-page-4, and with one
        // page there is a single shot.
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            pager.setCurrentItem(i, false);
            app.idle(200);
            if (i == 0 || i == count - 1) {
                app.screenshot("guide-page-" + (i + 1));
            }
        }
        // The start button ends the guide, so the launcher can move on from it.
        View start = guide.getView().findViewById(R.id.guideStart);
        start.performClick();
        app.idle(200);
    }

    /**
     * A web page of the app under its bar: the page's calls of the bridge (each printed with the
     * script it gets back), its right items, a load error, and the image chooser.
     */
    public void webPage() throws Exception {
        // The navigator starts the web screen from the application context, so the started intent
        // is queued on the application's shadow and is taken from there on the next line.
        new app.webview.WebViewNavigator().openWebView(RuntimeEnvironment.getApplication(),
                AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=app&appId=2", "课程表", true);
        WebViewMainActivity screen = app.show(WebViewMainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The first fragment of the web screen is cast to WebViewFragment; the bridge and the
        // WebView both come from it.
        WebViewFragment page = (WebViewFragment) screen.getSupportFragmentManager().getFragments().get(0);
        app.screenshot("web-page");
        // Each row is a bridge method name and its JSON argument, sent in table order. Some rows
        // rely on earlier ones: setShortcut before getShortcut, setObject of cityName before its
        // getObject, and saveEvent of identifier 7 before its removeEvent.
        String[][] calls = {
                {"navigationBar.rightItem", "{\"rightItems\":[{\"title\":\"分享\",\"jsFunc\":\"onShare\"},{\"title\":\"刷新\"}]}"},
                {"tool.biometryType", "{\"callback\":\"onType\"}"}, {"tool.biometryAuth", "{\"callback\":\"onAuth\"}"},
                {"tool.brightness", "{\"param\":\"1\"}"}, {"tool.currentBrightness", "{\"callback\":\"onBright\"}"},
                {"tool.brightness2", "{\"param\":\"0.2\"}"}, {"tool.idleTimerDisabled", "{\"param\":\"1\"}"},
                {"application.cacheSize", "{\"callback\":\"onSize\"}"}, {"application.clearCache", "{}"},
                {"system.impactFeedback", "{\"param\":\"1\"}"}, {"navigationBar.frame", "{\"callback\":\"onFrame\",\"param\":\"tabBar\"}"},
                {"media.saveImage", "{\"callback\":\"onSaved\",\"url\":\"iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==\"}"},
                {"share.call", "{\"param\":{\"title\":\"课程表\",\"message\":\"本学期课程\",\"url\":\"http://page\"}}"},
                {"pay.alipay", "{\"param\":{\"orderInfo\":\"o=1\",\"returnUrl\":\"" + AppDriver.backend.baseUrl() + "/paid?o=1\"}}"},
                {"pay.wxpay", "{\"param\":{\"appid\":\"wx1\",\"returnUrl\":\"" + AppDriver.backend.baseUrl() + "/paid?o=2\"}}"}, {"pay.ali2H5", "{}"}, {"pay.wx2H5", "{}"},
                {"pay.icbc", "{\"param\":{\"payType\":\"AliPay\",\"postData\":{\"app_id\":\"a1\"}}}"},
                {"navigationBar.backItem", "{\"callback\":\"onBack\"}"}, {"navigationBar.hiden", "{\"hiden\":0}"},
                {"application.version", "{\"callback\":\"onVersion\"}"}, {"application.currentUniversity", "{\"callback\":\"onUni\"}"},
                {"application.forceTouchCapability", "{\"callback\":\"onTouch\"}"}, {"application.changeUniversity", "{}"},
                {"application.languageChange", "{\"param\":\"{\\\"language\\\":\\\"en\\\"}\"}"},
                {"application.setShortcut", "{\"param\":\"[{\\\"code\\\":\\\"lib\\\",\\\"url\\\":\\\"/library\\\",\\\"shortLabel\\\":\\\"图书馆\\\",\\\"longLabel\\\":\\\"图书馆\\\"}]\"}"},
                {"application.getShortcut", "{\"callback\":\"onShortcut\"}"}, {"system.screenShotNotifaction", "{\"callback\":\"onShot\"}"},
                {"tool.setObject", "{\"objKey\":\"cityName\",\"info\":\"{\\\"code\\\":\\\"330100\\\",\\\"name\\\":\\\"杭州\\\"}\"}"},
                {"tool.getObject", "{\"objKey\":\"cityName\",\"callback\":\"onCity\"}"},
                {"tool.getObject", "{\"objKey\":\"signInDeviceInfo\",\"callback\":\"onDevice\"}"},
                {"tool.getObject", "{\"objKey\":\"offlinePackage\",\"callback\":\"onPackage\"}"},
                {"tool.toast", "{\"message\":\"已保存\"}"}, {"tool.speachText", "{\"param\":\"请到三号窗口取餐\"}"},
                {"tool.scan", "{\"callback\":\"onScan\"}"}, {"gps.location", "{\"callback\":\"onPlace\"}"},
                {"media.saveEvent", "{\"callback\":\"onSaved\",\"info\":{\"identifier\":\"7\",\"title\":\"高数\",\"startDate\":\"2027-03-01 08:00\",\"endDate\":\"2027-03-01 09:35\"}}"},
                {"media.removeEvent", "{\"callback\":\"onRemoved\",\"param\":\"7\"}"},
                {"window.refresh", "{\"param\":\"menu_dating\"}"}, {"window.openApp", "{\"param\":\"{\\\"appId\\\":\\\"3\\\"}\"}"},
                {"window.push", "{\"url\":\"" + AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=app&appId=4\"}"}};
        // The JavaScript interface registered under BaseWebView.JS_NAME, which is the object page
        // scripts call; commands are sent to it directly.
        BaseWebView bridge = (BaseWebView) shadowOf(page.webView).getJavascriptInterface(BaseWebView.JS_NAME);
        for (String[] call : calls) {
            // The prefix is put in front of each table name to make the full command name.
            bridge.sendCommand("brameza.ecampus." + call[0], call[1]);
            app.idle(300);
            // Prints the last script evaluated (the callback), the last URL loaded, the latest
            // toast, and the next started activity. Taking that activity removes it from the
            // queue, so each started intent is printed once.
            System.out.println("BRIDGE " + call[0] + " -> " + shadowOf(page.webView).getLastEvaluatedJavascript()
                    + " | loaded " + shadowOf(page.webView).getLastLoadedUrl() + " | toast " + ShadowToast.getTextOfLatestToast()
                    + " | opens " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        // Pausing and resuming the web screen stands for coming back from the outside payment app
        // started by pay.wxpay; the printout shows what the page loads on return.
        app.controller.pause().resume();
        app.idle(300);
        System.out.println("WXPAY back from WeChat, the page loads " + shadowOf(page.webView).getLastLoadedUrl());
        app.screenshot("web-page-right-items");
        // Opens the file chooser with a callback that prints whatever URIs come back, using the
        // chooser parameters from WebViewTest.imagesOnly.
        page.webView.getWebChromeClient().onShowFileChooser(page.webView, value -> System.out.println("CHOOSER answered " + java.util.Arrays.toString(value)), WebViewTest.imagesOnly());
        app.idle(200);
        // The chooser may ask for permissions before it starts its picker, so these are granted
        // first.
        app.grantAskedPermissions();
        // The chooser's intent is recorded as started for a result on the web screen.
        System.out.println("CHOOSER opened " + shadowOf(screen).getNextStartedActivityForResult().intent);
        // A 404 response is handed to the WebViewClient for a request to the last loaded URL, to
        // show the page's error state.
        shadowOf(page.webView).getWebViewClient().onReceivedHttpError(page.webView, WebViewTest.request(shadowOf(page.webView).getLastLoadedUrl(), true), new android.webkit.WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        app.idle(200);
        app.screenshot("web-page-error");
        // window.pop is expected to finish the web screen, which the printout confirms.
        bridge.sendCommand("brameza.ecampus.window.pop", "{}");
        app.idle(200);
        System.out.println("BRIDGE window.pop -> finishing " + screen.isFinishing());
    }

    /**
     * A new user on the sign-in page: the page hands over the token it got (setObject signInToken),
     * the new device is verified with the texted code, and the main screen opens; signInSuccess
     * does the same for a page that signs in by itself.
     */
    public void signIn() throws Exception {
        // Clears the school-selection flag set by selectSchool, so this launch is not routed
        // through the school list.
        System.clearProperty("campus.select_school_enabled");
        // Not a visitor and no saved token, so the launch is expected to end on the login web
        // page; the cast below relies on that.
        AppSession.getInstance().preferences.edit().putBoolean("user_openapp_visitor", false).remove("saved_token").apply();
        launch();
        WebViewMainActivity login = (WebViewMainActivity) app.current();
        WebViewFragment page = (WebViewFragment) login.getSupportFragmentManager().getFragments().get(0);
        BaseWebView bridge = (BaseWebView) shadowOf(page.webView).getJavascriptInterface(BaseWebView.JS_NAME);
        // an account with no phone bound: the prompt's confirm clears its token
        bridge.sendCommand("brameza.ecampus.tool.setObject", "{\"objKey\":\"signInToken\",\"objValue\":\"token-sun-ba\"}");
        // Popups are added as the last child of the screen's decor view, so the wait checks that
        // child for a ConfirmPopupView.
        ViewGroup loginDecor = (ViewGroup) login.getWindow().getDecorView();
        app.idleUntil(() -> loginDecor.getChildAt(loginDecor.getChildCount() - 1) instanceof ConfirmPopupView, 10_000);
        app.idle(500);
        app.screenshot("sign-in-no-phone");
        ConfirmPopupView noPhone = (ConfirmPopupView) loginDecor.getChildAt(loginDecor.getChildCount() - 1);
        // The confirm action is run through its listener and the popup is then dismissed. The
        // printed token uses "" as the default when none is stored.
        noPhone.confirmListener.onConfirm();
        noPhone.dismiss();
        System.out.println("SIGNIN " + noPhone.title + ": token now '" + AppSession.getInstance().preferences.getString("saved_token", "") + "'");
        // A second token leads to the device check; its dialog is found by its fragment tag.
        bridge.sendCommand("brameza.ecampus.tool.setObject", "{\"objKey\":\"signInToken\",\"objValue\":\"token-zhang-san\"}");
        app.idleUntil(() -> login.getSupportFragmentManager().findFragmentByTag("验证短信验证码") != null, 10_000);
        MyDialogFragment dialog = (MyDialogFragment) login.getSupportFragmentManager().findFragmentByTag("验证短信验证码");
        // The code is typed only after the dialog's model has a uuid from the backend, up to 10 s.
        app.idleUntil(() -> dialog.verifyCodeModel.uuid != null, 10_000);
        dialog.mBinding.codeInput.setText("2468");
        app.idle(200);
        app.screenshotOf(dialog.getDialog().getWindow().getDecorView(), "sign-in-verify-dialog");
        System.out.println("SIGNIN verification dialog: " + dialog.mBinding.tipText.getText());
        dialog.mBinding.confirmButton.performClick();
        // Confirming sends the code. The wait ends once the session reports a logged-in user.
        app.idleUntil(() -> AppSession.getInstance().isLoggedIn(), 10_000);
        app.idle(300);
        System.out.println("SIGNIN bound, logged in " + AppSession.getInstance().isLoggedIn() + ", token " + AppSession.getInstance().getToken());
        android.content.Intent started;
        // Skips screens the login page started until the MainActivity intent comes up; that intent
        // is then shown.
        do {
            started = shadowOf(login).getNextStartedActivity();
        } while (started != null && !MainActivity.class.getName().equals(started.getComponent().getClassName()));
        app.show(MainActivity.class, started);
        app.idle(1000);
        app.screenshot("signed-in-" + app.current().getClass().getSimpleName());
        // The same token is sent through signInSuccess; its started activity is read from the
        // application's queue and its short class name printed.
        bridge.sendCommand("brameza.ecampus.tool.signInSuccess", "{\"message\":\"token-zhang-san\"}");
        app.idle(300);
        System.out.println("SIGNIN signInSuccess opens " + shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName());
    }

    /**
     * Back on the home tab, the code bar's scan entry opens the scan screen (no camera here: the
     * preview stays black); a QR image made with zxing, picked from the album, opens its page; a web
     * page's scan gets its code back; the main scan screen.
     */
    public void scan(MainActivity main) throws Exception {
        // Finishing the current screen means the next show or follow does not pause and stop it.
        app.current().finish();
        // Registers camera 0 so the scan screen finds a camera; its preview still draws nothing
        // and shows black in screenshots.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        MainViewPager2Adapter pages = (MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter();
        MainHomeComponentsParentLayout page = ((MainHomeFragment) pages.mFragments.get(0)).parentLayout;
        // The component under "codeBar" holds the auth list; the first child of its second item is
        // the scan entry.
        View codeBar = ((SmartComponentView) page.contentLayout.componentViews.get("codeBar")).fragment.getView();
        ((ViewGroup) ((RecyclerView) codeBar.findViewById(R.id.authList)).getChildAt(1)).getChildAt(0).performClick();
        ScanDoActivity scan = (ScanDoActivity) app.follow();
        // The scan screen asks for the camera permission, which is granted here.
        app.grantAskedPermissions();
        app.screenshot("scan-screen");
        // The album image is a QR code of a backend redirect URL, returned to the scan screen as
        // the album's pick.
        app.pickFromAlbum(scan, app.albumImage(AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=scanned"));
        // After decoding the picked image the scan screen finishes, up to 10 s, and the page it
        // started is followed.
        app.idleUntil(scan::isFinishing, 10_000);
        app.follow();
        app.idle(1000);
        app.screenshot("scan-album-page");

        // A scan started through ScanService, as a web page's tool.scan would start one, opens a
        // second scan screen.
        HmsUtils.loadService(ScanService.class).startScan();
        ScanDoActivity webScan = (ScanDoActivity) app.follow();
        // The test registers itself on the EventBus only while the code is read. readCode idles
        // 100 ms, so the result event must be posted within that time to reach onScanResultForWeb.
        EventBus.getDefault().register(this);
        app.readCode(webScan, "CARD-2027001");
        EventBus.getDefault().unregister(this);

        // The main scan screen is opened directly with an explicit intent rather than from a tap.
        app.show(MainScanActivity.class, new Intent(main, MainScanActivity.class));
        app.screenshot("main-scan");
    }

    /**
     * Prints the scan result that a web page's scan receives.
     */
    @Subscribe
    public void onScanResultForWeb(ScanResultForWebEvent event) {
        System.out.println("SCAN result for the web page: " + event.result);
    }

    /**
     * School selection, its flag on: the list as a page's application.changeUniversity opens it
     * over the page (search, no match, index bar after a scroll), a pick back to the page; a new
     * user's launch through the list to the login page; a visitor's through the list (a pick by
     * search) to the main screen, whose home search bar shows the picked school's city and weather.
     */
    public void selectSchool() throws Exception {
        // Turns school selection on; it stays on through this method's launches until signIn
        // clears it.
        System.setProperty("campus.select_school_enabled", "true");
        // The provider's selectSchool starts the list. followOver keeps the current screen beneath
        // it, so back() can return to it later.
        HmsUtils.navigateToProvider(ISelectSchoolService.class, "/selectSchool/selectschool_service").selectSchool();
        SelectSchoolActivity list = schoolList(app.followOver());
        app.screenshot("school-list");
        EditText search = list.findViewById(R.id.selectSchoolSearch);
        search.setText("大学");
        // The backend's list is expected to give 8 matches for this search, 0 for the next one,
        // and 16 with the search cleared; each wait gives up after 10 s.
        app.idleUntil(() -> list.adapter.getItemCount() == 8, 10_000);
        app.idle(200);
        app.screenshot("school-list-search");
        search.setText("没有这所学校");
        app.idleUntil(() -> list.adapter.getItemCount() == 0, 10_000);
        app.idle(200);
        app.screenshot("school-list-no-match");
        search.setText("");
        app.idleUntil(() -> list.adapter.getItemCount() == 16, 10_000);
        RecyclerView items = list.findViewById(R.id.selectSchoolList);
        // Scrolls by one list height, so that the index bar shows a later letter in the
        // screenshot.
        items.scrollBy(0, items.getHeight());
        app.idle(200);
        app.screenshot("school-list-scrolled");
        // After the scroll, the first visible row is picked. back() then destroys the list and
        // restarts the screen beneath it.
        items.getChildAt(0).performClick();
        System.out.println("SCHOOL picked " + AppSession.getInstance().getCurrentSchool().uniName);
        app.back();
        app.screenshot("school-picked-back");

        System.out.println("START new user's launch with school selection");
        // With no visitor flag the user counts as new, so the launch goes through the school list;
        // the second row is picked and the next screen's url extra is printed.
        AppSession.getInstance().preferences.edit().remove("user_openapp_visitor").apply();
        launch();
        ((RecyclerView) schoolList(app.current()).findViewById(R.id.selectSchoolList)).getChildAt(1).performClick();
        System.out.println("SCHOOL then " + app.follow().getIntent().getStringExtra("url"));
        app.idle(1000);
        app.screenshot("after-school-" + app.current().getClass().getSimpleName());

        System.out.println("START visitor launch with school selection");
        // As a visitor, a search is expected to narrow the list to one school, which is picked and
        // leads to the main screen.
        AppSession.getInstance().preferences.edit().putBoolean("user_openapp_visitor", true).apply();
        launch();
        SelectSchoolActivity atLaunch = schoolList(app.current());
        ((EditText) atLaunch.findViewById(R.id.selectSchoolSearch)).setText("西部");
        app.idleUntil(() -> atLaunch.adapter.getItemCount() == 1, 10_000);
        app.idle(200);
        ((RecyclerView) atLaunch.findViewById(R.id.selectSchoolList)).getChildAt(0).performClick();
        MainActivity main = (MainActivity) app.follow();
        // Waits up to 20 s for the home search bar to exist and show the expected weather text,
        // which comes from the backend once the school is picked.
        app.idleUntil(() -> searchBar(main) != null && "18℃ 小雨".equals(searchBar(main).viewModel.weatherText.getValue()), 20_000);
        app.idle(2000);
        app.screenshot("home-tab-picked-school");
    }

    /** The home tab's search bar once it is shown. */
    public SearchBarFragment searchBar(MainActivity main) {
        // Returns null at each stage the home page is not ready yet, so the polling lambda above
        // can call it without throwing.
        MainViewPager2Adapter pages = (MainViewPager2Adapter) ((ActivityMainMainBinding) main.binding).viewPager.getAdapter();
        if (pages == null || pages.mFragments.isEmpty() || pages.mFragments.get(0).getView() == null) {
            return null;
        }
        // The search bar is read from the quick content layout under the key "seachBar", as
        // spelled.
        SmartComponentView bar = (SmartComponentView) ((MainHomeFragment) pages.mFragments.get(0))
                .parentLayout.quickContentLayout.componentViews.get("seachBar");
        return bar == null || bar.fragment.getView() == null ? null : (SearchBarFragment) bar.fragment;
    }

    /** The school list once the backend's schools are in. */
    public SelectSchoolActivity schoolList(Activity screen) {
        // The cast fails if the screen passed in is not the school list.
        SelectSchoolActivity list = (SelectSchoolActivity) screen;
        // Waits until the adapter holds schools and the index bar has a current entry, up to 10 s.
        app.idleUntil(() -> list.adapter.getItemCount() > 0 && list.indexBar.current != null, 10_000);
        app.idle(200);
        return list;
    }

    /**
     * The payment code of the user signed in on the login page. The payment-code button: the code page, a pull for new codes, the bar and QR code details, the rest-count
     * dialog and the card list with an account picked.
     */
    public void paymentCode(MainActivity main) throws Exception {
        System.out.println("PAYMENT as the signed-in user, token " + AppSession.getInstance().getToken());
        // The payment button is tapped only once the bottom menu has its click listener.
        app.idleUntil(() -> ((ActivityMainMainBinding) main.binding).bottomMenuView.clickListener != null, 10_000);
        ((ActivityMainMainBinding) main.binding).bottomMenuView.paymentCodeView.performClick();
        PaymentCodeActivity screen = (PaymentCodeActivity) app.follow();
        // The fragment is looked up again on every call, because the page may be replaced after
        // the detail views and back presses.
        Supplier<MainPaymentCodeFragment> page = () -> screen.getSupportFragmentManager()
                .findFragmentById(R.id.paymentCodePage) instanceof MainPaymentCodeFragment
                ? (MainPaymentCodeFragment) screen.getSupportFragmentManager().findFragmentById(R.id.paymentCodePage) : null;
        // A code counts as shown when the view model holds one and the load state is the success
        // callback.
        BooleanSupplier codeShown = () -> page.get() != null && page.get().viewModel.code.getValue() != null
                && page.get().loadService.getCurrentCallback() == SuccessCallback.class;
        app.idleUntil(codeShown, 20_000);
        app.idle(1000);
        app.screenshot("payment-code");
        // The first code is kept so that the pull's wait can tell when a different code arrives.
        String code = page.get().viewModel.code.getValue();
        // node_fukuan prints -1 when the preference is absent.
        System.out.println("PAYMENT node " + AppSession.getInstance().preferences.getInt("node_fukuan", -1) + " from the menu, "
                + ((FragmentMainPaymentCodeBinding) page.get().binding).paymentCodeComponents.getChildCount() + " apps under the code; bar code text "
                + ((FragmentMainPaymentCodeBinding) page.get().binding).barCodeText.getText());
        // Pulling the refresh layout down by 800 px asks for new codes; the wait ends once the
        // shown code differs from the first.
        app.drag(((FragmentMainPaymentCodeBinding) page.get().binding).refreshLayout, 800);
        app.idleUntil(() -> codeShown.getAsBoolean() && !code.equals(page.get().viewModel.code.getValue()), 10_000);
        app.idle(1000);
        app.screenshot("payment-code-refreshed");
        System.out.println("PAYMENT code " + code + " refreshed to " + page.get().viewModel.code.getValue());
        ((FragmentMainPaymentCodeBinding) page.get().binding).barCodeImage.performClick();
        app.idle(1000);
        app.screenshot("payment-code-bar-detail");
        screen.onBackPressed();
        app.idleUntil(codeShown, 5_000);
        ((FragmentMainPaymentCodeBinding) page.get().binding).qrCodeImage.performClick();
        app.idle(1000);
        app.screenshot("payment-code-qr-detail");
        screen.onBackPressed();
        app.idleUntil(codeShown, 5_000);
        app.idle(500);
        ((FragmentMainPaymentCodeBinding) page.get().binding).infoImage.performClick();
        app.idle(500);
        app.screenshot("payment-code-rest-count");
        // The rest-count dialog is the decor view's last child and is dismissed before the account
        // is tapped.
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        ((BasePopupView) decor.getChildAt(decor.getChildCount() - 1)).dismiss();
        ((FragmentMainPaymentCodeBinding) page.get().binding).accountContainer.performClick();
        app.idle(500);
        // The card list dialog is found by its tag in the page's child fragment manager; the
        // second card is picked once more than one row exists.
        DialogFragment list = (DialogFragment) page.get().getChildFragmentManager().findFragmentByTag("账户列表");
        RecyclerView cards = list.getView().findViewById(R.id.recyclerView);
        app.idleUntil(() -> cards.getChildCount() > 1, 5_000);
        app.screenshotOf(list.getDialog().getWindow().getDecorView(), "payment-code-card-list");
        cards.getChildAt(1).performClick();
        // The wait ends when the account name shows the expected wallet text and a code is shown
        // again.
        app.idleUntil(() -> codeShown.getAsBoolean() && "电子钱包".equals(
                ((FragmentMainPaymentCodeBinding) page.get().binding).accountName.getText().toString()), 20_000);
        app.idle(1000);
        app.screenshot("payment-code-account");

        // a till takes a payment with the shown code: the result page opens and the code closes
        app.idle(2000);
        // The till pays with the code on screen. The payment screen is then expected to finish,
        // and the result page it started is followed.
        System.out.println("TILL " + app.payAtTheTill(page.get().viewModel.code.getValue()));
        app.idleUntil(screen::isFinishing, 10_000);
        app.follow();
        app.idle(1000);
        System.out.println("RESULT page " + app.current().getIntent().getStringExtra("url"));
        app.screenshot("payment-result");

        // the home code bar's payment app opens the payment code too
        RecyclerView codeBar = main.findViewById(R.id.authList);
        ((ViewGroup) codeBar.getChildAt(2)).getChildAt(0).performClick();
        PaymentCodeActivity fromCodeBar = (PaymentCodeActivity) app.follow();
        app.idle(1500);
        app.screenshot("payment-code-from-code-bar");

        // a user whose card pays by offline QR codes: codes made on the phone, new ones on each pull
        AppSession.getInstance().preferences.edit().putString("saved_token", "token-li-si").apply();
        ((ActivityMainMainBinding) main.binding).bottomMenuView.paymentCodeView.performClick();
        PaymentCodeActivity offline = (PaymentCodeActivity) app.follow();
        Supplier<MainPaymentCodeFragment> offlinePage = () -> offline.getSupportFragmentManager()
                .findFragmentById(R.id.paymentCodePage) instanceof MainPaymentCodeFragment
                ? (MainPaymentCodeFragment) offline.getSupportFragmentManager().findFragmentById(R.id.paymentCodePage) : null;
        BooleanSupplier offlineShown = () -> offlinePage.get() != null && offlinePage.get().viewModel.code.getValue() != null
                && offlinePage.get().viewModel.code.getValue().contains("SO")
                && offlinePage.get().loadService.getCurrentCallback() == SuccessCallback.class;
        app.idleUntil(offlineShown, 20_000);
        app.idle(1500);
        app.screenshot("payment-code-offline");
        String offlineCode = offlinePage.get().viewModel.code.getValue();
        app.drag(((FragmentMainPaymentCodeBinding) offlinePage.get().binding).refreshLayout, 800);
        // As with the online code, the pull must bring a different offline code before the till
        // pays with it.
        app.idleUntil(() -> offlineShown.getAsBoolean() && !offlineCode.equals(offlinePage.get().viewModel.code.getValue()), 10_000);
        app.idle(1500);
        app.screenshot("payment-code-offline-refreshed");
        System.out.println("PAYMENT offline code " + offlineCode + " refreshed to " + offlinePage.get().viewModel.code.getValue());
        System.out.println("TILL " + app.payAtTheTill(offlinePage.get().viewModel.code.getValue()));
        app.idleUntil(offline::isFinishing, 10_000);
        app.follow();
        app.idle(1000);
        System.out.println("RESULT page " + app.current().getIntent().getStringExtra("url"));
        app.screenshot("payment-result-offline");

        // the ZJU scheme's payment code: the bottom sheet over the main screen
        AppSession.getInstance().preferences.edit().putString("saved_token", "token-zhang-san").apply();
        // Reads the cached menu, changes its schemeCode and stores it back with loadSuccess, so
        // that the payment button opens a bottom sheet over the main screen instead of a screen.
        MenuCache cache = new MenuCache();
        MenuBean3 menu = cache.getCachedData();
        menu.data.schemeCode = "zju";
        cache.loadSuccess(menu);
        ((ActivityMainMainBinding) main.binding).bottomMenuView.paymentCodeView.performClick();
        ViewGroup mainDecor = (ViewGroup) main.getWindow().getDecorView();
        // The sheet is the decor view's last child after the tap; it is ready once its view holds
        // a QR code bean.
        PaymentCodeCommentPopup sheet = (PaymentCodeCommentPopup) mainDecor.getChildAt(mainDecor.getChildCount() - 1);
        app.idleUntil(() -> sheet.paymentCodeView.qrCodeBean != null, 20_000);
        app.idle(2000);
        app.screenshotOf(mainDecor, "payment-sheet");
        // a card picked on the sheet: its codes show, and the till debits it
        sheet.paymentCodeView.binding.cardContainer.performClick();
        app.idle(500);
        app.screenshotOf(mainDecor, "payment-sheet-card-list");
        ((PaymentCodeCardListPopup) mainDecor.getChildAt(mainDecor.getChildCount() - 1)).recyclerView.getChildAt(1).performClick();
        // The code before the pick is kept, so the wait ends when the picked card's code replaces
        // it.
        String before = sheet.paymentCodeView.qrCodeBean.code;
        app.idleUntil(() -> !before.equals(sheet.paymentCodeView.qrCodeBean.code), 20_000);
        app.idle(1500);
        app.screenshotOf(mainDecor, "payment-sheet-card-picked");
        System.out.println("SHEET picked " + sheet.paymentCodeView.binding.tvCardTitle.getText() + ", TILL " + app.payAtTheTill(sheet.paymentCodeView.qrCodeBean.code));
    }

    /**
     * Push: on each vendor's phone the app registers and keeps the token its push gave; on a Xiaomi
     * phone a message that passes through toasts its title and opens its page, one clicked in its
     * notification lands on the vendor's handler and opens its page, one to be read is spoken; the push
     * demo screen; the push service takes a queued task.
     */
    public void push() throws Exception {
        // The application object starts push, and its process's services are run below.
        BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();
        // For each of the four brand strings the brand is set before push starts. The services
        // push started are then run, and the device model, the chosen vendor class and the stored
        // token are printed.
        for (String brand : new String[] {"HUAWEI", "vivo", "OPPO", "Xiaomi"}) {
            ShadowBuild.setBrand(brand);
            application.startPush();
            app.runStartedServices();
            System.out.println("PUSH " + DeviceInfo.getInstance().getModel() + " registers with "
                    + PushManager.instance.vendor.getClass().getSimpleName() + ": token " + PushConfig.getInstance().getToken());
        }
        // Each message's page is a backend redirect URL built from this prefix.
        String page = AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=";
        MiPushMessage message = new MiPushMessage();
        message.setExtra(Map.of("title", "图书即将到期", "type", "1100", "url", page + "library-due"));
        // The first message is delivered as a receive-message intent; a toast of its title is
        // printed and the page it started is followed.
        PushMessageReceiver.deliver(application, new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        app.idle(100);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        app.follow();
        app.idle(1000);
        app.screenshot("push-message-page");

        message.setExtra(Map.of("title", "成绩已发布", "type", "0100", "url", page + "grades"));
        // A click on the notification is handed to the deep-link transfer screen through the
        // key_message extra; the page it starts is followed.
        app.show(PushDeepLinkTransferActivity.class, new Intent(application, PushDeepLinkTransferActivity.class).putExtra("key_message", message));
        app.follow();
        app.idle(1000);
        app.screenshot("push-notification-click-page");

        // The third message carries text to read, which is expected to be spoken; the shadow of
        // the speaker's engine gives the last text spoken.
        message.setExtra(Map.of("title", "取餐提醒", "type", "0010", "read", "二号食堂窗口的餐已备好"));
        PushMessageReceiver.deliver(application, new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        app.idle(100);
        System.out.println("PUSH spoken: " + shadowOf(TtsSpeaker.Holder.sInstance.synthesizer.tts).getLastSpokenText());

        // The push demo screen is shown, then a task is queued; the wait ends once the queue is
        // empty, up to 3 s.
        app.show(PushDemoActivity.class, new Intent(application, PushDemoActivity.class));
        app.screenshot("push-demo");
        PushTaskQueue.getInstance().tasks.add(new PushTask());
        app.idleUntil(PushTaskQueue.getInstance().tasks::isEmpty, 3_000);
        System.out.println("PUSH the push service took its queued task");
        // Destroys the services run by runStartedServices and clears the driver's list of them.
        app.destroyServices();
    }
}
