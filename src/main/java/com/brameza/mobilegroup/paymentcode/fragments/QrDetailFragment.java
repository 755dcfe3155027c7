/*
 * Shows the current payment code on a full-screen detail page, reading the same qrCodeData stream
 * from the PaymentManager singleton's view model. initData looks up a fragment-scoped
 * QrDetailViewModel and the activity-scoped PaymentCodeViewModel. onViewCreated requests full
 * screen and subscribes codeBeanObserver for the lifetime of the view.
 */
package com.brameza.mobilegroup.paymentcode.fragments;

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

public class QrDetailFragment extends BaseFragment {

    public QrDetailViewModel viewModel;

    public PaymentCodeViewModel activityViewModel;


    @Override
    public BindingConfig getBindingConfig() {
        // viewModel is read when this config is built, so initData must already have run. The
        // ClickHandler is passed as a separate binding parameter.
        BindingConfig config = new BindingConfig(R.layout.fragment_qr_detail,
                7,
                viewModel);
        config.addBindingParam(4, new ClickHandler());
        return config;
    }

    @Override
    public void initData() {
        viewModel = getViewModel(QrDetailViewModel.class);
        activityViewModel = getActivityViewModel(PaymentCodeViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Full screen is requested each time a view is created, unlike BarDetailFragment, which
        // asks in onAttach.
        HmsUtils.setFragmentFullScreen(this, true);
        PaymentManager.InstanceHolder.instance.viewModel.qrCodeData.observe(getViewLifecycleOwner(), codeBeanObserver);
    }

    private final Observer<QrCodeShowBean> codeBeanObserver = new Observer<QrCodeShowBean>() {
        @Override
        public void onChanged(QrCodeShowBean codeBean) {
            // A count of 0 switches the activity to page 5 without updating qrCode. Any other
            // count, including a negative one, shows codeBean.code.
            if (codeBean.restSize == 0) {
                activityViewModel.switchPage(5);
            } else {
                viewModel.qrCode.setValue(codeBean.code);
            }
        }
    };

    public static class QrDetailViewModel extends ViewModel {
        public MutableLiveData<String> qrCode = new MutableLiveData<>();
    }

    public class ClickHandler {
        public final QrDetailFragment fragment = QrDetailFragment.this;
    }
}
