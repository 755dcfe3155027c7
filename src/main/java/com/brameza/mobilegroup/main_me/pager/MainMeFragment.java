/*
 * Builds the Me tab from one backend answer. initData gets the view model; onViewCreated wires the
 * banner click, observes meInfo and then calls load. Each non-null answer refills the banner, the
 * account row and the functions list. The functions list is kept in a field, so the position a
 * row's ClickForwarder carries indexes that same list in handleClick.
 */
package com.brameza.mobilegroup.main_me.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.core.common.me.MainMeLayoutIds;
import app.core.common.me.MainMeViewIds;
import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;
import app.ui.BannerClickListener;
import ui.click.ClickForwarder;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.nettestapi.bean.AdBean;
import com.brameza.mobilegroup.common.nettestapi.bean.MeInfoBean;
import com.brameza.mobilegroup.main_me.databinding.ItemMainMeAccountInfoBinding;
import com.brameza.mobilegroup.main_me.databinding.ItemMainMeFunctionsBinding;
import com.brameza.mobilegroup.main_me.databinding.ItemMainMeHeadBinding;
import com.brameza.mobilegroup.main_me.databinding.MainMeFragmentBindingImpl;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import lib.mobile.modules.base.binding.BindingConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me tab's page: the head banner, the account row (balance, points, coupons) and the functions
 * list, filled from the backend's answer for the signed-in user (a visitor has no account row
 * values). A function opens its app page in the web view.
 */
public class MainMeFragment extends BaseFragment implements ClickForwarder.ClickCallback {
    public MainMeViewModel viewModel;
    /**
     * Replaced on each showFunctions call and never set to null.
     */
    public List<MeInfoBean.FunctionBean> functions = new ArrayList<>();

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(MainMeLayoutIds.main_me_fragment, 8, viewModel);
    }

    @Override
    public void initData() {
        viewModel = getViewModel(MainMeViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The concrete binding exposes the included head and account rows as mboundView01 and
        // mboundView02.
        MainMeFragmentBindingImpl meBinding = (MainMeFragmentBindingImpl) binding;
        ItemMainMeHeadBinding head = meBinding.mboundView01;
        head.mainMeHeadBanner.setOnBannerListener(new BannerClickListener(head.mainMeHeadBanner));
        // Registered before load() and tied to the view's lifecycle, so answers that arrive after
        // the view is destroyed are not delivered.
        viewModel.meInfo.observe(getViewLifecycleOwner(), data -> {
            // A null answer leaves the page as it was last shown.
            if (data != null) {
                showHead(head, data.banners);
                showAccount(meBinding.mboundView02, data.account);
                showFunctions(view.findViewById(MainMeViewIds.mainMeFunctions), data.functions);
            }
        });
        viewModel.load();
    }

    public void showHead(ItemMainMeHeadBinding head, List<AdBean.DataBean> banners) {
        // Null banners leave the banner with whatever adapter it already had.
        if (banners != null) {
            head.mainMeHeadBanner.setAdapter(new BannerImageAdapter<AdBean.DataBean>(banners) {
                @Override
                public void onBindView(BannerImageHolder holder, AdBean.DataBean data, int position, int size) {
                    HmsUtils.loadImageUrl(holder.imageView, data.imageUrl);
                }
            });
        }
    }

    public void showAccount(ItemMainMeAccountInfoBinding account, MeInfoBean.AccountBean data) {
        if (data != null) {
            account.mainMeRestMoney.setText(data.balance);
            // String.valueOf keeps setText(int) from taking the counts as string resource ids.
            account.mainMeRestIntegration.setText(String.valueOf(data.points));
            account.mainMeRestCoupon.setText(String.valueOf(data.coupons));
        }
    }

    public void showFunctions(LinearLayout list, List<MeInfoBean.FunctionBean> data) {
        // Old rows are removed first, so a second answer replaces the list instead of adding to
        // it.
        list.removeAllViews();
        functions = data == null ? new ArrayList<>() : data;
        LayoutInflater inflater = LayoutInflater.from(list.getContext());
        for (int i = 0; i < functions.size(); i++) {
            // attachToRoot is true, so each row is added to the list in order.
            ItemMainMeFunctionsBinding item = DataBindingUtil.inflate(inflater, MainMeLayoutIds.item_main_me_functions, list, true);
            item.mainMeFunctionName.setText(functions.get(i).name);
            HmsUtils.loadImageUrl(item.mainMeFunctionIcon, functions.get(i).icon);
            // The row's index travels with the click: with three functions, tapping the second row
            // calls handleClick(1, row).
            item.getRoot().setOnClickListener(new ClickForwarder(this, i));
        }
    }

    @Override
    public void handleClick(int cl_position, View cl_target) {
        MeInfoBean.FunctionBean function = functions.get(cl_position);
        LoginService webViewService = HmsUtils.loadService(LoginService.class);
        // Without the service, the tap does nothing.
        if (webViewService != null) {
            // The URL is built from the function's app id, and the title is the function's name.
            webViewService.openWebView(cl_target.getContext(), HmsUtils.getAppRedirectUrl(function.appId), function.name, true);
        }
    }
}
