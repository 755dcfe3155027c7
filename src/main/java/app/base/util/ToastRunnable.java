package app.base.util;

import app.hms.util.HmsUtils;

/**
 * Shows its message as the app's toast when run; post it to the main thread.
 */
public class ToastRunnable implements Runnable {
    public final String message;

    public ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        HmsUtils.showToast(message);
    }
}
