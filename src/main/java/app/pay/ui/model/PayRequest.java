package app.pay.ui.model;

/**
 * One ICBC order as the page's pay.icbc call gives it.
 */
public class PayRequest {
    public String timestamp;
    public String appId;
    public String msgId;
    public String format;
    public String charset;
    public String sign;
    public String bizContent;
    public String signType;
    public String extraOne;
    public String extraTwo;

    /**
     * The order as the pay SDKs take it: key=value pairs joined by '&'.
     */
    public String toOrderString() {
        return "app_id=" + appId + "&msg_id=" + msgId + "&format=" + format + "&charset=" + charset
                + "&sign_type=" + signType + "&sign=" + sign + "&timestamp=" + timestamp + "&biz_content=" + bizContent;
    }
}
