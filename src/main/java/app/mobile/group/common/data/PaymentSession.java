package app.mobile.group.common.data;

/**
 * The payment in progress: the result the till reported over the payment code's socket, for the
 * result page.
 */
public class PaymentSession {
    public static String resultUrl;
}
