/*
 * Binds view_xpopup_verification_mobile to a MyDialogFragment.OnClick: the get-code button calls
 * onGetVerifyCode and the confirm button calls onContinue. mDirtyFlags holds two bits, 0x1 for a
 * new handler and 0x2 for a full rebind. setOnClick and invalidateAll set them, and
 * executeBindings clears them and reattaches both listeners. No observable fields are watched, so
 * nothing else triggers a rebind.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.mobile.webview.R;
import com.brameza.mobilegroup.huixinyixiaowebview.command.callbackcommand.MyDialogFragment;

public class ViewXpopupVerificationMobileBindingImpl extends ViewXpopupVerificationMobileBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The three text views are found by id, into bindings 3 to 5. The buttons at 1 and 2 and
        // the root at 0 come from tags.
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.tipText, 4);
        sViewsWithIds.put(R.id.codeInput, 5);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = -1;

    public ViewXpopupVerificationMobileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root plus five views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ViewXpopupVerificationMobileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields, onFieldChange never has anything to track.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.confirmButton.setTag(null);
        this.getCodeButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask in executeBindings, so the first bind attaches the
            // listeners.
            mDirtyFlags = 0x2L;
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
        // 6 is the id that InnerBrLookup names onClick.
        if (6 == variableId) {
            setOnClick((MyDialogFragment.OnClick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable MyDialogFragment.OnClick OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The handler is read once, so the lambdas capture the one set at bind time. A later
        // setOnClick takes effect on the next bind.
        MyDialogFragment.OnClick onClick = mOnClick;
        android.view.View.OnClickListener onClickOnGetVerifyCode = null;
        android.view.View.OnClickListener onClickOnContinue = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler both listeners stay null, so setting them removes any earlier
            // click listeners.
            if (onClick != null) {
                // read onClick::onGetVerifyCode, onClick::onContinue
                onClickOnGetVerifyCode = v -> onClick.onGetVerifyCode();
                onClickOnContinue = v -> onClick.onContinue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            this.confirmButton.setOnClickListener(onClickOnContinue);
            this.getCodeButton.setOnClickListener(onClickOnGetVerifyCode);
        }
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
