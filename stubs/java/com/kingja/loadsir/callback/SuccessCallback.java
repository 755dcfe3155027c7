// Stand-in for LoadSir (com.kingja.loadsir), which no registry here serves: only the members this app calls.
package com.kingja.loadsir.callback;

/**
 * Marks the "content" state: showing it shows the views that were registered, not a layout of its
 * own.
 */
public final class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
