/*
 * Notice model bound to NoticeBean. Its getTClass supplies that type through an anonymous Gson
 * TypeToken subclass, which keeps the generic type at runtime.
 */
package app.notice2;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.NoticeBean;

import java.lang.reflect.Type;

public class NoticeModel extends MvvmBaseModel<NoticeBean> {

    public NoticeModel() {
        super("Notices_Model");
    }

    @Override
    public Type getTClass() {
        return new TypeToken<NoticeBean>() {
        }.getType();
    }
}
