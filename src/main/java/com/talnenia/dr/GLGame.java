package com.talnenia.dr;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * An activity that shows layout main and is the Renderer of its GLSurfaceView glView. The GL
 * thread runs the game: the first surface creation makes the start screen, every creation
 * resumes the current screen (its textures must be loaded again on a new surface), and each
 * frame runs the screen's update and present with the seconds since the last frame. Pausing the
 * activity pauses the screen, and disposes it when the activity is finishing.
 */
public abstract class GLGame extends Activity implements Game, GLSurfaceView.Renderer {
    private enum GLGameState {
        INITIALIZED, RUNNING, PAUSED, FINISHED
    }

    private GLSurfaceView glView;
    private GLGraphics glGraphics;
    protected Audio audio;
    private Input input;
    private FileIO fileIO;
    /**
     * The current screen; null until the first surface creation.
     */
    protected Screen screen;
    public AssetManager am;
    public Context context;
    private GLGameState glGameState = GLGameState.INITIALIZED;
    private final Object stateChanged = new Object();
    private long startTime = System.nanoTime();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.talnenia.dr.main.R.layout.main);
        glView = (GLSurfaceView) findViewById(com.talnenia.dr.main.R.id.glView);
        glView.setRenderer(this);
        glGraphics = new GLGraphics(glView);
        am = getAssets();
        context = this;
        fileIO = new AndroidFileIO(am);
        audio = new AndroidAudio(this);
        input = new AndroidInput(glView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        glView.onResume();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glGraphics.setGL(gl);
        synchronized (stateChanged) {
            if (glGameState == GLGameState.INITIALIZED)
                screen = getStartScreen();
            glGameState = GLGameState.RUNNING;
            screen.resume();
            startTime = System.nanoTime();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        synchronized (stateChanged) {
            if (glGameState != GLGameState.RUNNING)
                return;
            float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
            startTime = System.nanoTime();
            screen.update(deltaTime);
            screen.present(deltaTime);
        }
    }

    @Override
    protected void onPause() {
        synchronized (stateChanged) {
            glGameState = isFinishing() ? GLGameState.FINISHED : GLGameState.PAUSED;
            if (screen != null) {
                screen.pause();
                if (glGameState == GLGameState.FINISHED)
                    screen.dispose();
            }
        }
        glView.onPause();
        super.onPause();
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    /**
     * Pauses and disposes the current screen, then resumes the new one and runs its first update
     * (with no time passed) before it becomes current.
     */
    @Override
    public void setScreen(Screen screen) {
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        screen.update(0);
        this.screen = screen;
    }
}
