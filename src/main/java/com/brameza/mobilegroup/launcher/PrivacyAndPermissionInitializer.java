/*
 * Lifecycle observer that, when the owner is created, requests READ_PHONE_STATE if it is missing,
 * or else calls prepare on LauncherVPViewModel at once. The owner is cast to Activity and
 * ViewModelStoreOwner, so it must be both. When a request is made, the owning activity's
 * permission-result handler calls prepare instead.
 */
package com.brameza.mobilegroup.launcher;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.brameza.mobilegroup.common.viewmodel.LauncherVPViewModel;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页权限初始化
 */
public class PrivacyAndPermissionInitializer implements DefaultLifecycleObserver {
    public String[] permissions = new String[]{"android.permission.READ_PHONE_STATE"};
    /**
     * Identifies this request in the permission-result callback.
     */
    private static final int REQUEST_PHONE_STATE = 1011;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        Activity activity = (Activity) owner;
        if (!EasyPermissions.hasPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_PHONE_STATE);
        } else {
            new ViewModelProvider((ViewModelStoreOwner) owner)
                    .get(LauncherVPViewModel.class).prepare();
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        Context context = (Context) owner;
        // Finishes the owner on any pause while the permission is held.
        if (EasyPermissions.hasPermissions(context, permissions)) {
            ((Activity) owner).finish();
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
    }
}
