package app.campus.core.res;

import com.app.mobile.webview.R;

/**
 * Styles of the web view area.
 */
public final class Styles {
    public static final int BottomAnimation = R.style.BottomAnimation;
}
