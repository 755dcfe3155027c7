/*
 * mapBindings reads five tagged slots (root, image, title, text, skip) with no id table, and the
 * base gets one local field, the config LiveData. Two dirty groups run independently. Mask 0xb
 * (config, viewModel, first pass) re-reads viewModel.config and sets the picture, title and text.
 * Mask 0xc (click, first pass) rebuilds the skip listener. setViewModel, setClick and
 * onFieldChange set the bits, and each requestRebind leads to executeBindings.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brameza.mobilegroup.launcher.guidance.FragmentGuide;
import com.brameza.mobilegroup.launcher.guidance.FragmentGuideViewModel;

import lib.mobile.modules.launcher.guide.GuidanceItem;

/**
 * Binding for fragment_guide: the page's picture, title and text from viewModel.config, and the
 * skip control calling click.onSkip.
 */
public class FragmentGuideBindingImpl extends FragmentGuideBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // listeners
    public OnClickListenerImpl mClickOnSkipAndroidViewViewOnClickListener;

    public FragmentGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, and a null id map, because every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private FragmentGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: 1 image, 4 skip, 3 text, 2 title.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.guideImage.setTag(null);
        this.guideSkip.setTag(null);
        this.guideText.setTag(null);
        this.guideTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the null flag; it lies in both 0xb and 0xc, so the first pass fills
                // everything.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to the view model and id 3 to the click handler; any other returns false.
        if (7 == variableId) {
            setViewModel((FragmentGuideViewModel) variable);
        }
        else if (3 == variableId) {
            setClick((FragmentGuide.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FragmentGuideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 marks a new view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClick(@Nullable FragmentGuide.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Flag 2 marks a new click handler.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the config LiveData, is watched.
        if (localFieldId == 0 && fieldId == 0) {
            // viewModel.config
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentGuideViewModel viewModel = mViewModel;
        FragmentGuide.ClickHandler click = mClick;
        MutableLiveData<GuidanceItem> viewModelConfig = null;
        GuidanceItem viewModelConfigGetValue = null;
        String viewModelConfigTitle = null;
        String viewModelConfigText = null;
        int viewModelConfigDrawable = 0;
        View.OnClickListener clickOnSkipAndroidViewViewOnClickListener = null;

        // 0xb is 0x1, 0x2 and 0x8 combined: a config change, a new view model or the first pass. A
        // click change alone (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.config
                viewModelConfig = viewModel.config;
            }
            // Registering again moves the observation to the current view model's config, or drops
            // it when there is none.
            updateLiveDataRegistration(0, viewModelConfig);
            if (viewModelConfig != null) {
                // read viewModel.config.getValue()
                viewModelConfigGetValue = viewModelConfig.getValue();
            }
            // With no config value, the texts become null and the drawable stays 0.
            if (viewModelConfigGetValue != null) {
                viewModelConfigTitle = viewModelConfigGetValue.title;
                viewModelConfigText = viewModelConfigGetValue.text;
                viewModelConfigDrawable = viewModelConfigGetValue.drawable;
            }
        }
        // 0xc is 0x4 and 0x8 combined.
        if ((dirtyFlags & 0xcL) != 0) {
            // One OnClickListenerImpl is reused and only its handler is swapped; with no handler
            // the listener stays null, so the setOnClickListener call below clears any earlier
            // one.
            if (click != null) {
                // read click::onSkip
                clickOnSkipAndroidViewViewOnClickListener = (((mClickOnSkipAndroidViewViewOnClickListener == null) ? (mClickOnSkipAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnSkipAndroidViewViewOnClickListener).setValue(click));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1
            if (viewModelConfigDrawable != 0) {
                // 0 means no resource, so the image keeps what it showed before.
                this.guideImage.setImageResource(viewModelConfigDrawable);
            }
            TextViewBindingAdapter.setText(this.guideText, viewModelConfigText);
            TextViewBindingAdapter.setText(this.guideTitle, viewModelConfigTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.guideSkip.setOnClickListener(clickOnSkipAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The current handler; each click goes to its onSkip with the clicked view.
         */
        public FragmentGuide.ClickHandler value;
        public OnClickListenerImpl setValue(FragmentGuide.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so no listener is installed that would call through
            // null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the skip view itself as the argument.
            this.value.onSkip(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.config
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
