package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The school code and the packages the offline code signer trusts.
 */
public class GetSdkListBean extends CommonBaseResponse<GetSdkListBean.DataBean> {

    public static class DataBean {
        public String schoolcode;
        public String sdknamelist;
    }

    @Override
    public String toString() {
        return "GetSdkListBean{code=" + code + ", schoolcode=" + (data == null ? null : data.schoolcode) + '}';
    }
}
