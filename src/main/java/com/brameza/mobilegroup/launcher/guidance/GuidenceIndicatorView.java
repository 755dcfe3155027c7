/*
 * Draws a row of dot images, one per page, where only the dot at the current position is drawn
 * selected. setTotalPointCounts must run first to create the children, since setCurrentPosition
 * walks pointCount children and relies on that count matching the views actually added.
 */
package com.brameza.mobilegroup.launcher.guidance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import lib.mobile.modules.launcher.Drawable;

import com.brameza.mobilegroup.base.utils.Utils;

public class GuidenceIndicatorView extends LinearLayout {

    public final int selectorResId = Drawable.banner_selector_point_solid;
    public int pointCount = 0;

    public GuidenceIndicatorView(Context context) {
        super(context);
    }

    public GuidenceIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidenceIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //设置当前点的位置
    public void setCurrentPosition(int position){
        for (int i=0;i<pointCount;i++){
            // A position outside 0 to pointCount-1 leaves every dot unselected.
            getChildAt(i).setSelected(i == position);
            getChildAt(i).requestLayout();
        }
    }

    //设置点的总数
    public void setTotalPointCounts(int count){
        // Calling again with the same count keeps the existing dots and their selection.
        if(count == pointCount) return;
        pointCount = count;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        removeAllViews();
        // Every dot shares this one params object, each with 5 dp on its left and right.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(dpToPx(5),0,dpToPx(5),0);
        for(int i=0;i<pointCount;i++){
            ImageView pointImg = new ImageView(getContext());
            pointImg.setLayoutParams(layoutParams);
            pointImg.setImageResource(selectorResId);
            addView(pointImg);
        }
        setCurrentPosition(0);
    }

    //dp转px
    public final int dpToPx(float dpValue) {
        // Converts with the application's display density and rounds to nearest; at density 2.75,
        // 5 dp gives 13.75 + 0.5 = 14.25, truncated to 14 px.
        return (int) (dpValue * Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
