/*
 * Opens LoginService's web view when a ToolbarAction is tapped, on the redirect URL built from
 * item.bh and titled item.appName, using the layout's context. There is no scan branch, and a
 * missing service shows a toast.
 */
package app.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.core.common.bean.ToolbarAction;
import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;

public final class ConstraintAppClickListener implements View.OnClickListener {
    public final ConstraintLayout layout;
    public final ToolbarAction item;

    public ConstraintAppClickListener(ToolbarAction item, ConstraintLayout layout) {
        this.item = item;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        LoginService web = HmsUtils.loadService(LoginService.class);
        if (web != null) {
            String url = HmsUtils.getAppRedirectUrl(item.bh);
            // The title bar is requested only when showTitle is exactly 1.
            web.openWebView(layout.getContext(), url, item.appName, (item.showTitle == 1));
        } else HmsUtils.showToast("未找到WebView服务：请切换到集成开发模式或检查组件是否依赖！");
    }

}
