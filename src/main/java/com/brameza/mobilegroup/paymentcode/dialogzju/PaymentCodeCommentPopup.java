/*
 * Hosts the payment code sheet: it loads a code source, draws the current card's bar code and QR
 * code into a PaymentCodeZjuView, and refreshes them every 60 seconds. loadCodeTask asks a
 * background StatusCallbackRunnable for a status and picks the creator. refreshTask draws a code
 * from that creator and, when online, schedules a RefreshRunnable. intervalTask repeats
 * refreshTask through handler until refreshPaused stops it. codeProvider, netAvailable, retryCount
 * and refreshPaused are shared by these tasks. Status pages raised by the embedded view come back
 * through onCallbackChanged, which reloads, refreshes, or dismisses and opens a web page.
 */
package com.brameza.mobilegroup.paymentcode.dialogzju;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.base.thread.RunnableWrapper;
import app.base.thread.ThreadPools;
import app.common.data.AppDataProvider;
import app.common.data.ModuleConfig;
import app.common.pay.PayExplainLoader;
import app.logging.core.Logger;
import app.main.modules.base.service.LoginService;
import app.hms.util.HmsUtils;
import app.notice2.BindingAdapters;
import app.paymentcode.R;
import app.payment.callback.BlankCallback;
import app.payment.callback.CardLostCallback;
import app.payment.callback.NoPaymentCodeCallback;
import app.payment.callback.NotBindCardCallback;
import app.paymentcode.creator.BarCodeListCreator;
import app.paymentcode.creator.MultiCodeCreator;
import app.paymentcode.creator.PaymentCodeCreator;
import app.paymentcode.creator.SingleCodeCreator;
import app.paymentcode.status.StatusCode;
import app.paymentcode.tasks.CommentWebViewRunnable;
import app.paymentcode.tasks.PayExplainDialog;
import app.paymentcode.tasks.RefreshRunnable;
import app.paymentcode.tasks.ShowFallbackCallbackRunnable;
import app.paymentcode.tasks.ShowSuccessPageRunnable;
import app.paymentcode.tasks.ShowSuccessViewRunnable;
import app.paymentcode.tasks.StatusCallbackRunnable;
import app.paymentcode.tasks.StatusListener;

import com.bumptech.glide.Glide;
import com.kingja.loadsir.callback.Callback;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean.AdapterCurrentCardDataBean;
import com.brameza.mobilegroup.common.nettestapi.bean.PayExplainBean;
import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

import java.util.concurrent.TimeUnit;

public class PaymentCodeCommentPopup extends BottomPopupView implements PaymentCodeZjuView.CallbackListener {

    /**
     * Reaches 3 at most before loadCodeTask gives up, so up to four attempts run before the
     * failure toast; success and network changes reset it to 0.
     */
    public int retryCount = 0;//出码失败,重试次数
    public PaymentCodeZjuView paymentCodeView;
    public SmartRefreshLayout refreshLayout;
    public PaymentCodeCreator codeProvider;
    /**
     * Network state when the current creator was chosen; refreshTask compares it with the live
     * state to detect a change.
     */
    public boolean netAvailable = HmsUtils.isNetworkConnected();
    /**
     * Only intervalTask is posted here, so clearing it with null cancels the pending 60-second
     * refresh.
     */
    public Handler handler = new Handler();
    /**
     * 初始化
     */
    public Runnable loadCodeTask = new Runnable() {
        @Override
        public void run() {

            // The runnable is scheduled with zero delay on the shared executor and reports its
            // result through onStatus.
            StatusCallbackRunnable callbackRunnable = new StatusCallbackRunnable(new StatusListener() {
                @Override
                public void onStatus(StatusCode status) {
                    // A result that arrives after the sheet was dismissed starts nothing.
                    if (!isAttachedToWindow()) {
                        return;
                    }
                    if (status == StatusCode.SUCCESS || status == StatusCode.SUCCESS_OFFLINECODE) {
                        // SUCCESS uses the bar code list creator. SUCCESS_OFFLINECODE uses the
                        // single-code creator when the network was up at the last check and the
                        // multi-code creator when it was down.
                        codeProvider = (status == StatusCode.SUCCESS) ?
                                new BarCodeListCreator() :
                                netAvailable ? new SingleCodeCreator() : new MultiCodeCreator();
                        retryCount = 0;
                        refreshTask.run();
                        // 间隔60秒刷新
                        handler.removeCallbacksAndMessages(null);
                        handler.postDelayed(intervalTask, 60000);
                    } else if (status == StatusCode.ERROR_FILTER_HAS_LOST) {
                        refreshLayout.finishRefresh();//关闭刷新动画
                        showErrorState(PaymentCodeCommentPopup.this, true, false);
                    } else if (status == StatusCode.ERROR_FILTER_NO_BIND) {
                        refreshLayout.finishRefresh();//关闭刷新动画
                        showErrorState(PaymentCodeCommentPopup.this, false, true);
                    } else if (status == StatusCode.ERROR_TOKEN_INVALIDATE) {
                        refreshLayout.finishRefresh();//关闭刷新动画
                        //token过期
                        HmsUtils.postOnMainThread("请重新登录");
                        refreshLayout.finishRefresh();//关闭刷新动画
                        // The sheet closes after one second and then runs CommentWebViewRunnable
                        // with this popup.
                        delayDismissWith(1000, new CommentWebViewRunnable(PaymentCodeCommentPopup.this));
                    } else {
                        // Any other status retries by scheduling a fresh status run. After three
                        // retries, the status message is shown and the spinner stops.
                        if (retryCount < 3) {
                            retryCount++;
                            loadCodeTask.run();
                        } else {
                            HmsUtils.showToast("付款码初始化失败：" + status.message);
                            refreshLayout.finishRefresh();//关闭刷新动画
                        }
                    }
                }
            });
            ThreadPools.scheduledExecutor.schedule(new RunnableWrapper(callbackRunnable), 0, TimeUnit.MILLISECONDS);
        }
    };

