/*
 * Binds a CodeBarListViewModel to the auth list layout. setViewModel and LiveData changes each OR
 * a bit into mDirtyFlags and request a rebind. executeBindings then takes the flags and, for each
 * group its bits touch, re-registers the observer on result or visibility and reads the value.
 * Last, it writes the list adapter's items and the root's visibility.
 */
package com.brameza.mobilegroup.lib_main_home_auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.hms.util.HmsUtils;
import app.shared.core.common.bean.BarItem;

import com.brameza.mobilegroup.lib_main_home_auth.CodeBarListRecyclerViewAdapter;
import com.brameza.mobilegroup.lib_main_home_auth.CodeBarListViewModel;

/**
 * Binding for fragment_auth_list: the code bar's actions (viewModel.result) in its list and its
 * visibility on the root. Dirty bits: 0x1 result, 0x2 visibility, 0x4 view model, 0x8 full rebind.
 */
public class FragmentAuthListBindingImpl extends FragmentAuthListBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentAuthListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentAuthListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots are watched: 0 for result and 1 for visibility, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.authList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits; 0x8 alone passes both the 0xd and 0xe masks, so a
                // full pass still writes the list and the root.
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
        if (8 == variableId) {
            setViewModel((CodeBarListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CodeBarListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model dirties both groups, since 0x4 lies inside 0xd and inside 0xe.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResult(fieldId);
            case 1 :
                return onChangeViewModelVisibility(fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelResult(int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks result dirty; returning true
        // makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the flags together under the lock means a change arriving
            // mid-pass sets new bits for another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        BarItem viewModelResultGetValue = null;
        androidx.lifecycle.MutableLiveData<BarItem> viewModelResult = null;
        int viewModelVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelVisibility = null;
        CodeBarListViewModel viewModel = mViewModel;

        // 0xd means result, view model or full rebind. Example: a visibility change alone leaves
        // 0x2, and 0x2 & 0xd = 0, so the list is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.result
                    viewModelResult = viewModel.result;
                }
                // Runs even with null, so the LiveData of a previous view model no longer drives
                // this binding.
                updateLiveDataRegistration(0, viewModelResult);
                if (viewModelResult != null) {
                    // read viewModel.result.getValue()
                    viewModelResultGetValue = viewModelResult.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.visibility;
                }
                // Same for visibility in slot 1; safeUnbox below turns a null value into 0.
                updateLiveDataRegistration(1, viewModelVisibility);
                if (viewModelVisibility != null) {
                    // read viewModel.visibility.getValue()
                    viewModelVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelVisibility.getValue());
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // the list shows the item's actions, one CodeBarPictureTitleView each
            CodeBarListRecyclerViewAdapter adapter = (CodeBarListRecyclerViewAdapter) this.authList.getAdapter();
            // The adapter is created once, on the first pass that finds none, and reused
            // afterwards.
            if (adapter == null) {
                adapter = new CodeBarListRecyclerViewAdapter();
                this.authList.setAdapter(adapter);
            }
            // A null result makes items null; otherwise it takes the result's actions list.
            adapter.items = viewModelResultGetValue == null ? null : viewModelResultGetValue.actions;
            // The whole list is redrawn, not diffed, on every result change.
            adapter.notifyDataSetChanged();
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Gets 0 when visibility holds null or no view model is set; 0 equals View.VISIBLE.
            HmsUtils.setVisibilityState(this.mboundView0, viewModelVisibilityGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.result
        flag 1 (0x2L): viewModel.visibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
