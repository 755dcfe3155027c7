package com.brameza.mobilegroup.common.busevent;

/**
 * A city: its code (Amap adcode, as the weather service takes it) and its name.
 */
public class CityNameInfoEvent {
    public String code;
    public String name;

    public CityNameInfoEvent(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * The city the user picked, for the pages that ask for it.
     */
    public static void saveSelectedCityInfo(String code, String name) {
        app.common.constant.DynamicConstants.cityCode = code;
        app.common.constant.DynamicConstants.cityName = name;
    }
}
