/*
 * Drives payment-code setup on a worker thread. It starts three preparation requests that share
 * one latch, waits up to six seconds, turns their outcomes into a status, and then hands the
 * cached e-card config and card list to CardFilter. When the chosen card supports offline codes,
 * it starts two more requests on a second latch and maps their success flags and the wait result
 * to the final status. The status field is shared state: initialize holds the instance lock for
 * the whole run, and getStatus and setStatus use the same lock. Without network it makes no
 * requests and derives the status from the cached current card.
 */
package app.payment.code;

import android.content.SharedPreferences;
import android.os.Looper;

import app.config.model.CampusCardsModel;
import app.config.model.CardFilter;
import app.config.model.EcardConfigCallback;
import app.config.model.EcardConfigModel;
import app.config.model.FrontConfigCallback;
import app.config.model.FrontConfigModel;
import app.config.model.InitModel;
import app.offlinepay.init.BarcodeParamsModel;
import app.offlinepay.init.OfflineCodeInitModel;
import app.offlinepay.init.OfflineCodeState;
import app.offlinepay.init.SdkListCallback;
import app.paymentcode.status.StatusCode;

import app.base.data.TokenHelper;
import app.base.util.PrefsUtil;
import app.common.api.ApiServiceFactory;
import app.common.data.AppDataProvider;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.RequestTask;

