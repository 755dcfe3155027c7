/*
 * Drives the payment code screen end to end under Robolectric, through the `app` driver and
 * helpers such as `prefs` and `startAsVisitor`. Each test signs a user in by writing a token to
 * the session preferences and starts the main screen. It then waits for the payment code start to
 * leave its uninitialized and initializing states, and taps through to `PaymentCodeActivity`.
 * Helpers find the fragment in the `paymentCodePage` container, its binding and view model, and
 * the web page an intent opens. Tests act through view clicks, pull-to-refresh, the presenter's
 * `updateCode` and a simulated till, and they wait with `idleUntil` on the view model's code, rest
 * count or load callback.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.base.callback.LoadingCallback;
import app.common.data.AppDataProvider;
import app.notice2.BindingAdapters;
import app.payment.callback.CardLostReloadCallback;
import app.payment.callback.NoPaymentCodeCallback;
import app.payment.callback.NotBindCardReloadCallback;
import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;
import app.socket.SocketManager;

import app.mobile.base.core.web.proxy.BaseWebView;

import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.webviewfragment.WebViewFragment;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.paymentcode.PaymentCodeActivity;
import com.brameza.mobilegroup.paymentcode.databinding.FragmentBarDetailBinding;
import com.brameza.mobilegroup.paymentcode.databinding.FragmentMainPaymentCodeBinding;
import com.brameza.mobilegroup.paymentcode.databinding.FragmentQrDetailBinding;
import com.brameza.mobilegroup.paymentcode.fragments.BarDetailFragment;
import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;
import com.brameza.mobilegroup.paymentcode.fragments.QrDetailFragment;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;
import com.lxj.xpopup.impl.ConfirmPopupView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The payment code screen, opened from the main screen's payment-code button. */
public class PaymentCodeTest extends AppTestBase {

    /**
     * Signs the user of that token in as the app stores a sign-in (its token in the session's
     * preferences), and taps the payment-code button.
     */
    public PaymentCodeActivity open(String token) throws Exception {
        // The status is reset first so the wait below cannot pass on a status left over from an
        // earlier test or from an earlier `open` call in the same test.
        PaymentCodeManager.Holder.instance.setStatus(StatusCode.ERROR_UNINITIALIZED);
        prefs().edit().putString("saved_token", token).putString("user_has_logged_in", "true").apply();
        MainActivity main = startAsVisitor();
        // Waits up to 20 000 ms until the status is anything but the two in-progress values,
        // errors included, so users with no bound card or a lost card also get past this point.
        assertTrue(app.idleUntil(() -> BindingAdapters.getPaymentCodeConfig() != StatusCode.ERROR_UNINITIALIZED
                && BindingAdapters.getPaymentCodeConfig() != StatusCode.ERROR_INITIALIZING, 20_000));
        ((ActivityMainMainBinding) main.binding).bottomMenuView.paymentCodeView.performClick();
        // The cast throws `ClassCastException` if the tap led to any other screen.
        return (PaymentCodeActivity) app.follow();
    }

    /** Opens the payment code of a user with a bound card, until its first code shows. */
    public PaymentCodeActivity openWithCode() throws Exception {
        return openWithCode("token-zhang-san");
    }

    public PaymentCodeActivity openWithCode(String token) throws Exception {
        PaymentCodeActivity screen = open(token);
        // The wait needs three things: the main fragment is shown, its view model holds a code,
        // and the load service has left its loading page.
        assertTrue(app.idleUntil(() -> page(screen) != null && page(screen).viewModel.code.getValue() != null
                && page(screen).loadService.getCurrentCallback() != LoadingCallback.class, 20_000));
        // A further fixed 300 ms idle runs after the wait, before callers read the views bound to
        // the code.
        app.idle(300);
        return screen;
    }

    public Fragment shown(PaymentCodeActivity screen) {
        // Whatever fragment currently fills the container: the main page, or a bar or QR detail
        // page after a code tap.
        return screen.getSupportFragmentManager().findFragmentById(R.id.paymentCodePage);
    }