    /**
     * 刷新条形码
     */
    public Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Network state is read again here. If there is no creator yet, or the state changed
            // since the creator was chosen, control goes back to loadCodeTask, because the creator
            // choice depends on it. Example: a multi-code creator picked offline is replaced once
            // the network returns.
            boolean newNet = HmsUtils.isNetworkConnected();
            if (codeProvider == null || Boolean.compare(netAvailable, newNet) != 0) {
                netAvailable = newNet;
                retryCount = 0;
                loadCodeTask.run();
                return;
            }

            // A code from the current creator is drawn first; hasCache tells whether that code was
            // non-empty.
            boolean hasCache = updateCode(PaymentCodeCommentPopup.this);
            if (HmsUtils.isNetworkConnected()) {
                Logger.log("<paymentCode>_cache_refresh:" + hasCache);
                final boolean hasCacheCode = hasCache;
                // RefreshRunnable runs in the background and is told whether the bar code list
                // creator is in use. Unless the token expired, a screen that had no code is drawn
                // again from the creator once it finishes.
                RefreshRunnable refreshRunnable = new RefreshRunnable(result -> {
                    Logger.log("<paymentCode>refresh_result:" + result.toString());
                    if (result == StatusCode.ERROR_TOKEN_INVALIDATE) {
                        //token过期
                        HmsUtils.postOnMainThread("请重新登录");
                        refreshLayout.finishRefresh();//关闭刷新动画
                        delayDismissWith(1000, new CommentWebViewRunnable(PaymentCodeCommentPopup.this));
                    } else {
                        // A code that was already shown is left in place; only an empty first pass
                        // is redrawn.
                        if (!hasCacheCode) {
                            updateCode(PaymentCodeCommentPopup.this);
                        }
                    }
                }, codeProvider instanceof BarCodeListCreator);
                ThreadPools.scheduledExecutor.schedule(new RunnableWrapper(refreshRunnable), 0, TimeUnit.MILLISECONDS);
            } else {
                // Offline, the code drawn above stays on screen and nothing is fetched.
                Logger.log("<paymentCode>_refresh_pause: No Net!");
            }
        }
    };


    //重复60秒刷新一次的任务
    public Runnable intervalTask = new Runnable() {
        @Override
        public void run() {
            // A pause ends the chain because nothing is reposted; only a successful loadCodeTask
            // posts intervalTask again.
            if (refreshPaused) {
                Logger.log("<paymentCode>stop interval refresh......");
                return;
            }
            Logger.log("<paymentCode>interval refresh......");
            refreshTask.run();
            // Reposting itself keeps one run every 60000 ms while not paused.
            handler.postDelayed(intervalTask, 60000);
        }
    };

    /**
     * Set by updateCode; true only when the multi-code creator has exactly 3 codes left.
     */
    public boolean refreshPaused = false;

    public PaymentCodeCommentPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_layout_payment_code;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the sheet at 80% of the window height, e.g. 1600 px of a 2000 px window.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .8f);
    }

    @Override
    protected void onCreate() {
        refreshLayout = findViewById(R.id.refreshLayout);
        paymentCodeView = findViewById(R.id.paymentCodeView);
        Button paymentExplain = findViewById(R.id.paymentExplain);
        paymentExplain.setOnClickListener(v -> {
            // The result goes to messageHandler as message 0, which opens PayExplainDialog on that
            // handler's thread; a failure shows nothing.
            PaymentManager.InstanceHolder.instance.showDepositDescription(new PayExplainLoader.Listener() {
                @Override
                public void onSuccess(PayExplainBean result) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = result;
                    messageHandler.sendMessage(message);
                }

                @Override
                public void onFailure(String message) {

                }
            });
        });
        // Reload taps on the view's status pages come back to onCallbackChanged.
        paymentCodeView.stateListener = this;
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            refreshTask.run();
        });
        // Starts the refresh animation; loadCodeTask then starts the first status check.
        refreshLayout.autoRefresh();
        loadCodeTask.run();
    }

    @Override
    protected void onDismiss() {
        Logger.error("<paymentCode> PaymentCodeCommentPopup:onDismiss!");
        // Cancels a pending intervalTask so the 60-second loop stops with the sheet.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 加载付款码
     */
    public static boolean updateCode(PaymentCodeCommentPopup view) {
        // With no creator it returns false and leaves the view unchanged. Otherwise it draws one
        // code, stops the spinner, sets refreshPaused, and returns true only if the code string is
        // non-empty.
        boolean hasCacheCode = false;
        PaymentCodeCreator provider = view.codeProvider;
        if (provider != null) {
            QrCodeShowBean qrCodeShowBean = null;
            //当前选中的卡
            final AdapterCurrentCardDataBean currentCard = AppDataProvider.getInstance().getCurrentCard();
            qrCodeShowBean = provider.create();//创建付款码
            //更新数据
            updateCardInfo(view.paymentCodeView, qrCodeShowBean, currentCard);
            view.refreshLayout.finishRefresh();//关闭刷新动画
            //当次剩余的码的个数
            int restSize = qrCodeShowBean == null ? 0 : qrCodeShowBean.restSize;
            //如果剩余的码只有3个，使用多码创建器时则暂停刷新
            if (restSize == 3 && view.codeProvider instanceof MultiCodeCreator) {
                view.refreshPaused = true;
            } else {
                view.refreshPaused = false;
            }

            String code = qrCodeShowBean == null ? null : qrCodeShowBean.code;
            // A missing or empty code counts as no code, so refreshTask redraws after its network
            // refresh.
            hasCacheCode = code != null && code.length() > 0;
        }
        return hasCacheCode;
    }


    /**
     * With no code or a non-empty error message, it only posts the error text and leaves the view
     * as is. Otherwise it writes the card's text and icon; with no current card it clears them and
     * shows a status page instead, drawing no code.
     */
    private static void updateCardInfo(PaymentCodeZjuView view, QrCodeShowBean qrCodeShowBean, AdapterCurrentCardDataBean mCurrentCard) {
        if (qrCodeShowBean == null || !TextUtils.isEmpty(qrCodeShowBean.errorMsg)) {
            HmsUtils.postOnMainThread("error:没有码了 " + (qrCodeShowBean == null ? null : qrCodeShowBean.errorMsg));
            return;
        }
        if (mCurrentCard == null) {
            view.binding.tvCardTitle.setText("");
            view.binding.tvCardSubtitle.setText("");
            view.binding.ivCardType.setVisibility(View.INVISIBLE);
            // The bean's flag picks the page: true shows NotBindCardCallback, false shows
            // CardLostCallback.
            view.loadService.showCallback(qrCodeShowBean.noBindCardOrLostWhenCurrentCardDataBeanNull ? NotBindCardCallback.class : CardLostCallback.class);
        } else {
            //更新卡信息
            view.binding.tvCardTitle.setText(mCurrentCard.title);
            view.binding.tvCardSubtitle.setText(mCurrentCard.subTitle);
            // Type 2 shows the card-account icon; any other type shows the e-account icon.
            boolean useAccountCard = mCurrentCard.getType() == 2;
            Glide.with(view.binding.ivCardType.getContext())
                    .load(useAccountCard ? R.drawable.ic_card_acount : R.drawable.ic_e_acout)
                    .into(view.binding.ivCardType);
        }

        if (mCurrentCard != null) {//如果卡为空，不再进行后续操作
            // Stored for the detail popups opened by the view's bar code and QR taps. The bar code
            // image, its text and the QR image all render the same code string.
            view.qrCodeBean = qrCodeShowBean;
            BindingAdapters.setBarCodeImage(view.binding.ivBarcode, qrCodeShowBean.code);
            BindingAdapters.setBarCodeText(view.binding.tvBarcode, qrCodeShowBean.code);
            BindingAdapters.setQrCodeImage(view.binding.ivQrCode, qrCodeShowBean.code);
            int mRestSize = qrCodeShowBean.restSize;
            // More than 3 left gives the safe icon and the success view after 1 s. 1 to 3 gives
            // the warning icon and the success page. 0 or fewer gives only the fallback view and
            // leaves the icon untouched. E.g. 5 is safe, 2 warns, 0 falls back.
            if (mRestSize > 3) {
                view.postDelayed(new ShowSuccessViewRunnable(view), 1000);
                HmsUtils.getRequestManagerForView(view.binding.ivRestState)
                        .load(R.drawable.ic_code_rest_safe)
                        .into(view.binding.ivRestState);
            } else if (mRestSize > 0) {
                view.postDelayed(new ShowSuccessPageRunnable(view), 1000);
                HmsUtils.getRequestManagerForView(view.binding.ivRestState)
                        .load(R.drawable.ic_code_rest_warnning)
                        .into(view.binding.ivRestState);
            } else {
                view.postDelayed(new ShowFallbackCallbackRunnable(view), 1000);
            }
        }

    }


    /**
     * Bound to the Looper of the thread that creates the popup. Message 0 carries a PayExplainBean
     * and opens the explanation dialog; other messages are ignored.
     */
    public Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    new PayExplainDialog(getContext(), (PayExplainBean) msg.obj).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * hasCardLost wins when both flags are true; with neither set, nothing changes.
     */
    public static void showErrorState(PaymentCodeCommentPopup view, boolean hasCardLost, boolean noBindCard) {
        if (hasCardLost) {//miscard
            view.paymentCodeView.loadService.showCallback(CardLostCallback.class);
        } else if (noBindCard) {
            view.paymentCodeView.loadService.showCallback(NotBindCardCallback.class);
        }
    }


    /**
     * 界面状态回调
     */
    @Override
    public void onCallbackChanged(Class<? extends Callback> callbackClass) {
        // NoPaymentCode asks the layout to auto-refresh after a 500 ms delay.
        if (callbackClass == NoPaymentCodeCallback.class) {
            SmartRefreshLayout layout = refreshLayout;
            layout.autoRefresh(500);
        } else if (callbackClass == NotBindCardCallback.class) {
            // dismissWithRunnable runs after the dismiss below completes. It opens the bind-card
            // page only when LoginService exists and the module id is positive; a zero or negative
            // id does nothing.
            dismissWithRunnable = new Runnable() {
                @Override
                public void run() {
                    LoginService loginService = HmsUtils.loadService(LoginService.class);
                    if (loginService != null) {
                        int redirectBindCard = ModuleConfig.getInstance().getModuleId("bind-campus-card");
                        if (redirectBindCard > 0) {
                            String bindCard = HmsUtils.getAppRedirectUrl(redirectBindCard);
                            loginService.openWebViewWithPrivacy(getContext(), bindCard, "",true);
                        }
                    } else {
                        HmsUtils.showToast("提示：未找到WebView组件");
                    }
                }
            };
            dismiss();
        } else if (callbackClass == CardLostCallback.class) {
            // Same flow as the bind-card branch, using the card-lost module page.
            dismissWithRunnable = new Runnable() {
                @Override
                public void run() {
                    LoginService loginService = HmsUtils.loadService(LoginService.class);
                    if (loginService != null) {
                        final int redirectCardLost = ModuleConfig.getInstance().getModuleId("card-lost");
                        if (redirectCardLost > 0) {
                            String reportCardLost = HmsUtils.getAppRedirectUrl(redirectCardLost);
                            loginService.openWebViewWithPrivacy(getContext(), reportCardLost, "",true);
                        }
                    } else {
                        HmsUtils.showToast("提示：未找到WebView组件");
                    }
                }
            };
            dismiss();
        } else if (callbackClass == BlankCallback.class) {

            // BlankCallback comes from a card-list pick: the interval chain is cancelled and codes
            // reload from a fresh status check for the new current card.
            refreshLayout.autoRefresh();
            handler.removeCallbacksAndMessages(null);
            loadCodeTask.run();
        }
    }
}
