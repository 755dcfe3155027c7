/*
 * Holds typed references to the main payment code screen's views and its two bindable variables, a
 * PaymentCodeViewModel and a ReloadListener. Twenty-one views are handed in through the
 * constructor and kept as non-null final fields. A subclass supplies the view lookup, assigns the
 * variables and binds their values into these views.
 */
package com.brameza.mobilegroup.paymentcode.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brameza.mobilegroup.paymentcode.PaymentCodeViewModel;
import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;

public abstract class FragmentMainPaymentCodeBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView cardViewContainer;

    @NonNull
    public final ConstraintLayout accountContainer;

    @NonNull
    public final ImageView accountPicture;

    @NonNull
    public final TextView accountName;

    /**
     * barCodeImage and qrCodeImage are both AppCompatImageViews, and the subclass draws the same
     * code value into each.
     */
    @NonNull
    public final AppCompatImageView barCodeImage;

    @NonNull
    public final AppCompatTextView barCodeText;

    @NonNull
    public final ImageView infoImage;

    @NonNull
    public final ImageView qrCodeBackground;

    @NonNull
    public final AppCompatImageView qrCodeImage;

    @NonNull
    public final ConstraintLayout codeDetailContainer;

    @NonNull
    public final ConstraintLayout codeLayoutContainer;

    @NonNull
    public final FrameLayout containerCodeContent;

    @NonNull
    public final View decLine;

    @NonNull
    public final Button payExplainButton;

    /**
     * Located only by id; the binding shown here never sets an adapter or binds data to it.
     */
    @NonNull
    public final RecyclerView paymentCodeComponents;

    @NonNull
    public final TextView bankDesc;

    @NonNull
    public final ImageView gotoDetail;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @Bindable
    public PaymentCodeViewModel mViewModel;

    @Bindable
    public MainPaymentCodeFragment.ReloadListener mReloadListener;

    /**
     * Views are taken by position, grouped roughly by type (CardViews, ConstraintLayouts,
     * FrameLayout, View, ImageViews and so on) rather than in field order. Callers must match this
     * order exactly, because several neighbours share a type and a swap would still compile.
     */
    public FragmentMainPaymentCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView, CardView cardViewContainer, ConstraintLayout accountContainer, ConstraintLayout codeDetailContainer, ConstraintLayout codeLayoutContainer, ConstraintLayout rootLayout, FrameLayout containerCodeContent, View decLine, ImageView gotoDetail, ImageView accountPicture, AppCompatImageView barCodeImage, ImageView infoImage, ImageView qrCodeBackground, AppCompatImageView qrCodeImage, RecyclerView paymentCodeComponents, Button payExplainButton, SmartRefreshLayout refreshLayout, TextView accountName, TextView bankDesc, AppCompatTextView barCodeText, TextView tvRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.cardViewContainer = cardViewContainer;
        this.accountContainer = accountContainer;
        this.accountPicture = accountPicture;
        this.accountName = accountName;
        this.barCodeImage = barCodeImage;
        this.barCodeText = barCodeText;
        this.infoImage = infoImage;
        this.qrCodeBackground = qrCodeBackground;
        this.qrCodeImage = qrCodeImage;
        this.codeDetailContainer = codeDetailContainer;
        this.codeLayoutContainer = codeLayoutContainer;
        this.containerCodeContent = containerCodeContent;
        this.decLine = decLine;
        this.payExplainButton = payExplainButton;
        this.paymentCodeComponents = paymentCodeComponents;
        this.bankDesc = bankDesc;
        this.gotoDetail = gotoDetail;
        this.tvRefresh = tvRefresh;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
    }

}
