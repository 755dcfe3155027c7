// Stand-in for the iFlytek speech SDK (com.iflytek.cloud), which no registry here serves: only the members this app calls.
package com.iflytek.cloud;

/** Why a synthesis failed. */
public class SpeechError {
    public final int code;

    public SpeechError(int code) {
        this.code = code;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? "语音合成出错（错误码：" + code + "）" : "语音合成出错";
    }
}
