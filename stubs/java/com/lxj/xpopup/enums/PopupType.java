// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.enums;

/** How a popup is placed: in the middle, along the bottom edge, or next to a view. */
public enum PopupType {
    Center, Bottom, AttachView
}
