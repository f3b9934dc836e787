package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.talnenia.dr.Dml;
import com.talnenia.dr.Lib;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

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

		// another team in the lounge offers its paintable class 15 dragster (index 2, four decals)
		try (Socket rival = new Socket("game.server.example", 8099)) {
			OutputStream out = rival.getOutputStream();
			out.write("event_id<~>E<~>0<~>77<~>0<~>\n".getBytes(StandardCharsets.UTF_8));
			byte[] offer = ("FEED<~>0<~>7<~>rival<~>15<~>2<~>0.0<~>0<~>-1<~>77<~>500<~>0.0<~>0.0<~>0.0<~>"
					+ Lib.DWheelPNG[15][2] + "<~>" + Lib.DWheelDefault[15][2] + "<~>" + Lib.DMotorPNG[15][2] + "<~>"
					+ Lib.DMotorDefault[15][2] + "<~>true<~>0<~>false<~>0.0<~>1.0<~>0.0<~>0.0<~>0.0<~>0<~>0<~>nr<~>\n")
					.getBytes(StandardCharsets.UTF_8);
			int[] frames = { 0 };
			d.until(() -> {
				if (frames[0]++ % 100 == 0)
					out.write(offer); // once a second, as a waiting team posts its game
				return Arrays.asList(g.net_game_message).contains("team rival");
			});
		}
		int slot = Arrays.asList(g.net_game_message).indexOf("team rival");
		assertEquals(Dml.DDecX[15][2].length, s.VSdrP[slot].length);
	}

	@Test
	public void linesThatArriveTogetherAreEachRead() throws Exception {
		d.start();
		DragRace.TCPClient client = d.game.new TCPClient();
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			client.sk = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
			try (Socket feed = server.accept()) {
				feed.getOutputStream().write("E<~>GAMES<~>2<~>\nE<~>FEED<~>0<~>\n".getBytes(StandardCharsets.UTF_8));
				new Thread(client.rx).start();
				d.until(() -> client.net_in.equals("E<~>FEED<~>0<~>"));
			}
		}
		client.sk.close();
	}
}
