/*
 * Runs a payment-code screen as a lifecycle observer attached to an AppCompatActivity. On create
 * it builds a fresh view model and model, registers with the default EventBus, wires LiveData
 * observers, replays the status already held by PaymentCodeManager into initResult, and requests
 * node info that comes back through nodeInfo. The initResult observer chooses which presenter to
 * create. Later refreshes, timer cancellation and socket cleanup all go through that presenter, so
 * it stays null until a matching status arrives. Socket pay results reach the main thread through
 * EventBus and finish the activity, and onDestroy unregisters and tears the presenter down.
 */
package com.brameza.mobilegroup.paymentcode.manager;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import app.main.modules.base.service.LoginService;
import app.common.pay.PayExplainLoader;
import app.mobile.group.common.model.DepositTask;
import app.mobile.group.common.model.PaymentCodeModel;
import app.mobile.group.common.model.PaymentCodeRequest;
import app.paymentcode.presenter.PaymentCodePresenter;
import app.paymentcode.presenter.OnlinePaymentCodePresenter;
import app.paymentcode.presenter.LocalPaymentCodePresenter;
import app.payment.controller.PaymentViewModel;
import app.paymentcode.status.StatusCode;
import app.payment.code.PaymentCodeManager;
import app.notice2.BindingAdapters;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.common.session.AppSession;
import app.common.data.AppDataProvider;
import app.common.constant.DynamicConstants;
import app.shared.core.common.bean.ToolbarAction;
import shared.mobile.app.common.model.converter.CombinedIndexConverter;
import app.common.api.ApiServiceFactory;
import app.network.RequestManager;
import app.network.observer.RequestTask;

import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedAppListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.CombinedComponentListBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.SingleNodeInfoBean;
import com.brameza.mobilegroup.common.nettestapi.bean.newbeans.StructureInfoBean;
import com.brameza.mobilegroup.paymentcode.beans.PaymentCodeReceivedSocketData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 付款码管理器
 */
public class PaymentManager implements DefaultLifecycleObserver {

    /**
     * Null until initResult delivers one of the four statuses that build a presenter; onDestroy
     * and refreshPayStatus check for null before using it.
     */
    public PaymentCodePresenter presenter;
    public PaymentViewModel viewModel;
    public PaymentCodeModel model;
    /**
     * Held weakly so the shared manager does not keep a finished activity reachable; get() can
     * return null once it is collected, which onSocketEventArrive checks before finishing.
     */
    public WeakReference<AppCompatActivity> activityRef;

    /**
     * Holder idiom: the instance is built when InstanceHolder is first initialized and the same
     * object is reused across screens, so each onCreate overwrites viewModel, model and
     * activityRef.
     */
    public static class InstanceHolder {
        public static PaymentManager instance = new PaymentManager();
    }

