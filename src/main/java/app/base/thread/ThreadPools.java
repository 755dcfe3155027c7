package app.base.thread;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app's background threads for work that blocks (the payment code's init and refresh tasks).
 */
public final class ThreadPools {
    public static final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(4);
}
