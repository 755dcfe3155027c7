/*
 * Binds the main screen's view model to its bottom menu and page pager. Three LiveData sources
 * (tab list, tab position, notice count) and the view model itself each set a bit in mDirtyFlags,
 * and executeBindings takes and clears those bits, then updates only the parts whose bits are set.
 * A new tab list rebuilds the pager's fragments through FragmentProvider services and selects the
 * "shouyeUser" tab. A new position or count highlights that menu item and may forward the count to
 * a fragment. LiveData observers reach this class through onFieldChange, whose slots 0 to 2 match
 * the updateLiveDataRegistration slots used in executeBindings.
 */
package com.brameza.mobilegroup.main.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.logging.core.Logger;
import lib.app.core.base.event.EventMessage;
import lib.app.core.common.manager.SchemeManager;
import lib.app.core.common.service.provider.FragmentProvider;
import lib.app.core.main.ViewIds;
import shared.mobile.app.common.model.MenuDataModel;
import app.ui.menu.PagerMenuBinder;
import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;
import com.brameza.mobilegroup.main.adapter.MainViewPager2Adapter;
import com.brameza.mobilegroup.main.customui.bottomview.BottomMenuView;

import java.util.ArrayList;
import java.util.List;

public class ActivityMainMainBindingImpl extends ActivityMainMainBinding {

