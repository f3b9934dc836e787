package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 3, a practice race from the hub: burnout, staging, launch on the green with the gas and brake
// pedals, a shift on the cue, the finish with its time and speed, the best ET saved and the practice
// pay; then "again", where a jump start is a foul that saves nothing, and "menu" back to the hub.
@RunWith(RobolectricTestRunner.class)
public class PracticeRaceTest {
	private final GameDriver d = new GameDriver();

	@After
	public void stop() {
		d.stop();
	}

	/** Gas floored and brake up for the burnout, both off while the car rolls to the line, then both down. */
	private void burnoutAndStage() throws Exception {
		d.down(0, 380, 40);
		d.down(1, 20, 200);
		d.frames(60);
		d.up(1);
		d.up(0);
		d.until(() -> d.game.atLineBothDone);
		d.down(1, 20, 30);
		d.down(0, 380, 40);
		d.frame();
	}

	@Test
	public void practiceRunFromTheHub() throws Exception {
		d.start();
		d.tap(100, 150); // language
		d.tap(100, 180); // store: the first dragster of the class
		d.tap(60, 190); // players: the first one, to the hub
		// garage: drivetrain parts, step to the manual transmission, buy it, back to the hub
		d.tap(100, 40);
		d.tap(30, 170);
		d.tap(120, 150);
		d.tap(200, 60);
		d.tap(60, 20);
		int m = d.game.myD;
		Dragster car = d.game.dr[m];
		assertEquals(6, d.game.state);
		assertTrue(car.shifts);
		long money = ObscuredSharedPreferences.getLong(d.game, "license", 0);
		d.tap(280, 30); // practice
		assertEquals(1, d.game.state);
		DragRace.GameInstance g = d.screen();

		burnoutAndStage();
		d.until(() -> d.game.dragStarted); // green
		d.move(1, 20, 230); // brake up
		d.until(() -> g.shift_velocity_alpha > 0); // the shift cue
		d.down(2, 80, 60);
		d.frame();
		d.up(2);
		assertEquals(2, g.shift_gear[m]);
		d.until(() -> g.showResults && !g.slideInResults);
		d.up(1);
		d.up(0);
		float et = d.game.drTime[m];
		assertTrue(et > 0 && et < 25);
		assertEquals(et, Float.parseFloat(d.game.drTimeDisplay[m]), 0.0005f);
		assertTrue(Integer.parseInt(d.game.drSpeedDisplay[m]) > 0);
		assertTrue(d.drawCalls > 0);
		String key = "" + car.dC + car.dI + "et-new";
		assertEquals(et, ObscuredSharedPreferences.getFloat(d.game, key, 0), 0);
		assertEquals((int) (2500 - et * 100), g.practicePay);
		d.settle();
		assertEquals(money + g.practicePay, ObscuredSharedPreferences.getLong(d.game, "license", 0));

		d.tap(300, 100); // again
		assertEquals(1, d.game.state);
		assertFalse(g.showResults);
		burnoutAndStage();
		d.until(() -> g.treelighton > 0); // an amber light
		d.move(1, 20, 230); // brake up before the green
		d.until(() -> g.showResults && !g.slideInResults);
		d.up(1);
		d.up(0);
		assertTrue(d.game.dr[m].foulStart);
		assertEquals(et, ObscuredSharedPreferences.getFloat(d.game, key, 0), 0);
		d.tap(100, 100); // menu
		assertEquals(6, d.game.state);
	}
}
