/*
 * Tracks socket controllers by key alongside a list of socket codes. closeAll closes every
 * controller's open WebSocket with the normal-closure code 1000, empties both collections and logs
 * their sizes.
 */
package app.socket;

import app.logging.core.Logger;
import app.socket.controller.BaseSocketController;

import okhttp3.WebSocket;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * socket统一管理类
 */
public class SocketManager {
   public Map<String, BaseSocketController> socketControllers = new HashMap<>();
   public LinkedList<String> socketCodes = new LinkedList<>();

   public void closeAll() {
      for (BaseSocketController controller : socketControllers.values()) {
         WebSocket webSocket = controller.webSocket;
         if (webSocket != null) {
            // 1000 is the WebSocket protocol's normal-closure status; controllers whose socket was
            // never set are simply dropped.
            webSocket.close(1000, "close by hand");
         }
      }

      socketCodes.clear();
      socketControllers.clear();
      this.logState("destroy");
   }

   public final void logState(String tag) {
      Object[] args = new Object[]{tag, socketControllers.size(), socketCodes.size()};
      // After closeAll both logged counts are 0.
      Logger.log("SocketManager[%s]:socketControllerMap count:%s socketCodeList count:%s", args);
   }
}
