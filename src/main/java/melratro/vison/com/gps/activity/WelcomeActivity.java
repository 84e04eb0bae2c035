/*
 * Start screen that shows the app and device firmware versions and sends the user onward. A static
 * Handler drives two timed messages. GET_PLAY_INFO repeats every 500 ms from onCreate: it
 * refreshes the version text from the shared PlayInfo state and may switch PlayInfo.decodeType.
 * GET_CONNECT_INFO fires 1500 ms after each onResume and opens ConnectActivity once if no firmware
 * version has arrived yet. The start button asks for storage and audio permissions before opening
 * ControlActivity; the other buttons open the tutorial video or the help screen.
 */
package melratro.vison.com.gps.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fh.lib.PlayInfo;
import com.photoalbum.entity.Setting;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vison.baselibrary.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Locale;

import melratro.vison.com.gps.R;
import melratro.vison.com.gps.application.MyApplication;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.version_tv)
    TextView versionTv;

    private static final int GET_PLAY_INFO = 1031;
    private static final int GET_CONNECT_INFO = 1032;
    /**
     * The handler holds the activity only through a weak reference, so queued messages do not keep
     * a finished activity reachable.
     */
    private final MyHandler myHandler = new MyHandler(this);

    /**
     * Limits the ConnectActivity launch to once per activity instance, even though
     * GET_CONNECT_INFO is rescheduled on every resume.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreen();
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // Resets decodeType to 0 before the polling loop may set it to 1.
        PlayInfo.decodeType = 0;
        myHandler.sendEmptyMessage(GET_PLAY_INFO);
        initAlbum();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing first leaves at most one connection check pending, so quick repeated resumes
        // restart the 1500 ms wait instead of stacking checks.
        myHandler.removeMessages(GET_CONNECT_INFO);
        myHandler.sendEmptyMessageDelayed(GET_CONNECT_INFO,1500);
    }

    private void initAlbum() {
        Setting.getInstance().locale(Locale.getDefault());
    }

    @OnClick({R.id.btn_video, R.id.button_start, R.id.btn_help})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_video:
                LearnFlyVideoPlayActivity.play(getContext(), R.raw.video);
                break;
            case R.id.button_start:
                RxPermissions permissions = new RxPermissions(this);

                // request() emits one Boolean, true only when both permissions are granted.
                // observeOn moves the callback to the main thread, where the toast and
                // startActivity run.
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean){
                            // The save path is set up only after permission is granted, and before
                            // ControlActivity starts.
                            MyApplication.getInstance().initMainSaveFilePath();
                            Intent intent = new Intent(WelcomeActivity.this, ControlActivity.class);
                            startActivity(intent);
                        }else {
                            Toast.makeText(getContext(),"Error! Please open permissions",Toast.LENGTH_LONG).show();
                        }
                    }
                },  new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Toast.makeText(getContext(),"Error! Please open permissions",Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.btn_help:
                startActivity(new Intent(this, HelpActivity.class));
                break;
            default:
                break;
        }
    }


    private static class MyHandler extends Handler {
        private final WeakReference<WelcomeActivity> mActivity;

        public MyHandler(WelcomeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WelcomeActivity activity = mActivity.get();
            if (activity != null) {
                switch (msg.what){
                    case GET_PLAY_INFO:
                        if (activity.versionTv != null) {
                            activity.versionTv.setText("app ver: 1.1.0");
                            // For example, a non-empty firmwareVer, a deviceId of exactly
                            // RTSP1080P, and MODEL "X1" with MANUFACTURER "Google" give
                            // "x1google", which contains "google", so decodeType becomes 1.
                            // setText above resets the text on each tick, so the firmware line is
                            // appended once rather than piling up.
                            if (PlayInfo.firmwareVer != null && !PlayInfo.firmwareVer.isEmpty()
                                    && "RTSP1080P".equals(PlayInfo.deviceId)
                                    && (Build.MODEL + Build.MANUFACTURER).toLowerCase().contains("google")) {
                                PlayInfo.decodeType = 1;
                            }
                            if (PlayInfo.firmwareVer != null && !PlayInfo.firmwareVer.isEmpty()) {
                                activity.versionTv.append("\nfirmware ver: " + PlayInfo.firmwareVer);
                            }
                        }
                        // Rescheduling happens only while the weak reference still yields the
                        // activity, so the loop ends once it is cleared.
                        activity.myHandler.sendEmptyMessageDelayed(GET_PLAY_INFO,500);
                        break;
                    case GET_CONNECT_INFO:
                        // A non-empty firmwareVer means the device has reported in, so the connect
                        // screen is skipped.
                        if (PlayInfo.firmwareVer != null && !PlayInfo.firmwareVer.isEmpty()) {
                            return;
                        }else if (activity.isFirst){
                            activity.isFirst = false;
                            activity.startActivity(new Intent(activity,ConnectActivity.class));
                        }

                        break;
                    default:
                        break;
                }

            }
        }


    }
}
