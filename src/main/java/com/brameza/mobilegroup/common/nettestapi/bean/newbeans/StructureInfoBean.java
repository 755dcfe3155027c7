/*
 * One node of the menu structure: nodeId and parentNodeId link it to its parent, nodeType labels
 * it, and three lists hold the combined apps, components and menus under it.
 */
package com.brameza.mobilegroup.common.nettestapi.bean.newbeans;

import java.util.List;

public class StructureInfoBean {
    public String nodeType;
    /**
     * These int fields read 0 when never set, so a parentNodeId of 0 cannot be told apart from an
     * absent one.
     */
    public int parentNodeId;
    public int nodeId;
    public Object nodeOrder;
    public Object nodeRelatedId;
    public List<CombinedAppListBean> combinedAppList;
    public List<CombinedComponentListBean> combinedComponentList;
    public List<CombinedMenuListBean> combinedMenuList;

    @Override
    public String toString() {
        return "StructureInfoBean{" +
                "nodeType='" + nodeType + '\'' +
                ", parentNodeId=" + parentNodeId +
                ", nodeId=" + nodeId +
                ", nodeOrder=" + nodeOrder +
                ", nodeRelatedId=" + nodeRelatedId +
                ", combinedAppList=" + combinedAppList +
                ", combinedComponentList=" + combinedComponentList +
                ", combinedMenuList=" + combinedMenuList +
                '}';
    }
}
