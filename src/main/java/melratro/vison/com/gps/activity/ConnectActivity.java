package melratro.vison.com.gps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.view.View;

import com.vison.baselibrary.base.BaseActivity;

import melratro.vison.com.gps.R;

/**
 * Shown when no camera has answered: asks the user to join the drone's Wi-Fi. Back closes it.
 */
public class ConnectActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullscreen();

        setContentView(R.layout.activity_connect);

        findViewById(R.id.btn_wifi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
    }
}
