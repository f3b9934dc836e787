package com.talnenia.dr;

/**
 * A sound loaded into the game's SoundPool. Volumes run from 0 to 1; rate 1 is normal speed
 * (SoundPool takes 0.5 to 2).
 */
public interface Sound {
    public void play(float volume);

    /**
     * loop is SoundPool's: 0 plays once, -1 repeats until stopped, n repeats n more times.
     */
    public void play(float volume, int loop, float rate);

    /**
     * Stops what this sound's last play started.
     */
    public void stop();

    /**
     * The id this sound has in the SoundPool (what SoundPool.load returned).
     */
    public int getID();

    /**
     * The same id, for calling SoundPool.play directly.
     */
    public int getSoundPool();
}
