package com.brameza.mobilegroup.base.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import lib.mobile.modules.base.binding.BindingConfig;

/**
 * A data-bound screen: initView() sets up its view models, then the layout of getBindingConfig()
 * is bound to them.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Application-scoped provider and its factory, made once by the first screen that needs them.
     */
    public static ViewModelProvider appViewModelProvider;
    public static ViewModelProvider.Factory factory;

    public ViewDataBinding binding;

    public abstract BindingConfig getBindingConfig();

    public abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        BindingConfig config = getBindingConfig();
        binding = DataBindingUtil.setContentView(this, config.layout);
        binding.setLifecycleOwner(this);
        binding.setVariable(config.vmVariableId, config.viewModel);
        for (int i = 0; i < config.bindingParams.size(); i++) {
            binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i));
        }
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }
}
