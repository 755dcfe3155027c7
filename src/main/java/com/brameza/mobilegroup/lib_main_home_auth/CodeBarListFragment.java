/*
 * Shows the authorization entries from MainActivityViewModel.codeBarItem and turns each non-null
 * item's actions into desktop shortcuts. For such an item the observer updates the list view
 * model, caches the item in ToolbarDataManager, collects up to four shortcut entries and hands
 * them to ShortcutsCreator while the first_set_shortcuts_data preference is absent or true.
 */
package com.brameza.mobilegroup.lib_main_home_auth;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import lib.mobile.group.auth.AuthLayout;
import lib.mobile.modules.base.binding.BindingConfig;
import app.shared.core.common.bean.ToolbarAction;
import lib.mobile.group.common.manager.ToolbarDataManager;
import app.logging.core.Logger;
import app.common.session.AppSession;

import com.brameza.mobilegroup.base.base.BaseFragment;
import com.brameza.mobilegroup.common.busevent.ShortcutsBeanEvent;
import com.brameza.mobilegroup.common.viewmodel.MainActivityViewModel;
import com.brameza.mobilegroup.lib_shortcut.ShortcutsCreator;

import java.util.ArrayList;
import java.util.List;

public class CodeBarListFragment extends BaseFragment {

    public CodeBarListViewModel codeBarListViewModel;
    public MainActivityViewModel mainViewModel;

    @Override
    public void initData() {
        codeBarListViewModel = getViewModel(CodeBarListViewModel.class);
        mainViewModel = getActivityViewModel(MainActivityViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainViewModel.codeBarItem.observe(getViewLifecycleOwner(), codeBarItem -> {
            // A null item only hides the list; the caching and shortcut steps below run only for a
            // non-null item.
            codeBarListViewModel.visibility.setValue(codeBarItem!=null? View.VISIBLE:View.INVISIBLE);
            if(codeBarItem!=null){
                codeBarListViewModel.result.setValue(codeBarItem);
                ToolbarDataManager.getInstance().cache(codeBarItem);

                //生成桌面快捷项
                ShortcutsBeanEvent event = new ShortcutsBeanEvent();
                // Starts empty, so an item with no actions still produces an event with an empty
                // param list.
                event.param = new ArrayList<>();

                List<ToolbarAction> actionList = codeBarItem.actions;
                // Caps the shortcuts at four; for actions [all, a, b, c, d, e], "all" is skipped,
                // a to d are added and the loop stops when it reaches e.
                int shortcutCapacity = 4;
                int actionCount = 0;
                if (actionList != null && actionList.size() > 0) {
                    for (ToolbarAction action : codeBarItem.actions) {
                        if (actionCount >= shortcutCapacity) {
                            break;
                        }
                        // The "all" entry never becomes a shortcut and does not count toward the
                        // cap.
                        if ("all".equals(action.code)) {
                            continue;
                        }
                        Logger.debug("银行卡绑定：" + action.code);
                        ShortcutsBeanEvent.ParamBean
                                paramBean = new ShortcutsBeanEvent.ParamBean(action.code, String.valueOf(action.url),action.name, action.name);
                        event.param.add(paramBean);
                        actionCount++;
                    }
                }

                // 生成桌面快捷方式（仅在尚未设置过时）
                ShortcutsCreator shortcutsCreator = ShortcutsCreator.Holder.INSTANCE;
                // Defaults to true when the key is absent; this observer never writes the key, so
                // shortcuts are created on every emission while it stays absent or true.
                if (AppSession.getInstance().preferences.getBoolean("first_set_shortcuts_data", true)) {
                    shortcutsCreator.create(event);
                }
            }
        });
    }

    @Override
    public BindingConfig getBindingConfig() {
        return new BindingConfig(AuthLayout.fragment_auth_list,8,codeBarListViewModel);
    }

}
