/*
 * Handles LoadSir reload clicks for the payment fragment, acting only when NoPaymentCodeCallback
 * is the current state: it switches the view to LoadingCallback and asks PaymentManager to refresh
 * the pay status. Clicks in any other state are ignored here, and the card-lost and not-bound
 * reload callbacks consume their own clicks.
 */
package app.payment.listeners;

import android.view.View;

import app.base.callback.LoadingCallback;
import app.payment.callback.NoPaymentCodeCallback;

import app.logging.core.Logger;

import com.kingja.loadsir.callback.Callback;
import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

public class PaymentReloadListener implements Callback.OnReloadListener {
    public final MainPaymentCodeFragment fragment;

    public PaymentReloadListener(MainPaymentCodeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onReload(View v) {
        Class<? extends Callback> clazz = fragment.loadService.getCurrentCallback();
        if (clazz == NoPaymentCodeCallback.class){//无刷新二维码
            Logger.log("payment排错101："+"clazz == NoPaymentCodeCallBack.class");
            fragment.loadService.showCallback(LoadingCallback.class);//展示页面
            PaymentManager.InstanceHolder.instance.refreshPayStatus();//刷新二维码
        }
    }
}
