package com.brameza.mobilegroup.paymentcode;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The payment code screen's state, shared by its pages: the code shown, how many are left, the
 * title, and the page shown (2 the bar code's detail, 3 the QR code's detail, 5 the code page).
 */
public class PaymentCodeViewModel extends ViewModel {
    public MutableLiveData<String> code = new MutableLiveData<>();
    public MutableLiveData<String> appName = new MutableLiveData<>();
    public LiveData<String> accountName = new MutableLiveData<>();
    public LiveData<String> accountPicture = new MutableLiveData<>();
    public MutableLiveData<Integer> page = new MutableLiveData<>();
    public int restSize;

    public void switchPage(int page) {
        this.page.setValue(page);
    }
}
