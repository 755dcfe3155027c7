/*
 * Shows the current cards and accounts in a dialog list and lets the user switch the current one.
 * On each open it reads the cards and the current card from AppDataProvider and recomputes every
 * card's checked flag. The list reuses PaymentCodeCardListPopup's CardListAdapter. A tap hands the
 * picked card to the payment manager's presenter and then closes the dialog.
 */
package com.brameza.mobilegroup.paymentcode.popwindow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.data.AppDataProvider;
import app.paymentcode.R;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean.AdapterCurrentCardDataBean;
import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeCardListPopup;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment code page's card list: the user's cards and accounts, the current one checked; a pick
 * makes it the current card and the page shows its code.
 */
public class AccountListDialogFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_payment_code_dialog, container, false);
        // The list may be null, for example before any cards have loaded; the next line turns that
        // into an empty list, so the dialog still opens, only with no rows.
        List<AdapterCurrentCardDataBean> cards = AppDataProvider.getInstance().getAdapterCards();
        List<AdapterCurrentCardDataBean> cardList = cards == null ? new ArrayList<>() : cards;
        AdapterCurrentCardDataBean currentCard = AppDataProvider.getInstance().getCurrentCard();
        // Each card's flag is overwritten, so a check left over from an earlier pick cannot
        // survive. A card is checked only where it equals the current card, and a null current
        // card leaves every card unchecked.
        for (AdapterCurrentCardDataBean bean : cardList) {
            bean.isSelected = bean.equals(currentCard);
        }
        PaymentCodeCardListPopup.CardListAdapter adapter = new PaymentCodeCardListPopup.CardListAdapter(cardList);
        // The position indexes cardList, the same list the adapter was built from, so the card
        // handed on is the row that was tapped.
        adapter.setOnItemClickListener((adapter1, itemView, position) -> {
            PaymentManager manager = PaymentManager.InstanceHolder.instance;
            // With no presenter attached the pick is dropped, but the dialog still dismisses on
            // the next step.
            if (manager.presenter != null) {
                manager.presenter.onCardSelected(cardList.get(position));
            }
            dismiss();
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.closeClick).setOnClickListener(v -> dismiss());
        return view;
    }
}
