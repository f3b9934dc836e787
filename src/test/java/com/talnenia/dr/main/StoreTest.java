package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talnenia.dr.Lib;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 5, the store (state 7): browse the classes, buy and sell dragsters; money ("license") and
// ownership ("b[class][index]", "myDC", "myDI", "dragster_loaded") are saved.
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	private final GameDriver d = new GameDriver();

	@Before
	public void toTheStore() {
		d.start();
		d.tap(100, 150); // language; with no dragster yet the hub goes on to the store
		d.frames(3);
		assertEquals(7, d.game.state);
		assertFalse(d.game.dragster_loaded);
	}

	@After
	public void stop() {
		d.stop();
	}

	/** Money moves on the game's executor: frames pass until it is done and saved. */
	private void settle(long money) throws Exception {
		d.until(() -> d.game.money == money && ObscuredSharedPreferences.getLong(d.game, "license", -1) == money);
	}

	@Test
	public void buyBrowseAndSell() throws Exception {
		d.tap(100, 180); // class 0, first row: 40000
		settle(35000);
		assertEquals(2000, d.saved("b[0][0]"));
		assertEquals(0, d.saved("myDC"));
		assertTrue(ObscuredSharedPreferences.getBoolean(d.game, "dragster_loaded", false));
		d.tap(100, 200); // the hub sent us to pick a player; then back to the hub
		assertEquals(6, d.game.state);
		d.tap(150, 100); // hub: store
		assertEquals(7, d.game.state);
		assertTrue(d.game.bought[0]);
		for (int i = 0; i < 4; i++)
			d.tap(15, 100); // left arrow: 0 wraps to 15, then 14, 13, 12
		assertEquals(12, d.game.storeClass);
		d.tap(100, 180); // class 12, first row: 35000
		settle(0);
		assertEquals(2036, d.saved("b[12][0]"));
		assertEquals(12, d.saved("myDC"));
		assertTrue(d.frame() > 0);
		// a crank (variant 1, 10000) bought for its motor, as the garage saves it; the stock parts came with it
		String crank = "mspB[12][0][" + Lib.DMotorDefault[12][0] + "][2][1]";
		ObscuredSharedPreferences.putInt(d.game, crank, 45621);
		d.tap(250, 180); // the row's sell zone: 80% back, of the dragster and of the crank
		settle(36000);
		assertEquals(-1, d.saved("b[12][0]"));
		assertEquals(-1, d.saved(crank));
		assertEquals(0, d.saved("myDC"));
		assertFalse(d.game.bought[0]);
		d.tap(60, 20); // bottom bar: back to the hub
		assertEquals(6, d.game.state);
	}

	@Test
	public void lockedClassStaysLocked() {
		d.tap(385, 100); // right arrow: class 1 is locked
		assertTrue(d.game.classLocked[1]);
		d.tap(100, 60); // unlock with game money: 75000 is not enough
		d.tap(100, 180); // unlock through billing: the stand-in answers unpaid
		d.frames(10);
		assertTrue(d.game.classLocked[1]);
		assertEquals(-1, d.saved("cl[1]"));
		assertEquals(75000, d.game.money);
		assertEquals(-1, d.saved("b[1][0]"));
	}
}
