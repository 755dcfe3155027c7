/*
 * Runs a camera barcode scan screen plus an album-image path, and feeds both into the shared
 * MainScanViewModel. Camera decodes arrive in barcodeCallback. Album picks come back through
 * onActivityResult and an Rx chain that turns the image Uri into text off the main thread. Both
 * paths end in viewModel.scanResult, whose observer passes each value to resultHandler.
 * CaptureManager owns the camera, and pause, resume, destroy, state saving and permission results
 * are forwarded to it.
 */
package com.brameza.mobilegroup.scan;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.mobile.modules.base.binding.BindingConfig;
import app.scan.ScanTextMapper;
import app.scan.UriMapper;
import app.scan.handler.DefaultResultHandler;
import app.scan.handler.ResultHandler;
import app.scan.handler.WebResultHandler;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraSettings;
import com.brameza.mobilegroup.base.base.BaseActivity;
import com.brameza.mobilegroup.scan.databinding.ActivityScanDoBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ScanDoActivity extends BaseActivity {
    
    public MainScanViewModel viewModel;
    public CaptureManager    captureManager;
    public DecoratedBarcodeView barcodeView;
    public boolean              pendingResult;
    /**
     * Replaced in onCreate when the launching Intent sets fromWeb. The observer reads this field
     * at every emission.
     */
    public ResultHandler        resultHandler   = new DefaultResultHandler();
    /**
     * Holds the album-decoding subscription so onDestroy can dispose it and drop results that
     * arrive after the activity is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public BindingConfig getBindingConfig() {
        BindingConfig bindingConfig = new BindingConfig(R.layout.activity_scan_do, 7, viewModel);
        // Variable ID 3 receives the ClickHandler so the layout's click bindings can call
        // openAlbum.
        bindingConfig.addBindingParam(3, new ClickHandler());
        return bindingConfig;
    }
    
    public class ClickHandler {
        /**
         * The album button: picks an image, whose code comes back as request 1001.
         */
        public void openAlbum(View view) {
            startActivityForResult(new Intent(Intent.ACTION_PICK)
                    .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), 1001);
        }
    }
    
    @Override
    public void initView() {
        viewModel = getViewModel(MainScanViewModel.class);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code that openAlbum uses; results for other codes are ignored here.
        if (requestCode == 1001) {
            // A cancelled pick gives null data or a null Uri, and that case is skipped before
            // anything reaches the mappers.
            if (data != null && data.getData() != null) {
                // 在后台把返回的Uri转换为扫描结果，再回到主线程处理
                disposables.add(Observable.just(data)
                        .map(Intent::getData)
                        .map(new UriMapper(viewModel))
                        .map(new ScanTextMapper(viewModel))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(viewModel::handleScan, MainScanViewModel::onScanError));
            }
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Decided before the observer is registered, so even the first emitted result reaches the
        // web handler.
        if (intent.getBooleanExtra("fromWeb", false)) {
            resultHandler = new WebResultHandler();
        }
        ActivityScanDoBinding scanBinding = (ActivityScanDoBinding) binding;
        barcodeView = scanBinding.barcodeView;
        // The framing rectangle is set to the full display size, so the decode area covers the
        // whole screen rather than a centred box.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        int height = getWindowManager().getDefaultDisplay().getHeight();
        barcodeView.getBarcodeView().setFramingRectSize(new Size(width, height));
        captureManager = new CaptureManager(this, scanBinding.barcodeView);
        // Applies scan options from the launching Intent and any state restored from
        // savedInstanceState.
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        // 缺少相机权限时的提示
        captureManager.setShowMissingCameraPermissionDialog(true, "扫一扫需要开启相机使用权限，请在本页面询问时开启，如未询问则请到系统设置中对本应用的权限设置开启");
        // The decodeSingle call that follows installs barcodeCallback for a single decode, so one
        // barcode reaches the view model per call and this class does not restart scanning
        // afterwards.
        captureManager.decode();
        // 设置扫描结果回调
        scanBinding.barcodeView.decodeSingle(barcodeCallback);
        // 按需从库中添加options设置
        CameraSettings options = new CameraSettings();
        options.setBarcodeSceneModeEnabled(true);
        options.setAutoFocusEnabled(true);// 自动对焦
        // Continuous focus mode is chosen only if continuous focus is already enabled on these
        // settings; otherwise regular auto-focus mode is used.
        if (options.isContinuousFocusEnabled()) {
            options.setFocusMode(CameraSettings.FocusMode.CONTINUOUS);
        }
        else {
            options.setFocusMode(CameraSettings.FocusMode.AUTO);
        }
        scanBinding.barcodeView.setCameraSettings(options);
        scanBinding.barcodeView.setTorchListener(new DecoratedBarcodeView.TorchListener() {
            @Override
            public void onTorchOn() {
                
                
            }
            
            @Override
            public void onTorchOff() {
                
                
            }
        });
        // 处理结果
        viewModel.scanResult.observe(this, s -> {
            // Copied to a local so the null check and the call act on the same handler.
            ResultHandler handler = resultHandler;
            if (handler != null) {
                try {
                    handler.handle(this, s);
                }
                catch (UnsupportedEncodingException e) {
                    // Encoding failures from the handler are only printed and are not shown to the
                    // user.
                    e.printStackTrace();
                }
            }
        });
    }
    
    public BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A null result is passed on as null text, which postScanResult turns into the failure
            // toast.
            String text = result == null ? null : result.getText();
            viewModel.postScanResult(text);
            
        }
        
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        
        }
    };
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Requires onCreate to have completed, since captureManager is created there.
        captureManager.onDestroy();
        if(disposables!=null){
            disposables.dispose();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        ActivityScanDoBinding scanBinding = (ActivityScanDoBinding) binding;
        // Keys go to the barcode view first; only keys it does not consume reach the default
        // handling.
        return scanBinding.barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // CaptureManager handles the camera permission result, including the missing-permission
        // dialog enabled in onCreate.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
