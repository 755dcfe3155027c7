package app.base.bus.event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Work that a background task posts to EventBus to be run on the main thread.
 */
public interface RunnableEvent {
    void run();

    /**
     * Runs each posted RunnableEvent on the main thread; AppInitializer registers it.
     */
    class MainThreadRunner {
        public static final MainThreadRunner instance = new MainThreadRunner();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(RunnableEvent event) {
            event.run();
        }
    }
}
