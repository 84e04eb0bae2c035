// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves.
package com.vison.baselibrary.utils;

import android.util.Log;

import java.util.Arrays;

public class LogUtils {
    private static final String TAG = "vison";

    public static void d(Object... msg) {
        Log.d(TAG, Arrays.toString(msg));
    }

    public static void e(Object... msg) {
        Log.e(TAG, Arrays.toString(msg));
    }
}
