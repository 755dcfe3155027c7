package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

public class AdBean extends CommonBaseResponse<List<AdBean.DataBean>> {
    public static class DataBean {
        public int id;
        public String name;
        public String imageUrl;
        /**
         * What a tap does; empty for an ad that only shows.
         */
        public String event;
    }
}
