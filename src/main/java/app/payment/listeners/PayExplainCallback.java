/*
 * Forwards a loaded pay explanation to the fragment's payExplainHandler as a Message with what 0
 * and the bean in obj, so the fragment handles it on that handler's thread; failures are ignored.
 */
package app.payment.listeners;

import android.os.Message;

import app.common.pay.PayExplainLoader;

import com.brameza.mobilegroup.common.nettestapi.bean.PayExplainBean;
import com.brameza.mobilegroup.paymentcode.fragments.MainPaymentCodeFragment;

public class PayExplainCallback implements PayExplainLoader.Listener {
    public final MainPaymentCodeFragment.ReloadListener callback;

    public PayExplainCallback(MainPaymentCodeFragment.ReloadListener reloadListener){
        callback = reloadListener;
    }

    @Override
    public void onFailure(String s) {

    }

    @Override
    public void onSuccess(PayExplainBean explainResult) {
        Message message = Message.obtain();
        message.what = 0;
        message.obj = explainResult;
        callback.fragment.payExplainHandler.sendMessage(message);
    }

}
