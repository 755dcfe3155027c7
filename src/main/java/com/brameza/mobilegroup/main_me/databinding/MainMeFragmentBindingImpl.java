/*
 * Binds the fragment's root LinearLayout and two included rows, the header and the account-info
 * layouts, each backed by its own child binding. Invalidation, pending checks, lifecycle owner and
 * execution are passed on to both child bindings after this binding handles its own flags.
 * setVariable accepts only the vm id.
 */
package com.brameza.mobilegroup.main_me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.common.me.MainMeLayoutIds;

import com.brameza.mobilegroup.main_me.pager.MainMeViewModel;

public class MainMeFragmentBindingImpl extends MainMeFragmentBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both includes sit under the root in slot 0, the header in slot 1 and account info in
        // slot 2, for three slots in all; no other child has an id, so sViewsWithIds is null.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"item_main_me_head", "item_main_me_account_info"},
            new int[] {1, 2},
            new int[] {MainMeLayoutIds.item_main_me_head,
                MainMeLayoutIds.item_main_me_account_info});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.brameza.mobilegroup.main_me.databinding.ItemMainMeHeadBinding mboundView01;
    @Nullable
    public final com.brameza.mobilegroup.main_me.databinding.ItemMainMeAccountInfoBinding mboundView02;

    public MainMeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainMeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.brameza.mobilegroup.main_me.databinding.ItemMainMeHeadBinding) bindings[1];
        // setContainedBinding links each child to this binding, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.brameza.mobilegroup.main_me.databinding.ItemMainMeAccountInfoBinding) bindings[2];
        setContainedBinding(this.mboundView02);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the no-variable slot and 0x1 is vm; the children are invalidated
                // too, so the first pass refreshes all three bindings.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still has dirty flags.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 8 returns true; any other id returns false to tell the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 8 is the global binding id of the vm variable
        if (8 == variableId) {
            MainMeViewModel vm = (com.brameza.mobilegroup.main_me.pager.MainMeViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner so their lifecycle-aware data follows this fragment's
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change made during
            // the child pass sets new flags for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
