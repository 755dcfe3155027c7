package com.brameza.mobilegroup.paymentcode.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image turned a quarter to the right, so a wide bar code fills a phone held upright.
 */
public class PortraitImageView extends AppCompatImageView {
    public PortraitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotation(90f);
    }
}
