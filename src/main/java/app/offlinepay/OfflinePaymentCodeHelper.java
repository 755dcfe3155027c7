/*
 * Holds process-wide offline payment code state: a single-thread executor that runs queued work
 * one task at a time in submission order, a shared data object, and a lazily built singleton.
 */
package app.offlinepay;

import app.logging.core.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OfflinePaymentCodeHelper {

    /**
     * Runs the offline code's refreshes (OfflineRefreshCallback) one after another.
     */
    public static ExecutorService taskExecutor = Executors.newSingleThreadExecutor();

    public static OfflinePaymentCodeData data = new OfflinePaymentCodeData();

    private OfflinePaymentCodeHelper() {
        Logger.log("u should not construct me!");
    }

    /**
     * JVM class initialisation builds the instance once, on the first getInstance call.
     */
    public static class SingletonHolder {
        public static OfflinePaymentCodeHelper instance = new OfflinePaymentCodeHelper();
    }

    public static OfflinePaymentCodeHelper getInstance() {
        return SingletonHolder.instance;
    }
}
