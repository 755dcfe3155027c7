/*
 * Builds the home page's group from the backend's home menu. Each component becomes a BarItem and
 * each of its apps a ToolbarAction, in the backend's order. As a side effect, the menu's
 * background image address and a pull-module flag are written to the session preferences.
 */
package shared.mobile.app.common.model.converter;

import android.content.SharedPreferences;

import app.common.session.AppSession;
import app.shared.core.common.bean.BarItem;
import app.shared.core.common.bean.PageInput;
import app.shared.core.common.bean.ToolbarAction;

import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedAppListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedComponentListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedMenuListBean;

import java.util.ArrayList;

/**
 * Turns the menu's home tab into the home page's items: one BarItem per component, keyed by its
 * component code, holding its apps. No home tab gives no items.
 */
public class CombinedIndexConverter {

    /**
     * The returned group always has a non-null item list, which is empty when there is nothing to
     * convert.
     */
    public PageInput.Group convert(CombinedMenuListBean homeMenu) {
        PageInput.Group group = new PageInput.Group();
        group.items = new ArrayList<>();
        // This early return also skips the preference writes, so the values stored from an earlier
        // menu stay in place.
        if (homeMenu == null || homeMenu.combinedComponentList == null) {
            return group;
        }
        for (CombinedComponentListBean component : homeMenu.combinedComponentList) {
            BarItem item = new BarItem();
            // Duplicate component codes are kept as separate items, since nothing deduplicates
            // them here.
            item.key = component.comCode;
            item.name = component.comName;
            item.position = component.position;
            item.actions = new ArrayList<>();
            // A component without an app list still gets an empty, non-null action list.
            if (component.combinedAppList != null) {
                for (CombinedAppListBean app : component.combinedAppList) {
                    item.actions.add(toAction(app));
                }
            }
            group.items.add(item);
        }
        // The home page reads its background image and whether it has a second level (a
        // "pullModule" component) from the store.
        SharedPreferences.Editor editor = AppSession.getInstance().preferences.edit();
        editor.putString("background_image_url", homeMenu.backgroundImageUrl);
        // Example: components "banner" and "pullModule" give true. A menu without "pullModule"
        // rewrites the flag to false.
        editor.putBoolean("schedule_has_pull_module", hasComponent(group, "pullModule"));
        // apply writes to disk asynchronously, but readers of the same SharedPreferences object
        // see the new values in memory at once.
        editor.apply();
        return group;
    }

    /**
     * Linear scan with an exact, case-sensitive match. The code argument must be non-null, while
     * items with a null key simply never match.
     */
    public boolean hasComponent(PageInput.Group group, String code) {
        for (BarItem item : group.items) {
            if (code.equals(item.key)) {
                return true;
            }
        }
        return false;
    }

    public ToolbarAction toAction(CombinedAppListBean app) {
        ToolbarAction action = new ToolbarAction();
        action.bh = app.appId;
        action.appCode = app.appCode;
        action.code = app.appCode;
        action.appName = app.appName;
        action.name = app.appName;
        action.title = app.appName;
        action.iconUrl = app.iconUrl;
        action.url = app.url;
        action.showTitle = app.showTitle;
        action.openType = app.openType;
        return action;
    }
}
