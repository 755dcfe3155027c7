package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

/**
 * A configuration entry of the backend (getConfigInfo): its content, HTML for the deposit
 * explanation.
 */
public class PayExplainBean extends CommonBaseResponse<List<PayExplainBean.DataBean>> {

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String content;

        public String getContent() {
            return content;
        }
    }
}
