/*
 * Copies the payment code page's view ids from the payment code module's R class into constants,
 * covering the refresh layout, the card and code containers, the QR code background, the bank
 * description, the detail and refresh entries and the component list.
 */
package app.core.module.paymentcode;

import app.paymentcode.R;

/**
 * The payment code page's view ids.
 */
public final class Ids {
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int card_view_container = R.id.card_view_container;
    public static final int containerCodeContent = R.id.containerCodeContent;
    public static final int codeLayoutContainer = R.id.codeLayoutContainer;
    public static final int codeDetailContainer = R.id.codeDetailContainer;
    public static final int ivQrCodeBackGround = R.id.ivQrCodeBackGround;
    public static final int dec_line = R.id.dec_line;
    public static final int tv_bankdesc = R.id.tv_bankdesc;
    public static final int goto_detail = R.id.goto_detail;
    public static final int tv_refresh = R.id.tv_refresh;
    public static final int cardView = R.id.cardView;
    public static final int paymentCodeComponents = R.id.paymentCodeComponents;
}
