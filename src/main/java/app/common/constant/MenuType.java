package app.common.constant;

/**
 * The bottom tabs' menu codes.
 */
public enum MenuType {
    MENU_DATING("dating"),
    MENU_DONGTAI("dongtai");

    public final String code;

    MenuType(String code) {
        this.code = code;
    }
}
