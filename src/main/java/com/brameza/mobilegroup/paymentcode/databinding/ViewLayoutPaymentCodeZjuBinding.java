/*
 * Declares the ZJU payment code view's ten bound views and its two binding variables. The concrete
 * binding fills the views from the inflated layout and implements the setters.
 */
package com.brameza.mobilegroup.paymentcode.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeViewViewModel;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeZjuView;

/**
 * Abstract binding for the ZJU payment code view: its card header, code views and background, with
 * the view model and click handler.
 */
public abstract class ViewLayoutPaymentCodeZjuBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cardContainer;
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    public final ImageView ivBackground;
    @NonNull
    public final ImageView ivBarcode;
    @NonNull
    public final ImageView ivCardType;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final ImageView ivRestState;
    @NonNull
    public final TextView tvBarcode;
    @NonNull
    public final TextView tvCardSubtitle;
    @NonNull
    public final TextView tvCardTitle;

    @Bindable
    public PaymentCodeViewViewModel mViewModel;

    @Bindable
    public PaymentCodeZjuView.ClickHandler mClickHandler;

    /**
     * _localFieldCount is how many observed slots the subclass watches; the ZJU Impl passes 0.
     */
    public ViewLayoutPaymentCodeZjuBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout cardContainer, LinearLayout contentContainer, ImageView ivBackground, ImageView ivBarcode, ImageView ivCardType, ImageView ivQrCode, ImageView ivRestState, TextView tvBarcode, TextView tvCardSubtitle, TextView tvCardTitle) {
        // The fields are final and set once here, so they stay tied to the views of this one
        // inflation.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.contentContainer = contentContainer;
        this.ivBackground = ivBackground;
        this.ivBarcode = ivBarcode;
        this.ivCardType = ivCardType;
        this.ivQrCode = ivQrCode;
        this.ivRestState = ivRestState;
        this.tvBarcode = tvBarcode;
        this.tvCardSubtitle = tvCardSubtitle;
        this.tvCardTitle = tvCardTitle;
    }

    /**
     * These setters are abstract so that code holding this type can set the variables without
     * knowing the Impl.
     */
    public abstract void setViewModel(PaymentCodeViewViewModel viewModel);

    public abstract void setClickHandler(PaymentCodeZjuView.ClickHandler clickHandler);
}
