// Stand-in for the Huawei HMS analytics SDK (com.huawei.hianalytics), which no registry here serves: only the members this app calls.
package com.huawei.hianalytics.config;

/** Settings shared by every tag. */
public class GlobalConfig {
    /** The channel read once from the manifest (meta-data CHANNEL); empty until then. */
    public String channel = "";
}
