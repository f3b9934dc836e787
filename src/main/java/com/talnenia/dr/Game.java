package com.talnenia.dr;

/**
 * A game: hands out its input, files and audio, and runs one screen at a time.
 */
public interface Game {
    public Input getInput();

    public FileIO getFileIO();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public Screen getStartScreen();
}
