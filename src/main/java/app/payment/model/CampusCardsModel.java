package app.payment.model;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCumpusCardsBean;

import java.lang.reflect.Type;

public class CampusCardsModel extends MvvmBaseModel {
    public CampusCardsModel() {
        super("GetCampusCardsModel");
    }

    @Override
    public Type getTClass() {
        // Cached data is read back as GetCumpusCardsBean.
        return new TypeToken<GetCumpusCardsBean>() {}.getType();
    }
}
