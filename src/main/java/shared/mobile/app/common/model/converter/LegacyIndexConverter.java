package shared.mobile.app.common.model.converter;

import app.shared.core.common.bean.PageInput;

import com.brameza.mobilegroup.common.nettestapi.bean.MenuBean2;

/**
 * Turns the older menu's home tab (MenuBean2), which carries its items directly, into the home
 * page's items.
 */
public class LegacyIndexConverter {

    public PageInput.Group convert(Object homeMenu) {
        PageInput.Group group = new PageInput.Group();
        group.items = ((MenuBean2.DataBean.ZbaseAppIndexEntityListBean) homeMenu).items;
        return group;
    }
}
