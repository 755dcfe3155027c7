/*
 * Builds the home screen as one view tree in code and fills it from a list of home components. A
 * background image sits behind a vertical container. The container's upper part holds
 * top-positioned components, and its lower part is a pull-to-refresh layout wrapping a scroll view
 * of bottom-positioned components; its header can open a second-level page. setData sorts each
 * component by the first character of its position into the upper or lower layout, and for the
 * pull module attaches the second-level fragment. RefreshListener and ScrollListener react to
 * pulls and scrolls by scaling and fading the background, toggling the second level, moving the
 * lower content and snapping the scroll position.
 */
package com.brameza.mobilegroup.main_home.pageruniversal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;

import b.app.core.common.bean.HomeComponent;
import lib.app.core.common.manager.SchemeManager;
import app.common.session.AppSession;
import b.app.core.home.HomeDrawables;
import b.app.core.home.component.ComponentFactory;
import b.app.core.home.component.ComponentStyles;
import shared.mobile.app.theme.scheme.SchemeType;
import app.notice2.BindingAdapters;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.header.TwoLevelHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;
import com.brameza.mobilegroup.common.viewmodel.SharedViewModel;
import com.brameza.mobilegroup.main_home.components.BaseComponentView;
import com.brameza.mobilegroup.main_home.components.SmartComponentView;

import java.util.List;
import java.util.Map;

public class MainHomeComponentsParentLayout extends FrameLayout {

    public MainActivityViewModel activityViewModel;
    public NestedScrollView scrollView;
    public ImageView backgroundImage;
    public LinearLayout contentContainer;
    public MainHomeComponentsContentLayout contentLayout;
    public MainHomeComponentsQuickContentLayout quickContentLayout;
    public MainHomeComponentsTwoLevelLayout twoLevelLayout;
    public SmartRefreshLayout refreshLayout;
    public TwoLevelHeader twoLevelHeader;
    public ZjuTopTitleView topTitleView;
    public SchemeType scheme;
    /**
     * Height in pixels of the background image; the constructor sets it to 256dp converted to
     * pixels for every scheme.
     */
    public int backgroundHeight;
    public int contentBackgroundColor;
    /**
     * Read once at construction and used only to enable the second level on the header; the
     * listeners re-read BindingAdapters.isSchedulePulled() on every event instead of this field.
     */
    public boolean isUseTwoLevel;

    /**
     * Created on the constructing thread's looper; ScrollListener clears and re-posts on it so
     * only the last scroll event within 500 ms runs the snap check.
     */
    public Handler handler = new Handler();

    public MainHomeComponentsParentLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scheme = SchemeType.fromScheme(SchemeManager.getInstance().getScheme());
        backgroundHeight = SchemeType.fromScheme(SchemeManager.getInstance().getScheme()) == SchemeType.ZJU ? HmsUtils.dpToPx(256.0F) : HmsUtils.dpToPx(256.0F);
        contentBackgroundColor = 0;
        isUseTwoLevel = BindingAdapters.isSchedulePulled();
        Logger.log("mCurrentScheme=%s, mBackgroundImageHeight=%d, mParentContentBackGroundColor=%s, isUseTowLevel=%s", scheme, backgroundHeight, contentBackgroundColor, isUseTwoLevel);

