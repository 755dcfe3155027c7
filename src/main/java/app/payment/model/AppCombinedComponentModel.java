/*
 * Base model for combined app component info, with its data typed as AppCombinedComponentInfo and
 * the same key string as ComponentInfoModel.
 */
package app.payment.model;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.AppCombinedComponentInfo;

import java.lang.reflect.Type;

public class AppCombinedComponentModel extends MvvmBaseModel<AppCombinedComponentInfo> {

    public AppCombinedComponentModel() {
        super("GetAppCombinedComponentInfoModel");
    }

    @Override
    public Type getTClass() {
        // An anonymous TypeToken subclass keeps the generic type at runtime for Gson.
        return new TypeToken<AppCombinedComponentInfo>() {}.getType();
    }
}
