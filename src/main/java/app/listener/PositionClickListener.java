/*
 * Binds a fixed position to a click listener so a shared callback learns which position's view was
 * clicked; the position is captured at construction and does not follow later reorders.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final OnItemClickCallback callback;
    public final int position;

    public PositionClickListener(OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface OnItemClickCallback {
        /**
         * @param position 索引位置
         * @param v 被点击的view
         */
        void onItemClick(int position, View v);
    }
}
