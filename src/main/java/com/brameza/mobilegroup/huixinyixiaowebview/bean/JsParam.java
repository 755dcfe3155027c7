package com.brameza.mobilegroup.huixinyixiaowebview.bean;

import b.i.d.t;

/**
 * Pairs a name with a param value of type t.
 */
public class JsParam {
    public String name;
    public t param;
}
