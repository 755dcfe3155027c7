/*
 * A HostnameVerifier whose verify method returns true for any hostname and session.
 */
package app.socket.controller;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class AcceptAllHostnameVerifier implements HostnameVerifier {
   public AcceptAllHostnameVerifier(BaseSocketController controller) {
   }

   @Override
   public boolean verify(String hostname, SSLSession session) {
      return true;
   }
}
