package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;

import billing.Billing;
import com.talnenia.dr.Lib;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 7, purchases through the billing stand-in: the store's atm button (a $100k pack), the store's
// unlock of a locked class, the season's stop-ads strip and design's paint booth. Paid, each grants
// and saves; unpaid, nothing changes.
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private final GameDriver d = new GameDriver();

	@After
	public void stop() {
		d.stop();
	}

	@Test
	public void paidPurchasesGrantAndSave() throws InterruptedException {
		long before = buyEverything(true);
		long left = before + 100000 - Lib.costD[15][0]; // the pack, less the class-15 ride
		assertEquals(left, d.game.money);
		assertEquals(left, ObscuredSharedPreferences.getLong(d.game, "license", 0));
		assertEquals(false, d.game.classLocked[15]);
		assertEquals(1115, ObscuredSharedPreferences.getInt(d.game, "cl[15]", 0));
		assertEquals(true, d.game.boughtAds);
		assertEquals(7312003, ObscuredSharedPreferences.getInt(d.game, "ba", 0));
		assertEquals(true, d.game.paintbooth);
		assertEquals(110122, ObscuredSharedPreferences.getInt(d.game, "pntb", 0));
	}

	@Test
	public void unpaidPurchasesGrantNothing() throws InterruptedException {
		long before = buyEverything(false);
		assertEquals(before, d.game.money);
		assertEquals(true, d.game.classLocked[15]);
		assertEquals(false, d.game.boughtAds);
		assertEquals(false, d.game.paintbooth);
		assertEquals(0, ObscuredSharedPreferences.getInt(d.game, "cl[15]", 0));
		assertEquals(0, ObscuredSharedPreferences.getInt(d.game, "ba", 0));
		assertEquals(0, ObscuredSharedPreferences.getInt(d.game, "pntb", 0));
	}

	/**
	 * From the launcher to each purchase's screen and its touch; returns the money before the pack.
	 * Paid, the pack pays for the first ride of class 15, the one paintable class, so design opens
	 * its paint booth.
	 */
	private long buyEverything(boolean paid) throws InterruptedException {
		d.start();
		d.tap(100, 150); // language; no dragster yet: the store
		d.tap(100, 180); // the first dragster of class 0; no player yet: the players screen
		d.tap(100, 200); // the first player: the hub
		settle();
		d.tap(150, 100); // the hub's store
		long before = d.game.money;
		buy(paid, "money100000", 200, 20); // the store's atm button
		settle();
		d.tap(10, 120); // previous class: 15, locked
		buy(paid, "class15", 250, 180); // the unlock by purchase (the upper part of the box)
		d.tap(100, 180); // its first dragster, when unlocked and affordable
		settle();
		d.tap(20, 20); // back to the hub
		d.tap(100, 160); // the season
		assertEquals(9, d.game.state);
		buy(paid, "noads", 280, 230); // the stop-ads strip
		if (paid) {
			d.tap(50, 20); // back to the hub
			d.tap(100, 40); // setup
			d.tap(370, 107); // design
			d.tap(370, 170); // the paint category
			assertEquals(13, d.game.state);
			drag(); // unpaid first
			assertEquals(false, d.game.paintbooth);
			Billing.setPaid("paintbooth");
			drag();
		}
		return before;
	}

	/** A drag on "free paint", top left, buys the booth. */
	private void drag() {
		d.down(0, 100, 225);
		d.move(0, 110, 225);
		d.up(0);
		d.frame();
	}

	private void buy(boolean paid, String product, float x, float y) {
		if (paid)
			Billing.setPaid(product);
		d.tap(x, y);
	}

	/** Frames until the money tasks on the executor are done and the money is saved. */
	private void settle() throws InterruptedException {
		for (int i = 0; i < 300 && (i < 5 || d.game.addATMMoney || d.game.addingFunds || d.game.removingFunds
				|| d.game.money != ObscuredSharedPreferences.getLong(d.game, "license", 75000)); i++) {
			Thread.sleep(20);
			d.frame();
		}
	}
}
