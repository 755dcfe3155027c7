/*
 * Websocket listener for a controller. Each text frame is parsed as PaymentCodeReceivedSocketData
 * and posted on the default EventBus. Close and failure events are only logged, and nothing here
 * reopens the socket.
 */
package app.socket.controller;

import app.base.util.JsonUtil;
import app.logging.core.Logger;
import support.text.StringUtils;

import com.brameza.mobilegroup.paymentcode.beans.PaymentCodeReceivedSocketData;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.greenrobot.eventbus.EventBus;

public class BaseSocketListener extends WebSocketListener {
   public final BaseSocketController controller;

   public BaseSocketListener(BaseSocketController controller) {
      this.controller = controller;
   }

   /**
    * The payment result of the code ({success, msg, data{content}}), for the payment code page.
    */
   @Override
   public void onMessage(WebSocket webSocket, String text) {
      Logger.log("BaseSocketController：onMessage! " + text);
      // This runs on OkHttp's reader thread, so EventBus subscribers in the default POSTING mode
      // also run on that thread.
      EventBus.getDefault().post(JsonUtil.fromJson(text, PaymentCodeReceivedSocketData.class));
   }

   @Override
   public void onClosed(WebSocket webSocket, int code, String reason) {
      Object[] args = new Object[]{code, reason};
      // The int close code fills the %d slot and the reason fills %s.
      Logger.log("BaseSocketController：onClosed! 【%d-%s】", args);
   }

   @Override
   public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
      StringBuilder builder = new StringBuilder();
      // The response is null when the failure happens before any handshake response, and it is
      // then appended as null.
      Logger.log(StringUtils.append(throwable, builder.append("BaseSocketController：onFailure : ").append(response).append("/ ")));
   }
}
