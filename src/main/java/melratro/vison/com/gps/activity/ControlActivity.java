/*
 * Runs the control screen for a remote device driven over UDP, on top of the video preview that
 * the base activity supplies. Switching control on starts a background thread that builds an
 * 11-byte packet every 20 ms from the rocker views and the speed, roll and calibration fields.
 * Button clicks on the UI thread change those fields, gravity steering, layout order, VR mode,
 * photos and recording. Device codes arriving in data() and frame callbacks in onCbData reuse the
 * same photo, record and loading-fade paths. A static handler holding a weak reference brings
 * delayed work back to the UI thread.
 */
package melratro.vison.com.gps.activity;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fh.lib.PlayInfo;
import com.photoalbum.activity.MediaActivity;
import com.vison.baselibrary.base.BaseFilterActivity;
import com.vison.baselibrary.helper.FunctionHelper;
import com.vison.baselibrary.listeners.AnalysisListener;
import com.vison.baselibrary.listeners.OnPhotographListener;
import com.vison.baselibrary.listeners.OnRecordListener;
import com.vison.baselibrary.listeners.OnSwitchVRModeListener;
import com.vison.baselibrary.utils.LogUtils;
import com.vison.baselibrary.utils.SoundPoolUtil;
import com.vison.baselibrary.utils.ViewUtils;
import com.vison.baselibrary.widgets.CustomButton;
import com.vison.baselibrary.widgets.HeliwayRockerView;
import com.vison.baselibrary.widgets.RockerGroupView;
import com.vison.baselibrary.widgets.TrackView;

import java.lang.ref.WeakReference;

import melratro.vison.com.gps.R;
import melratro.vison.com.gps.application.MyApplication;
import melratro.vison.com.gps.utils.AppUtils;
import melratro.vison.com.gps.utils.GravityUtils;

public class ControlActivity extends BaseFilterActivity implements AnalysisListener, RockerGroupView.OnRockerGroupTouchListener {
    /**
     * Message codes for MyHandler; the other codes it handles are written as plain numbers at
     * their call sites.
     */
    private static final int NOTIFY_TO_360RollClean = 5;
    private static final int NOTIFY_TO_PHOTO_ANIM = 7;
    private boolean trackMode = false;
    private boolean vrMode = false;
    private boolean isMenu = false;//底部菜单栏是否显示
    private boolean isControl = false;//控制开关
    private int mSpeedValue;//设置速度
    private int mStopValue;//设置急停
    private int m360RollValue;//设置360翻滚
    /**
     * Counts consecutive packets that had a stick far from the middle while roll was armed; any
     * packet near the middle resets it to 0.
     */
    private int m360RollValueCount = 0;
    private GravityUtils gravityUtils;//重力感应
    private boolean isNoHead = false;//是否无头模式
    private int mNoHeadValue;//设置无头模式
    private int mToFlyValue;//一键起飞
    private int mToLandValue;//一键降落
    private int mCalibrationValue;//传感器校准
    private boolean isLeft = false;//设置到左边
    private boolean isFine = true;//精准速控
    private boolean isRoll = false;//是否360翻滚

