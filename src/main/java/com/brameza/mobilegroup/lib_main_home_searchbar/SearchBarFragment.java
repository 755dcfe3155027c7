/*
 * Runs the home search bar: it copies toolbar actions from an activity-scoped ViewModel into
 * SearchBarViewModel and fetches weather whenever a city event arrives. initData must run first,
 * because getBindingConfig and onViewCreated both read its two ViewModels. In onViewCreated the
 * observers are registered first, then the current school's city is posted. That post reaches the
 * city observer and starts the first weather request.
 */
package com.brameza.mobilegroup.lib_main_home_searchbar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import lib.mobile.modules.base.binding.BindingConfig;
import app.campus.core.common.AppEvents;
import shared.mobile.core.common.api.WeatherApi;
import app.shared.core.common.bean.ToolbarAction;
import app.common.session.AppSession;
import app.network.RequestManager;
import app.network.observer.RequestTask;
import app.home.WeatherModel;
import app.home.WeatherCallback;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.busevent.CityNameInfoEvent;
import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;

import io.reactivex.Observable;

public class SearchBarFragment extends BaseFragment {

    /**
     * Holds what the binding shows. It is passed to BindingConfig, and the observers below write
     * to it.
     */
    public SearchBarViewModel viewModel;
    /**
     * Supplies searchBarItem, the list of toolbar actions that decides what the bar shows.
     */
    public MainActivityViewModel activityViewModel;

    @Override
    public void initData() {
        viewModel = getViewModel(SearchBarViewModel.class);
        activityViewModel = getActivityViewModel(MainActivityViewModel.class);
    }

    @Override
    public BindingConfig getBindingConfig() {
        // 8 is the variable id that the binding's setVariable accepts for SearchBarViewModel. If
        // viewModel is still null here, null is bound.
        return new BindingConfig(LayoutIds.search_bar_fragment, 8, viewModel);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The observer is tied to the view lifecycle owner, so it stops when the view is
        // destroyed, not when the fragment is.
        activityViewModel.searchBarItem.observe(getViewLifecycleOwner(), homeItem -> {
            // A null item hides the whole bar. Any non-null item shows it, even one with no
            // actions.
            viewModel.visibility.setValue(homeItem != null ? View.VISIBLE : View.GONE);
            if (homeItem != null) {
                // Items are routed by appCode. An action list of [sousuo, A, B] sets searchItem to
                // sousuo, and otherItem to A and then to B, so the last unmatched item wins. A
                // slot whose code is missing keeps its earlier value.
                for (ToolbarAction item : homeItem.actions) {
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

        // Runs for every city event, including the one posted at the end of this method, and
        // starts a new weather request each time.
        AppEvents.SelectedCityInfoNotifyEvent.Holder.INSTANCE.observe(getViewLifecycleOwner(), new Observer<CityNameInfoEvent>() {
            @Override
            public void onChanged(CityNameInfoEvent cityNameInfoEvent) {
                viewModel.cityName.setValue(cityNameInfoEvent.name);
                //获取天气数据
                WeatherModel repository = viewModel.repository;
                MutableLiveData<String> weatherText = viewModel.weatherText;
                // The request is keyed by the event's city code, so an empty code from the
                // fallback below is sent as is.
                Observable observable = RequestManager.getInstance().forService(WeatherApi.class).create(WeatherApi.class)
                        .getWeatherInfo("YOUR_WEATHER_API_KEY", "base", cityNameInfoEvent.code);
                // WeatherCallback receives the repository, passed twice, and the weatherText
                // LiveData that the binding shows as weather text.
                observable.subscribe(new RequestTask(RequestManager.getInstance(),
                        new WeatherCallback(repository, repository, weatherText)));
            }
        });

        // With no current school, both code and name are empty. The observer then replaces the
        // ViewModel's default city name with an empty string.
        SchoolListBean.SchoolListItem item = AppSession.getInstance().getCurrentSchool();
        String code = item == null ? "" : item.cityCode;
        String name = item == null ? "" : item.city;
        // postValue delivers on the main thread later, so the observer registered above receives
        // this event.
        AppEvents.SelectedCityInfoNotifyEvent.Holder.INSTANCE.postValue(new CityNameInfoEvent(code, name));
    }
}
