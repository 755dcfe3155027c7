/*
 * Model for the front configuration request. FrontConfigCallback fills succeeded and calls
 * loadSuccess, and getTClass supplies GetFrontConfigBean's type for parsing.
 */
package app.config.model;

import com.google.gson.reflect.TypeToken;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetFrontConfigBean;

import java.lang.reflect.Type;

/**
 * 获取前台配置信息模块
 */
public class FrontConfigModel extends MvvmBaseModel<GetFrontConfigBean> {
   public boolean succeeded;

   @Override
   public Type getTClass() {
      return (new TypeToken<GetFrontConfigBean>() {
      }).getType();
   }

   public FrontConfigModel() {
      super("get_front_config_key");
   }
}
