package app.offlinepay;

/**
 * The offline code helper's data; no caller reads a member of it yet.
 */
public class OfflinePaymentCodeData {
}
