package com.talnenia.dr.main;
import com.talnenia.dr.DynamicGameObject;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Game;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;
import com.talnenia.dr.Vector2;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {
		
		/**
		 * Only directive 0 does any work; any other value makes run do nothing.
		 */
		public class TextureLoad implements Runnable {
			int directive = 0;
			int arg = 0;

			@Override
			public void run() {
				
				if (directive == 0) {
					LoadStoreDragsters(0);
				}
			}
		}
		
		DynamicGameObject[] clutch_mult_pool;
		int length;
		boolean heatTireDoneBoth = false;
		float[][][][] pCond = new float[4][8][4][4];
		float cspg = 0;
		Texture[] flameT = new Texture[2];
		TextureRegion[][] flame = new TextureRegion[2][3];
		/**
		 * Rows of FmlX/FmlY pair by index with FmlW/FmlH. Each row holds three frames, matching
		 * the second dimension of flame.
		 */
		float[][] FmlX = new float[][] {{1,33,68},{1,33,68},{1,33,68},{4,4,4},{1,33,68}};
		float[][] FmlY = new float[][] {{1,1,1},{1,1,1},{1,1,1},{164,194,223},{1,1,1}};
		float[] FmlW = new float[] {30,30,30,141,30};
		float[] FmlH = new float[] {30,30,30,33,30};
		int FLAME_SMOKE = 0;
		int FLAME_FIRE = 1;
		
		boolean newFastest = false;
		
		float last_cx = 0;
		
		float opD_audio_ready_wait = 5;
		
		boolean do_nighttime_flash = false;
		float nighttime_flash_mult = 1;
		
		float[] nighttime_flash_red = new float[]{1,1,1};
		float[] nighttime_flash_green = new float[]{1,0.855f,1};
		float[] nighttime_flash_blue = new float[]{0.653f,0.230f,1};
		
		int flash_type = 2;
		
		Vector2 driver_position = new Vector2();
		Vector2 driver_rotation_center = new Vector2();
		
		boolean run_clutch_popup_timer = false;
		float clutch_popup_timer = 0;

		float fps_time = 0;
		int fps_count = 0;
		
		float wind_down = 0;
		
		float clutch_mult_a_wait = 0;
		float clutch_mult_a_time = 0.02f;

		boolean shift_velocity_check = true;
		boolean shift_velocity_in_zone = true;
		int shift_velocity_gear = 0;
		float shift_success_indicator_timer = 0.5f;
		int shift_success_indicator = -1;
		float[] shift_rpm = new float[]{58,58,58};
		boolean shifted = false;
		int[] shift_gear = new int[]{1,1};
		int shifter_position = 1;
		
		public GameInstance(Game game) {
			
			super(game);
			
		}

		/**
		 * Resets timers, flags and displays for both drivers by index 0/1. Gear, doppler and
		 * tire-heat state are reset per driver through myD and opD.
		 */
		public void StartScreenResetDragVariables() {

			released_clutch = false;
			shift_gear[myD] = 1;
			shift_gear[opD] = 1;
			shifted = false;
			shift_velocity_gear = 0;
			shift_velocity_check = true;
			heatTire[0]=true;
			heatTire[1]=true;
			showHeatTireText = true;
			heatTextX=0;
			heatTimer[0] = 0;
			heatTimer[1] = 0;
			heatTireToMiddle = false;
			heatTireWait = true;
			heatTireOut = false;
			heatTireWaitAmt = 3;
			myBurnOutStarted = false;
			played_announcer = false;
			chuteOpened[0] = false;
			chuteOpened[1] = false;
			chute_mult[0] = 0.5f;
			chute_mult[1] = 0.5f;
			dr[0].x = Lib.DX[dr[0].dC][dr[0].dI];
			dr[1].x = Lib.DX[dr[1].dC][dr[1].dI];
			dr[0].rWUp = 0;
			dr[1].rWUp = 0;
			dr[0].hitWall = false;
			dr[1].hitWall = false;
			fp[0] = 0;
			fp[1] = 0;
			c[0] = 0;	c[1] = 0;
			dr[0].vol = 1;
			dr[1].vol = 1;
			dr[0].d = 0;	dr[1].d = 0;
			fp[0] = 0;	fp[1] = 0;
			c[0] = 0;	c[1] = 0;
			noGas[0] = true; noGas[1] = true;
			dragStarted = false;
			movingToLine[0] = true; movingToLine[1] = true;
			drAtLine[0] = false; drAtLine[1] = false;
			drBurnOutDone[0] = false; drBurnOutDone[1] = false;
			dragDone = false;
			drFinished[0] = false; drFinished[1] = false;
			drTimeDisplay[0] = ""; drTimeDisplay[1] = "";
			drSpeedDisplay[0] = ""; drSpeedDisplay[1] = "";
			didafostart[0] = false; didafostart[1] = false;
			drTime[0] = 0; drTime[1] = 0;
			treeon = false;
			treelighton = 0;
			// An nrace always waits 2; otherwise the wait is 2 to 5, from nextInt(4) giving 0..3.
			if (nrace) dragStartWait = 2; 	
			else dragStartWait = 2 + rando.nextInt(4);
			leftMostFg = 0;	leftMostMg = 0; leftMostAg = 0;
			clutchLast[0] = 0.01f; clutchLast[1] = 0.01f;
			dr[0].foulStart = false;			dr[1].foulStart = false;
			idleHold[0]=0;	idleHold[1]=0;
			doIdle[0] = true;	doIdle[1] = true;
			engSndHld[0] = -1;		afoTimer[0] = -1;
			engSndHld[1] = -1;		afoTimer[1] = -1;
			alcoholbgTimer[0] = 1; alcoholbgTimer[1] = 1;
			alcoholbg[0] = 0;
			alcoholbg[1]= 0;
			
			// Gives a random wait of 3 to 7.
			opD_audio_ready_wait = 3+rando.nextInt(5);
			
		}

		/**
		 * Resets all per-race state before a run. Some fields set here are set again after
		 * StartScreenResetDragVariables runs, so the later value is the one that holds.
		 */
		public void StartScreen() {
			
			// The pool is allocated once with 40 objects. Later starts reuse it by parking each
			// object far off-screen and hiding it. The y position is taken from the player's
			// driver only at creation and is not reset on reuse.
			if (clutch_mult_pool != null) {
				for(int i = 0; i < clutch_mult_pool.length; i++){
					clutch_mult_pool[i].position.x = -10000;
				    clutch_mult_pool[i].draw = false;
				}
			} else {
				clutch_mult_pool = new DynamicGameObject[40];
				for(int i = 0; i < clutch_mult_pool.length; i++) {
					clutch_mult_pool[i] = new DynamicGameObject(-1000, dr[myD].position.y, 10, 1);
				}
			}
			
			// The hit count is kept once shifting has been figured out.
			if (figured_out_shifting==false) shift_hit_count = 0;
			photo_flash_frequency = 1000;
			winAmt = 0;
			williespeed = 0;
			willieheight = 0;
			willierotate = 0;
			willieangle = 0;
			williebarbroke = false;
			willieX = 0;
			willieY = 0;
			willieW = 66;
			willieH = 20;
			// Gives a value from 0 to 3.
			partToDamage = rando.nextInt(4);
			tireTempNeedleColor = 2;
			touchedGas = false;
			backFromPit = false;
			chuteW[0] = 5; chuteH[0] = 10;
			chuteW[1] = 5; chuteH[1] = 10;
			// Each chute colour channel is 0.00 to 0.99 in steps of 0.01.
			chuteR[0] = rando.nextInt(100) / 100.0f; chuteR[1] = rando.nextInt(100) / 100.0f;
			chuteG[0] = rando.nextInt(100) / 100.0f; chuteG[1] = rando.nextInt(100) / 100.0f;
			chuteB[0] = rando.nextInt(100) / 100.0f; chuteB[1] = rando.nextInt(100) / 100.0f;

			// Until adDelay exceeds 2, each start only increments it. Once it does, nothing here
			// lowers it, so every later start calls ShowAdInRace.
			if (adDelay>2){
				ShowAdInRace();
			} else {
				adDelay++;
			}		
		
			progIndRate		=	(drFinishLine[myD] - laneLine[myD]) / 220.0f;	
			progFinLoc		=	375;
			reactionMyDHoldTime	=	0;
			reactionOpDHoldTime	=	0;

			gotAFoul[0] = false;
			gotAFoul[1] = false;
			
			burnout_inside_max_range[0] = true;
			burnout_inside_max_range[1] = true;
			
			nPlayerLeft = false;
			iLeft = false;
			christmasTreeCounter = 0;
			christmasTreeLight = 0;
			nMineAtLine = false;
			nYersAtLine = false;
			startReactionTimer = false;
			reactionTime = 0;
			
			showMyDReactionTime = false;
			showOpDReactionTime = false;
			
			newFastest = false;
			
			slideInResults = true;
			slidPast = false;
			resultSlide = 0;
			
			introduce = true;
			introduceWait = 3;
			introduceX[0] = 155; introduceX[1] = 135;
			introduceXStop[0] = 2; introduceXStop[1] = 2;
			introduceY[0] = 75; introduceY[1] = 127;
			introduceYStop[0] = 12;	introduceYStop[1] = 36;
			introduceDone[0] = false; introduceDone[1] = false;
			introduceOneMoving[0] = false; introduceOneMoving[1] = false;
			introduceInfo[0] = 0; introduceInfo[1] = 0;
			
			showRepair = false;
			
			exploded = false;
			mySkidX.clear();
			mySkidY.clear();
			mySkidW.clear();
			opSkidX.clear();
			opSkidY.clear();
			opSkidW.clear();
			startopDReactionTime = false;
			
			resizeTreeMult = 1;	resizeTreeGrow = true;
			resizeTreeX = 0; resizeTreeY = 0; resizeTreeW = 0; resizeTreeH = 0;
			dragDone=false;
			heatTireDoneBoth = false;
			atLineBothDone = false;
    		
    		StartScreenResetDragVariables(); // reset drag variables
    		
    		playedDoppler[myD] = false;
    		playedDoppler[opD] = false;
    		
    		resultCalced = false;
    		showResults = false;
			exit = false;
			done = false;
			raceOver = false;
			cx = 0;
			for (int ooo = 0; ooo < 5; ooo++){
				// Each of the five entries is 250 to 319.
				oppRun[ooo] = rando.nextInt(70)+250;
			}	
			SmokeCreate();
			totalForce = 60;
			// Must follow the totalForce assignment: 150 / 60 is 2.5 if totalForce is a float, or
			// 2 under integer division.
			rrate = 150 / totalForce;
			dr[0].v.x = 0;
			dr[1].v.x = 1;
			dr[0].y = dr[0].ybase;
			dr[1].y = dr[1].ybase;
			dr[myD].tireSticky = 0.1f;
			dr[myD].tireTemp = 0.1f;
			dr[0].rWG = 0;
			dr[1].rWG = 0;
			dr[0].rWGS = 0;
			dr[1].rWGS = 0;
			noGas[myD] = true;
			noGas[opD]= true;
			// In an nrace the opponent's tire values are left as they are. Otherwise they restart
			// below the player's, at 0.01 stickiness.
			if (!nrace){
				dr[opD].tireSticky = 0.01f;
				dr[opD].tireTemp = 0.1f;
			}
			showFoulStart[0] = false;
			showFoulStart[1] = false;
			done = false; 
			time = 0;
			damageToleranceDelay  = 1;
			// Skid marks start from the centre of each driver's rear wheel.
			dr[0].lastSkidX = dr[0].x + dr[0].rWX + dr[0].rWW / 2;
			dr[1].lastSkidX = dr[1].x + dr[1].rWX + dr[1].rWW / 2;
			dr[myD].ytend = yoffspread / 2 -(dr[myD].lwheelwear-dr[myD].rwheelwear); //neg = left, pos is right
			dr[myD].ytend = 0;
			dr[opD].ytend = yoffspread / 2;
			didClutch = false;
			smokeToDo = 10;
		}

		public void playMoneyAd(){
			if (soundOn){
				// A failed playback is swallowed so a sound error never stops the caller. Nothing
				// plays while soundOn is false.
				try{
					Assets.count.play(0.1f);
				}catch (Exception e){
					return;
				}
			}
		}
		public void playMoneyRm(){
			if (soundOn){
				try{
					Assets.decount.play(0.1f);
				}catch (Exception e){
					return;
				}
			}
		}
		int mashslide = 0;
		float bgAdjustY = 0; 
		
		int clutchAmt = 0; int gasAmt = 0;
		
		float[] oo = new float[2];
		int times_through = 0;
		boolean soundOn = true; 
		
		TextureLoad tl = new TextureLoad();
		
		float shifter_plate_x=289;
		float shifter_plate_y=174;
		float shifter_plate_w=36;
		float shifter_plate_h=28;
		float shifter_success_x=269;
		float shifter_success_y=144;
		float shifter_success_w=47;
		float shifter_success_h=21;
		float shifter_status_x=100;
		float shifter_status_y=100;
		float shifter_status_w=33;
		float shifter_status_h=8;
		float[] shifter_pos_x = {-8,12,0,14,7};
		float[] shifter_pos_y = {-7,-15,-4,-10,-10};
		float shifter_w = 19;
		float shifter_h = 45;
		
		float mass_calc = 0;
		float[] motor_shake = new float[]{0.001f,0.01f,0.005f,0.1f,0.05f};
		float cx_scroll_amt = 0;
		int announcer_sound = 0;
		int last_announcer_sound = 0;
		float preventBadRando = 0;
		
		float spacer = 2; int suffix = 0; float moneyStartLoc = 0;
		
		int sparkCheck = 0;
		/**
		 * Powers of ten up to 10^8, all within int range.
		 */
		int[] divisors = {1, 10, 100, 1000, 10000, 100000,1000000,10000000,100000000}; 
		
		int sparksout = 9;
		
		float bumpy = 0;
		float TutorialArrowBounce = 220;
		float fixedUpdateTime = 0;
		int net_touch_timer = 4;
		boolean net_touch_listen = true;
		boolean net_down = false;
		boolean ok_ill_wait = false;
		boolean netGame = false;
		float loungenet_checker = 5;
		
		int[] order = {0,1,3,2};
		int[] nextUp = {0,0};
		float[] exflameLocX = {35,39,46,42};
		float[] idledelay = {6,6};
		int flameType = 0;
		float[][][] delay = {{{-1,.14f,.1f,.04f},{.02f,.08f,.12f,.06f}},{{-1,.14f,.1f,.04f},{.02f,.08f,.12f,.06f}}};
	
		int lastJetFlame = 0;
		float sizeJetFlame = 0;

		/**
		 * The eight titles line up by index with the eight rows of motorPartCost.
		 */
		String[] motorPartTitle = new String[]{"piston","piston","crank","cam","valve","plug","port","rod"};
		int[][] motorPartCost = new int[][]{{6000,7000,5000,5000},{6000,7000,5000,5000},{8000,10000,12000,15000},{7000,8000,5000,4000},{8000,5000,6000,4000},{200,300,0,8000},{0,0,0,0},{8000,12000,7000,14000}};
		boolean scrollDir = false; 
		boolean tractorTransitionDirection = false;
		boolean nextClass = false;
		boolean filling_nitro = false;
		int wrench_type = 0;
		float wrench_timer = 0;
		float[] wrench_time = new float[]{0.6f};
		
		boolean exit = false;
		
	}
}
