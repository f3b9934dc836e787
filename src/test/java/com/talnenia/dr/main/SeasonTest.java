package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 4, the season: from the hub into the season (9) and its bracket (8) against the CPU players,
// races, points, payouts, saved progress, and the trophy (15) of a won last race.
@RunWith(RobolectricTestRunner.class)
public class SeasonTest {
	private final GameDriver d = new GameDriver();

	@After
	public void stop() {
		d.stop();
	}

	/** The bracket's race button, burnout (clutch engaged, gas), then off on green, or before it (a foul). */
	private void race(boolean foul) throws Exception {
		d.tap(300, 20);
		assertEquals(1, d.game.state);
		d.frames(60);
		d.down(0, 20, 230);
		d.down(1, 380, 20);
		d.frames(300);
		d.up(1);
		d.up(0);
		d.until(() -> d.screen().treelighton >= (foul ? 1 : 3));
		d.down(0, 20, foul ? 230 : 20);
		d.down(1, 380, 20);
		if (!foul) {
			d.until(() -> d.game.dragStarted);
			d.move(0, 20, 230);
		}
		d.until(() -> d.game.drFinished[d.game.myD] || d.screen().showResults);
		d.up(1);
		d.up(0);
		d.until(() -> d.screen().showResults && !d.screen().slideInResults);
		d.tap(200, 100);
		assertEquals(8, d.game.state);
	}

	@Test
	public void seasonRacesPointsPayoutsAndTrophy() throws Exception {
		d.start();
		d.tap(100, 200); // English, to the store: the first dragster, then the first player
		d.tap(350, 180);
		d.tap(34, 196); // player 0's portrait
		d.until(() -> d.game.money == 35000);
		assertEquals(0, d.game.me);
		assertEquals(6, d.game.state);
		d.tap(100, 160);
		assertEquals(9, d.game.state);
		d.tap(200, 60); // enter the first race (no fee)
		assertEquals(8, d.game.state);
		assertTrue(ObscuredSharedPreferences.getBoolean(d.game, "inARace", false));
		race(true); // a foul start loses in round 1 and the CPU players run the rest
		d.until(() -> d.game.money == 35000 + 1333); // a sixth of the purse (8000)
		assertEquals(1, d.saved("nextRace"));
		assertEquals(0, d.saved("racePoints[1][0]")); // did not finish
		int best = 0;
		for (int i = 1; i < 8; i++)
			best = Math.max(best, d.saved("racePoints[1][" + i + "]"));
		assertEquals(300, best); // the CPU winner of the final
		d.tap(200, 100); // payout
		d.tap(200, 100); // standings
		d.tap(200, 100);
		assertEquals(9, d.game.state);
		assertFalse(ObscuredSharedPreferences.getBoolean(d.game, "inARace", true));
		d.restart(); // the season resumes at its second race
		d.tap(100, 160);
		assertEquals(9, d.game.state);
		assertEquals(1, d.game.nextRace);
		assertTrue(d.textures().contains("tournament.png"));
		assertTrue(d.screen().tournament.loadedOk); // the league's season picture is there

		// the season saved at its last race, the player leading it against CPU players with heavy
		// rides: the won race gives a trophy, and the season its prize
		ObscuredSharedPreferences.putInt(d.game, "nextRace", 8);
		ObscuredSharedPreferences.putInt(d.game, "racePoints[1][0]", 2400);
		for (int i = 1; i < 8; i++)
			ObscuredSharedPreferences.putFloat(d.game, "pP[" + i + "]", 400);
		d.restart();
		d.tap(100, 160);
		d.tap(200, 60);
		for (int round = 1; round <= 3; round++)
			race(false);
		d.until(() -> d.game.money == 35000 + 1333 + 45000); // the purse of the last race
		assertEquals(1, d.saved("trophy_total"));
		assertEquals(0, d.saved("seasonTrophy[8]")); // gold
		d.tap(200, 100); // payout
		d.tap(200, 100); // standings
		d.tap(200, 100); // the season's final standings: the winner's prize
		d.until(() -> d.game.money == 35000 + 1333 + 45000 + 100000);
		d.tap(200, 100);
		assertEquals(15, d.game.state);
		assertTrue(d.textures().contains("trophies.png"));
		d.tap(200, 100);
		assertEquals(6, d.game.state);
		assertEquals(0, d.saved("nextRace")); // a new season next time
	}
}
