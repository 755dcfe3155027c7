/*
 * Builds the OkHttp client and request that subclasses use for a websocket. The client has a
 * 10-second ping interval, uses TLS through the platform's default X509 trust manager and keeps
 * cookies in a SocketCookieJar. The request URL is the stored socket_url joined with a fixed
 * service path and the caller's path. The webSocket field is left for other code to set, and
 * SocketManager.closeAll reads it to close the connection. Construction throws if TLS setup fails
 * or no X509 trust manager is found.
 */
package app.socket.controller;

import app.common.session.AppSession;
import app.logging.core.Logger;
import core.store.AppDataStore;
import support.text.StringUtils;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.internal.platform.Platform;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class BaseSocketController {
   public OkHttpClient okHttpClient;
   public Request request;
   public WebSocket webSocket;

   public BaseSocketController(String path) {
      Logger.log("abstract BaseSocketController：initialize WebSocketController！");
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.pingInterval(10L, unit);
      builder.connectTimeout(90000L, unit);

      SSLSocketFactory socketFactory;
      X509TrustManager defaultTrustManager;
      try {
         TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         // A null KeyStore makes the factory fall back to the system's default trusted certificate
         // authorities.
         trustManagerFactory.init((KeyStore) null);
         defaultTrustManager = findX509TrustManager(trustManagerFactory.getTrustManagers());
         SSLContext context = SSLContext.getInstance("TLS");
         // Null key managers means no client certificate is offered during the handshake.
         context.init(null, new TrustManager[]{defaultTrustManager}, new SecureRandom());
         socketFactory = context.getSocketFactory();
      } catch (Exception e) {
         // Checked security exceptions are rethrown unchecked, so a TLS setup failure aborts
         // construction.
         throw new RuntimeException(e);
      }

      if (socketFactory != null) {
         Platform platform = Platform.get();
         X509TrustManager trustManager = defaultTrustManager;
         // The trust manager is null only when the factory offered no X509TrustManager.
         if (trustManager == null) {
            StringBuilder message = new StringBuilder();
            message.append("Unable to extract the trust manager on ");
            message.append(platform);
            message.append(", sslSocketFactory is ");
            message.append(socketFactory.getClass());
            throw new IllegalStateException(message.toString());
         } else {
            builder.sslSocketFactory(socketFactory, trustManager);
            builder.cookieJar(new SocketCookieJar(this));
            this.okHttpClient = builder.build();
            AppDataStore store = AppSession.getStore();
            // If socket_url has never been written, the default is an empty string.
            String url = store.prefs.getString("socket_url", "");
            Logger.log(StringUtils.concat("DefaultSocketController: ori-wsUrl= ", url));
            // Only one slash is added: a base X becomes X/, and with path p the final URL is
            // X/mobile_service_platform/qrcode_ykt/p; a base already ending in a slash is not
            // doubled.
            if (!url.endsWith("/")) {
               url = StringUtils.concat(url, "/"); //拼接字符串
            }

            url = StringUtils.concat(url, "mobile_service_platform/qrcode_ykt/", path);
            Logger.log(StringUtils.concat("DefaultSocketController: wsUrl= ", url));
            Request.Builder requestBuilder = new Request.Builder();
            // OkHttp rejects a URL without an http, https, ws or wss scheme, so an empty stored
            // base makes the constructor throw IllegalArgumentException here.
            requestBuilder.url(url);
            this.request = requestBuilder.build();
         }
      } else {
         throw new NullPointerException("sslSocketFactory == null");
      }
   }

   /**
    * Returns the first X509TrustManager in array order, or null if there is none.
    */
   private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
      for (TrustManager manager : trustManagers) {
         if (manager instanceof X509TrustManager) {
            return (X509TrustManager) manager;
         }
      }
      return null;
   }
}
