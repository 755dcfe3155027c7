package app.common.data;

import android.util.SparseArray;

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
 * ("card-lost", "bind-campus-card"), which its redirect page opens, and the code of each id
 * ("scan", "pay-code", ...).
 */
public class ModuleConfig {
    public static final ModuleConfig instance = new ModuleConfig();

    public static ModuleConfig getInstance() {
        return instance;
    }

    /** The app's id, or -1 when the menu has no app of that code. */
    public int getModuleId(String code) {
        for (CombinedAppListBean app : apps()) {
            if (code.equals(app.appCode)) {
                return app.appId;
            }
        }
        return -1;
    }

    /** Each app's code by its id. */
    public SparseArray<String> getAppIdMap() {
        SparseArray<String> codes = new SparseArray<>();
        for (CombinedAppListBean app : apps()) {
            codes.put(app.appId, app.appCode);
        }
        return codes;
    }

    /** The apps of the menu, of its node, its tabs and their components. */
    public List<CombinedAppListBean> apps() {
        List<CombinedAppListBean> apps = new ArrayList<>();
        MenuBean3 menu = new MenuCache().getCachedData();
        if (menu == null || menu.data == null || menu.data.structureInfo == null) {
            return apps;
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
        if (node.combinedAppList != null) {
            apps.addAll(node.combinedAppList);
        }
        for (CombinedComponentListBean component : components) {
            if (component.combinedAppList != null) {
                apps.addAll(component.combinedAppList);
            }
        }
        return apps;
    }
}
