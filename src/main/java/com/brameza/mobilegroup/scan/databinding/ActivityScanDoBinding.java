/*
 * Holds the views and bindable variables that activity_scan_do exposes: the barcode scanner view,
 * the album text button, the view model and the click handler. ActivityScanDoBindingImpl fills
 * these fields and wires the album button to the click handler.
 */
package com.brameza.mobilegroup.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brameza.mobilegroup.scan.MainScanViewModel;
import com.brameza.mobilegroup.scan.ScanDoActivity;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityScanDoBinding extends ViewDataBinding {
    /**
     * Taken from slot 2 of the mapped views and found by its id.
     */
    @NonNull
    public final DecoratedBarcodeView barcodeView;
    /**
     * Taken from slot 1 of the mapped views; its listener is set from mClick whenever the bindings
     * run.
     */
    @NonNull
    public final TextView scanAlbum;

    @Bindable
    public MainScanViewModel mViewModel;
    @Bindable
    public ScanDoActivity.ClickHandler mClick;

    /**
     * The local field count, 0 from the subclass, means no observable fields are watched.
     */
    public ActivityScanDoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , DecoratedBarcodeView barcodeView, TextView scanAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.scanAlbum = scanAlbum;
    }
}
