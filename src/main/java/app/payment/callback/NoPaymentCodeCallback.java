/*
 * Supplies the no-payment-code layout to LoadSir and tints the checkNetStatus button with the
 * cached theme color when its background is a GradientDrawable and a color is set. It keeps
 * LoadSir's default onReloadEvent, so clicks on this state reach PaymentReloadListener, which
 * reacts to this class only.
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

/**
 * 没有可刷新二维码callBack
 */
public class NoPaymentCodeCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_error_no_payment_code;
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        TextView checkNetStatus = view.findViewById(R.id.checkNetStatus);
        if (checkNetStatus.getBackground() instanceof GradientDrawable){
            GradientDrawable drawable = (GradientDrawable) checkNetStatus.getBackground();
            if (ThemeCache.Holder.INSTANCE.getThemeColor() != null) {
                drawable.setColor(Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
            }
        }
    }
}