    public MainPaymentCodeFragment page(PaymentCodeActivity screen) {
        Fragment fragment = shown(screen);
        // Returns null while a detail page is shown or before any fragment is attached, which is
        // why wait conditions test `page(screen) != null` before reading from it.
        return fragment instanceof MainPaymentCodeFragment ? (MainPaymentCodeFragment) fragment : null;
    }

    public FragmentMainPaymentCodeBinding binding(PaymentCodeActivity screen) {
        // Throws `NullPointerException` when `page` returns null, so it is only usable while the
        // main page is shown.
        return (FragmentMainPaymentCodeBinding) page(screen).binding;
    }

    /** The web page the app opened last. */
    public String openedPage() {
        // Robolectric's `getNextStartedActivity` takes the intent off the queue, so each started
        // page can be read only once; the assert fails if the last start was not the web view
        // screen.
        Intent intent = app.nextScreen(shadowOf(app.current()).getNextStartedActivity());
        assertEquals(WebViewMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /** Takes the network away, or gives back the one there was. */
    public void setNetwork(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) app.current().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Going down saves the active `NetworkInfo` in `network` before clearing it, and coming up
        // restores that saved value. A `setNetwork(true)` with no earlier `setNetwork(false)`
        // therefore sets the network to null, that is, no network.
        if (!up) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(up ? network : null);
    }

    /**
     * Null until the first `setNetwork(false)`; after that it holds the network that call took
     * away.
     */
    public NetworkInfo network;

    @Test
    public void theCodePageShowsTheCardsCodeAndItsComponents() throws Exception {
        PaymentCodeActivity screen = openWithCode();
        FragmentMainPaymentCodeBinding binding = binding(screen);
        String code = page(screen).viewModel.code.getValue();
        // A batch holds 20-character codes, and five are left in the batch once the first code
        // shows.
        assertEquals(20, code.length());
        assertEquals(5, page(screen).viewModel.restSize);
        assertNotNull(binding.barCodeImage.getDrawable());
        assertNotNull(binding.qrCodeImage.getDrawable());
        // Only the first four characters stay readable; a code starting 1234 reads "1234 ******
        // 查看数字".
        assertEquals(code.substring(0, 4) + " ****** 查看数字", binding.barCodeText.getText().toString());
        assertEquals("示范大学校园卡", binding.accountName.getText().toString());
        assertEquals("付款码", screen.getTitle().toString());
        // the payment node's apps, less the lost / unbound ones, each opening its page
        RecyclerView components = binding.paymentCodeComponents;
        // Each list item is a `ViewGroup` whose first child takes the click, and the first item
        // opens the page whose url ends with `url=recharge`.
        assertTrue(app.idleUntil(() -> components.getChildCount() == 2, 10_000));
        ((ViewGroup) components.getChildAt(0)).getChildAt(0).performClick();
        assertTrue(openedPage().endsWith("url=recharge"));
    }

    @Test
    public void pullTheExpiryTimerAndTheNoCodePageEachFetchNewCodes() throws Exception {
        PaymentCodeActivity screen = openWithCode();
        // While a code is shown the window brightness is held at 1, full.
        assertEquals(1f, screen.getWindow().getAttributes().screenBrightness, 0.01f);
        String first = page(screen).viewModel.code.getValue();
        // Pulling the refresh layout by 800 fetches a new batch; the wait passes once the shown
        // code differs from the first.
        app.drag(binding(screen).refreshLayout, 800);
        assertTrue(app.idleUntil(() -> !first.equals(page(screen).viewModel.code.getValue()), 10_000));

        // the batch expires after 60 s, and the timer fetches a new one
        String second = page(screen).viewModel.code.getValue();
        // Idling 61 000 ms goes one second past the 60 s batch lifetime, so the expiry timer has
        // fired before the wait starts.
        app.idle(61_000);
        assertTrue(app.idleUntil(() -> !second.equals(page(screen).viewModel.code.getValue()), 10_000));

        // offline, the cached codes run out: safe icon, warning icon, then the no-code page
        setNetwork(false);
        PaymentManager manager = PaymentManager.InstanceHolder.instance;
        // Offline, each `updateCode` moves to the next cached code and lowers `restSize`. The
        // first loop stops at 3, where the icon changes, and the second runs to 0.
        while (page(screen).viewModel.restSize > 3) {
            manager.presenter.updateCode();
            app.idle(100);
        }
        assertEquals(3, page(screen).viewModel.restSize);
        while (page(screen).viewModel.restSize > 0) {
            manager.presenter.updateCode();
            app.idle(100);
        }
        // With no codes left and no network, the load service shows its no-code page.
        assertEquals(NoPaymentCodeCallback.class, page(screen).loadService.getCurrentCallback());
        // back online, a tap on the no-code page fetches a new batch
        setNetwork(true);
        // The last child of the frame holding `codeLayoutContainer` is taken as the page the load
        // service shows, and the tap goes to it.
        ViewGroup frame = (ViewGroup) binding(screen).codeLayoutContainer.getParent();
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        // A fresh batch brings `restSize` back to 5 and the load service back to its success page.
        assertTrue(app.idleUntil(() -> page(screen).viewModel.restSize == 5, 10_000));
        assertEquals(com.kingja.loadsir.callback.SuccessCallback.class, page(screen).loadService.getCurrentCallback());

        // Pausing the activity through the controller must lower the brightness from 1 again.
        app.controller.pause();
        assertEquals(-1f / 255f, screen.getWindow().getAttributes().screenBrightness, 0.01f);
    }

    @Test
    public void theCardListSwitchesTheCurrentCard() throws Exception {
        PaymentCodeActivity screen = openWithCode();
        // The card list opens as a dialog fragment in the page's child fragment manager, under the
        // tag 账户列表.
        binding(screen).accountContainer.performClick();
        app.idle(300);
        DialogFragment list = (DialogFragment) page(screen).getChildFragmentManager().findFragmentByTag("账户列表");
        RecyclerView cards = list.getView().findViewById(R.id.recyclerView);
        // Three rows: the card and its two accounts, as `PaymentInitTest` also expects for this
        // user.
        assertTrue(app.idleUntil(() -> cards.getChildCount() == 3, 5_000));
        cards.getChildAt(1).performClick();
        // Choosing the second row, the 电子钱包 account, reloads the page, so the wait reads `page`
        // and `binding` again on every check.
        assertTrue(app.idleUntil(() -> page(screen) != null && "电子钱包".equals(binding(screen).accountName.getText().toString())
                && page(screen).loadService.getCurrentCallback() != LoadingCallback.class, 20_000));
        // The provider's current card now holds that account's `payAcc`, "001".
        assertEquals("001", AppDataProvider.getInstance().getCurrentCard().payAcc);
    }

    @Test
    public void unboundAndLostCardPagesOpenTheirWebPages() throws Exception {
        PaymentCodeActivity screen = open("token-zhao-liu");
        assertTrue(app.idleUntil(() -> page(screen) != null
                && page(screen).loadService.getCurrentCallback() == NotBindCardReloadCallback.class, 20_000));
        ViewGroup frame = (ViewGroup) binding(screen).codeLayoutContainer.getParent();
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        assertTrue(openedPage().endsWith("appId=32&type=app"));

        // `open` resets the status and signs in again, so a second screen can be opened in the
        // same test, here for a user whose card is lost (app 31).
        PaymentCodeActivity lost = open("token-zhou-qi");
        assertTrue(app.idleUntil(() -> page(lost) != null
                && page(lost).loadService.getCurrentCallback() == CardLostReloadCallback.class, 20_000));
        frame = (ViewGroup) binding(lost).codeLayoutContainer.getParent();
        frame.getChildAt(frame.getChildCount() - 1).performClick();
        assertTrue(openedPage().endsWith("appId=31&type=app"));
    }

    @Test
    public void codeTapsOpenTheDetailPagesAndBackReturns() throws Exception {
        PaymentCodeActivity screen = openWithCode();
        String code = page(screen).viewModel.code.getValue();
        // The bar code tap puts `BarDetailFragment` in the same container, so `page(screen)` stays
        // null until back is pressed.
        binding(screen).barCodeImage.performClick();
        assertTrue(app.idleUntil(() -> shown(screen) instanceof BarDetailFragment && shown(screen).getView() != null, 5_000));
        app.idle(200);
        FragmentBarDetailBinding bar = (FragmentBarDetailBinding) ((BarDetailFragment) shown(screen)).binding;
        // The detail page shows the whole code, unmasked.
        assertEquals(code, bar.barCodeText.getText().toString());
        // The hint shows first and hides once its confirm button is tapped.
        assertEquals(View.VISIBLE, bar.hintLayout.getVisibility());
        bar.confirmTextView.performClick();
        app.idle(100);
        assertEquals(View.GONE, bar.hintLayout.getVisibility());
        // The layout's back button brings the main page back, as `onBackPressed` does for the QR
        // page below.
        bar.backLayout.performClick();
        assertTrue(app.idleUntil(() -> page(screen) != null && page(screen).getView() != null, 5_000));

        app.idle(300);
        binding(screen).qrCodeImage.performClick();
        assertTrue(app.idleUntil(() -> shown(screen) instanceof QrDetailFragment && shown(screen).getView() != null, 5_000));
        app.idle(200);
        FragmentQrDetailBinding qr = (FragmentQrDetailBinding) ((QrDetailFragment) shown(screen)).binding;
        assertNotNull(qr.qrCodeImage.getDrawable());
        screen.onBackPressed();
        assertTrue(app.idleUntil(() -> page(screen) != null, 5_000));
    }

    @Test
    public void theRestCountAndDepositDialogs() throws Exception {
        PaymentCodeActivity screen = openWithCode();
        binding(screen).infoImage.performClick();
        app.idle(200);
        ViewGroup decor = (ViewGroup) screen.getWindow().getDecorView();
        // The info icon opens an XPopup confirm view added to the window's decor view, so it is
        // read as the decor's last child.
        ConfirmPopupView dialog = (ConfirmPopupView) decor.getChildAt(decor.getChildCount() - 1);
        // With a full batch left, the title reads 付款码充足 and no cancel button shows.
        assertEquals("付款码充足", dialog.title);
        assertTrue(dialog.isHideCancel);

        binding(screen).payExplainButton.performClick();
        // The deposit explanation is a platform `Dialog`, so it is found through Robolectric's
        // `ShadowDialog` and not in the decor view.
        assertTrue(app.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000));
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_payexplain_content);
        assertTrue(content.getText().toString().startsWith("充值说明"));
    }

    @Test
    public void anInvalidTokenSendsTheUserToTheLoginPage() throws Exception {
        PaymentCodeActivity screen = openWithCode();
        // With the token gone from the preferences, the next fetch is answered as an invalid
        // token.
        prefs().edit().remove("saved_token").apply();
        app.drag(binding(screen).refreshLayout, 800);
        // The screen finishes, the login web page opens, and the shared status becomes
        // `ERROR_TOKEN_INVALIDATE`.
        assertTrue(app.idleUntil(screen::isFinishing, 10_000));
        assertTrue(openedPage().endsWith("type=login"));
        assertEquals(StatusCode.ERROR_TOKEN_INVALIDATE, BindingAdapters.getPaymentCodeConfig());
    }

    @Test
    public void offlineCodesChangeWithEachRefreshAndPayAtTheTill() throws Exception {
        PaymentCodeActivity screen = openWithCode("token-li-si");
        String first = page(screen).viewModel.code.getValue();
        // This user's codes have SO at positions 20 and 21. Online, the 20 characters before them
        // are not all zeros.
        assertEquals("SO", first.substring(20, 22));
        assertNotEquals("00000000000000000000", first.substring(0, 20));
        // the same personal code shown again is watched by one socket
        SocketManager sockets = PaymentManager.InstanceHolder.instance.presenter.socketPool;
        PaymentManager.InstanceHolder.instance.presenter.updateCode();
        // After `updateCode` the socket pool must hold as many controllers as watched codes.
        assertEquals(sockets.socketControllers.size(), sockets.socketCodes.size());
        assertEquals(View.VISIBLE, binding(screen).barCodeImage.getVisibility());
        assertNotNull(binding(screen).qrCodeImage.getDrawable());
        app.drag(binding(screen).refreshLayout, 800);
        // A refresh must change the 20-character prefix itself, not only what follows it.
        assertTrue(app.idleUntil(() -> !first.substring(0, 20).equals(page(screen).viewModel.code.getValue().substring(0, 20)), 10_000));
        app.idle(1500);
        // `payAtTheTill` sends the code to the test backend and returns its reply, which must name
        // this user's account, 20210002.
        assertTrue(app.payAtTheTill(page(screen).viewModel.code.getValue()).contains("\"account\":\"20210002\""));

        // without network the codes are made on the phone alone, after twenty zeros: no bar code
        setNetwork(false);
        // Offline, codes are made on the phone: the prefix becomes twenty zeros, the bar image
        // hides, and the till still reports them paid.
        String online = page(screen).viewModel.code.getValue();
        app.drag(binding(screen).refreshLayout, 800);
        assertTrue(app.idleUntil(() -> page(screen).viewModel.code.getValue().startsWith("00000000000000000000SO"), 10_000));
        app.idle(300);
        assertEquals(View.GONE, binding(screen).barCodeImage.getVisibility());
        assertNotEquals(online, page(screen).viewModel.code.getValue());
        assertTrue(app.payAtTheTill(page(screen).viewModel.code.getValue()).contains("\"paid\":true"));
    }

    @Test
    public void aPaymentWithTheShownCodeOpensTheResultPage() throws Exception {
        PaymentCodeActivity screen = openWithCode();
        // a socket for each code shown, two at most
        for (int i = 0; i < 2; i++) {
            String code = page(screen).viewModel.code.getValue();
            app.drag(binding(screen).refreshLayout, 800);
            assertTrue(app.idleUntil(() -> !code.equals(page(screen).viewModel.code.getValue()), 10_000));
            app.idle(1500);
        }
        assertEquals(2, PaymentManager.InstanceHolder.instance.presenter.socketPool.socketControllers.size());
        String code = page(screen).viewModel.code.getValue();
        // The till is polled until its reply says `notified` 1; an exception from it counts as a
        // failed try, and the wait tries again.
        assertTrue(app.idleUntil(() -> {
            try {
                return app.payAtTheTill(code).contains("\"notified\":1");
            } catch (Exception e) {
                return false;
            }
        }, 10_000));
        // The notified payment finishes the screen and starts the web screen at `/pay/result` on
        // the test backend.
        assertTrue(app.idleUntil(screen::isFinishing, 10_000));
        Intent result = app.nextScreen(shadowOf(screen).getNextStartedActivity());
        assertEquals(AppDriver.backend.baseUrl() + "/pay/result", result.getStringExtra("url"));
        // the result page asks the bridge for the payment
        WebViewFragment page = (WebViewFragment) app.show(WebViewMainActivity.class, result)
                .getSupportFragmentManager().findFragmentById(com.app.mobile.webview.R.id.webViewContainer);
        ((BaseWebView) shadowOf(page.webView).getJavascriptInterface(BaseWebView.JS_NAME))
                .sendCommand("brameza.ecampus.tool.getObject", "{\"objKey\":\"consumeData\",\"callback\":\"c\"}");
        app.idle(100);
        // The bridge answers the `getObject` call for `consumeData` by evaluating JavaScript in
        // the web view, and that script must carry the paid amount, 12.50.
        assertTrue(shadowOf(page.webView).getLastEvaluatedJavascript().contains("\"amount\":\"12.50\""));
    }

    @Test
    public void theHomeCodeBarsPaymentAppOpensThePaymentCode() throws Exception {
        MainActivity main = startAsVisitor();
        RecyclerView codeBar = main.findViewById(R.id.authList);
        // The home code bar (`authList`) must show three apps; the third item's first child opens
        // the payment code screen.
        assertTrue(app.idleUntil(() -> codeBar != null && codeBar.getChildCount() == 3, 10_000));
        ((ViewGroup) codeBar.getChildAt(2)).getChildAt(0).performClick();
        assertTrue(app.follow() instanceof PaymentCodeActivity);
    }
}
