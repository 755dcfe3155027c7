/*
 * Contract for producing the QrCodeShowBean that updateCode displays.
 */
package app.paymentcode.creator;

import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;

/**
 * 创建付款码
 */
public interface PaymentCodeCreator {

    QrCodeShowBean create();
}
