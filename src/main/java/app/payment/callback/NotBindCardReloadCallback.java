/*
 * Uses the same not-bound-card layout and tint as NotBindCardCallback and adds a reload handler. A
 * click looks up LoginService and, when present, opens the web page for the bind-campus-card
 * module with PaymentManager's held activity as host; when the service is missing it shows a toast
 * instead.
 */
package app.payment.callback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.base.config.ThemeCache;
import app.common.data.ModuleConfig;
import app.hms.util.HmsUtils;
import app.logging.core.Logger;
import app.main.modules.base.service.LoginService;
import app.payment.R;

import com.kingja.loadsir.callback.Callback;
import com.brameza.mobilegroup.paymentcode.manager.PaymentManager;

public class NotBindCardReloadCallback extends Callback {


    @Override
    public int onCreateView() {
        return R.layout.layout_error_have_not_bind_card;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        Logger.log("payment排错103："+"HaveNotBindCardCallBack:onReloadEvent");
        PaymentManager manager = PaymentManager.InstanceHolder.instance;
        LoginService service = HmsUtils.loadService(LoginService.class);
        if (service != null) {
            int moduleId = ModuleConfig.getInstance().getModuleId("bind-campus-card");
            // Ids of zero or below are skipped without a toast, leaving the click with no visible
            // effect.
            if (moduleId > 0) {
                service.openWebViewWithPrivacy(manager.activityRef.get(), HmsUtils.getAppRedirectUrl(moduleId), "", true);
            }
        } else {
            HmsUtils.showToast("提示：未找到WebView组件");
        }
        // Always true, so LoadSir treats the click as handled and does not forward it to the
        // service's OnReloadListener.
        return true;
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        TextView toBindCard = view.findViewById(R.id.toBindCard);
        if (toBindCard.getBackground() instanceof GradientDrawable){
            GradientDrawable drawable = (GradientDrawable) toBindCard.getBackground();
            if (ThemeCache.Holder.INSTANCE.getThemeColor() != null) {
                drawable.setColor(Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
            }
        }
    }
}
