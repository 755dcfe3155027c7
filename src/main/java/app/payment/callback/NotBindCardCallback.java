/*
 * Supplies the not-bound-card error layout to LoadSir and, in onViewCreate, recolors the
 * toBindCard button's background to the cached theme color. Only a GradientDrawable background
 * with a non-null theme color is recolored; any other case leaves the layout's styling unchanged.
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

public class NotBindCardCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_error_have_not_bind_card;
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        TextView toBindCard = view.findViewById(R.id.toBindCard);
        if (toBindCard.getBackground() instanceof GradientDrawable){
            GradientDrawable drawable = (GradientDrawable) toBindCard.getBackground();
            if (ThemeCache.Holder.INSTANCE.getThemeColor() != null) {
                drawable.setColor(Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
            }
        }
    }
}
