package com.brameza.mobilegroup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.webview.dispatch.WebViewProcessCommandDispatcher;

import campus.backend.CampusBackend;

import com.brameza.mobilegroup.huixinyixiaowebview.mainprocess.MainProcessCommandService;
import com.brameza.mobilegroup.scan.ScanDoActivity;
import com.brameza.mobilegroup.scan.databinding.ActivityScanDoBinding;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user would under Robolectric: starts the stand-in backend, launches screens,
 * follows the screens they start, answers permission requests, lets time pass and takes
 * screenshots. Used by the start command (AppStart) and the tests.
 */
public class AppDriver {
    public static CampusBackend backend;
    public static int shot;

    public ActivityController<? extends Activity> controller;

    /** A payment with the code, as a till makes it at the stand-in: its answer. */
    public String payAtTheTill(String code) throws Exception {
        HttpURLConnection till = (HttpURLConnection) new URL(backend.baseUrl() + "/till/pay?amount=12.50&code=" + code).openConnection();
        try (InputStream in = till.getResponseCode() == 200 ? till.getInputStream() : till.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = CampusBackend.start(0);
        }
        System.setProperty("campus.base_url", backend.baseUrl());
        System.setProperty("campus.weather_url", backend.baseUrl() + "/");
        hostServices();
    }

    public Activity current() {
        return controller == null ? null : controller.get();
    }

    public <T extends Activity> T launch(Class<T> screen) {
        // Frames (and so animations) advance only as the driver lets time pass.
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), screen.getName());
        return show(screen, intent);
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T show(Class<T> screen, Intent intent) {
        if (controller != null && !controller.get().isFinishing()) {
            controller.pause().stop();
        }
        ActivityController<T> next = Robolectric.buildActivity(screen, intent).setup();
        controller = next;
        idle(100);
        return next.get();
    }

    /**
     * Opens the screen that the current one started, if any; the current one is paused and
     * stopped as it goes to the back.
     */
    public Activity follow() throws ClassNotFoundException {
        Intent started = nextScreen(shadowOf(current()).getNextStartedActivity());
        if (started == null) {
            started = nextScreen(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        if (started == null) {
            return null;
        }
        Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        return show(screen, started);
    }

    /**
     * The first of the started intents that opens one of the app's screens: the system's own
     * screens (the permission dialog) are not followed.
     */
    public Intent nextScreen(Intent started) {
        while (started != null && started.getComponent() == null) {
            started = shadowOf(current()).getNextStartedActivity();
        }
        return started;
    }

    /**
     * Grants whatever the current screen asked for, as a user tapping "allow".
     */
    public boolean grantAskedPermissions() {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return false;
        }
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // The dialog is gone: its intent is no screen to follow, nor one the app started.
        Intent dialog = shadowOf(activity).peekNextStartedActivity();
        if (dialog != null && dialog.getComponent() == null) {
            shadowOf(activity).getNextStartedActivity();
        }
        idle(100);
        return true;
    }

    /**
     * Lets ms of app time pass on the main thread, giving background work (network) real time too.
     */
    public void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pause(2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            pause(10);
        }
        return true;
    }

    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * A finger's drag down the view, from near its top, by distance pixels.
     */
    public void drag(View view, int distance) {
        long down = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2;
        int y = 50;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + distance * i / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    /**
     * Draws the current screen into target/screens/NN-name.png and names it on standard output.
     */
    public File screenshot(String name) throws Exception {
        return screenshotOf(current().getWindow().getDecorView(), name);
    }

    /** A screenshot of a view's window (a dialog's, say) under the current screen's name. */
    public File screenshotOf(View root, String name) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // what no view draws (a camera preview's surface) shows black, as on a device
        new Canvas(bitmap).drawColor(Color.BLACK, PorterDuff.Mode.DST_OVER);
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + file.getName() + " " + current().getClass().getSimpleName());
        return file;
    }

    // web: the host's part in binding the app's services
    /**
     * Binding the main process's command service gives its own binder, as the system would.
     */
    public static void hostServices() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainProcessCommandService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                intent.getComponent(), Robolectric.buildService(MainProcessCommandService.class, intent).create().get().onBind(intent));
        WebViewProcessCommandDispatcher.instance = null;
    }

    // scan: an album's image with a code made by zxing, the album's answer, a code the camera read
    public static int images;

    /**
     * An image in the album, as the gallery hands it back (a content address of the media store):
     * a QR code of text made with zxing, or a blank picture for null.
     */
    public Uri albumImage(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    if (code.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri image = Uri.parse("content://media/external/images/media/" + (++images));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(image, new ByteArrayInputStream(png.toByteArray()));
        return image;
    }

    /**
     * Taps the scan screen's album button and answers the album's pick with the image.
     */
    public void pickFromAlbum(ScanDoActivity scan, Uri image) {
        ((ActivityScanDoBinding) scan.binding).scanAlbum.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scan).getNextStartedActivityForResult();
        while (!Intent.ACTION_PICK.equals(pick.intent.getAction())) {
            pick = shadowOf(scan).getNextStartedActivityForResult();
        }
        shadowOf(scan).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    /**
     * A code the camera read: the barcode view's decoder hands its result to the view's handler.
     */
    public void readCode(ScanDoActivity scan, String text) {
        Handler handler = ReflectionHelpers.getField(scan.barcodeView.getBarcodeView(), "resultHandler");
        Message.obtain(handler, com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null)).sendToTarget();
        idle(100);
    }

    // school: a screen opened over another, and back to that one when it finishes

    public ActivityController<? extends Activity> beneath;

    /**
     * Follows the screen that the current one starts over itself: the current one stays beneath it
     * (so the new one is not its task's root), to come back with back().
     */
    public Activity followOver() throws ClassNotFoundException {
        beneath = controller;
        Activity top = follow();
        shadowOf(top).setIsTaskRoot(false);
        return top;
    }

    /** The screen beneath comes back once the current one has finished. */
    public Activity back() {
        controller.pause().stop().destroy();
        controller = beneath;
        controller.restart().resume();
        idle(100);
        return current();
    }

    // push: the services the app started, run as the system runs them; the app's process in the
    // foreground or the background
    public final List<ServiceController<? extends Service>> services = new ArrayList<>();

    /**
     * Runs each service the app started: created, then given its start command.
     */
    public void runStartedServices() throws ClassNotFoundException {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Class<? extends Service> type = Class.forName(started.getComponent().getClassName()).asSubclass(Service.class);
            services.add(Robolectric.buildService(type, started).create().startCommand(0, services.size() + 1));
        }
        idle(100);
    }

    public void destroyServices() {
        services.forEach(ServiceController::destroy);
        services.clear();
    }

    public void setForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getApplicationInfo().processName, Process.myPid(), null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setProcesses(List.of(process));
    }
}
