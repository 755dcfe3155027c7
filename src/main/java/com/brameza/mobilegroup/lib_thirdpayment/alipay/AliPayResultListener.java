package com.brameza.mobilegroup.lib_thirdpayment.alipay;

import java.util.Map;

/**
 * The Alipay SDK's answer to one payment (success: it answered, whatever the status).
 */
public interface AliPayResultListener {
    void onAliPaySuccess(Map<String, String> result);

    void onAliPayFailure();
}
