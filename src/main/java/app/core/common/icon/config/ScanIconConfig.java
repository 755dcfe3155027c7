package app.core.common.icon.config;

import java.util.HashMap;
import java.util.Map;

/**
 * The icons the app shows for its scan entries, by entry code.
 */
public class ScanIconConfig {
    public Map<String, Integer> drawIds = new HashMap<>();
}
