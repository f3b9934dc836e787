/*
 * Loads sound assets into one SoundPool that is built with the activity and shared by every
 * AndroidSound it returns. The constructor also points the activity's volume keys at the music
 * stream. newSounds loads names one by one through newSound.
 */
package com.talnenia.dr;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Audio over a SoundPool of 20 streams, reading sound files from the activity's assets. The
 * activity's volume keys control the music stream.
 */
public class AndroidAudio implements Audio {
    final AssetManager assets;
    final SoundPool soundPool;

    public AndroidAudio(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        // At most 20 streams sound at once, marked as game sonification audio.
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(20)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build())
                .build();
    }

    @Override
    public Sound newSound(String fileName) {
        try {
            // openFd needs the asset stored uncompressed; a missing or compressed file throws an
            // IOException, rethrown unchecked below.
            AssetFileDescriptor assetDescriptor = assets.openFd(fileName);
            // SoundPool loads in the background, so playing this id at once can give silence.
            int soundId = soundPool.load(assetDescriptor, 0);
            return new AndroidSound(soundPool, soundId);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }

    @Override
    public Sound[] newSounds(String[] fileNames) {
        Sound[] sounds = new Sound[fileNames.length];
        // A failing name throws out of the loop; the sounds loaded before it stay in the pool but
        // are not returned.
        for (int i = 0; i < fileNames.length; i++) {
            sounds[i] = newSound(fileNames[i]);
        }
        return sounds;
    }

    @Override
    public SoundPool getSoundPool() {
        return soundPool;
    }
}
