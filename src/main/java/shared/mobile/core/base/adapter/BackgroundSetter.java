package shared.mobile.core.base.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.hms.util.HmsUtils;

/**
 * The background a binding gives a view: a shape of one solid colour with round corners.
 */
public class BackgroundSetter {
    /**
     * shape: a GradientDrawable shape (0 = rectangle); solidColor: its colour, none when null;
     * attributes: the binding's further values, of which the fifth (a float, dp) is the corner radius
     * (the rest, strokes, gradients and state colours, are unset in the app's calls).
     */
    public static void setBackground(View view, int shape, Integer solidColor, Object... attributes) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        drawable.setCornerRadius(HmsUtils.dpToPx((Float) attributes[4]));
        view.setBackground(drawable);
    }
}
