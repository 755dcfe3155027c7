/*
 * Model for the e-card configuration request. EcardConfigCallback sets its succeeded flag and
 * calls loadSuccess, while getTClass supplies the GetEcardConfigBean type used for parsing.
 */
package app.config.model;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetEcardConfigBean;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 获取电子卡配置信息模块
 */
public class EcardConfigModel extends MvvmBaseModel {
   public boolean succeeded;

   @Override
   public Type getTClass() {
      return (new TypeToken<GetEcardConfigBean>() {
      }).getType();
   }

   public EcardConfigModel() {
      super("GetEcardConfigModel");
   }

   @Override
   public boolean isCacheDataOutOfDate(Object newData, Object cachedData) {
      // Both arguments are cast to GetEcardConfigBean before delegating, so any other type throws
      // ClassCastException.
      return super.isCacheDataOutOfDate((GetEcardConfigBean) newData, (GetEcardConfigBean) cachedData);
   }
}
