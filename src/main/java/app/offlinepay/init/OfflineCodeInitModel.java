/*
 * Fetches the offline code parameters from the backend and hands them to the native signing
 * library. It reports the outcome through the public success and errorMessage fields and a
 * CountDownLatch. A caller starts requestOfflineParams with a latch, awaits it, then reads the two
 * fields. Every branch of the callback sets the fields first and then counts the latch down
 * exactly once, so the fields are final by the time the latch opens.
 */
package app.offlinepay.init;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.base.util.JsonUtil;
import app.base.util.PrefsUtil;
import app.common.api.ApiServiceFactory;
import app.common.data.AppDataProvider;
import app.logging.core.Logger;
import app.network.RequestManager;
import app.network.observer.ModelCallback;
import app.network.observer.RequestTask;
import core.store.AppDataStore;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.BarcodeParBean;
import com.brameza.mobilegroup.common.nettestapi.bean.GetCampusCardsBean;
import com.brameza.mobilegroup.lib_offlinepaymentcode.bean.JniResponseBean;

import io.reactivex.Observable;

import java.util.concurrent.CountDownLatch;

import brameza.commerce.utils.JniQrCodeSign;

/**
 * 二维码脱机支付初始化参数Model
 *
 */
public class OfflineCodeInitModel extends MvvmBaseModel {
    /**
     * Starts true, so reading it before the latch opens reports success even though no result has
     * arrived.
     */
    public boolean success = true;
    public String errorMessage = "";

    public OfflineCodeInitModel(String tag) {
        super(tag);
    }


    /**
     * payAcc, resultType and voucher go only into the getBarcodePar request and the log. The
     * native call later uses the current card's voucher instead.
     */
    public void requestOfflineParams(final CountDownLatch latch, String payAcc, String resultType, String voucher) {
        Logger.log("<paymentCode>createNewOfflineCode:获取脱机参数params:%s/ %s, %s", payAcc, resultType, voucher);
        Observable observable = RequestManager.create(ApiServiceFactory.class).getBarcodePar(payAcc, resultType, voucher);
        RequestManager networkApi = RequestManager.getInstance();
        ModelCallback observer = new ModelCallback(this) {
            @Override
            public void onSuccess(Object data) {
                BarcodeParBean barcodeParBean = (BarcodeParBean) data;   //记录参数
                Logger.log("<paymentCode>offline_tag_prefix-barcodePar success:" + barcodeParBean);
                // Missing data or obj fails before anything is stored, since PID and SIGNKEY come
                // from obj.
                if (barcodeParBean == null || barcodeParBean.data == null || barcodeParBean.data.obj == null) {
                    final String errorMsg = "<paymentCode>offline_tag_prefix-将脱机参数传给SO库，将上报失败: mBarcodeParBean == null || mBarcodeParBean.data==null";
                    Logger.log(errorMsg);

                    OfflineCodeInitModel.this.success = false;
                    OfflineCodeInitModel.this.errorMessage = errorMsg;
                    latch.countDown();
                } else {
                    final GetCampusCardsBean.AdapterCurrentCardDataBean cardBean = AppDataProvider.getInstance().getCurrentCard();
                    // A card with a voucher is required because the native init takes the voucher
                    // number. Without one, nothing is stored and the init fails.
                    if (cardBean == null || TextUtils.isEmpty(cardBean.voucher)) {
                        final String errorMsg = "将脱机参数传给SO库，将上报失败: 无凭证信息";
                        Logger.log("<paymentCode>offline_tag_prefix-" + errorMsg);

                        OfflineCodeInitModel.this.success = false;
                        OfflineCodeInitModel.this.errorMessage = "<paymentCode>offline_tag_prefix-" + errorMsg;
                        latch.countDown();
                    } else {
                        AppDataStore dataStore = AppDataProvider.getInstance();
                        SharedPreferences.Editor editor = dataStore.prefs.edit();
                        // PID and sign key are written to the app data store before the native
                        // call, so they stay saved even when the native init then fails.
                        editor.putString("offline_code_pid", barcodeParBean.data.obj.PID);
                        editor.putString("offline_code_sign_key", barcodeParBean.data.obj.SIGNKEY);
                        PrefsUtil.apply(editor);
                        //将脱机参数传给SO库
                        String qrcode_json = JsonUtil.toJson(barcodeParBean.data);
                        String voucher_no = cardBean.voucher;
                        int use = 1;
                        String filepath = AppDataProvider.getInstance().getFilePath();

                        Logger.log("<paymentCode>offline_tag_prefix- 数据准备完成：qrcode_json=%s, voucher_no=%s, use=%d, filepath=%s", qrcode_json, voucher_no, use, filepath);
                        String jniResponse = JniQrCodeSign.getInstance().QqrInitParam(
                            qrcode_json,
                            voucher_no, use, filepath);

                        Logger.log("<paymentCode>offline_tag_prefix- 将脱机参数传给SO库-jniResponse=" + jniResponse);
                        JniResponseBean jniResponseBean = JsonUtil.fromJson(jniResponse, JniResponseBean.class);
                        // The native reply is parsed from JSON. Only a parsed message with retcode
                        // 0 counts as success. A reply that does not parse gives "无数据", and one
                        // with retcode 1 fails with its toErrorString() appended to the error
                        // text.
                        if (jniResponseBean == null || jniResponseBean.message == null || jniResponseBean.message.retcode != 0) {
                            final String errorMsg =
                                "<paymentCode>offline_tag_prefix-" + ("将脱机参数传给SO库失败: ") +
                                    (jniResponseBean == null ? "无数据" : jniResponseBean.toErrorString());
                            Logger.log(errorMsg);

                            OfflineCodeInitModel.this.success = false;
                            OfflineCodeInitModel.this.errorMessage = errorMsg;
                            latch.countDown();
                        } else {
                            // errorMessage is not reset here, so after an earlier failure it still
                            // holds that text; read it only when success is false.
                            OfflineCodeInitModel.this.success = true;
                            latch.countDown();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport or server error also fails the whole init; the throwable's message
                // is kept in errorMessage.
                final String errorMsg = "<paymentCode>offline_tag_prefix-barcodePar error:" + t.getMessage();
                Logger.log(errorMsg);

                OfflineCodeInitModel.this.success = false;
                OfflineCodeInitModel.this.errorMessage = errorMsg;
                latch.countDown();
            }
        };
        // Subscribing sends the request. Results come back only through the callback above, so
        // callers must wait on the latch before reading success or errorMessage.
        observable.subscribe(new RequestTask(networkApi, observer));
    }
}