    private boolean isSpeed = false;//是否2档速度
    @BindView(R.id.text_return)
    TextView returnText;//返回
    @BindView(R.id.layout_middle)
    LinearLayout middleLayout;
    @BindView(R.id.help_img)
    ImageView helpImg;//帮助
    @BindView(R.id.on_off)
    CustomButton onOffBtn;//控制
    @BindView(R.id.text_on_off)
    TextView onOffText;
    @BindView(R.id.speed)
    CustomButton speedBtn;//遥控速度
    @BindView(R.id.text_speed)
    TextView speedText;
    @BindView(R.id.gravity)
    CustomButton gravityBtn;//重力感应
    @BindView(R.id.text_gravity)
    TextView gravityText;
    @BindView(R.id.mode_switch)
    CustomButton modeSwitchBtn;//控制模式切换
    @BindView(R.id.text_switch)
    TextView switchText;
    @BindView(R.id.reverse)
    CustomButton revBtn;//镜像反转
    @BindView(R.id.text_reverse)
    TextView reverseText;
    @BindView(R.id.vr_mode)
    CustomButton vrBtn;
    @BindView(R.id.text_vr)
    TextView vrText;
    @BindView(R.id.rocker_left)
    HeliwayRockerView leftRocker;//左摇杆
    @BindView(R.id.rocker_right)
    HeliwayRockerView rightRocker;//右摇杆
    @BindView(R.id.camera)
    CustomButton photoBtn;//拍照
    @BindView(R.id.text_camera)
    TextView cameraText;
    @BindView(R.id.video)
    CustomButton videoBtn;//开始录像
    @BindView(R.id.text_video)
    TextView videoText;
    @BindView(R.id.text_album)
    TextView albumText;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;//加载动画
    @BindView(R.id.imageBg)
    ImageView imageBg;//加载背景
    @BindView(R.id.trackView)
    TrackView trackView;//航拍模式
    @BindView(R.id.right_img)
    RelativeLayout rightImg;
    @BindView(R.id.left_img)
    RelativeLayout leftImg;
    @BindView(R.id.video_time_button)
    Chronometer videoTimeButton;
    @BindView(R.id.photo_anim)
    ImageView photoAnim;
    @BindView(R.id.text_help)
    TextView helpText;
    /**
     * Wall-clock time of the last accepted photo request, used for the 500 ms debounce in
     * photograph().
     */
    private long mPhotographLastTime;
    /**
     * Created during field initialisation on the main thread, so its messages are handled on the
     * main looper.
     */
    private final MyHandler myHandler = new MyHandler(this);
    /**
     * Non-null only while control is on; it is nulled on stop so a new Thread is made next time,
     * because a Thread cannot be started twice.
     */
    private SendControlThread mSendControlThread;

