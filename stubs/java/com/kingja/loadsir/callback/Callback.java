// Stand-in for LoadSir (com.kingja.loadsir), which no registry here serves: only the members this app calls.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One state page (loading, error, empty, ...). The LoadService that registers it inflates
 * {@link #onCreateView()} once, calls {@link #onViewCreate} on the new view, and routes taps on
 * that view to {@link #onReloadEvent} and then to the service's {@link OnReloadListener}.
 */
public abstract class Callback {

    /** Told when the user taps a state page whose callback did not handle the tap itself. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout resource of this state page; 0 gives an empty page. */
    protected abstract int onCreateView();

    /** Called once, right after the page view has been inflated. */
    protected void onViewCreate(Context context, View view) {
    }

    /** Return true to consume a tap on the page; false passes it to the OnReloadListener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Builds this page for one LoadService: inflates the layout in parent's context (not attached),
     * wires taps and calls onViewCreate. The service keeps the view, so one Callback can serve
     * several services.
     */
    public final View inflateRootView(ViewGroup parent, final OnReloadListener listener) {
        final Context context = parent.getContext();
        int layout = onCreateView();
        View page = layout != 0
                ? LayoutInflater.from(context).inflate(layout, parent, false)
                : new FrameLayout(context);
        page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!onReloadEvent(context, v) && listener != null) {
                    listener.onReload(v);
                }
            }
        });
        onViewCreate(context, page);
        return page;
    }
}
