package shared.mobile.core.common.api;

import com.brameza.mobilegroup.common.nettestapi.bean.GaoDeWeatherBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The weather service (Amap's live weather of a city code), at the address of the setting
 * weather_url.
 */
public interface WeatherApi {
    @GET("v3/weather/weatherInfo")
    Observable<GaoDeWeatherBean> getWeatherInfo(@Query("key") String key, @Query("extensions") String extensions,
                                                @Query("city") String city);
}
