package com.brameza.mobilegroup.main_home.components;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A component view that hosts the component's page (a fragment of the home page's fragment
 * manager, in this view). The first refresh() adds the page; a later one builds its view anew.
 */
public class SmartComponentView extends BaseComponentView {
    public final FragmentManager fragmentManager;
    public final Fragment fragment;

    public SmartComponentView(Context context, FragmentManager fragmentManager, Fragment fragment) {
        super(context);
        this.fragmentManager = fragmentManager;
        this.fragment = fragment;
        setId(generateViewId());
    }

    @Override
    public void refresh() {
        if (!fragment.isAdded()) {
            fragmentManager.beginTransaction().add(getId(), fragment).commit();
        } else {
            fragmentManager.beginTransaction().detach(fragment).attach(fragment).commit();
        }
    }
}
