/*
 * Handles the outcome of a notice load. On success it gives every record a relative time label and
 * a list item type. It then posts the whole bean to the LiveData and passes it to the NoticeModel.
 * On failure it only logs.
 */
package app.notice;

import androidx.lifecycle.MutableLiveData;

import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.network.observer.ModelCallback;
import app.notice2.NoticeModel;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.NoticeBean;

import java.util.Arrays;

public class NoticeLoadObserver extends ModelCallback {

    public final NoticeModel model;
    public final MutableLiveData liveData;

    public NoticeLoadObserver(NoticeModel model, MvvmBaseModel mvvmBaseModel, MutableLiveData liveData) {
        super(mvvmBaseModel);
        this.model = model;
        this.liveData = liveData;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the result is not a NoticeBean; the records list
        // is reached through a second cast of data.data.
        final NoticeBean data = (NoticeBean) o;
        Logger.log("load notice success: " + data.toString());
        for (NoticeBean.DataBean.RecordsBean record : ((NoticeBean.DataBean) data.data).records) {
            record.time = HmsUtils.formatRelativeDate(record.publishDatetime);
            // In simple mode every record becomes type 5 and skips the showType mapping, but it
            // still keeps the time label set above.
            if (HmsUtils.isSimpleMode()) {
                record.type = 5;
                continue;
            }
            // map the server's show type to the list item type
            switch (record.showType) {
                case "1":
                    record.type = 1;
                    break;
                case "2":
                    record.type = 3;
                    break;
                case "3":
                    // Example: titleImageNum 3 with titleImageUrls "a,b,c" gives the list [a, b,
                    // c] and type 4. The list length follows the commas, not titleImageNum.
                    if (record.titleImageNum > 1) {
                        record.titleImageUrlList = Arrays.asList(record.titleImageUrls.split(","));
                        record.type = 4;
                    } else {
                        record.type = 2;
                    }
                    break;
                // An unknown showType leaves the record's type as it was.
                default:
                    break;
            }
        }
        // postValue hands the value to the main thread later, so loadSuccess may run before
        // observers see it.
        liveData.postValue(data);
        model.loadSuccess(data);
    }

    @Override
    public void onFailure(Throwable e) {
        // Nothing is posted, so observers keep their previous value.
        Logger.log("load notice failure: " + e);
    }
}