    /**
     * Pending-change bits: 0x1 tab list, 0x2 tab position, 0x4 notice count, 0x8 view model
     * replaced, 0x10 full invalidate. It starts at -1 (all bits set), but the constructor's
     * invalidateAll overwrites it with 0x10. Every read and write of it holds this object's
     * monitor.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the 3 views in the root layout. The array order is root layout 0, pager 1, bottom
        // menu 2, which the casts in the next constructor rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityMainMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3,
              (BottomMenuView) bindings[2],
              (ConstraintLayout) bindings[0],
              (ViewPager2) bindings[1]);
        bottomMenuView.setTag(null);
        rootLayout.setTag(null);
        viewPager.setTag(null);
        setRootTag(root);
        // Sets bit 0x10, which every mask tests, so the first executeBindings runs both the
        // tab-list and the position sections.
        invalidateAll();
    }

    /**
     * Bit 0x8 lies in both the 0x19 and 0x1e masks, so the next pass re-reads all three LiveData
     * fields of the new view model and moves the observers to them. 8 is the same variable id that
     * setVariable routes here.
     */
    public void setViewModel(@Nullable MainActivityViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Slot 2 handler: only field id 0 sets bit 0x4 and asks for a rebind; any other id is ignored.
     */
    public final boolean onChangeViewModelNoticeCount(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Slot 0 handler: field id 0 sets bit 0x1, which triggers the fragment rebuild in the 0x19
     * branch.
     */
    public final boolean onChangeViewModelMenus(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // Copy and clear the bits under the lock, so a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when the view model or a LiveData is null: position 0, count 0, and no
        // tab list, which skips both tab-list sections below.
        int viewModelNoticeCount = 0;
        int viewModelSelectedIndex = 0;
        java.util.List<MenuDataModel> viewModelMenusGetValue = null;
        MainActivityViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means a full invalidate, a new view model, or a changed tab list.
            if ((dirtyFlags & 0x19L) != 0) {
                        LiveData<java.util.List<MenuDataModel>> viewModelMenus = null;
                        if (viewModel != null) {
                            // read viewModel.menus
                            viewModelMenus = viewModel.tabList;
                        }


                        // Slot 0 is re-registered on every pass, so a replaced view model moves
                        // the observer to its list, and a null source leaves slot 0 with nothing
                        // to observe.
                        updateLiveDataRegistration(0, viewModelMenus);


                        if (viewModelMenus != null) {
                            // read viewModel.menus.getValue()
                            viewModelMenusGetValue = viewModelMenus.getValue();
                        }
            }
            // 0x1e means a full invalidate, a new view model, or a changed position or count. Both
            // values are read together because the branch below uses the position to pick the
            // fragment and the count as its payload.
            if ((dirtyFlags & 0x1eL) != 0) {
                        LiveData<java.lang.Integer> viewModelSelectedIndex1 = null;
                        LiveData<java.lang.Integer> viewModelNoticeCount1 = null;
                        if (viewModel != null) {
                            // read viewModel.selectedIndex
                            viewModelSelectedIndex1 = viewModel.tabPosition;
                            // read viewModel.noticeCount
                            viewModelNoticeCount1 = viewModel.noticeCount;
                        }


                        // safeUnbox below turns a null Integer into 0, so an unset position
                        // highlights item 0 and an unset count is sent as "0".
                        updateLiveDataRegistration(1, viewModelSelectedIndex1);
                        updateLiveDataRegistration(2, viewModelNoticeCount1);


                        // read viewModel.selectedIndex.getValue()
                        java.lang.Integer viewModelSelectedIndexGetValue = viewModelSelectedIndex1 != null ? viewModelSelectedIndex1.getValue() : null;
                        // read viewModel.noticeCount.getValue()
                        java.lang.Integer viewModelNoticeCountGetValue = viewModelNoticeCount1 != null ? viewModelNoticeCount1.getValue() : null;


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedIndex.getValue())
                        viewModelSelectedIndex = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedIndexGetValue);
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noticeCount.getValue())
                        viewModelNoticeCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoticeCountGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            com.brameza.mobilegroup.main.customui.bottomview.BottomMenuView javaLangObjectNullBottomMenuView = this.bottomMenuView;
            // Needs the list value itself, not just the LiveData; a LiveData with no value leaves
            // the menu untouched.
            if (javaLangObjectNullBottomMenuView != null && viewModelMenusGetValue != null) {
                // api target 2
                javaLangObjectNullBottomMenuView.setScheme(SchemeManager.getInstance().getScheme());
                javaLangObjectNullBottomMenuView.setMenuDataModels(viewModelMenusGetValue);

                    // The pager is found by id inside the menu's parent, so both views must share
                    // that parent. The PagerMenuBinder is created only while
                    // getBottomViewClickEventListener returns null, so later list changes keep the
                    // first one.
                    final ViewGroup vp = (ViewGroup) javaLangObjectNullBottomMenuView.getParent();
                    ViewPager2 mainViewPager = vp.findViewById(ViewIds.mainViewPagerZJU);
                    if (javaLangObjectNullBottomMenuView.getBottomViewClickEventListener() == null) {
                        javaLangObjectNullBottomMenuView.clickListener = new PagerMenuBinder(mainViewPager, javaLangObjectNullBottomMenuView);
                    }

            }
            ViewPager2 javaLangObjectNullViewPager = this.viewPager;
            if (javaLangObjectNullViewPager != null && viewModelMenusGetValue != null) {
                // api target 2
                if (!HmsUtils.isBottomMenuFloating()) {
                    // When the menu is not floating, the pager's bottom margin reserves room for
                    // it: the menu's height if it is found in the root view, else 54dp converted
                    // to pixels.
                    BottomMenuView bmv = javaLangObjectNullViewPager.getRootView().findViewById(ViewIds.mainBottomViewZJU);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) javaLangObjectNullViewPager.getLayoutParams();
                    params.bottomMargin = bmv == null ? HmsUtils.dpToPx(54.0F) : bmv.getHeight();
                    javaLangObjectNullViewPager.setLayoutParams(params);
                }
                // The adapter is built only once. It keeps up to 4 pages alive off screen and
                // turns off swiping, so pages change through setCurrentItem.
                if (javaLangObjectNullViewPager.getAdapter() == null) {
                    javaLangObjectNullViewPager.setAdapter(new com.brameza.mobilegroup.main.adapter.MainViewPager2Adapter((FragmentActivity) javaLangObjectNullViewPager.getContext()));
                    javaLangObjectNullViewPager.setOffscreenPageLimit(4);
                    javaLangObjectNullViewPager.setUserInputEnabled(false);
                }

                List<Fragment> list = new ArrayList<>();
                    // One fragment per menu whose code maps to a class in fragmentClasses and
                    // whose loaded service returns a fragment. Other menus add nothing, so the
                    // fragment list can be shorter than the menu list.
                    for (MenuDataModel menu : viewModelMenusGetValue) {
                        // Every page except the "shouyeUser" one is created with isShowReturn set
                        // to true.
                        boolean isShowReturn = !menu.menuCode.equals("shouyeUser");

                        Class<?> fragClass = MainActivityViewModel.fragmentClasses.get(menu.menuCode);
                        if (fragClass != null) {
                            FragmentProvider service = (FragmentProvider) HmsUtils.loadService(fragClass);
                            if (service != null) {
                                Fragment fragment = service.createFragment(isShowReturn, HmsUtils.toRedirectUrl(menu.url), false);
                                if (fragment != null) list.add(fragment);
                            }
                        }
                    }
                    // Clears and refills the adapter's own fragment list, then
                    // notifyDataSetChanged redraws every page.
                    MainViewPager2Adapter adapter = (MainViewPager2Adapter) javaLangObjectNullViewPager.getAdapter();
                    adapter.mFragments.clear();
                    adapter.mFragments.addAll(list);
                    adapter.notifyDataSetChanged();
                    // 设置默认选中-主页
                    for (int i = 0; i < viewModelMenusGetValue.size(); i++) {
                        // The first "shouyeUser" menu is selected in both the pager and the bottom
                        // menu; for example, menus [dongtai, shouyeUser] select index 1. With no
                        // such menu, the current item stays as it is.
                        if (viewModelMenusGetValue.get(i).menuCode.equals("shouyeUser")) {
                            viewPager.setCurrentItem(i);
                            BottomMenuView view = javaLangObjectNullViewPager.getRootView().findViewById(ViewIds.mainBottomViewZJU);
                            if (view != null)
                                view.selectItem(i);
                            break;
                        }
                    }

            }
        }
        // On a full invalidate both branches run and this one runs second, so the menu's
        // highlighted item ends up at the view model's position rather than at the home item
        // picked above.
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            com.brameza.mobilegroup.main.customui.bottomview.BottomMenuView javaLangObjectNullBottomMenuView = this.bottomMenuView;
            if (javaLangObjectNullBottomMenuView != null) {
                // api target 2
                javaLangObjectNullBottomMenuView.selectItem(viewModelSelectedIndex);
                ViewGroup vp = (ViewGroup) javaLangObjectNullBottomMenuView.getParent();
                ViewPager2 mainViewPager = vp.findViewById(ViewIds.mainViewPagerZJU);
                // Acts only when the pager has an adapter with more items than the position; for
                // example, 4 fragments with position 3 passes, position 4 does not.
                if (mainViewPager != null && mainViewPager.getAdapter() != null
                        && mainViewPager.getAdapter().getItemCount() > viewModelSelectedIndex) {
                    // The count goes out only when the selected menu's code is "dongtai". The same
                    // position indexes both the menu list and the fragment list. An out-of-range
                    // fragment index is caught and logged, which leaves f null, so no event is
                    // sent.
                    List<MenuDataModel> menus = javaLangObjectNullBottomMenuView.menuDataModels;
                    boolean isCommunity = menus != null && viewModelSelectedIndex < menus.size() ?
                            "dongtai".equals(menus.get(viewModelSelectedIndex).menuCode) : false;
                    if (isCommunity) {
                        Fragment f = null;
                        MainViewPager2Adapter adapter = (MainViewPager2Adapter) mainViewPager.getAdapter();
                        try {
                            f = adapter.mFragments.get(viewModelSelectedIndex);
                        } catch (Exception e) {
                            Logger.log("mFragments==null 或 mFragments的size不足");
                        }
                        // The event carries target "menu_dongtai", action "setNotices" and the
                        // count as a decimal string (5 becomes "5"); only a BaseFragment receives
                        // it.
                        EventMessage message = new EventMessage();
                        message.target = "menu_dongtai";
                        message.action = "setNotices";
                        message.value = "" + viewModelNoticeCount;
                        if (f instanceof BaseFragment) ((BaseFragment) f).onEvent(message);
                        }
                }
            }

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelMenus(fieldId);
        case 1 :
            return onChangeViewModelSelectedIndex(fieldId);
        case 2 :
            return onChangeViewModelNoticeCount(fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 1 handler: field id 0 sets bit 0x2, which only the 0x1e branch tests.
     */
    public final boolean onChangeViewModelSelectedIndex(int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

}
