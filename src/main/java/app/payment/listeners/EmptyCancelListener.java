package app.payment.listeners;

import b.n.b.j.a;

/**
 * 空回调
 */
public final class EmptyCancelListener implements a {

    /**
     * Single shared instance; onCancel does nothing, so one object serves every caller.
     */
    public static final EmptyCancelListener INSTANCE = new EmptyCancelListener();

    private EmptyCancelListener(){}
    @Override
    public final void onCancel() {
    }
}
