/*
 * Lists the numeric status and message pairs reported to listeners for payment-code
 * initialization, offline code setup, card filtering and refresh. Codes are grouped by thousands,
 * from 1xxx to 5xxx.
 */
package app.paymentcode.status;

public enum StatusCode {

    ERROR_UNINITIALIZED(1000, "还未初始化"),
    ERROR_INITIALIZING(1001, "正在初始化"),
    SUCCESS(2000, "初始化成功"),
    SUCCESS_OFFLINECODE(2001, "初始化成功-支持二维码"),
    ERROR_TOKEN_INVALIDATE(2002, "TOKEN失效"),
    ERROR_TIMEOUT(2003, "初始化超时"),
    ERROR_PRE_TASK_INIT_FAILURE(2004, "必要的某些数据初始化失败"),
    ERROR_LOADDATASUCCESS_BUT_NO_USABLE(2005, "初始化正常，但是没有可用的卡账户"),
    ERROR_INTERRUPTED_EXCEPTION(2006, "初始化失败，中断异常"),
    ERROR_INIT_REPEAT(2007, "重复初始化"),
    /**
     * Messages are not unique: 2008, 2009 and 2010 share one text, as do 3001 and 3002. Compare
     * constants or codes, not message text.
     */
    ERROR_NET_ERROR(2008, "初始化失败：无网络"),
    ERROR_NO_NET_OFFLINE_CODE(2009, "初始化失败：无网络"),
    ERROR_NO_NET_ONLINE_CODE(2010, "初始化失败：无网络"),
    ERROR_INIT_INTERRUPTEDEXCEPTION(2011, "初始化失败：InterruptedException"),
    ERROR_INIT_OFFLINE_INTERRUPTEDEXCEPTION(2012, "初始化二维码失败：InterruptedException"),
    ERROR_OFFLINE_TIMEOUT(3001, "初始化二维码的时候初始化失败"),
    ERROR_OFFLINE_FAILURE(3002, "初始化二维码的时候初始化失败"),
    ERROR_FILTER_SUCCESS(4001, "找到新的可用的卡账户"),
    ERROR_FILTER_SUCCESS_FOR_CACHE(4002, "缓存可用"),
    ERROR_FILTER_HAS_LOST(4003, "已挂失"),
    ERROR_FILTER_NO_BIND(4004, "未绑定卡片"),
    ERROR_DATA_NULL(4005, "初始化的数据为Null"),
    ERROR_REFRESH_DEFAULT(5000, "刷新"),
    ERROR_REFRESH_FINISHED(5001, "刷新成功"),
    ERROR_REFRESH_FAILURE(5002, "刷新失败"),
    ERROR_REFRESH_INTERRUPTEDEXCEPTION(5003, "刷新失败_InterruptedException"),
    ;

    /**
     * Both fields are public and not final, so any caller can overwrite a constant's code or
     * message for the whole process.
     */
    public int code;
    public String message;

    StatusCode(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    @Override
    public String toString() {
        return new StringBuilder("code=")
                .append(code)
                .append(", msg=")
                .append(message)
                .toString();
    }
}
