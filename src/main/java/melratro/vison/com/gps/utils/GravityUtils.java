/*
 * Drives two on-screen joysticks from device tilt. The constructor picks the gravity sensor, or
 * the accelerometer when none exists. startGravityControl stores the two views and registers the
 * listener, and each sensor event maps x and y tilt onto a 0 to 18 scale and then into view
 * coordinates. closeGravityControl clears the views and unregisters the listener.
 */
package melratro.vison.com.gps.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.vison.baselibrary.utils.LogUtils;
import com.vison.baselibrary.widgets.HeliwayRockerView;

/**
 * 重力感应
 */
public class GravityUtils {
    /**
     * Static, so constructing another instance replaces the manager and sensor that every instance
     * uses.
     */
    private static SensorManager mSensorManager;
    private static Sensor mSensor;
    private static final float SPEED = 1.3f;
    private HeliwayRockerView rockerView1;
    private HeliwayRockerView rockerView2;

    public GravityUtils(Context context) {
        mSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (mSensorManager == null) {
            LogUtils.e("device not support SensorManager");
        } else {
            mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            if (mSensor == null) {
                mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 使用加速度传感器代替重力传感器
            }
        }
    }

    public boolean startGravityControl(HeliwayRockerView rockerView1, HeliwayRockerView rockerView2) {
        this.rockerView1 = rockerView1;
        this.rockerView2 = rockerView2;
        // True only when a sensor listener registers.
        return registerListener();
    }

    private boolean registerListener() {
        if (mSensorManager != null) {
            // Events arrive at the game rate and go to this instance's listener.
            return mSensorManager.registerListener(sensorListener, mSensor, SensorManager.SENSOR_DELAY_GAME);
        }
        return false;
    }

    public void closeGravityControl() {
        // With both views cleared, an event that is still delivered skips both joystick updates.
        rockerView1 = null;
        rockerView2 = null;
        if (mSensorManager != null) {
            mSensorManager.unregisterListener(sensorListener);
        }
    }

    private SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            // 你可以自己设定摇杆的正方向
            float rockerVoX = x * SPEED + 9;
            float rockerVoY = y + 9;
            // 防止超出摇杆的最大位置
            if (rockerVoY < 0) {
                rockerVoY = 0;
            } else if (rockerVoY > 18) {
                rockerVoY = 18;
            }
            if (rockerVoX < 0) {
                rockerVoX = 0;
            } else if (rockerVoX > 18) {
                rockerVoX = 18;
            }
            // Inverts the x scale, so a larger x tilt gives a smaller value.
            rockerVoX = 18 - rockerVoX;
            // 横屏和竖屏需分别处理
            if (rockerView1 != null) {
                float xdata = rockerView1.getMaxX() / 18;
                int yv;
                if (rockerView1.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape the first joystick's vertical value follows x tilt; with
                    // getMaxX() of 180 the step is 10, so 2.5 gives 25.
                    yv = (int) (rockerVoX * xdata);
                } else {
                    // Portrait flips the y value for the first joystick, so y = -3 gives 6 and
                    // then 12.
                    rockerVoY = 18-rockerVoY;
                    yv = (int) (rockerVoY * xdata);
                }
                rockerView1.setYV(yv);
                rockerView1.refresh();
            }
            if (rockerView2 != null) {
                float xdata = rockerView2.getMaxX() / 18;
                int xv;
                if (rockerView2.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // The second joystick swaps axes relative to the first: it follows y tilt in
                    // landscape and x tilt in portrait.
                    xv = (int) (rockerVoY * xdata);
                } else {
                    xv = (int) (rockerVoX * xdata);
                }
                rockerView2.setXV(xv);
                rockerView2.refresh();
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };
}
