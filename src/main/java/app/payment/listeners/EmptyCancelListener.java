/*
 * Provides a shared XPopup OnCancelListener whose onCancel does nothing; the private constructor
 * keeps INSTANCE the only instance.
 */
package app.payment.listeners;

import com.lxj.xpopup.interfaces.OnCancelListener;

/**
 * 空回调
 */
public final class EmptyCancelListener implements OnCancelListener {

    public static final EmptyCancelListener INSTANCE = new EmptyCancelListener();

    private EmptyCancelListener(){}
    @Override
    public final void onCancel() {
    }
}
