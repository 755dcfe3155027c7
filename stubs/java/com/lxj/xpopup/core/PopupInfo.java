// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.view.View;

/** The options one popup is shown with; XPopup.Builder fills it, BasePopupView reads it. */
public class PopupInfo {
    /** The back key dismisses the popup. */
    public boolean isDismissOnBackPressed = true;
    /** A tap outside the popup's content dismisses it. */
    public boolean isDismissOnTouchOutside = true;
    /** Dim the screen behind the popup. */
    public boolean hasShadowBg = true;
    /** The view an attach popup is shown next to. */
    public View atView;
    /** Extra vertical distance between an attach popup and its view, in pixels. */
    public int offsetY;
    /** An attach popup is centred horizontally on its view instead of starting at its left edge. */
    public boolean isCenterHorizontal;
    /** Touches outside the content reach the views underneath instead of the popup. */
    public boolean isClickThrough;
}
