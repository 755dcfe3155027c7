/*
 * Binds activity_main_scan to its views and to the one variable, viewModel (id 7). No expression
 * reads that variable, so a rebind only clears the dirty flags. Construction maps the views, tags
 * the root and marks the binding dirty, and the first executeBindings then resets it.
 */
package com.brameza.mobilegroup.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.scan.MainScanViewModel;
import com.brameza.mobilegroup.scan.R;

/**
 * Binding for activity_main_scan: slot 0 is the root and slot 1 the click view; the view model is
 * held but no expression reads it.
 */
public class ActivityMainScanBindingImpl extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The click view has an id, so mapBindings finds it by id and puts it in slot 1. The root
        // takes slot 0.
        sViewsWithIds.put(R.id.clickView, 1);
    }
    @NonNull
    public final View clickView;
    public MainScanViewModel mViewModel;

    public ActivityMainScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: 0 is the root and 1 is the click view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivityMainScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.clickView = (View) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The root's tag is cleared first and then set to this binding, so the binding can be
        // found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x2 bit is set, which the flag map lists as the null (rebind-all) flag.
                // This is enough to make hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x2L;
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
        // Id 7 stores the view model without touching the dirty flags, so setting it alone
        // schedules no rebind. Any other id returns false.
        if (7 == variableId) {
            this.mViewModel = (MainScanViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing in the layout depends on a variable, so executing only clears the flags.
            // After that hasPendingBindings is false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
