/*
 * Plays one loaded sound in the shared SoundPool and keeps the stream id of its latest play, so
 * stop ends only that stream while earlier plays run on.
 */
package com.talnenia.dr;

import android.media.SoundPool;

/**
 * A sound id in a SoundPool, with the stream its last play started.
 */
public class AndroidSound implements Sound {
    final SoundPool soundPool;
    final int soundId;
    int streamId;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        streamId = soundPool.play(soundId, volume, volume, 0, 0, 1);
    }

    @Override
    public void play(float volume, int loop, float rate) {
        // Both sides get the same volume at priority 0; in SoundPool a loop of -1 repeats forever
        // and rate runs from 0.5 to 2.
        streamId = soundPool.play(soundId, volume, volume, 0, loop, rate);
    }

    @Override
    public void stop() {
        soundPool.stop(streamId);
    }

    @Override
    public int getID() {
        return soundId;
    }

    @Override
    public int getSoundPool() {
        return soundId;
    }
}
