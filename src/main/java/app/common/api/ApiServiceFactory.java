package app.common.api;

import com.brameza.mobilegroup.common.nettestapi.bean.AdBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetFrontConfigBean;
import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.MenuBean3;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.SingleNodeInfoBean;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The campus backend's API.
 */
public interface ApiServiceFactory {
    @GET("berserker-base/api/config/front")
    Observable<GetFrontConfigBean> getFrontConfig();

    @GET("berserker-base/api/school/list")
    Observable<SchoolListBean> getSchoolList();

    @GET("berserker-base/api/ad/list")
    Observable<AdBean> getAds(@Query("type") String type);

    @GET("berserker-base/api/menu/info")
    Observable<SingleNodeInfoBean> getMenuInfo();

    @GET("berserker-base/api/menu")
    Observable<MenuBean3> getMenu(@Query("role") String role, @Query("client") String client);
}
