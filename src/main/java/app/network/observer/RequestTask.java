/*
 * Bridges an RxJava Observer to a ModelCallback: the subscription's Disposable is kept, and each
 * emitted value or error is posted to the main looper before the callback runs.
 */
package app.network.observer;

import android.os.Handler;
import android.os.Looper;

import app.network.RequestManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscribes to one backend call and hands its answer or its failure to a callback on the main
 * thread.
 */
public class RequestTask implements Observer<Object> {
    /**
     * One handler shared by all tasks; posting through it lets callbacks update LiveData with
     * setValue.
     */
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final RequestManager manager;
    public final ModelCallback callback;
    public Disposable disposable;

    public RequestTask(RequestManager manager, ModelCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(Object result) {
        MAIN.post(() -> callback.onSuccess(result));
    }

    @Override
    public void onError(Throwable e) {
        MAIN.post(() -> callback.onFailure(e));
    }

    /**
     * Completion is not reported; only onNext and onError reach the callback.
     */
    @Override
    public void onComplete() {
    }
}
