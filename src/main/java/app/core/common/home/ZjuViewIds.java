/*
 * Copies seven view ids of the title card layout from the R class into constants, so code in other
 * packages reaches the avatar, name, number, card type, bound-app, card background and card logo
 * views through this class.
 */
package app.core.common.home;

import com.brameza.mobilegroup.R;

/**
 * The view ids of the ZJU title card (layout_zju_top_title_view).
 */
public final class ZjuViewIds {
    public static final int layerOne_Avatar = R.id.layerOne_Avatar;
    public static final int layerOne_name = R.id.layerOne_name;
    public static final int layerOne_number = R.id.layerOne_number;
    public static final int layerOne_cardType = R.id.layerOne_cardType;
    public static final int bindedApp = R.id.bindedApp;
    public static final int imag_cardback = R.id.imag_cardback;
    public static final int imag_cardlogo = R.id.imag_cardlogo;
}
