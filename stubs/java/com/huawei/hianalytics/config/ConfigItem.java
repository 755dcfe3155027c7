// Stand-in for the Huawei HMS analytics SDK (com.huawei.hianalytics), which no registry here serves: only the members this app calls.
package com.huawei.hianalytics.config;

/** The settings of one report type (oper, maint, preins, diffprivacy) of one tag. */
public class ConfigItem {
    /** Channel reported for this type; when empty the app's manifest CHANNEL is used. */
    public String channel = "";
    /** App id that keeps this type's stored events apart (suffix of its preferences file). */
    public String appId = "";
}
