package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

/**
 * A batch of online bar codes and how long they stay valid (seconds).
 */
public class BatchGetBarCodeGetBean extends CommonBaseResponse<BatchGetBarCodeGetBean.DataBean> {

    public static class DataBean {
        public List<String> barcode;
        public long expires;
    }

    @Override
    public String toString() {
        return "BatchGetBarCodeGetBean{code=" + code + ", barcode=" + (data == null ? null : data.barcode) + '}';
    }
}
