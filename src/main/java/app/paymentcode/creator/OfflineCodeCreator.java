/*
 * Generates an offline payment code through the native JniQrCodeSign call. In single-code mode it
 * first resets the counter kept in QrOfflineCacheController's preferences and uses the stored
 * single_bar_code as the 20-character prefix. In multi-code mode the default prefix stays. It then
 * needs a current card whose account parses as an int, increments a persisted counter and sends
 * account, counter, pid and sign key to the native call. The JSON reply becomes an
 * OfflineCodeShowBean, and that bean's status decides which QrCodeShowBean is returned. Subclasses
 * only choose the mode.
 */
package app.paymentcode.creator;

import android.content.SharedPreferences;
import android.text.TextUtils;

import core.store.AppDataStore;
import app.base.util.JsonUtil;
import app.base.util.PrefsUtil;
import app.common.data.AppDataProvider;
import app.offlinepay.QrOfflineCacheController;

import app.logging.core.Logger;

import com.brameza.mobilegroup.lib_offlinepaymentcode.bean.JniResponseCreateCodeBean;
import com.brameza.mobilegroup.lib_offlinepaymentcode.bean.OfflineCodeShowBean;
import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;

import brameza.commerce.utils.JniQrCodeSign;

public abstract class OfflineCodeCreator implements PaymentCodeCreator {


    @Override
    public QrCodeShowBean create() {
        boolean isSingleCode = isSingleCodeMode();
        String personalCode = "00000000000000000000";
        if (isSingleCode) {
            SharedPreferences.Editor resetEditor = QrOfflineCacheController.InstanceHolder.instance.prefs.edit();
            // The reset writes 0 under the same "" key the counter is read from below, so once the
            // edit is applied, single mode signs with counter 0.
            resetEditor.putInt("", 0);
            PrefsUtil.apply(resetEditor);
            personalCode = QrOfflineCacheController.InstanceHolder.instance.prefs
                    .getString("single_bar_code", "00000000000000000000");
        }

        String pid = AppDataProvider.getInstance().prefs.getString("offline_code_pid", "");
        AppDataProvider provider = AppDataProvider.getInstance();
        String account;
        if (provider.getCurrentCard() != null) {
            account = provider.getCurrentCard().account;
        } else {
            account = null;
        }
        OfflineCodeShowBean data;
        // Only a null or empty account is rejected here. A non-numeric account makes
        // Integer.parseInt throw NumberFormatException out of create.
        if (TextUtils.isEmpty(account)) {
            data = OfflineCodeShowBean.createErrorBean("生码失败（没有账户）");
        } else {
            int accountId = Integer.parseInt(account);
            AppDataStore counterStore = QrOfflineCacheController.InstanceHolder.instance;
            // The value passed to the native call is the one before the increment: a stored 4 is
            // sent as 4 and saved as 5.
            int count = counterStore.prefs.getInt("", 0);
            SharedPreferences.Editor countEditor = counterStore.prefs.edit();
            countEditor.putInt("", count + 1);
            PrefsUtil.apply(countEditor);
            Logger.log("<paymentCode>createNewOfflineCode:params: %s, %s, %s", accountId, count, pid);
            String response = JniQrCodeSign.getInstance().OqrGetQrcode(accountId, count, pid,
                    AppDataProvider.getInstance().getQrCodeSignKey());
            Logger.log("<paymentCode>createNewOfflineCode:callback: " + response);
            JniResponseCreateCodeBean responseBean = JsonUtil.fromJson(response, JniResponseCreateCodeBean.class);
            // An unparseable reply and a reply without a message produce the same error bean.
            if (responseBean != null) {
                JniResponseCreateCodeBean.MessageBean message = responseBean.message;
                if (message != null) {
                    data = OfflineCodeShowBean.createSuccessBean(message.retcode, message.retmsg, message.qrcode_data);
                } else {
                    data = OfflineCodeShowBean.createErrorBean("生码失败（未知错误原因）");
                }
            } else {
                data = OfflineCodeShowBean.createErrorBean("生码失败（未知错误原因）");
            }
        }
        // Reached only if the OfflineCodeShowBean factory methods return null, in which case
        // updateCode shows its placeholder.
        if (data == null) {
            return null;
        }
        Logger.log("OfflineNoNetCodeCreator:create:"+data);
        switch (data.status) {
            // Statuses 0 and 999 both show prefix + "SO" + offlineCode, which is always longer
            // than 20 characters, and they differ only in the first constructor argument. Any
            // other status shows data.msg.
            case 0 :
                return new QrCodeShowBean(15, personalCode + "SO" + data.offlineCode, false);
            case 999 :
                return new QrCodeShowBean(3, personalCode + "SO" + data.offlineCode, false);
            default:
                return new QrCodeShowBean(0, data.msg);
        }
    }


    /**
     * Read once at the start of each create call.
     */
    public abstract boolean isSingleCodeMode();

}
