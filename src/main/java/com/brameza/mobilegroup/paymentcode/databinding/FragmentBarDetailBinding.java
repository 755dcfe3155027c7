/*
 * Declares the typed view handles and bindable variables for the bar detail screen. Seven non-null
 * views come in through the constructor. A BarDetailViewModel and a ClickHandler are left for a
 * subclass to assign, bind and route clicks to.
 */
package com.brameza.mobilegroup.paymentcode.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.paymentcode.customview.PortraitImageView;
import com.brameza.mobilegroup.paymentcode.customview.PortraitTextView;
import com.brameza.mobilegroup.paymentcode.fragments.BarDetailFragment;

public abstract class FragmentBarDetailBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout hintLayout;

    @NonNull
    public final RelativeLayout backLayout;

    @NonNull
    public final TextView confirmTextView;

    @NonNull
    public final TextView hintTextView;

    @NonNull
    public final PortraitTextView barCodeText;

    @NonNull
    public final PortraitImageView qrCodeImage;

    @Bindable
    public BarDetailFragment.BarDetailViewModel mViewModel;

    @Bindable
    public BarDetailFragment.ClickHandler mHandler;

    /**
     * Views arrive by position in the order divider, backLayout, qrCodeImage, hintTextView,
     * hintLayout, barCodeText, confirmTextView, which is not the field order. A caller must match
     * this order exactly, because neighbouring RelativeLayouts and TextViews share types, so a
     * swap would still compile and put the wrong view in a field.
     */
    public FragmentBarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View divider, RelativeLayout backLayout, PortraitImageView qrCodeImage, TextView hintTextView, RelativeLayout hintLayout, PortraitTextView barCodeText, TextView confirmTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.hintLayout = hintLayout;
        this.backLayout = backLayout;
        this.confirmTextView = confirmTextView;
        this.hintTextView = hintTextView;
        this.barCodeText = barCodeText;
        this.qrCodeImage = qrCodeImage;
    }

}
