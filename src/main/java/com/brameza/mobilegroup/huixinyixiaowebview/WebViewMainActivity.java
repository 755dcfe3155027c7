/*
 * Hosts a web page fragment under a toolbar and routes file-chooser and permission results back to
 * whoever is waiting for them. onCreate copies intent extras into WebViewViewModel, sends toolbar
 * clicks to viewModel.handleAction, rebuilds the toolbar menu whenever rightMenuItems changes, and
 * puts the fragment from HmsUtils.newWebViewFragment into webViewContainer. Permission requests
 * arrive over EventBus and are bound to this activity. They are resolved later in onActivityResult
 * or onRequestPermissionsResult by matching the request code against TaskRunner.pendingRequests.
 * The activity joins EventBus and ActivityTracker in onCreate and leaves both in onDestroy, which
 * also clears the payment return URL that onResume pushes into the view model.
 */
package com.brameza.mobilegroup.huixinyixiaowebview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import app.base.config.ThemeCache;
import app.base.util.TaskRunner;
import app.logging.core.Logger;

import com.app.mobile.webview.MenuIconTarget;
import com.app.mobile.webview.R;
import ui.chooser.ActivityTracker;
import ui.chooser.FileChooserState;
import ui.chooser.SoftKeyboardAdjuster;
import app.hms.util.HmsUtils;
import com.brameza.mobilegroup.base.base.BaseActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.bean.RightItemBean;
import com.brameza.mobilegroup.huixinyixiaowebview.databinding.ActivityWebViewMainBinding;
import com.brameza.mobilegroup.huixinyixiaowebview.eventbus.PopEvent;
import com.brameza.mobilegroup.huixinyixiaowebview.eventbus.WebViewLifecycleEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import common.session.PreferenceHolder;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lib.mobile.modules.base.binding.BindingConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

import storage.KeyValueStore;
import storage.MissingKeyException;

