// Stand-in for the maker's base library (com.vison.baselibrary), which no registry serves.
package com.vison.baselibrary.utils;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundPoolUtil {
    private static SoundPool soundPool;
    /** Raw resource id to the pool's sound id. */
    private static final SparseIntArray sounds = new SparseIntArray();

    /**
     * Plays a raw sound: at once when it is loaded, else as soon as its first load completes.
     */
    public static void play(Context context, int rawId) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder().setMaxStreams(2).build();
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool pool, int soundId, int status) {
                    if (status == 0) {
                        pool.play(soundId, 1, 1, 1, 0, 1);
                    }
                }
            });
        }
        int soundId = sounds.get(rawId);
        if (soundId == 0) {
            sounds.put(rawId, soundPool.load(context.getApplicationContext(), rawId, 1));
        } else {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
