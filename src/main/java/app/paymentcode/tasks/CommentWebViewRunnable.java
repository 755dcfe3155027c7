/*
 * Opens the login URL in a web view through the LoginService that HmsUtils resolves, using the
 * comment popup's context. When that service cannot be found, it shows a toast instead.
 */
package app.paymentcode.tasks;

import app.main.modules.base.service.LoginService;
import app.hms.util.HmsUtils;

import com.brameza.mobilegroup.paymentcode.dialogzju.PaymentCodeCommentPopup;

public class CommentWebViewRunnable implements Runnable {

    public final PaymentCodeCommentPopup popup;

    public CommentWebViewRunnable(PaymentCodeCommentPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        LoginService service = HmsUtils.loadService(LoginService.class);
        if (service != null) {
            service.openWebView(popup.getContext(), HmsUtils.getLoginUrl(), "", true);
        } else {
            HmsUtils.showToast("提示：未找到WebView组件");
        }
    }
}
