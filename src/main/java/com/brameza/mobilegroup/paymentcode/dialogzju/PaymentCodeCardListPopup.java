/*
 * Shows a bottom sheet listing the user's cards from AppDataProvider, with the current card's
 * radio button checked, and makes a tapped card the current one. onCreate loads the list, marks
 * the selection, binds CardListAdapter to the RecyclerView and wires the clicks. A pick clears the
 * cached bar code list, stores the card, then asks the owning payment view's state listener to
 * reload with BlankCallback.
 */
package com.brameza.mobilegroup.paymentcode.dialogzju;

import android.content.Context;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.barcode.BarCodeCache;
import app.common.data.AppDataProvider;
import app.paymentcode.R;
import app.payment.callback.BlankCallback;
import app.paymentcode.tasks.CardListSelectionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean.AdapterCurrentCardDataBean;

import java.util.ArrayList;
import java.util.List;

public class PaymentCodeCardListPopup extends BottomPopupView {

    /**
     * Static, so every instance shares it. onCreate replaces it each time, and after onCreate it
     * is never null: it is an empty list when the provider has none.
     */
    public static List<AdapterCurrentCardDataBean> cardList;
    public RecyclerView recyclerView;
    public CardListAdapter adapter;
    public CardSelectListener listener;

    /**
     * Declares no methods; the item click casts it to CardListSelectionListener to reach the
     * payment view.
     */
    public interface CardSelectListener {
    }

    public PaymentCodeCardListPopup(@NonNull Context context, CardSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_payment_code_dialog;
    }


    @Override
    protected void onCreate() {
        cardList = AppDataProvider.getInstance().getAdapterCards();
        if (cardList == null) {
            cardList = new ArrayList<>();
        }
        AdapterCurrentCardDataBean currentCard = AppDataProvider.getInstance().getCurrentCard();
        // With no current card, the isSelected flags keep whatever they held before.
        if (currentCard != null) {
            for (AdapterCurrentCardDataBean bean : cardList) {
                // Every card is reset here, so a check left over from an earlier pick does not
                // remain next to the new one.
                bean.isSelected = bean.equals(currentCard);
            }
        }
        adapter = new CardListAdapter(cardList);

        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The work runs after the 100 ms dismiss finishes. position indexes the static
            // cardList as loaded by this onCreate.
            delayDismissWith(100L, () -> {
                //选中，保存数据，加载数据
                BarCodeCache.InstanceHolder.instance.remove("bar_code_list");
                AppDataProvider.getInstance().setCurrentCard(cardList.get(position));
                if (listener != null) {
                    // The listener reaches the payment view through its owner. Its stateListener
                    // (the comment popup sets itself there) gets BlankCallback, which cancels the
                    // timer and reloads codes for the new card.
                    PaymentCodeZjuView.CallbackListener stateListener =
                            ((CardListSelectionListener) listener).owner.zjuView.stateListener;
                    if (stateListener != null) {
                        stateListener.onCallbackChanged(BlankCallback.class);
                    }
                }
            });
        });
        findViewById(R.id.closeClick).setOnClickListener(view -> {
            delayDismiss(100L);
        });
    }

    public static class CardListAdapter extends BaseQuickAdapter<AdapterCurrentCardDataBean, BaseViewHolder> {
        public CardListAdapter(List<AdapterCurrentCardDataBean> data) {
            super(R.layout.item_payment_card_list_dialog,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AdapterCurrentCardDataBean item) {
            // Type 1 gets the e-account icon; any other type gets the card-account icon.
            helper.setImageResource(R.id.iv_image, item.type == 1 ? R.drawable.ic_e_acout : R.drawable.ic_card_acount);
            helper.setText(R.id.sname, item.title);
            helper.setText(R.id.tv_text, item.subTitle);
            // The row layout may lack the radio button, so the lookup tolerates null.
            RadioButton radioButton = helper.getViewOrNull(R.id.radioButton);
            if (radioButton != null) {
                radioButton.setChecked(item.isSelected);
            }
        }
    }
}
