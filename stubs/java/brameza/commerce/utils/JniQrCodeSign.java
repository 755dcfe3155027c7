// Stand-in for the native offline payment-code signer (brameza.commerce.utils.JniQrCodeSign, a JNI
// library shipped as a .so), which cannot be had here: the same calls, done in plain Java. It keeps
// the school and the account's offline parameters (the trusted package list is checked, not kept),
// and signs each code with HMAC-SHA256. Every answer is JSON {"message":{"retcode":N,"retmsg":"...",...}}; retcode 0 is
// success, 999 a code made with few left.
package brameza.commerce.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class JniQrCodeSign {
    private static final JniQrCodeSign INSTANCE = new JniQrCodeSign();
    /** Codes left at which the signer warns (retcode 999). */
    private static final int FEW_LEFT = 3;

    private String schoolCode;
    private String pid;
    private int maxCount;
    private String voucher;

    public static JniQrCodeSign getInstance() {
        return INSTANCE;
    }

    /** Trusts the school's listed packages (the app sets them up alongside the parameters, in either order). */
    public synchronized String OqrSetPackageName(String schoolcode, String sdknamelist, String path) {
        if (isEmpty(schoolcode) || isEmpty(sdknamelist)) {
            return answer(1, "授信包名列表为空", null);
        }
        schoolCode = schoolcode;
        return answer(0, "ok", null);
    }

    /** Takes an account's offline parameters ({"obj":{"PID":..,"MAXCOUNT":..}}) for the holder's voucher. */
    public synchronized String QqrInitParam(String json, String voucherNo, int use, String path) {
        JsonObject obj;
        try {
            obj = JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("obj");
        } catch (RuntimeException e) {
            return answer(3, "脱机参数格式错误", null);
        }
        if (obj == null || !obj.has("PID") || isEmpty(voucherNo)) {
            return answer(3, "脱机参数不完整", null);
        }
        pid = obj.get("PID").getAsString();
        maxCount = obj.has("MAXCOUNT") ? obj.get("MAXCOUNT").getAsInt() : 0;
        voucher = voucherNo;
        return answer(0, "ok", null);
    }

    /**
     * Makes the account's code number count: account, count, time and PID, then the first 8 bytes of
     * their HMAC-SHA256 under the sign key and the voucher, as upper-case hex.
     */
    public synchronized String OqrGetQrcode(int account, int count, String pidNo, String signKey) {
        if (schoolCode == null || pid == null) {
            return answer(4, "脱机码未初始化", null);
        }
        if (!pid.equals(pidNo)) {
            return answer(5, "PID不匹配", null);
        }
        if (count >= maxCount) {
            return answer(6, "脱机码已用完", null);
        }
        byte[] pidBytes = pid.getBytes(StandardCharsets.UTF_8);
        ByteBuffer payload = ByteBuffer.allocate(10 + pidBytes.length)
                .putInt(account).putShort((short) count).putInt((int) (System.currentTimeMillis() / 1000)).put(pidBytes);
        byte[] signature;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((signKey + voucher).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            signature = mac.doFinal(payload.array());
        } catch (GeneralSecurityException e) {
            return answer(7, String.valueOf(e), null);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : payload.array()) {
            hex.append(String.format("%02X", b));
        }
        for (int i = 0; i < 8; i++) {
            hex.append(String.format("%02X", signature[i]));
        }
        return answer(maxCount - count <= FEW_LEFT ? 999 : 0, "ok", hex.toString());
    }

    private static String answer(int retcode, String retmsg, String qrcodeData) {
        JsonObject message = new JsonObject();
        message.addProperty("retcode", retcode);
        message.addProperty("retmsg", retmsg);
        if (qrcodeData != null) {
            message.addProperty("qrcode_data", qrcodeData);
        }
        JsonObject result = new JsonObject();
        result.add("message", message);
        return result.toString();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
