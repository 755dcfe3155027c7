package app.socket.controller;

import app.logging.core.Logger;
import support.text.StringUtils;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class BaseSocketListener extends WebSocketListener {
   public final BaseSocketController controller;

   public BaseSocketListener(BaseSocketController controller) {
      this.controller = controller;
   }

   @Override
   public void onClosed(WebSocket webSocket, int code, String reason) {
      Object[] args = new Object[]{Integer.valueOf(code), reason};
      Logger.log("BaseSocketController：onClosed! 【%d-%s】", args);
   }

   @Override
   public void onFailure(WebSocket webSocket, Throwable throwable, Response response) {
      StringBuilder builder = new StringBuilder();
      Logger.log(StringUtils.LogMessages(throwable, builder.append("BaseSocketController：onFailure : ").append(response).append("/ ")), new Object[0]);
      // Built but not used further.
      String message = response + "/ " + throwable.getMessage();
   }
}
