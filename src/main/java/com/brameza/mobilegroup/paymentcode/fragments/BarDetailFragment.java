/*
 * Shows the current payment code on a full-screen detail page with fixed hint and confirm texts,
 * fed by the qrCodeData stream in the PaymentManager singleton's view model. initData looks up a
 * fragment-scoped BarDetailViewModel and the activity-scoped PaymentCodeViewModel. onViewCreated
 * fills the texts and subscribes codeBeanObserver, which either puts each new code into qrCode or,
 * when no codes remain, asks the activity view model to switch pages.
 */
package com.brameza.mobilegroup.paymentcode.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import lib.mobile.modules.base.binding.BindingConfig;
import lib.app.mobile.paymentcode.R;
import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.paymentcode.PaymentCodeViewModel;
import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

public class BarDetailFragment extends BaseFragment {

    public BarDetailViewModel viewModel;
    public PaymentCodeViewModel activityViewModel;


    @Override
    public BindingConfig getBindingConfig() {
        // Passes whatever viewModel holds at this moment, so initData must already have set it for
        // the layout to see its LiveData fields.
        BindingConfig config = new BindingConfig(R.layout.fragment_bar_detail,
                7,
                viewModel);
        config.addBindingParam(3, new ClickHandler());
        return config;
    }

    @Override
    public void initData() {
        viewModel = getViewModel(BarDetailViewModel.class);
        activityViewModel = getActivityViewModel(PaymentCodeViewModel.class);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Full-screen mode is requested on attach, before any view of this fragment exists.
        HmsUtils.setFragmentFullScreen(this, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        viewModel.hintText.setValue("付款码数字仅用于付钱时向商家出示 为防诈骗，请不要发送给他人");
        viewModel.confirmText.setValue("我知道了");
        // Observed with the view lifecycle owner, so the subscription ends when this view is
        // destroyed and is made again on the next onViewCreated.
        PaymentManager.InstanceHolder.instance.viewModel.qrCodeData.observe(getViewLifecycleOwner(), codeBeanObserver);

    }

    private final Observer<QrCodeShowBean> codeBeanObserver = new Observer<QrCodeShowBean>() {
        @Override
        public void onChanged(QrCodeShowBean codeBean) {
            // A restSize of 0 switches the page instead of showing a code. Any other count, for
            // example 2, puts codeBean.code into qrCode.
            if (codeBean.restSize == 0) {
                activityViewModel.switchPage(5);
            } else {
                viewModel.qrCode.setValue(codeBean.code);
            }
        }
    };

    public static class BarDetailViewModel extends ViewModel {
        public MutableLiveData<String> qrCode = new MutableLiveData<>();
        public MutableLiveData<Boolean> showHint = new MutableLiveData<>(true);
        public MutableLiveData<String> hintText = new MutableLiveData<>();
        public MutableLiveData<String> confirmText = new MutableLiveData<>();
    }

    public class ClickHandler {
        public final BarDetailFragment fragment = BarDetailFragment.this;
    }
}
