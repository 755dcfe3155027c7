package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

/**
 * The apps of one home component: bh is the app's id, showTitle 1 shows the web page's title bar.
 */
public class AppByComIdBean2 extends CommonBaseResponse<List<AppByComIdBean2.DataBean>> {
    public static class DataBean {
        public int bh;
        public String appCode;
        public String appName;
        public String appIconWhole;
        public int showTitle;
    }
}
