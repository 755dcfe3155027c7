/*
 * Handles a tap on an app entry from AppByComIdBean2.DataBean. An appCode of exactly "scan" starts
 * ScanService in the tapped view's Activity. Any other code, null included, opens LoginService's
 * web view on the redirect URL for bh. A service lookup that returns null shows a toast instead.
 */
package app.home;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.hms.util.HmsUtils;
import app.service.ScanService;
import app.main.modules.base.service.LoginService;

import com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2;

public final class AppEntryClickListener implements View.OnClickListener {
    public final FrameLayout layout;
    public final AppByComIdBean2.DataBean appBean;

    public AppEntryClickListener(AppByComIdBean2.DataBean appBean, FrameLayout layout) {
        this.appBean = appBean;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if ("scan".equals(appBean.appCode)) {
            ScanService scan = HmsUtils.loadService(ScanService.class);
            if (scan != null) {
                // The cast throws ClassCastException unless the tapped view's context is an
                // Activity.
                scan.startScan((Activity) view.getContext());
            } else HmsUtils.showToast("未找到扫一扫组件");
        } else {
            LoginService web = HmsUtils.loadService(LoginService.class);
            if (web != null) {
                String url = HmsUtils.getAppRedirectUrl(appBean.bh);
                web.openWebView(layout.getContext(), url, appBean.appName, (appBean.showTitle == 1));
            } else HmsUtils.showToast("未找到WebView服务：请切换到集成开发模式或检查组件是否依赖！");
        }
    }
}
