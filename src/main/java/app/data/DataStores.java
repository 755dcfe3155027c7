/*
 * Gives a new AppDataStore over the session's one preference file on each call.
 */
package app.data;

import app.common.session.AppSession;

import core.store.AppDataStore;

/**
 * The app's stores.
 */
public class DataStores {
    public static AppDataStore getAppDataStore() {
        return AppSession.getStore();
    }
}
