/*
 * Declares an MvvmBaseModel for GaoDeWeatherBean, passing "GetWeatherModel" to the base; getTClass
 * captures the Type with a TypeToken, and WeatherCallback hands answers that have lives entries to
 * loadSuccess.
 */
package app.home;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GaoDeWeatherBean;

import java.lang.reflect.Type;

public class WeatherModel extends MvvmBaseModel<GaoDeWeatherBean> {
    @Override
    public Type getTClass() {
        return new TypeToken<GaoDeWeatherBean>() {
        }.getType();
    }

    public WeatherModel() {
        super("GetWeatherModel");
    }
}
