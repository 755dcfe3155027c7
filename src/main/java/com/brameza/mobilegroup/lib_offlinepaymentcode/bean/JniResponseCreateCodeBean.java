package com.brameza.mobilegroup.lib_offlinepaymentcode.bean;

/**
 * The offline code signer's answer to a new code: {"message":{"retcode":0,"retmsg":"...",
 * "qrcode_data":"<hex>"}}.
 */
public class JniResponseCreateCodeBean {
    public MessageBean message;

    public static class MessageBean {
        public int retcode;
        public String retmsg;
        public String qrcode_data;
    }
}
