// Stand-in for Huawei's secure-android-common library (com.huawei.secure.android.common), which no registry here serves: only the members this app calls.
package com.huawei.secure.android.common.encrypt.utils;

/** Bytes to hex text. */
public final class HexUtil {

    private HexUtil() {
    }

    /** Two lower-case hex digits a byte, in order; "" for null or no bytes. */
    public static String byteArray2HexStr(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
