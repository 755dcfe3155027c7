package app.pay.ui;

import app.pay.ui.event.PayModeEvent;
import app.pay.ui.event.PayResultEvent;

/**
 * 支付回调
 */
public interface PayCallback {
    //1.响应-返回结果
    void onResult(PayResultEvent event);
    //2.选择-返回内容
    void onModeSelected(PayModeEvent event);
}
