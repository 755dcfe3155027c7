/*
 * Turns a plain View click into an OnPositionClickListener call that carries a position fixed at
 * construction, so one handler can serve many items by index.
 */
package app.payment.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    public final OnPositionClickListener listener;
    public final int position;

    public PositionClickListener(OnPositionClickListener listener, int position){
        this.listener = listener;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        listener.onItemClick(position, v);
    }

    public interface OnPositionClickListener {
        void onItemClick(int position,View itemView);
    }
}
