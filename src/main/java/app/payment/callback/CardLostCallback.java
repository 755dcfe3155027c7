/*
 * Provides a LoadSir state view for a lost card: onCreateView supplies the card-lost error layout,
 * and onViewCreate tints the toUnLost button's background with the cached theme color. The tint
 * applies only when that background is a GradientDrawable and ThemeCache has a non-null color;
 * otherwise the layout's own background stays.
 */
package app.payment.callback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.base.config.ThemeCache;
import app.payment.R;

import com.kingja.loadsir.callback.Callback;

public class CardLostCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_error_card_has_bean_lost;
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        TextView toUnLost = view.findViewById(R.id.toUnLost);
        if (toUnLost.getBackground() instanceof GradientDrawable){
            GradientDrawable drawable = (GradientDrawable) toUnLost.getBackground();
            if (ThemeCache.Holder.INSTANCE.getThemeColor() != null) {
                drawable.setColor(Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
            }
        }
    }
}
