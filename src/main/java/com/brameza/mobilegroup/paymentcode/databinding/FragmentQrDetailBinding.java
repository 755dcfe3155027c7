package com.brameza.mobilegroup.paymentcode.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.paymentcode.fragments.QrDetailFragment;

/**
 * Abstract binding for the QR detail layout: the back area and the QR code, with the view model and
 * click handler.
 */
public abstract class FragmentQrDetailBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final ImageView qrCodeImage;

    @Bindable
    public QrDetailFragment.QrDetailViewModel mViewModel;

    @Bindable
    public QrDetailFragment.ClickHandler mClickHandler;

    public FragmentQrDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout backLayout, ImageView qrCodeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLayout = backLayout;
        this.qrCodeImage = qrCodeImage;
    }
}
