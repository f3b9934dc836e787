package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Job 9, online: the games-available bubble on the hub leads to the lobby (12); a challenge to the
// server stand-in's house player starts a versus race (14) that runs to a result, and the records it
// posts come back as the record tables.
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {
	private final GameDriver d = new GameDriver();

	@After
	public void stop() {
		d.stop();
	}

	@Test
	public void bubbleLobbyChallengeAndVersusRace() throws Exception {
		d.start();
		d.tap(100, 210); // english; with no dragster yet the hub goes on to the store
		d.frames(10);
		d.tap(100, 180); // the first dragster; with no player yet, to the players screen
		d.tap(100, 200); // a player: back to the hub
		assertEquals(6, d.game.state);
		DragRace.GameInstance s = d.screen();
		DragRace g = d.game;

		// the first bubble (asked on the first frame) slides out; then the team handle, registered
		d.until(() -> !s.countnet_games_available);
		d.tap(150, 225);
		ViewGroup layout = g.findViewById(R.id.mainlayout);
		EditText handle = (EditText) layout.getChildAt(layout.getChildCount() - 1);
		handle.setText("racer");
		handle.onEditorAction(EditorInfo.IME_ACTION_DONE);
		d.until(() -> g.myId > -1);
		assertEquals(g.myId, d.saved("myId"));

		// the next query finds the house's open game: the bubble, tapped, opens the lobby
		d.until(() -> s.countnet_games_available);
		d.tap(100, 225);
		assertEquals(12, g.state);
		d.until(() -> g.net_id > 0 && g.net_game_rx[0]);
		assertEquals("team house", g.net_game_message[0]);
		d.tap(360, 200); // challenge the first row; the house accepts
		d.until(() -> g.state == 14);

		// burnout (clutch out, gas down), auto staging beside the house, the tree, launch on green
		d.down(0, 20, 200);
		d.down(1, 380, 20);
		d.until(() -> !g.heatTire[g.myD]);
		d.up(1);
		d.up(0);
		d.until(() -> g.atLineBothDone);
		d.down(0, 20, 20);
		d.down(1, 380, 20);
		d.until(() -> g.dragStarted);
		d.move(0, 20, 200);
		d.until(() -> g.net_wins + g.net_loses == 1);
		d.up(1);
		d.up(0);
		assertEquals(g.net_wins, ObscuredSharedPreferences.getInt(g, "net_wins", 0));
		assertEquals(g.net_loses, ObscuredSharedPreferences.getInt(g, "net_loses", 0));
		long money = 35000 - 1000 + 2000 * g.net_wins; // the house's wager 1000, a win pays it twice
		d.until(() -> g.money == money);

		// the et record was posted (directive 2): the class's et table answers with this team's time
		float et = g.dr[g.myD].et;
		assertEquals(g.drTime[g.myD], et, 0);
		d.until(() -> !g.gameLeaders[0][5][2].isEmpty());
		assertEquals("racer", g.gameLeaders[0][0][1]);
		assertEquals(String.format("%.3f", et), g.gameLeaders[0][0][2]);
		assertTrue(g.inTop5Table[0]);

		d.tap(200, 100); // the results' leave button: back to the lobby
		assertEquals(12, g.state);
	}
}
