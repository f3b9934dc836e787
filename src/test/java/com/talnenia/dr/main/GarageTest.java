package com.talnenia.dr.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;

import billing.Billing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 6, the garage: setup (2) changes the dragster, buys parts and tunes the wheelie bar; design
// (13) paints and registers the team handle; pit (10) repairs and upgrades motor parts for money.
@RunWith(RobolectricTestRunner.class)
public class GarageTest {
	private final GameDriver d = new GameDriver();

	@After
	public void stop() {
		d.stop();
	}

	/** Money starts at what the saved "license" says; then the first picks: language, store, player. */
	private void startWith(long money) {
		ObscuredSharedPreferences.putLong(RuntimeEnvironment.getApplication(), "license", money);
		d.start();
		d.tap(100, 220); // english, on to the store
		d.frames(20);
	}

	private void pickPlayer() {
		d.tap(100, 200);
		assertEquals(6, d.game.state);
	}

	/** The money tasks run on their own thread: wait until the saved money is the one expected. */
	private void awaitLicense(long expected) throws Exception {
		d.until(() -> ObscuredSharedPreferences.getLong(d.game, "license", -1) == expected);
		d.frames(3);
	}

	private String car(String name) {
		return name + "[" + d.game.dr[d.game.myD].dC + "][" + d.game.dr[d.game.myD].dI + "]";
	}

	@Test
	public void setupChangesDragsterBuysAPartAndTunesTheWheelieBar() throws Exception {
		startWith(200000);
		d.tap(100, 120); // second dragster of class 0: 65000
		pickPlayer();
		d.tap(150, 100); // hub: store
		d.tap(100, 180); // first dragster: 40000, now the one driven
		d.tap(350, 20); // store: garage
		assertEquals(2, d.game.state);
		awaitLicense(95000);
		d.tap(300, 235); // the tractor tows it off and brings the next owned one, at the first tap
		d.frames(150);
		assertEquals(1, d.saved("myDI"));
		assertEquals(1, d.game.dr[d.game.myD].dI);

		d.tap(30, 170); // parts
		d.tap(120, 120); // next part: the manual transmission, 5000
		d.tap(200, 60); // buy
		d.frames(40);
		awaitLicense(90000);
		assertEquals(12301, d.saved("pB[0][1][0][1]"));
		assertTrue(ObscuredSharedPreferences.getBoolean(d.game, "manual_trans[0][1]", false));

		d.tap(30, 105); // wheelie bar: 1500, then one inch up
		d.tap(200, 60);
		awaitLicense(88500);
		d.tap(200, 160);
		assertTrue(ObscuredSharedPreferences.getBoolean(d.game, "wb[0][1]", false));
		assertEquals(3, d.saved("wbl[0][1]"));
		assertTrue(d.drawCalls > 0);
	}

	@Test
	public void designPaintsAndRegistersTheTeam() throws Exception {
		startWith(200000);
		d.tap(15, 120); // class 15, the paintable one
		Billing.setPaid("class15");
		d.tap(200, 180); // unlock it through the store
		d.tap(100, 180); // buy its first dragster: 114000
		pickPlayer();
		d.tap(100, 40); // garage
		d.tap(370, 105); // design
		assertEquals(13, d.game.state);
		assertTrue(d.game.dr[d.game.myD].paintable);
		d.tap(370, 170); // paint (no paint booth bought: each stroke costs)
		awaitLicense(86000);
		d.down(0, 80, 100); // the red dial, turned to half way
		d.frame();
		d.move(0, 110, 80);
		d.frame();
		d.move(0, 80, 50);
		d.frame();
		d.up(0);
		d.frame();
		assertEquals(.5f, d.game.dr[d.game.myD].cr, 1e-4);
		assertEquals(.5f, ObscuredSharedPreferences.getFloat(d.game, car("vR"), -1), 1e-4);
		awaitLicense(85970); // 10 a paint tick: the touch and its 2 moves

		d.tap(370, 170); // done
		d.tap(30, 105); // times: no team yet, so the handle input shows
		RelativeLayout main = d.game.findViewById(R.id.mainlayout);
		EditText handle = (EditText) main.getChildAt(main.getChildCount() - 1);
		handle.setText("Pit Crew");
		handle.onEditorAction(EditorInfo.IME_ACTION_DONE);
		for (int i = 0; i < 200 && d.game.myId == -1; i++)
			Thread.sleep(25);
		assertEquals("Pit Crew", ObscuredSharedPreferences.getString(d.game, "myTeam", "---"));
		assertTrue(d.saved("myId") > -1);
		assertNull(handle.getParent());
		assertFalse(d.game.first_handle_showing);
	}

	@Test
	public void pitRepairsAndUpgradesForMoney() throws Exception {
		startWith(75000);
		d.tap(100, 180); // first dragster of class 0: 40000
		pickPlayer();
		d.tap(250, 30); // practice
		d.tap(300, 150); // pit, before the clutch
		assertEquals(10, d.game.state);
		assertTrue(d.textures().contains("pit.png"));
		awaitLicense(35000);
		d.game.dr[d.game.myD].partC[0] = .5f; // worn by racing
		d.down(0, 40, 150); // hold the wrench on part 1: 5 steps of 5000 / 20
		d.frames(20);
		d.up(0);
		awaitLicense(33750);
		assertEquals(1f, ObscuredSharedPreferences.getFloat(d.game, "c0i0C0", -1), 1e-4);
		d.tap(100, 150); // upgrade part 1 to level 1: 5000
		awaitLicense(28750);
		assertEquals(1, d.saved("c0i0L0"));
		d.tap(300, 20); // back to the practice run
		assertEquals(1, d.game.state);
	}
}
