/*
 * Plays a video from the app's raw resources, full screen. play() packs the raw id into an intent
 * extra, onCreate reads it back, and initView points the VideoView at it with standard media
 * controls. The back button only finishes the activity.
 */
package melratro.vison.com.gps.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.RawRes;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vison.baselibrary.base.BaseActivity;

import melratro.vison.com.gps.R;

public class LearnFlyVideoPlayActivity extends BaseActivity {

    @BindView(R.id.play_vv)
    VideoView playVv;

    @RawRes
    private int videoId;

    public static void play(Context context, @RawRes int videoId) {
        Intent intent = new Intent(context, LearnFlyVideoPlayActivity.class);
        intent.putExtra("RAW_RES_ID", videoId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreen();
        setContentView(R.layout.activity_learn_fly_video_play);
        ButterKnife.bind(this);
        // If the extra is missing, videoId is left at 0.
        videoId = getIntent().getIntExtra("RAW_RES_ID",0);
        // initView uses playVv, so it must run after ButterKnife.bind has set that field.
        initView();
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        MediaController mediaController=new MediaController(getContext());
        mediaController.setAnchorView(playVv);
        playVv.setMediaController(mediaController);
        String videoUrl = "android.resource://" + getPackageName() + "/" + videoId;
        playVv.setVideoURI(Uri.parse(videoUrl));
        playVv.start();
    }
}
