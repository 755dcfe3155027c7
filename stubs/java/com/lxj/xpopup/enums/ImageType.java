// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.enums;

/** Image formats told apart by ImageHeaderParser; the _A forms carry an alpha channel. */
public enum ImageType {
    GIF, JPEG, PNG_A, PNG, WEBP_A, WEBP, UNKNOWN
}
