package com.brameza.mobilegroup.lib_offlinepaymentcode.bean;

/**
 * The offline code signer's answer: {"message":{"retcode":0,"retmsg":"..."}}; retcode 0 is success.
 */
public class JniResponseBean {
    public MessageBean message;

    public static class MessageBean {
        public int retcode;
        public String retmsg;
    }

    public String toErrorString() {
        return message == null ? "无数据" : "retcode=" + message.retcode + ", retmsg=" + message.retmsg;
    }
}
