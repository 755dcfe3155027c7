/*
 * Keeps the icon and title in step with vm. setVm sets a dirty bit and requests a rebind.
 * executeBindings later reads iconUrl and name and pushes them to the ImageView through HmsUtils
 * and to the TextView. The flags are shared state guarded by synchronized(this), so marks made by
 * setters are not lost while a pass runs.
 */
package com.brameza.mobilegroup.lib_main_home_auth.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.hms.util.HmsUtils;
import app.shared.core.common.bean.ToolbarAction;

/**
 * Binding for auth_picture_title_view: one code bar action's icon and name. Dirty bits: 0x1 vm,
 * 0x2 full rebind.
 */
public class AuthPictureTitleViewBindingImpl extends AuthPictureTitleViewBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public AuthPictureTitleViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 the LinearLayout root, 1 the icon, 2 the title;
        // sViewsWithIds is null, so none of them is found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AuthPictureTitleViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.authPictureIcon.setTag(null);
        this.authPictureTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass writes both views even if no vm is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 8 is vm's binding id; any other id leaves the binding unchanged and returns false.
        if (8 == variableId) {
            setVm((ToolbarAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ToolbarAction Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The bit is set before the rebind request, so the next executeBindings sees vm as
            // changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // vm is a plain object, not LiveData, so no field is observed; only setVm or invalidateAll
        // refresh the views.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a mark made during the pass starts a fresh
            // pass instead of vanishing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmIconUrl = null;
        java.lang.String vmName = null;
        ToolbarAction vm = mVm;

        // 0x3 covers vm and full rebind. Example: after invalidateAll the flags are 0x2, and 0x2 &
        // 0x3 = 2, so both views are written; with vm null they get a null URL and null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm.iconUrl
                    vmIconUrl = vm.iconUrl;
                    // read vm.name
                    vmName = vm.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            HmsUtils.loadImageUrl(this.authPictureIcon, vmIconUrl);
            TextViewBindingAdapter.setText(this.authPictureTitle, vmName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
