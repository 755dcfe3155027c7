/*
 * Backend response carrying school news records, each one line of content, with a toString showing
 * only the code and record count.
 */
package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

/**
 * The school's news: one line of text each.
 */
public class AppMessageBean extends CommonBaseResponse<AppMessageBean.DataBean> {
    public static class DataBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public String content;
        }
    }

    @Override
    public String toString() {
        // Null data or records count as 0.
        return "AppMessageBean{code=" + code + ", records=" + (data == null || data.records == null ? 0 : data.records.size()) + "}";
    }
}
