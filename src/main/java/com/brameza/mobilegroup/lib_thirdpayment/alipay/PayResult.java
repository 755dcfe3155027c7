/*
 * Reads the four known keys from the map AliPayC builds out of the SDK's answer and its added
 * returnUrl; any missing key leaves its field null.
 */
package com.brameza.mobilegroup.lib_thirdpayment.alipay;

import java.util.Map;

/**
 * One Alipay answer: its status ("9000" paid, "6001" cancelled, ...), result text and the page's
 * return URL.
 */
public class PayResult {
    public final String resultStatus;
    public final String result;
    public final String memo;
    public final String returnUrl;

    /**
     * The map is read only here; later changes to it do not reach these final fields.
     */
    public PayResult(Map<String, String> map) {
        resultStatus = map.get("resultStatus");
        result = map.get("result");
        memo = map.get("memo");
        returnUrl = map.get("returnUrl");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    @Override
    public String toString() {
        // memo is included but returnUrl is left out of the text.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
