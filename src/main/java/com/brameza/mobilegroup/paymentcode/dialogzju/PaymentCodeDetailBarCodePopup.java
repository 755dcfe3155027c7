/*
 * Shows one code string enlarged as a bar code image with its digits, opened from the payment
 * view's bar code tap. A tap anywhere on the container closes it. A tap on the notice hides both
 * the notice and its dimming backdrop for as long as this popup lives.
 */
package com.brameza.mobilegroup.paymentcode.dialogzju;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.notice2.BindingAdapters;
import app.paymentcode.R;

import com.lxj.xpopup.core.BottomPopupView;
import com.brameza.mobilegroup.paymentcode.customview.PortraitImageView;
import com.brameza.mobilegroup.paymentcode.customview.PortraitTextView;

public class PaymentCodeDetailBarCodePopup extends BottomPopupView {

    public final String barCode;

    public PaymentCodeDetailBarCodePopup(@NonNull Context context) {
        super(context);
        barCode = "";
    }

    public PaymentCodeDetailBarCodePopup(@NonNull Context context, String barCode) {
        super(context);
        this.barCode = barCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bar_detail;
    }

    @Override
    protected void onCreate() {
        PortraitImageView barCodeImage = findViewById(R.id.iv_barcode);
        PortraitTextView barCodeNumber = findViewById(R.id.tv_barcode);

        // The image and the text are both drawn from the barCode value fixed at construction.
        BindingAdapters.setBarCodeImage(barCodeImage, barCode);
        BindingAdapters.setBarCodeTextForDetail(barCodeNumber, barCode);
        RelativeLayout container = findViewById(R.id.container);

        // The container covers the sheet, so any tap outside the notice dismisses it.
        container.setOnClickListener(view -> dismiss());
        View bgAlpha = findViewById(R.id.bg_alpha);
        RelativeLayout rlNotice = findViewById(R.id.rl_notice);
        TextView tvNotice = findViewById(R.id.tv_notice);
        tvNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bgAlpha.setVisibility(View.GONE);
                rlNotice.setVisibility(View.GONE);
            }
        });
    }
}
