package com.brameza.mobilegroup.main_home.components;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of one home component; refresh() shows it from the component's current data.
 */
public abstract class BaseComponentView extends FrameLayout {

    public BaseComponentView(Context context) {
        super(context);
    }

    public abstract void refresh();
}
