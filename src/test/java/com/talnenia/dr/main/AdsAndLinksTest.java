package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import billing.Billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Job 8, ads, social links and toasts (GLGame.HandleAT): the ad stand-in shows nothing and grants
// nothing, the banner comes with a race start unless no-ads was bought, links and toasts reach
// Android.
@RunWith(RobolectricTestRunner.class)
public class AdsAndLinksTest {
	private final GameDriver d = new GameDriver();

	@After
	public void stop() {
		d.stop();
	}

	/** Launcher, english, the store's first dragster, the first player: the hub. */
	private void toHub() {
		d.start();
		server.GameServer.stop(); // no game open online: no games-available bubble over the ad corner
		d.tap(100, 210);
		d.frames(30);
		d.tap(100, 180);
		d.frames(30);
		d.tap(100, 150);
		d.frames(60);
	}

	/** A practice start from the hub and back; whether the start asked for the banner (529). */
	private boolean startAsksForBanner() {
		d.tap(280, 30);
		assertEquals(1, d.game.state);
		boolean banner = d.game.wantToShow && d.game.what_to_run == 529;
		d.tap(75, 230);
		assertEquals(6, d.game.state);
		assertFalse(d.game.wantToShow);
		return banner;
	}

	@Test
	public void adsShowNothingAndTheBannerComesWithTheFourthStart() {
		toHub();
		long money = d.game.money;
		d.tap(40, 225); // the hub's ad corner: an interstitial (534) that shows nothing
		assertEquals(534, d.game.what_to_run);
		assertEquals(6, d.game.state);
		assertEquals(money, d.game.money);
		assertNull(shadowOf(d.game).getNextStartedActivity());
		for (int i = 0; i < 3; i++)
			assertFalse(startAsksForBanner());
		assertTrue(startAsksForBanner());

		// No screen calls the links; the calls that the game has for them open the pages.
		d.game.LaunchTwitterInRace();
		Intent page = shadowOf(d.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("twitter.com", page.getData().getHost());
		d.game.LaunchFacebookInRace();
		assertEquals("www.facebook.com", shadowOf(d.game).getNextStartedActivity().getData().getHost());
		d.game.toast_string = "Opponent left";
		d.game.ShowToast();
		assertEquals("Opponent left", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void noAdsBoughtInTheSeasonStopsTheBanner() {
		toHub();
		d.tap(100, 150); // season
		assertEquals(9, d.game.state);
		d.tap(300, 230); // stop all ads: unpaid
		assertEquals(0, ObscuredSharedPreferences.getInt(d.game, "ba", 0));
		Billing.setPaid("noads");
		d.tap(300, 230);
		assertEquals(7312003, ObscuredSharedPreferences.getInt(d.game, "ba", 0));
		d.restart();
		d.frames(30);
		assertEquals(6, d.game.state);
		for (int i = 0; i < 4; i++)
			assertFalse(startAsksForBanner());
	}
}
