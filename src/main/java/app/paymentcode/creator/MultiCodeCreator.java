/*
 * Offline creator in multi-code mode, which keeps the default personal prefix.
 */
package app.paymentcode.creator;

public class MultiCodeCreator extends OfflineCodeCreator {

    @Override
    public boolean isSingleCodeMode() {
        return false;
    }
}
