/*
 * Handles the front configuration response. The bean's data.value holds a JSON string that is
 * parsed into a ValueBean. Its fields are saved to preferences as the websocket URL, the pay
 * result URL, the platform, the public resource URL and the notification display quantity. The
 * callback then hands the bean to the owner's loadSuccess, sets succeeded and counts down the
 * optional latch. Failure only clears the flag and counts down. The socket_url key written here is
 * the one BaseSocketController reads to build its websocket address.
 */
package app.config.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.common.data.AppDataProvider;
import app.common.session.AppSession;
import core.store.AppDataStore;
import app.base.util.JsonUtil;
import app.base.util.PrefsUtil;
import app.logging.core.Logger;
import app.network.observer.ModelCallback;
import support.text.StringUtils;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetFrontConfigBean;

import java.util.concurrent.CountDownLatch;

/**
 * 获取前台配置信息回调
 */
public class FrontConfigCallback extends ModelCallback {
   public final FrontConfigModel owner;
   public final CountDownLatch latch;

   public FrontConfigCallback(FrontConfigModel owner, MvvmBaseModel model, CountDownLatch latch) {
      super(model);
      this.owner = owner;
      this.latch = latch;
   }

   @Override
   public void onSuccess(Object result) {
      GetFrontConfigBean bean = (GetFrontConfigBean) result;
      Logger.error("<paymentCod>getFrontConfig: success: " + bean);
      // A null bean skips all storage, but it still reaches loadSuccess as null and still marks
      // the owner succeeded.
      if (bean != null) {
         GetFrontConfigBean.DataBean data = bean.data;
         // A missing or empty value string leaves every previously stored setting unchanged.
         if (data != null && !TextUtils.isEmpty(data.value)) {
            // data.value is itself JSON nested inside the response, so it needs this second parse;
            // a null result skips all five writes.
            GetFrontConfigBean.ValueBean valueBean = JsonUtil.fromJson(bean.data.value, GetFrontConfigBean.ValueBean.class);
            if (valueBean != null) {
               AppDataStore socketStore = AppSession.getStore();
               String websocket = valueBean.websocket;
               SharedPreferences.Editor editor = socketStore.prefs.edit();
               editor.putString("socket_url", websocket);
               PrefsUtil.apply(editor);
               AppDataStore payResultStore = AppSession.getStore();
               String payResult = valueBean.payResult;
               editor = payResultStore.prefs.edit();
               editor.putString("socket_payresult_url", payResult);
               PrefsUtil.apply(editor);
               // The plat field is saved under the key plate through AppDataProvider's store,
               // while the other four fields go through AppSession's store.
               AppDataStore store = AppDataProvider.getStore();
               String value = valueBean.plat;
               editor = store.prefs.edit();
               editor.putString("plate", value);
               PrefsUtil.apply(editor);
               store = AppSession.getStore();
               value = valueBean.publicResource;
               editor = store.prefs.edit();
               editor.putString("user_avar_publicresource_url", value);
               PrefsUtil.apply(editor);
               AppDataStore quantityStore = AppSession.getStore();
               String notificationDisplayQuantity = valueBean.notificationDisplayQuantity;
               StringUtils.putString(quantityStore.prefs, "user_notification_displayquantity", notificationDisplayQuantity);
            }
         }
      }

      // loadSuccess runs before succeeded is set, so during that call the flag still holds its
      // previous value.
      owner.loadSuccess(bean);
      owner.succeeded = true;
      // The latch is released last, after storage and the flag, so a waiting thread sees the
      // settings already written.
      CountDownLatch countDownLatch = latch;
      if (countDownLatch != null) {
         countDownLatch.countDown();
      }

   }

   @Override
   public void onFailure(Throwable throwable) {
      Logger.log(StringUtils.append(throwable, StringUtils.builder("<paymentCod>getFrontConfig: failure: ")));
      owner.succeeded = false;
      CountDownLatch countDownLatch = latch;
      if (countDownLatch != null) {
         countDownLatch.countDown();
      }

   }
}
