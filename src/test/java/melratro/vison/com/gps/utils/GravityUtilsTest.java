/*
 * Drives GravityUtils with simulated accelerometer readings under Robolectric and checks the
 * values it writes into two HeliwayRockerView sticks. Setup adds an accelerometer, gives both
 * sticks a 0..127 range, then starts gravity control. Each test feeds tilts and compares left Y
 * and right X, with land or port orientation set per test.
 */
package melratro.vison.com.gps.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.vison.baselibrary.widgets.HeliwayRockerView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class GravityUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final HeliwayRockerView left = new HeliwayRockerView(context, null);
    private final HeliwayRockerView right = new HeliwayRockerView(context, null);
    private ShadowSensorManager sensors;
    private Sensor accelerometer;

    @Before
    public void phoneWithAnAccelerometer() {
        sensors = shadowOf(context.getSystemService(SensorManager.class));
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before startGravityControl so that an accelerometer exists when
        // control starts, which the assertTrue below checks.
        sensors.addSensor(accelerometer);
        for (HeliwayRockerView rocker : new HeliwayRockerView[]{left, right}) {
            // This also rests the stick at (127 + 1) / 2 = 64, so the 63 expected after tilt(0, 0)
            // comes from GravityUtils.
            rocker.setMaxX(127);
            rocker.setMaxY(127);
        }
        assertTrue(new GravityUtils(context).startGravityControl(left, right));
    }

    /** Tilts the phone; answers {left stick Y, right stick X}. */
    private int[] tilt(float x, float y) {
        // z stays 9.8; only x and y vary.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, 9.8f}).build());
        return new int[]{left.getYV(), right.getXV()};
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeTiltMovesThrottleAndRollClampedAtTheEnds() {
        assertEquals("[63, 63]", Arrays.toString(tilt(0, 0)));
        assertEquals("[44, 84]", Arrays.toString(tilt(2, 3)));
        // Extreme tilts pin both sticks at 0 or 126, not 127.
        assertEquals("[0, 0]", Arrays.toString(tilt(10, -10)));
        assertEquals("[126, 126]", Arrays.toString(tilt(-10, 10)));
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitTiltSwapsTheAxesAndFlipsY() {
        assertEquals("[42, 44]", Arrays.toString(tilt(2, 3)));
    }
}
