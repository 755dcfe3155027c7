package app.shared.core.common.bean;

import java.util.List;

/**
 * One component of the home page (key = its component code: "seachBar", "codeBar", "appViewUser"
 * ...) and the apps it shows.
 */
public class BarItem {
    public String key;
    public List<ToolbarAction> actions;
}
