package app.payment.listeners;

import androidx.annotation.NonNull;

import b.q.a.b.d.b.f_2;
import b.q.a.b.d.e.e_2;

import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

public class PaymentRefreshListener implements e_2 {
    public final MainPaymentCodeFragment fragment;

    public PaymentRefreshListener(MainPaymentCodeFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh asks for a new QR code, then calls a(500) on the layout at once without
     * waiting for the new code.
     */
    @Override
    public void a(@NonNull f_2 refreshLayout) {
        PaymentManager.Holder.INSTANCE.refreshQrCode();
        refreshLayout.a(500);
    }
}
