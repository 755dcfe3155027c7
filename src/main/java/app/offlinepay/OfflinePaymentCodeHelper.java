package app.offlinepay;

import b.p.a.e_2;

public class OfflinePaymentCodeHelper {

    public static OfflinePaymentCodeData data = new OfflinePaymentCodeData();

    private OfflinePaymentCodeHelper() {
        e_2.a("u should not construct me!");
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
