package com.brameza.mobilegroup.base.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.brameza.mobilegroup.base.customview.BaseCustomView;

/**
 * The holder of a list item that is a BaseCustomView.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final BaseCustomView customView;

    public BaseViewHolder(BaseCustomView customView) {
        super(customView);
        this.customView = customView;
    }
}
