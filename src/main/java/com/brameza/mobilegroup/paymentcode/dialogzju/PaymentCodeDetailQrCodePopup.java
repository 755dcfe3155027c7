/*
 * Shows the given code string as a QR image, opened from the payment view's QR tap; tapping the
 * container closes it.
 */
package com.brameza.mobilegroup.paymentcode.dialogzju;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.notice2.BindingAdapters;
import app.paymentcode.R;

import com.lxj.xpopup.core.BottomPopupView;

public class PaymentCodeDetailQrCodePopup extends BottomPopupView {

    public final String qrCode;

    public PaymentCodeDetailQrCodePopup(@NonNull Context context) {
        super(context);
        qrCode = "";
    }

    public PaymentCodeDetailQrCodePopup(@NonNull Context context, String qrCode) {
        super(context);
        this.qrCode= qrCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_qr_detail;
    }

    @Override
    protected void onCreate() {
        ImageView imageView = findViewById(R.id.img_QRBack);

        // The code is fixed at construction, and the image is rendered once in onCreate.
        BindingAdapters.setQrCodeImage(imageView, qrCode);
        ViewGroup qrContainer = findViewById(R.id.qrContainer);
        qrContainer.setOnClickListener(view -> dismiss());
    }
}
