package app.payment.listeners;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

public class PaymentRefreshListener implements OnRefreshListener {
    public final MainPaymentCodeFragment fragment;

    public PaymentRefreshListener(MainPaymentCodeFragment fragment){
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh asks for a new QR code, then finishes the layout's refresh after 500 ms at once without
     * waiting for the new code.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        PaymentManager.InstanceHolder.instance.refreshPayStatus();
        refreshLayout.finishRefresh(500);
    }
}
