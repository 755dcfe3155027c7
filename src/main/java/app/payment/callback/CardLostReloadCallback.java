/*
 * Shows the same card-lost layout and tint as CardLostCallback, and also handles the state view's
 * reload click. The click opens the web page for the card-lost module through LoginService, with
 * PaymentManager's held activity as host. If LoginService cannot be loaded, it shows a toast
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

public class CardLostReloadCallback extends Callback {
    @Override
    public int onCreateView() {
        return R.layout.layout_error_card_has_bean_lost;
    }

    @Override
    public boolean onReloadEvent(Context context, View view) {
        Logger.log("payment排错102："+"CurrentCardHasBeanLostCallBack:onReloadEvent");
        PaymentManager manager = PaymentManager.InstanceHolder.instance;
        LoginService service = HmsUtils.loadService(LoginService.class);
        if (service != null) {
            int moduleId = ModuleConfig.getInstance().getModuleId("card-lost");
            // A module id of zero or below is skipped, so the click then opens nothing and shows
            // no toast.
            if (moduleId > 0) {
                service.openWebViewWithPrivacy(manager.activityRef.get(), HmsUtils.getAppRedirectUrl(moduleId), "", true);
            }
        } else {
            HmsUtils.showToast("提示：未找到WebView组件");
        }
        // Returning true consumes the click in LoadSir, so the service's OnReloadListener is not
        // called for this state.
        return true;
    }

    @Override
    public void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
        TextView toUnLost = view.findViewById(R.id.toUnLost);
        if (toUnLost.getBackground() instanceof GradientDrawable){
            GradientDrawable drawable = (GradientDrawable) toUnLost.getBackground();
            if (ThemeCache.Holder.INSTANCE.getThemeColor() != null) {
                drawable.setColor(Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
            }
        }
    }


}
