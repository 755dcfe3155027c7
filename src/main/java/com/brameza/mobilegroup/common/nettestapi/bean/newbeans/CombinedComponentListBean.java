package com.brameza.mobilegroup.common.nettestapi.bean.newbeans;

import java.util.List;

/**
 * One component of a page (search bar, code bar, app grid ...) and the apps it shows.
 */
public class CombinedComponentListBean {
    public String comCode;
    public String comName;
    public List<CombinedAppListBean> combinedAppList;
    /** Where the home page lays it out: "1" the fixed top area, "0" the scrolling column. */
    public String position;
}
