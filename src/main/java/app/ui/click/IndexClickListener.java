/*
 * Click listener that forwards each click to a callback together with the fixed index given at
 * construction, so one callback can serve many list positions.
 */
package app.ui.click;

import android.view.View;

public final class IndexClickListener implements View.OnClickListener {
    public final int index;
    public final IndexClickCallback callback;

    public IndexClickListener(IndexClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        callback.onIndexClick(index, view);
    }

    public interface IndexClickCallback {
        void onIndexClick(int index, View view);
    }
}
