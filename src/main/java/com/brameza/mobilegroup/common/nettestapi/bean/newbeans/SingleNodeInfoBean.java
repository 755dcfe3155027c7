/*
 * Response type with the same DataBean shape as MenuBean3, except that schemeId and schemeCode are
 * typed Object instead of int and String. toString prints all four fields and nests
 * StructureInfoBean.toString for the structure.
 */
package com.brameza.mobilegroup.common.nettestapi.bean.newbeans;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

public class SingleNodeInfoBean extends CommonBaseResponse<SingleNodeInfoBean.DataBean> {

    public static class DataBean {

        public String updateTime;
        public Object schemeId;
        public Object schemeCode;
        public StructureInfoBean structureInfo;

        @Override
        public String toString() {
            return "DataBean{" +
                    "updateTime='" + updateTime + '\'' +
                    ", schemeId=" + schemeId +
                    ", schemeCode=" + schemeCode +
                    ", structureInfo=" + structureInfo +
                    '}';
        }
    }


}
