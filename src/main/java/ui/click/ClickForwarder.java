/*
 * Forwards a click to a shared ClickCallback along with the fixed position given at construction,
 * so one callback can serve many views and tell them apart.
 */
package ui.click;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
  public final ClickCallback callback;
  public final int position;

  public ClickForwarder(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  @Override
  public void onClick(View target) {
    callback.handleClick(position, target);
  }

  public interface ClickCallback {

    void handleClick(int position, View target);
  }
}
