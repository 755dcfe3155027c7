package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

/**
 * Bar codes of an account and how long they stay valid (seconds).
 */
public class GetBarCodeBean extends CommonBaseResponse<GetBarCodeBean.DataBean> {

    public static class DataBean {
        public List<String> barcode;
        public long expires;
    }

    @Override
    public String toString() {
        return "GetBarCodeBean{code=" + code + ", barcode=" + (data == null ? null : data.barcode) + '}';
    }
}
