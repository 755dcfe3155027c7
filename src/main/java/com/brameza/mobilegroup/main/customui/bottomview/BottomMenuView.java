/*
 * Bottom tab bar with four MenuItemView slots and an optional payment-code button, inflated from a
 * layout chosen by the current scheme. initView fills menuItemViews in slot order A to D and maps
 * view ids to views, and that order is the index used both for data and for pager pages. Tapping a
 * tab marks it selected and moves the PagerMenuBinder's ViewPager2 to the same index. Tapping the
 * payment-code button opens it through AccountService. setMenuDataModels fills the slots, and
 * setScheme rebuilds the whole bar, after which the models must be set again.
 */
package com.brameza.mobilegroup.main.customui.bottomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.brameza.mobilegroup.main.R;

import app.hms.util.HmsUtils;
import app.core.common.base.service.AccountService;
import app.ui.menu.PagerMenuBinder;
import lib.app.core.common.manager.SchemeManager;
import shared.mobile.app.common.model.MenuDataModel;
import shared.mobile.app.theme.scheme.SchemeType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomMenuView extends LinearLayout implements View.OnClickListener {



    /**
     * onClick casts clickListener to PagerMenuBinder, the one listener the binding sets.
     */
    public interface BottomViewClickListener {
    }

    public BottomViewClickListener clickListener;
    public List<MenuItemView> menuItemViews = new ArrayList<>();
    public List<MenuDataModel> menuDataModels;
    public Map<Integer, MenuItemView> menuItemViewMap = new HashMap<>();
    /**
     * Cleared by setMenuDataModels once models have been applied.
     */
    public boolean dataLoaded = true;
    public ImageView paymentCodeView;
    public SchemeType scheme = SchemeType.DEFAULT;

    public BottomMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Only DEFAULT and ZJU have a layout here.
        scheme = SchemeType.fromScheme(SchemeManager.getInstance().getScheme());
        if (scheme == SchemeType.DEFAULT) {
            LayoutInflater.from(context).inflate(R.layout.bottom_view_for_default, this);
        } else if (scheme == SchemeType.ZJU) {
            LayoutInflater.from(context).inflate(R.layout.bottom_view_for_scheme_zju, this);
        }

        menuItemViews.add(findViewById(R.id.bottom_menu_A));
        menuItemViews.add(findViewById(R.id.bottom_menu_B));
        menuItemViews.add(findViewById(R.id.bottom_menu_C));
        menuItemViews.add(findViewById(R.id.bottom_menu_D));

        // Layouts may omit this button, so it can be null.
        paymentCodeView = findViewById(R.id.bottomViewPaymentCode);

        for (MenuItemView menuItemView : menuItemViews) {
            menuItemView.setOnClickListener(this);
            // Lets onClick find a slot's position from the clicked view's id.
            menuItemViewMap.put(menuItemView.getId(), menuItemView);
        }

        if (paymentCodeView != null) {
            paymentCodeView.setOnClickListener(this);
        }

    }

    public BottomViewClickListener getBottomViewClickEventListener() {
        return this.clickListener;
    }

    /**
     * Id of the last handled click, 0 until the first one.
     */
    public int itemSelectedId = 0;

    @Override
    public void onClick(View view) {

        int id = view.getId();
        //已经是选中 不回调子点击事件
        if (id == itemSelectedId && id != R.id.bottomViewPaymentCode) return;
        // Payment-code taps also overwrite this id. After selecting B and then tapping payment
        // code, tapping B again is handled once more.
        itemSelectedId = id;
        if (id != R.id.bottomViewPaymentCode) {
            for (MenuItemView menuItemView : menuItemViews) {
                menuItemView.updateSelected(menuItemView.getId() == view.getId());
            }
        }
        if (clickListener != null) {
            if (id == R.id.bottomViewPaymentCode) {
                PagerMenuBinder handler = (PagerMenuBinder) clickListener;
                AccountService accountService = HmsUtils.loadService(AccountService.class);
                if (accountService != null) {
                    // The binder's view supplies the context for opening the payment code; without
                    // the service a toast is shown instead.
                    accountService.openPaymentCode(handler.view.getContext());
                } else {
                    HmsUtils.showToast("未找到付款码组件");
                }
            } else {
                // The slot position becomes the page index: bottom_menu_C is at 2, so page 2 is
                // shown without a smooth scroll.
                int i = menuItemViews.indexOf(menuItemViewMap.get(id));
                ViewPager2 viewPager = ((PagerMenuBinder) clickListener).pager;
                if (viewPager != null) {
                    viewPager.setCurrentItem(i, false);
                }
            }
        }
    }


    /**
     * The list must have no more items than the four slots, or get(i) throws. Slots past its size
     * are hidden.
     */
    public void setMenuDataModels(List<MenuDataModel> menuDataModels) {
        this.menuDataModels = menuDataModels;
        this.dataLoaded = false;
        for (int i = 0; i < menuDataModels.size(); i++) {
            menuItemViews.get(i).setDataModel(menuDataModels.get(i));
            menuItemViews.get(i).setVisibility(VISIBLE);
        }
        // With three models, slot D (index 3) is set to GONE.
        for (int i = menuDataModels.size(); i < menuItemViews.size(); i++) {
            menuItemViews.get(i).setVisibility(GONE);
        }
        // Only the first "shouyeUser" slot gets the selected look. itemSelectedId is left
        // unchanged, so a tap on that slot is still handled.
        for (int i = 0; i < menuDataModels.size(); i++) {
            if (menuDataModels.get(i).indexCode.equals("shouyeUser")) {
                menuItemViews.get(i).updateSelected(true);
                break;
            }
        }


    }

    /**
     * The view is rebuilt only when the scheme actually changes. The new item views have no data
     * until setMenuDataModels is called again, and none counts as selected.
     */
    public void setScheme(String scheme) {
        if (this.scheme != SchemeType.fromScheme(scheme)) {
            this.scheme = SchemeType.fromScheme(scheme);
            removeAllViews();
            menuItemViews.clear();
            menuItemViewMap.clear();
            // Reset so the old selected id cannot suppress a click on the rebuilt views.
            itemSelectedId = 0;
            initView(getContext());
        }
    }

    public void selectItem(int i) {
        if (menuDataModels == null) {
            return;
        }
        // Out-of-range indices are ignored. performClick goes through onClick, so selecting the
        // current tab again does nothing.
        if (i < menuDataModels.size()) {
            menuItemViews.get(i).performClick();
        }
    }
}
