package app.dongtai.fragment;

import androidx.fragment.app.Fragment;

import app.common.constant.MenuType;
import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;
import app.shared.core.common.ui.tab.DongtaiFragment;

/**
 * The messages tab's page: the web page of the tab's URL from the web page service (null when
 * no service is registered).
 */
public class DongtaiFragmentFactory implements DongtaiFragment {
    @Override
    public Fragment createFragment(boolean isShowReturn, String url, boolean isTabType) {
        LoginService loginService = HmsUtils.loadService(LoginService.class);
        if (loginService != null) {
            return loginService.createFragment(url, isTabType, MenuType.MENU_DONGTAI.code);
        }
        return null;
    }
}
