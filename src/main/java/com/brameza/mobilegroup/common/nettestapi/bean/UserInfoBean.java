/*
 * Holds the backend's signed-in user response: the school id, binding status, a title and info
 * text, and the nested user record.
 */
package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The signed-in user as the backend gives it.
 */
public class UserInfoBean extends CommonBaseResponse<UserInfoBean.DataBean> {
    public static class DataBean {
        public int uniId;
        public int bindStatus;
        public String title;
        public String info;
        public UserBean user;
    }

    /**
     * The nested user record: name, sno, avatar, account and userId, all kept as strings.
     */
    public static class UserBean {
        public String name;
        public String sno;
        public String avatar;
        public String account;
        public String userId;
    }
}
