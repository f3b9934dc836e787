package com.talnenia.dr.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.talnenia.dr.Texture;

import gl.CountingGL10;
import server.GameServer;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.Callable;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The way in for the start and the tests (inside a Robolectric test): boots the app from its
 * launcher, hands GLGame's Renderer callbacks the GL10 stand-in and a frame each 33 ms of
 * Robolectric's clock, applies touches given in world units (400 x 240, y up, as the screens read
 * them) and tells what the game shows. The game-server stand-in runs from start() to stop().
 */
public class GameDriver {
	public static final int WORLD_WIDTH = 400, WORLD_HEIGHT = 240;
	public final CountingGL10 gpu = new CountingGL10();
	/** The stand-in, wrapped to note the textures bound in a frame. */
	public final GL10 gl;
	public ActivityController<DragRace> controller;
	public DragRace game;
	public View glView;
	/** Draw calls of the last frame and the textures that they drew with. */
	public int drawCalls;
	public final TreeSet<Integer> bound = new TreeSet<>();
	private int texture;
	private final Map<Integer, float[]> pointers = new LinkedHashMap<>();
	private long downTime;

	public GameDriver() {
		gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, m, a) -> {
					if (m.getName().equals("glBindTexture"))
						texture = (Integer) a[1];
					else if (m.getName().startsWith("glDraw") && texture != 0)
						bound.add(texture);
					return m.invoke(gpu.gl, a);
				});
	}

	/** Starts the server stand-in, then the app from its launcher, and runs one frame. */
	public GameDriver start() {
		RuntimeEnvironment.setQualifiers("w800dp-h480dp-land");
		GameServer.start();
		boot();
		return this;
	}

	/** The launcher (the manifest's SplashActivity), its intent to DragRace, the GL surface. */
	public void boot() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = shadowOf(splash).getNextStartedActivity();
		controller = Robolectric.buildActivity(DragRace.class, next).setup();
		game = controller.get();
		glView = game.findViewById(R.id.glView);
		game.onSurfaceCreated(gl, null);
		game.onSurfaceChanged(gl, glView.getWidth(), glView.getHeight());
		frame();
	}

	/** Finishes DragRace and starts again from the launcher (SetupGame reads back what was saved). */
	public void restart() {
		game.finish();
		controller.pause().stop().destroy();
		boot();
	}

	/** Finishes the game and stops the server stand-in. */
	public void stop() {
		try {
			game.finish();
			controller.pause().stop().destroy();
		} finally {
			GameServer.stop();
		}
	}

	/** 33 ms of Robolectric's clock pass (posted UI work runs), then one frame; returns its draw calls. */
	public int frame() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(33));
		gpu.drawCalls = 0;
		bound.clear();
		game.onDrawFrame(gl);
		return drawCalls = gpu.drawCalls;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++)
			frame();
	}

	/** Touch down at world x, y, three frames, touch up, one frame. */
	public void tap(float x, float y) {
		down(0, x, y);
		frames(3);
		up(0);
		frame();
		settle();
	}

	/** Lets a money count that a touch started run out, as a player waits for it. */
	public void settle() {
		try {
			Thread.sleep(20);
			for (int i = 0; i < 500 && (game.addingFunds || game.removingFunds); i++) {
				frame();
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Frames, each after 5 ms of real time (for money and the network on the game's threads), until done holds. */
	public void until(Callable<Boolean> done) throws Exception {
		for (int i = 0; !done.call(); i++) {
			if (i == 3000)
				throw new AssertionError("waited 3000 frames: " + report());
			Thread.sleep(5);
			frame();
		}
	}

	/** An int that the game saved, -1 if none. */
	public int saved(String key) {
		return ObscuredSharedPreferences.getInt(game, key, -1);
	}

	/** The GameInstance that GLGame's protected field screen holds. */
	public DragRace.GameInstance screen() throws ReflectiveOperationException {
		Field screen = com.talnenia.dr.GLGame.class.getDeclaredField("screen");
		screen.setAccessible(true);
		return (DragRace.GameInstance) screen.get(game);
	}

	public void down(int pointer, float x, float y) {
		pointers.put(pointer, new float[] { x, y });
		touch(pointers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN, pointer);
	}

	public void move(int pointer, float x, float y) {
		pointers.put(pointer, new float[] { x, y });
		touch(MotionEvent.ACTION_MOVE, pointer);
	}

	public void up(int pointer) {
		touch(pointers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP, pointer);
		pointers.remove(pointer);
	}

	/** One MotionEvent with every pointer that is down, world units turned into view pixels. */
	private void touch(int action, int pointer) {
		int n = pointers.size(), index = 0, i = 0;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (Map.Entry<Integer, float[]> p : pointers.entrySet()) {
			if (p.getKey() == pointer)
				index = i;
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = p.getKey();
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = p.getValue()[0] / WORLD_WIDTH * glView.getWidth();
			coords[i].y = (1 - p.getValue()[1] / WORLD_HEIGHT) * glView.getHeight();
			i++;
		}
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		if (action != MotionEvent.ACTION_MOVE && n > 1)
			action |= index << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		MotionEvent e = MotionEvent.obtain(downTime, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
		glView.dispatchTouchEvent(e);
		e.recycle();
	}

	/** The files of the textures that the last frame drew with (of the textures that the game holds). */
	public TreeSet<String> textures() throws ReflectiveOperationException {
		Map<Integer, String> files = new LinkedHashMap<>();
		Field id = Texture.class.getDeclaredField("textureId"), file = Texture.class.getDeclaredField("file");
		id.setAccessible(true);
		file.setAccessible(true);
		Object[] holders = { game, screen(), null };
		Class<?>[] classes = { DragRace.class, DragRace.GameInstance.class, Assets.class };
		for (int h = 0; h < 3; h++)
			for (Class<?> c = classes[h]; c != Object.class; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields()) {
					boolean one = f.getType() == Texture.class, many = f.getType() == Texture[].class;
					if ((one || many) && (holders[h] == null) == Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						Object v = f.get(holders[h]);
						for (int k = 0; v != null && k < (one ? 1 : Array.getLength(v)); k++) {
							Object t = one ? v : Array.get(v, k);
							if (t != null)
								files.put((Integer) id.get(t), (String) file.get(t));
						}
					}
				}
		TreeSet<String> names = new TreeSet<>();
		for (int t : bound)
			names.add(files.getOrDefault(t, "texture " + t));
		return names;
	}

	/** What the game shows: its state, money and what the last frame drew. */
	public String report() throws ReflectiveOperationException {
		return "state " + game.state + ", money " + game.money + ", frame drew " + drawCalls + " draw calls, textures "
				+ textures();
	}
}
