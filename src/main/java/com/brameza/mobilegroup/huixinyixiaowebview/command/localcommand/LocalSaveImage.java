/*
 * Saves a base64 image sent by a page as a JPEG in the external Pictures directory and asks the
 * media scanner to index it. execute decodes the string to a Bitmap, saveImage writes the file and
 * returns its path or an empty string, and flushPictureSystem broadcasts the scan request. When
 * the page gave a callback, it gets "1" if a path came back and "0" if not.
 */
package com.brameza.mobilegroup.huixinyixiaowebview.command.localcommand;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import app.mobile.base.core.web.proxy.BaseWebView;
import app.base.util.codec.base64.Base64Codec;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * 保存图片，参数是图片的base64字符串
 *
 */
public class LocalSaveImage implements LocalCommand{

    @Override
    public String name() {
        return "brameza.ecampus.media.saveImage";
    }

    @Override
    public void execute(Map map, BaseWebView webView) {
        if (null == map || null == webView) {
            return;
        }
        String base64Str = String.valueOf(map.get("url"));
        String callBack = String.valueOf(map.get("callback"));

        String imagePath;
        // A comma marks a data URL prefix, which is dropped by keeping only the text between the
        // first and second comma.
        if (base64Str.contains(",")) {
            byte[] bytes = Base64Codec.decode(base64Str.split(",")[1].getBytes());
            Bitmap bitmap = getBitmapFromByteArray(bytes);
            imagePath = saveImage(bitmap, "SavedImagePayCode_" + System.currentTimeMillis());
        } else {
            byte[] bytes = Base64Codec.decode(base64Str.getBytes());
            Bitmap bitmap = getBitmapFromByteArray(bytes);
            imagePath = saveImage(bitmap, "SavedImagePayCode_" + System.currentTimeMillis());
        }
        flushPictureSystem(webView.getActivity(), imagePath);

        // A missing callback becomes the text "null", which is treated as none.
        if (!TextUtils.isEmpty(callBack) && !"null".equals(callBack)) {
            webView.sendCallback(callBack, TextUtils.isEmpty(imagePath) ? "0" : "1");
        }
    }

    /**
     * @Description: 调用系统api，扫描图片，并刷新到相册
     **/
    private void flushPictureSystem(Context context, String filePath) {
        File file = new File(filePath);
        Uri fileUri = Uri.parse("file://" + file.getAbsolutePath());
        Intent scannerSync = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerSync.setData(fileUri);
        context.sendBroadcast(scannerSync);
    }

    private Bitmap getBitmapFromByteArray(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private String saveImage(Bitmap bitmap, String name) {
        File pictureDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Pictures");
        //判断文件夹是否已经存在
        if (!pictureDirectory.exists()) {
            pictureDirectory.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(pictureDirectory, fileName);
        // A null bitmap, which decodeByteArray returns for data it cannot read, throws inside this
        // try and so also yields an empty path.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when writing threw, since the try returns on success; the partial file is
        // removed.
        file.delete();
        return "";
    }
}
