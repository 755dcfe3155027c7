/*
 * Supplies the guide pager's pages: a new FragmentGuide for each GuidanceItem, followed by one
 * given fragment as the last page, so the count is the item count plus one.
 */
package com.brameza.mobilegroup.launcher.guidance;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import lib.mobile.modules.launcher.guide.GuidanceItem;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

    public ArrayList<GuidanceItem> guides;

    public Fragment lastFragment;

    public PagerAdapter(@NonNull FragmentManager fm, List<GuidanceItem> configs, Fragment lastFragment) {
        super(fm);
        // Copies the items so later changes to the caller's list do not alter the page count.
        guides = new ArrayList<>();
        guides.addAll(configs);
        this.lastFragment = lastFragment;
    }

    @Override
    public int getCount() {
        return guides.size() + 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // A position equal to the item count is the last page; with seven items that is position
        // 7.
        if(position == guides.size()){
            return lastFragment;
        }else {
            GuidanceItem config = guides.get(position);
            Fragment f = new FragmentGuide();
            Bundle bundle = new Bundle();
            // FragmentGuide reads this key in onViewCreated to fill its view model.
            bundle.putSerializable("configEx",config);
            f.setArguments(bundle);
            return f;
        }
    }
}
