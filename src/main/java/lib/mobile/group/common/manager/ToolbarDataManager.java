package lib.mobile.group.common.manager;

import app.shared.core.common.bean.BarItem;

import java.util.HashMap;
import java.util.Map;

/**
 * The last items the home components showed (app grid, code bar), by component key.
 */
public class ToolbarDataManager {
    public static ToolbarDataManager instance;

    public final Map<String, BarItem> items = new HashMap<>();

    public static synchronized ToolbarDataManager getInstance() {
        if (instance == null) {
            instance = new ToolbarDataManager();
        }
        return instance;
    }

    public void cache(BarItem item) {
        items.put(item.key, item);
    }
}
