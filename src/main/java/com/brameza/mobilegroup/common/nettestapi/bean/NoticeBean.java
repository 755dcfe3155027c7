package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

/**
 * The school's notices, newest first. Each record's showType ("1" text, "2" large image, "3" title
 * images, titleImageNum of them in titleImageUrls, comma-separated) picks its list item; the app
 * sets type, time (how long ago it was published) and titleImageUrlList.
 */
public class NoticeBean extends CommonBaseResponse<NoticeBean.DataBean> {
    public static class DataBean {
        public List<RecordsBean> records;

        public static class RecordsBean {
            public int id;
            public String title;
            public String publishDatetime;
            public String showType;
            public int titleImageNum;
            public String titleImageUrls;
            public int type;
            public String time;
            public List<String> titleImageUrlList;
        }
    }

    @Override
    public String toString() {
        return "NoticeBean{code=" + code + ", records=" + (data == null || data.records == null ? 0 : data.records.size()) + "}";
    }
}
