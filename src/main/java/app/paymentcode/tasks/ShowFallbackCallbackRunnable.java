/*
 * When run, switches the payment view's LoadSir service to the NoPaymentCodeCallback page. The
 * view and its loadService must be non-null at that time.
 */
package app.paymentcode.tasks;

import app.payment.callback.NoPaymentCodeCallback;

import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeZjuView;

public class ShowFallbackCallbackRunnable implements Runnable {

    public final PaymentCodeZjuView view;

    public ShowFallbackCallbackRunnable(PaymentCodeZjuView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.loadService.showCallback(NoPaymentCodeCallback.class);
    }
}
