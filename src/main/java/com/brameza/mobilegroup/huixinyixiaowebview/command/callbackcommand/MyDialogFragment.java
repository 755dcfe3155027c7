/*
 * Dialog for entering an SMS verification code, with a 60-second resend countdown whose end time
 * is kept in SharedPreferences, so reopening the dialog resumes the wait. show stores the title,
 * message and listener before the fragment is shown. initData tints the code button, binds the
 * click handler and the input watcher, then either requests a code at once or resumes the
 * countdown. mCountDownRunnable re-posts itself on handler every second and saves the end time on
 * each tick. Dismissing or destroying the dialog stops the runnable and saves the end time again.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import app.base.config.ThemeCache;
import app.network.RequestManager;
import app.network.observer.RequestTask;
import app.campus.core.res.Styles;
import app.common.api.ApiServiceFactory;
import app.campus.core.service.bind.VerifyCodeCallback;
import app.campus.core.service.bind.VerifyCodeModel;
import app.campus.core.webview.Layouts;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.base.BaseDialogFragment;
import com.brameza.mobilegroup.huixinyixiaowebview.databinding.ViewXpopupVerificationMobileBinding;

import io.reactivex.Observable;

/**
 * 验证绑定验证码Dialog
 */
public class MyDialogFragment extends BaseDialogFragment<ViewXpopupVerificationMobileBinding> {
    public final static String SP_NAME = "verify_code_time";
    public final static String KEY_NEXT_AVAILABLE_MILLI_SECOND = "key_next_available_milli_second";
    /**
     * Passed to VerifyCodeCallback when a code is requested; onContinue reads its uuid.
     */
    public VerifyCodeModel verifyCodeModel = new VerifyCodeModel(null);
    public OnInputFinishListener onInputFinishListener;
    public String messageShow = "";
    public String title = "";
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment.
     */
    public Handler handler = new Handler();
    /**
     * 60 is a full countdown; the runnable restores it when the count reaches 0.
     */
    public long secondsLeft = 60;
    public Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs once per second. Each tick decrements secondsLeft, disables the button and
            // saves the end time again. At 0 it restores the button text and enables the button.
            if (secondsLeft == 0) {
                // With the button enabled again, the save below stores plain now, so a reopened
                // dialog can request a code at once.
                secondsLeft = 60;
                mBinding.getCodeButton.setText("获取验证码");
                mBinding.tipText.setText("检测到您在新设备登录账号，请验证手机");
                mBinding.getCodeButton.setEnabled(true);
                saveNextAvailableMilliSecond();
            } else {
                secondsLeft--;
                mBinding.getCodeButton.setText(String.format("重新获取验证码(%ss)", secondsLeft));
                mBinding.getCodeButton.setEnabled(false);
                // Re-posted before saving; the button is disabled, so the saved end time is now +
                // secondsLeft × 1000.
                handler.postDelayed(mCountDownRunnable, 1000);
                saveNextAvailableMilliSecond();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return Layouts.view_xpopup_verification_mobile;
    }

