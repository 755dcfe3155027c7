/*
 * Fetches the campus card list, hands the parsed bean to the base model, and caches four per-card
 * fields in the session store as JSON maps keyed by each card's name. loadCampusCards builds the
 * request, wraps an anonymous ModelCallback and subscribes it through a RequestTask. The callback
 * sets the public success flag and then counts down the caller's latch, on both the success and
 * failure paths, so a thread waiting on the latch can read success afterwards. When a card list is
 * present, the maps are written and SharedViewModel's visibleFlag is posted true.
 */
package app.config.model;

import android.content.SharedPreferences;

import app.base.util.JsonUtil;
import app.base.util.PrefsUtil;
import app.common.api.ApiServiceFactory;
import app.common.session.AppSession;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.ModelCallback;
import app.network.observer.RequestTask;
import core.store.AppDataStore;
import support.text.StringUtils;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.viewmodel.SharedViewModel;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class CampusCardsModel extends MvvmBaseModel<GetCampusCardsBean> {
   /**
    * Set to true on success and false on failure before the latch is released; it stays false
    * until the first callback arrives.
    */
   public boolean success;

   @Override
   public Type getTClass() {
      // The anonymous TypeToken subclass keeps the generic type at runtime so the base model can
      // parse responses as GetCampusCardsBean.
      return (new TypeToken<GetCampusCardsBean>() {
      }).getType();
   }

   public CampusCardsModel() {
      super("GetCampusCardsModel");
   }

   /**
    * The latch may be null; when one is given, each request counts it down exactly once, from
    * whichever callback fires.
    */
   public void loadCampusCards(final CountDownLatch countDownLatch) {
      Observable call = RequestManager.create(ApiServiceFactory.class).getCampusCards();
      RequestManager requestManager = RequestManager.getInstance();
      ModelCallback callback = new ModelCallback(this) {
         @Override
         public void onSuccess(Object result) {
            GetCampusCardsBean bean = (GetCampusCardsBean) result;
            Logger.error(StringUtils.builder("11111<paymentCod>getCampusCards: success: ").append(bean.data).toString());
            // The bean goes to loadSuccess before any card data is cached, and even when data or
            // the card list is null.
            CampusCardsModel.this.loadSuccess(bean);
            CampusCardsModel.this.success = true;
            GetCampusCardsBean.DataBean data = bean.data;
            if (data != null) {
               List cards = data.card;
               if (cards != null) {
                  // Each map is keyed by card.name, so cards with the same name overwrite each
                  // other: two cards named A with expdates X then Y leave A mapped to Y.
                  HashMap expdateMap = new HashMap();
                  HashMap cardNameMap = new HashMap();
                  HashMap backgroundMap = new HashMap();
                  HashMap logoMap = new HashMap();
                  Iterator iterator = cards.iterator();

                  while (iterator.hasNext()) {
                     GetCampusCardsBean.DataBean.CardBean card = (GetCampusCardsBean.DataBean.CardBean) iterator.next();
                     expdateMap.put(card.name, card.expdate);
                     cardNameMap.put(card.name, card.cardname);
                     backgroundMap.put(card.name, card.card_background);
                     logoMap.put(card.name, card.card_logo);
                  }

                  // Each of the four maps is written with its own editor and its own apply, under
                  // its own preference key.
                  AppDataStore expdateStore = AppSession.getStore();
                  String expdateJson = JsonUtil.toJson(expdateMap);
                  SharedPreferences.Editor expdateEditor = expdateStore.prefs.edit();
                  expdateEditor.putString("user_expdate_map", expdateJson);
                  PrefsUtil.apply(expdateEditor);
                  AppDataStore cardNameStore = AppSession.getStore();
                  String cardNameJson = JsonUtil.toJson(cardNameMap);
                  SharedPreferences.Editor cardNameEditor = cardNameStore.prefs.edit();
                  cardNameEditor.putString("user_card_name_map", cardNameJson);
                  PrefsUtil.apply(cardNameEditor);
                  AppDataStore backgroundStore = AppSession.getStore();
                  String backgroundJson = JsonUtil.toJson(backgroundMap);
                  SharedPreferences.Editor backgroundEditor = backgroundStore.prefs.edit();
                  backgroundEditor.putString("user_cardback_map", backgroundJson);
                  PrefsUtil.apply(backgroundEditor);
                  AppDataStore logoStore = AppSession.getStore();
                  String logoJson = JsonUtil.toJson(logoMap);
                  SharedPreferences.Editor logoEditor = logoStore.prefs.edit();
                  logoEditor.putString("user_cardlog_map", logoJson);
                  PrefsUtil.apply(logoEditor);
                  // Reached whenever the card list is non-null, including an empty list, which
                  // stores four empty JSON maps.
                  SharedViewModel.getInstance().visibleFlag.postValue(true);
               }
            }

            // Counted down after the flag and the store writes, so a waiting thread wakes only
            // after success is set.
            CountDownLatch latch = countDownLatch;
            if (latch != null) {
               latch.countDown();
            }

         }

         @Override
         public void onFailure(Throwable throwable) {
            Logger.log(StringUtils.append(throwable, StringUtils.builder("<paymentCod>getCampusCards: failure22: ")));
            // Failure writes nothing to the store, so any maps cached by an earlier successful
            // call stay in place.
            CampusCardsModel.this.success = false;
            CountDownLatch latch = countDownLatch;
            if (latch != null) {
               latch.countDown();
            }

         }
      };
      call.subscribe(new RequestTask(requestManager, callback));
   }
}
