/*
 * Handles the getSdkList response. After checking that a school is selected and the reply is
 * usable, it passes the school code and the allowed package-name list to the native signing
 * library. The outcome lands in the shared OfflineCodeState's success and errorMessage. The latch
 * is counted down once after the state is set, so a caller awaiting it can then read the state.
 */
package app.offlinepay.init;

import app.base.util.JsonUtil;
import app.common.data.AppDataProvider;
import app.common.session.AppSession;
import app.logging.core.Logger;
import app.network.observer.ModelCallback;

import com.brameza.mobilegroup.base.model.MvvmBaseModel;
import com.brameza.mobilegroup.common.nettestapi.bean.GetSdkListBean;
import com.brameza.mobilegroup.lib_offlinepaymentcode.bean.JniResponseBean;

import java.util.concurrent.CountDownLatch;

import brameza.commerce.utils.JniQrCodeSign;

public class SdkListCallback extends ModelCallback {
    public final OfflineCodeState offlineCodeState;
    public final CountDownLatch latch;

    public SdkListCallback(OfflineCodeState offlineCodeState, MvvmBaseModel model, CountDownLatch latch) {
        super(model);
        this.offlineCodeState = offlineCodeState;
        this.latch = latch;
    }

    @Override
    public void onSuccess(Object data) {
        GetSdkListBean sdkListBean = (GetSdkListBean) data;
        Logger.log("<paymentCode>offline_tag_prefix-getSdkList success:" + sdkListBean);
        // The school check comes first. With a uniId of 0 or below, the reply is not inspected at
        // all, even if it is valid.
        if (AppSession.getInstance().getCurrentSchool().uniId <= 0) {
            Logger.log("<paymentCode>offline_tag_prefix-" + "error:school uniId == null!");

            offlineCodeState.success = false;
            offlineCodeState.errorMessage = "error:school uniId == null!";
            latch.countDown();
        } else
            if (sdkListBean == null || sdkListBean.code != 200 || sdkListBean.data == null) {
                String errorMsg = "授信包名列表数据异常：sdkListBean == null || sdkListBean.code!=0 || sdkListBean.data==null";

                Logger.log("<paymentCode>offline_tag_prefix-" + errorMsg);

                offlineCodeState.success = false;
                offlineCodeState.errorMessage = errorMsg;
                latch.countDown();
            } else {
                String pathStr = AppDataProvider.getInstance().getFilePath();
                // The native call receives the school code, the package-name list and the app file
                // path; its reply is parsed as JSON below.
                String jniResponse = JniQrCodeSign.getInstance().OqrSetPackageName(sdkListBean.data.schoolcode, sdkListBean.data.sdknamelist, pathStr);

                Logger.log("<paymentCode>offline_tag_prefix- 将授信包名列表传给SO库-jniResponse= " + jniResponse);
                JniResponseBean jniResponseBean = JsonUtil.fromJson(jniResponse, JniResponseBean.class);
                // As in the parameter init, only a parsed reply whose message.retcode is 0 counts
                // as success. An unparsed reply is reported as "无数据".
                if (jniResponseBean == null || jniResponseBean.message == null || jniResponseBean.message.retcode != 0) {
                    String errorMsg =
                        "授信包名列表数据异常：" +
                            (jniResponseBean == null ? "无数据" : jniResponseBean.toErrorString());

                    Logger.log("<paymentCode>offline_tag_prefix-" + errorMsg);

                    offlineCodeState.success = false;
                    offlineCodeState.errorMessage = errorMsg;
                    latch.countDown();
                } else {
                    // errorMessage is left untouched on success, so a message from an earlier
                    // failure may still be there.
                    offlineCodeState.success = true;
                    latch.countDown();
                }
            }
    }

    /**
     * Network errors land in the same state fields, with the throwable's message appended.
     */
    @Override
    public void onFailure(Throwable t) {
        String errorMsg = "<paymentCode>offline_tag_prefix-getSdkList error:" + t.getMessage();
        Logger.log(errorMsg);

        offlineCodeState.success = false;
        offlineCodeState.errorMessage = errorMsg;
        if (latch != null) latch.countDown();
    }
}
