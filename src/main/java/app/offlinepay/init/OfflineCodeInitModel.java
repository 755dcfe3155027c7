package app.offlinepay.init;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.base.store.AppDataStore;
import app.base.util.EditorUtils;
import app.base.util.JsonUtil;
import app.common.api.service.ApiServiceFactory;
import app.common.data.AppDataProvider;
import app.network.NetworkApi;
import app.network.observer.ModelCallback;
import app.network.schedulers.SchedulersTransformer;
import b.p.a.e_2;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.BarcodeParBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCumpusCardsBean;
import com.brameza.mobilegroup.lib_offlinepaymentcode.bean.JniResponseBean;

import java.util.concurrent.CountDownLatch;

import brameza.commerce.utils.JniQrCodeSign;

/**
 * 二维码脱机支付初始化参数Model
 *
 */
public class OfflineCodeInitModel extends MvvmBaseModel {
    /**
     * Starts true and is set by each request outcome. Read it only after the latch has been
     * released.
     */
    public boolean success = true;
    /**
     * A success leaves this unchanged, so it may still hold the text of an earlier failure.
     */
    public String errorMessage = "";

    public OfflineCodeInitModel(String tag) {
        super(tag);
    }


    /**
     * Every branch below counts the latch down exactly once, so a waiter is always released when
     * the request ends. The result fields are written before countDown, so a thread returning from
     * await sees them.
     */
    public void requestOfflineParams(final CountDownLatch latch, String ekey, String drkey, String spms) {
        e_2.a("<paymentCode>createNewOfflineCode:获取脱机参数params:%s/ %s, %s", ekey, drkey, spms);
        f.a.e_2 observable = NetworkApi.getService(ApiServiceFactory.class).getBarcodePar(ekey, drkey, spms);
        NetworkApi networkApi = NetworkApi.getInstance();
        ModelCallback observer = new ModelCallback(this) {
            @Override
            public void onSuccess(Object data) {
                BarcodeParBean barcodeParBean = (BarcodeParBean) data;   //记录参数
                e_2.a("<paymentCode>offline_tag_prefix-barcodePar success:" + barcodeParBean);
                // Any missing level of the response fails here, before the current card is read.
                if (barcodeParBean == null || barcodeParBean.data == null || barcodeParBean.data.obj == null) {
                    final String errorMsg = "<paymentCode>offline_tag_prefix-将脱机参数传给SO库，将上报失败: mBarcodeParBean == null || mBarcodeParBean.data==null";
                    e_2.a(errorMsg);

                    OfflineCodeInitModel.this.success = false;
                    OfflineCodeInitModel.this.errorMessage = errorMsg;
                    latch.countDown();
                } else {
                    final GetCumpusCardsBean.AdapterCurrentCardDataBean catBean = AppDataProvider.getInstance().getCurrentCard();
                    // The card must carry a non-empty voucher, because it is passed to the native
                    // init below.
                    if (catBean == null || TextUtils.isEmpty(catBean.voucher)) {
                        final String errorMsg = "将脱机参数传给SO库，将上报失败: 无凭证信息";
                        e_2.a("<paymentCode>offline_tag_prefix-" + errorMsg);

                        OfflineCodeInitModel.this.success = false;
                        OfflineCodeInitModel.this.errorMessage = "<paymentCode>offline_tag_prefix-" + errorMsg;
                        latch.countDown();
                    } else {
                        AppDataStore dataStore = AppDataProvider.getInstance();
                        SharedPreferences.Editor editor = dataStore.preferences.edit();
                        // The PID is stored before the native call, so it stays saved even when
                        // that call fails.
                        editor.putString("offline_code_pid", barcodeParBean.data.obj.PID);
                        EditorUtils.apply(editor);
                        //将脱机参数传给SO库
                        String qrcode_json = JsonUtil.toJson(barcodeParBean.data);
                        String voucher_no = catBean.voucher;
                        // Passed unchanged to QqrInitParam.
                        int use = 1;
                        String filepath = AppDataProvider.getInstance().getFilePath();

                        e_2.a("<paymentCode>offline_tag_prefix- 数据准备完成：qrcode_json=%s, voucher_no=%s, use=%d, filepath=%s", qrcode_json, voucher_no, use, filepath);
                        String jniResponse = JniQrCodeSign.a().QqrInitParam(
                            qrcode_json,
                            voucher_no, use, filepath);

                        e_2.a("<paymentCode>offline_tag_prefix- 将脱机参数传给SO库-jniResponse=" + jniResponse);
                        // Only a parsed response that has a message and retcode 0 counts as
                        // success. Output that cannot be parsed fails.
                        JniResponseBean jniResponseBean = JsonUtil.fromJson(jniResponse, JniResponseBean.class);
                        if (jniResponseBean == null || jniResponseBean.message == null || jniResponseBean.message.retcode != 0) {
                            final String errorMsg =
                                "<paymentCode>offline_tag_prefix-" + ("将脱机参数传给SO库失败: ") +
                                    (jniResponseBean == null ? "无数据" : jniResponseBean.toErrorString());
                            e_2.a(errorMsg);

                            OfflineCodeInitModel.this.success = false;
                            OfflineCodeInitModel.this.errorMessage = errorMsg;
                            latch.countDown();
                        } else {
                            OfflineCodeInitModel.this.success = true;
                            latch.countDown();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                final String errorMsg = "<paymentCode>offline_tag_prefix-barcodePar error:" + t.getMessage();
                e_2.a(errorMsg);

                OfflineCodeInitModel.this.success = false;
                OfflineCodeInitModel.this.errorMessage = errorMsg;
                latch.countDown();
            }
        };
        observable.a(new SchedulersTransformer(networkApi, observer));
    }
}
