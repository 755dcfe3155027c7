/*
 * Holds the payment code screen: it inflates a data-bound layout, attaches a view model and a
 * ClickHandler, and wraps the content area in LoadSir status pages. The hosting sheet fills
 * binding, qrCodeBean and loadService from outside and registers itself as stateListener. A reload
 * tap on a status page reports the page currently shown to that listener. ClickHandler opens the
 * card list, the enlarged bar code or QR code, and the remaining-codes dialog.
 */
package com.brameza.mobilegroup.paymentcode.dialogzju;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.base.callback.LoadingCallback;
import app.hms.util.HmsUtils;
import app.paymentcode.R;
import app.payment.callback.CardLostCallback;
import app.payment.callback.NoPaymentCodeCallback;
import app.payment.callback.NotBindCardCallback;
import app.paymentcode.tasks.CardListSelectionListener;
import app.paymentcode.tasks.ConfirmCallback;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.lxj.xpopup.XPopup;
import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;
import com.brameza.mobilegroup.paymentcode.databinding.ViewLayoutPaymentCodeZjuBinding;

public class PaymentCodeZjuView extends FrameLayout {

    public ViewLayoutPaymentCodeZjuBinding binding;
    public PaymentCodeViewViewModel viewModel;
    /**
     * LoadingCallback is shown on registration. The popups pass only these registered classes to
     * loadService.showCallback.
     */
    public LoadSir loadSir = new LoadSir.Builder()
            .addCallback(new NoPaymentCodeCallback())
            .addCallback(new LoadingCallback())
            .addCallback(new NotBindCardCallback())
            .addCallback(new CardLostCallback())
            .setDefaultCallback(LoadingCallback.class)
            .build();
    public LoadService loadService;
    public QrCodeShowBean qrCodeBean;
    /**
     * Set by the hosting sheet; while null, reload taps and card-list picks have no effect.
     */
    public CallbackListener stateListener;

    public interface CallbackListener {
        void onCallbackChanged(Class<? extends Callback> callbackClass);
    }

    /**
     * Every constructor builds the view through initView.
     */
    public PaymentCodeZjuView(@NonNull Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        // inflate with a parent returns the parent, so the tag lands on this view.
        // DataBindingUtil.bind finds the generated binding by that tag, which must match the
        // layout name.
        View view = inflate(getContext(), R.layout.view_layout_payment_code_zju, this);
        view.setTag("layout/view_layout_payment_code_zju_0");
        binding = DataBindingUtil.bind(view);
        viewModel = new PaymentCodeViewViewModel();
        binding.setViewModel(viewModel);
        binding.setClickHandler(new ClickHandler());
        // Applies the view model and click handler now rather than on the next frame.
        binding.executePendingBindings();
        // register wraps contentContainer, so the status pages replace the code area when shown.
        loadService = loadSir.register(binding.contentContainer, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (stateListener != null) {
                    // The page currently shown is reported, so the listener can tell a no-code
                    // reload from a bind-card or lost-card tap.
                    stateListener.onCallbackChanged(loadService.getCurrentCallback());
                }
            }
        });

        // Only the dedicated package gets the extra background image.
        if (HmsUtils.isDedicatedPackage()) {
            HmsUtils.getRequestManagerForView(this)
                    .load(R.drawable.ic_paymentcode_bg_zju).into(binding.ivBackground);
        }
    }

    public PaymentCodeZjuView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PaymentCodeZjuView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public class ClickHandler {
        /**
         * Exposes the outer view to CardListSelectionListener, which the card list uses to reach
         * stateListener.
         */
        public final PaymentCodeZjuView zjuView = PaymentCodeZjuView.this;

        /** The card list: a pick makes that card current and the sheet loads its code. */
        public void onCardClick() {
            new XPopup.Builder(getContext())
                    .asCustom(new PaymentCodeCardListPopup(getContext(), new CardListSelectionListener(this))).show();
        }

        public void onBarCodeClick() {
            // qrCodeBean stays null until a code has been drawn for a current card, so taps before
            // that do nothing.
            if (qrCodeBean != null) {
                new XPopup.Builder(getContext()).asCustom(new PaymentCodeDetailBarCodePopup(getContext(), qrCodeBean.code)).show();
            }
        }

        public void onQrCodeClick() {
            if (qrCodeBean != null) {
                new XPopup.Builder(getContext()).asCustom(new PaymentCodeDetailQrCodePopup(getContext(), qrCodeBean.code)).show();
            }
        }

        /**
         * How many codes are left: with more than two a note, else the warning whose confirm
         * fetches new codes.
         */
        public void onRestClick() {
            // rich also hides the cancel button through asConfirm's last flag and is passed to
            // ConfirmCallback. For example, 3 left gives the note, while 2 left or no code gives
            // the warning.
            boolean rich = qrCodeBean != null && qrCodeBean.restSize > 2;
            Context context = getContext();
            new XPopup.Builder(context).asConfirm(
                    context.getString(rich ? R.string.payment_code_rich_title : R.string.code_below_three_warning_title),
                    context.getString(rich ? R.string.payment_code_rich_content : R.string.code_below_three_warning_content),
                    context.getString(R.string.payment_code_warning_cancel),
                    context.getString(rich ? R.string.payment_code_rich_confirm : R.string.payment_code_warning_confirm),
                    new ConfirmCallback(this, rich), null, rich).show();
        }
    }
}
