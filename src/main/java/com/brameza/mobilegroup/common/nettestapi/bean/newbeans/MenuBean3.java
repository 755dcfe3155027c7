/*
 * Menu response type: CommonBaseResponse carries a DataBean with the scheme fields and the
 * StructureInfoBean tree, plus a top-level tokenStr read from the "tokenStr" JSON key.
 */
package com.brameza.mobilegroup.common.nettestapi.bean.newbeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

public class MenuBean3 extends CommonBaseResponse<MenuBean3.DataBean> {


    @Expose
    @SerializedName("tokenStr")
    public String tokenStr;

    public static class DataBean {
        public String updateTime;
        public int schemeId;
        public String schemeCode;
        public StructureInfoBean structureInfo;
    }
}
