/*
 * Copies a bitmap's ARGB pixels into an int array, lets ZXing binarise them and try every format
 * it supports, and returns the decoded text. A miss becomes a plain Exception, which reaches the
 * RxJava chain as an error.
 */
package app.scan;

import android.graphics.Bitmap;

import com.brameza.mobilegroup.scan.MainScanViewModel;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import io.reactivex.functions.Function;

/**
 * Decodes the code in a picked image into its text; an image without a code is an error.
 */
public class ScanTextMapper implements Function<Bitmap, String> {
    public final MainScanViewModel viewModel;

    public ScanTextMapper(MainScanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public String apply(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, row after row: a 640×480 image needs 307,200 entries, and a stride of
        // width leaves no gap between rows.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (NotFoundException e) {
            throw new Exception("图片中没有二维码");
        }
    }
}
