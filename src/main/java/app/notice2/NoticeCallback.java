/*
 * Handles the result of a notice load. On success, each record gets a relative time string and a
 * layout type chosen from its showType, then the whole bean is posted to the LiveData and handed
 * to the model. Failures are only logged, so observers keep the last posted value.
 */
package app.notice2;

import androidx.lifecycle.MutableLiveData;

import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.network.observer.ModelCallback;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.NoticeBean;

import java.util.Arrays;

public class NoticeCallback extends ModelCallback {

    public final NoticeModel model;
    public final MutableLiveData liveData;

    public NoticeCallback(NoticeModel model, MvvmBaseModel mvvmBaseModel, MutableLiveData liveData) {
        super(mvvmBaseModel);
        this.model = model;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast without a check, so any other result type throws here.
        NoticeBean noticeBean = (NoticeBean) result;
        Logger.log("load notice success: " + noticeBean.toString());
        // 根据展示类型设置条目类型
        for (NoticeBean.DataBean.RecordsBean record : noticeBean.data.records) {
            // Records are changed in place before the bean is posted.
            record.time = HmsUtils.formatRelativeDate(record.publishDatetime);
            // Show type 1 maps to type 1 and type 2 maps to 3. Type 3 maps to 4, with the URLs
            // split on commas, when it has more than one title image, and to 2 otherwise. Any
            // other value keeps the record's existing type.
            switch (record.showType) {
                case "1":
                    record.type = 1;
                    break;
                case "2":
                    record.type = 3;
                    break;
                case "3":
                    if (record.titleImageNum > 1) {
                        record.titleImageUrlList = Arrays.asList(record.titleImageUrls.split(","));
                        record.type = 4;
                    } else {
                        record.type = 2;
                    }
                    break;
                default:
                    break;
            }
        }

        liveData.postValue(noticeBean);

        this.model.loadSuccess(noticeBean);
    }

    @Override
    public void onFailure(Throwable throwable) {
        Logger.log("load notice failure: " + throwable.getMessage());
    }
}
