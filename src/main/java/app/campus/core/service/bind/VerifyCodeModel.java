package app.campus.core.service.bind;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

/**
 * The last verification code request: its uuid, which the code the user types is checked against.
 */
public class VerifyCodeModel extends MvvmBaseModel<VerifyCodeModel.VerifyCodeBean> {
    public String uuid;

    public VerifyCodeModel(String cacheKey) {
        super(cacheKey);
    }

    public static class VerifyCodeBean extends CommonBaseResponse<VerifyCodeBean.DataBean> {
        public static class DataBean {
            public String uuid;
        }
    }
}
