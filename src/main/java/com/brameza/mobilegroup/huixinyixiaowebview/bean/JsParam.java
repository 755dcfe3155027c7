package com.brameza.mobilegroup.huixinyixiaowebview.bean;

import com.google.gson.JsonObject;

/**
 * Pairs a name with a param value.
 */
public class JsParam {
    public String name;
    public JsonObject param;
}
