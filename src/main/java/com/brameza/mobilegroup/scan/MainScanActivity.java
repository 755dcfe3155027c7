/*
 * Shows the activity_main_scan layout bound to a MainScanViewModel and attaches a click listener
 * to its clickView. getBindingConfig passes whatever viewModel holds at the moment it is called,
 * so it is null unless initView has already assigned it.
 */
package com.brameza.mobilegroup.scan;

import android.os.Bundle;
import android.view.View;

import lib.mobile.modules.base.binding.BindingConfig;

import com.brameza.mobilegroup.base.base.BaseActivity;
import com.brameza.mobilegroup.scan.databinding.ActivityMainScanBindingImpl;

public class MainScanActivity extends BaseActivity {
    
    public MainScanViewModel viewModel;
    
    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(R.layout.activity_main_scan, 7, viewModel);
    }
    
    @Override
    public void initView() {
        viewModel = getViewModel(MainScanViewModel.class);
        
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast relies on binding having been built for activity_main_scan, the layout that
        // getBindingConfig requests.
        ActivityMainScanBindingImpl scanBinding = (ActivityMainScanBindingImpl) binding;
        scanBinding.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
