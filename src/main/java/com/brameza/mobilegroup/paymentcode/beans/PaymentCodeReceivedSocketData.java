package com.brameza.mobilegroup.paymentcode.beans;

/**
 * The payment result that the payment code's socket receives: {success, msg, data{content}}.
 */
public class PaymentCodeReceivedSocketData {
    public boolean success;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String content;
    }
}
