package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Jobs 2 and 11: the players screen (state 11) picks the player (each with its own difficulty
// level) and saves it; a restart reads back what the screens saved (SetupGame).
// Portrait centres (world units, y up): x 34 left column, 234 right; rows y 196, 151, 106, 61.
@RunWith(RobolectricTestRunner.class)
public class PlayersAndRestartTest {
	private final GameDriver d = new GameDriver();

	@After
	public void stop() {
		d.stop();
	}

	/** First run: a language, the store's first dragster (40000 of the 75000), then the players screen. */
	private void firstDragster() {
		d.start();
		d.tap(100, 150); // portuguese
		d.frames(30);
		d.tap(350, 180); // store, first row: buy
		assertEquals(11, d.game.state);
	}

	@Test
	public void pickedPlayerAndProgressKeptAcrossRestart() throws Exception {
		firstDragster();
		d.frame();
		assertTrue(d.textures().contains("players.png"));
		d.tap(234, 61); // right column, last row: player 8
		assertEquals(6, d.game.state);
		assertEquals(7, d.game.me);
		assertEquals(7, d.saved("me"));
		d.restart();
		assertEquals(6, d.game.state); // the hub, not the players screen again
		assertEquals(7, d.game.me);
		assertEquals(1, d.game.lang);
		assertEquals(35000, d.game.money);
		Dragster mine = d.game.dr[d.game.myD];
		assertEquals(d.saved("myDC"), mine.dC);
		assertEquals(d.saved("myDI"), mine.dI);
	}

	@Test
	public void changingPlayerMidSeasonAsksThenResetsTheSeason() throws Exception {
		firstDragster();
		d.tap(34, 151); // player 2
		d.tap(100, 160); // hub: season
		assertEquals(9, d.game.state);
		assertEquals(1, d.saved("seasonNumber"));
		d.tap(60, 20); // back to the hub
		d.tap(350, 90); // players
		d.tap(234, 151); // player 6: asks first
		assertEquals(1, d.game.me);
		d.tap(300, 80); // back: nothing changes
		assertEquals(6, d.game.state);
		assertEquals(1, d.saved("me"));
		d.tap(350, 90);
		d.tap(234, 151);
		d.tap(100, 80); // ok: player 6, a new season
		assertEquals(5, d.saved("me"));
		assertEquals(2, d.saved("seasonNumber"));
		d.restart();
		assertEquals(5, d.game.me);
		assertEquals(2, d.game.seasonNumber);
		assertEquals(false, d.game.in_season);
	}

	@Test
	public void dragsterBoughtBeforeAPlayerKeptAcrossRestart() throws Exception {
		firstDragster();
		d.restart();
		assertEquals(11, d.game.state); // no player yet: the players screen
		d.tap(34, 196); // player 1
		d.tap(260, 30); // hub: practice
		assertEquals(1, d.game.state);
	}
}
