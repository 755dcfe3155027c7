package com.brameza.mobilegroup.common.nettestapi.bean.newbeans;

/**
 * One app of a component or node: its id, code, name, icon and address; showTitle 1 shows the web
 * page's title bar.
 */
public class CombinedAppListBean {
    public int appId;
    public String appCode;
    public String appName;
    public String iconUrl;
    public String url;
    public int showTitle;
    public int openType;
}
