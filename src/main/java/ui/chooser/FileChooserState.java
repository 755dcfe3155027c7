/*
 * One shared instance, reached through InstanceHolder, keeps the WebView, file-path callback and
 * camera output URI that ImageChooserHandler fills before starting the chooser.
 */
package ui.chooser;

import android.net.Uri;
import android.webkit.WebView;

public class FileChooserState {

  public WebView webView;
  public android.webkit.ValueCallback<android.net.Uri[]> filePathCallback;
  public Uri cameraUri;

  private FileChooserState() {

  }

  public static class InstanceHolder {

    public static FileChooserState instance = new FileChooserState();
  }
}
