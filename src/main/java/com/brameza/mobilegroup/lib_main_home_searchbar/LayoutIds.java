/*
 * Exposes the search bar fragment's layout resource as a constant.
 */
package com.brameza.mobilegroup.lib_main_home_searchbar;

import com.brameza.mobilegroup.R;

/**
 * The search bar's layouts.
 */
public final class LayoutIds {
    public static final int search_bar_fragment = R.layout.search_bar_fragment;
}
