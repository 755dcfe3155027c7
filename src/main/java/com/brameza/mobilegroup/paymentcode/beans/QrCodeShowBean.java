package com.brameza.mobilegroup.paymentcode.beans;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;

/**
 * One payment code to show: the code, how many are left, and the card it pays from; or the reason
 * there is none (errorMsg).
 */
public class QrCodeShowBean {
    public String code;
    public int restSize;
    public boolean isOverDue;
    public GetCampusCardsBean.AdapterCurrentCardDataBean currentCardDataBean;
    /** With no current card: true shows the not-bound page, false the card-lost page. */
    public boolean noBindCardOrLostWhenCurrentCardDataBeanNull;
    public boolean forceShowLoading;
    public String errorMsg;

    public QrCodeShowBean() {
    }

    public QrCodeShowBean(int restSize, String code, boolean forceShowLoading) {
        this.restSize = restSize;
        this.code = code;
        this.forceShowLoading = forceShowLoading;
    }

    public QrCodeShowBean(int restSize, String errorMsg) {
        this.restSize = restSize;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        return "QrCodeShowBean{code='" + code + "', restSize=" + restSize + ", errorMsg='" + errorMsg + "'}";
    }
}
