// Stand-in for the Huawei HMS analytics SDK (com.huawei.hianalytics), which no registry here serves: only the members this app calls.
package com.huawei.hianalytics.config;

/** The per-type settings of one analytics tag. */
public class TagConfig {
    public ConfigItem operConfig;
    public ConfigItem maintConfig;
    public ConfigItem preConfig;
    public ConfigItem diffConfig;

    /** The item for a type name ("oper", "maint", "preins", "diffprivacy"), or null. */
    public ConfigItem getConfig(String type) {
        if ("oper".equals(type)) {
            return operConfig;
        } else if ("maint".equals(type)) {
            return maintConfig;
        } else if ("preins".equals(type)) {
            return preConfig;
        } else if ("diffprivacy".equals(type)) {
            return diffConfig;
        }
        return null;
    }
}
