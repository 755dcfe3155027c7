package app.shared.core.common.bean;

import java.util.List;

/**
 * The home page's input: the menu's update time and the home tab's components, one item each.
 */
public class PageInput {
    public String updateTime;
    public Group group;

    public static class Group {
        public List<BarItem> items;
    }
}
