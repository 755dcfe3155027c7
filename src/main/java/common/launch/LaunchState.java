/*
 * Starts two separate network loads before routing: the front configuration and the school list.
 * The entry in the school list that matches the chosen id becomes the session's current school.
 * Each load reports through its own LiveData flag. Both requests are issued without waiting on
 * each other and nothing here orders their completions, so an observer that needs both must watch
 * both flags.
 */
package common.launch;

import androidx.lifecycle.MutableLiveData;

import app.base.config.ServerConfig;
import app.common.api.ApiServiceFactory;
import app.common.session.AppSession;
import app.config.model.FrontConfigCallback;
import app.config.model.FrontConfigModel;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.ModelCallback;
import app.network.observer.RequestTask;

import com.brameza.mobilegroup.common.nettestapi.bean.SchoolListBean;

/**
 * Loads what the app needs before it routes the user: the front configuration and the school
 * data. Each flag turns true once its part has loaded.
 */
public class LaunchState {
    public MutableLiveData<Boolean> configPrepared;
    public MutableLiveData<Boolean> schoolDataPrepared;

    /**
     * Each flag is set only on a successful response, so a failed load leaves its flag as it was.
     */
    public void start() {
        FrontConfigModel configModel = new FrontConfigModel();
        RequestManager.create(ApiServiceFactory.class).getFrontConfig()
                .subscribe(new RequestTask(RequestManager.getInstance(), new FrontConfigCallback(configModel, configModel, null) {
                    @Override
                    public void onSuccess(Object result) {
                        // The superclass handles the configuration first, so the flag is raised
                        // only after that processing has run.
                        super.onSuccess(result);
                        configPrepared.setValue(true);
                    }
                }));
        RequestManager.create(ApiServiceFactory.class).getSchoolList()
                .subscribe(new RequestTask(RequestManager.getInstance(), new ModelCallback<SchoolListBean>(null) {
                    @Override
                    public void onSuccess(SchoolListBean result) {
                        // The uni_id setting is the fallback used when school selection is off or
                        // no school has been picked yet.
                        String uniId = ServerConfig.getInstance().get("uni_id");
                        // With school selection on, the school the user picked stays the current one.
                        SchoolListBean.SchoolListItem picked = AppSession.getInstance().getCurrentSchool();
                        if (AppSession.getInstance().isSelectSchoolEnabled() && picked != null) {
                            uniId = String.valueOf(picked.uniId);
                        }
                        // The loop does not stop at a match, so if several entries share the id,
                        // the last one stays current. With no match, the current school is left
                        // unchanged.
                        for (SchoolListBean.SchoolListItem school : result.data) {
                            // Ids are compared as strings, so a numeric uniId of 12 matches a
                            // configured "12".
                            if (String.valueOf(school.uniId).equals(uniId)) {
                                AppSession.getInstance().setCurrentSchool(school);
                            }
                        }
                        schoolDataPrepared.setValue(true);
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // Only a log line is written here, so schoolDataPrepared is never set to
                        // true for this start.
                        Logger.error("school data: " + throwable);
                    }
                }));
    }
}
