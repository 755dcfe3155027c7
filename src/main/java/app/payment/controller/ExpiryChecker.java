/*
 * Runs a repeating Handler loop that sets refreshFlag every delayMillis. It also reads the stored
 * code expiry, converting seconds to milliseconds. Calling cancel stops the loop.
 */
package app.payment.controller;

import android.os.Handler;

import app.barcode.BarCodeCache;

/**
 * 小小定时器
 */
public class ExpiryChecker {
    public Handler handler = new Handler();
    public long delayMillis;
    public long expiresMillis;

    public Runnable expiryRunnable = new Runnable() {
        @Override
        public void run() {
            viewModel.refreshFlag.setValue(true);
            handler.postDelayed(expiryRunnable, delayMillis);
        }
    };

    public final PaymentViewModel viewModel;

    public ExpiryChecker(PaymentViewModel viewModel) {
        this.viewModel = viewModel;
        // Stored seconds become milliseconds: 60 gives 60000, and a missing key's -1 gives -1000.
        expiresMillis = BarCodeCache.InstanceHolder.instance.prefs.getLong("expires", -1L) * 1000;
    }

    public void cancel() {
        if (null != handler)
            handler.removeCallbacksAndMessages(null);
    }
}
