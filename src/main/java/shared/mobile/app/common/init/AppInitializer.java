package shared.mobile.app.common.init;

import app.base.bus.event.RunnableEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets up the app's components once the main screen opens: the runner of the work that background
 * tasks post for the main thread (payment code); every other component starts with the screen that
 * uses it.
 */
public class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    public void init() {
        if (!EventBus.getDefault().isRegistered(RunnableEvent.MainThreadRunner.instance)) {
            EventBus.getDefault().register(RunnableEvent.MainThreadRunner.instance);
        }
    }
}
