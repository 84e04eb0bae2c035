/*
 * Checks WelcomeActivity and the screens it opens (connect prompt, lesson video, help and control)
 * under Robolectric. Its main looper is paused, so delayed work runs only when idle advances time.
 * Each test starts with no camera, with the firmware and device id null, and sets only what it
 * needs. The idle and click helpers are shared with ControlActivityTest.
 */
package melratro.vison.com.gps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import android.widget.VideoView;

import com.fh.lib.PlayInfo;

import java.io.File;
import java.time.Duration;

import melratro.vison.com.gps.R;
import melratro.vison.com.gps.application.MyApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};

    @Before
    public void noCamera() {
        // Null firmware and device id mean no camera has answered.
        PlayInfo.firmwareVer = null;
        PlayInfo.deviceId = null;
    }

    static void idle(long millis) {
        // idleFor moves the paused looper's clock forward by the given time and runs every posted
        // or delayed task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** ButterKnife drops a click until its posted reset has run, so each click idles the looper. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    private static WelcomeActivity start() {
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    @Test
    public void showsTheAppVersionThenTheFirmwareOnceTheCameraAnswers() {
        WelcomeActivity welcome = start();
        TextView version = welcome.findViewById(R.id.version_tv);
        assertEquals("app ver: 1.1.0", version.getText().toString());

        PlayInfo.firmwareVer = "V2.3";
        // The firmware line appears once 500 ms of looper time have run, so the screen reads
        // PlayInfo again after start, not only at start.
        idle(500);
        assertEquals("app ver: 1.1.0\nfirmware ver: V2.3", version.getText().toString());
    }

    /**
     * Sets the static camera fields and the phone model, then starts the screen and reads the
     * decodeType it left behind; the manufacturer is blanked so only the model varies.
     */
    private static int decodeTypeWith(String firmware, String deviceId, String phone) {
        PlayInfo.firmwareVer = firmware;
        PlayInfo.deviceId = deviceId;
        ShadowBuild.setModel(phone);
        ShadowBuild.setManufacturer("");
        start();
        return PlayInfo.decodeType;
    }

    @Test
    public void decodeTypeIsOneOnlyWithFirmwareTheRtspDeviceAndAGooglePhone() {
        // The first case gives 1; each later line changes one input (empty firmware, another
        // device id, another model), and each gives 0.
        assertEquals(1, decodeTypeWith("V1", "RTSP1080P", "Google Pixel"));
        assertEquals(0, decodeTypeWith("", "RTSP1080P", "Google Pixel"));
        assertEquals(0, decodeTypeWith("V1", "RTSP720P", "Google Pixel"));
        assertEquals(0, decodeTypeWith("V1", "RTSP1080P", "Acme Phone"));
    }

    @Test
    public void opensConnectOnceWhenNoCameraAnswers() {
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowActivity welcome = shadowOf(controller.get());
        // After 1.5 s with no firmware, the connect prompt is opened.
        idle(1500);
        Intent connect = welcome.getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), connect.getComponent().getClassName());
        // Pausing and resuming does not open it again: another 1.5 s starts nothing.
        controller.pause().resume();
        idle(1500);
        assertNull(welcome.getNextStartedActivity());

        ConnectActivity connectActivity = Robolectric.buildActivity(ConnectActivity.class, connect).setup().get();
        connectActivity.findViewById(R.id.btn_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(connectActivity).getNextStartedActivity().getAction());
    }

    @Test
    public void noConnectPromptOnceTheFirmwareIsKnown() {
        PlayInfo.firmwareVer = "V1";
        ShadowActivity welcome = shadowOf(start());
        idle(1500);
        assertNull(welcome.getNextStartedActivity());
    }

    @Test
    public void videoButtonPlaysTheLessonAndBackClosesIt() {
        WelcomeActivity welcome = start();
        click(welcome, R.id.btn_video);
        Intent play = shadowOf(welcome).getNextStartedActivity();
        LearnFlyVideoPlayActivity player = Robolectric.buildActivity(LearnFlyVideoPlayActivity.class, play).setup().get();
        VideoView video = player.findViewById(R.id.play_vv);
        // The lesson is played from the raw resource, addressed by package name and resource id.
        assertEquals("android.resource://melratro.vison.com.gps/" + R.raw.video, shadowOf(video).getVideoURIString());
        player.findViewById(R.id.back_btn).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void helpButtonShowsHelpAndATapClosesIt() {
        WelcomeActivity welcome = start();
        click(welcome, R.id.btn_help);
        Intent help = shadowOf(welcome).getNextStartedActivity();
        HelpActivity helpActivity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        click(helpActivity, R.id.img_help);
        assertTrue(helpActivity.isFinishing());
    }

    @Test
    public void startWithPermissionsMakesTheSaveFolderAndOpensControl() {
        // With both permissions granted, Start opens ControlActivity and leaves SAVE_PATH as an
        // existing directory.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        WelcomeActivity welcome = start();
        click(welcome, R.id.button_start);
        assertEquals(ControlActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new File(MyApplication.SAVE_PATH).isDirectory());
    }

    @Test
    public void startRefusedShowsTheError() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        WelcomeActivity welcome = start();
        click(welcome, R.id.button_start);
        // The system's answer to the request: storage granted, audio refused.
        ShadowActivity.IntentForResult request = shadowOf(welcome).getNextStartedActivityForResult();
        // The extras are the ones the platform's permission request result carries; one refused
        // permission of the two is enough for the error toast.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        shadowOf(welcome).receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle(0);
        assertEquals("Error! Please open permissions", ShadowToast.getTextOfLatestToast());
    }
}
