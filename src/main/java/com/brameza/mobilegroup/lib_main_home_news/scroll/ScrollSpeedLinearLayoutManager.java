package com.brameza.mobilegroup.lib_main_home_news.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose smooth scrolls run slower than the default (the news ticker's steps).
 */
public class ScrollSpeedLinearLayoutManager extends LinearLayoutManager {
    /** Milliseconds a smooth scroll takes per inch (RecyclerView's default is 25). */
    public static final float MILLISECONDS_PER_INCH = 200f;

    public ScrollSpeedLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
