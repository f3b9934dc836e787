package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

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

	private DragRace.GameInstance g() throws ReflectiveOperationException {
		Field screen = com.talnenia.dr.GLGame.class.getDeclaredField("screen");
		screen.setAccessible(true);
		return (DragRace.GameInstance) screen.get(d.game);
	}

	private interface Check {
		boolean ok() throws Exception;
	}

	/** Frames until the check holds (money moves on the game's own thread, in real time). */
	private void until(Check c) throws Exception {
		for (int i = 0; !c.ok(); i++) {
			assertTrue("waited too long: " + d.report(), i < 3000);
			Thread.sleep(i % 10 == 0 ? 5 : 0);
			d.frame();
		}
	}

	private int saved(String key) {
		return ObscuredSharedPreferences.getInt(d.game, key, -1);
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
		until(() -> g().treelighton >= (foul ? 1 : 3));
		d.down(0, 20, foul ? 230 : 20);
		d.down(1, 380, 20);
		if (!foul) {
			until(() -> d.game.dragStarted);
			d.move(0, 20, 230);
		}
		until(() -> d.game.drFinished[d.game.myD] || g().showResults);
		d.up(1);
		d.up(0);
		until(() -> g().showResults && !g().slideInResults);
		d.tap(200, 100);
		assertEquals(8, d.game.state);
	}

	@Test
	public void seasonRacesPointsPayoutsAndTrophy() throws Exception {
		d.start();
		d.tap(100, 200); // English, to the store: the first dragster, then the first player
		d.tap(350, 180);
		d.tap(34, 196); // player 0's portrait
		until(() -> d.game.money == 35000);
		assertEquals(0, d.game.me);
		assertEquals(6, d.game.state);
		d.tap(100, 160);
		assertEquals(9, d.game.state);
		d.tap(200, 60); // enter the first race (no fee)
		assertEquals(8, d.game.state);
		assertTrue(ObscuredSharedPreferences.getBoolean(d.game, "inARace", false));
		race(true); // a foul start loses in round 1 and the CPU players run the rest
		until(() -> d.game.money == 35000 + 1333); // a sixth of the purse (8000)
		assertEquals(1, saved("nextRace"));
		assertEquals(0, saved("racePoints[1][0]")); // did not finish
		int best = 0;
		for (int i = 1; i < 8; i++)
			best = Math.max(best, saved("racePoints[1][" + i + "]"));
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
		assertTrue(g().tournament.loadedOk); // the league's season picture is there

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
		until(() -> d.game.money == 35000 + 1333 + 45000); // the purse of the last race
		assertEquals(1, saved("trophy_total"));
		assertEquals(0, saved("seasonTrophy[8]")); // gold
		d.tap(200, 100); // payout
		d.tap(200, 100); // standings
		d.tap(200, 100); // the season's final standings: the winner's prize
		until(() -> d.game.money == 35000 + 1333 + 45000 + 100000);
		d.tap(200, 100);
		assertEquals(15, d.game.state);
		assertTrue(d.textures().contains("trophies.png"));
		d.tap(200, 100);
		assertEquals(6, d.game.state);
		assertEquals(0, saved("nextRace")); // a new season next time
	}
}
