/*
 * Exercises the app's push handling across the four phone-vendor clients that PushManager picks by
 * Build brand. startPushOn sets the brand, starts push, runs the services this starts and returns
 * PushConfig's token. huaweiMessage and xiaomiMessage deliver a message built by push() through
 * each vendor's receiver entry point. openedPage() reads the next activity the application
 * started. freshPush clears PushConfig's instance and XiaomiPush's static handler and activity
 * before each test, and stopServices destroys services after each, so no registration or handler
 * outlives a test. Outcomes are checked through Robolectric's toast, text-to-speech and
 * started-activity shadows.
 */
package com.brameza.mobilegroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import app.base.config.PushConfig;
import app.base.device.DeviceInfo;
import app.push.stub.PushTask;
import app.push.stub.PushTaskQueue;
import app.push.vendor.HuaweiPush;
import app.push.vendor.OppoPush;
import app.push.vendor.PushManager;
import app.push.vendor.VivoPush;
import app.push.vendor.XiaomiPush;
import app.tts.res.TtsSpeaker;

import com.brameza.mobilegroup.base.base.BaseApplication;
import com.brameza.mobilegroup.huixinyixiaowebview.WebViewMainActivity;
import com.brameza.mobilegroup.huixinyixiaowebview.bean.SignInDeviceInfo;
import com.brameza.mobilegroup.main.MainActivity;
import com.brameza.mobilegroup.push.PushDeepLinkTransferActivity;
import com.brameza.mobilegroup.push.PushDemoActivity;
import com.brameza.mobilegroup.push.databinding.ActivityPushDemoBinding;
import com.brameza.mobilegroup.push.modulemanager.HXYXMainService;
import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.push.RemoteMessage;
import com.vivo.push.PushClient;
import com.vivo.push.model.UPSNotificationMessage;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Push: each phone vendor's push registers and its token lands in the one store; a message from
 * the vendor's push toasts, speaks or opens its page as its type says, in the background the main
 * screen first; a notification's click lands on the vendor's handler; the push service polls its queue;
 * the demo screen.
 */
public class PushTest extends AppTestBase {
    /**
     * Cast so startPush can be called on the Robolectric application.
     */
    public final BaseApplication application = (BaseApplication) RuntimeEnvironment.getApplication();

    @Before
    public void freshPush() {
        PushConfig.instance = null;
        XiaomiPush.handler = null;
        XiaomiPush.activity = null;
    }

    @After
    public void stopServices() {
        app.destroyServices();
    }

    public String startPushOn(String brand) throws Exception {
        // The brand set here decides which vendor client PushManager picks, as the instanceof
        // checks below show.
        ShadowBuild.setBrand(brand);
        application.startPush();
        // Registration runs inside services the app starts, so those are run before the token is
        // read.
        app.runStartedServices();
        return PushConfig.getInstance().getToken();
    }

    public Map<String, String> push(String title, String type) {
        // The url ends with the title's length, so each title gives its own checkable page; "课表更新"
        // has four characters and gives /notice/4.
        return Map.of("title", title, "type", type, "read", title, "url", AppDriver.backend.baseUrl() + "/notice/" + title.length());
    }

    public void huaweiMessage(Map<String, String> push) throws Exception {
        Bundle message = new Bundle();
        // The push map travels as a JSON string under the "data" key of the Huawei remote message.
        message.putString("data", new JSONObject(push).toString());
        HmsMessageService.deliver(application, new Intent().putExtra(HmsMessageService.EXTRA_MESSAGE, new RemoteMessage(message)));
        // Running the started services lets the message be handled before the caller asserts.
        app.runStartedServices();
    }

    public void xiaomiMessage(String action, Map<String, String> push, boolean notified) {
        MiPushMessage message = new MiPushMessage();
        message.setExtra(push);
        // The notified flag is set only for the clicked message in the background test; every
        // other call passes false.
        message.setNotified(notified);
        PushMessageReceiver.deliver(application, new Intent(action).putExtra(PushMessageReceiver.KEY_MESSAGE, message));
        // The short idle lets the receiver post its toast or start its page.
        app.idle(100);
    }

