package app.paymentcode.tasks;

import app.paymentcode.status.StatusCode;

/**
 * Receives the StatusCode produced by the payment code init or refresh tasks.
 */
public interface StatusListener {

    /**
     * 初始化回调
     * @param code 回调数据
     */
    void onStatus(StatusCode code);

}
