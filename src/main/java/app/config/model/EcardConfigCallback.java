/*
 * Handles the e-card configuration response for an EcardConfigModel. On success it stores the raw
 * data string under get_ecard_config_bean when it is non-empty, marks the owner succeeded and
 * passes the bean to loadSuccess. On failure it only clears the flag. Both paths count down the
 * optional latch as their last step, so a waiting thread sees the final flag.
 */
package app.config.model;

import android.text.TextUtils;

import app.common.data.AppDataProvider;
import app.logging.core.Logger;
import app.network.observer.ModelCallback;
import core.store.AppDataStore;
import support.text.StringUtils;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetEcardConfigBean;

import java.util.concurrent.CountDownLatch;

/**
 * 获取电子卡配置信息回调
 */
public class EcardConfigCallback extends ModelCallback {
   /**
    * The owner receives the succeeded flag and the loadSuccess call, while the model argument goes
    * only to the superclass.
    */
   public final EcardConfigModel owner;
   public final CountDownLatch latch;

   public EcardConfigCallback(EcardConfigModel owner, MvvmBaseModel model, CountDownLatch latch) {
      super(model);
      this.owner = owner;
      this.latch = latch;
   }

   @Override
   public void onSuccess(Object result) {
      GetEcardConfigBean bean = (GetEcardConfigBean) result;
      Logger.error("<paymentCod>getEcardConfig: success: " + bean + "\n" + bean.getEcardConfigData());
      AppDataStore store = AppDataProvider.getStore();
      // Null or empty data leaves any value stored earlier under this key unchanged.
      if (!TextUtils.isEmpty(bean.data)) {
         String data = bean.data;
         StringUtils.putString(store.prefs, "get_ecard_config_bean", data);
      }
      // The flag is set before loadSuccess runs, so code triggered by loadSuccess already sees
      // succeeded as true.
      owner.succeeded = true;
      owner.loadSuccess(bean);
      CountDownLatch countDownLatch = latch;
      if (countDownLatch != null) {
         countDownLatch.countDown();
      }

   }

   @Override
   public void onFailure(Throwable throwable) {
      Logger.log(StringUtils.append(throwable, StringUtils.builder("<paymentCod>getEcardConfig: failure: ")));
      owner.succeeded = false;
      CountDownLatch countDownLatch = latch;
      if (countDownLatch != null) {
         countDownLatch.countDown();
      }

   }
}
