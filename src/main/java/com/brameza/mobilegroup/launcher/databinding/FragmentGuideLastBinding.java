/*
 * Declares the views and bindable variables of the guide's last page, which
 * FragmentGuideLastBindingImpl fills and binds: two text views and the start button, plus the view
 * model and click handler that supply their text and tap action. The constructor only stores the
 * views it is handed.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;
import com.brameza.mobilegroup.launcher.guidance.FragmentGuideLast;

public abstract class FragmentGuideLastBinding extends ViewDataBinding {
    @NonNull
    public final TextView guideSchoolName;
    @NonNull
    public final TextView guideShowText;
    @NonNull
    public final Button guideStart;

    @Bindable
    public LauncherVPViewModel mViewModel;
    @Bindable
    public FragmentGuideLast.ClickHandler mClick;

    public FragmentGuideLastBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView guideSchoolName, TextView guideShowText, Button guideStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideSchoolName = guideSchoolName;
        this.guideShowText = guideShowText;
        this.guideStart = guideStart;
    }
}
