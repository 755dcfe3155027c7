// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A popup placed just below popupInfo.atView (above it when there is no room below), moved down
 * by offsetY and, with isCenterHorizontal, centred on the view.
 */
public class AttachPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0 && attachPopupContainer.getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, true);
        }
    }

    /**
     * The content is placed at once, with no show animation, unlike XPopup, whose attach popups
     * animate in by default.
     */
    @Override
    protected void doAfterShow() {
        View atView = info().atView;
        View layer = (View) getParent();
        if (atView == null || layer == null) {
            return;
        }
        int layerWidth = layer.getWidth() > 0 ? layer.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int layerHeight = layer.getHeight() > 0 ? layer.getHeight() : getResources().getDisplayMetrics().heightPixels;
        attachPopupContainer.measure(
                MeasureSpec.makeMeasureSpec(layerWidth, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(layerHeight, MeasureSpec.AT_MOST));
        int width = attachPopupContainer.getMeasuredWidth();
        int height = attachPopupContainer.getMeasuredHeight();

        int[] layerPos = new int[2];
        int[] viewPos = new int[2];
        layer.getLocationOnScreen(layerPos);
        atView.getLocationOnScreen(viewPos);
        int viewLeft = viewPos[0] - layerPos[0];
        int viewTop = viewPos[1] - layerPos[1];

        int x = info().isCenterHorizontal ? viewLeft + (atView.getWidth() - width) / 2 : viewLeft;
        x = Math.max(0, Math.min(x, layerWidth - width));
        int y = viewTop + atView.getHeight() + info().offsetY;
        if (y + height > layerHeight && viewTop - height - info().offsetY >= 0) {
            y = viewTop - height - info().offsetY;
        }
        LayoutParams lp = (LayoutParams) attachPopupContainer.getLayoutParams();
        lp.leftMargin = x;
        lp.topMargin = Math.max(0, y);
        attachPopupContainer.setLayoutParams(lp);
    }
}
