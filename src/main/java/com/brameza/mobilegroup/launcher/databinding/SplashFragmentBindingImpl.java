/*
 * Starts the splash logo animation from the view model's animator listener. setVm and the LiveData
 * callback only set dirty bits and request a rebind. executeBindings then takes the bits, rereads
 * vm.animatorListener and passes the previous and current listener to SplashAnimator.start. It
 * then keeps the current listener for the next pass.
 */
package com.brameza.mobilegroup.launcher.databinding;

import android.animation.Animator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.brameza.mobilegroup.launcher.splash.SplashViewModel;

import lib.mobile.modules.launcher.anim.SplashAnimator;

/**
 * Binding for splash_fragment: slot 1, the logo group, runs the splash animation with
 * vm.animatorListener.
 */
public class SplashFragmentBindingImpl extends SplashFragmentBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public SplashFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: index 0 is the root frame, and 1 is the linear layout that
        // is animated.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the LiveData slot for vm.animatorListener.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets 0x4, the full-rebind bit, so the first pass runs the animation binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 8 (vm) belongs to this binding; any other id returns false.
        if (8 == variableId) {
            setVm((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SplashViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered LiveData; other slots report no change.
                return onChangeVmAnimatorListener((MutableLiveData<Animator.AnimatorListener>) object, fieldId);
        }
        return false;
    }

    public boolean onChangeVmAnimatorListener(MutableLiveData<Animator.AnimatorListener> VmAnimatorListener, int fieldId) {
        // fieldId 0 means the LiveData's value changed; it sets 0x1 so the next pass rereads it.
        if (fieldId == 0) {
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
            // Flags are read and cleared in one lock, so a change during binding stays dirty for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Animator.AnimatorListener vmAnimatorListenerGetValue = null;
        SplashViewModel vm = mVm;
        MutableLiveData<Animator.AnimatorListener> vmAnimatorListener = null;

        // 0x7 covers every flag, so any change (listener value, view model or full rebind) rereads
        // the listener and reruns the animation binding.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.animatorListener
                    vmAnimatorListener = vm.animatorListener;
                }
                // A null view model registers null here, which drops any observer on the old
                // LiveData.
                updateLiveDataRegistration(0, vmAnimatorListener);

                if (vmAnimatorListener != null) {
                    // read vm.animatorListener.getValue()
                    vmAnimatorListenerGetValue = vmAnimatorListener.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            SplashAnimator.start(this.mboundView1, this.mOldVmAnimatorListenerGetValue, vmAnimatorListenerGetValue);
        }
        // Stores the listener just bound so the next call can hand it over as the old value; the
        // field starts as null, so the first call receives null as the old listener.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mOldVmAnimatorListenerGetValue = vmAnimatorListenerGetValue;
        }
    }
    /**
     * Last listener passed to SplashAnimator.start; only executeBindings reads and writes it.
     */
    public Animator.AnimatorListener mOldVmAnimatorListenerGetValue;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.animatorListener
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
