package shared.mobile.app.theme.scheme;

/**
 * The look of the main screen, from the menu's schemeCode: "zju" is ZJU, anything else DEFAULT.
 */
public enum SchemeType {
    DEFAULT,
    ZJU;

    public static SchemeType fromScheme(String scheme) {
        return "zju".equalsIgnoreCase(scheme) ? ZJU : DEFAULT;
    }
}
