/*
 * Handles a popup's confirm action by asking the payment view's state listener to switch to the
 * NoPaymentCodeCallback page.
 */
package app.paymentcode.tasks;

import app.payment.callback.NoPaymentCodeCallback;

import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeZjuView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmCallback implements OnConfirmListener {

    public final PaymentCodeZjuView.ClickHandler owner;
    public final boolean silent;

    public ConfirmCallback(PaymentCodeZjuView.ClickHandler owner, boolean silent) {
        this.owner = owner;
        this.silent = silent;
    }

    @Override
    public void onConfirm() {
        // The listener is read at confirm time, not at construction; nothing happens when silent
        // is true or the view has no stateListener.
        PaymentCodeZjuView.CallbackListener stateListener = owner.zjuView.stateListener;
        if (stateListener != null && (!silent)) {
            stateListener.onCallbackChanged(NoPaymentCodeCallback.class);
        }
    }
}
