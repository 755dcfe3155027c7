package com.brameza.mobilegroup.common.nettestapi.bean.newbeans;

/**
 * An entry of a menu node's structure (StructureInfoBean); nothing in the build reads its fields yet.
 */
public class CombinedMenuListBean {
}
