package app.shared.core.common.bean;

import java.util.List;

/**
 * One component of the home page (key = its component code: "seachBar", "codeBar", "appViewUser"
 * ...) and the apps it shows.
 */
public class BarItem {
    public String key;
    public List<ToolbarAction> actions;
    /** The component's name, and where the home page lays it out ("1" the fixed top area, "0" the scrolling column). */
    public String name;
    public String position;
}
