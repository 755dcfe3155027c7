/*
 * Holds ad data as LiveData: title, URL, the ad bean, its detail and a count that starts at 8. It
 * also holds two AdGate objects built with different string arguments.
 */
package com.brameza.mobilegroup.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.shared.core.common.repository.AdGate;

import com.brameza.mobilegroup.common.nettestapi.bean.AdBean;

public class AdViewModel extends ViewModel {

    public MutableLiveData<String> adTitle = new MutableLiveData<>();
    public MutableLiveData<String> adUrl = new MutableLiveData<>();
    public MutableLiveData<AdBean> adBeanLiveData = new MutableLiveData<>();
    public MutableLiveData<AdBean> adDetailLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> adCountLiveData = new MutableLiveData<>(8);
    /**
     * A plain int, so its changes reach no observer.
     */
    public int adState;
    public AdGate cacheFirst = new AdGate("1");
    public AdGate cacheSecond = new AdGate("0");

    public AdViewModel() {
        adCountLiveData.setValue(8);
    }
}
