package app.socket.controller;

import support.text.StringUtils;

import j.j0;
import j.o0;
import j.p0;

public class BaseSocketListener extends p0 {
   public final BaseSocketController controller;

   public BaseSocketListener(BaseSocketController controller) {
      this.controller = controller;
   }

   @Override
   public void a(o0 webSocket, int code, String reason) {
      Object[] args = new Object[]{Integer.valueOf(code), reason};
      b.p.a.e_2.a("BaseSocketController：onClosed! 【%d-%s】", args);
   }

   @Override
   public void a(o0 webSocket, Throwable throwable, j0 response) {
      StringBuilder builder = new StringBuilder();
      b.p.a.e_2.a(StringUtils.LogMessages(throwable, builder.append("BaseSocketController：onFailure : ").append(response).append("/ ")), new Object[0]);
      // Built but not used further.
      String message = response + "/ " + throwable.getMessage();
   }
}
