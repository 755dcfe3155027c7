/*
 * Reacts to the outcome of a permission request for a WebView file chooser. When granted, it
 * stores the WebView and callback in the shared FileChooserState, prepares a camera output file
 * under the external Pictures folder and starts a chooser that offers the gallery picker with the
 * camera as an extra option. When denied, it shows a message and ends the chooser with null.
 */
package ui.chooser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import app.base.util.TaskRunner;
import app.hms.util.HmsUtils;
import support.text.StringUtils;

import com.brameza.mobilegroup.base.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class ImageChooserHandler extends TaskRunner.Permission.Listener {

  public final ValueCallback filePathCallback;
  public final WebView webView;
  public final FileChooserState chooserState;
  public final WebChromeClient.FileChooserParams fileChooserParams;

  public ImageChooserHandler(FileChooserState chooserState, WebView webView,
      ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
    this.chooserState = chooserState;
    this.webView = webView;
    this.filePathCallback = filePathCallback;
    this.fileChooserParams = fileChooserParams;
  }

  @Override
  public void onGranted() {
    chooserState.webView = webView;
    chooserState.filePathCallback = filePathCallback;
    String imageStorageDir = Environment.getExternalStorageDirectory()
        + File.separator + Environment.DIRECTORY_PICTURES
        + File.separator;
    // The file is named IMG_ plus the current time formatted as yyyyMMdd_hhmmss and .jpg; its URI
    // is kept in chooserState.cameraUri, which is also handed to the camera as EXTRA_OUTPUT.
    String file = StringUtils
        .builder(imageStorageDir).append("IMG_")
            .append(DateFormat.format("yyyyMMdd_hhmmss",
                Calendar.getInstance(Locale.CHINA)))
            .append(".jpg").toString();
    File sourceFile = new File(file);
    chooserState.cameraUri = Uri.fromFile(sourceFile);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      chooserState.cameraUri = FileProvider
          .getUriForFile(webView.getContext(),
              Utils.getAppPackageName()
                  + ".fileprovider",
              sourceFile);
    }
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
        chooserState.cameraUri);

    Intent contentSelectionIntent = new Intent(Intent.ACTION_PICK,
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

    // The pick intent is the chooser's main target and the capture intent joins through
    // EXTRA_INITIAL_INTENTS, so both appear in one list.
    Intent chooserIntent = Intent.createChooser(contentSelectionIntent,
        "Image Chooser");
    chooserIntent
        .putExtra(Intent.EXTRA_INITIAL_INTENTS,
            new Parcelable[]{takePictureIntent});
    // The flags let the chosen app read and write the content URI; the WebView's context must be
    // an Activity for the cast below, and the result returns to that activity with request code
    // 13001.
    chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    ((Activity) webView.getContext())
        .startActivityForResult(chooserIntent, 13001);
  }

  @Override
  public void onDenied(boolean permanentlyDenied) {
    HmsUtils.postOnMainThread("开启必要的权限才可以找到图片并上传");
    // Passing null ends the WebView's pending file request with no file, so the page is not left
    // waiting.
    filePathCallback.onReceiveValue(null);
  }
}
