package lib.app.core.common.manager;

import app.shared.core.common.repository.MenuCache;

import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;

/**
 * The current scheme: the schemeCode of the last menu the backend gave (null before any).
 */
public class SchemeManager {
    public static final SchemeManager instance = new SchemeManager();

    public static SchemeManager getInstance() {
        return instance;
    }

    public String getScheme() {
        MenuBean3 menu = new MenuCache().getCachedData();
        return menu == null || menu.data == null ? null : menu.data.schemeCode;
    }
}
