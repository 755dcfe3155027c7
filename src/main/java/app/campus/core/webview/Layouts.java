package app.campus.core.webview;

import com.app.mobile.webview.R;

/**
 * Layouts of the web view area.
 */
public final class Layouts {
    public static final int view_xpopup_verification_mobile = R.layout.view_xpopup_verification_mobile;
}
