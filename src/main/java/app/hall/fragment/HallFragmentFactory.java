package app.hall.fragment;

import androidx.fragment.app.Fragment;

import app.common.constant.MenuType;
import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;
import app.shared.core.common.ui.tab.DatingFragment;

import com.brameza.mobilegroup.main_hall.pager.MainHallFragment;

public class HallFragmentFactory implements DatingFragment {
    @Override
    public Fragment createFragment(boolean isShowReturn,String url,boolean isTabType) {
        // With isShowReturn the fragment comes from LoginService. With no service available this
        // returns null, so callers must handle a null fragment.
        if (isShowReturn){
            LoginService loginService = HmsUtils.loadService(LoginService.class);
            if (loginService != null) {
                return loginService.createFragment(url,isTabType, MenuType.MENU_DATING.code);
            }
            return null;
        }else {
            // Otherwise a new MainHallFragment is created on every call, and url and
            // isTabType are ignored.
            return new MainHallFragment();
        }

    }
}
