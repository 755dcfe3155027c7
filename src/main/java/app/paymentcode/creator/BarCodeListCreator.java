/*
 * Produces the next code to show by reading BarCodeCache's preferences directly. It counts the
 * cached codes, takes the first one and writes the rest back, so each call uses up one code. The
 * result is marked overdue when the network is up and the time since the last save is longer than
 * the cached expiry. If the list is empty or fails to parse, restSize is 0 and code is null, which
 * updateCode treats as a reason to refresh.
 */
package app.paymentcode.creator;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.barcode.BarCodeCache;
import app.barcode.BarCodeListToken;
import app.barcode.BarCodeQueueToken;
import app.base.util.JsonUtil;
import app.base.util.PrefsUtil;
import app.common.data.AppDataProvider;
import app.hms.util.HmsUtils;

import app.logging.core.Logger;

import com.brameza.mobilegroup.paymentcode.beans.QrCodeShowBean;

import java.util.List;

public class BarCodeListCreator implements PaymentCodeCreator {

    @Override
    public QrCodeShowBean create() {
        BarCodeCache cache = BarCodeCache.InstanceHolder.instance;
        String nextCode = null;
        QrCodeShowBean bean = new QrCodeShowBean();
        String codeListStr = cache.prefs.getString("bar_code_list", "");
        List<String> codeList;
        int restSize;
        // restSize is counted before removal, so it includes the code about to be returned. For
        // example, a list of 3 gives restSize 3, returns the first code and stores the remaining
        // 2.
        if (!TextUtils.isEmpty(codeListStr)
                && (codeList = (List<String>) JsonUtil.fromJson(codeListStr, new BarCodeListToken(cache).getType())) != null) {
            restSize = codeList.size();
        } else {
            restSize = 0;
        }
        bean.restSize = restSize;
        // The queue is read from the same key as the list above, so it is the same data parsed a
        // second time.
        String queueStr = cache.prefs.getString("bar_code_list", "");
        if (!TextUtils.isEmpty(queueStr)) {
            List<String> queue = (List<String>) JsonUtil.fromJson(queueStr, new BarCodeQueueToken(cache).getType());
            if (queue != null && queue.size() > 0) {
                // 取出第一个码，剩余的写回缓存
                nextCode = queue.remove(0);
                String restJson = JsonUtil.toJson(queue);
                SharedPreferences.Editor editor = cache.prefs.edit();
                editor.putString("bar_code_list", restJson);
                PrefsUtil.apply(editor);
            }
        }
        bean.code = nextCode;
        long interval = System.currentTimeMillis() - cache.prefs.getLong("payment_code_update_time", 0L);
        // Expires is multiplied by 1000 to compare with millis. With expires 60 and 61000 ms
        // elapsed, the code is overdue. If expires is missing, the default -1 gives -1000, so any
        // elapsed time counts as overdue while online. If the save time is missing, it defaults to
        // 0 and the interval becomes the whole epoch time.
        bean.isOverDue = HmsUtils.isNetworkConnected() && interval > cache.prefs.getLong("expires", -1L) * 1000L;
        bean.noBindCardOrLostWhenCurrentCardDataBeanNull =
                !AppDataProvider.getInstance().prefs.getBoolean("has_bind_card", false);
        Logger.log("更新间隔：%s, 是否超时：%s", interval, bean.isOverDue);
        return bean;
    }
}
