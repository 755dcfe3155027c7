package app.common.api;

import com.brameza.mobilegroup.common.nettestapi.bean.GetFrontConfigBean;
import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The campus backend's API.
 */
public interface ApiServiceFactory {
    @GET("berserker-base/api/config/front")
    Observable<GetFrontConfigBean> getFrontConfig();

    @GET("berserker-base/api/school/list")
    Observable<SchoolListBean> getSchoolList();
}
