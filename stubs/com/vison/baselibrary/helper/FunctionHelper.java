// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves: the
// video renderer's VR, photo and recording calls. The renderer is not rebuilt, so no frame is
// split, saved or encoded; the calls keep their state and answer as the renderer would.
package com.vison.baselibrary.helper;

import android.app.Activity;

import com.vison.baselibrary.listeners.OnPhotographListener;
import com.vison.baselibrary.listeners.OnRecordListener;
import com.vison.baselibrary.listeners.OnSwitchVRModeListener;

public class FunctionHelper {
    private static boolean vrMode;
    private static boolean recording;

    public static void switchVRMode(OnSwitchVRModeListener listener) {
        vrMode = !vrMode;
        if (vrMode) {
            listener.onOpen();
        } else {
            listener.onClose();
        }
    }

    public static void photograph(Activity activity, OnPhotographListener listener) {
        listener.onSuccess();
    }

    /**
     * Calls onStart only when it starts a recording and onStop only when it stops one.
     */
    public static void recordByGL(Activity activity, boolean start, boolean withAudio, OnRecordListener listener) {
        if (start == recording) {
            return;
        }
        recording = start;
        if (start) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }
}
