/*
 * Performs the same steps as ConstraintAppClickListener. A tap on a ToolbarAction opens
 * LoginService's web view on the redirect URL for item.bh, titled item.appName, in the layout's
 * context, or shows a toast when the service lookup returns null.
 */
package app.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.shared.core.common.bean.ToolbarAction;
import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;

public final class ConstraintAppClickListenerAlt implements View.OnClickListener {
    public final ConstraintLayout layout;
    public final ToolbarAction item;

    public ConstraintAppClickListenerAlt(ToolbarAction item, ConstraintLayout layout) {
        this.item = item;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        LoginService web = HmsUtils.loadService(LoginService.class);
        if (web != null) {
            String url = HmsUtils.getAppRedirectUrl(item.bh);
            // A showTitle value other than 1, such as 0 or 2, passes false and hides the title.
            web.openWebView(layout.getContext(), url, item.appName, (item.showTitle == 1));
        } else HmsUtils.showToast("未找到WebView服务：请切换到集成开发模式或检查组件是否依赖！");
    }
}
