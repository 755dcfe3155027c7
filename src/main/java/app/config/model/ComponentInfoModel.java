/*
 * Base model for combined app component info, with its data typed as AppCombinedComponentInfo.
 */
package app.config.model;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.AppCombinedComponentInfo;

import java.lang.reflect.Type;

public class ComponentInfoModel extends MvvmBaseModel<AppCombinedComponentInfo> {

    public ComponentInfoModel() {
        // Passes the same key string as AppCombinedComponentModel.
        super("GetAppCombinedComponentInfoModel");
    }

    @Override
    public Type getTClass() {
        // An anonymous TypeToken subclass keeps the generic type at runtime so Gson can use it.
        return new TypeToken<AppCombinedComponentInfo>() {}.getType();
    }
}
