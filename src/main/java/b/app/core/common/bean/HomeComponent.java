package b.app.core.common.bean;

/**
 * One component the home page lays out, as the menu's home node lists it: its code ("seachBar",
 * "appViewUser", "pullModule" ...), name, and position ("1" the fixed top area, "0" the scrolling
 * column).
 */
public class HomeComponent {
    public String code;
    public String name;
    public String position;
}
