/*
 * Inflates the subclass's layout into mBinding and returns its root. Once the view exists, it
 * captures the dialog's window into mWindow, sends back presses to doback(), and only then calls
 * initData(), so both fields are ready there.
 */
package com.brameza.mobilegroup.base.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

/**
 * A data-bound dialog: the layout of getLayoutId() bound into mBinding, then initData(); back
 * runs doback().
 */
public abstract class BaseDialogFragment<B extends ViewDataBinding> extends DialogFragment {
    public B mBinding;
    public Window mWindow;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void doback();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the fragment shown as a dialog, since getDialog() supplies both the window and the
        // key listener.
        mWindow = getDialog().getWindow();
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            // Acting on key-up only runs doback once per press; returning true keeps the dialog
            // from cancelling itself.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                doback();
                return true;
            }
            return false;
        });
        initData();
    }
}
