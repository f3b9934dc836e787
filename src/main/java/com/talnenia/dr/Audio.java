package com.talnenia.dr;

import android.media.SoundPool;

/**
 * Loads sounds from the game's assets into one SoundPool.
 */
public interface Audio {
    public Sound newSound(String fileName);

    /**
     * One sound per name, in the same order.
     */
    public Sound[] newSounds(String[] fileNames);

    public SoundPool getSoundPool();
}
