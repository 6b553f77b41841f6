package com.belteza.belteza_scanner;

import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;

import embedding.HostActivity;

import handlers.KeyEventChannelHandler;

public final class MainActivity extends HostActivity {
    public static final int DEFAULT_ID = 0;
    public SoundPool soundPool;
    public int soundId = 0;
    public final String channel = "com.belteza.scanner/feedback";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.soundPool = new SoundPool.Builder().build();
        this.soundId = this.soundPool.load(this, R.raw.pop, 1);
        setMethodCallListener(this.channel, new KeyEventChannelHandler(this));
    }

    public final void playPopSound() {
        try {
            int id = this.soundId;
            // Zero is treated as no sound loaded, so nothing plays until an ID is assigned.
            if (id != 0) {
                SoundPool soundPool = this.soundPool;
                if (soundPool != null) {
                    // Full left and right volume, priority 1, no loop (plays once), normal rate.
                    soundPool.play(id, 1.0f, 1.0f, 1, 0, 1.0f);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void vibrate(long duration) {
        try {
            Object systemService = getSystemService("vibrator");
            // instanceof is false for null too, so a missing service is skipped.
            Vibrator vibrator = systemService instanceof Vibrator ? (Vibrator) systemService : null;
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        SoundPool soundPool = this.soundPool;
        if (soundPool != null) {
            soundPool.release();
        }
        // Cleared after release so a later playPopSound sees null instead of a released pool.
        this.soundPool = null;
        super.onDestroy();
    }
}
