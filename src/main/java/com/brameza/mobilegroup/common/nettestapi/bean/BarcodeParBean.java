package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The offline code parameters of one account; data is handed to the signer as JSON.
 */
public class BarcodeParBean extends CommonBaseResponse<BarcodeParBean.DataBean> {

    public static class DataBean {
        public ObjBean obj;
    }

    public static class ObjBean {
        public String PID;
        /** How many codes the signer may make from these parameters. */
        public int MAXCOUNT;
        /** The key the codes are signed with (AppDataProvider.getQrCodeSignKey). */
        public String SIGNKEY;
    }

    @Override
    public String toString() {
        return "BarcodeParBean{code=" + code + ", PID=" + (data == null || data.obj == null ? null : data.obj.PID) + '}';
    }
}
