/*
 * Drives the plain scan screen, ScanDoActivity, through the app driver. readCode feeds it a
 * decoded string, and pickFromAlbum feeds it an album image made with or without a code. Results
 * are read from whether the screen finishes, the latest toast and the next screen. A URL opens the
 * web view screen; plain text is toasted; a null or undecodable code keeps the screen open with a
 * failure toast. The last test checks that camera permission, pause, saved state and key events
 * reach the barcode capture view.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.scan.MainScanActivity;
import com.brameza.mobilegroup.scan.ScanDoActivity;
import com.brameza.mobilegroup.scan.databinding.ActivityMainScanBindingImpl;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * The scan screens: a code read by the camera or picked from the album, handled for a plain scan
 * (a web page's scan is WebViewTest's); the capture manager following the screen.
 */
public class ScanTest extends AppTestBase {
    /**
     * Each call shows a fresh scan screen, so one test can scan several times in a row.
     */
    public ScanDoActivity scanScreen() {
        return app.show(ScanDoActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScanDoActivity.class));
    }

    @Test
    public void aCodeReadOpensItsPageTextIsShownAndNoCodeIsAFailure() throws Exception {
        ScanDoActivity scan = scanScreen();
        // The scanned backend redirect URL becomes the opened web page's "url" extra unchanged.
        String url = AppDriver.backend.baseUrl() + "/berserker-base/redirect?type=url&url=timetable";
        app.readCode(scan, url);
        assertTrue(scan.isFinishing());
        WebViewMainActivity page = (WebViewMainActivity) app.follow();
        assertEquals(url, page.getIntent().getStringExtra("url"));

        scan = scanScreen();
        // Text that is not a URL is toasted as read, and the scan screen still closes.
        app.readCode(scan, "校园卡 2027001");
        assertTrue(scan.isFinishing());
        assertEquals("校园卡 2027001", ShadowToast.getTextOfLatestToast());

        scan = scanScreen();
        // A null barcode result is the no-code case: the screen stays open and reports the
        // failure.
        scan.barcodeCallback.barcodeResult(null);
        assertFalse(scan.isFinishing());
        assertEquals("扫描二维码失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedImagesCodeIsDecodedAndHandledAndOneWithoutACodeIsReported() throws Exception {
        ScanDoActivity scan = scanScreen();
        app.pickFromAlbum(scan, app.albumImage("校园卡 2027002"));
        // The album image is decoded after the pick returns, so the test waits up to 5 seconds for
        // the screen to finish.
        assertTrue(app.idleUntil(scan::isFinishing, 5_000));
        assertEquals("校园卡 2027002", ShadowToast.getTextOfLatestToast());

        scan = scanScreen();
        // An image made from null text holds no code; the failure toast adds a reason after the
        // prefix and the screen stays open.
        app.pickFromAlbum(scan, app.albumImage(null));
        ScanDoActivity blank = scan;
        assertTrue(app.idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("识别二维码失败"), 5_000));
        assertEquals("识别二维码失败:图片中没有二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());
    }

    @Test
    public void mainScanScreenShowsItsLayoutAndViewModel() throws Exception {
        MainScanActivity main = app.show(MainScanActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainScanActivity.class));
        ActivityMainScanBindingImpl binding = (ActivityMainScanBindingImpl) main.binding;
        assertNotNull(main.viewModel);
        // The layout's bound view model is the activity's own instance.
        assertEquals(main.viewModel, binding.mViewModel);
        assertEquals(View.VISIBLE, binding.clickView.getVisibility());
    }

    @Test
    public void permissionLifecycleAndKeysReachTheCaptureManager() throws Exception {
        // Registers camera 0 so the capture view has a camera to open once permission is granted.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ScanDoActivity scan = scanScreen();
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
        // No camera is opened while the camera permission request is still pending; granting it
        // opens one.
        assertNull(scan.barcodeView.getBarcodeView().getCameraInstance());
        app.grantAskedPermissions();
        assertNotNull(scan.barcodeView.getBarcodeView().getCameraInstance());
        // Volume-up is consumed by the scan screen, which returns true.
        assertTrue(scan.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        Bundle state = new Bundle();
        // Pausing releases the camera, and saving state stores the capture manager's
        // orientation-lock key.
        app.controller.pause().saveInstanceState(state);
        assertNull(scan.barcodeView.getBarcodeView().getCameraInstance());
        assertTrue(state.containsKey("SAVED_ORIENTATION_LOCK"));
    }
}
