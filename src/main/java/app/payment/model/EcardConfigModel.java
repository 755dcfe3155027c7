/*
 * Base model for the e-card config, registered under GetEcardConfigModel and typed as
 * GetEcardConfigBean.
 */
package app.payment.model;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetEcardConfigBean;

import java.lang.reflect.Type;

public class EcardConfigModel extends MvvmBaseModel {
    public EcardConfigModel() {
        super("GetEcardConfigModel");
    }

    @Override
    public Type getTClass() {
        return new TypeToken<GetEcardConfigBean>() {}.getType();
    }

    @Override
    public boolean isCacheDataOutOfDate(Object beanA, Object beanB) {
        // Casts both beans before delegating; an argument of any other type throws
        // ClassCastException, while null passes the cast.
        return super.isCacheDataOutOfDate((GetEcardConfigBean) beanA, (GetEcardConfigBean) beanB);
    }
}
