package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import app.shared.core.common.bean.BarItem;

import java.util.List;

/**
 * The backend's older menu: each tab carries the home items directly.
 */
public class MenuBean2 extends CommonBaseResponse<MenuBean2.DataBean> {
    public static class DataBean {
        public List<ZbaseAppIndexEntityListBean> zbaseAppIndexEntityList;

        public static class ZbaseAppIndexEntityListBean {
            public String indexCode;
            public List<BarItem> items;
        }
    }
}
