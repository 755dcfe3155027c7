/*
 * Base model registered under GetCampusCardsModel, with its data typed as GetCampusCardsBean.
 */
package app.payment.model;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;

import java.lang.reflect.Type;

public class CampusCardsModel extends MvvmBaseModel {
    public CampusCardsModel() {
        super("GetCampusCardsModel");
    }

    @Override
    public Type getTClass() {
        // Cached data is read back as GetCampusCardsBean.
        return new TypeToken<GetCampusCardsBean>() {}.getType();
    }
}
