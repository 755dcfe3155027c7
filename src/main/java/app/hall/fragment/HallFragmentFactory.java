package app.hall.fragment;

import androidx.fragment.app.Fragment;

import app.common.constant.MenuType;
import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;
import app.shared.core.common.ui.tab.DatingFragment;

import com.brameza.mobilegroup.main_hall.pager.MainHallFragment;

public class HallFragmentFactory implements DatingFragment {
    @Override
    public Fragment createFragment(boolean isDating,String mPageType,boolean isTabType) {
        // In dating mode the fragment comes from LoginService. With no service available this
        // returns null, so callers must handle a null fragment.
        if (isDating){
            LoginService loginService = HmsUtils.loadService(LoginService.class);
            if (loginService != null) {
                return loginService.createFragment(mPageType,isTabType, MenuType.MENU_DATING.code);
            }
            return null;
        }else {
            // Otherwise a new MainHallFragment is created on every call, and mPageType and
            // isTabType are ignored.
            return new MainHallFragment();
        }

    }
}
