package app.campus.core.base.store;

import app.data.DataStores;

/**
 * The calendar ids of the pages' events, under their keys, where CalendarEventWriter keeps them.
 */
public class EventIdStore {
    public static final EventIdStore instance = new EventIdStore();

    public static EventIdStore getInstance() {
        return instance;
    }

    /**
     * -1 when no event is kept under the key.
     */
    public long getLong(String key) {
        return DataStores.getAppDataStore().prefs.getLong(key, -1L);
    }

    public void remove(String key) {
        DataStores.getAppDataStore().prefs.edit().remove(key).apply();
    }
}
