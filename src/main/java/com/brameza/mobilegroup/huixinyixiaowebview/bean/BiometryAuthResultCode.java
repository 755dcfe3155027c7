package com.brameza.mobilegroup.huixinyixiaowebview.bean;

/**
 * The outcomes of a biometric check that a page is told, with their code and message.
 */
public enum BiometryAuthResultCode {
    CODE_SUCCESS(0, "验证成功"),
    CODE_CANCEL(1, "已取消验证"),
    CODE_Failed(2, "验证失败"),
    CODE_CANNOT_START_NO_PASSWORD(3, "设备未设置锁屏密码或生物识别"),
    CODE_CANCEL_BY_APP_BACKGROUND(4, "应用进入后台，已取消验证");

    public final int code;
    public final String msg;

    BiometryAuthResultCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
