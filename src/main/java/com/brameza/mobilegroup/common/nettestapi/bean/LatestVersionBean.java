package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The backend's latest version of the app: its number, the dialog's title and text, the
 * package's address, and whether the update is forced.
 */
public class LatestVersionBean extends CommonBaseResponse<LatestVersionBean.DataBean> {
    public static class DataBean {
        public int versionCode;
        public String versionName;
        public String title;
        public String content;
        public String downloadUrl;
        public boolean forceUpdate;
    }
}
