/*
 * Binds activity_web_view_main to a WebViewViewModel. The toolbar shows viewModel.title, and the
 * title layout is visible only while viewModel.isShowActionBar is true. Changes are tracked as
 * bits in mDirtyFlags: 0x1 for isShowActionBar, 0x2 for title, 0x4 for the view model itself and
 * 0x8 for everything. Setters and LiveData callbacks set bits and request a rebind.
 * executeBindings takes and clears the bits, then refreshes only the views whose inputs changed.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile.webview.R;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewViewModel;

public class ActivityWebViewMainBindingImpl extends ActivityWebViewMainBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only webViewContainer is collected by id, into bindings[3]. Indexes 0 to 2 come from the
        // layout's tags, which the constructor then clears.
        sViewsWithIds.put(R.id.webViewContainer, 3);
    }

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1;

    public ActivityWebViewMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root at 0, the title layout at 1, the toolbar
        // at 2 and the container at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityWebViewMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root, Object[] bindings) {
        // 2 reserves the local field slots for the isShowActionBar and title LiveData that
        // onFieldChange watches.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        this.webMainActivityTitleLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone passes every mask in executeBindings (0xf, 0xd and 0xe), so all views
            // refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 and 3 are the ids that InnerBrLookup names viewModel and click. Any other id returns
        // false, so the caller can tell the variable was not accepted.
        if (7 == variableId) {
            setViewModel((WebViewViewModel) variable);
        } else if (3 == variableId) {
            setClick((WebViewMainActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WebViewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 passes both 0xd and 0xe, so a new view model refreshes the title and the
            // visibility and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setClick(@Nullable WebViewMainActivity.ClickHandler Click) {
        // The handler is only stored: no flag is set and no rebind requested, since no expression
        // in executeBindings reads click.
        this.mClick = Click;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isShowActionBar LiveData and slot 1 is the title LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowActionBar((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelIsShowActionBar(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowActionBar, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, marks the flag. Returning true
        // tells the base class the binding needs a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and reset under the lock, so a change that arrives during the bind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowActionBar = null;
        java.lang.Boolean viewModelIsShowActionBarGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowActionBarGetValue = false;
        int viewModelIsShowActionBarViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGetValue = null;
        WebViewViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: a title change sets 0x2. Since 0x2 & 0xd is 0, this block and the
            // visibility write are skipped, while 0x2 & 0xe is 2, so the title is re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowActionBar
                    viewModelIsShowActionBar = viewModel.isShowActionBar;
                }
                // Re-registering slot 0 moves the observer to the current view model's LiveData,
                // or drops it when that is null.
                updateLiveDataRegistration(0, viewModelIsShowActionBar);


                // A null LiveData or a null value unboxes to false, which hides the title layout.
                if (viewModelIsShowActionBar != null) {
                    // read viewModel.isShowActionBar.getValue()
                    viewModelIsShowActionBarGetValue = viewModelIsShowActionBar.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowActionBar.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowActionBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowActionBarGetValue);
                // read safeUnbox(viewModel.isShowActionBar.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsShowActionBarViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsShowActionBarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.toolbar.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            this.webMainActivityTitleLayout.setVisibility(viewModelIsShowActionBarViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowActionBar
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
