/*
 * Applies AppEntryClickListener's tap handling to a ToolbarAction. An appCode of exactly "scan"
 * starts ScanService in the tapped view's Activity, and any other code opens LoginService's web
 * view on the redirect URL for item.bh. Each branch shows a toast when its service lookup returns
 * null.
 */
package app.home;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.shared.core.common.bean.ToolbarAction;
import app.hms.util.HmsUtils;
import app.service.ScanService;
import app.main.modules.base.service.LoginService;

public final class FrameAppClickListener implements View.OnClickListener {
    public final FrameLayout layout;
    public final ToolbarAction item;

    public FrameAppClickListener(ToolbarAction item, FrameLayout layout) {
        this.item = item;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        if ("scan".equals(item.appCode)) {
            ScanService scan = HmsUtils.loadService(ScanService.class);
            if (scan != null) {
                // The cast requires the tapped view's context to be an Activity; any other context
                // throws ClassCastException.
                scan.startScan((Activity) view.getContext());
            } else HmsUtils.showToast("未找到扫一扫组件");
        } else {
            LoginService web = HmsUtils.loadService(LoginService.class);
            if (web != null) {
                String url = HmsUtils.getAppRedirectUrl(item.bh);
                web.openWebView(layout.getContext(), url, item.appName, (item.showTitle == 1));
            } else HmsUtils.showToast("未找到WebView服务：请切换到集成开发模式或检查组件是否依赖！");
        }
    }
}
