/*
 * Hosts the paged guide: a fixed list of guide items plus one final page, supplied through
 * PagerAdapter. onCreate must succeed first, because it checks for a GuidanceFactory argument and
 * builds the list that getBindingConfig and onViewCreated read. Page changes are written into the
 * activity-scoped LauncherViewModel as the current page and as whether the next control should
 * show.
 */
package com.brameza.mobilegroup.launcher.guidance;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import lib.mobile.modules.base.binding.BindingConfig;
import lib.mobile.modules.launcher.Drawable;
import lib.mobile.modules.launcher.Layout;
import lib.mobile.modules.launcher.guide.GuidanceFactory;
import lib.mobile.modules.launcher.guide.GuidanceItem;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.launcher.LauncherViewModel;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseFragment {

    public List<GuidanceItem> guidances;

    /**
     * One instance is kept for the fragment's life and handed to the adapter as the last page.
     */
    public FragmentGuideLast lastFragment = new FragmentGuideLast();

    public GuidanceFactory guidanceFactory;

    public LauncherViewModel viewModel;

    @Override
    public BindingConfig getBindingConfig() {
        BindingConfig config = new BindingConfig(Layout.fragment_guide_home, 9, viewModel);
        config.addBindingParam(1, new PagerAdapter(getChildFragmentManager(), guidances, lastFragment));
        config.addBindingParam(6, new OnGuidancePageChangeListener());
        return config;
    }

    @Override
    public void initData() {
        viewModel = getActivityViewModel(LauncherViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key throws IllegalArgumentException and a key holding null throws
        // NullPointerException, so the fragment cannot start without a factory.
        if(getArguments() == null || !getArguments().containsKey("guidanceFactory")){
            throw new IllegalArgumentException("please input one GuidanceFactory instance！");
        }
        guidanceFactory = (GuidanceFactory) getArguments().getSerializable("guidanceFactory");
        if(guidanceFactory == null){
            throw new NullPointerException("GuidanceFactory instance is null！");
        }
        // Default guide pages
        ArrayList<GuidanceItem> items = new ArrayList<>();
        items.add(new GuidanceItem(null, Drawable.guidance_element1, "课程安排", "按时上课，不迟到"));
        items.add(new GuidanceItem(null, Drawable.guidance_element2, "一卡通", "校园卡，刷食堂，图书馆"));
        items.add(new GuidanceItem(null, Drawable.guidance_element3, "账户安全", "卡片丢失，及时挂失"));
        items.add(new GuidanceItem(null, Drawable.guidance_element4, "预定餐品", "方便快捷，即时用餐"));
        items.add(new GuidanceItem(null, Drawable.guidance_element5, "查询账单", "消费记录，及时查看"));
        items.add(new GuidanceItem(null, Drawable.guidance_element6, "查询成绩", "一键查询，不挂科"));
        items.add(new GuidanceItem(null, Drawable.guidance_element7, "充值缴费", "足不出户，轻松缴费"));
        guidances = items;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // One more than the item count to include the final page; with the seven items above this
        // is 8.
        viewModel.pageCount.setValue(guidances.size() + 1);
    }

    public class OnGuidancePageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            int itemCount = guidances.size();
            viewModel.currentPage.setValue(position);
            // With seven items, positions 0 to 6 are guide pages and set true; position 7 is the
            // final page and sets false.
            viewModel.nextVisible.setValue(position != itemCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
