/*
 * Drives the main payment-code page. It turns each QrCodeShowBean emitted by the PaymentManager
 * singleton into account details, a rest-count icon and one of several LoadSir state pages, and it
 * rebuilds the payment component list whenever explainList changes. initData fetches the
 * activity-shared PaymentCodeViewModel, and initView registers the LoadSir service and
 * pull-to-refresh on the binding. onViewCreated subscribes three observers, two of which post
 * their UI work to the root view. ReloadListener, bound into the layout, asks the manager to
 * refresh pay status, and payExplainHandler opens the pay explanation dialog on message 0.
 */
package com.brameza.mobilegroup.paymentcode.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.mobile.modules.base.binding.BindingConfig;
import app.base.util.glide.GlideRequestManager;
import app.base.callback.LoadingCallback;
import lib.app.mobile.paymentcode.R;
import app.barcode.BarCodeCache;
import app.payment.callback.CardLostReloadCallback;
import app.payment.callback.NoPaymentCodeCallback;
import app.payment.callback.NotBindCardReloadCallback;
import app.paymentcode.tasks.PayExplainDialog;
import app.payment.listeners.PaymentRefreshListener;
import app.payment.listeners.PaymentReloadListener;
import app.paymentcode.status.StatusCode;
import com.bumptech.glide.Glide;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.base.utils.Utils;
import com.brameza.mobilegroup.selectschool.divider.HorizontalDividerItemDecoration;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.common.nettestapi.bean.PayExplainBean;
import com.brameza.mobilegroup.paymentcode.PaymentCodeViewModel;
import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;
import com.brameza.mobilegroup.paymentcode.databinding.FragmentMainPaymentCodeBinding;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;
import com.brameza.mobilegroup.paymentcode.paymentcodecomponents.PaymentCodeComponentAdapter;

import java.util.List;

public class MainPaymentCodeFragment extends BaseFragment {
    // 与宿主Activity共享的ViewModel
    public PaymentCodeViewModel viewModel;

    public PaymentCodeComponentAdapter adapter;

    public LoadService loadService; // 该页面的LoadSir

