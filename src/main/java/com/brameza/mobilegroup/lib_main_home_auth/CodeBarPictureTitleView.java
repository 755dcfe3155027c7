/*
 * Renders one ToolbarAction as an entry view and routes taps to a feature service. setDataToView
 * binds the action into the layout's vm variable; handleClick reads the same action back through
 * getViewModel, maps its display name to an action type and loads the matching service through
 * HmsUtils, showing a toast when that service is not found.
 */
package com.brameza.mobilegroup.lib_main_home_auth;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.hms.util.HmsUtils;
import lib.mobile.group.auth.AuthLayout;
import app.shared.core.common.bean.ToolbarAction;
import app.core.common.base.service.AccountService;
import app.main.modules.base.service.LoginService;
import app.service.ScanService;

import com.brameza.mobilegroup.base.customview.BaseCustomView;
import com.brameza.mobilegroup.lib_main_home_auth.databinding.AuthPictureTitleViewBinding;

public class CodeBarPictureTitleView extends BaseCustomView<AuthPictureTitleViewBinding, ToolbarAction> {
    public CodeBarPictureTitleView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return AuthLayout.auth_picture_title_view;
    }

    @Override
    public void setDataToView(ToolbarAction item) {
        getDataBinding().setVm(item);
    }

    @Override
    public void handleClick(View view) {
        int actionType;
        // The name must be non-null, since a switch on a null String throws NullPointerException.
        String action = getViewModel().name;
        // Names map to types: scan 0, pay 1, authentication code 2, card wallet 3, anything else
        // -1.
        switch (action) {
            case "扫一扫":
                actionType = 0;
                break;
            case "付款":
                actionType = 1;
                break;
            case "卡包":
                actionType = 3;
                break;
            case "认证码":
                actionType = 2;
                break;
            default:
                actionType = -1;
                break;
        }
        switch (actionType) {
            case 0:
                ScanService scanService = HmsUtils.loadService(ScanService.class);
                if(scanService!=null){
                    // The view's context must be an Activity, or this cast throws
                    // ClassCastException.
                    scanService.startScan((Activity)view.getContext());
                }else{
                    HmsUtils.showToast("未找到扫一扫组件");
                }
                break;
            case 1:
                AccountService payService = HmsUtils.loadService(AccountService.class);
                if(payService!=null){
                    payService.open(view.getContext());
                }else{
                    HmsUtils.showToast("未找到付款组件");
                }
                break;
            // Types 2, 3 and -1 all reach this branch, so unknown names also open the action's url
            // in a web view.
            default:
                // 其余入口统一通过 WebView 组件打开
                LoginService loginService = HmsUtils.loadService(LoginService.class);
                if(loginService!=null){
                    // An openType of 1 becomes true for the third argument; any other value passes
                    // false.
                    loginService.openWebView(view.getContext(),
                            HmsUtils.toRedirectUrl(getViewModel().url),
                            getViewModel().name,getViewModel().openType==1?true:false);

                }else {
                    HmsUtils.showToast("提示：未找到WebView组件");
                }
                break;
        }
    }
}
