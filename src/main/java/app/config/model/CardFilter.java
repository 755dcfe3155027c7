/*
 * Picks the card the payment code should use from a fetched card list and e-card config, and
 * reports the outcome as a StatusCode. filterCards first tries to revalidate the card cached in
 * AppDataProvider against the fresh list, and returns early if that works. Otherwise it takes the
 * first card that passes the lost-card rule and the configured type, and stores it as the current
 * card. It then rebuilds the adapter card list from the config saved in preferences and writes
 * that list back as JSON. The chosen card is left in selectedCard for the caller to read.
 */
package app.config.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.paymentcode.status.StatusCode;

import app.base.util.JsonUtil;
import app.base.util.PrefsUtil;
import app.notice2.BindingAdapters;
import app.common.data.AppDataProvider;
import app.logging.core.Logger;
import core.store.AppDataStore;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean.AdapterCurrentCardDataBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean.DataBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetEcardConfigBean;

import java.util.ArrayList;
import java.util.List;

public class CardFilter {
    /**
     * Non-null exactly when filterCards returns ERROR_FILTER_SUCCESS or
     * ERROR_FILTER_SUCCESS_FOR_CACHE; every other return leaves it null.
     */
    public AdapterCurrentCardDataBean selectedCard;

    public StatusCode filterCards(
            GetEcardConfigBean config,
            GetCampusCardsBean cards
    ) {
        // Cleared first so that a card picked by an earlier call never survives an early return.
        selectedCard = null;

        if (config == null ||
                cards == null) {
            return StatusCode.ERROR_DATA_NULL;
        }

        // 检查是否已有缓存
        boolean selectFromCache = false;
        GetCampusCardsBean.AdapterCurrentCardDataBean dataBean = AppDataProvider.getInstance().getCurrentCard();
        if (dataBean != null) {

            GetEcardConfigBean.EcardConfigData configData = config.getEcardConfigData();
            // A config type of 0, or no config data, accepts a cached card of any type; otherwise
            // the cached card's type must match.
            if (configData == null || configData.type == 0 || configData.type == dataBean.type) {

                // With an empty or missing list the cache cannot be revalidated, so found stays
                // false and control falls through to the fresh-selection path, which then reports
                // no bound card.
                if (cards.data != null && cards.data.card != null && cards.data.card.size() != 0) {
                    boolean found = false;

                    for (DataBean.CardBean cardBean : cards.data.card) {
                        // For an account-type cached card, found becomes true only for a card
                        // with an account of the cached account's type; that account replaces
                        // the cached card.
                        if (1 == dataBean.type) {
                            if (cardBean.accinfo != null && cardBean.accinfo.size() > 0) {
                                // 检查该卡的每个账户, 之后继续遍历下一张卡
                                for (DataBean.CardBean.AccinfoBean accinfoBean : cardBean.accinfo) {

                                    // The break leaves only the account loop, so the outer loop
                                    // keeps scanning the remaining cards and the last card holding
                                    // a matching account is the one kept.
                                    if (TextUtils.equals(accinfoBean.type, dataBean.accountAccWholeName)) {
                                        dataBean = AdapterCurrentCardDataBean.createOneCurrentCardDataBean_Acc(cardBean, accinfoBean);
                                        AppDataProvider.getInstance().setCurrentCard(dataBean);
                                        found = true;
                                        break;
                                    }
                                }
                            }

                        } else {
                            // For a card-type cached card (type 2) the match is on the card's
                            // account string, and the break ends the card loop, so the first match
                            // wins; a cached card of any other type never matches.
                            if (2 == dataBean.type && TextUtils.equals(cardBean.account, dataBean.accountAccWholeName)) {
                                dataBean = AdapterCurrentCardDataBean.createOneCurrentCardDataBean_Card(cardBean);
                                AppDataProvider.getInstance().setCurrentCard(dataBean);
                                found = true;
                                break;
                            }
                        }
                    }

                    if (found) {
                        // Without config data, lost cards count as shown. For example, a cached
                        // card with isLost true and showLost "0" fails the check below, so the
                        // cache entry is cleared and selection starts over from the list; with
                        // showLost "1" the lost card is kept.
                        String showLost = configData == null ? "1" : configData.showLost;
                        boolean isShowLost = TextUtils.equals("1", showLost);
                        Logger.error("<paymentCod>挂失情况：sIsShowLost=%s, current=%s", isShowLost, dataBean);
                        if (!dataBean.isLost || isShowLost) {
                            selectedCard = dataBean;
                            selectFromCache = true;
                        } else {
                            selectedCard = null;
                            //清除缓存
                            AppDataProvider.getInstance().setCurrentCard((AdapterCurrentCardDataBean) null);
                        }
                    }
                }
            }
        }

        if (selectFromCache) {
            Logger.error("<paymentCode>缓存可用-使用缓存");

            return StatusCode.ERROR_FILTER_SUCCESS_FOR_CACHE;
        }

        GetEcardConfigBean.EcardConfigData configData = config.getEcardConfigData();
        // These are the same defaults as the cache path: no config data means lost cards are
        // allowed and the type is 0.
        boolean shouldAddLostCards = true;
        int targetCardType = 0;
        if (configData != null) {
            shouldAddLostCards = "1".equals(configData.showLost);
            targetCardType = configData.type;
        }

        if (cards.data == null ||
                cards.data.card == null ||
                cards.data.card.size() == 0) {

            // With no bound cards, has_bind_card is set to false and the cached current card is
            // cleared, so the next call has no cache to revalidate.
            SharedPreferences sharedPreferences = AppDataProvider.getInstance().prefs;
            PrefsUtil.apply(
                    sharedPreferences.edit()
                    .putBoolean("has_bind_card", false));
            AppDataProvider.getInstance().setCurrentCard((AdapterCurrentCardDataBean) null);
            return StatusCode.ERROR_FILTER_NO_BIND;
        }

        SharedPreferences sharedPreferences = AppDataProvider.getInstance().prefs;
        sharedPreferences.edit().putBoolean("has_bind_card", true).apply();

        // Takes the first card that is not lost, or any card when lost cards are shown. Example:
        // showLost "0", type 1, cards [lostflag 1, lostflag 0 with two accounts] skips the first
        // card and selects the second card's first account.
        for (DataBean.CardBean cardBean : cards.data.card) {

            // lostflag == 1 表示已挂失
            if (cardBean.lostflag != 1 ||
                    shouldAddLostCards) {
                // Types 0 and 2 select the card itself. Any other type needs at least one account;
                // otherwise selectedCard stays null and the loop moves to the next card.
                if (targetCardType != 0 && targetCardType != 2) {
                    if (cardBean.accinfo != null && cardBean.accinfo.size() > 0) {
                        selectedCard = AdapterCurrentCardDataBean.createOneCurrentCardDataBean_Acc(cardBean, cardBean.accinfo.get(0));
                    }
                } else {
                    selectedCard = AdapterCurrentCardDataBean.createOneCurrentCardDataBean_Card(cardBean);
                }
                if (selectedCard != null) {
                    break;
                }
            }
        }
        // Stores the choice even when it is null, which clears the cached card when nothing
        // qualified, for example when every card is lost and showLost is not "1".
        AppDataProvider.getInstance().setCurrentCard(selectedCard);

        if (selectedCard == null) {
            return StatusCode.ERROR_FILTER_HAS_LOST;
        }

        // Read before the new list is written below, so it holds the previously saved adapter
        // list.
        List<GetCampusCardsBean.AdapterCurrentCardDataBean> currentCardDataBeanList = AppDataProvider.getInstance().getAdapterCards();

        List<GetCampusCardsBean.AdapterCurrentCardDataBean> adapterCurrentCardDataBeanList = new ArrayList<>();
        if (cards.data != null && cards.data.card != null) {
            for (GetCampusCardsBean.DataBean.CardBean card : cards.data.card) {
                AppDataStore appDataStore = AppDataProvider.getInstance();
                int cardType = 0;
                SharedPreferences preferences = appDataStore.prefs;
                // The list layout follows the config type saved under get_ecard_config_bean, not
                // the config argument; when that parse yields null, type 0 is used. Type 0 adds
                // the card and its accounts, type 1 only the accounts, type 2 only the card, and
                // any other type adds nothing.
                GetEcardConfigBean.EcardConfigData savedConfigData = JsonUtil.fromJson(preferences.getString("get_ecard_config_bean", ""), GetEcardConfigBean.EcardConfigData.class);
                if (savedConfigData != null) {
                    cardType = savedConfigData.type;
                }
                if (cardType == 0) {
                    BindingAdapters.addCardItem(card, adapterCurrentCardDataBeanList);
                    if (card.accinfo == null) continue;
                    BindingAdapters.addAccountCards(card, adapterCurrentCardDataBeanList);
                    continue;
                }
                if (cardType == 1) {
                    if (card.accinfo == null) continue;
                    BindingAdapters.addAccountCards(card, adapterCurrentCardDataBeanList);
                    continue;
                }
                if (cardType != 2) continue;
                BindingAdapters.addCardItem(card, adapterCurrentCardDataBeanList);
            }
        }

        {
            AppDataStore appDataStore = AppDataProvider.getInstance();
            String currentCardDataBeanListStr = JsonUtil.toJson(adapterCurrentCardDataBeanList);
            // Replaces the saved adapter list with the rebuilt one as JSON, even when the rebuilt
            // list is empty.
            appDataStore.prefs.edit().putString("adapter_cards_llist", currentCardDataBeanListStr).apply();
        }

        if (currentCardDataBeanList != null && currentCardDataBeanList.size() == adapterCurrentCardDataBeanList.size()) {

            for (AdapterCurrentCardDataBean previousCard : currentCardDataBeanList) {

                boolean original = false;

                for (AdapterCurrentCardDataBean otherCard : currentCardDataBeanList) {
                    if (previousCard.equalsTheWholeVariable(otherCard)) {
                        original = true;
                    }
                }

                if (!original) {
                    break;
                }
            }
        }

        return StatusCode.ERROR_FILTER_SUCCESS;
    }


}
