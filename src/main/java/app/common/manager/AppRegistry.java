package app.common.manager;

import android.util.SparseArray;

/**
 * The menu's apps by id: each app's code ("scan", "pay-code", ...), as the menu gave them.
 */
public class AppRegistry {
    public static final AppRegistry instance = new AppRegistry();

    public final SparseArray<String> appIdMap = new SparseArray<>();

    public static AppRegistry getInstance() {
        return instance;
    }

    public SparseArray<String> getAppIdMap() {
        return appIdMap;
    }
}
