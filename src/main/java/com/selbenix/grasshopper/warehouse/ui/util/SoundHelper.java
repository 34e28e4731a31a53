package com.selbenix.grasshopper.warehouse.ui.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.media.ToneGenerator;

/**
 * Scan feedback: short system tones for success and error, and raw sounds loaded into a SoundPool.
 * release() must be called when the screen is destroyed.
 */
public class SoundHelper {

    private static final int TONE_DURATION_MS = 200;

    private final SoundPool soundPool;
    private final ToneGenerator toneGenerator;

    public SoundHelper(Context context) {
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
    }

    /**
     * Loads a raw resource and returns the sound id that play takes. Loading is asynchronous.
     */
    public int loadCustomSound(Context context, int rawResId) {
        return soundPool.load(context, rawResId, 1);
    }

    public void play(int soundId) {
        soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
    }

    public void playSuccess() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, TONE_DURATION_MS);
    }

    public void playError() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_NACK, TONE_DURATION_MS);
    }

    public void release() {
        soundPool.release();
        toneGenerator.release();
    }
}
