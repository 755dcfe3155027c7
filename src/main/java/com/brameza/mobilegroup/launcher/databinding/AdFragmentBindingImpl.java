/*
 * The constructor maps three slots (0 the FrameLayout root, 1 the countdown text, 2 the banner
 * found by id) and passes 1 as the local field count, for the one observed LiveData. setVm and
 * onFieldChange set dirty bits, and each requestRebind schedules executeBindings. That method
 * re-reads vm.adCountLiveData, registers it again as local field 0 and writes its value followed
 * by "s". Every dirty bit falls inside mask 0x7, so any change rewrites the text.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.brameza.mobilegroup.common.viewmodel.AdViewModel;
import com.brameza.mobilegroup.launcher.R;
import com.youth.banner.Banner;

/**
 * Binding for ad_fragment: the banner (id only) and the countdown text from vm.adCountLiveData.
 */
public class AdFragmentBindingImpl extends AdFragmentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.adBanner, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public AdFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private AdFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (Banner) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the binding tag the layout put on the view.
        this.adCountDown.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null flag, which forces a full first pass.
                mDirtyFlags = 0x4L;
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
            setVm((AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AdViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x2 marks vm as changed, and notifyPropertyChanged(8) tells listeners of variable 8.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the adCountLiveData registered in executeBindings; a change to it sets
        // 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            // vm.adCountLiveData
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
        // Flags are read and cleared under the lock, so a change during binding sets new bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdViewModel vm = mVm;
        MutableLiveData<Integer> vmAdCountLiveData = null;
        String vmAdCountLiveDataText = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (vm != null) {
                // read vm.adCountLiveData
                vmAdCountLiveData = vm.adCountLiveData;
            }
            // Registering null when there is no vm drops the earlier observation.
            updateLiveDataRegistration(0, vmAdCountLiveData);
            // The text is the value with "s" appended; a count of 5 shows "5s".
            if (vmAdCountLiveData != null) {
                // read (vm.adCountLiveData.getValue()) + "s"
                vmAdCountLiveDataText = vmAdCountLiveData.getValue() + "s";
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // With no vm, the text is set to null.
            TextViewBindingAdapter.setText(this.adCountDown, vmAdCountLiveDataText);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.adCountLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
