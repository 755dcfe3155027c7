/*
 * Model for the news record list that passes "News_Model" to its base model. getTClass returns the
 * full generic List type through a Gson TypeToken, since a plain Class object cannot carry the
 * element type.
 */
package app.news;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.AppMessageBean;

import java.lang.reflect.Type;
import java.util.List;

public class NewsModel extends MvvmBaseModel<List<AppMessageBean.DataBean.RecordsBean>> {

    public NewsModel() {
        super("News_Model");
    }

    @Override
    public Type getTClass() {
        return new TypeToken<List<AppMessageBean.DataBean.RecordsBean>>() {}.getType();
    }
}
