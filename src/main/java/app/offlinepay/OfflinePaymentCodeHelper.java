package app.offlinepay;

import app.logging.core.Logger;

public class OfflinePaymentCodeHelper {

    public static OfflinePaymentCodeData data = new OfflinePaymentCodeData();

    private OfflinePaymentCodeHelper() {
        Logger.log("u should not construct me!");
    }

    /**
     * The holder class loads on the first getInstance(), so the single instance is built lazily
     * and only once.
     */
    public static class SingletonHolder {
        public static OfflinePaymentCodeHelper instance = new OfflinePaymentCodeHelper();
    }

    public static OfflinePaymentCodeHelper getInstance() {
        return SingletonHolder.instance;
    }
}
