/*
 * Builds a vertical tab cell in code: a 20dp icon above a 10sp centred title. updateSelected
 * passes the selected state to both children, and setDataModel copies icon, text colour and title
 * from a MenuDataModel.
 */
package com.brameza.mobilegroup.main.customui.bottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.hms.util.HmsUtils;
import shared.mobile.app.common.model.MenuDataModel;

public class MenuItemView extends LinearLayout {
    public ImageView iconView;
    public TextView titleView;
    public MenuDataModel dataModel;

    public MenuItemView(Context context) {
        this(context, null);
    }

    public MenuItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        iconView = new ImageView(getContext());
        // dpToPx turns the 20dp size into pixels, so the icon has the same physical size on every
        // screen density.
        LayoutParams imgLp = new LayoutParams(HmsUtils.dpToPx(20.0F), HmsUtils.dpToPx(20.0F));
        imgLp.gravity = Gravity.CENTER;

        iconView.setLayoutParams(imgLp);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(iconView);

        titleView = new TextView(getContext());
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.gravity = Gravity.CENTER;
        titleView.setLayoutParams(textLp);
        // Placeholder title shown until setDataModel supplies the real one.
        titleView.setText("首页");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView);

        // Every cell starts unselected; BottomMenuView later chooses which cell to select.
        updateSelected(false);
    }

    public void updateSelected(boolean isSelected) {
        // Setting the state on both children lets state-aware drawables and colours switch
        // together.
        iconView.setSelected(isSelected);
        titleView.setSelected(isSelected);
    }

    public void setDataModel(MenuDataModel item) {
        this.dataModel = item;
        // A null item only clears dataModel; the previous icon and text stay visible.
        if (item != null) {
            iconView.setImageDrawable(item.icon);
            titleView.setTextColor(this.dataModel.textColor);
            titleView.setText(this.dataModel.title);
        }
    }
}
