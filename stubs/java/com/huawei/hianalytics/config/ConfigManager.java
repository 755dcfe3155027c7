// Stand-in for the Huawei HMS analytics SDK (com.huawei.hianalytics), which no registry here serves: only the members this app calls.
package com.huawei.hianalytics.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The registry of tag configurations plus the global settings. */
public final class ConfigManager {

    /** Configured tags by name; a tag is reported only while it is in here. */
    public static final Map<String, TagConfig> configs = new ConcurrentHashMap<>();

    private static final ConfigManager INSTANCE = new ConfigManager();

    public final GlobalConfig globalConfig = new GlobalConfig();

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** The configuration of a tag, or null when the tag is not configured. */
    public TagConfig getConfig(String tag) {
        return tag == null ? null : configs.get(tag);
    }
}
