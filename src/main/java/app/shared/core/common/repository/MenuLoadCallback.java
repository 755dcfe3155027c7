package app.shared.core.common.repository;

import androidx.lifecycle.MutableLiveData;

import app.logging.core.Logger;
import app.network.observer.ModelCallback;

import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;

/**
 * Keeps the backend's menu and shows it. When the backend fails and nothing was cached, the main
 * screen gets no menu (null), so it shows its default tabs.
 */
public class MenuLoadCallback extends ModelCallback<MenuBean3> {
    public final MenuCache cache;
    public final MenuBean3 cachedData;
    public final MutableLiveData<MenuBean3> menuData;

    public MenuLoadCallback(MenuCache model, MenuCache cache, MenuBean3 cachedData, MutableLiveData<MenuBean3> menuData) {
        super(model);
        this.cache = cache;
        this.cachedData = cachedData;
        this.menuData = menuData;
    }

    @Override
    public void onSuccess(MenuBean3 result) {
        cache.loadSuccess(result);
        menuData.setValue(result);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.error("menu: " + throwable);
        if (cachedData == null) {
            menuData.setValue(null);
        }
    }
}
