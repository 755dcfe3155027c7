/*
 * Declares an MvvmBaseModel for ScheduleCountBean, passing null to the base constructor; getTClass
 * supplies the bean's Type, captured by an anonymous Gson TypeToken subclass.
 */
package app.home;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.ScheduleCountBean;

import java.lang.reflect.Type;

public class ScheduleCountModel extends MvvmBaseModel<ScheduleCountBean> {
    public ScheduleCountModel() {
        super(null);
    }

    @Override
    public Type getTClass() {
        return new TypeToken<ScheduleCountBean>() {
        }.getType();
    }
}
