package app.shared.core.common.bean;

/**
 * One app entry of a component: bh is the app's id, showTitle 1 shows the web page's title bar;
 * code/name/title are the same app's code and name under the names other screens read.
 */
public class ToolbarAction {
    public int bh;
    public String appCode;
    public String appName;
    public String iconUrl;
    public String url;
    public int showTitle;
    public int openType;
    public String code;
    public String name;
    public String title;
    public int state;
}
