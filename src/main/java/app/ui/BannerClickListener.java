/*
 * Handles a click on a banner item. When the clicked ad has a non-empty event, it opens that ad's
 * redirect page in a web view through LoginService. The Banner is used only to get a Context.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.main.modules.base.service.LoginService;

import com.brameza.mobilegroup.common.nettestapi.bean.AdBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

public final class BannerClickListener implements OnBannerListener {

    public final Banner banner;

    public BannerClickListener(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        AdBean.DataBean dataBean = (AdBean.DataBean) data;
        // TextUtils.isEmpty is true for both null and "", so such clicks are ignored without a
        // log. The event value itself never goes into the URL.
        if (!TextUtils.isEmpty(dataBean.event)) {
            final LoginService webViewService = HmsUtils.loadService(LoginService.class);
            if (webViewService != null) {
                Context context = banner.getContext();
                // Example: an ad with id 42 opens the base URL followed by
                // "/berserker-base/redirect?appId=42&type=advertising", titled with the ad's name.
                webViewService.openWebView(
                        context,
                        HmsUtils.getBaseUrl() + String.format("/berserker-base/redirect?appId=%s&type=advertising", dataBean.id),
                        dataBean.name,
                        true);
            } else {
                // Without the service the click only logs; no page opens.
                Logger.log("未找到IWebViewService");
            }
        }
    }
}
