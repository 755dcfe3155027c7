package app.base.util;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to the wrapped listener unless it comes within the interval after the last
 * one passed on. Global listeners share one gate, so a click anywhere shuts every global listener
 * for the interval; the others each keep their own last click time.
 */
public class DebouncingOnClickListener implements View.OnClickListener {
    public static boolean globalEnabled = true;
    public static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            globalEnabled = true;
        }
    };

    public final boolean global;
    public final long interval;
    public final View.OnClickListener listener;
    public long lastClickTime = -1;

    public DebouncingOnClickListener(boolean global, long interval, View.OnClickListener listener) {
        this.global = global;
        this.interval = interval;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (global) {
            if (globalEnabled) {
                globalEnabled = false;
                v.postDelayed(ENABLE_AGAIN, interval);
                listener.onClick(v);
            }
        } else {
            long now = SystemClock.elapsedRealtime();
            if (lastClickTime >= 0 && now - lastClickTime <= interval) {
                return;
            }
            lastClickTime = now;
            listener.onClick(v);
        }
    }
}
