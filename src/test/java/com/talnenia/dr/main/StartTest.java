package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 1, the start: the launcher brings up the hub with the language picker; a pick is saved and
// the next start skips the picker.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private final GameDriver d = new GameDriver();

	@After
	public void stop() {
		d.stop();
	}

	@Test
	public void languagePickedOnceFromTheLauncher() {
		d.start();
		assertEquals(6, d.game.state);
		assertEquals(-1, d.game.lang);
		d.tap(100, 150); // left column, second row: portuguese (1)
		assertEquals(1, ObscuredSharedPreferences.getInt(d.game, "lang", -1));
		assertTrue(d.drawCalls > 0); // the hub's frame of the touch (it then goes on to the store)
		d.restart();
		assertEquals(1, d.game.lang);
	}
}
