/*
 * Holds the three LiveData lines the push demo layout shows. PushDemoActivity.refresh fills them
 * with the phone model, the push vendor's class name and the push token, in that order.
 */
package com.brameza.mobilegroup.push;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The push demo screen's three lines.
 */
public class PushDemoViewModel extends ViewModel {
    public final MutableLiveData<String> firstText = new MutableLiveData<>();
    public final MutableLiveData<String> secondText = new MutableLiveData<>();
    public final MutableLiveData<String> thirdText = new MutableLiveData<>();
}
