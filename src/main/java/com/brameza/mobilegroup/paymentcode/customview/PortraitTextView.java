package com.brameza.mobilegroup.paymentcode.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text turned a quarter to the right, read along the bar code it belongs to.
 */
public class PortraitTextView extends AppCompatTextView {
    public PortraitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotation(90f);
    }
}
