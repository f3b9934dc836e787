package com.talnenia.dr.main;
import com.talnenia.dr.DynamicGameObject;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.MLib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;
import com.talnenia.dr.Vector2;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class DragRace extends GLGame {
	float accelMax = 22.0f;
	int toDamage = 0;
	int toDamageSub = 0;
	float tst = 0.0f;

	public void AccelDamage(int who, float amountDamage) {
		// Only 0 to 5 and 7 can come out here: a roll of 6 is replaced by a roll in 0 to 5, so
		// part 6 is never damaged.
		toDamage = rando.nextInt(8);
		if (toDamage == 6)
			toDamage = rando.nextInt(6);
		toDamageSub = rando.nextInt(4);

		// The loss is divided by the part's upgrade level plus one, so higher levels soak damage;
		// for example, 10 damage at level 4 removes 2.
		dr[who].accelTotal = dr[who].accelTotal
				- (amountDamage / (dr[myD].motorPartL[toDamage] + 1));
		switch (toDamage) {
		case 0:
		case 1:
			// Parts 0 and 1 keep their health in the row picked by bore, not in their own row,
			// which matches the layout AccelSave writes.
			dr[who].motorPartHealth[dr[who].bore][toDamageSub] = dr[who].motorPartHealth[dr[who].bore][toDamageSub]
					- (amountDamage / (dr[myD].motorPartL[toDamage] + 1));
			if (dr[who].motorPartHealth[dr[who].bore][toDamageSub] <= 0) {
				// failed part
				partFailed = true;
				partThatFailed = toDamage;
			}
			break;
		case 2:
		case 3:
			// Rows 2 and 3 hold a single health value in slot 0, so the random sub index is
			// ignored here.
			dr[who].motorPartHealth[toDamage][0] = dr[who].motorPartHealth[toDamage][0]
					- (amountDamage / (dr[myD].motorPartL[toDamage] + 1));
			if (dr[who].motorPartHealth[toDamage][0] <= 0) {
				// failed part
				partFailed = true;
				partThatFailed = toDamage;
			}
			break;
		default:
			dr[who].motorPartHealth[toDamage][toDamageSub] = dr[who].motorPartHealth[toDamage][toDamageSub]
					- (amountDamage / (dr[myD].motorPartL[toDamage] + 1));
			if (dr[who].motorPartHealth[toDamage][toDamageSub] <= 0) {
				// failed part
				partFailed = true;
				partThatFailed = toDamage;
			}
			break;
		}
		fixCost = PLib.pitUpgradeCost[toDamage][dr[myD].motorPartL[toDamage]];
		// This is a fraction of accelMax; for example, an accelTotal of 11 gives 0.5.
		dr[who].accelMult = dr[who].accelTotal / accelMax;
	}

	public void AccelCalculate(int who) {
		dr[who].accel = 0;
		dr[who].accel = dr[who].accel
				+ MLib.mAccel[dr[who].mC][dr[who].mI];
		if (dr[who].bore == 1 && dr[who].port == 1) {
			dr[who].accel += 5.0f; // bonus for this bore and port combination
		}

		// each part adds its bonus plus 0.05 per 5 upgrade levels
		tst = 0.0f;
		tst = tst + (MLib.crankBonus_Motor[dr[who].mI][dr[who].motorPart[2]]
				+ ((dr[who].motorPartL[2] / 5.0f) * 0.05f));
		tst = tst
				+ (MLib.rodBonus_Motor_Crank[dr[who].mI][dr[who].motorPart[2]][dr[who].motorPart[7]]
				+ ((dr[who].motorPartL[7] / 5.0f) * 0.05f));
		// The piston lookup depends on the chosen crank and rod, and its level comes from the row
		// picked by bore.
		tst = tst
				+ (MLib.pistonBonus_Motor_Crank_Rod[dr[who].mI][dr[who].motorPart[2]][dr[who].motorPart[7]][dr[who].motorPart[dr[who].bore]]
				+ ((dr[who].motorPartL[dr[who].bore] / 5.0f) * 0.05f));
		tst = tst
				+ (MLib.valveBasedOnCam[dr[who].motorPart[3]][dr[who].motorPart[4]]
				+ ((dr[who].motorPartL[4] / 5.0f) * 0.05f));
		// Parts 3 and 5 add only their level bonus here, and part 6 adds nothing.
		tst = tst + ((dr[who].motorPartL[3] / 5.0f) * 0.05f);
		tst = tst + ((dr[who].motorPartL[5] / 5.0f) * 0.05f);
		dr[who].accel += (tst * 100.0f);

	}

	public void AccelSave(int who) {
		// The keys include the installed part id, so each part variant keeps its own saved health.
		// Slots written: bore row 0 to 3, rows 2 and 3 slot 0, rows 4 to 7 slots 0 to 3, the same
		// slots AccelDamage changes.
		for (int i = 0; i < 4; i++) {
			ObscuredSharedPreferences.putFloat(this,
					"pC[" + dr[who].dC + "][" + dr[who].dI
							+ "][" + dr[who].mI + "]["
							+ dr[who].bore + "]["
							+ dr[who].motorPart[dr[who].bore]
							+ "][" + i + "]",
					dr[who].motorPartHealth[dr[who].bore][i]);
		}
		ObscuredSharedPreferences.putFloat(this,
				"pC[" + dr[who].dC + "][" + dr[who].dI + "]["
						+ dr[who].mI + "][2]["
						+ dr[who].motorPart[2] + "][0]",
				dr[who].motorPartHealth[2][0]);
		ObscuredSharedPreferences.putFloat(this,
				"pC[" + dr[who].dC + "][" + dr[who].dI + "]["
						+ dr[who].mI + "][3]["
						+ dr[who].motorPart[3] + "][0]",
				dr[who].motorPartHealth[3][0]);
		for (int i = 4; i < 8; i++) {
			for (int s = 0; s < 4; s++) {
				ObscuredSharedPreferences.putFloat(this,
						"pC[" + dr[who].dC + "][" + dr[who].dI
								+ "][" + dr[who].mI + "][" + i + "]["
								+ dr[who].motorPart[i] + "][" + s + "]",
						dr[who].motorPartHealth[i][s]);

			}
		}
	}

	public void CalculateTotalPartCondition(int who) {
		dr[who].partCT = 0;
		// Parts 0 to 3 and 5 are summed as level times condition; part 4 is skipped.
		for (int i = 0; i < 4; i++) {
			dr[who].partCT += (dr[who].partL[i] * dr[who].partC[i]);
		}
		dr[who].partCT += (dr[who].partL[5] * dr[who].partC[5]);
		dr[who].partCT = dr[who].partCT
				* MLib.mPartMult[dr[who].mC][dr[who].mI];
	}

	public void CreateFile(String name) {
		try {
			FileOutputStream fOut = openFileOutput(name, MODE_WORLD_READABLE);
			OutputStreamWriter osw = new OutputStreamWriter(fOut);
			osw.write("removing or altering this file may cause undesired results...but feel free...it's your device");
			// write the string to the file
			osw.flush();
			osw.close();
		} catch (Exception ex) {
		}
	}

	public Boolean CheckForFile(String name) {
		Boolean file_exists = true;
		// The result is true whenever the file opens and one read does not throw, so an empty file
		// still counts as present. At most 15000 chars are read.
		try {
			FileInputStream fIn = openFileInput(name);
			InputStreamReader isr = new InputStreamReader(fIn);
			// read the file
			char[] inputBuffer = new char[15000];
			isr.read(inputBuffer);
		} catch (Exception ex) {
			file_exists = false;
		}
		return file_exists;
	}

	public void ShowAdInRace() {
		// No ad is requested once ads are bought or one has been clicked.
		if (!boughtAds && !clickedAd) {
			wantToShow = true;
			what_to_run = 529; // show ad
			new HandleAT().execute();
		}
	}

	public void HideAdInRace() {
		// handler to hide it
		wantToShow = false;
		// Hiding is sent even when nothing is showing.
		what_to_run = 530; // hide ad
		new HandleAT().execute();
	}

	public void GoShowIntAd() {
		if (!boughtAds) {
			// Each arming shows one interstitial; the next gap is 45 to 154 counts.
			if (int_ad_show) {
				if (rando.nextInt(2) == 1)
					show_another_int_ad = true;
				what_to_run = 545;
				new HandleAT().execute();
				int_ad_show = false;
				int_ad_counter = 45 + rando.nextInt(110);
			}
		} else {
			showingAd = false;
		}
	}

	public void SetReactionTime(int who) {
		if (who == myD) {
			// The time is recorded only once the front of the car is past the lane line plus 7, or
			// on a foul start.
			if ((dr[myD].x
					+ dr[myD].fWX + (dr[myD].fWW / 2)) > laneLine[myD] + 7.0f
					|| (dr[myD].foulStart)) {
				// The thousandths are padded to three digits; for example, 1.045 gives "1.045" and
				// 0.007 gives "0.007".
				rtsec = (int) java.lang.Math.abs(reactionTime);
				rtsub = (int) ((reactionTime - rtsec) * 1000);
				myDrtsec = reactionTime;
				if (rtsub < 10) {
					rtMysubstring = rtsec + ".00" + rtsub;
				} else if (rtsub < 100) {
					rtMysubstring = rtsec + ".0" + rtsub;
				} else {
					rtMysubstring = rtsec + "." + rtsub;
				}
				// A negative time would format with a negative fraction, so the text is replaced
				// by "early".
				if (reactionTime < 0) {
					rtMysubstring = "early";
				}
				showMyDReactionTime = true;
			}
		} else if (!nrace) {
			if ((dr[opD].x + dr[opD].fWX + (dr[opD].fWW / 2)) > laneLine[opD] + 7.0f
					|| (dr[opD].foulStart)) {
				rtsec = (int) reactionTime;
				rtsub = (int) ((reactionTime - rtsec) * 1000);
				if (rtsub < 10) {
					rtOpDsubstring = rtsec + ".00" + rtsub;
				} else if (rtsub < 100) {
					rtOpDsubstring = rtsec + ".0" + rtsub;
				} else {
					rtOpDsubstring = rtsec + "." + rtsub;
				}
				if (reactionTime < 0) {
					rtOpDsubstring = "early";
				}
				showOpDReactionTime = true;
			}
		}
	}

	public class GameInstance extends Screen {
		final static int LOAD_STOREDRAGSTERS = 0;

		public class TextureLoad implements Runnable {

			int directive = 0;
			int arg = 0;

			@Override
			public void run() {

				// Only LOAD_STOREDRAGSTERS is handled; arg is not used.
				if (directive == LOAD_STOREDRAGSTERS) {
					LoadStoreDragsters(0);
				}
			}

		}

		float clutch_mult_last_checker;
		DynamicGameObject[] clutch_mult_pool;
		int dif;
		int[][][] dragsterRecord;
		float dragster_angle;
		Input.TouchEvent event;
		public GLGraphics glGraphics;
		int length;
		long[] mhld;
		long[] mny;
		int monpos;
		int ps;
		int pss;
		float rwaddtlX;
		float rwaddtlY;
		String[] rx;
		StringBuilder sbr;
		float shift_velocity_alpha;
		String text;
		Thread tlt;
		List<Input.TouchEvent> touchEvents;
		float trophy_hs;
		float trophy_ws;

		/**
		 * pst, pste and pstf are parallel arrays with two sound slots, one per index.
		 */
		public PlaySoundThread[] pst = new PlaySoundThread[2];
		public ExecutorService[] pste = new ExecutorService[2];
		public Future<?>[] pstf = new Future[2];

		public float smokeStartX = 0f;
		public float smokeStartY = 0f;
		boolean heatTireDoneBoth = false;
		boolean newFastest = false;
		int next_clutch_mult_pool_index = 0;
		/**
		 * This is a random delay of 100 to 349.
		 */
		int raceWait = 100 + rando.nextInt(250);
		boolean bg_music_fade = false;
		float bg_music_fade_vol = 0.0f;
		float first_trophy_red = 0.2f;
		float first_trophy_red_x = 0.001f;
		float first_trophy_green = 0.7f;
		float first_trophy_green_x = -0.001f;
		float first_trophy_blue = 0.5f;
		float first_trophy_blue_x = 0.001f;

		float arrow_vel = -1;
		float arrow_pos = 160.0f;
		float arrow_ground = 160.0f;

		boolean hideGettingGamesIndicator = false;

		boolean competition_level_select_on = true;
		float competition_level_select_timer = .25f;
		public int menu_screen = 0;
		float textEnd = 0.0f;
		float[] raceClassNameX = new float[] { 85.0f, 100.0f, 100.0f, 105.0f,
				140.0f };
		float[] raceClassIndicatorX = new float[] { 172.0f, 192.0f, 212.0f,
				220.0f };

		int presentSubSetupType = -1;
		boolean loadFirstSetup = true;
		float dynoBarX = -50.0f;
		boolean dynoUp = false;
		int ttgagueleft = 160;
		float dynoX = -100.0f;
		float doneX = 100.0f;
		float slideInPartTrackY = 0.0f;
		boolean loadPartUp = false;
		boolean loadPartRight = false;
		boolean isDown = false;
		float engineDownAmt = 0.0f;
		boolean engineDown = false;
		boolean newRecord = false;

		int trophy_page_adder = 0;
		int trophy_loc_index = 0;
		int trophy_loc_level = 0;
		int trophy_scroll_amt = 0;
		int trophy_total_scroll = 0;
		float trophy_blink_timer = .5f;
		boolean trophy_blink_state = true;
		int trophy_rows = 3;
		int trophy_cols = 9;
		float[][] bp = { { 1.0f, 79.0f, 100.0f, 75.0f },
				{ 1.0f, 154.0f, 127.0f, 88.0f }, { 1.0f, 242.0f, 146.0f, 80.0f },
				{ 1.0f, 323.0f, 113.0f, 40.0f },
				{ 1.0f, 369.0f, 165.0f, 103.0f } };
		float[] bpRelX = { -12.0f, 81.0f, -7.0f, 209.0f, 142.0f };
		float[] bpRelY = { -32.0f, -75.0f, 8.0f, -102.0f, -63.0f };
		float sBlockW = 438.0f;
		float sBlockH = 317.0f;
		float sHeadW = 438.0f;
		float sHeadH = 186.0f;
		/**
		 * These repeat the per-part sizes below in this order: piston for each of the two bores,
		 * crank, cam, valve, plug, injector, rod.
		 */
		float[] sSPW = { 90.0f, 94.0f, 438.0f, 438.0f, 46.0f, 26.0f, 25.0f,
				24.0f };
		float[] sSPH = { 76.0f, 79.0f, 117.0f, 43.0f, 112.0f, 84.0f, 50.0f,
				154.0f };
		float[] sSPM = { 1.0f, 1.0f, 0.25f, 0.25f, 1.0f, 1.0f, 1.0f, 0.6f };
		float sCrankW = 438.0f;
		float sCrankH = 117.0f;
		float[] sPistonW = { 90.0f, 94.0f };
		float[] sPistonH = { 76.0f, 79.0f };
		float sCamW = 438.0f;
		float sCamH = 43.0f;
		float sValveW = 46.0f;
		float sValveH = 112.0f;
		float sPlugW = 26.0f;
		float sPlugH = 84.0f;
		float sInjectorW = 25.0f;
		float sInjectorH = 50.0f;
		float sRodW = 24.0f;
		float sRodH = 154.0f;

		float sCrankX = 0.0f;
		float sCrankY = 124.0f;
		/**
		 * There is one row per bore, four cylinders each.
		 */
		float[][] sPistonX = { { 19.0f, 122.0f, 225.0f, 328.0f },
				{ 16.0f, 119.0f, 222.0f, 325.0f } };
		float[][] sPistonY = { { 11.0f, 75.0f, 75.0f, 11.0f },
				{ 11.0f, 74.0f, 74.0f, 11.0f } };
		float[] sPistonPosY = { 11.0f, 75.0f };
		/**
		 * This picks each cylinder's height from sPistonPosY: the outer cylinders sit at 11 and
		 * the inner ones at 75.
		 */
		float[] sPistionPos = { 0.0f, 1.0f, 1.0f, 0.0f };
		float[] sRodX = { 53.0f, 156.0f, 259.0f, 362.0f };
		float[] sRodY = { 31.0f, 95.0f, 95.0f, 31.0f };
		float[] sRodPosY = { 31.0f, 95.0f };
		/**
		 * The rods follow the same outer and inner pattern as the pistons.
		 */
		int[] sRodPos = { 0, 1, 1, 0 };
		float sCamX = 0.0f;
		float sCamY = 24.0f;
		// sValve
		float[] sValveX = { 17.0f, 63.0f, 122.0f, 168.0f, 226.0f, 273.0f,
				331.0f, 377.0f };
		float[] sValveY = { 56.0f, 56.0f, 65.0f, 56.0f, 56.0f, 56.0f, 56.0f,
				65.0f };
		// sPlug
		float[] sPlugX = { 51.0f, 155.0f, 260.0f, 364.0f };
		float[] sPlugY = { 69.0f, 69.0f, 69.0f, 69.0f };
		float[] sparkyXLoc = { 120.0f, 172.0f, 225.0f, 277.0f };
		// sInjector
		float[] sInjectorX = { 6.0f, 111.0f, 216.0f, 320.0f };
		float[] sInjectorY = { 88.0f, 88.0f, 88.0f, 88.0f };
		// sHead
		float sHeadLocX = 180.0f;
		float sHeadLocY = 0.0f;
		// sBlock
		float sBlockLocX = 180.0f;
		float sBlockLocY = 0.0f;

		float[][][][] pCond;
		float cspg;

		Texture[] flameT;
		TextureRegion[][] flame;
		float[][] FmlX;
		float[][] FmlY;
		float[] FmlW;
		float[] FmlH;
		int FLAME_SMOKE;
		int FLAME_FIRE;

		float last_cx;

		float opD_audio_ready_wait;

		boolean do_nighttime_flash;
		float nighttime_flash_mult;
		float[] nighttime_flash_red;
		float[] nighttime_flash_green;
		float[] nighttime_flash_blue;
		int flash_type;

		Vector2 driver_position;
		Vector2 driver_rotation_center;

		boolean run_clutch_popup_timer;
		float clutch_popup_timer;

		float fps_time;
		int fps_count;

		float wind_down;

		float clutch_mult_a_wait;
		float clutch_mult_a_time;
		boolean shift_velocity_check;
		boolean shift_velocity_in_zone;
		int shift_velocity_gear;
		float shift_success_indicator_timer;
		int shift_success_indicator;
		float[] shift_rpm;
		boolean shifted;
		int[] shift_gear;
		int shifter_position;
		float shifter_plate_x;
		float shifter_plate_y;
		float shifter_plate_w;
		float shifter_plate_h;
		float shifter_success_x;
		float shifter_success_y;
		float shifter_success_w;
		float shifter_success_h;
		float shifter_status_x;
		float shifter_status_y;
		float shifter_status_w;
		float shifter_status_h;
		float[] shifter_pos_x;
		float[] shifter_pos_y;
		float shifter_w;
		float shifter_h;
		float bumpy;
		float TutorialArrowBounce;
		float fixedUpdateTime;
		int net_touch_timer;
		boolean net_touch_listen;
		boolean net_down;
		boolean ok_ill_wait;
		boolean netGame;
		float loungenet_checker;
		String[] motorPartTitle;
		int[][] motorPartCost;
		boolean scrollDir;
		boolean tractorTransitionDirection;
		boolean nextClass;
		boolean filling_nitro;
		int wrench_type;
		float wrench_timer;
		float[] wrench_time;
		int times_through;
		TextureLoad tl;

		float mass_calc;
		float[] motor_shake;

		float cx_scroll_amt;

		int announcer_sound;
		int last_announcer_sound;

		float preventBadRando;

		int sparkCheck;

		int sparksout;

		int[] order;

		int[] nextUp;

		float[] exflameLocX;
		float[] idledelay;

		int flameType;

		float[][][] delay;

		int lastJetFlame;

		float sizeJetFlame;

		boolean exit;

		float[] oo;

		boolean soundOn;

		int mashslide;

		float bgAdjustY;

		int clutchAmt;

		int gasAmt;

		float spacer;

		int suffix;

		float moneyStartLoc;

		int[] divisors;

	}
}
