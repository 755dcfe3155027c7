package com.brameza.mobilegroup.launcher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The guide pager's state: its page count, the page on screen and whether the next hint shows.
 */
public class LauncherViewModel extends ViewModel {
    public MutableLiveData<Integer> pageCount = new MutableLiveData<>();
    public MutableLiveData<Integer> currentPage = new MutableLiveData<>(0);
    public MutableLiveData<Boolean> nextVisible = new MutableLiveData<>(true);
}
