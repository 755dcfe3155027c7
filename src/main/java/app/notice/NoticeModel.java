package app.notice;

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
        // The anonymous TypeToken subclass keeps NoticeBean as the runtime type used for parsing.
        return (new TypeToken<NoticeBean>() {
        }).getType();
    }
}
