package app.common.data;

import app.common.session.AppSession;

import core.store.AppDataStore;

/**
 * The app's data read from its preference store.
 */
public class AppDataProvider {
    public static AppDataProvider instance;

    public static synchronized AppDataProvider getInstance() {
        if (instance == null) {
            instance = new AppDataProvider();
        }
        return instance;
    }

    public static AppDataStore getStore() {
        return AppSession.getStore();
    }
}
