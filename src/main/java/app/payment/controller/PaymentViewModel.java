/*
 * Holds the observable state shared between the payment controllers and the UI: ArchInitTask posts
 * initResult, ExpiryChecker sets refreshFlag, and LoadConfigController's failure path sets
 * refreshSuccess. Every field is created at construction, so the holders themselves are never
 * null, only their values may be unset.
 */
package app.payment.controller;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import app.shared.core.common.bean.ToolbarAction;
import app.paymentcode.status.StatusCode;

import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.SingleNodeInfoBean;
import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;

import java.util.List;

/**
 * 需要监听的变量
 */
public class PaymentViewModel {
    public MutableLiveData<QrCodeShowBean> qrCodeData = new MutableLiveData<>();

    public MutableLiveData<List<ToolbarAction>> explainList = new MutableLiveData<>();
    /**
     * Unlike the other fields this is an ObservableField, which notifies data-binding callbacks
     * rather than lifecycle observers.
     */
    public ObservableField<String> cardNumber = new ObservableField<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshFlag = new MutableLiveData<>();
    public MutableLiveData<GetCampusCardsBean.AdapterCurrentCardDataBean> cardData = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshSuccess = new MutableLiveData<>();
    public MutableLiveData<StatusCode> explainResult = new MutableLiveData<>();
    public MutableLiveData<StatusCode> initResult = new MutableLiveData<>();

    public MutableLiveData<SingleNodeInfoBean> nodeInfo = new MutableLiveData<>();
}