    /** The page that the app opened, or null. */
    public String openedPage() {
        Intent started = shadowOf(application).getNextStartedActivity();
        // getNextStartedActivity consumes the most recent start, so repeated calls walk back
        // through earlier ones; any started activity must be the web view screen.
        assertTrue(started == null || WebViewMainActivity.class.getName().equals(started.getComponent().getClassName()));
        return started == null ? null : started.getStringExtra("url");
    }

    @Test
    public void eachVendorRegistersAndItsTokenLandsInTheOneStore() throws Exception {
        // No vendor is chosen before push is started.
        assertNull(PushManager.instance.vendor);
        Set<String> tokens = new HashSet<>();
        String huawei = startPushOn("HUAWEI");
        assertTrue(PushManager.instance.vendor instanceof HuaweiPush);
        assertTrue(HmsMessaging.getInstance(application).isAutoInitEnabled());
        // Huawei's returned token is the one the HMS client stored under "token".
        assertEquals(HmsMessaging.getInstance(application).store.getString("token", null), huawei);
        tokens.add(huawei);
        tokens.add(startPushOn("Xiaomi"));
        assertTrue(PushManager.instance.vendor instanceof XiaomiPush);
        String vivo = startPushOn("vivo");
        assertTrue(PushManager.instance.vendor instanceof VivoPush);
        assertEquals(PushClient.getInstance(application).getRegId(), vivo);
        tokens.add(vivo);
        tokens.add(startPushOn("OPPO"));
        assertTrue(PushManager.instance.vendor instanceof OppoPush);
        // Four distinct tokens, none empty, show that each vendor registered and PushConfig took
        // each one in turn.
        assertEquals(4, tokens.size());
        assertFalse(tokens.contains(""));
        // The sign-in device info JSON carries the current token, the one from the last, OPPO,
        // registration.
        assertTrue(SignInDeviceInfo.createSignInDeviceInfoJson().contains(PushConfig.getInstance().getToken()));

        // a failed registration stores nothing
        String kept = PushConfig.getInstance().getToken();
        // A register command with result code 70000001 and the argument "refused" is delivered;
        // the stored token must not change.
        PushMessageReceiver.deliver(application, new Intent(PushMessageReceiver.RECEIVE_MESSAGE).putExtra(PushMessageReceiver.KEY_COMMAND,
                new MiPushCommandMessage("register", 70000001, Collections.singletonList("refused"))));
        app.idle(100);
        assertEquals(kept, PushConfig.getInstance().getToken());
    }

    @Test
    public void aMessageToastsSpeaksOrOpensItsPageAsItsTypeSays() throws Exception {
        // Type "1100" from Huawei toasts the title and opens the message's url.
        huaweiMessage(push("课表更新", "1100"));
        assertEquals("课表更新", ShadowToast.getTextOfLatestToast());
        assertEquals(push("课表更新", "1100").get("url"), openedPage());

        // Type "1000" only toasts, and no page starts.
        xiaomiMessage(PushMessageReceiver.MESSAGE_ARRIVED, push("停水通知", "1000"), false);
        assertEquals("停水通知", ShadowToast.getTextOfLatestToast());
        assertNull(openedPage());

        // Type "0001" opens the page without a toast, so the latest toast is still the previous
        // message's.
        xiaomiMessage(PushMessageReceiver.RECEIVE_MESSAGE, push("缴费提醒", "0001"), false);
        assertEquals("停水通知", ShadowToast.getTextOfLatestToast());
        assertEquals(push("缴费提醒", "0001").get("url"), openedPage());

        // Type "0010" speaks the title through the TTS shadow, adding no toast and opening no
        // page.
        huaweiMessage(push("图书馆今晚九点闭馆", "0010"));
        assertEquals("图书馆今晚九点闭馆", shadowOf(TtsSpeaker.Holder.sInstance.synthesizer.tts).getLastSpokenText());
        assertEquals("停水通知", ShadowToast.getTextOfLatestToast());
        assertNull(openedPage());
    }

