/*
 * Drives the payment-code bottom sheet that opens over the main screen, using the app driver under
 * Robolectric. open() resets the shared payment-code manager and stores a signed-in token. It then
 * starts the main screen and waits for the payment-code config to settle. Next it marks the cached
 * menu as the "zju" scheme, taps the bottom bar's payment-code button, and returns the newest
 * popup as the sheet. top(), code() and openedPage() read the popup stack, the sheet's current
 * code and the next web page started. The main field is set by open() or by the toast test, and
 * top() and openedPage() need it set first.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;


import app.common.data.AppDataProvider;
import app.network.RequestManager;
import app.notice2.BindingAdapters;
import app.payment.callback.NotBindCardCallback;
import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;
import app.shared.core.common.repository.MenuCache;

import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeCardListPopup;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeCommentPopup;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeDetailBarCodePopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The ZJU scheme's payment code: the bottom sheet over the main screen. */
public class PaymentSheetTest extends AppTestBase {
    /**
     * Assigned by open() and by threeFailedStartsGiveAToast; top() and openedPage() read it, so
     * one of those must run before them.
     */
    public MainActivity main;

    /** The user of that token (signed in as the app stores it) taps the payment-code button of a ZJU menu. */
    public PaymentCodeCommentPopup open(String token) throws Exception {
        // The manager is a process-wide holder instance, so its status is reset here instead of
        // being carried over from an earlier test.
        PaymentCodeManager.Holder.instance.setStatus(StatusCode.ERROR_UNINITIALIZED);
        // The token and the logged-in flag are written before the main screen starts, so it reads
        // them as a signed-in user on its first launch.
        prefs().edit().putString("saved_token", token).putString("user_has_logged_in", "true").apply();
        main = startAsVisitor();
        // The wait ends on any state other than uninitialized or initializing, so a failure status
        // also ends it and the later asserts catch it; the limit is 20 seconds.
        assertTrue(app.idleUntil(() -> BindingAdapters.getPaymentCodeConfig() != StatusCode.ERROR_UNINITIALIZED
                && BindingAdapters.getPaymentCodeConfig() != StatusCode.ERROR_INITIALIZING, 20_000));
        // The cached menu is read, its scheme code changed to "zju", and handed back through
        // loadSuccess, so the payment-code button then acts for that scheme.
        MenuCache cache = new MenuCache();
        MenuBean3 menu = cache.getCachedData();
        menu.data.schemeCode = "zju";
        cache.loadSuccess(menu);
        ((ActivityMainMainBinding) main.binding).bottomMenuView.paymentCodeView.performClick();
        // The short idle lets the sheet attach to the window before top() reads the decor view.
        app.idle(100);
        return (PaymentCodeCommentPopup) top();
    }

