/*
 * Declares the views and bindable variables of activity_web_view_main: the toolbar, the title
 * layout and the web view container, plus the view model and click handler. The constructor only
 * stores the views it is passed. The setters are left to the subclass, which also decides how each
 * variable updates the views.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewViewModel;

/**
 * Base binding for activity_web_view_main; the subclass supplies the views from its bindings
 * array in constructor order.
 */
public abstract class ActivityWebViewMainBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout webMainActivityTitleLayout;

  @NonNull
  public final FrameLayout webViewContainer;

  /**
   * Set through setViewModel. Its isShowActionBar and title drive the title layout's visibility
   * and the toolbar title.
   */
  @Bindable
  public WebViewViewModel mViewModel;

  /**
   * Stored by setClick without a rebind.
   */
  @Bindable
  public WebViewMainActivity.ClickHandler mClick;

  public ActivityWebViewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ConstraintLayout webMainActivityTitleLayout, FrameLayout webViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webMainActivityTitleLayout = webMainActivityTitleLayout;
    this.webViewContainer = webViewContainer;
  }

  public abstract void setViewModel(@Nullable WebViewViewModel viewModel);

  public abstract void setClick(@Nullable WebViewMainActivity.ClickHandler click);
}
