/*
 * Holds the search bar's state as LiveData that SearchBarFragmentBindingImpl observes and the
 * fragment writes. The constructor sets the defaults shown before any data arrives: a default city
 * name, and visibility GONE so the bar stays hidden until the fragment sees a non-null
 * searchBarItem.
 */
package com.brameza.mobilegroup.lib_main_home_searchbar;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.shared.core.common.bean.ToolbarAction;
import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import app.home.WeatherModel;
import app.home.ScheduleCountModel;

import com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2;

public class SearchBarViewModel extends ViewModel {

    public MutableLiveData<AppByComIdBean2.DataBean> weatherApp = new MutableLiveData<>();
    public MutableLiveData<AppByComIdBean2.DataBean> serviceApp = new MutableLiveData<>();
    public MutableLiveData<AppByComIdBean2.DataBean> businessApp = new MutableLiveData<>();
    /**
     * Receives the last action whose appCode matched neither of the two handled codes.
     */
    public MutableLiveData<ToolbarAction> otherItem = new MutableLiveData<>();
    public MutableLiveData<ToolbarAction> searchItem = new MutableLiveData<>();
    public MutableLiveData<ToolbarAction> calendarItem = new MutableLiveData<>();
    public MutableLiveData<String> cityName = new MutableLiveData<>();
    public MutableLiveData<String> weatherText = new MutableLiveData<>();
    /**
     * The binding shows this with String.valueOf after safeUnbox, so a null value appears as "0".
     */
    public MutableLiveData<Integer> temperature = new MutableLiveData<>();
    /**
     * Holds a View visibility constant. The fragment sets VISIBLE or GONE.
     */
    public MutableLiveData<Integer> visibility = new MutableLiveData<>();
    /**
     * Shared with the fragment, which hands it to WeatherCallback for each weather request.
     */
    public WeatherModel repository;

    public SearchBarViewModel() {
        new MvvmBaseModel<>(null);
        repository = new WeatherModel();
        new ScheduleCountModel();

        cityName.setValue("默认:鄂尔多斯");
        visibility.setValue(View.GONE);
    }
}
