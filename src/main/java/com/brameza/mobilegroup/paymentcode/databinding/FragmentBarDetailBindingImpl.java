/*
 * Keeps the bar detail views in step with a BarDetailViewModel and routes two clicks to a
 * ClickHandler. The setters and the LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock,
 * re-reads only the LiveData whose bits are set, re-registers observation slots 0 to 3 and pushes
 * the values into the views. Click listeners are attached only on a full invalidate, and each
 * click reads mHandler at click time, so a new handler needs no rebind.
 */
package com.brameza.mobilegroup.paymentcode.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.hms.util.HmsUtils;
import app.notice2.BindingAdapters;
import app.payment.click.PositionClickListener;

import com.brameza.mobilegroup.paymentcode.customview.PortraitImageView;
import com.brameza.mobilegroup.paymentcode.customview.PortraitTextView;
import com.brameza.mobilegroup.paymentcode.fragments.BarDetailFragment;

public class FragmentBarDetailBindingImpl extends FragmentBarDetailBinding implements PositionClickListener.OnPositionClickListener {

    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40;
     * within this class every later read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public FragmentBarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight binding slots, all found through view tags since no id table is passed; slot 0 is
        // the root RelativeLayout and slots 1 to 7 are the named views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private FragmentBarDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 reserves four LiveData observation slots (showHint, hintText, qrCode,
        // confirmText), the same indexes used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
                , (View) bindings[4]
                , (RelativeLayout) bindings[1]
                , (PortraitImageView) bindings[2]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (PortraitTextView) bindings[3]
                , (TextView) bindings[7]
        );
        // Tags are cleared once mapBindings has used them to find each view; setRootTag then links
        // this binding to the root view.
        this.divider.setTag(null);
        this.backLayout.setTag(null);
        this.qrCodeImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.hintTextView.setTag(null);
        this.hintLayout.setTag(null);
        this.barCodeText.setTag(null);
        this.confirmTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new PositionClickListener(this, 1);
        mCallback8 = new PositionClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings reads every LiveData and attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 alone is enough: every mask in
                // executeBindings contains it, e.g. 0x40 & 0x61 = 0x40, so all view updates run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including 0x10 from setHandler.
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
        // Ids 3 and 7 are the ids the setters pass to notifyPropertyChanged; any other id returns
        // false, so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setHandler((BarDetailFragment.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setViewModel((BarDetailFragment.BarDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 appears in no mask in executeBindings, so a new handler changes no view;
     * onItemClick reads mHandler on each click, and while it is null both clicks do nothing.
     */
    public void setHandler(@Nullable BarDetailFragment.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in all four LiveData masks, so a new or null view model re-reads and
     * re-registers all four slots on the next executeBindings.
     */
    public void setViewModel(@Nullable BarDetailFragment.BarDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShowHintChanged(fieldId);
            case 1 :
                return onHintTextChanged(fieldId);
            case 2 :
                return onQrCodeChanged(fieldId);
            case 3 :
                return onConfirmTextChanged(fieldId);
        }
        return false;
    }
    public final boolean onShowHintChanged(int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintTextChanged(int fieldId) {
        // Same rule for slot 1; bit 0x2 selects only the hint text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onQrCodeChanged(int fieldId) {
        // Same rule for slot 2; bit 0x4 redraws both the code image and the code text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConfirmTextChanged(int fieldId) {
        // Same rule for slot 3; bit 0x8 selects only the confirm text update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Boolean> viewModelShowHint = null;
        int viewModelShowHintViewVISIBLEViewGONE = 0;
        java.lang.String viewModelHintTextValue = null;
        LiveData<java.lang.String> viewModelHintText = null;
        java.lang.String viewModelQrCodeValue = null;
        LiveData<java.lang.String> viewModelQrCode = null;
        // Read once into a local, so every block below works from the same view model reference.
        BarDetailFragment.BarDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelConfirmTextValue = null;
        LiveData<java.lang.String> viewModelConfirmText = null;

        // 0x6f covers the four LiveData bits plus 0x20 and 0x40; a handler-only change (0x10)
        // skips every read.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 combines showHint 0x1, the view model 0x20 and the full rebind 0x40; e.g. after
            // setViewModel, 0x20 & 0x61 = 0x20, so showHint is re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.ShowHint
                        viewModelShowHint = viewModel.showHint;
                    }
                    // Registration runs even with a null LiveData, so slot 0 stops observing an
                    // old view model's showHint once the view model is replaced or cleared.
                    updateLiveDataRegistration(0, viewModelShowHint);


                    // read safeUnbox(ViewModel.ShowHint.getValue())
                    boolean viewModelShowHintGetValue = false;
                    // read ViewModel.ShowHint.getValue()
                    java.lang.Boolean viewModelShowHintValue = null;
                    if (viewModelShowHint != null) {
                        viewModelShowHintValue = viewModelShowHint.getValue();
                    }
                    // A null LiveData or a null value unboxes to false, which gives GONE.
                    viewModelShowHintGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHintValue);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelShowHintGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    viewModelShowHintViewVISIBLEViewGONE = ((viewModelShowHintGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.HintText
                        viewModelHintText = viewModel.hintText;
                    }
                    // Same re-registration for slot 1; with no view model the hint text stays
                    // null.
                    updateLiveDataRegistration(1, viewModelHintText);


                    if (viewModelHintText != null) {
                        // read ViewModel.HintText.getValue()
                        viewModelHintTextValue = viewModelHintText.getValue();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.QrCode
                        viewModelQrCode = viewModel.qrCode;
                    }
                    // Slot 2's single qrCode value feeds both the image adapter and the text
                    // adapter below.
                    updateLiveDataRegistration(2, viewModelQrCode);


                    if (viewModelQrCode != null) {
                        // read ViewModel.QrCode.getValue()
                        viewModelQrCodeValue = viewModelQrCode.getValue();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.ConfirmText
                        viewModelConfirmText = viewModel.confirmText;
                    }
                    // Slot 3 follows the same pattern for the confirm text.
                    updateLiveDataRegistration(3, viewModelConfirmText);


                    if (viewModelConfirmText != null) {
                        // read ViewModel.ConfirmText.getValue()
                        viewModelConfirmTextValue = viewModelConfirmText.getValue();
                    }
            }
        }
        // The divider and the hint layout always share one visibility, recomputed only when bit
        // 0x1, 0x20 or 0x40 is set.
        if ((dirtyFlags & 0x61L) != 0) {

            this.divider.setVisibility(viewModelShowHintViewVISIBLEViewGONE);
            this.hintLayout.setVisibility(viewModelShowHintViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate; they are fixed objects, so later
        // rebinds leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backLayout.setOnClickListener(mCallback7);
            this.confirmTextView.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both views receive the same qrCode string, so they are updated together under mask
            // 0x64.
            BindingAdapters.setBarCodeImage(this.qrCodeImage, viewModelQrCodeValue);
            BindingAdapters.setBarCodeTextForDetail(this.barCodeText, viewModelQrCodeValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The value passed here is null whenever the view model or its hintText LiveData is
            // null.
            HmsUtils.setLanguageText(this.hintTextView, viewModelHintTextValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            HmsUtils.setLanguageText(this.confirmTextView, viewModelConfirmTextValue);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Do not execute if handler is null.
        switch (sourceId) {
            case 1: {
                // The back layout click (id 1) asks the handler fragment's activity view model to
                // switch to page 5.
                BarDetailFragment.ClickHandler handler = mHandler;
                if ((handler != null ? true : false)) {

                    handler.fragment.activityViewModel.switchPage(5);
                }
                break;
            }
            case 2: {
                BarDetailFragment.ClickHandler handler = mHandler;
                if ((handler != null ? true : false)) {

                    // The confirm click (id 2) sets showHint to false. Once slot 0's observer
                    // reports it, onShowHintChanged sets 0x1, and the next executeBindings makes
                    // the divider and hintLayout GONE.
                    handler.fragment.viewModel.showHint.setValue(false);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.showHint
        flag 1 (0x2L): viewModel.hintText
        flag 2 (0x4L): viewModel.qrCode
        flag 3 (0x8L): viewModel.confirmText
        flag 4 (0x10L): handler
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.showHint.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.showHint.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
