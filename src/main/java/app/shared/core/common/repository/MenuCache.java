package app.shared.core.common.repository;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;

import java.lang.reflect.Type;

/**
 * The last menu the backend gave, kept under "menu_cache" so the next start shows it at once.
 */
public class MenuCache extends MvvmBaseModel<MenuBean3> {

    public MenuCache() {
        super("menu_cache");
    }

    @Override
    public Type getTClass() {
        return MenuBean3.class;
    }
}
