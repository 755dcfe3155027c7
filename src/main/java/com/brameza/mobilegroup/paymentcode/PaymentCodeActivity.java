package com.brameza.mobilegroup.paymentcode;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.paymentcode.R;

import com.brameza.mobilegroup.paymentcode.fragments.BarDetailFragment;
import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;
import com.brameza.mobilegroup.paymentcode.fragments.QrDetailFragment;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

/**
 * The payment code screen: PaymentManager follows its lifecycle (codes, brightness, sockets), and
 * it shows the page its view model switches to (5 the code page, 2 the bar code's detail, 3 the
 * QR code's detail), titled with the payment code's name.
 */
public class PaymentCodeActivity extends AppCompatActivity {
    public PaymentCodeViewModel viewModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_code);
        getLifecycle().addObserver(PaymentManager.InstanceHolder.instance);
        viewModel = new ViewModelProvider(this).get(PaymentCodeViewModel.class);
        viewModel.appName.observe(this, this::setTitle);
        viewModel.page.observe(this, page -> {
            Fragment fragment = page == 2 ? new BarDetailFragment()
                    : page == 3 ? new QrDetailFragment() : new MainPaymentCodeFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.paymentCodePage, fragment).commit();
        });
        viewModel.switchPage(5);
    }

    @Override
    public void onBackPressed() {
        Integer page = viewModel.page.getValue();
        if (page != null && page != 5) {
            viewModel.switchPage(5);
        } else {
            super.onBackPressed();
        }
    }
}
