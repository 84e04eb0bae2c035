// Stand-in for the photo album library (com.photoalbum), which no registry serves: the album
// screen, a plain list of the photo and video files in its folder.
package com.photoalbum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

public class MediaActivity extends Activity {
    private static final String EXTRA_BACK = "back";
    private static final String EXTRA_PATH = "path";

    /**
     * Opens the album on the files in path; Back there opens the back activity.
     */
    public static Intent intent(Context context, Class<?> back, String path) {
        return new Intent(context, MediaActivity.class).putExtra(EXTRA_BACK, back).putExtra(EXTRA_PATH, path);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new File(getIntent().getStringExtra(EXTRA_PATH)).list();
        if (names == null) {
            names = new String[0];
        }
        Arrays.sort(names);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(list);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, (Class<?>) getIntent().getSerializableExtra(EXTRA_BACK)));
        finish();
    }
}
