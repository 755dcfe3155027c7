package app.core.common.icon.config;

import com.brameza.mobilegroup.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The icons the app shows for its scan entries, by entry code.
 */
public class ScanIconConfig {
    public Map<String, Integer> drawIds = new HashMap<>();

    public ScanIconConfig() {
        drawIds.put("scan", R.drawable.ic_scan);
    }
}
