/*
 * Vertical container for components placed above the refresh area.
 * MainHomeComponentsParentLayout.setData fills it directly and keys each view in componentViews by
 * component code, so a code seen again refreshes its existing view.
 */
package com.brameza.mobilegroup.main_home.pageruniversal;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.main_home.components.BaseComponentView;

import java.util.HashMap;
import java.util.Map;

public class MainHomeComponentsQuickContentLayout extends LinearLayout {

    public FragmentManager fragmentManager;
    public Map<String, BaseComponentView> componentViews = new HashMap<>();

    public MainHomeComponentsQuickContentLayout(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);

        HmsUtils.setPaddingSmart(this, true);
    }

    public void setFragmentManager(FragmentManager manager) {
        fragmentManager = manager;
    }

}
