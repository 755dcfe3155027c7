package app.socket;

import app.socket.controller.BaseSocketController;

import j.o0;
import j.q0.n.c_2;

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
         o0 webSocket = controller.webSocket;
         if (webSocket != null) {
            ((c_2) webSocket).a(1000, "close by hand", 60000L);
         }
      }

      socketCodes.clear();
      socketControllers.clear();
      this.logState("destroy");
   }

   public final void logState(String tag) {
      Object[] args = new Object[]{tag, Integer.valueOf(socketControllers.size()), Integer.valueOf(socketCodes.size())};
      b.p.a.e_2.a("SocketManager[%s]:socketControllerMap count:%s socketCodeList count:%s", args);
   }
}
