/*
 * Data binding base for fragment_guide, one guide page. It holds the picture, title, text and skip
 * views and two bindable variables: the page's FragmentGuideViewModel and the
 * FragmentGuide.ClickHandler whose onSkip the skip view calls. FragmentGuideBindingImpl sets these
 * and binds the views.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.launcher.guidance.FragmentGuide;
import com.brameza.mobilegroup.launcher.guidance.FragmentGuideViewModel;

public abstract class FragmentGuideBinding extends ViewDataBinding {
    @NonNull
    public final ImageView guideImage;
    @NonNull
    public final TextView guideSkip;
    @NonNull
    public final TextView guideText;
    @NonNull
    public final TextView guideTitle;

    @Bindable
    public FragmentGuideViewModel mViewModel;
    @Bindable
    public FragmentGuide.ClickHandler mClick;

    public FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView guideImage, TextView guideSkip, TextView guideText, TextView guideTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideImage = guideImage;
        this.guideSkip = guideSkip;
        this.guideText = guideText;
        this.guideTitle = guideTitle;
    }
}
