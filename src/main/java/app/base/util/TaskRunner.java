package app.base.util;

import android.Manifest;
import android.app.Activity;

import com.brameza.mobilegroup.base.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runs a task that needs permissions: at once when they are held, otherwise after the screen that
 * receives the posted PermissionRequest has asked for them. Requests wait in pendingRequests under
 * their request code until the answer comes (a concurrent map: the screens walk it while an
 * answer removes its request).
 */
public class TaskRunner {
    public static final Map<Integer, PermissionRequest> pendingRequests = new ConcurrentHashMap<>();
    public static int nextRequestCode = 14001;

    public static class Permission {
        /**
         * What the image chooser needs: the camera and the pictures folder.
         */
        public static final String[] CAMERA_AND_STORAGE = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        public abstract static class Listener {
            public abstract void onGranted();

            public abstract void onDenied(boolean permanentlyDenied);
        }
    }

    public static class PermissionRequest {
        public int requestCode;
        public String permission;
        public String[] permissions;
        public Permission.Listener callback;
        public WeakReference<Activity> activityRef;

        public Activity getActivity() {
            return activityRef == null ? null : activityRef.get();
        }
    }

    public static boolean hasPermission(String permission) {
        return EasyPermissions.hasPermissions(BaseApplication.instance, permission);
    }

    public static boolean hasPermissions(String... permissions) {
        return EasyPermissions.hasPermissions(BaseApplication.instance, permissions);
    }

    public static void execute(Permission.Listener listener) {
        if (EasyPermissions.hasPermissions(BaseApplication.instance, Permission.CAMERA_AND_STORAGE)) {
            listener.onGranted();
            return;
        }
        PermissionRequest request = new PermissionRequest();
        request.requestCode = nextRequestCode++;
        request.permissions = Permission.CAMERA_AND_STORAGE;
        request.callback = listener;
        EventBus.getDefault().post(request);
    }

    /**
     * Called by the screen that got the request, after it set activityRef.
     */
    public static void requestPermission(PermissionRequest request) {
        pendingRequests.put(request.requestCode, request);
        String[] permissions = request.permissions != null ? request.permissions : new String[]{request.permission};
        EasyPermissions.requestPermissions(request.getActivity(), "", request.requestCode, permissions);
    }

    public static void onPermissionsGranted(int requestCode, List<String> granted) {
        PermissionRequest request = pendingRequests.get(requestCode);
        if (request == null) {
            return;
        }
        String[] permissions = request.permissions != null ? request.permissions : new String[]{request.permission};
        if (EasyPermissions.hasPermissions(request.getActivity(), permissions)) {
            pendingRequests.remove(requestCode);
            request.callback.onGranted();
        }
    }

    public static void onPermissionsDenied(int requestCode, List<String> denied) {
        PermissionRequest request = pendingRequests.remove(requestCode);
        if (request == null) {
            return;
        }
        request.callback.onDenied(EasyPermissions.somePermissionPermanentlyDenied(request.getActivity(), denied));
    }
}
