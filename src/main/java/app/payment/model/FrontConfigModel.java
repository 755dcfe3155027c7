/*
 * Base model keyed by get_front_config_key, with its data typed as GetFrontConfigBean.
 */
package app.payment.model;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetFrontConfigBean;

import java.lang.reflect.Type;

public class FrontConfigModel extends MvvmBaseModel<GetFrontConfigBean> {
    public FrontConfigModel() {
        super("get_front_config_key");
    }

    @Override
    public Type getTClass() {
        return new TypeToken<GetFrontConfigBean>() {}.getType();
    }
}
