/*
 * An RxJava mapping function that builds one MenuDataModel per backend menu tab. The MenuDataModel
 * constructor first picks the app icon and title colours. When both icon addresses are present,
 * the icon is then replaced by a selected/normal state list built from blocking downloads.
 */
package shared.mobile.app.common.repository;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import app.logging.core.Logger;
import app.shared.core.common.repository.MenuRepository;

import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedMenuListBean;

import io.reactivex.functions.Function;

import java.io.InputStream;
import java.net.URL;

import shared.mobile.app.common.model.MenuDataModel;

/**
 * Turns one tab of the backend's menu into a bottom tab. Runs off the main thread: the tab's two
 * icons (normal, selected) are downloaded here; without them the tab keeps the app's own icon.
 */
public class MenuItemMapper implements Function<CombinedMenuListBean, MenuDataModel> {
    public final MenuRepository repository;

    public MenuItemMapper(MenuRepository repository) {
        this.repository = repository;
    }

    @Override
    public MenuDataModel apply(CombinedMenuListBean menu) {
        // "shouyeUser" uses the "shouye" icon and "dongtai" uses the "xiaoxi" icon. Any other code
        // is its own key, so "wode" stays "wode" and an unknown code gets no app icon.
        String iconKey = "shouyeUser".equals(menu.indexCode) ? "shouye"
                : "dongtai".equals(menu.indexCode) ? "xiaoxi" : menu.indexCode;
        MenuDataModel model = new MenuDataModel(false, menu.indexCode, menu.nodeId, menu.menuName, iconKey,
                menu.iconUrl, menu.selectedIconUrl, menu.textColor, menu.selectedTextColor);
        model.url = menu.url;
        // Both addresses are required. With only one of them, nothing is downloaded and the app
        // icon stays.
        if (!TextUtils.isEmpty(menu.iconUrl) && !TextUtils.isEmpty(menu.selectedIconUrl)) {
            try {
                StateListDrawable icon = new StateListDrawable();
                // The selected state is added first because a StateListDrawable uses the first
                // matching state, and the empty set matches every state.
                icon.addState(new int[]{android.R.attr.state_selected}, download(menu.selectedIconUrl));
                icon.addState(new int[]{}, download(menu.iconUrl));
                // The icon is assigned only after both downloads succeed, so a failure in either
                // one leaves the app icon in place.
                model.icon = icon;
            } catch (Exception e) {
                Logger.error("menu icon " + menu.indexCode + ": " + e);
            }
        }
        return model;
    }

    public Drawable download(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new BitmapDrawable(Utils.getApp().getResources(), BitmapFactory.decodeStream(in));
        }
    }
}
