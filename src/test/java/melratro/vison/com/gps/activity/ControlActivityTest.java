/*
 * Checks ControlActivity under Robolectric on a landscape screen. Each test reaches it through the
 * welcome screen, then drives it with clicks, touches, sensor events, key codes and video
 * callbacks. It reads back the views, the shadow of the shutter SoundPool, and the datagrams
 * caught on a loopback socket that the app's drone address points to. Static PlayInfo and
 * SoundPoolUtil fields are reset at the start of each test so earlier values do not carry over.
 */
package melratro.vison.com.gps.activity;

import static melratro.vison.com.gps.activity.WelcomeActivityTest.click;
import static melratro.vison.com.gps.activity.WelcomeActivityTest.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fh.lib.PlayInfo;
import com.photoalbum.activity.MediaActivity;
import com.vison.baselibrary.utils.SoundPoolUtil;
import com.vison.baselibrary.widgets.HeliwayRockerView;

import java.io.File;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import melratro.vison.com.gps.R;
import melratro.vison.com.gps.application.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h360dp-land")
public class ControlActivityTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    /** The drone, on this machine: the app's UDP socket is pointed at it. */
    private DatagramSocket drone;
    private ActivityController<ControlActivity> controller;
    private ControlActivity control;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port bound to loopback only; that number is then
        // saved as the drone port.
        drone = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // commit writes synchronously, so the address is in place before the app's first send,
        // when MyApplication reads it once and keeps it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(MyApplication.KEY_DRONE_HOST, "127.0.0.1")
                .putString(MyApplication.KEY_DRONE_PORT, String.valueOf(drone.getLocalPort())).commit();
        // A known firmware lets recording start, as the video test shows by clearing it; mirror
        // false makes the first reverse click send 2.
        PlayInfo.firmwareVer = "V1";
        PlayInfo.mirror = false;
        // The shutter sound starts unloaded in each test.
        soundUtilField("soundPool").set(null, null);
        ((android.util.SparseIntArray) soundUtilField("sounds").get(null)).clear();
    }

    @After
    public void tearDown() {
        // Control left on keeps sending, so it is switched off here; a visible middle layout means
        // control is on, and isDestroyed skips screens a test already destroyed.
        if (control != null && !control.isDestroyed() && view(R.id.layout_middle).getVisibility() == View.VISIBLE) {
            click(control, R.id.on_off);
        }
        drone.close();
    }

    /** Starts the app as a person does: welcome screen, permissions granted, Start. */
    private void startControl() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        click(welcome, R.id.button_start);
        // The controller is built from the exact intent the welcome screen started, so
        // ControlActivity sees the same extras as in use.
        controller = Robolectric.buildActivity(ControlActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        control = controller.get();
    }

    private View view(int id) {
        return control.findViewById(id);
    }

    /**
     * Tells icon states apart by the drawable resource the background was created from.
     */
    private int backgroundRes(int id) {
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Blocks up to timeoutMillis for one datagram, throwing SocketTimeoutException if none comes,
     * and trims the 64-byte buffer to the received length.
     */
    private byte[] receive(int timeoutMillis) throws Exception {
        DatagramPacket packet = new DatagramPacket(new byte[64], 64);
        drone.setSoTimeout(timeoutMillis);
        drone.receive(packet);
        return Arrays.copyOf(packet.getData(), packet.getLength());
    }

    /** The newest control packet, sent after the sticks last moved; null when none came. */
    private byte[] latestPacket() throws Exception {
        // The first read waits up to a second and later ones 5 ms, so the loop drains the queue
        // and returns the last packet, or null when even the first read timed out.
        Thread.sleep(200);
        byte[] latest = null;
        try {
            while (true) {
                latest = receive(latest == null ? 1000 : 5);
            }
        } catch (SocketTimeoutException drained) {
            return latest;
        }
    }

    /**
     * Times and meta state are 0, and x and y are in the view's own coordinates since the event
     * goes straight to the view.
     */
    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    @Test
    public void controlOnSendsPacketsThatFollowTheSticksUntilOff() throws Exception {
        startControl();
        click(control, R.id.on_off);
        assertEquals(View.VISIBLE, view(R.id.layout_middle).getVisibility());
        assertEquals(R.drawable.icon_on, backgroundRes(R.id.on_off));
        byte[] packet = latestPacket();
        // Only the first ten bytes are fixed here; the last is covered by the checksum check
        // further down.
        assertEquals(11, packet.length);
        // Header, length, sticks at rest (throttle 127 - 64), byte 6 with the calibration bit clear.
        assertArrayEquals(new byte[]{(byte) 0xFF, 8, (byte) 0xFE, 0, 63, 64, (byte) 0x90, 0x10, 0x10, 2}, Arrays.copyOf(packet, 10));

        idle(100);
        HeliwayRockerView left = (HeliwayRockerView) view(R.id.rocker_left);
        HeliwayRockerView right = (HeliwayRockerView) view(R.id.rocker_right);
        // The left stick pressed at its top-left and the right at its top-right corner push bytes
        // 4 and 5 to 127 and hide both hint images.
        touch(left, MotionEvent.ACTION_DOWN, 0, 0);
        touch(right, MotionEvent.ACTION_DOWN, right.getWidth(), 0);
        assertEquals(View.GONE, view(R.id.left_img).getVisibility());
        assertEquals(View.GONE, view(R.id.right_img).getVisibility());
        packet = latestPacket();
        assertEquals(127, packet[4]);
        assertEquals(127, packet[5]);
        // Bytes are added as signed values, but only the low eight bits are compared, so bytes 1
        // to 10 must sum to 0xFF modulo 256.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += packet[i];
        }
        assertEquals(0xFF, sum & 0xFF);

        // Releasing the left stick brings throttle back to its rest value 63 and shows its hint
        // again, while the right stays held.
        touch(left, MotionEvent.ACTION_UP, 0, 0);
        assertEquals(View.VISIBLE, view(R.id.left_img).getVisibility());
        assertEquals(63, latestPacket()[4]);

        click(control, R.id.on_off);
        assertEquals(View.GONE, view(R.id.layout_middle).getVisibility());
        // The first drain swallows packets sent before off took effect; the second must find
        // nothing for a full second.
        latestPacket();
        assertNull(latestPacket());

        // Leaving the screen while control is on stops the sender too.
        click(control, R.id.on_off);
        controller.pause().stop().destroy();
        // The same two-step drain: destroying the screen while control is on must also leave the
        // socket silent.
        latestPacket();
        assertNull(latestPacket());
    }

    @Test
    public void speedOneScalesTheThrottleByTwoThirdsAroundTheCentre() throws Exception {
        startControl();
        click(control, R.id.on_off);
        idle(100);
        View left = view(R.id.rocker_left);
        // Holding the left stick at the top keeps the raw throttle at 127 while the speed changes;
        // the first speed click selects speed two, which passes it unchanged.
        touch(left, MotionEvent.ACTION_DOWN, 0, 0);
        click(control, R.id.speed);
        assertEquals(R.drawable.icon_speed_two, backgroundRes(R.id.speed));
        assertEquals(127, latestPacket()[4]);

        // Speed one keeps throttle two thirds of the way from 64: 127 becomes 64 + 63 * 2 / 3 =
        // 106, and the bottom becomes 64 - 42 = 22.
        click(control, R.id.speed);
        assertEquals(R.drawable.icon_speed_one, backgroundRes(R.id.speed));
        assertEquals(106, latestPacket()[4]);
        touch(left, MotionEvent.ACTION_MOVE, 0, left.getHeight());
        assertEquals(22, latestPacket()[4]);
    }

    @Test
    public void gravityMovesTheSticksAndOffGivesThemBackToTouch() {
        SensorManager sensorManager = app.getSystemService(SensorManager.class);
        // The accelerometer is added before the screen starts, so it is already there when gravity
        // is switched on.
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).addSensor(accelerometer);
        startControl();
        click(control, R.id.on_off);
        idle(100);
        HeliwayRockerView left = (HeliwayRockerView) view(R.id.rocker_left);

        click(control, R.id.gravity);
        assertEquals(R.drawable.icon_gravity, backgroundRes(R.id.gravity));
        // An x reading of 10 drives the left stick's Y value to 0, and the touches that follow
        // leave it there while gravity is on.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{10, 0, 0}).build());
        assertEquals(0, left.getYV());
        touch(left, MotionEvent.ACTION_DOWN, 0, left.getHeight());
        touch(left, MotionEvent.ACTION_UP, 0, left.getHeight());
        assertEquals(0, left.getYV());

        // Gravity off hands the stick back to touch: pressing the bottom gives Y 127, and release
        // springs it back to 64.
        click(control, R.id.gravity);
        assertEquals(R.drawable.icon_gravity_press, backgroundRes(R.id.gravity));
        touch(left, MotionEvent.ACTION_DOWN, 0, left.getHeight());
        assertEquals(127, left.getYV());
        touch(left, MotionEvent.ACTION_UP, 0, left.getHeight());
        assertEquals(64, left.getYV());
    }

    @Test
    public void gravityWithoutASensorSaysSoAndStaysOff() {
        // With sensor registration forced to fail, the gravity click shows the no-support toast
        // and its tag stays false.
        shadowOf(app.getSystemService(SensorManager.class)).setForceListenersToFail(true);
        startControl();
        click(control, R.id.gravity);
        assertEquals("device not support gravity", ShadowToast.getTextOfLatestToast());
        assertEquals(false, view(R.id.gravity).getTag());
    }

    @Test
    public void modeSwitchSwapsTheSticks() {
        startControl();
        // The middle layout still has three children after the switch, but the right stick's group
        // now comes first and the left stick's last.
        click(control, R.id.mode_switch);
        ViewGroup middle = (ViewGroup) view(R.id.layout_middle);
        assertEquals(3, middle.getChildCount());
        assertTrue(middle.getChildAt(0).findViewById(R.id.rocker_right) != null);
        assertTrue(middle.getChildAt(2).findViewById(R.id.rocker_left) != null);
        assertEquals(R.drawable.icon_switch, backgroundRes(R.id.mode_switch));
    }

    @Test
    public void reverseSendsTheMirrorCommandAndTheDroneAnswersTheListener() throws Exception {
        startControl();
        // With mirror false the reverse click sends the single byte 2; once mirror is true it
        // sends 1.
        click(control, R.id.reverse);
        DatagramPacket command = new DatagramPacket(new byte[64], 64);
        drone.setSoTimeout(1000);
        drone.receive(command);
        assertArrayEquals(new byte[]{2}, Arrays.copyOf(command.getData(), command.getLength()));
        PlayInfo.mirror = true;
        click(control, R.id.reverse);
        assertArrayEquals(new byte[]{1}, receive(1000));

        // Telemetry: the drone's datagram reaches the listener set on the application.
        final List<String> fields = new ArrayList<>();
        // The listener is set before the reply goes out; the receive loop posts each datagram to
        // the main thread, where this listener gets it.
        app.setAnalysisListener((what, buf) -> fields.add(what + "=" + Arrays.toString(buf)));
        // Command byte 0x01 at index 3 with one data byte, which DataUtils reports as 209=[7].
        byte[] reply = {0, 0, 0, 0x01, 7};
        drone.send(new DatagramPacket(reply, reply.length, command.getSocketAddress()));
        // The reply crosses a real socket and then a main-thread post, so the loop alternates real
        // sleeps with running the looper, for at most 100 rounds of 20 ms.
        for (int i = 0; i < 100 && fields.isEmpty(); i++) {
            Thread.sleep(20);
            idle(0);
        }
        assertEquals(Arrays.asList("209=[7]"), fields);
    }

    @Test
    public void vrHidesTheControlsAfterThreeSecondsATapShowsThemAndCloseKeepsThem() {
        startControl();
        View controls = (View) view(R.id.imageBg).getParent();
        click(control, R.id.vr_mode);
        // Three seconds in VR hide the group holding the background image; a tap shows it again,
        // and it hides again within five seconds.
        idle(3000);
        assertEquals(View.GONE, controls.getVisibility());
        control.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, controls.getVisibility());
        idle(5000);
        assertEquals(View.GONE, controls.getVisibility());

        // Leaving VR shows the controls, and no later hide follows.
        click(control, R.id.vr_mode);
        assertEquals(View.VISIBLE, controls.getVisibility());
        idle(5000);
        assertEquals(View.VISIBLE, controls.getVisibility());
    }

    private static Field soundUtilField(String name) throws Exception {
        Field field = SoundPoolUtil.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private ShadowSoundPool shutterSound() throws Exception {
        return shadowOf((SoundPool) soundUtilField("soundPool").get(null));
    }

    @Test
    public void cameraPlaysTheShutterFlashesAndRestsOneSecond() throws Exception {
        startControl();
        // The pool is read only after the click; reporting the shutter as loaded lets the test
        // check that it then played.
        click(control, R.id.camera);
        ShadowSoundPool sound = shutterSound();
        sound.notifyResourceLoaded(R.raw.mic_photograph, true);
        assertTrue(sound.wasResourcePlayed(R.raw.mic_photograph));
        View flash = view(R.id.photo_anim);
        assertEquals(View.VISIBLE, flash.getVisibility());
        assertTrue(((AnimationDrawable) flash.getBackground()).isRunning());
        // The camera button stays disabled while the flash runs and is enabled again after one
        // second, when the flash hides.
        assertFalse(view(R.id.camera).isEnabled());
        idle(1000);
        assertEquals(View.GONE, flash.getVisibility());
        assertTrue(view(R.id.camera).isEnabled());
    }

    @Test
    public void photosWithinHalfASecondAreIgnored() throws Exception {
        startControl();
        // Key code 2008 takes a photo; a second one within half a second adds no playback, while
        // one 600 ms later does.
        control.data(2008, null);
        shutterSound().notifyResourceLoaded(R.raw.mic_photograph, true);
        control.data(2008, null);
        assertEquals(1, shutterSound().getResourcePlaybacks(R.raw.mic_photograph).size());
        Thread.sleep(600);
        control.data(2008, null);
        assertEquals(2, shutterSound().getResourcePlaybacks(R.raw.mic_photograph).size());
    }

    @Test
    public void videoRecordsWithTheTimeAndStopsWhenTheScreenCloses() {
        // Without a firmware version the video button does nothing, so the timer stays hidden.
        PlayInfo.firmwareVer = null;
        startControl();
        View chronometer = view(R.id.video_time_button);
        click(control, R.id.video);
        assertEquals(View.GONE, chronometer.getVisibility());

        PlayInfo.firmwareVer = "V1";
        // Recording sets the tag true, shows the timer and disables the camera; a second click
        // stops it.
        click(control, R.id.video);
        assertEquals(true, view(R.id.video).getTag());
        assertEquals(View.VISIBLE, chronometer.getVisibility());
        assertFalse(view(R.id.camera).isEnabled());
        click(control, R.id.video);
        assertEquals(false, view(R.id.video).getTag());
        assertEquals(View.GONE, chronometer.getVisibility());

        // Destroying the screen while recording leaves the tag false.
        click(control, R.id.video);
        controller.pause().stop().destroy();
        assertEquals(false, view(R.id.video).getTag());
    }

    @Test
    public void cameraKeysTakePhotosAndStartAndStopRecording() {
        startControl();
        // Key codes: 2008 takes a photo, 2010 starts and 2011 stops recording, and 2009 toggles
        // it.
        control.data(2008, null);
        assertEquals(View.VISIBLE, view(R.id.photo_anim).getVisibility());
        control.data(2010, null);
        assertEquals(true, view(R.id.video).getTag());
        control.data(2011, null);
        assertEquals(false, view(R.id.video).getTag());
        control.data(2009, null);
        assertEquals(true, view(R.id.video).getTag());
        control.data(2009, null);
        assertEquals(false, view(R.id.video).getTag());
    }

    @Test
    public void albumListsTheSavedFilesAndBackReturnsToControl() throws Exception {
        startControl();
        // SAVE_PATH was set on the way through the welcome screen, so the file lands in the folder
        // the album lists.
        assertTrue(new File(MyApplication.SAVE_PATH, "photo1.jpg").createNewFile());
        click(control, R.id.album);
        // Opening the album closes control, and back from the album starts ControlActivity afresh.
        assertTrue(control.isFinishing());
        Intent album = shadowOf(control).getNextStartedActivity();
        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, album).setup().get();
        ListView list = (ListView) ((ViewGroup) media.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("photo1.jpg", list.getAdapter().getItem(0));
        media.onBackPressed();
        assertTrue(media.isFinishing());
        assertEquals(ControlActivity.class.getName(), shadowOf(media).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpShowsTheLabelsUntilTappedAndBackCloses() {
        startControl();
        // Help shows the labels and an overlay image; tapping the image clears the label and hides
        // the image.
        click(control, R.id.btn_home_help);
        assertEquals("Help", ((TextView) view(R.id.text_help)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.help_img).getVisibility());
        click(control, R.id.help_img);
        assertEquals("", ((TextView) view(R.id.text_help)).getText().toString());
        assertEquals(View.GONE, view(R.id.help_img).getVisibility());
        click(control, R.id.back);
        assertTrue(control.isFinishing());
    }

    @Test
    public void firstVideoFrameFadesTheLoadingBackgroundOnce() {
        startControl();
        // Type 5 with empty data counts as a video frame: after about a second the spinner is gone
        // and the background has faded to 0, and a second frame leaves it at 0.
        control.onCbData(5, new byte[0], 0);
        idle(1100);
        assertEquals(View.GONE, view(R.id.progressBar).getVisibility());
        assertEquals(0f, view(R.id.imageBg).getAlpha(), 0f);
        control.onCbData(5, new byte[0], 0);
        idle(100);
        assertEquals(0f, view(R.id.imageBg).getAlpha(), 0f);
    }
}
