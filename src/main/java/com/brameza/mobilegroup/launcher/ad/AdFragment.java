/*
 * Shows the backend's ads from AdViewModel in a banner and counts down once a second while the
 * page is resumed. When the count reaches zero it calls LauncherVPViewModel.navigate. initData
 * must run before onViewCreated and onResume, because both use the view models. onResume posts the
 * tick and onPause removes it, so the count halts while the page is hidden.
 */
package com.brameza.mobilegroup.launcher.ad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.hms.util.HmsUtils;
import app.ui.BannerClickListener;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.nettestapi.bean.AdBean;
import com.brameza.mobilegroup.common.viewmodel.AdViewModel;
import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;
import com.brameza.mobilegroup.launcher.R;
import com.brameza.mobilegroup.launcher.databinding.AdFragmentBinding;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import lib.mobile.modules.base.binding.BindingConfig;

/**
 * The start page's ad: the backend's ads in a banner, with a countdown that ends the page.
 */
public class AdFragment extends BaseFragment {
    public AdViewModel viewModel;
    public LauncherVPViewModel vpViewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each tick lowers adCountLiveData by one and posts itself again; from 3 the screen shows 2,
     * then 1, and at 0 it navigates instead of posting. The count must already hold a value, since
     * unboxing null throws.
     */
    public final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            int left = viewModel.adCountLiveData.getValue() - 1;
            viewModel.adCountLiveData.setValue(left);
            if (left > 0) {
                handler.postDelayed(this, 1000L);
            } else {
                vpViewModel.navigate();
            }
        }
    };

    @Override
    public BindingConfig getBindingConfig() {
        // 8 is the variable id that AdFragmentBindingImpl.setVariable routes to setVm, so the
        // countdown text reads this view model.
        return new BindingConfig(R.layout.ad_fragment, 8, viewModel);
    }

    @Override
    public void initData() {
        viewModel = getViewModel(AdViewModel.class);
        vpViewModel = getActivityViewModel(LauncherVPViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AdFragmentBinding adBinding = (AdFragmentBinding) binding;
        viewModel.adBeanLiveData.observe(getViewLifecycleOwner(), adBean -> {
            // No banner is set up when the result or its list is null.
            if (adBean != null && adBean.data != null) {
                adBinding.adBanner.setAdapter(new BannerImageAdapter<AdBean.DataBean>(adBean.data) {
                    @Override
                    public void onBindView(BannerImageHolder holder, AdBean.DataBean data, int position, int size) {
                        HmsUtils.loadImageUrl(holder.imageView, data.imageUrl);
                    }
                });
                adBinding.adBanner.setOnBannerListener(new BannerClickListener(adBinding.adBanner));
            }
        });
        // load fills adBeanLiveData, which the observer above turns into the banner.
        viewModel.cacheFirst.load(viewModel.adBeanLiveData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the one-second wait.
        handler.postDelayed(countDown, 1000L);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(countDown);
    }
}
