/*
 * Fetches a fresh payment code for the current card with retries and reports the outcome to the
 * presenter. Only one task per controller runs at a time, tracked in currentTask. Each attempt is
 * scheduled on a shared executor, reads the current card, sends the pay-code request and routes
 * the result through BarCodeCallback to a listener. The first success or final failure marks the
 * task finished, clears currentTask and posts a RunnableEvent that drives the presenter.
 */
package app.payment.controller;

import app.base.bus.event.RunnableEvent;
import app.base.data.TokenHelper;
import app.base.thread.RunnableWrapper;
import app.base.thread.ThreadPools;
import app.common.api.ApiServiceFactory;
import app.common.data.AppDataProvider;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.RequestTask;
import app.payment.listener.PayCallback;
import app.payment.model.BarCodeModel;
import app.payment.model.BarCodeCallback;
import app.paymentcode.presenter.PaymentCodePresenter;

import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class LoadConfigController {
    public BarCodeModel repository;

    /**
     * Non-null while a refresh is in progress; refresh tests and sets it under the controller's
     * monitor, and the finishing task clears it under the same monitor.
     */
    public LoadTask currentTask = null;

    public LoadConfigController() {
        // repository is the model every refresh attempt reads and passes to BarCodeCallback.
        repository = new BarCodeModel(null);
    }

    /**
     * A call made while another task is running only logs and returns; its callback is never
     * invoked.
     */
    public void refresh(PayCallback callback) {
        LoadTask task;
        synchronized (this) {
            if (currentTask != null) {
                Logger.log("refresh:当前LoadConfigController正在被占用...");
                return;
            }
            task = currentTask = new RefreshTask(callback);
        }
        task.start();
    }

    public abstract class LoadTask {
        /**
         * Read and written only under the RefreshTask.class lock, which is one lock shared by
         * every task of every controller.
         */
        public boolean finished;

        public abstract void start();

    }

    public class RefreshTask extends LoadTask {
        public PayCallback callback;
        public String tag = "LoadConfigController_RefreshTask";
        public int retryCount = 0;
        /**
         * Gives four attempts in all: retryCount is 0, 1 and 2 at the first three failures, each
         * scheduling another try, and at the fourth failure it is 3, so the task fails with 3 in
         * its message.
         */
        public int maxRetries = 3;

        public RefreshTask(PayCallback callback) {
            this.callback = callback;
        }

        @Override
        public void start() {
            synchronized (RefreshTask.class) {
                finished = false;
            }
            Logger.log("刷新任务开始");
            scheduleRefresh();
        }

        /**
         * The check-and-set on finished lets only the first of success or failure report; any
         * later outcome for the same task is logged and dropped.
         */
        public final void onRefreshSuccess() {
            synchronized (RefreshTask.class) {
                if (finished) {
                    Logger.log("%s:刷新任务已经已经完成，不再上报成功状态", tag);
                    return;
                }
                finished = true;
            }
            Logger.log("%s:刷新任务已经完成，刷新成功:", tag);
            synchronized (LoadConfigController.this) {
                currentTask = null;
            }
            // The presenter update is posted as a RunnableEvent on the default EventBus instead of
            // being run on the calling thread.
            EventBus.getDefault().post(new RunnableEvent() {
                @Override
                public void run() {
                    if (callback != null) {
                        // the callback is always the presenter's refresh callback
                        PaymentCodePresenter.RefreshCallback refreshCallback = (PaymentCodePresenter.RefreshCallback) callback;
                        // Only debug builds pass a success notice to postOnMainThread.
                        if (Utils.isDebugBuild()) {
                            HmsUtils.postOnMainThread("refreshSuccess");
                        }
                        refreshCallback.presenter.updateCode();
                    }
                }
            });
        }

        public Runnable refreshRunnable = new Runnable() {
            @Override
            public void run() {
                BarCodeModel model = LoadConfigController.this.repository;
                BarCodeModel.Listener listener = new BarCodeModel.Listener() {

                    @Override
                    public void onSuccess() {
                        retryCount = 0;
                        onRefreshSuccess();
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (retryCount < maxRetries) {
                            Logger.log("%s:获取付款码失败: 重试第【%s】次", tag, retryCount);
                            scheduleRefresh();
                            retryCount++;
                        } else {
                            onRefreshFailed(String.format("获取付款码失败超过 %d 次[%s]", maxRetries, errorMessage));
                        }
                    }
                };
                GetCampusCardsBean.AdapterCurrentCardDataBean bean = AppDataProvider.getInstance().getCurrentCard();
                // A missing current card counts as a failed attempt, so it is retried like a
                // failed request before the task gives up.
                if (bean == null) {
                    listener.onFailure("没有存储的可用账户数据");
                } else {
                    String account = bean.account;
                    String payAcc = bean.payAcc;
                    int payType = bean.payType;
                    Observable request = RequestManager.create(ApiServiceFactory.class).getPayCode(account, payAcc, payType);
                    RequestManager requestManager = RequestManager.getInstance();
                    // The listener reaches the request only through BarCodeCallback, so the task
                    // finishes only if that callback reports onSuccess or onFailure.
                    BarCodeCallback handler = new BarCodeCallback(model, model, listener);
                    request.subscribe(new RequestTask(requestManager, handler));
                }

            }
        };

        /**
         * Once finished, no further attempt is scheduled; otherwise the runnable is wrapped in
         * RunnableWrapper and run 10 ms later on ThreadPools.scheduledExecutor.
         */
        public final void scheduleRefresh() {
            synchronized (RefreshTask.class) {
                if (finished) {
                    Logger.log("%s: 刷新任务已经完成，不再下发指令", tag);
                    return;
                }
            }
            ThreadPools.scheduledExecutor.schedule(new RunnableWrapper(refreshRunnable), 10, TimeUnit.MILLISECONDS);
        }

        public final void onRefreshFailed(String message) {
            synchronized (RefreshTask.class) {
                if (finished) {
                    Logger.log("%s:刷新任务已经已经完成，不再上报成功状态", tag);
                    return;
                }
                finished = true;
            }
            Logger.log("%s:刷新任务已经完成，初始化失败:%s", tag, message);
            synchronized (LoadConfigController.this) {
                currentTask = null;
            }
            EventBus.getDefault().post(new RunnableEvent() {
                @Override
                public void run() {
                    if (callback != null) {
                        PaymentCodePresenter.RefreshCallback refreshCallback = (PaymentCodePresenter.RefreshCallback) callback;
                        // Unlike success, the failure message goes to postOnMainThread in every
                        // build.
                        HmsUtils.postOnMainThread("刷新失败: " + message);
                        // With an invalid token the presenter's refreshSuccess is set to true
                        // instead of asking for a new code; setValue needs the main thread, so
                        // this depends on where the RunnableEvent runs.
                        if (TokenHelper.Holder.instance.isTokenInvalid()) {
                            refreshCallback.presenter.viewModel.refreshSuccess.setValue(true);
                        } else {
                            refreshCallback.presenter.updateCode();
                        }
                    }
                }
            });
        }


    }
}