    @Test
    public void inTheBackgroundAClickedMessageOpensTheMainScreenFirstAndOthersOpenNothing() throws Exception {
        // With the app in the background, a Huawei "0100" message starts no activity.
        app.setForeground(false);
        huaweiMessage(push("课表更新", "0100"));
        assertNull(shadowOf(application).getNextStartedActivity());

        // The same type from Xiaomi, marked notified, opens its page; the main screen is started
        // as well.
        xiaomiMessage(PushMessageReceiver.RECEIVE_MESSAGE, push("缴费提醒", "0100"), true);
        assertEquals(push("缴费提醒", "0100").get("url"), openedPage());
        // started before the page
        assertEquals(MainActivity.class.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    public Activity land(String brand, Intent click) {
        ShadowBuild.setBrand(brand);
        // setup() takes the transfer activity through create, start and resume with the click
        // intent as its launch intent.
        return Robolectric.buildActivity(PushDeepLinkTransferActivity.class, click.setClass(application, PushDeepLinkTransferActivity.class)).setup().get();
    }

    @Test
    public void aNotificationClickLandsOnThePhoneVendorsHandler() throws Exception {
        Map<String, String> push = push("成绩发布", "0100");
        Intent extras = new Intent();
        // Each push field becomes a string extra, the click shape used for Huawei and OPPO.
        push.forEach(extras::putExtra);
        // The transfer screen finishes itself once it has handed off the click.
        assertTrue(land("HUAWEI", extras).isFinishing());
        assertEquals(push.get("url"), openedPage());
        land("OPPO", new Intent(extras));
        assertEquals(push.get("url"), openedPage());

        // vivo's click carries a UPS notification message, whose params are the push map, under
        // "vivo_push_data".
        UPSNotificationMessage vivo = new UPSNotificationMessage();
        vivo.setParams(push);
        land("vivo", new Intent().putExtra("vivo_push_data", vivo));
        assertEquals(push.get("url"), openedPage());

        // Xiaomi's click carries the MiPushMessage under "key_message".
        MiPushMessage xiaomi = new MiPushMessage();
        xiaomi.setExtra(push);
        land("Xiaomi", new Intent().putExtra("key_message", xiaomi));
        assertEquals(push.get("url"), openedPage());

        // the extras' defaults turn every flag off; a brand without push is told so
        land("HUAWEI", new Intent().putExtra("title", "成绩发布"));
        assertNull(openedPage());
        // A brand without a vendor handler opens nothing and shows a toast naming the device
        // model; the idle lets that toast post.
        land("Nokia", extras);
        app.idle(100);
        assertNull(openedPage());
        assertEquals("此机型[ " + DeviceInfo.getInstance().getModel() + " ]未适配，请联系开发人员！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePushServiceTheAppStartsTakesQueuedTasksUntilDestroyed() throws Exception {
        // Running started services creates HXYXMainService as the first recorded service; a queued
        // task must be taken within 3 seconds.
        app.runStartedServices();
        HXYXMainService service = (HXYXMainService) app.services.get(0).get();
        PushTaskQueue.getInstance().tasks.add(new PushTask());
        assertTrue(app.idleUntil(PushTaskQueue.getInstance().tasks::isEmpty, 3_000));
        // Once destroyed, the service's stopped flag is set, and a task added between two
        // 1.1-second pauses stays in the queue.
        app.destroyServices();
        assertTrue(service.stopped);
        AppDriver.pause(1_100);
        PushTaskQueue.getInstance().tasks.add(new PushTask());
        AppDriver.pause(1_100);
        assertEquals(1, PushTaskQueue.getInstance().tasks.size());
        // The queue is a shared singleton, so it is emptied here for later tests.
        PushTaskQueue.getInstance().tasks.clear();
    }

    @Test
    public void theDemoScreenShowsThePhonesPushAndXiaomisHandlerRefreshesIt() throws Exception {
        String token = startPushOn("Xiaomi");
        PushDemoActivity demo = app.show(PushDemoActivity.class, new Intent(application, PushDemoActivity.class));
        ActivityPushDemoBinding binding = (ActivityPushDemoBinding) demo.binding;
        // The three text views show the device model, the vendor client's class name and the token
        // from registration.
        assertEquals(DeviceInfo.getInstance().getModel(), binding.firstTextView.getText().toString());
        assertEquals("XiaomiPush", binding.secondTextView.getText().toString());
        assertEquals(token, binding.thirdTextView.getText().toString());

        // After a new reg id is saved, a message with what 0 and obj "register" sent to
        // XiaomiPush's static handler makes the demo show the new token.
        PushConfig.getInstance().saveRegId("renewed");
        Message.obtain(XiaomiPush.handler, 0, "register").sendToTarget();
        app.idle(100);
        assertEquals("renewed", binding.thirdTextView.getText().toString());
    }
}
