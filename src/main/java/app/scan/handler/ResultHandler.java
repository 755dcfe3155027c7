package app.scan.handler;

import android.app.Activity;

import java.io.UnsupportedEncodingException;

/**
 * Acts on a scan's text, on the scan screen that read it.
 */
public interface ResultHandler {
    void handle(Activity activity, String result) throws UnsupportedEncodingException;
}
