package com.brameza.mobilegroup.paymentcode.paymentcodecomponents;

import com.brameza.mobilegroup.lib_main_home_auth.CodeBarListRecyclerViewAdapter;

import java.util.ArrayList;

/**
 * The apps under the payment code, each shown and opened as the home code bar's apps are.
 */
public class PaymentCodeComponentAdapter extends CodeBarListRecyclerViewAdapter {
    public PaymentCodeComponentAdapter() {
        items = new ArrayList<>();
    }
}
