package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

/**
 * What the Me page shows of the signed-in user (or of a visitor).
 */
public class MeInfoBean extends CommonBaseResponse<MeInfoBean.DataBean> {
    public static class DataBean {
        /**
         * The campus account; null for a visitor.
         */
        public AccountBean account;
        public List<AdBean.DataBean> banners;
        public List<FunctionBean> functions;
    }

    public static class AccountBean {
        public String balance;
        public int points;
        public int coupons;
    }

    public static class FunctionBean {
        public int appId;
        public String name;
        public String icon;
    }
}
