/*
 * Binds the main payment code screen to a PaymentCodeViewModel and turns six view clicks into
 * actions on a ReloadListener's fragment. Three LiveData values (code, accountPicture,
 * accountName) are observed in slots 0 to 2. Their change callbacks and the two setters only set
 * bits in mDirtyFlags; executeBindings later takes and clears those bits under lock and updates
 * only the affected views. Listeners are attached only on a full invalidate and read
 * mReloadListener when clicked; the clicks switch pages, open an account list dialog, show a
 * code-count popup or request a deposit description.
 */
package com.brameza.mobilegroup.paymentcode.databinding;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.base.config.ThemeCache;
import app.hms.util.HmsUtils;
import app.notice2.BindingAdapters;
import app.core.module.paymentcode.Ids;
import app.core.module.paymentcode.Layouts;
import app.core.module.paymentcode.Strings;
import app.payment.click.PositionClickListener;
import app.payment.listeners.EmptyCancelListener;
import app.payment.listeners.PayExplainCallback;

import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brameza.mobilegroup.paymentcode.PaymentCodeViewModel;
import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;
import com.brameza.mobilegroup.paymentcode.popwindow.AccountListDialogFragment;

public class FragmentMainPaymentCodeBindingImpl extends FragmentMainPaymentCodeBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Maps view ids to binding slots 9 to 20 for views found by id instead of by binding tag;
     * slots 0 to 8 are the tagged views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Ids.refreshLayout, 9);
        sViewsWithIds.put(Ids.card_view_container, 10);
        sViewsWithIds.put(Ids.containerCodeContent, 11);
        sViewsWithIds.put(Ids.codeLayoutContainer, 12);
        sViewsWithIds.put(Ids.codeDetailContainer, 13);
        sViewsWithIds.put(Ids.ivQrCodeBackGround, 14);
        sViewsWithIds.put(Ids.dec_line, 15);
        sViewsWithIds.put(Ids.tv_bankdesc, 16);
        sViewsWithIds.put(Ids.goto_detail, 17);
        sViewsWithIds.put(Ids.tv_refresh, 18);
        sViewsWithIds.put(Ids.cardView, 19);
        sViewsWithIds.put(Ids.paymentCodeComponents, 20);
    }

    /**
     * Each callback is built once in the constructor with a source id for onItemClick: mCallback8
     * is 1, mCallback13 is 2, mCallback14 is 3, mCallback15 is 4, mCallback16 is 5 and mCallback3
     * is 6.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback14;
    @Nullable
    public final View.OnClickListener mCallback15;
    @Nullable
    public final View.OnClickListener mCallback16;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;

    public FragmentMainPaymentCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the nine tagged views plus the twelve id-mapped views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private FragmentMainPaymentCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observation slots, for code, accountPicture and accountName.
        super(bindingComponent, root, 3
                , (CardView) bindings[19]
                , (CardView) bindings[10]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (FrameLayout) bindings[11]
                , (View) bindings[15]
                , (ImageView) bindings[17]
                , (ImageView) bindings[5]
                , (AppCompatImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[14]
                , (AppCompatImageView) bindings[3]
                , (RecyclerView) bindings[20]
                , (Button) bindings[8]
                , (SmartRefreshLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[18]
        );
        // Tags are cleared only on the nine tagged views (slots 0 to 8); id-mapped views are left
        // as they are.
        this.accountContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.accountPicture.setTag(null);
        this.barCodeImage.setTag(null);
        this.infoImage.setTag(null);
        this.qrCodeImage.setTag(null);
        this.payExplainButton.setTag(null);
        this.accountName.setTag(null);
        this.barCodeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new PositionClickListener(this, 3);
        mCallback15 = new PositionClickListener(this, 4);
        mCallback8 = new PositionClickListener(this, 1);
        mCallback16 = new PositionClickListener(this, 5);
        mCallback13 = new PositionClickListener(this, 2);
        mCallback3 = new PositionClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone triggers every update because every mask in executeBindings contains it,
            // e.g. 0x37 & 0x20 = 0x20.
            mDirtyFlags = 0x20L;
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
        // Ids 3 and 7 match the ids the setters notify; unknown ids return false.
        if (3 == variableId) {
            setReloadListener((MainPaymentCodeFragment.ReloadListener) variable);
        } else if (7 == variableId) {
            setViewModel((PaymentCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 appears in no mask in executeBindings, so a listener change updates no view;
     * onItemClick reads mReloadListener on every click and does nothing while it is null.
     */
    public void setReloadListener(@Nullable MainPaymentCodeFragment.ReloadListener ReloadListener) {
        this.mReloadListener = ReloadListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x10 is in masks 0x31, 0x32 and 0x34, so a new view model re-reads and re-registers all
     * three LiveData slots.
     */
    public void setViewModel(@Nullable PaymentCodeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBarCodeChanged(fieldId);
            case 1:
                return onAccountPictureChanged(fieldId);
            case 2:
                return onAccountNameChanged(fieldId);
        }
        return false;
    }

    public final boolean onBarCodeChanged(int fieldId) {
        // Only fieldId 0 counts as a change; slot 0 holds viewModel.code, so bit 0x1 redraws the
        // barcode image, the QR image and the code text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAccountPictureChanged(int fieldId) {
        // Slot 1 follows the same rule; bit 0x2 updates only the account picture.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAccountNameChanged(int fieldId) {
        // Slot 2 follows the same rule; bit 0x4 updates only the account name.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during the update set fresh
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBarCode = null;
        java.lang.String viewModelAccountPicture = null;
        java.lang.String viewModelAccountName = null;
        LiveData<java.lang.String> viewModelAccountName1 = null;
        LiveData<java.lang.String> viewModelAccountPicture1 = null;
        // Read once, so all three blocks below use the same view model reference.
        PaymentCodeViewModel viewModel = mViewModel;
        LiveData<java.lang.String> viewModelBarCode1 = null;

        // 0x37 covers the three LiveData bits plus 0x10 and 0x20; a listener-only change (0x8)
        // skips every read.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 combines code 0x1, the view model 0x10 and the full rebind 0x20. E.g. a code
            // change sets 0x1: 0x1 & 0x31 is nonzero, but 0x1 & 0x32 and 0x1 & 0x34 are 0, so only
            // the code views update.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.BarCode
                    viewModelBarCode1 = viewModel.code;
                }
                // Registering even a null LiveData drops observation of a previous view model's
                // code.
                updateLiveDataRegistration(0, viewModelBarCode1);


                if (viewModelBarCode1 != null) {
                    // read ViewModel.BarCode.getValue()
                    viewModelBarCode = viewModelBarCode1.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.AccountPicture
                    viewModelAccountPicture1 = viewModel.accountPicture;
                }
                // Slot 1 is re-registered the same way; with no view model the picture value stays
                // null.
                updateLiveDataRegistration(1, viewModelAccountPicture1);


                if (viewModelAccountPicture1 != null) {
                    // read ViewModel.AccountPicture.getValue()
                    viewModelAccountPicture = viewModelAccountPicture1.getValue();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.AccountName
                    viewModelAccountName1 = viewModel.accountName;
                }
                // Slot 2 is re-registered the same way; with no view model the name value stays
                // null.
                updateLiveDataRegistration(2, viewModelAccountName1);


                if (viewModelAccountName1 != null) {
                    // read ViewModel.AccountName.getValue()
                    viewModelAccountName = viewModelAccountName1.getValue();
                }
            }
        }
        // Listeners are attached only on a full invalidate. accountContainer goes through
        // HmsUtils.setDebouncedClickListener, while the other five use setOnClickListener.
        if ((dirtyFlags & 0x20L) != 0) {

            HmsUtils.setDebouncedClickListener(this.accountContainer, mCallback15);
            this.barCodeImage.setOnClickListener(mCallback8);
            this.infoImage.setOnClickListener(mCallback16);
            this.qrCodeImage.setOnClickListener(mCallback14);
            this.payExplainButton.setOnClickListener(mCallback3);
            this.barCodeText.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            BindingAdapters.setAccountPicture(this.accountPicture, viewModelAccountPicture);
        }
        // One code string is drawn three ways: barcode image, QR image and text. All three get
        // null when the view model or its value is null.
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapters.setBarCodeImage(this.barCodeImage, viewModelBarCode);
            BindingAdapters.setQrCodeImage(this.qrCodeImage, viewModelBarCode);
            BindingAdapters.setBarCodeText(this.barCodeText, viewModelBarCode);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            BindingAdapters.setAccountSName(this.accountName, viewModelAccountName);
        }
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Do not execute if handler is null.
        switch (sourceId) {
            case 1: {
                MainPaymentCodeFragment.ReloadListener reloadListener = mReloadListener;
                if ((reloadListener != null ? true : false)) {

                    // The barcode image click (id 1) and the barcode text click (id 2) both switch
                    // the fragment's view model to page 2.
                    reloadListener.fragment.viewModel.switchPage(2);
                }
                break;
            }
            case 2: {
                MainPaymentCodeFragment.ReloadListener reloadListener = mReloadListener;
                if ((reloadListener != null ? true : false)) {

                    reloadListener.fragment.viewModel.switchPage(2);
                }
                break;
            }
            case 3: {
                MainPaymentCodeFragment.ReloadListener reloadListener = mReloadListener;
                if ((reloadListener != null ? true : false)) {

                    // The QR image click (id 3) switches to page 3.
                    reloadListener.fragment.viewModel.switchPage(3);
                }
                break;
            }
            case 4: {
                MainPaymentCodeFragment.ReloadListener reloadListener = mReloadListener;
                if ((reloadListener != null ? true : false)) {

                    // The account container click (id 4) uses DialogFragment.showNow, which adds
                    // the dialog to the fragment's child fragment manager and commits at once
                    // instead of scheduling the commit.
                    new AccountListDialogFragment()
                            .showNow(reloadListener.fragment.getChildFragmentManager(), "\u8d26\u6237\u5217\u8868");
                }
                break;
            }
            case 5: {
                MainPaymentCodeFragment.ReloadListener reloadListener = mReloadListener;
                if ((reloadListener != null ? true : false)) {

                    MainPaymentCodeFragment fragment = reloadListener.fragment;
                    // more than two codes shows the normal dialog, otherwise the low-count warning
                    boolean rich = fragment.viewModel.restSize > 2;
                    // E.g. restSize 3 makes rich true: rich title, content and confirm text, an
                    // empty cancel text, a hidden cancel button and the rich layout. restSize 2
                    // gives the low-count strings, a visible cancel button with its own text and
                    // the not-enough layout.
                    String title = fragment.getString(rich ? Strings.payment_code_rich_title
                            : Strings.code_below_three_warning_title);
                    String content = fragment.getString(rich ? Strings.payment_code_rich_content
                            : Strings.code_below_three_warning_content);
                    String cancelText = rich ? "" : fragment.getString(Strings.payment_code_warning_cancel);
                    String confirmText = fragment.getString(rich ? Strings.payment_code_rich_confirm
                            : Strings.payment_code_warning_confirm);
                    int layoutId = rich ? Layouts.layout_dialog_code_size_rich : Layouts.layout_dialog_code_size_not_enough;
                    Context context = fragment.requireContext();
                    PopupInfo popupInfo = new PopupInfo();
                    // The lambda captures rich, so onWarningConfirmed learns which of the two
                    // dialogs was confirmed; cancel uses the shared EmptyCancelListener.
                    OnConfirmListener confirmListener = () -> reloadListener.onWarningConfirmed(rich);
                    EmptyCancelListener cancelListener = EmptyCancelListener.INSTANCE;
                    PopupType popupCenter = PopupType.Center;
                    // Fields are set directly after construction and before show(); hint is
                    // cleared and a fresh PopupInfo is attached.
                    ConfirmPopupView popupView = new ConfirmPopupView(context, layoutId);
                    popupView.title = title;
                    popupView.content = content;
                    popupView.hint = null;
                    popupView.cancelText = cancelText;
                    popupView.confirmText = confirmText;
                    popupView.cancelListener = cancelListener;
                    popupView.confirmListener = confirmListener;
                    popupView.isHideCancel = rich;
                    popupView.popupInfo = popupInfo;
                    // tint the dialog buttons with the configured theme color
                    if (ThemeCache.Holder.INSTANCE.getThemeColor() != null) {
                        // Only GradientDrawable backgrounds are tinted: the confirm button gets a
                        // fill and the cancel button a 1 dp stroke, while other drawable types
                        // keep their look. The cached color must be a string Color.parseColor
                        // accepts, or it throws IllegalArgumentException.
                        if (popupView.getConfirmTextView().getBackground() instanceof GradientDrawable) {
                            ((GradientDrawable) popupView.getConfirmTextView().getBackground())
                                    .setColor(Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
                        }
                        if (popupView.getCancelTextView().getBackground() instanceof GradientDrawable) {
                            ((GradientDrawable) popupView.getCancelTextView().getBackground())
                                    .setStroke(HmsUtils.dpToPx(1.0F), Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
                        }
                    }
                    popupView.show();
                }
                break;
            }
            case 6: {
                MainPaymentCodeFragment.ReloadListener reloadListener = mReloadListener;
                if ((reloadListener != null ? true : false)) {

                    // The deposit description button (id 6) wraps the listener in a
                    // PayExplainCallback and hands it to the PaymentManager singleton.
                    PayExplainCallback callback = new PayExplainCallback(reloadListener);
                    PaymentManager.InstanceHolder.instance.showDepositDescription(callback);
                }
                break;
            }
            // Unknown source ids do nothing.
            default:
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.barCode
        flag 1 (0x2L): viewModel.accountPicture
        flag 2 (0x4L): viewModel.accountName
        flag 3 (0x8L): reloadListener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
