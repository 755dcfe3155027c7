/*
 * Takes the mapped menu list and writes every entry's node id to the session preferences. It then
 * publishes the entries that HmsUtils.isMainTab accepts, in their original order, as the tab list.
 */
package shared.mobile.app.common.repository;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.common.session.AppSession;
import app.hms.util.HmsUtils;
import app.shared.core.common.repository.MenuRepository;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import shared.mobile.app.common.model.MenuDataModel;

/**
 * Keeps each menu entry's node id (node_ + its code, as PaymentManager reads node_fukuan) and
 * shows the entries that are tabs; runs on the main thread.
 */
public class MenuSuccessConsumer implements Consumer<List<MenuDataModel>> {
    public final MenuRepository repository;
    public final MutableLiveData<List<MenuDataModel>> tabList;

    public MenuSuccessConsumer(MenuRepository repository, MutableLiveData<List<MenuDataModel>> tabList) {
        this.repository = repository;
        this.tabList = tabList;
    }

    @Override
    public void accept(List<MenuDataModel> menus) {
        // One editor collects all the writes and is applied once, after the loop.
        SharedPreferences.Editor nodes = AppSession.getInstance().preferences.edit();
        List<MenuDataModel> tabs = new ArrayList<>();
        for (MenuDataModel menu : menus) {
            // Every entry is stored, whether it is a tab or not. If codes repeat, the later node
            // id wins.
            nodes.putInt("node_" + menu.menuCode, menu.nodeId);
            if (HmsUtils.isMainTab(menu.menuCode)) {
                tabs.add(menu);
            }
        }
        nodes.apply();
        // LiveData.setValue must run on the main thread. An empty menu publishes an empty list.
        tabList.setValue(tabs);
    }
}
