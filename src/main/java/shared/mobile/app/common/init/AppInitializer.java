package shared.mobile.app.common.init;

import app.logging.core.Logger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * What the app sets up once the main screen opens: an RxJava error that no subscriber handles (the
 * menu's mapping has no error consumer) is logged instead of ending the app.
 */
public class AppInitializer {
    public static final AppInitializer instance = new AppInitializer();

    public void init() {
        RxJavaPlugins.setErrorHandler(e -> Logger.error("rx: " + e));
    }
}
