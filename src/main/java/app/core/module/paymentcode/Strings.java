/*
 * Copies the payment code module's rest-count dialog string ids from its R class into constants.
 */
package app.core.module.paymentcode;

import app.paymentcode.R;

/**
 * The payment code's rest-count dialog texts.
 */
public final class Strings {
    /**
     * The three rich ids give one dialog's title, content and confirm text; the below-three
     * warning's title and content go with the separate warning cancel and confirm texts.
     */
    public static final int payment_code_rich_title = R.string.payment_code_rich_title;
    public static final int payment_code_rich_content = R.string.payment_code_rich_content;
    public static final int payment_code_rich_confirm = R.string.payment_code_rich_confirm;
    public static final int code_below_three_warning_title = R.string.code_below_three_warning_title;
    public static final int code_below_three_warning_content = R.string.code_below_three_warning_content;
    public static final int payment_code_warning_cancel = R.string.payment_code_warning_cancel;
    public static final int payment_code_warning_confirm = R.string.payment_code_warning_confirm;
}
