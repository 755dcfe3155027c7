/*
 * Resizes the activity's root content view to follow the soft keyboard. The constructor reads the
 * system status bar height, takes the first child of the content frame and listens for global
 * layouts; the first layout records that view's full height. On each layout the visible window
 * height is compared with the last one seen and, when it changed, the view's height is set either
 * to the space above the keyboard or back to the full height.
 */
package ui.chooser;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.webview.R;

public class SoftKeyboardAdjuster {

  public int statusBarHeight;
  public View contentView;
  public FrameLayout.LayoutParams contentLayoutParams;
  public int lastVisibleHeight;
  public int fullHeight;
  public boolean firstLayout = true;
  public ConstraintLayout titleLayout;
  public Activity activity;

  public SoftKeyboardAdjuster(Activity activity) {
    titleLayout = activity.findViewById(R.id.webMainActivityTitleLayout);
    //获取状态高度
    Resources resources = activity.getResources();
    int statusBarHeightId = resources
        .getIdentifier("status_bar_height", "dimen", "android");
    // getIdentifier returns 0 if the system dimen is missing, and getDimensionPixelSize then
    // throws Resources.NotFoundException.
    this.statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId);
    this.activity = activity;
    FrameLayout content = activity.findViewById(android.R.id.content);
    contentView = content.getChildAt(0);
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            if (firstLayout) {
              fullHeight = contentView.getHeight();
              firstLayout = false;
            }
            adjustContentHeightForKeyBoard();
          }
        });
    // Assigned after the listener is registered; the listener only runs on a later layout pass, by
    // which time this field is set.
    contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
  }

  /**
   * 纠正content的高度
   */
  private void adjustContentHeightForKeyBoard() {
    int usableHeightNow = computeUsableHeight();
    // Work happens only when the visible height changed; since requestLayout triggers another
    // global layout, this check together with lastVisibleHeight stops the resize from repeating.
    if (usableHeightNow != lastVisibleHeight) {
      int usableHeightSansKeyboard = contentView.getRootView().getHeight();
      int heightDifference = usableHeightSansKeyboard - usableHeightNow;

      // A difference above a quarter of the root height counts as an open keyboard. For example,
      // with a root of 2000 and 1200 visible, 800 > 500, so the height becomes 1200 (plus
      // statusBarHeight while the title is visible).
      if (heightDifference > (usableHeightSansKeyboard / 4)) {
        if (titleLayout.getVisibility() == View.VISIBLE) {
          contentLayoutParams.height =
              usableHeightSansKeyboard - heightDifference + statusBarHeight;
        } else {
          contentLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        }
      } else {
        contentLayoutParams.height = fullHeight;
      }
      contentView.requestLayout();
      lastVisibleHeight = usableHeightNow;
    }
  }

  /**
   * 计算布局可见高度
   */
  private int computeUsableHeight() {
    Rect r = new Rect();
    contentView.getWindowVisibleDisplayFrame(r);
    return (r.bottom - r.top);
  }
}