    /**
     * Must run before any other method here, since it creates viewModel and model; owner is cast
     * to AppCompatActivity, so attaching this observer to any other owner throws
     * ClassCastException.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Logger.debug("" + PaymentCodeManager.Holder.instance.getStatus());

        viewModel = new PaymentViewModel();
        model = new PaymentCodeModel();

        // The reused instance may see onCreate more than once, and EventBus throws if the same
        // subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        activityRef = new WeakReference<>((AppCompatActivity) owner);

        //二维码过期标记监听
        viewModel.refreshFlag.observe(owner, flag -> {
            // A true flag marks the code as expired; the running timer is cancelled before asking
            // the presenter for a new code so two refresh cycles do not overlap.
            if (flag) {
                Logger.debug("");
                presenter.refreshTimer.cancel();
                presenter.onRefreshRequested();
            }
        });
        viewModel.isLoading.observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                // A true loading value closes the screen instead of showing progress.
                if ((boolean) o) {
                    ((AppCompatActivity) owner).finish();
                }
            }
        });
        viewModel.cardData.observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                GetCampusCardsBean.AdapterCurrentCardDataBean data = (GetCampusCardsBean.AdapterCurrentCardDataBean) o;
                Logger.debug("");
                // Each new card value re-runs payment-code initialization against the current view
                // model.
                BindingAdapters.initPaymentCode(viewModel);
            }
        });

        viewModel.refreshSuccess.observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                boolean refresh = (boolean) o;
                if (refresh) {
                    // On true, the shared status is set to token-invalid before the login web view
                    // opens, so the replay check near the end of onCreate skips it on the next
                    // open.
                    PaymentCodeManager.Holder.instance.setStatus(StatusCode.ERROR_TOKEN_INVALIDATE);
                    //刷新webView
                    PaymentManager.this.refreshWebView();
                    ((AppCompatActivity) owner).finish();
                }
            }
        });

        //接口 获取当前卡
        viewModel.nodeInfo.observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                SingleNodeInfoBean data = (SingleNodeInfoBean) o;
                List<ToolbarAction> toolbarActionList = new ArrayList<>();
                CombinedIndexConverter toolbarActionMapper = new CombinedIndexConverter();
                // Null data or missing structure info leaves the list empty, and the empty list is
                // still published, so explainList gets a value on every response.
                if (data != null && data.data != null) {
                    if (data.data.structureInfo != null) {
                        StructureInfoBean structureInfoBean = data.data.structureInfo;
                        // The component list takes priority; the top-level app list is read only
                        // when there are no components. Only components with comCode
                        // PaymentcodeBinded contribute, and a component holding three apps, two of
                        // them card-lost and bind-campus-card, adds one action.
                        if (structureInfoBean.combinedComponentList != null && structureInfoBean.combinedComponentList.size() > 0) {
                            //去除-挂失、绑定校园卡
                            for (CombinedComponentListBean combinedComponentListBean : structureInfoBean.combinedComponentList) {
                                if ("PaymentcodeBinded".equals(combinedComponentListBean.comCode)) {
                                    for (CombinedAppListBean combinedAppListBean : combinedComponentListBean.combinedAppList) {
                                        if (!combinedAppListBean.appCode.equals("card-lost") && !combinedAppListBean.appCode.equals("bind-campus-card")) {
                                            toolbarActionList.add(toolbarActionMapper.toAction(combinedAppListBean));
                                        }
                                    }
                                }
                            }

                        } else if (structureInfoBean.combinedAppList != null && structureInfoBean.combinedAppList.size() > 0) {
                            for (CombinedAppListBean combinedAppListBean : structureInfoBean.combinedAppList) {
                                if (!combinedAppListBean.appCode.equals("card-lost") && !combinedAppListBean.appCode.equals("bind-campus-card")) {
                                    toolbarActionList.add(toolbarActionMapper.toAction(combinedAppListBean));
                                }
                            }
                        }
                    }
                }
                viewModel.explainList.setValue(toolbarActionList);
            }
        });
        //初始化结果监听
        viewModel.initResult.observe(owner, new Observer() {
            @Override
            public void onChanged(Object o) {
                StatusCode statusCode = (StatusCode) o;
                // The raw status is shown as a toast only in debug builds.
                if (Utils.isDebugBuild()) {
                    HmsUtils.showToast(statusCode.toString());
                }

                // SUCCESS and ERROR_NO_NET_ONLINE_CODE build a LocalPaymentCodePresenter, while
                // SUCCESS_OFFLINECODE and ERROR_NO_NET_OFFLINE_CODE build an
                // OnlinePaymentCodePresenter, and both paths then call refreshPayStatus.
                // Token-invalid is routed through refreshSuccess, which opens login and finishes
                // the screen.
                switch (statusCode) {
                    case SUCCESS:
                    case ERROR_NO_NET_ONLINE_CODE:
                        presenter = new LocalPaymentCodePresenter(viewModel);
                        refreshPayStatus();
                        break;
                    case SUCCESS_OFFLINECODE:
                    case ERROR_NO_NET_OFFLINE_CODE:
                        presenter = new OnlinePaymentCodePresenter(viewModel);
                        refreshPayStatus();
                        break;
                    case ERROR_TOKEN_INVALIDATE:
                        viewModel.refreshSuccess.setValue(true);
                        break;
                    case ERROR_FILTER_HAS_LOST:
                    case ERROR_FILTER_NO_BIND:
                        viewModel.explainResult.setValue(statusCode);
                        break;
                    case ERROR_INIT_REPEAT:
                        Logger.info("<paymentCode>repeat:" + statusCode);
                        break;
                    case ERROR_NET_ERROR:
                        HmsUtils.showToast("");
                        break;
                    default:
                        Logger.debug("" + statusCode.message);
                        break;
                }
            }
        });

        //根据已经初始的结果更新状态
        if (PaymentCodeManager.Holder.instance.getStatus() != StatusCode.ERROR_TOKEN_INVALIDATE) {
            // The initResult observer is already registered above, so it receives this replayed
            // value once the owner reaches STARTED. A stored token-invalid status is skipped, so
            // that case gets no presenter from the replay.
            viewModel.initResult.setValue(PaymentCodeManager.Holder.instance.getStatus());
        }
        BindingAdapters.initPaymentCode(viewModel);

        //载入公用配置
        int nodeId = AppSession.getInstance().preferences.getInt("node_fukuan", -1);
        // The response is routed by PaymentCodeRequest into viewModel.nodeInfo, which feeds the
        // toolbar-action observer above.
        RequestManager.create(ApiServiceFactory.class)
                .getNodeInfo(nodeId)
                .subscribe(new RequestTask(RequestManager.getInstance(), new PaymentCodeRequest(model, model, null, viewModel.nodeInfo)));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
    }

    /**
     * Brightness is set to 255 on resume and to -1 on pause, so the override holds only while the
     * screen is in the foreground.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        //设置亮度最大值
        HmsUtils.setScreenBrightness((Activity) owner, 255);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        //恢复亮度
        HmsUtils.setScreenBrightness((Activity) owner, -1);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Pairs with the guarded register in onCreate so the reused instance stops getting socket
        // events once its activity is gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            // Cancels the refresh timer, closes the presenter's sockets and resets both refresh
            // flags to false so no expiry or token refresh fires after destruction.
            presenter.refreshTimer.cancel();
            presenter.refreshTimer.viewModel.refreshFlag.setValue(false);
            presenter.socketPool.closeAll();
            presenter.viewModel.refreshSuccess.setValue(false);
        }

        // A token-invalid config puts the shared status back to uninitialized, so the next open
        // starts initialization from scratch.
        if (BindingAdapters.getPaymentCodeConfig() == StatusCode.ERROR_TOKEN_INVALIDATE) {
            PaymentCodeManager.Holder.instance.setStatus(StatusCode.ERROR_UNINITIALIZED);
        }
    }

    //socket收取结果处理，回调在主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEventArrive(PaymentCodeReceivedSocketData receivedSocketData) {
        // Only a successful event opens the result page. The received content is stored in
        // DynamicConstants.paymentSocketData before the page opens, and a failed or null event
        // only shows a toast.
        if (receivedSocketData != null && receivedSocketData.success) {
            LoginService loginService = HmsUtils.loadService(LoginService.class);
            if (loginService != null) {
                String url = receivedSocketData.data.content;
                Logger.debug("" + url);

                DynamicConstants.paymentSocketData = url;

                String path = "";
                // A configured socket_payresult_url wins. Otherwise the stored plate prefix gets
                // /payResult appended, so a plate of X yields X/payResult.
                if (TextUtils.isEmpty(AppSession.getInstance().preferences.getString("socket_payresult_url", ""))) {
                    path = AppDataProvider.getInstance().prefs.getString("plate", "") + "/payResult";
                } else {
                    path = AppSession.getInstance().preferences.getString("socket_payresult_url", "");
                }
                loginService.openWebViewWithPrivacy(BaseApplication.context, path, "", true);
            } else {
                HmsUtils.showToast("");
            }

            // The screen is finished whether or not the login service was found.
            if (activityRef.get() != null) {
                activityRef.get().finish();
            }

        } else {
            HmsUtils.showToast("" + (receivedSocketData != null ? "" + receivedSocketData.msg : ""));
        }
    }


    //功能：安卓webView
    private void refreshWebView() {
        // Opens the login URL in the current activity; it is reached from the refreshSuccess
        // observer after a token-invalid status.
        LoginService loginService = HmsUtils.loadService(LoginService.class);
        if (loginService != null) {
            loginService.openWebView(activityRef.get(), HmsUtils.getLoginUrl(), "", true);
        } else {
            HmsUtils.showToast("提示：未找到WebView组件");
        }
    }

    //刷新付款码
    public void refreshPayStatus() {
        // Only a binding config of SUCCESS or SUCCESS_OFFLINECODE asks the presenter for a new
        // code, cancelling its timer first. Any other config re-runs initialization instead.
        Logger.debug("" + BindingAdapters.getPaymentCodeConfig());

        if (BindingAdapters.getPaymentCodeConfig() == StatusCode.SUCCESS || BindingAdapters.getPaymentCodeConfig() == StatusCode.SUCCESS_OFFLINECODE) {
            if (presenter != null) {
                presenter.refreshTimer.cancel();
                presenter.onRefreshRequested();
            }
        } else {
            BindingAdapters.initPaymentCode(viewModel);
        }
    }

    //显示充值说明
    public void showDepositDescription(PayExplainLoader.Listener depositCallback) {
        // Each call builds a new loader and requests the depositDescription config; DepositTask
        // hands the response to depositCallback.
        Logger.debug("<paymentCode>点击充值说明：");
        PayExplainLoader depositModel = new PayExplainLoader();
        RequestManager.create(ApiServiceFactory.class)
                .getConfigInfo("depositDescription")
                .subscribe(new RequestTask(RequestManager.getInstance(), new DepositTask(depositModel, depositModel, depositCallback)));
    }
}
