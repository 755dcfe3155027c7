package com.brameza.mobilegroup.lib_offlinepaymentcode.bean;

/**
 * One offline code as the signer made it: its status (the signer's retcode, -1 when none was made),
 * the code as hex, and the message.
 */
public class OfflineCodeShowBean {
    public int status;
    public String offlineCode;
    public String msg;

    public static OfflineCodeShowBean createErrorBean(String msg) {
        OfflineCodeShowBean bean = new OfflineCodeShowBean();
        bean.status = -1;
        bean.msg = msg;
        return bean;
    }

    public static OfflineCodeShowBean createSuccessBean(int status, String msg, String offlineCode) {
        OfflineCodeShowBean bean = new OfflineCodeShowBean();
        bean.status = status;
        bean.msg = msg;
        bean.offlineCode = offlineCode;
        return bean;
    }

    @Override
    public String toString() {
        return "OfflineCodeShowBean{status=" + status + ", offlineCode='" + offlineCode + "', msg='" + msg + "'}";
    }
}
