/*
 * Holds the Me page's account row: two divider views and three value/unit text pairs for balance,
 * points and coupons. MainMeFragment writes only the three value texts; the unit texts and the
 * lines keep what the layout gives them.
 */
package com.brameza.mobilegroup.main_me.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMainMeAccountInfoBinding extends ViewDataBinding {
    @NonNull
    public final View mainMeLine1;
    @NonNull
    public final View mainMeLine2;
    @NonNull
    public final TextView mainMeRestCoupon;
    @NonNull
    public final TextView mainMeRestCouponUnit;
    @NonNull
    public final TextView mainMeRestIntegration;
    @NonNull
    public final TextView mainMeRestIntegrationUnit;
    @NonNull
    public final TextView mainMeRestMoney;
    @NonNull
    public final TextView mainMeRestMoneyUnit;

    /**
     * Each view is stored as passed; the binding component arrives as a plain object and goes to
     * the base binding unchanged.
     */
    public ItemMainMeAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View mainMeLine1, View mainMeLine2, TextView mainMeRestCoupon, TextView mainMeRestCouponUnit
            , TextView mainMeRestIntegration, TextView mainMeRestIntegrationUnit, TextView mainMeRestMoney
            , TextView mainMeRestMoneyUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainMeLine1 = mainMeLine1;
        this.mainMeLine2 = mainMeLine2;
        this.mainMeRestCoupon = mainMeRestCoupon;
        this.mainMeRestCouponUnit = mainMeRestCouponUnit;
        this.mainMeRestIntegration = mainMeRestIntegration;
        this.mainMeRestIntegrationUnit = mainMeRestIntegrationUnit;
        this.mainMeRestMoney = mainMeRestMoney;
        this.mainMeRestMoneyUnit = mainMeRestMoneyUnit;
    }
}
