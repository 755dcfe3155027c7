package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The front configuration; its value is itself JSON of a ValueBean.
 */
public class GetFrontConfigBean extends CommonBaseResponse<GetFrontConfigBean.DataBean> {
    public static class DataBean {
        public String value;
    }

    public static class ValueBean {
        public String websocket;
        public String payResult;
        public String plat;
        public String publicResource;
        public String notificationDisplayQuantity;
    }
}
