/*
 * Declares the binding for a picture-and-title view: it holds the layout's ImageView and TextView
 * and a ToolbarAction variable vm, whose setter subclasses implement to mark vm dirty and refresh
 * both views.
 */
package com.brameza.mobilegroup.lib_main_home_auth.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.shared.core.common.bean.ToolbarAction;

public abstract class AuthPictureTitleViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView authPictureIcon;
    @NonNull
    public final TextView authPictureTitle;

    @Bindable
    protected ToolbarAction mVm;

    public AuthPictureTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView authPictureIcon, TextView authPictureTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.authPictureIcon = authPictureIcon;
        this.authPictureTitle = authPictureTitle;
    }

    public abstract void setVm(@Nullable ToolbarAction vm);

    @Nullable
    public ToolbarAction getVm() {
        return mVm;
    }
}
