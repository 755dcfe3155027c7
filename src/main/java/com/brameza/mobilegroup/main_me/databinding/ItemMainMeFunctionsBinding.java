/*
 * Holds one row of the Me page's functions list: its icon and name views, which MainMeFragment
 * fills from each function's icon address and name.
 */
package com.brameza.mobilegroup.main_me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMainMeFunctionsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mainMeFunctionIcon;
    @NonNull
    public final TextView mainMeFunctionName;

    public ItemMainMeFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView mainMeFunctionIcon, TextView mainMeFunctionName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainMeFunctionIcon = mainMeFunctionIcon;
        this.mainMeFunctionName = mainMeFunctionName;
    }
}
