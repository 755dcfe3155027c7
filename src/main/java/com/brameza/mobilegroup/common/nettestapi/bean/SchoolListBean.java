/*
 * The backend's school list, with one item per school giving its numeric id and name, its city and
 * the city code.
 */
package com.brameza.mobilegroup.common.nettestapi.bean;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

public class SchoolListBean extends CommonBaseResponse<List<SchoolListBean.SchoolListItem>> {
    public static class SchoolListItem {
        public int uniId;
        public String uniName;
        public String city;
        public String cityCode;
    }
}
