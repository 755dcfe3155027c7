/*
 * Opens the payment code either as a bottom popup or as its own screen, depending on the context
 * and the current scheme. open does the same as openPaymentCode.
 */
package com.brameza.mobilegroup.paymentcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.core.common.base.service.AccountService;

import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeCommentPopup;
import com.lxj.xpopup.XPopup;

import lib.app.core.common.manager.SchemeManager;
import shared.mobile.app.theme.scheme.SchemeType;

/**
 * The payment code service (found by HmsUtils.loadService): opens the payment code screen, or on a
 * screen of the ZJU scheme its bottom sheet.
 */
public class PaymentCodeService implements AccountService {

    @Override
    public void openPaymentCode(Context context) {
        // The popup needs an Activity context, so a ZJU scheme with an application context still
        // gets the full screen.
        if (context instanceof Activity && SchemeType.fromScheme(SchemeManager.getInstance().getScheme()) == SchemeType.ZJU) {
            new XPopup.Builder(context).asCustom(new PaymentCodeCommentPopup(context)).show();
        } else {
            Intent intent = new Intent(context, PaymentCodeActivity.class);
            if (!(context instanceof Activity)) {
                // Starting an activity from a non-Activity context requires a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    public void open(Context context) {
        openPaymentCode(context);
    }

    @Override
    public void addListener(AccountListener listener) {
    }
}
