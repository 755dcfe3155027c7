package app.base.util.codec.base64;

import android.util.Base64;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding): encode gives one unbroken line, decode
 * accepts line breaks in its input.
 */
public final class Base64Codec {

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
