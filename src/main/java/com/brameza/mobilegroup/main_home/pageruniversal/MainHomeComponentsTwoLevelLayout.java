/*
 * Full-size frame that hosts the second-level page revealed by pulling the home refresh header. It
 * builds its fragment from the login service at construction but does not attach it.
 * MainHomeComponentsParentLayout.setData commits the fragment into this view's generated id, using
 * the fragment manager set here.
 */
package com.brameza.mobilegroup.main_home.pageruniversal;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.config.ServerConfig;
import app.main.modules.base.service.LoginService;
import app.hms.util.HmsUtils;

public class MainHomeComponentsTwoLevelLayout extends FrameLayout {

    public FragmentManager fragmentManager;
    public Fragment fragment;
    public int viewId;

    public MainHomeComponentsTwoLevelLayout(@NonNull Context context) {
        super(context);
        // A generated id gives fragment transactions a target, since this view is created in code
        // without a layout id.
        viewId = generateViewId();

        setId(viewId);
        // 设置ViewGroup的宽高为MATCH_PARENT
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LoginService loginService = HmsUtils.loadService(LoginService.class);
        if (loginService != null) {
            fragment = loginService.createFragment(HmsUtils.toRedirectUrl(ServerConfig.getInstance().get("sousuo")), false, "");
        } else {
            // Without the service, fragment stays null and setData attaches nothing.
            HmsUtils.showToast("未找到WebView服务：请切换到集成开发模式或检查组件是否依赖！");
        }
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

}
