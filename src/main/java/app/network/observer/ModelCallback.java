package app.network.observer;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;

/**
 * What a model does with the backend's answer to one request.
 */
public abstract class ModelCallback<T> {
    public final MvvmBaseModel model;

    public ModelCallback(MvvmBaseModel model) {
        this.model = model;
    }

    public abstract void onSuccess(T result);

    public abstract void onFailure(Throwable throwable);
}
