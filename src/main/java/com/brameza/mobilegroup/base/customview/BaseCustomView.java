package com.brameza.mobilegroup.base.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A list item view bound to one item: its layout (getLayoutId) is inflated with data binding,
 * setData shows an item (setDataToView) and a tap on it goes to handleClick.
 */
public abstract class BaseCustomView<B extends ViewDataBinding, T> extends FrameLayout implements View.OnClickListener {
    public B dataBinding;
    public T viewModel;

    public BaseCustomView(Context context) {
        super(context);
        dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, false);
        dataBinding.getRoot().setOnClickListener(this);
        addView(dataBinding.getRoot());
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public abstract int getLayoutId();

    public abstract void setDataToView(T data);

    public abstract void handleClick(View view);

    public B getDataBinding() {
        return dataBinding;
    }

    public T getViewModel() {
        return viewModel;
    }

    public void setData(T data) {
        viewModel = data;
        setDataToView(data);
        dataBinding.executePendingBindings();
    }

    @Override
    public void onClick(View view) {
        handleClick(view);
    }
}
