/*
 * Binds the QR detail layout: when the view model or its qrCode LiveData changes, executeBindings
 * redraws the QR image, and a tap on backLayout switches the activity's view model back to page 5.
 * Setters and LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock and updates just the views they cover, following the
 * flag mapping at the end.
 */
package com.brameza.mobilegroup.paymentcode.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.notice2.BindingAdapters;
import app.payment.click.PositionClickListener;

import com.brameza.mobilegroup.paymentcode.fragments.QrDetailFragment;

/**
 * The view model's qrCode draws the QR code; a tap on the back area returns to the code page.
 */
public class FragmentQrDetailBindingImpl extends FragmentQrDetailBinding implements PositionClickListener.OnPositionClickListener {

    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback9;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the full-rebind
     * bit 0x8.
     */
    public long mDirtyFlags = -1L;

    public FragmentQrDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are collected with no id map: index 0 is the root, 1 is backLayout and 2 is
        // qrCodeImage, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private FragmentQrDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed LiveData slot: 0 qrCode.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
        );
        this.backLayout.setTag(null);
        this.qrCodeImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 4 and 7 are the clickHandler and viewModel entries of the mapper's BR lookup; any
        // other id is refused with false.
        if (4 == variableId) {
            setClickHandler((QrDetailFragment.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setViewModel((QrDetailFragment.QrDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable QrDetailFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setViewModel(@Nullable QrDetailFragment.QrDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onQrCodeChanged(fieldId);
        }
        return false;
    }
    public final boolean onQrCodeChanged(int fieldId) {
        // Only a change of the LiveData value itself (field id 0) sets the qrCode bit. Returning
        // true lets the base class schedule a rebind.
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
            // Copying and clearing under the lock means a change that arrives during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQrCodeValue = null;
        LiveData<java.lang.String> viewModelQrCode = null;
        QrDetailFragment.QrDetailViewModel viewModel = mViewModel;

        // 0xd is 0x8 | 0x4 | 0x1: a full rebind, a new view model or a new qrCode value. A new
        // click handler alone (0x2) leaves the image untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.QrCode
                    viewModelQrCode = viewModel.qrCode;
                }
                // Re-registering slot 0 moves observation to the current view model's LiveData, or
                // drops it when there is none.
                updateLiveDataRegistration(0, viewModelQrCode);


                if (viewModelQrCode != null) {
                    // read ViewModel.QrCode.getValue()
                    viewModelQrCodeValue = viewModelQrCode.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.backLayout.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model, the adapter receives null.
            BindingAdapters.setQrCodeImage(this.qrCodeImage, viewModelQrCodeValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Do not execute if clickHandler is null.
        QrDetailFragment.ClickHandler clickHandler = mClickHandler;
        if ((clickHandler != null ? true : false)) {

            // sourceId is not checked because backLayout's listener, with id 1, is the only one.
            clickHandler.fragment.activityViewModel.switchPage(5);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.qrCode
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
