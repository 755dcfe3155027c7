/*
 * Stores the ClickHandler of PaymentCodeZjuView as the card-list popup's selection listener; the
 * class declares no methods of its own.
 */
package app.paymentcode.tasks;

import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeCardListPopup;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeZjuView;

public class CardListSelectionListener implements PaymentCodeCardListPopup.CardSelectListener {

    public final PaymentCodeZjuView.ClickHandler owner;

    public CardListSelectionListener(PaymentCodeZjuView.ClickHandler owner) {
        this.owner = owner;
    }
}
