/*
 * Copies two dialog layout ids from the payment code module's R class, one for a rich code count
 * and one for a count that is not enough.
 */
package app.core.module.paymentcode;

import app.paymentcode.R;

/**
 * The payment code's rest-count dialogs.
 */
public final class Layouts {
    public static final int layout_dialog_code_size_rich = R.layout.layout_dialog_code_size_rich;
    public static final int layout_dialog_code_size_not_enough = R.layout.layout_dialog_code_size_not_enough;
}
