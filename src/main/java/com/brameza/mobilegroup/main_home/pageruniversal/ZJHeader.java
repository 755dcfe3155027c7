/*
 * Custom pull-down refresh header that shows only a dilating-dots progress bar. It inflates its
 * layout into itself and hides the arrow, title, update time and stock progress view. The dots
 * start animating at once. The empty state, release and animator callbacks leave the views
 * untouched, so the dots keep running throughout.
 */
package com.brameza.mobilegroup.main_home.pageruniversal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import b.app.core.home.HomeLayoutIds;
import b.app.core.home.HomeViewIds;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ZJHeader extends ClassicsAbstract<ClassicsHeader> implements RefreshHeader {

    public TextView lastUpdateText;
    public SharedPreferences prefs;
    public String lastUpdateKey = "LAST_UPDATE_TIME";
    public DilatingDotsProgressBar progressBar;

    public ZJHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        inflate(context, HomeLayoutIds.refresh_point, this);

        // Fields inherited from ClassicsAbstract are bound to views from the inflated layout.
        // onFinish below writes to mTitleText, so these lookups must find views even though all
        // four are then hidden.
        this.mArrowView = findViewById(HomeViewIds.srl_classics_arrow);
        this.lastUpdateText = findViewById(HomeViewIds.srl_classics_update);
        this.mProgressView = findViewById(HomeViewIds.srl_classics_progress);
        this.mTitleText = findViewById(HomeViewIds.srl_classics_title);
        this.progressBar = findViewById(HomeViewIds.progressbar);
        this.mArrowView.setVisibility(GONE);
        this.lastUpdateText.setVisibility(GONE);
        this.mProgressView.setVisibility(GONE);
        this.mTitleText.setVisibility(GONE);
        progressBar.setDotRadius(10);
        progressBar.setDotColor(Color.WHITE);
        progressBar.start();

        // When the context is a fragment activity that already holds fragments, the constructor
        // returns here, leaving prefs null and lastUpdateKey without its suffix. Any failure
        // during the check is printed and construction continues.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null && manager.getFragments().size() > 0) {
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Suffixes the key with the host context's fully qualified class name, so each host class
        // gets its own entry in the ClassicsHeader preferences file.
        lastUpdateKey = lastUpdateKey + context.getClass().getName();
        prefs = context.getSharedPreferences("ClassicsHeader", Context.MODE_PRIVATE);
    }

    public ZJHeader(Context context) {
        this(context, null);
    }

    /**
     * Left empty, so refresh state changes do not alter this header's views.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refresh, boolean success) {
        // Clears the title text on both success and failure, then returns the base class result.
        if (success) {
            mTitleText.setText(null);
        } else {
            mTitleText.setText(null);
        }
        return super.onFinish(refresh, success);
    }


    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

}
