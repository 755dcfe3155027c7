package com.brameza.mobilegroup.main_home.pageruniversal;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.R;
import com.brameza.mobilegroup.main_home.components.BaseComponentView;

import java.util.HashMap;
import java.util.Map;

/**
 * The scrolling column of the home page (the scroll view's only child): a background layer that
 * starts layerOffset dp down (over the page's background image) and rises as the column scrolls,
 * and over it the container of the scrolling components. componentViews maps component code to
 * view, so setData can refresh an existing view instead of adding it again.
 */
public class MainHomeComponentsContentLayout extends FrameLayout {

    public FragmentManager fragmentManager;
    public Map<String, BaseComponentView> componentViews = new HashMap<>();
    public LinearLayout container;
    public View footerView;
    public int layerOffset;
    public View layerView;

    public MainHomeComponentsContentLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layerOffset = getResources().getInteger(R.integer.home_layer_offset);

        layerView = new View(context);
        layerView.setBackgroundResource(R.drawable.bg_main_home_layer);
        layerView.setTranslationY(HmsUtils.dpToPx(layerOffset));
        addView(layerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setFragmentManager(FragmentManager manager) {
        fragmentManager = manager;
    }
}
