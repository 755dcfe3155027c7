/*
 * Each setValue bumps a version, and every observer is wrapped to remember the version current
 * when it subscribed, passing on only newer values. The map ties each observer to its wrapper so
 * removeObserver detaches the right one.
 */
package com.brameza.mobilegroup.base.unpeek;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * LiveData for events: an observer gets only values set after it started observing.
 */
public class UnPeekLiveData<T> extends MutableLiveData<T> {
    /**
     * -1 means nothing set; the value constructor starts at 0.
     */
    public int version = -1;
    public final Map<Observer<? super T>, Observer<? super T>> wrappers = new HashMap<>();

    public UnPeekLiveData() {
    }

    public UnPeekLiveData(T value) {
        super(value);
        version++;
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, wrap(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(wrap(observer));
    }

    @Override
    public void removeObserver(@NonNull Observer<? super T> observer) {
        Observer<? super T> wrapper = wrappers.remove(observer);
        // Falls back to the given observer when it has no wrapper.
        super.removeObserver(wrapper != null ? wrapper : observer);
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public Observer<T> wrap(Observer<? super T> observer) {
        final int startVersion = version;
        Observer<T> wrapper = new Observer<T>() {
            int seen = startVersion;

            @Override
            public void onChanged(T t) {
                // For example, subscribing at version 3: the replay of the current value is
                // dropped; the next setValue makes 4, passes, and seen becomes 4.
                if (version > seen) {
                    seen = version;
                    observer.onChanged(t);
                }
            }
        };
        wrappers.put(observer, wrapper);
        return wrapper;
    }
}
