/*
 * Binds the account-info row: the root ConstraintLayout plus eight child views found by id, with
 * no variables or expressions to evaluate. The constructor maps the views, passes them to the base
 * class and marks itself dirty. executeBindings then only clears the dirty flags.
 */
package com.brameza.mobilegroup.main_me.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.core.common.me.MainMeViewIds;

public class ItemMainMeAccountInfoBindingImpl extends ItemMainMeAccountInfoBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array; slot 0 is the root, so eight children need
        // the 9 slots requested below.
        sViewsWithIds.put(MainMeViewIds.mainMeRestMoney, 1);
        sViewsWithIds.put(MainMeViewIds.mainMeRestMoneyUnit, 2);
        sViewsWithIds.put(MainMeViewIds.mainMeLine1, 3);
        sViewsWithIds.put(MainMeViewIds.mainMeRestIntegration, 4);
        sViewsWithIds.put(MainMeViewIds.mainMeRestIntegrationUnit, 5);
        sViewsWithIds.put(MainMeViewIds.mainMeLine2, 6);
        sViewsWithIds.put(MainMeViewIds.mainMeRestCoupon, 7);
        sViewsWithIds.put(MainMeViewIds.mainMeRestCouponUnit, 8);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMainMeAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ItemMainMeAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order, e.g.
        // slot 3 (mainMeLine1) comes first and slot 1 (mainMeRestMoney) near the end.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The layout tag is cleared once the views are mapped; setRootTag then links this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it and requesting a rebind schedules the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id, since there is no variable slot to fill.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a pass only resets the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