    /**
     * The newest popup is taken as the last child of the activity's decor view; with no children,
     * getChildAt(-1) gives null.
     */
    public View top() {
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    public String code(PaymentCodeCommentPopup sheet) {
        // Null until the sheet's view holds a QR code bean, which lets the waits below poll for
        // the first code.
        return sheet.paymentCodeView.qrCodeBean == null ? null : sheet.paymentCodeView.qrCodeBean.code;
    }

    public String openedPage() {
        // nextScreen takes the intent Robolectric recorded for the next started activity; the
        // assert requires the web view screen, and the page is its "url" extra.
        Intent intent = app.nextScreen(shadowOf(main).getNextStartedActivity());
        assertEquals(WebViewMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    @Test
    public void theSheetShowsTheCodeAndRefreshesItEveryMinute() throws Exception {
        PaymentCodeCommentPopup sheet = open("token-zhang-san");
        // A code counts as loaded once it is present and exactly 20 characters long.
        assertTrue(app.idleUntil(() -> code(sheet) != null && code(sheet).length() == 20, 20_000));
        // The extra 1.5 seconds lets the QR image be drawn and the card title bound after the code
        // arrives.
        app.idle(1500);
        assertNotNull(sheet.paymentCodeView.binding.ivQrCode.getDrawable());
        assertEquals("示范大学校园卡", sheet.paymentCodeView.binding.tvCardTitle.getText().toString());
        String first = code(sheet);
        // Idling 61 seconds crosses the one-minute refresh; the next wait then needs a code
        // different from the first, allowing 10 more seconds.
        app.idle(61_000);
        assertTrue(app.idleUntil(() -> !first.equals(code(sheet)), 10_000));

        // the bar code's detail, the rest count, then the card list: an account is picked and shown
        sheet.paymentCodeView.binding.ivBarcode.performClick();
        assertTrue(top() instanceof PaymentCodeDetailBarCodePopup);
        ((PaymentCodeDetailBarCodePopup) top()).dismiss();
        sheet.paymentCodeView.binding.ivRestState.performClick();
        assertEquals("付款码充足", ((ConfirmPopupView) top()).title);
        ((ConfirmPopupView) top()).dismiss();
        sheet.paymentCodeView.binding.cardContainer.performClick();
        PaymentCodeCardListPopup list = (PaymentCodeCardListPopup) top();
        app.idle(300);
        // The card list shows three accounts; the row at index 1 is tapped, and the title then
        // changes to that account's card name.
        assertEquals(3, list.recyclerView.getChildCount());
        list.recyclerView.getChildAt(1).performClick();
        assertTrue(app.idleUntil(() -> "电子钱包".equals(sheet.paymentCodeView.binding.tvCardTitle.getText().toString()), 20_000));
        // The tapped row's account, payAcc "001", becomes the app-wide current card.
        assertEquals("001", AppDataProvider.getInstance().getCurrentCard().payAcc);
        // the code shown is one of that account's, and the till debits it
        assertTrue(app.idleUntil(() -> {
            try {
                return app.payAtTheTill(code(sheet)).contains("\"payacc\":\"001\"");
            } catch (Exception e) {
                return false;
            }
        }, 10_000));
    }

    @Test
    public void aSheetClosedWhileItsCodeLoadsStartsNoTimer() throws Exception {
        // The first open loads a code fully, so the second open below starts from a finished
        // earlier load.
        PaymentCodeCommentPopup first = open("token-zhang-san");
        assertTrue(app.idleUntil(() -> code(first) != null, 20_000));
        first.dismiss();
        // opened again and closed at once: its load ends after the close
        PaymentCodeManager.Holder.instance.setStatus(StatusCode.ERROR_UNINITIALIZED);
        ((ActivityMainMainBinding) main.binding).bottomMenuView.paymentCodeView.performClick();
        PaymentCodeCommentPopup sheet = (PaymentCodeCommentPopup) top();
        // Dismissed at once, so the load started by the tap finishes only after the sheet is
        // closed.
        sheet.dismiss();
        // the status field, not getStatus, which waits on the load
        assertTrue(app.idleUntil(() -> PaymentCodeManager.Holder.instance.status == StatusCode.SUCCESS, 20_000));
        app.idle(1000);
        // No interval task may be queued on the closed sheet's handler after its load completed.
        assertFalse(sheet.handler.hasCallbacks(sheet.intervalTask));
    }

    @Test
    public void anUnboundUsersSheetOpensTheBindPage() throws Exception {
        PaymentCodeCommentPopup sheet = open("token-zhao-liu");
        // Waits until the sheet's load service shows the not-bound-card state for this user.
        assertTrue(app.idleUntil(() -> sheet.paymentCodeView.loadService.getCurrentCallback() == NotBindCardCallback.class, 20_000));
        // The not-bound view is the last child of the content container's parent frame; tapping it
        // closes the sheet and opens the bind page.
        ViewGroup frame = (ViewGroup) sheet.paymentCodeView.binding.contentContainer.getParent();
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        assertFalse(sheet.isAttachedToWindow());
        assertTrue(openedPage().endsWith("appId=32&type=app"));
    }

    @Test
    public void anInvalidTokenSendsTheUserToTheLoginPage() throws Exception {
        PaymentCodeCommentPopup sheet = open("token-zhang-san");
        assertTrue(app.idleUntil(() -> code(sheet) != null, 20_000));
        // With the token removed, refreshTask is run directly rather than waiting a minute for the
        // timer, so the next refresh goes out signed out.
        prefs().edit().remove("saved_token").apply();
        sheet.refreshTask.run();
        assertTrue(app.idleUntil(() -> !sheet.isAttachedToWindow(), 10_000));
        assertTrue(openedPage().endsWith("type=login"));
    }

    @Test
    public void threeFailedStartsGiveAToast() throws Exception {
        // The request manager is cleared before the main screen starts and later replaced with one
        // aimed at localhost port 1, so only the payment-code start requests fail; finally clears
        // it again for later tests.
        RequestManager.instance = null;
        PaymentCodeCommentPopup sheet;
        try {
            prefs().edit().putString("saved_token", "token-zhang-san").apply();
            main = startAsVisitor();
            RequestManager.instance = new RequestManager("http://localhost:1");
            PaymentCodeManager.Holder.instance.setStatus(StatusCode.ERROR_UNINITIALIZED);
            MenuCache cache = new MenuCache();
            MenuBean3 menu = cache.getCachedData();
            menu.data.schemeCode = "zju";
            cache.loadSuccess(menu);
            ((ActivityMainMainBinding) main.binding).bottomMenuView.paymentCodeView.performClick();
            // Waits up to 30 seconds, the longest wait here, for a toast starting with the
            // init-failure prefix.
            assertTrue(app.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && ShadowToast.getTextOfLatestToast().startsWith("付款码初始化失败"), 30_000));
        } finally {
            RequestManager.instance = null;
        }
        // The full toast is that prefix plus ERROR_PRE_TASK_INIT_FAILURE's message, which ties the
        // reported failure to that status.
        assertEquals("付款码初始化失败：" + StatusCode.ERROR_PRE_TASK_INIT_FAILURE.message, ShadowToast.getTextOfLatestToast());
    }
}
