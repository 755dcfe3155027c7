package com.brameza.mobilegroup.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.session.AppSession;

import com.brameza.mobilegroup.base.unpeek.UnPeekLiveData;

/**
 * The launcher's state: what has loaded, whether the start pages may be built, and the page that
 * just finished.
 */
public class LauncherVPViewModel extends ViewModel {
    public MutableLiveData<Boolean> configPrepared = new MutableLiveData<>();
    public MutableLiveData<Boolean> schoolDataPrepared = new MutableLiveData<>();
    public MutableLiveData<Boolean> pagesReady = new MutableLiveData<>();
    public UnPeekLiveData<Boolean> pageFinished = new UnPeekLiveData<>();
    public MutableLiveData<Boolean> splashFinished = new MutableLiveData<>();
    public MutableLiveData<Boolean> launched = new MutableLiveData<>();
    public MutableLiveData<String> schoolName = new MutableLiveData<>();
    public MutableLiveData<String> showText = new MutableLiveData<>();

    public void prepare() {
        pagesReady.setValue(true);
    }

    /**
     * The page on screen is done.
     */
    public void navigate() {
        pageFinished.setValue(true);
    }

    /**
     * The guide is done: it is not shown again on later starts.
     */
    public void finishGuide() {
        AppSession.getInstance().preferences.edit().putBoolean("guidance_has_showed", true).apply();
        navigate();
    }
}
