package app.home;

import androidx.lifecycle.MutableLiveData;

import app.network.observer.ModelCallback;
import support.text.StringUtils;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GaoDeWeatherBean;

public class WeatherCallback extends ModelCallback {
    public final WeatherModel weatherModel;
    public final MutableLiveData<String> liveData;

    public WeatherCallback(WeatherModel weatherModel, MvvmBaseModel model, MutableLiveData<String> liveData) {
        super(model);
        this.weatherModel = weatherModel;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Object o) {
        GaoDeWeatherBean answer = (GaoDeWeatherBean) o;
        Logger.log("getGaoDeWeather成功：" + answer);
        // An error answer (no lives: a bad key or city code) is a failure and keeps the shown
        // weather. Only the first lives entry is read. For example, temperature 25 with weather
        // "Sunny" posts "25℃ Sunny".
        if (answer.lives == null || answer.lives.isEmpty()) {
            onFailure(new IllegalStateException(answer.info));
            return;
        }
        String s = answer.lives.get(0).temperature + "℃ " + answer.lives.get(0).weather;
        // postValue lets this run off the main thread, and observers get the value later on the
        // main thread.
        liveData.postValue(s);
        weatherModel.loadSuccess(answer);
    }

    @Override
    public void onFailure(Throwable e) {
        // Failure is only logged: liveData keeps its old value and weatherModel is not called.
        Logger.log(StringUtils.append(e, StringUtils.builder("getGaoDeWeather异常：")));
    }

}
