package com.brameza.mobilegroup.common.nettestapi.bean.newbeans;

import java.util.List;

/**
 * One bottom tab of the backend's menu: its code ("shouyeUser", "dating", "dongtai", "wode"), title,
 * page address, icons and title colours, and for the home tab the components of the home page.
 */
public class CombinedMenuListBean {
    public String indexCode;
    public String menuName;
    public int nodeId;
    public String url;
    public String iconUrl;
    public String selectedIconUrl;
    public String textColor;
    public String selectedTextColor;
    public List<CombinedComponentListBean> combinedComponentList;
    /** The home tab's background image (none: the app's own). */
    public String backgroundImageUrl;
}
