package com.brameza.mobilegroup.common.nettestapi.bean;

import android.text.TextUtils;

import com.brameza.mobilegroup.network.beans.CommonBaseResponse;

import java.util.List;

/**
 * The user's campus cards as the backend gives them, and the card or account the payment code is
 * made for (AdapterCurrentCardDataBean: type 2 a card, type 1 one of its accounts).
 */
public class GetCampusCardsBean extends CommonBaseResponse<GetCampusCardsBean.DataBean> {

    public static class DataBean {
        public List<CardBean> card;

        public static class CardBean {
            /** The card holder's name. */
            public String name;
            public String expdate;
            public String cardname;
            public String card_background;
            public String card_logo;
            /** 1: the card is reported lost. */
            public int lostflag;
            /** The card's account number (decimal digits). */
            public String account;
            /** The holder's voucher, which the offline code signer is set up with. */
            public String voucher;
            /** 1: the card pays by offline QR code. */
            public int offlineflag;
            public List<AccinfoBean> accinfo;

            public static class AccinfoBean {
                /** The account's type code. */
                public String type;
                public String name;
            }
        }
    }

    public static class AdapterCurrentCardDataBean {
        public String title;
        public String subTitle;
        public int type;
        public boolean isSelected;
        public boolean isLost;
        public String account;
        public String payAcc;
        public int payType;
        public String voucher;
        public String accountAccWholeName;
        public int offlineflag;

        public static AdapterCurrentCardDataBean createOneCurrentCardDataBean_Card(DataBean.CardBean card) {
            AdapterCurrentCardDataBean bean = fromCard(card);
            bean.type = 2;
            bean.payType = 2;
            bean.title = card.cardname;
            bean.payAcc = card.account;
            bean.accountAccWholeName = card.account;
            return bean;
        }

        public static AdapterCurrentCardDataBean createOneCurrentCardDataBean_Acc(DataBean.CardBean card, DataBean.CardBean.AccinfoBean acc) {
            AdapterCurrentCardDataBean bean = fromCard(card);
            bean.type = 1;
            bean.payType = 1;
            bean.title = acc.name;
            bean.payAcc = acc.type;
            bean.accountAccWholeName = acc.type;
            return bean;
        }

        private static AdapterCurrentCardDataBean fromCard(DataBean.CardBean card) {
            AdapterCurrentCardDataBean bean = new AdapterCurrentCardDataBean();
            bean.subTitle = card.account;
            bean.isLost = card.lostflag == 1;
            bean.account = card.account;
            bean.voucher = card.voucher;
            bean.offlineflag = card.offlineflag;
            return bean;
        }

        public int getType() {
            return type;
        }

        public boolean isSupportOffline() {
            return offlineflag == 1;
        }

        /** The same card or account, whatever its shown state. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof AdapterCurrentCardDataBean)) {
                return false;
            }
            AdapterCurrentCardDataBean other = (AdapterCurrentCardDataBean) o;
            return type == other.type && TextUtils.equals(account, other.account)
                    && TextUtils.equals(payAcc, other.payAcc);
        }

        @Override
        public int hashCode() {
            return (type + "|" + account + "|" + payAcc).hashCode();
        }

        /** The same card or account with the same data in every field. */
        public boolean equalsTheWholeVariable(AdapterCurrentCardDataBean other) {
            return equals(other) && isLost == other.isLost && payType == other.payType
                    && offlineflag == other.offlineflag && TextUtils.equals(title, other.title)
                    && TextUtils.equals(subTitle, other.subTitle) && TextUtils.equals(voucher, other.voucher)
                    && TextUtils.equals(accountAccWholeName, other.accountAccWholeName);
        }

        @Override
        public String toString() {
            return "AdapterCurrentCardDataBean{type=" + type + ", title='" + title + "', account='" + account
                    + "', payAcc='" + payAcc + "', isLost=" + isLost + ", offline=" + isSupportOffline() + '}';
        }
    }
}
