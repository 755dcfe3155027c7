/*
 * Runs PaymentCodeManager initialization on the calling thread, then posts the returned StatusCode
 * as a RunnableEvent so the listener receives it where EventBus delivers that event.
 */
package app.paymentcode.tasks;

import app.base.bus.event.RunnableEvent;
import app.payment.code.PaymentCodeManager;
import app.paymentcode.status.StatusCode;

import org.greenrobot.eventbus.EventBus;

public class StatusCallbackRunnable implements Runnable {

    public StatusListener listener;

    public StatusCallbackRunnable(StatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        StatusCode statusCode = PaymentCodeManager.Holder.instance.initialize();
        EventBus.getDefault().post((RunnableEvent) () -> {
            // The listener field is read when the event runs, not when initialization finishes.
            if (listener != null) {
                listener.onStatus(statusCode);
            }
        });
    }
}