import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetEcardConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PaymentCodeManager {

    /**
     * The single instance is created eagerly, and the private constructor prevents other code from
     * making more.
     */
    public static class Holder {
        public static PaymentCodeManager instance = new PaymentCodeManager();
    }

    /**
     * Not read by initialize: its preparation latch counts the three tasks it starts.
     */
    public boolean offlineEnabled = false;
    /**
     * Holds the result of the last initialize step; it starts as ERROR_UNINITIALIZED and is
     * accessed under this instance's lock by the synchronized methods.
     */
    public StatusCode status = StatusCode.ERROR_UNINITIALIZED;

    public EcardConfigModel ecardConfigTask; // prepare step.
    public CampusCardsModel cardsTask;
    public FrontConfigModel frontConfigTask;
    public CardFilter cardFilter;// filter step.
    public OfflineCodeState offlineCodeState;
    public OfflineCodeInitModel offlineCodeInitModel;
    public InitModel initModel;
    public BarcodeParamsModel barcodeParamsModel;

    /**
     * Rebuilt by checkPreTasks to hold the preparation models whose success flag is false.
     */
    public List<Object> pendingTasks = new ArrayList<>();

    /**
     * Each model and state object is created once here and reused by every initialize call.
     */
    private PaymentCodeManager() {
        this.ecardConfigTask = new EcardConfigModel();
        this.cardsTask = new CampusCardsModel();
        this.frontConfigTask = new FrontConfigModel();
        this.cardFilter = new CardFilter();
        this.offlineCodeState = new OfflineCodeState(null);
        this.offlineCodeInitModel = new OfflineCodeInitModel(null);
        this.initModel = new InitModel(null);
        this.barcodeParamsModel = new BarcodeParamsModel(null);
    }

    /**
     * 初始化流程
     * 步骤:
     *      1. 加载一卡通配置信息 + 卡片信息 + token
     *      2. 过滤卡片信息
     *      3. 如果当前卡片支持离线码, 初始化离线码
     *
     * 再次初始化
     *      如果是正在初始化状态, 直接返回.
     */
    public StatusCode initialize() {

        // The whole run holds the instance lock, so concurrent callers and getStatus or setStatus
        // wait until it returns.
        synchronized (this) {

            // 无网络时根据缓存的卡片决定状态
            if (!HmsUtils.isNetworkConnected()) {
                // With no network, no cached card gives ERROR_NET_ERROR, an offline-capable cached
                // card gives SUCCESS_OFFLINECODE, and any other card gives SUCCESS. No request is
                // made, and the main-thread check below is not reached.
                GetCampusCardsBean.AdapterCurrentCardDataBean currentCardDataBean = AppDataProvider.getInstance().getCurrentCard();
                if (currentCardDataBean == null) {
                    status = StatusCode.ERROR_NET_ERROR;
                }
                else if (currentCardDataBean.isSupportOffline()) {
                    status = StatusCode.SUCCESS_OFFLINECODE;
                }
                else
                    status = StatusCode.SUCCESS;
                return status;
            }


            Logger.log("<paymentCode>init!" + status);

            // 不允许在主线程中执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // The latch waits below block for up to six seconds each, so a call on the main
                // looper thread is rejected with IllegalStateException.
                throw new IllegalStateException("You can`t run this method out of main thread!!!");
            }

            if (status == StatusCode.ERROR_INITIALIZING) {
                Logger.log("<paymentCode>: being initializing. so just wait.");
                return status;
            }

            // Set before the requests start; every path below that returns normally overwrites it.
            status = StatusCode.ERROR_INITIALIZING;

            // One count for each of the three preparation tasks below.
            int steps = 3;
            CountDownLatch prepareCountDownLatch = new CountDownLatch(steps);

            // 1. 加载一卡通配置信息 + 卡片信息 + token;
            //    而后反馈结果
            RequestManager.create(ApiServiceFactory.class).getEcardConfig()
                    .subscribe(new RequestTask(RequestManager.getInstance(),
                            new EcardConfigCallback(ecardConfigTask, ecardConfigTask, prepareCountDownLatch)));

            // All three preparation tasks share prepareCountDownLatch.
            cardsTask.loadCampusCards(prepareCountDownLatch);

            RequestManager.create(ApiServiceFactory.class).getFrontConfig()
                    .subscribe(new RequestTask(RequestManager.getInstance(),
                            new FrontConfigCallback(frontConfigTask, frontConfigTask, prepareCountDownLatch)));
            try {
                // A false result means the three counts did not all arrive within six seconds;
                // checkPreTasks then reports ERROR_TIMEOUT before looking at which tasks failed.
                boolean prepareTaskSuccess = prepareCountDownLatch.await(6000L, TimeUnit.MILLISECONDS);

                StatusCode prepareStepStatus = checkPreTasks(prepareTaskSuccess);
                if (prepareStepStatus != StatusCode.SUCCESS) {
                    status = prepareStepStatus;
                    return status;
                }

                Logger.log("<paymentCode>: prepare step initialize finished!");

                // 2. 过滤卡片信息
                status = cardFilter.filterCards((GetEcardConfigBean) ecardConfigTask.getCachedData(), cardsTask.getCachedData());
                Logger.log("<paymentCode>: we has find a usable card? %s, she is: %s", status.message, cardFilter.selectedCard);

                // 3. 如果当前卡片支持离线码, 初始化离线码
                if (status == StatusCode.ERROR_FILTER_SUCCESS || status == StatusCode.ERROR_FILTER_SUCCESS_FOR_CACHE) {

                    // selectedCard is non-null on both success codes, so it cannot be null here;
                    // any other filter status is returned unchanged and skips the offline step.
                    if (cardFilter.selectedCard.isSupportOffline()) {
                        Logger.log("<paymentCode>: current card support offline code, will init it immediately!");
                        // Stores the app files directory path under pos_sn before the offline
                        // requests start.
                        String filesDir = BaseApplication.context.getFilesDir().getAbsolutePath();
                        SharedPreferences sharedPreferences = AppDataProvider.getInstance().prefs;
                        PrefsUtil.apply(
                                sharedPreferences.edit()
                                        .putString("pos_sn", filesDir));

                        // One count for the SDK list request and one for the offline-parameter
                        // request.
                        CountDownLatch offlineStepCountDownLatch = new CountDownLatch(2);

                        // 3.1 加载SDK列表
                        RequestManager.create(ApiServiceFactory.class).getSdkLoadList()
                                .subscribe(new RequestTask(RequestManager.getInstance(),
                                        new SdkListCallback(offlineCodeState, offlineCodeState, offlineStepCountDownLatch)));

                        // 3.2 请求离线码初始化所需参数
                        String payAcc = cardFilter.selectedCard.payAcc;
                        String resultType = "1";
                        String voucher = cardFilter.selectedCard.voucher;
                        // The selected card's pay account and voucher are passed to the
                        // offline-parameter request.
                        offlineCodeInitModel.requestOfflineParams(offlineStepCountDownLatch, payAcc, resultType, voucher);

                        boolean await;
                        try {
                            await = offlineStepCountDownLatch.await(6000L, TimeUnit.MILLISECONDS);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            status = StatusCode.ERROR_INIT_OFFLINE_INTERRUPTEDEXCEPTION;
                            return status;
                        }
                        Logger.log("<paymentCode>: we has initialized offline jni!(%s)", await);

                        // If both flags are true but the wait timed out, the result is
                        // ERROR_OFFLINE_TIMEOUT; if either flag is false, the result is
                        // ERROR_OFFLINE_FAILURE whatever the wait returned.
                        if (offlineCodeState.success && offlineCodeInitModel.success) {
                            status = await ? StatusCode.SUCCESS_OFFLINECODE : StatusCode.ERROR_OFFLINE_TIMEOUT;
                        }
                        else {
                            StatusCode ofstatus = StatusCode.ERROR_OFFLINE_FAILURE;
                            // The enum constant's message stays as it is; the reasons are logged.
                            Logger.log("<paymentCode>: " + ofstatus.message + offlineCodeState.errorMessage + offlineCodeInitModel.errorMessage);
                            status = ofstatus;
                        }
                    }
                    else
                        status = StatusCode.SUCCESS;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Reached when the thread is interrupted while waiting on the preparation latch.
                status = StatusCode.ERROR_INIT_INTERRUPTEDEXCEPTION;
            }
            return status;
        }
    }


    /**
     * Maps the preparation outcome to a status; success must be the result of the latch wait.
     */
    public final StatusCode checkPreTasks(boolean success) {

        // Cleared on each call, so the list reflects only the latest run.
        pendingTasks.clear();
        if (!ecardConfigTask.succeeded) {
            pendingTasks.add(ecardConfigTask);
        }
        if (!cardsTask.success) {
            pendingTasks.add(cardsTask);
        }
        if (!frontConfigTask.succeeded) {
            pendingTasks.add(frontConfigTask);
        }

        // A timeout takes precedence over task failures. Otherwise any failed task yields
        // ERROR_TOKEN_INVALIDATE when TokenHelper reports an invalid token, else
        // ERROR_PRE_TASK_INIT_FAILURE.
        if (!success) {
            return StatusCode.ERROR_TIMEOUT;
        } else if (!pendingTasks.isEmpty()) {
            return TokenHelper.Holder.instance.isTokenInvalid() ? StatusCode.ERROR_TOKEN_INVALIDATE : StatusCode.ERROR_PRE_TASK_INIT_FAILURE;
        }

        return StatusCode.SUCCESS;
    }

    /**
     * Synchronized like initialize, so a call made during a run blocks until that run returns.
     */
    public synchronized StatusCode getStatus() {
        return status;
    }

    public synchronized void setStatus(StatusCode status) {
        this.status = status;
    }
}
