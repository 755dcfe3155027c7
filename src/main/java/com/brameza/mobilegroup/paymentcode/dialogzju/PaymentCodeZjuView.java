package com.brameza.mobilegroup.paymentcode.dialogzju;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.base.callback.DefaultCallback;
import app.hms.util.HmsUtils;
import app.paymentcode.R;
import app.payment.callback.CardLostCallback;
import app.payment.callback.NoPaymentCodeCallback;
import app.payment.callback.NotBindCardCallback;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;
import com.brameza.mobilegroup.paymentcode.databinding.ViewLayoutPaymentCodeZjuBinding;

/**
 * Payment-code card view. The popups fill its binding fields, and it reports LoadSir reload taps
 * to stateListener.
 */
public class PaymentCodeZjuView extends FrameLayout {

    public ViewLayoutPaymentCodeZjuBinding binding;
    public PaymentCodeViewViewModel viewModel;
    /**
     * DefaultCallback is shown on registration. The popups pass only these registered classes to
     * loadService.showCallback.
     */
    public LoadSir loadSir = new LoadSir.Builder()
            .addCallback(new NoPaymentCodeCallback())
            .addCallback(new DefaultCallback())
            .addCallback(new NotBindCardCallback())
            .addCallback(new CardLostCallback())
            .setDefaultCallback(DefaultCallback.class)
            .build();
    public LoadService loadService;
    public QrCodeShowBean qrCodeBean;
    /**
     * Assigned by PaymentCodeCommentPopup. While it is null, reload taps are ignored.
     */
    public CallbackListener stateListener;

    public interface CallbackListener {
        void onCallbackChanged(Class<? extends Callback> callbackClass);
    }

    public PaymentCodeZjuView(@NonNull Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        View view = inflate(getContext(), R.layout.view_layout_payment_code_zju, this);
        // DataBindingUtil.bind matches the root's tag against the generated layout tag. Without
        // this tag, the bind fails.
        view.setTag("layout/view_layout_payment_code_zju_0");
        binding = DataBindingUtil.bind(view);
        viewModel = new PaymentCodeViewViewModel();
        binding.setViewModel(viewModel);
        binding.setClickHandler(new ClickHandler());
        binding.executePendingBindings();
        loadService = loadSir.register(binding.contentContainer, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (stateListener != null) {
                    // Forwards whichever state is showing, such as card lost or not bound, so the
                    // listener can choose the action.
                    stateListener.onCallbackChanged(loadService.getCurrentCallback());
                }
            }
        });

        // The bundled background is loaded only when the custom-background flag is on.
        if (HmsUtils.useCustomBackground()) {
            HmsUtils.getRequestManagerForView(this)
                    .a_6(R.drawable.ic_paymentcode_bg_zju).a(binding.ivBackground);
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

    }
}
