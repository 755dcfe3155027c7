package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.notice2.BindingAdapters;
import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;

import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.main.databinding.ActivityMainMainBinding;
import com.brameza.mobilegroup.paymentcode.PaymentCodeActivity;
import com.brameza.mobilegroup.paymentcode.databinding.FragmentMainPaymentCodeBinding;
import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

import org.junit.Test;

/** The payment code screen, opened from the main screen's payment-code button by a signed-in user. */
public class PaymentCodeTest extends AppTestBase {

    /** Signs the user of that token in as the app stores a sign-in, and opens the payment code. */
    public PaymentCodeActivity open(String token) throws Exception {
        PaymentCodeManager.Holder.instance.setStatus(StatusCode.ERROR_UNINITIALIZED);
        prefs().edit().putString("saved_token", token).putString("user_has_logged_in", "true").apply();
        MainActivity main = startAsVisitor();
        assertTrue(app.idleUntil(() -> BindingAdapters.getPaymentCodeConfig() != StatusCode.ERROR_UNINITIALIZED
                && BindingAdapters.getPaymentCodeConfig() != StatusCode.ERROR_INITIALIZING, 20_000));
        ((ActivityMainMainBinding) main.binding).bottomMenuView.paymentCodeView.performClick();
        PaymentCodeActivity screen = (PaymentCodeActivity) app.follow();
        assertNotNull(screen);
        return screen;
    }

    public MainPaymentCodeFragment page(PaymentCodeActivity screen) {
        return (MainPaymentCodeFragment) screen.getSupportFragmentManager().findFragmentById(com.brameza.mobilegroup.R.id.paymentCodePage);
    }

    @Test
    public void aSignedInUserSeesTheCodesOfTheCard() throws Exception {
        PaymentCodeActivity screen = open("token-zhang-san");
        assertTrue(app.idleUntil(() -> page(screen) != null && page(screen).viewModel.code.getValue() != null, 20_000));
        app.idle(500);
        FragmentMainPaymentCodeBinding binding = (FragmentMainPaymentCodeBinding) page(screen).binding;
        String code = page(screen).viewModel.code.getValue();
        assertEquals(20, code.length());
        assertEquals(5, page(screen).viewModel.restSize);
        assertEquals(View.VISIBLE, binding.barCodeImage.getVisibility());
        assertNotNull(binding.qrCodeImage.getDrawable());
        assertTrue(binding.barCodeText.getText().toString().startsWith(code.substring(0, 4) + " ****** "));
        assertEquals("示范大学校园卡", binding.accountName.getText().toString());
        app.screenshot("payment-code");
    }
}
