/*
 * Declares the views of view_xpopup_verification_mobile: a title, a tip, a code input and two
 * buttons, plus the bindable MyDialogFragment.OnClick. The constructor stores the views the
 * subclass hands in, and the subclass implements setOnClick.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.MyDialogFragment;

/**
 * Base binding for view_xpopup_verification_mobile; the subclass supplies the views from its
 * bindings array in constructor order.
 */
public abstract class ViewXpopupVerificationMobileBinding extends ViewDataBinding {
  @NonNull
  public final EditText codeInput;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Set through setOnClick. Its onGetVerifyCode and onContinue become the click listeners of the
   * get-code and confirm buttons.
   */
  @Bindable
  public MyDialogFragment.OnClick mOnClick;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and the subclass passes
   * 0.
   */
  public ViewXpopupVerificationMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeInput, Button confirmButton, Button getCodeButton, TextView tipText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.confirmButton = confirmButton;
    this.getCodeButton = getCodeButton;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  public abstract void setOnClick(@Nullable MyDialogFragment.OnClick onClick);
}
