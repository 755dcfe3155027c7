package com.brameza.mobilegroup.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import lib.app.core.base.event.EventMessage;
import lib.mobile.modules.base.binding.BindingConfig;

/**
 * A data-bound page: initData() sets up its view models in onCreate, and its view is the layout of
 * getBindingConfig() bound to them, then set up by initView().
 */
public abstract class BaseFragment extends Fragment {
    public ViewDataBinding binding;

    public abstract BindingConfig getBindingConfig();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BindingConfig config = getBindingConfig();
        binding = DataBindingUtil.inflate(inflater, config.layout, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(config.vmVariableId, config.viewModel);
        for (int i = 0; i < config.bindingParams.size(); i++) {
            binding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i));
        }
        initView();
        return binding.getRoot();
    }

    /**
     * Sets up the bound views once they exist; pages that need it override it.
     */
    public void initView() {
    }

    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        return new ViewModelProvider(this).get(modelClass);
    }

    public <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        return new ViewModelProvider(requireActivity()).get(modelClass);
    }

    /**
     * A message for this page; pages that take messages override it.
     */
    public void onEvent(EventMessage message) {
    }
}
