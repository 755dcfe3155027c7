/*
 * Keeps the guide's last page in step with its view model and click handler. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, rereads only what the bits select, and pushes the values to
 * the views. Both LiveData fields are watched through registration slots 0 and 1, which
 * onFieldChange turns back into bits.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;
import com.brameza.mobilegroup.launcher.guidance.FragmentGuideLast;

/**
 * Binding for fragment_guide_last: viewModel.schoolName and viewModel.showText, and the start
 * button calling click.onStart.
 */
public class FragmentGuideLastBindingImpl extends FragmentGuideLastBinding {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public OnClickListenerImpl mClickOnStartAndroidViewViewOnClickListener;

    public FragmentGuideLastBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four tagged views: index 0 is the root layout, 1 and 2 are the text
        // views, and 3 is the start button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentGuideLastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Button) bindings[3]
            );
        this.guideSchoolName.setTag(null);
        this.guideShowText.setTag(null);
        this.guideStart.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit, so the first
        // executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask that executeBindings tests (0x17, 0x15, 0x16, 0x18), so
                // this one bit rebinds both texts and the listener.
                mDirtyFlags = 0x10L;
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
        // Id 7 selects viewModel and id 3 selects click; any other id is ignored and reported as
        // not set by returning false.
        if (7 == variableId) {
            setViewModel((LauncherVPViewModel) variable);
        }
        else if (3 == variableId) {
            setClick((FragmentGuideLast.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LauncherVPViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: a new view model sets 0x4. In executeBindings, 0x4 matches 0x17, 0x15 and
            // 0x16, so both texts are reread and set, but it misses 0x18, so the button listener
            // is kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setClick(@Nullable FragmentGuideLast.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 matches only the 0x18 mask, so changing the handler rebinds the button listener
            // and leaves the texts untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks anything dirty; other ids return
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            switch (localFieldId) {
                case 0 :
                    // viewModel.schoolName
                    mDirtyFlags |= 0x1L;
                    return true;
                case 1 :
                    // viewModel.showText
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one lock means a change arriving while the views
            // are set leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LauncherVPViewModel viewModel = mViewModel;
        FragmentGuideLast.ClickHandler click = mClick;
        MutableLiveData<String> viewModelSchoolName = null;
        MutableLiveData<String> viewModelShowText = null;
        String viewModelSchoolNameGetValue = null;
        String viewModelShowTextGetValue = null;
        View.OnClickListener clickOnStartAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x17L) != 0) {
            if (viewModel != null) {
                // read viewModel.schoolName, viewModel.showText
                viewModelSchoolName = viewModel.schoolName;
                viewModelShowText = viewModel.showText;
            }
            // Registration runs even when the view model is null, so a null field drops the
            // observer of the previous LiveData in that slot.
            updateLiveDataRegistration(0, viewModelSchoolName);
            updateLiveDataRegistration(1, viewModelShowText);
            if (viewModelSchoolName != null) {
                viewModelSchoolNameGetValue = viewModelSchoolName.getValue();
            }
            if (viewModelShowText != null) {
                viewModelShowTextGetValue = viewModelShowText.getValue();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // One listener object is created the first time and then reused; only the handler it
            // holds is replaced.
            if (click != null) {
                // read click::onStart
                clickOnStartAndroidViewViewOnClickListener = (((mClickOnStartAndroidViewViewOnClickListener == null) ? (mClickOnStartAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnStartAndroidViewViewOnClickListener).setValue(click));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.guideSchoolName, viewModelSchoolNameGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.guideShowText, viewModelShowTextGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // When click is null the listener variable stays null, so the button's listener is
            // removed.
            this.guideStart.setOnClickListener(clickOnStartAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public FragmentGuideLast.ClickHandler value;
        public OnClickListenerImpl setValue(FragmentGuideLast.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no listener instead of one
            // holding a null handler.
            return value == null ? null : this;
        }
        /**
         * Forwards each tap to the held handler's onStart, passing the tapped view.
         */
        @Override
        public void onClick(View arg0) {
            this.value.onStart(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.schoolName
        flag 1 (0x2L): viewModel.showText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
