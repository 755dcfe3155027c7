/*
 * Data binding base for fragment_guide_home. It holds the guide pager, its GuidenceIndicatorView
 * dots and the next hint, plus three bindable variables: the LauncherViewModel with page count,
 * current page and hint visibility, the PagerAdapter, and the page change listener.
 * FragmentGuideHomeBindingImpl maps the views and pushes these values in.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brameza.mobilegroup.launcher.LauncherViewModel;
import com.brameza.mobilegroup.launcher.guidance.GuidenceIndicatorView;
import com.brameza.mobilegroup.launcher.guidance.PagerAdapter;

public abstract class FragmentGuideHomeBinding extends ViewDataBinding {
    @NonNull
    public final GuidenceIndicatorView guideIndicator;
    @NonNull
    public final TextView guideNext;
    @NonNull
    public final ViewPager guidePager;

    @Bindable
    public LauncherViewModel mVmGuide;
    @Bindable
    public PagerAdapter mAdapter;
    @Bindable
    public ViewPager.OnPageChangeListener mOnPageChangeListener;

    public FragmentGuideHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , GuidenceIndicatorView guideIndicator, TextView guideNext, ViewPager guidePager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideIndicator = guideIndicator;
        this.guideNext = guideNext;
        this.guidePager = guidePager;
    }
}