    // what为0时弹出付款说明对话框
    public Handler payExplainHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message message) {
            // Messages with any other what are ignored. For what 0, obj must be a PayExplainBean,
            // or the cast throws.
            if (message.what == 0) {
                PayExplainBean obj = (PayExplainBean) message.obj;
                new PayExplainDialog(MainPaymentCodeFragment.this.getContext(), obj).show();
            }
        }
    };

    @Override
    public BindingConfig getBindingConfig() {
        BindingConfig config = new BindingConfig(R.layout.fragment_main_payment_code,
                7,
                viewModel);
        // viewModel is read when this runs, so initData must have set it first. A new
        // ReloadListener is created on each call.
        config.addBindingParam(3, new ReloadListener());
        return config;
    }


    @Override
    public void initView() {
        FragmentMainPaymentCodeBinding binding =
                (FragmentMainPaymentCodeBinding) this.binding;
        ConstraintLayout container = binding.codeLayoutContainer;
        Logger.d("payment排错14：initThisPageLoadSir-start");
        // Wraps only codeLayoutContainer, so each state page covers the code area alone.
        // PaymentReloadListener is handed this fragment.
        loadService = new LoadSir.Builder()
                .addCallback(new LoadingCallback())  //添加各种状态页
                .addCallback(new NoPaymentCodeCallback())
                .addCallback(new CardLostReloadCallback())
                .addCallback(new NotBindCardReloadCallback())
                .setDefaultCallback(LoadingCallback.class)//设置默认状态页
                .build()
                .register(container, new PaymentReloadListener(this));
        Logger.d("payment排错15：initThisPageLoadSir-end");
        // The page stays in the loading state until the first QrCodeShowBean or explainResult
        // switches it.
        loadService.showCallback(LoadingCallback.class);

        RefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Pull-to-refresh is switched on here and is handled by a PaymentRefreshListener bound to
        // this fragment.
        refreshLayout.setOnRefreshListener(new PaymentRefreshListener(this));
    }

    @Override
    public void initData() {
        viewModel = getActivityViewModel(PaymentCodeViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentMainPaymentCodeBinding binding = (FragmentMainPaymentCodeBinding) this.binding;
        if (!Utils.getAppPackageName().equals("com.brameza.mobilegroup.ECampusZju")) {// 非该应用包名时隐藏此入口
            // GONE also frees the button's space in the layout.
            binding.payExplainButton.setVisibility(View.GONE);
        }

        // 设置当前有效的支付码
        PaymentManager.InstanceHolder.instance.viewModel.qrCodeData.observe(getViewLifecycleOwner(), codeBean -> {
            // All work inside runs on the UI thread. It is posted through the page's view, so it
            // runs after the current observer dispatch has returned, in the order of emission.
            binding.getRoot().post(() -> {
                Logger.d("payment排错1：" + codeBean);
                // forceShowLoading takes priority over every other field. When it is set, the bean
                // only shows the loading page, and the account text, icons and code keep their
                // previous values.
                if (codeBean.forceShowLoading) {
                    loadService.showCallback(LoadingCallback.class);
                } else {
                    GetCampusCardsBean.AdapterCurrentCardDataBean currentCardDataBean = codeBean.currentCardDataBean;
                    Logger.d("payment排错7：设置当前的支付账户信息的显示");
                    // A null card clears both account texts and hides the picture with INVISIBLE,
                    // which keeps its space so the row does not shift.
                    if (currentCardDataBean == null) {
                        Logger.d("payment排错8：");
                        binding.accountName.setText("");
                        binding.bankDesc.setText("");
                        binding.accountPicture.setVisibility(View.INVISIBLE);
                    } else {
                        Logger.d("payment排错11：");
                        binding.accountName.setText(currentCardDataBean.title);
                        binding.bankDesc.setText(currentCardDataBean.subTitle);
                        binding.accountPicture.setVisibility(View.VISIBLE);
                        // Type 2 loads ic_card_acount; any other type loads ic_e_acout.
                        boolean isCardAccount = currentCardDataBean.getType() == 2;
                        Glide.with(binding.accountPicture.getContext())
                                .load(isCardAccount ? R.drawable.ic_card_acount : R.drawable.ic_e_acout)
                                .into(binding.accountPicture);
                    }
                    // Without a card, noBindCardOrLostWhenCurrentCardDataBeanNull picks the state
                    // page: true gives NotBindCardReloadCallback and false gives
                    // CardLostReloadCallback. In that case restSize and code in the view model are
                    // not touched.
                    if (codeBean.currentCardDataBean == null) {
                        if (codeBean.noBindCardOrLostWhenCurrentCardDataBeanNull) {
                            Logger.d("payment排错9：");
                            loadService.showCallback(NotBindCardReloadCallback.class);
                        } else {
                            Logger.d("payment排错10：");
                            loadService.showCallback(CardLostReloadCallback.class);
                        }
                    } else {
                        int restSize = codeBean.restSize;
                        // restSize picks the page and icon. A count of 5 shows the content with
                        // ic_code_rest_safe, and 1 to 3 shows it with ic_code_rest_warnning. A
                        // count of 0 or less gives the NoPaymentCodeCallback page, since
                        // forceShowLoading is already false in this branch.
                        if (restSize > 3) {
                            Logger.d("payment排错2：" + codeBean);
                            loadService.showCallback(SuccessCallback.class);
                            Glide.with(binding.infoImage).load(R.drawable.ic_code_rest_safe).into(binding.infoImage);
                        } else if (restSize >= 1 && restSize <= 3) {
                            Logger.d("payment排错3：" + codeBean);
                            loadService.showCallback(SuccessCallback.class);
                            Glide.with(binding.infoImage).load(R.drawable.ic_code_rest_warnning).into(binding.infoImage);
                        } else {
                            Logger.d("payment排错4：" + codeBean);
                            loadService.showCallback(codeBean.forceShowLoading ? LoadingCallback.class : NoPaymentCodeCallback.class);
                        }
                        Logger.d("payment排错5：" + codeBean);
                        // restSize and code are copied into the shared view model even when the
                        // no-code page is shown, so a count of 0 and its code still reach the
                        // layout.
                        viewModel.restSize = codeBean.restSize;
                        viewModel.code.setValue(codeBean.code);
                        Logger.d("payment排错6：" + codeBean);
                        // In debug builds only, a toast shows a fixed no-code message when code is
                        // null or empty, or else the whole bean through its toString.
                        if (Utils.isDebugBuild()) {
                            HmsUtils.showToast(TextUtils.isEmpty(codeBean.code) ? "没有二维码了"
                                    : String.format("One Two Three Four :%s", codeBean));
                        }
                    }
                }
            });
        });

        // 设置付款组件列表
        PaymentManager.InstanceHolder.instance.viewModel.explainList.observe(getViewLifecycleOwner(), components -> {
            // Each emission rebuilds the adapter through setupList, then reloads appName from the
            // stored preference, falling back to the default text when the key is absent.
            setupList(this, binding, components);
            viewModel.appName.setValue(BarCodeCache.InstanceHolder.instance.prefs.getString("payment_code_app_name", "付款码"));
        });

        // 卡挂失或未绑卡时显示对应状态页
        PaymentManager.InstanceHolder.instance.viewModel.explainResult.observe(getViewLifecycleOwner(), state -> {
            binding.getRoot().post(() -> {
                // Only the lost-card and not-bound states change the page; any other StatusCode
                // leaves the current page as it is. Posting to the same view keeps these switches
                // in order with those queued by the qrCodeData observer.
                if (state == StatusCode.ERROR_FILTER_HAS_LOST) {
                    Logger.d("<payment排错9：");
                    loadService.showCallback(CardLostReloadCallback.class);
                } else if (state == StatusCode.ERROR_FILTER_NO_BIND) {
                    Logger.d("<payment排错10：");
                    loadService.showCallback(NotBindCardReloadCallback.class);
                }
            });
        });
        // Dedicated packages also load their own background image behind the code.
        if (HmsUtils.isDedicatedPackage()) {
            ((GlideRequestManager) Glide.with(this))
                    .load(R.drawable.ic_paymentcode_bg_zju).into(binding.qrCodeBackground);
        }

    }

    /**
     * Called on every explainList emission. It builds a new adapter, stores it on the fragment,
     * and resets the layout manager and adapter on the RecyclerView, while the divider is kept
     * from the first call. A null list leaves the new adapter's own items list, cleared. Otherwise
     * the given list is assigned by reference, not copied.
     */
    public static void setupList(MainPaymentCodeFragment fragment, FragmentMainPaymentCodeBinding binding, List components) {
        Logger.d("payment排错13：" + components);
        PaymentCodeComponentAdapter adapter = new PaymentCodeComponentAdapter();
        fragment.adapter = adapter;
        if (components == null) {
            adapter.items.clear();
        } else {
            adapter.items = components;
        }
        binding.paymentCodeComponents.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
        RecyclerView recyclerView = binding.paymentCodeComponents;
        // 分割线：颜色#AAE5E5E5，粗细1，左边距15dp
        int dividerColor = Color.parseColor("#AAE5E5E5");
        HorizontalDividerItemDecoration.Config builder = new HorizontalDividerItemDecoration.Config(dividerColor, 1);  // 分割线颜色, 粗细
        int margin = HmsUtils.dpToPx(15.0F);
        builder.margin(margin, 0); // 分割线边距
        // The divider is added once; later emissions reuse it.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new HorizontalDividerItemDecoration(builder));
        }
        binding.paymentCodeComponents.setAdapter(fragment.adapter);
    }

    public class ReloadListener {
        public final MainPaymentCodeFragment fragment = MainPaymentCodeFragment.this;

        public void onRefresh(boolean firstLoad) {
            // When firstLoad is true, it returns without any request. Every other call asks
            // PaymentManager to refreshPayStatus.
            if (firstLoad) {
                return;
            }
            PaymentManager.InstanceHolder.instance.refreshPayStatus();
        }

        /**
         * The rest-count dialog's confirm: after the low-count warning (not rich) new codes are
         * fetched.
         */
        public void onWarningConfirmed(boolean rich) {
            // When rich is true nothing happens.
            if (!rich) {
                PaymentManager.InstanceHolder.instance.refreshPayStatus();
            }
        }
    }
}
