package app.core.common.base.service;

import android.content.Context;

/**
 * The campus-card account service: opens the payment code and tells listeners of account changes.
 */
public interface AccountService {
    void openPaymentCode(Context context);

    void open(Context context);

    void addListener(AccountListener listener);

    interface AccountListener {
    }
}
