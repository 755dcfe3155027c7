/*
 * When run, switches the payment view's LoadSir service to its SuccessCallback page, the same
 * action ShowSuccessViewRunnable performs.
 */
package app.paymentcode.tasks;

import com.kingja.loadsir.callback.SuccessCallback;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeZjuView;

public class ShowSuccessPageRunnable implements Runnable {

    public final PaymentCodeZjuView view;

    public ShowSuccessPageRunnable(PaymentCodeZjuView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.loadService.showCallback(SuccessCallback.class);
    }
}