public class WebViewMainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Assigned in initView. onCreate throws if it is still null after super.onCreate returns, so
     * the view model must exist by then.
     */
    public WebViewViewModel viewModel;

    /**
     * Has no methods, so passing it as a binding parameter gives the layout an object but no click
     * callbacks.
     */
    public class ClickHandler {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        TaskRunner.onPermissionsDenied(requestCode, list);
    }

    @Override
    public BindingConfig getBindingConfig() {
        // Binds the layout to the current viewModel reference, so the view model must already be
        // set when the base class asks for this config.
        BindingConfig bindingConfig = new BindingConfig(R.layout.activity_web_view_main, 7, this.viewModel);
        bindingConfig.addBindingParam(3, new ClickHandler());
        return bindingConfig;
    }

    @Override
    public void initView() {
        this.viewModel = getViewModel(WebViewViewModel.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The file chooser result is handled first; any other request code falls through to the
        // permission requests recorded in TaskRunner.pendingRequests.
        boolean handled;
        super.onActivityResult(requestCode, resultCode, data);
        FileChooserState instance = FileChooserState.InstanceHolder.instance;
        // 13001 is the file chooser request
        if (requestCode == 13001) {
            // The chooser code counts as handled even when no page callback is waiting, so such a
            // result never reaches the permission loop below.
            if (instance.filePathCallback != null) {
                // With no returned data, the URI prepared for a camera photo is delivered instead.
                // If that is absent too, null is passed, so the page's chooser still ends with no
                // selection.
                if (data == null || data.getData() == null) {
                    Uri uri = instance.cameraUri;
                    if (uri != null) {
                        instance.filePathCallback.onReceiveValue(new Uri[]{uri});
                    } else {
                        instance.filePathCallback.onReceiveValue(null);
                    }
                } else {
                    instance.filePathCallback.onReceiveValue(new Uri[]{data.getData()});
                }
                Logger.error("onActivityResult:处理成功");
                // Clearing both fields ends this chooser round, so a later result cannot reach the
                // same callback twice or reuse an old camera URI.
                instance.filePathCallback = null;
                instance.cameraUri = null;
            }
            handled = true;
        } else {
            Logger.log("not handle by this!");
            handled = false;
        }
        if (handled) {
            Logger.log("onActivityResult:ShowFileChooserHelper处理完成");
            return;
        }
        // Uses an explicit iterator so that matched entries can be removed during the loop;
        // removing through the map itself would raise ConcurrentModificationException. For
        // example, a result for code 5 with pending keys 3 and 5 skips 3, then resolves and
        // removes 5.
        Iterator<Integer> it = TaskRunner.pendingRequests.keySet().iterator();
        while (it.hasNext()) {
            final int pendingCode = it.next().intValue();
            final TaskRunner.PermissionRequest request = TaskRunner.pendingRequests.get(pendingCode);
            if (pendingCode == requestCode && request != null) {
                // A single permission string takes precedence over the permissions array. onDenied
                // receives true when no rationale should be shown any more, which is taken as a
                // permanent denial.
                if (!TextUtils.isEmpty(request.permission)) {
                    if (EasyPermissions.hasPermissions(request.getActivity(), request.permission)) {
                        request.callback.onGranted();
                    } else {
                        request.callback.onDenied(!PermissionHelper.newInstance(request.getActivity()).shouldShowRequestPermissionRationale(request.permission));
                    }
                } else {
                    String[] permissions = request.permissions;
                    // With a null or empty array, no callback fires; only an error message is
                    // posted, and the entry is still removed.
                    if (permissions == null || permissions.length <= 0) {
                        HmsUtils.postOnMainThread("Grant:onActivityResult-Error");
                    } else if (EasyPermissions.hasPermissions(request.getActivity(), request.permissions)) {
                        request.callback.onGranted();
                    } else {
                        request.callback.onDenied(EasyPermissions.somePermissionPermanentlyDenied(request.getActivity(), Arrays.asList(request.permissions)));
                    }
                }
                it.remove();
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (ActivityTracker.getInstance() == null) {
            throw null;
        }
        // onDestroy removes this entry from the shared activity list.
        ActivityTracker.activities.add(this);
        // Registration lets onNeedPermission and onPopEventCome receive events; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        WebViewViewModel webViewViewModel = this.viewModel;
        Bundle extras = getIntent().getExtras();
        if (webViewViewModel == null) {
            throw null;
        }
        // Without extras, the view model keeps its defaults: no title and the action bar hidden.
        if (extras != null) {
            webViewViewModel.title.setValue(extras.getString("title"));
            webViewViewModel.isShowActionBar.setValue(extras.getBoolean("is_show_action_bar"));
        }
        Bundle extras2 = getIntent().getExtras();
        // Fallbacks when extras are missing: an empty header map, privacy allowed and no top
        // margin.
        HashMap accountHeader = new HashMap();
        boolean isCanShowPrivacy = true;
        boolean isMarginTopTitleBarSize = false;
        if (extras2 != null) {
            isMarginTopTitleBarSize = extras2.getBoolean("is_margin_top_title_bar_size", false);
            if (extras2.containsKey("account_header")) {
                accountHeader = (HashMap) extras2.getSerializable("account_header");
            }
            // An absent key means true, so only an explicit false disables the privacy option.
            isCanShowPrivacy = extras2.containsKey("webview_fragment_is_can_show_privacy") ? extras2.getBoolean("webview_fragment_is_can_show_privacy") : true;
            extras2.containsKey("payment_code_received_message");
        }
        final ActivityWebViewMainBinding activityWebViewMainBinding = (ActivityWebViewMainBinding) this.binding;
        // Menu items carry only their title, and that title is what handleAction matches against
        // rightMenuItems.
        activityWebViewMainBinding.toolbar.setOnMenuItemClickListener(item -> {
            viewModel.handleAction(item.getTitle().toString());
            return true;
        });
        activityWebViewMainBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the same label that handleAction maps to NavigationAction.BACK.
                WebViewMainActivity.this.viewModel.handleAction("返回");
            }
        });
        Drawable navigationIcon = activityWebViewMainBinding.toolbar.getNavigationIcon();
        Logger.log("重新设置TintDrawable: " + navigationIcon);
        // Tints only when both an icon and a theme color exist. Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        if (!(navigationIcon == null || TextUtils.isEmpty(ThemeCache.Holder.INSTANCE.getThemeColor()))) {
            HmsUtils.tintDrawable(navigationIcon, Color.parseColor(ThemeCache.Holder.INSTANCE.getThemeColor()));
        }
        this.viewModel.rightMenuItems.observe(this, new Observer<List<RightItemBean>>() {
            public void onChanged(List<RightItemBean> list) {
                // A null or empty list removes every right-hand item.
                if (list == null || list.size() == 0) {
                    activityWebViewMainBinding.toolbar.getMenu().clear();
                    return;
                }
                Menu menu = activityWebViewMainBinding.toolbar.getMenu();
                if (menu.size() != 0) {
                    menu.clear();
                }
                for (RightItemBean rightItemBean : list) {
                    menu.add(rightItemBean.title);
                }
                // A single item gets its icon loaded through Glide. With several items,
                // setShowAsAction(0) (SHOW_AS_ACTION_NEVER) moves them all into the overflow menu.
                if (menu.size() >= 1) {
                    if (menu.size() == 1) {
                        RightItemBean firstItem = list.get(0);
                        WebViewMainActivity.loadMenuIcon(WebViewMainActivity.this, menu, firstItem);
                    } else if (menu.size() > 1) {
                        for (int i = 0; i < menu.size(); i++) {
                            menu.getItem(i).setShowAsAction(0);
                        }
                    }
                }
            }
        });
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in the container. The url extra is null when it
        // was not supplied.
        beginTransaction.replace(R.id.webViewContainer, HmsUtils.newWebViewFragment(getIntent().getStringExtra("url"), accountHeader, false, isMarginTopTitleBarSize, "web_view_process_webview_fragment", isCanShowPrivacy));
        beginTransaction.commit();
        new SoftKeyboardAdjuster(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityTracker instance = ActivityTracker.getInstance();
        if (instance != null) {
            instance.activities.remove(this);
            // Writing null with putString removes the key from SharedPreferences, so a later
            // onResume finds nothing to push.
            PreferenceHolder.getInstance().preferences.prefs.edit().putString("wx_pay_current_return_url", null).apply();
            return;
        }
        throw null;
    }

    @Subscribe
    public void onNeedPermission(TaskRunner.PermissionRequest request) {
        if (request != null) {
            // A weak reference lets the pending request reach this activity through getActivity
            // without keeping a destroyed activity alive.
            request.activityRef = new WeakReference<>(this);
            TaskRunner.requestPermission(request);
            return;
        }
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Posted on every pause so that subscribers can react to the screen leaving the
        // foreground.
        EventBus.getDefault().post(new WebViewLifecycleEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopEventCome(PopEvent popEvent) {
        // Any PopEvent closes this screen; it is delivered on the main thread.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each matching pending request gets the result forwarded to EasyPermissions with its
        // bound activity. EasyPermissions then calls that activity's onPermissionsGranted or
        // onPermissionsDenied.
        for (Map.Entry<Integer, TaskRunner.PermissionRequest> entry : TaskRunner.pendingRequests.entrySet()) {
            System.out.println("onPermissionsGranted：Key: " + entry.getKey() + " Value: " + entry.getValue());
            if (entry.getKey().intValue() == requestCode) {
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, entry.getValue().getActivity());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyValueStore store = PreferenceHolder.getInstance().preferences;
        String returnUrl = null;
        if (store == null) {
            throw null;
        }
        String storedUrl = null;
        try {
            // A missing key surfaces as MissingKeyException rather than null, so the catch is what
            // makes an absent URL read as nothing stored.
            storedUrl = store.getString("wx_pay_current_return_url");
        } catch (MissingKeyException ignored) {
        }
        // The return URL is pushed to the view model only when one is stored. A read that throws
        // MissingKeyException is treated as nothing stored.
        if (storedUrl != null) {
            WebViewViewModel webViewViewModel = this.viewModel;
            KeyValueStore currentStore = PreferenceHolder.getInstance().preferences;
            if (currentStore == null) {
                throw null;
            }
            try {
                returnUrl = currentStore.getString("wx_pay_current_return_url");
            } catch (MissingKeyException ignored) {
            }
            // The pushed value comes from the second read. If that read throws, null is pushed.
            webViewViewModel.returnUrl.setValue(returnUrl);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        TaskRunner.onPermissionsGranted(requestCode, list);
    }

    // Loads the icon of a single right-hand menu item into the toolbar menu.
    public static void loadMenuIcon(WebViewMainActivity activity, Menu menu, RightItemBean bean) {
        if (activity == null) {
            throw null;
        }
        // Glide.with(activity) ties the load to the activity's lifecycle. The icon arrives
        // asynchronously in MenuIconTarget, which is given the activity, menu and item.
        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(bean.icon);
        MenuIconTarget target = new MenuIconTarget(activity, menu, bean);
        if (requestBuilder == null) {
            throw null;
        }
        requestBuilder.into(target);
    }
}