    @Override
    public void initData() {
        // Color.parseColor throws IllegalArgumentException if the theme color string cannot be
        // parsed.
        if (!TextUtils.isEmpty(ThemeCache.Holder.INSTANCE.getThemeColor())) {
            if (mBinding.getCodeButton.getBackground() instanceof StateListDrawable) {

                StateListDrawable drawable = (StateListDrawable) mBinding.getCodeButton.getBackground();

                if (drawable.getConstantState() instanceof DrawableContainer.DrawableContainerState) {
                    DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) drawable.getConstantState();

                    Drawable[] drawableArr = drawableContainerState.getChildren();
                    if (drawableArr.length < 2) return;
                    // The first two states are recoloured; they are either LayerDrawables whose
                    // layer 0 is a GradientDrawable, or GradientDrawables themselves. A cast
                    // throws ClassCastException if a layer has another type.
                    boolean isLayerDrawable = drawableArr[0] instanceof LayerDrawable;
                    GradientDrawable d1 = null, d2 = null;
                    if (isLayerDrawable) {
                        LayerDrawable l1 = (LayerDrawable) drawableArr[0];
                        LayerDrawable l2 = (LayerDrawable) drawableArr[1];
                        d1 = (GradientDrawable) l1.getDrawable(0);
                        d2 = (GradientDrawable) l2.getDrawable(0);
                    } else {
                        if (drawableArr[0] instanceof GradientDrawable) {
                            d1 = (GradientDrawable) drawableArr[0];
                            d2 = (GradientDrawable) drawableArr[1];
                        }
                    }

                    if (d1 != null && d2 != null) {
                        d1.setColor(Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
                        d2.setColor(Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
                    }
                }
            }
        }
        // The bound OnClick is also called directly below through mBinding.mOnClick.
        mBinding.setOnClick(new OnClick());

        //设置确定按钮可用性
        mBinding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Confirm is enabled only once at least 4 characters are typed.
                mBinding.confirmButton.setEnabled(s.length() >= 4);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        long currentTime = System.currentTimeMillis();
        Logger.log("currentTime=%s, nextAvailable=%s, N=", currentTime, getNextAvailableMilliSecond(), currentTime - getNextAvailableMilliSecond());

        // With nothing saved the stored time is 0, so the first open requests a code. Otherwise
        // the remainder is rounded down: end 1,000,000 and now 970,500 give 29,500 / 1000 = 29,
        // and the first tick shows 28.
        if (currentTime > getNextAvailableMilliSecond()) {
            mBinding.mOnClick.onGetVerifyCode();
        } else {
            this.secondsLeft = (getNextAvailableMilliSecond() - currentTime) / 1000;
            handler.post(mCountDownRunnable);
            // Disabled at once, because the posted runnable runs only after initData returns.
            mBinding.getCodeButton.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saving keeps the end time for the next open, and removing callbacks stops the
        // self-posting runnable.
        saveNextAvailableMilliSecond();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        handler.removeCallbacksAndMessages(null);
        saveNextAvailableMilliSecond();
    }

    @Override
    public void doback() {
        this.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(Styles.BottomAnimation);
        mWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The dialog can only be closed from its own buttons, not by an outside tap or the back
        // key.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        //去掉dialog默认的padding
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        Display display = mWindow.getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog width is 90% of the display width, e.g. 1080 px gives 972.
        p.width = (int) (display.getWidth() * 0.9);
        getDialog().getWindow().setAttributes(p);
    }

    /**
     * Returns 0 when no end time has been saved.
     */
    private long getNextAvailableMilliSecond() {
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(KEY_NEXT_AVAILABLE_MILLI_SECOND, 0);
    }

    /**
     * Stores now plus the remaining seconds × 1000 as the earliest time for a new request, e.g. 30
     * s left gives now + 30,000 ms; with no countdown running (the button enabled) it stores now.
     * requireActivity throws if the fragment is not attached.
     */
    public void saveNextAvailableMilliSecond() {
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        long currentTime = System.currentTimeMillis();
        long nextAvailableTime = currentTime + (mBinding.getCodeButton.isEnabled() ? 0 : this.secondsLeft * 1000);
        editor.putLong(KEY_NEXT_AVAILABLE_MILLI_SECOND, nextAvailableTime).apply();
    }

    /**
     * The fields are set before show because initData, which runs once the dialog is shown, uses
     * the title and message when it requests a code.
     */
    public void show(String title, String message, @NonNull FragmentManager manager, OnInputFinishListener finishListener) {
        this.title = title;
        this.messageShow = message;
        this.onInputFinishListener = finishListener;
        this.show(manager, "验证短信验证码");
    }

    public class OnClick {
        public void onContinue() {
            // The uuid comes from the model passed to VerifyCodeCallback, and the code is the raw
            // text typed into the input.
            String uuid = verifyCodeModel.uuid;
            String messageCode = mBinding.codeInput.getText().toString();
            Logger.log("continue:uuid=%s, messageCode=%s", uuid, messageCode);
            if (MyDialogFragment.this.onInputFinishListener != null) {
                MyDialogFragment.this.onInputFinishListener.onContinue(uuid, messageCode);
            }
        }

        public void onGetVerifyCode() {
            // The countdown starts as soon as the request is sent, whatever the request's outcome.
            handler.post(mCountDownRunnable);
            VerifyCodeModel model = verifyCodeModel;
            Observable call = RequestManager.create(ApiServiceFactory.class).getVerifyCode();
            RequestManager requestManager = RequestManager.getInstance();
            VerifyCodeCallback callback = new VerifyCodeCallback(model, model);
            call.subscribe(new RequestTask(requestManager, callback));
            // Title and message are set only on this path, so a dialog that resumes a countdown
            // keeps the layout's own texts.
            mBinding.tipText.setText(messageShow);
            mBinding.titleText.setText(title);
        }
    }

    /**
     * Receives the request uuid and the typed code when the user taps confirm.
     */
    public interface OnInputFinishListener {
        void onContinue(String uuid, String messageCode);
    }
}
