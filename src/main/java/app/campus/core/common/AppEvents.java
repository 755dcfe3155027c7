package app.campus.core.common;

import androidx.lifecycle.MutableLiveData;

import com.brameza.mobilegroup.common.busevent.CityNameInfoEvent;

/**
 * The app's shared events.
 */
public class AppEvents {
    /**
     * The selected city (code and name): posted at the home search bar's start from the current
     * school and when a web page sets the city; the search bar shows it and its weather.
     */
    public static class SelectedCityInfoNotifyEvent extends MutableLiveData<CityNameInfoEvent> {
        public static class Holder {
            public static final SelectedCityInfoNotifyEvent INSTANCE = new SelectedCityInfoNotifyEvent();
        }
    }
}
