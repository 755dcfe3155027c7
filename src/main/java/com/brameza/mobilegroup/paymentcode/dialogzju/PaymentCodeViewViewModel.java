package com.brameza.mobilegroup.paymentcode.dialogzju;

/**
 * The ZJU payment code view's model; the popups fill the view's bound views directly.
 */
public class PaymentCodeViewViewModel {
}
