/*
 * Offline creator in single-code mode, which uses the stored personal prefix.
 */
package app.paymentcode.creator;

public class SingleCodeCreator extends OfflineCodeCreator {

    @Override
    public boolean isSingleCodeMode() {
        return true;
    }
}