    /**
     * Swaps the static rocker image for the live rocker when it is pressed, and brings the image
     * back on release or cancel; the rocker itself stays visible afterwards.
     */
    @Override
    public void onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.rocker_right) {
                    rightImg.setVisibility(View.GONE);
                    rightRocker.setVisibility(View.VISIBLE);
                }
                if (v.getId() == R.id.rocker_left) {
                    leftImg.setVisibility(View.GONE);
                    leftRocker.setVisibility(View.VISIBLE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (v.getId() == R.id.rocker_right) rightImg.setVisibility(View.VISIBLE);
                if (v.getId() == R.id.rocker_left) leftImg.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_CANCEL:

                if (v.getId() == R.id.rocker_right) rightImg.setVisibility(View.VISIBLE);
                if (v.getId() == R.id.rocker_left) leftImg.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Sends one 11-byte control packet over UDP every 20 ms until cancelled. It is started when
     * control is switched on and cancelled when it is switched off or the screen is destroyed.
     */
    private class SendControlThread extends Thread {
        /**
         * Cleared by cancel(); the loop checks it once per packet, so a packet already being built
         * when cancel() runs is still sent.
         */
        private boolean isRun = true;

        public SendControlThread() {
        }

        public void run() {
            while (isRun) {
                // Layout: bytes 0-3 are a fixed header, 4 is the left-stick vertical value, 5 the
                // right-stick horizontal value, 6 flags, 7-9 fixed, and 10 the checksum.
                byte[] buf = new byte[11];
                buf[0] = (byte) 0xff;
                buf[1] = 8;//总字节数
                buf[2] = (byte) 0xFE;
                buf[3] = 0;
                // Subtracted from the 127 set in initView, so the value is flipped: a YV of 0
                // gives 127 and a YV of 127 gives 0.
                buf[4] = (byte) (leftRocker.getMaxY() - leftRocker.getYV());//左摇杆上下的值
                // mSpeedValue starts at 0 and the first speed press sets it to 2, so this
                // reduction only applies from the second press onwards.
                if (mSpeedValue == 1) {
                    // 一档速度时将偏离中位的量缩小到三分之二
                    if (buf[4] > 64) {
                        // Example for 127: 127-64=63, 63*2=126, 126/3=42, 42+64=106. Byte compound
                        // assignment is safe here because the largest intermediate value is 126.
                        buf[4] -= 64;
                        buf[4] *= 2;
                        buf[4] /= 3;
                        buf[4] += 64;
                    } else {
                        // Example for 10: 64-10=54, 54*2/3=36, 64-36=28. For 0: 64, then 42, then
                        // 22.
                        buf[4] = (byte) (64 - buf[4]);
                        // Scaled as an int: 64 (a throttle of 0) doubled would wrap a byte.
                        buf[4] = (byte) (buf[4] * 2 / 3);
                        buf[4] = (byte) (64 - buf[4]);
                    }
                }
                LogUtils.d("da", buf[4]);
                // Track mode overwrites byte 4 as well, so any speed scaling above is discarded
                // while it is on.
                if (trackMode) {
                    buf[4] = (byte) (trackView.getMaxY() - trackView.getYV());
                    buf[5] = (byte) trackView.getXV();
                } else
                    buf[5] = (byte) rightRocker.getXV();
                // A value counts as far from the middle when it is within 32 of either end. For
                // example, 106 trips the test and 80 does not.
                if ((buf[4] >= 96 || buf[4] <= 32 || buf[5] >= 96 || buf[5] <= 32)
                        && isRoll) {
                    m360RollValue = 1;
                    m360RollValueCount++;
                    // On the fifth consecutive qualifying packet, about 100 ms, the clean message
                    // is posted. It is posted again on each later packet until the handler clears
                    // isRoll.
                    if (m360RollValueCount > 4)
                        myHandler.sendEmptyMessageDelayed(NOTIFY_TO_360RollClean, 0);

                } else
                    m360RollValueCount = 0;

                // Base flags 0x10 | 0x80 = 0x90.
                buf[6] = 0x10;
                buf[6] |= (0x80);

                //传感器校准
                buf[6] |= (mCalibrationValue << 6);
                if (isLeft) {
                    buf[7] = 0x10;
                } else {
                    buf[7] = 0x10;
                }
                buf[8] = 0x10;
                buf[9] = 2;
                // The sum of bytes 1-9 is taken as signed ints and cut to a byte. For bytes 1-9 =
                // 8, 0xFE(-2), 0, 64, 64, 0x90(-112), 16, 16, 2, the sum is 56 and 255-56=199
                // (0xC7). Signed and unsigned sums differ by multiples of 256, so the low byte
                // matches the unsigned calculation.
                buf[10] = (byte) (255 - (buf[1] + buf[2] + buf[3] + buf[4] + buf[5] + buf[6] + buf[7] + buf[8] + buf[9]));//累加和
                MyApplication.getInstance().writeUDPCmd(buf);
                try {
                    // Gives roughly 50 packets a second; the interrupt from cancel() ends this
                    // wait early, and the loop then sees isRun false.
                    Thread.sleep(20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Clears the flag before interrupting, so a thread woken from sleep exits instead of
         * sending again.
         */
        public void cancel() {
            isRun = false;
            interrupt();
        }

        public boolean getRun() {
            return isRun;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control);
        ButterKnife.bind(this);
        // Registers this screen so the application forwards device codes to data().
        MyApplication.getInstance().setAnalysisListener(this);
        initView();
    }

    /**
     * Button tags store toggle state as Boolean values that are later read back with casts:
     * videoBtn false means not recording, imageBg true means the loading background has not faded,
     * and gravityBtn false means gravity is off.
     */
    private void initView() {
        gravityUtils = new GravityUtils(getContext());
        videoBtn.setTag(false);
        setMJHideView(progressBar, imageBg);
        revBtn.setTag(true);
        imageBg.setTag(true);
        gravityBtn.setTag(false);
        vrBtn.setTag(0);
        speedBtn.setTag(0);
        // Mode switch and speed stay disabled until control is switched on.
        ViewUtils.setEnabledByAlpha(modeSwitchBtn, false);
        ViewUtils.setEnabledByAlpha(speedBtn, false);
        // All three stick views report 0..127; the sender's thresholds of 32, 64 and 96 treat 64
        // as the middle.
        leftRocker.setMaxX(127);
        leftRocker.setMaxY(127);
        rightRocker.setMaxX(127);
        rightRocker.setMaxY(127);
        trackView.setMaxX(127);
        trackView.setMaxY(127);
        leftRocker.setOnRockerGroupTouchListener(this);
        rightRocker.setOnRockerGroupTouchListener(this);
    }

    /**
     * Showing fills every label and picks text sizes by locale: 15 for Chinese, 12 for Japanese (9
     * for on/off, 10 for switch), and 12 otherwise (10 for switch). Hiding blanks the text and
     * leaves the views in place, so the layout does not shift.
     */
    private void helpView(boolean show) {
        if (show) {
            returnText.setText(R.string.text_return);
            onOffText.setText(R.string.text_on_off);
            speedText.setText(R.string.text_speed);
            gravityText.setText(R.string.text_gravity);
            switchText.setText(R.string.text_switch);
            reverseText.setText(R.string.text_reverse);
            vrText.setText(R.string.text_vr);
            cameraText.setText(R.string.text_photo);
            videoText.setText(R.string.text_video);
            albumText.setText(R.string.text_folder);
            helpText.setText(R.string.text_help);
            helpImg.setVisibility(View.VISIBLE);
            if (AppUtils.isZh(getContext())) {
                returnText.setTextSize(15);
                onOffText.setTextSize(15);
                speedText.setTextSize(15);
                gravityText.setTextSize(15);
                switchText.setTextSize(15);
                reverseText.setTextSize(15);
                vrText.setTextSize(15);
                cameraText.setTextSize(15);
                videoText.setTextSize(15);
                albumText.setTextSize(15);
                helpText.setTextSize(15);
            } else if (AppUtils.isJapan(getContext())) {
                returnText.setTextSize(12);
                onOffText.setTextSize(9);
                speedText.setTextSize(12);
                gravityText.setTextSize(12);
                switchText.setTextSize(10);
                reverseText.setTextSize(12);
                vrText.setTextSize(12);
                cameraText.setTextSize(12);
                videoText.setTextSize(12);
                albumText.setTextSize(12);
                helpText.setTextSize(12);
            } else {
                returnText.setTextSize(12);
                onOffText.setTextSize(12);
                speedText.setTextSize(12);
                gravityText.setTextSize(12);
                switchText.setTextSize(10);
                reverseText.setTextSize(12);
                vrText.setTextSize(12);
                cameraText.setTextSize(12);
                videoText.setTextSize(12);
                albumText.setTextSize(12);
                helpText.setTextSize(12);
            }
        } else {
            returnText.setText("");
            onOffText.setText("");
            speedText.setText("");
            gravityText.setText("");
            switchText.setText("");
            reverseText.setText("");
            vrText.setText("");
            cameraText.setText("");
            videoText.setText("");
            albumText.setText("");
            helpText.setText("");
            helpImg.setVisibility(View.GONE);
        }
    }

    /**
     * Static with a weak reference, so delayed messages do not keep a destroyed activity alive;
     * once it is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<ControlActivity> mActivity;

        public MyHandler(ControlActivity activity) {
            mActivity = new WeakReference<ControlActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ControlActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case NOTIFY_TO_360RollClean://清空360翻滚
                        activity.isRoll = false;
                        activity.m360RollValue = 0;
                        break;
                    case NOTIFY_TO_PHOTO_ANIM:
                        activity.photoAnim.setVisibility(View.GONE);
                        // Re-enables the photo button that photograph() disabled while the
                        // animation played.
                        ViewUtils.setEnabledByAlpha(activity.photoBtn, true);
                        break;
                    case 2004://淡出加载背景
                        // The tag makes the fade happen once, even though onCbData may post this
                        // message many times.
                        if ((boolean) activity.imageBg.getTag()) {
                            activity.progressBar.setVisibility(View.GONE);
                            activity.imageBg.setTag(false);
                            ObjectAnimator alpha = ObjectAnimator.ofFloat(activity.imageBg, "alpha", 1f, 0f);
                            alpha.setDuration(1000);
                            alpha.start();
                        }
                        break;
                    case 2007:
                        activity.mStopValue = 0;
                        break;
                    case 2012://VR模式下隐藏控制界面
                        activity.contentView.setVisibility(View.GONE);
                        break;
                }

            }
        }
    }

    /**
     * One click handler for every bound button, dispatched on the view id.
     */
    @OnClick({R.id.album, R.id.on_off, R.id.gravity, R.id.mode_switch, R.id.back, R.id.btn_home_help, R.id.help_img, R.id.speed, R.id.reverse, R.id.vr_mode, R.id.video, R.id.camera})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_home_help:
                helpView(true);
                break;
            case R.id.help_img:
                helpView(false);
                break;
            case R.id.on_off:
                isControl = !isControl;
                if (isControl) {
                    middleLayout.setVisibility(View.VISIBLE);
                    onOffBtn.setBackgroundResource(R.drawable.icon_on);
                    ViewUtils.setEnabledByAlpha(modeSwitchBtn, true);
                    ViewUtils.setEnabledByAlpha(speedBtn, true);
                    // The null check stops a second sender from starting if one is already
                    // running.
                    if (mSendControlThread == null) {
                        mSendControlThread = new SendControlThread();
                        mSendControlThread.start();
                    }
                } else {
                    middleLayout.setVisibility(View.GONE);
                    onOffBtn.setBackgroundResource(R.drawable.icon_off);
                    ViewUtils.setEnabledByAlpha(speedBtn, false);
                    ViewUtils.setEnabledByAlpha(modeSwitchBtn, false);
                    if (mSendControlThread != null) {
                        mSendControlThread.cancel();
                        mSendControlThread = null;
                    }
                }
                break;
            case R.id.speed:
                // isSpeed true means mSpeedValue 2; false means 1, which turns on the throttle
                // reduction in the sender.
                isSpeed = !isSpeed;
                if (!isSpeed) {
                    mSpeedValue = 1;
                    speedBtn.setBackgroundResource(R.drawable.icon_speed_one);
                } else {
                    mSpeedValue = 2;
                    speedBtn.setBackgroundResource(R.drawable.icon_speed_two);
                }
                break;
            case R.id.gravity:
                // Both rockers are shown and their images hidden before the gravity state is
                // checked, whether gravity is being turned on or off.
                rightRocker.showRocker(true);
                leftRocker.showRocker(true);
                rightImg.setVisibility(View.GONE);
                leftImg.setVisibility(View.GONE);
                // The tag holds the current state, so isOpen is the requested state.
                boolean isOpen = !(boolean) gravityBtn.getTag();
                if (isOpen) {
                    // If the device has the sensor, it drives both rockers, and centring, manual
                    // input and touch are turned off. The tag only changes on success, so a failed
                    // attempt leaves gravity off.
                    boolean support = gravityUtils.startGravityControl(leftRocker, rightRocker);
                    if (support) {
                        gravityBtn.setBackgroundResource(R.drawable.icon_gravity);
                        rightRocker.setCentre(false);
                        rightRocker.setManual(false);
                        rightRocker.setTouch(false);
                        leftRocker.setCentre(false);
                        leftRocker.setManual(false);
                        leftRocker.setTouch(false);
                        gravityBtn.setTag(isOpen);
                    } else {
                        showToast("device not support gravity");
                    }
                } else {
                    gravityBtn.setBackgroundResource(R.drawable.icon_gravity_press);
                    gravityUtils.closeGravityControl();
                    // Turning gravity off gives centring, manual input and touch back to both
                    // rockers.
                    rightRocker.setCentre(true);
                    rightRocker.setManual(true);
                    rightRocker.setTouch(true);
                    leftRocker.setCentre(true);
                    leftRocker.setManual(true);
                    leftRocker.setTouch(true);
                    gravityBtn.setTag(isOpen);
                }
                break;
            case R.id.mode_switch:
                // Reverses the order of the first three children of middleLayout, so it expects at
                // least three. Pressing again restores the original order.
                isLeft = !isLeft;
                if (isLeft) modeSwitchBtn.setBackgroundResource(R.drawable.icon_switch);
                else modeSwitchBtn.setBackgroundResource(R.drawable.icon_switch_press);
                View leftView = middleLayout.getChildAt(0);
                View centreView = middleLayout.getChildAt(1);
                View rightView = middleLayout.getChildAt(2);
                middleLayout.removeAllViews();
                middleLayout.addView(rightView);
                middleLayout.addView(centreView);
                middleLayout.addView(leftView);
                break;
            case R.id.reverse:
                // Sends command 1 when PlayInfo.mirror is set and 2 otherwise; the flag itself is
                // not changed here.
                if (PlayInfo.mirror) {
                    MyApplication.getInstance().writeUDPCmd(new byte[]{1});
                } else {
                    MyApplication.getInstance().writeUDPCmd(new byte[]{2});
                }
                break;

            case R.id.vr_mode:
                FunctionHelper.switchVRMode(new OnSwitchVRModeListener() {
                    @Override
                    public void onOpen() {
                        vrMode = true;
                        // Hides the controls 3 s after VR opens; onTouchEvent shows them again on
                        // touch.
                        myHandler.sendEmptyMessageDelayed(2012, 3000);
                    }

                    @Override
                    public void onClose() {
                        vrMode = false;
                        // Removes any pending hide so the controls stay visible after VR closes.
                        myHandler.removeMessages(2012);
                        contentView.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.camera:
                photograph();
                break;
            case R.id.video:
                // Recording from the button is ignored until a firmware version is known.
                if (PlayInfo.firmwareVer == null || PlayInfo.firmwareVer.isEmpty()) {
                    break;
                } else {
                    record(!(boolean) videoBtn.getTag());
                }
                break;
            case R.id.album:
                // Finishes this screen after opening the album.
                startActivity(MediaActivity.intent(getContext(), ControlActivity.class, MyApplication.SAVE_PATH));
                finish();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In VR mode each finger release shows the controls again and restarts the hide timer at 5
        // s. The earlier pending hide is removed first, so only the latest one fires.
        if (event.getAction() == MotionEvent.ACTION_UP && vrMode) {
            contentView.setVisibility(View.VISIBLE);
            myHandler.removeMessages(2012);
            myHandler.sendEmptyMessageDelayed(2012, 5000);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any running recording and the control sender when the screen goes away.
        record(false);
        if (mSendControlThread != null) {
            mSendControlThread.cancel();
            mSendControlThread = null;
        }
    }

    @Override
    public void onCbData(int type, byte[] data, int size) {
        super.onCbData(type, data, size);
        // Only type 5 starts the background fade; repeated posts are absorbed by the tag check in
        // the handler.
        if (type == 5) {
            myHandler.sendEmptyMessage(2004);//加载背景图
        }
    }

    @Override
    public void data(int what, byte[] buf) {
        switch (what) {
            case 2008:
                photograph();
                break;
            case 2009:
                record(!(boolean) videoBtn.getTag());
                break;
            case 2010:
                record(true);
                break;
            case 2011:
                record(false);
                break;

        }
    }

    /**
     * The animated background is set before recordByGL so the cast succeeds; the same drawable is
     * captured for both callbacks.
     */
    private void record(final boolean start) {
        videoBtn.setBackgroundResource(R.drawable.video_select);
        final AnimationDrawable drawable = (AnimationDrawable) videoBtn.getBackground();
        FunctionHelper.recordByGL(this, start,false, new OnRecordListener() {
            @Override
            public void onStart() {
                videoBtn.setTag(true);
                videoTimeButton.setVisibility(View.VISIBLE);
                drawable.start();
                videoTimeButton.setBase(SystemClock.elapsedRealtime());
                // Computed immediately after setBase, so it is 0 and the format becomes "00:%s".
                int hour = (int) ((SystemClock.elapsedRealtime() - videoTimeButton.getBase()) / 1000 / 60);
                videoTimeButton.setFormat("0" + hour + ":%s");
                videoTimeButton.start();
                // The photo button stays disabled while recording and is re-enabled in onStop.
                ViewUtils.setEnabledByAlpha(photoBtn, false);
            }

            @Override
            public void onStop() {
                videoBtn.setTag(false);
                videoBtn.setBackgroundResource(R.drawable.icon_record);
                drawable.stop();
                videoTimeButton.setVisibility(View.GONE);
                videoTimeButton.setBase(SystemClock.elapsedRealtime());
                videoTimeButton.stop();
                ViewUtils.setEnabledByAlpha(photoBtn, true);
            }
        });
    }

    private void photograph() {

        // Example: taps at 1000 ms and 1300 ms, and only the first is taken, since 300 is not over
        // 500. The timestamp moves only on accepted taps, even if the photo then fails.
        long current = System.currentTimeMillis();
        if (current - mPhotographLastTime > 500) {
            mPhotographLastTime = current;
            FunctionHelper.photograph(this, new OnPhotographListener() {
                @Override
                public void onSuccess() {
                    SoundPoolUtil.play(getContext(), R.raw.mic_photograph);
                    photoAnim.setVisibility(View.VISIBLE);
                    AnimationDrawable drawable = (AnimationDrawable) photoAnim.getBackground();
                    drawable.setOneShot(true);
                    drawable.start();
                    ViewUtils.setEnabledByAlpha(photoBtn, false);

                    // After 1 s, NOTIFY_TO_PHOTO_ANIM hides the animation and re-enables the
                    // button.
                    myHandler.sendEmptyMessageDelayed(NOTIFY_TO_PHOTO_ANIM, 1000);
                }
            });
        }
    }
}
