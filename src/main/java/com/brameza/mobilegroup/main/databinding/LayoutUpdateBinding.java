/*
 * Holds the six views of a layout with an icon, a title, a message, a close image and a confirm
 * button, each as a final field.
 */
package com.brameza.mobilegroup.main.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutUpdateBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;

    /**
     * _localFieldCount goes to ViewDataBinding. The views arrive in the order root, icon, title,
     * message, close, confirm and are stored by name.
     */
    public LayoutUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, ImageView iconImage, TextView titleText, TextView messageText, ImageView closeImage, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.confirmButton = confirmButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
