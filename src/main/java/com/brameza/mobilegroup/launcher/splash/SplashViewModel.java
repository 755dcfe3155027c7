/*
 * Holds the splash screen's flags and the animator listener the layout binds to. Initially
 * canNavigate is false and ready is true. When the AnimatorCallback runs its callback,
 * canNavigate, ready and finished all become true, and finished is the flag SplashFragment
 * observes to navigate.
 */
package com.brameza.mobilegroup.launcher.splash;

import android.animation.Animator;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import lib.mobile.modules.launcher.anim.AnimatorCallback;

import com.brameza.mobilegroup.base.unpeek.UnPeekLiveData;

public class SplashViewModel extends ViewModel {
    public MutableLiveData<Boolean> splashShown = new MutableLiveData<>();
    public UnPeekLiveData<Boolean> canNavigate = new UnPeekLiveData<>();
    public UnPeekLiveData<Boolean> ready = new UnPeekLiveData<>();
    public MutableLiveData<Animator.AnimatorListener> animatorListener = new MutableLiveData<>();
    public MutableLiveData<Boolean> finished = new MutableLiveData<>();


    public SplashViewModel() {
        animatorListener.setValue(new AnimatorCallback(() -> {
            canNavigate.setValue(true);
            ready.setValue(true);
            finished.setValue(true);
        }));
        canNavigate.setValue(false);
        ready.setValue(true);
    }
}
