package app.common.data;

import app.shared.core.common.repository.MenuCache;

import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedAppListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedComponentListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedMenuListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.StructureInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The app modules of the last menu the backend gave: the id of the app with a given code
 * ("card-lost", "bind-campus-card"), which its redirect page opens.
 */
public class ModuleConfig {
    public static final ModuleConfig instance = new ModuleConfig();

    public static ModuleConfig getInstance() {
        return instance;
    }

    /** The app's id, or -1 when the menu has no app of that code. */
    public int getModuleId(String code) {
        MenuBean3 menu = new MenuCache().getCachedData();
        if (menu == null || menu.data == null || menu.data.structureInfo == null) {
            return -1;
        }
        StructureInfoBean node = menu.data.structureInfo;
        List<CombinedComponentListBean> components = new ArrayList<>();
        if (node.combinedComponentList != null) {
            components.addAll(node.combinedComponentList);
        }
        if (node.combinedMenuList != null) {
            for (CombinedMenuListBean tab : node.combinedMenuList) {
                if (tab.combinedComponentList != null) {
                    components.addAll(tab.combinedComponentList);
                }
            }
        }
        List<CombinedAppListBean> apps = new ArrayList<>();
        if (node.combinedAppList != null) {
            apps.addAll(node.combinedAppList);
        }
        for (CombinedComponentListBean component : components) {
            if (component.combinedAppList != null) {
                apps.addAll(component.combinedAppList);
            }
        }
        for (CombinedAppListBean app : apps) {
            if (code.equals(app.appCode)) {
                return app.appId;
            }
        }
        return -1;
    }
}
