/*
 * Binds the ZJU payment code view: its ten views come from the layout by id, and four position
 * click listeners route taps to the click handler. Nothing is observed, so the only binding work
 * is attaching those listeners on the first full rebind. The handler and the view model are only
 * stored.
 */
package com.brameza.mobilegroup.paymentcode.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.paymentcode.R;
import app.payment.click.PositionClickListener;

import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeViewViewModel;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeZjuView;

/**
 * The ZJU payment code view's views, found by id; taps on the card header, the bar code and its
 * digits, the QR code and the rest-count icon go to the click handler.
 */
public class ViewLayoutPaymentCodeZjuBindingImpl extends ViewLayoutPaymentCodeZjuBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Maps each view's resource id to its slot in the bindings array; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardContainer, 1);
        sViewsWithIds.put(R.id.contentContainer, 2);
        sViewsWithIds.put(R.id.ivBackground, 3);
        sViewsWithIds.put(R.id.ivBarcode, 4);
        sViewsWithIds.put(R.id.ivCardType, 5);
        sViewsWithIds.put(R.id.ivQrCode, 6);
        sViewsWithIds.put(R.id.ivRestState, 7);
        sViewsWithIds.put(R.id.tvBarcode, 8);
        sViewsWithIds.put(R.id.tvCardSubtitle, 9);
        sViewsWithIds.put(R.id.tvCardTitle, 10);
    }

    @Nullable
    public final View.OnClickListener mCallback17;
    @Nullable
    public final View.OnClickListener mCallback18;
    @Nullable
    public final View.OnClickListener mCallback19;
    @Nullable
    public final View.OnClickListener mCallback20;
    public long mDirtyFlags = -1L;

    public ViewLayoutPaymentCodeZjuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root plus the ten ids above, and the private constructor casts
        // them in order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ViewLayoutPaymentCodeZjuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData is registered, which is why onFieldChange
        // always answers false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        setRootTag(root);
        // listeners
        mCallback17 = new PositionClickListener(this, 1);
        // The second argument is the sourceId that onItemClick switches on: 1 is the card, 2 the
        // bar code, 3 the QR code and 4 the rest state.
        mCallback18 = new PositionClickListener(this, 2);
        mCallback19 = new PositionClickListener(this, 3);
        mCallback20 = new PositionClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, the only one that executeBindings acts on.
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
        // These are the same BR ids as in the mapper's lookup: 4 is clickHandler and 7 is
        // viewModel; any other id returns false.
        if (4 == variableId) {
            setClickHandler((PaymentCodeZjuView.ClickHandler) variable);
        }
        else if (7 == variableId) {
            setViewModel((PaymentCodeViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentCodeViewViewModel viewModel) {
        // This only stores the value: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setClickHandler(@Nullable PaymentCodeZjuView.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings does not test; the new handler still takes
            // effect on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared under the lock, so later setter calls start a fresh
            // set for the next pass.
            mDirtyFlags = 0;
        }
        // Listeners are attached on full invalidation; they read the handler when a tap happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cardContainer.setOnClickListener(mCallback17);
            this.ivBarcode.setOnClickListener(mCallback18);
            // The image and the digits share listener 2, so a tap on either calls onBarCodeClick.
            this.tvBarcode.setOnClickListener(mCallback18);
            this.ivQrCode.setOnClickListener(mCallback19);
            this.ivRestState.setOnClickListener(mCallback20);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Do not execute if clickHandler is null.
        PaymentCodeZjuView.ClickHandler clickHandler = mClickHandler;
        if (clickHandler == null) {
            return;
        }
        // Ids outside 1 to 4 fall through without a call.
        switch (sourceId) {
            case 1:
                clickHandler.onCardClick();
                break;
            case 2:
                clickHandler.onBarCodeClick();
                break;
            case 3:
                clickHandler.onQrCodeClick();
                break;
            case 4:
                clickHandler.onRestClick();
                break;
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
