/*
 * Binds activity_scan_do. The album button's click listener follows the click handler (id 3), and
 * the view model (id 7) is stored without being read. setClick marks flag 0x2 and asks for a
 * rebind. executeBindings then takes and clears the flags under the lock and resets the button's
 * listener whenever the click or rebind-all flag is set. A single reused OnClickListenerImpl
 * forwards clicks to the current handler.
 */
package com.brameza.mobilegroup.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.brameza.mobilegroup.scan.MainScanViewModel;
import com.brameza.mobilegroup.scan.R;
import com.brameza.mobilegroup.scan.ScanDoActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binding for activity_scan_do: slot 0 is the root, slot 1 the album button calling
 * click.openAlbum, slot 2 the barcode view; the view model is held but no expression reads it.
 */
public class ActivityScanDoBindingImpl extends ActivityScanDoBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the barcode view is found by id. The album button is found through its binding tag,
        // which is why it lands in slot 1 and has its tag cleared below.
        sViewsWithIds.put(R.id.barcodeView, 2);
    }
    // listeners
    public OnClickListenerImpl mClickOpenAlbumAndroidViewViewOnClickListener;

    public ActivityScanDoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root, 1 is the album button and 2 is the barcode view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityScanDoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DecoratedBarcodeView) bindings[2]
            , (TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        // The button's tag was only a marker for mapBindings. Clearing it leaves the view's tag
        // free for other uses.
        this.scanAlbum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the rebind-all bit 0x4, which the 0x6 check in executeBindings includes.
                // The first pass therefore always sets the album listener, to null if no click
                // handler is set yet.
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
        if (7 == variableId) {
            setViewModel((MainScanViewModel) variable);
        }
        else if (3 == variableId) {
            setClick((ScanDoActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind; nothing in the layout reads the view model.
     */
    public void setViewModel(@Nullable MainScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setClick(@Nullable ScanDoActivity.ClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Marks the click flag, so the next executeBindings resets the album button's
            // listener.
            mDirtyFlags |= 0x2L;
        }
        // Id 3 is the click variable, the same id that setVariable sends to this setter.
        notifyPropertyChanged(3);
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
            // The flags are copied and cleared inside one lock. A setClick arriving after this
            // point sets its bit again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanDoActivity.ClickHandler click = mClick;
        View.OnClickListener clickOpenAlbumAndroidViewViewOnClickListener = null;

        // The 0x6 mask covers the click flag 0x2 and the rebind-all flag 0x4. For example, flags
        // 0x2 & 0x6 = 0x2, so the listener is reset; a lone view-model bit 0x1 & 0x6 = 0, so
        // nothing runs.
        if ((dirtyFlags & 0x6L) != 0) {
            if (click != null) {
                // read click::openAlbum
                clickOpenAlbumAndroidViewViewOnClickListener = (((mClickOpenAlbumAndroidViewViewOnClickListener == null) ? (mClickOpenAlbumAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOpenAlbumAndroidViewViewOnClickListener).setValue(click));
            }
            // With a null handler the listener stays null, so the button loses its click action
            // instead of keeping the old handler.
            this.scanAlbum.setOnClickListener(clickOpenAlbumAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        public ScanDoActivity.ClickHandler value;
        public OnClickListenerImpl setValue(ScanDoActivity.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller set a null listener. The same
            // instance is reused on each rebind and only its target changes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Goes to whichever handler the last rebind set, not the one current when the button
            // was first bound.
            this.value.openAlbum(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
