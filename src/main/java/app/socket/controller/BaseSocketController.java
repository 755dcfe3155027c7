package app.socket.controller;

import core.store.AppDataStore;
import core.store.AppPrefs;
import support.text.StringUtils;

import j.c0;
import j.f0;
import j.o0;
import j.q0.k.f_2;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public abstract class BaseSocketController {
   public c0 okHttpClient;
   public f0 request;
   public o0 webSocket;

   public BaseSocketController(String path) {
      b.p.a.e_2.a("abstract BaseSocketController：initialize WebSocketController！", new Object[0]);
      c0.b_2 builder = new c0.b_2();
      TimeUnit unit = TimeUnit.SECONDS;
      builder.B = j.q0.e_2.a("interval", 10L, unit);
      builder.y = j.q0.e_2.a("timeout", 90000L, unit);

      SSLSocketFactory socketFactory;
      X509TrustManager defaultTrustManager;
      try {
         TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         trustManagerFactory.init((KeyStore) null);
         defaultTrustManager = findX509TrustManager(trustManagerFactory.getTrustManagers());
         SSLContext context = SSLContext.getInstance("TLS");
         context.init(null, new TrustManager[]{defaultTrustManager}, new SecureRandom());
         socketFactory = context.getSocketFactory();
      } catch (Exception e) {
         throw new RuntimeException(e);
      }

      if (socketFactory != null) {
         builder.m = socketFactory;
         f_2 platform = f_2.a_4;
         X509TrustManager trustManager = defaultTrustManager;
         if (trustManager == null) {
            StringBuilder message = new StringBuilder();
            message.append("Unable to extract the trust manager on ");
            message.append(f_2.a_4);
            message.append(", sslSocketFactory is ");
            message.append(socketFactory.getClass());
            throw new IllegalStateException(message.toString());
         } else {
            builder.n = platform.a(trustManager);
            builder.i = new SocketCookieJar(this);
            this.okHttpClient = new c0(builder);
            AppDataStore store = AppPrefs.getStore();
            String url = store.prefs.getString("socket_url", "");
            b.p.a.e_2.a(StringUtils.LogMessages("DefaultSocketController: ori-wsUrl= ", url), new Object[0]);
            if (!url.endsWith("/")) {
               url = StringUtils.LogMessages(url, "/"); //拼接字符串
            }

            url = StringUtils.LogMessages(url, "mobile_service_platform/qrcode_ykt/", path);
            b.p.a.e_2.a(StringUtils.LogMessages("DefaultSocketController: wsUrl= ", url), new Object[0]);
            f0.a requestBuilder = new f0.a();
            requestBuilder.a(url);
            this.request = requestBuilder.a();
         }
      } else {
         throw new NullPointerException("sslSocketFactory == null");
      }
   }

   private static X509TrustManager findX509TrustManager(TrustManager[] trustManagers) {
      for (TrustManager manager : trustManagers) {
         if (manager instanceof X509TrustManager) {
            return (X509TrustManager) manager;
         }
      }
      return null;
   }
}
