/*
 * Full-screen help screen whose only interaction is a tap on the help image, which closes it and
 * returns to the screen beneath.
 */
package melratro.vison.com.gps.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vison.baselibrary.base.BaseActivity;

import melratro.vison.com.gps.R;

public class HelpActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullscreen();

        setContentView(R.layout.activity_help);

        // Binding must follow setContentView, because the views it looks up only exist once the
        // layout is set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_help)
    void onClick() {
        finish();
    }
}
