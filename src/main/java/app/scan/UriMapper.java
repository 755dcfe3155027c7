/*
 * Opens the Uri through the app's ContentResolver and decodes the stream with BitmapFactory,
 * closing the stream when done.
 */
package app.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.scan.MainScanViewModel;

import io.reactivex.functions.Function;

import java.io.InputStream;

/**
 * Reads the picked image (an album's content or a file address) into a bitmap.
 */
public class UriMapper implements Function<Uri, Bitmap> {
    public final MainScanViewModel viewModel;

    public UriMapper(MainScanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Bitmap apply(Uri uri) throws Exception {
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            // decodeStream gives null when the data is not an image it can read, and that null is
            // returned unchanged.
            return BitmapFactory.decodeStream(in);
        }
    }
}
