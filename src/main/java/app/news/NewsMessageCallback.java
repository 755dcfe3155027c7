/*
 * Handles the result of a news-message request. On success it casts the result to AppMessageBean,
 * logs it, posts its record list to the shared LiveData and passes the same list to
 * NewsModel.loadSuccess. On failure it only logs the error message.
 */
package app.news;

import androidx.lifecycle.MutableLiveData;

import app.network.observer.ModelCallback;
import app.logging.core.Logger;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.AppMessageBean;

public class NewsMessageCallback extends ModelCallback {
    public final NewsModel newsModel;
    public final MutableLiveData newsLiveData;
    public NewsMessageCallback(NewsModel newsModel,MvvmBaseModel model, MutableLiveData newsLiveData) {
        super(model);
        this.newsModel = newsModel;
        this.newsLiveData = newsLiveData;
    }

    @Override
    public void onSuccess(Object obj) {
        AppMessageBean response = ((AppMessageBean) obj) ;
        Logger.log("get news message success: " + response);
        // postValue may be called from any thread; observers receive the list later on the main
        // thread.
        newsLiveData.postValue(response.data.records);
        newsModel.loadSuccess(response.data.records);
    }

    @Override
    public void onFailure(Throwable thr) {
        Logger.log("get news message failure: " + thr.getMessage());
    }
}
