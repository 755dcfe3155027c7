/*
 * Performs the same steps as ConstraintWebClickListener. Each tap looks up LoginService, turns
 * appBean.bh into a redirect URL and opens it titled appBean.appName, with the title shown only
 * when showTitle is 1. A null lookup shows a toast instead.
 */
package app.home;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.hms.util.HmsUtils;
import app.main.modules.base.service.LoginService;

import com.brameza.mobilegroup.common.nettestapi.bean.AppByComIdBean2;

public final class ConstraintWebClickListenerAlt implements View.OnClickListener {
    public final ConstraintLayout layout;
    public final AppByComIdBean2.DataBean appBean;

    public ConstraintWebClickListenerAlt(AppByComIdBean2.DataBean appBean, ConstraintLayout layout) {
        this.appBean = appBean;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        LoginService web = HmsUtils.loadService(LoginService.class);
        if (web != null) {
            String url = HmsUtils.getAppRedirectUrl(appBean.bh);
            web.openWebView(layout.getContext(), url, appBean.appName, (appBean.showTitle == 1));
        } else HmsUtils.showToast("未找到WebView服务：请切换到集成开发模式或检查组件是否依赖！");
    }
}
