package app.socket.controller;

import j.p;
import j.q;
import j.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocketCookieJar implements q {
   public final HashMap<y, List<p>> cookieStore;

   public SocketCookieJar(BaseSocketController controller) {
      this.cookieStore = new HashMap<>();
   }

   @Override
   public void a(y url, List<p> cookies) {
      this.cookieStore.put(url, cookies);
   }

   @Override
   public List<p> a(y url) {
      List<p> cookies = this.cookieStore.get(url);
      return cookies == null ? new ArrayList<>() : cookies;
   }
}
