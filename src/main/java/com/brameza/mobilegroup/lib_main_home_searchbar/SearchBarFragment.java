package com.brameza.mobilegroup.lib_main_home_searchbar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import shared.mobile.core.base.binding.BindingConfig;
import shared.mobile.core.common.AppEventHub;
import shared.mobile.core.common.api.WeatherApi;
import shared.mobile.core.common.home.HomeApp;
import shared.mobile.core.common.manager.SchoolManager;
import shared.mobile.core.network.ApiClient;
import shared.mobile.core.network.observer.ApiObserver;
import com.brameza.mobilegroup.lib_main_home_searchbar.LayoutIds;
import shared.mobile.core.searchbar.SearchBarRepository;
import shared.mobile.core.searchbar.WeatherResultHandler;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.busevent.CityNameInfoEvent;
import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;

import f.a.e_2;

public class SearchBarFragment extends BaseFragment {

    public SearchBarViewModel viewModel;
    public MainActivityViewModel activityViewModel;

    @Override
    public void initData() {
        // getBindingConfig passes viewModel as it is, so this must already be assigned when that
        // method runs.
        viewModel = getViewModel(SearchBarViewModel.class);
        activityViewModel = getActivityViewModel(MainActivityViewModel.class);
    }

    @Override
    public BindingConfig getBindingConfig() {
        // 8 is the variable id that SearchBarFragmentBindingImpl.setVariable accepts for the view
        // model; any other id is ignored there.
        return new BindingConfig(LayoutIds.search_bar_fragment, 8, viewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null item hides the bar but leaves the search, calendar and other items at their
        // previous values.
        activityViewModel.searchBarItem.observe(getViewLifecycleOwner(), homeItem -> {
            viewModel.visibility.setValue(homeItem != null ? View.VISIBLE : View.GONE);
            if (homeItem != null) {
                // Each app is routed by appCode; if several apps land in the same slot, the last
                // one in the list wins.
                for (HomeApp item : homeItem.apps) {
                    if ("sousuo".equals(item.appCode)) {
                        viewModel.searchItem.setValue(item);
                    } else if ("richeng".equals(item.appCode)) {
                        viewModel.calendarItem.setValue(item);
                    } else {
                        viewModel.otherItem.setValue(item);
                    }
                }
            }
        });

        // Every city event replaces the shown name and starts a weather request for that event's
        // code; events must not be null.
        AppEventHub.Holder.INSTANCE.cityNameEvent.observe(getViewLifecycleOwner(), new Observer<CityNameInfoEvent>() {
            @Override
            public void onChanged(CityNameInfoEvent cityNameInfoEvent) {
                // With no current school this is an empty string, which replaces the default name
                // set in SearchBarViewModel.
                viewModel.cityName.setValue(cityNameInfoEvent.name);
                //获取天气数据
                SearchBarRepository repository = viewModel.repository;
                MutableLiveData<String> weatherText = viewModel.weatherText;
                e_2 observable = ApiClient.getInstance().forService(WeatherApi.class).create(WeatherApi.class)
                        .getWeatherInfo("YOUR_WEATHER_API_KEY", "base", cityNameInfoEvent.code);
                observable.a(new ApiObserver(ApiClient.getInstance(),
                        new WeatherResultHandler(repository, repository, weatherText)));
            }
        });

        // Posted after the observer above is registered; with no current school, both code and
        // name are empty strings.
        SchoolListBean.SchoolListItem item = SchoolManager.getInstance().getCurrentSchool();
        String code = item == null ? "" : item.cityCode;
        String name = item == null ? "" : item.city;
        AppEventHub.Holder.INSTANCE.cityNameEvent.postValue(new CityNameInfoEvent(code, name));
    }
}
