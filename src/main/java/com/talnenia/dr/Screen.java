package com.talnenia.dr;

/**
 * One screen of a game. The game calls update and present once per frame while it is current,
 * resume when it starts showing (and after the GL surface is created again), pause when it
 * stops, and dispose when it is replaced or the game finishes. The game's own code also asks the
 * current screen to load a dragster's texture and sounds, and the store's textures.
 */
public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();

    public abstract void LoadDragsterTexture(int i);

    public abstract void LoadDragsterSound(int i, int dC, int dI, boolean reversed);

    public abstract void LoadStoreTextures(int mode, int index);
}
