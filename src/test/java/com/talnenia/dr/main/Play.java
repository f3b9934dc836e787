package com.talnenia.dr.main;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README, "Start"): boots the game from its launcher with the server stand-in
 * through GameDriver, applies the steps given (world units, 400 x 240, y up), separated by ";":
 * "tap X Y", "down P X Y", "move P X Y", "up P" (P a pointer id), "frames N", "restart", and after
 * each prints the state, the money and what the frame drew. Robolectric needs its sandbox, so the
 * session runs as a JUnit request.
 */
public class Play {
	public static void main(String[] args) {
		System.setProperty("play.steps", String.join(" ", args));
		int failed = 0;
		for (Failure f : new JUnitCore().run(Session.class).getFailures()) {
			System.err.println(f.getTrace());
			failed++;
		}
		System.exit(failed == 0 ? 0 : 1); // the game's threads are not daemons
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Session {
		@Test
		public void play() throws Exception {
			GameDriver d = new GameDriver().start();
			try {
				System.out.println("start -> " + d.report());
				for (String step : System.getProperty("play.steps", "").split(";")) {
					String[] w = step.trim().split("\\s+");
					float[] n = new float[w.length];
					for (int i = 1; i < w.length; i++)
						n[i] = Float.parseFloat(w[i]);
					switch (w[0]) {
						case "":
							continue;
						case "tap":
							d.tap(n[1], n[2]);
							break;
						case "down":
							d.down((int) n[1], n[2], n[3]);
							d.frame();
							break;
						case "move":
							d.move((int) n[1], n[2], n[3]);
							d.frame();
							break;
						case "up":
							d.up((int) n[1]);
							d.frame();
							break;
						case "frames":
							d.frames((int) n[1]);
							break;
						case "restart":
							d.restart();
							break;
						default:
							throw new IllegalArgumentException("unknown step: " + step);
					}
					System.out.println(step.trim() + " -> " + d.report());
				}
			} finally {
				d.stop();
			}
		}
	}
}
