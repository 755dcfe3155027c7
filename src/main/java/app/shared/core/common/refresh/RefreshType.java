package app.shared.core.common.refresh;

/**
 * What a web page asks to refresh (brameza.ecampus.window.refresh, its "param" = key); an unknown
 * key is NOT_FUND_REFRESH_TYPE.
 */
public enum RefreshType {
    NOT_FUND_REFRESH_TYPE("not_fund"),
    MENU_ALL("menu_all"),
    MENU_SHOUYEUSER("menu_shouyeUser"),
    MENU_DATING("menu_dating"),
    MENU_DONGTAI("menu_dongtai"),
    MENU_WODE("menu_wode");

    public final String key;

    RefreshType(String key) {
        this.key = key;
    }
}
