/*
 * Keeps cookies in memory per exact HttpUrl. Each response's cookies replace the list stored for
 * that URL, and a request gets the list saved for an identical URL or a new empty list.
 */
package app.socket.controller;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SocketCookieJar implements CookieJar {
   public final HashMap<HttpUrl, List<Cookie>> cookieStore;

   public SocketCookieJar(BaseSocketController controller) {
      this.cookieStore = new HashMap<>();
   }

   @Override
   public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
      // Replacement means a response with no cookies clears the earlier list, and URLs that differ
      // even in the query string are separate keys.
      this.cookieStore.put(url, cookies);
   }

   @Override
   public List<Cookie> loadForRequest(HttpUrl url) {
      List<Cookie> cookies = this.cookieStore.get(url);
      return cookies == null ? new ArrayList<>() : cookies;
   }
}