        // Opaque light grey behind everything, since the background image covers only the top
        // backgroundHeight pixels.
        setBackgroundColor(Color.parseColor("#FFF4F4F4"));
        // iv_parent_content_bg
        backgroundImage = new ImageView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, backgroundHeight);
        backgroundImage.setLayoutParams(layoutParams);
        ImageView bgImage = backgroundImage;
        if (bgImage != null) {
            // 取出保存的背景图片地址
            String bgUrl = AppSession.getInstance().preferences.getString("background_image_url", null);
            // 有背景图片地址时加载网络图片，否则使用本地图片
            if (!TextUtils.isEmpty(bgUrl)) {
                // Loads the saved URL, showing the bundled top drawable while loading and again if
                // the load fails.
                HmsUtils.getRequestManagerForView(bgImage).load(bgUrl).placeholder(HomeDrawables.bg_main_home_top).error(HomeDrawables.bg_main_home_top).into(bgImage);
            } else {
                HmsUtils.getRequestManagerForView(bgImage).load(HomeDrawables.bg_main_home_top).into(bgImage);
            }
        }
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added first so it is drawn beneath the content container and the title view, which are
        // added later.
        addView(backgroundImage);
        ComponentStyles.applyImageStyle(backgroundImage);

        // iv_parent_refresh_layout
        refreshLayout = new SmartRefreshLayout(getContext());
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(layoutParams);
        // Only pull-down is used; load-more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnMultiListener(new RefreshListener());
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);

        twoLevelHeader = new TwoLevelHeader(getContext());
        //heaer默认皮肤用的是ClassicsHeaders
        if (com.brameza.mobilegroup.base.utils.Utils.getAppId().equals("com.brameza.mobilegroup.ECampusZju")) {
            //只有该应用使用自己定制的下拉动画
            ZJHeader zjHeader = new ZJHeader(getContext());
            twoLevelHeader.setRefreshHeader(zjHeader);
        } else {
            ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
            twoLevelHeader.setRefreshHeader(classicsHeader);
        }
        // 配置二级刷新头的参数
        twoLevelHeader.setEnablePullToCloseTwoLevel(true);

        twoLevelHeader.setBottomPullUpToCloseRate(1f);
        twoLevelHeader.setEnableRefresh(true);

        // Ratios of the header height: a pull of 1x triggers a normal refresh, releasing past 1.4x
        // opens the second level, and dragging stops at 1.8x; opening the second level takes 1000
        // ms.
        twoLevelHeader.setRefreshRate(1f);
        twoLevelHeader.setFloorRate(1.4f);
        twoLevelHeader.setMaxRate(1.8f);
        twoLevelHeader.setFloorDuration(1000);
        twoLevelLayout = new MainHomeComponentsTwoLevelLayout(getContext());
        // Starts invisible; RefreshListener.onStateChanged fades it in when the second level opens
        // and out when it closes.
        twoLevelLayout.setAlpha(0);
        twoLevelHeader.addView(twoLevelLayout);
        // The second level can only be pulled open when the schedule flag was set at construction.
        twoLevelHeader.setEnableTwoLevel(isUseTwoLevel);
        refreshLayout.setRefreshHeader(twoLevelHeader);
        // A drag rate of 1 makes the header follow the finger one to one.
        refreshLayout.setDragRate(1f);

        // component_layout
        scrollView = new NestedScrollView(getContext());
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(layoutParams);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Lets the content fill the viewport even when its components are shorter than the screen.
        scrollView.setFillViewport(true);
        scrollView.setOnScrollChangeListener(new ScrollListener());

        // iv_parent_content
        contentContainer = new LinearLayout(getContext());
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentContainer.setLayoutParams(layoutParams);
        // Color 0 is fully transparent, so the background image shows through the container.
        contentContainer.setBackgroundColor(contentBackgroundColor);

        // iv_parent_content_to
        quickContentLayout = new MainHomeComponentsQuickContentLayout(getContext());
        // iv_parent_content
        contentLayout = new MainHomeComponentsContentLayout(getContext());

        // 把后面的content页面也除入进来可以跟随滑动
        scrollView.addView(contentLayout);
        // The scroll view is the refresh content, so pulling acts on the scrolled list while the
        // quick layout stays outside the refresh area.
        refreshLayout.setRefreshContent(scrollView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        contentContainer.addView(quickContentLayout);
        // Quick content sits above the refresh layout in the vertical container, so top components
        // are neither scrolled nor pulled.
        contentContainer.addView(refreshLayout);
        addView(contentContainer);
        // Only this one app id gets a title bar; it starts transparent and ScrollListener raises
        // its alpha as the page scrolls. For other ids topTitleView stays null.
        if (TextUtils.equals(com.brameza.mobilegroup.base.utils.Utils.getAppId(), "com.brameza.mobilegroup.ECampusZju")) {
            topTitleView = new ZjuTopTitleView(getContext());
            topTitleView.setAlpha(0);
            addView(topTitleView);
        }

    }

    public void setActivityViewModel(MainActivityViewModel activityViewModel) {
        this.activityViewModel = activityViewModel;
    }

    /**
     * Must run before setData, because the second-level commit and ComponentFactory.create read
     * the managers stored here.
     */
    public void setFragmentManager(FragmentManager manager) {
        quickContentLayout.setFragmentManager(manager);
        contentLayout.setFragmentManager(manager);
        twoLevelLayout.setFragmentManager(manager);
    }


    /**
     * Makes three passes over the same list; a null or empty list only logs an error and changes
     * nothing. It can be called again with new data: components already shown are refreshed by
     * code instead of added twice, and the footer is rebuilt at the end.
     */
    public void setData(List<HomeComponent> data) {
        if (data != null && data.size() > 0) {
            // 初始化二级页布局
            MainHomeComponentsTwoLevelLayout twoLevel = twoLevelLayout;
            // Attaches the second-level fragment for the first pullModule entry. If the fragment
            // is already added, the loop moves on without committing; with no fragment or no
            // manager, nothing is attached.
            for (HomeComponent component : data) {
                if (!"pullModule".equals(component.code)) {
                    continue;
                }
                Logger.error("home component container[two level] dispatching\uff1a" + component.name);
                if (twoLevel.fragment != null && twoLevel.fragment.isAdded()) {
                    continue;
                }
                if (twoLevel.fragment != null) {
                    FragmentManager manager = twoLevel.fragmentManager;
                    if (manager != null) {
                        manager.beginTransaction().replace(twoLevel.viewId, twoLevel.fragment).commit();
                    }
                }
                break;
            }

            // 初始化上层布局
            MainHomeComponentsQuickContentLayout quick = quickContentLayout;
            for (HomeComponent component : data) {
                // position must be non-null and non-empty, or charAt(0) throws; a leading '1'
                // places the component in the upper layout.
                boolean isTop = '1' == component.position.charAt(0);
                Logger.log("isTopPosition:" + isTop);
                if (isTop) {
                    Logger.error("home component container[above] dispatching\uff1a" + component.name);
                    // Views are keyed by component code, so a repeated or re-sent code refreshes
                    // the view already shown rather than adding another.
                    BaseComponentView existing = quick.componentViews.get(component.code);
                    if (existing != null) {
                        existing.refresh();
                        continue;
                    }
                    // The factory may return null for a code it cannot build; that component is
                    // only logged and skipped.
                    SmartComponentView created = ComponentFactory.create(quick.getContext(), quick.fragmentManager, component.code);
                    if (created != null) {
                        quick.componentViews.put(component.code, created);
                        quick.addView(created);
                        ComponentStyles.applyTopStyle(created);
                        created.refresh();
                        continue;
                    }
                    Logger.log("home component container[above] dispatching\uff1a" + component.name + " , but not create view successfully!");
                }
            }

            // 初始化下层布局
            MainHomeComponentsContentLayout content = contentLayout;
            for (HomeComponent component : data) {
                // A leading '0' sends the component to the scrolling lower layout; a position
                // starting with any other character lands in neither layout.
                boolean isBottom = '0' == component.position.charAt(0);
                Logger.log("isTopPosition:" + isBottom);
                if (isBottom) {
                    Logger.error("home component container[below] dispatching\uff1a" + component.name);
                    BaseComponentView existing = content.componentViews.get(component.code);
                    if (existing != null) {
                        existing.refresh();
                        continue;
                    }
                    SmartComponentView created = ComponentFactory.create(content.getContext(), content.fragmentManager, component.code);
                    if (created != null) {
                        content.componentViews.put(component.code, created);
                        content.container.addView(created);
                        ComponentStyles.applyBottomStyle(created);
                        created.refresh();
                        continue;
                    }
                    Logger.log("home component container[below] dispatching\uff1a" + component.name + " , but not create view successfully!");
                }
            }
            // 底部留白
            View oldFooter = content.footerView;
            // The old footer is removed before a new one is appended, so after each call a single
            // 70dp blank space ends the lower list, below any newly added components.
            if (oldFooter != null) {
                content.container.removeView(oldFooter);
            }
            View footer = content.footerView = new View(content.getContext());
            content.container.addView(footer, FrameLayout.LayoutParams.MATCH_PARENT, HmsUtils.dpToPx(70.0F));
        } else {
            Logger.error("components data is null!");
        }
    }

    /**
     * 刷新监听，负责处理二级页显示、背景缩放和过度的渐变动画
     */
    public class RefreshListener extends SimpleMultiListener {
        /**
         * loggedIn is posted false while the second level is open and true after it closes.
         */
        public SharedViewModel sharedViewModel = (SharedViewModel) BaseApplication.instance.getViewModel(SharedViewModel.class);

        /**
         * Scales the background by one tenth of the pull percent plus 1, capped at 1.3: percent
         * 0.5 gives 1.05, percent 3 or more gives 1.3, and percent 0 at rest restores scale 1.
         */
        @Override
        public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
            Log.e("qqqqqqqqqq", "headerHeight = " + headerHeight + "   offset = " + offset + "     maxDragHeight = " + maxDragHeight + "   isDragging = " + isDragging);
            //简单处理一下背景的缩放动画
            float headerExpandFactor = Math.min(percent * 0.1F + 1.0F, 1.3F);
            backgroundImage.setScaleX(headerExpandFactor);
            backgroundImage.setScaleY(headerExpandFactor);
        }

        /**
         * Ends the refresh animation after 1000 ms whatever the loading state, then asks the
         * activity view model to reload the menu. setActivityViewModel must have been called
         * first, as this method does not check for null.
         */
        @Override
        public void onRefresh(@NonNull RefreshLayout layout) {
            layout.finishRefresh(1000);
            activityViewModel.loadMenu(true);
        }

        /**
         * 根据刷新状态，执行二级页显示和背景过度的动画
         */
        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            // On release past the floor, sets currentTab to 100dp in pixels. The second level
            // fades in over 400 ms while the background fades out faster, in 200 ms, and false is
            // posted to loggedIn.
            if (oldState == RefreshState.ReleaseToTwoLevel && newState == RefreshState.TwoLevelReleased) {
                int currentPoint = HmsUtils.dpToPx(100.0F);
                if (activityViewModel != null) {
                    activityViewModel.currentTab.setValue(currentPoint);
                }
                twoLevelLayout.animate().setInterpolator(new DecelerateInterpolator()).alpha(1).setDuration(400);
                backgroundImage.animate().setInterpolator(new AccelerateInterpolator()).alpha(0).setDuration(200);
                sharedViewModel.loggedIn.postValue(false);
            } else if (oldState == RefreshState.TwoLevel && newState == RefreshState.TwoLevelFinish) {
                if (activityViewModel != null) {
                    activityViewModel.currentTab.setValue(0);
                }
                twoLevelLayout.animate().setInterpolator(new AccelerateInterpolator()).alpha(0).setDuration(400);
                backgroundImage.animate().setInterpolator(new DecelerateInterpolator()).alpha(1).setDuration(400);
                sharedViewModel.loggedIn.postValue(true);
            }
        }

    }

    /**
     * 滚动监听器
     */
    public class ScrollListener implements NestedScrollView.OnScrollChangeListener {

        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            // Each event may move the layer view or the whole content layout, fade the title and
            // user info for the one app id, and schedule a delayed snap.
            Logger.log("scrollY=%d, oldScrollY=%d, contentLayoutTop=%d", scrollY, oldScrollY, scrollView.getTop());
            MainHomeComponentsContentLayout content = contentLayout;
            // Without the schedule flag, the layer view rises 5px per scrolled pixel from
            // layerOffset (dp converted to px) and rests at 0. For example, an offset of 300px
            // runs out at scrollY 60.
            if (!BindingAdapters.isSchedulePulled()) {
                float offset = HmsUtils.dpToPx(content.layerOffset) - scrollY * 5;
                if (!BindingAdapters.isSchedulePulled()) {
                    content.layerView.setTranslationY(Math.max(0.0F, offset));
                }
            } else if (scrollY == 0) {
                content.animate().translationY(0.0F).setDuration(500L);
            } else if (scrollY == content.getMeasuredHeight() - v.getMeasuredHeight()) {
                Map<String, BaseComponentView> views = content.componentViews;
                BaseComponentView userInfoView = views != null ? views.get("userInfo") : null;
                if (userInfoView != null) {
                    int distance = userInfoView.getBottom() - scrollY - HmsUtils.dpToPx(5.0F);
                    if (distance > 0) {
                        content.animate().translationY(-distance).setDuration(500L);
                    }
                }
            }
            if (TextUtils.equals(com.brameza.mobilegroup.base.utils.Utils.getAppId(), "com.brameza.mobilegroup.ECampusZju")) {
                // 根据滚动距离调整顶部标题栏的透明度
                int topHeight = HmsUtils.dpToPx(100.0F);
                // Title alpha is scroll distance over 100dp, capped at 1: at 50dp it is 0.5.
                // topTitleView is non-null here because the same app id check created it.
                float topAlpha = (float) scrollY / HmsUtils.dpToPx(100.0F);
                topTitleView.setAlpha(Math.min(1, topAlpha));
                MainHomeComponentsContentLayout alphaContent = contentLayout;
                float userInfoAlpha = Math.min(1.0F, topAlpha);
                // With the flag set, user info fades out as the title fades in, so their two
                // alphas add up to 1.
                if (BindingAdapters.isSchedulePulled()) {
                    BaseComponentView userInfoView = alphaContent.componentViews.get("userInfo");
                    if (userInfoView != null) {
                        userInfoView.setAlpha(1.0F - userInfoAlpha);
                    }
                }
                // 先移除之前的
                handler.removeCallbacksAndMessages(null);
                // Runs 500 ms after the last scroll event and uses that event's scrollY, because
                // each new event cancels the earlier post.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 停止滚动后根据位置自动回弹
                        MainHomeComponentsContentLayout delayedContent = contentLayout;
                        if (BindingAdapters.isSchedulePulled()) {
                            BaseComponentView appViewUser = delayedContent.componentViews.get("appViewUser");
                            if (appViewUser != null) {
                                Rect rect = new Rect();
                                appViewUser.getGlobalVisibleRect(rect);
                                Logger.log("-------view:" + rect.top + " topViewHeight:" + topHeight + " scrollY:" + scrollY + " dp50=" + HmsUtils.dpToPx(50.0F));
                                // Snaps only within the first 100dp, with the flag set and an
                                // appViewUser view present. At 70dp, which is within 50dp of
                                // 100dp, it scrolls to 100dp; at 40dp it scrolls back to 0; beyond
                                // 100dp nothing moves.
                                if (scrollY <= topHeight) {
                                    if (Math.abs(topHeight - scrollY) < HmsUtils.dpToPx(50.0F)) {
                                        v.smoothScrollTo(0, HmsUtils.dpToPx(100.0F));
                                    } else {
                                        v.smoothScrollTo(0, 0);
                                    }
                                }
                            }
                        }
                    }
                }, 500);

            }
        }
    }
}
