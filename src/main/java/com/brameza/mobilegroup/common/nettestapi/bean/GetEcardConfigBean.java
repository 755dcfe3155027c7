package com.brameza.mobilegroup.common.nettestapi.bean;

import app.base.util.JsonUtil;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The school's e-card configuration; its data is itself JSON of an EcardConfigData.
 */
public class GetEcardConfigBean extends CommonBaseResponse<String> {

    public static class EcardConfigData {
        /** Which entries pay: 0 cards and accounts, 1 accounts, 2 cards. */
        public int type;
        /** "1": lost cards are still offered. */
        public String showLost;

        @Override
        public String toString() {
            return "EcardConfigData{type=" + type + ", showLost='" + showLost + "'}";
        }
    }

    public EcardConfigData getEcardConfigData() {
        return JsonUtil.fromJson(data, EcardConfigData.class);
    }

    @Override
    public String toString() {
        return "GetEcardConfigBean{code=" + code + ", data='" + data + "'}";
    }
}
