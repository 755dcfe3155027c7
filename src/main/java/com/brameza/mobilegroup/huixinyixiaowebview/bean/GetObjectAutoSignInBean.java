package com.brameza.mobilegroup.huixinyixiaowebview.bean;

/**
 * A page's tool.setObject call: the object it hands over is its "info".
 */
public class GetObjectAutoSignInBean {
    public Object info;
}
