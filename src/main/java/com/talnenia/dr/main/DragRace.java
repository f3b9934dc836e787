package com.talnenia.dr.main;

import com.talnenia.dr.Dml;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.talnenia.dr.MLib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Vector2;
import com.talnenia.dr.DynamicGameObject;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.concurrent.Future;
import com.talnenia.dr.Game;
import javax.microedition.khronos.opengles.GL10;
import com.talnenia.dr.SpriteBatcher;
import com.talnenia.dr.Vml;
import com.talnenia.dr.Pml;
import com.talnenia.dr.VLib;
import com.talnenia.dr.Camera2D;
import com.talnenia.dr.Sound;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.net.Socket;

public class DragRace extends GLGame {
	public static final int BUTTON_SEASON = 0, BUTTON_ATM = 1, BUTTON_RACE = 2, BUTTON_PIT = 3, BUTTON_STORE = 4,
			BUTTON_MENU = 5, BUTTON_GARAGE = 6, BUTTON_RANK = 7, BUTTON_LOAD = 8, BUTTON_SELL = 9, BUTTON_OK = 10;
	private ExecutorService executorService;
	
	
	
	int seasonNumber = 0;
	float power_motor_mult = 1.2f, power_subtractor = 55,
			show_money_fade_x = 0, show_money_fade_y = 0,
			show_money_fade_alpha = 1.0f,
			show_money_fade_angle = 0,
			show_money_fade_sin = 0,
			accelMax = 22.0f,
			tst = 0;
			
	int power_rando = 10,
		toDamage = 0,
		toDamageSub = 0;
	boolean show_money_fade = false,
			playMoneyFromGLGame = false,
			do_sound_reload = true;
	
	String show_money_fade_text = "";
	
	/**
	 * Each of these calls sets what_to_run, and any argument, before HandleAT runs, so the task
	 * reads the values of that call.
	 */
	public void LaunchAd(){
		what_to_run = 534;
		new GLGame.HandleAT().execute();
	}
	public void LaunchTwitterInRace(){
		what_to_run = 532;//launch twitter
		new GLGame.HandleAT().execute();
	}
	public void LaunchFacebookInRace(){
		what_to_run = 533;//launch facebook
		new GLGame.HandleAT().execute();
	}	
	public void GoBuyMoneyInRace(int moneyToBuy){
		this.moneyToBuy = moneyToBuy;
		what_to_run = 562;
		new GLGame.HandleAT().execute();
	}
	public void GoBuyAdsInRace(){
		what_to_run = 563;
		new GLGame.HandleAT().execute();
	}
	public void GoBuyPaintBooth(){
		what_to_run = 568;
		new GLGame.HandleAT().execute();
	}
	public void GoShowHandle(){
		what_to_run = 548;
		new GLGame.HandleAT().execute();
	}
	public void GoHideHandle(){
		what_to_run = 547;
		new GLGame.HandleAT().execute();
	}
	public void ShowToast(){
		what_to_run = 566;
		new GLGame.HandleAT().execute();
	}
	public void UnlockClassInRace(int class_to_get){
		this.class_to_get = class_to_get;
		what_to_run = 564;
		new GLGame.HandleAT().execute();
	}
	public void GoShowRewardVideo(){
		what_to_run = 569;
		new GLGame.HandleAT().execute();
	}
	public void GoHideAddName(){
		what_to_run = 567;
		new GLGame.HandleAT().execute();
	}

	public void CreatePlayers(boolean first_time_through, boolean create_racing){
		if(first_time_through){
			float[] presetWheelCoolRate = {0.0004f,0.0007f,0.0004f,0.0006f,0.0008f,0.0006f,0.00075f,0.0005f};
			float[] presetMaxWheelCool = {0.99f,0.99f,0.99f,0.89f,0.99f,0.93f,0.95f,0.99f};
			for(int s=0;s<plrWheelCoolRate.length;s++){if(s<8){plrWheelCoolRate[s] = presetWheelCoolRate[s];plrMaxWheelCool[s] = presetMaxWheelCool[s];}}
			
			for(int s=0;s<plrShifter.length;s++){
				// In season 0 this gives a shifter of 1 to 4. In later seasons the subtraction
				// pushes more results below 1, where they are replaced by 0 or 1, so shifters of 1
				// or 2 become common.
				int sTmp = rando.nextInt(4)-seasonNumber;if(sTmp<1){sTmp = rando.nextInt(2);}
				plrShifter[s] = sTmp+1;
				// Shift quality ranges 0.20 to 0.99 and clutch 0.50 to 1.00.
				plrShiftQuality[s] = (float)((rando.nextInt(80)/100f)+0.2f);
				plrPower[s] = SetPlrPower();
				// Reaction time starts between 0.00 and 0.14, then shrinks as mI rises.
				plrReactionTime[s] = ((rando.nextInt(15)/100f))/(dr[myD].mI+1);
				plrClutch[s] = (float)((rando.nextInt(51)/100f)+0.5f);
				// Cool rate ranges 0.0002 to 0.0008, and the maximum cool ranges 0.80 to 0.99.
				plrWheelCoolRate[s] = (float)(rando.nextInt(7)/10000f)+0.0002f;
				plrMaxWheelCool[s] = (float)(rando.nextInt(20)/100f)+0.8f;
				if(dr[myD].nos && rando.nextInt(2)==0){
					plrNos[s] = true;
				}else{
					plrNos[s] = false;
				}
				// difficulty[me] / 5 is integer division. The random factor ranges 0.50 to 0.99.
				plrNosAmt[s] = (dr[myD].partL[4]+(difficulty[me] / 5)) * 0.03f * (float)(0.5f+(rando.nextInt(50)/100f));
				
				racePoints[1][s] = 0;
				
				if(create_racing){
					ObscuredSharedPreferences.putFloat(this, "pMWC["+s+"]", plrMaxWheelCool[s]);
					ObscuredSharedPreferences.putFloat(this, "pWCR["+s+"]", plrWheelCoolRate[s]);
					ObscuredSharedPreferences.putFloat(this, "pCl["+s+"]", plrClutch[s]);
					ObscuredSharedPreferences.putFloat(this, "pRT["+s+"]", plrReactionTime[s]);
					ObscuredSharedPreferences.putFloat(this, "pP["+s+"]", plrPower[s]);
					ObscuredSharedPreferences.putFloat(this, "pRSQ["+s+"]", plrShiftQuality[s]);
					ObscuredSharedPreferences.putInt(this, "pRS["+s+"]", plrShifter[s]);
					ObscuredSharedPreferences.putBoolean(this, "pN["+s+"]", plrNos[s]);
					ObscuredSharedPreferences.putFloat(this, "pNA["+s+"]", plrNosAmt[s]);
					// In class 15, players 0 to 2, 3 to 5 and 6 or above get ride classes 0, 1 and
					// 2, with index 0 to 2 within the class, plus a random paint and colours.
					if(dr[myD].dC == 15){
						if(s<3){
							plrRideClass[s] = 0;
							plrRideIndex[s] = s;
						}else if(s<6){
							plrRideClass[s] = 1;
							plrRideIndex[s] = s-3;
						}else{
							plrRideClass[s] = 2;
							plrRideIndex[s] = s-6;
						}
						plrRidePaint[s] = rando.nextInt(Dml.DDecX[15][plrRideIndex[s]].length);
						plrRidePaintable[s] = false;
						for(int u=0;u<3;u++){
							plrRideC[s][u] = rando.nextInt(1000) / 1000f;
							plrRidePC[s][u] = rando.nextInt(1000) / 1000f;
						}
						ObscuredSharedPreferences.putInt(this, "plrRC["+s+"]", plrRideClass[s]);
						ObscuredSharedPreferences.putInt(this, "plrRI["+s+"]", plrRideIndex[s]);
						ObscuredSharedPreferences.putBoolean(this, "plrPntbl["+s+"]", plrRidePaintable[s]);
						ObscuredSharedPreferences.putInt(this, "plrPnt["+s+"]", plrRidePaint[s]);
						ObscuredSharedPreferences.putFloat(this, "plrRCC0["+s+"]", plrRideC[s][0]);
						ObscuredSharedPreferences.putFloat(this, "plrRCC1["+s+"]", plrRideC[s][1]);
						ObscuredSharedPreferences.putFloat(this, "plrRCC2["+s+"]", plrRideC[s][2]);
						ObscuredSharedPreferences.putFloat(this, "plrRCPC0["+s+"]", plrRidePC[s][0]);
						ObscuredSharedPreferences.putFloat(this, "plrRCPC1["+s+"]", plrRidePC[s][1]);
						ObscuredSharedPreferences.putFloat(this, "plrRCPC2["+s+"]", plrRidePC[s][2]);
					}else{
						int tmpClass = 0;
						// Rounds dC down to a multiple of 3 for the base class. For example, dC 7
						// gives 6, so rides use classes 6, 7 and 8.
						if(dr[myD].dC > 11){tmpClass = 12;}else if(dr[myD].dC > 8){tmpClass = 9;}else if(dr[myD].dC > 5){tmpClass = 6;}else if(dr[myD].dC > 2){tmpClass = 3;}
						plrRidePaintable[s] = false;
						if(s<3){
							plrRideClass[s] = 0+tmpClass;
							plrRideIndex[s] = s;
						}else if(s<6){
							plrRideClass[s] = 1+tmpClass;
							plrRideIndex[s] = s-3;
						}else{
							plrRideClass[s] = 2+tmpClass;
							plrRideIndex[s] = s-6;
						}
						ObscuredSharedPreferences.putInt(this, "plrRC["+s+"]", plrRideClass[s]);
						ObscuredSharedPreferences.putInt(this, "plrRI["+s+"]", plrRideIndex[s]);
						ObscuredSharedPreferences.putBoolean(this, "plrPntbl["+s+"]", plrRidePaintable[s]);
						// Non-class-15 rides are stored with paint -1 and zero colours.
						ObscuredSharedPreferences.putInt(this, "plrPnt["+s+"]", -1);						
						ObscuredSharedPreferences.putFloat(this, "plrRCC0["+s+"]", 0f);
						ObscuredSharedPreferences.putFloat(this, "plrRCC1["+s+"]", 0f);
						ObscuredSharedPreferences.putFloat(this, "plrRCC2["+s+"]", 0f);
						ObscuredSharedPreferences.putFloat(this, "plrRCPC0["+s+"]", 0f);
						ObscuredSharedPreferences.putFloat(this, "plrRCPC1["+s+"]", 0f);
						ObscuredSharedPreferences.putFloat(this, "plrRCPC2["+s+"]", 0f);
					}
				}
			}
			if(create_racing){
				float[] cpuScores = new float[8];
				for(int d=0;d<8;d++){
					cpuScores[d] = CPUCalc(d);
					// The clamp keeps every score above the starting 0. Without it, a score of 0
					// or less could never be chosen, and temp_f would keep the previous pick.
					if(cpuScores[d] < 1){cpuScores[d] = 1;}
				}
				List<Integer> rankedPlayers = new ArrayList<Integer>();
				
				int temp_f = 0;
				float temp_bnml = 0;
				// pick the three highest scoring players as favourites
				for(int n=0;n<3;n++){
					for(int x=0;x<8;x++){
						if(!rankedPlayers.contains(x)){
							if(cpuScores[x] > temp_bnml){
								temp_bnml = cpuScores[x];
								temp_f = x;
							}
						}
					}	
					rankedPlayers.add(temp_f);
					fave_list[n] = temp_f;
					ObscuredSharedPreferences.putInt(this, "fave["+n+"]", temp_f);
					temp_bnml = 0;
				}
			}else{
				float[] cpuScores = new float[8];
				for(int d=0;d<8;d++){
					if(d == me){
						// Outside season creation, the player's own score is a random 55 to 69
						// rather than CPUCalc.
						cpuScores[d] = rando.nextInt(15) + 55;
					}else{
						cpuScores[d] = CPUCalc(d);
					}
					if(cpuScores[d] < 1){cpuScores[d] = 1;}
				}
				List<Integer> rankedPlayers = new ArrayList<Integer>();
				int temp_f = 0;
				float temp_bnml = 0;
				for(int n=0;n<3;n++){
					for(int x=0;x<8;x++){
						if(!rankedPlayers.contains(x)){
							if(cpuScores[x] > temp_bnml){
								temp_bnml = cpuScores[x];
								temp_f = x;
							}
						}
					}	
					rankedPlayers.add(temp_f);
					fave_list[n] = temp_f;
					ObscuredSharedPreferences.putInt(this, "fave["+n+"]", temp_f);
					temp_bnml = 0;
				}
				
			}	
		}else{
			for(int i=0;i<plrPower.length;i++){
				// The fallback power is negative. At difficulty 0 it falls between -70 and -31.
				plrPower[i] = ObscuredSharedPreferences.getFloat(this, "pP["+i+"]", (int) (rando.nextInt(40)-((difficulty[me]*2)+70)));
				plrNos[i] = ObscuredSharedPreferences.getBoolean(this, "pN["+i+"]", false);
				plrNosAmt[i] = ObscuredSharedPreferences.getFloat(this, "pNA["+i+"]", 0.08f);
				plrReactionTime[i] = ObscuredSharedPreferences.getFloat(this, "pRT["+i+"]", 0.15f);
				plrShifter[i] = ObscuredSharedPreferences.getInt(this, "pRS["+i+"]", rando.nextInt(4)+1);
				plrShiftQuality[i] = ObscuredSharedPreferences.getFloat(this, "pRSQ["+i+"]", 0.80f);
				plrClutch[i] = ObscuredSharedPreferences.getFloat(this, "pCl["+i+"]", 0.04f);
				plrWheelCoolRate[i] = ObscuredSharedPreferences.getFloat(this, "pWCR["+i+"]", 0.5f);
				plrMaxWheelCool[i] = ObscuredSharedPreferences.getFloat(this, "pMWC["+i+"]", 0.8f);
				plrET[i] = ObscuredSharedPreferences.getString(this, "pET["+i+"]", "");
				
				plrRideClass[i] = ObscuredSharedPreferences.getInt(this, "plrRC["+i+"]", 0);
				plrRideIndex[i] = ObscuredSharedPreferences.getInt(this, "plrRI["+i+"]", rando.nextInt(3));
				plrRidePaintable[i] = ObscuredSharedPreferences.getBoolean(this, "plrPntbl["+i+"]", false);

				// On load, a paintable ride or a class-15 ride is replaced by a random unpainted
				// class 0 to 2, index 0 to 2.
				if(plrRidePaintable[i] || plrRideClass[i] == 15){
					plrRidePaintable[i] = false;
					plrRideClass[i] = rando.nextInt(3);
					plrRideIndex[i] = rando.nextInt(3);
				}
				plrRidePaint[i] = ObscuredSharedPreferences.getInt(this, "plrPnt["+i+"]", 1);
				
				plrRideC[i][0] = ObscuredSharedPreferences.getFloat(this, "plrRCC0["+i+"]", 0.5f);
				plrRideC[i][1] = ObscuredSharedPreferences.getFloat(this, "plrRCC1["+i+"]", 0.5f);
				plrRideC[i][2] = ObscuredSharedPreferences.getFloat(this, "plrRCC2["+i+"]", 0.5f);
				
				plrRidePC[i][0] = ObscuredSharedPreferences.getFloat(this, "plrRCPC0["+i+"]", 1f);
				plrRidePC[i][1] = ObscuredSharedPreferences.getFloat(this, "plrRCPC1["+i+"]", 1f);
				plrRidePC[i][2] = ObscuredSharedPreferences.getFloat(this, "plrRCPC2["+i+"]", 1f);

			}
			for(int i=0;i<3;i++){
				fave_list[i] = ObscuredSharedPreferences.getInt(this, "fave["+i+"]", rando.nextInt(8));
			}
			competition_level = ObscuredSharedPreferences.getInt(this, "competition_level", 0);
		}
	}
	public float CPUCalc(int i){
		if(dr[myD].shifts){
			// Power is stored negative, so negating it makes a stronger car score higher. For
			// example, power -60, reaction 0.1, shifter 2 and quality 0.5 score 60 - 9 + 10 + 10 =
			// 71.
			return ((plrPower[i]*-1)-(plrReactionTime[i]*90))+((20-(plrShifter[i]*5)))+((plrShiftQuality[i]*20));
		}else{
			return ((plrPower[i]*-1)-(plrReactionTime[i]*90));
		}
	}
	public float SetPlrPower(){
		try{
			// Any exception returns 2, including an out-of-range competition_level or a
			// non-positive nextInt bound. The result is truncated to a whole number before
			// dividing by mI*mult+1.
			float temp = (int) ((competition_level_plrPower_basis[competition_level])-((rando.nextInt(competition_level_plrPower_subtractor_rando[competition_level]))+(difficulty[me] / 3)));
			temp = temp / ((dr[myD].mI*competition_level_plrPower_motor_mult[competition_level])+1);
			
			return temp;
		}catch(Exception e){
			return 2;
		}	
	}	
	
	@Override
	public Screen getStartScreen() {
		System.out.println("DO GETSTARTSCREEN");
		
		money = ObscuredSharedPreferences.getLong(this, "license", 75000);
		
		myTeam = ObscuredSharedPreferences.getString(this, "myTeam", "---");
		myEmail = ObscuredSharedPreferences.getString(this, "myEmail", "---");
		myId = ObscuredSharedPreferences.getInt(this, "myId", -1);
		if(myId>-1){lanePicker = myId;}else{lanePicker = rando.nextInt(99999999);}
		
		dragster_loaded = ObscuredSharedPreferences.getBoolean(this, "dragster_loaded", false);

		// On the very first open the flag is cleared and SetupGame is skipped, so saved state
		// loads only from the second launch on.
		if(ObscuredSharedPreferences.getBoolean(this, "firstOpen", true)){
			run_stars = true;
			stars_to_add = 20;
			lang = -1;
			ObscuredSharedPreferences.putBoolean(this, "firstOpen", false);
		}else{
			SetupGame();
		}
		
		executorService = Executors.newSingleThreadExecutor();
		
		return new GameInstance(this);
	}	
	
	public void SetupGame(){
		money = ObscuredSharedPreferences.getLong(this, "license", 75000);
		figured_out_shifting = ObscuredSharedPreferences.getBoolean(this, "figured_out_shifting", false);
		me = ObscuredSharedPreferences.getInt(this, "me", -1);
		player_lock_level = 7;
		first_practice_complete = ObscuredSharedPreferences.getBoolean(context, "practice", false);
		
		// A dragster bought before a player was chosen loads too (the first run buys it first).
		if(dragster_loaded){
			LoadDragster(myD, me, 1101);
		}else{
			int myDC = ObscuredSharedPreferences.getInt(this, "myDC", 1011011);
			if(myDC != 1011011){
				LoadDragster(myD, me, 1102);
			}
		}
		// A negative me means no player has been chosen yet.
		if(me < 0){
			state = 11;
		}else{
			if(!myTeam.equals("---")){
				if(myTeam.length() > 10){
					// Team names longer than 10 characters are cut to their first 9.
					players[me] = myTeam.substring(0, 9);
				}else{
					players[me] = myTeam;
				}
			}
		}
		
		trophy_total = ObscuredSharedPreferences.getInt(this, "trophy_total", 0);

		for(int i=0;i<trophy_total;i++){
			my_trophy_type.add(ObscuredSharedPreferences.getInt(this, "trophy_type["+i+"]", rando.nextInt(6)));
			my_trophy_color.add(ObscuredSharedPreferences.getInt(this, "trophy_color["+i+"]", rando.nextInt(3)));
		}
		
		nTotalWins = ObscuredSharedPreferences.getInt(this, "nTW", 0);
		nTotalLosses = ObscuredSharedPreferences.getInt(this, "nTL", 0);
		net_wins = ObscuredSharedPreferences.getInt(this, "net_wins", 0);
		net_loses = ObscuredSharedPreferences.getInt(this, "net_loses", 0);
		// The flag is set only when the stored value matches exactly, and it is never cleared
		// here.
		if(ObscuredSharedPreferences.getInt(this, "mnyprblm", 0) == 2121){moneyProblem = true;}
		smokeDivisor = ObscuredSharedPreferences.getFloat(this, "smokeDivisor", 1);
		lang = ObscuredSharedPreferences.getInt(this, "lang", -1);
		seasonNumber = ObscuredSharedPreferences.getInt(this, "seasonNumber", 0);
		nextRace = ObscuredSharedPreferences.getInt(this, "nextRace", 0);
		lifetimePoints = ObscuredSharedPreferences.getInt(this, "ltp", 0);
		// A stored race past 8 restarts the season at 0. A season resumes only when a race is
		// pending and a player exists.
		if(nextRace > 8){nextRace = 0;}
		if (nextRace > 0 && me > -1){
			in_season = true;
			CreatePlayers(false, true);
		}
		if(ObscuredSharedPreferences.getInt(this, "ba", 0)==7312003){
			boughtAds = true;
		}
		
		if(ObscuredSharedPreferences.getInt(this, "pntb", -1) == 110122){
			paintbooth = true;
		}else{
			paintbooth = false;
		}	
		
		for(int i=0;i<8;i++){
			difficulty[i] = ObscuredSharedPreferences.getInt(this, "difficulty["+i+"]", difficulty[i]);
		}
		if(me > -1 && difficulty[me] > 2){proTree = true;}
		inARace = ObscuredSharedPreferences.getBoolean(this, "inARace", false);
		
		for(int i=0;i<9;i++){
			myRaceRecord[i] = ObscuredSharedPreferences.getInt(this, "myRaceRecord["+i+"]", -1);
			seasonTrophy[i] = ObscuredSharedPreferences.getInt(this, "seasonTrophy["+i+"]", -1);
		}
		
		sponsorLevel = ObscuredSharedPreferences.getInt(this, "spl", -1);
		for(int i=0;i<8;i++){
			racePoints[1][i] = ObscuredSharedPreferences.getInt(this, "racePoints[1]["+i+"]", 0);
		}
		seasonYScroll = 0;
		if(nextRace > 1){
			// Each completed race scrolls 66 units. For example, nextRace 4 stops at 198.
			seasonYScrollStop = (nextRace-1)*66f;
			seasonYScrollDir = true;
			seasonYScrollAuto = true;
		}		
		if(inARace){
			round = ObscuredSharedPreferences.getInt(this, "round", 1);
			for(int i=0;i<8;i++){
				racePoints[0][i] = ObscuredSharedPreferences.getInt(this, "racePoints[0]["+i+"]", 0);
			}
			
			for(int r=0;r<round-1;r++){
				for(int p=0;p<tourn[r].length;p++){
					ObscuredSharedPreferences.putInt(this, "tourn["+(round-1)+"]["+p+"]", nextRace);
				}
			}
		}
		shownbulbdef = ObscuredSharedPreferences.getBoolean(this, "snbd", false);
		tutorialon = ObscuredSharedPreferences.getBoolean(this, "tut", true);

		// one-time migration of class unlock keys
		if(ObscuredSharedPreferences.getBoolean(this, "doxon", true)){
			for(int u=1;u<3;u++){
				for(int g=0;g<3;g++){
					int thisDXKey = ObscuredSharedPreferences.getInt(this, "l["+g+"]["+u+"]", 0);
					if(thisDXKey == 1130 + (g*3) + u){
						if(u==1){
							ObscuredSharedPreferences.putInt(this, "cl["+u+"]", 1100 + u);
							classLocked[u] = false;
						}else if(u==2){
							ObscuredSharedPreferences.putInt(this, "cl["+u+"]", 1100 + u);
							classLocked[u] = false;
						}
					}
				}
			}
			ObscuredSharedPreferences.putBoolean(this, "doxon", false);
		}
			
		for(int i=0;i<15;i++){
			int temp_cl = ObscuredSharedPreferences.getInt(this, "cl["+i+"]", 0);
			// Classes 0, 3, 6, 9 and 12 are always open. The others unlock only when cl[i] equals
			// 1100+i, and nothing here locks a class again.
			if((i==0) || (i==3) || (i==6) || (i==9) || (i==12)){
				classLocked[i] = false;
			}else{
				if(temp_cl == 1100 + i){
					classLocked[i] = false;
				}
			}
		}

		league = ObscuredSharedPreferences.getInt(this, "league", 0);
		
		// Holds the last valid index of Lib.DW.
		uS_hDC = Lib.DW.length - 1;
	}
	public void Reset(){
		setScreen(new GameInstance(this));
	}

	public String ETToDisplay(float e_t){
		// Truncates to milliseconds and zero-pads to three digits. For example, 8.25 gives "8.250"
		// and 9.0625 gives "9.062", not rounded up.
		etSec = (int) (e_t/1);
		etSub = (int) ((e_t-etSec)*1000);
		if(etSub < 10){
			return etSec+".00"+etSub;
		}else if(etSub < 100){
			return etSec+".0"+etSub;
		}else{
			return etSec+"."+etSub;
		}
	}
	int etSec, etSub;
	//i = dragster slot, plr = player index (me, -1 for network, else ai player), netSlot = network rx slot
	public void LoadDragster(int i, int plr, int netSlot)
	{
		// This is set and persisted before any loading, so it stays true even if a later step
		// throws.
		dragster_loaded = true;
		ObscuredSharedPreferences.putBoolean(this, "dragster_loaded", true);
		// On the first load the slot is empty. The exception is swallowed, and the slot is
		// replaced below either way.
		try
		{
			dr[i].velocity = null;
			dr[i].position = null;
			dr[i].v = null;
			dr[i].vel = null;
			dr[i] = null;
		}
		catch (Exception e) {}
		dr[i] = new Dragster();
		dragster_shake[i] = new Vector2(0.0F, 0.0F);
		if(plr == me)
		{
			dr[i].dC = ObscuredSharedPreferences.getInt(this, "myDC", 0);
			dr[i].dI = ObscuredSharedPreferences.getInt(this, "myDI", 0);
			dr[i].mC = Lib.DMotorPNG[dr[i].dC][dr[i].dI];
			//motor index is stored with an offset
			dr[i].mI = ObscuredSharedPreferences.getInt(this, "mL[" + dr[i].dC + "][" + dr[i].dI + "]",
					Lib.DMotorDefault[dr[i].dC][dr[i].dI] + 12310) - 12310;
			if(Assets.loaded_mC == dr[i].mC)
			{
				int loaded_mI = Assets.loaded_mI;
				int mI = dr[i].mI;
			}
			dr[i].et = ObscuredSharedPreferences.getFloat(this, "" + dr[i].dC + dr[i].dI + "et-new", 0.0F);
			dr[i].shifts = ObscuredSharedPreferences.getBoolean(this,
					"manual_trans[" + dr[myD].dC + "][" + dr[myD].dI + "]", false);
			if(dr[i].et == 0.0F)
			{
				myET = "";
			}
			else
			{
				myET = "et:" + ETToDisplay(dr[i].et);
			}
			// The numbers are joined as text: class 1 index 2 gives "stn12rt-new".
			dr[i].srt = ObscuredSharedPreferences.getFloat(this, "stn" + dr[i].dC + dr[i].dI + "rt-new", 0.0F);
			dr[i].prt = ObscuredSharedPreferences.getFloat(this, "pro" + dr[i].dC + dr[i].dI + "rt-new", 0.0F);
			//dragster changed, tell the server
			if((uS_dSC != dr[i].dC || uS_dSI != dr[i].dI) && myId > -1)
			{
				GLGame.GameNetStuff stuff = new GLGame.GameNetStuff();
				stuff.directive = 3;
				new Thread(stuff).start();
			}
			uS_dSC = dr[i].dC;
			uS_dSI = dr[i].dI;
			// While in state 7, the store class is left as it is.
			if(state != 7)
			{
				storeClass = dr[i].dC;
			}
			if(Lib.paintable[dr[i].dC])
			{
				dr[i].paintable = true;
				dr[i].p = ObscuredSharedPreferences.getInt(this, "vPnt[" + dr[i].dC + "][" + dr[i].dI + "]",
						Lib.p[dr[i].dC][dr[i].dI]);
				dr[i].cr = ObscuredSharedPreferences.getFloat(this, "vR[" + dr[i].dC + "][" + dr[i].dI + "]",
						Lib.c[dr[i].dC][dr[i].dI][0]);
				dr[i].cg = ObscuredSharedPreferences.getFloat(this, "vG[" + dr[i].dC + "][" + dr[i].dI + "]",
						Lib.c[dr[i].dC][dr[i].dI][1]);
				dr[i].cb = ObscuredSharedPreferences.getFloat(this, "vB[" + dr[i].dC + "][" + dr[i].dI + "]",
						Lib.c[dr[i].dC][dr[i].dI][2]);
				dr[i].pr = ObscuredSharedPreferences.getFloat(this, "vPR[" + dr[myD].dC + "][" + dr[myD].dI + "]",
						Lib.pc[dr[i].dC][dr[i].dI][0]);
				dr[i].pg = ObscuredSharedPreferences.getFloat(this, "vPG[" + dr[myD].dC + "][" + dr[myD].dI + "]",
						Lib.pc[dr[i].dC][dr[i].dI][1]);
				dr[i].pb = ObscuredSharedPreferences.getFloat(this, "vPB[" + dr[myD].dC + "][" + dr[myD].dI + "]",
						Lib.pc[dr[i].dC][dr[i].dI][2]);
			}
			ttgaugeLast = ObscuredSharedPreferences.getFloat(this, "ttgl[" + dr[myD].dC + "][" + dr[myD].dI + "]", 0.0F);
		}
		else if(plr == -1 && me != -1)
		{
			//network opponent, take what was received
			dr[i].dC = net_game_rx_dC[netSlot];
			dr[i].dI = net_game_rx_dI[netSlot];
			dr[i].mC = net_game_rx_mC[netSlot];
			dr[i].mI = net_game_rx_mI[netSlot];
			// dC is checked before dI because the bound for dI depends on dC. Likewise mC is
			// checked before mI. Out-of-range values fall back to 0, and mC falls back to the
			// dragster's default motor.
			if(dr[i].dC < 0 || dr[i].dC >= Lib.DW.length)
			{
				dr[i].dC = 0;
			}
			if(dr[i].dI < 0 || dr[i].dI >= Lib.DW[dr[i].dC].length)
			{
				dr[i].dI = 0;
			}
			if(dr[i].mC < 0 || dr[i].mC >= MLib.mRev.length)
			{
				dr[i].mC = Lib.DMotorPNG[dr[i].dC][dr[i].dI];
			}
			if(dr[i].mI < 0 || dr[i].mI >= MLib.mRev[dr[i].mC].length)
			{
				dr[i].mI = 0;
			}
			dr[i].partCT = net_game_rx_partCT[netSlot];
			dr[i].mass = net_game_rx_mass[netSlot];
			dr[i].willieBar = net_game_rx_wheeliebar[netSlot];
			dr[i].paintable = net_game_rx_paintable[netSlot];
			if(dr[i].paintable)
			{
				dr[i].cr = net_game_rx_cR[netSlot];
				dr[i].cg = net_game_rx_cG[netSlot];
				dr[i].cb = net_game_rx_cB[netSlot];
				dr[i].pr = net_game_rx_pR[netSlot];
				dr[i].pg = net_game_rx_pG[netSlot];
				dr[i].pb = net_game_rx_pB[netSlot];
			}
			else
			{
				dr[i].p = 0;
				dr[i].cr = 0.0F;
				dr[i].cg = 0.0F;
				dr[i].cb = 0.0F;
				dr[i].pr = 0.0F;
				dr[i].pg = 0.0F;
				dr[i].pb = 0.0F;
			}
			nLoaded = true;
		}
		else
		{
			//ai player
			dr[i].dC = plrRideClass[plr];
			dr[i].dI = plrRideIndex[plr];
			dr[i].mC = Lib.DMotorPNG[dr[i].dC][dr[i].dI];
			dr[i].mI = ObscuredSharedPreferences.getInt(this, "mL[" + dr[i].dC + "][" + dr[i].dI + "]",
					Lib.DMotorDefault[dr[i].dC][dr[i].dI] + 12310) - 12310;
			// AI mass is the player's mass plus an offset, so slot myD must already be loaded.
			// Example: mass 1.0 with plrPower -1.5 gives -0.5, clamped to 0.1. A result of exactly
			// 0 is kept.
			dr[i].mass = dr[myD].mass + plrPower[plr];
			if(dr[i].mass < 0.0F)
			{
				dr[i].mass = 0.1F;
			}
			dr[i].partCT = 0.0F;
			dr[i].shifts = dr[myD].shifts;
			dr[i].paintable = plrRidePaintable[plr];
			dr[i].p = plrRidePaint[plr];
			dr[i].cr = plrRideC[plr][0];
			dr[i].cg = plrRideC[plr][1];
			dr[i].cb = plrRideC[plr][2];
			dr[i].pr = plrRidePC[plr][0];
			dr[i].pg = plrRidePC[plr][1];
			dr[i].pb = plrRidePC[plr][2];
		}
		// This applies on every path and keeps mI in 0..4 after the per-path checks.
		if(dr[i].mI < 0 || dr[i].mI > 4)
		{
			dr[i].mI = 0;
		}
		dr[i].sameWheel = Lib.sameWheel[dr[i].dC][dr[i].dI];
		dr[i].angle = 0.0F;
		dr[i].a = 0.0F;
		//convert old style part flags into motor part keys
		if(ObscuredSharedPreferences.getBoolean(this, "turbo[" + dr[myD].dC + "][" + dr[myD].dI + "]", false))
		{
			ObscuredSharedPreferences.putInt(this,
					"mpB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][0]", 12300);
			ObscuredSharedPreferences.deleteKey(this, "turbo[" + dr[myD].dC + "][" + dr[myD].dI + "]");
		}
		// Turbo is on only when the marker is exactly 12300. A missing key reads -1.
		if(ObscuredSharedPreferences.getInt(this,
				"mpB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][0]", -1) == 12300)
		{
			dr[i].turbo = true;
		}
		else
		{
			dr[i].turbo = false;
		}
		// Moves the old blower flag into the mpB marker 12303 and deletes the old key, so it is
		// moved only once.
		if(ObscuredSharedPreferences.getBoolean(this, "blwr[" + dr[i].dC + "][" + dr[i].dI + "]", false))
		{
			ObscuredSharedPreferences.putInt(this,
					"mpB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][3]", 12303);
			ObscuredSharedPreferences.deleteKey(this, "blwr[" + dr[i].dC + "][" + dr[i].dI + "]");
		}
		if(ObscuredSharedPreferences.getInt(this, "mpB[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][0][3]",
				-1) == 12303)
		{
			dr[i].blower = 1;
		}
		else
		{
			dr[i].blower = 0;
		}
		// These flags are copied into pB markers but not deleted, so the copy repeats on every
		// load.
		if(ObscuredSharedPreferences.getBoolean(this,
				"tractorPartBought[" + dr[myD].dC + "][" + dr[myD].dI + "][0][1]", false))
		{
			ObscuredSharedPreferences.putInt(this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0][1]", 12301);
		}
		if(ObscuredSharedPreferences.getBoolean(this,
				"tractorPartBought[" + dr[myD].dC + "][" + dr[myD].dI + "][0][2]", false))
		{
			ObscuredSharedPreferences.putInt(this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0][2]", 12302);
		}
		// Moves the old nitrous flag to the pB marker 12304, then removes it.
		if(ObscuredSharedPreferences.getBoolean(this, "ns[" + dr[myD].dC + "][" + dr[myD].dI + "]", false))
		{
			ObscuredSharedPreferences.putInt(this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0][4]", 12304);
			ObscuredSharedPreferences.deleteKey(this, "ns[" + dr[myD].dC + "][" + dr[myD].dI + "]");
		}
		if(ObscuredSharedPreferences.getInt(this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0][4]", -1) == 12304)
		{
			dr[i].nos = true;
		}
		else
		{
			dr[i].nos = false;
		}
		dr[i].wC = Lib.DWheelPNG[dr[i].dC][dr[i].dI];
		dr[i].wI = ObscuredSharedPreferences.getInt(this, "" + dr[i].dC + dr[i].dI + "wI",
				Lib.DWheelDefault[dr[i].dC][dr[i].dI]);
		partFailed = ObscuredSharedPreferences.getBoolean(this, "partFailed", false);
		partThatFailed = ObscuredSharedPreferences.getInt(this, "partThatFailed", -1);
		// These are the base values that the bought-part bonuses below are added to.
		dr[i].angleRate = 0.01F;
		dr[i].dr = 0.002F;
		//add bought part values
		if(ObscuredSharedPreferences.getBoolean(this,
				"tractorPartBought[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][0][0]", false))
		{
			dr[i].tq += PLib.partValues[0][0];
			dr[i].hp += PLib.partValues[2][0];
			dr[i].dr += PLib.partValues[1][0];
			dr[i].angleRate += PLib.partValues[3][0];
		}
		if(ObscuredSharedPreferences.getBoolean(this, "tractorPartBought[" + dr[i].dC + "][" + dr[i].dI + "][0][1]",
				false))
		{
			dr[i].tq += PLib.partValues[0][1];
			dr[i].hp += PLib.partValues[2][1];
			dr[i].dr += PLib.partValues[1][1];
			dr[i].angleRate += PLib.partValues[3][1];
		}
		if(ObscuredSharedPreferences.getBoolean(this, "tractorPartBought[" + dr[i].dC + "][" + dr[i].dI + "][0][2]",
				false))
		{
			dr[i].tq += PLib.partValues[0][2];
			dr[i].hp += PLib.partValues[2][2];
			dr[i].dr += PLib.partValues[1][2];
			dr[i].angleRate += PLib.partValues[3][2];
		}
		if(ObscuredSharedPreferences.getBoolean(this,
				"tractorPartBought[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][0][3]", false))
		{
			dr[i].tq += PLib.partValues[0][3];
			dr[i].hp += PLib.partValues[2][3];
			dr[i].dr += PLib.partValues[1][3];
			dr[i].angleRate += PLib.partValues[3][3];
		}
		// The fifth bonus column is gated on the key ending "[0][0]", which has no motor index,
		// unlike the first check.
		if(ObscuredSharedPreferences.getBoolean(this, "tractorPartBought[" + dr[i].dC + "][" + dr[i].dI + "][0][0]",
				false))
		{
			dr[i].tq += PLib.partValues[0][4];
			dr[i].hp += PLib.partValues[2][4];
			dr[i].dr += PLib.partValues[1][4];
			dr[i].angleRate += PLib.partValues[3][4];
		}
		// For network opponents, the received wheelie bar and nitrous values replace those set
		// above.
		if(plr == -1 && me != -1)
		{
			dr[i].willieBar = nwheelie;
			dr[i].nos = nnos;
		}
		//tire level and condition
		if(plr == me)
		{
			// An out-of-range stored tire level makes the tVal lookup throw. It then falls back to
			// level 0 at full condition. Example: condition 0.5 with tVal 200 gives tl 100.
			try
			{
				dr[i].tlevel = ObscuredSharedPreferences.getInt(this, "tlevel[" + dr[i].dC + "][" + dr[i].dI + "]", 0);
				dr[i].tlStart = PLib.tVal[dr[i].tlevel];
				dr[i].tl = ObscuredSharedPreferences.getFloat(this, "tcond[" + dr[i].tlevel + "]", 1.0F) * dr[i].tlStart;
			}
			catch (Exception e)
			{
				dr[i].tlevel = 0;
				dr[i].tlStart = PLib.tVal[dr[i].tlevel];
				dr[i].tl = dr[i].tlStart;
			}
		}
		else
		{
			dr[i].tlevel = 1;
			dr[i].tlStart = PLib.tVal[dr[i].tlevel];
			dr[i].tl = dr[i].tlStart;
		}
		// This is the player's tire ratio regardless of which slot is loading, so myD must already
		// be loaded. A tlStart of 0 gives a non-finite float.
		calcTireLife = dr[myD].tl / dr[myD].tlStart;
		dr[i].mRev = MLib.mRev[dr[i].mC][dr[i].mI];
		dr[i].shift_interval = MLib.mshiftInterval[dr[i].mC][dr[i].mI];
		dr[i].showMotor = Lib.showMotor[dr[i].dC][dr[i].dI];
		dr[i].anglefall = MLib.mAnglefall[dr[i].mC][dr[i].mI];
		dr[i].jet = ObscuredSharedPreferences.getBoolean(this, "mjet[" + dr[myD].dC + "][" + dr[myD].dI + "]",
				MLib.MJet[dr[i].mC]);
		dr[i].moto = Lib.moto[dr[i].dC];
		dr[i].rearWheel = Lib.rearWheel[dr[i].dC][dr[i].dI];
		// A texture failure is logged and loading continues.
		try
		{
			screen.LoadDragsterTexture(i);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		dr[i].mX = Lib.DMX[dr[i].dC][dr[i].dI];
		dr[i].mY = Lib.DMY[dr[i].dC][dr[i].dI];
		dr[i].mW = Lib.DMW[dr[i].dC][dr[i].dI];
		dr[i].mH = Lib.DMH[dr[i].dC][dr[i].dI];
		boolean opponent = i == opD;
		try
		{
			screen.LoadDragsterSound(i, dr[i].mC, dr[i].mI, opponent);
		}
		catch (Exception e) {}
		//lane placement
		dr[i].x = Lib.DX[dr[i].dC][dr[i].dI];
		// Slot 0 sits in the near lane. Every other slot is placed 62 units lower.
		if(i == 0)
		{
			dr[i].y = Lib.DY[dr[i].dC][dr[i].dI] + 35.0F;
		}
		else
		{
			dr[i].y = Lib.DY[dr[i].dC][dr[i].dI] + 97.0F;
		}
		dr[i].ybase = dr[i].y;
		dr[i].w = Lib.DW[dr[i].dC][dr[i].dI];
		dr[i].h = Lib.DH[dr[i].dC][dr[i].dI];
		dr[i].baseAngle = Lib.baseangle[dr[i].dC][dr[i].dI];
		dr[i].sX = Lib.DSX[dr[i].dC][dr[i].dI];
		dr[i].sY = Lib.DSY[dr[i].dC][dr[i].dI];
		dr[i].sw = Lib.DSW[dr[i].dC][dr[i].dI];
		dr[i].sh = Lib.DSH[dr[i].dC][dr[i].dI];
		dr[i].rWX = Lib.DrWX[dr[i].dC][dr[i].dI];
		dr[i].rWY = Lib.DrWY[dr[i].dC][dr[i].dI];
		dr[i].rWW = Lib.DrWW[dr[i].dC][dr[i].dI];
		dr[i].rWH = Lib.DrWH[dr[i].dC][dr[i].dI];
		dr[i].rwA = 0.0F;
		dr[i].fWX = Lib.DfWX[dr[i].dC][dr[i].dI];
		dr[i].fWY = Lib.DfWY[dr[i].dC][dr[i].dI];
		dr[i].fWW = Lib.DfWW[dr[i].dC][dr[i].dI];
		dr[i].fWH = Lib.DfWH[dr[i].dC][dr[i].dI];
		dr[i].fwA = 0.0F;
		dr[i].rrWX = Lib.DxWX[dr[i].dC][dr[i].dI];
		dr[i].rrWY = Lib.DxWY[dr[i].dC][dr[i].dI];
		dr[i].rrWW = Lib.DxWW[dr[i].dC][dr[i].dI];
		dr[i].rrWH = Lib.DxWH[dr[i].dC][dr[i].dI];
		dr[i].rrwA = 0.0F;
		//display sizes, scaled from the dragster sizes
		dr[i].DISX = 2.0F;
		dr[i].DISY = 130.0F;
		// The display size is the dragster size times the display factor less 0.2. Example: DW 100
		// with factor 1.0 gives 80.
		dr[i].DISW = Lib.DW[dr[i].dC][dr[i].dI] * (Lib.DISW[dr[i].dC][dr[i].dI] - 0.2F);
		dr[i].DISH = Lib.DH[dr[i].dC][dr[i].dI] * (Lib.DISH[dr[i].dC][dr[i].dI] - 0.2F);
		// Sub-rectangles keep their proportion of the body. Example: DSX 25 of DW 100 on DISW 80
		// gives 20. A DW of 0 yields a non-finite value.
		dr[i].DISSX = dr[i].DISW * (Lib.DSX[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISSY = dr[i].DISH * (Lib.DSY[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISSW = dr[i].DISW * (Lib.DSW[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISSH = dr[i].DISH * (Lib.DSH[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISMX = dr[i].DISW * (Lib.DMX[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISMY = dr[i].DISH * (Lib.DMY[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISMW = dr[i].DISW * (Lib.DMW[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISMH = dr[i].DISH * (Lib.DMH[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISrWX = dr[i].DISW * (Lib.DrWX[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISrWY = dr[i].DISH * (Lib.DrWY[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISrWW = dr[i].DISW * (Lib.DrWW[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISrWH = dr[i].DISH * (Lib.DrWH[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISfWX = dr[i].DISW * (Lib.DfWX[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISfWY = dr[i].DISH * (Lib.DfWY[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISfWW = dr[i].DISW * (Lib.DfWW[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISfWH = dr[i].DISH * (Lib.DfWH[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISrrWX = dr[i].DISW * (Lib.DxWX[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISrrWY = dr[i].DISH * (Lib.DxWY[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].DISrrWW = dr[i].DISW * (Lib.DxWW[dr[i].dC][dr[i].dI] / Lib.DW[dr[i].dC][dr[i].dI]);
		dr[i].DISrrWH = dr[i].DISH * (Lib.DxWH[dr[i].dC][dr[i].dI] / Lib.DH[dr[i].dC][dr[i].dI]);
		dr[i].v.set(0.0F, 0.0F);
		dr[i].tXDelta = 0.0F;
		dr[i].fwd = true;
		dr[i].velocity = new Vector2();
		dr[i].frontwheelvelocity = new Vector2();
		dr[i].vol = 1.0F;
		dr[i].vol_mult = 1.0F;
		dr[i].flameW = MLib.flameW[dr[i].mC][dr[i].mI];
		dr[i].flameH = MLib.flameH[dr[i].mC][dr[i].mI];
		// Jets allocate only the rear flame positions, and their index 3 stays 0. flameLocXF is
		// never set for jets.
		if(dr[i].jet)
		{
			//jets don't burn out or auto stage
			doBurnout[i] = false;
			autoStage[i] = false;
			dr[i].flameLocXR = new float[4];
			dr[i].flameLocXR[0] = dr[i].mX - 32.0F;
			dr[i].flameLocYR = dr[i].mY;
			dr[i].flameLocXR[1] = 50.0F;
			dr[i].flameLocXR[2] = 18.0F;
		}
		else
		{
			doBurnout[i] = true;
			autoStage[i] = true;
			dr[i].flameLocXF = new float[4];
			dr[i].flameLocXR = new float[4];
			for(int j = 0; j < 4; j++)
			{
				// The table positions are fractions that get scaled by the motor image size.
				dr[i].flameLocXF[j] = MLib.flameLocXF[dr[i].mC][dr[i].mI][j] * dr[i].mW;
				dr[i].flameLocXR[j] = MLib.flameLocXR[dr[i].mC][dr[i].mI][j] * dr[i].mW;
			}
			dr[i].flameLocYF = MLib.flameLocYF[dr[i].mC][dr[i].mI] * dr[i].mH;
			dr[i].flameLocYR = MLib.flameLocYR[dr[i].mC][dr[i].mI] * dr[i].mH;
			dr[i].flameAngleF = MLib.flameAngleF[dr[i].mC][dr[i].mI];
			dr[i].flameAngleR = MLib.flameAngleR[dr[i].mC][dr[i].mI];
			dr[i].flameRate = 7;
			dr[i].justifyFlameX = MLib.flameJustifyX[dr[i].mC][dr[i].mI];
			dr[i].justifyFlameY = MLib.flameJustifyY[dr[i].mC][dr[i].mI];
		}
		dr[i].tireTemp = 0.1F;
		if(plr == -1 && me != -1)
		{
			dr[i].tireSticky = ntireSticky;
		}
		else
		{
			// The stored tire value defaults to 0.05.
			dr[i].tireSticky = ObscuredSharedPreferences.getFloat(this, "" + dr[i].dC + dr[i].dI + "lTire", 0.05F);
		}
		dr[i].deepstaged = 0;
		//part levels and conditions
		dr[i].partL = new int[6];
		dr[i].partC = new float[6];
		dr[i].partL[0] = ObscuredSharedPreferences.getInt(this, "c" + dr[i].dC + "i" + dr[i].dI + "L0", 0);
		dr[i].partL[1] = ObscuredSharedPreferences.getInt(this, "c" + dr[i].dC + "i" + dr[i].dI + "L1", 0);
		dr[i].partL[2] = ObscuredSharedPreferences.getInt(this, "c" + dr[i].dC + "i" + dr[i].dI + "L2", 0);
		dr[i].partL[3] = ObscuredSharedPreferences.getInt(this, "c" + dr[i].dC + "i" + dr[i].dI + "L3", 0);
		dr[i].partL[4] = ObscuredSharedPreferences.getInt(this, "c" + dr[i].dC + "i" + dr[i].dI + "L4", 0);
		dr[i].partL[5] = ObscuredSharedPreferences.getInt(this, "c" + dr[i].dC + "i" + dr[i].dI + "L5", 0);
		// Every non-player dragster copies the player's level for part 4. If myD isn't loaded yet,
		// the stored value is kept.
		if(plr != me)
		{
			try
			{
				dr[i].partL[4] = dr[myD].partL[4];
			}
			catch (Exception e) {}
		}
		dr[i].partC[0] = ObscuredSharedPreferences.getFloat(this, "c" + dr[i].dC + "i" + dr[i].dI + "C0", 1.0F);
		dr[i].partC[1] = ObscuredSharedPreferences.getFloat(this, "c" + dr[i].dC + "i" + dr[i].dI + "C1", 1.0F);
		dr[i].partC[2] = ObscuredSharedPreferences.getFloat(this, "c" + dr[i].dC + "i" + dr[i].dI + "C2", 1.0F);
		dr[i].partC[3] = ObscuredSharedPreferences.getFloat(this, "c" + dr[i].dC + "i" + dr[i].dI + "C3", 1.0F);
		dr[i].partC[4] = ObscuredSharedPreferences.getFloat(this, "c" + dr[i].dC + "i" + dr[i].dI + "C4", 1.0F);
		dr[i].partC[5] = ObscuredSharedPreferences.getFloat(this, "c" + dr[i].dC + "i" + dr[i].dI + "C5", 1.0F);
		// Condition is capped at 1 for part 4 only.
		if(dr[i].partC[4] > 1.0F)
		{
			dr[i].partC[4] = 1.0F;
		}
		// The total is taken here, before partC[4] is zeroed further down for dragsters without
		// nitrous.
		CalculateTotalPartCondition(i);
		// This covers the player and the AI. Network opponents keep motor part values at whatever
		// the new Dragster holds.
		if(plr != -1)
		{
			//motor parts, stored with an offset
			dr[i].bore = ObscuredSharedPreferences.getInt(this,
					"bore[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "]", 0);
			dr[i].port = ObscuredSharedPreferences.getInt(this,
					"port[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "]", 0);
			// Stored with a 45600 offset. A missing key yields part 0.
			dr[i].motorPart[0] = ObscuredSharedPreferences.getInt(this,
					"mspL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][0]", 45600) - 45600;
			dr[i].motorPart[1] = ObscuredSharedPreferences.getInt(this,
					"mspL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][1]", 45600) - 45600;
			dr[i].motorPart[2] = ObscuredSharedPreferences.getInt(this,
					"mspL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][2]", 45600) - 45600;
			dr[i].motorPart[3] = ObscuredSharedPreferences.getInt(this,
					"mspL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][3]", 45600) - 45600;
			dr[i].motorPart[4] = ObscuredSharedPreferences.getInt(this,
					"mspL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][4]", 45600) - 45600;
			dr[i].motorPart[5] = ObscuredSharedPreferences.getInt(this,
					"mspL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][5]", 45600) - 45600;
			dr[i].motorPart[6] = ObscuredSharedPreferences.getInt(this,
					"mspL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][6]", 45600) - 45600;
			dr[i].motorPart[7] = ObscuredSharedPreferences.getInt(this,
					"mspL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][7]", 45600) - 45600;
			// The level key includes the chosen part from the block above, so those must be read
			// first.
			dr[i].motorPartL[0] = ObscuredSharedPreferences.getInt(this,
					"pL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][0][" + dr[i].motorPart[0] + "]", 0);
			dr[i].motorPartL[1] = ObscuredSharedPreferences.getInt(this,
					"pL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][1][" + dr[i].motorPart[1] + "]", 0);
			dr[i].motorPartL[2] = ObscuredSharedPreferences.getInt(this,
					"pL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][2][" + dr[i].motorPart[2] + "]", 0);
			dr[i].motorPartL[3] = ObscuredSharedPreferences.getInt(this,
					"pL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][3][" + dr[i].motorPart[3] + "]", 0);
			dr[i].motorPartL[4] = ObscuredSharedPreferences.getInt(this,
					"pL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][4][" + dr[i].motorPart[4] + "]", 0);
			dr[i].motorPartL[5] = ObscuredSharedPreferences.getInt(this,
					"pL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][5][" + dr[i].motorPart[5] + "]", 0);
			dr[i].motorPartL[6] = ObscuredSharedPreferences.getInt(this,
					"pL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][6][" + dr[i].motorPart[6] + "]", 0);
			dr[i].motorPartL[7] = ObscuredSharedPreferences.getInt(this,
					"pL[" + dr[i].dC + "][" + dr[i].dI + "][" + dr[i].mI + "][7][" + dr[i].motorPart[7] + "]", 0);
			// Rows 0, 1 and 4-7 reset four entries each. Rows 2 and 3 reset only entry 0.
			for(int j = 0; j < 4; j++)
			{
				dr[i].motorPartHealth[0][j] = 1.0F;
				dr[i].motorPartHealth[1][j] = 1.0F;
			}
			dr[i].motorPartHealth[2][0] = 1.0F;
			dr[i].motorPartHealth[3][0] = 1.0F;
			for(int j = 4; j < 8; j++)
			{
				for(int k = 0; k < 4; k++)
				{
					dr[i].motorPartHealth[j][k] = 1.0F;
				}
			}
			// The accel bonus goes only to the player's slot and is added onto hp.
			if(i == myD)
			{
				AccelCalculate(i);
				dr[i].hp += dr[i].accel;
			}
		}
		// Only an ET strictly between 0 and 20000 is shown. Anything else shows the placeholder.
		if(dr[i].et > 0.0F && dr[i].et < 20000.0F)
		{
			dr[i].etDisplay = ETToDisplay(dr[i].et);
		}
		else
		{
			dr[i].etDisplay = "-.---";
		}
		dr[i].damageStart = 40.0F;
		dr[i].damageRate = MLib.mDamageRate[dr[i].mC][dr[i].mI];
		dr[i].showCloseWheel = Lib.showCloseWheel[dr[i].dC][dr[i].dI];
		dr[i].foulStart = false;
		dr[i].doIdleBg = MLib.doIdleBg[dr[i].mC][dr[i].mI];
		dr[i].nfoDelay = MLib.nfoDelay[dr[i].mC][dr[i].mI];
		dr[i].foDelay = MLib.foDelay[dr[i].mC][dr[i].mI];
		dr[i].lwheelwear = ObscuredSharedPreferences.getFloat(this, "c" + dr[i].dC + "i" + dr[i].dI + "lw", 1.0F);
		dr[i].rwheelwear = ObscuredSharedPreferences.getFloat(this, "c" + dr[i].dC + "i" + dr[i].dI + "rw", 1.0F);
		dr[i].rWUp = 0.0F;
		dr[i].vel = new Vector2();
		dr[i].position = new Vector2();
		dr[i].position.set(0.0F, 0.0F);
		// Classes 0 and 1 take their width from the rear wheel height. All others use 10.
		if(dr[i].dC < 2)
		{
			dr[i].width = dr[i].rWH - 10.0F;
		}
		else
		{
			dr[i].width = 10.0F;
		}
		//wheelie bar
		if(plr == me)
		{
			dr[i].willieBar = ObscuredSharedPreferences.getBoolean(this, "wb[" + dr[i].dC + "][" + dr[i].dI + "]",
					false);
			dr[i].willieStop = ObscuredSharedPreferences.getInt(this, "wbl[" + dr[i].dC + "][" + dr[i].dI + "]", 2);
		}
		else if(plr > -1)
		{
			// AI always runs a wheelie bar with a stop from 2 to 11.
			dr[i].willieBar = true;
			dr[i].willieStop = rando.nextInt(10) + 2;
		}
		if(!dr[i].nos)
		{
			dr[i].partC[4] = 0.0F;
		}
		if(plr == me)
		{
			// This overwrites any mass set earlier for the player. It has to run after the part
			// bonuses and the accel bonus have been added to hp. Example: mPow 10, hp 3, tq 2,
			// class 1 gives 4.
			dr[i].mass = MLib.mPow[dr[i].mC][dr[i].mI] - dr[myD].hp - dr[myD].tq - dr[i].dC;
		}
		// This snapshot is taken after every mass change above.
		dr[i].massStatic = dr[i].mass;
		if(i == myD)
		{
			System.out.println("myD is " + dr[i].hp + " mass " + dr[i].mass + " partCT " + dr[i].partCT);
		}
		else
		{
			System.out.println("opD is " + dr[i].hp + " mass " + dr[i].mass + " partCT " + dr[i].partCT);
		}
	}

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

        @Override
        public void present (float deltaTime) {
            GL10 gl = glGraphics.getGL();
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            camera.position.set(cx, 0);
            camera.setViewportAndMatrices();
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            gl.glEnable(GL10.GL_TEXTURE_2D);

            if (addATMMoney) {
                startMoneyAdTask(addATMMoneyAmt);
                addATMMoney = false;
            }

            if (rmATMMoney) {
                rmATMMoney = false;
                startMoneyRmTask(rmATMMoneyAmt);
            }

            if (playMoneyFromGLGame) {
                if (addingMoney) playMoneyAd();
                else playMoneyRm();

                playMoneyFromGLGame = false;
            }

            switch (state) {              
                case 0:
                    presentMenu(deltaTime);
                    break;
                case 1:
                   presentPlay(deltaTime);
                    break;
                case 2:
                    presentSetup(deltaTime);
                    break;
                case 11:
                    presentPlayers(deltaTime);
                    break;
                case 14:
                    presentVs(deltaTime);
                    break;
                case 7:
                    presentStore(deltaTime);
                    
                    if (UNLOAD_GAME_STORE) {
                        UNLOAD_GAME_STORE = false;
                        UnloadStoreTexture();
                    }
                    
                    break;
                case 12:
                    presentNet(deltaTime);
                    break;
                case 13:
                    presentDesign(deltaTime);
                    break;
                case 8:
                    presentBracket(deltaTime);
                    break;
                case 6:
                    presentFirst(deltaTime);
                    break;
                case 9:
                   presentSeason(deltaTime);
                    break;
                case 10:
                    presentPit(deltaTime);
                    break;
                case 15:
                    presentTrophy(deltaTime);
                    break;
            }

            CountnetDo(deltaTime);

            if (run_stars) {
                popSomeStars(deltaTime);
            }

            // Drawn after the screen so the floating money text sits on top. Steps are per frame,
            // not scaled by deltaTime: alpha drops 0.01 a frame, so the text lasts about 100
            // frames, and y moves 0.75 a frame.
            if (show_money_fade) {
                show_money_fade_alpha -= 0.01f;
                show_money_fade_y -= 0.75f;
                show_money_fade_angle += 5.0f;
                rad = (float)Math.toRadians(show_money_fade_angle);
                // Holds 25·cos(angle), so the text sways ±25 around show_money_fade_x; at 5
                // degrees a frame one full sway takes 72 frames.
                show_money_fade_sin = (float)((float)Math.cos(rad) * 25.0f);

                batcher.beginBatch(Assets.tp, 1, 1, 1, show_money_fade_alpha);
                ShowTextBlackBG(show_money_fade_text, 30, show_money_fade_x + show_money_fade_sin, show_money_fade_y, 0);
                batcher.endBatch();

                if (show_money_fade_alpha < 0.01f) {
                    show_money_fade = false;
                }
            }


            if (bg_audio_play) {
                bg_audio_timer -= deltaTime;

                // StartBGAudio sets the timer to 0, so the clip starts on the next frame;
                // reloading it with the clip's bg_sound_time replays the loop when each pass ends.
                if (bg_audio_timer <= 0) {
                    bg_audio_vol = 0.05f;
                    bg_audio_sound_id = audio.getSoundPool().play(Assets.bg_audio[bg_audio_to_play].getSoundPool(), bg_audio_vol, bg_audio_vol, 0, 0, 1);
                    bg_audio_timer = Assets.bg_sound_time[bg_audio_to_play];

                    if (bg_audio_vol < 0.01f) {
                        bg_audio_play = false;
                    }
                }

            }

            gl.glDisable(GL10.GL_BLEND);
        }
        
        public void ChangeState(int toState) {
            //music override 
            if (state != 8) {
                //leaving a screen with garage music, stop it

                if ((state == 2)||(state == 13)||(state == 1)||(state == 10)) {
                    // Screens 2, 13, 1 and 10 share the garage loop, so leaving any of them stops
                    // it. Moving between two of them (say 2 to 13) stops it and then restarts it
                    // from the top.
                    StopBGAudio();
                }

            } 
            
            if (toState != 8) {
                if ((toState == 2)||(toState == 13)||(toState == 10)) {
                    StartBGAudio(BG_AUDIO_GARAGE);
                }

            }
            
            // Only 6, 9 and 12 are kept in lastState, so the shared screens can return to the
            // entry point the player came from.
            if (state == 6) {
                lastState = 6;
            } else if (state == 9) {
                lastState = 9;
            } else if (state == 12) {
                lastState = 12;
            }
            
            state = toState;
            
        }
        
        void StartBGAudio(int which) {
            bg_audio_vol = 0.15f;
            bg_audio_play = true;
            bg_audio_to_play = which;
            bg_audio_timer = 0;
        }
        
        void StopBGAudio() {
            Assets.bg_audio[bg_audio_to_play].stop();
            bg_audio_play = false;
        }
        
        //internet play: periodically asks the server whether online games are available
        public void CountnetDo(float deltaTime) {
            if (countnet_running) {
                if (countnet != null) {
                    // A reply shows the bubble sliding in from 380 and blocks the next query for
                    // 30 seconds of holdoff.
                    if (countnet.rx.did_receive == 1) {
                        countnet_last = System.nanoTime();
                        countnet_games_available = true;
                        countnet_bubble_pos = 380;
                        countnet_bubble_move = 1;   
                        countnet.send("done");
                        countnet.close();
                        countnet = null;
                        countnet_running = false;
                        countnet_holdoff = 30;
                    }
                    
                    countnet_timer -= deltaTime;
                    // countnet is checked again because the reply branch above may already have
                    // closed it this frame. After 5 seconds with no reply, the result counts as no
                    // games.
                    if (countnet != null && countnet_timer <= 0) {
                        countnet_games_available = false;
                        countnet.send("done");
                        countnet.close();
                        countnet = null;
                        countnet_running = false;
                        countnet_holdoff = 30;
                    }
                }

            } else {
                countnet_holdoff -= deltaTime;
                // No query is started during play, bracket, net, vs or pit screens, or while an
                // earlier client is still set.
                if ((countnet_holdoff <= 0)&&(state != 1)&&(state != 8)&&(state != 12)&&(state != 14)&&(state != 10)&&(countnet == null)) {
                    System.out.println("start countnet");
                    countnet_running = true;
                    countnet = new TCPClient();
                    connect_for_count = true;
                    countnet.connect_id = "11223345";
                    Executors.newSingleThreadExecutor().execute(countnet);
                    countnet_holdoff = 15;
                    countnet_fade_wait = 4;
                    countnet_games_available_fade = 1;
                    countnet_timer = 5;
                }
            }
            
            //draw alert message
            if (countnet_games_available) {
                // The bubble slides in 15 a frame to 200 (12 frames from 380), waits
                // countnet_fade_wait seconds, then slides out 10 a frame to 0 (20 frames) and
                // hides.
                if (countnet_bubble_move == 1) {
                    if (countnet_bubble_pos < 200) {
                        countnet_bubble_pos += 15;
                    } else {
                        countnet_bubble_pos = 200;
                        countnet_bubble_move = 0;
                    }
                } else if (countnet_bubble_move == (-1)) {
                    if (countnet_bubble_pos > 0) {
                        countnet_bubble_pos -= 10;
                        countnet_fade_wait = 1;
                    } else {
                        countnet_bubble_pos = 0;
                        countnet_bubble_move = 0;
                        countnet_games_available = false;
                    }
                } else {
                    countnet_fade_wait -= deltaTime;
                    if (countnet_fade_wait <= 0) {
                        countnet_bubble_move = -1;
                    }
                }
                
                batcher.beginBatch(Assets.tp);
                    // x is countnet_bubble_pos - 198, so the bubble rests at x = 2 when fully in
                    // at 200.
                    toCart(countnet_bubble_pos + (60-258), 2, 196, 30);
                    batcher.drawSprite(oo[0], oo[1], 196, 30, Assets.bgindLarge);
                    ShowTextBlackBG(ONLINE, 8, countnet_bubble_pos - 476, 9, -1);
                    ShowTextBlackBG(OK, 8, countnet_bubble_pos - 476, 17, -1);
                    ShowTextBlackBG("go", 18, countnet_bubble_pos - 60, 8, 1);
                batcher.endBatch();
            }
        }         

        
        //################## Players Screen ##################################
               
        
        public void presentPlayers (float deltaTime) {
           
            // Pit textures are loaded only on the first visit to this screen.
            if (firstLoadPlayers) {
                firstLoadPlayers = false;
                LoadPit();
            }

            batcher.beginBatch(pit);
            toCart(0,0,400,240);
            batcher.drawSprite(oo[0],oo[1], 400, 240, pitbg);
            batcher.endBatch();

            batcher.beginBatch(Assets.tp);

            // me == -1 means no driver has been picked yet.
            if (me == -1) ShowTextBlackBG(PICK_A_DRIVER, 18, 200, 2, 0);
                else ShowTextBlackBG(CHANGE_DRIVER, 18, 200, 2, 0);

            // Either branch leaves exactly one Assets.tp batch open; the endBatch after the else
            // block closes it.
            if (showSeasonResetWarning) {
                ShowTextBlackBG(QUIT_THE, 20, 200, 78, 0);
                ShowTextBlackBG(CURRENT_SEASON, 20, 200, 100, 0);
                ShowTextBlackBG(OK, 32, 50, 160, 1);
                ShowTextBlackBG(BACK, 32, 240, 160, 1);
            } else {

            // The text batch is closed here because each portrait needs its own batch to set the
            // tint.
            batcher.endBatch();

            for (int i = 0; i < 8; i++) {

                // Drivers above player_lock_level are drawn at half brightness.
                if (i <= player_lock_level) batcher.beginBatch(players_t);
                else batcher.beginBatch(players_t, 0.5f, 0.5f, 0.5f, 1.0f);

                toCart(playersStateX[i],playersStateY[i],48,48);
                batcher.drawSprite(oo[0],oo[1], 48, 48, players_tr[i]);
                batcher.endBatch();

            }

            batcher.beginBatch(Assets.tp);

            for (int i = 0; i < 8; i++) {

                // Names longer than 9 characters drop to size 10 so they fit beside the portrait.
                if (players[i].length() > 9) {
                    ShowText(players[i], 10, playersStateX[i]+50, playersStateY[i], 1);
                } else {
                    ShowText(players[i], 16, playersStateX[i]+50, playersStateY[i], 1);
                }

                // difficulty is zero-based, so the shown level is one higher.
                ShowText("level " + (difficulty[i]+1),10,playersStateX[i]+50,playersStateY[i] + 18,1);
            }
            }

            batcher.endBatch();
        }

    public void presentFirst(float deltaTime) {
      // reset zoom and camera for the main menu
      zoomAmt = 1.0f;
      cx = 0f;
      // With zoomAmt just set to 1, both adjustments come out as 0: (H*1-H)/2.
      bgAdjustY = (WORLD_HEIGHT*zoomAmt-WORLD_HEIGHT)/2;
      bgAdjustX = (WORLD_WIDTH*zoomAmt-WORLD_WIDTH)/2;
      // zoom to 1
      camera.zoom = 1f;

      camera.position.x = 0f;
      camera.position.y = 0f;
      // Applies the reset zoom and position before anything is drawn.
      camera.setViewportAndMatrices();
      // load first-ever texture? then pita
      if(loadFirstFirst) {
        // The flag is cleared before loading, so the loads are attempted only once even if one of
        // them throws.
        loadFirstFirst=false;
        LoadPit();
        LoadFirstTexture();
      }

      batcher.beginBatch(main_t);
      toCart(-10,0,450,WORLD_HEIGHT);
      batcher.drawSprite(oo[0], oo[1], 450, WORLD_HEIGHT, main_tr);
      batcher.endBatch();

      // menus
      if(lang < 0) {
        batcher.beginBatch(Assets.tp);
          ShowText("english",20,100,20*1+00,0);
          ShowText("portugues",20,100,20*4+00,0);
          ShowText("espanol",20,100,20*7+00,0);
          ShowText("pyccknn",20,100,20*10,0);
          ShowText("deutsch",20,300,20*1+00,0);
          ShowText("hindi",20,300,20*4+00,0);
          ShowText("indo",20,300,20*7+00,0);
          ShowText("thai",20,300,20*10,0);
        batcher.endBatch();
      } else if(first_handle_showing) {
        batcher.beginBatch(Assets.tp);
          ShowMoney(money, 16, -2, 2, -1);
          ShowTextBlackBG("cancel",18,-2, 320-102,-1);
        batcher.endBatch();
      } else if(warnAboutQuittingSeason) {
        batcher.beginBatch(Assets.tp);
          ShowTextBlackBG(QUIT_THE,20,200, 78,0);
          ShowTextBlackBG(CURRENT_SEASON,20,200, 100,0);
          ShowTextBlackBG(OK,32,50, 320-160,1);
          ShowTextBlackBG(BACK,32,240, 320-160,1);
          toCart(2,2,25,25);
          batcher.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
          ShowText(Lib.leaguename0[league],10,30,2,1);
          ShowText(Lib.leaguename1[league],10,30,14,1);
          ShowMoney(money, 16, -2, 2, -1);
        batcher.endBatch();
      } else if(!dragster_loaded) {
        PlayBlip();
        LoadStoreDragsters(storeClass);
        ChangeState(7);
      } else if(!first_practice_complete) {
        // first practice not done yet: only the practice item with a bouncing arrow
        if(me < 0) {
          // Switches to state 11 and draws nothing while me is negative.
          state = 11;
        } else {
          // The arrow bounces: arrow_vel starts at -1 and gains deltaTime every frame, while
          // arrow_pos gains the whole velocity per frame, not scaled by time. At 60 frames a
          // second the velocity reaches zero after about 60 frames, so the arrow swings about 30
          // units under arrow_ground and back. At 30 frames a second the swing is about 15.
          arrow_vel += deltaTime;
          arrow_pos += arrow_vel;
          // Passing arrow_ground clamps the arrow there and resets the velocity to -1, which
          // starts the next bounce.
          if(arrow_pos > arrow_ground) {
            arrow_pos = arrow_ground;
            arrow_vel = -1;
          }
          batcher.beginBatch(first);
          if(!firstMenuThere[2]) {
            if(firstMenuDirection[2]) {
              // Same slide as the full menu below, but only for item 2.
              firstMenuLoc[2]+=10f;
              if(firstMenuLoc[2] > firstMenuItemLeft[2]) {
                firstMenuThere[2]=true;
                firstMenuLoc[2] = firstMenuItemLeft[2];
              }
            } else {
              firstMenuLoc[2]-=10f;
              if(firstMenuLoc[2] < firstMenuItemLeft[2]) {
                firstMenuThere[2]=true;
                firstMenuLoc[2] = firstMenuItemLeft[2];
              }
            }
          }
          toCart(firstMenuLoc[2],firstMenuItemY[2],firstMenuItemW[2],firstMenuItemH[2]);
          batcher.drawSprite(oo[0], oo[1],
            firstMenuItemW[2],firstMenuItemH[2],
            firstmenuTextureRegion[2]);
          batcher.endBatch();
          batcher.beginBatch(Assets.tp,0.3f,0.3f,0.3f,1.0f);
          // etDisplay is drawn only when a dragster is loaded and its dr slot is non-null.
          if(dragster_loaded && dr[myD] != null) {
            ShowText(dr[myD].etDisplay,20,firstMenuLoc[2]+11,firstMenuItemY[2]+3,1);
          }
          ShowTextBlackBG(PRACTICE_T,10,firstMenuLoc[2]+20, firstMenuItemY[2]+25,1);
          batcher.endBatch();
          batcher.beginBatch(Assets.tp);
          toCart(firstMenuLoc[2]+57, arrow_pos, 21,21);
          batcher.drawSprite(oo[0], oo[1], 21,21,90,Assets.bk);
          batcher.endBatch();
        }
      } else {
        // loop through firstmenu items, sliding them to their home location
        batcher.beginBatch(first);
        for(int i=0;i<10;++i) {
          if(!firstMenuThere[i]) {
            // move to target
            if(firstMenuDirection[i]) {
              // moving right
              firstMenuLoc[i]+=10f;
              // Reaching the target exactly does not stop the item. The next step overshoots by up
              // to 10 and is clamped back, so going from -400 to 20 takes 43 steps. An item
              // already past its target is clamped on its first step.
              if(firstMenuLoc[i] > firstMenuItemLeft[i]) {
                // overshot
                firstMenuThere[i]=true;
                firstMenuLoc[i] = firstMenuItemLeft[i];
              }
            } else {
              // moving left
              firstMenuLoc[i]-=10f;
              if(firstMenuLoc[i] < firstMenuItemLeft[i]) {
                // loc is < left of destination (reverse overshot)
                firstMenuThere[i]=true;
                firstMenuLoc[i] = firstMenuItemLeft[i];
              }
            }
          }
          // draw item?
          toCart(firstMenuLoc[i],firstMenuItemY[i],firstMenuItemW[i],firstMenuItemH[i]);
          batcher.drawSprite(oo[0], oo[1],
            firstMenuItemW[i],firstMenuItemH[i],
            firstmenuTextureRegion[i]);
          // Item 8 also gets a trophy and its overlay, each at 80% of the item size and offset by
          // 3 and 2. These use other textures, so the menu batch is ended and then begun again
          // with first. That keeps the endBatch after the loop paired.
          if(i==8) {
            batcher.endBatch();
            batcher.beginBatch(trophy_t, trophy_red[1], trophy_green[1], trophy_blue[1], 1.0f);
            toCart(firstMenuLoc[i]+3,firstMenuItemY[i]+2,firstMenuItemW[i]*0.8f,firstMenuItemH[i]*0.8f);
            batcher.drawSprite(oo[0], oo[1],
              firstMenuItemW[i]*0.8f,firstMenuItemH[i]*0.8f,
              trophy_tr[2]);
            batcher.endBatch();
            batcher.beginBatch(trophy_overlay_t);
            toCart(firstMenuLoc[i]+3,firstMenuItemY[i]+2,firstMenuItemW[i]*0.8f,firstMenuItemH[i]*0.8f);
            batcher.drawSprite(oo[0], oo[1],
              firstMenuItemW[i]*0.8f,firstMenuItemH[i]*0.8f,
              trophy_overlay_tr[2]);
            batcher.endBatch();
            batcher.beginBatch(first);
          }
        }
        batcher.endBatch();

        // if part of team, team name
        if(myId > -1) {
          batcher.beginBatch(Assets.tp);
          ShowTextBlackBG(TEAM_NAME,7,152,2,0);
          ShowTextBlackBG(myTeam,10,152,9,0);
          batcher.endBatch();
        } else {
          batcher.beginBatch(Assets.tp);
          ShowTextBlackBG(CREATE_TEAM,7,152,2,0);
          batcher.endBatch();
        }

        batcher.beginBatch(Assets.tp,0.5f,0.5f,0.5f,1.0f);
        ShowTextBlackBG(RACE,32,firstMenuLoc[0]+20, firstMenuItemY[0]+5,1);
        ShowTextBlackBG(STORE,18,firstMenuLoc[1]+5, firstMenuItemY[1]+10,1);
        ShowTextBlackBG(GARAGE,24,firstMenuLoc[4]+8, firstMenuItemY[4]+8+3,1);
        // is there a dragster loaded (yes)
        if(dragster_loaded && dr[myD] != null) {
          ShowText(dr[myD].etDisplay,20,firstMenuLoc[2]+11,firstMenuItemY[2]+3,1);
        }
        ShowTextBlackBG(PRACTICE_T,10,firstMenuLoc[2]+20, firstMenuItemY[2]+25,1);
        ShowTextBlackBG(ONLINE,18,firstMenuLoc[5]+(firstMenuItemW[5]*0.5f)+1, firstMenuItemY[5]-32,0);
        batcher.endBatch();


        // Stuff about my player (lp)
        batcher.beginBatch(Assets.tp);
        toCart(firstMenuLoc[9]-16+leagueFirstOffX[league], firstMenuItemY[9]+2+leagueFirstOffY[league]-4, 40,40);
        batcher.drawSprite(oo[0], oo[1], 40,40, Assets.leagues[league]);

        if (sponsorLevel > -1) {
          // Draws sponsor badges 0 through sponsorLevel, capped at 5. For example, sponsorLevel 2
          // draws badges 0, 1 and 2.
          for(int i = 0; i < 5 && sponsorLevel>=i; ++i) {
            toCart(firstMenuLoc[5] + sponsorX[i], firstMenuItemY[5] + sponsorY[i],  sponsorW[i],  sponsorH[i]);
            batcher.drawSprite(oo[0], oo[1], sponsorW[i], sponsorH[i], Assets.sponsor[i]);
          }
        }
        batcher.endBatch();
        batcher.beginBatch(Assets.tp,0.5f,0.5f,0.5f,1.0f);
        ShowText("pts:"+lifetimePoints,8,firstMenuLoc[5]+10, firstMenuItemY[5]+44,1);
        batcher.endBatch();
        // before body, jet motor?
        if (dr[myD].showMotor && dr[myD].jet) {
          batcher.beginBatch(DMTexture[myD]);
          toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISMX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISMY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISMW,dr[myD].DISMH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISMW,dr[myD].DISMH,DTM[myD]);
          batcher.endBatch();
        }

        batcher.beginBatch(DTexture[myD]);
        toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISSX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISSY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
          dr[myD].DISSW,dr[myD].DISSH);
        batcher.drawSprite(oo[0], oo[1],
          dr[myD].DISSW,dr[myD].DISSH,DTS[myD]);
        batcher.endBatch();
        // The far-side wheels are drawn before the body, shifted by +3/-2 or +2/-2. The close
        // wheels drawn after the body use the same positions without the shifts.
        batcher.beginBatch(DWTexture[myD]);
        // rear wheel
        toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISrWX+3 + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISrWY-2 + Lib.DPFY[dr[myD].dC][dr[myD].dI],
          dr[myD].DISrWW,dr[myD].DISrWH);
        batcher.drawSprite(oo[0], oo[1],
          dr[myD].DISrWW,dr[myD].DISrWH,DTrW[myD]);
        // front wheel
        addtlX = (float)Math.cos(0)*(dr[myD].DISfWX+dr[myD].DISfWW/2);
        addtlY = (float)Math.sin(0)*(dr[myD].DISfWX+dr[myD].DISfWW/2);
        toCart(firstMenuLoc[1] + dr[myD].DISX + addtlX + 2 + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISfWY-addtlY-2 + Lib.DPFY[dr[myD].dC][dr[myD].dI],
          dr[myD].DISfWW,dr[myD].DISfWH);

        batcher.drawSprite(oo[0], oo[1],
          dr[myD].DISfWW,dr[myD].DISfWH,DTfW[myD]);

        if(dr[myD].rearWheel > 1) {
          // Stored on the dragster and read again for the close second rear wheel below, under the
          // same rearWheel > 1 condition.
          dr[myD].rwaddtlX = (float)Math.cos(0)*(dr[myD].DISrrWX+dr[myD].DISrrWW/2);
          dr[myD].rwaddtlY = (float)Math.sin(0)*(dr[myD].DISrrWX+dr[myD].DISrrWW/2);
          toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].rwaddtlX + 2 + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISrrWY-dr[myD].rwaddtlY-2 + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISrrWW,dr[myD].DISrrWH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISrrWW,dr[myD].DISrrWH,DTfW[myD]);
        }


        batcher.endBatch();
        // Painted bodies are three layers at one position: the base tinted cr/cg/cb, then pattern
        // p tinted pr/pg/pb, then untinted detail. Only the first layer calls toCart, so the later
        // two rely on oo still holding that result. No toCart may go between them.
        if (dr[myD].paintable) {
          batcher.beginBatch(DTexture[myD],dr[myD].cr,dr[myD].cg,dr[myD].cb,1.0f);
          // color as painted
          toCart(firstMenuLoc[1] + dr[myD].DISX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISW,dr[myD].DISH);
          batcher.drawSprite(this, 0, 0, oo[0], oo[1],
            dr[myD].DISW,dr[myD].DISH,dr[myD].baseAngle,0,0,DT[myD]);
          batcher.endBatch();
          batcher.beginBatch(DTexture[myD],dr[myD].pr,dr[myD].pg,dr[myD].pb,1.0f);
          // second color layer
          batcher.drawSprite(this, 0, 0, oo[0], oo[1],
            dr[myD].DISW,dr[myD].DISH,dr[myD].baseAngle,0,0,drP[myD][dr[myD].p]);
          // black detail
          batcher.endBatch();
          batcher.beginBatch(DTexture[myD]);
          batcher.drawSprite(this, 0, 0, oo[0], oo[1],
            dr[myD].DISW,dr[myD].DISH,dr[myD].baseAngle,0,0,drDetail[myD]);

          batcher.endBatch();
        } else {
          batcher.beginBatch(DTexture[myD]);
          toCart(firstMenuLoc[1] + dr[myD].DISX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISW,dr[myD].DISH);
          batcher.drawSprite(this, 0, 0, oo[0], oo[1],
            dr[myD].DISW,dr[myD].DISH,dr[myD].baseAngle,0,0,DT[myD]);
          batcher.endBatch();
        }
        if (dr[myD].showCloseWheel) {
          batcher.beginBatch(DWTexture[myD]);
          // rear wheel
          toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISrWX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISrWY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISrWW,dr[myD].DISrWH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISrWW,dr[myD].DISrWH,DTrW[myD]);


          // front wheel
          toCart(firstMenuLoc[1] + dr[myD].DISX + addtlX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISfWY-addtlY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISfWW,dr[myD].DISfWH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISfWW,dr[myD].DISfWH,DTfW[myD]);
          // second rear wheel
          if(dr[myD].rearWheel > 1) {
            toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].rwaddtlX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISrrWY-dr[myD].rwaddtlY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
              dr[myD].DISrrWW,dr[myD].DISrrWH);
            batcher.drawSprite(oo[0], oo[1], dr[myD].DISrrWW,dr[myD].DISrrWH,DTfW[myD]);
          }
          batcher.endBatch();
        }
        if (dr[myD].showMotor && !dr[myD].jet) {
          batcher.beginBatch(DMTexture[myD]);
          toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISMX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISMY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISMW,dr[myD].DISMH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISMW,dr[myD].DISMH,DTM[myD]);
          batcher.endBatch();
        }
        // player portrait and rank
        batcher.beginBatch(players_t);
        toCart(firstMenuLoc[3]+41, firstMenuItemY[3]+2, 44,44);
        // players_tr and difficulty are indexed by me with no check here. The me < 0 case is
        // handled only in the practice branch, so me must already be a valid index.
        batcher.drawSprite(oo[0], oo[1], 44,44, players_tr[me]);
        batcher.endBatch();
        batcher.beginBatch(Assets.tp,0.5f,0.5f,0.5f,1.0f);
        ShowTextBlackBG(RANK,8,firstMenuLoc[3]+4,firstMenuItemY[3]+11,1);
        ShowText(""+(difficulty[me]+1),13,firstMenuLoc[3]+22,firstMenuItemY[3]+23,0);
        batcher.endBatch();
        batcher.beginBatch(Assets.tp);
        toCart(5, 5,70, 49);
        batcher.drawSprite(oo[0], oo[1],70, 49,Assets.logo);
        batcher.endBatch();

        batcher.beginBatch(Assets.tp,0.5f,0.5f,0.5f,1.0f);

        if(proTree) {
          // Item 6's labels sit 325 units left of its location (-400 + 75).
          ShowText("pro",12,firstMenuLoc[6]+-400+75, firstMenuItemY[6]+3, -1);
          ShowTextBlackBG(TREE,10,firstMenuLoc[6]+-400+75,firstMenuItemY[6]+14,-1);
        } else {
          ShowText("normal",7,firstMenuLoc[6]+-400+75, firstMenuItemY[6]+3, -1);
          ShowTextBlackBG(TREE,10,firstMenuLoc[6]+-400+75,firstMenuItemY[6]+14,-1);
        }
        batcher.endBatch();
        batcher.beginBatch(Assets.tp);
        if(proTree) {
          toCart(firstMenuLoc[6]+28, firstMenuItemY[6]-15,-25, 50);
          batcher.drawSprite(oo[0], oo[1],-25, 50,5,Assets.protree);
        } else {
          toCart(firstMenuLoc[6]+28, firstMenuItemY[6]-15,-25, 50);
          batcher.drawSprite(oo[0], oo[1],-25, 50,5,Assets.tree);
        }
        ShowTextBlackBG("$" + money,18,-2, 2,-1);
        batcher.endBatch();

        batcher.beginBatch(Assets.tp);
        toCart(375,21,21,23);
        batcher.drawSprite(oo[0], oo[1],21,23,0,Assets.lang_icon);
        batcher.endBatch();

        // wait continue?
        if(showSponsor) {
          batcher.beginBatch(Assets.tp);
          // An exception inside, such as sponsorLevel falling outside the sponsor arrays, drops
          // the rest of the box. endBatch still runs, so begin and end stay paired.
          try {
            toCart(66, 70, 288, 104);
            batcher.drawSprite(oo[0], oo[1], 288, 104, Assets.raceoverbox);
            if(sponsorWarning) {
              ShowTextBlackBG(SPONSORS_ARE,16,200, 80,0);
              ShowTextBlackBG(INTERESTED,16,200, 105,0);
            } else {
              ShowTextBlackBG(YOU_GOT_A_SPONSOR,14,76, 80,1);
              toCart(70, 110, sponsorW[sponsorLevel], sponsorH[sponsorLevel]);
              batcher.drawSprite(oo[0], oo[1], sponsorW[sponsorLevel], sponsorH[sponsorLevel], Assets.sponsor[sponsorLevel]);
              ShowText(sponsorName[sponsorLevel],14,80+sponsorW[sponsorLevel], 110+(sponsorH[sponsorLevel]/2-7),1);
              ShowText("+ $" + sponsorPayout[sponsorLevel],16,80, 148,1);
            }
            ShowTextBlackBG(OK,20,300, 144,1);
          } catch(Exception e) {}
          batcher.endBatch();
        }
        // player unlock?
        if(show_player_unlocked) {
          batcher.beginBatch(Assets.tp);
          toCart(100,320-287,200,180);
          batcher.drawSprite(oo[0], oo[1],200,180,Assets.raceoverbox);
          ShowTextBlackBG(DRIVER_AVAILABLE,10,200,320-280,0);
          ShowText(players[player_lock_level],20,200,320-266,0);
          ShowTextBlackBG(OK,20,-104,320-131,-1);
          batcher.endBatch();
          batcher.beginBatch(players_t);
          toCart(150,320-244,100,100);
          batcher.drawSprite(oo[0], oo[1],100,100,players_tr[player_lock_level]);
          batcher.endBatch();
        }
      }
    }

        /**
         * Draws one frame of the online tournament screen. didNetMoney and wroteNetScore are
         * cleared on every frame this screen is shown.
         */
        public void presentNet(float deltaTime) {
            didNetMoney = false;
            wroteNetScore = false;

            // Runs once per entry: on the first call, or when the previous frame came from another
            // state. Setting lastState to 12 stops it repeating on later frames.
            if (firstPresentNet || (lastState != 12)) {
                practice = false;
                lastState = 12;
                firstPresentNet = false;
            }

            // tournament background
            batcher.beginBatch(tournament);
            // toCart writes the converted position into oo, which drawSprite then reads, so toCart
            // must run before every drawSprite.
            toCart(0, 0, 400, 240);
            batcher.drawSprite(oo[0], oo[1], 400, 240, tournamentbg);
            batcher.endBatch();

            // show the won/loss
            batcher.beginBatch(Assets.tp);
            ShowTextBlackBG(net_wins + "-" + net_loses, 10, 200, 1, 0);
            batcher.endBatch();

            // show daily rank
            // show rank text
            batcher.beginBatch(Assets.tp);
            ShowTextBlackBG("daily", 8, 10, 1, 1);
            ShowTextBlackBG(" rank", 8, 10, 10, 1);
            ShowTextBlackBG(myranking, 16, 59, 1, 1);
            batcher.endBatch();

            if (showing_rank_improved) {
                // camera scrolls
                if (!bracketScrollDone) {
                    // Eased scroll toward bracketScrollStop[round]. Speed falls by 3% per frame (6
                    // becomes about 4.4 after 10 frames). The camera swings past the stop by up to
                    // 20, then reverses with the speed reset to 6.
                    if (bracketScrollPast) {
                        bracketScrollSpeed = bracketScrollSpeed * 0.97f;
                        if (bracketCameraScroll < bracketScrollStop[round] + 20) bracketCameraScroll += bracketScrollSpeed;
                        else {
                            bracketScrollSpeed = 6;
                            bracketScrollPast = false;
                        }
                    } else {
                        if (bracketCameraScroll > bracketScrollStop[round] - 20) {
                            bracketScrollSpeed = bracketScrollSpeed * 0.97f;
                            if (bracketCameraScroll > bracketScrollStop[round])
                                bracketCameraScroll -= bracketScrollSpeed;
                            else {
                                bracketScrollSpeed = 6;
                                bracketScrollPast = true;
                            }
                        }
                    }
                    // Speed below 6 means at least one decay has happened since the last reset.
                    // Within 3 of the stop, the camera snaps exactly onto it and stops scrolling.
                    if (bracketScrollSpeed < 6 && bracketCameraScroll < bracketScrollStop[round] + 3 && bracketCameraScroll > bracketScrollStop[round] - 3) {
                        bracketScrollDone = true;
                        bracketCameraScroll = bracketScrollStop[round];
                    }
                    // Lower limit on the camera offset.
                    if (bracketCameraScroll < -46) bracketCameraScroll = -46;
                }

                // background
                toCart(bracketCameraScroll + 5, 72, 280, 164);
                batcher.drawSprite(oo[0], oo[1], 280, 164, Assets.raceoverbox);
                ShowTextBlackBG("new rank", 20, bracketCameraScroll + 10, 80, 1);
                ShowTextBlackBG("last rank: " + previous_ranking, 18, bracketCameraScroll + 10, 110, 1);
                ShowTextBlackBG("new rank: " + myranking, 18, bracketCameraScroll + 10, 130, 1);
            }

            // A team of "---" shows only the CREATE_TEAM prompt instead of the slots.
            if (!myTeam.equals("---")) {

                // Cleared every frame. It is set again below only if some slot has a game.
                net_game_available = false;
                // While accepting a challenge from the same net id that occupies slot 3, only the
                // side with the larger net_id keeps slot 3. Otherwise slot 3 is emptied and its id
                // set to -1.
                if (accepting_challenge && (net_game_rx_net_id[accepting_challenge_number] == net_game_rx_net_id[3])) {
                    if (net_id > net_game_rx_net_id[3]) net_game_rx[3] = true;
                    else {
                        net_game_rx[3] = false;
                        net_game_rx_net_id[3] = -1;
                    }
                }

                // Four slots, one row per slot, spaced 50 units apart. Slot 3 uses different wager
                // and waiting text from slots 0–2.
                for (int i = 0; i < 4; i++) {
                    // A failure while drawing one slot is logged. That slot is drawn as a faint
                    // box at 0.25 alpha, and the loop goes on to the next slot.
                    try {
                        if (net_game_rx[i]) {
                            // Refreshed to 5 while any slot holds a game. It decays by deltaTime
                            // after the loop.
                            net_game_available_timer = 5;
                            net_game_available = true;

                            // square and sprite to differentiate
                            batcher.beginBatch(Assets.tp);
                            toCart(10, 23 + i * 50, 380, 46);
                            batcher.drawSprite(oo[0], oo[1], 380, 46, Assets.bgm);
                            // mark for cancel?
                            ShowTextBlackBG("x", 20, 1, 36 + i * 50, 1);

                            // dragster
                            ShowTextBlackBG(Lib.nameD[net_game_rx_dC[i]][net_game_rx_dI[i]].toLowerCase(), 10, 30, fbnameY[i] + 6, 1);

                            ShowTextBlackBG("wager", 8, 250, fbnameY[i] - 12, 0);
                            if (i < 3)
                                ShowTextBlackBG("-$" + net_game_rx_wager[i] + "+", 14, 250, fbnameY[i], 0);
                            else
                                ShowTextBlackBG("$" + net_game_rx_wager[i], 14, 250, fbnameY[i], 0);
                            // Closed so that presentNetDragster runs outside this batch. The batch
                            // is reopened right after.
                            batcher.endBatch();

                            // draw the car now
                            presentNetDragster(i);

                            batcher.beginBatch(Assets.tp);
                            // wait sign if we are waiting for the challenge response
                            if (accepting_challenge_number == i) {
                                toCart(fbnameX[0] + 290, fbnameY[i] - 11, 58, 29);
                                batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.wait);
                            } else {

                                // not waiting
                                if (flagon[i] == 0) {
                                    flagDelay[i]++;
                                    toCart(fbnameX[0] + 290, fbnameY[i] - 11, 58, 29);
                                    batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.race[0]);
                                    if (flagDelay[i] > flagDelayTotal[i]) {
                                        flagon[i] = 1;
                                        flagDelay[i] = 0;
                                    }
                                } else if (flagon[i] == 1) {
                                    flagDelay[i]++;
                                    toCart(fbnameX[0] + 290, fbnameY[i] - 11, 58, 29);
                                    batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.race[1]);
                                    if (flagDelay[i] > flagDelayTotal[i]) {
                                        flagon[i] = 2;
                                        flagDelay[i] = 0;
                                    }
                                } else {
                                    flagDelay[i]++;
                                    toCart(fbnameX[0] + 290, fbnameY[i] - 11, 58, 29);
                                    batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.race[2]);
                                    if (flagDelay[i] > flagDelayTotal[i]) {
                                        flagon[i] = 0;
                                        flagDelay[i] = 0;
                                    }
                                }

                            }

                            batcher.endBatch();
                        } else {
                            // An empty slot is drawn as a narrower box at half alpha.
                            batcher.beginBatch(Assets.tp, 1, 1, 1, 0.5f);
                            toCart(36, 25 + i * 50, 328, 42);
                            batcher.drawSprite(oo[0], oo[1], 328, 42, Assets.bgm);
                            batcher.endBatch();

                            // may also be showing the getting games indicator
                            if (hideGettingGamesIndicator) {
                                batcher.beginBatch(Assets.tp);

                                toCart(fbnameX[0] + 290, 38 + i * 50 + 7, 58, 29);
                                batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.wait);

                                batcher.endBatch();
                            }

                        }

                        // extra bet information

                        batcher.beginBatch(Assets.tp);

                        if (i < 3) {
                            if (net_game_rx[i]) {
                                ShowTextBlackBG(net_game_message[i] + " et: " + presentTime(net_game_rx_best[i]) + " rank: " + net_game_rx_rank[i], 8, 200, 25 + i * 50 - 2, 0);
                            } else {
                                ShowTextBlackBG("waiting for opponent", 8, 200, 28 + 50 * i - 2, 0);
                            }
                        } else {
                            if (net_game_rx[i])
                                ShowTextBlackBG(net_game_message[i] + " et " + presentTime(net_game_rx_best[i]) + " rank: " + net_game_rx_rank[i], 8, 200, 25 + i * 50 - 2, 0);
                            else
                                ShowTextBlackBG("waiting for a challenge", 8, 200, 28 + 50 * i - 2, 0);

                        }

                        batcher.endBatch();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        batcher.beginBatch(Assets.tp, 1, 1, 1, 0.25f);
                        toCart(36, 25 + i * 50, 328, 42);
                        batcher.drawSprite(oo[0], oo[1], 328, 42, Assets.bgm);
                        batcher.endBatch();

                    }

                }

                // Decreases every frame, whether or not a game was found.
                net_game_available_timer -= deltaTime;

                batcher.beginBatch(Assets.tp);
                // boughtAds switches this label between "garage" and "bonus".
                if (boughtAds)
                    ShowTextBlackBG("garage", 16, 200, 220, 0);
                else
                    ShowTextBlackBG("bonus", 12, 200, 222, 0);

                batcher.endBatch();
            } else {
                batcher.beginBatch(Assets.tp);
                ShowTextBlackBG(CREATE_TEAM, 16, 200, 120, 0);
                batcher.endBatch();
            }

            batcher.beginBatch(Assets.tp);
            ShowTextBlackBG("$" + Long.toString(money), 16, -1, 1, -1);
            ShowTextBlackBG(MAIN, 16, 10, 220, 1);
            ShowTextBlackBG(PIT, 16, -10, 220, -1);
            batcher.endBatch();

        }
        
        /**
         * Draws row i of the network car list. Layers are drawn in this order, so each later batch
         * covers the earlier ones: body, offset wheels, body or paint layers, close wheels, motor.
         */
        public void presentNetDragster(int i)
        {
            batcher.beginBatch(VSDTexture[i]);
            
            // Every row is shifted down by presentNetCarGapY*i; with a gap of 100, row 2 sits 200
            // below row 0.
            toCart(netMenuLocX + Lib.DISX[net_game_rx_dC[i]][net_game_rx_dI[i]] + net_game_rx_DISSX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], netDTop + net_game_rx_DISSY[i] + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISSW[i], net_game_rx_DISSH[i]);
            // Each drawSprite reads oo right after a toCart call with the same width and height,
            // so keep every toCart and drawSprite pair together.
            batcher.drawSprite(oo[0], oo[1], net_game_rx_DISSW[i], net_game_rx_DISSH[i], VSDTS[i]);
            batcher.endBatch();

            batcher.beginBatch(VSDWTexture[i]);
            // This wheel set is shifted +3 in x and -2 in y from the close wheels drawn later.
            toCart(   (netMenuLocX + net_game_rx_DISX[i] + net_game_rx_DISrWX[i]) + 3 + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], netDTop + net_game_rx_DISrWY[i] - 2 + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISrWW[i], net_game_rx_DISrWH[i]);
            batcher.drawSprite(oo[0], oo[1], net_game_rx_DISrWW[i], net_game_rx_DISrWH[i], VSDTrW[i]);
            // With an angle of 0, cos is 1 and sin is 0, so addtlX = fWX + fWW/2 and addtlY = 0.
            // For example, fWX 40 and fWW 20 give 50.
            addtlX = (float) Math.cos(0) * (net_game_rx_DISfWX[i] + net_game_rx_DISfWW[i] / 2.0F);
            addtlY = (float) Math.sin(0) * (net_game_rx_DISfWX[i] + net_game_rx_DISfWW[i] / 2.0F);
            toCart( (netMenuLocX + net_game_rx_DISX[i] + addtlX) + 3 + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]] , netDTop + net_game_rx_DISfWY[i] - addtlY - 2 + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISfWW[i], net_game_rx_DISfWH[i]);
            batcher.drawSprite(oo[0], oo[1], net_game_rx_DISfWW[i], net_game_rx_DISfWH[i], VSDTfW[i]);

            // Only a rearWheel value above 1 adds the extra rear wheel. rwaddtlX and rwaddtlY are
            // set only here, and they are read later only under the same check.
            if (net_game_rx_rearWheel[i] > 1) {
                rwaddtlX = (float) Math.cos(0) * (net_game_rx_DISrrWX[i] + net_game_rx_DISrrWW[i] / 2.0F);
                rwaddtlY = (float) Math.sin(0) * (net_game_rx_DISrrWX[i] + net_game_rx_DISrrWW[i] / 2.0F);
                toCart((netMenuLocX + net_game_rx_DISX[i] + rwaddtlX) + 3 + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], netDTop + net_game_rx_DISfWY[i] - rwaddtlY - 2 + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISrrWW[i], net_game_rx_DISrrWH[i]);
                batcher.drawSprite(oo[0], oo[1], net_game_rx_DISrrWW[i], net_game_rx_DISrrWH[i], VSDTrW[i]);
            }
            batcher.endBatch();
            if (net_game_rx_paintable[i])
            {
                // This pass tints the base body with the car's paint colour at full alpha. Two
                // untinted layers then go on top: the model's default paint overlay (the offer
                // carries no pick), then the detail.
                batcher.beginBatch(VSDTexture[i], net_game_rx_pR[i], net_game_rx_pG[i], net_game_rx_pB[i], 1);
                toCart(netMenuLocX + net_game_rx_DISX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], netDTop + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISW[i], net_game_rx_DISH[i]);
                batcher.drawSprite(this, 0, 0, oo[0], oo[1], net_game_rx_DISW[i], net_game_rx_DISH[i], net_game_rx_DISBaseAngle[i], 0, 0, VSDT[i]);
                batcher.endBatch();
                batcher.beginBatch(VSDTexture[i]);
                toCart(netMenuLocX + net_game_rx_DISX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), 
                   net_game_rx_DISW[i], net_game_rx_DISH[i]);
                 batcher.drawSprite(this, 0, 0, oo[0], oo[1], net_game_rx_DISW[i], net_game_rx_DISH[i], 
                    net_game_rx_DISBaseAngle[i], 0, 0, VSdrP[i][Lib.p[net_game_rx_dC[i]][net_game_rx_dI[i]]]);
                batcher.endBatch();
                batcher.beginBatch(VSDTexture[i]);
                toCart(netMenuLocX + net_game_rx_DISX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), 
                   net_game_rx_DISW[i], net_game_rx_DISH[i]);
                 batcher.drawSprite(this, 0, 0, oo[0], oo[1], net_game_rx_DISW[i], net_game_rx_DISH[i], 
                    net_game_rx_DISBaseAngle[i], 0, 0, VSdrDetail[i]);
                batcher.endBatch();
            }
            else
            {
                batcher.beginBatch(VSDTexture[i]);
                toCart(netMenuLocX + net_game_rx_DISX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), 
                   net_game_rx_DISW[i], net_game_rx_DISH[i]);
                 batcher.drawSprite(this, 0, 0, oo[0], oo[1], net_game_rx_DISW[i], net_game_rx_DISH[i], 
                    net_game_rx_DISBaseAngle[i], 0, 0, VSDT[i]);
                batcher.endBatch();
            }
        //render close wheels
            if (net_game_rx_showCloseWheel[i]){
                batcher.beginBatch(VSDWTexture[i]);
                toCart((netMenuLocX + net_game_rx_DISX[i] + net_game_rx_DISrWX[i]) + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop + net_game_rx_DISrWY[i] + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i),
                   net_game_rx_DISrWW[i], net_game_rx_DISrWH[i]);
                batcher.drawSprite(oo[0], oo[1], net_game_rx_DISrWW[i], net_game_rx_DISrWH[i], VSDTrW[i]);
            // This reuses addtlX and addtlY from the first wheel pass above, so that pass must run
            // first.
            toCart( (netMenuLocX + net_game_rx_DISX[i] + addtlX) + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop+net_game_rx_DISfWY[i]-addtlY + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i),
                   net_game_rx_DISfWW[i],net_game_rx_DISfWH[i]);
            batcher.drawSprite(oo[0], oo[1], net_game_rx_DISfWW[i], net_game_rx_DISfWH[i], VSDTfW[i]);
                if (net_game_rx_rearWheel[i] > 1) {
                   toCart((netMenuLocX + net_game_rx_DISX[i] + rwaddtlX) + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                      netDTop+net_game_rx_DISfWY[i]-rwaddtlY + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i),
                      net_game_rx_DISrrWW[i],net_game_rx_DISrrWH[i]);
                   batcher.drawSprite(oo[0], oo[1], net_game_rx_DISrrWW[i], net_game_rx_DISrrWH[i], VSDTrW[i]);
                }
                batcher.endBatch();
            }
    //render motor
            if (net_game_rx_showMotor[i])
            {
                batcher.beginBatch(VSDMTexture[i]);
                toCart((netMenuLocX + net_game_rx_DISX[i] + net_game_rx_DISMX[i]) + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                       netDTop+net_game_rx_DISMY[i] + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i),
                       net_game_rx_DISMW[i],net_game_rx_DISMH[i]);
                batcher.drawSprite(oo[0], oo[1], net_game_rx_DISMW[i], net_game_rx_DISMH[i], VSDTM[i]);
                batcher.endBatch();
            }
        
        }
        
        /**
         * Increments and saves the season number first, then clears this season's progress in
         * memory and in stored preferences.
         */
        public void ResetSeason()
        {
            seasonNumber++;
            ObscuredSharedPreferences.putInt(DragRace.this, "seasonNumber", seasonNumber);
            
            in_season = false;
            nextRace = 0;

            ObscuredSharedPreferences.putInt(DragRace.this, "nextRace", 0);

            // Eight slots are cleared for race points and ETs. The stored ET key is removed rather
            // than overwritten.
            for (short i=0; i<8; i++)
            {
                racePoints[0][i] = 0;
                racePoints[1][i] = 0;
                plrET[i] = "";
                
                ObscuredSharedPreferences.deleteKey(DragRace.this, "pET["+i+"]");
                ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[0]["+i+"]", 0);
                ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[1]["+i+"]", 0);
            }

            seasonYScroll = 0;
            seasonYScrollStop = 0;
            seasonYScrollDir = true;
            seasonYScrollAuto = false;

            // Nine slots are cleared for the race record and trophies. Trophies go back to -1 in
            // memory, and their stored keys are deleted.
            for (short i = 0; i < 9; i++)
            {
                myRaceRecord[i] = 0;
                ObscuredSharedPreferences.putInt(DragRace.this, "myRaceRecord["+i+"]", 0);
                seasonTrophy[i] = -1;
                ObscuredSharedPreferences.deleteKey(DragRace.this, "seasonTrophy["+i+"]");
            }
        }
        
        public void CreateSeason()
        {
            // The season flags are set only after CreatePlayers returns.
            CreatePlayers(true, true);

            seasonOver = false;
            in_season = true;
        }

        /**
         * Draws one frame of the season map. Every toCart call writes the position into oo, which
         * the next drawSprite reads, so each toCart must come right before its sprite. Each
         * texture change needs an endBatch before the next beginBatch.
         */
        public void presentSeason(float deltaTime) {
            // The season is loaded on the first frame only, and the flag is cleared before
            // loading.
            if (loadFirstSeason) {
                loadFirstSeason = false;
                LoadSeason(league);
            }
            batcher.beginBatch(tournament);
            toCart(0, 0, 400, 240);
            batcher.drawSprite(oo[0], oo[1], 400, 240, tournamentbg);
            // The quit prompt takes over the whole frame. It is drawn over the background instead
            // of the map and race details.
            if (warnAboutQuittingSeason) {
                batcher.endBatch();
                batcher.beginBatch(Assets.tp);
                ShowTextBlackBG(QUIT_THE, 20, 200, 78, 0);
                ShowTextBlackBG(CURRENT_SEASON, 20, 200, 100, 0);
                ShowTextBlackBG(OK, 32, 50, 160, 1);
                ShowTextBlackBG(BACK, 32, 240, 160, 1);
                toCart(2, 2, 25, 25);
                batcher.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
                ShowText(Lib.leaguename0[league], 10, 30, 2, 1);
                ShowText(Lib.leaguename1[league], 10, 30, 14, 1);
                ShowMoney(money, 16, -2, 2, -1);
                batcher.endBatch();
            }
            else {
                // Each league has nine race slots, and every per-league table here is indexed 0 to
                // 8. The map icons are drawn at half the size of the large icon below.
                for (int i = 0; i < 9; i++) {
                    toCart(tournamentLocX[league][i], tournamentLocY[league][i] + 30, 101, 23);
                    batcher.drawSprite(oo[0], oo[1], 101, 23, tournamentSmallBubble);
                    toCart(tournamentLocX[league][i] - 2, tournamentLocY[league][i] + 30,
                            tRW[league][i] * tRM[league][i] / 2, tRH[league][i] * tRM[league][i] / 2);
                    batcher.drawSprite(oo[0], oo[1], tRW[league][i] * tRM[league][i] / 2,
                            tRH[league][i] * tRM[league][i] / 2, tournamentRaces[i]);
                }
                toCart(39, 153, 322, 50);
                batcher.drawSprite(oo[0], oo[1], 322, 50, tournamentBubble);
                batcher.endBatch();

                batcher.beginBatch(Assets.tp);
                ShowText(evts[league][nextRace], 12, 60, 158, 1);
                ShowText(locs[league][nextRace], 8, 75, 173, 1);
                ShowText("entry:", 6, 75, 185, 1);
                // Entry rises by 25 per difficulty step. With entry 100 and difficulty 2, the fee
                // is $150.
                ShowText("$" + (entry[league][nextRace] + difficulty[me] * 25), 12, 124, 185, 1);
                ShowText("win:", 6, 200, 185, 1);
                // Purse rises by 50 per step and is then scaled by the competition multiplier. The
                // cast truncates, so (200 + 100) * 1.5 shows $450.
                ShowText("$" + (int)((purse[league][nextRace] + difficulty[me] * 50) * competition_level_payout_mult[competition_level]), 12, 234, 185, 1);
                batcher.endBatch();

                batcher.beginBatch(tournament);
                toCart(10, 163, tRW[league][nextRace] * tRM[league][nextRace],
                        tRH[league][nextRace] * tRM[league][nextRace]);
                batcher.drawSprite(oo[0], oo[1], tRW[league][nextRace] * tRM[league][nextRace],
                        tRH[league][nextRace] * tRM[league][nextRace], tournamentRaces[nextRace]);
                batcher.endBatch();

                batcher.beginBatch(Assets.tp);
                // The flag animates only when the player can afford the entry, using the same fee
                // as above. It counts frames, not time, and cycles through frames 0, 1, 2.
                if (money >= (entry[league][nextRace] + difficulty[me] * 25)) {
                    seasonflagDelay[nextRace]++;
                    toCart(313, 172, 51, 27);
                    batcher.drawSprite(oo[0], oo[1], 51, 27, Assets.race[seasonflagon[nextRace]]);
                    if (seasonflagDelay[nextRace] > seasonflagDelayTotal[nextRace]) {
                        if (seasonflagon[nextRace] < 2)
                            seasonflagon[nextRace]++;
                        else
                            seasonflagon[nextRace] = 0;
                        seasonflagDelay[nextRace] = 0;
                    }
                }

                if (boughtAds == false) {
                    if (show_season_ad) {
                        toCart(190, 2, 150, 26);
                        batcher.drawSprite(oo[0], oo[1], 150, 26, Assets.bgindLarge);
                        ShowTextBlackBG("ads", 16, 196, 6, 1);
                        ShowTextBlackBG(STOP_AD, 8, 256, 5.5f, 1);
                        ShowTextBlackBG(ALL_ADS, 8, 256, 15.5f, 1);
                        toCart(209, 3, 24, 24);
                        batcher.drawSprite(oo[0], oo[1], 24, 24, Assets.buster);
                    }
                    // This is set after drawing, so the ad appears from the next frame. It shows
                    // only while the counter is strictly between 75 and 90.
                    if (int_ad_counter > 75 && int_ad_counter < 90) {
                        show_season_ad = true;
                    }
                    else {
                        show_season_ad = false;
                    }
                }

                ShowTextBlackBG(NEXT_TOURNAMENT, 8, 39, 140, 1);
                ShowTextBlackBG("" + racePoints[1][me], 12, -75, 140, -1);
                ShowTextBlackBG("pts", 10, -39, 142, -1);
                // Money is drawn smaller while the ad box is up.
                if (show_season_ad == false)
                    ShowMoneyBlackBG(money, 16, -2, 2, -1);
                else
                    ShowMoneyBlackBG(money, 8, -2, 2, -1);

                for (int i = 0; i < 9; i++) {
                    if (i < nextRace) {
                        ShowText("" + myRaceRecord[i], 12,
                                60 + (tournamentLocX[league][i] + -400), tournamentLocY[league][i] + 5 + 30, -1);
                        ShowText("pts", 8, 62 + tournamentLocX[league][i],
                                tournamentLocY[league][i] + 9 + 30, 1); //"pts"
                    }
                }

                ShowTextBlackBG(MAIN, 18, 8, 218, 1);
                ShowTextBlackBG(PIT, 18, -8, 218, -1);
                ShowTextBlackBG(RANK, 18, 200, 218, 0);
                toCart(2, 2, 25, 25);
                batcher.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
                ShowTextBlackBG(Lib.leaguename0[league], 10, 30, 2, 1);
                ShowTextBlackBG(Lib.leaguename1[league], 10, 30, 14, 1);
                ShowTextBlackBG("favorites:", 6, 30, 30, 1);
                batcher.endBatch();

                batcher.beginBatch(players_t);
                for (int i = 0; i < 3; i++) {
                    toCart((100+(21*i)), 30, 20, 20);
                    batcher.drawSprite(oo[0], oo[1], 20, 20, players_tr[fave_list[i]]);
                }
                batcher.endBatch();

                batcher.beginBatch(Assets.tp);
                ShowTextBlackBG("competition:", 6, 180, 30, 1);
                // The competition level blinks every 0.25 s only before the first race. After that
                // it is drawn steadily. The timer resets to a full 0.25 and drops any overshoot.
                if (nextRace == 0) {
                    ShowTextBlackBG("select", 6, 180, 24, 1);
                    competition_level_select_timer -= deltaTime;
                    if (competition_level_select_timer <= 0) {
                        if (competition_level_select_on)
                            competition_level_select_on = false;
                        else
                            competition_level_select_on = true;
                        competition_level_select_timer = 0.25f;
                    }
                    if (competition_level_select_on) {
                        ShowTextBlackBG(competition_string[competition_level], 10, 264, 30, 1);
                    }
                }
                else {
                    ShowTextBlackBG(competition_string[competition_level], 10, 264, 30, 1);
                }
                ShowTextBlackBG(QUIT, 8, -2, 22, -1);
                ShowTextBlackBG(SEASON, 8, -2, 30, -1);
                batcher.endBatch();

                for (int i = 0; i < 9; i++) {
                    if (i < nextRace) {
                        // Trophies show only for finished races that earned one (index above -1).
                        // The tinted trophy is drawn first and the untinted overlay goes on top at
                        // the same spot.
                        if (seasonTrophy[i] > -1) {
                            batcher.beginBatch(trophy_t, trophy_red[seasonTrophy[i]],
                                    trophy_green[seasonTrophy[i]],
                                    trophy_blue[seasonTrophy[i]], 1f);
                            toCart(88 + tournamentLocX[league][i], 29 + tournamentLocY[league][i], 17, 23);
                            batcher.drawSprite(oo[0], oo[1], 17, 23, trophy_tr[tournament_trophy_type[league][i]]);
                            batcher.endBatch();
                            batcher.beginBatch(trophy_overlay_t);
                            toCart(88 + tournamentLocX[league][i], 29 + tournamentLocY[league][i], 17, 23);
                            batcher.drawSprite(oo[0], oo[1], 17, 23, trophy_overlay_tr[tournament_trophy_type[league][i]]);
                            batcher.endBatch();
                        }
                    }
                }

                // The ATM and the unlock popup are drawn last so they sit above everything else.
                if (showATM)
                    presentATM();

                if (show_player_unlocked) {
                    batcher.beginBatch(Assets.tp);
                    toCart(100, 33, 200, 180);
                    batcher.drawSprite(oo[0], oo[1], 200, 180, Assets.raceoverbox);
                    ShowTextBlackBG(DRIVER_AVAILABLE, 10, 200, 36, 0);
                    ShowText(players[player_lock_level], 20, 200, 50, 0);
                    ShowTextBlackBG(OK, 20, -104, 189, -1);
                    batcher.endBatch();
                    batcher.beginBatch(players_t);
                    toCart(150, 76, 100, 100);
                    batcher.drawSprite(oo[0], oo[1], 100, 100, players_tr[player_lock_level]);
                    batcher.endBatch();
                }
            }
        }
		
		
		public void presentMenu(float deltaTime) {
			
			batcher.beginBatch(tournament);
			// toCart leaves the position in oo, which the following drawSprite reads, so each
			// toCart must come directly before its own draw.
			toCart(0, 0, 400, 240);
			batcher.drawSprite(oo[0], oo[1], 400, 240, tournamentbg);
			for (int r = 0; r < 3; r++) {
				toCart(37, 50 + r*50, 328, 42);
				batcher.drawSprite(oo[0], oo[1], 656/world_ratio, 84/world_ratio, tournamentBubble);
			}
			batcher.endBatch();
			batcher.beginBatch(Assets.tp);
			// The arrows keep menu_screen between 0 and 2: forward is hidden on the last page and
			// back on the first.
			if (menu_screen < 2) {
				toCart((WORLD_WIDTH - 50/world_ratio) -4 ,90 , 25, 45);
				batcher.drawSprite(oo[0], oo[1], 25, 45, Assets.fwd);
			}
			if (menu_screen > 0) {
				toCart(4/world_ratio, 90, 25, 45);
				batcher.drawSprite(oo[0], oo[1], 25, 45, Assets.bk);
			}
			
			
			for (int r = 0; r < 3; r++) {
				
				try {
					if ((money <  entry[league][menu_screen * 3 + r])) {
						toCart(92, 2, 200,15);
						batcher.drawSprite(oo[0], oo[1], 200, 15, Assets.bear);
						
					}
				} catch (Exception e) {
					
				}
				
				
				// Each page lists three events, so page menu_screen covers indexes menu_screen*3
				// to menu_screen*3+2; page 1, row 2 reads index 5.
				String evt = evts[league][menu_screen * 3 + r] ;
		
				
				ShowText(evt, 12, 80, 52 + r*50, 1);
				ShowText("fee", 8, 80, 76 + r*50, 1);
				ShowMoney(entry[league][menu_screen * 3 + r] / 25, 12, 114, 76 + r*50, 1);
				ShowText("win", 8, 185, 76 + r*50, 1);
				ShowMoney(purse[league][menu_screen * 3 + r] / 25, 12, 220, 76 + r*50, 1);
				// animate the race flag through its three frames
				if (money >= entry[league][menu_screen * 3 + r] / 10) {
					// The counter is raised before the check, so each flag frame is held for
					// flagDelayTotal[r] + 1 calls (a total of 5 changes frames every 6th call). It
					// counts calls, not deltaTime.
					if (flagon[r] ==0) {
						flagDelay[r]++;
						toCart(316, 70 + r*50, 50, 22);
						batcher.drawSprite(oo[0], oo[1], 50, 22, Assets.race[0]);
						if (flagDelay[r] > flagDelayTotal[r]) {
							flagon[r] = 1;
							flagDelay[r] = 0;
						}
					} else if (flagon[r] ==1) {
						flagDelay[r]++;
						toCart(316, 70 + r*50, 50, 22);
						batcher.drawSprite(oo[0], oo[1], 50, 22, Assets.race[1]);
						if (flagDelay[r] > flagDelayTotal[r]) {
							flagon[r] = 2;
							flagDelay[r] = 0;
						}						
					} else {
						flagDelay[r]++;
						toCart(316, 70 + r*50, 50, 22);
						batcher.drawSprite(oo[0], oo[1], 50, 22, Assets.race[2]);
						if (flagDelay[r] > flagDelayTotal[r]) {
							flagon[r] = 0;
							flagDelay[r] = 0;
						}						
					}
				} 
				
				// The tournament texture needs its own batch, so the Assets.tp batch is closed
				// here and reopened at the end of each pass. After the loop a tp batch is open
				// again for the header and labels.
				batcher.endBatch();
				batcher.beginBatch(tournament);
				toCart(30, 43 + r*50, tRW[league][r] * tRM[league][r], tRH[league][r] * tRM[league][r]);
				
				batcher.drawSprite(oo[0], oo[1], tRW[league][r] * tRM[league][r], tRH[league][r] * tRM[league][r], tournamentRaces[menu_screen * 3 + r]);
				batcher.endBatch();
				
				batcher.beginBatch(Assets.tp);
			}

			
			toCart(2, 2, 25, 25);
			batcher.drawSprite(oo[0], oo[1], 25, 25, Assets.leagues[league]);
			ShowText(leagueName0[league], 12, 30, 2, 1);
			ShowText(leagueName1[league], 9, 30, 15, 1);	
			
			for (int r =0; r < 3; r++) {
				if (menu_screen == r) {
					toCart(raceClassIndicatorX[r], WORLD_HEIGHT - 46, 16, 16);
					batcher.drawSprite(oo[0], oo[1], 16, 16, Assets.raceclassindicator[0]);
				} else {
					toCart(raceClassIndicatorX[r], WORLD_HEIGHT - 46, 16, 16);
					batcher.drawSprite(oo[0], oo[1], 16, 16, Assets.raceclassindicator[1]);	
				}
			}
			
			ShowTextBlackBG(MAIN, 16, 10, 220, 1);
			ShowTextBlackBG("start", 8, 200, 220,0);
			ShowTextBlackBG(SEASON, 8, 200, 228,0);
			ShowTextBlackBG("go to", 8, -10, 220,-1);
			ShowTextBlackBG(PRACTICE_T, 8, -10, 228,-1);
			ShowTextBlackBG("$" + Long.toString(money), 17, -2, 2,-1);
			
			batcher.endBatch();
			
		}
       	
    	public void presentStore(float deltaTime) {
    		
    		// The flag is cleared before loading, so the store texture and dragsters load once
    		// rather than every frame.
    		if (loadFirstStore) {
    			loadFirstStore = false;
    			LoadStoreTexture();
    			LoadStoreDragsters(storeClass);
    		}
    		
    		batcher.beginBatch(store);
    		// Every drawSprite here uses oo[0] and oo[1] from the toCart call just before it, so
    		// keep each toCart directly ahead of its draw.
    		toCart(0, 0, 400, 240);
			batcher.drawSprite(oo[0], oo[1], 400, 240, storebg);
			batcher.endBatch();
			
			// While this warning is up, it replaces the whole store listing.
			if (warnAboutQuittingSeason) {
				batcher.beginBatch(Assets.tp);
				ShowTextBlackBG(QUIT_THE, 20, 200, 78, 0);
				ShowTextBlackBG(CURRENT_SEASON, 20, 200, 100, 0);
				ShowTextBlackBG(OK, 32, 50, 160, 1);
				ShowTextBlackBG(BACK, 32, 240, 160, 1);
				toCart(2, 2, 25, 25);
				batcher.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
				ShowText(Lib.leaguename0[league], 10, 30, 2, 1);
				ShowText(Lib.leaguename1[league], 10, 30, 14, 1);
				ShowMoney(money, 16, -2, 2, -1);
				batcher.endBatch();
			} else {
			
				batcher.beginBatch(Assets.tp);
				ShowTextBlackBG(Lib.className[storeClass], 10, 2, 2, 1);
				// 99999999 is the largest eight-digit amount, so this branch covers money with
				// nine or more digits.
				if (money > 99999999)
					// A long money figure needs the room, so move the counter down
					ShowTextBlackBG(storeClass + 1 + "/16", 10, 190, 25, 0);
				else
					ShowTextBlackBG(storeClass + 1 + "/16", 10, 190, 2, 0);
				batcher.endBatch();
				
				// Check to see if the current class is locked
				if (classLocked[storeClass]) {
					batcher.beginBatch(Assets.tp);
					toCart(200, 36, 172, 170);
					batcher.drawSprite(oo[0], oo[1], 172, 170, Assets.raceoverbox);
					// Draw the google play logo
					toCart(164 + 42, 45, 44, 44);
					batcher.drawSprite(oo[0], oo[1], 44, 44, Assets.googleplay);
					ShowText("$", 44, 164 + 42, 140, 1);
					ShowTextBlackBG(UNLOCK, 16, 164 + 93, 45, 1);
					ShowText(classcost[storeClass], 20, 164 + 93, 67, 1);
					ShowText("or", 12, 164 + 116, 110, 1);
					ShowTextBlackBG(UNLOCK, 16, 164 + 93, 140, 1);
					ShowMoney(unlockCost[storeClass], 20, 164 + 94, 164, 1);
					batcher.endBatch();
				}
				
				// Each dragster takes a 60-unit row; for example, row 2 puts its name at y = 163.
				for (int i = 0; i < Lib.nameD[storeClass].length; i++) {
					if (!classLocked[storeClass]) {
						// Only draw the name, price and so on if the class is not locked
	
						batcher.beginBatch(Assets.tp);
						ShowTextBlackBG(Lib.nameD[storeClass][i], 14, -31, i * 60 + 43, -1);
						batcher.endBatch();
		
						if (!bought[i]) {
							// Draw the price
							batcher.beginBatch(Assets.tp);
							ShowMoneyBlackBG(Lib.costD[storeClass][i], 12, -83, i * 60 + 64, -1);
							
							// flagDelay counts frames; once it passes flagDelayTotal, flagon steps
							// 0, 1, 2, 0, so Assets.buy needs at least three frames.
							flagDelay[i] += 1;
							toCart(buyLocX, i * 60 + 54, 51, 30);
							batcher.drawSprite(oo[0], oo[1], 51, 30, Assets.buy[flagon[i]]);
							
							if (flagDelay[i] > flagDelayTotal[i]) {
								// Add one to flag status
								if (flagon[i] < 2)
									flagon[i] += 1;
								else
									// Last flag status, reset to 0
									flagon[i] = 0;
										  
								flagDelay[i] = 0;
							}
			
							// should we show the Ghostbusters sign?
							if (money < Lib.costD[storeClass][i]) {
								// You can't afford this one
								toCart(buyLocX + 15, 5 + (i * 60) + 56, 17, 17);
								batcher.drawSprite(oo[0], oo[1], 17, 17, Assets.buster);
							}
							batcher.endBatch();
						} else {
							// The current dragster is the one whose class and index match dr[myD].
							if ((storeClass == dr[myD].dC) && (i == dr[myD].dI)) {
								// Current dragster
								batcher.beginBatch(buttons);
								toCart(buyLocX, 59 + (i * 60), 51, 22);
								batcher.drawSprite(oo[0], oo[1], 51, 22, button[10]);
								batcher.endBatch();
								
							}	else {
								if (bought[i]) {
									// bought but not current dragster so offer sale
									batcher.beginBatch(buttons);
									toCart(buyLocX - 39, 59 + (i * 60), 90, 22);
									batcher.drawSprite(oo[0], oo[1], 90, 22, button[8]);
									batcher.endBatch();
									// Dragster 0 of class 0 gets the sell button but no sale
									// price.
									if ((storeClass != 0) || (i != 0)) {
										batcher.beginBatch(Assets.tp);
										ShowMoneyBlackBG(storeSaleCost[i], 12, 244, 63 + (i * 60), 0);
										batcher.endBatch();
									}
								}
							}
						}
					}
					
					if (storePaintable[i]) {
						// Main body drop shadow
						toCart(DISX[i], DISY[i] + (DISH[i] * 1.7f), DISW[i], DISH[i] * -.8f);
						batcher.beginBatch(DinStore[i], storeColor[i][0], storeColor[i][1], storeColor[i][2], .3f);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], DISW[i], DISH[i] * -.8f, DISBaseAngle[i], 0, 0, dragster[i]);
						batcher.endBatch();
						
						// Decals drop shadow
						batcher.beginBatch(DinStore[i], storeDecalColor[i][0], storeDecalColor[i][1], storeDecalColor[i][2], .3f);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], DISW[i], DISH[i] * -.8f, DISBaseAngle[i], 0, 0, dragsterDec[i]);
						batcher.endBatch();
						
						// Details drop shadow
						batcher.beginBatch(DinStore[i], 1, 1, 1, .3f);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], DISW[i], DISH[i] * -.8f, DISBaseAngle[i], 0, 0, dragsterDet[i]);
						batcher.endBatch();
					} else {
						// Drop shadow
						batcher.beginBatch(DinStore[i], 1, 1, 1, .3f);
						toCart(DISX[i], DISY[i] + (DISH[i] * 1.7f), DISW[i], DISH[i] * -.8f);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], DISW[i], DISH[i] * -.8f, DISBaseAngle[i], 0, 0, dragster[i]);
						batcher.endBatch();
					}
					
					// Show behind-body motor
					if (motorBehind[i] && showMotor[i]) {
						// Actual motor
						batcher.beginBatch(DMinStore);
						toCart(DISX[i] + DISMX[i], DISY[i] + DISMY[i], DISMW[i], DISMH[i]);
						batcher.drawSprite(oo[0], oo[1], DISMW[i], DISMH[i], dragsterM[i]);
						batcher.endBatch();
					}
					
					// Spoiler
					batcher.beginBatch(DinStore[i]);
					toCart(DISX[i] + DISSX[i], DISY[i] + DISSY[i], DISSW[i], DISSH[i]);
					batcher.drawSprite(oo[0], oo[1], DISSW[i], DISSH[i], dragsterS[i]);
					batcher.endBatch();
					
					// Wheel shadows
					batcher.beginBatch(DWinStore);
					// SHADOW - Rear wheel
					toCart(DISX[i] + DISrWX[i] + 3, DISY[i] + DISrWY[i] - 2, DISrWW[i], DISrWH[i]);
					batcher.drawSprite(oo[0], oo[1], DISrWW[i], DISrWH[i], dragsterRW[i]);	
					// With angle2 at 0, cos is 1 and sin is 0, so addtlX is DISfWX + DISfWW / 2
					// and addtlY is 0.
					final float angle2 = 0;
					// SHADOW - Front wheel
					addtlX = (float)Math.cos(angle2) * (DISfWX[i] + DISfWW[i] / 2);
					addtlY = (float)Math.sin(angle2) * (DISfWX[i] + DISfWW[i] / 2); 
					toCart(DISX[i] + addtlX + 2, DISY[i] + DISfWY[i] - addtlY - 2, DISfWW[i], DISfWH[i]);
					batcher.drawSprite(oo[0], oo[1], DISfWW[i], DISfWH[i], dragsterFW[i]);
					
					// Shadow for the extra rear wheels, only when there are more than one
					if (storeRearWheels[i] > 1) 	{
						rwaddtlX = (float)Math.cos(angle2) * (DISrrWX[i] + DISrrWW[i] / 2);
						rwaddtlY = (float)Math.sin(angle2) * (DISrrWX[i] + DISrrWW[i] / 2); 
						toCart(DISX[i] + rwaddtlX + 3, DISY[i] + DISrrWY[i] - rwaddtlY - 2, DISrrWW[i], DISrrWH[i]);
						batcher.drawSprite(oo[0], oo[1], DISrrWW[i], DISrrWH[i], dragsterRW[i]);					
					}
					batcher.endBatch();
					
					// Body
					if (storePaintable[i]) {
						batcher.beginBatch(DinStore[i], storeColor[i][0], storeColor[i][1], storeColor[i][2], 1f);
						toCart(DISX[i], DISY[i], DISW[i], DISH[i]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], DISW[i], DISH[i], DISBaseAngle[i], 0, 0, dragster[i]);
						batcher.endBatch();
					
						batcher.beginBatch(DinStore[i], storeDecalColor[i][0], storeDecalColor[i][1], storeDecalColor[i][2], 1f);
						toCart(DISX[i], DISY[i], DISW[i], DISH[i]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], DISW[i], DISH[i], DISBaseAngle[i], 0, 0, dragsterDec[i]);
						batcher.endBatch();
					
						batcher.beginBatch(DinStore[i]);
						toCart(DISX[i], DISY[i], DISW[i], DISH[i]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], DISW[i], DISH[i], DISBaseAngle[i], 0, 0, dragsterDet[i]);
						batcher.endBatch();
					} else {
						batcher.beginBatch(DinStore[i]);
						toCart(DISX[i], DISY[i], DISW[i], DISH[i]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], DISW[i], DISH[i], DISBaseAngle[i], 0, 0, dragster[i]);
						batcher.endBatch();
					}
					
					// Wheels drawn in front of the body
					if (storeShowCloseWheel[i]) {
						batcher.beginBatch(DWinStore);
						toCart(DISX[i] + DISrWX[i], DISY[i] + DISrWY[i], DISrWW[i], DISrWH[i]);
						batcher.drawSprite(oo[0], oo[1], DISrWW[i], DISrWH[i], dragsterRW[i]);

						// This reuses addtlX from the shadow pass above, so it must stay after it.
						toCart(DISX[i] + addtlX, DISY[i] + DISfWY[i], DISfWW[i], DISfWH[i]);
						batcher.drawSprite(oo[0], oo[1], DISfWW[i], DISfWH[i], dragsterFW[i]);

						// Extra rear wheels, only when there are more than one
						if (storeRearWheels[i] > 1) {
							// rwaddtlX and rwaddtlY were set under the same storeRearWheels check
							// in the shadow pass.
							toCart(DISX[i] + rwaddtlX, DISY[i] + DISrrWY[i] - rwaddtlY, DISrrWW[i], DISrrWH[i]);
							batcher.drawSprite(oo[0], oo[1], DISrrWW[i], DISrrWH[i], dragsterRW[i]);
						}
						batcher.endBatch();
					}
					
					// Show in-front-of-body motor
					if (!motorBehind[i] && showMotor[i]) {
						// Actual motor
						batcher.beginBatch(DMinStore);
						toCart(DISX[i] + DISMX[i], DISY[i] + DISMY[i], DISMW[i], DISMH[i]);
						batcher.drawSprite(oo[0], oo[1], DISMW[i], DISMH[i], dragsterM[i]);
						batcher.endBatch();
					}		
				}
				
				
				// draw arrows for flipping store screens
				batcher.beginBatch(Assets.tp); 
				toCart(WORLD_WIDTH - 25, 75, 25, 46);
				batcher.drawSprite(oo[0], oo[1], 25, 46, Assets.fwd);
				
				// The x position is divided by world_ratio, so the back arrow keeps the same
				// margin at any aspect ratio.
				toCart(4f / world_ratio, 75, 25, 46);
				batcher.drawSprite(oo[0], oo[1], 25, 46, Assets.bk);

				ShowTextBlackBG("$" + money, 18, -2, 2, -1);
			
				// With no dragster loaded, the back, atm and garage controls are hidden, so the
				// player has to pick a ride.
				if (dragster_loaded) {
					// The back label depends on which state opened the store; any other state
					// shows no label.
					if (lastState == 9)
						ShowTextBlackBG(SEASON, 18, 8, 218, 1);
					else if (lastState == 6)
						ShowTextBlackBG(MAIN, 18, 8, 218, 1);
					else if (lastState == 12)
						ShowTextBlackBG("vs", 18, 8, 218, 1);
						
					ShowTextBlackBG("atm", 18, 210, 218, 0);
					toCart(164, 208, 18, 30);
					batcher.drawSprite(oo[0], oo[1], 18, 30, Assets.atm);
				
					ShowTextBlackBG(GARAGE, 18, -8, 218, -1);
				} else	
					ShowTextBlackBG(PICK_A_RIDE, 18, 200, 218, 0);

				batcher.endBatch();
			}
    	}

		public void presentATM() {
			batcher.beginBatch(Assets.tp);
			toCart(-20.f, -20.f,440f,280f);
			batcher.drawSprite(oo[0], oo[1], 440.f, 280.f, Assets.raceoverbox);
			toCart(337.f, 25.f, 37.f, 32.f);
			batcher.drawSprite(oo[0], oo[1], 37.f, 32.f, Assets.atmbk);
			if(showATMOptions){
				toCart(6.f, 197.f, 388.f, 41.f);
				batcher.drawSprite(oo[0], oo[1], 388.f, 41.f, Assets.bgind);
				toCart(131.f, 201.f, 5.f, 33.f);
				batcher.drawSprite(oo[0], oo[1], 5.f, 33.f, Assets.div);
				toCart(264.f, 201.f, 5.f, 33.f);
				batcher.drawSprite(oo[0], oo[1], 5.f, 33.f, Assets.div);
				ShowText("$25k",18.f,24,203,1);
				ShowText("$1.50",10.f,34,222,1);
				ShowText("$100k",18.f,150,203,1);
				ShowText("$2.99",10.f,175,222,1);
				ShowText("$500k",18.f,280,203,1);
				ShowText("$4.99",10.f,305,222,1);
			}
			batcher.endBatch();
		}

		public void updateATM() {
			// Both flags are cleared on every call, even when the event is not type 1 or the touch
			// misses the option strip.
			showATMOptions=false;
			showATM = false;
			if(event.type == 1){
				// the three purchase options sit side by side along the top strip
				if(touchPos.y < 50f){
					// The cutoffs 133 and 266 split the strip into three columns that line up with
					// the dividers drawn at x 131 and 264.
					if(touchPos.x < 133)
						GoBuyMoneyInRace(25000);
					else if (touchPos.x < 266)
						GoBuyMoneyInRace(100000);
					else
						GoBuyMoneyInRace(500000);
				}
				// The blip plays for any type-1 event, including touches outside the option strip.
				PlayBlip();
			}
		}

				/**
				 * Draws the setup screen and moves each piece one step per call toward the spot
				 * set by presentSetupType. Steps are fixed per frame, not scaled by deltaTime.
				 */
				public void presentSetup(float deltaTime) {
					// The motor is loaded once, on the first call only.
					if (loadFirstSetup) {
						loadFirstSetup = false;
						LoadSetupMotor();
					}
					batcher.beginBatch(setup);
					// toCart writes the screen position into oo. Call it before each drawSprite
					// that reads oo.
					toCart(-5, -5, 410, 250);
					batcher.drawSprite(oo[0], oo[1], 410, 250, setupbg);
					batcher.endBatch();
					if (presentSetupType == 2) {
						if (setupDragsterLocX < 100) {
							setupDragsterSizeMult -= .020f;
							setupDragsterLocX += 5;
						} else
							setupDragsterLocX = 100;
						if (dynoBarX < 0)
							dynoBarX += 5;
						else
							dynoBarX = 0;
						// Clamp so the scaled dragster's edge, LocY plus sizeMult times DISH,
						// stops at exactly 45.
						if (setupDragsterLocY + (setupDragsterSizeMult * dr[myD].DISH) > 45)
							setupDragsterLocY -= 3;
						else
							setupDragsterLocY = 45 - (setupDragsterSizeMult * dr[myD].DISH);
						if (setupHeadLocY < 250) {
							presentHead(95, setupHeadLocY, .400f);
							setupHeadLocY += 10;
						} else
							setupHeadLocY = 250;
						if (setupBlockLocY < 250) {
							presentBlock(115, setupBlockLocY, .370f);
							setupBlockLocY += 10;
						} else
							setupBlockLocY = 250;
					} else if (presentSetupType == 3) {
						if (setupDragsterLocX < 90) {
							setupDragsterSizeMult -= .020f;
							setupDragsterLocX += 5;
						} else
							setupDragsterLocX = 90;
						if (dynoBarX < 0)
							dynoBarX += 5;
						else
							dynoBarX = 0;
						if (setupDragsterLocY + (setupDragsterSizeMult * dr[myD].DISH) > 51)
							setupDragsterLocY -= 3;
						else
							setupDragsterLocY = 51 - (setupDragsterSizeMult * dr[myD].DISH);
						// The block leaves first. The head only slides down to 50 once the block
						// has reached 250.
						if (setupBlockLocY < 250) {
							setupBlockLocY += 10;
							presentBlock(115, setupBlockLocY, .380f);
						} else {
							setupBlockLocY = 250;
							if (setupHeadLocY > 50)
								setupHeadLocY -= 10;
							else
								setupHeadLocY = 50;
						}
					}

					else if (presentSetupType == 4) {
						if (setupDragsterLocX < 90) {
							setupDragsterSizeMult -= .020f;
							setupDragsterLocX += 5;
						} else
							setupDragsterLocX = 90;
						if (dynoBarX < 0)
							dynoBarX += 5;
						else
							dynoBarX = 0;
						if (setupDragsterLocY + (setupDragsterSizeMult * dr[myD].DISH) > 51)
							setupDragsterLocY -= 3;
						else
							setupDragsterLocY = 51 - (setupDragsterSizeMult * dr[myD].DISH);
						// The reverse of type 3: the head leaves first, then the block slides down
						// to 60.
						if (setupHeadLocY < 250) {
							setupHeadLocY += 10;
							presentHead(100, setupHeadLocY, .400f);
						} else {
							setupHeadLocY = 250;
							if (setupBlockLocY > 60)
								setupBlockLocY -= 10;
							else
								setupBlockLocY = 60;
						}
					} else {
						// With no part selected, every piece slides back to its resting place.
						if (setupDragsterLocX > 0) {
							setupDragsterSizeMult += .020f;
							setupDragsterLocX -= 5;
						} else
							setupDragsterLocX = 0;
						if (dynoBarX > -50)
							dynoBarX -= 5;
						else
							dynoBarX = -50;
						if (setupDragsterLocY < 55)
							setupDragsterLocY += 3;
						else
							setupDragsterLocY = 55;
						if (setupHeadLocY < 250) {
							presentHead(95, setupHeadLocY, .400f);
							setupHeadLocY += 10;
						} else
							setupHeadLocY = 250;
						if (setupBlockLocY < 250) {
							presentBlock(115, setupBlockLocY, .370f);
							setupBlockLocY += 10;
						} else
							setupBlockLocY = 250;
					}
					presentDragsterSetup(deltaTime);
					if (presentSetupType != -1) {
						if (presentSetupType < 2) {
							updateSetupScroll();
							presentSetupPartScroll();
						} else if (presentSetupType == 2) {
							presentSetupWheelieBar();
						} else if (presentSetupType == 3) {
							presentHeadSetup(95, setupHeadLocY, .500f);
							if (presentSubSetupType > -1) {
								updateSubSetupScroll();
								presentSubSetupPartScroll();
							} else {
								updateSetupScroll();
								presentSetupPartScroll();
							}
						} else if (presentSetupType == 4) {
							presentBlockSetup(115, setupBlockLocY, .360f);
							if (presentSubSetupType > -1) {
								updateSubSetupScroll();
								presentSubSetupPartScroll();
							} else {
								updateSetupScroll();
								presentSetupPartScroll();
							}
						}

					}
					// The dyno button takes 20 frames to slide across its 100 px.
					if (showDyno) {
						if (dynoX < 0)
							dynoX += 5;
						else
							dynoX = 0;
					} else {
						if (dynoX > -100)
							dynoX -= 5;
						else
							dynoX = -100;
					}
					if (runDyno) {
						if (runDynoFirst) {
							ttrunTime = 0;
							runDynoFirst = false;
							// Keep the best reading in ttgaugeLast before the current reading is
							// cleared for the new run.
							if (ttgaugeLast < ttgaugePow)
								ttgaugeLast = ttgaugePow;
							ttgaugePow = 0;
							playSound(Assets.snd[myD][2]);
						} else {
							afoTimer[myD] += deltaTime;
							if (afoTimer[myD] > afoT[myD]) {
								playSound(Assets.snd[myD][3]);
								// The next sound delay is foDelay cut by 0 to 39 percent. A
								// foDelay of 1.0 gives 0.61 to 1.0.
								afoT[myD] = dr[myD].foDelay
										- (dr[myD].foDelay * (rando.nextInt(40) / 100f));
								afoTimer[myD] = 0;
							} else
								afoTimer[myD] += deltaTime;
						}
						ttrunTime += deltaTime;
						dynoRunTime = dynoRunTime - deltaTime;
						if (dynoRunTime < 0) {
							dynoUp = true;
							runDyno = false;
							runDynoFirst = true;
							dynoRunTime = 3;
							ttrunTime = 3;
							// Only a reading above the earlier best is stored. The key holds dC
							// and dI, so each dragster keeps its own best.
							if (ttgaugePow > ttgaugeLast) {
								ObscuredSharedPreferences.putFloat(
										DragRace.this, "ttgl[" + dr[myD].dC + "]["
												+ dr[myD].dI + "]",
										ttgaugePow);
							}
							playSound(Assets.snd[myD][5]);
						}
						if (presentSetupType == 3) {
							// dyno head setup
							if (dynoPos == 0) {
								sValveY[0] = 56;
								sValveY[1] = 56;
								sValveY[2] = 65;
								sValveY[3] = 56;
								sValveY[4] = 56;
								sValveY[5] = 56;
								sValveY[6] = 56;
								sValveY[7] = 65;
								sparkyX = sparkyXLoc[0];
								dynoPos++;
							} else if (dynoPos == 1) {
								sValveY[0] = 65;
								sValveY[1] = 56;
								sValveY[2] = 56;
								sValveY[3] = 56;
								sValveY[4] = 56;
								sValveY[5] = 65;
								sValveY[6] = 56;
								sValveY[7] = 56;
								sparkyX = sparkyXLoc[2];

								dynoPos++;
							} else if (dynoPos == 2) {
								sValveY[0] = 56;
								sValveY[1] = 56;
								sValveY[2] = 56;
								sValveY[3] = 65;
								sValveY[4] = 56;
								sValveY[5] = 56;
								sValveY[6] = 65;
								sValveY[7] = 56;
								sparkyX = sparkyXLoc[3];
								dynoPos++;
							} else {
								sValveY[0] = 56;
								sValveY[1] = 65;
								sValveY[2] = 56;
								sValveY[3] = 56;
								sValveY[4] = 65;
								sValveY[5] = 56;
								sValveY[6] = 56;
								sValveY[7] = 56;
								sparkyX = sparkyXLoc[1];
								dynoPos = 0;
							}
						} else {
							// Without the head view, rods and pistons flip between two poses on
							// every frame.
							if (dynoUp) {
								sRodY[0] = 31;
								sRodY[1] = 95;
								sRodY[2] = 95;
								sRodY[3] = 31;

								sPistonY[0][0] = 11;
								sPistonY[0][1] = 75;
								sPistonY[0][2] = 75;
								sPistonY[0][3] = 11;

								sPistonY[1][0] = 11;
								sPistonY[1][1] = 75;
								sPistonY[1][2] = 75;
								sPistonY[1][3] = 11;

								dynoUp = false;
							} else {
								sRodY[0] = 95;
								sRodY[1] = 31;
								sRodY[2] = 31;
								sRodY[3] = 95;

								sPistonY[0][0] = 75;
								sPistonY[0][1] = 11;
								sPistonY[0][2] = 11;
								sPistonY[0][3] = 75;

								sPistonY[1][0] = 75;
								sPistonY[1][1] = 11;
								sPistonY[1][2] = 11;
								sPistonY[1][3] = 75;

								dynoUp = true;
							}
						}
						// The gauge fills in proportion to run time. For example, 1.5 s into a run
						// it shows half of CalculateSetupPowerGauge().
						ttgaugePow = (CalculateSetupPowerGauge() * (ttrunTime / 3));
					}

					// ====================================SETUP
					// BUTTONS!!
					batcher.beginBatch(Assets.tp);
					// left column
					toCart(setupTextBgX + 70, 55, -101, 30);
					batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);
					toCart(setupTextBgX + 70, 87, -101, 30);
					batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);
					toCart(setupTextBgX + 70, 119, -101, 30);
					batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);
					toCart(setupTextBgX + 70 + dynoX, 166, -101, 30);
					batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);
					// right column
					toCart(330 - setupTextBgX, 55, 101, 30);
					batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
					toCart(330 - setupTextBgX, 87, 101, 30);
					batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
					toCart(330 - setupTextBgX, 119, 101, 30);
					batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
					toCart(330 - setupTextBgX + doneX, 166, 101, 30);
					batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
					// The quit button slides in only while presentSubSetupType is above 9.
					if (presentSubSetupType > 9) {
						if (doneX > 0)
							doneX -= 5;
						else
							doneX = 0;
					} else {
						if (doneX < 100)
							doneX += 5;
						else
							doneX = 100;
					}
					if (presentSetupType == -1) {
						setupTextSize = 13;
						setupTextBgX = 13;
					} else {
						// After a pick, the labels shrink from 13 to about 12 in 0.2 steps, taking
						// about five frames, while their backing moves left 2 per frame.
						if (setupTextSize > 12) {
							setupTextSize -= .2f;
							setupTextBgX -= 2;
						}
					}
					if (!tractorSetupTransition) {
						if (boughtDyno) {
							// back button
							toCart(2, 21, 25, 25);
							batcher.drawSprite(oo[0], oo[1], 25, 25, Assets.bk);
							// fwdbutt
							toCart(373, 21, 25, 25);
							batcher.drawSprite(oo[0], oo[1], 25, 25, Assets.fwd);

							// power gauge
							toCart((ttgagueleft + dynoBarX), 30, 120, 15);
							batcher.drawSprite(oo[0], oo[1], 120, 15, Assets.ttneedle[0]);
							toCart((ttgagueleft + dynoBarX), 30, ttgaugeLast, 7);
							batcher.drawSprite(oo[0], oo[1], ttgaugeLast, 7, Assets.ttneedle[3]);
							toCart((ttgagueleft + dynoBarX), 30 + 7, ttgaugePow, 8);
							batcher.drawSprite(oo[0], oo[1], ttgaugePow, 8, Assets.ttneedle[3]);
							toCart((ttgagueleft + dynoBarX), 30, 120, 15);
							batcher.drawSprite(oo[0], oo[1], 120, 15, Assets.ttgauge);
							ShowTextBlackBG(POWER, 15, 287 + dynoBarX, 30, 1);
						}
					}
					ShowTextBlackBG(PARTS, setupTextSize, 2, 62, 1);
					ShowTextBlackBG(MOTOR, setupTextSize, 2, 94, 1);
					ShowTextBlackBG(BAR, setupTextSize, 2, 126, 1);
					ShowText("dyno", setupTextSize, 2 + dynoX, 167, 1);
					// The price sits below the dyno label and follows the text size.
					ShowText("$500", setupTextSize - 2, 8 + dynoX, 169 + setupTextSize, 1);
					// Head and block labels are hidden for a jet.
					if (!dr[myD].jet) {
						ShowTextBlackBG(HEAD, setupTextSize, -2, 62, -1);
						ShowTextBlackBG(BLOCK, setupTextSize, -2, 94, -1);
					}
					ShowText(">>>", setupTextSize, -2, 126, -1);
					ShowTextBlackBG(QUIT, setupTextSize, -2 + doneX, 167, -1);
					if (moneyProblem) {
						ShowText("fix", setupTextSize, -2, 174, -1);
					}
					ShowText("$" + Long.toString(money), 18, -2, 2, -1);
					batcher.endBatch();
					if (lastState == 9) {
						batcher.beginBatch(buttons);
						toCart(3, 432, 260, 44);
						batcher.drawSprite(oo[0], oo[1], 260, 44, button[0]);
						if (presentSetupType == -1) {
							toCart(268, 432, 260, 44);
							batcher.drawSprite(oo[0], oo[1], 260, 44, button[1]);
						}
					} else if (lastState == 6) {
						batcher.beginBatch(buttons);
						toCart(3, 432, 260, 44);
						batcher.drawSprite(oo[0], oo[1], 260, 44, button[5]);
						if (presentSetupType == -1) {
							toCart(268, 432, 260, 44);
							batcher.drawSprite(oo[0], oo[1], 260, 44, button[1]);
						}
					}
					toCart(534, 432, 260, 44);
					batcher.drawSprite(oo[0], oo[1], 260, 44, button[4]);
					batcher.endBatch();
					// TEXT
					batcher.beginBatch(Assets.tp);
					if (lastState == 12) {
						ShowTextBlackBG("vs", 18, 8, 218, 1);
					} else if (lastState == 9) {
						ShowTextBlackBG(SEASON, 18, 8, 218, 1);
					} else if (lastState == 6) {
						ShowTextBlackBG(MAIN, 18, 8, 218, 1);
					}
					if (presentSetupType == -1) {
						ShowTextBlackBG("atm", 18, 210, 218, 0);
						toCart(164, 208, 18, 30);
						batcher.drawSprite(oo[0], oo[1], 18, 30, Assets.atm);
					}
					ShowTextBlackBG(STORE, 18, -8, 218, -1);
					batcher.endBatch();
				}


        /**
         * Draws one of three things: the wheelie bar flying onto the car, its adjustment controls
         * once fitted, or the shop offer.
         */
        public void presentSetupWheelieBar() {
            batcher.beginBatch(Assets.tp);
            if (loadPart && snappingTo == x) {
                if (loadPartX < 65) { // far enough
                    loadPart = false;
                    tractorDown = true;
                    if (presentSetupType == 3) {
                        LoadDragster(myD, me, 6);
                    }
                } else {
                    // Each frame moves the part 10 left and 4 down in Y, and shrinks it to 80%. A
                    // 100-wide sprite goes 80, 64, 51.2.
                    loadPartX -= 10;
                    loadPartY -= 4;
                    loadPartW = loadPartW * 0.8f;
                    loadPartH = loadPartH * 0.8f;
                    toCart(loadPartX, setupPartY + 25, loadPartW, loadPartH);
                    batcher.drawSprite(oo[0], oo[1], loadPartW, loadPartH, Assets.williebar[0]);
                }
            }
            else {
                if (dr[myD].willieBar) {
                    toCart(110, 90 - 25, 25, 46);
                    batcher.drawSprite(oo[0], oo[1], 25, 46, 270, Assets.bk);
                    toCart(110, 90 + 77, 25, 46);
                    batcher.drawSprite(oo[0], oo[1], 25, 46, 270, Assets.fwd);
                    // Y is 125 minus willieStop, so the bar sprite shifts with the stored value
                    // shown in inches below.
                    toCart(110 + 20, 125 - dr[myD].willieStop, 115, 44);
                    batcher.drawSprite(oo[0], oo[1], 115, 44, Assets.williebar[0]);
                    toCart(220, 167 - 32 - 45, 77, 77);
                    batcher.drawSprite(oo[0], oo[1], 77, 77, Assets.williebartire);
                    ShowText("" + dr[myD].willieStop,
                            24, 200, 167 + 11, 0);
                    ShowText("inches", 10, 230, 167 + 16 + 8, 1);
                } else {
                    ShowText("wheelie bar", 10, 200, setupPartNameY, 0);
                    ShowText("$" + 1500, 8, 200, setupPartCostY, 0);
                    // The store image uses partTrackT, so the Assets.tp batch is closed and
                    // reopened after it. The final endBatch relies on a batch being open here.
                    batcher.endBatch();
                    batcher.beginBatch(partTrackT);
                    toCart(125, 115, 155, 64);
                    batcher.drawSprite(oo[0], oo[1], 155, 64, store_wheelie_bar);
                    batcher.endBatch();
                    batcher.beginBatch(Assets.tp);
                    // The buy button animates only while money covers the 1500 cost. Otherwise its
                    // frame counter stays put.
                    if (money >= 1500) {
                        flagDelay[0]++;
                        toCart(220, 157, 51, 30);
                        batcher.drawSprite(oo[0], oo[1], 51, 30, Assets.buy[flagon[0]]);
                        // flagDelay counts up to flagDelayTotal[0]+1 before resetting, so
                        // flagon[0] steps 0, 1, 2, 0 once per that many frames and picks the
                        // Assets.buy frame.
                        if (flagDelay[0] > flagDelayTotal[0]) {
                            if (flagon[0] < 2) {
                                flagon[0]++;
                            } else {
                                flagon[0] = 0;
                            }
                            flagDelay[0] = 0;
                        }
                    }
                }
            }
            batcher.endBatch();
        }

        /**
         * Slides the part track in and draws every part in the category with a reflection. It also
         * animates the part being bought into the car and saves the purchase when it arrives.
         */
        public void presentSetupPartScroll() {
            if (slideInPartTrackY < 112) {
                slideInPartTrackY += 8;
            }
            batcher.beginBatch(partTrackT);
            toCart(0, 250 - slideInPartTrackY, 400, 102);
            batcher.drawSprite(oo[0], oo[1], 400, 102, partTrack);
            batcher.endBatch();
            for (int i = 0; i < partSetupCategoryTotal; i++) {
                if (loadPart && snappingTo == i) {
                    // With loadPartUp set, the part first rises 25 per frame until Y drops under
                    // 50, then falls 5 per frame. The purchase is committed only once it is
                    // falling and below setupDragsterLocY.
                    if (!loadPartUp && loadPartY > setupDragsterLocY) { // far enough
                        loadPart = false;
                        tractorDown = true;
                        if (presentSetupType == 0) {
                            showDyno = true;
                            if (snappingTo == 0) {
                                // DragRace.this passes the enclosing game, not this screen, as the
                                // preferences context. Key shapes differ per slot: slots 0 and 3
                                // use mpB and include mI. Anything reading these keys must build
                                // them exactly the same way.
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][0]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "mpB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][0]", 12300 + 0);
                                dr[myD].turbo = true;
                                partEquipped[snappingTo] = true;
                            } else if (snappingTo == 1) {
                                // Here i equals snappingTo, because this branch is reached only
                                // when snappingTo == i.
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + i + "]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + snappingTo + "]", 12300 + snappingTo);
                                partEquipped[snappingTo] = true;
                                dr[myD].shifts = true;
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "manual_trans[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "]", true);
                            } else if (snappingTo == 3) {
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][3]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "mpB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][3]", 12300 + 3);
                                dr[myD].blower = 1;
                                partEquipped[snappingTo] = true;
                            } else if (snappingTo == 4) {
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][4]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + snappingTo + "]", 12300 + 4);
                                ObscuredSharedPreferences.putFloat(DragRace.this, "nsc[" + dr[myD].dC + "][" + dr[myD].dI + "]", 1.0f);
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "ns[" + dr[myD].dC + "][" + dr[myD].dI + "]", true);
                                partEquipped[snappingTo] = true;
                                dr[myD].nos = true;
                            } else {
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + i + "]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + snappingTo + "]", 12300 + snappingTo);
                                partEquipped[snappingTo] = true;
                            }
                            LoadDragster(myD, me, 101);
                        } else if (presentSetupType == 1) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "mB[" + dr[myD].dC + "][" +
                                    dr[myD].dI + "][" + snappingTo + "]", 12310 + snappingTo);
                            ObscuredSharedPreferences.putInt(DragRace.this, "mL[" + dr[myD].dC + "][" +
                                    dr[myD].dI + "]", 12310 + snappingTo);
                            // For this type only one part is equipped at a time, so all flags are
                            // cleared before the chosen one is set. The loop assumes partEquipped
                            // has at least partW.length entries.
                            for (int bq = 0; bq < partW.length; bq++) {
                                partEquipped[bq] = false;
                            }
                            partEquipped[snappingTo] = true;
                            LoadDragster(myD, me, 110);
                        } else if (presentSetupType == 2) {
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "wb[" +
                                    dr[myD].dC + "][" + dr[myD].dI + "]", true);
                            LoadDragster(myD, me, 102);
                        } else if (presentSetupType == 5) {
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "wheelBought[" +
                                    dr[myD].dC + "][" + snappingTo + "]", true);
                            ObscuredSharedPreferences.putInt(DragRace.this, "" + dr[myD].dC
                                            + dr[myD].dI + "wI",
                                    snappingTo);
                            for (int bq = 0; bq < partW.length; bq++) {
                                partEquipped[bq] = false;
                            }
                            partEquipped[snappingTo] = true;
                            LoadDragster(myD, me, 115);
                        } else if (presentSetupType == 6) {
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" + 4 +
                                    "][" + snappingTo + "]", true);
                            ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", 1.0f);
                            ObscuredSharedPreferences.putInt(DragRace.this, "tlevel[" +
                                    dr[myD].dC + "][" + dr[myD].dI + "]", snappingTo);
                            for (int bq = 0; bq < partW.length; bq++) {
                                partEquipped[bq] = false;
                            }
                            partEquipped[snappingTo] = true;
                            LoadDragster(myD, me, 116);
                        }
                        // Runs for every setup type, after the type-specific save.
                        partBought[snappingTo] = true;
                    } else {
                        if (loadPartUp) {
                            loadPartY -= 25;
                            if (loadPartY < 50) {
                                loadPartUp = false;
                            }
                        } else loadPartY += 5;
                        if (loadPartRight) {
                            loadPartX += 5;
                            if (loadPartX > 400 + 50) {
                                loadPartRight = false;
                            }
                        } else loadPartX -= 5;
                        // Size shrinks to 85% every frame in either direction, so a 100-wide part
                        // is about 44 wide after five frames.
                        loadPartW = loadPartW * 0.85f;
                        loadPartH = loadPartH * 0.85f;
                        batcher.beginBatch(ptm);
                        toCart(loadPartX, loadPartY, loadPartW, loadPartH);
                        batcher.drawSprite(oo[0], oo[1], loadPartW, loadPartH, parts[i]);
                        batcher.endBatch();
                    }
                } else {
                    batcher.beginBatch(ptm);
                    toCart(presentSetupScrlAmt + partX[i] + partXAddtl[i], setupPartY - slideInPartTrackY,
                            partW[i] * partMult[i], partH[i] * partMult[i]);
                    batcher.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i], parts[i]);
                    batcher.endBatch();
                    // faded, flipped reflection below the part
                    batcher.beginBatch(ptm, 1f, 1f, 1f, 0.4f);
                    // The negative half height flips the copy, and the Y offset of 1.5 times the
                    // scaled height places it under the part. A 40-high part gets offset 60 and
                    // height -20.
                    toCart(presentSetupScrlAmt + partX[i] + partXAddtl[i], setupPartY - slideInPartTrackY
                            + partH[i] * partMult[i] + partH[i] * partMult[i] * 0.5f, partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f);
                    batcher.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f, parts[i]);
                    batcher.endBatch();
                }
            }
            if (!snapToPart && !isDown) {
                batcher.beginBatch(Assets.tp);
                // The title sits 1 unit right of the selected part's scaled right edge.
                ShowTextBlackBG(partTitle[snappingTo], 10,
                        presentSetupScrlAmt + partX[snappingTo] +
                                partXAddtl[snappingTo] +
                                partW[snappingTo] * partMult[snappingTo] + 1,
                        183, 1);
                // Types 3 and 4 show "select" for every slot except 3. Slot 3 shows $8000 until
                // bore (type 4) or port (type 3) is nonzero.
                if (presentSetupType >= 3 && presentSetupType <= 4) {
                    if (presentSetupType == 4 && snappingTo == 3) {
                        if (dr[myD].bore == 0)
                            ShowTextBlackBG("$8000",
                                    8, 250, 197, 1);
                        else
                            ShowTextBlackBG("done",
                                    8, 250, 197, 1);
                    } else if (presentSetupType == 3 && snappingTo == 3) {
                        if (dr[myD].port == 0)
                            ShowTextBlackBG("$8000",
                                    8, 250, 197, 1);
                        else
                            ShowTextBlackBG("done",
                                    8, 250, 197, 1);
                    } else
                        ShowTextBlackBG("select",
                                8, 250, 197, 1);
                } else if (partBought[snappingTo]) {
                    // Slot 1 of type 0 reports the shifting mode instead of equipped or load.
                    if (presentSetupType == 0 && snappingTo == 1) {
                        if (dr[myD].shifts) {
                            ShowTextBlackBG("manual shifting",
                                    8, presentSetupScrlAmt + partX[snappingTo] +
                                            partXAddtl[snappingTo] +
                                            partW[snappingTo] * partMult[snappingTo] + 1,
                                    197, 1);
                        } else {
                            ShowTextBlackBG("auto shifting",
                                    8, presentSetupScrlAmt + partX[snappingTo] +
                                            partXAddtl[snappingTo] +
                                            partW[snappingTo] * partMult[snappingTo] + 1,
                                    197, 1);
                        }
                    } else if (partEquipped[snappingTo])
                        ShowTextBlackBG("equipped",
                                8,
                                presentSetupScrlAmt + partX[snappingTo] +
                                        partXAddtl[snappingTo] +
                                        partW[snappingTo] * partMult[snappingTo] + 1,
                                197, 1);
                    else
                        ShowTextBlackBG("load",
                                8,
                                presentSetupScrlAmt + partX[snappingTo] +
                                        partXAddtl[snappingTo] +
                                        partW[snappingTo] * partMult[snappingTo] + 1,
                                197, 1);
                } else
                    ShowTextBlackBG("$" + partCost[snappingTo],
                            8, presentSetupScrlAmt + partX[snappingTo] +
                                    partXAddtl[snappingTo] +
                                    partW[snappingTo] * partMult[snappingTo] + 1,
                            197, 1);
                batcher.endBatch();
            }
        }
		
		
		public void presentSubSetupPartScroll()
		{
			// The track slides in 8 per frame and stops after 14 frames at 112.
			if (slideInPartTrackY<112)
				slideInPartTrackY+=8;
			
			
			batcher.beginBatch(partTrackT);
			toCart(0,250-slideInPartTrackY,400,102);	 
			batcher.drawSprite(oo[0], oo[1], 400, 102, partTrack);
			batcher.endBatch();
			
			
			for (int i=0;i<partSetupCategoryTotal;i++)
			{
				
				
				
				if (loadPart && snappingTo==i)
				{
					
					// The load ends once the falling part passes setupDragsterLocY. Until then it
					// is animated below.
					if (!loadPartUp && loadPartY>setupDragsterLocY) //inches down to dragster
					{
						loadPart=false;
						engineDown=true;
						showDyno=true;
						
							// Slots 0 and 1 are both written with the pick, keyed 45600+part and
							// 45610+part. Other slots use 45600+sP*10+part, e.g. sP 2 and part 3
							// give 45623.
							if (sP==0 || sP==1) //load it to base engine and motor
							{
								dr[myD].motorPart[0]=snappingTo;
								dr[myD].motorPart[1]=snappingTo;
								ObscuredSharedPreferences.putInt(DragRace.this, "mspB["+dr[myD].dC+"]["+dr[myD].dI+"]["+dr[myD].mI+"][0]["+snappingTo+"]", 45600+snappingTo);
								ObscuredSharedPreferences.putInt(DragRace.this, "mspB["+dr[myD].dC+"]["+dr[myD].dI+"]["+dr[myD].mI+"][1]["+snappingTo+"]", 45610+snappingTo);
							}
							else //load it to parts
							{
								dr[myD].motorPart[sP]=snappingTo;
								ObscuredSharedPreferences.putInt(DragRace.this, "mspB["+dr[myD].dC+"]["+dr[myD].dI+"]["+dr[myD].mI+"]["+sP+"]["+snappingTo+"]", 45600+sP*10+snappingTo);
							}
						ObscuredSharedPreferences.putInt(DragRace.this, "mspL["+dr[myD].dC+"]["+dr[myD].dI+"]["+dr[myD].mI+"]["+sP+"]", 45600+snappingTo);
						partBought[snappingTo]=true;
						// Only the first 4 parts are cleared, then exactly the loaded part is
						// marked equipped.
						for (int j=0;j<4;j++)
							partEquipped[j]=false;
						partEquipped[snappingTo]=true;
						LoadDragster(myD, me, 103);
						presentSubSetupType=-1;
						if (presentSetupType==3)	
							SelectSetupCategory(3,4);
						else if (presentSetupType==4)
							SelectSetupCategory(4,4);
						
					}
					else //animate the part on its way to the dragster
					{
						if (loadPartUp)
						{
							// The part rises 25 per frame until y < 50, then falls 5 per frame.
							loadPartY-=25;
							
							if (loadPartY<50)
								loadPartUp=false;
						}
						else
							loadPartY+=5;
						
						if (loadPartRight)
						{
							loadPartX+=5;
							
							if (loadPartX>450) //off screen
								loadPartRight=false;
						}
						else
							loadPartX-=5;
						
						
						// The part shrinks by 0.85 each frame, to about a fifth of its size after
						// 10 frames.
						loadPartW*=0.85f;
						loadPartH*=0.85f;
								
						batcher.beginBatch(sMotorT);
						toCart(loadPartX,loadPartY,loadPartW,loadPartH);
						batcher.drawSprite(oo[0], oo[1], loadPartW,loadPartH,sSP[sP][i]);						
						batcher.endBatch();
			
					}
				}
				else if (ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought["+dr[myD].dC+"]["+dr[myD].dI+"]["+presentSetupType+"]["+snappingTo+"]", false))
				{
					batcher.beginBatch(sMotorT);
					toCart(presentSubSetupScrlAmt+partX[i]+partXAddtl[i], setupPartY-slideInPartTrackY, partW[i]*partMult[i], partH[i]*partMult[i]);							
					batcher.drawSprite(oo[0], oo[1], partW[i]*partMult[i], partH[i]*partMult[i],sSP[sP][i]);						
					batcher.endBatch();
					
					batcher.beginBatch(sMotorT,1f,1f,1f,0.4f);
					// This is a half-height copy with negated height at 0.4 alpha, placed under
					// the part after its gap.
					toCart(presentSubSetupScrlAmt+partX[i]+partXAddtl[i], setupPartY-slideInPartTrackY+partH[i]*partMult[i]+partH[i]*partMult[i]*0.5f+partYGap[i]*partMult[i], partW[i]*partMult[i], partH[i]*partMult[i]*-0.5f);							
					batcher.drawSprite(oo[0], oo[1], partW[i]*partMult[i], partH[i]*partMult[i]*-0.5f ,sSP[sP][i]);						
					batcher.endBatch();
				}
				else
				{
					batcher.beginBatch(sMotorT);
					toCart(presentSubSetupScrlAmt+partX[i]+partXAddtl[i], setupPartY-slideInPartTrackY+partYGap[i]*partMult[i], partW[i]*partMult[i], partH[i]*partMult[i]);							
					batcher.drawSprite(oo[0], oo[1], partW[i]*partMult[i], partH[i]*partMult[i],sSP[sP][i]);						
					batcher.endBatch();
					
					batcher.beginBatch(sMotorT,1f,1f,1f,0.4f);
					toCart(presentSubSetupScrlAmt+partX[i]+partXAddtl[i], setupPartY-slideInPartTrackY+partH[i]*partMult[i]+partH[i]*partMult[i]*0.5f+partYGap[i]*partMult[i], partW[i]*partMult[i], partH[i]*partMult[i]*-0.5f);							
					batcher.drawSprite(oo[0], oo[1], partW[i]*partMult[i], partH[i]*partMult[i]*-0.5f ,sSP[sP][i]);						
					batcher.endBatch();			
				}				
			}
			
			// The name and price or state are drawn 5 right of the snapped part's scaled width,
			// and only when nothing is moving.
			if (!snapToPart && !isDown)
			{
				 batcher.beginBatch(Assets.tp);
				 	ShowTextBlackBG(partTitle[snappingTo],10, presentSubSetupScrlAmt+partX[snappingTo]+partXAddtl[snappingTo]+partW[snappingTo]*partMult[snappingTo]+5,183,1);
				 	if (partBought[snappingTo])
				 	{
				 		if (partEquipped[snappingTo])
				 			ShowTextBlackBG("equipped",8,presentSubSetupScrlAmt+partX[snappingTo]+partXAddtl[snappingTo]+partW[snappingTo]*partMult[snappingTo]+5,197,1);
				 		else
				 			ShowTextBlackBG("load",8,presentSubSetupScrlAmt+partX[snappingTo]+partXAddtl[snappingTo]+partW[snappingTo]*partMult[snappingTo]+5,197,1);
				 	}
				 	else
				 		ShowTextBlackBG("$"+partCost[snappingTo],8,presentSubSetupScrlAmt+partX[snappingTo]+partXAddtl[snappingTo]+partW[snappingTo]*partMult[snappingTo]+5,197,1);
				 	
				 batcher.endBatch();
			}						
		}
		
		
		
		
		
		public void updateSetupScroll() {
				//smooth slide 
				presentSetupScrlAmt+=slideScreenAmt;
				slideScreenAmtLast+=slideScreenAmt;
				
				try{
					if (snapToPart)
					{
						if (slideScreenAmt>5 || slideScreenAmt<-5)
							slideScreenAmt*=0.8f;
						
						// The stop window is exactly as wide as the 10 step (190 to 200 minus half
						// the width), so stepping from either side always lands in it.
						if (presentSetupScrlAmt+partX[snappingTo]>200-partW[snappingTo]/2)
							presentSetupScrlAmt-=10;
						else if (presentSetupScrlAmt+partX[snappingTo]<190-partW[snappingTo]/2)
							presentSetupScrlAmt+=10;
						else
						{
							slideScreenAmt=0;
							slideScreenAmtLast=0;
							snapToPart=false;
							presentSetupScrl=false;
							showPartName=true;
						}
						
					}
				}
				catch (Exception ex) //out of bounds fix
				{
					snappingTo=0;
				}
				
				
				for (int i=0;i<partSetupCategoryTotal;i++)
				{
					
					// Parts fully off the left edge get size 0.
					if (presentSetupScrlAmt+partX[i]+partW[i]<0)
						partMult[i]=0;
					else if (presentSetupScrlAmt+partX[i]+partW[i]>0 && presentSetupScrlAmt+partX[i]+partW[i]<200+partW[i]/2)
					{
						// Left of centre the part grows with its right edge. With partW 100 and a
						// right edge at 125, partMult is 125/250 = 0.5 and partXAddtl is 50, so
						// the right edge stays where a full-size part would end.
						partMult[i]=(presentSetupScrlAmt+partX[i]+partW[i])/(200+partW[i]/2);  
					
						partXAddtl[i]=partW[i]-partW[i]*partMult[i];
					}
					else if ((presentSetupScrlAmt+partX[i])>=200-partW[i]/2 && (presentSetupScrlAmt+partX[i])<400)
					{
						// From a left edge at 200-partW/2 to 400, the size falls from 1 to 0. With
						// partW 100, a left edge at 275 gives 1-125/250 = 0.5.
						partMult[i]=1- (presentSetupScrlAmt+partX[i]-(200-partW[i]/2))/(400-(200-partW[i]/2));
						if (partMult[i]<0)
							partMult[i]=0;
						partXAddtl[i]=0;
					}
					
					else
					{
						partMult[i]=0;
					}
				}
			
		}
		
		public void updateSubSetupScroll() {
				//smooth slide 
				presentSubSetupScrlAmt+=slideScreenAmt;
				slideScreenAmtLast+=slideScreenAmt;
				
				if (snapToPart)
				{
					if (slideScreenAmt>5 || slideScreenAmt<-5)
						slideScreenAmt*=0.8f;
					
					if (presentSubSetupScrlAmt+partX[snappingTo]>200-partW[snappingTo]/2)
						presentSubSetupScrlAmt-=10;
					else if (presentSubSetupScrlAmt+partX[snappingTo]<190-partW[snappingTo]/2)
						presentSubSetupScrlAmt+=10;
					else
					{
						slideScreenAmt=0;
						slideScreenAmtLast=0;
						snapToPart=false;
						presentSetupScrl=false;
						showPartName=true;
					}
					
				}
				
				
				for (int i=0;i<partSetupCategoryTotal;i++)
				{
					
					if (presentSubSetupScrlAmt+partX[i]+partW[i]<0)
						partMult[i]=0;
					else if (presentSubSetupScrlAmt+partX[i]+partW[i]>0 && presentSubSetupScrlAmt+partX[i]+partW[i]<200+partW[i]/2)
					{
						partMult[i]=((presentSubSetupScrlAmt+partX[i]+partW[i])/(200+partW[i]/2)); 
						if (partMult[i]<0)
							partMult[i]=0;
						partXAddtl[i]=partW[i]-partW[i]*partMult[i];
					}
					else if (presentSubSetupScrlAmt+partX[i]>=200-partW[i]/2 && presentSubSetupScrlAmt+partX[i]<400)
					{
						partMult[i]=1- (presentSubSetupScrlAmt+partX[i]-(200-partW[i]/2))/(400-(200-partW[i]/2));
						if (partMult[i]<0)
							partMult[i]=0;
						partXAddtl[i]=0;
					}
					else
					{
						partMult[i]=0;
					}
				}
			
		}
		
		// called when active dragster is used to draw selection screen version of dragster 
		public void presentDragsterSetup(float scaleMult) {
			try {
		 		
				// Each part is drawn at oo[0], oo[1], so the toCart call for that part must come
				// before its drawSprite.
				batcher.beginBatch(DTexture[myD]);
				toCart(tractorSetupLeft - setupDragsterLocX + dr[myD].DISSX * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISSY * setupDragsterSizeMult, dr[myD].DISSW * setupDragsterSizeMult, dr[myD].DISSH * setupDragsterSizeMult);
				batcher.drawSprite(oo[0], oo[1], dr[myD].DISSW * setupDragsterSizeMult, dr[myD].DISSH * setupDragsterSizeMult, DTS[myD]);
				batcher.endBatch();
				
				// One-shot flag: it is cleared before the smoke starts, so the smoke starts once
				// per request, not every frame.
				if(showSmoke) {
					showSmoke = false;
					SetupSmokeFling(scaleMult);
				}
				
				// The bar's right end sits at the rear wheel centre plus 3, and it is raised
				// willieStop/4 above the wheel bottom. For example, with DISrWX 20 and DISrWW 30
				// on a moto, x = 20 + 15 + 3 - 45 = -7 before scaling.
				if(dr[myD].willieBar) {
					if(dr[myD].moto) {
						batcher.beginBatch(Assets.tp);
						toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].DISrWX + dr[myD].DISrWW / 2 + 3) * setupDragsterSizeMult - 45.0f * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISrWY * setupDragsterSizeMult + (dr[myD].DISrWH * setupDragsterSizeMult - ((dr[myD].willieStop / 4) + 10) * setupDragsterSizeMult), 45.0f * setupDragsterSizeMult, 10.0f * setupDragsterSizeMult);
						batcher.drawSprite(oo[0], oo[1], 45.0f * setupDragsterSizeMult, 10.0f * setupDragsterSizeMult, Assets.williebar[1]);
						batcher.endBatch();
					} else { 
					
						batcher.beginBatch(Assets.tp);
						toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].DISrWX + dr[myD].DISrWW / 2 + 3) * setupDragsterSizeMult - 20.0f * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISrWY * setupDragsterSizeMult + (dr[myD].DISrWH * setupDragsterSizeMult - ((dr[myD].willieStop / 4) + 8) * setupDragsterSizeMult), 20.0f * setupDragsterSizeMult, 8.0f * setupDragsterSizeMult);
						batcher.drawSprite(oo[0], oo[1], 20.0f * setupDragsterSizeMult, 8.0f * setupDragsterSizeMult, Assets.williebar[0]);
						batcher.endBatch();
					}
				}
				
				// The wheels go in before the body, so the body covers them unless showCloseWheel
				// draws them again on top.
				batcher.beginBatch(DWTexture[myD]);
				
				
				
				toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].DISrWX + 3) * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISrWY - 2) * setupDragsterSizeMult, dr[myD].DISrWW * setupDragsterSizeMult, dr[myD].DISrWH * setupDragsterSizeMult);
				batcher.drawSprite(oo[0], oo[1], dr[myD].DISrWW * setupDragsterSizeMult, dr[myD].DISrWH * setupDragsterSizeMult, rwA, DTrW[myD]);
				
				// At angle 0 this gives addtlX = DISfWX + DISfWW / 2 and addtlY = 0; for example,
				// DISfWX 10 and DISfWW 8 give addtlX 14.
				addtlX = (float) Math.cos(0) * (dr[myD].DISfWX + (dr[myD].DISfWW / 2));
				addtlY = (float) Math.sin(0) * (dr[myD].DISfWX + (dr[myD].DISfWW / 2));
				
				toCart(tractorSetupLeft - setupDragsterLocX + (addtlX + 3) * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISfWY - addtlY - 2) * setupDragsterSizeMult, dr[myD].DISfWW * setupDragsterSizeMult, dr[myD].DISfWH * setupDragsterSizeMult);
				batcher.drawSprite(oo[0], oo[1], dr[myD].DISfWW * setupDragsterSizeMult, dr[myD].DISfWH * setupDragsterSizeMult, setupSmallWheelAngle, DTfW[myD]);
		
				
				// The rear offset is stored on dr[myD] because the close-wheel pass reuses it.
				// Angles of 0.5 or less are treated as 0.
				if(dr[myD].rearWheel > 1){
					if(dr[myD].angle > 0.5f) {
						rad = (float) Math.toRadians(dr[myD].angle - 0.5f);
						dr[myD].rwaddtlX = (float) Math.cos(rad) * (dr[myD].DISrrWX + (dr[myD].DISrrWW / 2));
						dr[myD].rwaddtlY = (float) Math.sin(rad) * (dr[myD].DISrrWX + (dr[myD].DISrrWW / 2));
					} else {
						dr[myD].rwaddtlX = (float) Math.cos(0) * (dr[myD].DISrrWX + (dr[myD].DISrrWW / 2));
						dr[myD].rwaddtlY = (float) Math.sin(0) * (dr[myD].DISrrWX + (dr[myD].DISrrWW / 2));
					}
					
					toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].rwaddtlX + 3) * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISrrWY - dr[myD].rwaddtlY - 2) * setupDragsterSizeMult, dr[myD].DISrrWW * setupDragsterSizeMult, dr[myD].DISrrWH * setupDragsterSizeMult);
					batcher.drawSprite(oo[0], oo[1], dr[myD].DISrrWW * setupDragsterSizeMult, dr[myD].DISrrWH * setupDragsterSizeMult, setupSmallWheelAngle, DTrW[myD]);
					
				}
				
				
				batcher.endBatch();
				
				// Paintable bodies take three passes: a base tinted with cr, cg, cb, the paint
				// layer drP[myD][p] tinted with pr, pg, pb, and an untinted detail layer on top.
				if(dr[myD].paintable) {
					// tractorDown is cleared as soon as it is seen, so the part-buy sound plays
					// once and the 5-unit lift lasts a single frame.
					if(tractorDown) {
						
						playSound(Assets.partbuy);
						
						tractorDown = false;
						
						toCart(tractorSetupLeft - setupDragsterLocX, setupDragsterLocY + 5.0f, dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult);
						
						batcher.beginBatch(DTexture[myD], dr[myD].cr, dr[myD].cg, dr[myD].cb, 1.0F);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, DT[myD]);
						batcher.endBatch();
						
						batcher.beginBatch(DTexture[myD], dr[myD].pr, dr[myD].pg, dr[myD].pb, 1.0F);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, drP[myD][dr[myD].p]);
						batcher.endBatch();
			            
						batcher.beginBatch(DTexture[myD]);
						batcher.beginBatch(DTexture[myD]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, drDetail[myD]);
						batcher.endBatch();
			            
					} else {	

						toCart(tractorSetupLeft - setupDragsterLocX, setupDragsterLocY, dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult);
						
						batcher.beginBatch(DTexture[myD], dr[myD].cr, dr[myD].cg, dr[myD].cb, 1.0F);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, DT[myD]);
						batcher.endBatch();
						
						batcher.beginBatch(DTexture[myD], dr[myD].pr, dr[myD].pg, dr[myD].pb, 1.0F);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, drP[myD][dr[myD].p]);
						batcher.endBatch();
						
						batcher.beginBatch(DTexture[myD]);
						
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, drDetail[myD]);
						batcher.endBatch();
						
					}
							
				} else {	
					
					batcher.beginBatch(DTexture[myD]);
					
					if(tractorDown) {
						
						playSound(Assets.partbuy);
						
						tractorDown = false;
						
						toCart(tractorSetupLeft - setupDragsterLocX, setupDragsterLocY + 5.0f, dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult);
						
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, DT[myD]);
						
					} else {
						toCart(tractorSetupLeft - setupDragsterLocX, setupDragsterLocY, dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, DT[myD]);
					}
					batcher.endBatch();
					
					
					
				}
				
				
				
				// This reuses addtlX, addtlY and rwaddtlX, rwaddtlY from the first wheel pass, so
				// that pass must stay earlier in this method.
				if(dr[myD].showCloseWheel) {
					
					batcher.beginBatch(DWTexture[myD]);
					toCart(tractorSetupLeft - setupDragsterLocX + dr[myD].DISrWX * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISrWY * setupDragsterSizeMult, dr[myD].DISrWW * setupDragsterSizeMult, dr[myD].DISrWH * setupDragsterSizeMult);
					batcher.drawSprite(oo[0], oo[1], dr[myD].DISrWW * setupDragsterSizeMult, dr[myD].DISrWH * setupDragsterSizeMult, rwA, DTrW[myD]);
					
					toCart(tractorSetupLeft - setupDragsterLocX + addtlX * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISfWY - addtlY) * setupDragsterSizeMult, dr[myD].DISfWW * setupDragsterSizeMult, dr[myD].DISfWH * setupDragsterSizeMult);
					batcher.drawSprite(oo[0], oo[1], dr[myD].DISfWW * setupDragsterSizeMult, dr[myD].DISfWH * setupDragsterSizeMult, setupSmallWheelAngle, DTfW[myD]);
					
					if(dr[myD].rearWheel > 1){
					
						toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].rwaddtlX + 3) * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISrrWY - dr[myD].rwaddtlY - 2) * setupDragsterSizeMult, dr[myD].DISrrWW * setupDragsterSizeMult, dr[myD].DISrrWH * setupDragsterSizeMult);
						batcher.drawSprite(oo[0], oo[1], dr[myD].DISrrWW * setupDragsterSizeMult, dr[myD].DISrrWH * setupDragsterSizeMult, setupSmallWheelAngle, DTrW[myD]);
						
					}
					
					batcher.endBatch();
					
				}
					
				// The motor is drawn last so it sits above the body and wheels.
				if(dr[myD].showMotor) {
					
					batcher.beginBatch(DMTexture[myD]);
					
					toCart(tractorSetupLeft - setupDragsterLocX + dr[myD].DISMX * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISMY * setupDragsterSizeMult, dr[myD].DISMW * setupDragsterSizeMult, dr[myD].DISMH * setupDragsterSizeMult);
					batcher.drawSprite(oo[0], oo[1], dr[myD].DISMW * setupDragsterSizeMult, dr[myD].DISMH * setupDragsterSizeMult, DTM[myD]);
					
					batcher.endBatch();
				}
			}
			catch(Exception e) {
				
			}
		}

		public void presentHeadSetup(float sdtX, float sdtY, float res) {
			// engineDown is a one-shot flag: the sound plays once and the parts drop by 10 for
			// this frame only, because the next call takes the else branch and resets the offset
			// to 0.
			if (engineDown == true) {
				playSound(Assets.partbuy);
				engineDownAmt = 10;
				engineDown = false;
			} else if (engineDownAmt > 0) {
				engineDownAmt = 0;
			}
			
			//Head
			batcher.beginBatch(sMotorT);
			// sHeadLocY and engineDownAmt are added unscaled, while part offsets and sizes are
			// multiplied by res. For example, at res 0.5 plug 2 lands at sdtX + 130 and is 13
			// wide.
			toCart(sdtX, sdtY + sHeadLocY + engineDownAmt, sHeadW * res, sHeadH * res);
			batcher.drawSprite(oo[0], oo[1], sHeadW * res, sHeadH * res, sHead);
			batcher.endBatch();
			
			//Cam
			batcher.beginBatch(sMotorT, 1, pCond[dr[myD].mI][3][dr[myD].motorPart[3]][0], pCond[dr[myD].mI][3][dr[myD].motorPart[3]][0], 1);
			toCart(sdtX + (sCamX * res), sdtY + (sCamY * res) + engineDownAmt, sCamW * res, sCamH * res);
			batcher.drawSprite(oo[0], oo[1], sCamW * res, sCamH * res, sSP[3][dr[myD].motorPart[3]]);
			batcher.endBatch();
			
			//Plugs
			for (int i = 0; i < 4; i++) {
				batcher.beginBatch(sMotorT, 1, pCond[dr[myD].mI][5][dr[myD].motorPart[5]][i], pCond[dr[myD].mI][5][dr[myD].motorPart[5]][i], 1);
				toCart(sdtX + (sPlugX[i] * res), sdtY + (sPlugY[i] * res) + engineDownAmt, sPlugW * res, sPlugH * res);
				batcher.drawSprite(oo[0], oo[1], sPlugW * res, sPlugH * res, sSP[5][dr[myD].motorPart[5]]);
				batcher.endBatch();
			}
			
			//Injectors
			for (int i = 0; i < 4; i++) {
				batcher.beginBatch(sMotorT, 1, pCond[dr[myD].mI][6][dr[myD].motorPart[6]][i], pCond[dr[myD].mI][6][dr[myD].motorPart[6]][i], 1);
				toCart(sdtX + (sInjectorX[i] * res), sdtY + (sInjectorY[i] * res) + engineDownAmt, sInjectorW * res, sInjectorH * res);
				batcher.drawSprite(oo[0], oo[1], sInjectorW * res, sInjectorH * res, sSP[6][dr[myD].motorPart[6]]);
				batcher.endBatch();
			}
			
			//Valves
			for (int i = 0; i < 8; i++) {
				// Valves come in pairs, so i/2 maps valves 0..7 onto condition entries
				// 0,0,1,1,2,2,3,3.
				batcher.beginBatch(sMotorT, 1, pCond[dr[myD].mI][4][dr[myD].motorPart[4]][i/2], pCond[dr[myD].mI][4][dr[myD].motorPart[4]][i/2], 1);
				toCart(sdtX + (sValveX[i] * res), sdtY + (sValveY[i] * res) + engineDownAmt, sValveW * res, sValveH * res);
				batcher.drawSprite(oo[0], oo[1], sValveW * res, sValveH * res, sSP[4][dr[myD].motorPart[4]]);
				batcher.endBatch();
			}
			
			//Dyno
			if (runDyno == true) {
				batcher.beginBatch(sMotorT);
				// The spark is drawn at a fixed 17x18 at sparkyX/sparkyY, ignoring sdtX, sdtY and
				// res.
				toCart(sparkyX, sparkyY, 17, 18);
				batcher.drawSprite(oo[0], oo[1], 17, 18, plugspark);
				batcher.endBatch();
			}
		}
		
		public void presentHead(float sdtX, float sdtY, float res) {
			// This works like presentHeadSetup, but the one-frame drop is 5 and the tints come
			// from motorPartHealth instead of pCond.
			if (engineDown == true) {
				playSound(Assets.partbuy);
				engineDownAmt = 5;
				engineDown = false;
			} else if (engineDownAmt > 0) {
				engineDownAmt = 0;
			}
			
			//Head
			batcher.beginBatch(sMotorT);
			toCart(sdtX, sdtY + sHeadLocY + engineDownAmt, sHeadW * res, sHeadH * res);
			batcher.drawSprite(oo[0], oo[1], sHeadW * res, sHeadH * res, sHead);
			batcher.endBatch();
			
			//Cam
			batcher.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[3][0], dr[myD].motorPartHealth[3][0], 1);
			toCart(sdtX + (sCamX * res), sdtY + (sCamY * res) + engineDownAmt, sCamW * res, sCamH * res);
			batcher.drawSprite(oo[0], oo[1], sCamW * res, sCamH * res, sSP[3][dr[myD].motorPart[3]]);
			batcher.endBatch();
			
			//Plugs
			for (int i = 0; i < 4; i++) {
				// Every plug reads health entry 0, so all four get the same tint. The valves below
				// read one entry per cylinder.
				batcher.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[5][0], dr[myD].motorPartHealth[5][0], 1);
				toCart(sdtX + (sPlugX[i] * res), sdtY + (sPlugY[i] * res) + engineDownAmt, sPlugW * res, sPlugH * res);
				batcher.drawSprite(oo[0], oo[1], sPlugW * res, sPlugH * res, sSP[5][dr[myD].motorPart[5]]);
				batcher.endBatch();
			}
			
			//Injectors
			for (int i = 0; i < 4; i++) {
				batcher.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[6][0], dr[myD].motorPartHealth[6][0], 1);
				toCart(sdtX + (sInjectorX[i] * res), sdtY + (sInjectorY[i] * res) + engineDownAmt, sInjectorW * res, sInjectorH * res);
				batcher.drawSprite(oo[0], oo[1], sInjectorW * res, sInjectorH * res, sSP[6][dr[myD].motorPart[6]]);
				batcher.endBatch();
			}
			
			//Valves
			for (int i = 0; i < 8; i++) {
				batcher.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[4][i/2], dr[myD].motorPartHealth[4][i/2], 1);
				toCart(sdtX + (sValveX[i] * res), sdtY + (sValveY[i] * res) + engineDownAmt, sValveW * res, sValveH * res);
				batcher.drawSprite(oo[0], oo[1], sValveW * res, sValveH * res, sSP[4][dr[myD].motorPart[4]]);
				batcher.endBatch();
			}
		}
		
		/**
		 * This consumes engineDown the same way as the head views, with a 5 drop for one frame.
		 * Tints come from motorPartHealth.
		 */
		public void presentBlockSetup(float sdtX, float sdtY, float res) {
			if (engineDown == true) {
				playSound(Assets.partbuy);
				engineDownAmt = 5;
				engineDown = false;
			} else if (engineDownAmt > 0) {
				engineDownAmt = 0;
			}
			
			//Block
			batcher.beginBatch(sMotorT);
			toCart(sdtX, sdtY + engineDownAmt, sBlockW * res, sBlockH * res);
			// The block sprite is chosen by bore, so sBlock needs an entry for each bore value.
			batcher.drawSprite(oo[0], oo[1], sBlockW * res, sBlockH * res, sBlock[dr[myD].bore]);
			batcher.endBatch();
			
			//Crank
			batcher.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[2][0], dr[myD].motorPartHealth[2][0], 1);
			toCart(sdtX + (sCrankX * res), sdtY + (sCrankY * res) + engineDownAmt, sCrankW * res, sCrankH * res);
			batcher.drawSprite(oo[0], oo[1], sCrankW * res, sCrankH * res, sSP[2][dr[myD].motorPart[2]]);
			batcher.endBatch();
			
			//Rods
			for (int i = 0; i < 4; i++) {
				batcher.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[7][i], dr[myD].motorPartHealth[7][i], 1);
				toCart(sdtX + (sRodX[i] * res), sdtY + (sRodY[i] * res) + engineDownAmt, sRodW * res, sRodH * res);
				batcher.drawSprite(oo[0], oo[1], sRodW * res, sRodH * res, sSP[7][dr[myD].motorPart[7]]);
				batcher.endBatch();
			}
			
			//Pistons
			for (int i = 0; i < 4; i++) {
				//Index = bore
				batcher.beginBatch(sMotorT, 1, dr[myD].motorPartHealth[dr[myD].bore][i], dr[myD].motorPartHealth[dr[myD].bore][i], 1);
				// bore serves both as the piston part slot and as the index into the two-entry
				// piston layout tables, so it must stay 0 or 1.
				toCart(sdtX + (sPistonX[dr[myD].bore][i] * res), sdtY + (sPistonY[dr[myD].bore][i] * res) + engineDownAmt, sPistonW[dr[myD].bore] * res, sPistonH[dr[myD].bore] * res);
				batcher.drawSprite(oo[0], oo[1], sPistonW[dr[myD].bore] * res, sPistonH[dr[myD].bore] * res, sSP[dr[myD].bore][dr[myD].motorPart[dr[myD].bore]]);
				batcher.endBatch();
			}
		}
		
		/**
		 * This neither reads nor clears engineDown, so it never shifts. Tints come from pCond for
		 * the fitted parts.
		 */
		public void presentBlock(float sdtX, float sdtY, float res) {
			//Block
			batcher.beginBatch(sMotorT);
			toCart(sdtX, sdtY, sBlockW * res, sBlockH * res);
			batcher.drawSprite(oo[0], oo[1], sBlockW * res, sBlockH * res, sBlock[dr[myD].bore]);
			batcher.endBatch();
			
			//Crank
			batcher.beginBatch(sMotorT, 1, pCond[dr[myD].mI][2][dr[myD].motorPart[2]][0], pCond[dr[myD].mI][2][dr[myD].motorPart[2]][0], 1);
			toCart(sdtX + (sCrankX * res), sdtY + (sCrankY * res), sCrankW * res, sCrankH * res);
			batcher.drawSprite(oo[0], oo[1], sCrankW * res, sCrankH * res, sSP[2][dr[myD].motorPart[2]]);
			batcher.endBatch();
			
			//Rods
			for (int i = 0; i < 4; i++) {
				batcher.beginBatch(sMotorT, 1, pCond[dr[myD].mI][7][dr[myD].motorPart[7]][i], pCond[dr[myD].mI][7][dr[myD].motorPart[7]][i], 1);
				toCart(sdtX + (sRodX[i] * res), sdtY + (sRodY[i] * res), sRodW * res, sRodH * res);
				batcher.drawSprite(oo[0], oo[1], sRodW * res, sRodH * res, sSP[7][dr[myD].motorPart[7]]);
				batcher.endBatch();
			}
			
			//Pistons
			for (int i = 0; i < 4; i++) {
				//Index = bore
				batcher.beginBatch(sMotorT, 1, pCond[dr[myD].mI][dr[myD].bore][dr[myD].motorPart[dr[myD].bore]][i], pCond[dr[myD].mI][dr[myD].bore][dr[myD].motorPart[dr[myD].bore]][i], 1);
				toCart(sdtX + (sPistonX[dr[myD].bore][i] * res), sdtY + (sPistonY[dr[myD].bore][i] * res), sPistonW[dr[myD].bore] * res, sPistonH[dr[myD].bore] * res);
				batcher.drawSprite(oo[0], oo[1], sPistonW[dr[myD].bore] * res, sPistonH[dr[myD].bore] * res, sSP[dr[myD].bore][dr[myD].motorPart[dr[myD].bore]]);
				batcher.endBatch();
			}
		}

        public void presentDesign(float deltaTime) {
            cx = 0;
            zoomAmt = 1f;
            // With zoomAmt fixed at 1, both background adjustments come out 0.
            bgAdjustY = (WORLD_HEIGHT * zoomAmt - WORLD_HEIGHT) / 2;
            bgAdjustX = (WORLD_WIDTH * zoomAmt - WORLD_WIDTH) / 2;
            camera.zoom = zoomAmt;
            camera.position.x = 0;
            camera.position.y = 0;
            // Apply zoom and position before any batch, so this frame's drawing uses them.
            camera.setViewportAndMatrices();

            // The flag is cleared before loading, so the extra load runs once per request.
            if (loadDesignSetup) {
                loadDesignSetup = false;
                LoadExtra();
            }
            // Slides down 15 per frame and may pass 0, e.g. 20, 5, -10.
            if (!showV && slideInPartTrackY > 0) {
                slideInPartTrackY -= 15;

            }
            batcher.beginBatch(setup);

            toCart(-5, -5, 410, 250);
            batcher.drawSprite(oo[0], oo[1], 410, 250, setupbg);
            batcher.endBatch();
            presentDragsterSetup(deltaTime);
            // Slides in 10 per frame, then holds at 250.
            if (setupHeadLocY < 250) {
                presentHead(95, setupHeadLocY, .4f);
                setupHeadLocY += 10;
            } else setupHeadLocY = 250;
            if (setupBlockLocY < 250) {
                presentBlock(115, setupHeadLocY, .37f);
                setupBlockLocY += 10;
            } else setupBlockLocY = 250;

            // The paint screen first slides the main options out to -110, 5 per frame (22 frames
            // from 0), and only then slides the paint options in.
            if (presentSetupType == 8) {
                if (optionHideX > -110) optionHideX -= 5;
                else {
                    optionHideX = -110;
                    if (paintOptionHideX < 0) paintOptionHideX += 5;
                    else paintOptionHideX = 0;
                }
            } else if (presentSetupType == 7) {

                // Each 5-unit step right also shrinks the car by .02, so the 20 steps from 0 to
                // 100 take .4 off the size, and the reverse branch adds it back.
                if (setupDragsterLocX < 100) {
                    setupDragsterSizeMult -= .02f;
                    setupDragsterLocX += 5;
                } else setupDragsterLocX = 100;
                // Keeps the car's lower edge, LocY + size * DISH, sliding down 3 per frame and
                // then pinned at exactly 45 while the car shrinks.
                if (setupDragsterLocY + (setupDragsterSizeMult * dr[myD].DISH) > 45) {
                    setupDragsterLocY -= 3;
                } else setupDragsterLocY = 45 - (setupDragsterSizeMult * dr[myD].DISH);
            } else {
                if (setupDragsterLocX > 0) {
                    setupDragsterSizeMult += .02f;
                    setupDragsterLocX -= 5;
                } else setupDragsterLocX = 0;
                if (setupDragsterLocY < 55) {
                    setupDragsterLocY += 3;
                } else setupDragsterLocY = 55;
                // The reverse order applies here: paint options leave fully before the main
                // options come back.
                if (paintOptionHideX > -110) paintOptionHideX -= 5;
                else {
                    paintOptionHideX = -110;
                    if (optionHideX < 0) optionHideX += 5;
                    else optionHideX = 0;
                }
            }

            if (presentSetupType != -1) {
                // Types 5 and 6 share the same scroll update and drawing.
                if (presentSetupType == 5) {
                    updateSetupScroll();
                    presentSetupPartScroll();
                } else if (presentSetupType == 6) {
                    updateSetupScroll();
                    presentSetupPartScroll();
                } else if (presentSetupType == 8) {
                    batcher.beginBatch(drnext);
                    toCart(40, 120, 80, 80);
                    batcher.drawSprite(oo[0], oo[1], 80, 80, reddialbg);
                    toCart(160, 120, 80, 80);
                    batcher.drawSprite(oo[0], oo[1], 80, 80, greendialbg);
                    toCart(280, 120, 80, 80);
                    batcher.drawSprite(oo[0], oo[1], 80, 80, bluedialbg);
                    batcher.endBatch();
                    batcher.beginBatch(drnext);
                    // Type 0 shows the body colour (cr, cg, cb); any other type shows the decal
                    // colour (pr, pg, pb).
                    if (typeToModify == 0) {
                        toCart(48, 128, 64, 64);
                        // Rotation is the colour value times -360, so 0.25 turns the dial -90
                        // degrees.
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].cr * -360, reddial);
                        toCart(168, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].cg * -360, greendial);
                        toCart(288, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].cb * -360, bluedial);

                    } else {
                        toCart(48, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].pr * -360, reddial);
                        toCart(168, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].pg * -360, greendial);
                        toCart(288, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].pb * -360, bluedial);
                    }
                    batcher.endBatch();
                    if (!paintbooth) {
                        batcher.beginBatch(Assets.tp);
                        ShowTextBlackBG("free paint $.99", 10, 2, 2, 1);
                        batcher.endBatch();
                    }
                    batcher.beginBatch(drnext);
                    toCart(178, 215, 44, 23);
                    batcher.drawSprite(oo[0], oo[1], 44, 23, typeswitchbg);
                    toCart(typeSwitchX[typeToModify], 217, 20, 20);
                    batcher.drawSprite(oo[0], oo[1], 20, 20, typeswitch);
                    batcher.endBatch();

                    if (doingPaintCloud) {

                        for (int i = 0; i < paintCloudX.length; i++) {
                            if (paintCloudDraw[i]) {
                                // Alpha is fixed when a batch begins, so each cloud needs its own
                                // batch to get its own fade. Rotation is re-randomised every
                                // frame.
                                batcher.beginBatch(drnext, 1, 1, 1, paintCloudA[i]);
                                toCart(paintCloudX[i], paintCloudY[i], paintCloudW[i], paintCloudH[i]);
                                batcher.drawSprite(oo[0], oo[1], paintCloudW[i], paintCloudH[i], rando.nextInt(360), paintboothcloud[colorToAdd]);
                                batcher.endBatch();
                            }
                        }
                    }
                    batcher.beginBatch(Assets.tp);
                    ShowText("body", 10, -223, 219, -1);
                    ShowText("decal", 10, 223, 219, 1);
                    batcher.endBatch();
                } else if (presentSetupType == 9) {
                    updateSetupScroll();
                    presentDesignScroll();
                } else if (presentSetupType == 7) {

                    batcher.beginBatch(Assets.tp);
                    // Records are shown only with a profile id and while no team change is in
                    // progress.
                    if (myId > -1 && !changeTeam) {
                        toCart(5 + setupRecordX, 77, 230, 134);
                        batcher.drawSprite(oo[0], oo[1], 230, 134, Assets.raceoverbox);
                        // recordDisplay picks the header (0 all-time ET, 1 today ET, 2 all-time
                        // RT, 3 today RT) and also indexes gameLeaders.
                        if (recordDisplay == 0) {
                            ShowText("alltime", 16, 10 + setupRecordX, 190, 1);
                            ShowText("et", 16, -400 + setupRecordX + 230, 190, -1);
                        } else if (recordDisplay == 1) {
                            ShowText("today", 16, 10 + setupRecordX, 190, 1);
                            ShowText("et", 16, -400 + setupRecordX + 230, 190, -1);
                        } else if (recordDisplay == 2) {
                            ShowText("alltime", 16, 10 + setupRecordX, 190, 1);
                            ShowText("rt", 16, -400 + setupRecordX + 230, 190, -1);
                        } else {
                            ShowText("today", 16, 10 + setupRecordX, 190, 1);
                            ShowText("rt", 16, -400 + setupRecordX + 230, 190, -1);
                        }
                        // Rows 0 to 4 are the leaders and row 5 is drawn separately at y 170.
                        // Every row needs three non-null strings, or length() throws.
                        for (int i = 0; i < 5; i++) {
                            ShowText(gameLeaders[recordDisplay][i][0], 12, 7 + setupRecordX, i * 16 + 85, 1);
                            // Names over 9 characters lose one size step per extra character and
                            // move down by half of that, so 13 characters draws at size 8, 2
                            // lower.
                            if (gameLeaders[recordDisplay][i][1].length() > 9)
                                ShowText(gameLeaders[recordDisplay][i][1], 12 - (gameLeaders[recordDisplay][i][1].length() - 9), 26 + setupRecordX, i * 16 + 85 + (gameLeaders[recordDisplay][i][1].length() - 9) / 2, 1);
                            else
                                ShowText(gameLeaders[recordDisplay][i][1], 12, 26 + setupRecordX, i * 16 + 85, 1);
                            ShowText(gameLeaders[recordDisplay][i][2], 12, -90, i * 16 + 85, -1);

                        }
                        // Integer division happens before the float assignment, so the size is 20
                        // only for an empty name, 10 for one character and 7 for anything longer
                        // (e.g. 3 characters gives 5, raised to 7).
                        float k = 20 / (gameLeaders[recordDisplay][5][0].length() + 1);
                        if (k < 7) k = 7;
                        ShowText(gameLeaders[recordDisplay][5][0], k, 7 + setupRecordX, 170, 1);
                        if (gameLeaders[recordDisplay][5][1].length() > 9)
                            ShowText(gameLeaders[recordDisplay][5][1], 10, 54 + setupRecordX, 170 + (gameLeaders[recordDisplay][5][1].length() - 9) / 2, 1);
                        else
                            ShowText(gameLeaders[recordDisplay][5][1], 10, 54 + setupRecordX, 170, 1);
                        ShowText(gameLeaders[recordDisplay][5][2], 10, -90, 170, -1);
                    } else {
                        toCart(5 + setupRecordX, 77, 230, 134);
                        batcher.drawSprite(oo[0], oo[1], 230, 134, Assets.raceoverbox);
                        if (showAddHandleWait && !changeTeam)
                            ShowTextBlackBG(CREATE_TEAM, 12, 200, 85, 0);
                        else if (showAddHandleWait && changeTeam)
                            ShowText("changing profile", 12, 200, 85, 0);
                        else if (showGettingRecords)
                            ShowText("getting records", 12, 200, 85, 0);
                    }

                    batcher.endBatch();
                }
            }
            batcher.beginBatch(Assets.tp);

            toCart(setupTextBgX + 70, 55, -101, 30);
            batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);

            toCart(setupTextBgX + 70, 87, -101, 30);
            batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);

            toCart(setupTextBgX + 70, 119, -101, 30);
            batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);

            toCart(330 - setupTextBgX, 55, 101, 30);
            batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);

            toCart(330 - setupTextBgX, 87, 101, 30);
            batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);

            toCart(330 - setupTextBgX, 119, 101, 30);
            batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
            // With no panel open the labels reset to full size. Once a panel opens they shrink .2
            // per frame toward 12 while the backgrounds move in 2 per frame.
            if (presentSetupType == -1) {
                setupTextSize = 13;
                setupTextBgX = 13;
            } else if (setupTextSize > 12) {
                setupTextSize -= .2f;
                setupTextBgX -= 2;
            }
            ShowTextBlackBG(WHEEL, setupTextSize, optionHideX + 2, 62, 1);
            ShowTextBlackBG(TIRE, setupTextSize, optionHideX + 2, 94, 1);
            ShowTextBlackBG(TIMES, setupTextSize, optionHideX + 2, 126, 1);
            // Colour and decal entries appear only for a paintable car.
            if (dr[myD].paintable) {
                ShowTextBlackBG(COLOR, setupTextSize, -2 - optionHideX, 62, -1);
                ShowTextBlackBG(DECAL, setupTextSize, -2 - optionHideX, 94, -1);
            }
            if (rewardVideoAvailable) {
                ShowText("free", setupTextSize, -2 - optionHideX, 89, -1);
                // Offset by one text size so "money" sits under "free".
                ShowText("money", setupTextSize, -2 - optionHideX, 89 + setupTextSize, -1);
            }
            ShowText(">>>", setupTextSize, -2 - optionHideX, 126, -1);

            toCart(330 - paintOptionHideX, 55, 101, 30);
            batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
            ShowText("done", setupTextSize, -2 - paintOptionHideX, 62, -1);

            if (moneyProblem) ShowText("fix", setupTextSize, -2, 174, -1);
            ShowText("$" + Long.toString(money), 18, -2, 2, -1);
            batcher.endBatch();
            if (lastState == 9) {
                batcher.beginBatch(buttons);
                toCart(3, 432, 260, 44);
                batcher.drawSprite(oo[0], oo[1], 260, 44, button[0]);

                // The second button appears only when no setup panel is open.
                if (presentSetupType == -1) {
                    toCart(268, 432, 260, 44);
                    batcher.drawSprite(oo[0], oo[1], 260, 44, button[1]);
                }
            } else if (lastState == 6) {
                batcher.beginBatch(buttons);
                toCart(3, 432, 260, 44);
                batcher.drawSprite(oo[0], oo[1], 260, 44, button[5]);
                if (presentSetupType == -1) {
                    toCart(268, 432, 260, 44);
                    batcher.drawSprite(oo[0], oo[1], 260, 44, button[1]);
                }
            }
            toCart(534, 432, 260, 44);
            batcher.drawSprite(oo[0], oo[1], 260, 44, button[4]);
            batcher.endBatch();
            batcher.beginBatch(Assets.tp);
            if (lastState == 12) {
                ShowTextBlackBG("vs", 18, 8, 218, 1);
            } else if (lastState == 9)
                ShowTextBlackBG(SEASON, 18, 8, 218, 1);
            else if (lastState == 6)
                ShowTextBlackBG(MAIN, 18, 8, 218, 1);
            if (presentSetupType == -1) {
                ShowTextBlackBG("atm", 18, 210, 218, 0);
                toCart(164, 208, 18, 30);
                batcher.drawSprite(oo[0], oo[1], 18, 30, Assets.atm);
            }
            ShowTextBlackBG(STORE, 18, -8, 218, -1);

            batcher.endBatch();
        }

		public void presentDesignScroll() {
			// Adds 8 per frame up to 112, so the track slides in over 14 frames and stops exactly
			// at 112.
			if (slideInPartTrackY < 112) {
				slideInPartTrackY += 8;
			}
			batcher.beginBatch(partTrackT);
			toCart(0, 250 - slideInPartTrackY, 400, 102);
			batcher.drawSprite(oo[0], oo[1], 400, 102, partTrack);
			batcher.endBatch();
			for (int i = 0; i < partSetupCategoryTotal; i++) {

				if (loadPart && snappingTo == i) {
					//show loading
					if (loadPartUp || loadPartY <= setupDragsterLocY) {

						if (loadPartUp) {
							loadPartY -= 25;
							if (loadPartY < 50) {
								loadPartUp = false;
							}
						} else {
							loadPartY += 10;
						}
						if (loadPartRight) {
							loadPartX += 5;
							if (loadPartX > 225) {
								loadPartRight = false;
							}
						} else {
							loadPartX -= 10;
						}
						// Shrinks the part by 15% per frame, so after 4 frames it is about 52% of
						// its size.
						loadPartW *= 0.85f;
						loadPartH *= 0.85f;
						presentDragsterDesign(i, loadPartX, loadPartY, loadPartW, loadPartH, partMult[i]);
					} else {
						// Clearing loadPart means this finishing branch runs once per load.
						loadPart = false;
						tractorDown = true;
						if (presentSetupType == 9) {
							// nextInt(300) stores a value from 0 to 299.
							ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + snappingTo + "]", rando.nextInt(300));
							ObscuredSharedPreferences.putInt(DragRace.this, "vPnt[" + dr[myD].dC + "][" + dr[myD].dI + "]", snappingTo);
						}
						LoadDragster(myD, me, 400);
					}
				} else {
					presentDragsterDesign(i, presentSetupScrlAmt + partX[i] + partXAddtl[i], (setupPartY - slideInPartTrackY) + partYGap[i] * partMult[i], partW[i] * partMult[i], partH[i] * partMult[i], partMult[i]);
				}

			}
			if (!snapToPart && !isDown) {
				batcher.beginBatch(Assets.tp);
				ShowTextBlackBG(partTitle[snappingTo], 24, (presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo]) + (partW[snappingTo] * partMult[snappingTo]) + 10, 366,1);
				// Types below 3 show price, load or equipped; other types show only "select".
				if (presentSetupType < 3) {


					if (partBought[snappingTo]) {
						if (partEquipped[snappingTo]) {
							ShowTextBlackBG("equipped", 20, (presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo]) + (partW[snappingTo] * partMult[snappingTo]) + 10, 394,1);
						} else {
							ShowTextBlackBG("load", 20, (presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo]) + (partW[snappingTo] * partMult[snappingTo]) + 10, 394,1);
						}
					} else {
						ShowTextBlackBG("$" + partCost[snappingTo], 20, (presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo]) + (partW[snappingTo] * partMult[snappingTo]) + 10, 394,1);
					}
				} else {
					ShowTextBlackBG("select", 22,500, 394,1);

					
				}
				batcher.endBatch();

			}

		}

		/**
		 * Draws one design in four stacked layers: shadow, base color, paint pattern i, then
		 * detail. Each later layer covers the earlier ones, so keep this order.
		 */
		public void presentDesignPaint(int i, float x, float y, float mult) {
			// shadow
			batcher.beginBatch(DTexture[myD], 0, 0, 0, 0.5f);
			// oo[0] and oo[1] are read right after each toCart call, so keep every toCart directly
			// before its draw, with the same width and height.
			toCart(x, y + 4, dr[myD].w * mult,
					dr[myD].h * mult);
			batcher.drawSprite(oo[0], oo[1], dr[myD].w
					* mult, dr[myD].h * mult,
					DT[myD]);
			batcher.endBatch();

			// main color
			batcher.beginBatch(DTexture[myD],
					dr[myD].cr, dr[myD].cg,
					dr[myD].cb, 1);
			toCart(x, y, dr[myD].w * mult,
					dr[myD].h * mult);
			batcher.drawSprite(oo[0], oo[1], dr[myD].w
					* mult, dr[myD].h * mult,
					DT[myD]);
			batcher.endBatch();

			// paint
			batcher.beginBatch(DTexture[myD],
					dr[myD].pr, dr[myD].pg,
					dr[myD].pb, 1);
			toCart(x, y, dr[myD].w * mult,
					dr[myD].h * mult);
			batcher.drawSprite(oo[0], oo[1], dr[myD].w
					* mult, dr[myD].h * mult,
					drP[myD][i]);
			batcher.endBatch();

			// detail
			batcher.beginBatch(DTexture[myD]);
			toCart(x, y, dr[myD].w * mult,
					dr[myD].h * mult);
			batcher.drawSprite(oo[0], oo[1], dr[myD].w
					* mult, dr[myD].h * mult,
					drDetail[myD]);
			batcher.endBatch();
		}

		/**
		 * Layer order here is shadow, far-side wheels, body, near-side wheels, then motor. The
		 * body hides the inner wheels, and the near wheels sit on top of it.
		 */
		public void presentDragsterDesign(int i, float x, float y, float W,
				float H, float mult) {
			// Any exception ends the call with nothing reported. Batches already ended stay drawn.
			try {

				// dragster shadow
				batcher.beginBatch(DTexture[myD]);
				toCart(x + dr[myD].DISSX * mult, y
						+ dr[myD].DISSY * mult,
						dr[myD].DISSW * mult,
						dr[myD].DISSH * mult);
				batcher.drawSprite(oo[0], oo[1],
						dr[myD].DISSW * mult,
						dr[myD].DISSH * mult, DTS[myD]);
				batcher.endBatch();

				// willie bar
				if (dr[myD].willieBar
						&& !dr[myD].moto) {
					batcher.beginBatch(Assets.tp);
					// The bar's right edge is 3 units past the rear wheel's x. Its bottom rises
					// with willieStop: with wheel height 30, willieStop 20 and mult 1, the y
					// offset is 30 - (8 + 5) = 17.
					toCart(x + (dr[myD].DISrWX + 3) * mult
							- 20 * mult, y + dr[myD].DISrWY * mult
							+ (dr[myD].DISrWH * mult - (8 * mult + (dr[myD].willieStop / 4)
									* mult)), 20 * mult, 8 * mult);
					batcher.drawSprite(oo[0], oo[1], 20 * mult, 8 * mult,
							Assets.williebar[0]);
					batcher.endBatch();
				}
				// rear wheel inner
				batcher.beginBatch(DWTexture[myD]);
				toCart(x + (dr[myD].DISrWX + 3) * mult, y
						+ (dr[myD].DISrWY - 2) * mult,
						dr[myD].DISrWW * mult,
						dr[myD].DISrWH * mult);
				batcher.drawSprite(oo[0], oo[1],
						dr[myD].DISrWW * mult,
						dr[myD].DISrWH * mult, rwA,
						DTrW[myD]);
				// front wheel inner
				addtlX = (float) Math.cos(0)
						* (dr[myD].DISfWX + dr[myD].DISfWW / 2);
				addtlY = (float) Math.sin(0)
						* (dr[myD].DISfWX + dr[myD].DISfWW / 2);
				// Inner wheels sit 3 right and 2 up from the near-side ones.
				toCart(x + (addtlX + 3) * mult, y
						+ (dr[myD].DISfWY - addtlY - 2) * mult,
						dr[myD].DISfWW * mult,
						dr[myD].DISfWH * mult);
				batcher.drawSprite(oo[0], oo[1],
						dr[myD].DISfWW * mult,
						dr[myD].DISfWH * mult, setupSmallWheelAngle,
						DTfW[myD]);

				// outer rear wheel if exists
				if (dr[myD].rearWheel > 1) {
					// Rotation only starts past half a degree and uses angle - .5. Angle 10.5
					// turns the wheel by 10 degrees around radius DISrrWX + DISrrWW / 2.
					if (dr[myD].angle > .5f) {
						rad = (float) Math
								.toRadians(dr[myD].angle - .5f);
						dr[myD].rwaddtlX = (float) Math.cos(rad)
								* (dr[myD].DISrrWX + dr[myD].DISrrWW / 2);
						dr[myD].rwaddtlY = (float) Math.sin(rad)
								* (dr[myD].DISrrWX + dr[myD].DISrrWW / 2);
					} else {
						dr[myD].rwaddtlX = (float) Math.cos(0)
								* (dr[myD].DISrrWX + dr[myD].DISrrWW / 2);
						dr[myD].rwaddtlY = (float) Math.sin(0)
								* (dr[myD].DISrrWX + dr[myD].DISrrWW / 2);
					}
					toCart(x + (dr[myD].rwaddtlX + 3) * mult, y
							+ (dr[myD].DISrrWY - dr[myD].rwaddtlY - 2)
							* mult, dr[myD].DISrrWW * mult,
							dr[myD].DISrrWH * mult);
					batcher.drawSprite(oo[0], oo[1],
							dr[myD].DISrrWW * mult,
							dr[myD].DISrrWH * mult,
							setupSmallWheelAngle, DTrW[myD]);
				}
				// This single endBatch closes the wheel batch begun before the rear inner wheel.
				batcher.endBatch();

				// base
				if (dr[myD].paintable) {
					// The sound plays and the flag clears on the first frame only. That frame
					// alone draws the body 5 units lower.
					if (tractorDown) {
						playSound(Assets.partbuy);
						tractorDown = false;
						toCart(x, y + 5, dr[myD].DISW * mult,
								dr[myD].DISH * mult);
						batcher.beginBatch(DTexture[myD],
								dr[myD].cr,
								dr[myD].cg,
								dr[myD].cb, 1);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								setupDragsterSizeMult * dr[myD].DISW,
								setupDragsterSizeMult * dr[myD].DISH,
								dr[myD].baseAngle, 0, 0,
								DT[myD]);
						batcher.endBatch();
						// paint
						batcher.beginBatch(DTexture[myD],
								dr[myD].pr,
								dr[myD].pg,
								dr[myD].pb, 1);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								drP[myD][i]);
						batcher.endBatch();
						// detail
						batcher.beginBatch(DTexture[myD]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								drDetail[myD]);
						batcher.endBatch();
					} else {
						toCart(x, y, dr[myD].DISW * mult,
								dr[myD].DISH * mult);
						batcher.beginBatch(DTexture[myD],
								dr[myD].cr,
								dr[myD].cg,
								dr[myD].cb, 1);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								DT[myD]);
						batcher.endBatch();
						// paint
						batcher.beginBatch(DTexture[myD],
								dr[myD].pr,
								dr[myD].pg,
								dr[myD].pb, 1);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								drP[myD][i]);
						batcher.endBatch();
						// detail
						batcher.beginBatch(DTexture[myD]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								drDetail[myD]);
						batcher.endBatch();
					}
				} else {
					batcher.beginBatch(DTexture[myD]);
					if (tractorDown) {
						playSound(Assets.partbuy);
						tractorDown = false;
						toCart(x, y, dr[myD].DISW * mult,
								dr[myD].DISH * mult);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								DT[myD]);
					} else {
						toCart(x, y, dr[myD].DISW * mult,
								dr[myD].DISH * mult);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								DT[myD]);
					}
					batcher.endBatch();
				}

				// wheels on the near side
				if (dr[myD].showCloseWheel) {
					batcher.beginBatch(DWTexture[myD]);
					toCart(x + dr[myD].DISrWX * mult,
							y + dr[myD].DISrWY * mult,
							dr[myD].DISrWW * mult,
							dr[myD].DISrWH * mult);
					batcher.drawSprite(oo[0], oo[1],
							dr[myD].DISrWW * mult,
							dr[myD].DISrWH * mult, rwA,
							DTrW[myD]);
					// Reuses addtlX and addtlY set above in this call, so that step must run
					// first.
					toCart(x + addtlX * mult, y
							+ (dr[myD].DISfWY - addtlY) * mult,
							dr[myD].DISfWW * mult,
							dr[myD].DISfWH * mult);
					batcher.drawSprite(oo[0], oo[1],
							dr[myD].DISfWW * mult,
							dr[myD].DISfWH * mult, setupSmallWheelAngle,
							DTfW[myD]);
					if (dr[myD].rearWheel > 1) {
						// rwaddtlX and rwaddtlY are the values set above under the same rearWheel
						// > 1 test.
						toCart(x + dr[myD].rwaddtlX * mult, y
								+ (dr[myD].DISrrWY - dr[myD].rwaddtlY)
								* mult, dr[myD].DISrrWW * mult,
								dr[myD].DISrrWH * mult);
						batcher.drawSprite(oo[0], oo[1],
								dr[myD].DISrrWW * mult,
								dr[myD].DISrrWH * mult,
								setupSmallWheelAngle, DTrW[myD]);
					}
					batcher.endBatch();
				}
				// motor
				if (dr[myD].showMotor) {
					batcher.beginBatch(DMTexture[myD]);
					toCart(x + dr[myD].DISMX * mult,
							y + dr[myD].DISMY * mult,
							dr[myD].DISMW * mult,
							dr[myD].DISMH * mult);
					batcher.drawSprite(oo[0], oo[1],
							dr[myD].DISMW * mult,
							dr[myD].DISMH * mult,
							DTM[myD]);
					batcher.endBatch();
				}
			} catch (Exception e) {
			}
		}

	 /**
	  * Draws the pit screen each frame: the car with wheels and paint layers, the part slots with
	  * level and condition bars, the upgrade cost, and the header bar.
	  */
	 public void presentPit(float deltaTime)
	   {
	           // Runs once on entering the pit. The cost is read only while the level is below 5,
	           // so partCost is never indexed with level 5; at level 5 maxUpgrade is set instead.
	           if (loadFirstPit)
	           {
	               loadFirstPit=false;
	               LoadPit();
	               playSound(Assets.click);
	               if (dr[myD].partL[selectedPitPart]<5)
	               {
	            	   upgradeCost=Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]];
	            	   maxUpgrade=false;
	               }
	               else
	            	   maxUpgrade=true;
	           }

	        cx=0;
	        	        batcher.beginBatch(pit);
	        	        
	        	        toCart(0,0,400,240);
	        			batcher.drawSprite(oo[0],oo[1],400,240,pitbg);
	        			batcher.endBatch();
	        			// Any exception while drawing the car is swallowed, so the part slots and
	        			// header below still draw.
	        			try {
		        			batcher.beginBatch(DTexture[myD]);
		        			toCart(dr[myD].DISX+10+dr[myD].DISSX,dr[myD].DISY-130+dr[myD].DISSY,dr[myD].DISSW,dr[myD].DISSH);
		        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISSW,dr[myD].DISSH,DTS[myD]);
		        			batcher.endBatch();
	        			//rear wheel
		        			batcher.beginBatch(DWTexture[myD]);
		        			toCart(dr[myD].DISX+10+dr[myD].DISrWX+3,dr[myD].DISY-130+dr[myD].DISrWY-2,dr[myD].DISrWW,dr[myD].DISrWH);
		        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISrWW,dr[myD].DISrWH,DTrW[myD]);
				        	//front wheel
				        				addtlX=(float)Math.cos(0)*(dr[myD].DISfWX+dr[myD].DISfWW/2); 
				        				addtlY=(float)Math.sin(0)*(dr[myD].DISfWX+dr[myD].DISfWW/2);
				        				toCart(dr[myD].DISX+10+addtlX+2,dr[myD].DISY-130+dr[myD].DISfWY-addtlY-2,dr[myD].DISfWW,dr[myD].DISfWH);
					        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISfWW,dr[myD].DISfWH,DTfW[myD]);
					        			if (dr[myD].rearWheel>1)
					        			{  
						     				dr[myD].rwaddtlX=(float)Math.cos(0)*(dr[myD].DISrrWX+dr[myD].DISrrWW/2); 
						     				dr[myD].rwaddtlY=(float)Math.sin(0)*(dr[myD].DISrrWX+dr[myD].DISrrWW/2);
							        				//rear wheel2
							        				toCart(dr[myD].DISX+10+dr[myD].rwaddtlX+2,dr[myD].DISY-130+dr[myD].DISrrWY-dr[myD].rwaddtlY-2,dr[myD].DISrrWW,dr[myD].DISrrWH);
								        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISrrWW,dr[myD].DISrrWH,DTrW[myD]);
					        			}
		        			batcher.endBatch();
		 	        			// Three passes over the same rectangle: main colour tinted by
		 	        			// cr/cg/cb, accent tinted by pr/pg/pb, then untinted details last
		 	        			// so they stay on top.
		 	        			if (dr[myD].paintable)
			        			{
				        			//alpha main color
				        			batcher.beginBatch(DTexture[myD],dr[myD].cr,dr[myD].cg,dr[myD].cb,1);
				        			toCart(dr[myD].DISX+10,dr[myD].DISY-130,dr[myD].DISW,dr[myD].DISH);
						    		batcher.drawSprite(this,0,0,oo[0],oo[1],dr[myD].DISW,dr[myD].DISH,0,0,0,DT[myD]);
						    		batcher.endBatch();
						    		//alpha accent color
				        			batcher.beginBatch(DTexture[myD],dr[myD].pr,dr[myD].pg,dr[myD].pb,1);
				        			toCart(dr[myD].DISX+10,dr[myD].DISY-130,dr[myD].DISW,dr[myD].DISH);
						    		batcher.drawSprite(this,0,0,oo[0],oo[1],dr[myD].DISW,dr[myD].DISH,0,0,0,drP[myD][dr[myD].p]);
						    		batcher.endBatch();
						    		//alpha details
				        			batcher.beginBatch(DTexture[myD]);
				        			toCart(dr[myD].DISX+10,dr[myD].DISY-130,dr[myD].DISW,dr[myD].DISH);
						    		batcher.drawSprite(this,0,0,oo[0],oo[1],dr[myD].DISW,dr[myD].DISH,0,0,0,drDetail[myD]);
						    		batcher.endBatch();
			        			}
			        			else
			        			{
			        			batcher.beginBatch(DTexture[myD]);
			        			toCart(dr[myD].DISX+10,dr[myD].DISY-130,dr[myD].DISW,dr[myD].DISH);
					    		batcher.drawSprite(this,0,0,oo[0],oo[1],dr[myD].DISW,dr[myD].DISH,0,0,0,DT[myD]);
					    		batcher.endBatch();
			        			}
					    		if (dr[myD].showCloseWheel)
					    		{
						        			//rear wheel
							        			batcher.beginBatch(DWTexture[myD]);
							        			toCart(dr[myD].DISX+10+dr[myD].DISrWX,dr[myD].DISY-130+dr[myD].DISrWY,dr[myD].DISrWW,dr[myD].DISrWH);
							        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISrWW,dr[myD].DISrWH,DTrW[myD]);	        
							        			 //front wheel
						        				toCart(dr[myD].DISX+10+addtlX,dr[myD].DISY-130+dr[myD].DISfWY-addtlY,dr[myD].DISfWW,dr[myD].DISfWH);
							        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISfWW,dr[myD].DISfWH,DTfW[myD]);
						        			//rear wheel2
							        		if (dr[myD].rearWheel>1)
							        		{
								        				toCart(dr[myD].DISX+10+dr[myD].rwaddtlX,dr[myD].DISY-130+dr[myD].DISrrWY-dr[myD].rwaddtlY,dr[myD].DISrrWW,dr[myD].DISrrWH);
									        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISrrWW,dr[myD].DISrrWH,DTrW[myD]);
							        		}
							        		batcher.endBatch();
					    		}//end if show close wheel
		        					// Drawn after the body and wheels, so it is the top layer of
		        					// the car.
		        					batcher.beginBatch(DMTexture[myD]);
		        					toCart(dr[myD].DISX+10+dr[myD].DISMX,dr[myD].DISY-130+dr[myD].DISMY,dr[myD].DISMW,dr[myD].DISMH);
						    		batcher.drawSprite(oo[0],oo[1],dr[myD].DISMW,dr[myD].DISMH,DTM[myD]);
		        					batcher.endBatch();
	        			} catch(Exception e){};
	        			
	        			// Six slots. Slot 4 is skipped without nos. Slot 5 shows tl against
	        			// tlStart instead of partC and has no level bars.
	        			for (int y=0;y<6;y++)
	        			{
	        				if (y==4 && !dr[myD].nos)
	        					continue;
	        				if (y==5)
	        				{
	        					batcher.beginBatch(pit);
				        			if (selectedPitPart==y)
				        			{	
				        			toCart(pitItemX[y]-5,pitItemY[y]-20,120,80);
				        			batcher.drawSprite(oo[0],oo[1],120,80,pitind);
				        			}
				        			for (int l=0;l<5;l++)
				        			{
				    					// One bar per 20% reached, including l = 0 at 0%, so an
				    					// empty part still shows one bar. At 50%, l = 0, 1 and 2
				    					// pass and three bars show.
				    					if (dr[myD].tl/dr[myD].tlStart*100>=(l)*20)
				    					{
				        					toCart(pitItemX[y],pitItemY[y]+pitPartNameGapY+pitLevelY[l],72,8);
				        					batcher.drawSprite(oo[0],oo[1],72,8,pitCondInd[l]);
				    					}
				        			}
				        			if (selectedPitPart==y)
				        			{
				        				
				        				if (dr[myD].tl/dr[myD].tlStart<1)
				        				{
				        				toCart(pitItemX[y]-1,pitItemY[y]+16,30,22);
				        				batcher.drawSprite(oo[0],oo[1],30,22,pitfix);
				        				}
				        				if (dr[myD].partL[y]<5)
				        				{
				    					toCart(pitItemX[y]+82,pitItemY[y]+16,30,22);
				    					batcher.drawSprite(oo[0],oo[1],30,22,pitupgrade);
				        				}
				        			}
				        		//draw icon
            					toCart(pitItemX[y]+22+pitIconAddtl[y],pitItemY[y],pitIconSize,pitIconSize);
        						batcher.drawSprite(oo[0],oo[1],pitIconSize,pitIconSize,pitIcon[y]);
        					batcher.endBatch();
	      					batcher.beginBatch(Assets.tp);
	      						
	      				float size=12;  
	      				ShowTextBlackBG(PLib.tTitle[dr[myD].tlevel],size,pitItemX[y]+55,pitItemY[y]-18,0);

	      				// Truncated, so 99.9% shows "99%". Only 100% or more shows "ok".
	      				int per=(int)(dr[myD].tl/dr[myD].tlStart*100);
	      					if (per>99)
	      					ShowTextBlackBG("ok",8,13+pitItemX[y],pitItemY[y],1);
		    					else
		    					ShowTextBlackBG((per)+"%",8,pitItemX[y]+8,pitItemY[y],1);
	      					batcher.endBatch();
				        			
	        				}//end if part==5
	        				else
	        				{
			        			batcher.beginBatch(pit);
			        			if (selectedPitPart==y)
				        			{	
				        			toCart(pitItemX[y]-5,pitItemY[y]-20,120,80);
				        			batcher.drawSprite(oo[0],oo[1],120,80,pitind);
				        			}
				        			for (int l=0;l<dr[myD].partL[y];l++)
				        			{
				        					toCart(pitItemX[y]+60,pitItemY[y]+pitPartNameGapY+pitLevelY[l],72,8);
				        					batcher.drawSprite(oo[0],oo[1],72,8,pitLevelInd[l]);
				        			}
				        			for (int l=0;l<5;l++)
				        			{
				    					// partC is a fraction. For example 0.45 gives 45, which
				    					// passes l = 0, 1 and 2 for three bars.
				    					if (dr[myD].partC[y]*100>=(l)*20)
				    					{
				        					toCart(pitItemX[y],pitItemY[y]+pitPartNameGapY+pitLevelY[l],72,8);
				        					batcher.drawSprite(oo[0],oo[1],72,8,pitCondInd[l]);
				    					}
				        			}
				        			if (selectedPitPart==y)
				        			{
				        				
				        				// The fix icon shows only while the condition is below
				        				// full.
				        				if (dr[myD].partC[y]<1)
				        				{
				        				toCart(pitItemX[y]-1,pitItemY[y]+16,30,22);
				        				batcher.drawSprite(oo[0],oo[1],30,22,pitfix);
				        				}
				        				if (dr[myD].partL[y]<5)
				        				{
				    					toCart(pitItemX[y]+82,pitItemY[y]+16,30,22);
				    					batcher.drawSprite(oo[0],oo[1],30,22,pitupgrade);
				        				}
				        			}
				        		//draw icon
	  							toCart(pitItemX[y]+22+pitIconAddtl[y],pitItemY[y],pitIconSize,pitIconSize);
		        				batcher.drawSprite(oo[0],oo[1],pitIconSize,pitIconSize,pitIcon[y]);
        					batcher.endBatch();
	      					batcher.beginBatch(Assets.tp);
	      					if (dr[myD].jet)
	      						ShowText(pitJPartName[0][y],14,pitItemX[y]+55,pitItemY[y]-18,0);
	      					else
	      						ShowText(pitPartName[0][y],16,pitItemX[y]+55,pitItemY[y]-18,0);

	      					int per=(int)(dr[myD].partC[y]*100);
	      					if (per>99)
	      					{
	      						ShowTextBlackBG("ok",8,13+pitItemX[y],pitItemY[y],1);
	      					}
		    					else
		    					{
		    						ShowTextBlackBG((per)+"%",8,pitItemX[y]+8,pitItemY[y],1);
		    					}
	      					// Levels 5 and above show "max", otherwise "l" and the level number.
	      					if (dr[myD].partL[y]>4)
		    						ShowTextBlackBG("max",8,73+pitItemX[y],pitItemY[y],1);
	      					else
	      						ShowTextBlackBG(("l"+(dr[myD].partL[y])),8,80+pitItemX[y],pitItemY[y],1);
	      					batcher.endBatch();
	        				}
	        			}
	        		if (!maxUpgrade)
	        		{

		      			batcher.beginBatch(Assets.tp);
		      			if (!maxUpgrade){
		      				ShowMoneyBlackBG(upgradeCost,16,0,20,-1);
		      				toCart(startAt-24,20,22,16);
		    			}
		  
		      			batcher.endBatch();
			        	batcher.beginBatch(pit);
			    		batcher.drawSprite(oo[0],oo[1],22,16,pitupgrade);
			        	batcher.endBatch();
	        		}
	        			//top header bar
	      					batcher.beginBatch(Assets.tp);
	      						ShowTextBlackBG("$"+money,16,-2,2,-1);
	      						if (countBracketTime)
	      						{	
	      							// Pads single digits: a bracketTime of 7.8 shows ":07", and
	      							// 12.3 shows ":12".
	      							if ((int)(bracketTime)>9)
	      								ShowTextBlackBG(":"+(int)(bracketTime),20,200,2,0);
	      							else
	      								ShowTextBlackBG(":0"+(int)(bracketTime),20,200,2,0);
	      						}
	      						if (doingPracticePit)
	      						{
	      							ShowTextBlackBG(RACE,18,-8,218,-1);
	    	      					ShowTextBlackBG("atm",18,210,218,0);
	      					        toCart(164,208,18,30);
	      					        batcher.drawSprite(oo[0],oo[1],18,30,Assets.atm);
	      						}
	      						else
	      						{
	      							if (lastState==12)
	      							{
	      								ShowTextBlackBG("atm",18,210,218,0);
	    	      						ShowTextBlackBG("vs",18,-8,218,-1);
	    	      						toCart(164,208,18,30);
	    	      						batcher.drawSprite(oo[0],oo[1],18,30,Assets.atm);
	      							}
	    	      					else if (intoGarageFromTournament)
	    	      					{
	    	      						ShowTextBlackBG("bracket",18,8,218,1);
	    	      						ShowTextBlackBG(RACE,18,-8,218,-1);
	    	      						ShowTextBlackBG("atm",18,210,218,0);
	    	      						toCart(164,208,18,30);
	    	      						batcher.drawSprite(oo[0],oo[1],18,30,Assets.atm);
	    	      					}
	      							else
	      							{
			      						if (lastState==9)
			      							ShowTextBlackBG(SEASON,18,8,218,1);
			    	      				else if (lastState==6)
			    	      					ShowTextBlackBG(MENU,18,8,218,1);
			    	      					// Only the line above depends on lastState. "atm" and
			    	      					// STORE always draw in this branch.
			    	      					ShowTextBlackBG("atm",18,210,218,0);
			      						ShowTextBlackBG(STORE,18,-8,218,-1);
			      					        toCart(164,208,18,30);
			    			        		
			      					        batcher.drawSprite(oo[0],oo[1],18,30,Assets.atm);
	      							}
	      						}
	        			batcher.endBatch();
	        			// Drawn after the header batch is closed, so the ATM sits over the whole
	        			// pit screen.
	        			if (showATM) presentATM();
	   }//end present pit

		/**
		 * Draws one frame of the tournament screen: quit prompt, repair tip, race-over results or
		 * the bracket itself, in that priority, then the timer, money and standings. Each texture
		 * gets its own begin/end batch pair, and later draws cover earlier ones.
		 */
		public void presentBracket(float deltaTime) {

			// These use the zoom left by the previous frame, before it is reset to 1 below. With
			// zoomAmt 1.5 and a height of 240 this gives (360 - 240) / 2 = 60; on the next frame
			// it gives 0.
			bgAdjustY = ((WORLD_HEIGHT * zoomAmt) - WORLD_HEIGHT) / 2.0f;
			bgAdjustX = ((WORLD_WIDTH * zoomAmt) - WORLD_WIDTH) / 2.0f;

			zoomAmt=1;
			camera.zoom = 1;
			// All screen text and sprites below add bracketCameraScroll to x, so they stay fixed
			// on screen while the camera pans across the bracket.
			camera.position.x=bracketCameraScroll;
			camera.position.y=0;
			camera.setViewportAndMatrices();

			// One-time setup for a newly loaded bracket. The start speed grows with the round:
			// round 2 starts at 2 * 5 + 3 = 13 per frame.
			if (loadFirstBracket) {

				LoadBracket();

				loadFirstBracket = false;
				bracketScrollPast = true;
				bracketScrollSpeed = (round * 5) + 3;
				bracketScrollDone = false;
				// Matches the lower clamp applied during scrolling.
				bracketCameraScroll = -46;
				cx = 0;
				namePulse = 0;
			}

			batcher.beginBatch(bracketbg);
			toCart(0, 0, 400, 240);
			// Every drawSprite reads the position the preceding toCart left in oo, so each toCart
			// must stay right before its draw.
			batcher.drawSprite(oo[0], oo[1], 512, 240, bracketbgo);
			toCart(512, 0, 400, 240);
			batcher.drawSprite(oo[0], oo[1], 512, 240, bracketbgt);
			batcher.endBatch();

			if (warnAboutQuittingTournament) {
				batcher.beginBatch(Assets.tp);
				ShowTextBlackBG(QUIT_THE, 18, 205 + bracketCameraScroll, 50,
						0);
				ShowTextBlackBG("tournament?", 18, bracketCameraScroll + 200,
						70, 0);
				ShowTextBlackBG("yes", 30, 80 + bracketCameraScroll, 100,
						1);
				ShowTextBlackBG("no", 30, 260 + bracketCameraScroll, 100,
						1);
				batcher.endBatch();
			} else if (tutorialon && showBracketRepairWarningBeforeRace && !backFromPit) {
				batcher.beginBatch(Assets.tp);
				toCart(bracketCameraScroll + 20, 50, 288, 41);
				batcher.drawSprite(oo[0], oo[1], 288, 41,
						Assets.bgindLarge);
				toCart(bracketCameraScroll + 300, 70, 51, 99);
				batcher.drawSprite(oo[0], oo[1], 51, 99,
						Assets.bear);
				ShowTextBlackBG(MAKE_SOME_REPAIRS, 12,
						bracketCameraScroll + 40, 55, 1);
				ShowTextBlackBG(BEFORE_YOU_RACE, 12,
						bracketCameraScroll + 40, 70, 1);
				batcher.endBatch();
			} else if (raceOver) {
				batcher.beginBatch(Assets.tp);

				if (payoutPopupOn) {
					// Cleared at once so the payout task starts only once per popup, not on every
					// frame it is shown.
					if (doPayout) {

						startMoneyAdTask(winAmt);

						doPayout = false;
					}

					toCart(bracketCameraScroll + 5, 28, 390, 41);
					batcher.drawSprite(oo[0], oo[1], 390, 41,
							Assets.bgindLarge);

					ShowText("won $" + winAmt, 32,
							bracketCameraScroll + 200, 33, 0);

					ShowText("ok", 24, bracketCameraScroll + 347, 213,
							1);

					// With an id the record table is shown; without one only a status line is
					// drawn.
					if (myId > -1) {

						toCart(bracketCameraScroll + 5, 72, 280, 164);
						batcher.drawSprite(oo[0], oo[1], 280,
								164, Assets.raceoverbox);

						// recordDisplay indexes these tables and gameLeaders, so it must stay
						// within their length.
						if (inTop5Table[recordDisplay]) {
							ShowText("top5", 18,
									bracketCameraScroll + 310
											+ 32, 156, 0);
							ShowText(topTableTopText[recordDisplay],
									16, bracketCameraScroll
											+ 310 + 32, 176, 0);
							ShowText(topTableBotText[recordDisplay],
									10, bracketCameraScroll
											+ 310 + 32, 194, 0);
						}

						ShowText(Lib.nameD[dr[myD].dC][dr[myD].dI],
								12, bracketCameraScroll + -400 + 280,
								78, -1);
						// The car is drawn in layers, each with its own texture: shadow, rear
						// wheel, front wheel, optional second rear wheel, body, then close wheels
						// and motor over the body. Reordering changes what covers what.
						batcher.endBatch();
						batcher.beginBatch(DTexture[myD]);
						toCart(bracketCameraScroll
								+ 10
								+ dr[myD].DISX
								+ dr[myD].DISSX
								+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
								100 - dr[myD].DISH
										+ dr[myD].DISSY,
								dr[myD].DISSW,
								dr[myD].DISSH);
						batcher.drawSprite(oo[0], oo[1],
								dr[myD].DISSW,
								dr[myD].DISSH,
								DTS[myD]);

						batcher.endBatch();

						batcher.beginBatch(DWTexture[myD]);
						toCart(bracketCameraScroll
								+ 10
								+ dr[myD].DISX
								+ dr[myD].DISrWX
								+ 3
								+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
								100 - dr[myD].DISH
										+ dr[myD].DISrWY
										- 2,
								dr[myD].DISrWW,
								dr[myD].DISrWH);
						batcher.drawSprite(oo[0], oo[1],
								dr[myD].DISrWW,
								dr[myD].DISrWH,
								DTrW[myD]);

						// The angle is 0, so cos gives 1 and sin gives 0: addtlX is the front
						// wheel's x plus half its width (for example 100 + 30 / 2 = 115) and
						// addtlY is 0. The close-wheel pass below reuses both.
						addtlX = ((float) Math.cos(0.0f) * (dr[myD].DISfWX + dr[myD].DISfWW / 2));
						addtlY = ((float) Math.sin(0.0f) * (dr[myD].DISfWX + dr[myD].DISfWW / 2));

						toCart(bracketCameraScroll
								+ 10
								+ dr[myD].DISX
								+ (addtlX)
								+ 2
								+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
								100 - dr[myD].DISH
										+ dr[myD].DISfWY
										- addtlY - 2,
								dr[myD].DISfWW,
								dr[myD].DISfWH);
						batcher.drawSprite(oo[0], oo[1],
								dr[myD].DISfWW,
								dr[myD].DISfWH,
								DTfW[myD]);

						if (dr[myD].rearWheel > 1)
						{

							// Stored on the car, not on this screen's own rwaddtl fields. The
							// close-wheel pass reads them under the same rearWheel > 1 test, so
							// they are always set earlier in the same frame.
							dr[myD].rwaddtlX = ((float) Math.cos(0.0f) * (dr[myD].DISrrWX + dr[myD].DISrrWW / 2));
							dr[myD].rwaddtlY = ((float) Math.sin(0.0f) * (dr[myD].DISrrWX + dr[myD].DISrrWW / 2));

							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ (dr[myD].rwaddtlX)
									+ 2
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH
											+ dr[myD].DISrrWY
											- dr[myD].rwaddtlY - 2,
									dr[myD].DISrrWW,
									dr[myD].DISrrWH);
							batcher.drawSprite(oo[0], oo[1],
									dr[myD].DISrrWW,
									dr[myD].DISrrWH,
									DTfW[myD]);
						}

						batcher.endBatch();

						if (dr[myD].paintable) {
							// Paintable bodies are three passes over the same rectangle: base
							// tinted with cr/cg/cb, the paint layer p tinted with pr/pg/pb, then
							// untinted detail on top.
							batcher.beginBatch(DTexture[myD],dr[myD].cr,dr[myD].cg,dr[myD].cb,1);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH,
									dr[myD].DISW,
									dr[myD].DISH);
							batcher.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[myD].DISW,
									dr[myD].DISH,
									dr[myD].baseAngle, 0f, 0,
									DT[myD]);
							batcher.endBatch();
							batcher.beginBatch(DTexture[myD],dr[myD].pr,dr[myD].pg,dr[myD].pb,1);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH,
									dr[myD].DISW,
									dr[myD].DISH);
							batcher.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[myD].DISW,
									dr[myD].DISH,
									dr[myD].baseAngle, 0f, 0,
									drP[myD][dr[myD].p]);
							batcher.endBatch();
							batcher.beginBatch(DTexture[myD]);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH,
									dr[myD].DISW,
									dr[myD].DISH);
							batcher.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[myD].DISW,
									dr[myD].DISH,
									dr[myD].baseAngle, 0f, 0,
									drDetail[myD]);
							batcher.endBatch();
						} else {
							batcher.beginBatch(DTexture[myD]);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH,
									dr[myD].DISW,
									dr[myD].DISH);
							batcher.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[myD].DISW,
									dr[myD].DISH,
									dr[myD].baseAngle, 0f, 0,
									DT[myD]);
							batcher.endBatch();
						}
						if (dr[myD].showCloseWheel) {
							batcher.beginBatch(DWTexture[myD]);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ dr[myD].DISrWX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH
											+ dr[myD].DISrWY,
									dr[myD].DISrWW,
									dr[myD].DISrWH);
							batcher.drawSprite(oo[0], oo[1],
									dr[myD].DISrWW,
									dr[myD].DISrWH,
									DTrW[myD]);

							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ (addtlX)
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH
											+ dr[myD].DISfWY
											- addtlY,
									dr[myD].DISfWW,
									dr[myD].DISfWH);
							batcher.drawSprite(oo[0], oo[1],
									dr[myD].DISfWW,
									dr[myD].DISfWH,
									DTfW[myD]);

							if (dr[myD].rearWheel > 1)
							{
								toCart(bracketCameraScroll
								+ 10
								+ dr[myD].DISX
								+ (dr[myD].rwaddtlX)
								+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
								100 - dr[myD].DISH
								+ dr[myD].DISrrWY
								- dr[myD].rwaddtlY,
								dr[myD].DISrrWW,
								dr[myD].DISrrWH);
								batcher.drawSprite(oo[0], oo[1],
										dr[myD].DISrrWW,
										dr[myD].DISrrWH,
										DTfW[myD]);
							}
							batcher.endBatch();
						}
						if (dr[myD].showMotor) {
							batcher.beginBatch(DMTexture[myD]);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ dr[myD].DISMX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH
											+ dr[myD].DISMY,
									dr[myD].DISMW,
									dr[myD].DISMH);
							batcher.drawSprite(oo[0], oo[1],
									dr[myD].DISMW,
									dr[myD].DISMH,
									DTM[myD]);

							batcher.endBatch();
						}
						batcher.beginBatch(Assets.tp);

						// Only the integer division for row 5 can throw here. Rows 0 to 4 are
						// drawn by then; the rest of row 5 is skipped, and the batch is still
						// ended below.
						try
						{
							// Values 0 to 3 choose all-time or today and et or rt. Any other value
							// falls through to today/rt.
							if (recordDisplay == 0) {
								ShowText("alltime", 16,
										bracketCameraScroll + 10, 215,
										1);
								ShowText("et", 16,
										bracketCameraScroll + -400
												+ 280, 215, -1);
							} else if (recordDisplay == 1) {
								ShowText("today", 16,
										bracketCameraScroll + 10, 215,
										1);
								ShowText("et", 16,
										bracketCameraScroll + -400
												+ 280, 215, -1);
							} else if (recordDisplay == 2) {
								ShowText("alltime", 16,
										bracketCameraScroll + 10, 215,
										1);
								ShowText("rt", 16,
										bracketCameraScroll + -400
												+ 280, 215, -1);
							} else {
								ShowText("today", 16,
										bracketCameraScroll + 10, 215,
										1);
								ShowText("rt", 16,
										bracketCameraScroll + -400
												+ 280, 215, -1);
							}

							for (int i = 0; i < 5; i++) {
								ShowText(
										gameLeaders[recordDisplay][i][0],
										12, bracketCameraScroll + 12,
										110 + (i * 16), 1);

								// Each character past 9 takes one point off the font size and
								// moves the text down by half that, in whole units. A 12-character
								// name gets size 9 and moves down 1.
								if (gameLeaders[recordDisplay][i][1]
										.length() > 9) {

									ShowText(
											gameLeaders[recordDisplay][i][1],
											12 - (gameLeaders[recordDisplay][i][1]
													.length() - 9),
											bracketCameraScroll + 50,
											110
													+ (i * 16)
													+ ((gameLeaders[recordDisplay][i][1]
															.length() - 9) / 2),
											1);
								} else {
									ShowText(
											gameLeaders[recordDisplay][i][1],
											12,
											bracketCameraScroll + 50,
											110 + (i * 16), 1);
								}
								ShowText(
										gameLeaders[recordDisplay][i][2],
										12, bracketCameraScroll - 119,
										110 + (i * 16), -1);
							}
							// Integer division before widening: a 3-character name gives 20 / 3 =
							// 6, raised to the minimum 7. A 2-character name gives 10.
							float toBig = 20/gameLeaders[recordDisplay][5][0].length();
							if(toBig < 7)
								 toBig = 7;
							// The sixth row sits 5 below the regular 16-unit spacing, at y 195.
							ShowText(
									gameLeaders[recordDisplay][5][0],toBig,
									bracketCameraScroll + 12, 110 + (5 * 16)+5,1);
							if(gameLeaders[recordDisplay][5][1].length() > 9)
								ShowText(
										gameLeaders[recordDisplay][5][1], 7,
										bracketCameraScroll + 54, 110 + (5 * 16)+5,1);
							else
								ShowText(
										gameLeaders[recordDisplay][5][1], 10,
										bracketCameraScroll + 54, 110 + (5 * 16)+5,1);
							ShowText(
									gameLeaders[recordDisplay][5][2],10,
									bracketCameraScroll - 119, 110 +(5 * 16)+5,-1);
						}catch(ArithmeticException e)
						{
							// an empty name makes the font size division fail
						}
					} else {
						toCart(bracketCameraScroll + 5, 72, 280, 164);
						batcher.drawSprite(oo[0], oo[1], 280,
								164, Assets.raceoverbox);

						if(showAddHandleWait)
							ShowTextBlackBG(CREATE_TEAM, 12,
									bracketCameraScroll + 142, 78,
									0);

						else if(showGettingRecords)
							ShowText("getting records", 12,
									bracketCameraScroll + 142, 78,
									0);

					}

					batcher.endBatch();
				} else {

					// Reset on every frame while the popup is off.
					payoutPopupTime = 4;

					// The box slides in with a speed multiplied by scrollXRaceOverMult each frame
					// until it reaches 380. It then springs back at 1.2 times per frame from a
					// speed of 1, which takes ten frames to drop below 355, and finally snaps to
					// 350.
					if (scrollRaceOver) {
						if (scrollRaceOverFinished == false) {
							if (scrollRaceOverBounce == false) {
								if (scrollXRaceOver < 380) {
									scrollXRaceOverRate *= scrollXRaceOverMult;
									scrollXRaceOver += scrollXRaceOverRate;
								} else {
									scrollXRaceOverRate = 1;
									scrollRaceOverBounce = true;
								}
							} else {
								if (scrollXRaceOver > 355) {
									scrollXRaceOverMult = 1.2f;
									scrollXRaceOverRate *= scrollXRaceOverMult;
									scrollXRaceOver -= scrollXRaceOverRate;
								} else {
									scrollRaceOverFinished = true;
									scrollXRaceOver = 350;
									scrollRaceOver = false;
								}
							}
						}
					} else if(showingStandings) {
						if(showSeasonFinal) {
							ShowTextBlackBG(FINAL, 22,bracketCameraScroll + 200,2, 0);
						} else {
							ShowTextBlackBG(SEASON, 22,bracketCameraScroll + 200,2,0);
						}
					} else
						ShowTextBlackBG(RESULTS, 22, bracketCameraScroll + 200, 2,
							0);

					// At the resting 350 the box sits 60 units right of the camera edge.
					toCart(bracketCameraScroll + 410 - scrollXRaceOver,
							28, 280, 204);
					batcher.drawSprite(oo[0], oo[1], 280, 204,
							Assets.raceoverbox);
				}

				// OK appears only once the slide has finished.
				if(!scrollRaceOver)
					ShowTextBlackBG(OK, 24, bracketCameraScroll + 347, 213,
						1);

				batcher.endBatch();
			} else {
				batcher.beginBatch(bracket);
				toCart(0, 0, 400, 240);
				batcher.drawSprite(oo[0], oo[1], 512, 240,
						bracketo);
				toCart(512, 0, 400, 240);
				batcher.drawSprite(oo[0], oo[1], 512, 240,
						brackett);
				batcher.endBatch();

				// The scroll overshoots the round's stop by 20, turns back, and loses 3% of its
				// speed each frame. At each turn the speed resets to 6.
				if (bracketScrollDone == false) {
					if (bracketScrollPast) {
						bracketScrollSpeed *= 0.97f;
						if (bracketCameraScroll < bracketScrollStop[round] + 20) {
							bracketCameraScroll += bracketScrollSpeed;
						} else {
							bracketScrollSpeed = 6;
							bracketScrollPast = false;
						}
					} else {
						if (bracketCameraScroll > bracketScrollStop[round] - 20) {
							bracketScrollSpeed *= 0.97f;
							if (bracketCameraScroll > bracketScrollStop[round]) {
								bracketCameraScroll -= bracketScrollSpeed;
							} else {
								bracketScrollSpeed = 6;
								bracketScrollPast = true;
							}
						}
					}
					// Settles only when slower than 6 and within 3 of the stop, then snaps exactly
					// onto it.
					if (bracketScrollSpeed < 6
							&& bracketCameraScroll < bracketScrollStop[round] + 3
							&& bracketCameraScroll > bracketScrollStop[round] - 3) {
						bracketScrollDone = true;
						bracketCameraScroll = bracketScrollStop[round];
					}

					if (bracketCameraScroll < -46) {
						bracketCameraScroll = -46;
					}

				}

				// Only rounds already reached are drawn.
				for (int i = 0; i < round; i++) {

					for (int j = 0; j < bracketNameLocX[i].length; j++) {
						// The player's own entry in the latest round pulses. The size grows by 0.2
						// until above 3, then shrinks to 0, which counts one pulse. After 5 pulses
						// it is drawn normally. namePulse is reset only when a first bracket
						// loads.
						if ((tourn[i][j] == me) && namePulse < 5
								&& i == round - 1) {
							if (nameGrow) {
								nameSize += 0.2f;
								if (nameSize > 3) {
									nameGrow = false;
								}
							} else {
								nameSize -= 0.2f;
								if (nameSize < 0) {
									nameSize = 0;
									nameGrow = true;
									namePulse++;
								}
							}
							batcher.beginBatch(players_t);
							toCart(bracketNameLocX[i][j] - nameSize,
									bracketNameLocY[i][j] - nameSize,
									(nameSize + 20), (nameSize + 20));
							batcher.drawSprite(oo[0], oo[1], nameSize + 20, nameSize + 20,
									players_tr[tourn[i][j]]);
							batcher.endBatch();

							batcher.beginBatch(Assets.tp);

							ShowText(players[tourn[i][j]], 7 + nameSize,
									(bracketNameLocX[i][j] + 22)
											- nameSize,
											(bracketNameLocY[i][j]-nameSize)+12,
									1);

							ShowText("" + myET, nameSize +10,
									(bracketNameLocX[i][j] - nameSize) + 22,
									(bracketNameLocY[i][j]-nameSize), 1);
							batcher.endBatch();
						} else {

							batcher.beginBatch(players_t);
							toCart(bracketNameLocX[i][j], bracketNameLocY[i][j], 20,
									20);
							batcher.drawSprite(oo[0], oo[1], 20, 20,
									players_tr[tourn[i][j]]);

							batcher.endBatch();

							batcher.beginBatch(Assets.tp);
							ShowText(players[tourn[i][j]], 7,
									bracketNameLocX[i][j] + 22,
									bracketNameLocY[i][j]+12, 1);
							// The player's own time comes from myET; the others come from plrET.
							if(tourn[i][j] == me)
							ShowText("" + myET, 10, bracketNameLocX[i][j] + 22,
									bracketNameLocY[i][j], 1);
							else
								ShowText("" + plrET[tourn[i][j]], 10, bracketNameLocX[i][j] + 22,
										bracketNameLocY[i][j], 1);
							batcher.endBatch();
						}
					}
				}
			}

			batcher.beginBatch(Assets.tp);

			// The else belongs to the inner if, so nothing is shown unless countBracketTime is
			// set. The cast truncates: 9.9 shows ":09" and 12.3 shows ":12".
			if (countBracketTime)
				if((int)bracketTime > 9)
				ShowTextBlackBG(":" + (int) bracketTime, 20,
						bracketCameraScroll + 240, 2, 1);
				else
				ShowTextBlackBG(":0" + (int) bracketTime, 20,
								bracketCameraScroll + 240, 2, 1);

			// While the payout popup is up, money is shown as plain text.
			if (payoutPopupOn)
				ShowTextBlackBG("$" + money, 16, bracketCameraScroll - 2, 2,
						-1);
			else
				ShowMoneyBlackBG(money, 16, bracketCameraScroll - 2, 2,
						-1);

			batcher.endBatch();

			if (raceOver) {
				if(showingStandings) {
					if(showSeasonFinal) {
						String[] places = {"1","2","3"};
						String[] placeSub = {"st","nd","rd"};
						// Podium rows at y 35, 102 and 170; the icons are placed 26 lower.
						float[] plX = {403+70,403+70,403+70,};
						float[] plY = {9+26, 76+26, 144+26, };

						for(int i = 0; i < 3; i++) {
							batcher.beginBatch(players_t);
							toCart(bracketCameraScroll + plX[i]-scrollXRaceOver, plY[i] + 26,
								32, 32);
							batcher.drawSprite(oo[0], oo[1], 32,
								32, players_tr[seasonWinners[i]]);
							batcher.endBatch();

							batcher.beginBatch(Assets.tp);
							ShowText(places[i],20,bracketCameraScroll + 418-scrollXRaceOver,17+plY[i] ,1);
							ShowText(placeSub[i],12,bracketCameraScroll + 440-scrollXRaceOver,25+plY[i],1);
							ShowText(players[seasonWinners[i]],20,bracketCameraScroll + plX[i]-scrollXRaceOver,plY[i],1);
							ShowText(players[seasonWinners[i]],20,bracketCameraScroll + plX[i]-scrollXRaceOver,plY[i],1);
							ShowText("$"+Lib.seasonPayout[i],16,bracketCameraScroll + plX[i]+34-scrollXRaceOver,26+plY[i],1);
							batcher.endBatch();
						}

					} else {
						// Season points. These entries go through parseInt, so they must be
						// integer strings.
						for (int i = 0; i < plrPoints.length; i++) {

							batcher.beginBatch(players_t);
							toCart(398 + bracketCameraScroll
									+ bracketPlrPointX[i]-scrollXRaceOver,
									bracketPlrPointY[i] - 2, 22, 22);
							batcher.drawSprite(oo[0], oo[1], 22, 22,
									players_tr[leaders[1][i]]);
							batcher.endBatch();

							batcher.beginBatch(Assets.tp);
							if (players[leaders[1][i]].length() > 9)
								ShowText(players[leaders[1][i]], 10,
										423 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							else
								ShowText(players[leaders[1][i]], 16,
										423 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);

							// Right-aligns by digit count: each extra digit moves the start left
							// 18 units, from 637 down to 583.
							if (Integer.parseInt(leadersShow[1][i]) < 10) {
								ShowText(
										leadersShow[1][i],
										16,
										637 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							} else if (Integer.parseInt(leadersShow[1][i]) < 100) {
								ShowText(
										leadersShow[1][i],
										16,
										619 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							} else if (Integer.parseInt(leadersShow[1][i]) < 1000) {
								ShowText(
										leadersShow[1][i],
										16,
										601 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							} else {
								ShowText(
										leadersShow[1][i],
										16,
										583 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							}
							batcher.endBatch();
						}
					}
				} else {
					// Race results. This list may hold "dnf", which is checked before any parsing.
					for (int i = 0; i < plrPoints.length; i++) {

						batcher.beginBatch(players_t);
						toCart(398 + bracketCameraScroll
								+ bracketPlrPointX[i]-scrollXRaceOver,
								bracketPlrPointY[i] - 2, 22, 22);
						batcher.drawSprite(oo[0], oo[1], 22, 22,
								players_tr[leaders[0][i]]);
						batcher.endBatch();

						batcher.beginBatch(Assets.tp);

						if (players[leaders[0][i]].length() > 9)
							ShowText(players[leaders[0][i]], 10,
									bracketCameraScroll + 423
											+ bracketPlrPointX[i]-scrollXRaceOver
									, bracketPlrPointY[i], 1);
						else
							ShowText(players[leaders[0][i]], 16,
									bracketCameraScroll + 423
											+ bracketPlrPointX[i]-scrollXRaceOver
									, bracketPlrPointY[i], 1);

						// "dnf" shares the 601 column used for three-digit values.
						if(leadersShow[0][i].equals("dnf"))
							ShowText(leadersShow[0][i], 16, 601 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver
										, bracketPlrPointY[i], 1);
						else if (Integer.parseInt(leadersShow[0][i]) < 99)
							ShowText(leadersShow[0][i], 16, 619 + bracketCameraScroll
											+ bracketPlrPointX[i]-scrollXRaceOver
									, bracketPlrPointY[i], 1);
						else if (Integer.parseInt(leadersShow[0][i]) < 999)
							ShowText(leadersShow[0][i], 16,
									601 + bracketCameraScroll
											+ bracketPlrPointX[i]-scrollXRaceOver
									, bracketPlrPointY[i], 1);
						else
							ShowText(leadersShow[0][i], 16,
										583 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver
										, bracketPlrPointY[i], 1);

						batcher.endBatch();
					}
				}
			} else {
				// The PIT and RACE buttons are hidden while the quit prompt is up.
				if (!warnAboutQuittingTournament) {
					ShowTextBlackBG(PIT, 18, bracketCameraScroll + 100, 218,
							0);
					ShowTextBlackBG(RACE, 18, 300 + bracketCameraScroll, 218,
							0);
				}
				batcher.endBatch();
			}
		}
		
		public void presentTrophy(float deltaTime) {
			
			// 380 units are split across 9 columns, giving about 42.2 wide and 42.2 * 1.66 ≈ 70.1
			// tall.
			trophy_ws = 380f/trophy_cols;
			trophy_hs = trophy_ws * 1.66f;

			// One background tile is drawn per 27 trophies plus two more, starting one page left
			// at x = -400. For example, 30 trophies give 3 tiles at -400, 0 and 400.
			batcher.beginBatch(bracketbg);
			for(int i=0;i< trophy_total / 27 +2;i++){
				toCart(0+(i*400)-400,0,400,240);
				batcher.drawSprite(oo[0], oo[1], 512, 240, bracketbgo);
			}
			batcher.endBatch();


			for(int i=0;i<trophy_total;i++){
				// This is the row within the current page. For i = 30: 30/9 - (30/27)*3 = 3 - 3 =
				// 0, so trophy 30 is on the first row of page 2.
				trophy_loc_level = i/trophy_cols - ( i/(trophy_cols*trophy_rows)*trophy_rows);
				
				trophy_loc_index = i - (i/trophy_cols * trophy_cols);
				// Each page holds 27 trophies (9 x 3) and is 400 units wide. For i = 30: 30/9/3 =
				// 1, so the page offset is 400.
				trophy_page_adder = (i/trophy_cols / trophy_rows)* 400;

				// Every trophy except the newest is drawn steadily.
				if(i<trophy_total-1){ //trophy base
					batcher.beginBatch(trophy_t, trophy_red[my_trophy_color.get(i)], trophy_green[my_trophy_color.get(i)], trophy_blue[my_trophy_color.get(i)], 1);
					toCart(10+trophy_page_adder+(trophy_loc_index*trophy_ws),10+(trophy_loc_level*trophy_hs),trophy_ws,trophy_hs);
					batcher.drawSprite(oo[0], oo[1], trophy_ws, trophy_hs, trophy_tr[my_trophy_type.get(i)]);
					batcher.endBatch();
					
					//trophy overlay
					batcher.beginBatch(trophy_overlay_t);
					toCart(10+trophy_page_adder+(trophy_loc_index*trophy_ws),10+(trophy_loc_level*trophy_hs),trophy_ws,trophy_hs);
					batcher.drawSprite(oo[0], oo[1], trophy_ws, trophy_hs, trophy_overlay_tr[my_trophy_type.get(i)]);
					batcher.endBatch();
					

				}
				
				else{ //newest trophy blinks
					
					// The timer only runs while at least one trophy exists. The newest trophy
					// toggles visibility every 0.5 s of accumulated frame time.
					trophy_blink_timer-= deltaTime;
					if(trophy_blink_timer<=0){
						trophy_blink_timer = 0.5f;
						if(trophy_blink_state){trophy_blink_state= false;}
						else{trophy_blink_state = true;}
					}
					
					if(trophy_blink_state){
						batcher.beginBatch(trophy_t, trophy_red[my_trophy_color.get(i)], trophy_green[my_trophy_color.get(i)], trophy_blue[my_trophy_color.get(i)], 1);
						toCart(10+trophy_page_adder+(trophy_loc_index*trophy_ws),10+(trophy_loc_level*trophy_hs),trophy_ws,trophy_hs);
						batcher.drawSprite(oo[0], oo[1], trophy_ws, trophy_hs, trophy_tr[my_trophy_type.get(i)]);
						batcher.endBatch();

						
						//trophy overlay
						batcher.beginBatch(trophy_overlay_t);
						toCart(10+trophy_page_adder+(trophy_loc_index*trophy_ws),10+(trophy_loc_level*trophy_hs),trophy_ws,trophy_hs);
						batcher.drawSprite(oo[0], oo[1], trophy_ws, trophy_hs, trophy_overlay_tr[my_trophy_type.get(i)]);
						batcher.endBatch();
					}


				}
				
				// When the newest trophy opens a new page on row 0, the scroll target stays one
				// page earlier. For i = 27: page offset 400, row 0, so the target is 0.
				if(i==trophy_total-1){ //calculate trophy_total_scroll
					if(trophy_loc_level==0){ //first level of a page
						trophy_total_scroll = trophy_page_adder - 400;
					}
					else{
						trophy_total_scroll = trophy_page_adder;
					}
				}
			}

			// On the first frame, stars_to_add is set to 2. It then grows by one on each later
			// frame while this screen is shown.
			if(!from_view){
				if(!run_stars){
					run_stars = true;
					stars_to_add = 2;
				}
				else{
					stars_to_add++;
				}
			}

			// The scroll advances 3 units per frame, not per second. cx and trophy_scroll_amt move
			// together. It stops at the first multiple of 3 at or above the target, e.g. 402 for a
			// target of 400.
			if(trophy_scroll_amt < trophy_total_scroll){
				cx+=3; 
				trophy_scroll_amt+=3;
	        }

			batcher.beginBatch(Assets.tp);
			// The page number is cx/400 + 1, truncated. For example, cx = 402 shows page 2.
			ShowTextBlackBG("page " + ( (int)(cx/400f +1)), 8, 200, 2, 0);
			ShowTextBlackBG("trophy room", 10, 2, 2,1);
			ShowMoneyBlackBG(money, 10, -2, 2,-1);
				
			ShowTextBlackBG("ok", 24, -2, 240-24, -1);
			batcher.endBatch();
		}
		
		public void LoadVenue(int bgI){
	    	// Any exception is ignored, including the one from the first call before these
	    	// textures exist.
	    	try {asphaltt.dispose();
	    		 buildingTexture.dispose();
	    		 light_tower_t.dispose();
	    		 }catch(Exception e){}
	    	
	    	// The venue image depends on both league and bgI. The asphalt image depends only on
	    	// bgI.
	    	venue = new Texture((GLGame)game, Vml.venueTexture[league][bgI], am); 
	    	asphaltt = new Texture((GLGame)game, Vml.asphaltTexture[bgI], am); 
			 	
			// The background, midground and foreground indices are all set to the same venue.
			DragRace.this.bgI = bgI;
			mgI = bgI;
			fgI = bgI;
			
			bg[0] = new TextureRegion(venue, 
					Vml.bX[DragRace.this.bgI][0], 
					Vml.bY[DragRace.this.bgI][0], 
					Vml.bW[DragRace.this.bgI][0], 
					Vml.bH[DragRace.this.bgI][0]);
			
			bg[1] = new TextureRegion(venue, 
					Vml.bX[DragRace.this.bgI][1], 
					Vml.bY[DragRace.this.bgI][1], 
					Vml.bW[DragRace.this.bgI][1], 
					Vml.bH[DragRace.this.bgI][1]);	
			
			bg[2] = new TextureRegion(venue, 
					Vml.bX[DragRace.this.bgI][2], 
					Vml.bY[DragRace.this.bgI][2], 
					Vml.bW[DragRace.this.bgI][2], 
					Vml.bH[DragRace.this.bgI][2]);
				
			mg = new TextureRegion(venue, 
				Vml.mX[mgI], 
				Vml.mY[mgI], 
				Vml.mW[mgI], 
				Vml.mH[mgI]);
				
			fg = new TextureRegion(venue, 
				Vml.fX[fgI], 
				Vml.fY[fgI], 
				Vml.fW[fgI], 
				Vml.fH[fgI]);
			
			startingarea = new TextureRegion(venue, 
					Vml.startX[bgI], 
					Vml.startY[bgI], 
					Vml.startW[bgI], 
					Vml.startH[bgI]);

			// The asphalt texture is split into an upper 1024x512 region and a lower one starting
			// at y = 512.
			asphalt = new TextureRegion(asphaltt, 1, 1, 1024, 512);
			asphalt_no_line = new TextureRegion(asphaltt, 1, 512, 1024, 512);
			
			behindTheWall =  new TextureRegion(venue,
				Vml.bTWX[bgI], 
				Vml.bTWY[bgI], 
				Vml.bTWW[bgI], 
				Vml.bTWH[bgI]);
			
			buildingTexture = new Texture((GLGame)game, "building.png", am); 
			building = new TextureRegion(buildingTexture, 1,1, 1023, 1023);
			
			nighttime_t = new Texture((GLGame)game, "nightime_overlay.png", am); 
			nighttime_tr = new TextureRegion(nighttime_t, 1,1, 1024, 512);
			nighttime_black_tr = new TextureRegion(nighttime_t, 512,681, 1024, 313);
			
			light_tower_t = new Texture((GLGame)game, "light_tower.png", am);
			light_tower_tr= new TextureRegion(light_tower_t, 1,1, 256, 512);
		}

	    public void LoadExtra(){
	    	// The previous dr_next texture is released before reloading. Any exception is ignored.
	    	try {drnext.dispose();}catch(Exception e){}
	    	drnext = new Texture((GLGame)game, "dr_next.png", am); 
			
	    	explosionFire = new TextureRegion(drnext, 179,90,164,157);
	    	explosionSmoke = new TextureRegion(drnext, 359,95,143,149);	
	    	// The loop bound of 5 must match the number of rows in bp.
	    	for(int i=0;i<5;i++){
	    		boatPieces[i] = new TextureRegion(drnext, 
	    				bp[i][0],
	    				bp[i][1],
	    				bp[i][2],
	    				bp[i][3]);
	    	}

	    	reddial = new TextureRegion(drnext, 222,443,128,128);
	    	greendial = new TextureRegion(drnext, 356,443,128,128);
	    	bluedial = new TextureRegion(drnext, 490,443,128,128);
	    	
	    	reddialbg = new TextureRegion(drnext, 206,269,160,160);
	    	greendialbg = new TextureRegion(drnext, 370,269,160,160);
	    	bluedialbg = new TextureRegion(drnext, 534,269,160,160);
	    	
	    	typeswitch = new TextureRegion(drnext, 505,134,40,40);
	    	typeswitchbg = new TextureRegion(drnext, 505,85,88,46);
	    	paintboothcloud[0] = new TextureRegion(drnext, 603,86,38,38);
	    	paintboothcloud[1] = new TextureRegion(drnext, 641,86,38,38);
	    	paintboothcloud[2] = new TextureRegion(drnext, 679,86,38,38);

	    	
	    }
		

		public void LoadSetupMotor(){
	    	try {sMotorT.dispose();}catch(Exception e){}
			sMotorT = new Texture((GLGame)game, "smotor.png", am);

			sBlock[0] = new TextureRegion(sMotorT, 8,7,438, 317);
			sBlock[1] = new TextureRegion(sMotorT, 450,7,438, 317);
			sHead = new TextureRegion(sMotorT, 8,330,438,186);
			
			
			// Rows 0 and 1 of sSP use the two piston sizes: index 0 is 90x76 and index 1 is 94x79.
			sSP[0][0] = new TextureRegion(sMotorT, 452, 862, sPistonW[0], sPistonH[0]);
			sSP[0][1] = new TextureRegion(sMotorT, 638, 862, sPistonW[0], sPistonH[0]);
			sSP[0][2] = new TextureRegion(sMotorT, 452, 942, sPistonW[0], sPistonH[0]);
			sSP[0][3] = new TextureRegion(sMotorT, 638, 942, sPistonW[0], sPistonH[0]);

			sSP[1][0] = new TextureRegion(sMotorT, 542, 862, sPistonW[1], sPistonH[1]);
			sSP[1][1] = new TextureRegion(sMotorT, 728, 862, sPistonW[1], sPistonH[1]);
			sSP[1][2] = new TextureRegion(sMotorT, 542, 942, sPistonW[1], sPistonH[1]);
			sSP[1][3] = new TextureRegion(sMotorT, 728, 942, sPistonW[1], sPistonH[1]);
			
			sSP[2][0] = new TextureRegion(sMotorT, 5, 548, sCrankW, sCrankH);
			sSP[2][1] = new TextureRegion(sMotorT, 5, 666, sCrankW, sCrankH);
			sSP[2][2] = new TextureRegion(sMotorT, 5, 784, sCrankW, sCrankH);
			sSP[2][3] = new TextureRegion(sMotorT, 5, 902, sCrankW, sCrankH);
			
			sSP[3][0] = new TextureRegion(sMotorT, 547, 331, sCamW, sCamH);
			sSP[3][1] = new TextureRegion(sMotorT, 547, 378, sCamW, sCamH);
			sSP[3][2] = new TextureRegion(sMotorT, 547, 473, sCamW, sCamH);
			sSP[3][3] = new TextureRegion(sMotorT, 547, 520, sCamW, sCamH);

			sSP[4][0] = new TextureRegion(sMotorT, 830, 567, sValveW, sValveH);
			sSP[4][1] = new TextureRegion(sMotorT, 877, 567, sValveW, sValveH);
			sSP[4][2] = new TextureRegion(sMotorT, 925, 567, sValveW, sValveH);
			sSP[4][3] = new TextureRegion(sMotorT, 972, 567, sValveW, sValveH);
			
			sSP[5][0] = new TextureRegion(sMotorT, 901, 744, sPlugW, sPlugH);
			sSP[5][1] = new TextureRegion(sMotorT, 928, 744, sPlugW, sPlugH);
			sSP[5][2] = new TextureRegion(sMotorT, 954, 744, sPlugW, sPlugH);
			sSP[5][3] = new TextureRegion(sMotorT, 981, 744, sPlugW, sPlugH);

			sSP[6][0] = new TextureRegion(sMotorT, 895, 684, sInjectorW, sInjectorH);
			sSP[6][1] = new TextureRegion(sMotorT, 922, 684, sInjectorW, sInjectorH);
			sSP[6][2] = new TextureRegion(sMotorT, 950, 684, sInjectorW, sInjectorH);
			sSP[6][3] = new TextureRegion(sMotorT, 979, 684, sInjectorW, sInjectorH);

			sSP[7][0] = new TextureRegion(sMotorT, 906, 835, sRodW, sRodH);
			sSP[7][1] = new TextureRegion(sMotorT, 932, 835, sRodW, sRodH);
			sSP[7][2] = new TextureRegion(sMotorT, 957, 835, sRodW, sRodH);
			sSP[7][3] = new TextureRegion(sMotorT, 982, 835, sRodW, sRodH);
			
			plugspark = new TextureRegion(sMotorT, 1004, 1005, 17, 18);
			
			// Part conditions are re-read every time the motor sheet is loaded.
			SetupPartConditions();
			
		}


		// loads the stored condition of each motor part for the current dragster
		public void SetupPartConditions(){
			int mb_temp = 0;
			for(int i=0;i<4;i++){
				
				// This int is stored per dC, dI, mI and i. It defaults to 0 when nothing is
				// stored.
				mb_temp = ObscuredSharedPreferences.getInt(DragRace.this,  
						"mb["
								+dr[myD].dC
								+"]["
								+dr[myD].dI
								+"]["
								+dr[myD].mI
								+"]["
								+i
								+"]", 0);
				
				for(int j=0;j<4;j++){
					for(int k=0;k<4;k++){
						// Only the slot at dr[myD].bore is refreshed. The key's fourth index is
						// the stored mb value, not bore. For example, dC=1, dI=2, i=0, mb=1, j=3,
						// k=0 gives "pC[1][2][0][1][3][0]".
						pCond[i][dr[myD].bore][j][k] = ObscuredSharedPreferences.getFloat(DragRace.this,
								"pC["
								+dr[myD].dC
								+"]["
								+dr[myD].dI
								+"]["
								+i
								+"]["
								+mb_temp
								+"]["
								+j
								+"]["
								+k
								+"]", 1f);
					}
				}
				
				for(int j=0;j<4;j++){
					// Parts 2 and 3 keep one value per j, in slot [j][0]. Missing keys read as 1.
					pCond[i][2][j][0] = ObscuredSharedPreferences.getFloat(DragRace.this,
							"pC["
							+dr[myD].dC
							+"]["
							+dr[myD].dI
							+"]["
							+i
							+"][2]["
							+j
							+"][0]", 1f);
					pCond[i][3][j][0] = ObscuredSharedPreferences.getFloat(DragRace.this,
							"pC["
							+dr[myD].dC
							+"]["
							+dr[myD].dI
							+"]["
							+i
							+"][3]["
							+j
							+"][0]", 1f);
				}
				
				// Parts 4 to 7 load a full 4x4 grid. pCond must already be allocated with at least
				// 8 parts of 4x4 for each of the 4 i values.
				for(int j=4;j<8;j++){
					for(int k=0;k<4;k++){
						for(int l=0;l<4;l++){
							pCond[i][j][k][l] = ObscuredSharedPreferences.getFloat(DragRace.this,
									"pC["
									+dr[myD].dC
									+"]["
									+dr[myD].dI
									+"]["
									+i
									+"]["
									+j
									+"]["
									+k
									+"]["
									+l
									+"]", 1f);
						}
					}
				}
			}

		}

        /**
         * Both tree images must share one layout, because the same regions are cut from whichever
         * image proTree selects.
         */
        public void LoadTree() {
            if (proTree) {
                tree_texture = new Texture((GLGame) game, "protree.png", am);
            } else {
                tree_texture = new Texture((GLGame) game, "tree.png", am);
            }
            tree_tr = new TextureRegion(tree_texture, 20.0f, 277.0f, 370.0f, 728.0f);
            tree_yel_tr = new TextureRegion(tree_texture, 638.0f, 10.0f, 370.0f, 270.0f);
            tree_yel_top_tr = new TextureRegion(tree_texture, 28.0f, 22.0f, 63.0f, 115.0f);
            tree_green_tr = new TextureRegion(tree_texture, 123.0f, 12.0f, 370.0f, 270.0f);
            tree_red_tr[0] = new TextureRegion(tree_texture, 608.0f, 716.0f, 370.0f, 270.0f);
            tree_red_tr[1] = new TextureRegion(tree_texture, 632.0f, 279.0f, 390.0f, 222.0f);
        }

        public void LoadThaiTexture() {
            lang_t = new Texture((GLGame) game, "thai.png", am);
            int layer = 0;
            // Words 0 to 59 use thai_row_start[0] and words from 60 on use thai_row_start[1]. For
            // example, index 23 lands in column 2, row 3, at thai_row_start[0] + 129, and index 61
            // lands in column 6, row 1, at thai_row_start[1] + 43.
            for (int index = 0; index < total_words; index++) {
                // words are laid out in columns of 10, each row 43 pixels high
                lang_tr[index] = new TextureRegion(lang_t, thai_x[index / 10], thai_row_start[layer] + (index - (index / 10) * 10) * 43, lang_w[THAI][index], 35.0f);
                // The switch only runs after word 59's region is built and never switches back, so
                // the block starts at index 60.
                if (index > 0 && layer == 0 && index > 58) {
                    layer = 1;
                }
            }
        }

        public void LoadRussianTexture() {
            lang_t = new Texture((GLGame) game, "russian.png", am);
            int layer = 0;
            for (int index = 0; index < total_words; index++) {
                // The layout is the same as the Thai sheet: column index / 10, row index % 10, 35
                // pixels tall, and the width comes from lang_w for this language.
                lang_tr[index] = new TextureRegion(lang_t, russian_x[index / 10], russian_row_start[layer] + (index - (index / 10) * 10) * 43, lang_w[RUSSIAN][index], 35.0f);
                // Words from index 60 on take russian_row_start[1].
                if (index > 0 && layer == 0 && index > 58) {
                    layer = 1;
                }
            }
        }

        public void LoadHindiTexture() {
            lang_t = new Texture((GLGame) game, "hindi.png", am);
            int layer = 0;
            for (int index = 0; index < total_words; index++) {
                // Word widths come from lang_w[HINDI]. Entries 60 and up take hindi_row_start[1].
                lang_tr[index] = new TextureRegion(lang_t, hindi_x[index / 10], hindi_row_start[layer] + (index - (index / 10) * 10) * 43, lang_w[HINDI][index], 35.0f);
                if (index > 0 && layer == 0 && index > 58) {
                    layer = 1;
                }
            }
        }

        public void LoadInd() {
            // Any exception from releasing the previous texture is swallowed, so loading continues
            // even when progT has not been assigned yet.
            try {
                progT.dispose();
            } catch (Exception e) {
            }
            progT = new Texture((GLGame) game, "progind.png", am);
            progbar = new TextureRegion(progT, 46.0f, 3.0f, 560.0f, 26.0f);
            progind = new TextureRegion(progT, 4.0f, 5.0f, 36.0f, 10.0f);
            shifter_t = new Texture((GLGame) game, "shifter.png", am);
            shifter_tr = new TextureRegion(shifter_t, 422.0f, 17.0f, 171.0f, 339.0f);
            shifter_plate_tr = new TextureRegion(shifter_t, 44.0f, 69.0f, 285.0f, 209.0f);
            shifter_text_tr = new TextureRegion(shifter_t, 28.0f, 821.0f, 400.0f, 161.0f);
            shifter_bg_tr = new TextureRegion(shifter_t, 13.0f, 559.0f, 602.0f, 227.0f);
            shifter_success_tr[0] = new TextureRegion(shifter_t, 637.0f, 66.0f, 365.0f, 190.0f);
            shifter_success_tr[1] = new TextureRegion(shifter_t, 659.0f, 538.0f, 320.0f, 244.0f);
            shifter_success_tr[2] = new TextureRegion(shifter_t, 563.0f, 292.0f, 397.0f, 212.0f);
            shifter_status_tr[0] = new TextureRegion(shifter_t, 39.0f, 942.0f, 258.0f, 56.0f);
            shifter_status_tr[1] = new TextureRegion(shifter_t, 39.0f, 868.0f, 258.0f, 56.0f);
            shifter_status_tr[2] = new TextureRegion(shifter_t, 39.0f, 794.0f, 258.0f, 56.0f);
            // The six trophies sit in two rows of three. Each one is 300 by 500.
            float[] trophies_x = { 30.0f, 386.0f, 708.0f, 29.0f, 352.0f, 698.0f };
            float[] trophies_y = { 16.0f, 16.0f, 16.0f, 521.0f, 521.0f, 521.0f };
            float[] trophies_w = { 300.0f, 300.0f, 300.0f, 300.0f, 300.0f, 300.0f };
            float[] trophies_h = { 500.0f, 500.0f, 500.0f, 500.0f, 500.0f, 500.0f };
            trophy_t = new Texture((GLGame) game, "trophies.png", am);
            int i = 0;
            while (i < 6) {
                trophy_tr[i] = new TextureRegion(trophy_t, trophies_x[i], trophies_y[i], trophies_w[i], trophies_h[i]);
                i++;
            }
            // The shine overlay reuses the trophy rectangles, so each overlay lines up with its
            // trophy.
            trophy_overlay_t = new Texture((GLGame) game, "trophies_shine.png", am);
            int i2 = 0;
            while (i2 < 6) {
                trophy_overlay_tr[i2] = new TextureRegion(trophy_overlay_t, trophies_x[i2], trophies_y[i2], trophies_w[i2], trophies_h[i2]);
                i2++;
            }
            partTrackT = new Texture((GLGame) game, "parttrack.png", am);
            partTrack = new TextureRegion(partTrackT, 1.0f, 1.0f, 800.0f, 205.0f);
            store_wheelie_bar = new TextureRegion(partTrackT, 413.0f, 216.0f, 601.0f, 291.0f);
            // This is a grid of 4 columns by 2 rows of 256 by 256 cells. For example, entry 5 is
            // at (256, 256).
            float[] x = { 0.0f, 256.0f, 512.0f, 768.0f, 0.0f, 256.0f, 512.0f, 768.0f };
            float[] y = { 0.0f, 0.0f, 0.0f, 0.0f, 256.0f, 256.0f, 256.0f, 256.0f };
            players_t = new Texture((GLGame) game, "players.png", am);
            int i3 = 0;
            while (i3 < 8) {
                players_tr[i3] = new TextureRegion(players_t, x[i3], y[i3], 256.0f, 256.0f);
                i3++;
            }
            nighttime_flash_t = new Texture((GLGame) game, "nighttime_flash.png", am);
            nighttime_flash_tr = new TextureRegion(nighttime_flash_t, 0.0f, 0.0f, 512.0f, 512.0f);
            parking_t[0] = new Texture((GLGame) game, "parking.png", am);
            parking_t[1] = new Texture((GLGame) game, "parking_arab.png", am);
            parking_tr[0] = new TextureRegion(parking_t[0], 0.0f, 0.0f, 1024.0f, 285.0f);
            parking_fence_tr[0] = new TextureRegion(parking_t[0], 0.0f, 290.0f, 1024.0f, 130.0f);
            parking_tr[1] = new TextureRegion(parking_t[0], 0.0f, 483.0f, 1024.0f, 309.0f);
            parking_fence_tr[1] = new TextureRegion(parking_t[0], 0.0f, 848.0f, 1024.0f, 130.0f);
        }

        public void LoadPit() {
            // If setup.dispose() throws, pit.dispose() is skipped. The exception is swallowed
            // either way.
            try {
                setup.dispose();
                pit.dispose();
            } catch (Exception e) {
            }
            setup = new Texture((GLGame) game, "store.png", am);
            setupbg = new TextureRegion(setup, 238.0f, 332.0f, 268.0f, 176.0f);
            // The jet pit image is used only when dr[myD] exists and is a jet. Otherwise the plain
            // pit image is used. Both images must share the region layout below.
            if (dr[myD] != null) {
                if (dr[myD].jet) {
                    pit = new Texture((GLGame) game, "pitjet.png", am);
                } else {
                    pit = new Texture((GLGame) game, "pit.png", am);
                }
            } else {
                pit = new Texture((GLGame) game, "pit.png", am);
            }
            pitbg = new TextureRegion(pit, 2.0f, 280.0f, 305.0f, 201.0f);
            timeind = new TextureRegion(pit, 1.0f, 483.0f, 46.0f, 20.0f);
            pitind = new TextureRegion(pit, 210.0f, 142.0f, 120.0f, 80.0f);
            pitbutton = new TextureRegion(pit, 80.0f, 160.0f, 37.0f, 37.0f);
            pitfix = new TextureRegion(pit, 177.0f, 142.0f, 30.0f, 22.0f);
            pitupgrade = new TextureRegion(pit, 177.0f, 165.0f, 30.0f, 22.0f);
            int i = 0;
            while (i < 5) {
                // Level and condition indicators share one size and differ only in position.
                pitLevelInd[i] = new TextureRegion(pit, pitLevelIndX[i], pitLevelIndY[i], pitLevelIndW, pitLevelIndH);
                pitCondInd[i] = new TextureRegion(pit, pitCondIndX[i], pitCondIndY[i], pitLevelIndW, pitLevelIndH);
                i++;
            }
            for (int i2 = 0; i2 < 6; i2++) {
                pitIcon[i2] = new TextureRegion(pit, pitIconX[i2], pitIconY[i2], pitIconW[i2], pitIconH[i2]);
            }
        }

        /**
         * season indexes seasonTexture and the tRX, tRY, tRW and tRH tables, so it must be within
         * their bounds. Each season supplies 9 race regions.
         */
        public void LoadSeason(int season) {
            try {
                tournament.dispose();
            } catch (Exception e) {
            }
            // The three background and bubble regions below use fixed coordinates, so every season
            // image must place them at the same spots.
            tournament = new Texture((GLGame) game, seasonTexture[season], am);
            tournamentbg = new TextureRegion(tournament, 2.0f, 2.0f, 305.0f, 201.0f);
            tournamentBubble = new TextureRegion(tournament, 1.0f, 206.0f, 322.0f, 50.0f);
            tournamentSmallBubble = new TextureRegion(tournament, 1.0f, 257.0f, 101.0f, 23.0f);
            for (int i = 0; i < 9; i++) {
                tournamentRaces[i] = new TextureRegion(tournament, tRX[season][i], tRY[season][i], tRW[season][i], tRH[season][i]);
            }
        }

        public void LoadFirstTexture() {
            try {
                first.dispose();
            } catch (Exception e) {
            }
            first = new Texture((GLGame) game, "firstmenu_new.png", am);
            firstmenuTextureRegion[0] = new TextureRegion(first, 3.0f, 1.0f, 344.0f, 87.0f);
            firstmenuTextureRegion[1] = new TextureRegion(first, 297.0f, 371.0f, 213.0f, 136.0f);
            firstmenuTextureRegion[2] = new TextureRegion(first, 224.0f, 98.0f, 264.0f, 68.0f);
            firstmenuTextureRegion[3] = new TextureRegion(first, 1.0f, 94.0f, 179.0f, 96.0f);
            firstmenuTextureRegion[4] = new TextureRegion(first, 2.0f, 266.0f, 342.0f, 99.0f);
            firstmenuTextureRegion[5] = new TextureRegion(first, 3.0f, 378.0f, 290.0f, 109.0f);
            // Entry 6 uses the same rectangle as entry 4.
            firstmenuTextureRegion[6] = new TextureRegion(first, 2.0f, 266.0f, 342.0f, 99.0f);
            firstmenuTextureRegion[7] = new TextureRegion(first, 3.0f, 196.0f, 298.0f, 65.0f);
            firstmenuTextureRegion[8] = new TextureRegion(first, 520.0f, 371.0f, 116.0f, 136.0f);
            firstmenuTextureRegion[9] = new TextureRegion(first, 216.0f, 2.0f, 40.0f, 40.0f);
            vsfirstmenuTextureRegion = new TextureRegion(first, 187.0f, 146.0f, 66.0f, 27.0f);
        }

        public void LoadBracket() {
            // If bracketbg.dispose() throws, bracket.dispose() is skipped.
            try {
                bracketbg.dispose();
                bracket.dispose();
            } catch (Exception e) {
            }
            bracketbg = new Texture((GLGame) game, "bracketbg.png", am);
            bracketbgo = new TextureRegion(bracketbg, 0.0f, 0.0f, 512.0f, 240.0f);
            bracketbgt = new TextureRegion(bracketbg, 0.0f, 248.0f, 512.0f, 240.0f);
            bracket = new Texture((GLGame) game, "bracket.png", am);
            // Both bracket textures are split into a top half and a lower half at y 248, with the
            // same rectangles in each.
            bracketo = new TextureRegion(bracket, 0.0f, 0.0f, 512.0f, 240.0f);
            brackett = new TextureRegion(bracket, 0.0f, 248.0f, 512.0f, 240.0f);
        }

        public void LoadButtons() {
            try {
                buttons.dispose();
            } catch (Exception e) {
            }
            buttons = new Texture((GLGame) game, "buttonsnew.png", am);
            // There are 11 buttons in columns starting at x 2, 264, 526 and 787, with rows
            // stepping about 45 pixels. Width is per button and all buttons share buttonH.
            float[] x = { 2.0f, 2.0f, 2.0f, 2.0f, 2.0f, 264.0f, 264.0f, 264.0f, 526.0f, 526.0f, 787.0f };
            float[] y = { 2.0f, 47.0f, 92.0f, 138.0f, 183.0f, 2.0f, 47.0f, 92.0f, 2.0f, 47.0f, 2.0f };
            cash = new TextureRegion(buttons, 199.0f, 46.0f, 27.0f, 44.0f);
            int i = 0;
            while (i < 11) {
                button[i] = new TextureRegion(buttons, x[i], y[i], buttonW[i], buttonH);
                i++;
            }
        }

        public void LoadPartTextureMap(int txmap) {
            try {
                // The previous part texture is released before a new one replaces it. Any
                // exception from dispose is ignored.
                if (DragRace.this.ptm != null) {
                    DragRace.this.ptm.dispose();
                }
            } catch (Exception e) {
            }
            int ewc;
            try {
                if (DragRace.this.ptm != null) {
                    DragRace.this.ptm.dispose();
                }
            } catch (Exception e2) {
            }
                // Map 1 always yields three regions. Jet and motorcycle dragsters use their own
                // sheets with fixed rectangles; all others use the Pml tables for this map.
                if (txmap == 1) {
                    DragRace.this.parts = new TextureRegion[3];
                    if (DragRace.this.dr[DragRace.this.myD].jet) {
                        DragRace.this.ptm = new Texture((GLGame) game, "texzpartjet.png", DragRace.this.am);
                        DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, 5.0f, 4.0f, 160.0f, 63.0f);
                        DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, 6.0f, 75.0f, 167.0f, 60.0f);
                        DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, 9.0f, 139.0f, 173.0f, 68.0f);

                    } else {
                        if (DragRace.this.dr[DragRace.this.myD].moto) {
                            DragRace.this.ptm = new Texture((GLGame) game, "motom.png", DragRace.this.am);
                            DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, 1.0f, 1.0f, 54.0f, 64.0f);
                            DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, 66.0f, 1.0f, 61.0f, 72.0f);
                            DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, 2.0f, 66.0f, 67.0f, 61.0f);

                        } else {
                            DragRace.this.ptm = new Texture((GLGame) game, Pml.mPNG[txmap], DragRace.this.am);
                            DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, Pml.pmX[txmap][0], Pml.pmY[txmap][0], Pml.pmW[txmap][0], Pml.pmH[txmap][0]);
                            DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, Pml.pmX[txmap][1], Pml.pmY[txmap][1], Pml.pmW[txmap][1], Pml.pmH[txmap][1]);
                            DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, Pml.pmX[txmap][2], Pml.pmY[txmap][2], Pml.pmW[txmap][2], Pml.pmH[txmap][2]);
                        }
                    }
                } else if (txmap == 0) {
                    DragRace.this.parts = new TextureRegion[5];
                    // For map 0, jet dragsters swap in a different sheet but still use the map 0
                    // rectangles from Pml. Both sheets must therefore share one layout.
                    if (DragRace.this.dr[DragRace.this.myD].jet) {
                        DragRace.this.ptm = new Texture((GLGame) game, "texzpartjetengine.png", DragRace.this.am);
                    } else {
                        DragRace.this.ptm = new Texture((GLGame) game, Pml.partMapName[txmap], DragRace.this.am);
                    }
                    DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][0], Pml.partTmY[txmap][0], Pml.partTmW[txmap][0], Pml.partTmH[txmap][0]);
                    DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][1], Pml.partTmY[txmap][1], Pml.partTmW[txmap][1], Pml.partTmH[txmap][1]);
                    DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][2], Pml.partTmY[txmap][2], Pml.partTmW[txmap][2], Pml.partTmH[txmap][2]);
                    DragRace.this.parts[3] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][3], Pml.partTmY[txmap][3], Pml.partTmW[txmap][3], Pml.partTmH[txmap][3]);
                    DragRace.this.parts[4] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][4], Pml.partTmY[txmap][4], Pml.partTmW[txmap][4], Pml.partTmH[txmap][4]);
                } else if (txmap != 2 && txmap != 3 && txmap != 4) {
                    if (txmap == 5) {
                        // The region count comes from the DfWX row, but the rectangles come from
                        // the DrW tables. Those tables must have at least as many entries for this
                        // wheel sheet.
                        DragRace.this.parts = new TextureRegion[Dml.DfWX[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]].length];
                        DragRace.this.ptm = new Texture((GLGame) game, Dml.DWTextures[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]], DragRace.this.am);
                        // The wheel sheet is chosen by the player's current class and index, so it
                        // follows the dragster, not txmap.
                        for (ewc = 0; ewc < DragRace.this.parts.length; ewc++) {
                            DragRace.this.parts[ewc] = new TextureRegion(DragRace.this.ptm, Dml.DrWX[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]][ewc], Dml.DrWY[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]][ewc], Dml.DrWW[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]][ewc], Dml.DrWH[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]][ewc]);
                        }
                    } else if (txmap == 6) {
                        // Map 6 produces three identical regions covering the whole tire image.
                        DragRace.this.parts = new TextureRegion[3];
                        DragRace.this.ptm = new Texture((GLGame) game, "texzparttire.png", DragRace.this.am);
                        DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, 1.0f, 1.0f, 179.0f, 187.0f);
                        DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, 1.0f, 1.0f, 179.0f, 187.0f);
                        DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, 1.0f, 1.0f, 179.0f, 187.0f);
                    }
                } else {
                    // Maps 2, 3 and 4 take their region count from the length of the Pml table
                    // row.
                    DragRace.this.parts = new TextureRegion[Pml.partTmX[txmap].length];
                    DragRace.this.ptm = new Texture((GLGame) game, Pml.partMapName[txmap], DragRace.this.am);
                    for (ewc = 0; ewc < Pml.partTmX[txmap].length; ewc++) {
                        DragRace.this.parts[ewc] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][ewc], Pml.partTmY[txmap][ewc], Pml.partTmW[txmap][ewc], Pml.partTmH[txmap][ewc]);
                    }
                }
        }
        public void LoadStoreTexture() {
            try {
                if (DragRace.this.store != null) {
                    DragRace.this.store.dispose();
                }
            } catch (Exception e) {
            }
            // Both store regions are cut from the same store texture, so they become invalid once
            // it is disposed on the next call.
            DragRace.this.store = new Texture((GLGame) game, "store.png", DragRace.this.am);
            DragRace.this.storebg = new TextureRegion(DragRace.this.store, 1.0f, 1.0f, 418.0f, 185.0f);
            DragRace.this.storebbl = new TextureRegion(DragRace.this.store, 1.0f, 203.0f, 322.0f, 50.0f);
        }
		 public void LoadStoreDragsters(int sl) {
            try {
                // Previous store textures are released before new ones are created. An exception
                // here, such as from an entry that was never loaded, is ignored.
                DragRace.this.DinStore[0].dispose();
                DragRace.this.DinStore[1].dispose();
                DragRace.this.DinStore[2].dispose();
                DragRace.this.DWinStore.dispose();
                DragRace.this.DMinStore.dispose();
            } catch (Exception e) {
            }
            float tas = 1.0f;
            // Every per-dragster array is sized to the number of dragsters in class sl and is
            // rebuilt on each call.
            DragRace.this.bought = new boolean[Lib.DW[sl].length];
            DragRace.this.dragster = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterS = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterRW = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterFW = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterM = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterDet = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterDec = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.DISX = new float[Lib.DW[sl].length];
            DragRace.this.DISY = new float[Lib.DW[sl].length];
            DragRace.this.DISW = new float[Lib.DW[sl].length];
            DragRace.this.DISH = new float[Lib.DW[sl].length];
            DragRace.this.DISSX = new float[Lib.DW[sl].length];
            DragRace.this.DISSY = new float[Lib.DW[sl].length];
            DragRace.this.DISSW = new float[Lib.DW[sl].length];
            DragRace.this.DISSH = new float[Lib.DW[sl].length];
            DragRace.this.DISMX = new float[Lib.DW[sl].length];
            DragRace.this.DISMY = new float[Lib.DW[sl].length];
            DragRace.this.DISMW = new float[Lib.DW[sl].length];
            DragRace.this.DISMH = new float[Lib.DW[sl].length];
            DragRace.this.DISrWX = new float[Lib.DW[sl].length];
            DragRace.this.DISrWY = new float[Lib.DW[sl].length];
            DragRace.this.DISrWW = new float[Lib.DW[sl].length];
            DragRace.this.DISrWH = new float[Lib.DW[sl].length];
            DragRace.this.DISfWX = new float[Lib.DW[sl].length];
            DragRace.this.DISfWY = new float[Lib.DW[sl].length];
            DragRace.this.DISfWW = new float[Lib.DW[sl].length];
            DragRace.this.DISfWH = new float[Lib.DW[sl].length];
            DragRace.this.DISrrWX = new float[Lib.DW[sl].length];
            DragRace.this.DISrrWY = new float[Lib.DW[sl].length];
            DragRace.this.DISrrWW = new float[Lib.DW[sl].length];
            DragRace.this.DISrrWH = new float[Lib.DW[sl].length];
            DragRace.this.DISBaseAngle = new float[Lib.DW[sl].length];
            int txs;
            try {
                DragRace.this.DinStore[0].dispose();
                DragRace.this.DinStore[1].dispose();
                DragRace.this.DinStore[2].dispose();
                DragRace.this.DWinStore.dispose();
                DragRace.this.DMinStore.dispose();
            } catch (Exception e2) {
            }
            // The wheel and motor sheets are loaded once, from entry 0 of the class. Every
            // dragster's rectangles below are cut from these sheets, so Lib.DWheelPNG[sl][o] and
            // Lib.DMotorPNG[sl][o] must index tables that describe the same sheets.
            DragRace.this.DWinStore = new Texture((GLGame) game, Dml.DWTextures[Lib.DWheelPNG[sl][0]], DragRace.this.am);
            DragRace.this.DMinStore = new Texture((GLGame) game, Dml.DMTextures[Lib.DMotorPNG[sl][0]], DragRace.this.am);
            // These three arrays hold exactly three entries while the loop runs to
            // Lib.DW[sl].length, so a class with more than three dragsters would overrun them.
            DragRace.this.storeShowCloseWheel = new boolean[3];
            DragRace.this.storeRearWheels = new int[3];
            DragRace.this.motorBehind = new boolean[3];
            // DinStore gets one texture per dragster in the class, indexed the same as the arrays
            // above.
            for (int o = 0; o < Lib.DW[sl].length; o++) {
                DragRace.this.DinStore[o] = new Texture((GLGame) game, Dml.DTextures[sl][o], DragRace.this.am);
                // The dragster the player currently has loaded is drawn 1.2 times larger; every
                // other dragster uses 1.0.
                if (!DragRace.this.dragster_loaded || sl != DragRace.this.dr[DragRace.this.myD].dC || o != DragRace.this.dr[DragRace.this.myD].dI) {
                    tas = 1.0f;
                } else {
                    tas = 1.2f;
                }
                // storeAdjust is overwritten on every pass, so after the loop it holds the scale
                // of the last dragster.
                DragRace.this.storeAdjust = tas;
                DragRace.this.motorBehind[o] = Lib.DMOrder[sl][o];
                DragRace.this.storePaintable[o] = Lib.paintable[sl];
                DragRace.this.dragster[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DX[sl][o], Dml.DY[sl][o], Dml.DW[sl][o], Dml.DH[sl][o]);
                DragRace.this.dragsterS[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DSX[sl][o], Dml.DSY[sl][o], Dml.DSW[sl][o], Dml.DSH[sl][o]);
                DragRace.this.dragsterRW[o] = new TextureRegion(DragRace.this.DWinStore, Dml.DrWX[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWY[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWW[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWH[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]]);
                DragRace.this.storeSameWheel[o] = Lib.sameWheel[sl][o];
                // When front and rear wheels are the same, the front region reuses the rear
                // rectangle.
                if (DragRace.this.storeSameWheel[o]) {
                    DragRace.this.dragsterFW[o] = new TextureRegion(DragRace.this.DWinStore, Dml.DrWX[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWY[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWW[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWH[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]]);
                } else {
                    DragRace.this.dragsterFW[o] = new TextureRegion(DragRace.this.DWinStore, Dml.DfWX[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DfWY[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DfWW[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DfWH[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]]);
                }
                DragRace.this.dragsterM[o] = new TextureRegion(DragRace.this.DMinStore, Dml.DMX[Lib.DMotorPNG[sl][o]][Lib.DMotorDefault[sl][o]], Dml.DMY[Lib.DMotorPNG[sl][o]][Lib.DMotorDefault[sl][o]], Dml.DMW[Lib.DMotorPNG[sl][o]][Lib.DMotorDefault[sl][o]], Dml.DMH[Lib.DMotorPNG[sl][o]][Lib.DMotorDefault[sl][o]]);
                DragRace.this.DISX[o] = Lib.DISX[sl][o];
                DragRace.this.DISY[o] = Lib.DISY[sl][o];
                // Display size is the base size times its factor times the scale. For example, 200
                // * 0.5 * 1.2 gives 120.
                DragRace.this.DISW[o] = (Lib.DW[sl][o] * Lib.DISW[sl][o]) * DragRace.this.storeAdjust;
                DragRace.this.DISH[o] = (Lib.DH[sl][o] * Lib.DISH[sl][o]) * DragRace.this.storeAdjust;
                // Each sub-part keeps its offset and size as the same fraction of the body. With
                // DISW 120, DSX 50 and DW 200 this gives 30. Lib.DW and Lib.DH must be nonzero.
                DragRace.this.DISSX[o] = DragRace.this.DISW[o] * (Lib.DSX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISSY[o] = DragRace.this.DISH[o] * (Lib.DSY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISSW[o] = DragRace.this.DISW[o] * (Lib.DSW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISSH[o] = DragRace.this.DISH[o] * (Lib.DSH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISMX[o] = DragRace.this.DISW[o] * (Lib.DMX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISMY[o] = DragRace.this.DISH[o] * (Lib.DMY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISMW[o] = DragRace.this.DISW[o] * (Lib.DMW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISMH[o] = DragRace.this.DISH[o] * (Lib.DMH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISrWX[o] = DragRace.this.DISW[o] * (Lib.DrWX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISrWY[o] = DragRace.this.DISH[o] * (Lib.DrWY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISrWW[o] = DragRace.this.DISW[o] * (Lib.DrWW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISrWH[o] = DragRace.this.DISH[o] * (Lib.DrWH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISfWX[o] = DragRace.this.DISW[o] * (Lib.DfWX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISfWY[o] = DragRace.this.DISH[o] * (Lib.DfWY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISfWW[o] = DragRace.this.DISW[o] * (Lib.DfWW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISfWH[o] = DragRace.this.DISH[o] * (Lib.DfWH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISrrWX[o] = DragRace.this.DISW[o] * (Lib.DxWX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISrrWY[o] = DragRace.this.DISH[o] * (Lib.DxWY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISrrWW[o] = DragRace.this.DISW[o] * (Lib.DxWW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISrrWH[o] = DragRace.this.DISH[o] * (Lib.DxWH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISBaseAngle[o] = Lib.baseangle[sl][o];
                // A dragster counts as bought only if its saved value equals sl * 3 + 2000 + o.
                // For sl 1 and o 2 that is 2005. The default of 0 never matches, so nothing is
                // bought on a fresh install.
                if (((sl * 3) + 2000) + o == ObscuredSharedPreferences.getInt(DragRace.this, "b[" + sl + "][" + o + "]", 0)) {
                    DragRace.this.bought[o] = true;
                    // Sale cost is only filled in for bought dragsters.
                    DragRace.this.storeSaleCost[o] = SellDragster(sl, o, false);
                } else {
                    DragRace.this.bought[o] = false;
                }
                // Detail and decal regions are only created for paintable dragsters. For the rest,
                // those entries stay null.
                if (DragRace.this.storePaintable[o]) {
                    DragRace.this.dragsterDet[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DDetX[sl][o], Dml.DDetY[sl][o], Dml.DDetW[sl][o], Dml.DDetH[sl][o]);
                    if (DragRace.this.bought[o]) {
                        // A bought paintable dragster takes its saved decal index and colours.
                        // Each value falls back to the Lib defaults for that dragster when it was
                        // never saved.
                        txs = ObscuredSharedPreferences.getInt(DragRace.this, "vPnt[" + sl + "][" + o + "]", Lib.p[sl][o]);
                        float tR = ObscuredSharedPreferences.getFloat(DragRace.this, "vR[" + sl + "][" + o + "]", Lib.c[sl][o][0]);
                        float tG = ObscuredSharedPreferences.getFloat(DragRace.this, "vG[" + sl + "][" + o + "]", Lib.c[sl][o][1]);
                        float tB = ObscuredSharedPreferences.getFloat(DragRace.this, "vB[" + sl + "][" + o + "]", Lib.c[sl][o][2]);
                        float tTR = ObscuredSharedPreferences.getFloat(DragRace.this, "vPR[" + sl + "][" + o + "]", Lib.pc[sl][o][0]);
                        float tTG = ObscuredSharedPreferences.getFloat(DragRace.this, "vPG[" + sl + "][" + o + "]", Lib.pc[sl][o][1]);
                        float tTB = ObscuredSharedPreferences.getFloat(DragRace.this, "vPB[" + sl + "][" + o + "]", Lib.pc[sl][o][2]);
                        DragRace.this.dragsterDec[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DDecX[sl][o][txs], Dml.DDecY[sl][o][txs], Dml.DDecW[sl][o][txs], Dml.DDecH[sl][o][txs]);
                        DragRace.this.storeColor[o][0] = tR;
                        DragRace.this.storeColor[o][1] = tG;
                        DragRace.this.storeColor[o][2] = tB;
                        DragRace.this.storeDecalColor[o][0] = tTR;
                        DragRace.this.storeDecalColor[o][1] = tTG;
                        DragRace.this.storeDecalColor[o][2] = tTB;
                    } else {
                        // A dragster that has not been bought always shows the default decal and
                        // colours.
                        DragRace.this.dragsterDec[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DDecX[sl][o][Lib.p[sl][o]], Dml.DDecY[sl][o][Lib.p[sl][o]], Dml.DDecW[sl][o][Lib.p[sl][o]], Dml.DDecH[sl][o][Lib.p[sl][o]]);
                        // These assign the Lib rows themselves, so writing into storeColor[o] or
                        // storeDecalColor[o] afterwards also changes Lib.c and Lib.pc.
                        DragRace.this.storeDecalColor[o] = Lib.pc[sl][o];
                        DragRace.this.storeColor[o] = Lib.c[sl][o];
                    }
                }
                DragRace.this.storeShowCloseWheel[o] = Lib.showCloseWheel[sl][o];
                DragRace.this.storeRearWheels[o] = Lib.rearWheel[sl][o];
                DragRace.this.showMotor[o] = Lib.showMotor[sl][o];
            }
        }

        public void NewDragster(int temp_dc, int temp_di) {
            // Buying runs only once per dragster index. A repeat call for an owned index does
            // nothing, and money is not taken again.
            if (!bought[temp_di]){
                if (!dragster_loaded){
                    ChangeState(6);
                }
                startMoneyRmTask(Lib.costD[temp_dc][temp_di]);
                bought[temp_di] = true;
                // The stored value is 2000 + dc*3 + di. For example, dc=1 and di=2 store 2005.
                ObscuredSharedPreferences.putInt(DragRace.this, "b[" + temp_dc + "][" + temp_di + "]", (2000 + temp_dc * 3 + temp_di));//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "myDC", temp_dc);         //SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "myDI", temp_di);         //SAVED
                do_sound_reload = true;
                // Every key below is built from dr[myD].dC/dI, so the new dragster must be loaded
                // first. The store list is reloaded for the same class.
                LoadDragster(myD, me, 10);
                LoadStoreDragsters(dr[myD].dC);


                // The default motor is saved as both bought and current level, stored as 12310 +
                // the motor index. For example, motor 2 stores 12312.
                ObscuredSharedPreferences.putInt(DragRace.this, "mB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "]", (12310 + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI]));//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "mL[" + dr[myD].dC + "][" + dr[myD].dI + "]", (12310 + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI]));//SAVED
                // The six L slots of the new dragster start at 0.
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L0", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L1", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L2", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L3", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L4", 0);//SAVED
                ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L5", 0);//SAVED

                // The C slots start at 1f, except C4, which starts at 0f.
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C0", 1f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C1", 1f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C2", 1f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C3", 1f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C4", 0f);//////SAVED
                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C5", 1f);//////SAVED

                // Parts 0–5 and 7 of the default motor are marked bought, each stored as 45600 +
                // part*10. For example, part 3 stores 45630.
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][0][0]", (45600));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][1][0]", (45610));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][2][0]", (45620));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][3][0]", (45630));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][4][0]", (45640));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][5][0]", (45650));//SPPartBought
                ObscuredSharedPreferences.putInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][7][0]", (45670));//SPPartBought

                // Each of those parts starts at the same level value, 45600.
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][0]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][1]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][2]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][3]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][4]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][5]", (45600));//SPPartLevel
                ObscuredSharedPreferences.putInt(DragRace.this, "mspL[" + dr[myD].dC + "][" + dr[myD].dI + "][" + Lib.DMotorDefault[dr[myD].dC][dr[myD].dI] + "][7]", (45600));//SPPartLevel

                // This is computed after LoadDragster, so it uses the new dragster's mI and hp.
                ObscuredSharedPreferences.putFloat(DragRace.this, "ttgl[" + dr[myD].dC + "][" + dr[myD].dI + "]", (CalculateSetupPowerGauge()));


                ttgaugePow = CalculateSetupPowerGauge();
                // Wheel ownership is keyed by class and wheel index, not by dragster index.
                ObscuredSharedPreferences.putBoolean(DragRace.this, "wheelBought[" + dr[myD].dC + "][" + Lib.DWheelDefault[dr[myD].dC][dr[myD].dI] + "]", true);
            }
        }

        /**
         * For example, mI=1 and hp=20 give (50+100+50)/500*120 = 48. With mI=2 and hp=100 the
         * result is 156, which is cut to 120.
         */
        public float CalculateSetupPowerGauge() {
            cspg = (float) (((float) (dr[myD].mI * 50) + (dr[myD].hp * 5f) + 50f) / 500f) * 120f;
            // ((mI*50)+(hp*5)+50)/500 scaled to the gauge, capped at 120
            if (cspg > 120f) {
                cspg = 120f;
            }
            return cspg;
        }

		// Works out the resale value of a bought dragster and its bought parts (80% of their cost);
		// when doSell is set, pays it out and clears the dragster's saved data.
		public int SellDragster(int DChassis, int DIndex, boolean doSell){
		  	System.out.println("Selling dragster "+DChassis+":"+DIndex);
		  	int price=0;
	        // An unbought dragster is worth 0. With doSell set, nothing is paid or cleared.
	        if(bought[DIndex]) {            
	            // The cast truncates. For example, a cost of 1999 gives 1599.2, which becomes
	            // 1599.
	            price=(int) (Lib.costD[DChassis][DIndex]*.8f);
	           // Levels 0-4 each store a count. A count of n pays back partCost entries 0..n-1 at
	           // 80%, so n=3 adds indexes 0, 1 and 2.
	           for(int mi=0;mi<5;mi++){
	 	          int partI=0;
        		   // Any exception is swallowed for that level only. Costs already added before
        		   // the throw stay in the price.
        		   try {
	 	              partI=ObscuredSharedPreferences.getInt(DragRace.this,  "c"+DChassis+"i"+DIndex+"L"+mi, 0);
	 	           for(int i=0;i<partI;i++){
	 		              price+=(int) (Lib.partCost[DChassis][i]*.8f);
	 	            } 
        		   }catch(Exception e){}
	            }
	           for(int mi=0;mi<3;mi++){
	        	   // Runs even when doSell is false: a motor flagged under the tractorPartBought
	        	   // key is moved to the mB key with marker 12310+mi, and the old key is deleted.
	        	   // The check below then sees it either way.
	        	   if(ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1]["+mi+"]", false)){
	        		   ObscuredSharedPreferences.putInt(DragRace.this,  "mB["+DChassis+"]["+DIndex+"]["+mi+"]", 12310+mi);
	        		   ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1]["+mi+"]");
	        	   }
	            // A motor counts as bought only if the stored value is exactly 12310+mi. The motor
	            // in slot 2, for example, needs 12312. A missing key reads as -1 and counts as not
	            // bought.
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "mB["+DChassis+"]["+DIndex+"]["+mi+"]",  -1)==12310+mi)
	            { 
	           	// The default motor came with the dragster, so it adds nothing itself, but its
	           	// bought parts below are still counted.
	           	if(mi!=Lib.DMotorDefault[DChassis][DIndex] ){
            	System.out.println("Motor "+mi+" was purchased");
            	// The compound += casts the float sum back to int, so the fraction is dropped
            	// after adding. For example, 800 + 120.6 gives 920.
            	price+=PLib.mCost[Lib.DMotorPNG[dr[myD].dC][dr[myD].dI]][mi]*.8f;

           	}else System.out.println("Motor "+mi+" came with dragster "+DChassis+":"+DIndex);
              // Part markers are 12300 plus the part index, matching the key's last index.
              if(ObscuredSharedPreferences.getInt(DragRace.this,  "mpB["+DChassis+"]["+DIndex+"]["+mi+"][0][0]", -1)==12300) {
	            	price+=PLib.partCost[0][0];
	            	System.out.println("Motor "+mi+" supercharger was purchased");
	           }
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "mpB["+DChassis+"]["+DIndex+"]["+mi+"][0][3]", -1)==12303) {
	            	price+=PLib.partCost[0][3];
	            	System.out.println("Motor "+mi+" blower was purchased");

	            }
	            for(int pi=0;pi<4;pi++) {

	                // Each marker is 45600 plus ten times the part row plus the variant. Row 3,
	                // variant 2 gives 45632. The default motor's variant 0 parts came with the
	                // dragster, so they are not refunded.
	                if(pi==0 && mi==Lib.DMotorDefault[DChassis][DIndex]) continue;
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][0]["+pi+"]", -1)==45600+pi){
	                	price+=motorPartCost[0][pi]*.8f;
    	            	System.out.println("Motor "+mi+" piston "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][2]["+pi+"]", -1)==45620+pi){
	                	price+=motorPartCost[2][pi]*.8f;
    	            	System.out.println("Motor "+mi+" crank "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][3]["+pi+"]", -1)==45630+pi){
	                	price+=motorPartCost[3][pi]*.8f;
    	            	System.out.println("Motor "+mi+" cam "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][4]["+pi+"]", -1)==45640+pi){
	                	price+=motorPartCost[4][pi]*.8f;
    	            	System.out.println("Motor "+mi+" valve "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][5]["+pi+"]", -1)==45650+pi){
	                	price+=motorPartCost[5][pi]*.8f;
    	            	System.out.println("Motor "+mi+" plug "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][7]["+pi+"]", -1)==45670+pi){
	                	price+=motorPartCost[7][pi]*.8f;
    	            	System.out.println("Motor "+mi+" rod "+pi+" was purchased");

	                }
	            }
	            }//if we have motor bought
	            else System.out.println("Motor "+mi+" was not purchased");
	           }
	            
	            // These parts belong to the dragster, not to a motor slot, and use the same
	            // 12300+index marker scheme.
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "pB["+DChassis+"]["+DIndex+"][0][1]", -1)==12301) {
	            	price+=PLib.partCost[0][1];System.out.println("drive was purchased");
	            }
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "pB["+DChassis+"]["+DIndex+"][0][2]", -1)==12302) {
	            	price+=PLib.partCost[0][2];
	            	System.out.println("chip was purchased");

	            }
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "pB["+DChassis+"]["+DIndex+"][0][4]", -1)==12304) {
	            	price+=PLib.partCost[0][4];
	            	System.out.println("nos was purchased");

	            }
	            
	           // When doSell is false, the only write made is the motor-key move above.
	           if(doSell){
		           // No payout task is started for a zero price.
		           if(price>0)startMoneyAdTask(price);
	            bought[DIndex]=false;
	          	ObscuredSharedPreferences.deleteKey(DragRace.this,  "b["+DChassis+"]["+DIndex+"]" );
	          	// The saved selection is reset to chassis 0, index 0 before reloading, so the sold
	          	// dragster is not left selected.
	          	ObscuredSharedPreferences.putInt(DragRace.this,  "myDC", 0 ); 
	          	ObscuredSharedPreferences.putInt(DragRace.this,  "myDI", 0);
	            LoadDragster(myD,me, 11);
	            // The keys deleted from here on must match the exact formats used when they were
	            // written. Otherwise the old upgrades, motors, times and paint would come back on
	            // a rebuy.
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L0");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L1");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L2");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L3");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L4");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L5");


	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C0");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C1");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C2");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C3");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C4");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C5");

	            ObscuredSharedPreferences.deleteKey(DragRace.this, "turbo["+DChassis+"]["+DIndex+"]");

	            ObscuredSharedPreferences.deleteKey(DragRace.this, ""+DChassis+DIndex+"wC");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, ""+DChassis+DIndex+"wI");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, ""+DChassis+DIndex+"mC");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, ""+DChassis+DIndex+"mI");
	            //Tractor
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][0]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][2]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][3]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][4]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1][0]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1][2]");

	            ObscuredSharedPreferences.deleteKey(DragRace.this, "mB["+DChassis+"]["+DIndex+"][0]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "mB["+DChassis+"]["+DIndex+"][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "mB["+DChassis+"]["+DIndex+"][2]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "mL["+DChassis+"]["+DIndex+"]");
	            for(int mi=0;mi<3;mi++){
	            	ObscuredSharedPreferences.deleteKey(DragRace.this, "mpB["+DChassis+"]["+DIndex+"]["+mi+"][0][0]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mpB["+DChassis+"]["+DIndex+"]["+mi+"][0][3]");
	                for(int y=0;y<4;y++){
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][0]["+y+"]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][2]["+y+"]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][3]["+y+"]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][4]["+y+"]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][5]["+y+"]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][7]["+y+"]");
	                }
		            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"]["+mi+"][0][0]");
		            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"]["+mi+"][0][3]");
	            }

	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][2]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][4]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+DChassis+"]["+DIndex+"][0][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+DChassis+"]["+DIndex+"][0][2]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+DChassis+"]["+DIndex+"][0][4]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "blwr["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "ns["+DChassis+"]["+DIndex+"]");

	            ObscuredSharedPreferences.deleteKey(DragRace.this, ""+DChassis+DIndex+"wI");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tl["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tls["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tlevel["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "wb["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "wbl["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "ns["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, ""+DChassis+DIndex+"et");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "stn"+DChassis+DIndex+"rt");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pro"+DChassis+DIndex+"rt");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, ""+DChassis+DIndex+"et-new");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "stn"+DChassis+DIndex+"rt-new");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pro"+DChassis+DIndex+"rt-new");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vPnt["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vR["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vG["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vB["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vPR["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vPG["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vPB["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "ttgl["+DChassis+"]["+DIndex+"]");
	            // The store list is reloaded after the bought flag is cleared, so it shows the
	            // dragster as for sale again.
	            LoadStoreDragsters(storeClass);
	            
           }
	         }
	        // The same value is returned whether or not the sale went ahead.
	        return price;
	    }

		@Override
		public void LoadDragsterTexture(int i) {
			// Old textures are released before the slot is reloaded. Any exception, such as an
			// empty slot on the first load, is ignored so loading still goes on.
			try {
				DTexture[i].dispose();
				DWTexture[i].dispose();
				DMTexture[i].dispose();
				flameT[i].dispose();
			} catch (Exception e) {;}

			DTexture[i] = new Texture((GLGame)game, Dml.DTextures[dr[i].dC][dr[i].dI], am);
			DT[i] = new TextureRegion(DTexture[i], Dml.DX[dr[i].dC][dr[i].dI],
					Dml.DY[dr[i].dC][dr[i].dI],
					Dml.DW[dr[i].dC][dr[i].dI],
					Dml.DH[dr[i].dC][dr[i].dI]);
			DTS[i] = new TextureRegion(DTexture[i], Dml.DSX[dr[i].dC][dr[i].dI],
					Dml.DSY[dr[i].dC][dr[i].dI],
					Dml.DSW[dr[i].dC][dr[i].dI],
					Dml.DSH[dr[i].dC][dr[i].dI]);

			flameT[i] = new Texture((GLGame)game, "flames.png", am);

			// Three flame frames come from one sheet. Each frame has its own x and y for motor
			// class mC but shares that class's width and height.
			for (int j=0; j<3; j++) {
				flame[i][j] = new TextureRegion(flameT[i], FmlX[dr[i].mC][j], FmlY[dr[i].mC][j],
				FmlW[dr[i].mC], FmlH[dr[i].mC]);
			}

			// If the chosen wheel set fails to load, the default wheel sheet for this dragster
			// model (dC, dI) is used.
			try {
				DWTexture[i] = new Texture((GLGame)game, Dml.DWTextures[dr[i].wC], am);
			} catch (Exception e) {
				DWTexture[i] = new Texture((GLGame)game, Dml.DWTextures[Lib.DWheelPNG[dr[i].dC][dr[i].dI]], am);
			}

			// If any lookup for the chosen wheel fails, both rear and front wheels switch to the
			// model's default sheet and default index together.
			try {
				DTrW[i] = new TextureRegion(DWTexture[i], Dml.DrWX[dr[i].wC][dr[i].wI],
						Dml.DrWY[dr[i].wC][dr[i].wI],
						Dml.DrWW[dr[i].wC][dr[i].wI],
						Dml.DrWH[dr[i].wC][dr[i].wI]);
				// With sameWheel the front wheel uses the rear wheel's region, and the Df* tables
				// are not read.
				if (dr[i].sameWheel) {

					DTfW[i] = new TextureRegion(DWTexture[i], Dml.DrWX[dr[i].wC][dr[i].wI],
							Dml.DrWY[dr[i].wC][dr[i].wI],
							Dml.DrWW[dr[i].wC][dr[i].wI],
							Dml.DrWH[dr[i].wC][dr[i].wI]);
				} else {
					// different wheels
					DTfW[i] = new TextureRegion(DWTexture[i], Dml.DfWX[dr[i].wC][dr[i].wI],
							Dml.DfWY[dr[i].wC][dr[i].wI],
							Dml.DfWW[dr[i].wC][dr[i].wI],
							Dml.DfWH[dr[i].wC][dr[i].wI]);
				}
			} catch (Exception e) {
				int wpng=Lib.DWheelPNG[dr[i].dC][dr[i].dI];
				int wdef=Lib.DWheelDefault[dr[i].dC][dr[i].dI];

				DTrW[i] = new TextureRegion(DWTexture[i], Dml.DrWX[wpng][wdef],
						Dml.DrWY[wpng][wdef],
						Dml.DrWW[wpng][wdef],
						Dml.DrWH[wpng][wdef]);

				DTfW[i] = new TextureRegion(DWTexture[i], Dml.DfWX[wpng][wdef],
						Dml.DfWY[wpng][wdef],
						Dml.DfWW[wpng][wdef],
						Dml.DfWH[wpng][wdef]);
			}


			if (dr[i].showMotor) {

				try {
					DMTexture[i] = new Texture((GLGame)game, Dml.DMTextures[dr[i].mC], am);
				} catch (Exception e) {
					DMTexture[i] = new Texture((GLGame)game, Dml.DMTextures[Lib.DMotorPNG[dr[i].dC][dr[i].dI]], am);
				}

				try {
					// A blower on a non-jet motor takes the region 113 units to the right in the
					// same motor sheet.
					if(dr[i].blower==1 && !dr[i].jet) {
						DTM[i] = new TextureRegion(DMTexture[i],
								Dml.DMX[dr[i].mC][dr[i].mI]+113f,
								Dml.DMY[dr[i].mC][dr[i].mI],
								Dml.DMW[dr[i].mC][dr[i].mI],
								Dml.DMH[dr[i].mC][dr[i].mI]);
					}
					else
					{
						DTM[i] = new TextureRegion(DMTexture[i],
								Dml.DMX[dr[i].mC][dr[i].mI],
								Dml.DMY[dr[i].mC][dr[i].mI],
								Dml.DMW[dr[i].mC][dr[i].mI],
								Dml.DMH[dr[i].mC][dr[i].mI]);
						}
				} catch (Exception e) {
					int wpng=Lib.DMotorPNG[dr[i].dC][dr[i].dI];
					int wdef=Lib.DMotorDefault[dr[i].dC][dr[i].dI];

					if (dr[i].blower == 1 && !dr[i].jet) {
						DTM[i] = new TextureRegion(DMTexture[i],
								Dml.DMX[wpng][wdef]+113f,
								Dml.DMY[wpng][wdef],
								Dml.DMW[wpng][wdef],
								Dml.DMH[wpng][wdef]);
					}
					else
					{
						DTM[i] = new TextureRegion(DMTexture[i],
								Dml.DMX[wpng][wdef],
								Dml.DMY[wpng][wdef],
								Dml.DMW[wpng][wdef],
								Dml.DMH[wpng][wdef]);
					}
				}


			}

			// Paintable models get a detail region plus one decal region per DDecX entry. DDecY,
			// DDecW and DDecH need at least as many entries.
			if (dr[i].paintable) {
				drDetail[i] = new TextureRegion(DTexture[i], Dml.DDetX[dr[i].dC][dr[i].dI],
						Dml.DDetY[dr[i].dC][dr[i].dI],
						Dml.DDetW[dr[i].dC][dr[i].dI],
						Dml.DDetH[dr[i].dC][dr[i].dI]);
				drP[i] = new TextureRegion[Dml.DDecX[dr[i].dC][dr[i].dI].length];
				for (int m=0; m<Dml.DDecX[dr[i].dC][dr[i].dI].length; m++) {
					drP[i][m] = new TextureRegion(DTexture[i], Dml.DDecX[dr[i].dC][dr[i].dI][m],
							Dml.DDecY[dr[i].dC][dr[i].dI][m],
							Dml.DDecW[dr[i].dC][dr[i].dI][m],
							Dml.DDecH[dr[i].dC][dr[i].dI][m]);
				}
			}

			// Called last, after every region for this slot is set.
			LoadPit();
		}

		@Override
		public void LoadDragsterSound(int i, int dC, int dI, boolean reversed) {
			Assets.loadSound(DragRace.this, i, dC, dI, reversed,
					MLib.nfobg[dC][dI], MLib.nfo[dC][dI], MLib.fostart[dC][dI],
					MLib.fo[dC][dI], MLib.fodoppler[dC][dI], MLib.fostop[dC][dI], MLib.forev[dC][dI]
			);
		}

		/**
		 * Versus load. Whether the motor is shown comes from the model table Lib.showMotor, not
		 * from a dr flag.
		 */
		public void LoadVsDragsterTexture(int i, int wC, int wI, int dmtexture, int dM, int dC, int dI,
						  float DISX, float DISY, float DISW, int blower) {

			try {
				VSDTexture[i].dispose();
				VSDWTexture[i].dispose();
				VSDMTexture[i].dispose();
			} catch (Exception e) {;}

			System.out.println("Loading vS textures "+i+" wC is "+wC+" wI is "+wI+" dmtexture is "+dmtexture+" dC="+dC+" dI="+dI);

			VSDTexture[i] = new Texture((GLGame)game, Dml.DTextures[dC][dI], am);
			VSDT[i] = new TextureRegion(VSDTexture[i], Dml.DX[dC][dI],
					Dml.DY[dC][dI],
					Dml.DW[dC][dI],
					Dml.DH[dC][dI]);
			VSDTS[i] = new TextureRegion(VSDTexture[i], Dml.DSX[dC][dI],
					Dml.DSY[dC][dI],
					Dml.DSW[dC][dI],
					Dml.DSH[dC][dI]);

			try {
				VSDWTexture[i] = new Texture((GLGame)game, Dml.DWTextures[wC], am);
			} catch (Exception e) {
				VSDWTexture[i] = new Texture((GLGame)game, Dml.DWTextures[Lib.DWheelPNG[dC][dI]], am);
			}

			try {
				VSDTrW[i] = new TextureRegion(VSDWTexture[i], Dml.DrWX[wC][wI],
						Dml.DrWY[wC][wI],
						Dml.DrWW[wC][wI],
						Dml.DrWH[wC][wI]);
				if (Lib.sameWheel[dC][dI]) {

					VSDTfW[i] = new TextureRegion(VSDWTexture[i], Dml.DrWX[wC][wI],
							Dml.DrWY[wC][wI],
							Dml.DrWW[wC][wI],
							Dml.DrWH[wC][wI]);
				} else {
					// different wheels
					VSDTfW[i] = new TextureRegion(VSDWTexture[i], Dml.DfWX[wC][wI],
							Dml.DfWY[wC][wI],
							Dml.DfWW[wC][wI],
							Dml.DfWH[wC][wI]);
				}
				} catch (Exception e) {
					int wpng=Lib.DWheelPNG[dC][dI];
					int wdef=Lib.DWheelDefault[dC][dI];

					VSDTrW[i] = new TextureRegion(VSDWTexture[i], Dml.DrWX[wpng][wdef],
							Dml.DrWY[wpng][wdef],
							Dml.DrWW[wpng][wdef],
							Dml.DrWH[wpng][wdef]);

					VSDTfW[i] = new TextureRegion(VSDWTexture[i], Dml.DfWX[wpng][wdef],
							Dml.DfWY[wpng][wdef],
							Dml.DfWW[wpng][wdef],
							Dml.DfWH[wpng][wdef]);
				}


			// If this is false, VSDMTexture and VSDTM keep whatever they held before.
			if (Lib.showMotor[dC][dI]) {
				try {
					VSDMTexture[i] = new Texture((GLGame)game, Dml.DMTextures[dmtexture], am);
				} catch (Exception e) {
					VSDMTexture[i] = new Texture((GLGame)game, Dml.DMTextures[Lib.DMotorPNG[dC][dI]], am);
				}

				try {
					// For versus slots, the jet flag comes from the received net_game_rx_jet
					// instead of dr[i].
					if(blower==1 && !net_game_rx_jet[i]) {
						VSDTM[i] = new TextureRegion(VSDMTexture[i],
								Dml.DMX[dmtexture][dM]+113f,
								Dml.DMY[dmtexture][dM],
								Dml.DMW[dmtexture][dM],
								Dml.DMH[dmtexture][dM]);
					}
					else
					{
						VSDTM[i] = new TextureRegion(VSDMTexture[i],
								Dml.DMX[dmtexture][dM],
								Dml.DMY[dmtexture][dM],
								Dml.DMW[dmtexture][dM],
								Dml.DMH[dmtexture][dM]);
					}
				} catch (Exception e) {
					int wpng=Lib.DMotorPNG[dC][dI];
					int wdef=Lib.DMotorDefault[dC][dI];
					if(blower==1 && !net_game_rx_jet[i]) {
						VSDTM[i] = new TextureRegion(VSDMTexture[i],
								Dml.DMX[wpng][wdef]+113f,
								Dml.DMY[wpng][wdef],
								Dml.DMW[wpng][wdef],
								Dml.DMH[wpng][wdef]);
					}
					else
					{
						VSDTM[i] = new TextureRegion(VSDMTexture[i],
								Dml.DMX[wpng][wdef],
								Dml.DMY[wpng][wdef],
								Dml.DMW[wpng][wdef],
								Dml.DMH[wpng][wdef]);
					}
				}
			}

			if (net_game_rx_paintable[i]) {
				VSdrDetail[i] = new TextureRegion(VSDTexture[i], Dml.DDetX[dC][dI],
						Dml.DDetY[dC][dI],
						Dml.DDetW[dC][dI],
						Dml.DDetH[dC][dI]);
				VSdrP[i] = new TextureRegion[Dml.DDecX[dC][dI].length];
				for (int m=0; m<Dml.DDecX[dC][dI].length; m++) {
					VSdrP[i][m] = new TextureRegion(VSDTexture[i], Dml.DDecX[dC][dI][m],
							Dml.DDecY[dC][dI][m],
							Dml.DDecW[dC][dI][m],
							Dml.DDecH[dC][dI][m]);
				}
			}

			// The draw sizes below are derived from the model tables. Each part keeps its share of
			// the body, so Lib.DW and Lib.DH must be nonzero. For example, with DW 200, DISW scale
			// 1.5 and DSX 50, DISW is 300 and DISSX is 300*(50/200) = 75.
			net_game_rx_DISX[i]=Lib.DISX[dC][dI];
			net_game_rx_DISY[i]=Lib.DISY[dC][dI];
			net_game_rx_DISW[i]=Lib.DW[dC][dI]*Lib.DISW[dC][dI];
			net_game_rx_DISH[i]=Lib.DH[dC][dI]*Lib.DISH[dC][dI];
			net_game_rx_DISSX[i]=net_game_rx_DISW[i]*(Lib.DSX[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISSY[i]=net_game_rx_DISH[i]*(Lib.DSY[dC][dI]/Lib.DH[dC][dI]);
			net_game_rx_DISSW[i]=net_game_rx_DISW[i]*(Lib.DSW[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISSH[i]=net_game_rx_DISH[i]*(Lib.DSH[dC][dI]/Lib.DH[dC][dI]);
			net_game_rx_DISMX[i]=net_game_rx_DISW[i]*(Lib.DMX[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISMY[i]=net_game_rx_DISH[i]*(Lib.DMY[dC][dI]/Lib.DH[dC][dI]);
			net_game_rx_DISMW[i]=net_game_rx_DISW[i]*(Lib.DMW[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISMH[i]=net_game_rx_DISH[i]*(Lib.DMH[dC][dI]/Lib.DH[dC][dI]);

			net_game_rx_DISrWX[i]=net_game_rx_DISW[i]*(Lib.DrWX[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISrWY[i]=net_game_rx_DISH[i]*(Lib.DrWY[dC][dI]/Lib.DH[dC][dI]);
			net_game_rx_DISrWW[i]=net_game_rx_DISW[i]*(Lib.DrWW[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISrWH[i]=net_game_rx_DISH[i]*(Lib.DrWH[dC][dI]/Lib.DH[dC][dI]);

			net_game_rx_DISfWX[i]=net_game_rx_DISW[i]*(Lib.DfWX[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISfWY[i]=net_game_rx_DISH[i]*(Lib.DfWY[dC][dI]/Lib.DH[dC][dI]);
			net_game_rx_DISfWW[i]=net_game_rx_DISW[i]*(Lib.DfWW[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISfWH[i]=net_game_rx_DISH[i]*(Lib.DfWH[dC][dI]/Lib.DH[dC][dI]);

			// The rr wheel box comes from the Dx* tables.
			net_game_rx_DISrrWX[i]=net_game_rx_DISW[i]*(Lib.DxWX[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISrrWY[i]=net_game_rx_DISH[i]*(Lib.DxWY[dC][dI]/Lib.DH[dC][dI]);
			net_game_rx_DISrrWW[i]=net_game_rx_DISW[i]*(Lib.DxWW[dC][dI]/Lib.DW[dC][dI]);
			net_game_rx_DISrrWH[i]=net_game_rx_DISH[i]*(Lib.DxWH[dC][dI]/Lib.DH[dC][dI]);

			// These flags are copied from the model tables so the remote dragster draws with its
			// own model's settings.
			net_game_rx_DISBaseAngle[i]=Lib.baseangle[dC][dI];

			net_game_rx_showCloseWheel[i]=Lib.showCloseWheel[dC][dI];
			net_game_rx_rearWheel[i]=Lib.rearWheel[dC][dI];
			net_game_rx_showMotor[i]=Lib.showMotor[dC][dI];

		}
		
		public void manageRun(float deltaTime) {
			if (!atLineBothDone) {
				for (int d = 0; d < 2; d++) {
					if (tutorialon && d == myD) {
						tutorialwait -= deltaTime;
					}
					
					if (heatTire[d]) {
						if (doBurnout[d]) {
							if (d == opD) {
								// The opponent waits for its audio to be ready, or until
								// opD_audio_ready_wait drops below zero.
								if (!Assets.opD_audio_ready && opD_audio_ready_wait >= 0.0f) {
									opD_audio_ready_wait -= deltaTime;
								} else {
									noGas[d] = false;
									fp[d] = totalForce;	
									c[d] = 1.0f;
									doIdle[d] = false;
								}
							}
							
							//slide the "heat tires" text in, hold it in the middle, then slide it out
							if (d == myD && showHeatTireText) {
								// Steps are 15 units per frame, not scaled by deltaTime. The text
								// moves right past 420, holds for heatTireWaitAmt, then moves left
								// below 0.
								if (heatTextX > 650f) {
									showHeatTireText = false;
								} else if (!heatTireToMiddle) {
									if (heatTextX > 420f)
										heatTireToMiddle = true;
									
									heatTextX += 15.0f;
								} else if (heatTireWait) {
									if (heatTireWaitAmt > 0.0f)
										heatTireWaitAmt -= deltaTime;
									else 
										heatTireWait = false;
								} else if (!heatTireOut) {
									heatTextX -= 15.0f;
									if (heatTextX < 0)
										heatTireOut = true;
								}
							}
							
							// The burnout ends after 5 s of heat or once the car runs 160 units
							// past its lane line. The player's timer only runs after the burnout
							// starts, and the opponent's only while it has gas.
							if (heatTire[d] && heatTimer[d] < 5f && burnout_inside_max_range[d]) {
								if (d == myD) {
									if (myBurnOutStarted)
										heatTimer[d] += deltaTime;
								} else {
									if (!noGas[d])
										heatTimer[d] += deltaTime;
								}
								
								if (dr[d].x > laneLine[d] + 160f)
									burnout_inside_max_range[d] = false;
							} else {
								if (d == myD) {
									if (dr[myD].x + dr[myD].tXDelta > laneLine[myD]) {
										dr[myD].stagingDir = false;
									} else {
										dr[myD].stagingDir = true;
									}
									
									showHeatTireText = false;
									idleHold[d] = 1.3f;
									noGas[d] = true;
									doIdle[d] = true;
									fp[d] = 0f;
									c[d] = 0f;
									
									didClutch = false;
									released_clutch = false;
									
									run_clutch_popup_timer = false;
									clutch_popup_timer = 0.0f;
									
									if (!burnOutTouchedUp) {
										pst[d].purpose = 0;
										pst[d].to_play = 5;
										pst[d].requestInterrupt();
									}
									
									didafostart[d] = false;
					                afoTimer[d] = 0.0f;
					                afoT[d] = 0.5f;
								} else {
									fp[d] = 0f;
									c[d] = 0f;
									doIdle[d] = true;
									idleHold[d] = 1.3f;
									noGas[d] = true;
									
									if (!practice) {
										pst[d].purpose = 0;
										pst[d].to_play = 5;
										pst[d].requestInterrupt();
									}
									
									didafostart[d] = false;
					                afoTimer[d] = 0.0f;
					                afoT[d] = 0.5f;
								}
							
								heatTire[d] = false;
							}
						} else {
							if (d == myD) {
								dr[myD].stagingDir = true;
								showHeatTireText = false;
								idleHold[d] = 1.3f;
								noGas[d] = true;
								doIdle[d] = true;
								
								if (!burnOutTouchedUp) {
									pst[d].purpose = 0;
									pst[d].to_play = 5;
									pst[d].requestInterrupt();
								}
								
								didafostart[d] = false;
				                afoTimer[d] = 0.0f;
				                afoT[d] = 0.5f;
							} else {
								fp[d] = 0f;
								c[d] = 0f;
								idleHold[d] = 1.3f;
								noGas[d] = true;
								doIdle[d] = true;
								
								if (!practice) {
									pst[d].purpose = 0;
									pst[d].to_play = 5;
									pst[d].requestInterrupt();
								}
								
								didafostart[d] = false;
				                afoTimer[d] = 0.0f;
				                afoT[d] = 0.5f;
							}
							
							heatTire[d] = false;
						}
					} else if (d == myD && !drAtLine[myD] && !autoStage[myD]) {
						//player stages manually: stop once the front wheel is inside the staging window
						if (!(dr[d].x + dr[d].fWX + dr[d].fWW/2 < laneLine[d] - dr[d].deepstaged) && !(dr[d].x + dr[d].fWX + dr[d].fWW/2 > laneLine[d] + 3 - dr[d].deepstaged)) {
							dr[d].stagingDir = true;
							fp[d] = 0;
							c[d] = 0;
							dr[d].v.x = 0;
							
							if (d == myD) {
								bg_music_fade = true;
								bg_music_fade_vol = 1.0f;
							}
							
							drAtLine[d] = true;
							noGas[d] = true;
						}
					} else if (movingToLine[d]) { //moving to the line at the beginning of the heat
						if (tutorialon && d == myD)
							tutorialwait -= deltaTime;
						
						heatTireDoneBoth = true;
						
						if (!drBurnOutDone[d] && !dr[d].jet) {
							drAtLine[d] = false; 
							// Non-jet cars must slow below 0.13 before their burnout counts as
							// done. Jets skip this.
							if (dr[d].v.x < 0.13f)
								drBurnOutDone[d] = true;
						} else  {
							if (!drAtLine[d]) {
								doIdle[d] = true;
								noGas[d] = false;
								
								// The automatic stage uses a 5-unit window instead of 3. Short of
								// it, jets push with totalForce and other cars with 1. Past it,
								// cars reverse at -0.5 within 20 units of the line, else at -1.
								if (dr[d].x + dr[d].fWX + dr[d].fWW/2 < laneLine[d] - dr[d].deepstaged) {
									if (dr[d].jet)
										fp[d] = totalForce;
									else 
										fp[d] = 1;
										
									c[d] = 1;
								} else if (dr[d].x + dr[d].fWX + dr[d].fWW/2 > laneLine[d] + 5 - dr[d].deepstaged) {
									if (dr[d].x + dr[d].fWX + dr[d].fWW/2 < laneLine[d] + 20)
										fp[d] = -0.5f;
									else
										fp[d] = -1;

									c[d] = 1;
								} else {
									dr[d].fwd = true;
									fp[d] = 0;
									c[d] = 0;
									dr[d].v.x = 0;
									drAtLine[d] = true;
									noGas[d] = true;
									
									if (d == myD) {
										tutorialwait = 0.25f;
										tutorialstep = 2;
									}
								}
							}
						} 
						
						// && binds tighter than ||, so this reads (not nrace and both cars staged)
						// or (not nrace, practice and only the player staged).
						if (!nrace && drAtLine[0] && drAtLine[1] || !nrace && practice && drAtLine[myD]) {
							atLineBothDone = true;
							movingToLine[myD] = false;
							treeon = true;
							
							if (!nrace) {
								noGas[opD] = false;
								fp[opD] = totalForce;
							}
							
							if (nrace)
								dragStartWait = 2;
							else
								dragStartWait = rando.nextInt(4)+2;
							
							dragStarted = false;
							clutchLast[0] = 0.01f;
							clutchLast[1] = 0.01f;
							engSndHld[myD] = 0;
							c[0] = 0f;
							c[1] = 0f;
							
							showTutorialGas = true;
							showTutorialClutch = true;

							play_announcer = false;
							announcer_loops = 10;
						}
					}
				}
			} else if (!dragStarted) {
				if (resizeTreeGrow) {
					if (resizeTreeH > 38f)
						resizeTreeGrow = false;
					
					resizeTreeMult += 0.03f;
					
					// X moves by half the width change, so the tree grows about a fixed centre.
					resizeTreeW += resizeTreeMult * 0.64f;
					resizeTreeH += 2f;
					resizeTreeX -= resizeTreeMult * 0.32f;
					resizeTreeY -= 2f;
				} else if (resizeTreeH > 28f) {
					resizeTreeW -= 1.28f;
					resizeTreeH -= 4f;
					resizeTreeX += 0.64f;
					resizeTreeY += 4f;
				} 
				
				if (tutorialon) {
					tutorialwait -= deltaTime;
				}
				
				//before the green light, rolling past the line is a foul start
				if (proTree && reactionTime < 0 || !proTree && reactionTime < 0) {
					if (nrace) {
						if (dr[0].x + dr[0].fWX + dr[0].fWW / 2 > laneLine[0] + 7) {
							SetReactionTime(0);
							gotAFoul[0] = true;
						}

						if (dr[1].x + dr[1].fWX + dr[1].fWW / 2 > laneLine[1] + 7) {
							SetReactionTime(1);
							gotAFoul[1] = true;
						}
					} else {
						// In practice only the player's own car can foul.
						if (dr[0].x + dr[0].fWX + dr[0].fWW / 2 > laneLine[0] + 7 && (practice && myD == 0 || !practice)) {
							dr[0].foulStart = true;
							SetReactionTime(0);
							showResults = true;
							// The flag is indexed by the other car, not the one that fouled.
							showFoulStart[1] = true;
							
							// Car 0 is the opponent here. Its clutch loses 0.25, and if it drops
							// below 0.05 it resets to 0.1 and the reaction time is cut by 0.05,
							// e.g. 0.2 becomes 0.1 with a faster reaction. Both values are saved.
							if (myD == 1) {
								plrClutch[myOpponent] -= 0.25f;
								
								if (plrClutch[myOpponent] < 0.05f) {
									plrClutch[myOpponent] = 0.1f;
									plrReactionTime[myOpponent] -= 0.05f;
								}
								
								ObscuredSharedPreferences.putFloat(DragRace.this, "plrClutch[" + myOpponent + "]", plrClutch[myOpponent]);
	    						ObscuredSharedPreferences.putFloat(DragRace.this, "plrReactionTime[" + myOpponent + "]", plrReactionTime[myOpponent]);
							} else {
								doIdle[myD] = true;
								idleHold[myD] = 0.1f;
							}
							
							dragStarted = true;
							dragDone = true;
							
							play_announcer = true;
							announcer_timer = 0f;
							announcer_loops = rando.nextInt(10) + 5;
						}
		
						if (dr[1].x + dr[1].fWX + dr[1].fWW / 2 > laneLine[1] + 7 && (practice && myD == 1 || !practice)) {
							dr[1].foulStart = true;
							SetReactionTime(1);
							showFoulStart[0] = true;
							showResults = true;
							
							if (myD == 0) {
								plrClutch[myOpponent] -= 0.25f;
								
								if (plrClutch[myOpponent] < 0.05f) {
									plrClutch[myOpponent] = 0.1f;
									plrReactionTime[myOpponent] -= 0.05f;
								}
								
								ObscuredSharedPreferences.putFloat(DragRace.this, "plrClutch[" + myOpponent + "]", plrClutch[myOpponent]);
	    						ObscuredSharedPreferences.putFloat(DragRace.this, "plrReactionTime[" + myOpponent + "]", plrReactionTime[myOpponent]);
	    					} else {
								doIdle[myD] = true;
								idleHold[myD] = 0.1f;
							}
							
							dragStarted = true;
							dragDone = true;
							
							play_announcer = true;
							announcer_timer = 0f;
							announcer_loops = rando.nextInt(10) + 5;
						}
					}
				}
				
				if (!practice && !dr[myD].foulStart && !dr[opD].foulStart || practice && !dr[myD].foulStart) {
					dragStartWait -= deltaTime;
					if (dragStartWait <= 0) {
						// Lights step every 0.4 s on a pro tree and 0.5 s otherwise. reactionTime
						// starts at minus that step on light 3, so it reaches 0 just as light 4
						// (green) turns on.
						christmasTreeCounter -= deltaTime;
						if (christmasTreeCounter < 0) {
							if (proTree)
								christmasTreeCounter = 0.4f;
							else
								christmasTreeCounter = 0.5f;
							
							christmasTreeLight++;
							treelighton = christmasTreeLight;
		    				
							if (treelighton == 3) {
								startReactionTimer = true;
								
								if (proTree)
									reactionTime = -0.4f;
								else
									reactionTime = -0.5f;
								
								if (!startopDReactionTime) {
									startopDReactionTime = true;
									// This is negated so it can be compared with the rising
									// reactionTime. The opponent launches once reactionTime
									// reaches it.
									opDReactionTime = plrReactionTime[myOpponent] * -1f;
									
									// Gives 0.00 to 1.99 s in 0.01 s steps before the opponent may
									// fire nitrous.
									nos_timer = rando.nextInt(200)/100f;
								}
							}
							
							if (treelighton == 4)
								dragStarted = true;
						}
					}
					
					if (doIdle[opD])
						doIdle[opD] = false;

					//opD can clutch his way in
					if (startopDReactionTime)
						if (opDReactionTime <= reactionTime) {
							fp[opD] = totalForce;
							c[opD] += plrClutch[myOpponent];
						}

					if (dragStartWait <= 0) {
						if (fp[opD] < totalForce)
							fp[opD] *= 1.1f;
						else
							fp[opD] = totalForce;
					} else { //if opD is getting damaged, back off the power
						// While waiting, the opponent's power eases by 7% per frame when damaged
						// and grows by 10% otherwise. At exactly damageStart it is left unchanged.
						if (dr[opD].d > dr[opD].damageStart) {
							fp[opD] *= 0.93f;
						} else if (dr[opD].d < dr[opD].damageStart) {
							if (fp[opD] < totalForce)
								fp[opD] *= 1.1f;
							else
								fp[opD] = totalForce;
						}
					}
				} else {
					if (dr[myD].foulStart) {
						// A player foul forces the tree straight to light 4.
						treelighton = 4;
					}
					
					done = true;
					
					fp[0] = 0;
					fp[1] = 0;
					
					c[0] = 0;
					c[1] = 0;
					
					noGas[0] = true;
					noGas[1] = true;
				}
			} else if (!dragDone) {
				if (!first_practice_complete) {
					first_practice_complete = true;
					ObscuredSharedPreferences.putBoolean(DragRace.this.context, "practice", true);
				}
				
				noGas[opD] = false;
				
				if (plrNos[myOpponent] && dr[opD].partC[4] > 0) {
					if (nos_timer > 0)
						nos_timer -= deltaTime;
					else
						opD_doNitrous = true;
				} else
					opD_doNitrous = false;
				
				fp[opD] = totalForce;

				// The clutch can exceed 1 for one frame before it is clamped.
				if (c[opD] < 1) 
					c[opD] += plrClutch[myOpponent];
				else
					c[opD] = 1;

				//opD shifts on its own outside practice mode
				if (!practice && dr[myD].shifts && shift_gear[opD] < 3) {
					if (r[opD] > shift_rpm[0]) {
						if (rando.nextInt(plrShifter[myOpponent]) == 0) {
							dr[opD].v.x *= plrShiftQuality[myOpponent] / 3.5f + 1f; 
							r[opD] *= 0.4f;
						} else 
						  r[opD] *= 0.25f;
						  
						shift_gear[opD]++;
					}
				}
			}
		}
		
		/**
		 * Runs once per frame in two phases. Until both cars are at the line, each lane (0 and 1)
		 * goes through burnout and staging. After that it runs the tree countdown, foul checks and
		 * the opponent launch.
		 */
		public void manageRunVs(float delta) {

			if (!atLineBothDone) {
				for (int x=0;x<2;x++) {
					
					if (tutorialon && x == myD) {
						tutorialwait -= delta;
					}

					if (heatTire[x]) {
						if (!indrfinished) {
							if (doBurnout[x]) {
								
								if (x == myD && showHeatTireText) {
									// The text moves 15 units per call, not scaled by delta. It
									// slides right until past 420, waits heatTireWaitAmt, then
									// slides left until below 0. Beyond 650 it is hidden.
									if (heatTextX > 650) {
									   showHeatTireText = false;
									} else if (!heatTireToMiddle){
										if (heatTextX > 420) {
											heatTireToMiddle = true;
										}
										heatTextX += 15.0f;
									} else if (heatTireWait) {
										
										if (heatTireWaitAmt > 0) {
											heatTireWaitAmt-= delta;
										} else {
											heatTireWait = false;
										}
									} else if (heatTireOut == false){
										heatTextX -= 15.0f;						
										if (heatTextX < 0) {
											heatTireOut = true;
										} 
									}
								}
								
								System.out.println("heatTire[opD]=" + heatTire[opD]);
								if (heatTire[x]) {
									
									// Heat builds only while the burnout has run under 5.0 seconds
									// of delta and the car stays within the range. Failing either
									// ends the burnout on this pass.
									if (heatTimer[x] < 5.0f && burnout_inside_max_range[x]) {
										
										if (x == myD) {
											if (myBurnOutStarted) {
												heatTimer[x] += delta;
											}
										} else {
											
											System.out.println("yourBurnOutStarted=" + yourBurnOutStarted);
											if (yourBurnOutStarted) {
												heatTimer[x] += delta;
											}
										}

											// Once the car is more than 160 past its lane line,
											// the range flag clears, so the next frame takes the
											// ending branch.
											if (dr[x].x > laneLine[x] + 160.0f) {
												burnout_inside_max_range[x] = false;
											}
									} else {
										
										if (x == myD) {
											// Staging direction depends on the projected position
											// x + tXDelta, not the current x.
											if (dr[myD].x + dr[myD].tXDelta > laneLine[myD]) {
												dr[myD].stagingDir = false;
											} else {
												dr[myD].stagingDir = true;
											}
											
											showHeatTireText = false;
											
											idleHold[x] = 1.3f;
											noGas[x] = true;
											doIdle[x] = true;
											fp[x] = 0;
											c[x] = 0;
											didClutch = false;
											released_clutch = false;
											run_clutch_popup_timer = false;
											clutch_popup_timer = 0;
											
											if (!burnOutTouchedUp) {
												// Each lane reuses its own sound thread. The fields
												// are set before requestInterrupt so the thread sees
												// the new request.
												PlaySoundThread newThread = pst[x];
												newThread.purpose = 0;
												newThread.to_play = 5;
												newThread.requestInterrupt();
											}
											
											didafostart[x] = false;
											afoTimer[x] = 0.0f;
											engSndHld[x] = 0.0f;
											alcoholpopTimer[x] = 0;
										} else {
											// The opponent is only reset here when nrace is false.
											if (!nrace) {
												fp[x] = 0;
												c[x] = 0;
												doIdle[x] = true;
												idleHold[x] = 1.3f;
												noGas[x] = true;
												
												PlaySoundThread newThread = pst[x];
												newThread.purpose = 0;
												newThread.to_play = 5;
												newThread.requestInterrupt();

												didafostart[x] = false;
												afoTimer[x] = 0.0f;
												afoT[x] = 0.5f;
											}
										}
										
										// Clearing heatTire makes this ending branch run once per
										// lane.
										heatTire[x] = false;
									}
								} 
								
							} else {
								
								if (x == myD) {
									dr[x].stagingDir = true;
									showHeatTireText = false;
									idleHold[x] = 1.3f;
									noGas[x] = true;
									doIdle[x] = true;
									
									if (!burnOutTouchedUp) {
										PlaySoundThread newThread = pst[x];
										newThread.purpose = 0;
										newThread.to_play = 5;
										newThread.requestInterrupt();
									}
									
									didafostart[x] = false;
								} else {
									if (!nrace) {
										fp[x] = 0;
										c[x] = 0;
										noGas[x] = true;
										doIdle[x] = true;
										
										PlaySoundThread newThread = pst[x];
										newThread.purpose = 0;
										newThread.to_play = 5;
										newThread.requestInterrupt();
										
										didafostart[x] = false;
									}
								}
								heatTire[x] = false;
							}
						}
					} else {
						if (x == myD && !drAtLine[myD] && !autoStage[myD]) {
							//if getting to the line
							if (dr[x].x + dr[x].fWX + (dr[x].fWW/2) < laneLine[x] - dr[x].deepstaged) {
								//do nothing, clearly not even getting to the line
							} else if (dr[x].x + dr[x].fWX + (dr[x].fWW/2) > laneLine[x] + 3 - dr[x].deepstaged) {
								
							} else {
								dr[x].stagingDir = true;
								fp[x] = 0;
								c[x] = 0.0f;
								dr[x].v.x = 0;
								drAtLine[x] = true;
								noGas[x] = true;
							}
						} else if (movingToLine[x]) {
							
							if (tutorialon && x == myD) {
								tutorialwait -= delta;
							}
							
							heatTireDoneBoth = true;

							// Jet cars skip the burnout wait.
							if (drBurnOutDone[x] || dr[x].jet) {
								
								if (!drAtLine[x]) {
																		
									//do idle hold
									doIdle[x] = true;
									noGas[x] = false;
									
									if (x == myD) {
										// Stop band is ±5 around laneLine - deepstaged. With
										// laneLine 500 and deepstaged 2: drive forward below 493,
										// reverse above 503 (half force below 520), otherwise
										// stop.
										if (dr[x].x + dr[x].fWX + (dr[x].fWW/2) < laneLine[x] - 5 - dr[x].deepstaged) {
											noGas[x] = false;
											
											if (dr[x].jet) {
												fp[x] = totalForce;
											} else {
												fp[x] = 1;
											}
											
											c[x] = 1.0f;
										} else if (dr[x].x + dr[x].fWX + (dr[x].fWW/2) > laneLine[x] + 5 - dr[x].deepstaged) {
											
											if (dr[x].x + dr[x].fWX + (dr[x].fWW/2) < laneLine[x] + 20) {
												fp[x] = -0.5f;
											} else {
												fp[x] = -1;
											}
											
											c[x] = 1.0f;
										} else {
											dr[x].fwd = true;
											fp[x] = 0;
											c[x] = 0.0f;
											dr[x].v.x = 0;
											drAtLine[x] = true;
											noGas[x] = true;
										}
									} else {
										if (dr[x].x + dr[x].fWX + (dr[x].fWW/2) < laneLine[x] - 5 - dr[x].deepstaged) {
											
											c[x] = 1.0f;
											if (dr[x].jet) {
												fp[x] = totalForce;
											} else {
												fp[x] = 1.0f;
											}
										} else if (dr[x].x + dr[x].fWX + (dr[x].fWW/2) > laneLine[x] + 5 - dr[x].deepstaged) {
											c[x] = 1.0f;
											if (dr[x].x + dr[x].fWX + (dr[x].fWW/2) < laneLine[x] + 20) {
												if (dr[x].jet) {
													fp[x] = -totalForce;
												} else {
													fp[x] = -0.5f;
												}
											} else {
												if (dr[x].jet) {
													fp[x] = -totalForce;
												} else {
													fp[x] = -1.0f;
												}
											}
										} else {
											fp[x] = 0;
											c[x] = 0.0f;
											dr[x].v.x = 0;
											drAtLine[x] = true;
											noGas[x] = true;
										}
										
									}
								}
							} else {
								drAtLine[x] = false;
								
								//check if burnout is done
								if (dr[x].v.x < 0.13f) {
									drBurnOutDone[x] = true;
								}
							}
							
							//both at line
							
							if (drAtLine[0] && drAtLine[1]) {
								System.out.println("both at line");
								nMineAtLine = true;
							}
							System.out.println("At line " + nMineAtLine + " - " + nYersAtLine);
							// Both nMineAtLine and nYersAtLine are needed, so the tree waits for
							// both sides.
							if (nMineAtLine && nYersAtLine) {
								
								atLineBothDone = true;
								movingToLine[myD] = false;
								treeon = true;
								
								// A zero et or nbest means no record, so the plain 2 second wait
								// is used. Example: nbest 10.5 and et 9.8 give a delay of 0.7 and
								// dragStartWait 2.7.
								if (dr[myD].et != 0.0f && nbest != 0.0f) {
									if (dr[myD].et < nbest) {
										nrace_start_delay = true;
										nrace_start_delay_amt = nbest - dr[myD].et;
										dragStartWait = (nbest - dr[myD].et) + 2.0f;
									} else {
										nrace_start_delay = false;
										dragStartWait = 2.0f;
									}
								} else {
									nrace_start_delay = false;
									dragStartWait = 2.0f;
								}
								
								dragStarted = false;
								
								//easing from a burnout into a stop
								//which brings the player from 0 to a hardly moving speed
								//so they might not even be able to rev as the change 
								//from 0 to even hardly any movement is extreme
								//we are going to ease them into the rev a little
								clutchLast[0] = 0.01f;
								clutchLast[1] = 0.01f;
								
								engSndHld[myD] = 0; //our engine hold
								c[0] = 0.00f;
								c[1] = 0.00f;
								showTutorialGas = true;
								showTutorialClutch = true;
								announcer_loops = 10;
								play_announcer = false;
							}
						}
					}
				}
			} else {
		
				if (!dragStarted) {
					
					
					// Height grows 2 per frame until past 38. X shifts by half the width growth,
					// so the tree stays centred. It then shrinks at double steps until height is
					// 28 or less.
					if(resizeTreeGrow) {
						if (resizeTreeH > 38) {
							resizeTreeGrow = false;
						}
						
						resizeTreeMult += 0.03f;
						resizeTreeW += resizeTreeMult * 0.64f;
						resizeTreeH += 2; 
						resizeTreeX -= resizeTreeMult * 0.32f;
						resizeTreeY -= 2;

					} else {
						if (resizeTreeH > 28) {
							resizeTreeW -= 0.64f * 2;
							resizeTreeH -= 2 * 2; 
							resizeTreeX += 1 * 0.32f * 2;
							resizeTreeY += 2 * 2;
						}
					}
					
					if (tutorialon) {
						tutorialwait -= delta;
					}
					
					// reactionTime is negative between the third light and green. Being more than
					// 7 past the line then counts as a foul.
					if ((proTree == true && reactionTime < 0) || (proTree == false && reactionTime < 0)) {
						if (nrace) {
							if (x == myD) {
								if (dr[0].x + dr[0].fWX + (dr[0].fWW/2) > laneLine[0] + 7) {
									//if still up, record foul start
									//net race reaction time will not be tracked at all
									SetReactionTime(0);
									gotAFoul[0] = true;
								}
								
								if (dr[1].x + dr[1].fWX + (dr[1].fWW/2) > laneLine[1] + 7) {
									//if still up, record foul start
									//net race reaction time will not be tracked at all
									SetReactionTime(1);
									gotAFoul[1] = true;
								}
								nwon = -1;
							}
						} else {
							
							// In practice only the player's own lane can foul.
							if ((dr[0].x + dr[0].fWX + (dr[0].fWW/2) > laneLine[0] + 7) && ((practice == true && myD == 0) || practice == false)) {
								dr[0].foulStart = true;
								SetReactionTime(0);
								showResults = true;
								showFoulStart[1] = true;								
								
								if (myD == 1) {
									// Here lane 0 is the opponent. Its stored reaction time rises
									// by 0.1 and is saved.
									plrReactionTime[myOpponent] += 0.1f;
									ObscuredSharedPreferences.putFloat(DragRace.this, ("plrReactionTime[" + myOpponent + "]"), plrReactionTime[myOpponent]);
								} else {
									doIdle[myD] = true;
									idleHold[myD] = 0.1f;
									
								}	
								
								dragStarted = true;	
								dragDone = true;
								
								play_announcer = true;
								announcer_timer = 0.0f;
								// Gives 8 to 17 announcer loops.
								announcer_loops = rando.nextInt(10) + 8;
							}
							
							if ((dr[1].x + dr[1].fWX + (dr[1].fWW/2) > laneLine[1] + 7) && ((practice == true && myD == 1) || practice == false)) {
								dr[1].foulStart = true;
								SetReactionTime(1);
								showFoulStart[0] = true;
								showResults = true;
								
								if (myD == 0) {
									plrReactionTime[myOpponent] += 0.1f;
									ObscuredSharedPreferences.putFloat(DragRace.this, ("plrReactionTime[" + myOpponent + "]"), plrReactionTime[myOpponent]);
								} else {
									doIdle[myD] = true;
									idleHold[myD] = 0.1f;
								}	
								
								dragStarted = true;	
								dragDone = true;
								
								play_announcer = true;
								announcer_timer = 0.0f;
								announcer_loops = rando.nextInt(10) + 8;
							}
						}
					}
					
					// The countdown only advances while no relevant lane has fouled.
					if ((practice == false && !dr[myD].foulStart && !dr[opD].foulStart) || (practice == true && !dr[myD].foulStart)) {
						
						dragStartWait -= delta;
						if (dragStartWait <= 0) {
							
							christmasTreeCounter -= delta;
							
							// Lights step every 0.4 s on a pro tree and 0.5 s otherwise.
							if (christmasTreeCounter < 0) {
								if (proTree) {
									christmasTreeCounter = 0.4f;
									christmasTreeLight++;
								} else {
									christmasTreeCounter = 0.5f;
									christmasTreeLight++;
								}
								
								treelighton = christmasTreeLight;
								
								if (treelighton == 3) {
									//started timing reaction
									startReactionTimer = true;	
									if (proTree == true) {
										// reactionTime starts at minus one step, so it reaches 0
										// as light 4 comes on and the drag starts.
										reactionTime = -0.4f;
									} else {
										reactionTime = -0.5f;
									}									
								}
								
								if (treelighton == 4) {
									if (dragStarted == false) {
										dragStarted = true;	
									}
								}
							}
						}
						
						if (!nrace) {
							
							if (doIdle[opD]) {
								doIdle[opD] = false;
							}
							
							if (startopDReactionTime && x == opD) {
								opDReactionTime -= delta;
								
								if (opDReactionTime <= 0) {
									fp[opD] = totalForce;	
									c[opD] = 1.0f;
								}
							}
							
							// Opponent force grows 7% per frame up to totalForce. A force of 0
							// stays 0 until opDReactionTime sets it.
							if (dragStartWait <= 0) {
								if (fp[opD] < totalForce) {
									fp[opD] *= 1.07f;
								} else {
									fp[opD] = totalForce;
								}
							} else {
								// Before the tree, force eases off 7% per frame while d is above
								// damageStart.
								if (dr[opD].d > dr[opD].damageStart) {
									fp[opD] *= 0.93f;
								} else if (dr[opD].d < dr[opD].damageStart) {
									if (fp[opD] < totalForce) {
										fp[opD] *= 1.07f;
									} else {
										fp[opD] = totalForce;
									}
								}
							}
							
						}
						
					} else {
						
						if (dr[myD].foulStart) {
							treelighton = 4;	
						}
						// After a foul, both cars are cut to no force, no clutch and no gas.
						done = true;
						fp[0] = 0.0f;
						fp[1] = 0.0f;
						
						c[0] = 0.0f;
						c[1] = 0.0f;	
						
						noGas[0] = true;
						noGas[1] = true;
					}
					
				} else {
					
					if (!dragDone) {
						if (!nrace) {
							noGas[opD] = false;
							
							// The opponent's nitrous fires once nos_timer runs out, and only if
							// partC[4] is positive.
							if (plrNos[myOpponent] && dr[opD].partC[4] > 0) {
								if (nos_timer > 0) {
									nos_timer -= delta;
								} else  {
									opD_doNitrous = true;
								}
							} else {
								opD_doNitrous = false;
							}
							
				    		fp[opD] = totalForce;	
				    		c[opD] = 1.0f;
						}
					}
				}
			}
		}

		/**
		 * Draws one dragster in painter's order, so each later layer covers the earlier ones:
		 * night flash, base sprite, willie bar, smoke, rear flame, wheels, jet flame, motor, body,
		 * driver, parachutes, close wheels, front flame. Moving a block changes what overlaps
		 * what.
		 */
		public void presentDragster(float deltaTime, int i) {
			if(DragRace.this.nighttime && do_nighttime_flash)
			{
				// The cast comes before the division, so the random part is 0.00 to 0.39. With
				// gasAmt 0 the size factor is 0.8 to 1.19; with c[i] 1 and gasAmt 100 it is 1.3 to
				// 1.69.
				nighttime_flash_mult = 0.8f + (float)rando.nextInt(40)/100 + c[i]*((float)gasAmt/100)*0.5f;
				// The flash covers one frame per trigger and is not drawn again until
				// do_nighttime_flash is set again.
				do_nighttime_flash = false;

				// The alpha is random, from 0.10 to 0.69.
				batcher.beginBatch(nighttime_flash_t, nighttime_flash_red[flash_type], nighttime_flash_green[flash_type], nighttime_flash_blue[flash_type], 0.1f + (float)rando.nextInt(60)/100);
				// Centres the flash on the motor's middle (x + mX + mW/2) and vertically on the
				// sprite's middle. The height is 0.9 of the scaled width factor.
				toCart(dr[i].x+(dr[i].mX + dr[i].mW/2) - dr[i].w * (nighttime_flash_mult/2), dr[i].y+Lib.DSY[dr[i].dC][dr[i].dI]+dr[i].sh/2 - (dr[i].h*(nighttime_flash_mult*0.9f))/2, dr[i].w * nighttime_flash_mult, dr[i].h * (nighttime_flash_mult*0.9f));
				batcher.drawSprite(oo[0], oo[1], dr[i].w * nighttime_flash_mult, dr[i].h * (nighttime_flash_mult*0.9f), nighttime_flash_tr);
				batcher.endBatch();
			}

			batcher.beginBatch(DTexture[i]);
			toCart(dr[i].x + Lib.DSX[dr[i].dC][dr[i].dI] + dr[i].tXDelta, dr[i].y + Lib.DSY[dr[i].dC][dr[i].dI], dr[i].sw, dr[i].sh);
			batcher.drawSprite(oo[0], oo[1], dr[i].sw, dr[i].sh, 0, DTS[i]);
			batcher.endBatch();

			if(dr[i].willieBar) { //WILLIE BAR IS STUCK TO DRAGSTER
				batcher.beginBatch(Assets.tp);
				if(dr[i].moto) {
					toCart(dr[i].x+dr[i].rWX + dr[i].tXDelta - 42 + dragster_shake[i].x, dr[i].y+dr[i].position.y+(dr[i].rWY + dr[i].rWH - 32 - dr[i].willieStop) + dragster_shake[i].y,90,20);
					batcher.drawSprite(oo[0], oo[1], 90, 20, dr[i].baseAngle+dr[i].angle, Assets.williebar[1]);
				}
				else {
					toCart(dr[i].x+dr[i].rWX + dr[i].tXDelta - 30 + dragster_shake[i].x, dr[i].y+dr[i].position.y+(dr[i].rWY + dr[i].rWH - 15 - dr[i].willieStop) + dragster_shake[i].y,40,15);
					batcher.drawSprite(oo[0], oo[1], 40, 15, dr[i].baseAngle+dr[i].angle, Assets.williebar[0]);
				}
				batcher.endBatch();
			}
			else if(williebarbroke) { //IF WILLIEBAR BROKE RIGHT
				//gravity force
				willievelocityY += gravity.y * deltaTime;
				willievelocityX += gravity.x * deltaTime;

				//carrying x,y values
				willieX += willievelocityX;
				// Y velocity is subtracted, so a positive willievelocityY moves the bar the
				// opposite way to y; the sparks below follow the same rule.
				willieY -= willievelocityY;

				//willie's rotation
				willieangle+=willierotate;

				batcher.beginBatch(Assets.tp);
				toCart(willieX, willieY, willieW, willieH);
				batcher.drawSprite(oo[0], oo[1], willieW, willieH, willieangle, Assets.williebar[0]);

				// Bounce: x speed keeps 95 to 99 percent, y speed is reset to 8 to 19, and spin
				// becomes -10 to -1 per frame. It fires only while the bar moves forward.
				if(willieY > dr[myD].y+dr[myD].h + 10 && willievelocityX > 0) {
					playSound(Assets.bendingmetal, 1, 1);

					willievelocityX*=(float)(rando.nextInt(5)+95)/100;
					willievelocityY=rando.nextInt(12)+8;
					willierotate=(rando.nextInt(10)-10);

					sparkshow=true;
					// 10 to 19 sparks. The arrays are reallocated on every bounce, which replaces
					// any shower still running.
					sparkamt = rando.nextInt(10)+10;
					sparkleft=sparkamt;
					sparkX=new float[sparkamt];
					sparkY=new float[sparkamt];
					sparkvelocityX=new float[sparkamt];
					sparkvelocityY=new float[sparkamt];

					//new sparks where willie hits
					for(int k=0; k<sparkamt; k++)
					{
						// Spreads each spark -7 to +7 in x and -5 to +4 in each velocity around
						// the impact.
						sparkX[k]=willieX + (rando.nextInt(15)-7);
						sparkY[k]=willieY;
						sparkvelocityX[k] = willievelocityX + (rando.nextInt(10)-5);
						sparkvelocityY[k] = willievelocityY + (rando.nextInt(10)-5);
					}
				}

				//animate spark shower here
				if(sparkshow) {
					for(int k=0; k<sparkamt; k++) {
						sparkvelocityY[k]+=gravity.y*deltaTime;
						sparkvelocityX[k]+=gravity.x*deltaTime;

						sparkX[k]+=sparkvelocityX[k];
						sparkY[k]-=sparkvelocityY[k];

						toCart(sparkX[k], sparkY[k], 5,5);
						// The rotation is drawn fresh every frame, so sparks flicker.
						batcher.drawSprite(oo[0], oo[1], 5,5, rando.nextInt(360), Assets.spark);

						// This counts down once per spark per frame while that spark moves
						// backward, so the shower ends after sparkamt such counts in total.
						if(sparkvelocityX[k]<0) sparkleft--;
					}
					if(sparkleft<1) sparkshow=false;
				}

				batcher.endBatch();

				// Once the bar moves backward it stops.
				if(willievelocityX<0) {
					willievelocityX=0;
					willievelocityY=0;
				}

				// The fallen bar is cleared only after it has stopped and lies left of cx.
				if(willievelocityX==0 && willieX < cx) williebarbroke=false;
			}

			if(dr[i].jet) {
				presentSmokeJet(i, deltaTime);
			}
			else {
				presentSmoke(i, deltaTime);
			}

			/** if my dragster exhaust fire exists (only if my dragster not exploded) **/
			if(!exploded && !dr[i].jet)
			{
				presentFlameBack(deltaTime, i);
			}

			/** my dragster rear wheels **/
			//WHEEL COORDINATES ON DRAGSTER
			if(dr[i].tl <= 0) batcher.beginBatch(DWTexture[i], 0, 0, 0, 1f);
			else batcher.beginBatch(DWTexture[i]);
			toCart(dr[i].x +dr[i].rWX + dr[i].tXDelta + 4 - dr[i].rWGS/2, (dr[i].y + dr[i].position.y) + dr[i].rWY - 5 - dr[i].rWGS, dr[i].rWW+dr[i].rWGS, dr[i].rWH+dr[i].rWGS);
			batcher.drawSprite(oo[0], oo[1], dr[i].rWW+dr[i].rWGS, dr[i].rWH+dr[i].rWGS, dr[i].rwA, DTrW[i]);

			// Places the front wheel by rotating its distance from the rear wheel by angle minus
			// 0.5 degrees. Example: a distance of 100 and angle 10.5 give addtlX about 98.5 and
			// addtlY about 17.4. Below 0.5 the car is treated as flat, except for motorcycles.
			if(dr[i].angle>0.5f || dr[i].moto)	{
				rad = (float)Math.toRadians(dr[i].angle-0.5f);
				addtlX = (float)Math.cos(rad)*(dr[i].fWX+dr[i].fWW/2);
				addtlY = (float)Math.sin(rad)*(dr[i].fWX+dr[i].fWW/2);
			}
			else {
				// cos 0 is 1 and sin 0 is 0, so the wheel sits the full distance ahead with no
				// lift.
				addtlX = (float)Math.cos(0f) * (dr[i].fWX+dr[i].fWW/2);
				addtlY = (float)Math.sin(0f) * (dr[i].fWX+dr[i].fWW/2);
			}

			if(dr[i].moto) {
				toCart(dr[i].x + dr[i].tXDelta + addtlX + 4, dr[i].y + dr[i].position.y + dr[i].fWY - addtlY - 5, dr[i].fWW, dr[i].fWH);
				batcher.skewSprite(oo[0], oo[1], dr[i].fWW, dr[i].fWH, dr[i].fwA, dr[i].steer, DTfW[i]);
			}
			else {
				toCart(dr[i].x + dr[i].tXDelta + addtlX + 4, dr[i].y + dr[i].position.y + dr[i].fWY - addtlY - 5, dr[i].fWW, dr[i].fWH);
				batcher.skewSprite(oo[0], oo[1], dr[i].fWW, dr[i].fWH, dr[i].fwA, dr[i].steer, DTfW[i]);
			}

			// The extra wheel's offset is stored on dr[i] because the close-wheel pass reuses it
			// under the same rearWheel > 1 test.
			if(dr[i].rearWheel > 1) {
				if(dr[i].angle > 0.5f)
				{
					rad = (float)Math.toRadians(dr[i].angle-0.5f);
					dr[i].rwaddtlX = (float)Math.cos(rad)*(dr[i].rrWX+dr[i].rrWW/2);
					dr[i].rwaddtlY = (float)Math.sin(rad)*(dr[i].rrWX+dr[i].rrWW/2);

				}
				else {
					dr[i].rwaddtlX = (float)Math.cos(0f)*(dr[i].rrWX+dr[i].rrWW/2);
					dr[i].rwaddtlY = (float)Math.sin(0f)*(dr[i].rrWX+dr[i].rrWW/2);
				}
				toCart(dr[i].x + dr[i].tXDelta + dr[i].rwaddtlX + 4 - dr[i].rWGS/2, dr[i].y + dr[i].position.y + dr[i].rrWY - dr[i].rwaddtlY - 5 - dr[i].rWGS, dr[i].rrWW + -dr[i].rWGS, dr[i].rrWH - dr[i].rWGS);
				batcher.skewSprite(oo[0], oo[1], dr[i].rrWW - dr[i].rWGS, dr[i].rrWH-dr[i].rWGS, dr[i].rrwA, dr[i].steer, DTfW[i]);
			}

			// One batch covers all three wheels, since they share DWTexture[i].
			batcher.endBatch();

			/** MOTORCYCLE: **/
			if(dr[i].moto && dr[i].willieBar) { //WILLIE BAR IS STUCK TO dragster
				batcher.beginBatch(Assets.tp);
				toCart(dr[i].x+dr[i].rWX + dr[i].tXDelta - 50 + dragster_shake[i].x, dr[i].y+dr[i].position.y+(dr[i].rWY + dr[i].rWH - 27 - dr[i].willieStop) + dragster_shake[i].y,90,20);
				batcher.drawSprite(oo[0], oo[1], 90, 20, dr[i].baseAngle+dr[i].angle+3, Assets.williebar[1]);
				batcher.endBatch();
			}

			/** if my dragster exhaust fire exists (only if my dragster not exploded) **/
			if(!exploded && dr[i].jet && c[i]>0 && !noGas[i]) {
				DoJetFlame(i);
			}

			/** my dragster motor **/

			rad = (float)Math.toRadians(dr[i].angle-0.5f);
			dr[i].addtlmX = (float)Math.cos(rad)*dr[i].mX;
			dr[i].addtlmY = (float)Math.sin(rad)*dr[i].mX;

			// A jet's motor is drawn here, under the body; other motors are drawn after the body
			// and driver.
			if(dr[i].showMotor && dr[i].jet) {
				batcher.beginBatch(DMTexture[i]);
				toCart(dr[i].x + dr[i].tXDelta + dr[i].addtlmX + dragster_shake[i].x, dr[i].y + dr[i].position.y + dr[i].mY - dr[i].addtlmY + dragster_shake[i].y, dr[i].mW, dr[i].mH);
				batcher.drawSprite(oo[0], oo[1], dr[i].mW, dr[i].mH, dr[i].angle, DTM[i]);
				batcher.endBatch();
			}

			/** SPRITE rotation **/
			dragster_angle = (dr[i].baseAngle+dr[i].angle) - dr[i].rWGS/2;

			/* * * * * * * * * DRAGSTER body (paintable: body color, paint, then detail layer) * * * * * * * * */
			if(dr[i].paintable)
			{
				toCart(dr[i].x + dr[i].tXDelta+dragster_shake[i].x, dr[i].y + dr[i].position.y-dr[i].rWGS+dragster_shake[i].y, dr[i].w, dr[i].h); //character shake
				batcher.beginBatch(DTexture[i], dr[i].cr, dr[i].cg, dr[i].cb, 1f);
				batcher.drawSprite(this, dr[i].dC, dr[i].dI, oo[0], oo[1], dr[i].w, dr[i].h, dr[i].baseAngle+dr[i].angle-dr[i].rWGS/2, 0f, 0, DT[i]);
				batcher.endBatch();

				batcher.beginBatch(DTexture[i], dr[i].pr, dr[i].pg, dr[i].pb, 1f);
				batcher.drawSprite(this, dr[i].dC, dr[i].dI, oo[0], oo[1], dr[i].w, dr[i].h, dr[i].baseAngle+dr[i].angle-dr[i].rWGS/2, 0f, 0, drP[i][dr[i].p]);
				batcher.endBatch();

				batcher.beginBatch(DTexture[i]);
				tsw[i] = batcher.drawSprite(this, dr[i].dC, dr[i].dI, oo[0], oo[1], dr[i].w, dr[i].h, dr[i].baseAngle+dr[i].angle-dr[i].rWGS/2, 0f, 0, drDetail[i]);
				batcher.endBatch();
			}
			else
			{
				batcher.beginBatch(DTexture[i]);
				toCart(dr[i].x + dr[i].tXDelta+dragster_shake[i].x, dr[i].y + dr[i].position.y-dr[i].rWGS+dragster_shake[i].y, dr[i].w, dr[i].h); //character shake
				tsw[i] = batcher.drawSprite(this, dr[i].dC, dr[i].dI, oo[0], oo[1], dr[i].w, dr[i].h, dr[i].baseAngle+dr[i].angle-dr[i].rWGS/2, 0f, 0, DT[i]);
				batcher.endBatch();
			}

			/** MOTORCYCLE: driver **/
			if(dr[i].moto) {
				// The driver's pivot is a fraction of the body's size; the driver then orbits it
				// at driver_base_radius.
				driver_rotation_center.x = oo[0]+dr[i].w * (Lib.driver_off[dr[i].dC][dr[i].dI].x);
				driver_rotation_center.y = oo[1]+dr[i].h * (Lib.driver_off[dr[i].dC][dr[i].dI].y);

				rad = (float)Math.toRadians(dragster_angle+Lib.driver_base_angle[dr[i].dC][dr[i].dI]);
				driver_position.x = driver_rotation_center.x+(float)Math.cos(rad) * Lib.driver_base_radius[dr[i].dC][dr[i].dI];
				driver_position.y = driver_rotation_center.y+(float)Math.sin(rad) * Lib.driver_base_radius[dr[i].dC][dr[i].dI];

				batcher.beginBatch(driver_t);
				batcher.drawSprite(this, dr[i].dC, dr[i].dI, driver_position.x, driver_position.y, Lib.driver_size[dr[i].dC][dr[i].dI].x, Lib.driver_size[dr[i].dC][dr[i].dI].y, dragster_angle, 0f, 0, driver_tr);
				batcher.endBatch();
			}

			if(dr[i].showMotor && !dr[i].jet)
			{
				dr[i].addtlmX = (float)Math.cos(rad)*dr[i].mX;
				dr[i].addtlmY = (float)Math.sin(rad)*dr[i].mX;

				batcher.beginBatch(DMTexture[i]);
				toCart(dr[i].x + dr[i].tXDelta + dr[i].addtlmX + dragster_shake[i].x, dr[i].y + dr[i].position.y + dr[i].mY - dr[i].addtlmY + dragster_shake[i].y, dr[i].mW, dr[i].mH);
				batcher.drawSprite(oo[0], oo[1], dr[i].mW, dr[i].mH, dr[i].angle, DTM[i]);
				batcher.endBatch();
			}


			//PARACHUTES
			if (drFinished[i] && dr[i].v.x > 10.0f) {
				if (!dr[i].jet && chuteOpened[i]) {
					batcher.beginBatch(Assets.tp, chuteR[i], chuteG[i], chuteB[i], 1f);

					// Near the finish line the chutes are pinned to its x; otherwise they trail
					// 200 behind with a vertical jitter of 0 to 19 times zoomAmt.
					if(dr[i].x + dr[i].fWX + dr[i].fWW/2 < drFinishLine[i] + 200) { //if near finish line
						// Each frame below width 20, width and height both grow by a factor of
						// 1.8.
						if(chuteW[i] < 20) {
							chuteW[i]*=1.8f;
							chuteH[i]*=1.8f;
						}
						toCart(drFinishLine[i], dr[i].y + dr[i].position.y - 50, chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i]);
						batcher.drawSprite(oo[0], oo[1], chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i], Assets.chute);
						toCart(drFinishLine[i] - 20, dr[i].y + dr[i].position.y - 20, chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i]);
						batcher.drawSprite(oo[0], oo[1], chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i], Assets.chute);
					}
					else {	//if not near finish line
						toCart(dr[i].x + dr[i].mX + dr[i].tXDelta - 200, dr[i].y + dr[i].position.y - 50 + (float) rando.nextInt(20) * zoomAmt, chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i]);
						batcher.drawSprite(oo[0], oo[1], chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i], Assets.chute);
						toCart(dr[i].x + dr[i].mX + dr[i].tXDelta - 200 - 20, dr[i].y + dr[i].position.y - 20 + (float) rando.nextInt(20) * zoomAmt, chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i]);
						batcher.drawSprite(oo[0], oo[1], chuteW[i] * (0.9f * chute_mult[i]), chuteH[i] * chute_mult[i], Assets.chute);
					}

					batcher.endBatch();
				}
				// This grows 5 percent per frame even when no chute is drawn; from 1 it passes 1.8
				// after 13 frames, at about 1.886.
				if (chute_mult[i] < 1.8) chute_mult[i] *= 1.05f;
			}

			// The close wheels go over the body and, unlike the first wheel pass, have no +4/-5
			// offset.
			if(dr[i].showCloseWheel) {
				//CLOSE WHEELS:
				batcher.beginBatch(DWTexture[i]);
				toCart(dr[i].x +dr[i].rWX + dr[i].tXDelta - dr[i].rWGS/2, (dr[i].y + dr[i].position.y) + dr[i].rWY - dr[i].rWGS, dr[i].rWW + dr[i].rWGS, dr[i].rWH + dr[i].rWGS);
				batcher.drawSprite(oo[0], oo[1], dr[i].rWW + dr[i].rWGS, dr[i].rWH + dr[i].rWGS, dr[i].rwA, DTrW[i]);

				toCart(dr[i].x + dr[i].tXDelta + addtlX, dr[i].y + dr[i].position.y + dr[i].fWY - addtlY, dr[i].fWW, dr[i].fWH);
				batcher.skewSprite(oo[0], oo[1], dr[i].fWW, dr[i].fWH, dr[i].fwA, dr[i].steer, DTfW[i]);

				if(dr[i].rearWheel > 1) {
					toCart(dr[i].x + dr[i].tXDelta + dr[i].rwaddtlX - dr[i].rWGS/2, dr[i].y + dr[i].position.y + dr[i].rrWY - dr[i].rwaddtlY - dr[i].rWGS, dr[i].rrWW + dr[i].rWGS, dr[i].rrWH + dr[i].rWGS);
					batcher.skewSprite(oo[0], oo[1], dr[i].rrWW + dr[i].rWGS, dr[i].rrWH + dr[i].rWGS, dr[i].rrwA, dr[i].steer, DTfW[i]);
				}

				batcher.endBatch();
			}

			/** if my dragster exhaust fire exists (only if my dragster not exploded) **/
			if(!exploded && !dr[i].jet) {
				presentFlameFront(deltaTime,i);
			}
		}
		
		void popSomeStars(float deltaTime) {
			// This stays false only if no star is pending, flying or still twinkling.
			run_stars=false;
			if (stars_to_add>0) {
				run_stars = true;
				if(star_interval>0.0f) star_interval-=deltaTime;
				else{
					star_interval=FINAL_STAR_INTERVAL;
					stars_to_add--;
					// Once max_stars slots exist, old slots are overwritten instead of growing the
					// lists.
					if (star_index_looped){
						star_position.get(next_star_index).x = star_begin.x + rando.nextInt((int)star_range.x) + star_sweep.x;
						star_position.get(next_star_index).y = star_begin.y + rando.nextInt((int)star_range.y) + star_sweep.y;
						star_velocity.get(next_star_index).x = rando.nextInt(7) - 3;
						// This gives an upward speed of 3.2 to 8.19.
						star_velocity.get(next_star_index).y = (rando.nextInt(500)/100.0f)*-1.0f + -3.2f;
						star_r.get(next_star_index).x = rando.nextInt(360);
						star_r.get(next_star_index).y = rando.nextInt(90)-45;
						star_pop_timer.get(next_star_index).x = 1.0f + (rando.nextInt(300)/100.0f);
						next_star_index++;
					}else{
						star_position.add(new Vector2(
								star_begin.x + rando.nextInt((int)star_range.x) + star_sweep.x,  
								star_begin.y + rando.nextInt((int)star_range.y) + star_sweep.y
						));
						star_velocity.add(new Vector2(rando.nextInt(7) - 3, (rando.nextInt(500)/100.0f)*-1.0f + -3.2f));
						star_r.add(new Vector2( rando.nextInt(360), rando.nextInt(40)-20 ));
						// These slots stay empty until the star bursts and fills them, which
						// happens before the twinkle branch reads them.
						twinkle_position.add(new Vector2[5]);
						twinkle_velocity.add(new Vector2[5]);
						twinkle_r.add(new Float[5]);
						twinkle_g.add(new Float[5]);
						twinkle_b.add(new Float[5]);
						twinkle_a.add(new Float[5]);
						star_pop_timer.add(new Vector2(1.0f + (rando.nextInt(300)/100.0f), 0.0f));
						next_star_index++;
						if(next_star_index==max_stars) star_index_looped = true;
					}
					playSound(Assets.firework_whistle, rando.nextInt(50)/100.0f + 0.01f, rando.nextInt(40)/100.0f+0.8f);
					if (next_star_index==max_stars) next_star_index=0;
				}
			}
			
			for (int so=0; so<star_position.size()-1; so++) {
				if (star_position.get(so).y<260.0f){
					// Once vertical velocity turns positive the star has passed its peak, so it is
					// marked for bursting.
					if (star_pop_timer.get(so).x>0.0f && star_velocity.get(so).y>0.0f) star_pop_timer.get(so).x = -1.0f;
					star_velocity.get(so).x*=0.98f;
					star_velocity.get(so).y*=0.97f;
					
					star_position.get(so).add(star_velocity.get(so));
					
					// A timer between -10 and 0 means a burst is due; setting it to -11 makes the
					// burst run once, and after that the star takes the twinkle branch below.
					if (star_pop_timer.get(so).x<0.0f && star_pop_timer.get(so).x>-10.0f) {
						star_pop_timer.get(so).x = -11.0f;
						for(int s=0; s<5; s++) {
							twinkle_position.get(so)[s]=new Vector2(star_position.get(so).x, star_position.get(so).y);
							twinkle_velocity.get(so)[s]=new Vector2(rando.nextInt(11)-5,rando.nextInt(11)-5);
							twinkle_r.get(so)[s]=rando.nextInt(100)/100.0f;
							twinkle_g.get(so)[s]=rando.nextInt(100)/100.0f;
							twinkle_b.get(so)[s]=rando.nextInt(100)/100.0f;
							// The twinkle alpha is also the sprite size. It starts at 5 to 24 and
							// shrinks by a factor of 0.90 to 0.98 each frame.
							twinkle_a.get(so)[s]=5.0f + rando.nextInt(20);
						}
						
						// One burst in five flashes a white overlay with alpha 0 to 0.59.
						if(rando.nextInt(5)==0) {
							batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, rando.nextInt(60)/100.0f);
							toCart(cx-600.0f, -600.0f, 1600, 1440);
							batcher.drawSprite(oo[0], oo[1], 1600, 1440, Assets.white);
							batcher.endBatch();
						}
						
						// After the burst, star_r no longer holds rotation; it holds the red and
						// green tint factors (0 to 0.99) used by the twinkle branch.
						star_r.get(so).x = rando.nextInt(100)/100.0f;
						star_r.get(so).y = rando.nextInt(100)/100.0f;
						playSound(Assets.firework_boom, rando.nextInt(50)/100.0f + 0.1f, rando.nextInt(40)/100.0f+0.8f);
						run_stars=true;
					}else if (star_pop_timer.get(so).x>0.0f) {
						star_velocity.get(so).y += 0.6f*deltaTime;
						star_r.get(so).x+=star_r.get(so).y;
						star_flicker = rando.nextInt(100)/100.0f;
						batcher.beginBatch(Assets.tp, star_flicker, star_flicker, star_flicker, 1.0f);	//white flicker star
						
						toCart(cx+star_position.get(so).x, star_position.get(so).y, 7, 7);
						batcher.drawSprite(oo[0], oo[1], 7, 7, star_r.get(so).x, 0, Assets.stars[0]);
						batcher.endBatch();
				
						run_stars=true;
					}else{
						star_flicker = rando.nextInt(100)/100.0f;
						batcher.beginBatch(Assets.tp, star_r.get(so).x*star_flicker, star_r.get(so).y*star_flicker, rando.nextInt(100)/100.0f, 1.0f);	//cyclic color star
						for(int s=0; s<5; s++) {
							twinkle_a.get(so)[s] = 
									twinkle_a.get(so)[s]*(0.9f + rando.nextInt(9)/100.0f);
							twinkle_velocity.get(so)[s].x*=0.97f;
							twinkle_velocity.get(so)[s].y*=0.97f;
							twinkle_position.get(so)[s].x+=twinkle_velocity.get(so)[s].x;
							twinkle_position.get(so)[s].y+=twinkle_velocity.get(so)[s].y;
							
							toCart(cx+twinkle_position.get(so)[s].x, twinkle_position.get(so)[s].y, twinkle_a.get(so)[s], twinkle_a.get(so)[s]);
							batcher.drawSprite(oo[0], oo[1], twinkle_a.get(so)[s], 
												twinkle_a.get(so)[s], rando.nextInt(360), 0, Assets.stars[1]);
							if (twinkle_a.get(so)[s]>0.01f) run_stars=true;	//find out if there are still stars to twinkle
						}
						batcher.endBatch();
					}
				}
			}

		}

		
		

		/**
		 * Draws one race frame. It also advances state: hold timers, reaction records, skid lists,
		 * the tach ring, nitrous flags and the clutch popup timer.
		 */
		public void presentPlay(float deltaTime) {
			presentVenue(deltaTime);// draw background
			batcher.beginBatch(Assets.tp);			
			
			// Every drawSprite in this method reads oo[0] and oo[1] as left by the toCart call
			// just before it, so keep each toCart and drawSprite pair together and in order.
			toCart(30, 80, 70, 40);
			batcher.drawSprite(oo[0], oo[1], 70, 40, Assets.puddle[0]);

			toCart(20, 150, 80, 46);
			batcher.drawSprite(oo[0], oo[1], 80, 46, Assets.puddle[1]);			
	
			// TIMING
			if (drFinished[myD] == true) {
				dr[myD].vol *= .96f;
				// Lane 0 results print at rows 80 and 104, and lane 1 results at rows 138 and 161
				// to 162.
				if (myD == 0) {

					// A drTime of 200000 is shown as "dnf" with "---" in place of the time and
					// speed.
					if (drTime[myD] != 200000) {
						ShowText(drTimeDisplay[myD], 18, 36, 80, 1);
						ShowText(drSpeedDisplay[myD], 20, 36, 104,
								1);
					} else {
						ShowText("dnf", 22, 46, 83, 1);
						ShowText("---", 22, 46, 107, 1);
					}
				} else {
					if (drTime[myD] != 200000) {
						ShowText(drTimeDisplay[myD], 18, 22, 138, 1);
						ShowText(drSpeedDisplay[myD], 20, 22, 162,
								1);
					} else {
						ShowText("dnf", 22, 22, 137, 1);
						ShowText("---", 22, 22, 161, 1);
					}
				}
			}
			// The opponent's result is not shown in practice.
			if (drFinished[opD] == true && practice == false) {
				if (opD == 0) {

					if (drTime[opD] != 200000) {
						ShowText(drTimeDisplay[opD], 18, 36, 80, 1);

						ShowText(drSpeedDisplay[opD], 22, 36, 104, 1);
					} else {
						ShowText("dnf", 22, 36, 83, 1);
						ShowText("---", 22, 36, 107, 1);
					}
				} else {
					if (drTime[opD] != 200000) {
						ShowText(drTimeDisplay[opD], 18, 22, 138, 1);

						ShowText(drSpeedDisplay[opD], 22, 22, 162, 1);
					} else {
						ShowText("dnf", 22, 22, 137, 1);
						ShowText("---", 22, 22, 161, 1);
					}
				}
			}
			// REACTION TIME MESSAGE
			if (showMyDReactionTime == true && reactionMyDHoldTime < 2
					&& dr[myD].foulStart == false) {
				// The hold time only counts down here, so once below 2 the message stays up for as
				// long as the show flag is set.
				reactionMyDHoldTime -= deltaTime;

				if (myD == 0) {
					ShowText("rt:" + rtMysubstring, 10, -2, VLib.fY[fgI]
							+ VLib.fH[fgI] + 2, -1);
					// Below .1 is "great!", below .2 "nice!", below .4 "good!". Slower times get
					// no praise.
					if (myDrtsec < .1f)
						ShowText("great!", 10, -2, 14 + VLib.fY[fgI]
								+ VLib.fH[fgI], -1);
					else if (myDrtsec < .2f)
						ShowText("nice!", 10, -2, 14 + VLib.fY[fgI]
								+ VLib.fH[fgI], -1);
					else if (myDrtsec < .4f)
						ShowText("good!", 10, -2, 14 + VLib.fY[fgI]
								+ VLib.fH[fgI], -1);

				} else {

					ShowText("rt:" + rtMysubstring, 10, -2, 135, -1);

					if (myDrtsec < .1f)
						ShowText("great!", 10, -2, 147, -1);
					else if (myDrtsec < .2f)
						ShowText("nice!", 10, -2, 147, -1);
					else if (myDrtsec < .4)
						ShowText("good!", 10, -2, 147, -1);
				}
				if (proTree == true) {
					// A stored best of 0 means no record yet, so any valid time replaces it. Only
					// times strictly between 0 and 2 with no foul count. The save happens only
					// when the time is strictly lower, so it is not repeated on later frames of
					// the same message. Pro and standard trees keep separate bests under the "pro"
					// and "stn" key prefixes.
					if ((dr[myD].prt == 0 || myDrtsec < dr[myD].prt)
							&& myDrtsec < 2 && myDrtsec > 0
							&& dr[myD].foulStart == false) {
						newRecord = true;
						rtRecord = true;// for the option menu to show button
										// NEW
						dr[myD].prt = myDrtsec;						
						ObscuredSharedPreferences.putFloat(DragRace.this,	"pro"+ dr[myD].dC 
								+ dr[myD].dI + "rt-new",
								dr[myD].prt);
					}
				} else {
					if ((dr[myD].srt == 0 || myDrtsec < dr[myD].srt)
							&& myDrtsec < 2 && myDrtsec > 0
							&& dr[myD].foulStart == false) {
						newRecord = true;
						rtRecord = true;// for the option menu to show button
										// NEW
						dr[myD].srt = myDrtsec;						
						ObscuredSharedPreferences.putFloat(DragRace.this,	"stn"+ dr[myD].dC 
								+ dr[myD].dI + "rt-new",
								dr[myD].srt);	
					}
				}
			}

			if (practice == false) {
				// LOCATION
				ShowText(
						locs[league][nextRace],
						5
								* zoomAmt,
						150,
						-bgAdjustY
								+ zoomAmt
								* 180,
						1);

				if (showOpDReactionTime == true && reactionOpDHoldTime < 2
						&& dr[opD].foulStart == false) {
					reactionOpDHoldTime -= deltaTime;
					if (opD == 0)
						ShowText("rt:" + rtOpDsubstring, 10, -2,
								VLib.fY[fgI] + VLib.fH[fgI] + 2, -1);
					else
						ShowText("rt:" + rtOpDsubstring, 10, -2, 135, -1);
				}
			}

			for (int i = 0; i < 2; i++) {
				if (showDr[i] == true) {
					if (i == myD) {
						// SKID MARKS
						if (dr[i].rearWheelSlip
								&& (dr[i].x + dr[i].rWX
										+ dr[i].tXDelta - dr[i].lastSkidX) > 33) {// skid

							addToSkid[i] = 0;
							// A bike lays one track. A car lays two tracks, 4 apart in X and 12
							// apart in Y.
							if (dr[i].moto) {
								mySkidX.add(dr[i].x + dr[i].rWX
										+ dr[i].tXDelta);
								mySkidY.add(dr[i].y + dr[i].rWY
										+ dr[i].rWH - 12);
							} else {
								// When the close wheel is hidden, the marks are raised by 5.
								if (dr[i].showCloseWheel == false)
									addToSkid[i] = 5;
								mySkidX.add(dr[i].x + dr[i].rWX
										+ dr[i].tXDelta);
								mySkidY.add(dr[i].y + dr[i].rWY
										+ dr[i].rWH - 6 - addToSkid[i]);
								mySkidX.add(dr[i].x + dr[i].rWX
										+ dr[i].tXDelta + 4);
								mySkidY.add(dr[i].y + dr[i].rWY
										+ dr[i].rWH - 6 * 3
										- addToSkid[i]);
							}
							mySkidW.add(dr[i].x + dr[i].rWX
									+ dr[i].tXDelta + 4
									- dr[i].lastSkidX + 4);
							mySkidW.add(dr[i].x + dr[i].rWX
									+ dr[i].tXDelta + 4
									- dr[i].lastSkidX + 4);
							mySkidW.add(dr[i].x + dr[i].rWX
									+ dr[i].tXDelta + 4
									- dr[i].lastSkidX + 4);

							// lastSkidX is taken without the +4, so the next segment's width
							// counts from here.
							dr[i].lastSkidX = dr[i].x
									+ dr[i].rWX + dr[i].tXDelta;
						}
						// Jets draw no skid marks, though segments are still recorded above.
						if ((dr[i].jet == false)) {
							if (mySkidX.size() > 0) {
								for (int j = 0; j < mySkidX.size(); j++) {
									// Segments whose right end is more than 250 behind cx are
									// skipped. The lists are not trimmed here, so they keep every
									// segment laid this race.
									if ((mySkidX.get(j) + mySkidW.get(j)) > (cx - 250)) {

										toCart(mySkidX.get(j), mySkidY.get(j),
												mySkidW.get(j), 6);
										batcher.drawSprite(oo[0], oo[1],
												mySkidW.get(j), 6, Assets.skid);
									}
								}
							}
						}
					} else {
						// The opponent's lane uses its own lists, a threshold of 37 that includes
						// the +4, and an X offset of half the wheel width.
						if (dr[i].rearWheelSlip
								&& (dr[i].x + dr[i].rWX
										+ dr[i].tXDelta + 4 - dr[i].lastSkidX) > 37) {// skid
							if (dr[i].moto) {
								opSkidX.add(dr[i].x + dr[i].rWX
										+ dr[i].tXDelta
										+ dr[i].rWW / 2);
								opSkidY.add(dr[i].y + dr[i].rWY
										+ dr[i].rWH - 12);
							} else {
								if (dr[i].showCloseWheel == false)
									addToSkid[i] = 5;
								opSkidX.add(dr[i].x + dr[i].rWX
										+ dr[i].tXDelta
										+ dr[i].rWW / 2);
								opSkidY.add(dr[i].y + dr[i].rWY
										+ dr[i].rWH - 6 - addToSkid[i]);
								opSkidX.add(dr[i].x + dr[i].rWX
										+ dr[i].tXDelta + 4
										+ dr[i].rWW / 2);
								opSkidY.add(dr[i].y + dr[i].rWY
										+ dr[i].rWH - 6 * 3
										- addToSkid[i]);
							}

							opSkidW.add(dr[i].x + dr[i].rWX
									+ dr[i].tXDelta + 4
									- dr[i].lastSkidX + 4);
							opSkidW.add(dr[i].x + dr[i].rWX
									+ dr[i].tXDelta + 4
									- dr[i].lastSkidX + 4);
							dr[i].lastSkidX = dr[i].x
									+ dr[i].rWX + dr[i].tXDelta;
						}

						if (dr[i].jet == false) {
							for (int j = 0; j < opSkidX.size(); j++) {
								if ((opSkidX.get(j) + opSkidW.get(j)) > (cx - 250)) {
									toCart(opSkidX.get(j), opSkidY.get(j),
											opSkidW.get(j), 6);
									batcher.drawSprite(oo[0], oo[1],
											opSkidW.get(j), 6, Assets.skid);
								}
							}
						}
					}

				}
			}

			// The batch must end before presentDragster, which does its own drawing. Dragster 0
			// goes under the starting area and tree, and dragster 1 goes over them.
			batcher.endBatch();
			if (showDr[0] == true) {				
				presentDragster(deltaTime, 0);
			}
			
			// draw starting area
			if (cx < 1000) {
				batcher.beginBatch(venue);
				toCart(VLib.sX[selectedVenue], VLib.sY[selectedVenue],
						VLib.sW[selectedVenue], VLib.sH[selectedVenue]);
				batcher.drawSprite(oo[0], oo[1],
						VLib.sW[selectedVenue], VLib.sH[selectedVenue],
						startingarea);
				batcher.endBatch();
			}
			// draw light tree - make sure to use game world x not x converted to
			// cart
			if (cx < 850) {
				batcher.beginBatch(Assets.tp);
 
				// draw shadow
				toCart(488, 124, 1.3f * resizeTreeW + 40, 18);
				batcher.drawSprite(oo[0], oo[1], resizeTreeW + 40, 18f,
						Assets.treeshadow);
				batcher.endBatch();
				batcher.beginBatch(tree_texture);
				if (proTree == true) {
					toCart(resizeTreeX + 484, resizeTreeY + 71,
							resizeTreeW + 30, resizeTreeH + 60);
					batcher.drawSprite(oo[0], oo[1], resizeTreeW + 30,
							resizeTreeH + 60, tree_tr);

					if (treelighton > 2) {
						// The pro tree shows nothing for treelighton 1 and 2. At 3 all three
						// ambers light together, and above 3 it shows green unless a lane fouled.
						if (treelighton == 3) {
							for (int o = 0; o < 3; o++) {
								toCart(new_treelightX[o], new_treelightY[o],
										new_treelightW[o], new_treelightH[o]);
								batcher.drawSprite(oo[0], oo[1],
										new_treelightW[o], new_treelightH[o],
										tree_yel_tr);
							}
						} else if (dr[0].foulStart == false
								&& dr[1].foulStart == false) {
							toCart(new_treelightX[3], new_treelightY[3],
									new_treelightW[3], new_treelightH[3]);
							batcher.drawSprite(oo[0], oo[1],
									new_treelightW[3], new_treelightH[3],
									tree_green_tr);
						} else if (dr[0].foulStart == true) {
							toCart(new_tree_light_redX[0],
									new_tree_light_redY[0],
									new_tree_light_redW[0],
									new_tree_light_redH[0]);
							batcher.drawSprite(oo[0], oo[1],
									new_tree_light_redW[0],
									new_tree_light_redH[0], tree_red_tr[0]);
						} else {
							toCart(new_tree_light_redX[1],
									new_tree_light_redY[1],
									new_tree_light_redW[1],
									new_tree_light_redH[1]);
							batcher.drawSprite(oo[0], oo[1],
									new_tree_light_redW[1],
									new_tree_light_redH[1], tree_red_tr[1]);
						}
					}

				} else {
					toCart(resizeTreeX + 484, resizeTreeY + 71,
							resizeTreeW + 30, resizeTreeH + 60);
					batcher.drawSprite(oo[0], oo[1], resizeTreeW + 30,
							resizeTreeH + 60, tree_tr);
					if (treelighton > 0) {
						// && binds tighter than ||, so this reads as "not practice and neither
						// lane fouled" or "practice and my lane did not foul".
						if (practice == false
								&& dr[0].foulStart == false
								&& dr[1].foulStart == false
								|| practice == true
								&& dr[myD].foulStart == false) {
							// On the standard tree, treelighton 1 to 3 lights amber at index
							// treelighton - 1, and 4 or more lights green at that same index. The
							// new_treelight arrays must therefore hold at least treelighton
							// entries.
							if (treelighton < 4) {
								toCart(new_treelightX[treelighton - 1],
										new_treelightY[treelighton - 1],
										new_treelightW[treelighton - 1],
										new_treelightH[treelighton - 1]);
								batcher.drawSprite(oo[0], oo[1],
										new_treelightW[treelighton - 1],
										new_treelightH[treelighton - 1],
										tree_yel_tr);
							} else {
								toCart(new_treelightX[treelighton - 1],
										new_treelightY[treelighton - 1],
										new_treelightW[treelighton - 1],
										new_treelightH[treelighton - 1]);
								batcher.drawSprite(oo[0], oo[1],
										new_treelightW[treelighton - 1],
										new_treelightH[treelighton - 1],
										tree_green_tr);
							}
						} else if (dr[0].foulStart == true) {
							toCart(new_tree_light_redX[0],
									new_tree_light_redY[0],
									new_tree_light_redW[0],
									new_tree_light_redH[0]);
							batcher.drawSprite(oo[0], oo[1],
									new_tree_light_redW[0],
									new_tree_light_redH[0], tree_red_tr[0]);
						} else {
							toCart(new_tree_light_redX[1],
									new_tree_light_redY[1],
									new_tree_light_redW[1],
									new_tree_light_redH[1]);
							batcher.drawSprite(oo[0], oo[1],
									new_tree_light_redW[1],
									new_tree_light_redH[1], tree_red_tr[1]);
						}
					}
				}
				batcher.endBatch();
			}
			// Catching the exception keeps the frame drawing if the clutch bonus data is absent.
			// That includes a null clutch_mult_pool, since .length in the second call would throw
			// too. Pool entries from 0 are drawn under dragster 1, and entries from length / 2 are
			// drawn over it.
			try {
				PresentClutchMultBonus(dr[myD], 0);
			} catch (NullPointerException npe) {
				System.out.println("Error presenting clutch_mult");
			}

			if (showDr[1] == true) {
				presentDragster(deltaTime, 1);
			}

			try {
				PresentClutchMultBonus(dr[myD],
						clutch_mult_pool.length / 2);
			} catch (NullPointerException npe) {
				System.out.println("Error presenting clutch_mult");
			}

			last_time = System.nanoTime();

			if (dr[myD].showSparksBot == true) {
				DoSpark(deltaTime);
			}
			if (exploded == true) {
				DoExplosion(deltaTime);
			}

			// Shift X buttons
			if (dr[myD].shifts) {
				presentShiftOption(deltaTime);
				DrawShifter();
			}

			// NEEDLES
			batcher.beginBatch(Assets.tp);
			// The tach needle is abs(r) * 3, capped at 110, written into the ring slot
			// nextTachNeedle. The shown value is the first three slots summed and divided by the
			// array length. With a length of 3, readings of 30, 45 and 60 show 45.
			if (r[myD] < 0) {
				tachNeedleLast[nextTachNeedle] = r[myD]*(-3) ;
			} else {
				tachNeedleLast[nextTachNeedle] = r[myD]*3;
			}
			if (tachNeedleLast[nextTachNeedle] > 110) {
				tachNeedleLast[nextTachNeedle] = 110;
			}

			bumpy = 0;
			for (int i = 0; i < 3; i++) {
				bumpy += tachNeedleLast[i];					
			}
			tachNeedlePlus = bumpy / tachNeedleLast.length;

			nextTachNeedle++;
			if (nextTachNeedle == tachNeedleLast.length)
				nextTachNeedle = 0;
			if (dr[myD].nos) {
				// NOS
				if (dragStarted == true && tachNeedlePlus > 60
						&& c[myD] == 1
						&& dr[myD].partC[4] > 0) {
					okNitrous = true;

					toCart(cx + zoomAmt * 2 - bgAdjustX, zoomAmt
							* 190 - bgAdjustY, zoomAmt * 50, zoomAmt * 58);

					batcher.drawSprite(oo[0], oo[1], zoomAmt * 50,
							 zoomAmt * 58, Assets.nitrous);

				} else {
					doNitrous = false;
					okNitrous = false;
				}

			}

			if (tachNeedlePlus > 110)
				tachNeedlePlus = 110;
			// Speed needle: 1.4 * v.x, capped at 180, so a v.x of 100 reads 140. Temperature
			// needle: 1.5 * d, capped at 84.
			speedNeedlePlus = 1.4f * dr[myD].v.x;
			if (speedNeedlePlus > 180)
				speedNeedlePlus = 180;
			tempNeedlePlus = 1.5f * dr[myD].d;
			if (tempNeedlePlus > 84) {
				tempNeedlePlus = 84;
				// damageToleranceDelay is an integer field, so the compound *= .99f truncates back
				// to an int each frame while the temperature needle sits at its cap. For example
				// 50 becomes 49 and 99 becomes 98, so below 100 it drops by one per frame and
				// stays at 0 once it gets there.
				damageToleranceDelay *= .99f;
			}
			if (tempNeedlePlus > 80 && !dragDone
					&& !noGas[myD]) {
				int damageToleranceDelay = DragRace.this.damageToleranceDelay;
			}
			toCart(cx + Lib.gaugeX[0] * zoomAmt - bgAdjustX, Lib.gaugeY[0]
					* zoomAmt - bgAdjustY, zoomAmt * 336, zoomAmt * 58);
			
			batcher.drawSprite(oo[0], oo[1], zoomAmt * 336, zoomAmt * 58,Assets.gauge);

			if (dr[myD].turbo) {
				// boost gauge
				if (dr[myD].turbo) {
					boostNeedlePlus = 1.2f * t[myD];
				} else {
					boostNeedlePlus = 0;
				}

				toCart(cx + zoomAmt * 60 - bgAdjustX, zoomAmt
						* 220 - bgAdjustY, zoomAmt * 24, zoomAmt * 8);
				
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 24, zoomAmt * 8,
						Assets.boostgg);
				toCart(cx + Lib.need1X[0] * zoomAmt - bgAdjustX, Lib.need1Y[0]
						* zoomAmt - bgAdjustY, Lib.needsW[0] / world_ratio
						* zoomAmt, Lib.needsH[0] / world_ratio * zoomAmt);
				
				batcher.drawSprite(oo[0], oo[1], Lib.needsW[0]
						/ world_ratio * zoomAmt, Lib.needsH[0] / world_ratio
						* zoomAmt, boostNeedle - boostNeedlePlus, Assets.needles);
			}
			toCart(cx + Lib.need2X[0] * zoomAmt - bgAdjustX, Lib.need2Y[0]
					* zoomAmt - bgAdjustY, Lib.needbW[0] / world_ratio * zoomAmt,
					Lib.needbH[0] / world_ratio * zoomAmt);
			
			// Each needle angle is its base angle minus the reading, so a higher reading turns it
			// further.
			batcher.drawSprite(oo[0], oo[1], Lib.needbW[0]
					/ world_ratio * zoomAmt, Lib.needbH[0] / world_ratio
					* zoomAmt, tachNeedle - tachNeedlePlus, Assets.needleb);

			toCart(cx + Lib.need3X[0] * zoomAmt - bgAdjustX, Lib.need3Y[0]
					* zoomAmt - bgAdjustY, Lib.needbW[0] / world_ratio * zoomAmt,
					Lib.needbH[0] / world_ratio * zoomAmt);
			
			batcher.drawSprite(oo[0], oo[1], Lib.needbW[0]
					/ world_ratio * zoomAmt, Lib.needbH[0] / world_ratio
					* zoomAmt, speedNeedle - speedNeedlePlus, Assets.needleb);

			toCart(cx + Lib.need4X[0] * zoomAmt - bgAdjustX, Lib.need4Y[0]
					* zoomAmt - bgAdjustY, Lib.needsW[0] / world_ratio * zoomAmt,
					Lib.needsH[0] / world_ratio * zoomAmt);
			
			batcher.drawSprite(oo[0], oo[1], Lib.needsW[0]
					/ world_ratio * zoomAmt, Lib.needsH[0] / world_ratio
					* zoomAmt, tempNeedle - tempNeedlePlus, Assets.needles);
			batcher.endBatch();
			// RESULTS
			if (showResults == true && showingAd == true) {
				batcher.beginBatch(Assets.tp);
				toCart(cx + (410 - resultSlide) * zoomAmt - bgAdjustX, (adGap + 10)
						* zoomAmt - bgAdjustY, zoomAmt * 224, zoomAmt * 24);
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 224, zoomAmt * 24,
						Assets.bgind);
				ShowTextBlackBG(STOP_ADS, (zoomAmt * 20),
						(430 - resultSlide)
								* zoomAmt + (zoomAmt * 28)
								- bgAdjustX,
						(adGap + 12)
								* zoomAmt - bgAdjustY, 2);
				if (adGap > 0) {
					ShowMoneyBlackBG(money, (zoomAmt * 16), zoomAmt
							* 2, zoomAmt
							* 2 - bgAdjustY, 1);
				} else {
					ShowMoneyBlackBG(money, (zoomAmt * 16), -2
							* zoomAmt, zoomAmt
							* 2 - bgAdjustY, -1);
				}
				batcher.endBatch();
				// done with showing ad stuff
			} else {
				// ***** LINE UP
				if (dr[0].x + dr[0].fWX < laneLine[0]) {
					progIndLoc[0] = 1;
				} else if (progIndLoc[0] < 218) {

					progIndLoc[0] = (dr[0].x + dr[0].tXDelta
							+ dr[0].fWX - laneLine[0]) / progIndRate;
				} else {
					progIndLoc[0] = 218;
				}
				if (dr[1].x + dr[1].fWX < laneLine[1]) {
					progIndLoc[1] = 1;
				} else if (progIndLoc[1] < 218) {

					progIndLoc[1] = (dr[1].x + dr[1].tXDelta
							+ dr[1].fWX - laneLine[1]) / progIndRate;
				} else {
					progIndLoc[1] = 218;
				}

				batcher.beginBatch(progT);
				toCart(cx + zoomAmt * 110 - bgAdjustX, 2 - bgAdjustY + adGap
						* zoomAmt, zoomAmt * 236, zoomAmt * 13);
				
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 236, zoomAmt * 13,
						progbar);
				// In practice only the player's marker is drawn. Lane 0 sits at y 2 and lane 1 at
				// y 8.
				if (practice == false || practice == true
						&& myD == 0) {
					toCart(cx + zoomAmt * 110 - bgAdjustX
							+ progIndLoc[0] * zoomAmt, zoomAmt * 2
							- bgAdjustY + adGap * zoomAmt, zoomAmt * 18,
							zoomAmt * 5);

					batcher.drawSprite(oo[0], oo[1], zoomAmt * 18,
							zoomAmt * 5, progind);
				}
				if (practice == false || practice == true
						&& myD == 1) {
					toCart(cx + zoomAmt * 110 - bgAdjustX
							+ progIndLoc[1] * zoomAmt, zoomAmt * 8
							- bgAdjustY + adGap * zoomAmt, zoomAmt * 18,
							zoomAmt * 5);

					batcher.drawSprite(oo[0], oo[1], zoomAmt * 18,
							zoomAmt * 5, progind);
				}
				batcher.endBatch();
				 
				
				// **** TIRE TEMP
				batcher.beginBatch(Assets.tp);
				 
				ShowTextBlackBG(TIRE_TEMP, zoomAmt * 8, 120
						, (adGap + 17)
								* zoomAmt - bgAdjustY, 1);

				// Elapsed time is shown only when it is between 0 and 20000.
				if (dr[myD].et > 0 && dr[myD].et < 20000) {
					ShowTextBlackBG("et:" + dr[myD].etDisplay, zoomAmt * 8, 120
							,(adGap + 26)
									* zoomAmt - bgAdjustY, 1);
				}


				toCart(cx + tireTempGaugeX * zoomAmt - bgAdjustX, zoomAmt * 16 + adGap
						* zoomAmt - bgAdjustY, zoomAmt * 120, zoomAmt * 10);
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 120, zoomAmt * 10,
						Assets.ttneedle[0]);

				// Tire temperature is capped at 1.2. Bands are drawn from widest to narrowest so
				// narrower ones sit on top: [3] only above .9 at 100 * amt, up to 120; [1] at 100
				// * amt capped at 90; [2] capped at 60. At .75 this gives [1] 75 wide and [2] 60
				// wide.
				if (dr[myD].tireTemp > 1.2f) {
					tireTempGaugeAmt = 1.2f;
				} else {
					tireTempGaugeAmt = dr[myD].tireTemp;
				}
				if (tireTempGaugeAmt > .9f) {
					toCart(cx + tireTempGaugeX * zoomAmt - bgAdjustX, zoomAmt * 16 + adGap
							* zoomAmt - bgAdjustY, zoomAmt * 100 * tireTempGaugeAmt, zoomAmt * 10);
					batcher.drawSprite(oo[0], oo[1], zoomAmt * 100 * tireTempGaugeAmt, zoomAmt * 10, Assets.ttneedle[3]);
				}
				 
				if (tireTempGaugeAmt < .9f) {
					toCart(cx + tireTempGaugeX * zoomAmt - bgAdjustX, zoomAmt * 16 + adGap
							* zoomAmt - bgAdjustY, zoomAmt * 100 * tireTempGaugeAmt, zoomAmt * 10);

					batcher.drawSprite(oo[0], oo[1], zoomAmt * 100 * tireTempGaugeAmt, zoomAmt * 10, Assets.ttneedle[1]);
				} else {
					toCart(cx + tireTempGaugeX * zoomAmt - bgAdjustX, zoomAmt * 16 + adGap
							* zoomAmt - bgAdjustY,  zoomAmt * 90, zoomAmt * 10);
					
					batcher.drawSprite(oo[0], oo[1], zoomAmt * 90, zoomAmt * 10, Assets.ttneedle[1]);
				}
				if (tireTempGaugeAmt < .6f) {
					toCart(cx + tireTempGaugeX * zoomAmt - bgAdjustX, zoomAmt * 16 + adGap
							* zoomAmt - bgAdjustY, zoomAmt * 100 * tireTempGaugeAmt, zoomAmt * 10);
					
					batcher.drawSprite(oo[0], oo[1], zoomAmt * 100 * tireTempGaugeAmt, zoomAmt * 10, Assets.ttneedle[2]);
				} else {
					toCart(cx + tireTempGaugeX * zoomAmt - bgAdjustX, zoomAmt * 16 + adGap
							* zoomAmt - bgAdjustY,  zoomAmt * 60.000004f , zoomAmt * 10);
					
					batcher.drawSprite(oo[0], oo[1], zoomAmt * 60.000004f, zoomAmt * 10, Assets.ttneedle[2]);
				}
				toCart(cx + tireTempGaugeX * zoomAmt - bgAdjustX, zoomAmt * 16 + adGap
						* zoomAmt - bgAdjustY, zoomAmt * 120, zoomAmt * 10);
				
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 120, zoomAmt * 10, Assets.ttgauge);
				batcher.endBatch(); 
				// ***** DAMAGE FLAG
			}

			if (damageon) {
				batcher.beginBatch(Assets.tp);
				
				toCart(cx + zoomAmt * 220 - bgAdjustX, zoomAmt * 174
						- bgAdjustY, zoomAmt * 50, zoomAmt * 12);
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 50,
						zoomAmt * 12, Assets.damage);
				batcher.endBatch();
			}

			// RESULTS
			if (showResults == true) {
				// A repair notice takes precedence over the foul and time slip views.
				if (showRepair == true) {
					batcher.beginBatch(Assets.tp);
					DrawResultBubble();
					batcher.endBatch();
					batcher.beginBatch(pit);
					toCart(cx + 
							 (410 - resultSlide) * zoomAmt + zoomAmt * 15
							- bgAdjustX,  zoomAmt * 85
							- bgAdjustY, pitIconSize * zoomAmt, pitIconSize
							* zoomAmt);
					
					batcher.drawSprite(oo[0], oo[1], pitIconSize * zoomAmt,
							pitIconSize * zoomAmt, pitIcon[partThatFailed]);
					batcher.endBatch();

					batcher.beginBatch(Assets.tp);
					if (dr[myD].jet) {
						// partThatFailed indexes the pit icon and the part name tables. Jets use
						// their own name table.
						ShowText( pitJPartName[0][partThatFailed],
								 (zoomAmt * 18),
								(410 - resultSlide) * zoomAmt + zoomAmt * 80
										- bgAdjustX,  (zoomAmt * 93)
										- bgAdjustY, 2);
					} else {
						ShowText( pitPartName[0][partThatFailed],
								 (zoomAmt * 20),
								(410 - resultSlide) * zoomAmt + zoomAmt * 80
										- bgAdjustX,  (zoomAmt * 93)
										- bgAdjustY, 2);
					}
					ShowText("$" + fixCost, (zoomAmt * 18),
							(410 - resultSlide) * zoomAmt + zoomAmt * 80
									- bgAdjustX,  (zoomAmt * 115)
									- bgAdjustY, 2);
					ShowText( "ok", (zoomAmt * 24),
							(410 - resultSlide) * zoomAmt + zoomAmt * 170
									- bgAdjustX,  (zoomAmt * 151)
									- bgAdjustY, 2);					
					

					batcher.endBatch();
					
				} else {
					// Order: the player's foul, then the opponent's foul (skipped when nrace),
					// then the practice result, then the time slip.
					if (dr[myD].foulStart == true) {

						if (practice == true) {
							batcher.beginBatch(Assets.tp);
							DrawResultBubble();
							
							ShowText("foul", (zoomAmt * 24),
									(410 - resultSlide) * zoomAmt + zoomAmt * 10
											- bgAdjustX,  (zoomAmt * 93)
											- bgAdjustY, 2);

							ShowText("rt:" + rtMysubstring,
									(zoomAmt * 12),
									(410 - resultSlide) * zoomAmt + zoomAmt * 10
											- bgAdjustX,  (zoomAmt * 124)
											- bgAdjustY, 2);

							ShowTextBlackBG(AGAIN, (zoomAmt * 18),
									(410 - resultSlide) * zoomAmt + zoomAmt * 106
											- bgAdjustX,  (zoomAmt * 152)
											- bgAdjustY, 2);
							ShowTextBlackBG(MENU, (zoomAmt * 18),
									(410 - resultSlide) * zoomAmt + zoomAmt * 25
											- bgAdjustX,  (zoomAmt * 152)
											- bgAdjustY, 2);
							batcher.endBatch();
						} else {

							batcher.beginBatch(Assets.tp);
							DrawResultBubble();

							ShowTextBlackBG(FOUL, (zoomAmt * 24),
									(410 - resultSlide) * zoomAmt + zoomAmt * 10
											- bgAdjustX,  (zoomAmt * 93)
									- bgAdjustY, 2);

							ShowText("rt:" + rtMysubstring,
									(zoomAmt * 12),
									(410 - resultSlide) * zoomAmt + zoomAmt * 10
											- bgAdjustX,  (zoomAmt * 124)
									- bgAdjustY, 2);

							// Lane numbers show one-based: lane 0 prints "1".
							if (myD == 0) {
								ShowText("1", (zoomAmt * 24),
										(410 - resultSlide) * zoomAmt + zoomAmt * 84
												- bgAdjustX,  (zoomAmt * 146)
										- bgAdjustY, 2);
							} else {
								ShowText("2", (zoomAmt * 24),
										(410 - resultSlide) * zoomAmt + zoomAmt * 84
												- bgAdjustX,  (zoomAmt * 146)
										- bgAdjustY, 2);
							}
							ShowText("lane", (zoomAmt) * 16, (410 - resultSlide)
									* zoomAmt + zoomAmt * 10
									- bgAdjustX,  (zoomAmt * 154)
							- bgAdjustY, 2);
							ShowTextBlackBG(OK, (zoomAmt * 24),
									-resultSlide * zoomAmt + zoomAmt * 296
											- bgAdjustX,  (zoomAmt * 151)
									- bgAdjustY, -1);
							batcher.endBatch();
						}
					} else if (dr[opD].foulStart == true
							&& nrace == false) {

						batcher.beginBatch(Assets.tp);
						DrawResultBubble();

						ShowTextBlackBG(FOUL, (zoomAmt * 24),
								(410 - resultSlide) * zoomAmt + zoomAmt * 23
										- bgAdjustX,  (zoomAmt * 93)
								- bgAdjustY, 2);
						ShowText("rt:" + rtOpDsubstring,
								(zoomAmt * 12),
								(410 - resultSlide) * zoomAmt + zoomAmt * 10
										- bgAdjustX,  (zoomAmt * 124)
								- bgAdjustY, 2);

						// The opponent is in the other lane, so its number is the reverse of
						// myD's.
						if (myD == 0) {
							ShowText("2", (zoomAmt * 24),
									(410 - resultSlide) * zoomAmt + zoomAmt * 84
											- bgAdjustX,  (zoomAmt * 146)
									- bgAdjustY, 2);
						} else {
							ShowText("1", (zoomAmt * 24),
									(410 - resultSlide) * zoomAmt + zoomAmt * 84
											- bgAdjustX,  (zoomAmt * 146)
									- bgAdjustY, 2);
						}
						ShowText("lane", (zoomAmt) * 16, (410 - resultSlide)
								* zoomAmt + zoomAmt * 10
								- bgAdjustX,  (zoomAmt * 154)
						- bgAdjustY, 2);

						ShowTextBlackBG(OK, (zoomAmt * 24),
								(410 - resultSlide) * zoomAmt + zoomAmt * 296
										- bgAdjustX,  (zoomAmt * 151)
								- bgAdjustY, -1);
						batcher.endBatch();

					} else if (practice == true) {
						batcher.beginBatch(Assets.tp);
						DrawResultBubble();
						batcher.endBatch();

						ShowText( dr[myD].etDisplay,
								 (zoomAmt * 18),
								(410 - resultSlide) * zoomAmt + zoomAmt * 10
										- bgAdjustX,  (zoomAmt * 117)
														- bgAdjustY, 2);

						if (practicePay > 0) {
							ShowTextBlackBG(WIN, (zoomAmt * 16),
									(410 - resultSlide) * zoomAmt + zoomAmt * 118
													- bgAdjustX,  (zoomAmt * 98)
															- bgAdjustY, 2);
							ShowText( "$" + practicePay,
									 (zoomAmt * 18),
									(410 - resultSlide) * zoomAmt + zoomAmt * 118
													- bgAdjustX,  (zoomAmt * 117)
											- bgAdjustY, 2);
						}
						ShowTextBlackBG(AGAIN, (zoomAmt * 18),
								(410 - resultSlide) * zoomAmt + zoomAmt * 98
										- bgAdjustX,  (zoomAmt * 154)
								- bgAdjustY, 2);

						ShowTextBlackBG(MENU, (zoomAmt * 18),
								(410 - resultSlide) * zoomAmt + zoomAmt * 35
										- bgAdjustX,  (zoomAmt * 154)
								- bgAdjustY, 2);

						batcher.endBatch();

						if (etRecord == true) {
							// show new record
							batcher.beginBatch(Assets.tp, 0, 1, 0, 1);
							ShowTextBlackBG(NEW, (zoomAmt * 16),
									(410 - resultSlide) * zoomAmt + zoomAmt * 44
											- bgAdjustX, (zoomAmt * 98)
											- bgAdjustY, 2);
							batcher.endBatch();
						} else {
							batcher.beginBatch(Assets.tp);
							ShowTextBlackBG(BEST, (zoomAmt * 16),
									(410 - resultSlide) * zoomAmt + zoomAmt * 40
											- bgAdjustX, (zoomAmt * 98)
											- bgAdjustY, 2);
							batcher.endBatch();
						}

					} else {

						// TIME SLIPS
						batcher.beginBatch(Assets.tp);
						DrawResultBubble();
						// On the time slip, lane 0 takes the top row (106, portrait at 90) and
						// lane 1 the bottom row (148, portrait at 132). WIN goes on the player's
						// row when myDWon is 1, otherwise on the opponent's row.
						if (myD == 0) {
							if (myDWon == 1) {
								ShowTextBlackBG(WIN, (zoomAmt * 20),
										(410 - resultSlide) * zoomAmt + zoomAmt
												* 60 - bgAdjustX, (zoomAmt * 106)
												- bgAdjustY, 2);
							} else {
								ShowTextBlackBG(WIN, (zoomAmt * 20),
										(410 - resultSlide) * zoomAmt + zoomAmt
												* 60 - bgAdjustX, (zoomAmt * 148)
												- bgAdjustY, 2);
							}
							batcher.endBatch();
							batcher.beginBatch(players_t);

							toCart(cx + (410 - resultSlide)
									* zoomAmt + zoomAmt * 10
									- bgAdjustX, zoomAmt * 90
									- bgAdjustY, zoomAmt * 36, zoomAmt * 36);
							
							batcher.drawSprite(oo[0], oo[1], zoomAmt * 36,
									zoomAmt * 36, players_tr[me]);
							
							toCart(cx + (410 - resultSlide)
									* zoomAmt + zoomAmt * 10
									- bgAdjustX, zoomAmt * 132
									- bgAdjustY, zoomAmt * 36, zoomAmt * 36);
							
							batcher.drawSprite(oo[0], oo[1], zoomAmt * 36,
									zoomAmt * 36, players_tr[myOpponent]);
							batcher.endBatch();
							batcher.beginBatch(Assets.tp);
						} else {
							if (myDWon == 1) {
								ShowTextBlackBG(WIN, (zoomAmt * 20),
										(410 - resultSlide) * zoomAmt + zoomAmt
												* 60 - bgAdjustX, (zoomAmt * 148)
												- bgAdjustY, 2);
							} else {
								ShowTextBlackBG(WIN, (zoomAmt * 20),
										(410 - resultSlide) * zoomAmt + zoomAmt
												* 60 - bgAdjustX, (zoomAmt * 106)
												- bgAdjustY, 2);
							}
							batcher.endBatch();
							batcher.beginBatch(players_t);
							toCart(cx + (410 - resultSlide)
									* zoomAmt + zoomAmt * 10
									- bgAdjustX, zoomAmt * 90
									- bgAdjustY, zoomAmt * 36, zoomAmt * 36);
							
							batcher.drawSprite(oo[0], oo[1], zoomAmt * 36,
									zoomAmt * 36, players_tr[myOpponent]);
							toCart(cx + (410 - resultSlide)
									* zoomAmt + zoomAmt * 10
									- bgAdjustX, zoomAmt * 132
									- bgAdjustY, zoomAmt * 36, zoomAmt * 36);
							
							batcher.drawSprite(oo[0], oo[1], zoomAmt * 36,
									zoomAmt * 36, players_tr[me]);
							batcher.endBatch();
							batcher.beginBatch(Assets.tp);
						}

						ShowTextBlackBG(OK, (zoomAmt) * 24, -resultSlide
								* zoomAmt + zoomAmt * 296 - bgAdjustX,
								 (zoomAmt * 151)
						- bgAdjustY, -1);

						batcher.endBatch();
					}
				}
			} else if (dragStarted == true) {// dragStarted == true &&
												// !showResults
				sec = (int) time;
				sub = (int) (1000 * (time - sec));
				if (sub < 10)
					substring = "00" + (int) sub;
				else {
					if (sub < 100) {
						substring = "0" + (int) sub;
					} else
						substring = "" + (int) sub;
				}

				// The running clock is hidden after the finish or from 20 seconds on.
				if (dragDone == false && time < 20) {

					batcher.beginBatch(Assets.tp);
					if (adGap > 0) {
						ShowTextBlackBG((int) sec + "." + substring, 
								(zoomAmt * 12), 100,
								zoomAmt * 2  - bgAdjustY,
								1);
					} else {
						ShowTextBlackBG((int) sec + "." + substring, (zoomAmt
								* 22), 145, zoomAmt * 40
								- bgAdjustY, 1);
					}

					batcher.endBatch();
				}
			}

			// PEDALS
			batcher.beginBatch(Assets.tp);
			presentPedal();

			if (practice == true) {
				ShowTextBlackBG(QUIT, (zoomAmt) * 8, 60, zoomAmt
						* 2 - bgAdjustY,1);
			}

			// The PIT prompt stays in practice until the gas has been touched.
			if(practice == true && touchedGas == false){
				ShowTextBlackBG(PIT, 20, 280, 80, 1);
			}
			
			//tutorial
			if(tutorialon && showHeatTireText){
				
				toCart(cx + zoomAmt* -400 + heatTextX*zoomAmt - bgAdjustX, zoomAmt*(39+adGap) - bgAdjustY, 
						 zoomAmt*288, zoomAmt*23);				
				
				batcher.drawSprite(oo[0], oo[1], zoomAmt*288, zoomAmt*23, Assets.bgind);
				
				ShowTextBlackBG( DO_A_BURNOUT,  (zoomAmt*16), zoomAmt* -320 + heatTextX*zoomAmt - bgAdjustX, 
						 zoomAmt*(43+adGap)- bgAdjustY, 2);
			}
			
			// release-brake popup after the clutch timer runs past one second
			if(run_clutch_popup_timer){
				clutch_popup_timer+=deltaTime;
				// The timer accumulates only while the flag is set and is not reset here. The
				// popup is held back while the clutch tutorial shows.
				if(clutch_popup_timer>1 && !showTutorialClutch){
					
					toCart(cx + zoomAmt*48  - bgAdjustX, 
							clutchTouchY*zoomAmt  - bgAdjustY, 
							zoomAmt*288, zoomAmt*23);
					
					batcher.drawSprite(oo[0], oo[1], zoomAmt*288, zoomAmt*23, Assets.bgind);
					
					ShowTextBlackBG( RELEASE_BRAKE,  (zoomAmt*12), 59, 
							(clutchTouchY+5)*zoomAmt  - bgAdjustY, 1);
				}
			}
 
			batcher.endBatch();

			// draw notices
			presentIntroduce(deltaTime);
			if(heatTireOut)
				presentTutorial(deltaTime);

			presentSound(deltaTime, myD);
			// The opponent's sound is skipped in practice.
			if (practice == false)
				presentSound(deltaTime, opD);

		}
        
        
        public void presentShiftOption(float deltaTime) {
            if (dragStarted && !drFinished[myD]) {
                if (c[myD] == 1.0f) {
                	
                    // Cleared every frame this branch runs, so the cue shows only while the window
                    // below is hit. DrawShifter reads whatever value is left here.
                    shift_velocity_alpha = 0.0f;
                    // Gear 3 and above never get a cue or a forced shift. A value exactly equal to
                    // the shift point matches neither branch.
                    if (shift_gear[myD] < 3) {
                        if (r[myD] < shift_rpm[shift_velocity_gear] && !shifted) {
                            if (shift_rpm[shift_velocity_gear] - r[myD] < dr[myD].shift_interval) {
                                // Grows from 0 to 1 across the last shift_interval below the shift
                                // point. For example, shift point 7000, r 6500 and interval 1000
                                // give 0.5.
                                shift_velocity_alpha = 1.0f - (shift_rpm[shift_velocity_gear] - r[myD]) / dr[myD].shift_interval;
                                batcher.beginBatch(shifter_t);
                                toCart(cx + 48.0f * zoomAmt - bgAdjustX, (shifter_plate_y - 1.0f) * zoomAmt - bgAdjustY, shifter_plate_w * 2.2f * zoomAmt, shifter_plate_h * 1.1f * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], shifter_plate_w * 2.2f * zoomAmt, shifter_plate_h * 1.1f * zoomAmt, shifter_bg_tr);
                                toCart(cx + 93.0f * zoomAmt - bgAdjustX, (shifter_plate_y - 8.0f) * zoomAmt - bgAdjustY, shifter_w * zoomAmt, shifter_h * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], shifter_w * zoomAmt, shifter_h * zoomAmt, shifter_tr);
                                toCart(cx + 50.0f * zoomAmt - bgAdjustX, (shifter_plate_y + 12.0f) * zoomAmt - bgAdjustY, shifter_status_w * zoomAmt, shifter_status_h * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], shifter_status_w * zoomAmt, shifter_status_h * zoomAmt, shifter_status_tr[0]);
                                toCart(cx + 50.0f * zoomAmt - bgAdjustX, (shifter_plate_y + 12.0f) * zoomAmt - bgAdjustY, shifter_status_w * zoomAmt, shifter_status_h * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], shifter_status_w * zoomAmt, shifter_status_h * zoomAmt, shifter_status_tr[1]);
                                // Width scales by (1 - alpha), so this bar shrinks to zero as the
                                // shift point nears.
                                toCart(cx + (54.0f + shifter_status_w) * zoomAmt - bgAdjustX, (shifter_plate_y + 12.0f) * zoomAmt - bgAdjustY, -shifter_status_w * (1.0f - shift_velocity_alpha) * zoomAmt, shifter_status_h * zoomAmt);
                                batcher.drawSprite(oo[0], oo[1], -shifter_status_w * (1.0f - shift_velocity_alpha), shifter_status_h * zoomAmt, shifter_status_tr[2]);
                                batcher.endBatch();
                                
                                // These arguments follow alpha. At 0 they are (1, 1, 1, 0), and at
                                // 1 they are (0, 1, 0, 1), so the text fades in as r rises.
                                batcher.beginBatch(Assets.tp, 1.0f - shift_velocity_alpha, 1.0f, 1.0f - shift_velocity_alpha, shift_velocity_alpha);
                                ShowTextBlackBG(DragRace.this.SHIFT, 8.0f * zoomAmt, 50.0f, (shifter_plate_y + 2.0f) * zoomAmt - bgAdjustY, 1);
                                batcher.endBatch();
                                
                                // The hint stays on every frame until figured_out_shifting is set.
                                if (!figured_out_shifting) {
                                	batcher.beginBatch(Assets.tp);
                                	toCart(cx + 50.0f * zoomAmt - bgAdjustX, 138.0f * zoomAmt - bgAdjustY, 150.0f * zoomAmt, 30.0f * zoomAmt);
                                	batcher.drawSprite(oo[0], oo[1], 150.0f * zoomAmt, 30.0f * zoomAmt, Assets.bgind);
                                	ShowTextBlackBG(DragRace.this.TOUCH_BELOW, 12.0f * zoomAmt, 52.0f, 140.0f * zoomAmt - bgAdjustY, 1);
                                	ShowTextBlackBG(DragRace.this.TO_SHIFT, 12.0f * zoomAmt, 52.0f, 152.0f * zoomAmt - bgAdjustY, 1);
                                	batcher.endBatch();
                                }
                                
                            }
                        } else if (r[myD] > shift_rpm[shift_velocity_gear] || shifted) {
                            // Passing the shift point without a shift forces the next gear and
                            // cuts r to a quarter, e.g. 8000 becomes 2000. A set shifted flag is
                            // only consumed here.
                            if (!shifted) {
                                r[myD] = (r[myD] * 0.25f);
                                shift_gear[myD]++;
                            } else {
                                shifted = false;
                            }
                        }
                    }

                }

            }
            
            // This runs outside the race check, so a shown indicator keeps counting down after the
            // finish. Its value must be a valid index into shifter_success_tr.
            if (shift_success_indicator > -1) {
            	batcher.beginBatch(shifter_t);
            	toCart(cx + shifter_success_x * zoomAmt - bgAdjustX, (shifter_success_y - 1.0f) * zoomAmt - bgAdjustY, shifter_success_w * zoomAmt, shifter_success_h * 1.1f * zoomAmt);
            	batcher.drawSprite(oo[0], oo[1], shifter_success_w * zoomAmt, shifter_success_h * 1.1f * zoomAmt, shifter_success_tr[shift_success_indicator]);
            	batcher.endBatch();
            	
            	shift_success_indicator_timer -= deltaTime;
            	if (shift_success_indicator_timer <= 0) {
            		shift_success_indicator = -1;
            		// Re-armed here so the next indicator starts with a full 1.0.
            		shift_success_indicator_timer = 1.0f;
            	}
            }
        }
        
        public void DrawShifter() {
            // Positions 0 to 4 are used, so shifter_pos_x and shifter_pos_y need at least five
            // entries.
            if (!dr[myD].fwd) {
                shifter_position = 0;
            } else if (c[myD] == 0.0f) {
                shifter_position = 4;
            } else {
                shifter_position = shift_gear[myD];
                // Gears above 3 reuse the third position.
                if (shifter_position > 3) {
                    shifter_position = 3;
                }
            }
            batcher.beginBatch(shifter_t);
            toCart(cx + shifter_plate_x * zoomAmt - bgAdjustX, shifter_plate_y * zoomAmt - bgAdjustY, shifter_plate_w * zoomAmt, shifter_plate_h * zoomAmt);
            batcher.drawSprite(oo[0], oo[1], shifter_plate_w * zoomAmt, shifter_plate_h * zoomAmt, shifter_plate_tr); // shifter plate
            batcher.endBatch();
            
            // The stick tint uses the alpha from presentShiftOption, so that method must run first
            // in a frame.
            batcher.beginBatch(shifter_t, 1.0f - shift_velocity_alpha, 1.0f, 1.0f - shift_velocity_alpha, 1.0f);
            toCart(cx + (shifter_plate_x + shifter_pos_x[shifter_position]) * zoomAmt - bgAdjustX, (shifter_plate_y + shifter_pos_y[shifter_position]) * zoomAmt  - bgAdjustY, shifter_w * zoomAmt, shifter_h * zoomAmt);
            batcher.drawSprite(oo[0], oo[1], shifter_w * zoomAmt, shifter_h * zoomAmt, shifter_tr); // shifter stick
            batcher.endBatch();
        }
         
         
	// Draws the race screen: track, dragsters, skid marks, christmas tree, gauges, result panels and overlays.
	public void presentVs(float deltaTime) {
	
	
	presentVenue(deltaTime);
	
	

batcher.beginBatch(Assets.tp);
toCart(30,80,70,40);
batcher.drawSprite(oo[0], oo[1], 70, 40,  Assets.puddle[0]);
toCart(20,150,80,46);
batcher.drawSprite(oo[0], oo[1], 80, 46,  Assets.puddle[1]);

if(drFinished[myD]){
	// Engine volume fades by 4% each frame after finishing.
	dr[myD].vol*=.96f;
	
	// Lane 0 results sit higher (y 80/104) than lane 1 results (y 138/162), so each result appears
	// beside its own lane.
	if(myD==0){
	// A drTime of 200000 marks a run that did not finish. It shows "dnf" and dashes instead of the
	// time and speed.
	if(drTime[myD]!=200000)
	{
		ShowText(drTimeDisplay[myD], 18, 36, 80, 1);
		ShowText(drSpeedDisplay[myD], 20, 36, 104, 1);
	}else{
		ShowText("dnf", 22, 46, 83, 1);
		ShowText("---", 22, 46, 107, 1);
	}
	}else{
	if(drTime[myD]!=200000)
	{
		ShowText(drTimeDisplay[myD], 18, 22, 138, 1);
		ShowText(drSpeedDisplay[myD], 20, 22, 162, 1);
	}else{
		ShowText("dnf", 22, 22, 137, 1);
		ShowText("---", 22, 22, 161, 1);
	}		
	}
}
// In practice the opponent's result is never shown.
if(drFinished[opD] && !practice)
{

	if(opD==0)
	{
		if(drTime[opD]!=200000)
		{
			ShowText(drTimeDisplay[opD], 18, 36, 80, 1);
			ShowText(drSpeedDisplay[opD], 22, 36, 104, 1);
		}
		else
		{
			ShowText("dnf", 22, 36, 83, 1);
			ShowText("---", 22, 36, 107, 1);
		}
	}
	else
	{
		if(drTime[opD]!=200000)
		{
			ShowText(drTimeDisplay[opD], 18, 22, 138, 1);
			ShowText(drSpeedDisplay[opD], 22, 22, 162, 1);
		}
		else
		{
			ShowText("dnf", 22, 22, 137, 1);
			ShowText("---", 22, 22, 161, 1);
		}		
	}
}
if(showMyDReactionTime && reactionMyDHoldTime<2 && !dr[myD].foulStart){
	// The hold timer counts down by deltaTime on each frame the reaction time is shown.
	reactionMyDHoldTime-=deltaTime;
	if(myD==0){
	ShowText("rt:"+rtMysubstring, 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+2, -1);
	// Ratings: under 0.1 s "great!", under 0.2 s "nice!", under 0.4 s "good!". Anything slower
	// shows the time alone.
	if(myDrtsec<.1f)
	ShowText("great!", 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+14, -1);
	else if(myDrtsec<.2f)
	ShowText("nice!", 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+14, -1);
	else if(myDrtsec<.4f)
	ShowText("good!", 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+14, -1);
}
	else{
	ShowText("rt:"+rtMysubstring, 10, -2, 135, -1);
	if(myDrtsec<.1f)
	ShowText("great!", 10, -2, 147, -1);
	else if(myDrtsec<.2f)
	ShowText("nice!", 10, -2, 147, -1);
	else if(myDrtsec<.4)
	ShowText("good!", 10, -2, 147, -1);
	}
	if(proTree){		
	// A reaction time is a new record when none is stored yet (0) or it beats the stored one,
	// provided it is under 2 s and not a foul start. Pro tree and standard tree records are kept
	// under separate keys.
	if((dr[myD].prt==0  || myDrtsec<dr[myD].prt) && myDrtsec<2.f && !dr[myD].foulStart){
		newRecord=true;
		rtRecord=true;
		dr[myD].prt=myDrtsec;
		ObscuredSharedPreferences.putFloat(DragRace.this, "pro"+dr[myD].dC+dr[myD].dI+"rt-new", dr[myD].prt);
	}	
	}
	else{
	if((dr[myD].srt==0  || myDrtsec<dr[myD].srt) && myDrtsec<2.f && !dr[myD].foulStart){
		newRecord=true;
		rtRecord=true;
		dr[myD].srt=myDrtsec;
		ObscuredSharedPreferences.putFloat(DragRace.this, "stn"+dr[myD].dC+dr[myD].dI+"rt-new", dr[myD].srt);
	}
	}
}


if(!practice)
	{
	// The venue name is shown only outside practice.
	ShowText(locs[league][nextRace], zoomAmt*4, 180, zoomAmt*180-bgAdjustY, 1);				
	if(showOpDReactionTime && reactionOpDHoldTime<2 && !dr[opD].foulStart)
	{
		reactionOpDHoldTime-=deltaTime;
		if(opD==0)
		ShowText("rt:"+rtOpDsubstring, 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+2, -1);
		else
		ShowText("rt:"+rtOpDsubstring, 10, -2, 135, -1);
	}	
	}

    for (int i=0; i<2; i++){
		if(showDr[i]){
		    if(i==myD){
			// A new skid segment is laid only once the rear wheel has moved more than 33 past the
			// last segment start, so marks are spaced out rather than added every frame.
			if(dr[i].rearWheelSlip && (dr[i].x+dr[i].rWX+dr[i].tXDelta-dr[i].lastSkidX)>33){
			   addToSkid[i]=0;
			   // Motorbikes leave one mark per step. Cars leave two, the second 4 further right
			   // and 12 higher. When the close wheel is hidden, both marks are raised by 5.
			   if(dr[i].moto){
				   mySkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta);
				   mySkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-12);
			   }
			   else{
				   if(!dr[i].showCloseWheel)
				   addToSkid[i]=5;
				   mySkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta);
				   mySkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-6-addToSkid[i]);
				   mySkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4);
				   mySkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-18-addToSkid[i]);	   
			   }
			    // Widths are read by the same index k as mySkidX. Each width spans from the last
			    // skid start to the wheel plus 8: lastSkidX 100 and the wheel at 140 give
			    // 140+4-100+4 = 48.
			    mySkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);	
				mySkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);
				mySkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);
				dr[i].lastSkidX=dr[i].x+dr[i].rWX+dr[i].tXDelta;

			}
			if(!dr[i].jet){
			if(mySkidX.size()>0)
				for (int k=0; k<mySkidX.size(); k++){
					// Skids whose right end is 250 or more behind the camera x are skipped.
					if((mySkidX.get(k)+mySkidW.get(k))>cx-250){
						toCart(mySkidX.get(k),mySkidY.get(k),mySkidW.get(k),6);
						batcher.drawSprite(oo[0], oo[1], mySkidW.get(k),6,  Assets.skid);
					}
				}
			}
		    }
			else{ //other dragster
			// The opponent uses a 37 gap with the extra 4, and its marks start at the middle of
			// the rear wheel (rWW/2).
			if(dr[i].rearWheelSlip && (dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX)>37){
 				if(dr[i].moto){
					opSkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+dr[i].rWW/2);
					opSkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-12);
				}
				else{
					if(!dr[i].showCloseWheel)
		    		addToSkid[i]=5;
					opSkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+dr[i].rWW/2);
					opSkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-6-addToSkid[i]);
					opSkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4+dr[i].rWW/2);
					opSkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-18-addToSkid[i]);			
				}				
				opSkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);
				opSkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);
				dr[i].lastSkidX=dr[i].x+dr[i].rWX+dr[i].tXDelta;

			}
			if(!dr[i].jet)
				for (int k=0; k<opSkidX.size(); k++){
					if((opSkidX.get(k)+opSkidW.get(k))>cx-250){
				        toCart((opSkidX.get(k)),(opSkidY.get(k)),opSkidW.get(k),6);
					    batcher.drawSprite(oo[0], oo[1], opSkidW.get(k),6,  Assets.skid);	
					}
				}
			}
		}	
	}
	
		// Draw order sets layering: skids first, then dragster 0, then the starting area and tree
		// over it, then dragster 1 over the tree.
		batcher.endBatch(); 
	 		
		if(showDr[0])
			presentDragster(deltaTime, 0);
		
	
		
	// The starting area is drawn only while the camera x is below 1000, and the tree only below
	// 850.
	if(cx<1000){
	batcher.beginBatch(venue);
	toCart(VLib.sX[selectedVenue],VLib.sY[selectedVenue],VLib.sW[selectedVenue],VLib.sH[selectedVenue]);
	batcher.drawSprite(oo[0], oo[1], VLib.sW[selectedVenue],VLib.sH[selectedVenue], startingarea);
	batcher.endBatch(); 
	}
	
	///////////////////////  tree ///////////////////////
	if(cx<850){
	batcher.beginBatch(Assets.tp);
	toCart(488,124,resizeTreeW*1.3f+40,18);
	batcher.drawSprite(oo[0], oo[1], resizeTreeW+40,18, Assets.treeshadow);
	batcher.endBatch(); 
					
	batcher.beginBatch(tree_texture);
	if(proTree){
		toCart(resizeTreeX+484,resizeTreeY+71,resizeTreeW+30,resizeTreeH+60);
		batcher.drawSprite(oo[0], oo[1], resizeTreeW+30,resizeTreeH+60, tree_tr);		
		// Pro tree: treelighton 3 lights all three ambers together, and anything above 3 shows
		// green. After a foul it shows the red lamp of the lane that fouled, index 0 for dragster
		// 0 and 1 otherwise. Values 0 to 2 show the bare tree.
		if(treelighton>2){							
			if(treelighton==3)
			{
				for (int i=0;i<3;i++)
				{
					toCart(new_treelightX[i],new_treelightY[i],new_treelightW[i],new_treelightH[i]);
					batcher.drawSprite(oo[0], oo[1], new_treelightW[i],new_treelightH[i], tree_yel_tr);	
				}
			}
			else
			{
				if(!dr[0].foulStart && !dr[1].foulStart)
				{
					toCart(new_treelightX[3],new_treelightY[3],new_treelightW[3],new_treelightH[3]);
					batcher.drawSprite(oo[0], oo[1], new_treelightW[3],new_treelightH[3], tree_green_tr);
				}
				else if(dr[0].foulStart){
					toCart(new_treelightX[4],new_treelightY[4],new_treelightW[4],new_treelightH[4]);
					batcher.drawSprite(oo[0], oo[1], new_treelightW[4],new_treelightH[4], tree_red_tr[0]);
				}
				else{
					toCart(new_treelightX[4],new_treelightY[4],new_treelightW[4],new_treelightH[4]);
					batcher.drawSprite(oo[0], oo[1], new_treelightW[4],new_treelightH[4], tree_red_tr[1]);
				}
			}
		}
	}
	else{
		toCart(resizeTreeX+484,resizeTreeY+71,resizeTreeW+30,resizeTreeH+60);
		batcher.drawSprite(oo[0], oo[1], resizeTreeW+30,resizeTreeH+60, tree_tr);		
		// Standard tree: treelighton 1 to 3 light amber lamps 0 to 2, and 4 lights green at index
		// 3. On a foul, the red lamp at index 4 is shown instead. In practice, only your own foul
		// counts.
		if(treelighton>0){							
			if((!practice && !dr[0].foulStart && !dr[1].foulStart)||(practice && !dr[myD].foulStart))
			{	
				if(treelighton<4)
				{
				toCart(new_treelightX[treelighton-1],new_treelightY[treelighton-1],new_treelightW[treelighton-1],new_treelightH[treelighton-1]);
				batcher.drawSprite(oo[0], oo[1], new_treelightW[treelighton-1],
						new_treelightH[treelighton-1], tree_yel_tr);
				}
				else
				{
				toCart(new_treelightX[treelighton-1],new_treelightY[treelighton-1],new_treelightW[treelighton-1],new_treelightH[treelighton-1]);
				batcher.drawSprite(oo[0], oo[1], new_treelightW[treelighton-1],
						new_treelightH[treelighton-1], tree_green_tr);
				}
			}
			else{
				toCart(new_treelightX[4],new_treelightY[4],new_treelightW[4],new_treelightH[4]);
				batcher.drawSprite(oo[0], oo[1], new_treelightW[4],
						new_treelightH[4],  Assets.treelight[treelighttype[4]]);	
			}
		}
	}
	batcher.endBatch(); 		
	}
	
	if(showDr[1])
	presentDragster(deltaTime, 1);

	last_time = System.nanoTime();
	
	
	if(dr[myD].showSparksBot){
       DoSpark(deltaTime);
	}
	
	//////////////////// boom ////////////////////

	if(exploded){
	DoExplosion(deltaTime);
	}
	
	if(dr[myD].shifts){
	presentShiftOption(deltaTime);
	DrawShifter();	
	}
	
	batcher.beginBatch(Assets.tp);

	// The tach needle is 3 per unit of r, ignoring the sign and capped at 110: r = -20 gives 60.
	if(r[myD]<0){ 
	tachNeedleLast[nextTachNeedle]=r[myD]*-3f;		
	}
	else{
	tachNeedleLast[nextTachNeedle]=r[myD]*3f;
	}
	
	if(tachNeedleLast[nextTachNeedle]>110)
	tachNeedleLast[nextTachNeedle]=110;
	
	// average the last tach readings to smooth the needle
	bumpy=0;
	for (int i=0;i<3; i++)
	bumpy+=tachNeedleLast[i];
	
	tachNeedlePlus=bumpy/tachNeedleLast.length;
	
	nextTachNeedle++;
	
	if(nextTachNeedle==tachNeedleLast.length) //loop
	nextTachNeedle=0;

	if(dr[myD].nos)
	{
	// The nitrous button appears only after the start, with the smoothed tach above 60, c[myD]
	// equal to 1 and partC[4] above 0. If any of these fails, doNitrous is cleared too, which
	// stops nitrous.
	if(dragStarted && (tachNeedlePlus>60) && (c[myD]==1) && dr[myD].partC[4]>0)
	{
	okNitrous = true;
	toCart(cx+zoomAmt*2-bgAdjustX,zoomAmt*190-bgAdjustY,zoomAmt*50,zoomAmt*58);
	batcher.drawSprite(oo[0], oo[1], zoomAmt*50, zoomAmt*58,  Assets.nitrous);	
	}
	else
	{
	doNitrous=false;
	okNitrous = false;
	}
	}

	
	if(tachNeedlePlus>110) tachNeedlePlus=110;

	// 1.4 per unit of v.x, capped at 180: a v.x of 100 gives 140.
	speedNeedlePlus = dr[myD].v.x * 1.4f;
	if(speedNeedlePlus>180) speedNeedlePlus=180;

	// 1.5 per unit of d, capped at 84: a d of 60 gives 90, which is clamped to 84.
	tempNeedlePlus = dr[myD].d * 1.5f;
	if(tempNeedlePlus>84)
	{
	tempNeedlePlus=84;
	// damageToleranceDelay is an integer, since it is assigned to an int below, so this *= .99f
	// truncates. 100 becomes 99 and 5 becomes 4, so it drops by at least 1 every frame the
	// temperature needle sits at the cap, down to 0.
	damageToleranceDelay*=.99f;
	}

    if(tempNeedlePlus>80)
    if(!dragDone)
    if(!noGas[myD])
    {
    int red=damageToleranceDelay;
    }

    
    toCart(cx+Lib.gaugeX[0]*zoomAmt-bgAdjustX,Lib.gaugeY[0]*zoomAmt-bgAdjustY,zoomAmt*336,zoomAmt*58);
	batcher.drawSprite(oo[0], oo[1], zoomAmt*336,  zoomAmt*58, Assets.gauge);
    // The boost gauge and needle are drawn only for turbo dragsters, at 1.2 per unit of t[myD].
    if(dr[myD].turbo){
    	
    if(dr[myD].turbo)
    boostNeedlePlus=t[myD]*1.2f;
    else
    boostNeedlePlus=0f;
    	
	toCart(cx+60*zoomAmt-bgAdjustX,220*zoomAmt-bgAdjustY,zoomAmt*24,zoomAmt*8);
	batcher.drawSprite(oo[0], oo[1], zoomAmt*24,  zoomAmt*8, Assets.boostgg);
	// Needle size comes from the Lib tables divided by world_ratio and then zoomed. The angle is
	// the base needle minus the reading.
	toCart(cx+Lib.need1X[0]*zoomAmt-bgAdjustX,Lib.need1Y[0]*zoomAmt-bgAdjustY,Lib.needsW[0]/world_ratio*zoomAmt,Lib.needsH[0]/world_ratio*zoomAmt);
	batcher.drawSprite(oo[0], oo[1], Lib.needsW[0]/world_ratio*zoomAmt,Lib.needsH[0]/world_ratio*zoomAmt,
	boostNeedle-boostNeedlePlus, Assets.needles);	    	
	}
    toCart(cx+Lib.need2X[0]*zoomAmt-bgAdjustX,Lib.need2Y[0]*zoomAmt-bgAdjustY,Lib.needbW[0]/world_ratio*zoomAmt,Lib.needbH[0]/world_ratio*zoomAmt);
	batcher.drawSprite(oo[0], oo[1], Lib.needbW[0]/world_ratio*zoomAmt,Lib.needbH[0]/world_ratio*zoomAmt,
			tachNeedle-tachNeedlePlus, Assets.needleb);
    toCart(cx+Lib.need3X[0]*zoomAmt-bgAdjustX,Lib.need3Y[0]*zoomAmt-bgAdjustY,Lib.needbW[0]/world_ratio*zoomAmt,Lib.needbH[0]/world_ratio*zoomAmt);
	batcher.drawSprite(oo[0], oo[1], Lib.needbW[0]/world_ratio*zoomAmt,Lib.needbH[0]/world_ratio*zoomAmt,
	speedNeedle-speedNeedlePlus, Assets.needleb);
    toCart(cx+Lib.need4X[0]*zoomAmt-bgAdjustX,Lib.need4Y[0]*zoomAmt-bgAdjustY,Lib.needsW[0]/world_ratio*zoomAmt,Lib.needsH[0]/world_ratio*zoomAmt);				
	batcher.drawSprite(oo[0], oo[1], Lib.needsW[0]/world_ratio*zoomAmt,Lib.needsH[0]/world_ratio*zoomAmt,
	tempNeedle-tempNeedlePlus, Assets.needles);
	batcher.endBatch(); 

	// While results and the ad show together, this strip replaces the progress bar. Money is shown
	// only when adGap is not above 0.
	if(showResults && showingAd)
	{
		batcher.beginBatch(Assets.tp);
		toCart(cx+(410-resultSlide)*zoomAmt-bgAdjustX, (adGap+10)*zoomAmt-bgAdjustY,zoomAmt*224,zoomAmt*24);
		batcher.drawSprite(oo[0], oo[1],zoomAmt*224,zoomAmt*24, Assets.bgind);	
		ShowTextBlackBG(STOP_ADS, zoomAmt*20,((430-resultSlide)*zoomAmt)+zoomAmt*28-bgAdjustX,(adGap+12)*zoomAmt-bgAdjustY,2);
		if(adGap > 0)
		{}
		else
		ShowMoneyBlackBG(money,zoomAmt*16,-2*zoomAmt,zoomAmt*2-bgAdjustY,-1);
		batcher.endBatch();
	}
	else
	{
		
	// The indicator stays at 1 until the front wheel passes laneLine, then moves by the distance
	// past the line divided by progIndRate. It is recomputed only while the last value was below
	// 218, then held at 218. With an 18-wide indicator on a 236 bar, 218 puts its right edge at
	// the bar's end.
	if(dr[0].x+dr[0].fWX < laneLine[0])
	progIndLoc[0]=1;
	else	
		{
		if(progIndLoc[0]<218)
				progIndLoc[0]=((dr[0].x+dr[0].tXDelta+dr[0].fWX - laneLine[0]))/progIndRate;
			else
			progIndLoc[0]=218;
		}
	
	if(dr[1].x+dr[1].fWX < laneLine[1])
	progIndLoc[1]=1;
	else	
		{
		if(progIndLoc[1]<218)
				progIndLoc[1]=((dr[1].x+dr[1].tXDelta+dr[1].fWX - laneLine[1]))/progIndRate;
			else
			progIndLoc[1]=218;
		}
	
		// progress bar
		batcher.beginBatch(progT);
		toCart(cx+zoomAmt*110-bgAdjustX,2-bgAdjustY+adGap*zoomAmt,zoomAmt*236,zoomAmt*13);
		batcher.drawSprite(oo[0], oo[1],zoomAmt*236,zoomAmt*13, progbar);	
		// In practice only your own lane's indicator is drawn.
		if(!practice || (practice && myD==0)){
		toCart(cx+zoomAmt*110-bgAdjustX+progIndLoc[0]*zoomAmt,zoomAmt*2-bgAdjustY+adGap*zoomAmt,zoomAmt*18,zoomAmt*5);
		batcher.drawSprite(oo[0], oo[1],zoomAmt*18,zoomAmt*5, progind);	
		}
		if(!practice || (practice && myD==1)){
		toCart(cx+zoomAmt*110-bgAdjustX+progIndLoc[1]*zoomAmt,zoomAmt*8-bgAdjustY+adGap*zoomAmt,zoomAmt*18,zoomAmt*5);
		batcher.drawSprite(oo[0], oo[1],zoomAmt*18,5*zoomAmt, progind);	
		}
		batcher.endBatch();
		batcher.beginBatch(Assets.tp);
		ShowTextBlackBG(TIRE_TEMP,8*zoomAmt,120,(17+adGap)*zoomAmt-bgAdjustY,1);

		// Elapsed time is shown only when it is above 0 and below 20000.
		if(dr[myD].et>0 && dr[myD].et<20000)
			ShowTextBlackBG("et:"+dr[myD].etDisplay,8*zoomAmt,120,(26+adGap)*zoomAmt-bgAdjustY,1);
		
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,120*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],120*zoomAmt,zoomAmt*10, Assets.ttneedle[0]);	
	
		// Tire temperature is clamped to 1.2, and the bars are 100 wide per unit. For 0.75, layer
		// 1 is drawn 75 wide and layer 2 60 wide. Layer 3 appears only above 0.9.
		if(dr[myD].tireTemp>1.2f)
		tireTempGaugeAmt=1.2f;
		else
		tireTempGaugeAmt=dr[myD].tireTemp;
		
		if(tireTempGaugeAmt>.9f){
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10, Assets.ttneedle[3]);
		}
		if(tireTempGaugeAmt<.9f){
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10, Assets.ttneedle[1]);
		}
		else{
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,90*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],90*zoomAmt,zoomAmt*10, Assets.ttneedle[1]);
		}
		if(tireTempGaugeAmt<.6f){
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10, Assets.ttneedle[2]);
		}
		else{
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,.6f*100*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],.6f*100*zoomAmt,zoomAmt*10, Assets.ttneedle[2]);
		}
		
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,120*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],120*zoomAmt,zoomAmt*10, Assets.ttgauge);
		batcher.endBatch();
	}
	
	if(damageon){
	batcher.beginBatch(Assets.tp);
	toCart(cx+zoomAmt*200-bgAdjustX,zoomAmt*190-bgAdjustY,zoomAmt*50,zoomAmt*12);
	batcher.drawSprite(oo[0], oo[1],zoomAmt*50,zoomAmt*12, Assets.damage);	
	batcher.endBatch(); 
	}
	

	if(showResults)
	{
		// Panel priority: repair, then your own foul, then the opponent's foul outside nrace, then
		// nrace, then practice, and otherwise win or lose.
		if(showRepair){
			batcher.beginBatch(Assets.tp);
			DrawResultBubble();
			batcher.endBatch();
			batcher.beginBatch(pit);

			toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*15)-bgAdjustX, zoomAmt*85-bgAdjustY,pitIconSize*zoomAmt,pitIconSize*zoomAmt);
			batcher.drawSprite(oo[0], oo[1], pitIconSize*zoomAmt,pitIconSize*zoomAmt, pitIcon[partThatFailed]);	
			batcher.endBatch();
					
			batcher.beginBatch(Assets.tp);
			if(dr[myD].jet){
				ShowText(pitJPartName[0][partThatFailed],zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*80-bgAdjustX,zoomAmt*93-bgAdjustY,2);  //name
			}
			else{
				ShowText(pitPartName[0][partThatFailed],zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*80-bgAdjustX,zoomAmt*93-bgAdjustY,2);  //name
			}

			ShowText("$"+fixCost,zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*80-bgAdjustX,zoomAmt*115-bgAdjustY,2);
			ShowTextBlackBG(OK, zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*170-bgAdjustX,zoomAmt*151-bgAdjustY,2);
			
			batcher.endBatch();
		}
		else if(dr[myD].foulStart){
					
			if(practice)
			{
				batcher.beginBatch(Assets.tp);
				DrawResultBubble();			
				ShowTextBlackBG(FOUL,zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*93-bgAdjustY,2);
				ShowText("rt:"+rtMysubstring, zoomAmt*12,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*124-bgAdjustY,2);
				ShowTextBlackBG(AGAIN, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*98-bgAdjustX,zoomAmt*152-bgAdjustY,2);
				ShowTextBlackBG(MENU, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*35-bgAdjustX,zoomAmt*152-bgAdjustY,2);
				batcher.endBatch(); 
			}
			else
			{
				batcher.beginBatch(Assets.tp);
				DrawResultBubble();
				ShowTextBlackBG(FOUL,zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*93-bgAdjustY,2);
				ShowText("rt:"+rtMysubstring, zoomAmt*12,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*124-bgAdjustY,2); 
				
				if(myD==0)
				ShowText("1", zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*84-bgAdjustX,zoomAmt*146-bgAdjustY,2);
				else
				ShowText("2", zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*84-bgAdjustX,zoomAmt*146-bgAdjustY,2);
				ShowTextBlackBG(LANE, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*154-bgAdjustY,2);
				ShowTextBlackBG(OK, zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*170-bgAdjustX,zoomAmt*151-bgAdjustY,2);
				batcher.endBatch();
			}
		}
		else if(dr[opD].foulStart && !nrace)
		{
			batcher.beginBatch(Assets.tp);
			DrawResultBubble();
			
			ShowTextBlackBG(FOUL,zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*23-bgAdjustX,zoomAmt*93-bgAdjustY,2);
			ShowText("rt:"+rtOpDsubstring, zoomAmt*12,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*124-bgAdjustY,2);
			
			if(myD==0)
			ShowText("2", zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*84-bgAdjustX,zoomAmt*146-bgAdjustY,2);
			else
			ShowText("1", zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*84-bgAdjustX,zoomAmt*146-bgAdjustY,2);
			ShowTextBlackBG(LANE, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*154-bgAdjustY,2);
			ShowTextBlackBG(OK, zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*170-bgAdjustX,zoomAmt*151-bgAdjustY,2);
			batcher.endBatch();
		}
		else if(nrace)
		{
			batcher.beginBatch(Assets.tp);
			
			DrawResultBubble();
			
			// nwon of 1 means won, showing twice the wager as the payout. -1 means lost, and 0
			// means foul.
			if(nwon==1){
				ShowText("you won", zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*92-bgAdjustY,2);
				ShowText("$"+(net_final_wager*2), zoomAmt*22,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*117-bgAdjustY,2);
				}
			else if(nwon==-1)
				ShowText("you lost", zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*98-bgAdjustY,2);
			else if(nwon==0)
				ShowTextBlackBG(FOUL,zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*98-bgAdjustY,2);
			

			// The again button appears only when money still covers the wager.
			if(money>=net_final_wager)
			{
			ShowTextBlackBG(AGAIN, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*118-bgAdjustX,zoomAmt*152-bgAdjustY,2);
			}
			ShowTextBlackBG(MENU, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*35-bgAdjustX,zoomAmt*152-bgAdjustY,2);
					
			batcher.endBatch(); 			
		}
		else if(practice)
		{
			batcher.beginBatch(Assets.tp);
			
			DrawResultBubble();
			
			ShowText(dr[myD].etDisplay, (zoomAmt*18),(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*117-bgAdjustY,2);
			if(practicePay>0)
			{
				ShowTextBlackBG(WIN, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*118-bgAdjustX,zoomAmt*98-bgAdjustY,2);
				ShowText("$"+practicePay, (zoomAmt*18),(410-resultSlide)*zoomAmt+zoomAmt*118-bgAdjustX,zoomAmt*117-bgAdjustY,2);
			}
			
			ShowTextBlackBG(AGAIN, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*98-bgAdjustX,zoomAmt*154-bgAdjustY,2);
			ShowTextBlackBG(MENU, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*35-bgAdjustX,zoomAmt*154-bgAdjustY,2);
					
			batcher.endBatch(); 			

			if(etRecord){
			batcher.beginBatch(Assets.tp,.0f,1f,.0f,1f);
			ShowTextBlackBG(NEW, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*98-bgAdjustY,2);	
			batcher.endBatch(); 
			}
			else			
			{

			batcher.beginBatch(Assets.tp);
			ShowTextBlackBG(BEST, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*98-bgAdjustY,2);	
			batcher.endBatch(); 
			} 			
		}
		else
		{
			batcher.beginBatch(Assets.tp);
			DrawResultBubble();	

			// Avatars follow lane order: the top row (y 90) is lane 0's player. WIN sits beside
			// the winner's row, 106 for the top and 148 for the bottom.
			if(myD==0)
			{
				// The Assets.tp batch ends here so the avatars can be drawn from players_t in
				// their own batch.
				batcher.endBatch();
				batcher.beginBatch(players_t);
				toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*10)-bgAdjustX,zoomAmt*90-bgAdjustY,zoomAmt*36,zoomAmt*36);
				batcher.drawSprite(oo[0], oo[1], zoomAmt*36,zoomAmt*36, players_tr[me]);	

				toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*10)-bgAdjustX,zoomAmt*132-bgAdjustY,zoomAmt*36,zoomAmt*36);
				batcher.drawSprite(oo[0], oo[1], zoomAmt*36,zoomAmt*36, players_tr[myOpponent]);	
			
				batcher.endBatch(); 
				
				batcher.beginBatch(Assets.tp);

				if(myDWon==1)
					ShowTextBlackBG(WIN,zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*50-bgAdjustX,zoomAmt*106-bgAdjustY,2);
				else
					ShowTextBlackBG(WIN,zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*50-bgAdjustX,zoomAmt*148-bgAdjustY,2);
			}						
			else
			{
				batcher.endBatch();
				batcher.beginBatch(players_t);
				toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*10)-bgAdjustX,zoomAmt*90-bgAdjustY,zoomAmt*36,zoomAmt*36);
				batcher.drawSprite(oo[0], oo[1], zoomAmt*36,zoomAmt*36, players_tr[myOpponent]);	

				toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*10)-bgAdjustX,zoomAmt*132-bgAdjustY,zoomAmt*36,zoomAmt*36);
				batcher.drawSprite(oo[0], oo[1], zoomAmt*36,zoomAmt*36, players_tr[me]);	
			
				batcher.endBatch(); 
				batcher.beginBatch(Assets.tp);

				if(myDWon==1)
					ShowTextBlackBG(WIN,zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*50-bgAdjustX,zoomAmt*148-bgAdjustY,2);
				else
					ShowTextBlackBG(WIN,zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*50-bgAdjustX,zoomAmt*106-bgAdjustY,2);
			}
			ShowTextBlackBG(OK, zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*170-bgAdjustX,zoomAmt*151-bgAdjustY,2);
			batcher.endBatch();

		}
	}
	else if(dragStarted)
	{
		// Splits time into whole seconds and milliseconds padded to three digits: 2.0625 gives
		// "2.062".
		sec = (int) time;
		sub=(int)((time - sec)*1000);

		if(sub<10)
		substring = "00"+((int)sub);
		else if(sub<100)
		substring = "0"+((int)sub);
		else
		substring = ""+((int)sub);
		
		// The running timer is hidden once the drag is done or 20 s have passed.
		if(!dragDone && time<20)
		{
			batcher.beginBatch(Assets.tp);

			if(adGap>0)
			ShowTextBlackBG((int)sec+"."+substring, zoomAmt*22,2,zoomAmt*20-bgAdjustY,1);
			else
			ShowTextBlackBG((int)sec+"."+substring,zoomAmt*22,145,zoomAmt*26-bgAdjustY,1);

		batcher.endBatch(); 
		}
	}
	
		
	
		batcher.beginBatch(Assets.tp);
	presentPedal();
	
	if(tutorialon)
		if(showHeatTireText){
		toCart(cx+zoomAmt*(-400)+heatTextX*zoomAmt-bgAdjustX,(adGap+39)*zoomAmt-bgAdjustY,288*zoomAmt,23*zoomAmt);
		batcher.drawSprite(oo[0], oo[1], 288*zoomAmt,23*zoomAmt, Assets.bgind);	
		ShowTextBlackBG(DO_A_BURNOUT, zoomAmt*16,heatTextX*zoomAmt+zoomAmt*(-360)-bgAdjustX,(adGap+43)*zoomAmt-bgAdjustY,2);
		}
	ShowTextBlackBG(QUIT, 8*zoomAmt,100,zoomAmt*40-bgAdjustY,1);
	// The pit button is offered only in practice, before the gas has been touched.
	if(practice && !touchedGas){
	ShowTextBlackBG(PIT, 20,280,80,1);	
	}
	batcher.endBatch(); 
	
	presentIntroduce(deltaTime);
	}
		
		public void DrawResultBubble() {
			// The bubble overshoots and settles back: +20 per call until past 320 (e.g. 340), then
			// -20 per call through 320, 300 and 280. When it drops below 280, it snaps to 276.
			if (slideInResults) {
				if (!slidPast) {
					resultSlide += 20.0f;
					if (resultSlide > 320.0f)
						slidPast = true;
				} else {
					resultSlide -= 20.0f;
					if (resultSlide < 280.0f) {
						resultSlide = 276.0f;
						// Clearing slideInResults here means the star award below is set up only
						// once per slide-in.
						slideInResults = false;
						if (myDWon == 1)
							if (!practice) {
								run_stars = true;
								if (nrace) {
									stars_to_add = net_final_wager * 2 / 100;
								} else if (winAmt > 0) {
									stars_to_add = winAmt / 100;
								}
							}
					}
				}
			}
			// The bubble's x offset is 410 minus resultSlide, so a larger slide puts it further
			// left. oo[0] and oo[1] are read right after toCart as the draw position.
			toCart(cx + (410.0f - resultSlide) * zoomAmt - bgAdjustX, zoomAmt * 83.0f - bgAdjustY, zoomAmt
					* 224.0f, zoomAmt * 95.0f);
			batcher.drawSprite(oo[0], oo[1], zoomAmt * 224.0f, zoomAmt * 95.0f, Assets.resultbbl);
		}
		
		public void presentIntroduce(float deltaTime) {
			
			if (introduce) {
				if (!practice) {
					// Slot 0 always holds whoever has myD == 0. This lets `i == myD` below pick
					// the local player's row.
					if (myD == 0) {
						introduceInfo[0] = me;
						introduceInfo[1] = myOpponent;
					} else {
						introduceInfo[0] = myOpponent;
						introduceInfo[1] = me;
					}				
					// While introduceWait is still zero or positive, both players are drawn in
					// place and the timer counts down. Sliding starts once it goes negative.
					if (introduceWait < 0) {
						for (int i=0;i<2;i++) {
							if (!introduceDone[i]) {
								batcher.beginBatch(players_t);
								toCart(cx + (introduceX[i]+4.0f) * zoomAmt - bgAdjustX,
										(introduceY[i]+2.0f) * zoomAmt + (zoomAmt*-13.0f) - bgAdjustY, 20.0f * zoomAmt, 20.0f * zoomAmt);
								batcher.drawSprite(oo[0], oo[1], 20.0f * zoomAmt, 20.0f * zoomAmt, players_tr[introduceInfo[i]]);
								batcher.endBatch();
								batcher.beginBatch(Assets.tp);
								if (i == myD) {
									ShowTextBlackBG(myET, zoomAmt * 8.0f, introduceX[i]+26.0f,
										(introduceY[i]+3.0f) * zoomAmt + 0.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
								} else {
									ShowTextBlackBG(plrET[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f,
											(introduceY[i]+3.0f) * zoomAmt + 0.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
								}
								// Names longer than nine characters are drawn at half the text
								// size, 4 instead of 8.
								if (players[introduceInfo[i]].length() > 9) {
									ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 4.0f,
										introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f
										+ (zoomAmt*-3.0f) - bgAdjustY, 1);
								} else {
									ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 8.0f,
										introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f
										+ (zoomAmt*-3.0f) - bgAdjustY, 1);
								}
								introduceOneMoving[i] = false;
								// Each entry moves left 6 units and up 3 × introduceYRate per
								// frame until it reaches its stop. It is marked done only on a
								// frame where neither axis moved.
								if (introduceX[i] > introduceXStop[i]) {
									introduceX[i] -= 6.0f;
									introduceOneMoving[i] = true;
								}
								if (introduceY[i] > introduceYStop[i]) {
            						introduceY[i] -= 3.0f * introduceYRate[i];
									introduceOneMoving[i] = true;
								}
								if (!introduceOneMoving[i])
									introduceDone[i] = true;
								batcher.endBatch();
							} else {
    							batcher.beginBatch(players_t);
    							toCart( cx + introduceX[i] * zoomAmt + 4.0f - bgAdjustX,
									introduceY[i] * zoomAmt + 2.0f + 0.0f - 13.0f - bgAdjustY,
									 20.0f * zoomAmt, 20.0f * zoomAmt);
								batcher.drawSprite(oo[0], oo[1], 20.0f * zoomAmt, 20.0f * zoomAmt, players_tr[introduceInfo[i]]);
								batcher.endBatch();
								batcher.beginBatch(Assets.tp);
								if (i == myD) {
									ShowTextBlackBG(myET, zoomAmt * 8.0f, introduceX[i]+26.0f,
											introduceY[i] * zoomAmt + 3.0f + 0.0f - 13.0f - bgAdjustY, 1);
								} else {
									ShowTextBlackBG(plrET[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f,
											introduceY[i] * zoomAmt + 3.0f + 0.0f - 13.0f - bgAdjustY, 1);
								}
								if (players[introduceInfo[i]].length() > 9) {
									ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 4.0f, introduceX[i]+26.0f,
											introduceY[i] * zoomAmt + 3.0f + 0.0f + zoomAmt*10.0f - 13.0f - bgAdjustY, 1);
								} else {
									ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f,
											introduceY[i] * zoomAmt + 3.0f + 0.0f + zoomAmt *10.0f - 13.0f - bgAdjustY, 1);
								}
								// The introduction ends only after both entries have finished
								// sliding.
								if (introduceDone[0] && introduceDone[1])
									introduce = false;
                                batcher.endBatch();
                            }
                        }
					} else {
						for (int i=0;i<2;i++) {
							batcher.beginBatch(players_t);
							toCart( cx + introduceX[i] * zoomAmt + 4.0f - bgAdjustX, introduceY[i] * zoomAmt + 2.0f + 0.0f - 13.0f - bgAdjustY, 20.0f * zoomAmt, 20.0f * zoomAmt);
							batcher.drawSprite(oo[0], oo[1], 20.0f * zoomAmt, 20.0f * zoomAmt, players_tr[introduceInfo[i]]);
							batcher.endBatch();
							batcher.beginBatch(Assets.tp);
							if (i == myD) {
								ShowTextBlackBG(myET, zoomAmt * 8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
							} else {
								ShowTextBlackBG(plrET[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
							}
							if (players[introduceInfo[i]].length() > 9) {
								ShowTextBlackBG(players[introduceInfo[i]], zoomAmt*4.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f + zoomAmt*10.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
							} else {
								ShowTextBlackBG(players[introduceInfo[i]], zoomAmt*8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f + zoomAmt*10.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
							}
							batcher.endBatch();
						}
						introduceWait -= deltaTime;
					}
				}
			} else {
				if (!practice) {
					for (int i=0;i<2;i++) {
						batcher.beginBatch(players_t);
						toCart(cx + (introduceX[i]+4.0f) * zoomAmt - bgAdjustX, (introduceY[i]+2.0f) * zoomAmt + (zoomAmt*-13.0f) - bgAdjustY, 20.0f * zoomAmt, zoomAmt * 20.0f);
						batcher.drawSprite(oo[0], oo[1], 20.0f * zoomAmt, 20.0f * zoomAmt, players_tr[introduceInfo[i]]);
						batcher.endBatch();
						batcher.beginBatch(Assets.tp);
						if (i == myD) {
							ShowTextBlackBG(myET, zoomAmt*8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + (zoomAmt*-13.0f) - bgAdjustY, 1);
						} else {
							ShowTextBlackBG(plrET[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + (zoomAmt*-13.0f) - bgAdjustY, 1);
						}
						if (players[introduceInfo[i]].length() > 9) {
							ShowTextBlackBG(players[introduceInfo[i]], 6.0f * zoomAmt, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + (zoomAmt*-3.0f) - bgAdjustY, 1);
						} else {
							ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + (zoomAmt*-3.0f) - bgAdjustY, 1);
						}
						batcher.endBatch();
					}
				}
			}
		}
		
		// Formats a time in seconds as "seconds:milliseconds", padding milliseconds to three digits
		String presentTime(float value) {
		  int check;
		  // The values are also left in the fields ps and pss. Milliseconds are truncated, not
		  // rounded. For example, 3.05 gives ps = 3 and pss = 50, shown as "3:050".
		  ps = (int)value;
		  check = (int)((value * 1000.0f) - (ps * 1000));
		  pss = check;
		  if (pss < 10) {
		    return new String(ps+":00"+pss);
		  } else if (pss < 100) {
		    return new String(ps+":0"+pss);
		  } else {
		    return new String(ps+":"+pss);
		  }
		}

        public void presentTutorial(float deltaTime) {
            // Hints draw only while tutorialwait is strictly between -10 and 0.
            if (tutorialon && tutorialwait < 0) {

                if (tutorialwait > -10) {
                    // step 0: gas pedal hint, then brake pedal hint
                    if (tutorialstep == 0) {
                        showingTutorial = true;
                        if (showTutorialGas) {
                            batcher.beginBatch(Assets.tp);
                            toCart(cx + zoomAmt * 62f - bgAdjustX, gasTouchY * zoomAmt - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(SLIDE_GAS_PEDAL_DOWN, 12.0f * zoomAmt, 75f, (gasTouchY + 5f) * zoomAmt - bgAdjustY, 1);

                            batcher.endBatch();

                            batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.66f);
                            toCart(cx + WORLD_WIDTH - 45f * zoomAmt + bgAdjustX, gasTouchY * zoomAmt - bgAdjustY + TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.accel);
                            batcher.endBatch();
                            // The gas arrow creeps up 0.3 per frame and wraps from above 240 back
                            // to 220, so it only ever moves within that band.
                            TutorialArrowBounce += 0.3f;
                            if (TutorialArrowBounce > 240f)
                                TutorialArrowBounce = 220f;
                        }
                        // The clutch arrow shares TutorialArrowBounce with the gas arrow, which
                        // holds it between 220 and 240. The first clutch frame therefore goes past
                        // 200 and resets it to 1.0.
                        if (showTutorialClutch && !showTutorialGas) {
                            batcher.beginBatch(Assets.tp);
                            toCart(cx + zoomAmt * 48f - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(SLIDE_BRAKE_PEDAL_UP, 12.0f * zoomAmt, 59f, (clutchTouchY + 5f) * zoomAmt - bgAdjustY, 1);

                            batcher.endBatch();

                            batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.5f);
                            toCart(cx - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY - TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.clutch);
                            batcher.endBatch();
                            // The clutch arrow grows by 10% each frame. Starting from 1.0 it
                            // passes 200 after about 56 frames and restarts. From a value near 0
                            // it would barely move.
                            TutorialArrowBounce += TutorialArrowBounce * 0.1f;
                            if (TutorialArrowBounce > 200f)
                                TutorialArrowBounce = 1.0f;
                        }

                        // Once both hints are cleared, tutorialwait drops to -11. That is outside
                        // the -10..0 window, so drawing stops. Both flags are re-armed for step 2,
                        // but the step itself does not advance here.
                        if (!(showTutorialClutch || showTutorialGas)) {
                            tutorialwait = -11.0f;
                            showTutorialGas = true;
                            showTutorialClutch = true;
                        }

                    } else if (tutorialstep == 1) {
                        if (showingTutorial) {
                            batcher.beginBatch(Assets.tp);

                            toCart(cx + zoomAmt * 56f - bgAdjustX, zoomAmt * 68f - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(STAGING_WAIT, 12.0f * zoomAmt, 130f * zoomAmt - bgAdjustX, 73f * zoomAmt - bgAdjustY, 2);

                            batcher.endBatch();
                        }
                    } else if (tutorialstep == 2) {
                        showingTutorial = true;
                        if (showTutorialGas) {
                            batcher.beginBatch(Assets.tp);

                            toCart(cx + zoomAmt * 62f - bgAdjustX, gasTouchY * zoomAmt - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(SLIDE_GAS_PEDAL_DOWN, 12.0f * zoomAmt, 75f, (gasTouchY + 5f) * zoomAmt - bgAdjustY, 1);

                            batcher.endBatch();

                            batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.66f);
                            toCart(cx + WORLD_WIDTH - 45f * zoomAmt + bgAdjustX, gasTouchY * zoomAmt - bgAdjustY + TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.accel);
                            batcher.endBatch();
                            TutorialArrowBounce += 0.3f;
                            if (TutorialArrowBounce > 240f)
                                TutorialArrowBounce = 220f;
                        }
                        if (showTutorialClutch && !showTutorialGas) {
                            batcher.beginBatch(Assets.tp);
                            toCart(cx + zoomAmt * 48f - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(BRAKE_UP_ON_GREEN, 12.0f * zoomAmt, 59f, (clutchTouchY + 5f) * zoomAmt - bgAdjustY, 1);

                            batcher.endBatch();

                            batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.5f);
                            toCart(cx - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY - TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.clutch);
                            batcher.endBatch();
                            TutorialArrowBounce += TutorialArrowBounce * 0.1f;
                            if (TutorialArrowBounce > 200f)
                                TutorialArrowBounce = 1.0f;
                        }

                        // Unlike step 0, finishing step 2 advances tutorialstep and sets
                        // tutorialwait positive, which pauses the tutorial until it counts back
                        // below 0.
                        if (!(showTutorialClutch || showTutorialGas)) {
                            tutorialwait = 10.0f;
                            tutorialstep++;
                            showTutorialGas = true;
                            showTutorialClutch = true;
                        }
                        if (showTutorialWait) {
                            batcher.beginBatch(Assets.tp);

                            toCart(cx + 56f, 117f, 288f, 23f);
                            batcher.drawSprite(oo[0], oo[1], 288f, 23f, Assets.bgind);

                            ShowTextBlackBG(WAIT_FOR_GREEN, 12.0f, 200f, 122f, 0);

                            batcher.endBatch();
                        }

                    }
                }
            }
        }

        @Override
        public void update(float deltaTime) {
            // The ad countdown stops at zero or below and raises int_ad_show. Nothing here lowers
            // the flag again.
            if (int_ad_counter <= 0) {
                if (!int_ad_show) {
                    int_ad_show = true;
                }
            } else {
                int_ad_counter -= deltaTime;
            }
            // States with no case here get no update at all.
            switch (state) {
                case 0: // menu
                    updateMenu(deltaTime);
                    break;
                case 1: // play
                    fixedUpdateTime += deltaTime;
                    // Counts frames slower than 0.03 s. Fast frames do not reset the count. Every
                    // 100th slow frame raises smokeDivisor by 0.1 and saves it.
                    if (deltaTime > 0.03) {
                        holdDown++;
                        if (holdDown == 100) {
                            smokeDivisor += 0.1f;
                            ObscuredSharedPreferences.putFloat(DragRace.this, "smokeDivisor", smokeDivisor);
                            holdDown = 0;
                        }
                    }

                    // The variable-rate update runs once before the fixed steps, so it sees the
                    // state from before this frame's physics.
                    updatePlay(deltaTime);
                    // Fixed-step accumulator: the time gathered so far is cut into whole 0.02 s
                    // steps and the remainder carries to the next frame. For example, 0.05 s gives
                    // 2 steps and leaves 0.01. The number of steps per frame has no cap.
                    fixedUpdates = (int) (fixedUpdateTime / 0.02f);
                    for (int i = 0; i < fixedUpdates; i++) {
                        fixedUpdateTime -= 0.02f;
                        FixedUpdatePlay(0.02f);
                    }

                    break;

                case 6:
                    updateFirst(deltaTime);
                    break;
                case 7:
                    updateStore(deltaTime);
                    break;
                case 2:
                    updateSetup(deltaTime);
                    break;
                case 8:
                    updateBracket(deltaTime);
                    break;
                case 13:
                    updateDesign(deltaTime);
                    break;
                case 10:
                    updatePit(deltaTime);
                    break;
                case 15:
                    updateTrophy(deltaTime);
                    break;
                case 11:
                    updatePlayers(deltaTime);
                    break;
                case 12:
                    updateNet(deltaTime);
                    break;
                case 14: // versus
                    fixedUpdateTime += deltaTime;
                    if (deltaTime > 0.03) {
                        holdDown++;
                        if (holdDown == 100) {
                            smokeDivisor += 0.1f;
                            ObscuredSharedPreferences.putFloat(DragRace.this, "smokeDivisor", smokeDivisor);
                            holdDown = 0;
                        }
                    }
                    updateVs(deltaTime);
                    fixedUpdates = (int) (fixedUpdateTime / 0.02f);
                    for (int i = 0; i < fixedUpdates; i++) {
                        fixedUpdateTime -= 0.02f;
                        FixedUpdateVs(0.02f);
                    }

                    updateVSPlaynet(deltaTime);
                    break;
                case 9:
                    updateSeason(deltaTime);
                    break;

            }
        }

        public void updatePlayers(float deltaTime) {
            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                // Any touch event resets the idle count, whatever its type.
                idleCount = 0f;
                event = touchEvents.get(i);

                // touchPos.y ends as 240 - (1 - y/height) * WORLD_HEIGHT. It matches a top-down
                // screen y only when WORLD_HEIGHT is 240. All bounds below use this value.
                touchPos.x = ((float) event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH;
                touchPos.y = (1.0f - ((float) event.y / (float) glGraphics.getHeight())) * WORLD_HEIGHT;
                touchPos.y = 240.0f - touchPos.y;

                if (event.type == 1) {
                    if (setLanguage) {
                        // In the language picker, the top half (y < 120) selects lang 0 and the
                        // rest selects 1.
                        if (touchPos.y < 120) {
                            lang = 0;
                        } else lang = 1;
                        ObscuredSharedPreferences.putInt(DragRace.this, "lng", lang);
                        setLanguage = false;
                    } else if (showSeasonResetWarning) {
                        showSeasonResetWarning = false;
                        // The left half confirms the switch and resets the season. The right half
                        // leaves the current player unchanged. Both return to state 6.
                        if (touchPos.x < 200) {
                            PlayBlip();
                            me = newme;
                            for (int c = 0; c < 8; c++) {
                                // Only the chosen player's slot takes myTeam, and only when it is
                                // not the "---" placeholder. The other slots are restored from
                                // atomic_players.
                                if (c == me && !myTeam.equals("---")) {
                                    players[c] = myTeam;
                                } else players[c] = atomic_players[c];
                            }
                            // proTree is only ever set here, never cleared.
                            if (difficulty[me] > 2) proTree = true;
                            ObscuredSharedPreferences.putInt(DragRace.this, "me", me);
                            state = 6;
                            ResetSeason();
                        } else {
                            state = 6;
                        }
                    } else {

                        // Touches below y = 200 are ignored in the grid.
                        if (!(touchPos.y > 200)) {
                            // Two columns of four: the left column maps to 0–3 and the right to
                            // 4–7. Any y outside the first three bands, including exact boundary
                            // values, falls to the last row.
                            if (touchPos.x < 200) {
                                if (touchPos.y > playersStateY[0] && touchPos.y < playersStateY[1])
                                    newme = 0;
                                else if (touchPos.y > playersStateY[1] && touchPos.y < playersStateY[2])
                                    newme = 1;
                                else if (touchPos.y > playersStateY[2] && touchPos.y < playersStateY[3])
                                    newme = 2;
                                else newme = 3;
                            } else {
                                PlayBlip();
                                if (touchPos.y > playersStateY[0] && touchPos.y < playersStateY[1])
                                    newme = 4;
                                else if (touchPos.y > playersStateY[1] && touchPos.y < playersStateY[2])
                                    newme = 5;
                                else if (touchPos.y > playersStateY[2] && touchPos.y < playersStateY[3])
                                    newme = 6;
                                else newme = 7;
                            }

                            // Players unlock in index order, so anything above player_lock_level
                            // only clicks.
                            if (newme <= player_lock_level) {
                                PlayBlip();

                                // Picking a different player mid-season asks for confirmation
                                // first. A first pick (me == -1) or re-picking the same player
                                // applies at once.
                                if (newme != me && me > -1 && in_season) {
                                    showSeasonResetWarning = true;
                                } else {
                                    me = newme;
                                    ObscuredSharedPreferences.putInt(DragRace.this, "me", me);
                                    for (int c = 0; c < 8; c++) {
                                        if (c == me && !myTeam.equals("---")) {
                                            players[c] = myTeam;
                                        } else players[c] = atomic_players[c];
                                    }
                                    state = 6;
                                }

                            } else playSound(Assets.click);
                        }
                    }
                }
            }
        }
        public void updateFirst(float deltaTime) {
            touchEvents = game.getInput().getTouchEvents();

            // Key events are fetched and ignored on this screen.
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                // Any touch resets the idle counter.
                idleCount = 0;
                event = touchEvents.get(i);
                // Screen pixels map to world units with y flipped, so a touch at the top edge
                // (event.y 0) gives WORLD_HEIGHT and one at the bottom gives 0.
                touchPos.x = (event.x / (float) glGraphics.getWidth())* WORLD_WIDTH;
                touchPos.y = (1 - event.y / (float) glGraphics.getHeight())* WORLD_HEIGHT;
                // touch up
                if (event.type == 1) {
                    // A lang of -1 means the language picker is showing; the first release picks
                    // from a two-column grid split at x 200 and at y 180, 120 and 60.
                    if (lang == -1) {

                        if (touchPos.x < 200) {
                            if (touchPos.y > 180) {
                                lang = ENGLISH;
                            } else if (touchPos.y > 120) {
                                lang = PORTUGESE;
                            } else if (touchPos.y > 60) {
                                lang = SPANISH;
                            } else {
                                lang = RUSSIAN;
                                // Russian, Hindi and Thai each load an extra texture when picked.
                                LoadRussianTexture();
                            }
                        } else {
                            if (touchPos.y > 180) {
                                lang = GERMAN;
                            } else if (touchPos.y > 120) {
                                lang = HINDI;
                                LoadHindiTexture();
                            } else if (touchPos.y > 60) {
                                lang = INDO;
                            } else {
                                lang = THAI;
                                LoadThaiTexture();
                            }
                        }
                        // The choice is saved under "lang" so the picker is skipped on later runs.
                        ObscuredSharedPreferences.putInt(context, "lang", lang);
                        firstFirstMenu = true;
                    } else if (show_player_unlocked) {
                        show_player_unlocked = false;
                    } else if (showSponsor) {

                        showSponsor = false;
                        // Closing the sponsor dialog starts the paid ad only when it was not
                        // showing a warning; a warning is just cleared.
                        if (!sponsorWarning) {
                            startMoneyAdTask(sponsorPayout[sponsorLevel]);
                        } else {
                            sponsorWarning = false;
                        }

                    } else if (first_handle_showing) {

                        if (touchPos.x > 300 && touchPos.y < 40) {
                            GoHideHandle();
                        }

                    } else if (warnAboutQuittingSeason) {

                        if (event.type == 1) {
                            // Only the left half confirms, which switches the league, saves it and
                            // starts a fresh season; a release anywhere closes the warning.
                            if (touchPos.x < 200) {
                                if (league == 1) {
                                    league = 0;
                                } else {
                                    league = 1;
                                }
                                ObscuredSharedPreferences.putInt(DragRace.this, "league", league);
                                LoadSeason(league);
                                ResetSeason();

                            }
                            warnAboutQuittingSeason = false;

                        }

                    } else if (countnet_games_available
                            && (touchPos.y > 210)
                            && (touchPos.x < countnet_bubble_pos)) {
                        countnet_bubble_pos = 380;
                        countnet_games_available = false;
                        countnet_bubble_move = -1;
                        load_net_first = true;
                        ChangeState(12);
                        touchEvents = game.getInput().getTouchEvents();

                    }
                    else if ((touchPos.y > 210) && (touchPos.x < 200)) {
                        if (touchPos.x < 80) {
                            PlayBlip();
                            LaunchAd();
                        } else {
                            GoShowHandle();

                        }
                    } else if ((touchPos.x > 20) && (touchPos.x < 200)) {

                        // go to Season event
                        if ((touchPos.y > 145) && (touchPos.y < 180)) {
                            PlayBlip();
                            practice = false;
                            nrace = false;
                            // A season already in progress is resumed; otherwise a new one is
                            // built before entering state 9.
                            if (in_season) {
                                ChangeState(9);
                            } else {
                                ResetSeason();
                                CreateSeason();
                                ChangeState(9);
                            }
                            // go to store
                        } else if ((touchPos.y > 75) && (touchPos.y < 140)) {
                            if (touchPos.x < 90) {
                                PlayBlip();
                                from_view = true;
                                ChangeState(15);
                            } else {
                                PlayBlip();
                                LoadStoreDragsters(storeClass);
                                ChangeState(7);
                            }
                        } else if ((touchPos.y > 15) && (touchPos.y < 60)) {
                            PlayBlip();
                            ChangeState(2);
                        }
                    }

                    else if (touchPos.x > 212) {
                        // The top-right corner sets lang back to -1, so the next release goes to
                        // the language picker.
                        if ((touchPos.x > 370) && (touchPos.y > 200)) {
                            lang = -1;
                        } else if ((touchPos.y > 180) && (touchPos.y < 210)
                                && (touchPos.x < 370)){
                            PlayBlip();
                            practice = false;
                            load_net_first = true;
                            ChangeState(12);

                        } else if ((touchPos.y > 120) && (touchPos.y < 170)) {
                            // no action in this band

                        } else if ((touchPos.y > 60) && (touchPos.y < 115)) {
                            if (touchPos.x < 300) {
                                // During a season (nextRace above 0) this button only raises the
                                // quit-season warning; the tree is switched only between seasons.
                                if (nextRace > 0) {
                                    PlayBlip();
                                    warnAboutQuittingSeason = true;
                                } else {
                                    PlayBlip();
                                    if (proTree) {
                                        proTree = false;
                                    } else {
                                        proTree = true;
                                    }
                                    LoadTree();
                                }
                            } else {
                                PlayBlip();
                                // This sets state directly rather than through ChangeState.
                                state = 11;
                            }
                        } else if ((touchPos.y > 10) && (touchPos.y < 55)) {
                            // Here the league switches at once, with no warning, even during a
                            // season.
                            if (touchPos.x > 350) {
                                PlayBlip();
                                if (league == 1) {
                                    league = 0;
                                } else {
                                    league = 1;
                                }
                                ObscuredSharedPreferences.putInt(DragRace.this,
                                        "league", league);
                                LoadSeason(league);
                                ResetSeason();
                            } else {
                                PlayBlip();
                                GoToPractice(deltaTime);
                            }

                        }

                    }
                }

            }

        }

        public void updateNet(float deltaTime) {
            if (net_touch_timer > 0) {
                // net_touch_timer is an int, so the compound subtraction truncates toward zero: 3
                // minus a 0.016 frame gives 2, so short frames take about one off per frame rather
                // than the elapsed seconds.
                net_touch_timer -= deltaTime;
                // Listening for team taps starts only once this countdown reaches zero, and
                // net_touch_listen is never cleared here.
                if (net_touch_timer <= 0) {
                    net_touch_listen = true;
                }
            }
            updateNetInfo(deltaTime);
            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            for (int i = 0; i < len; i = i + 1) {
                idleCount = 0;
                event = touchEvents.get(i);
                touchPos.x = event.x / (float) glGraphics.getWidth()
                        * WORLD_WIDTH;
                touchPos.y = (1 - event.y / (float) glGraphics.getHeight())
                        * WORLD_HEIGHT;
                // touch down
                if (event.type == 0) {
                    net_down = true;
                }
                // touch up
                if (event.type == 1) {
                    if (showing_rank_improved) {
                        showing_rank_improved = false;
                    } else {
                        // A release counts only after a touch down seen by this screen, so a
                        // finger lifted from a tap made on the previous screen is ignored.
                        if (net_down) {
                            net_down = false;
                        // The bottom bar is split in thirds at x 133 and 266; a tap at exactly 266
                        // does nothing.
                        if (touchPos.y < 25) {
                            // quit
                            if (touchPos.x < 133) {
                                ok_ill_wait = false;
                                playSound(Assets.blip);
                                netGame = false;
                                ChangeState(6);
                                net.close();
                                load_net_first = true;
                            } else if (touchPos.x < 266) {
                                if (boughtAds) {
                                    playSound(Assets.blip);
                                    ChangeState(2);
                                } else {
                                    GoToNoAds();
                                }
                            } else if (touchPos.x > 266) {
                                playSound(Assets.blip);
								net.close();
                                lastState = state;
                                ChangeState(10);
                            }
                        }
                        // This block runs even when the same release was already handled by the
                        // bottom bar above, because that check does not end the handling.
                        if (net_touch_listen) {
                            // A team of "---" leaves the network screen and opens the handle entry
                            // instead of handling row taps.
                            if (myTeam.equals("---")) {
                                ok_ill_wait = false;
                                playSound(Assets.blip);
                                lastState = state;
                                netGame = false;
                                state = 6;
                                net.close();
                                GoShowHandle();
                            } else {
                                // Determine which team is being touched
                                int touchTeam = -1;
                                // Rows are 50 units high; a tap exactly on a boundary such as y
                                // 175 matches no row.
                                if (touchPos.y > 175 && touchPos.y < 225) {
                                    touchTeam = 0;
                                } else if (touchPos.y > 125 && touchPos.y < 175) {
                                    touchTeam = 1;
                                } else if (touchPos.y > 75 && touchPos.y < 125) {
                                    touchTeam = 2;
                                } else if (touchPos.y > 25 && touchPos.y < 75) {
                                    // The lowest row works on slot 3 directly: the left column
                                    // declines it, the rest accepts it and starts a race.
                                    if (touchPos.x < 75) {
                                        if (net_game_rx[3]) {
                                            net_game_message[3] = "";
                                            net_game_rx[3] = false;
                                            accept_autodeny_list
                                                    .add(net_game_rx_net_id[3]);
                                        }
                                    } else {
                                        if (net_game_rx[3]) {
                                            accepting_accepted_challenge_wait = -1;
                                            net_final_wager = net_game_rx_wager[3];
                                            accepting_accepted_challenge = true;
                                            // Both peers compare the same two ids, so the higher
                                            // id always takes dragster slot 1 and each side ends
                                            // up in the opposite slot.
                                            if (net_game_rx_net_id[3] > net_id) {
                                                myD = 1;
                                                opD = 0;
                                            } else {
                                                myD = 0;
                                                opD = 1;
                                            }
                                            LoadDragster(myD, me, 199);
                                            LoadDragster(opD, -1, 3);
                                            playnet_not_received_holddown = 5;
                                            playnet = new UDPClient();
                                            playnet.is_playnet = true;
                                            playnet.connect_id = Integer
                                                    .toString(net_id);
                                            // The UDP client runs on its own background thread so
                                            // the frame loop keeps going while it connects.
                                            Executors.newSingleThreadExecutor()
                                                    .execute(playnet);
                                            GoToNRace(deltaTime);
                                            ChangeState(14);
                                        }
                                    }
                                }
                                if (touchTeam > -1) {
                                    // Decline a challenge
                                    if (touchPos.x < 75) {
                                        if (net_game_rx[touchTeam]) {
                                            net_game_message[touchTeam] = "opponent";
                                            net_game_rx[touchTeam] = false;
                                            challenge_autodeny_list
                                                    .add(net_game_rx_net_id[touchTeam]);
                                            // Declining the row that holds our own pending
                                            // challenge also drops that challenge.
                                            if (accepting_challenge
                                                    && accepting_challenge_number == touchTeam) {
                                                accepting_challenge_number = -1;
                                                accepting_challenge = false;
                                            }
                                        }
                                        // Adjusting wagers
                                    } else if ((touchPos.x > 100)
                                            && (touchPos.x < 330)
                                            && (!accepting_challenge)) {
                                        // Between x 100 and 250 the wager drops by 1000, otherwise
                                        // it rises by 1000; either way it is capped at money. With
                                        // money 1500 and wager 3000, a drop gives 1500, not 2000.
                                        if (touchPos.x < 250) {
                                            if (net_game_rx_wager[touchTeam] >= 1000) {
                                                if (money > net_game_rx_wager[touchTeam] - 1000) {
                                                    net_game_rx_wager[touchTeam] -= 1000;
                                                } else {
                                                    // The cast drops any fractional money, so a capped
                                                    // wager can sit just below money.
                                                    net_game_rx_wager[touchTeam] = (int) money;
                                                }
                                            } else {
                                                if (money < net_game_rx_wager[touchTeam]) {
                                                    net_game_rx_wager[touchTeam] = (int) money;
                                                }
                                            }
                                        } else {
                                            // With wager 2000 and money 2500 this becomes 3000 and
                                            // is then capped back to 2500.
                                            net_game_rx_wager[touchTeam] += 1000;
                                            if (net_game_rx_wager[touchTeam] > money) {
                                                net_game_rx_wager[touchTeam] = (int) money;
                                            }
                                        }
                                        // Canceling a challenge
                                    } else if (accepting_challenge) {
                                        sending_game_wait = -1;
                                        net_game_message[touchTeam] = "team "+ net_game_rx_handle[touchTeam];
                                        accepting_challenge = false;
                                        accepting_challenge_number = -1;
                                        // issuing a challenge
                                    } else {
                                        if (net_game_rx[touchTeam]) {
                                            net_game_message[touchTeam] = "sent a challenge";
                                            net_race_id = net_id;
                                            accepting_challenge = true;
                                            accepting_challenge_number = touchTeam;
                                            accepting_challenge_wait = -1;
                                            net_game_custom_wager = net_game_rx_wager[touchTeam];
                                        }

                                    }

                                }
                            }

                        }
                        }
                    }
                }
            }
        }

		void updateNetInfo(float f) {
			// first frame in the lounge: open the feed connection and reset the offer slots
			if (DragRace.this.load_net_first) {
				DragRace.this.cx = 0.0F;
				DragRace.this.load_net_first = false;
				DragRace.this.net = null;
				System.out.println("start loungenet");
				DragRace.this.net = new TCPClient();
				DragRace.this.net.keep_running = true;
				DragRace.this.connect_for_count = false;
				DragRace.this.net.connect_id = "11223345";
				Executors.newSingleThreadExecutor().execute(DragRace.this.net);
				for (int slot = 0; slot < 4; slot++) {
					DragRace.this.net_game_rx[slot] = false;
					DragRace.this.net_game_rx_net_id[slot] = -1;
					DragRace.this.net_game_rx_rank[slot] = "";
					if (slot < 3) {
						DragRace.this.net_game_message[slot] = "opponent";
					} else {
						DragRace.this.net_game_message[slot] = "challenge";
					}
				}
				DragRace.this.accepting_accepted_challenge = false;
				DragRace.this.accepting_challenge = false;
				DragRace.this.accepting_challenge_number = -1;
				DragRace.this.accepting_challenge_wait = -1.0F;
				DragRace.this.challenge_autodeny_list.clear();
				DragRace.this.accept_autodeny_list.clear();
				if (!DragRace.this.myTeam.equals("---")) {
					GLGame.GameNetStuff stuff = DragRace.this.new GameNetStuff();
					stuff.directive = 4;
					new Thread(stuff).start();
				}
			}
			// while waiting for a challenger, post our own feed once a second
			try {
				if (DragRace.this.waiting_for_challenger && !DragRace.this.accepting_challenge) {
					DragRace.this.sending_game_wait -= f;
					if (DragRace.this.sending_game_wait < 0.0F) {
						DragRace.this.net.net_out = "FEED<~>0<~>" + DragRace.this.myId + "<~>" + DragRace.this.myTeam
								+ "<~>" + DragRace.this.dr[DragRace.this.myD].dC + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].dI + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].et + "<~>0<~>-1<~>" + DragRace.this.net_id + "<~>"
								+ DragRace.this.max_wager + "<~>" + DragRace.this.dr[DragRace.this.myD].pr + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].pg + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].pb + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].wC + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].wI + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].mC + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].mI + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].paintable + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].blower + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].jet + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].partCT + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].mass + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].cr + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].cg + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].cb + "<~>0<~>0<~>" + DragRace.this.myranking
								+ "<~>";
						DragRace.this.net.send(DragRace.this.net.net_out);
						DragRace.this.sending_game_wait = 1.0F;
					}
				}
			} catch (Exception e) {
				ok_ill_wait = false;
				playSound(Assets.blip);
				netGame = false;
				DragRace.this.load_net_first = true;
				ChangeState(6);
				DragRace.this.net.close();
			}
			// while accepting a challenge, keep sending the acceptance every half second
			if (DragRace.this.accepting_challenge) {
				DragRace.this.accepting_challenge_wait -= f;
				if (DragRace.this.accepting_challenge_wait < 0.0F) {
					DragRace.this.net.net_out = "FEED<~>1<~>" + DragRace.this.myId + "<~>" + DragRace.this.myTeam
							+ "<~>" + DragRace.this.dr[DragRace.this.myD].dC + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].dI + "<~>" + DragRace.this.dr[DragRace.this.myD].et
							+ "<~>" + DragRace.this.net_game_rx_net_id[DragRace.this.accepting_challenge_number] + "<~>"
							+ DragRace.this.event_id + "<~>"
							+ DragRace.this.net_game_rx_wager[DragRace.this.accepting_challenge_number] + "<~>"
							+ DragRace.this.net_id + "<~>" + DragRace.this.dr[DragRace.this.myD].pr + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].pg + "<~>" + DragRace.this.dr[DragRace.this.myD].pb
							+ "<~>" + DragRace.this.dr[DragRace.this.myD].wC + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].wI + "<~>" + DragRace.this.dr[DragRace.this.myD].mC
							+ "<~>" + DragRace.this.dr[DragRace.this.myD].mI + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].paintable + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].blower + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].jet + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].partCT + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].mass + "<~>" + DragRace.this.dr[DragRace.this.myD].cr
							+ "<~>" + DragRace.this.dr[DragRace.this.myD].cg + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].cb + "<~>0<~>" + DragRace.this.myranking + "<~>";
					DragRace.this.net.send(DragRace.this.net.net_out);
					DragRace.this.accepting_challenge_wait = 0.5F;
				}
			}
			// handle a received feed: 0 = challenger offer, 1 = accept of our feed, 2 = race confirmed
			try {
				if (DragRace.this.net.rx.did_receive == 1) {
					ObscuredSharedPreferences.deleteKey(DragRace.this, "challengers");
					DragRace.this.net.rx.did_receive = 0;
					if (DragRace.this.net.net_in.contains("FEED")) {
						String[] ss = DragRace.this.net.net_in.split("<~>");
						if (ss[2].equals("0")) {
							if (!DragRace.this.challenge_autodeny_list.contains(Integer.parseInt(ss[10]))) {
								boolean known = false;
								for (int slot = 0; slot < 3; slot++) {
									if (Integer.parseInt(ss[10]) == DragRace.this.net_game_rx_net_id[slot]) {
										DragRace.this.net_game_offer_timer[slot] = 2.0F;
										known = true;
										break;
									}
								}
								// offers we can't afford are denied from now on
								if (Integer.parseInt(ss[11]) > DragRace.this.money) {
									DragRace.this.challenge_autodeny_list.add(Integer.parseInt(ss[10]));
									known = true;
								}
								if (!known) {
									for (int slot = 0; slot < 3; slot++) {
										if (DragRace.this.net_game_rx[slot]) {
											continue;
										}
										DragRace.this.net_game_rx[slot] = true;
										DragRace.this.net_game_offer_timer[slot] = 2.0F;
										DragRace.this.net_game_rx_net_id[slot] = Integer.parseInt(ss[10]);
										DragRace.this.net_game_rx_handle[slot] = ss[4];
										DragRace.this.net_game_message[slot] = "team "
												+ DragRace.this.net_game_rx_handle[slot];
										DragRace.this.net_game_rx_dC[slot] = Integer.parseInt(ss[5]);
										DragRace.this.net_game_rx_dI[slot] = Integer.parseInt(ss[6]);
										DragRace.this.net_game_rx_pR[slot] = Float.parseFloat(ss[12]);
										DragRace.this.net_game_rx_pG[slot] = Float.parseFloat(ss[13]);
										DragRace.this.net_game_rx_pB[slot] = Float.parseFloat(ss[14]);
										DragRace.this.net_game_rx_wC[slot] = Integer.parseInt(ss[15]);
										DragRace.this.net_game_rx_wI[slot] = Integer.parseInt(ss[16]);
										DragRace.this.net_game_rx_mC[slot] = Integer.parseInt(ss[17]);
										DragRace.this.net_game_rx_mI[slot] = Integer.parseInt(ss[18]);
										DragRace.this.net_game_rx_best[slot] = Float.parseFloat(ss[7]);
										DragRace.this.net_game_rx_wager[slot] = Integer.parseInt(ss[11]);
										DragRace.this.net_game_rx_pR[slot] = Float.parseFloat(ss[12]);
										DragRace.this.net_game_rx_pG[slot] = Float.parseFloat(ss[13]);
										DragRace.this.net_game_rx_pB[slot] = Float.parseFloat(ss[14]);
										DragRace.this.net_game_rx_paintable[slot] = Boolean.parseBoolean(ss[19]);
										DragRace.this.net_game_rx_blower[slot] = Integer.parseInt(ss[20]);
										DragRace.this.net_game_rx_jet[slot] = Boolean.parseBoolean(ss[21]);
										DragRace.this.net_game_rx_partCT[slot] = Float.parseFloat(ss[22]);
										DragRace.this.net_game_rx_mass[slot] = Float.parseFloat(ss[23]);
										DragRace.this.net_game_rx_cR[slot] = Float.parseFloat(ss[24]);
										DragRace.this.net_game_rx_cG[slot] = Float.parseFloat(ss[25]);
										DragRace.this.net_game_rx_cB[slot] = Float.parseFloat(ss[26]);
										LoadVsDragsterTexture(slot, DragRace.this.net_game_rx_wC[slot],
												DragRace.this.net_game_rx_wI[slot], DragRace.this.net_game_rx_mC[slot],
												DragRace.this.net_game_rx_mI[slot], DragRace.this.net_game_rx_dC[slot],
												DragRace.this.net_game_rx_dI[slot], DragRace.this.net_game_rx_pR[slot],
												DragRace.this.net_game_rx_pG[slot], DragRace.this.net_game_rx_pB[slot],
												DragRace.this.net_game_rx_blower[slot]);
										if (DragRace.this.ok_to_change_net_game_img_panel_to_set) {
											DragRace.this.net_game_img_panel_to_set = slot;
											DragRace.this.ok_to_change_net_game_img_panel_to_set = false;
										}
										// the same player can't sit in the accept slot too
										if (DragRace.this.net_game_rx[3]
												&& DragRace.this.net_game_rx_net_id[3] == DragRace.this.net_game_rx_net_id[slot]) {
											DragRace.this.net_game_rx[3] = false;
											DragRace.this.net_game_offer_timer[3] = -1.0F;
										}
										DragRace.this.net_game_go[slot] = "RACE";
										DragRace.this.net_game_distance[slot] = ss[3] + "ft.";
										DragRace.this.net_game_wager[slot] = "WAGER: $" + ss[4];
										try {
											DragRace.this.net_game_rx_rank[slot] = "" + Integer.parseInt(ss[24]);
										} catch (Exception rankError) {
											DragRace.this.net_game_rx_rank[slot] = "nr";
										}
										break;
									}
								}
							}
							DragRace.this.net.net_in = "";
						} else if (ss[2].equals("1")) {
							if (Integer.parseInt(ss[8]) == DragRace.this.net_id
									&& Integer.parseInt(ss[11]) != DragRace.this.net_id
									&& !DragRace.this.accept_autodeny_list.contains(Integer.parseInt(ss[11]))) {
								if (DragRace.this.net_game_rx[3]) {
									if (Integer.parseInt(ss[11]) == DragRace.this.net_game_rx_net_id[3]) {
										DragRace.this.net_game_rx_wager[3] = Integer.parseInt(ss[10]);
										DragRace.this.received_challenge_accept_timer = 2.0F;
										DragRace.this.net_game_offer_timer[3] = 2.0F;
									}
								} else {
									DragRace.this.net_game_rx[3] = true;
									DragRace.this.received_challenge_accept_timer = 6.0F;
									DragRace.this.net_game_rx_net_id[3] = Integer.parseInt(ss[11]);
									DragRace.this.net_game_rx_handle[3] = ss[4];
									DragRace.this.net_game_message[3] = "team " + DragRace.this.net_game_rx_handle[3];
									DragRace.this.net_game_rx_dC[3] = Integer.parseInt(ss[5]);
									DragRace.this.net_game_rx_dI[3] = Integer.parseInt(ss[6]);
									DragRace.this.net_game_rx_wC[3] = Integer.parseInt(ss[15]);
									DragRace.this.net_game_rx_wI[3] = Integer.parseInt(ss[16]);
									DragRace.this.net_game_rx_mC[3] = Integer.parseInt(ss[17]);
									DragRace.this.net_game_rx_mI[3] = Integer.parseInt(ss[18]);
									DragRace.this.net_game_rx_best[3] = Float.parseFloat(ss[7]);
									DragRace.this.net_game_rx_wager[3] = Integer.parseInt(ss[10]);
									DragRace.this.net_game_rx_pR[3] = Float.parseFloat(ss[12]);
									DragRace.this.net_game_rx_pG[3] = Float.parseFloat(ss[13]);
									DragRace.this.net_game_rx_pB[3] = Float.parseFloat(ss[14]);
									DragRace.this.net_game_rx_paintable[3] = Boolean.parseBoolean(ss[19]);
									DragRace.this.net_game_rx_blower[3] = Integer.parseInt(ss[20]);
									DragRace.this.net_game_rx_jet[3] = Boolean.parseBoolean(ss[21]);
									DragRace.this.net_game_rx_partCT[3] = Float.parseFloat(ss[22]);
									DragRace.this.net_game_rx_mass[3] = Float.parseFloat(ss[23]);
									DragRace.this.net_game_rx_cR[3] = Float.parseFloat(ss[24]);
									DragRace.this.net_game_rx_cG[3] = Float.parseFloat(ss[25]);
									DragRace.this.net_game_rx_cB[3] = Float.parseFloat(ss[26]);
									LoadVsDragsterTexture(3, DragRace.this.net_game_rx_wC[3],
											DragRace.this.net_game_rx_wI[3], DragRace.this.net_game_rx_mC[3],
											DragRace.this.net_game_rx_mI[3], DragRace.this.net_game_rx_dC[3],
											DragRace.this.net_game_rx_dI[3], DragRace.this.net_game_rx_pR[3],
											DragRace.this.net_game_rx_pG[3], DragRace.this.net_game_rx_pB[3],
											DragRace.this.net_game_rx_blower[3]);
									if (DragRace.this.ok_to_change_net_game_img_panel_to_set) {
										DragRace.this.net_game_img_panel_to_set = 3;
										DragRace.this.ok_to_change_net_game_img_panel_to_set = false;
									}
									try {
										DragRace.this.net_game_rx_rank[3] = "" + Integer.parseInt(ss[24]);
									} catch (Exception rankError) {
										DragRace.this.net_game_rx_rank[3] = "nr";
									}
									// drop this player's offers from the challenger slots
									for (int slot = 0; slot < 3; slot++) {
										if (DragRace.this.net_game_rx[slot] && DragRace.this.net_game_rx_net_id[slot]
												== DragRace.this.net_game_rx_net_id[3]) {
											DragRace.this.net_game_rx[slot] = false;
											DragRace.this.net_game_offer_timer[slot] = -1.0F;
										}
									}
									// both sides accepting each other: the higher net id keeps the accept
									if (DragRace.this.accepting_challenge
											&& DragRace.this.net_game_rx_net_id[DragRace.this.accepting_challenge_number]
											== DragRace.this.net_game_rx_net_id[3]) {
										if (DragRace.this.net_id > DragRace.this.net_game_rx_net_id[3]) {
											DragRace.this.net_game_rx[3] = true;
										} else {
											DragRace.this.net_game_rx[3] = false;
											DragRace.this.net_game_rx_net_id[3] = -1;
										}
									}
									DragRace.this.net_game_offer_timer[3] = 2.0F;
								}
							}
							DragRace.this.net.net_in = "";
						} else if (ss[2].equals("2")) {
							if (Integer.parseInt(ss[8]) == DragRace.this.net_id
									&& DragRace.this.accepting_challenge) {
								DragRace.this.net_final_wager = DragRace.this.net_game_rx_wager[DragRace.this.accepting_challenge_number];
								if (DragRace.this.net_game_rx_net_id[DragRace.this.accepting_challenge_number]
										> DragRace.this.net_id) {
									DragRace.this.myD = 1;
									DragRace.this.opD = 0;
								} else {
									DragRace.this.myD = 0;
									DragRace.this.opD = 1;
								}
								DragRace.this.LoadDragster(DragRace.this.myD, DragRace.this.me, 201);
								DragRace.this.LoadDragster(DragRace.this.opD, -1,
										DragRace.this.accepting_challenge_number);
								DragRace.this.net.send("done");
								DragRace.this.net.close();
								DragRace.this.net = null;
								// switch from the lounge feed to the race connection
								DragRace.this.playnet = new UDPClient();
								DragRace.this.playnet.is_playnet = true;
								DragRace.this.playnet.connect_id = Integer.toString(DragRace.this.net_game_rx_net_id[DragRace.this.accepting_challenge_number]);
								Executors.newSingleThreadExecutor().execute(DragRace.this.playnet);
								DragRace.this.playnet_not_received_holddown = 5.0F;
								DragRace.this.recieved_accepted_challenge_accept = true;
								GoToNRace(f);
								ChangeState(14);
							} else {
								System.out.println("nope " + Integer.parseInt(ss[8])
										+ DragRace.this.net_id + DragRace.this.accepting_challenge);
							}
						}
					}
				}
			} catch (Exception e) {
				// malformed feeds are ignored
			}
			// age out offers that stopped being refreshed
			for (int slot = 0; slot < 4; slot++) {
				if (DragRace.this.net_game_rx[slot]) {
					DragRace.this.net_game_offer_timer[slot] -= f;
				}
				if (DragRace.this.net_game_offer_timer[slot] <= 0.0F) {
					DragRace.this.net_game_rx[slot] = false;
					DragRace.this.net_game_message[slot] = "";
					DragRace.this.net_game_rx_rank[slot] = "";
					DragRace.this.net_game_rx_net_id[slot] = -1;
					if (DragRace.this.accepting_challenge && DragRace.this.accepting_challenge_number == slot) {
						DragRace.this.accepting_challenge = false;
						DragRace.this.accepting_challenge_number = -1;
					}
				}
			}
			if (DragRace.this.recieved_challenge_accept) {
				DragRace.this.received_challenge_accept_timer -= f;
				if (DragRace.this.received_challenge_accept_timer <= 0.0F) {
					DragRace.this.recieved_challenge_accept = false;
					DragRace.this.net_game_rx[3] = false;
					DragRace.this.net_game_rx_net_id[3] = -1;
					DragRace.this.net_game_message[3] = "";
				}
			}
		}

		//---season
		public void updateSeason(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();

			len = touchEvents.size();
			for (int i = 0 ; i < len; i++) {
				event = touchEvents.get(i);
				// Screen pixels map to world units with y flipped, since screen y grows downward.
				// A touch at half the screen height gives y = WORLD_HEIGHT/2.
				touchPos.x = (event.x / (float)glGraphics.getWidth()) * WORLD_WIDTH;
				touchPos.y = (1 - event.y / (float)glGraphics.getHeight()) * WORLD_HEIGHT;
				
				
				// While the ATM overlay is shown, it takes every touch and nothing below reacts.
				if(showATM) {
					updateATM();
				} else {

					if(show_player_unlocked) {
						if(event.type == 1) {
							show_player_unlocked = false;
						}
					} else
						if(warnAboutQuittingSeason) {
							if(event.type == 1) {
								if(touchPos.x < 200) {

									ResetSeason();
									ChangeState(6);
								}
								warnAboutQuittingSeason = false;
							}
						} else  if(event.type == 1 && countnet_games_available && touchPos.y > 210 && touchPos.x < 200-countnet_bubble_pos) {
							countnet_bubble_pos = 380;
							countnet_games_available = false;
							load_net_first = true;
							countnet_bubble_move = -1;
							ChangeState(12);
							touchEvents = game.getInput().getTouchEvents();//refresh the touch list
						} else if(touchPos.x > 350 && touchPos.y > 200 && event.type == 1) {
							warnAboutQuittingSeason = true;
						} else if(touchPos.y < 40) {
							// bottom bar buttons
							if(event.type == 1){
								if(touchPos.x < 133) {
									PlayBlip();
									DragRace.this.state = 6;
								} else if(touchPos.x < 266) {
									PlayBlip();
									BuildStandingsArray(false);
									payoutPopupOn = false;
									showingStandings = true;
									raceOver = true;
									ChangeState(8);

								} else {
									PlayBlip();
									lastState = 9;
									ChangeState(10);
								}
							}
						} else if (touchPos.y > 220 && touchPos.x > 200 && event.type == 1) {
							GoBuyAdsInRace();
						} else if(nextRace == 0 && touchPos.y > 200 &&  touchPos.x > 200 && event.type == 1) {
							competition_level++;
							// Wraps back to 0 after the last entry of competition_string.
							if(competition_level > competition_string.length-1) {
								competition_level = 0;
							}
							ObscuredSharedPreferences.putInt(DragRace.this, "competition_level", competition_level);
							CreatePlayers(true, true);
						} else  if(touchPos.x > 250 && touchPos.x < 270 && touchPos.y > 140 && touchPos.y < 160 && event.type == 1) {
							ChangeState(0);
						} else if(touchPos.y < 120 && event.type == 1 && money >= entry[league][nextRace] + difficulty[me]*25) {

							PlayBlip();
							thisRace = nextRace;
							// The bracket is built only once per new race, because newRace is
							// cleared here.
							if(newRace) {
								showBracket = true;
								countBracketTime = true;
								bracketTime = timeToNextRace[0];
								newRace = false;
								//create the season brackets
								int stN[] = {0,1,2,3,4,5,6,7};
								int r;
								// r is drawn from 0..j-1, so every slot swaps with an earlier one.
								// The result is a random order with no player left in its starting
								// slot.
								for(int j = 7; j > 0; j--) {
									r =(int) (Math.random()*j);
									int t = stN[j];
									stN[j] = stN[r];
									stN[r] = t;
								}
								boolean get_cpu_opposition = false;
								// Slots (0,1), (2,3) and so on are first-round pairs. For an even
								// slot the opponent is the next slot, found on the next pass
								// through the flag; for an odd slot it is the previous one. Slot 5
								// gives myLastBracket 2 and opponent tourn[0][4].
								for(int j = 0; j < 8; j++) {
									tourn[0][j] = stN[j];

									if(get_cpu_opposition) {
										myOpponent = stN[j];
										get_cpu_opposition = false;
									}
									if(stN[j] == me) {
										myTournamentPosition = j;
										myLastBracket = (int) (j/2);

										if(j%2 > 0) {
											myDToSetInGoToRace = 1;
											opDToSetInGoToRace = 0;
											myOpponent = tourn[0][j-1];
										} else {
											myDToSetInGoToRace = 0;
											opDToSetInGoToRace = 1;
											get_cpu_opposition = true;
										}
									}
								}
								// The bracket and zeroed points are saved so a restarted season
								// resumes the same draw.
								for(int j = 0; j < 8; j++) {
									ObscuredSharedPreferences.putInt(DragRace.this, "tourn[0]["+j+"]", tourn[0][j]);
									racePoints[0][j] = 0;
									ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[0]["+j+"]", 0);
								}

								for(int j = 0; j < 8; j++) {
									System.out.println("find cpu amt for "+players[j]+" is "+CPUCalc(j)+" pP="+plrPower[j]+" pRT="+plrReactionTime[j]+" pCl="+plrClutch[j]+" pSf="+plrShifter[j]+" pSds="+plrShiftQuality[j]);
								}


							}
							startMoneyRmTask(entry[league][nextRace] + difficulty[me]*25);
							ChangeState(8);
							inARace = true;

							ObscuredSharedPreferences.putBoolean(DragRace.this, "inARace", inARace);
							round = 1;
							ObscuredSharedPreferences.putInt(DragRace.this, "round", round);
						}
					}
			}
		}


		//---========
		//menu
		public void updateMenu(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();

			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				idleCount = 0;
				event = touchEvents.get(i);

				touchPos.x = (event.x / (float)glGraphics.getWidth()) * WORLD_WIDTH;
				touchPos.y = (1 - event.y / (float)glGraphics.getHeight()) * WORLD_HEIGHT;
				if(event.type == 1) {

					if(countnet_games_available && touchPos.y > 210 && touchPos.x < 200-countnet_bubble_pos) {
						countnet_bubble_pos = 380;
						countnet_games_available = false;
						countnet_bubble_move = -1;
						load_net_first = true;
						ChangeState(12);
						touchEvents = game.getInput().getTouchEvents();//refresh the touch list
					}



					if(touchPos.y < 40) {
						CreatePlayers(false, true);
						seasonOver = false;
						in_season = true;
						playSound(Assets.blip);
						if(touchPos.x < 133) {
							ChangeState(6);
						} else { if(touchPos.x < 266) {
							ChangeState(9);
						} else {
							GoToPractice(deltaTime);
						}
						}
					} else if(touchPos.x < WORLD_WIDTH*0.25 && touchPos.y > WORLD_HEIGHT*0.77) {
						playSound(Assets.blip);
					}

					// side arrows switch between menu screens, the rest picks a race
					if(touchPos.x < WORLD_WIDTH*0.1) {
						// Pre-decrement and pre-increment run only inside the arrow's y band
						// because of short-circuit evaluation. menu_screen wraps within 0..2, and
						// the blip plays only on the wrap.
						if(touchPos.y < WORLD_HEIGHT*0.77 && touchPos.y > WORLD_HEIGHT*0.52 && --menu_screen < 0) {
							playSound(Assets.blip);
							menu_screen = 2;
						}
					} else if(touchPos.x > WORLD_WIDTH*0.9) {
						if(touchPos.y < WORLD_HEIGHT*0.77 && touchPos.y > WORLD_HEIGHT*0.48 && ++menu_screen > 2) {
							playSound(Assets.blip);
							menu_screen = 0;
						}
					} else {
						if(touchPos.y < WORLD_HEIGHT*0.77 && touchPos.y > WORLD_HEIGHT*0.637) {
							// Each screen lists three races, numbered menu_screen*3 + row. Screen
							// 2, row 1 is race 7.
							if(money >= entry[league][menu_screen*3]/10) {
								GoStartRace(0);
							}
						} else if(touchPos.y < WORLD_HEIGHT*0.591 && touchPos.y > WORLD_HEIGHT*0.444) {
							if(money >= entry[league][menu_screen*3+1]/10) {
								GoStartRace(1);
							}
						} else if(touchPos.y < WORLD_HEIGHT*0.33 & touchPos.y > WORLD_HEIGHT*0.222) {
							if(money >= entry[league][menu_screen*3+2]/10) {
								GoStartRace(2);
							}
						}
					}
				}
			}
		}

		public void GoStartRace(int start_race) {


			CreatePlayers(true, false);


			nextRace = menu_screen*3+start_race;
			// Outside a season the fee is a tenth of the entry: 1000 becomes 100.
			if((!in_season && money >= entry[league][nextRace]/10)
					|| (in_season && money >= entry[league][nextRace])) {
				if(!in_season) {
				startMoneyRmTask(entry[league][nextRace]/10);
				} else {
					startMoneyRmTask(entry[league][nextRace]);
				}
				playSound(Assets.blip);
				thisRace = nextRace;
				if(newRace) {
					showBracket = true;
					countBracketTime = true;
					bracketTime = timeToNextRace[0];
					newRace = false;
					//create the season brackets
					int stN[] = {0,1,2,3,4,5,6,7};
					int r;
					for(int i = 7; i > 0; i--) {
						r =(int) (Math.random()*i);
						int t = stN[i];
						stN[i] = stN[r];
						stN[r] = t;
					}
					boolean get_cpu_opposition = false;
					for(int i = 0; i < 8; i++) {
						tourn[0][i] = stN[i];

						if(get_cpu_opposition) {
							myOpponent = stN[i];
							get_cpu_opposition = false;
						}
						if(stN[i] == me) {
							myTournamentPosition = i;
							myLastBracket = (int) (i/2);

							if(i%2 > 0) {
								myDToSetInGoToRace = 1;
								opDToSetInGoToRace = 0;
								myOpponent = tourn[0][i-1];
							} else {
								myDToSetInGoToRace = 0;
								opDToSetInGoToRace = 1;
								get_cpu_opposition = true;
							}
						}
					}
					for(int i = 0; i < 8; i++) {
						ObscuredSharedPreferences.putInt(DragRace.this, "tourn[0]["+i+"]", tourn[0][i]);
						racePoints[0][i] = 0;
						ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[0]["+i+"]", 0);
					}
				}
				ChangeState(8);
				inARace = true;

				ObscuredSharedPreferences.putBoolean(DragRace.this, "inARace", inARace);
				round = 1;
				ObscuredSharedPreferences.putInt(DragRace.this, "round", round);
			}
		}

		// STORE
		// event type 1 is a released touch
		public void updateStore(float deltaTime) {
			// Each touch goes to the first matching region only. The ATM and the season warning
			// overlays come first and block every other region.
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();

			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				// Screen pixels become world units, with y flipped because screen y grows
				// downward: event.y 0 maps to WORLD_HEIGHT and the bottom edge maps to 0.
				touchPos.x = (event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH;
				touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * WORLD_HEIGHT;

				//***************************************************************
				if (showATM) {
					if (event.type == 1)
						updateATM();
				} else if (warnAboutQuittingSeason) {
					if (event.type == 1) {
						// Tapping the left half confirms quitting the season and buys or selects
						// the remembered dragster. A tap anywhere else only closes the warning.
						if (touchPos.x < 200) {
							ResetSeason();
							// An unbought dragster that can't be afforded is not bought, yet the
							// season has already been reset.
							if (!bought[selected_before_warning]) {
								if (money >= Lib.costD[storeClass][selected_before_warning])
									NewDragster(storeClass, selected_before_warning);
							}
							// select as new dragster
							else {
								ObscuredSharedPreferences.putInt(DragRace.this, "myDC", storeClass);
								ObscuredSharedPreferences.putInt(DragRace.this, "myDI", selected_before_warning);
								do_sound_reload = true; // new dragster - load sounds for driving etc
								LoadDragster(myD, me, 13);
								LoadStoreDragsters(dr[myD].dC);
							}
							warnAboutQuittingSeason = false;
						}
						// just exit
						else {
							warnAboutQuittingSeason = false;
						}
					}
				}
				//***************************************************************
				else if (event.type == 1 && countnet_games_available && touchPos.y > 210
						&& touchPos.x < 200 - countnet_bubble_pos)
				{
					countnet_bubble_pos = 380;
					countnet_games_available = false;
					load_net_first = true;
					ChangeState(12);
					touchEvents = game.getInput().getTouchEvents();
				}
				//***********************************************
				else if (touchPos.y < 40 && dragster_loaded) {
					// This is set on any touch in the bottom bar, not only on release.
					UNLOAD_GAME_STORE = true;
					if (event.type == 1) {
						PlayBlip();
						// The bottom bar has three zones about 133 units wide: back, buy money,
						// and state 2.
						if (touchPos.x < 133)
						{
							if (lastState == 9) {
								if (in_season)
									ChangeState(9);
								else
									ChangeState(0);
							}
							else if(lastState == 6)
							{
								ChangeState(6);
							}
							else if(lastState == 12)
								ChangeState(12);
							if(lastState == 12)//returning from net
								goStartMulticasting = true;
							// If lastState is not 9, 6 or 12, state is set without calling
							// ChangeState.
							state = lastState;
						} else if (touchPos.x < 266) {
							GoBuyMoneyInRace(100000);
							showATMOptions = false;
						}
						else {
							ChangeState(2);
						}
					}
				}
				//************************************************************************

				// left arrow for previous class
				else if (touchPos.x < 30) {
					if (event.type == 1) {
						storeClass--;
						// The class index wraps around. Going left from 0 gives Lib.DW.length - 1.
						if (storeClass < 0)
							storeClass = Lib.DW.length - 1;
						LoadStoreDragsters(storeClass);
						PlayBlip();
					}
				}

				// right arrow for next class
				else if (touchPos.x > 370) {
					if (event.type == 1) {
						storeClass++;
						if (storeClass == Lib.DW.length)
							storeClass = 0;
						LoadStoreDragsters(storeClass);
						PlayBlip();
					}
				} else if (classLocked[storeClass]) {
					if (event.type == 1) {
						// The lower area pays the unlock cost from game money. Elsewhere the
						// purchase flow in UnlockClassInRace is used.
						if (touchPos.y < 120) {
							if (money >= unlockCost[storeClass]) {
								PlayBlip();
								startMoneyRmTask(unlockCost[storeClass]);
								// The saved value is 1100 plus the class, so class 3 stores 1103.
								int temp = 1100 + storeClass;
								ObscuredSharedPreferences.putInt(DragRace.this, "cl[" + storeClass + "]", temp);
								classLocked[storeClass] = false;
							}
						} else {
							PlayBlip();
							UnlockClassInRace(storeClass);
						}
					}
				}
				// first dragster row
				else if (touchPos.y > 155 && touchPos.y < 210) {
					if (event.type == 1) {
						PlayBlip();
						// Tapping x 200 to 300 sells this row's dragster before any buy or select
						// check.
						if (touchPos.x < 300 && touchPos.x > 200)
							SellDragster(storeClass, 0, true);
						else if (!bought[0]) {
							if (money >= Lib.costD[storeClass][0]) {
								// In this row the season warning appears only when the dragster is
								// affordable or already bought. The other rows warn before
								// checking money.
								if (in_season) {
									warnAboutQuittingSeason = true;
									selected_before_warning = 0;
								} else
									NewDragster(storeClass, 0);
							}
						} else {
							if (in_season) {
								warnAboutQuittingSeason = true;
								selected_before_warning = 0;
							} else {
								// The selection is saved before the dragster is reloaded.
								ObscuredSharedPreferences.putInt(DragRace.this, "myDC", storeClass);
								ObscuredSharedPreferences.putInt(DragRace.this, "myDI", 0);
								do_sound_reload = true; // new dragster - load sounds for driving
														// etc
								LoadDragster(myD, me, 14);
								// The store reloads the class of the active dragster, which may
								// differ from the class being browsed.
								LoadStoreDragsters(dr[myD].dC);
							}
						}
					}
				} else if (touchPos.y > 95 && touchPos.y < 150) {
					if (event.type == 1) {
						PlayBlip();
						if (touchPos.x < 300 && touchPos.x > 200)
							SellDragster(storeClass, 1, true);
						else if (in_season) {
							warnAboutQuittingSeason = true;
							selected_before_warning = 1;
						} else if (!bought[1]) {
							if (money >= Lib.costD[storeClass][1]) {

								if (in_season) {
									warnAboutQuittingSeason = true;
									selected_before_warning = 1;
								} else
									NewDragster(storeClass, 1);
							}
						} else {
							if (in_season) {
								warnAboutQuittingSeason = true;
								selected_before_warning = 1;
							} else {
								ObscuredSharedPreferences.putInt(DragRace.this, "myDC", storeClass);
								ObscuredSharedPreferences.putInt(DragRace.this, "myDI", 1);
								do_sound_reload = true; // new dragster - load sounds for driving
														// etc
								LoadDragster(myD, me, 16);
								LoadStoreDragsters(dr[myD].dC);

							}
						}
					}
				} else if (touchPos.y > 25 && touchPos.y < 90) {
					if (event.type == 1) {
						PlayBlip();
						if (touchPos.x < 300 && touchPos.x > 200)
							SellDragster(storeClass, 2, true);
						else if (in_season) {
							warnAboutQuittingSeason = true;
							selected_before_warning = 2;
						} else if (!bought[2]) {
							if (money >= Lib.costD[storeClass][2]) {

								if (in_season) {
									warnAboutQuittingSeason = true;
									selected_before_warning = 2;
								} else
									NewDragster(storeClass, 2);
							}
						} else {
							if (in_season) {
								warnAboutQuittingSeason = true;
								selected_before_warning = 2;
							} else {
								ObscuredSharedPreferences.putInt(DragRace.this, "myDC", storeClass);
								ObscuredSharedPreferences.putInt(DragRace.this, "myDI", 2);
								do_sound_reload = true; // new dragster - load sounds for driving
														// etc
								LoadDragster(myD, me, 13);
								LoadStoreDragsters(dr[myD].dC);

							}
						}
					}
				}
			}
		}
		//END STORE

        // Per-frame update of the setup screen: animates the tractor transition
        // between dragsters, otherwise handles touch input on the setup/tuning screens.
        public void updateSetup(float deltaTime) {

            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();


            // While the tractor transition runs, touch input is not processed. Touches only take
            // effect once tractorSetupTransition is false again.
            if (tractorSetupTransition) {
                showSmoke = true;
                rwA -= 75;

                // Phase one: the tractor drives the current dragster off to the right until
                // tractorSetupLeft reaches 430.
                if (tractorSetupLeft > tractorSetupLeftPos && tractorSetupLeft < 430) {

                    // The dragster rocks while it is towed. On the way up, each frame adds 8% of
                    // angleAmt and then shrinks angleAmt by 8%. With upAmt 20, the first step adds
                    // 1.6 and leaves angleAmt at 18.4, so the steps add up toward upAmt in total.
                    if (updatesetup_tractorAngleIncreasing) {
                        dr[myD].angle = dr[myD].angle + (0.08f * angleAmt);
                        angleAmt -= angleAmt * .08f;
                        if (dr[myD].angle > upAmt) {
                            updatesetup_tractorAngleIncreasing = false;
                            angleAmt = .1f;
                        }
                    } else {
                        // On the way down, the step starts at 0.1 and grows by 20% per frame (0.1,
                        // 0.12, 0.144, ...) until the angle is at or below 1. The next rise then
                        // uses the smaller upAmt of 10.
                        if (dr[myD].angle > 1) {
                            dr[myD].angle = dr[myD].angle - angleAmt;
                            angleAmt *= 1.2f;
                        } else {
                            updatesetup_tractorAngleIncreasing = true;
                            upAmt = 10;
                            angleAmt = upAmt;
                        }
                    }
                    setupSmallWheel -= 40;
                    setupBigWheel -= 30;

                    // Tow speed grows by 5% per frame from the 0.1 set on the tap (0.1, 0.105,
                    // 0.110, ...) and stops growing once it reaches 10.
                    if (updateSetupAccel < 10) {
                        updateSetupAccel = updateSetupAccel * 1.05f;
                    }

                    // The small wheel spins faster each frame, because its angle rate climbs by 3
                    // per frame.
                    setupSmallWheelAngleRate += 3;
                    setupSmallWheelAngle -= setupSmallWheelAngleRate;
                    tractorSetupLeft += updateSetupAccel;
                } else {
                    // Phase two: past 430, the dragster is swapped exactly once, guarded by
                    // changedSetupTractor. The tractor restarts at -200, left of the visible area.
                    if (tractorSetupLeft > tractorSetupLeftPos) {

                        if (!changedSetupTractor) {
                            changedSetupTractor = true;
                            NextSetupTractorClassAndIndex();
                            tractorSetupLeft = -200;

                            DragRace.this.LoadDragster(myD, me, 15);

                            // Target position centres the new dragster at x = 200. For example,
                            // DISW 100 with setupDragsterSizeMult 2 gives 200 - 100 = 100.
                            tractorSetupLeftPos = 200 - dr[myD].DISW * setupDragsterSizeMult / 2;
                            dr[myD].angle = 0.1f;
                        }

                        tractorSetupLeft += 10;
                    } else {
                        // Phase three: the tractor drives in 10 per frame. It stops once it is
                        // within 10 of the target, and that ends the transition.
                        if (tractorSetupLeft < tractorSetupLeftPos - 10) {
                            setupSmallWheel -= 30;
                            setupBigWheel -= 20;
                            tractorSetupLeft += 10;
                        } else {
                            tractorSetupTransition = false;
                            tractorSetupLeft = tractorSetupLeft + 1;
                        }
                    }
                }
            } else {
                for (int butt = 0; butt < len; butt++) {

                    // Any touch event resets the idle counter.
                    idleCount = 0;
                    event = touchEvents.get(butt);


                    // Converts screen pixels to world units, with y flipped so the bottom of the
                    // screen is 0. On a 480-pixel-high screen, event.y = 120 maps to 0.75 *
                    // WORLD_HEIGHT.
                    touchPos.x = ((float) event.x / glGraphics.getWidth()) * WORLD_WIDTH;
                    touchPos.y = (1 - ((float) event.y / glGraphics.getHeight())) * WORLD_HEIGHT;

                    // A release in the upper-left area, while networked games are flagged as
                    // available, leaves for state 12. It also pushes the bubble back to 380 and
                    // clears the flag so it is not offered again at once.
                    if (event.type == 1 && countnet_games_available
                            && touchPos.y > 200 && touchPos.x < 200 - countnet_bubble_pos) {
                        countnet_bubble_pos = 380;
                        countnet_games_available = false;
                        load_net_first = true;
                        ChangeState(12);

                        touchEvents = game.getInput().getTouchEvents();
                    }

                    // Type 0 is handled as a press. It records the start point that later tap,
                    // drag and snap checks compare against.
                    if (event.type == 0) {
                        isDown = true;
                        snapToPart = true;
                        checkIfUpIsForClick = false;
                        lastDown = touchPos.x;
                        lastDrag = touchPos.x;
                        origX = touchPos.x;
                        origY = touchPos.y;
                        showPartName = false;
                    }

                    // Bottom strip below y 40 holds three buttons split at x 133 and 266. The
                    // middle one is ignored while a setup category is open.
                    if (touchPos.y < 40 && !(touchPos.x >= 133 && touchPos.x <= 266 && presentSetupType != -1)) {
                        if (event.type == 1) {
                            lastUp = touchPos.x;
                            isDown = false;
                            // A release counts as a tap only if it lies within 6 world units of
                            // the press horizontally. Larger moves are treated as a swipe and snap
                            // the part list instead.
                            if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {

                                loadFirstSetup = true;
                                PlayBlip();
                                // Left button returns to lastState, middle buys money, right goes
                                // to state 7. ResetSetup runs after any of the three.
                                if (touchPos.x < 133) {
                                    ChangeState(lastState);
                                } else {
                                    if (touchPos.x < 266) {
                                        DragRace.this.GoBuyMoneyInRace(100000);
                                        showATMOptions = false;
                                    } else {
                                        ChangeState(7);
                                    }
                                }
                                ResetSetup();
                            } else {
                                try {
                                    SetPartSnap();
                                } catch (Exception e) {

                                }
                            }
                        }
                    } else {

                        // Top 20% of the world starts a dragster change. This only happens on a
                        // release, with no drag in progress and no setup option open.
                        if (touchPos.y > WORLD_HEIGHT * .8f && !dragged && !doingSetupOption) {

                            if (event.type == 1) {
                                isDown = false;
                                // The upper-left corner (y above 230, x below 200) always moves
                                // forward and also sets nextClass. Elsewhere the direction follows
                                // which half was tapped.
                                if (touchPos.y > 230 && touchPos.x < 200) {
                                    SmokeCreate();
                                    changedSetupTractor = false;
                                    tractorSetupTransition = true;
                                    ResetSetup();
                                    updatesetup_tractorAngleIncreasing = true;
                                    upAmt = 20;
                                    angleAmt = upAmt;
                                    updateSetupAccel = .1f;

                                    minY = -1000000;

                                    // The current height is saved under this dragster's dC/dI key
                                    // before the transition swaps dragsters.
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "height[" + dr[myD].dC + "][" + dr[myD].dI + "]", dr[myD].height);
                                    tractorTransitionDirection = true;
                                    nextClass = true;
                                } else {
                                    SmokeCreate();
                                    changedSetupTractor = false;
                                    tractorSetupTransition = true;
                                    ResetSetup();
                                    updatesetup_tractorAngleIncreasing = true;
                                    upAmt = 20;

                                    angleAmt = upAmt;
                                    updateSetupAccel = .1f;

                                    minY = -1000000;
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "height[" + dr[myD].dC + "][" + dr[myD].dI + "]",
                                            dr[myD].height);
                                    if (touchPos.x < 200) {
                                        tractorTransitionDirection = false;

                                    } else {
                                        tractorTransitionDirection = true;
                                    }
                                }
                            }
                        } else {
                            // Left column (x below 55) acts as a menu. The y bands 94-120, 124-158
                            // and 158-184 select setup types 2, 1 and 0. Categories already open
                            // are not reselected.
                            if (touchPos.x < 55) {
                                if (event.type == 1) {
                                    isDown = false;
                                    lastUp = touchPos.x;
                                    if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {
                                        if (showDyno && touchPos.y > 45 && touchPos.y < 80) {

                                            // Buying the dyno requires at least 500 money.
                                            if (money >= 500) {
                                                startMoneyRmTask(100);
                                                boughtDyno = true;
                                                showDyno = false;
                                                runDyno = true;
                                            }

                                        } else {
                                            if (touchPos.y > 94 && touchPos.y < 120) {
                                                presentSetupType = 2;
                                            } else {
                                                if (touchPos.y > 124 && touchPos.y < 158) {
                                                    if (presentSetupType != 1) {
                                                        SelectSetupCategory(1, 3);
                                                    }
                                                } else {
                                                    if (touchPos.y > 158 && touchPos.y < 184) {
                                                        if (presentSetupType != 0) {
                                                            SelectSetupCategory(0, 5);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        SetPartSnap();
                                    }
                                }
                            } else if (touchPos.x > 345) {
                                if (event.type == 1) {
                                    isDown = false;
                                    lastUp = touchPos.x;
                                    if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {
                                        // When a sub-category above 9 is open, the 45-80 band
                                        // closes it and reopens its parent category, 3 or 4.
                                        if (presentSubSetupType > 9 && touchPos.y > 45 && touchPos.y < 80) {
                                            presentSubSetupType = -1;

                                            if (presentSetupType == 3) {
                                                SelectSetupCategory(3, 4);
                                            } else {
                                                if (presentSetupType == 4) {
                                                    SelectSetupCategory(4, 4);
                                                }
                                            }
                                        } else {
                                            // The 94-120 band leaves for state 13. The other two
                                            // bands open categories 4 and 3, but never for jet
                                            // dragsters.
                                            if (touchPos.y > 94 && touchPos.y < 120) {
                                                ResetSetup();
                                                state = 13;
                                            } else {
                                                if (touchPos.y > 124 && touchPos.y < 158) {
                                                    if (presentSetupType != 4 && !dr[myD].jet) {
                                                        SelectSetupCategory(4, 4);
                                                    }
                                                } else {
                                                    if (touchPos.y > 158 && touchPos.y < 184) {
                                                        if (presentSetupType != 3 && !dr[myD].jet) {
                                                            SelectSetupCategory(3, 4);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        SetPartSnap();
                                    }
                                }
                            } else if (presentSetupType == -1 && !dragged) {
                                if (event.type == 1) {
                                    lastUp = touchPos.x;
                                    if (lastDown - lastUp < 6 && lastDown - lastUp > -6 && money >= dr[myD].damagecost && dr[myD].damage > 0) {

                                        PlayBlip();
                                        startMoneyRmTask(dr[myD].damagecost);
                                        dr[myD].damage = 0;
                                        dr[myD].damagecost = 0;
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "damage[" + dr[myD].dC + "][" + dr[myD].dI + "]", 0);
                                        ObscuredSharedPreferences.putInt(DragRace.this, "damagecost[" + dr[myD].dC + "][" + dr[myD].dI + "]", 0);
                                    }
                                }
                            } else if (presentSetupType == 2) {

                                // For setup type 2, a press above y 120 raises willieStop by 1 and
                                // a press below lowers it. It stays within 2..25 and each change
                                // is saved at once.
                                if (dr[myD].willieBar) {
                                    if (event.type == 0) {
                                        if (touchPos.y > 120) {

                                            if (dr[myD].willieStop < 25) {
                                                dr[myD].willieStop += 1;
                                                ObscuredSharedPreferences.putInt(DragRace.this, "wbl[" + dr[myD].dC + "][" + dr[myD].dI + "]", dr[myD].willieStop);
                                            }
                                        } else {
                                            if (dr[myD].willieStop > 2) {
                                                dr[myD].willieStop -= 1;
                                                ObscuredSharedPreferences.putInt(DragRace.this, "wbl[" + dr[myD].dC + "][" + dr[myD].dI + "]", dr[myD].willieStop);
                                            }
                                        }
                                    }
                                } else {
                                    // Buying the wheelie bar costs 1500 and is stored per
                                    // dragster. loadPart and the rectangle that follows drive the
                                    // part-load display, placed relative to the current scroll.
                                    if (event.type == 1) {
                                        if (money >= 1500) {
                                            startMoneyRmTask(1500);
                                            ObscuredSharedPreferences.putBoolean(DragRace.this, "wb[" + dr[myD].dC + "][" + dr[myD].dI + "]", true);
                                            dr[myD].willieBar = true;
                                            loadPart = true;
                                            loadPartX = presentSetupScrlAmt + 145;
                                            loadPartY = 70;
                                            loadPartW = 114;
                                            loadPartH = 55;
                                        }
                                    }
                                }
                            } else if (presentSetupType < 5) {
                                // Type 2 is handled as a drag. The part list scrolls only if the
                                // press began in the centre band between x 55 and 345.
                                if (event.type == 2) {
                                    if ((origX > 55) & (origX < 345)) {
                                        dragged = true;
                                        if (!((slideScreenAmt < 0) && (touchPos.x - lastDrag > 0))
                                                && !((slideScreenAmt > 0) && (touchPos.x - lastDrag < 0))) {
                                            slideScreenAmt = touchPos.x - origX;
                                        }
                                        slideScreenAmt = touchPos.x - lastDrag;
                                    }
                                    lastDrag = touchPos.x;
                                }
                                if (event.type == 1) {
                                    isDown = false;
                                    lastUp = touchPos.x;
                                    if (lastDown - lastUp < 6 && lastDown - lastUp > -6) {
                                        // Above y 90, taps on the two arrow areas step snappingTo.
                                        // It stays within 0..partCost.length - 1.
                                        if (touchPos.y > 90) {
                                            if (touchPos.x > 90 && touchPos.x < 150 && !dragged) {
                                                if (snappingTo < partCost.length - 1) {
                                                    ++snappingTo;
                                                    snapToPart = true;
                                                }
                                            } else {
                                                if (touchPos.x > 250 && touchPos.x < 325 && !dragged) {
                                                    if (snappingTo > 0) {
                                                        --snappingTo;
                                                        snapToPart = true;
                                                    }
                                                } else {
                                                    SetPartSnap();
                                                }
                                            }
                                        } else {
                                            // Below y 90, a tap buys or toggles the selected part.
                                            // Ownership comes from stored values that default to
                                            // -1 when absent.
                                            if (presentSetupType == 0) {
                                                // Slots 0 and 3 count as owned only when the stored
                                                // value equals the exact number tested. Other slots
                                                // count as owned for any stored value of 0 or more.
                                                if (snappingTo == 0) {
                                                    // The mpB, port and bore keys include mI as well as
                                                    // dC and dI, so these records are kept per mI.
                                                    if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                            + dr[myD].mI + "][0][0]", -1) == 12300) {
                                                        setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                    } else {
                                                        setupPartBuy(true, partCost[snappingTo], false);
                                                    }
                                                } else {
                                                    if (snappingTo == 1) {
                                                        if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0]["
                                                                + snappingTo + "]", -1) > -1) {
                                                            // Slot 1 passes dr.shifts as its equipped state
                                                            // instead of partEquipped.
                                                            setupPartBuy(false, 0, dr[myD].shifts);
                                                        } else {
                                                            setupPartBuy(true, partCost[snappingTo], false);
                                                        }
                                                    } else {
                                                        if (snappingTo == 3) {
                                                            if (ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                    + dr[myD].mI + "][0][3]", -1) == 12303) {
                                                                setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                            } else {
                                                                setupPartBuy(true, partCost[snappingTo], false);
                                                            }
                                                        } else {
                                                            if (snappingTo == 4) {
                                                                if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0]["
                                                                        + snappingTo + "]", -1) > -1) {
                                                                    setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                                } else {
                                                                    setupPartBuy(true, partCost[snappingTo], false);
                                                                }
                                                            } else {
                                                                if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0]["
                                                                        + snappingTo + "]", -1) > -1) {
                                                                    setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                                } else {
                                                                    setupPartBuy(true, partCost[snappingTo], false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                if (presentSetupType == 1) {
                                                    if (ObscuredSharedPreferences.getInt(DragRace.this, "mB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + snappingTo + "]", -1) > -1) {
                                                        setupPartBuy(false, 0, partEquipped[snappingTo]);
                                                    } else {
                                                        setupPartBuy(true, partCost[snappingTo], false);
                                                    }
                                                } else {
                                                    if (presentSetupType == 3) {
                                                        // For setup type 3 with no sub-category open, slots
                                                        // 0-2 open sub-category 10 with 3, 4 or 5 entries. A
                                                        // higher slot buys the port.
                                                        if (presentSubSetupType > -1) {
                                                            setupSubPartBuy(partEquipped[snappingTo]);
                                                        } else {
                                                            if (snappingTo < 3) {
                                                                if (snappingTo == 0) {
                                                                    SelectSetupCategory(10, 3);
                                                                } else {
                                                                    if (snappingTo == 1) {
                                                                        SelectSetupCategory(10, 4);
                                                                    } else {
                                                                        if (snappingTo == 2) {
                                                                            SelectSetupCategory(10, 5);
                                                                        } else {
                                                                            SelectSetupCategory(10, 6);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // The port costs 5000 and is bought only once per
                                                                // dC/dI/mI. After the purchase the category is
                                                                // rebuilt and the dragster is reloaded.
                                                                if (ObscuredSharedPreferences.getInt(DragRace.this, "port[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                        + dr[myD].mI + "]", -1) < 0 && money >= 5000) {
                                                                    startMoneyRmTask(5000);
                                                                    dr[myD].port = 1;
                                                                    ObscuredSharedPreferences.putInt(DragRace.this, "port[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                            + dr[myD].mI + "]", dr[myD].port);
                                                                    SelectSetupCategory(3, 3);
                                                                    DragRace.this.LoadDragster(myD, me, 200);
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        if (presentSetupType == 4) {
                                                            if (presentSubSetupType > -1) {
                                                                setupSubPartBuy(partEquipped[snappingTo]);
                                                            } else {
                                                                // For setup type 4 with no sub-category open, slots
                                                                // 0-2 open sub-category 11. Slot 2 sizes it from the
                                                                // current bore value. A higher slot buys the bore
                                                                // once for 5000.
                                                                if (snappingTo < 3) {
                                                                    if (snappingTo == 0) {
                                                                        SelectSetupCategory(11, 2);
                                                                    } else {
                                                                        if (snappingTo == 1) {
                                                                            SelectSetupCategory(11, 7);
                                                                        } else {
                                                                            SelectSetupCategory(11, dr[myD].bore);
                                                                        }
                                                                    }
                                                                } else {
                                                                    if (ObscuredSharedPreferences.getInt(DragRace.this, "bore[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                            + dr[myD].mI + "]", -1) < 0 && money >= 5000) {
                                                                        startMoneyRmTask(5000);
                                                                        dr[myD].bore = 1;
                                                                        ObscuredSharedPreferences.putInt(DragRace.this, "bore[" + dr[myD].dC + "][" + dr[myD].dI + "]["
                                                                                + dr[myD].mI + "]", dr[myD].bore);
                                                                        SelectSetupCategory(4, 3);
                                                                        DragRace.this.LoadDragster(myD, me, 300);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // The part name is shown after any tap below y 90,
                                            // whether or not a purchase went through.
                                            showPartName = true;
                                        }
                                        // dragged is cleared only here, on a tap inside this
                                        // branch. Until then the tap-only checks elsewhere stay
                                        // disabled.
                                        dragged = false;
                                    } else {
                                        SetPartSnap();
                                    }
                                }
                            } else {
                                // recordDisplay takes values 0..3. A tap on the left half swaps 0
                                // with 1 and 2 with 3. A tap on the right half swaps 0 with 2 and
                                // 1 with 3. Taps count only below y 70 and when myId is set.
                                if (presentSetupType == 5) {
                                    if (event.type == 1) {
                                        lastUp = touchPos.x;
                                        if (lastDown - lastUp < 6 && lastDown - lastUp > -6 && myId > -1 && touchPos.y < 70) {

                                            if (touchPos.x < 200) {
                                                if (recordDisplay < 2) {
                                                    if (recordDisplay == 0) {
                                                        recordDisplay = 1;
                                                    } else {
                                                        recordDisplay = 0;
                                                    }
                                                } else {
                                                    if (recordDisplay == 2) {
                                                        recordDisplay = 3;
                                                    } else {
                                                        recordDisplay = 2;
                                                    }
                                                }
                                            } else {
                                                if (recordDisplay < 2) {
                                                    if (recordDisplay == 0) {
                                                        recordDisplay = 2;
                                                    } else {
                                                        recordDisplay = 3;
                                                    }
                                                } else {
                                                    if (recordDisplay == 2) {
                                                        recordDisplay = 0;
                                                    } else {
                                                        recordDisplay = 1;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (slideScreenAmt > 2 || slideScreenAmt < 2) {
                // Scroll momentum decays by 5% per frame, for example 10, 9.5, 9.025.
                slideScreenAmt *= .95f;
            } else {
                slideScreenAmt = 0;
            }
        }
		
		public void updateDesign(float deltaTime) {

			// The flag is cleared and set again only if some cloud is still drawn. Once every
			// cloud has stopped, this loop no longer runs.
			if (doingPaintCloud) {
				doingPaintCloud = false;
				for (int p = 0; p < paintCloudX.length; p++) {
					if (paintCloudDraw[p]) {
						doingPaintCloud = true;
						paintCloudY[p] -= paintCloudV[p];
						// The offset is half of this frame's width growth. Moving X and Y back by
						// it keeps the cloud centred as it grows, while Y also rises by V.
						paintCloudOffset = paintCloudW[p];
						paintCloudW[p] *= 1.05f;
						paintCloudH[p] *= 1.05f;
						paintCloudOffset = paintCloudW[p] - paintCloudOffset;
						paintCloudOffset /= 2f;
						paintCloudA[p] *= .95f;
						paintCloudX[p] -= paintCloudOffset;
						paintCloudY[p] -= paintCloudOffset;
						// Width grows 5% and alpha drops 5% each frame. A cloud starting 7..21
						// wide passes 30 in 8..30 frames (7 * 1.05^30 ≈ 30.3), before alpha drops
						// under .1 at about 45 frames. So the width test is what recycles a cloud.
						if (paintCloudA[p] < .1f || paintCloudW[p] > 30) {
							if (doPaint) {
								paintCloudX[p] = tractorSetupLeft
										- setupDragsterLocX
										+ rando.nextInt((int) (dr[myD].DISW * setupDragsterSizeMult));
								paintCloudY[p] = setupDragsterLocY
										+ rando.nextInt((int) (dr[myD].DISH * setupDragsterSizeMult));
								paintCloudW[p] = rando.nextInt(15) + 7;
								paintCloudH[p] = paintCloudW[p];
								paintCloudV[p] = rando.nextInt(2) + 1;
								paintCloudA[p] = 1f;
							} else {
								paintCloudDraw[p] = false;
							}
						}
					}
				}
			}

			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();
			for (int t = 0; t < len; t++) {
				// Any touch counts as activity and resets the idle counter.
				idleCount = 0;
				event = touchEvents.get(t);
				// Converts screen pixels to world units so that every hit test below uses world
				// coordinates.
				touchPos.x = (((float) event.x / (float) (glGraphics
						.getWidth())) * WORLD_WIDTH);
				touchPos.y = (((float) event.y / (float) (glGraphics
						.getHeight())) * WORLD_HEIGHT);
				if (event.type == Input.TouchEvent.TOUCH_DOWN) {
					isDown = true;
					snapToPart = true;
					checkIfUpIsForClick = false;
					lastDown = touchPos.x;
					lastDrag = touchPos.x;
					origX = touchPos.x;
					origY = touchPos.y;
					showPartName = false;
					if (presentSetupType == 8) {
						paintTicks = 1;
						paintSoundDelay = .7f;
						playSound(Assets.paintbooth);
						for (int p = 0; p < paintCloudX.length; p++) {
							paintCloudX[p] = tractorSetupLeft - setupDragsterLocX + rando.nextInt((int)(dr[myD].DISW * setupDragsterSizeMult));
							paintCloudY[p] = setupDragsterLocY + rando.nextInt((int)(dr[myD].DISH * setupDragsterSizeMult));
							paintCloudW[p] = rando.nextInt(15) + 7;
							paintCloudH[p] = paintCloudW[p];
							paintCloudV[p] = rando.nextInt(2) + 1;
							paintCloudA[p] = 1f;
							paintCloudDraw[p] = true;
						}
						// In paint mode, touches below y 210 in the middle third switch the paint
						// type. Touches in the 130..210 band grab one of three dials centred at x
						// 80, 200 and 320.
						if (origY > 210 && touchPos.x > 133 && touchPos.x < 266) {
							switchingType = true;
							dragged = false;
						} else if (origY > 130 && origY < 210) {
							doingPaintCloud = true;
							doPaint = true;
							switchingType = false;
							dragged = true;
							if (origX > 40 && origX < 140) {
								pointmod[0] = event.pointer;
								centerX[0] = 80;
								colorToAdd = 0;
							} else if (origX > 140 && origX < 260) {
								pointmod[1] = event.pointer;
								centerX[1] = 200;
								colorToAdd = 1;
							} else if (origX > 260 && origX < 360) {
								pointmod[2] = event.pointer;
								centerX[2] = 320;
								colorToAdd = 2;
							}

						}

					}
					showPartName = false;
				}

				// Bottom strip outside the middle third, or any of the strip when no category is
				// open. A tap returns to state 9 or 6, buys money, or goes to state 7, depending
				// on x.
				if (!dragged && !switchingType && touchPos.y > 220
						&& (touchPos.x < 133 || touchPos.x > 267 || presentSetupType == -1)) {

					if (event.type == Input.TouchEvent.TOUCH_UP) {
						isDown = false;
						lastUp = touchPos.x;
						// The finger moved less than 12 world units sideways since touch down, so
						// this is treated as a tap rather than a drag.
						if (lastDown - lastUp < 12 && lastDown - lastUp > -12) {
							GoHideHandle();
							playSound(Assets.blip);
							if (touchPos.x < 266) {
								if (lastState == 9) {
									state = 9;
								} else if (lastState == 6) {
									state = 6;
								}
							} else if (touchPos.x < 534) {
								GoBuyMoneyInRace(100000);
							} else {
								state = 7;
							}
							ResetSetup();
						}
					}
				} else if (touchPos.x < 55 && origX < 55
						&& !dragged && !switchingType) {

					if (event.type == Input.TouchEvent.TOUCH_UP) {
						GoHideHandle();
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12 && lastDown - lastUp > -12
								&& presentSetupType != 8) {

							if (touchPos.y > 120 && touchPos.y < 150) {
								SelectDesignCategory(7, 4);
							} else if (touchPos.y > 85 && touchPos.y < 120) {
								SelectDesignCategory(6, 4);
							} else if (touchPos.y > 56 && touchPos.y < 85) {
								SelectDesignCategory(5, 4);
							}
						}
					}
				} else if (touchPos.x > 345
						&& origX > 345
						&& !dragged && !switchingType) {

					if (event.type == Input.TouchEvent.TOUCH_UP) {
						GoHideHandle();
						isDown = false;
						lastUp = touchPos.x;
						if (lastDown - lastUp < 12 && lastDown - lastUp > -12
								) {
							if (presentSetupType != 8) {
								if (touchPos.y > 120 && touchPos.y < 150) {
									ResetSetup();
									state = 2;
								} else if (touchPos.y > 85 && touchPos.y < 120) {
									System.out.println("reward vide0 availabe "+rewardVideoAvailable);
									if(rewardVideoAvailable){
										GoShowRewardVideo();
									}
								} else if (touchPos.y > 56 && touchPos.y < 85) {
									if (dr[myD].paintable) {
										SelectDesignCategory(8, 4);
									}
								}
							} else {
								if (touchPos.y > 56 && touchPos.y < 85) {
									presentSetupType = -1;
								}

							}
						}
					}
				} else if (presentSetupType != -1 || dragged || switchingType) {
					if (presentSetupType > -1) {
						if (presentSetupType == 8) {
							if (((event.type == Input.TouchEvent.TOUCH_UP
									&& dragged) || event.type == Input.TouchEvent.TOUCH_DRAGGED)) {
								if (touchPos.y < 32 && touchPos.x < 200
										&& !paintbooth) {
									GoBuyPaintBooth();
								}
								if (touchPos.x > 100
										&& touchPos.x < 300
										&& touchPos.y > 210 && !dragged) {
									if (event.type == Input.TouchEvent.TOUCH_UP) {
										switchingType = false;
									}
									if (touchPos.x < 200) {
										typeToModify = 0;
									} else {
										typeToModify = 1;
									}
								} else if (!switchingType) {
									// Finds the dial that this pointer grabbed on touch down. If
									// no dial matches, colorToModify keeps its previous value.
									for (int i = 0; i < 3; i++) {
										if (pointmod[i] == event.pointer) {
											colorToModify = i;
											break;
										}
									}
									// On release, the edited channel is stored under a key built
									// from dC and dI. pointmod is reset to -1 so the same pointer
									// id no longer matches that dial.
									if (event.type == Input.TouchEvent.TOUCH_UP) {
										doPaint = false;
										if (!paintbooth)
											startMoneyRmTask(paintTicks * 10);
										dragged = false;
										if (typeToModify == 0) {
											if (colorToModify == 0) {
												pointmod[0] = -1;
												ObscuredSharedPreferences
														.putFloat(DragRace.this,
																"vR["
																		+ dr[myD].dC
																		+ "]["
																		+ dr[myD].dI
																		+ "]",
																dr[myD].cr);
											} else if (colorToModify == 1) {
												pointmod[1] = -1;
												ObscuredSharedPreferences
														.putFloat(DragRace.this,
																"vG["
																		+ dr[myD].dC
																		+ "]["
																		+ dr[myD].dI
																		+ "]",
																dr[myD].cg);
											} else if (colorToModify == 2) {
												pointmod[2] = -1;
												ObscuredSharedPreferences
														.putFloat(DragRace.this,
																"vB["
																		+ dr[myD].dC
																		+ "]["
																		+ dr[myD].dI
																		+ "]",
																dr[myD].cb);
											}
										} else {
											if (colorToModify == 0) {
												pointmod[0] = -1;
												ObscuredSharedPreferences
														.putFloat(DragRace.this,
																"vPR["
																		+ dr[myD].dC
																		+ "]["
																		+ dr[myD].dI
																		+ "]",
																dr[myD].pr);
											} else if (colorToModify == 1) {
												pointmod[1] = -1;
												ObscuredSharedPreferences
														.putFloat(DragRace.this,
																"vPG["
																		+ dr[myD].dC
																		+ "]["
																		+ dr[myD].dI
																		+ "]",
																dr[myD].pg);
											} else if (colorToModify == 2) {
												pointmod[2] = -1;
												ObscuredSharedPreferences
														.putFloat(DragRace.this,
																"vPB["
																		+ dr[myD].dC
																		+ "]["
																		+ dr[myD].dI
																		+ "]",
																dr[myD].pb);
											}

										}
									} else {
										dragged = true;
									}
									paintTicks++;
									paintSoundDelay -= deltaTime;
									if (paintSoundDelay < 0) {
										playSound(Assets.paintbooth);
										paintSoundDelay = .7f;
									}

									adj[colorToModify] = touchPos.x
											- centerX[colorToModify];
									opp[colorToModify] = touchPos.y - centerY;

									// atan of opp/adj only spans -90..90, so these branches place
									// the touch in its quadrant around the dial centre and give
									// 0..360. For example, adj 10 and opp -10 give ang -45 and
									// angout 45; adj 0 with opp below zero gives 0.
									ang[colorToModify] = (float) Math
											.toDegrees(Math
													.atan(opp[colorToModify]
															/ adj[colorToModify]));

									if (adj[colorToModify] >= 0) {
										if (opp[colorToModify] <= 0) {
											angout[colorToModify] = 90
													- (ang[colorToModify] * -1);
										} else {
											angout[colorToModify] = ang[colorToModify] + 90;
										}
									} else {
										if (opp[colorToModify] <= 0) {
											angout[colorToModify] = 90
													- (ang[colorToModify] * -1)
													+ 180;
										} else {
											angout[colorToModify] = ang[colorToModify] + 90 + 180;
										}

									}
									// Stops the dial from wrapping past 0/360 in one jump. When it
									// clamps to 355 or 5, anglast is left unchanged, so the dial
									// stays pinned until the finger comes back to that side.
									if (anglast[colorToModify] > 270
											&& angout[colorToModify] < 180) {
										angout[colorToModify] = 355;
									} else if (anglast[colorToModify] < 90
											&& angout[colorToModify] > 180) {
										angout[colorToModify] = 5;
									} else {
										anglast[colorToModify] = angout[colorToModify];
									}
									// angout / 360 maps the dial angle onto a 0..1 channel value.
									// typeToModify 0 writes the c* channels and 1 writes the p*
									// channels.
									if (typeToModify == 0) {
										if (colorToModify == 0) {
											dr[myD].cr = angout[colorToModify] / 360f;
										} else if (colorToModify == 1) {
											dr[myD].cg = angout[colorToModify] / 360f;
										} else if (colorToModify == 2) {
											dr[myD].cb = angout[colorToModify] / 360f;
										}
									} else {
										if (colorToModify == 0) {
											dr[myD].pr = angout[colorToModify] / 360f;
										} else if (colorToModify == 1) {
											dr[myD].pg = angout[colorToModify] / 360f;
										} else if (colorToModify == 2) {
											dr[myD].pb = angout[colorToModify] / 360f;
										}
									}
								}
							}
						} else {
							if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
								if (origX > 55 & origX < 345) {
									dragged = true;
									if (!(slideScreenAmt < 0 && touchPos.x - lastDrag > 0)
											&& !(slideScreenAmt > 0 && touchPos.x
													- lastDrag < 0)) {
										slideScreenAmt = touchPos.x - origX;
									}
									slideScreenAmt = touchPos.x - origX;
								}
								lastDrag = touchPos.x;
							}

							if (event.type == Input.TouchEvent.TOUCH_UP) {
								isDown = false;
								lastUp = touchPos.x;
								if (lastDown - lastUp < 12 && lastDown - lastUp > -12
										) {
									if (touchPos.y < 160) {
										if (touchPos.x > 90 && touchPos.x < 150
												&& !dragged) {
											// Keeps snappingTo inside partCost's index range.
											if (snappingTo < partCost.length - 1) {
												snappingTo++;
												snapToPart = true;
											}
										} else if (touchPos.x > 300
												&& touchPos.x < 325 && !dragged) {
											if (snappingTo > 0) {
												snappingTo--;
												snapToPart = true;
											}
										} else {
											SetPartSnap();
										}

									} else {

										// Parts that are already bought only toggle whether they
										// are equipped. Parts not yet bought go to purchase at
										// partCost.
										if (presentSetupType == 5) {// wheels
											if (ObscuredSharedPreferences.getBoolean(
													DragRace.this,
													"wheelBought["
															+ dr[myD].dC
															+ "]["
															+ snappingTo
															+ "]", false)) {
												setupPartBuy(false,
														0,
														partEquipped[snappingTo]);
											} else {
												setupPartBuy(true,
														partCost[snappingTo], false);
											}
										} else if (presentSetupType == 6) {// tractor part
											if (ObscuredSharedPreferences.getBoolean(
													DragRace.this,
													"tractorPartBought[4]["
															+ snappingTo + "]",
													false)) {
												setupPartBuy(false,
														0,
														partEquipped[snappingTo]);
											} else {
												setupPartBuy(true,
														partCost[snappingTo], false);
											}
										} else if (presentSetupType == 9) {
											// A stored value above -1 marks this part as owned for
											// this car.
											if (ObscuredSharedPreferences.getInt(
													DragRace.this,
													"vpB["
															+ dr[myD].dC
															+ "]["
															+ dr[myD].dI
															+ "][" + snappingTo
															+ "]", -1) > -1) {
												setupPartBuy(false,
														0,
														partEquipped[snappingTo]);
											} else {
												setupPartBuy(true,
														partCost[snappingTo], false);
											}
										}
										 else if (presentSetupType == 7) {// records
											 if (event.type == Input.TouchEvent.TOUCH_UP) {
													lastUp = touchPos.x;
													// Records use a tighter tap tolerance of 6 units and
													// need a valid myId.
													if (lastDown - lastUp < 6
															&& lastDown - lastUp > -6
															&& myId > -1) {
														// For values 0..3, the left half flips between 0/1
														// and between 2/3. The right half flips between 0/2
														// and between 1/3, so the two halves act as
														// independent toggles.
														if (touchPos.y > 170) {
															if (touchPos.x < 200) {
																if (recordDisplay < 2) {
																	if (recordDisplay == 0) {
																		recordDisplay = 1;
																	} else {
																		recordDisplay = 0;
																	}
																} else {
																	if (recordDisplay == 2) {
																		recordDisplay = 3;
																	} else {
																		recordDisplay = 2;
																	}
																}
															} else {
																if (recordDisplay < 2) {
																	if (recordDisplay == 0) {
																		recordDisplay = 2;
																	} else {
																		recordDisplay = 3;
																	}
																} else {
																	if (recordDisplay == 2) {
																		recordDisplay = 0;
																	} else {
																		recordDisplay = 1;
																	}
																}
															}
														}
													}
												}
										 }
										showPartName = true;

									}
									dragged = false;
								
								} else {
									SetPartSnap();

								}
							}
						}
					}
				}

			}
	}

        /**
         * When l is true this is a buy. Affordability is tested against partCost[snappingTo], but
         * the amount removed is the cost argument. snappingTo must index the arrays built by
         * SelectSetupCategory.
         */
        public void setupPartBuy(boolean l, int cost, boolean sellIt) {
            if (l) {
                if (money >= partCost[snappingTo]) {
                    startMoneyRmTask(cost);
                    loadPart = true;
                    // The load animation starts where the part is drawn: the scroll offset plus
                    // its slot X plus extra spacing, with the slide-in offset taken off Y.
                    loadPartX = presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo];
                    loadPartY = setupPartY - slideInPartTrackY;
                    loadPartW = partW[snappingTo];
                    loadPartH = partH[snappingTo];
                    loadPartUp = true;
                    loadPartRight = true;

                    // In category 0, slot 1 is the manual-transmission toggle. It is stored per
                    // car (dC, dI), not per motor.
                    if (presentSetupType == 0 && snappingTo == 1) {
                        dr[myD].shifts = true;
                        ObscuredSharedPreferences.putBoolean(DragRace.this, "manual_trans[" + dr[myD].dC + "][" + dr[myD].dI + "]", true);
                    }
                } else {
                    playSound(Assets.click);
                }
            } else if (sellIt) {
                // Selling only changes state for the transmission slot. Any other slot just
                // clicks.
                if (presentSetupType == 0 && snappingTo == 1) {
                    dr[myD].shifts = false;
                    ObscuredSharedPreferences.putBoolean(DragRace.this, "manual_trans[" + dr[myD].dC + "][" + dr[myD].dI + "]", false);
                    playSound(Assets.wrench_1);
                } else {
                    playSound(Assets.click);
                }
            } else {

                // Neither buy nor sell: the transmission slot re-enables shifting at no charge.
                // Other slots replay the load animation and clear the equipped flag.
                if (presentSetupType == 0 && snappingTo == 1) {
                    dr[myD].shifts = true;
                    ObscuredSharedPreferences.putBoolean(DragRace.this, "manual_trans[" + dr[myD].dC + "][" + dr[myD].dI + "]", true);
                    playSound(Assets.wrench_1);
                } else {
                    loadPart = true;
                    loadPartX = presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo];
                    loadPartY = setupPartY - slideInPartTrackY;
                    loadPartW = partW[snappingTo];
                    loadPartH = partH[snappingTo];
                    loadPartUp = true;
                    loadPartRight = true;
                    partEquipped[snappingTo] = false;


                }
            }
            // Set on every path so the carousel re-centres on snappingTo.
            snapToPart = true;

        }

        /**
         * Ownership is keyed by car, motor, sub-part sP and option snappingTo. -1 means not
         * bought, so a charge happens only on the first purchase. sold matters only when the
         * option is already owned.
         */
        public void setupSubPartBuy(boolean sold) {
            if (ObscuredSharedPreferences.getInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][" + sP + "][" + snappingTo + "]", -1) == -1) {
                if (money >= partCost[snappingTo]) {
                    startMoneyRmTask(partCost[snappingTo]);
                    loadPart = true;
                    loadPartX = presentSubSetupScrlAmt + partX[snappingTo];
                    // Sub-parts use partMult 2, so index 0 (76 high) gets gap 88-76 = 12, which
                    // becomes 24.
                    loadPartY = setupPartY - slideInPartTrackY + partYGap[snappingTo] * partMult[snappingTo];
                    loadPartW = partW[snappingTo];
                    loadPartH = partH[snappingTo];
                    loadPartUp = true;
                    loadPartRight = true;
                } else {
                    playSound(Assets.click);
                }
            } else {
                if (sold) {
                    playSound(Assets.click);
                } else {
                    loadPart = true;
                    loadPartX = presentSubSetupScrlAmt + partX[snappingTo];
                    loadPartY = setupPartY - slideInPartTrackY + partYGap[snappingTo] * partMult[snappingTo];
                    loadPartW = partW[snappingTo];
                    loadPartH = partH[snappingTo];
                    loadPartUp = true;
                    loadPartRight = true;
                }
            }
        }

        /**
         * Categories below 10 are main part pages (0..4 handled here). 10 and up open a sub-part
         * page, where subSetup indexes sSPW, sSPH, sSPM, motorPartTitle and motorPartCost. Each
         * branch rebuilds every parallel part array at one shared length.
         */
        public void SelectSetupCategory(int setupCategory, int subSetup) {
            // hld is the running X cursor. Each slot sits 300 left of the previous one: -300,
            // -600, -900...
            hld = 0;
            if (setupCategory < 10) //part
            {
                ResetSetup();
                showV = true;
                presentSubSetupType = -1;
                presentSetupType = setupCategory;
                if (setupCategory == 0) {
                    partSetupCategoryTotal = PLib.partTmW[setupCategory].length;//# of parts in the setup category
                    multNorm = 1f;
                    partMult = new float[PLib.partTmW[setupCategory].length];
                    highestsnappingTo = PLib.partTmW[setupCategory].length - 1;//the highest index we are allowed to reach
                    partX = new float[PLib.partTmW[setupCategory].length];//X positions
                    partW = new float[PLib.partTmW[setupCategory].length];//Width
                    partH = new float[PLib.partTmW[setupCategory].length];//Height
                    partTitle = new String[PLib.partTmW[setupCategory].length];//title
                    partCost = new int[PLib.partTmW[setupCategory].length];//cost
                    partXAddtl = new float[PLib.partTmW[setupCategory].length];//additional X value for X pos calculations for spacing
                    partYGap = new float[PLib.partTmW[setupCategory].length];//Y spacing per part
                    partEquipped = new boolean[PLib.partTmW[setupCategory].length];//is it equipped?
                    partBought = new boolean[PLib.partTmW[setupCategory].length];//is it bought?

                    for (int i = 0; i < PLib.partTmW[setupCategory].length; i++) {
                        partMult[i] = 1f;//part multiplier
                        partX[i] = hld - 300f;
                        hld -= 300f;
                        partW[i] = PLib.partTmW[setupCategory][i];
                        partH[i] = PLib.partTmH[setupCategory][i];
                        partYGap[i] = 175f - partH[i];

                        //jets get their own part titles
                        if (dr[myD].jet)
                            partTitle[i] = PLib.partJTitle[0][setupCategory][i];
                        else
                            partTitle[i] = PLib.partTitle[0][setupCategory][i];

                        partCost[i] = PLib.partCost[setupCategory][i];

                        //Start of if statements to determine equipped and bought based on category and subcategory
                        if (i == 0 && ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][0]", -1) == 12300) {
                            partEquipped[i] = true;
                            partBought[i] = true;
                        } else if (i == 3 && ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][3]", -1) == 12303) {
                            partEquipped[i] = true;
                            partBought[i] = true;
                        } else if (i == 4 && ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0][" + i + "]", -1) == 12304) {
                            partEquipped[i] = true;
                            partBought[i] = true;
                        } else if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0][" + i + "]", -1) == 12300 + i) {
                            partEquipped[i] = true;
                            partBought[i] = true;
                        } else {
                            partBought[i] = false;
                            partEquipped[i] = false;
                        }
                    }

                    // The carousel always opens on the first part of this page.
                    snappingTo = 0;//starting place for slide
                    snapToPart = true;
                } else if (setupCategory == 1) {
                    // Motors are a fixed three entries. Sizes come from row dC/3 of PLib.mW and
                    // mH, so dC 4 uses row 1. The cost row comes from Lib.DMotorPNG[dC][dI].
                    partSetupCategoryTotal = 3;//# of parts in the setup category
                    multNorm = 2f;
                    partMult = new float[3];
                    highestsnappingTo = 2;//the highest index we are allowed to reach
                    partX = new float[3];//X positions
                    partW = new float[3];//Width
                    partH = new float[3];//Height
                    partTitle = new String[3];//title
                    partCost = new int[3];//cost
                    partXAddtl = new float[3];//additional X value for X pos calculations for spacing
                    partYGap = new float[3];//Y spacing per part
                    partEquipped = new boolean[3];//is it equipped?
                    partBought = new boolean[3];//is it bought?
                    for (int i = 0; i < 3; i++) {
                        partMult[i] = 1f;//part multiplier
                        partX[i] = hld - 300f;
                        hld -= 300f;
                        partW[i] = PLib.mW[dr[myD].dC / 3][i];
                        partH[i] = PLib.mH[dr[myD].dC / 3][i];
                        partYGap[i] = 175f - partH[i];
                        partTitle[i] = PLib.mTitle[setupCategory][i];//which motor

                        partCost[i] = (int) PLib.mCost[Lib.DMotorPNG[dr[myD].dC][dr[myD].dI]][i];

                        //move an old tractor part purchase over to the motor bought key
                        if (ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought[" + dr[myD].dC + "][" + dr[myD].dI + "][1][" + i + "]", false)) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "mB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + i + "]", 12310 + i);
                            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought[" + dr[myD].dC + "][" + dr[myD].dI + "][1][" + i + "]");

                        }


                        //Start of if statements to determine equipped and bought based on category and subcategory
                        if (ObscuredSharedPreferences.getInt(DragRace.this, "mB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + i + "]", -1) > -1) {
                            partBought[i] = true;
                        } else {
                            partBought[i] = false;
                        }
                        if (dr[myD].mI == i) {
                            partEquipped[i] = true;
                        } else {
                            partEquipped[i] = false;
                        }
                    }
                    // Opens on the motor now fitted, so mI must be 0..2.
                    snappingTo = dr[myD].mI;
                    snapToPart = true;
                } else if (setupCategory == 2) {
                    // A single wheelie-bar entry with a fixed size and cost. Ownership is one
                    // boolean per car.
                    partSetupCategoryTotal = 1;//# of parts in the setup category
                    multNorm = 2f;
                    partMult = new float[1];
                    highestsnappingTo = 0;//the highest index we are allowed to reach
                    partX = new float[1];//X positions
                    partW = new float[1];//Width
                    partH = new float[1];//Height
                    partTitle = new String[1];//title
                    partCost = new int[1];//cost
                    partXAddtl = new float[1];//additional X value for X pos calculations for spacing
                    partYGap = new float[1];//Y spacing per part
                    partEquipped = new boolean[1];//is it equipped?
                    partBought = new boolean[1];//is it bought?

                    partMult[0] = 1f;//part multiplier
                    partX[0] = hld - 300f;
                    hld -= 300f;
                    partW[0] = 80f;
                    partH[0] = 40f;
                    partYGap[0] = 175f - partH[0];
                    partTitle[0] = "wheelie bar";
                    partCost[0] = 10000;
                    if (ObscuredSharedPreferences.getBoolean(DragRace.this, "wB[" + dr[myD].dC + "][" + dr[myD].dI + "]", false)) {
                        partBought[0] = true;
                        partEquipped[0] = true;
                    } else {
                        partBought[0] = false;
                        partEquipped[0] = false;
                    }
                } else if (setupCategory == 3) {
                    // Once a port value is stored for this motor, only the first three entries are
                    // offered. Entries on this page are never marked bought or equipped.
                    int quantity = 4;

                    if (ObscuredSharedPreferences.getInt(DragRace.this, "port[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "]", -1) > -1) {
                        quantity = 3;
                    }

                    partSetupCategoryTotal = quantity;//# of parts in the setup category
                    multNorm = 1f;
                    partMult = new float[quantity];
                    highestsnappingTo = quantity - 1;//the highest index we are allowed to reach
                    partX = new float[quantity];//X positions
                    partW = new float[quantity];//Width
                    partH = new float[quantity];//Height
                    partTitle = new String[quantity];//title
                    partCost = new int[quantity];//cost
                    partXAddtl = new float[quantity];//additional X value for X pos calculations for spacing
                    partYGap = new float[quantity];//Y spacing per part
                    partEquipped = new boolean[quantity];//is it equipped?
                    partBought = new boolean[quantity];//is it bought?

                    for (int i = 0; i < quantity; i++) {
                        // Multiplier 2 doubles the Y gap used when the part loads.
                        partMult[i] = 2f;//part multiplier
                        partX[i] = hld - 300f;
                        hld -= 300f;
                        partW[i] = PLib.partTmW[setupCategory][i];
                        partH[i] = PLib.partTmH[setupCategory][i];
                        partYGap[i] = 175f - partH[i];
                        partTitle[i] = PLib.partTitle[0][setupCategory][i];

                        //jets have their own costs
                        if (dr[myD].jet)
                            partCost[i] = PLib.partJCost[setupCategory][i];
                        else
                            partCost[i] = PLib.partCost[setupCategory][i];

                        partEquipped[i] = false;//is it equipped?
                        partBought[i] = false;//is it bought?
                    }

                    snappingTo = 0;//starting place for slide
                    snapToPart = true;
                } else if (setupCategory == 4) {
                    // Same as category 3, but the bore key for this motor trims the list to three.
                    int quantity = 4;

                    if (ObscuredSharedPreferences.getInt(DragRace.this, "bore[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "]", -1) > -1) {
                        quantity = 3;
                    }

                    partSetupCategoryTotal = quantity;//# of parts in the setup category
                    multNorm = 1f;
                    partMult = new float[quantity];
                    highestsnappingTo = quantity - 1;//the highest index we are allowed to reach
                    partX = new float[quantity];//X positions
                    partW = new float[quantity];//Width
                    partH = new float[quantity];//Height
                    partTitle = new String[quantity];//title
                    partCost = new int[quantity];//cost
                    partXAddtl = new float[quantity];//additional X value for X pos calculations for spacing
                    partYGap = new float[quantity];//Y spacing per part
                    partEquipped = new boolean[quantity];//is it equipped?
                    partBought = new boolean[quantity];//is it bought?

                    for (int i = 0; i < quantity; i++) {
                        partMult[i] = 2f;//part multiplier
                        partX[i] = hld - 300f;
                        hld -= 300f;
                        partW[i] = PLib.partTmW[setupCategory][i];
                        partH[i] = PLib.partTmH[setupCategory][i];
                        partYGap[i] = 175f - partH[i];
                        partTitle[i] = PLib.partTitle[0][setupCategory][i];

                        partCost[i] = PLib.partCost[setupCategory][i];

                        partEquipped[i] = false;//is it equipped?
                        partBought[i] = false;//is it bought?
                    }
                    snappingTo = 0;//starting place for slide
                    snapToPart = true;
                }
                // The texture map is loaded after the arrays exist, for every main category.
                LoadPartTextureMap(setupCategory);
            } else //sub part
            {
                // presentSetupType is left unchanged, so the sub page still knows its parent
                // category.
                presentSubSetupType = setupCategory;
                sP = subSetup;
                partSetupCategoryTotal = 4;//# of parts in the setup category
                hld = 0;
                multNorm = 1f;
                partMult = new float[4];
                highestsnappingTo = 3;//the highest index we are allowed to reach
                partX = new float[4];//X positions
                partW = new float[4];//Width
                partH = new float[4];//Height
                partTitle = new String[4];//title
                partCost = new int[4];//cost
                partXAddtl = new float[4];//additional X value for X pos calculations for spacing
                partYGap = new float[4];//Y spacing per part
                partEquipped = new boolean[4];//is it equipped?
                partBought = new boolean[4];//is it bought?
                for (int i = 0; i < 4; i++) {
                    partMult[i] = 2f;//part multiplier
                    partX[i] = hld - 300f;
                    hld -= 300f;
                    // Every option on a sub page shares one size. Index 7 gives 24*.6 = 14.4 by
                    // 154*.6 = 92.4.
                    partW[i] = sSPW[subSetup] * sSPM[subSetup];
                    partH[i] = sSPH[subSetup] * sSPM[subSetup];
                    // Gaps here are measured from 88, not 175. Index 7 gives 88-92.4 = -4.4, so
                    // the part rises above the line.
                    partYGap[i] = 88f - partH[i];
                    partTitle[i] = motorPartTitle[sP];
                    partCost[i] = motorPartCost[sP][i];

                    //Start of if statements to determine equipped and bought based on category and subcategory
                    if (ObscuredSharedPreferences.getInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][" + sP + "][" + i + "]", -1) > -1) {
                        partBought[i] = true;
                    } else {
                        partBought[i] = false;
                    }


                    // The fitted option comes from motorPart[sP]. The carousel starts there, so it
                    // must be 0..3.
                    if (dr[myD].motorPart[sP] == i) {
                        partEquipped[i] = true;
                    } else {
                        partEquipped[i] = false;
                    }

                }
                snappingTo = dr[myD].motorPart[sP];
                snapToPart = true;
                // Sub pages open unscrolled, with the slide-in restarted from 10.
                presentSubSetupScrlAmt = 0f;
                slideScreenAmt = 10f;
            }
            // multNorm always ends as 1 on return. The 2 assigned for categories 1 and 2 does not
            // outlast this call.
            multNorm = 1f;
        }

        /**
         * Rebuilds the part arrays for one setup category and sets where the list snaps.
         */
        public void SelectDesignCategory(int chosenCategory_In, int selectedBrand_In) {
            // hld restarts at 0, so parts are laid out leftward: -150, -300, -450, and so on.
            hld = 0;
            // Clear the previous category, and hide its handle input if it was shown, before this
            // one sets showV and presentSetupType.
            ResetSetup();
            showV = true;
            presentSetupType = chosenCategory_In;

            //wheels
            if (chosenCategory_In == 5) {
                partSetupCategoryTotal = Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length;
                multNorm = 1;
                partMult = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partX = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partW = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partH = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partTitle = new String[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partCost = new int[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partXAddtl = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partYGap = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];

                partEquipped = new boolean[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partBought = new boolean[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];

                for (int i1 = 0; i1 < (int) (partMult.length); i1++) {
                    partMult[i1] = 1;
                    partX[i1] = (hld - 150);
                    hld -= 150;
                    partW[i1] = 64;
                    partH[i1] = 64;
                    partYGap[i1] = (175 - partH[i1]);
                    partTitle[i1] = Dml.wheelName[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]][i1];
                    partCost[i1] = Dml.tireCost[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]][i1];
                    partXAddtl[i1] = 0;
                    partYGap[i1] = 0;

                    // The bought flag is kept per tractor class and wheel index. A missing key
                    // reads as not bought.
                    if (ObscuredSharedPreferences.getBoolean(DragRace.this, "wheelBought[" + dr[myD].dC + "][" + i1 + "]", false) == true) {
                        partBought[i1] = true;
                    } else {
                        partBought[i1] = false;
                    }
                    if (dr[myD].mI == i1) {
                        partEquipped[i1] = true;
                    } else {
                        partEquipped[i1] = false;
                    }
                }

                multNorm = 1;
                LoadPartTextureMap(chosenCategory_In);
                // The list opens snapped to the wheel currently fitted.
                snappingTo = dr[myD].wI;
                snapToPart = true;
                //TRACTOR
            } else if (chosenCategory_In == 6) {
                partSetupCategoryTotal = 3;
                multNorm = 1;
                partMult = new float[(int) (3)];
                // Highest snap index for the three tractor levels.
                highestsnappingTo = 2;
                partX = new float[(int) (3)];
                partW = new float[(int) (3)];
                partH = new float[(int) (3)];
                partTitle = new String[(int) (3)];
                partCost = new int[(int) (3)];
                partXAddtl = new float[(int) (3)];
                partYGap = new float[(int) (3)];

                partEquipped = new boolean[(int) (3)];
                partBought = new boolean[(int) (3)];

                for (int i1 = 0; i1 < (int) (3); i1++) {
                    partMult[i1] = 1;
                    partX[i1] = (hld - 150);
                    hld -= 150;
                    partW[i1] = 120;
                    partH[i1] = 126;
                    partTitle[i1] = PLib.tTitle[i1];
                    partCost[i1] = PLib.tCost[i1];
                    partXAddtl[i1] = 0;
                    partYGap[i1] = 0;

                    // Tractor purchases always use row 4 of the key, whatever the current class.
                    if (ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought[4][" + i1 + "]", false) == true) {
                        partBought[i1] = true;
                    } else {
                        partBought[i1] = false;
                    }
                    if (dr[myD].mI == i1) {
                        partEquipped[i1] = true;
                    } else {
                        partEquipped[i1] = false;
                    }
                }
                multNorm = 1;
                LoadPartTextureMap(chosenCategory_In);
                // The list opens snapped to the current tractor level.
                snappingTo = dr[myD].tlevel;
                snapToPart = true;
                //TEAM
            } else if (chosenCategory_In == 7) {
                // The handle input is only shown when there is no id yet or a team change was
                // asked for. setupHandle records that it is showing so ResetSetup can hide it.
                if (myId == -1 || changeTeam == true) {
                    setupHandle = true;
                    GoShowHandle();
                }
            } else if (chosenCategory_In == 8) {
                // This category builds no part arrays and turns snapping off, so whatever arrays
                // were built before stay in place.
                snapToPart = false;
            } else if (chosenCategory_In == 9) {
                partSetupCategoryTotal = drP[myD].length;
                multNorm = 1;
                partMult = new float[(int) (drP[myD].length)];
                partSetupCategoryTotal = drP[myD].length;
                partX = new float[(int) (drP[myD].length)];
                partW = new float[(int) (drP[myD].length)];
                partH = new float[(int) (drP[myD].length)];
                partTitle = new String[(int) (drP[myD].length)];
                partCost = new int[(int) (drP[myD].length)];
                partXAddtl = new float[(int) (drP[myD].length)];
                partYGap = new float[(int) (drP[myD].length)];

                partEquipped = new boolean[(int) (drP[myD].length)];
                partBought = new boolean[(int) (drP[myD].length)];

                for (int i1 = 0; i1 < (int) (drP[myD].length); i1++) {
                    // These entries are twice as wide apart as the others: partX runs -300, -600,
                    // -900.
                    partMult[i1] = 2;
                    partX[i1] = (hld - 300);
                    hld -= 300;
                    partW[i1] = dr[myD].w;
                    partH[i1] = dr[myD].h;
                    partYGap[i1] = (88 - dr[myD].h);
                    partXAddtl[i1] = 0;
                    partTitle[i1] = "hold";
                    partCost[i1] = 1000;
                }
                snappingTo = 0;
                snapToPart = true;
            }
            multNorm = 1;
        }

        /**
         * -1 means no category or sub-category is selected.
         */
        public void ResetSetup() {
            presentSetupType = -1;
            presentSetupScrlAmt = 0;
            presentSubSetupType = -1;
            presentSubSetupScrlAmt = 0;
            snappingTo = -1;
            snapToPart = false;
            slideInPartTrackY = 0;
            showV = false;
            // Only hide the handle input if this class showed it, so GoHideHandle runs once per
            // show.
            if (setupHandle == true) {
                setupHandle = false;
                GoHideHandle();
            }
        }

        /**
         * Picks which part the list settles on after a drag ends. snappingTo stays within 0 to
         * partSetupCategoryTotal - 1.
         */
        public void SetPartSnap() {
            System.out.println("doing SetPartSnap");
            dragged = false;
            snapToPart = true;
            // A positive slide amount means scrolling forward; zero or negative counts as
            // backward.
            if (slideScreenAmt > 0) {
                scrollDir = true;
            } else {
                scrollDir = false;
            }
            if (scrollDir == true) {
                if (snappingTo < partSetupCategoryTotal - 1) {
                    // A slide of 5 or less moves nothing unless slideScreenAmtLast passes 100.
                    if (slideScreenAmt > 5 || slideScreenAmtLast > 100) {
                        snappingTo++;
                    }
                }
            } else {
                if (snappingTo > 0) {
                    if (slideScreenAmt < -5 || slideScreenAmtLast < 100) {
                        snappingTo--;
                    }
                }
            }
        }

        /**
         * Moves the tractor selection one step forward or back, wrapping across classes. It then
         * saves the first owned entry it reaches as myDC/myDI.
         */
        public void NextSetupTractorClassAndIndex(){
            if(tractorTransitionDirection){
                // A pending class jump is consumed here and goes to index 0 of the next class.
                if(nextClass){
                    nextClass = false;
                    uS_dSI = 0;
                    uS_dSC++;
                    if (uS_dSC >= uS_hDC) {
                        uS_dSC = 0;
                    }
                    // uS_hDI must track the last index of the current Lib.DX row, so it is
                    // refreshed after every class change.
                    uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                } else {
                    if (uS_dSI >= uS_hDI) {
                        uS_dSI = 0;
                        uS_dSC++;
                        if (uS_dSC >= uS_hDC) {
                            uS_dSC = 0;
                        }
                        uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                    } else {
                        uS_dSI++;
                    }
                }
                int i5 = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
                // An entry counts as owned only when its stored "b" value equals class*3 + 2000 +
                // index, e.g. class 1, index 2 needs 2005. A missing key reads as 0 and never
                // matches, because class and index are never negative here.
                if ((uS_dSC * 3) + 2000 + uS_dSI == i5) {
                    ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
                    ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
                } else {
                    // Keep stepping in the same direction for at most 100 entries. If none of them
                    // checks out, myDC and myDI keep their previous saved values.
                    int attempts = 100;
                    int bFound = 0;
                    while (bFound == 0 && attempts > 0) {
                        attempts--;
                        if (uS_dSI >= uS_hDI) {
                            uS_dSI = 0;
                            uS_dSC++;
                            if (uS_dSC >= uS_hDC) {
                                uS_dSC = 0;
                            }
                            uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                        } else {
                            uS_dSI++;
                        }
                        i5 = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
                        if ((uS_dSC * 3) + 2000 + uS_dSI == i5) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
                            ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
                            bFound = 1;
                        }
                    }
                }
            } else {
                if(nextClass){
                    nextClass = false;
                    uS_dSI = 0;
                    // Backing up from class 0 moves to class uS_hDC.
                    if(uS_dSC == 0){
                        uS_dSC = uS_hDC;
                    } else {
                        uS_dSC--;
                    }
                    uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                } else {
                    // Stepping back from index 0 lands on the last index of the previous class.
                    if (uS_dSI == 0) {
                        if(uS_dSC == 0) {
                            uS_dSC = uS_hDC;
                        }else {
                            uS_dSC--;
                        }
                        uS_dSI = (int)(Lib.DX[uS_dSC].length - 1);
                        uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                    } else {
                        uS_dSI--;
                    }
                }
                int i5 = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
                if ((uS_dSC * 3) + 2000 + uS_dSI == i5) {
                    ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
                    ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
                } else {
                    int attempts = 100;
                    int bFound = 0;
                    while (bFound == 0 && attempts > 0) {
                        attempts--;
                        if (uS_dSI == 0) {
                            if(uS_dSC == 0){
                                uS_dSC = uS_hDC;
                            } else {
                                uS_dSC--;
                            }
                            uS_dSI = (int)(Lib.DX[uS_dSC].length - 1);
                            uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                        } else {
                            uS_dSI--;
                        }
                        i5 = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
                        if ((uS_dSC * 3) + 2000 + uS_dSI == i5) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
                            ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
                            bFound = 1;
                        }
                    }
                }
            }
            // Both selection cursors are always left at -1, whether or not an owned entry was
            // found.
            uS_dSC = -1;
            uS_dSI = -1;
        }

		public void updatePit(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			BracketCount(deltaTime);

			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				// Screen pixels map to world units with y flipped so it grows upward; event.y 0
				// gives touchPos.y equal to WORLD_HEIGHT.
				touchPos.x = (float) event.x / glGraphics.getWidth()
						* WORLD_WIDTH;
				touchPos.y = (1 - (float) event.y / glGraphics.getHeight())
						* WORLD_HEIGHT;
				// While the ATM overlay is shown, only touch-up events reach it and the pit
				// ignores all other touches.
				if (showATM) {
					if (event.type == 1) {
						updateATM();
					}
				} else {
					if (event.type == 0) {
						// The strip below y 40 is the bottom button bar, which acts only on
						// touch-up.
						if (!(touchPos.y < 40)) {
							// The band from y 40 to 120 holds parts 3 to 5 and the area above it
							// holds parts 0 to 2, in columns split at x 140 and 270.
							if (touchPos.y < 40 + 80) {
								if (touchPos.x < 140) {
									// A first touch only selects a part and disarms okToUpgrade;
									// touching the already selected part arms it for the upgrade
									// on release.
									if (selectedPitPart == 3) {
										okToUpgrade = true;
									} else {
										okToUpgrade = false;
										selectedPitPart = 3;
									}
								} else if (touchPos.x < 270) {
									if (selectedPitPart == 4) {
										okToUpgrade = true;
									} else {
										okToUpgrade = false;
										selectedPitPart = 4;

										filling_nitro = true;
									}

								} else {
									if (selectedPitPart == 5) {
										okToUpgrade = true;
									} else {
										okToUpgrade = false;
										selectedPitPart = 5;
									}

								}
								if (partFailed
										&& partThatFailed == selectedPitPart) {
									fixingBrokenPart = true;
								} else {
									fixingBrokenPart = false;
								}

								// Part levels run up to 5 and partCost is indexed by the current
								// level, so the cost is looked up only below 5; at 5 upgradeCost
								// keeps its old value.
								if (dr[myD].partL[selectedPitPart] < 5) {
									upgradeCost = Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]];
									maxUpgrade = false;
								} else {
									maxUpgrade = true;
								}

							} else {
								if (touchPos.x < 140) {

									if (selectedPitPart == 0) {
										okToUpgrade = true;

									} else {

										okToUpgrade = false;
										selectedPitPart = 0;

									}

								} else if (touchPos.x < 270) {

									if (selectedPitPart == 1) {
										okToUpgrade = true;
									} else {

										okToUpgrade = false;
										selectedPitPart = 1;

									}

								} else {

									if (selectedPitPart == 2) {
										okToUpgrade = true;
									} else {

										okToUpgrade = false;
										selectedPitPart = 2;
									}

								}
								if (partFailed
										&& partThatFailed == selectedPitPart) {
									fixingBrokenPart = true;
								} else {
									fixingBrokenPart = false;
								}
								if (dr[myD].partL[selectedPitPart] < 5) {
									upgradeCost = Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]];
									maxUpgrade = false;
								} else {
									maxUpgrade = true;
								}
							}
							// Offsets are taken from the selected item's origin; touching its left
							// half starts a repair, while the right half upgrades on release.
							if ((touchPos.x - pitItemX[selectedPitPart]) < 120f
									&& (240 - touchPos.y - pitItemY[selectedPitPart]) < 80f
									&& (touchPos.x - pitItemX[selectedPitPart]) < 60f) {
								if (selectedPitPart == 4) {
									if (dr[myD].partC[selectedPitPart] < 1) {
										filling_nitro = true;

										playSound(Assets.nitro_fill);

									} else {
										playSound(Assets.click);
									}
								} else {
									fixingPart = true;
								}
							}
						}
					}

					else if (event.type == 2) {

						// A drag that would push the scroll past -30 or past the last item's y
						// plus 120 is dropped, not clamped.
						if (pitYScroll + (touchPos.y - lastY) > -30
								&& pitYScroll + (touchPos.y - lastY) < pitItemY[pitItemY.length - 1]
										+ 120) {
							pitYScroll += touchPos.y - lastY;
						}
						// snapY keeps half the last drag step, so a 10 unit drag leaves 5.
						snapY = (touchPos.y - lastY) * .5f;
						lastY = touchPos.y;
					}

					else if (event.type == 1) {

						fixingPart = false;
						if (touchPos.y < 40) {
							CalculateTotalPartCondition(myD);
							if (doingPracticePit) {
								// Exactly x 266 matches neither branch, so that touch does
								// nothing.
								if (touchPos.x < 266) {
									GoBuyMoneyInRace(100000);
								} else if (touchPos.x > 266) {
									doingPracticePit = false;
									touchedGas = true;
									ChangeState(1);
								}
							}

							else if (lastState == 12) {
								if (touchPos.x < 266) {
									GoBuyMoneyInRace(100000);
								} else if (touchPos.x > 266) {
									load_net_first = true;

									ChangeState(12);

								}
							} else if (intoGarageFromTournament) {
								// The bar is split into thirds at 133 and 266, and the middle
								// third always opens the money purchase.
								if (touchPos.x < 133) {
									PlayBlip();
									intoGarageFromTournament = false;
									ChangeState(8);
								} else if (touchPos.x < 266) {
									GoBuyMoneyInRace(100000);
								} else {
									PlayBlip();
									showBracketRepairWarningBeforeRace = false;
									intoGarageFromTournament = false;
									GoToRace(deltaTime);

									ChangeState(1);
								}
							} else if (touchPos.x < 133) {
								PlayBlip();
								if (lastState == 9) {
									ChangeState(9);
								} else {
									ChangeState(6);
								}
							} else if (touchPos.x < 266) {
								GoBuyMoneyInRace(100000);
							} else {
								PlayBlip();
								ChangeState(7);
							}
						} else {
							if (okToUpgrade) {
								if ((touchPos.x - pitItemX[selectedPitPart]) < 120f
										&& (240 - touchPos.y - pitItemY[selectedPitPart]) < 80f
										&& (touchPos.x - pitItemX[selectedPitPart]) > 60f) {
									// Part 5 is not upgraded by level; a release instead cycles
									// its tlevel.
									if (selectedPitPart < 5) {
										if (dr[myD].partL[selectedPitPart] < 5) {
											if (dr[myD].partL[selectedPitPart] < 5) {
												if (selectedPitPart != 4
														|| (selectedPitPart == 4 && dr[myD].nos)) {
													// Affordability is checked against the cost minus
													// rmATMMoneyAmt.
													if (money >= Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]]
															- rmATMMoneyAmt) {

														playSound(Assets.wrench_1);

														// Charging must come before the increment, because
														// the cost is indexed by the level being left.
														startMoneyRmTask(Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]]);
														dr[myD].partL[selectedPitPart]++;

														dr[myD].partC[selectedPitPart] = 1;

														// Keys take the form "c<dC>i<dI>L<part>" for the
														// level and "...C<part>" for the condition.
														ObscuredSharedPreferences.putInt(
																DragRace.this,
																"c"
																		+ dr[myD].dC
																		+ "i"
																		+ dr[myD].dI
																		+ "L"
																		+ selectedPitPart,
																dr[myD].partL[selectedPitPart]);

														ObscuredSharedPreferences.putFloat(
																DragRace.this,
																"c"
																		+ dr[myD].dC
																		+ "i"
																		+ dr[myD].dI
																		+ "C"
																		+ selectedPitPart,
																dr[myD].partC[selectedPitPart]);

														if (dr[myD].partL[selectedPitPart] < 5) {
															upgradeCost = Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]];
															maxUpgrade = false;

														} else {

															maxUpgrade = true;
														}
													}
												}
											}

											else {
												playSound(Assets.click);
											}
										}

									} else {

										// step to the next bought level, wrapping back to 0 after the last one
										boolean searching = true;
										// Starting from 0, this tries 1 and then 2 and stops at
										// the first bought level; if neither is bought it wraps to
										// 0. It loops at most three times.
										int tlevel = dr[myD].tlevel;
										while (searching) {
											if (tlevel < 2) {
												tlevel++;
											} else {
												tlevel = 0;
												searching = false;
											}
											if (ObscuredSharedPreferences
													.getBoolean(
															DragRace.this,
															"tractorPartBought[4]["
																	+ tlevel
																	+ "]", false)) {
												searching = false;
											}
										}

										// The outgoing level's condition is saved as a fraction of
										// its start before switching, so tl 30 of tlStart 60
										// stores 0.5.
										ObscuredSharedPreferences
												.putFloat(
														DragRace.this,
														"tcond["
																+ dr[myD].tlevel
																+ "]",
														dr[myD].tl
																/ dr[myD].tlStart);

										ObscuredSharedPreferences
												.putInt(DragRace.this,
														"tlevel["
																+ dr[myD].dC
																+ "]["
																+ dr[myD].dI
																+ "]", tlevel);

										dr[myD].tlevel = tlevel;
										dr[myD].tlStart = PLib.tVal[tlevel];

										// The new level's condition is restored from its saved
										// fraction, which defaults to 1 (full).
										dr[myD].tl = ObscuredSharedPreferences
												.getFloat(DragRace.this,
														"tcond["
																+ dr[myD].tlevel
																+ "]", 1)
												* dr[myD].tlStart;

									}
								}
							}
						}
					}
				}
			}

			// Each frame costs 20 and adds 0.1 condition, so a fill from empty takes about 10
			// frames and 200 money. Running short stops the fill.
			if (filling_nitro) {
				if (dr[myD].partC[selectedPitPart] < 1) {
					if (money >= 20) {
						startMoneyRmTask(20);
						dr[myD].partC[selectedPitPart] += 0.1f;
						ObscuredSharedPreferences.putFloat(DragRace.this,
								"c" + dr[myD].dC
										+ "i"
										+ dr[myD].dI
										+ "C" + selectedPitPart,
								dr[myD].partC[selectedPitPart]);
						if (dr[myD].partC[selectedPitPart] >= 1) {
							dr[myD].partC[selectedPitPart] = 1;
							filling_nitro = false;
						}
					} else {
						filling_nitro = false;
					}
				} else {
					dr[myD].partC[selectedPitPart] = 1;
					filling_nitro = false;
				}
			}
			if (fixingPart) {
				if (wrench_timer <= 0) {
					if (dr[myD].partC[selectedPitPart] < 1) {
						playSound(Assets.wrench);
					} else if (selectedPitPart != 5) {
						playSound(Assets.click);
					}
					// While wrench_timer stays positive, the sound is not restarted.
					wrench_timer = wrench_time[wrench_type];
				}
				// The failure flag clears on the first repair frame of the failed part.
				if (fixingBrokenPart) {
					partFailed = false;
					ObscuredSharedPreferences.putBoolean(
							DragRace.this, "partFailed", false);
				}
				if (selectedPitPart < 5) {
					if (selectedPitPart != 4
							|| (selectedPitPart == 4 && dr[myD].nos)) {

						if (dr[myD].partC[selectedPitPart] < 1) {
							// Each 0.1 step costs a twentieth of the current level cost, with
							// integer division, so a cost of 1000 gives 50 per step.
							if (money >= Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]] / 20) {
								startMoneyRmTask(Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]] / 20);
								dr[myD].partC[selectedPitPart] += 0.1f;
								ObscuredSharedPreferences
										.putFloat(DragRace.this,
												"c"
														+ dr[myD].dC
														+ "i"
														+ dr[myD].dI
														+ "C"
														+ selectedPitPart,
												dr[myD].partC[selectedPitPart]);

								if (dr[myD].partC[selectedPitPart] >= 1) {
									dr[myD].partC[selectedPitPart] = 1;
									fixingPart = false;
								}
							} else {
								fixingPart = false;
							}
						} else {
							dr[myD].partC[selectedPitPart] = 1;
							fixingPart = false;
						}
					}
				} else {
					// Part 5 is restored in one step. It costs the full tCost, or half the current
					// money truncated when that cannot be paid.
					if (dr[myD].tl < dr[myD].tlStart) {

						if (money >= PLib.tCost[dr[myD].tlevel]) {
							startMoneyRmTask(PLib.tCost[dr[myD].tlevel]);
							dr[myD].tl = dr[myD].tlStart;
							fixingPart = false;
							ObscuredSharedPreferences
									.putFloat(
											DragRace.this,
											"tcond["
													+ dr[myD].tlevel
													+ "]", 1);
						} else {

							startMoneyRmTask(((int) (0.5 * money)));
							dr[myD].tl = dr[myD].tlStart;
							fixingPart = false;
							ObscuredSharedPreferences
									.putFloat(
											DragRace.this,
											"tcond["
													+ dr[myD].tlevel
													+ "]", 1);
							fixingPart = false;

						}

					}
				}

			} else if (wrench_timer > 0) {
				// Zeroing the timer lets the next repair play its sound at once.
				wrench_timer = 0;

			}
		}
		
		
		/*
     	 *	BRACKET RACING LOGIC
     	 */
		
		public void updateBracket(float deltaTime) {
            //the touch variables
            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();
            
            BracketCount(deltaTime);
            for(int i = 0; i < len; i++) {
                     Input.TouchEvent event = touchEvents.get(i);
                             // Converts screen pixels to world units and flips y so world y grows
                             // upward: on a 480 pixel tall screen, a touch at pixel y 0 maps to
                             // WORLD_HEIGHT.
                             touchPos.x = (event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH;
                             touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * WORLD_HEIGHT;
                             
                             // touch down
                             if(event.type == 0){
                            	 // didUp makes only the first down after a release set the anchor,
                            	 // so later down events keep the original startX and lastX.
                            	 if(didUp){
                            		 startX = touchPos.x;
                            		 lastX = touchPos.x;
                            		 didUp = false;
                            	 }
                             }
                             
                             // touch up
                             if(event.type == 1){
                            	 didUp = true;
                            	 // A release within 20 world units of where the touch began counts
                            	 // as a tap; anything farther counts as a swipe and is handled in
                            	 // the else branch below.
                            	 if (touchPos.x > startX - 20 && touchPos.x < startX + 20) {
                            		 
                            		 //go to garage
                            		 if(touchPos.y > 40 && showBracketRepairWarningBeforeRace && tutorialon){
                            			 showBracketRepairWarningBeforeRace = false;
                            			 wentToPit = true;
                            			 checkForWarning = false;
                                    	 intoGarageFromTournament = true;
                            		 	 // ChangeState(10) and the direct state assignment are
                            		 	 // both made here.
                            		 	 ChangeState(10);
                            			 state = 10;
                            			 PlayBlip();
                            		 }
                            		 //quit-tournament confirmation
                            		 else if(warnAboutQuittingTournament){
                            			 countBracketTime = false;
                            			 
                            			 // Only a tap left of x 200 confirms quitting; any other
                            			 // tap just closes the warning.
                            			 if(touchPos.x < 200){		//the user has confirmed leaving tournament
                            				 FinishRace();
                            			 }
                            			 
                            			 warnAboutQuittingTournament = false;
                            			 PlayBlip();
                            		 }
                            		 else if(raceOver){
                            			 showBracketRepairWarningBeforeRace = false;
                            			 if(payoutPopupOn){
                            				 
                            				 PlayBlip();
                            				 
                            				 if(touchPos.y < 40 && touchPos.x < 300){
                            					 
                            					 // recordDisplay acts as two bits in the range 0 to
                            					 // 3: a tap left of x 120 flips the low bit (0 and 1,
                            					 // 2 and 3 swap), and a tap from 120 to 300 flips the
                            					 // high bit (0 and 2, 1 and 3 swap).
                            					 if(touchPos.x < 120){
                            						 if(recordDisplay < 2){
                            							 if(recordDisplay == 0){
                            								 recordDisplay = 1;
                            							 }
                            							 else{
                            								 recordDisplay = 0;
                            							 }
                            						 }
                            						 else{
                            							 if(recordDisplay == 2){
                            								 recordDisplay = 3;
                            							 }
                            							 else{
                            								 recordDisplay = 2;
                            							 }
                            						 }
                            					 }
                            					 else{
                            						 if(recordDisplay < 2){
                            							 if(recordDisplay == 0){
                            								 recordDisplay = 2;
                            							 }
                            							 else{
                            								 recordDisplay = 3;
                            							 }
                            						 }
                            						 else{
                            							 if(recordDisplay == 2){
                            								 recordDisplay = 0;
                            							 }
                            							 else{
                            								 recordDisplay = 1;
                            							 }
                            						 }
                            					 }
                            				 }
                            				 else{
                            					 
                            					 // Dismissing the payout popup clears all record
                            					 // flags so the next race starts without stale
                            					 // highlights.
                            					 etRecord = false;
                            					 rtRecord = false;
                            					 newRecord = false;
                            					 for(int ix = 0; ix < 4; ix++){
                            						 inTop5Table[ix] = false;
                            					 }
                            					 payoutPopupOn = false;

                            					 if(addedET){
                            						 GoHideHandle();
                            					 }
                            				 }
                        
                            			 }
                            			 else if(showingStandings){
                            				 if(seasonOver && !showSeasonFinal){
                            					 PlayBlip();
                            					 showSeasonFinal = true;
                            					 if(seasonWinner){
                            						 run_stars = true;
                            						 // One star per 1000 of season winnings, so 5000
                            						 // gives 5.
                            						 stars_to_add = seasonWinnings / 1000;
                            						 star_begin = new Vector2(0,0);
                            						 star_range = new Vector2(200,40);
                            						 star_sweep = new Vector2(100,170);
                            						 
                            						 startMoneyAdTask(seasonWinnings);
                            					 }
                            				 }
                            				 else{
                            					 // When a trophy was won, state 15 takes over the
                            					 // exit. updateTrophy runs the same exit steps and
                            					 // clears got_a_trophy, so changes to one exit path
                            					 // should be mirrored in the other.
                            					 if(got_a_trophy){
                            						 ChangeState(15);
                            					 }
                            					 else{
                            						 
                            						 PlayBlip();
                            						 
                            						 ExitTournament();
                            						 countBracketTime = false;
                            						 showSeasonFinal = false;
                            						 showingStandings = false;
                            						 
                            						 GoShowIntAd();
                            						 
                            						 CheckForPlayers();
                            						 
                            						 if(newSeason || seasonOver){
	                            							 CheckForPoints();
                            							 ResetSeason();
                            							 ChangeState(6);
                            						 }
                            						 else{
                            							 ChangeState(9);
                            						 }
                            					 }
                            				 }
                            			 }
                            			 else{
                            				 PlayBlip();
                            				 
                            				 // Outside a season, the race-over tap leaves the
                            				 // tournament at once; in a season, it opens the
                            				 // standings first.
                            				 if(!in_season){
                            					 ExitTournament();
                            					 	countBracketTime = false;
                        							showSeasonFinal = false;
                        							showingStandings = false;	
                        							ChangeState(0);
                        							if(int_ad_show){
                        								GoShowIntAd();
                        								int_ad_show = false;
                        							}
                            					
                            				 }
                            				 else{
                            					 showingStandings = true;
                        						 
                            				 }
                            			 }
                            			 
                            			 // These scroll settings run after ExitTournament on the
                            			 // same touch, so for the standings exits they replace its
                            			 // 10f and 0.97f with 20f and 0.99f.
                            			 scrollRaceOverFinished = false;
                            			 scrollRaceOverBounce = false;
                            			 scrollXRaceOverRate = 20f;
                            			 scrollXRaceOverMult = 0.99f;
                            			 raceOverShowWait = 1.0f;
                            			 scrollXRaceOver = 1.0f;
                            			 scrollRaceOver = true;
                            			 
                            		 }
                            		 else if(touchPos.y < 40){
			                             // On the bottom strip, left of x 200 is the garage button
			                             // and the rest starts the race.
			                             if(touchPos.x < 200){
			                            	 PlayBlip();
			                            	 intoGarageFromTournament = true;
			                            	 backFromPit = true;
			                            	 state = 10;
			                             }
			                             else{
			                            	 if((showBracketRepairWarningBeforeRace && tutorialon) || backFromPit){

			                            		 PlayBlip();
			                            		 
			                            		 countBracketTime = false;
			                            		 backFromPit = false;
			                            		 GoToRace(deltaTime);
				                            	 ChangeState(1);
			                            	 }
			                            	 else if(inARace){
				                            	 
				                            	 PlayBlip();
				                            	 
				                            	 showBracketRepairWarningBeforeRace = false;
				                            	 // In the tutorial, any of the four part values or tl
				                            	 // below 0.5 raises the repair warning and holds the
				                            	 // race back unless backFromPit is set.
				                            	 if(tutorialon){
				                            		 for(int ix = 0; ix < 4; ix++){
				                                    	 if (dr[myD].partC[ix] < 0.5f) {
				                                    		 showBracketRepairWarningBeforeRace = true;
				                                    	 }
				                                     }
				                                     if (dr[myD].tl < 0.5f) {
				                                    		 showBracketRepairWarningBeforeRace = true;
				                                     }
				                            	 }
				                                 if(!showBracketRepairWarningBeforeRace || backFromPit){
				                                     GoToRace(deltaTime);
				                                  	 ChangeState(1);
				                                 }
				                            	}
			                             }
                            		 }
                            		 else{
                            			 if(warnAboutRepairs){
                            				 PlayBlip();
                            				 
                            				 state = 10;
                            				 backFromPit = true;
                            				 warnAboutRepairs = false;
                            			 }
                            		 }
                            	 }
                            	 else{
                            		 // Swipe speed is the horizontal distance plus 3, so a 50 unit
                            		 // swipe gives 53; scroll direction comes from which side of
                            		 // this round's stop the camera sits.
                            		 bracketScrollSpeed = Math.abs(touchPos.x - startX) + 3;
                            		 bracketScrollDone = false;
                            		 if(bracketCameraScroll > bracketScrollStop[round]){
                            			 bracketScrollPast = true;
                            		 }
                            		 else if(bracketCameraScroll < bracketScrollStop[round]){
                            			 bracketScrollPast = false;
                            		 }
                            	 }
                             }
                             
                             // touch dragged
                             if(event.type == 2){
	                            	 // Moving the finger left makes dragX positive and moves the
	                            	 // camera right: lastX 300 and x 280 add 20 to
	                            	 // bracketCameraScroll.
	                            	 dragX = lastX - touchPos.x;
	                            	 bracketCameraScroll += dragX;
                            	 lastX = touchPos.x;
                             }    
            }
		 }

		
		/*
	     	 *	TROPHY
	     	 */
			
			public void updateTrophy(float deltaTime) {
	            //the touch variables
	            touchEvents = game.getInput().getTouchEvents();
	            len = touchEvents.size();
	            
	            BracketCount(deltaTime);
	            for(int i = 0; i < len; i++) {
	                     Input.TouchEvent event = touchEvents.get(i);
	                             touchPos.x = (event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH;
	                             touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * WORLD_HEIGHT;
	                             
	                             // touch down
	                             if(event.type == 0){
	                            	 if(didUp){
	                            		 startX = touchPos.x;
	                            		 lastX = touchPos.x;
	                            		 didUp = false;
	                            	 }
	                            	 
	                             }
	                             
	                             // from_view separates opening this screen from somewhere else,
	                             // which just returns to lastState on release, from arriving after
	                             // a tournament, which runs the full exit.
	                             if(!from_view){
		                             // touch up
		                             if(event.type == 1){
		                            	 // This exit sequence matches the non-trophy standings
		                            	 // exit in updateBracket, so the two should be kept in
		                            	 // step.
		                            	 cx = 0;
		                            	 got_a_trophy = false;
		                            		 
		                            		 stars_to_add = 0;
		                        			 
		                            		 PlayBlip();
		                        				 ExitTournament();
		                        				 countBracketTime = false;
		                        				 showSeasonFinal = false;
		                        				 showingStandings = false;
		                        				 
		                        				 GoShowIntAd();
		                        				 
		                        				 CheckForPlayers();
		                        				 
		                        				 if(newSeason || seasonOver){
		                            					CheckForPoints();
		                        					ResetSeason();
		                        					ChangeState(6);
		                        				 }
		                        				 else{
		                        					 ChangeState(9);
		                        				
		                            			 }
	                            		 
		                             }
	                             }
	                             else{
	                            	 // touch up
	                            	 if(event.type == 1){
			                        	 from_view = false;
			                        	 stars_to_add = 0;
			                        	 state = lastState;
	                            	 }
	                             }
	            }
			 }

			
			public void CheckForPoints(){
			    // The race points are added and stored every time this runs, so it must run only
			    // once per finished season.
			    lifetimePoints += racePoints[1][me];
			    ObscuredSharedPreferences.putInt(DragRace.this, "ltp", lifetimePoints);
			    // Each call raises sponsorLevel by at most one, because only the first matching
			    // tier runs. The thresholds are 2000, 5000, 10000, 20000 and 50000 points, with a
			    // warning shown within the 1000 points below each, for example 1001 to 2000 at the
			    // first tier. At level 4 or higher nothing changes.
			    if(sponsorLevel < 0){
			    	
			    	if(lifetimePoints > 2000){
			    		sponsorLevel++;
			    		 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
			    		 showSponsor = true;
			    		 sponsorWarning = false;
			    	}
			    	else if(lifetimePoints > 1000){
				    		
			    		showSponsor = true;
			    		sponsorWarning = true;
			    	}
			    	
			    }
		    	else if(sponsorLevel < 1){
			    	
			    	if(lifetimePoints > 5000){
			    		sponsorLevel++;
						 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
			    		 showSponsor = true;
			    		 sponsorWarning = false;
			    	}
			    	else if(lifetimePoints > 4000){
			    		
			    		showSponsor = true;
			    		sponsorWarning = true;
			    	}
			    		
			    	
			    }
		    	else if(sponsorLevel < 2){
				    	
				    	if(lifetimePoints > 10000){
				    		sponsorLevel++;
							 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
				    		 showSponsor = true;
				    		 sponsorWarning = false;
				    	}
				    	else if(lifetimePoints > 9000){
				    		showSponsor = true;
				    		sponsorWarning = true;
				    	}
				    		
				    	
				    }
		    	else if(sponsorLevel < 3){
			    	
			    	if(lifetimePoints > 20000){
			    		sponsorLevel++;
			    		 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
			    		 showSponsor = true;
			    		 sponsorWarning = false;
			    	}
			    	else if(lifetimePoints > 19000){
				    	showSponsor = true;
				    	sponsorWarning = true;
			    	}
			    		
			    	
			    }
		    	else if(sponsorLevel < 4){
			    	
			    	if(lifetimePoints > 50000){
			    		sponsorLevel++;
			    		 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
			    		 showSponsor = true;
			    		 sponsorWarning = false;
			    	}
			    	else if(lifetimePoints > 49000){
				    	showSponsor = true;
				    	sponsorWarning = true;
			    	}
			    	
			    }
			}
			
			/**
			 * Counts down the time left before the bracket starts the next race by itself.
			 */
			public void BracketCount(float deltaTime){
				// The countdown pauses while the quit warning is open. When it runs out during a
				// tournament, the race starts on its own, and countBracketTime is cleared so this
				// happens only once.
				if(!warnAboutQuittingTournament && countBracketTime){
					bracketTime -= deltaTime;
					
					if(bracketTime < 0){
						if (inARace) {
							showBracketRepairWarningBeforeRace = false;
							intoGarageFromTournament = false;
							GoToRace(deltaTime);
							ChangeState(1);
						}
						countBracketTime = false;
					}
				}
			}
			
			public void FinishRace(){
				// This loop only ends because each CalculateRaceResults call is expected to move
				// round forward; it runs the remaining rounds until round reaches 4, so a call
				// that leaves round unchanged would never return.
				while(round < 4){
					CalculateRaceResults();
				}
			}
				/**
				 * Puts the tournament back to its starting layout: all tourn positions zeroed,
				 * round 1 and the bracket camera at -46.
				 */
				public void ExitTournament(){
					intoGarageFromTournament = false;
					
					scrollRaceOverFinished = false;
        			 scrollRaceOverBounce = false;
        			 scrollXRaceOverRate = 10f;
        			 scrollXRaceOverMult = 0.97f;
        			 raceOverShowWait = 1.0f;
        			 scrollXRaceOver = 1.0f;
        			 scrollRaceOver = true;
        			 
					
					raceOver = false;
					inARace = false;
					// The stored inARace flag is cleared along with the field, so a stored
					// tournament is not picked up again later.
					ObscuredSharedPreferences.putBoolean(DragRace.this, "inARace", false);
	        		 	//zero the tourn pos arr
                for (int ix = 0; ix < tourn.length; ix++) {
                    for (int iy = 0; iy < tourn[ix].length; iy++) {
                           tourn[ix][iy] = 0;
                    }
                }
                round = 1;
                bracketCameraScroll = -46;
                bracketScrollPast = true;
                bracketScrollSpeed = 0;
                bracketScrollDone = false;
                newRace = true;
                myLastBracket = 0;
                showBracket = true;
				}
		
		public void CalculateRaceResults() {
			// calculate winning dragster
			round++;
			// Any failure reading the table, such as a round past its end, falls back to 10
			// seconds.
			try { bracketTime = timeToNextRace[round-1]; } catch (Exception e) { bracketTime = 10.0f; }
			showBracket = true;
			if (round < 4) {
				countBracketTime = true;
				int i = 0;
				boolean advance = false;
				// Each slot in tourn[round-1] is decided from the pair i*2 and i*2+1 in
				// tourn[round-2]. This needs round >= 2 here.
				while (i < tourn[round-1].length) {
					if (i == myLastBracket) {
						if (warnAboutQuittingTournament){
							myLastBracket = -1;
							tourn[round-1][i] = myOpponent;
							racePoints[0][me] = 0;
						} else {
							if (myDWon == -1) {
								// A season semi-final loss either awards bronze or sets
								// move_me_down_one, with even odds.
								if (in_season && round == 3) {
									// 50% chance to get moved down one bracket
									if (rando.nextInt(2) == 0) {
										move_me_down_one = false;
										got_a_trophy = true;
										my_trophy_type.add(tournament_trophy_type[league][nextRace]);
										my_trophy_color.add(2);
										ObscuredSharedPreferences.putInt(DragRace.this, "trophy_type["+trophy_total+"]", tournament_trophy_type[league][nextRace]);
										ObscuredSharedPreferences.putInt(DragRace.this, "trophy_color["+trophy_total+"]", 2); // bronze
										trophy_total++;										
										ObscuredSharedPreferences.putInt(DragRace.this, "trophy_total", trophy_total);
										seasonTrophy[nextRace] = 2; // bronze
										ObscuredSharedPreferences.putInt(DragRace.this, "seasonTrophy["+nextRace+"]", 2); // bronze
									} else {
										move_me_down_one = true;
									}
								}								
								myLastBracket = -1;								
								tourn[round-1][i] = myOpponent;
								// Losing in round 2 without finishing scores 0, which shows as
								// "dnf".
								if (round == 2 && drFinished[myD] == false) {
									racePoints[0][me] = 0;
								} else {
									racePoints[0][me] = roundPoints[round-2];
								}								
							} else {
								// Slot i in the previous round feeds slot i/2 in this one. On an
								// odd i the opponent's slot i-1 is already filled, because the
								// loop runs upward. On an even i the opponent comes from slot i+1,
								// so advance carries it to the next iteration.
								myLastBracket = i/2;
								tourn[round-1][i] = me;
								racePoints[0][myOpponent] = roundPoints[round-2];
								if (i % 2 > 0) {
									myDToSetInGoToRace = 1;
									opDToSetInGoToRace = 0;
									myOpponent = tourn[round-1][i-1];	
								} else {
									myDToSetInGoToRace = 0;
									opDToSetInGoToRace = 1;
									// opponent is the winner of the next bracket slot
									advance = true;
								}
							}
						}
					} else {
						// who won?
						float cR1 = 0;
						float cR2 = 0;
						
						cR1 = CPUCalc(tourn[round-2][i*2+0]);
						cR2 = CPUCalc(tourn[round-2][i*2+1]);
					
						if (cR1 < 1.0f) { cR1 = 1.0f; }
						if (cR2 < 1.0f) { cR2 = 1.0f; }

						if (cR1 > cR2) {
							drDeltaPct = (float)(cR2/cR1)-0.50f;
							if ((float)(cR2/cR1) < 0.05f) { drDeltaPct = 0.05f; }
							if (rando.nextInt(100) < drDeltaPct*100) {
								tourn[round-1][i] = tourn[round-2][i*2+0];
								if (round-2 == 0) {
									// In the first scored round a loser gets 0 points one time in
									// 15. BuildStandingsArray shows a 0 race score as "dnf".
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+1]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							} else {
								tourn[round-1][i] = tourn[round-2][i*2+1];
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+0]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							}
						} else if (cR2 > cR1) {
							drDeltaPct = (float)(cR2/cR1)-0.50f;
							if ((float)(cR2/cR1) < 0.05f) { drDeltaPct = 0.05f; }
							if (rando.nextInt(100) < (drDeltaPct)*100) {
								tourn[round-1][i] = tourn[round-2][i*2+1];
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+0]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							} else {
								tourn[round-1][i] = tourn[round-2][i*2+0];
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+1]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							}
						} else {
							if (rando.nextInt(99) > 50) {
								tourn[round-1][i] = tourn[round-2][i*2+0];						
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+1]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							} else {
								tourn[round-1][i] = tourn[round-2][i*2+1];							
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+0]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							}
						}
					}
					i++;
				}
				// save tournament
				i = 0;
				while (i < tourn[round-1].length) {
					ObscuredSharedPreferences.putInt(DragRace.this, "tourn["+(round-1)+"]["+i+"]", tourn[round-1][i]);
					i++;
				}
			} else {
				countBracketTime = false;
				if(myLastBracket == 0) {
					if (warnAboutQuittingTournament){		
						raceOver = true;
						racePoints[0][me] = 0;
						if (tourn[2][0] == me) {
							racePoints[0][tourn[2][1]] = 300;
							tourn[3][0] = tourn[2][1];
						} else {
							racePoints[0][tourn[2][0]] = 300;
							tourn[3][0] = tourn[2][0];
						}
						BuildStandingsArray(true);
					} else {
						if (myDWon == 1) {
							raceOver = true;
							racePoints[0][me] = 300;
							if (in_season) {
								got_a_trophy = true;
								my_trophy_type.add(tournament_trophy_type[league][nextRace]);
								my_trophy_color.add(0);
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_type["+trophy_total+"]", tournament_trophy_type[league][nextRace]);
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_color["+trophy_total+"]", 0); // gold
								trophy_total++;										
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_total", trophy_total);
								seasonTrophy[nextRace] = 0; // gold
								ObscuredSharedPreferences.putInt(DragRace.this, "seasonTrophy["+nextRace+"]", 0); // gold
							}							
							tourn[3][0] = me;
							if (tourn[2][0] == me) {
								racePoints[0][tourn[2][1]] = 200;
							} else {
								racePoints[0][tourn[2][0]] = 200;
							}
							BuildStandingsArray(true);
						} else {
							raceOver = true;
							racePoints[0][me] = 200;
							if (in_season) {
								got_a_trophy = true;
								my_trophy_type.add(tournament_trophy_type[league][nextRace]);
								my_trophy_color.add(1);
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_type["+trophy_total+"]", tournament_trophy_type[league][nextRace]);
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_color["+trophy_total+"]", 1); // silver
								trophy_total++;										
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_total", trophy_total);
								seasonTrophy[nextRace] = 1; // silver
								ObscuredSharedPreferences.putInt(DragRace.this, "seasonTrophy["+nextRace+"]", 1); // silver
							}							
							if (tourn[2][0] == me) {
								racePoints[0][tourn[2][1]] = 300;
								tourn[3][0] = tourn[2][1];
							} else {
								racePoints[0][tourn[2][0]] = 300;
								tourn[3][0] = tourn[2][0];
							}
							BuildStandingsArray(true);
						}
					}
				} else {
					// The player is not in the final, so the CPU finalists race. The winner adds
					// roundPoints[round-1] and the loser roundPoints[round-2].
					raceOver = true;
					// who won?
					if (FindCPUWinner(tourn[round-2][0], tourn[round-2][1]) == tourn[round-2][0]) {						
						tourn[round-1][0] = tourn[round-2][0];
						racePoints[0][tourn[round-2][0]] += roundPoints[round-1];
						racePoints[0][tourn[round-2][1]] += roundPoints[round-2];
					} else {
						tourn[round-1][0] = tourn[round-2][1];
						racePoints[0][tourn[round-2][0]] += roundPoints[round-2];
						racePoints[0][tourn[round-2][1]] += roundPoints[round-1];
					}
					BuildStandingsArray(true);
				}
			}
		}
		
		public int FindCPUWinner(int i, int j) {
			float cR1 = CPUCalc(i);
			float cR2 = CPUCalc(j);
			
			if (cR1 < 1.0f) { cR1 = 1.0f; }
			if (cR2 < 1.0f) { cR2 = 1.0f; }
			
			if (cR1 > cR2) {
				// Worked numbers: cR1=100 and cR2=80 give a ratio of 0.8 and a delta of 0.3, so i
				// wins 30% of the time. The floor of 1.0 above keeps the ratio finite and
				// positive.
				drDeltaPct = (float)(cR2/cR1)-0.50f;
				if ((float)(cR2/cR1) < 0.05f) { drDeltaPct = 0.05f; }
				if (rando.nextInt(100) < drDeltaPct*100) {
					return i;
				} else {					
					return j;
				}
			} else if (cR2 > cR1) {
				// Here the ratio is above 1, so the delta is above 0.5. cR2=120 against cR1=100
				// gives 0.7, so j wins 70%; from a ratio of 1.5 up, j always wins.
				drDeltaPct = (float)(cR2/cR1)-0.50f;
				if ((float)(cR2/cR1) < 0.05f) { drDeltaPct = 0.05f; }
				if (rando.nextInt(100) < (drDeltaPct)*100) {
					return j;
				} else {
					return i;
				}
			} else {
				// nextInt(99) returns 0..98, so i wins on 48 of 99 values when the two are equal.
				if (rando.nextInt(99) > 50) {
					return i;
				} else {
					return j;
				}
			}
		}
		
		
		public void CalculateSeasonWinners() {
			int wins = 0;
			holder.clear();
			int i = 0;
			while (i < 3) {
				wins = 0;
				int j = 0;
				int p = 0;
				// A strict > against a start of 0 means ties go to the lower index. A car with 0
				// points is never picked, and wins stays 0 in that case.
				while (j < 8) {
					if (!holder.contains(j)) {
						if (racePoints[1][j] > p) {
							p = racePoints[1][j];
							wins = j;
						}						
					}
					j++;
				}
				if (wins == me) {
					seasonWinner = true;
					seasonWinnings = Lib.seasonPayout[i];
				}
				seasonWinners[i] = wins;
				holder.add(wins);
				i++;
			}
			// reset season points
			ObscuredSharedPreferences.putInt(DragRace.this, "points", 0);
			// set/reset difficulty
			if (seasonWinners[0] == me) {
				// Difficulty rises by 3, 2 or 1 for first, second or third in the season.
				difficulty[me] += 3;
				ObscuredSharedPreferences.putInt(DragRace.this, "difficulty["+me+"]", difficulty[me]);
			}
			if (seasonWinners[1] == me) {
				difficulty[me] += 2;
				ObscuredSharedPreferences.putInt(DragRace.this, "difficulty["+me+"]", difficulty[me]);
			}
			if (seasonWinners[2] == me) {
				difficulty[me] += 1;
				ObscuredSharedPreferences.putInt(DragRace.this, "difficulty["+me+"]", difficulty[me]);
			}
			if (difficulty[me] > 2) { proTree = true; }
		}
		
		public void BuildStandingsArray(boolean runSeason) {
			int i = 0;
			int highScore = -1;
			int highScoreHolder = 0;

			if (runSeason) {
				if (in_season) {
					nextRace++;
					// nextRace is stored only while below 9. The season ends once it passes 8, so
					// nine races run.
					if (nextRace < 9) {
						ObscuredSharedPreferences.putInt(DragRace.this, "nextRace", nextRace);
					}
				}
				if (nextRace > 2 && tutorialon) {
					tutorialon = false;
					ObscuredSharedPreferences.putBoolean(DragRace.this, "tut", tutorialon);
				}
				if (nextRace > 1) {
					// Scroll target is 60 per row, for example nextRace 4 stops at 120.
					seasonYScrollStop = (nextRace-2)*60;
					seasonYScrollDir = true;
					seasonYScrollAuto = true;
				}
				if (in_season) {
					i = 0;
					while (i < 8) {
						// update points
						if (i == me) {
							// nextRace has already been incremented, so nextRace-1 is the race
							// just run.
							myRaceRecord[nextRace-1] = racePoints[0][i];
							ObscuredSharedPreferences.putInt(DragRace.this, "myRaceRecord["+(nextRace-1)+"]", racePoints[0][i]);
						}
						racePoints[1][i] += racePoints[0][i];
						ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[1]["+i+"]", racePoints[1][i]);
						ObscuredSharedPreferences.putInt(DragRace.this, "nextrace", nextRace);
						i++;
					}
				}
				if (nextRace > 8 && in_season == true) {
					seasonOver = true;
					// calculate season winners
					CalculateSeasonWinners();
				}
			}
			
			holder.clear();
			int k = 0;
			// Pass k=0 ranks this race and k=1 ranks the season, by repeatedly picking the highest
			// unpicked score. Starting highScore at -1 lets 0-point cars still be placed.
			while (k < 2) {						
				i = 0;
				while (i < 8) {
					highScore = -1;
					int j = 0;
					while (j < 8) {
						if (!holder.contains(j) && racePoints[k][j] > highScore) {
							// Third place (i == 2) skips the player when move_me_down_one is set.
							// After a bronze it skips other cars on exactly 100 points, so the
							// player can take that place.
							if (!(move_me_down_one && j == me && i == 2) && !(got_a_trophy && seasonTrophy[nextRace-1] == 2 && racePoints[k][j] == 100 && j != me && i == 2)) {
								highScore = racePoints[k][j];
								highScoreHolder = j;
							}
						}
						j++;
					}
					holder.add(highScoreHolder);
					leaders[k][i] = highScoreHolder;
					if (leaders[k][i] != me) {
						// CPU power drifts by difficulty/10+2 minus a random 0..difficulty/5+5, in
						// integer steps. At difficulty 0 this is -3..+2; at 10 it is -4..+3. It
						// runs for every non-player leader in both standings passes, so each CPU
						// car shifts twice per call.
						plrPower[leaders[k][i]] += difficulty[me]/10+2 - (float)(rando.nextInt(difficulty[me]/5+6));						
						ObscuredSharedPreferences.putFloat(DragRace.this, "pP["+leaders[k][i]+"]", plrPower[leaders[k][i]]);
						// CPU cars can gain NOS only when the player's dragster has it, with a 1
						// in 8 chance per listing.
						if (dr[myD].nos && rando.nextInt(8) == 0) {
							ObscuredSharedPreferences.putBoolean(DragRace.this, "pN["+leaders[k][i]+"]", true);
							plrNos[leaders[k][i]] = true;
						}
					}
					ObscuredSharedPreferences.putString(DragRace.this, "pET["+leaders[k][i]+"]", plrET[leaders[k][i]]);
					if (k == 0 && highScore == 0) {
						leadersShow[k][i] = "dnf";
					} else {
						leadersShow[k][i] = Integer.toString(highScore);
					}
					i++;
				}
				holder.clear();
				k++;
			}
			// can ME still win the season?
			i = nextRace;
			while (i < 9) {
				// Each remaining race can add at most 300 points, the winner's award.
				maxSeasonPoints += 300;
				i++;
			}
			if (racePoints[1][leaders[1][0]] > racePoints[1][me]+maxSeasonPoints) {
				canStillWinSeason = false;
			}
			// Race scores are cleared only after both standings passes have read them.
			i = 0;
			while (i < 8) {
				// set scores at start of race
				racePoints[0][i] = 0;
				i++;
			}
		}
		
		public void FixedUpdatePlay(float deltaTime) {
			if (!showResults && dragStarted) {
				time += deltaTime;
			}
			if (startReactionTimer) {
				reactionTime += deltaTime;				
				if (!showMyDReactionTime) {
					SetReactionTime(myD);
				}
				if (!showOpDReactionTime) {
					SetReactionTime(opD);
				}
				if (showMyDReactionTime && showOpDReactionTime) {
					startReactionTimer = false;
				}
			}
			updatePower(deltaTime, myD);
			updatePower(deltaTime, opD);
			updateMove(deltaTime);
			manageRun(deltaTime);
			if (practice == false) {
				// Opponent volume falls with distance: a gap of 1200 gives 0.8, capped at 0.60. A
				// gap of 5100 gives 0.15, and a gap past 5700 floors at 0.05.
				distance_rate = 1.0f - (float)(Math.abs(dr[myD].x - dr[opD].x) / 6000.0f);
				if (distance_rate > 0.60f) {
					dr[opD].vol = 0.60f;
				} else if (distance_rate < 0.05f) {
					distance_rate = 0.05f;
					dr[opD].vol = 0.05f;
				} else {
					dr[opD].vol = distance_rate;
				}
				// vol_mult takes the rate without the 0.60 cap.
				dr[opD].vol_mult = distance_rate;
			}
		}

		/**
		 * Advances one fixed step of a head-to-head race; f is the step length in seconds.
		 */
		public void FixedUpdateVs(float f) {
			times_through++;
    		if (accepting_accepted_challenge) {
    			accepting_accepted_challenge_wait -= f;
    			if (accepting_accepted_challenge_wait <= 0) {
    				if (net.net_out != null) {
    					// The accept message is resent every 2 seconds until the lounge reply
    					// arrives in playnet.net_in, then the connection is closed.
    					net.net_out = "FEED" + "<~>" + "2" + "<~>" + myId + 
    						"<~>" + myTeam + "<~>" + dr[myD].dC + "<~>" + dr[myD].dI + "<~>" +
    						dr[myD].et + "<~>" + net_game_rx_net_id[3] + "<~>" + 
    									event_id +  "<~>" + net_game_rx_wager[3] + "<~>" + net_id +
    							"<~>" + dr[myD].wI + "<~>" +
    								dr[myD].paintable + "<~>" + 
    								dr[myD].cr + "<~>" + dr[myD].cg +
    								"<~>" + dr[myD].cb + "<~>" 
    	    							+ dr[myD].blower + "<~>" + dr[myD].jet + "<~>" +
    	    										dr[myD].partCT + "<~>" + dr[myD].mass +
	    							"<~>" + "0" + "<~>";
    					net.send(net.net_out);
    					if (playnet.net_in.length() > 0) {
    						if (net.net_out.contains("FEED")) {
    							accepting_accepted_challenge = false;
    						}
    						net.send("done");
    						net.close();
    						net = null;
    					}
    					accepting_accepted_challenge_wait = 2.0f;
    				} else {
    					System.out.println("Reconnect to loungenet to send challenge accept");
    					// With no pending output a new client is started on its own thread, and
    					// the wait counts down again before the next try.
    					net = new TCPClient();
    		        	connect_for_count = false;
    		        	net.connect_id = "11223345";
    		        	Executors.newSingleThreadExecutor().execute(net);
    				}
    			}
    		}

            // the opponent counts as gone once nothing has been received for the holddown time
            try {
    			if (playnet.rx.did_receive == 1) {
    				playnet.rx.did_receive = 0;
    				playnet_not_received_holddown = 5.0f;
    			} else {
    				playnet_not_received_holddown -= f;
    				if (playnet_not_received_holddown <= 0 && !net_race_done) {
    					toast_string = "Opponent left";
            			 ShowToast();
            			 if (!net_race_done) {
         					startMoneyAdTask(net_final_wager);	 
         				 }
            			// The holddown is refilled before leaving so the toast and payout run
            			// once.
            			playnet_not_received_holddown = 5.0f;
        				GoToLeaveNRace();
            			}
    			}
    		} catch (Exception e) {
    			// A failed read counts as silence, so the same 5-second countdown applies.
    			playnet_not_received_holddown -= f;
    			if (playnet_not_received_holddown <= 0 && !net_race_done) {
					toast_string = "Opponent left";
        			 ShowToast();
        			 if (!net_race_done) {
     					startMoneyAdTask(net_final_wager);	 
     				 }
        			playnet_not_received_holddown = 5.0f;
    				GoToLeaveNRace();
        			}}

			if (!showResults && dragStarted) {
			time += f;
			}
			if (startReactionTimer) {
				reactionTime += f;
				if (!showMyDReactionTime) {
    				SetReactionTime(myD);
    			}
    			if (!showOpDReactionTime) {
    				SetReactionTime(opD);
    			}
				if (showMyDReactionTime && showOpDReactionTime) {
					// The timer stops only once both reaction times have been set.
					startReactionTimer = false;
				}
			}
		
			updatePower(f, myD);
			updatePower(f, opD);
			updateMoveVs(f);
			manageRunVs(f);
			presentSound(f, myD);
			
			// opponent's engine volume follows the distance between the two dragsters
			distance_rate = 1.0f - (Math.abs(dr[myD].x - dr[opD].x)
					/ 10000.0f);
			// Volume stays within 0.05 to 0.6; for example, a gap of 9800 gives 0.02, raised to
			// 0.05.
			if (distance_rate > .6f) {
				if (dragStarted) {
				dr[opD].vol_mult = .6f;
				}
			} else {
				if (distance_rate < .05f) {
					distance_rate = .05f;
					if (dragStarted) {
					dr[opD].vol_mult = .05f;
					}
				} else {
					if (dragStarted) {
					dr[opD].vol_mult = distance_rate;
					}
				}
			}
			presentSound(f, opD);
			}

        /**
         * Runs each frame of the race. It sets the camera zoom, handles this frame's touches by
         * screen mode, and once the drag is done settles records and payouts.
         */
        public void updatePlay(float deltaTime) {

            // camera zoom: fixed before staging, eases in while staged, follows speed during the run
            if (!drAtLine[myD]) {
                camera.zoom = 1.6f;
                zoomAmt = 1.6f;
                // Offset of the zoomed world from its centre. At zoom 1.6 it is 0.3 of the height
                // (and width), and at zoom 1 it is zero.
                bgAdjustY = ((float) WORLD_HEIGHT * zoomAmt - (float) WORLD_HEIGHT) / 2f;
                bgAdjustX = ((float) WORLD_WIDTH * zoomAmt - (float) WORLD_WIDTH) / 2f;
            } else if (camera.zoom > 1.0f && !dragStarted) {
                // The step is 0.01 per call, not scaled by deltaTime. Going from 1.6 to 1.0 takes
                // 60 frames.
                camera.zoom = camera.zoom - 0.01f;
                zoomAmt = camera.zoom;
                bgAdjustY = ((float) WORLD_HEIGHT * zoomAmt - (float) WORLD_HEIGHT) / 2f;
                bgAdjustX = ((float) WORLD_WIDTH * zoomAmt - (float) WORLD_WIDTH) / 2f;
            } else if (dragStarted) {
                if (!drFinished[myD]) {
                    // During the run zoom only grows with speed: v.x 50 gives 1.5. After the
                    // finish it eases toward 1.5.
                    propZoom = 1 + (dr[myD].v.x / 100);
                    if (propZoom > zoomAmt)
                        zoomAmt = propZoom;
                } else if (zoomAmt < 1.5f) {
                    zoomAmt = zoomAmt + 0.01f;
                }
                bgAdjustY = ((float) WORLD_HEIGHT * zoomAmt - (float) WORLD_HEIGHT) / 2f;
                bgAdjustX = ((float) WORLD_WIDTH * zoomAmt - (float) WORLD_WIDTH) / 2f;
                camera.zoom = zoomAmt;
            }


            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();

            for (int i = 0; i < len; i++) {
                event = touchEvents.get(i);
                touchPos.x = (((float) event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH);
                // Screen y grows downward and world y upward, so y is flipped: event.y 0 maps to
                // WORLD_HEIGHT.
                touchPos.y = (1 - (float) event.y / (float) glGraphics.getHeight()) * WORLD_HEIGHT;

                if (showRepair) {
                    if (event.type == 0) {
                        okExplodeRestart = true;
                        okRestart = false;
                    }
                    if (event.type == 1) {
                        // Acting needs an earlier type 0 event seen while the repair view is up,
                        // so a release left from an earlier touch does nothing.
                        if (okExplodeRestart && touchPos.x > 200) {
                            showBracketRepairWarningBeforeRace = false;
                            okExplodeRestart = false;
                            // Only parts 0..3 with negative condition are repaired and charged.
                            // With less than 5000, the charge is money - 1, which leaves 1. Part 4
                            // is only saved, never repaired here.
                            for (int k = 0; k < 4; k++) {
                                if (dr[myD].partC[k] < 0) {
                                    if (money >= 5000)
                                        startMoneyRmTask((int) rando.nextInt(fixCost));
                                    else
                                        startMoneyRmTask(money - 1);
                                    dr[myD].partC[k] = 1f;
                                    // Keys are built per car from dC and dI. Any reader must build
                                    // the same "c..i..C/L" pattern, or saved condition and level
                                    // are lost.
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + k, dr[myD].partC[k]);
                                    ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L" + k, dr[myD].partL[k]);
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "lw", dr[myD].lwheelwear);
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "rw", dr[myD].rwheelwear);
                                } else {
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + k, dr[myD].partC[k]);
                                }
                            }

                            ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + 4, dr[myD].partC[4]);

                            // Part 5 failing resets tl to full and saves a ratio of 1. Otherwise
                            // the saved value is tl / tlStart, e.g. 30 of 40 stores 0.75.
                            if (partThatFailed == 5) {
                                dr[myD].tl = dr[myD].tlStart;
                                ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", 1f);
                            } else {
                                ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", dr[myD].tl / dr[myD].tlStart);
                            }
                            if (practice) {
                                showRepair = false;
                                partFailed = false;
                                // In practice the overlay closes on any right-side release, but
                                // the screen only changes when touchPos.y is above 200.
                                if (touchPos.y > 200) {
                                    if (touchPos.x > 220) {
                                        StartScreen();
                                        ChangeState(1);
                                    } else {
                                        HideAdInRace();
                                        ChangeState(lastState);
                                    }
                                }
                            } else {
                                if (myDWon == 1) {
                                    if (round == 3) {
                                        CalculatePayout(3);
                                    }
                                    CalculateRaceResults();
                                    loadFirstBracket = true;
                                    HideAdInRace();
                                    ChangeState(8);
                                } else if (myDWon == -1) {
                                    CalculatePayout(round - 1);
                                    FinishRace();
                                    raceOver = true;
                                    showBracket = false;
                                    loadFirstBracket = true;
                                    HideAdInRace();
                                    ChangeState(8);
                                }
                                if (myId < 0)
                                    GoShowHandle();
                            }
                        }
                    }
                } else if (!showResults && !dr[myD].foulStart && !dr[opD].foulStart || slideInResults) {
                    if(practice && event.type == 1){
                        if(touchPos.x > 50 && touchPos.x < 100 && touchPos.y > 220){
                            loadFirstFirst = true;
                            HideAdInRace();
                            ChangeState(6);
                        }
                    }

                    // Any touch clears the tutorial. It is shown again straight after while the
                    // car is still auto-staging with tutorials on.
                    if (showingTutorial)
                        showingTutorial = false;
                    if (!heatTire[myD] && movingToLine[myD] && autoStage[myD]) {
                        if (tutorialon) {
                            showingTutorial = true;
                        }
                    } else {
                        // creep toward the staging line
                        if (!heatTire[myD] && !drAtLine[myD]) {
                            // The staging point is the centre of the front wheel (x + fWX + fWW /
                            // 2). Approaching with rising x, it stages on reaching laneLine minus
                            // deepstaged.
                            if (dr[myD].stagingDir) {
                                if (dr[myD].x + dr[myD].fWX + dr[myD].fWW / 2 > laneLine[myD] - dr[myD].deepstaged) {
                                    autoStage[myD] = true;
                                    fp[myD] = 1;
                                    c[myD] = 1f;
                                }
                            } else {
                                // Approaching from the other side, it stages within laneLine + 3 -
                                // deepstaged. Within 20 units of the line the force is the gentler
                                // -0.5.
                                if (dr[myD].x + dr[myD].fWX + dr[myD].fWW / 2 < laneLine[myD] + 3 - dr[myD].deepstaged) {
                                    autoStage[myD] = true;
                                    if (dr[myD].x + dr[myD].fWX + dr[myD].fWW / 2 < laneLine[myD] + 20)
                                        fp[myD] = -0.5f;
                                    else
                                        fp[myD] = -1;
                                    c[myD] = 1f;
                                }
                            }
                        }
                        if (!done) {
                            if (event.type == 2 || event.type == 0) {
                                burnOutTouchedUp = false;
                                if (touchPos.x > 350) {
                                    // gas pedal on the right edge
                                    if (gasAmt > 90) {
                                        showTutorialGas = false;
                                    }
                                    gasTouchY = WORLD_HEIGHT - touchPos.y;
                                    dr[myD].ui_gas_pos = WORLD_HEIGHT - touchPos.y;
                                    touchedGas = true;
                                    if (gasTouchY > 190)
                                        gasTouchY = 190;
                                    else if (gasTouchY < 40)
                                        gasTouchY = 40;
                                    noGas[myD] = false;
                                    doIdle[myD] = false;
                                    // Lower touches give more force. gasTouchY 190 yields
                                    // totalForce and 40 yields totalForce minus 150 / rrate. The
                                    // result is then held to 0..60. ui_gas_pos keeps the value
                                    // from before the clamp.
                                    fp[myD] = totalForce - ((150 - (gasTouchY - 40)) / rrate);
                                    if (fp[myD] > 60)
                                        fp[myD] = 60;
                                    else if (fp[myD] < 0)
                                        fp[myD] = 0;

                                    // A car still backing toward the line gets negative force, so
                                    // the pedal drives it in reverse.
                                    if (!drAtLine[myD] && !autoStage[myD] && !dr[myD].stagingDir)
                                        fp[myD] *= -1;

                                    if (dr[myD].jet)
                                        doSmoke[myD] = true;
                                } else if (touchPos.x < 50 && (!okNitrous || touchPos.y > 50) && !inNitrousTouch) {
                                    // clutch on the left edge
                                    if (!dr[myD].jet || drAtLine[myD]) {
                                        run_clutch_popup_timer = true;
                                    }
                                    burnOutClutchDown = true;
                                    touchedGas = true;
                                    offClutch = false;
                                    // While the start is still counting down and the car is
                                    // neither heating tires nor rolling to the line, a clutch
                                    // touch only shows the wait hint.
                                    if (!heatTire[myD] && !movingToLine[myD] && !dragStarted && dragStartWait > 0) {
                                        showTutorialWait = true;
                                    } else {
                                        showTutorialWait = false;
                                        showTutorialClutch = false;
                                        if (heatTire[myD]) {
                                            myBurnOutStarted = true;
                                        }
                                        released_clutch = false;
                                        didClutch = true;
                                        if (dragStarted) {
                                            // During the run clutchTouchY can only fall. Sliding
                                            // the finger back down cannot re-engage the clutch
                                            // once it has been let out.
                                            if (WORLD_HEIGHT - touchPos.y < clutchTouchY)
                                                clutchTouchY = WORLD_HEIGHT - touchPos.y;
                                        } else {
                                            clutchTouchY = WORLD_HEIGHT - touchPos.y;
                                        }
                                        // Clutch zone: clutchTouchY below 50 is fully engaged (c =
                                        // 1) and above 190 fully out (c = 0). clutchLast is 0.05
                                        // whenever c ends at zero.
                                        if (clutchTouchY < 50) {
                                            clutchTouchY = 50;
                                            c[myD] = 1f;
                                        } else if (clutchTouchY < 190) {
                                            if (dragStarted) {
                                                // During the run this branch only ever raises c.
                                                // Before the run c follows the finger: touchPos.y
                                                // 120 gives (120 - 50) / 140 = 0.5.
                                                if ((touchPos.y - 50) / 140 > c[myD]) {
                                                    c[myD] = (touchPos.y - 40) / 140;
                                                }
                                            } else
                                                c[myD] = (touchPos.y - 50) / 140;
                                            if (c[myD] > 1)
                                                c[myD] = 1;

                                            if (c[myD] <= 0) {
                                                c[myD] = 0;
                                                clutchLast[myD] = 0.05f;
                                            }
                                        } else {
                                            clutchTouchY = 190;
                                            c[myD] = 0;
                                            clutchLast[myD] = 0.05f;
                                        }
                                        moveWeight = true;
                                    }
                                } else if (touchPos.x < 50 && touchPos.y < 50 && okNitrous) {
                                    inNitrousTouch = true;
                                    doNitrous = true;
                                } else if (dr[myD].shifts && touchPos.x < 120 && touchPos.y < 120 && event.type == 0 && dragStarted) {
                                    // shifter tap: the better the timing, the bigger the speed boost
                                    if (shift_velocity_alpha > 0) {
                                        if (!figured_out_shifting)
                                            shift_hit_count++;

                                        // The speed boost scales with timing. Alpha 0.7 multiplies
                                        // v.x by 1.2 and alpha 1 by about 1.29. Revs are cut in
                                        // the same step.
                                        dr[myD].v.x *= 1f + (shift_velocity_alpha / 3.5f);
                                        r[myD] *= .40f - MLib.mRev[dr[myD].mC][dr[myD].mI] / 10f;

                                        shifted = true;
                                        if (shift_velocity_alpha < .9f) {
                                            shift_success_indicator = 1;
                                        } else {
                                            shift_success_indicator = 2;
                                        }
                                        // Zeroing alpha makes a second tap in the same window
                                        // count as a miss, so a boost is applied once per window.
                                        shift_velocity_alpha = 0.0f;
                                        shift_gear[myD]++;

                                        if (shift_success_indicator == 2) {
                                            run_stars = true;
                                            // A perfect shift adds three stars per gear reached
                                            // after the increment. The start point moves from
                                            // world to zoomed view: x * zoomAmt - bgAdjustX.
                                            stars_to_add = shift_gear[myD] * 3;
                                            // At zoom 1 bgAdjustX is zero, so the plate position
                                            // is used unchanged.
                                            star_begin.x = shifter_plate_x * zoomAmt - bgAdjustX;
                                            star_begin.y = shifter_plate_y * zoomAmt - bgAdjustY;
                                            star_range.x = 10;
                                            star_range.y = 10;
                                            star_sweep.x = 0;
                                            star_sweep.y = 0;
                                        }
                                    } else {
                                        shift_success_indicator = 0;
                                    }
                                }
                            }
                        }
                        if (event.type == 1) {

                            if (touchPos.x > 350) {
                                GasUp();
                            } else {
                                // A practice pit visit is only offered before the clutch has been
                                // touched. Zoom is reset to 1 so the pit screen has no offset.
                                if (touchPos.x > 225 && touchPos.y > 120) {
                                    if (practice && !didClutch) {
                                        camera.zoom = 1f;
                                        zoomAmt = 1f;
                                        bgAdjustY = ((float) WORLD_HEIGHT * zoomAmt - (float) WORLD_HEIGHT) / 2f;
                                        bgAdjustX = ((float) WORLD_WIDTH * zoomAmt - (float) WORLD_WIDTH) / 2f;
                                        doingPracticePit = true;
                                        state = 10;
                                    }
                                }

                                // Jet cars not yet at the line drop the clutch on any non-gas
                                // release.
                                if (dr[myD].jet && !drAtLine[myD]) {
                                    c[myD] = 0f;
                                    didafostart[myD] = false;
                                    offClutch = true;
                                }


                                if (touchPos.x < 50) {
                                    // released_clutch is only set if the clutch was actually
                                    // touched this run.
                                    if (didClutch && (!dr[myD].jet || drAtLine[myD])) {
                                        released_clutch = true;
                                    }
                                    run_clutch_popup_timer = false;
                                    clutch_popup_timer = 0.0f;
                                }
                                showTutorialWait = false;
                                doNitrous = false;
                                inNitrousTouch = false;
                            }
                        }
                    }
                } else {
                    showBracketRepairWarningBeforeRace = false;
                    CalculateTotalPartCondition(myD);
                    if (event.type == 0) {
                        okRestart = true;
                    }

                    if (event.type == 1) {
                        if (okRestart) {
                            // okRestart is cleared before the height check. A release above 300 is
                            // swallowed, and the next action needs a fresh type 0 touch.
                            okRestart = false;

                            if (!(touchPos.y > 300)) {
                                AccelSave(myD);
                                for (int k = 0; k < 4; k++) {
                                    // A broken part (condition at or below 0) loses a level if it
                                    // has one. Its condition is saved unrepaired, and part 4 is
                                    // floored at 0.
                                    if (dr[myD].partC[k] <= 0) {
                                        if (dr[myD].partL[k] > 0) {
                                            dr[myD].partL[k]--;
                                            ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L" + k, dr[myD].partL[k]);
                                            ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + k, dr[myD].partC[k]);
                                        }
                                    } else {
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + k, dr[myD].partC[k]);
                                    }
                                }
                                if (dr[myD].partC[4] < 0) {
                                    dr[myD].partC[4] = 0;
                                }
                                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + 4, dr[myD].partC[4]);
                                ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", dr[myD].tl / dr[myD].tlStart);


                                okRestart = false;
                                // Foul checks come before the ad prompt, so a foul result is never
                                // covered by the purchase screen.
                                if (dr[myD].foulStart) {
                                    if (nrace) {
                                        dr[myD].foulStart = false;
                                    } else {
                                        if (practice) {
                                            if (touchPos.x > 236) {
                                                StartScreen();
                                                ChangeState(1);
                                            } else {
                                                loadFirstFirst = true;
                                                HideAdInRace();
                                                ChangeState(6);
                                            }
                                        } else {
                                            myDWon = -1;
                                            CalculatePayout(round - 1);
                                            FinishRace();
                                            raceOver = true;
                                            showBracket = false;
                                            loadFirstBracket = true;
                                            HideAdInRace();
                                            ChangeState(8);
                                        }
                                    }
                                } else if (dr[opD].foulStart) {
                                    if (nrace) {
                                        done = true;
                                        fp[myD] = 0;
                                        c[myD] = 0;
                                        dr[opD].foulStart = false;
                                    } else {
                                        // An opponent foul counts as a win even if my time was
                                        // slower. The round 3 purse is still paid only when my
                                        // time is lower.
                                        myDWon = 1;
                                        if (drTime[myD] < drTime[opD]) {
                                            myDWon = 1;
                                            if (round == 3) {
                                                if (in_season) {
                                                    // In season this payout adds difficulty[me] * 50
                                                    // scaled by the competition level.
                                                    winAmt = (int) (purse[league][nextRace] + difficulty[me] * 50 * competition_level_payout_mult[competition_level]);
                                                } else {
                                                    winAmt = purse[league][nextRace] / 10;
                                                }
                                                doPayout = true;
                                                payoutPopupOn = true;
                                            }
                                        }

                                        CalculateRaceResults();
                                        loadFirstBracket = true;
                                        HideAdInRace();
                                        ChangeState(8);
                                    }
                                } else if (touchPos.y > 150 && !boughtAds) {
                                    HideAdInRace();
                                    GoBuyAdsInRace();
                                } else {

                                    if (practice) {
                                        if (touchPos.x > 236) {
                                            StartScreen();
                                            ChangeState(1);
                                        } else {
                                            loadFirstFirst = true;
                                            HideAdInRace();
                                            ChangeState(6);
                                        }
                                    } else {
                                        if (myDWon == 1) {
                                            if (round == 3) {
                                                CalculatePayout(round);
                                            }

                                            CalculateRaceResults();
                                            loadFirstBracket = true;
                                            HideAdInRace();
                                            ChangeState(8);
                                            if (raceOver) {
                                                if (myId == -1)
                                                    GoShowHandle();
                                            }
                                        } else if (myDWon == -1) {
                                            CalculatePayout(round - 1);
                                            FinishRace();
                                            raceOver = true;
                                            showBracket = false;
                                            loadFirstBracket = true;
                                            HideAdInRace();
                                            ChangeState(8);
                                            if (myId == -1)
                                                GoShowHandle();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            last_time = System.nanoTime();

            if (dragDone == true && !resultCalced) {
                // Results are calculated once, after holdForReset has counted down by deltaTime.
                if (holdForReset < 0) {
                    if (!resultCalced) {
                        // The bonus is given at most once. It needs two shift hits counted before
                        // the flag was set, and the flag is saved.
                        if (!figured_out_shifting && shift_hit_count >= 2) {
                            figured_out_shifting = true;
                            toast_string = "nice work on the shifter! BONUS";
                            ShowToast();
                            startMoneyAdTask(7500);
                            run_stars = true;
                            stars_to_add = 10;
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "figured_out_shifting", true);

                            // figured_out_shifting is true at this point, so each of the 8 entries
                            // takes rando.nextInt(3) + 1. These are saved only in season.
                            for (int k = 0; k < 8; k++) {
                                if (figured_out_shifting) {
                                    plrShifter[k] = (int) rando.nextInt(3) + 1;
                                    if (in_season) {
                                        ObscuredSharedPreferences.putInt(DragRace.this, "pRS[" + k + "]", plrShifter[k]);
                                    }
                                } else {
                                    plrShifter[k] = (int) rando.nextInt(4) + 10;
                                }
                            }
                        }
                        startReactionTimer = false;
                        showMyDReactionTime = false;
                        showOpDReactionTime = false;
                        showResults = true;
                        resultCalced = true;

                        if (practice)
                            HideAdInRace();
                        // A new ET record needs either no stored record (et 0) or a faster time.
                        // It must also lie between 0 and 100 with no foul.
                        if (dr[myD].et == 0 || drTime[myD] < dr[myD].et) {
                            if (drTime[myD] > 0 && drTime[myD] < 100 && !dr[myD].foulStart) {
                                newRecord = true;
                                etRecord = true;
                                dr[myD].et = drTime[myD];
                                dr[myD].etDisplay = ETToDisplay(dr[myD].et);
                                ObscuredSharedPreferences.putFloat(DragRace.this, "" + dr[myD].dC + dr[myD].dI + "et-new", dr[myD].et);

                            }
                        }
                        if (practice) {
                            if (!dr[myD].foulStart) {
                                // Practice pay falls by 100 per second: 12.5 gives 1250. Times of
                                // 25 or more pay nothing.
                                practicePay = (int) (2500.0f - drTime[myD] * 100.0f);
                                if (practicePay > 0) {
                                    startMoneyAdTask(practicePay);
                                } else {
                                    practicePay = 0;
                                }
                            }
                        } else {
                            // Records are posted on background threads. do_pull_score is set on
                            // either record, once.
                            if (rtRecord && myId > -1) {
                                if (!etRecord) {
                                    do_pull_score = true;
                                }

                                GameNetStuff s_rt = new GameNetStuff();
                                s_rt.directive = 2;
                                s_rt.recordToWrite = "rt";
                                new Thread(s_rt).start();
                            }
                            if (etRecord && myId > -1) {
                                do_pull_score = true;
                                GameNetStuff s_et = new GameNetStuff();
                                s_et.recordToWrite = "et";
                                s_et.directive = 2;
                                new Thread(s_et).start();
                            }

                            // Equal times change neither myDWon nor the payout. A win pays only in
                            // round 3.
                            if (drTime[myD] < drTime[opD]) {
                                myDWon = 1;
                                if (round == 3) {
                                    if (in_season) {
                                        winAmt = purse[league][nextRace];
                                    } else {
                                        winAmt = purse[league][nextRace] / 10;
                                    }
                                    doPayout = true;
                                    payoutPopupOn = true;
                                }
                            } else if (drTime[myD] > drTime[opD]) {
                                // Losing pays a share of the purse by round: 1/6, 1/4, 1/2. Off
                                // season it is a further tenth, using integer division: a purse of
                                // 60000 gives 10000 in round 1, or 1000 off season.
                                myDWon = -1;
                                payoutPopupOn = true;
                                doPayout = true;
                                if (round == 1) {
                                    if (in_season) {
                                        winAmt = purse[league][nextRace] / 6;
                                    } else {
                                        winAmt = purse[league][nextRace] / 10 / 6;
                                    }
                                } else if (round == 2) {
                                    if (in_season) {
                                        winAmt = purse[league][nextRace] / 4;
                                    } else {
                                        winAmt = purse[league][nextRace] / 10 / 4;
                                    }
                                } else if (round == 3) {
                                    if (in_season) {
                                        winAmt = purse[league][nextRace] / 2;
                                    } else {
                                        winAmt = purse[league][nextRace] / 10 / 2;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    holdForReset -= deltaTime;
                }
            }
        }
        
        public void updateVs(float deltaTime) {
            if(drAtLine[myD] == false) {
            	camera.zoom = 1.6f;
                zoomAmt = 1.6f;
               
            	// The offset is half of the extra size added by zoom, which keeps the view
            	// centred. For example, a width of 100 at zoom 1.6 gives (160-100)/2 = 30.
            	bgAdjustY = ((WORLD_HEIGHT * zoomAmt  - WORLD_HEIGHT)/2.0f);
                bgAdjustX = ((WORLD_WIDTH * zoomAmt - WORLD_WIDTH))/2.0f;
                
            } else if(camera.zoom > 1.0f && dragStarted == false) {
                camera.zoom -= .01f;               
                zoomAmt = camera.zoom;
                
                bgAdjustY = ((WORLD_HEIGHT * zoomAmt - WORLD_HEIGHT)/2.0f);
                bgAdjustX = ((WORLD_WIDTH * zoomAmt - WORLD_WIDTH))/2.0f; 
                
            } else if(dragStarted) {
                if(drFinished[myD] == false) {
                	// Zoom follows speed but only grows during the run. For example, v.x 50 gives
                	// 1.5, and slowing down later keeps the larger zoom.
                	propZoom = (dr[myD].v.x/100) + 1.0f;
                    if(propZoom > zoomAmt)
                        zoomAmt = propZoom;
                }
            	
                bgAdjustY = ((WORLD_HEIGHT * zoomAmt - WORLD_HEIGHT)/2.0f);
                bgAdjustX = ((WORLD_WIDTH * zoomAmt - WORLD_WIDTH))/2.0f;
                
                camera.zoom = zoomAmt;
            }
            
            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();
            for(int i=0; i < len; i++) {
            	event = touchEvents.get(i);
            	// Touch y grows downward, so it is flipped into world y with 0 at the bottom. A
            	// touch at the top of the screen gives WORLD_HEIGHT.
            	touchPos.x = (float)event.x/glGraphics.getWidth() * WORLD_WIDTH;
                touchPos.y =  (1 - ((float)event.y)/glGraphics.getHeight()) * WORLD_HEIGHT; 
                
                if(showRepair){ //pay to repair part that blew up      
                	
                	// Event types: 0 is down, 1 is up, 2 is drag. The flags set on down make a
                	// release count only if it began on this screen.
                	if(event.type == 0) { // touch down
    					okExplodeRestart = true;
    					okRestart = false;
                	}
                	
                	if(event.type == 1) // touch up
                	{
                		if(okExplodeRestart)
                		{
                			if(touchPos.x > 200)
                			{
                				showBracketRepairWarningBeforeRace = false;
                				okExplodeRestart = false;
                				
                	        	// Only parts 0..3 are repaired to full condition. Part 4 is saved
                	        	// below at its current value.
                	        	for(int p = 0; p < 4; p++) {
                	            	if(dr[myD].partC[p] < 0.0f) {  
                	            		
                	            		// With less than 5000, the amount passed is money - 1
                	            		// instead of a random share of fixCost.
                	            		if(money >= 5000){
                		            		startMoneyRmTask(rando.nextInt(fixCost));
                		            	} else {
                		            		startMoneyRmTask(money - 1);
                		            	}
                		            	dr[myD].partC[p] = 1.0f; 
                	            		
                	            		ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
                	    						"i" + dr[myD].dI + "C" + p, dr[myD].partC[p]);
                		    	        ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + 
                	    						"i" + dr[myD].dI + "L" + p, dr[myD].partL[p]);		    	        
                		    	        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
                	    	    					"i" + dr[myD].dI + "lw", dr[myD].lwheelwear);    	        
                		    	        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + 
                	    	    					"i" + dr[myD].dI + "rw", dr[myD].rwheelwear);
        		    	        	        	    	        
        	    	        		} else {
        	    	        			ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
                			    						"i" + dr[myD].dI + "C" + p, dr[myD].partC[p]);
        	    	        		}	    	        		
        	    	        	}	
                	        	
                	        	ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
        	    						"i" + dr[myD].dI + "C" + 4, dr[myD].partC[4]);
                	        	
                	        	// Part 5 restores tl to tlStart and stores a ratio of 1. Any other
                	        	// part stores the current tl/tlStart ratio.
                	        	if(partThatFailed == 5)
                		    	{
                		        	dr[myD].tl = dr[myD].tlStart;
                		        	ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", 1f);
                		    	}
                		    	else
                		        	ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", 
                		        			dr[myD].tl / dr[myD].tlStart);
                	        	
                				if(nrace){                    		
                            	    		showRepair = false;
                            	    		partFailed = false;
                                    		exploded = false;
                                    		if(drFinished[myD] == false) {
                                    			nwon = -1;
                                    			myDWon = -1;
                                    			showResults = true;
                                    			doneExplodin = true;
                                    			// 200000 is the did-not-finish time; the result
                                    			// block below compares drTime against exactly this
                                    			// value to tell a finish from a blow-up.
                                    			drTime[myD] = 200000.0f;
                                    			drFinished[myD] = true;
                                    		}    
                                    		// The race ends when both cars finish, when a practice
                                    		// run finishes, or when mine finishes and indrfinished
                                    		// is set.
                                    		if(((drFinished[0] && drFinished[1]) || 
                                    			(practice && drFinished[myD]) ||
                                    			(drFinished[myD] && indrfinished))){
                                    			
                                        		dragDone = true; 
                                				play_announcer = true;
                                    			announcer_timer = 0.0f;
                	        					// Gives between 5 and 14 announcer loops.
                	        					announcer_loops = rando.nextInt(10) + 5;
                                        		didafostart[myD] = false;
                                        		didafostart[opD] = false;	
                                        		// The results block below waits until holdForReset,
                                        		// counted down by deltaTime, drops under zero.
                                        		holdForReset = 3;  
                                        		// The crowd sound plays only when the two times are
                                        		// less than 1 apart.
                                        		if(Math.abs(drTime[0]-drTime[1]) < 1f) {
                                    				playSound(Assets.crowd[rando.nextInt(Assets.crowd_string.length)]);	
                                    			}
                                    		} 
                				}
                			}                			
                		}
                	}                	
                	
                	
                } else if(showResults  || dr[myD].foulStart || dr[opD].foulStart) {
                	showBracketRepairWarningBeforeRace = false;
                	CalculateTotalPartCondition(myD);
                	
                	if(event.type == 0) // touch down
                		okRestart = true;

                	if(event.type == 1) { // touch up
                		if(okRestart == false)
                			continue;
                		okRestart = false;
                		// Touches with y above 300 are ignored on the results screen.
                		if(touchPos.y > 300)
    	    				continue;      			
	
                		AccelSave(myD);
                		
	                    for(int p = 0; p < 4; p++) {
	                    	// A part at or below zero loses one life if it has any left. Its
	                    	// condition is stored unchanged.
	                    	if(dr[myD].partC[p] <= 0.0f) {
	                    		if(dr[myD].partL[p] > 0) {
	    	    	        	    dr[myD].partL[p]--;
	    		    	        ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + 
	    	    						"i" + dr[myD].dI + "L" + p, dr[myD].partL[p]);
	    		    	        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
	    	    						"i" + dr[myD].dI + "C" + p, dr[myD].partC[p]);
	    		    	        }
	                    	} else { 
	    		    	        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
	    	    						"i" + dr[myD].dI + "C" + p, dr[myD].partC[p]);
	                    	}
	                    }
	                    // Part 4 has no lives and is only clamped at zero.
	                    if(dr[myD].partC[4] < 0.0f)
	                    	dr[myD].partC[4] = 0.0f;
	                    
	                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
	    	    						"i" + dr[myD].dI + "C" + 4, dr[myD].partC[4]);
	                     
	                    
	                    ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]",
	                    	dr[myD].tl / dr[myD].tlStart);	                    
	                	
	                    okRestart = false;	                    
	                    
	                    if(dr[myD].foulStart) {
		                    if(nrace) 
		                    	dr[myD].foulStart = false;   
	                    }  else if(dr[opD].foulStart) {
	                    	if(nrace) {
	                    		done = true;
	    						fp[myD] = 0.0f;
	    						c[myD] = 0.0f;
	    						dr[opD].foulStart = false;
	                    	} 
	                    } else if(touchPos.y > 150 && boughtAds == false) {	                    	
	                    	HideAdInRace();	                    	
	                    	GoBuyAdsInRace();
	                    } else {
		                    // x above 236 races again if the wager is affordable. x from 150 to
		                    // 236 leaves. A touch at 150 or less does nothing.
		                    if(touchPos.x > 236) { 
		                    	if(money >= net_final_wager) {
		                    		StartScreen();	              
		                    	} else {
		                    		toast_string = "you cant afford to race again";
		                    		ShowToast();
		                    		GoToLeaveNRace();
		                    	}
		                    } else if(touchPos.x > 150) {	                    	            	
		                        	GoToLeaveNRace();                        
		                    }   	
	                    }
                	}
                	
                	
                } else {                	
                	// The leave button works only before the drag starts.
                	if(touchPos.x > 100 && touchPos.x < 140 && touchPos.y > 180) { 
                		if(event.type == 1) { // touch up
                			if(dragStarted == false){
                				load_net_first = true;
    	        				GoToLeaveNRace();
    	        			}
                		}    	                	
                	}
                	
        			if(showingTutorial) {            				
        				showingTutorial = false;        				
        			}
        			if(!heatTire[myD] && movingToLine[myD] && autoStage[myD]) {
        				// The continue on the next line runs whether or not tutorialon is set, so
        				// while the car auto-stages toward the line every touch is dropped here
        				// and none of the gas, clutch or shift handling below sees it.
        				if(tutorialon)
        					showingTutorial = true;	continue;        				
        			} if(!heatTire[myD] && drAtLine[myD] == false) {
        				// The front wheel centre (x + fWX + fWW/2) is checked against the lane
        				// line. Staging forward stops past laneLine - deepstaged. Staging in
        				// reverse backs at half throttle within 20 of the line and at full
        				// throttle farther out.
        				if(dr[myD].stagingDir){
	        				if(dr[myD].x + dr[myD].fWX + dr[myD].fWW/2 >
	        							laneLine[myD] -  dr[myD].deepstaged) {           
		        				autoStage[myD] = true; 
		        				fp[myD] = 1.0f; //full forward throttle	 
		        				c[myD] = 1.0f; //full clutch engage	    
		        				
		        			}
        				} else {
        					if(dr[myD].x + dr[myD].fWX + dr[myD].fWW/2 <
        							laneLine[myD] + 3 -  dr[myD].deepstaged) {           
		        				autoStage[myD] = true; 
		        				if(dr[myD].x + dr[myD].fWX + dr[myD].fWW/2 <
					        							laneLine[myD] + 20) {
		        					fp[myD] = -.5f;		
		        				} else {
		        					fp[myD] = -1.0f;	  	    				
		        				}
		        				c[myD] = 1.0f; //full clutch engage
		        				
		        			}   
        				}
        			}
        			
        			// touch drag or touch down
        			if(done == false && (event.type == 2 ||
        					event.type == 0)) {
        				
        				burnOutTouchedUp = false;
        				if(touchPos.x > 350){
        					//gas    
        					if(gasAmt > 90)
        						showTutorialGas = false;
        					
        					// gasTouchY is measured from the top and clamped to 40..190. At 190 fp
        					// equals totalForce, and at 40 it is totalForce - 150/rrate.
        					gasTouchY = WORLD_HEIGHT-touchPos.y;
        					touchedGas = true;
        					if(gasTouchY > 190) 
        						gasTouchY = 190;         
        					else if(gasTouchY < 40)
        						gasTouchY = 40;
        					       					        					
        					noGas[myD] = false;
        					doIdle[myD] = false;
        					fp[myD] = totalForce-(150-(gasTouchY-40))/rrate;
        					// Any value above 55 jumps to 60, not 55, and negative throttle is cut
        					// to 0 here. Reversing only comes from the flip below.
        					if(fp[myD] > 55) 
        						fp[myD] = 60;
        					else if(fp[myD] < 0)
        						fp[myD] = 0;
        					
        					// Before reaching the line, without auto-stage and when staging in
        					// reverse, the gas pedal drives the car backward.
        					if(drAtLine[myD] == false && autoStage[myD] == false &&
        							dr[myD].stagingDir == false)
        						fp[myD]*=-1;
        					
        					if(dr[myD].jet){
        						doSmoke[myD] = true;       					
        					}
        					
        				} else if(touchPos.x < 50 && ((okNitrous &&                						
                						touchPos.y > 50) ||
                						!okNitrous) && 
                						inNitrousTouch == false) {       					
        					burnOutClutchDown = true;
        					touchedGas = true;
        					offClutch = false;

        					if(heatTire[myD] == false && 
        							movingToLine[myD] == false &&
    	        					dragStarted == false && dragStartWait > 0) {
    	        				showTutorialWait = true;
    	        				
    	        			} else {
    	        				
        						showTutorialWait = false;
        						showTutorialClutch = false;
        						
        						if(heatTire[myD])
        	        				myBurnOutStarted = true;        					
        						
        						didClutch = true;
        						released_clutch = false;
        						if(dragStarted) {
		        					// During the run clutchTouchY can only fall and c can only
		        					// rise, so sliding a finger back cannot disengage the clutch
		        					// once the drag has started.
		        					if(WORLD_HEIGHT-touchPos.y < clutchTouchY) {
		        						clutchTouchY = WORLD_HEIGHT-touchPos.y;
		        					}
        						} else{
        	        				clutchTouchY = WORLD_HEIGHT-touchPos.y;
        	        			}
        						// Below 50 from the top the clutch is fully engaged. From 190 down
        						// it is fully released, and clutchLast is seeded with .05.
        						if(clutchTouchY < 50) {
        							clutchTouchY = 50;
        							c[myD] = 1.0f;
        						} else if(clutchTouchY < 190) {
        							if(dragStarted) {
        								// The divisor is 150 during the run and 140 before it. For
        								// example, touch y 125 gives 0.5 during the run and about
        								// 0.54 before it.
        								if((touchPos.y-50)/150 > c[myD]){
        			        				c[myD] = (touchPos.y-50)/150;
        			        			}        							
        							} else {
	        							c[myD] = (touchPos.y-50)/140; 	
        							}
        							if(c[myD] > 1)
        								c[myD] = 1.0f;    								
        							if(c[myD] <= 0.0f){
        								c[myD] = 0.0f;
        								clutchLast[myD] = .05f;
        							}
        						} else {
        							clutchTouchY = 190;
        							c[myD] = 0.0f;
        								clutchLast[myD] = .05f;
        						}        						
        						moveWeight = true;
        	        		}
        				} else if(touchPos.x < 50 && 
        						touchPos.y < 50 && okNitrous) { 
        					inNitrousTouch = true;
        					doNitrous = true;
	        			} else if(dr[myD].shifts && touchPos.x < 120 && touchPos.y < 120 &&
	        					event.type == 0 && dragStarted) {
	        				if(shift_velocity_alpha > 0) {
	        					//check for figured out shifting tutorial, or check for natural shifting
        						if(!figured_out_shifting)
        							shift_hit_count++;	        						
	        					// A shift only counts while shift_velocity_alpha is above zero,
	        					// and it is reset to 0 below, so each window allows one shift. For
	        					// example, alpha 0.7 multiplies speed by 0.7/3.5+1 = 1.2.
	        					dr[myD].v.x *= ((shift_velocity_alpha/3.5f) + 1);
	        					r[myD] *= (.4f - (MLib.mRev[dr[myD].mC][dr[myD].mI]/10f));
	        					shifted = true;
	        					// An alpha under 0.9 is a plain shift (1), and 0.9 or more is a
	        					// good shift (2) that also spawns gear*3 stars.
	        					if(shift_velocity_alpha < .9f)
	        						shift_success_indicator = 1;
	        					else 
	        						shift_success_indicator = 2;
	        					
	        					shift_velocity_alpha = 0.0f;
	        					shift_gear[myD]++;
	        					
	        					//generate stars
	        					if(shift_success_indicator == 2) {
	        						run_stars = true;
	        						stars_to_add = shift_gear[myD]*3;
	        						// The star origin gets the same zoom and offset as the
	        						// background so it lines up with the shifter plate on screen.
	        						star_begin.x = (shifter_plate_x * zoomAmt - bgAdjustX);
	        	        			star_begin.y = (shifter_plate_y * zoomAmt - bgAdjustY);
	        	        			star_range.x = 10;
	        	        			star_range.y = 10;
	        	        			star_sweep.x = 0;
	        	        			star_sweep.y = 0;
	        					}
	        				} else {
	        					shift_success_indicator = 0;
	        				}
	        			}
        			}  
        			
        			if(event.type == 1) { // touch up
        				if(touchPos.x > 350){
				        			          			
				        		GasUp();                		
				                        		 								                                       
                        } else {
                        	// A tap in the practice pit area is ignored once the gas has been
                        	// touched. Zoom is reset before switching to state 10.
                        	if(touchPos.x > 225 && touchPos.y > 120 && practice
        				&& touchedGas == false) {
        					
		        			camera.zoom = 1.0f;
	                        zoomAmt = 1.0f;
	                        
	                        bgAdjustY = ((WORLD_HEIGHT * zoomAmt - WORLD_HEIGHT)/2.0f);
	                        bgAdjustX = ((WORLD_WIDTH * zoomAmt - WORLD_WIDTH))/2.0f; 
		        				
		        			doingPracticePit = true;
		        			state = 10;     
		        		}
        				
        				// On release before the start, a jet car always drops its clutch.
        				if(dr[myD].jet && dragStarted == false){
					    	c[myD] = 0.0f;
					    	didafostart[myD] = false;
					    	offClutch = true;    	        					
    	        		}        					
                        if(touchPos.x < 50){          	
                        	
                        	if(didClutch && dr[myD].jet == false){ 
    			    			released_clutch = true;
    			    			
    		    			}
			    			run_clutch_popup_timer = false;
			    			clutch_popup_timer = 0f;
                        }
                        showTutorialWait = false;
                        
                        doNitrous = false;
            			inNitrousTouch = false;	
                        }
            		}
        	    }        	    
            } 
            
			last_time = System.nanoTime();
            
            // resultCalced makes this block run once per race.
            if(dragDone && resultCalced == false)
    		{
				if(holdForReset < 0.0f) {
    			if(resultCalced == false){
    				startReactionTimer = false;
    				showMyDReactionTime = false;
    				showOpDReactionTime = false;    				
    				showResults = true;
    				resultCalced = true;
    				if(practice){
    					HideAdInRace();
    				}    				    			
    				nwagerHeld = false; 
    				
    				if(gotAFoul[myD] == false &&
        					gotAFoul[opD] == false){ 
        				
        				if(drTime[myD] != 200000.0f && 
        						drTime[opD] != 200000.0f) {
        						        					
        					if(nwon == -1){  
                       		   net_loses++;     
                       		   ObscuredSharedPreferences.putInt(DragRace.this, "net_loses", net_loses);
                       		   myDWon = -1;
                       		} else if(nwon == 1){
                       			net_wins++;  
                       			ObscuredSharedPreferences.putInt(DragRace.this, "net_wins", net_wins);
                       			myDWon = 1;
                       			startMoneyAdTask(net_final_wager*2);			                       			
                       		} else { 
                       			nwon = 1; 
                       			myDWon = 1;
                       			startMoneyAdTask(net_final_wager); 
                       		} 
        					
        				} else {
        					if(drTime[myD] == 200000.0f &&
        							drTime[opD] == 200000.0f)
        						nwon = 0;
        					else if(drTime[myD] == 200000.0f) {
        						net_loses++;     
		                   		nwon = -1; 
		                   		myDWon = -1;
        						ObscuredSharedPreferences.putInt(DragRace.this, "net_loses", net_loses);
        					} else {
        						net_wins++;  
        						ObscuredSharedPreferences.putInt(DragRace.this, "net_wins", net_wins);
                       			nwon = 1; 
                       			myDWon = 1;
                       			startMoneyAdTask(net_final_wager*2);	
        					}
        				}    				
        				
        			} else if(gotAFoul[myD] == true &&
        					gotAFoul[opD] == true) {        				
               		   nwon = 0;
               		   
        			} else if(gotAFoul[myD] == true) {
        				dr[myD].foulStart = true; 
        				net_loses++;     
		        		nwon = -1; 	        		  
		        		ObscuredSharedPreferences.putInt(DragRace.this, "net_loses", net_loses);
        			} else {
        				net_wins++;  
        				ObscuredSharedPreferences.putInt(DragRace.this, "net_wins", net_wins);
        				dr[opD].foulStart = true; 
                       	nwon = 1;
                       	myDWon = 1;
                       	startMoneyAdTask(net_final_wager*2); 
        			}	    				
    				
    				// A record needs no earlier ET (0) or a faster one, a time between 0 and 100,
    				// and no foul start.
    				if(((dr[myD].et == 0 || 
        					drTime[myD] < dr[myD].et) && 
        					drTime[myD] > 0 && drTime[myD] < 100 &&
        					dr[myD].foulStart == false)) {
    					    					
    					newRecord = true;
        				etRecord = true;
        				dr[myD].et = drTime[myD];
        				dr[myD].etDisplay = ETToDisplay(dr[myD].et);			
        				ObscuredSharedPreferences.putFloat(DragRace.this, "" + dr[myD].dC + 
        						dr[myD].dI + "et-new", dr[myD].et);
        			}
    				
    				if(rtRecord && myId > -1){
    					// The et upload below sets do_pull_score itself, so here it is only set
    					// when there is no ET record.
    					if(etRecord == false)
    						do_pull_score = true;
    					GLGame.GameNetStuff stuff = DragRace.this.new GameNetStuff();
    					stuff.directive = 2;
    					stuff.recordToWrite = "rt";
    					new Thread(stuff).start();
    				}    				
    				    				
    				if(etRecord && myId > -1){
    					do_pull_score = true;
    					GLGame.GameNetStuff stuff = DragRace.this.new GameNetStuff();
    					stuff.recordToWrite = "et";
    					stuff.directive = 2;
    					new Thread(stuff).start();
    				} 
    			}	
				} else holdForReset -= deltaTime;		
    		}
        }
	// Advances the power state of lane i by one step.
	public void updatePower(float f, int i) {
		if (noGas[i]) {
			if (dr[i].rWG > 0) {
				dr[i].rWG -= 0.5f;
			}
			// Values under 1.5 jump to 3.0, so multiplicative decay or growth never stalls near
			// zero.
			if (r[i] < 1.5f) {
				r[i] = 3.0f;
				t[i] = 0.03f;
			} else {
				r[i] *= 0.99f;
				t[i] *= 0.99f;
			}

			if (dr[i].d < 5.0f) {
				// An hp of 60 gives a factor of 2.3 per step.
				dr[i].d *= 1.3f + (dr[i].hp / 60.0f);
			} else if (dr[i].d > 13) {
				dr[i].d *= 0.999f;
			}
		} else {
			if (fp[i] >= 0) {
				dr[i].fwd = true;
				if (fp[i] > r[i]) {
					if (r[i] < 1.5f) {
						r[i] = 3.0f;
					} else if (c[i] == 0) {
						r[i] *= MLib.mRev[dr[i].mC][dr[i].mI];
					} else {
						r[i] += (fp[i] / 20.0f - r[i] / 20.0f)
								* MLib.mRev[dr[i].mC][dr[i].mI];
					}
				} else {
					if (r[i] < 1.5f) {
						r[i] = 3.0f;
					} else {
						r[i] *= MLib.topEndRpmBump[dr[i].mC][dr[i].mI];
					}
				}

				if (fp[i] > r[i] && dr[i].rWG < 5.0f) {
					dr[i].rWG += 0.25f;
				}
			} else {
				dr[i].fwd = false;
				if (r[i] > 0) {
					r[i] *= -1;
				}
				r[i] = -2.5f;
			}
			tm[i] = r[i];

			// t grows 12% per step only while below r and with r over 10.
			if (dr[i].turbo && t[i] < tm[i] && r[i] > 10) {
				t[i] *= 1.12f;
			}

			if (dr[i].d < r[i]) {
				dr[i].d *= dr[i].dr + 1.001f;
				dr[i].d += (r[i] / 4000.0f);
			} else {
				if (dr[i].d < 5) {
					dr[i].d *= 1.3f;
				} else {
					dr[i].d *= 0.99f;
				}
			}
		}
		if (c[i] == 0 && drAtLine[0] && drAtLine[1]) {
			// A partC[5] of 2 gives a factor of 1.0008; values under 1.2 make it shrink.
			dr[i].tireTemp *= ((dr[i].partC[5] / 1000.0f) + 0.9988f);
		}
		// the parameter f hides the outer field of the same name
		DragRace.this.f[i] = c[i] * r[i];
	}

		public void updateMove(float delta) {

			for (int i = 0; i < 2; i++){
				//shake scaled by motor level
				dragster_shake[i].x *= motor_shake[dr[i].mC];
				dragster_shake[i].y *= motor_shake[dr[i].mC];
				//add a little extra jitter from the revs
				dragster_shake[i].x += r[i] / 60f * (rando.nextInt(2)*-1);
				dragster_shake[i].y += r[i] / 60f * (rando.nextInt(2)*-1);

				//if not a jet
				if (dr[i].jet == false) {
					//if gas sound is less than clutch/gas position amount play gas more
					if(dr[i].rWGS < dr[i].rWG * c[i]){
						// Steps 0.2 per frame toward the target, so it hovers around it rather
						// than settling.
						dr[i].rWGS += 0.2f;
					} else {
						dr[i].rWGS -= 0.2f;
					}
				}


				// Guarded by exploded so the failure is handled once, even though this sits inside
				// the per-car loop. Index 5 means tires (set below from tl); lower indexes price
				// from Lib.partCost, 5 from PLib.tCost by tlevel.
				if (partFailed && !exploded){

					if(partThatFailed < 5) {
						// nextInt(n + 1) yields 0..n, so the cost is 500 plus up to the part
						// price. A price of 1000 gives 500..1500. The price must not be negative.
						fixCost = rando.nextInt(Lib.partCost[partThatFailed][dr[myD].partL[partThatFailed]] + 1) + 500;
					}
					else {
						fixCost = PLib.tCost[dr[myD].tlevel];
					}
					// part failed sound
					playSound(Assets.bendingmetal);
					showRepair=true;
					noGas[myD] = true;
					myDWon = -1;
					damage = 0;

					exploded = true;
					playSound(Assets.explode);
					explosioncomplete = false;
					// The array must exist before CreateExplosion fills it.
					explosion = new DynamicGameObject[explosiontotal];
					CreateExplosion();
					dr[myD].angle = 20;
					explosioncomplete = true;
				}


				if(i == myD || !practice) {
					doSmoke[i] = true;
				}
				if (nrace){
					dr[i].tireTemp = 1.0f;
				}

				if (c[i] > 0){
					if(dr[i].fwd ){
						if(dr[i].angle > 5.0f){
							// Just above 5 degrees the factor is about 1.2. At 20 it is 0.6, and
							// from 35 on it clamps to 0.
							anglePowerAdjust = 1.4f - (dr[i].angle / 25.f );
							if(anglePowerAdjust < 0){anglePowerAdjust=0;}
						} else{
							anglePowerAdjust = 1;
						}


						//if nitrous add power and mass
						if (i == myD) {
							if(doNitrous){
								nitrousAdd = (dr[myD].partL[4] + (difficulty[me]/5) ) * 0.03f ;
								nitrousUsed = (dr[myD].partL[4] / 1000) + 0.01f;

                                dr[myD].partC[4] -= nitrousUsed;
								dr[myD].velocity.x = dr[myD].velocity.x+0.001f;
                                dr[myD].d += 0.002f;
							} else{nitrousAdd = 0;}
							// Rebuilt from massStatic each frame rather than decremented, so it
							// does not drift.
							dr[myD].mass = dr[myD].massStatic - (dr[i].accel * (dr[i].accelMult*10.f) );
						} else{
							if(opD_doNitrous){
								nitrousAdd = plrNosAmt[myOpponent];
								nitrousUsed = (nitrousAdd / 100) + 0.01f;

                                dr[opD].partC[4] -= nitrousUsed;
								dr[opD].velocity.x = dr[opD].velocity.x+0.001f;
                                dr[opD].d += 0.002f;
							} else{nitrousAdd = 0;}
							dr[opD].mass = dr[opD].massStatic - (dr[i].accel * (dr[i].accelMult*10.f) );
						}


						if (dr[i].rWUp < 1.f) {
							if (c[i] > dr[i].tireSticky && dr[i].tireTemp  <= 1.f) {
								if(dr[i].jet){
									if (dragStarted) {
										// All force terms divide by mass - partCT, which must stay
										// nonzero.
										dr[i].v.x = dr[i].v.x + ( (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd  );
									} else{
										//if non racing hit apply a little less force
										if( nrace && i==opD){ dr[i].v.x = dr[i].v.x + ( (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd ); }
										else { dr[i].v.x = dr[i].v.x + ( (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd ) * 0.1f; }
									}
								} else {

									// tireTemp up to 1 splits the push. At 0.7, 70% moves the car
									// and 30% (next line) spins rwA.
									dr[i].v.x = dr[i].v.x + ( (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * dr[i].tireTemp * anglePowerAdjust +nitrousAdd );
									dr[i].rwA = dr[i].rwA + (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * (1.f - dr[i].tireTemp) + nitrousAdd;
								}
								if (i == myD || !practice) {
									doSmoke[i] = true;
								}
							} else {

								//no smoke
								dr[i].v.x = dr[i].v.x + ((f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd);
							}
						}
					} else{ //rewind
						dr[i].v.x = f[i] * dr[i].clutch_mult;
					}
				} else { // if c[i] <= 0
					//if no gas add a small amount of decay to the velocity amount
					if(movingToLine[i]){
						if(dr[i].v.x > 0.01f){
							// A speed at or below 0.01 is snapped to 0, including negative values.
							dr[i].v.x = dr[i].v.x * 0.94f;
						} else if(dr[i].v.x < 1.f){ dr[i].v.x = 0f; }
					} else{
						if(dr[i].v.x > 0.01){
							dr[i].v.x = dr[i].v.x * 0.99f;
						} else if(dr[i].v.x < 1.f){ dr[i].v.x = 0f; }
					}
				}


				if (!drFinished[i] && i == myD && !noGas[myD]) { //tirewear loss
					if (c[myD] > 0.5f && !practice && dr[myD].fwd && (dr[i].tireTemp) > 1) {
						//tire wear from tire temperature over 1, scaled by mass
						dr[i].tl = dr[i].tl - (((dr[i].tireTemp) - 1.f) / (dr[myD].mass - dr[myD].partCT - (dr[myD].mI*10)));
						if (dr[i].tl <= 0) {
							partFailed = true;
							partThatFailed = 5;
						}
					}
				} //end tirewear loss


				//heat tires while on gas and clutch
				if(!noGas[i] && c[i] > 0 && (heatTire[i] || dragStarted)){
					if(dr[i].tireTemp > 1){
						// Cold tires warm about three times faster. With delta 0.016 that is
						// 0.0053 versus 0.0016 per frame.
						dr[i].tireTemp += delta / 10f;
					}
				    else{
						dr[i].tireTemp += delta / 3f;
					}

					//keep the opponent's tires from staying below its minimum temperature
					if(i == opD && dr[i].tireTemp < plrMaxWheelCool[i]){
						dr[i].tireTemp = plrMaxWheelCool[i];
					}
				}

				// Same as f[i] > 2 * v.x. Slip is flagged only when the gap exceeds 20.
				if (f[i] - dr[i].v.x  > dr[i].v.x ) {
					if (!dr[i].jet) {
						dr[i].rwA = dr[i].rwA - (f[i]);
					}
					if (f[i] - dr[i].v.x > 20f) {
						dr[i].rearWheelSlip = true;
						if (i == myD || !practice) {  doSmoke[i] = true;  }
					} else{
						dr[i].rearWheelSlip = false;
					}
				} else {
					if (!dr[i].jet) {
						dr[i].rwA = dr[i].rwA - (f[i]);
					}
					dr[i].rearWheelSlip=false;

				}
				//spin the wheels with the speed
				if (!dr[i].jet) {
					dr[i].rwA = dr[i].rwA - (dr[i].v.x * 2);
				}
				dr[i].fwA = dr[i].fwA - (dr[i].v.x * 2);
				dr[i].rrwA = dr[i].rrwA - (dr[i].v.x * 2);


				//clutch mult falls back to 1
				if (dr[i].clutch_mult > 1) {
					// Decays geometrically back to 1 as long as clutch_mult_return_rate is below
					// 1.
					dr[i].clutch_mult = dr[i].clutch_mult * clutch_mult_return_rate;
				}
				else{
					dr[i].clutch_mult = 1;
				}

				//clutch released further since last time
				if (clutchLast[i] < c[i]) {

					bigWheelSlip = true;
					if (r[i] > 32 && r[i] < 43) {
						dr[i].clutch_mult = dr[i].clutch_mult * 1.15f;
					}

					//measure the front wheel movement
					angleChange[i] = (c[i] - clutchLast[i]) * (f[i] - dr[i].v.x);
					if(angleChange[i] > 0 && dr[i].angle < 100){
						dr[i].angle = dr[i].angle + (((c[i] - clutchLast[i]) * (f[i] - dr[i].v.x))/160.f);
						if(!dragStarted){
							dr[i].velocity.x = dr[i].velocity.x + 0.01f;
						} else {
							dr[i].velocity.x = dr[i].velocity.x + dr[i].angleRate;
						}

						//scale it with car weight
						mass_calc = ((800.f - dr[i].mass) / 10000);
						if(mass_calc > 0.05){ mass_calc = 0.05f; }

						// Raising clutchLast shrinks the next frame's difference so the lift is
						// not reapplied at full strength.
						r[i] = r[i] * (0.9f - mass_calc) ; clutchLast[i] = clutchLast[i] * 1.1f;
					} else if (angleChange[i] < 0) { angleChange[i] = 0; }
				}

				if ((c[i] - clutchLast[i]) > 0) {
						// A 0.2 step at tireTemp 1 scales r[i] by 0.98.
						r[i] = r[i] * (1.f - (((c[i] - clutchLast[i]) * 0.1f) * dr[i].tireTemp) );
				}



				damageon = false;
				if (i == myD && drFinished[i] && !noGas[myD] && dr[myD].d > dr[myD].damageStart) {
					damageon = true;

					//pick a random part to damage every few frames
					if (!practice) {
						damageHold--;
						if (damageHold < 1) {
							partToDamage = rando.nextInt(4);
							// Holds the chosen part for 0..19 frames.
							damageHold = rando.nextInt(20);
						}

						damageToApply = (rando.nextInt(3) / dr[myD].damageRate);
						dr[myD].mass = dr[myD].mass - damageToApply;
						dr[myD].partC[partToDamage] = dr[myD].partC[partToDamage] - damageToApply;
						if (partToDamage == 5) {
							if (rando.nextInt(2) == 0) {
								dr[myD].lwheelwear = dr[myD].lwheelwear - damageToApply;
							} else {
								dr[myD].rwheelwear = dr[myD].rwheelwear - damageToApply;
							}
						}

						CalculateTotalPartCondition(myD);

						if (dr[myD].partC[partToDamage] < 0) {
							partFailed = true;
							partThatFailed = partToDamage;

							ObscuredSharedPreferences.putInt(DragRace.this , "partThatFailed", partToDamage);
						}

					} //end if practice
				}


				//==============================================
				//if rear wheels slip go random left and right on screen
				if (dr[i].rearWheelSlip) {
					if (wonkyTimes[i] < 0) {
						// Each sway lasts 5..14 frames. It moves up to 0.072 before the start and
						// up to 0.392 after.
						wonkyTimes[i] = rando.nextInt(10) + 5;
						if (wonkyDir[i]) { wonkyDir[i] = false; } else { wonkyDir[i] = true; }

						if (!dragStarted) {
							wonkyAmt[i] = (rando.nextInt(10) / 125f);
						} else {
							wonkyAmt[i] = (rando.nextInt(50) / 125f);
						}
					} else {
						wonkyTimes[i] = wonkyTimes[i] - 1;
						//update y of car object to create the sensation of wonky
						if (wonkyDir[i]) {
							dr[i].y = dr[i].y + wonkyAmt[i];
						} else {
							dr[i].y = dr[i].y - wonkyAmt[i];
						}
					}
				}


				if (!dr[i].hitWall) {
					if (dr[i].angle > 0 ) {
						if (dr[i].angle > 45){
							dr[i].angle = 45;
						}
						dr[i].angle = dr[i].angle + dr[i].velocity.x;
						//slowdown
						dr[i].velocity.x = dr[i].velocity.x + (dr[i].anglefall * delta);

								// WILLIE BAR
						if (dr[i].willieBar && dr[i].angle > dr[i].willieStop){
							// if the car hits the bar too hard, then break the bar
							preventBadRando = dr[myD].velocity.x*400;
							// The cap keeps the nextInt bound at 11 or more. Harder hits give at
							// most a 1-in-11 chance per frame.
							if (preventBadRando > 4){preventBadRando = 4;}
							if (dr[i].velocity.x*100 > 2.f && rando.nextInt(15-(int)preventBadRando) == 0){

								playSound(Assets.bendingmetal, 1, 1);

								//broke the bar
								dr[i].willieBar = false;
								ObscuredSharedPreferences.deleteKey(DragRace.this , "wb[" + dr[myD].dC + "][" + dr[myD].dI + "]");
								williebarbroke = true;
								willievelocityX = dr[myD].v.x * 3.0f;
								willievelocityY = rando.nextInt(12) + 12;
								willierotate = rando.nextInt(10) - 10;
								willieX = cx + dr[i].rWX + dr[i].tXDelta - 30f;
								willieY = dr[i].y + dr[i].position.y + ((dr[i].rWY + dr[i].rWH) - 15 - dr[i].willieStop);
								willievelup = willievelocityY;
								dr[i].velocity.x = dr[i].velocity.x * 0.95f;

							} else{

								// Parks the car just under the stop. Matching clutchLast to c[i]
								// keeps the clutch check above from lifting it again at once.
								dr[i].angle = dr[i].willieStop - 0.01f;
								if (i == myD) {
									dr[i].v.x = dr[i].v.x * (dr[i].velocity.x + 1);
                                }
								dr[i].velocity.x = 0; clutchLast[i] = c[i];
							}
						}
					} else {
						dr[i].angle = 0;
						// A fast drop bounces back at half speed. The 0.01 angle sends the next
						// frame into the angle > 0 branch.
						if(dr[i].velocity.x < -0.05 ){ dr[i].velocity.x = dr[i].velocity.x * -0.5f; dr[i].angle = 0.01f;}

					}
				}


				//simple model for the front wheel velocity to move it up and down the screen
				if (dr[i].angle < 1.f) {
					dr[i].frontwheelvelocity.x = dr[i].v.x * 2;
				} else {
					dr[i].frontwheelvelocity.x = dr[i].frontwheelvelocity.x * 0.98f;
				}

				if (dr[i].jet) {
					//jet cars still spin their rear wheels with the speed
					dr[i].rwA = dr[i].rwA - (dr[i].v.x * 2);

				}
				dr[i].fwA = dr[i].fwA - dr[i].frontwheelvelocity.x;
				// Copies rwA after all rear-wheel updates, overwriting the earlier rrwA decrement.
				dr[i].rrwA = dr[i].rwA;



				//move the gas and clutch controls
				if (i == myD) {

					if (noGas[i]) {
						if (i == myD && gasTouchY > 40) {
							gasTouchY = 40f;
						}
						if (clutchTouchY < 190) {
							if (i == myD)
								clutchTouchY = clutchTouchY * 1.2f;
						} else {
							if (i == myD)
								clutchTouchY = 190f;
							c[i] = 0;
						}
						if (f[i] < 0.5f) {
							f[i] = 0.f;
						} else {
							f[i] = f[i] * 0.8f;
						}

					} else if (offClutch) {
						if (clutchTouchY < 190) {
							if (i == myD)
								clutchTouchY = clutchTouchY * 1.2f;
						} else {
							if (i == myD)
								clutchTouchY = 190f;
							c[i] = 0;
						}

					} else {
						//clutch released: let it out steadily
						if (didClutch && released_clutch) {

							if (c[i] < 1) {
								c[i] += 0.04f;
							} else {
								c[i] = 1;
							}

							// Maps c[i] from 0..1 onto 200..50, so 0.5 gives 125.
							clutchTouchY = ((150) - (c[i] * 150)) + 50;
						}
					}
				}



				//move the cars and the screen
				if (heatTire[i]) {
					if (i == myD || (nrace && !dragStarted) || !practice) {
						dr[i].x = dr[i].x + ((dr[i].v.x * (heatTimer[i] * 0.2f)));
						dr[i].tXDelta = (dr[i].v.x * (heatTimer[i] * 0.2f));
					}
					
					if (i == myD) {
						cx = cx + (dr[myD].v.x * (heatTimer[myD] * 0.2f));
					} 
				} else {
					if (i == myD || (nrace && !dragStarted) || !practice) {
						dr[i].x = dr[i].x + dr[i].v.x;
						dr[i].tXDelta = dr[i].v.x;
					}

					// update screen, slowing the scroll past the finish line
					if (i == myD) {
						if ((cx + dr[myD].v.x) < drFinishLine[myD]) {
							cx = cx + dr[myD].v.x;
							cx_scroll_amt = dr[myD].v.x;

						} else{
							// Past the finish line the scroll loses 1.5% per frame instead of
							// tracking the car.
							cx_scroll_amt = cx_scroll_amt - (cx_scroll_amt*0.015f);
							cx = cx + cx_scroll_amt;
						}
					} // end finish screen cxposition
				}


				if (!heatTire[i]) {
					// flash faster as the car nears the finish line
					if (i == myD) {
						if (Math.abs(dr[i].x + dr[i].fWX + dr[i].fWW / 2.0f - drFinishLine[i]) < 100) {
							// The +1 keeps the frequency at 1 or more. It ranges up to 100 within
							// 100 pixels of the line.
							photo_flash_frequency = (int) Math.abs(dr[i].x + dr[i].fWX + dr[i].fWW / 2.0f - drFinishLine[i]) + 1;
						}
					}

					if (!drFinished[i] && ((dr[i].x + dr[i].fWX + dr[i].fWW / 2.0f) > drFinishLine[i] || (nrace && i == opD && indrfinished))) {
						if (i == myD) {

                            GasUp();
                        }

						drFinished[i] = true;
						chuteOpened[i] = true;
						if (!playedDoppler[myD] && i == myD) {
							playedDoppler[i] = true;
							pst[i].purpose = 0;
							pst[i].to_play = 4;
							pst[i].requestInterrupt();
						} else if (!playedDoppler[opD] && i == opD) {
							playedDoppler[i] = true;
							if (!practice) {
								pst[i].purpose = 0;
								pst[i].to_play = 4;
								pst[i].requestInterrupt();
							}
						}
						if (nrace && gotAFoul[myD]) {
							// A foul time that large always sorts last.
							drTime[i] = 200000;
						} else {
							drTime[i] = sec + (sub / 1000);
						}

						// Equal times are split by 3 thousandths, borrowing or carrying across
						// sec. Sub 2 at sec 5 becomes 4.997.
						if(((i == 1 && drFinished[0]) || (i ==0 && drFinished[1])) && drTime[0] == drTime[1] ){
							//difference in finish pixels
							if((dr[0].x-dr[1].x) < 25 ){
								if(sub > 3) {
									sub = sub - 3f;
								} else {
									sec = sec - 1f;
									sub = 997f;
								}
							} else{
								if(sub < 997) {
									sub = sub + 3f;
								} else {
									sec = sec + 1f;
									sub = 3f;
								}
							}
							drTime[i] = sec + (sub / 1000);
						}

						//adjust with leading zeros for even number display
						if (sub < 10) {
							// Pads to three digits: sub 7 shows as "5.007" and 42 as "5.042". The
							// cast truncates fractions.
							drTimeDisplay[i] = ((int) sec) + ".00" + ((int) sub);
						} else if (sub < 100) {
							drTimeDisplay[i] = ((int) sec) + ".0" + ((int) sub);
						} else {
							drTimeDisplay[i] = ((int) sec) + "." + ((int) sub);
						}
						if (!practice) {
							if (i == myD) {
								myET = "et:" + drTimeDisplay[i];
							} else {
								plrET[myOpponent] = "et:"+drTimeDisplay[i];
							}
						}
						//update mph based on whichever car crossed the line
						drSpeedDisplay[i] = Integer.toString((int) (dr[i].v.x * 4.45));

						//drag is done when both cars are finished
						if (drFinished[0] && drFinished[1] ||
								(practice && drFinished[myD]) ||
								(drFinished[myD] && indrfinished) ) {
							dragDone = true;
							play_announcer = true;
							announcer_timer = 0;
							announcer_loops = rando.nextInt(10) + 8;

							didafostart[myD] = false;
							didafostart[opD] = false;

							holdForReset = 3f;

							//close finish, add crowd
							if (Math.abs(drTime[0] - drTime[1]) < 1) {
								playSound(
                                    Assets.crowd[rando.nextInt(Assets.crowd_string.length)
                                                            ]
                                );
                            }
						}
					}

				} //end heat tire
			} //end for calculations
			

			//make announcer call at each interval based on loops
			if (play_announcer && announcer_loops > 0) {
				announcer_timer -= delta;
				if (announcer_timer < 0) {
					announcer_loops--;
					last_announcer_sound = announcer_sound;
					announcer_sound = rando.nextInt(Assets.announcer.length);
					//make sure no repeats
					while (announcer_sound == last_announcer_sound) {
						announcer_sound = rando.nextInt(Assets.announcer.length);
					}
					playSound(Assets.announcer[announcer_sound]);
					// The next call comes 0..0.29 sooner than the sound's listed delay.
					announcer_timer = Assets.announcer_delay[announcer_sound] - (rando.nextInt(30) / 100f);
				}
			}


		}

		// Per-frame movement update for both dragsters: shake, traction, nitrous,
		// damage, wheelies, finish handling and the announcer after the race.
		public void updateMoveVs(float deltaTime) {
			for (int i = 0; i < 2; i++) {
				dragster_shake[i].x *= motor_shake[dr[i].mC];
				dragster_shake[i].y *= motor_shake[dr[i].mC];
				// nextInt(2) * -1 is 0 or -1, so the random kick only ever pushes the shake
				// negative or leaves it unchanged.
				dragster_shake[i].x += r[i] / 60.0F * (rando.nextInt(2) * -1);
				dragster_shake[i].y += r[i] / 60.0F * (rando.nextInt(2) * -1);
				if (!dr[i].jet) {
					// rWGS moves 0.2 per frame toward rWG * c and then oscillates within 0.2 of
					// that target.
					if (dr[i].rWGS < dr[i].rWG * c[i]) {
						dr[i].rWGS += 0.2F;
					} else {
						dr[i].rWGS -= 0.2F;
					}
				}
				// Setting exploded makes this block run only once, even though it sits inside the
				// per-dragster loop.
				if (partFailed && !exploded) {
					if (partThatFailed < 5) {
						// The fix cost is drawn from 500 to 500 plus the part's cost, inclusive.
						fixCost = rando.nextInt((Lib.partCost[partThatFailed][dr[myD].partL[partThatFailed]]) + 1) + 500;
					} else {
						fixCost = PLib.tCost[dr[myD].tlevel];
					}
					playSound(Assets.bendingmetal);
					showRepair = true;
					noGas[myD] = true;
					myDWon = -1;
					damage = 0;
					exploded = true;
					playSound(Assets.explode);
					explosioncomplete = false;
					explosion = new DynamicGameObject[explosiontotal];
					CreateExplosion();
					dr[myD].angle = 20;
					explosioncomplete = true;
				}
				if (i == myD || !practice) {
					doSmoke[i] = true;
				}
				if (nrace) {
					dr[i].tireTemp = 1F;
				}
				if (c[i] > 0) {
					if (dr[i].fwd) {
						if (dr[i].angle > 5) {
							// The power factor falls off linearly above 5 degrees. At 10 it is
							// 1.0, at 20 it is 0.6, and from 35 up it clamps to 0, so a steep
							// wheelie gives no push.
							anglePowerAdjust = 1.4F - (float) dr[i].angle / 25;
							if (anglePowerAdjust < 0) {
								anglePowerAdjust = 0;
							}
						} else {
							anglePowerAdjust = 1F;
						}
						if (i == myD) {
							if (doNitrous) {
								nitrousAdd = (dr[myD].partL[4] + difficulty[me] / 5) * 0.03F;
								nitrousUsed = dr[myD].partL[4] / 1000 + 0.01F;
								dr[myD].partC[4] -= nitrousUsed;
								dr[myD].velocity.x += 0.003F;
								dr[myD].d += 0.003F;
							} else {
								nitrousAdd = 0F;
							}
							dr[myD].mass = dr[myD].massStatic - (((float) dr[i].accel * (dr[i].accelMult * 10)));
						} else {
							if (opD_doNitrous) {
								nitrousAdd = (float) plrNosAmt[myOpponent];
								nitrousUsed = (float) (nitrousAdd / 1000) + 0.01F;
								dr[opD].partC[4] -= nitrousUsed;
								dr[opD].velocity.x += 0.003F;
								dr[opD].d += 0.003F;
							} else {
								nitrousAdd = 0F;
							}
						}
						if (dr[i].rWUp < 1) {
							if (c[i] > dr[i].tireSticky && dr[i].tireTemp <= 1F) {
								if (dr[i].jet) {
									if (!dragStarted) {
										// In nrace the opponent gets full push before the start,
										// while everyone else gets a tenth of it.
										if (nrace && i == opD) {
											dr[i].v.x += f[i]
													/ (dr[i].mass - dr[i].partCT)
													* anglePowerAdjust + nitrousAdd;
										} else {
											dr[i].v.x += (f[i]
													/ (dr[i].mass - dr[i].partCT)
													* anglePowerAdjust + nitrousAdd) * 0.1F;
										}
									} else {
										dr[i].v.x += f[i]
												/ (dr[i].mass - dr[i].partCT)
												* anglePowerAdjust + nitrousAdd;
									}
								} else {
									dr[i].v.x += f[i]
											/ (dr[i].mass - dr[i].partCT)
											* dr[i].tireTemp * anglePowerAdjust + nitrousAdd;
									dr[i].rwA += f[i]
											/ (dr[i].mass - dr[i].partCT) * (1 - dr[i].tireTemp) + nitrousAdd;
								}
								if (i == myD || !practice) {
									doSmoke[i] = true;
								}
							} else {
								dr[i].v.x += f[i] / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd;
							}
						}
					} else {
						dr[i].v.x = f[i];
					}
				} else {
					if (!movingToLine[i]) {
						if (dr[i].v.x > .01) {
							dr[i].v.x = dr[i].v.x * .99F;
						} else if (dr[i].v.x < 1) {
							dr[i].v.x = 0;
						}
					} else {
						if (dr[i].v.x > .01F) {
							dr[i].v.x = dr[i].v.x * .94F;
						} else if (dr[i].v.x < 1) {
							dr[i].v.x = 0;
						}
					}
				}
				if (!drFinished[i] && i == myD && !noGas[myD] && c[myD] > 0.5F && !practice) {
					if (dr[myD].fwd && dr[i].tireTemp > 1F) {
						// Tire life drains in proportion to how far tireTemp is above 1. At zero
						// or below, the failure is recorded as part 5.
						dr[i].tl -= (dr[i].tireTemp - 1F) / (dr[myD].mass - dr[myD].partCT - dr[myD].mI * 10);
						if (dr[i].tl <= 0) {
							partFailed = true;
							partThatFailed = 5;
						}
					}
				}
				if ((!noGas[i]) && (c[i] > 0) && (heatTire[i] || dragStarted)) {
					if (i == myD) {
						if (dr[myD].tireTemp > 1F) {
							// Heating runs at deltaTime/3 until tireTemp passes 1 and slows to
							// deltaTime/10 after that. At 60 fps that is about 0.0056 per frame,
							// then 0.0017.
							dr[i].tireTemp += deltaTime / 10;
						} else {
							dr[i].tireTemp += deltaTime / 3;
						}
					} else {
						dr[i].tireTemp = plrMaxWheelCool[i];
					}
				}
				if (f[i] - dr[i].v.x > dr[i].v.x) {
					if (!dr[i].jet) {
						dr[i].rwA -= f[i];
					}
					if (f[i] - dr[i].v.x > 20.0F) {
						dr[i].rearWheelSlip = true;
						if (i == myD || !practice) {
							doSmoke[i] = true;
						}
					} else {
						dr[i].rearWheelSlip = false;
					}
				} else {
					if (!dr[i].jet) {
						dr[i].rwA -= f[i];
					}
					dr[i].rearWheelSlip = false;
				}
				if (c[i] == 0) {
					if (!dr[i].jet) {
						dr[i].rwA -= (dr[i].v.x * 2);
					}
					dr[i].fwA -= (dr[i].v.x * 2);
					dr[i].rrwA -= (dr[i].v.x * 2);
				}
				if (clutchLast[i] < c[i]) {
					bigWheelSlip = true;
					angleChange[i] = (c[i] - clutchLast[i]) * (f[i] - dr[i].v.x);
					if (angleChange[i] > 0.0F && dr[i].angle < 100) {
						dr[i].angle += ((c[i] - clutchLast[i]) * (f[i] - dr[i].v.x)) / 160;
						if (!dragStarted) {
							dr[i].velocity.x += 0.01F;
						} else {
							dr[i].velocity.x += dr[i].angleRate;
						}
						// Growing clutchLast by 10% lets the angle kick repeat only while c is
						// still above it.
						clutchLast[i] *= 1.1F;
					} else {
						if (angleChange[i] < 0.0F) {
							angleChange[i] = 0;
						}
					}
				}
				damageon = false;
				if (i == myD && !noGas[myD] && !drFinished[i]) {
					if (dr[myD].d > dr[myD].damageStart) {
						damageon = true;
						damageHold--;
						if (damageHold < 1) {
							// A new part is chosen after a random 0 to 19 frames. A hold of 0
							// means a fresh choice on the next frame.
							partToDamage = rando.nextInt(4);
							damageHold = rando.nextInt(20);
						}
						damageToApply = rando.nextInt(3)
								/ dr[myD].damageRate;
						dr[myD].mass -= damageToApply;
						dr[myD].partC[partToDamage] -= damageToApply;
						if (partToDamage == 5) {
							if (rando.nextInt(2) == 0) {
								dr[myD].lwheelwear -= damageToApply;
							} else {
								dr[myD].rwheelwear -= damageToApply;
							}
						}
						CalculateTotalPartCondition(myD);
						if (dr[myD].partC[partToDamage] < 0) {
							partFailed = true;
							partThatFailed = partToDamage;
							// The failed part index is stored so it survives past this race.
							ObscuredSharedPreferences.putInt(DragRace.this, "partThatFailed", partToDamage);
						}
					}
				}
				if (dr[i].rearWheelSlip) {
					if (wonkyTimes[i] < 0) {
						// Each swerve lasts 5 to 14 frames in alternating directions. The step is
						// 0 to 0.072 before the drag starts and 0 to 0.392 after.
						wonkyTimes[i] = rando.nextInt(10) + 5;
						if (wonkyDir[i]) {
							wonkyDir[i] = false;
						} else {
							wonkyDir[i] = true;
						}
						if (!dragStarted) {
							wonkyAmt[i] = (float) rando.nextInt(10) / 125;
						} else {
							wonkyAmt[i] = (float) rando.nextInt(50) / 125;
						}
					} else {
						wonkyTimes[i]--;
						if (wonkyDir[i]) {
							dr[i].y += wonkyAmt[i];
						} else {
							dr[i].y -= wonkyAmt[i];
						}
					}
				}
				if (!dr[i].hitWall) {

					if (dr[i].angle > 0.0F) {
						// The cap is applied before velocity is added, so the angle can pass 45
						// for one frame.
						if (dr[i].angle > 45) {
							dr[i].angle = 45;
						}
						dr[i].angle += dr[i].velocity.x;
						dr[i].velocity.x += dr[i].anglefall * deltaTime;
						if (dr[i].willieBar && dr[i].angle > dr[i].willieStop) {
							// This value is capped at 6 so the random bound below never drops
							// under 4. The wheelie bar breaks only when velocity.x is above 0.15,
							// which makes the bound 6 or less. For example, velocity.x 0.2 gives a
							// 1 in 6 chance per frame.
							preventBadRando = dr[myD].velocity.x * 20;
							if (preventBadRando > 6) {
								preventBadRando = 6;
							}
							if (dr[i].velocity.x * 100 > 15 && rando.nextInt(10 - (int) preventBadRando) == 0) {
								playSound(Assets.bendingmetal, 1F, 1);
								dr[i].willieBar = false;
								ObscuredSharedPreferences.deleteKey(DragRace.this,
										"wb[" + dr[myD].dC + "][" + dr[myD].dI + "]");
								williebarbroke = true;
								willievelocityX = dr[myD].v.x * 3;
								willievelocityY = rando.nextInt(12) + 12;
								willierotate = rando.nextInt(10) - 10;
								willieX = cx + dr[i].rWX + dr[i].tXDelta - 30;
								willieY = dr[i].y + dr[i].position.y + (dr[i].rWY + dr[i].rWH - 15 - dr[i].willieStop);
								willievelup = willievelocityY;
								dr[i].velocity.x *= .95F;
							} else {
								// This holds the angle just under willieStop and stops the
								// rotation. Resetting clutchLast to c keeps the clutch-rise kick
								// further down from firing again on the next frame.
								dr[i].angle = dr[i].willieStop - .01F;
								if (i == myD) {
									dr[i].v.x *= (dr[i].velocity.x + 1);
								}
								dr[i].velocity.x = 0;
								clutchLast[i] = c[i];
							}
						}
					} else {
						dr[i].angle = 0;

						// A downward swing faster than 0.05 bounces back at half speed.
						if (dr[i].velocity.x < -.05) {
							dr[i].velocity.x = dr[i].velocity.x * -.5F;
							dr[i].angle = 0.01F;
						}
					}
				}
				if (dr[i].angle < 1.0F) {
					dr[i].frontwheelvelocity.x = dr[i].v.x * 2;
				} else {
					dr[i].frontwheelvelocity.x *= .98F;
				}
				if (dr[i].jet) {
					dr[i].rwA -= (dr[i].v.x * 2);
				}
				dr[i].fwA -= (dr[i].frontwheelvelocity.x);
				// rrwA copies rwA, so this must stay after every rwA change in this frame.
				dr[i].rrwA = dr[i].rwA;
				if (i == myD) {
					if (noGas[i]) {
						if (i == myD) {
							if (gasTouchY > 40F) {
								gasTouchY = 40F;
							}
						}
						if (clutchTouchY < 190F) {
							if (i == myD) {
								clutchTouchY *= 1.2F;
							}
						} else {
							if (i == myD) {
								clutchTouchY = 190F;
							}
							c[i] = 0F;
						}
						if (f[i] < 0.5F) {
							f[i] = 0F;
						} else {
							f[i] *= 0.8F;
						}
					} else if (offClutch) {
						if (clutchTouchY < 190F) {
							if (i == myD) {
								clutchTouchY *= 1.2F;
							}
						} else {
							if (i == myD) {
								clutchTouchY = 190F;
							}
							c[i] = 0F;
						}
					} else if (didClutch && released_clutch) {
						if (c[i] < 1F) {
							c[i] += 0.04f;
						} else {
							c[i] = 1F;
						}
						// clutchTouchY maps c linearly: c 0 gives 200 and c 1 gives 50.
						clutchTouchY = 150F - (c[i] * 150F) + 50F;
					}
				}
				if (heatTire[i]) {
					dr[i].x += dr[i].v.x * (heatTimer[i] * .2F);
					dr[i].tXDelta = dr[i].v.x * (heatTimer[i] * .2F);
					if (i == myD) {
						cx += dr[myD].v.x * (heatTimer[myD] * .2F);
					}
				} else {
					dr[i].x += dr[i].v.x;
					dr[i].tXDelta = dr[i].v.x;
					if (i == myD) {
						// The camera never moves past this dragster's finish line.
						if (cx + dr[myD].v.x < drFinishLine[myD]) {
							cx += dr[myD].v.x;
						} else {
							cx = drFinishLine[myD];
						}
					}
				}
				if (!heatTire[i]) {
					if (!drFinished[i]) {
						// A dragster finishes when the middle of its front wheel crosses its line.
						if ((dr[i].x + dr[i].fWX
								+ ((float) dr[i].fWW / 2)) > drFinishLine[i]
								|| (nrace && (i == opD) && indrfinished)) {
							drFinished[i] = true;
							if (i == myD) {
								GasUp();
								if (!drFinished[opD]) {
									nwon = 1;
								} else {
									nwon = -1;
								}
							}
							chuteOpened[i] = true;
							if (!playedDoppler[myD] && i == myD) {
								playedDoppler[i] = true;
								pst[i].purpose = 0;
								pst[i].to_play = 4;
								pst[i].requestInterrupt();
							} else {
								if (!playedDoppler[opD] && i == opD) {
									playedDoppler[i] = true;
									pst[i].purpose = 0;
									pst[i].to_play = 4;
									pst[i].requestInterrupt();
								}
							}
							if (i == myD) {
								if (nrace && gotAFoul[i]) {
									drTime[i] = 200000;
								} else {
									drTime[i] = sec + sub / 1000;
								}
							}
							if (((i == 1) && drFinished[0])
									|| ((i == 0) && drFinished[1])) {
								// Equal times are split by 3 thousandths. If the gap in x is under
								// 25 the clock moves back, otherwise forward, borrowing from or
								// carrying into sec. For example, sec 8 with sub 2 becomes sec 7
								// with sub 997.
								if (drTime[0] == drTime[1]) {
									// MAKE A FUNNY CHANGE TO ONE OF THE TIMES
									if (dr[0].x - dr[1].x < 25) {
										if (sub > 3) {
											sub -= 3;
										} else {
											sec -= 1;
											sub = 997;
										}
									} else {
										if (sub < 997) {
											sub += 3;
										} else {
											sec += 1;
											sub = 3;
										}
									}
									drTime[i] = sec + sub / 1000;
								}
							}
							// This pads sub to three digits, so sec 8 with sub 45 shows as
							// "8.045".
							if (sub < 10) {
								drTimeDisplay[i] = (int) sec + ".00" + (int) sub;
							} else if (sub < 100) {
								drTimeDisplay[i] = (int) sec + ".0" + (int) sub;
							} else {
								drTimeDisplay[i] = (int) sec + "." + (int) sub;
							}
							// The displayed speed is v.x times 4.45, truncated toward zero.
							drSpeedDisplay[i] = Integer.toString((int) (dr[i].v.x * 4.45));
							if ((drFinished[0] && drFinished[1])
									|| (practice && drFinished[myD])
									|| ((drFinished[myD]) && indrfinished)) {
								dragDone = true;
								play_announcer = true;
								announcer_timer = 0f;
								announcer_loops = rando.nextInt(10) + 8;
								didafostart[myD] = false;
								didafostart[opD] = false;
								holdForReset = 3f;
								// The index is drawn from the length of crowd_string, so crowd
								// must have at least that many entries.
								playSound(Assets.crowd[rando.nextInt(Assets.crowd_string.length)]);
							}
						}
					}
				}
			}
			if (play_announcer) {
				announcer_timer -= deltaTime;
				if (announcer_timer < 0) {
					last_announcer_sound = announcer_sound;
					announcer_sound = rando.nextInt(Assets.announcer.length);
					// Picking again until the index differs needs at least two announcer clips, or
					// this loop never exits.
					while (announcer_sound == last_announcer_sound) {
						announcer_sound = rando.nextInt(Assets.announcer.length);
					}
					playSound(Assets.announcer[announcer_sound]);
					// The next clip waits for this clip's delay minus 0 to 0.29 seconds.
					announcer_timer = Assets.announcer_delay[announcer_sound]
							- ((float) rando.nextInt(30) / 100F);
				}
				if (announcer_loops <= 0) {
					play_announcer = false;
					StartBGAudio(BG_AUDIO_IDLE_CROWD);
				}
			}
		}
		
		public void PresentClutchMultBonus(Dragster d, int lane) {
			
			int i = 0;
			// First call only fills the pool
			if (clutch_mult_pool==null) {
				clutch_mult_pool = new DynamicGameObject[40];
				
				for (i=0; i<clutch_mult_pool.length; ++i) {
					clutch_mult_pool[i] = new DynamicGameObject(-1000f, d.position.y, 10, 1f);
				}
				// Returning here means the first call never spawns or draws anything.
				return;
			}
			
			// Only lane 0 spawns, and only on about one call in three while clutch_mult exceeds 1.
			if ((lane==0) && (d.clutch_mult > 1.0f) && (rando.nextInt(3)==0) ){
				clutch_mult_pool[next_clutch_mult_pool_index].position.x = (d.x + d.tXDelta);
				clutch_mult_pool[next_clutch_mult_pool_index].position.y = (d.y + d.position.y + d.rWY - d.rWGS + d.rWY + rando.nextInt(100)/100.f*d.rWH);
				clutch_mult_pool[next_clutch_mult_pool_index].rotation_rate = d.v.x + 1.0f;
				clutch_mult_pool[next_clutch_mult_pool_index].w  = d.v.x* 0.5f;
				clutch_mult_pool[next_clutch_mult_pool_index].h = 10;
				clutch_mult_pool[next_clutch_mult_pool_index].alpha = 0.95f;
				clutch_mult_pool[next_clutch_mult_pool_index].draw = true;
				// Ring buffer: once all 40 slots are used, the oldest is overwritten.
				++next_clutch_mult_pool_index;
				if (next_clutch_mult_pool_index >= clutch_mult_pool.length)
					next_clutch_mult_pool_index = 0;
			}
			
			// Each lane draws 19 consecutive slots starting at its own lane number, so lane 0 uses
			// 0 to 18 and lane 1 uses 1 to 19.
			for (i = lane; i< lane+(clutch_mult_pool.length/2) - 1; ++i) {
				if (clutch_mult_pool[i].draw) {
					// From the spawn alpha of 0.95, about 89 calls at 0.975 per call bring it
					// under 0.1.
					clutch_mult_pool[i].alpha *= 0.975f;
					// draw is cleared before drawing, so a faded entry is still drawn this one
					// last time.
					if(clutch_mult_pool[i].alpha < 0.1f)
						clutch_mult_pool[i].draw = false;
					clutch_mult_pool[i].w += d.v.x * 0.8f;
					batcher.beginBatch(Assets.tp, 1,1,1,clutch_mult_pool[i].alpha);
					toCart(d.x + d.tXDelta, clutch_mult_pool[i].position.y, clutch_mult_pool[i].w, clutch_mult_pool[i].h);
					batcher.skewSprite(oo[0], oo[1], 0, clutch_mult_pool[i].w, clutch_mult_pool[i].h, 0, Assets.nitrous);
					batcher.endBatch();
				}
			}
		}
		
		public void presentSmoke(int lane, float deltaTime) {
			int i = 0;
			int j = 0;
			
			// The puff count scales with tire temperature and truncates, so smokeTotal 40 at
			// tireTemp 0.5 gives 20. The clamp below handles tireTemp above 1.
			smokeToDo = (int)(smokeTotal * dr[lane].tireTemp );
			
			if (smokeToDo > smokeTotal) {
				smokeToDo = smokeTotal;
			}
			
			for (i=0; i<smokeToDo; ++i) {
				for(j=0; j<smokeTotalGrp/smokeDivisor; ++j) {
					
					if (smokePuff[lane][i][j].draw) {
						
						oldSmokeH = smokePuff[lane][i][j].h;
						smokePuff[lane][i][j].alpha *= .98f;
						//size is based on rate, this will make it get larger slowly, then quicker later
						smokePuff[lane][i][j].w *= 1.05f + smokeRate[lane][i][j];
						smokePuff[lane][i][j].h *= 1.05f + smokeRate[lane][i][j];
						smokeChgH = smokePuff[lane][i][j].h - oldSmokeH;
						// Fade out when it gets big
						if (smokePuff[lane][i][j].w > smokeMaxW*2) {
							smokePuff[lane][i][j].alpha = 0;
						}
						
						// Moving x back by half the growth keeps the puff horizontally centred as
						// it widens.
						smokePuff[lane][i][j].position.x -= smokeChgH/2;
						smokePuff[lane][i][j].position.y -= smokeChgH;
						// The x step uses speed and is not scaled by deltaTime; only the y step
						// is.
						smokePuff[lane][i][j].position.add(smokePuff[lane][i][j].velocity.x * smokePuff[lane][i][j].speed *-1, 
								smokePuff[lane][i][j].velocity.y * deltaTime *-1);
						
						
						batcher.beginBatch(Assets.tp, 1,1,1,smokePuff[lane][i][j].alpha);
						toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
						batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.smoke);
						batcher.endBatch();
					}
					
					// Once past a certain point - reset smoke so it starts over
					if ((smokePuff[lane][i][j].alpha < .01f) || ((smokePuff[lane][i][j].position.x < cx-smokePuff[lane][i][j].w) && (dragStarted)) ) {
						smokePuff[lane][i][j].draw = false;
						
						// A reset puff respawns only while f[lane] exceeds the dragster's speed
						// and c[lane] is positive; otherwise it stays hidden.
						if (((f[lane]-dr[lane].v.x) > 0) && (c[lane]> 0) )  {
				
							smokePuff[lane][i][j].angle = rando.nextInt(70);
							// Sets it to different speed
							smokePuff[lane][i][j].speed = ((f[lane]-dr[lane].v.x)  *  rando.nextInt(2) + 1)/20;
							radians = smokePuff[lane][i][j].angle * Vector2.TO_RADIANS;
							smokePuff[lane][i][j].velocity.x = smokePuff[lane][i][j].speed * .3f;
							smokePuff[lane][i][j].velocity.y = smokePuff[lane][i][j].speed * .1f;
							
							smokePuff[lane][i][j].w = rando.nextInt(9)+8f;
							smokePuff[lane][i][j].h = smokePuff[lane][i][j].w;
							
							// nextInt needs a positive bound, so the cast sum below must be at
							// least 1 or the respawn throws.
							if ((dr[lane].v.x > 0) && (dr[lane].fwd) ) {
								// Moves smoke with dragster
								smokePuff[lane][i][j].position.x = dr[lane].x + dr[lane].rWX + dr[lane].tXDelta +4 - dr[lane].rWGS/2 + dr[lane].rWW/2 - rando.nextInt(
										(int)(dr[lane].v.x + dr[lane].rWX + dr[lane].tXDelta+4 - dr[lane].rWGS/2 + dr[lane].rWW/2) );
							}
							
							if (dr[lane].showCloseWheel) { //WHICH TIRE TO SHOW IT ON
								
								smokePuff[lane][i][j].position.y = rando.nextInt(2) + dr[lane].y + dr[lane].rWY + dr[lane].rWH -smokePuff[lane][i][j].h ;
								// Split between 2 wheel when smoking
								if (i < smokeToDo/2) {
									smokePuff[lane][i][j].position.y -= 10;
								}
							} else {
								smokePuff[lane][i][j].position.y = rando.nextInt(2) + dr[lane].y + dr[lane].rWY + dr[lane].rWH -smokePuff[lane][i][j].h - 5;
								// Split between 2 wheel when smoking
								if (i < smokeToDo/2) {
									smokePuff[lane][i][j].position.y -= 10;
								}
							}
							
							smokePuff[lane][i][j].draw = true;
							// Hotter tires start fainter: at tireTemp 0.5 the alpha starts between
							// 0.5 and 0.99.
							smokePuff[lane][i][j].alpha = 1 + rando.nextInt(50)/100f - dr[lane].tireTemp;
							batcher.beginBatch(Assets.tp, 1,1,1,smokePuff[lane][i][j].alpha);
							toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
							batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.smoke);
							batcher.endBatch();
							
							
						}
						
					} // END RESET
					
				}
			}
			
		}
		
		public void presentSmokeJet(int lane, float deltaTime) {
			int i = 0;
			int j = 0;
			
			
			// Jet smoke ramps up by one puff per call until smokeToDo reaches smokeTotal.
			if (smokeToDo < smokeTotal) {
				smokeToDo++;
			}
			
			
			for (i=0; i<(int)(smokeToDo/smokeDivisor); ++i) {
				
				// Every even j also touches j+1, so smokeTotalGrp must be even or the last lead
				// puff indexes past its group.
				for(j=0; j<smokeTotalGrp; ++j) {
					
					if (j%2==0) {
						if (smokePuff[lane][i][j].draw) {
							
							if ((smokePuff[lane][i][j].w> smokePuff[lane][i][j].max) ){
									smokePuff[lane][i][j].alpha = 0.01f;
							}
							// Lane 0 stalls only left-moving puffs past -60; lane 1 stalls any
							// puff past -80 whatever its direction. A stalled puff loses its x
							// velocity, may flip its y direction, and halves its alpha each call.
							if (((smokePuff[lane][i][j].velocity.x <0 ) && (lane==0) && (smokePuff[lane][i][j].position.x < -60)) || ((lane==1) && (smokePuff[lane][i][j].position.x < -80 ))) {
								if (rando.nextInt(2)==0) {
									smokePuff[lane][i][j].velocity.y *= -1;
								}
								smokePuff[lane][i][j].velocity.x = 0;
								smokePuff[lane][i][j].alpha *= .5f;
							} else {
								smokePuff[lane][i][j].alpha *= .93f;
								oldSmokeH = smokePuff[lane][i][j].h;
								//size is based on rate, this will make it get larger slowly, then quicker later
								smokePuff[lane][i][j].w *= 1.05f + smokeRate[lane][i][j];
								smokePuff[lane][i][j].h *= 1.05f + smokeRate[lane][i][j];
								
								smokeChgH = smokePuff[lane][i][j].h - oldSmokeH;
								smokePuff[lane][i][j].position.x -= smokeChgH/2;
								
								// Compares against the shadow in j+1. A lead puff whose bottom
								// lies beyond its shadow's moves by the full growth, otherwise by
								// 1/1.2 of it.
								if ((smokePuff[lane][i][j].position.y + smokePuff[lane][i][j].h) > (smokePuff[lane][i][j+1].position.y + smokePuff[lane][i][j+1].h)) {
									smokePuff[lane][i][j].position.y -= smokeChgH;
								} else {
									smokePuff[lane][i][j].position.y -= smokeChgH/1.2; // Angled inward
								}
									
									
							}
							
							smokePuff[lane][i][j].position.add(smokePuff[lane][i][j].velocity.x * -1, 
									smokePuff[lane][i][j].velocity.y * deltaTime *-1);
							
						}
						
						// Once past a certain point - reset smoke so it starts over
						if ((smokePuff[lane][i][j].alpha < .1f) || ((smokePuff[lane][i][j].position.x < cx-smokePuff[lane][i][j].w) && (camera.zoom==1f))) {
							smokePuff[lane][i][j].draw = false;
							
							if (( c[lane]> 0) && (!noGas[lane]) ){

								smokePuff[lane][i][j].angle = rando.nextInt(70);
								// Sets it to different speed
								smokePuff[lane][i][j].speed = ((f[lane]-dr[lane].v.x+5) *  rando.nextInt(2) + 1)/20;
								radians = smokePuff[lane][i][j].angle * Vector2.TO_RADIANS;
								
								
								
							
								if (!dragStarted) {
									// fp sets the base push, so fp 60 gives 5. Before the start a
									// random 2 to 14 is added; after it, a fixed 5.
									smokePuff[lane][i][j].velocity.x = (fp[lane]/60f * 5) + (rando.nextInt(13)+2);
								} else {
									smokePuff[lane][i][j].velocity.x = (fp[lane]/60f * 5) + 5;
								}
								
								smokePuff[lane][i][j].velocity.y = smokePuff[lane][i][j].speed * .1f;
								
								smokePuff[lane][i][j].w = rando.nextInt(13)+4f;
								smokePuff[lane][i][j].h = smokePuff[lane][i][j].w;
								
								// The nextInt bounds below must be at least 1, so fp and v.x must
								// stay above -1.
								if ( (!dragStarted) ) {
									// Moves JET smoke
									smokePuff[lane][i][j].position.x = dr[lane].x + dr[lane].tXDelta +dr[lane].addtlmX + dr[lane].addtlmX - smokePuff[lane][i][j].w - 
															rando.nextInt((int)(fp[lane]+2));
									
								} else {
									smokePuff[lane][i][j].position.x = dr[lane].x + dr[lane].tXDelta +dr[lane].addtlmX + dr[lane].addtlmX - smokePuff[lane][i][j].w - 
											rando.nextInt((int)(dr[lane].v.x+2));
								}
								
								
								smokePuff[lane][i][j].position.y = dr[lane].y + dr[lane].position.y
															+ dr[lane].mY - dr[lane].addtlmY + rando.nextInt(6);
								
								
								smokePuff[lane][i][j].isFire = true;
								// The start alpha ranges from 0.6 to 1.39.
								smokePuff[lane][i][j].alpha = rando.nextInt(80)/100f + 0.6f;
								smokePuff[lane][i][j].draw = true;
								// The paired shadow is re-seeded at half height on the dragster's
								// lower edge.
								smokePuff[lane][i][j+1].h = smokePuff[lane][i][j].h * .5f;
								
							
								smokePuff[lane][i][j+1].position.x = smokePuff[lane][i][j].position.x;
								smokePuff[lane][i][j+1].position.y = dr[lane].y + dr[lane].h - smokePuff[lane][i][j+1].h/2;		
								smokePuff[lane][i][j+1].alpha = .6f;
								smokePuff[lane][i][j+1].draw = true;
							}
							
						} // END RESET

							
					} else {
						// Odd entries follow the puff before them, drawn dark
							
						if (smokePuff[lane][i][j-1].draw) {
							
							// Shadows have no reset of their own; they stay visible exactly as
							// long as the lead puff in j-1 does.
							smokePuff[lane][i][j].position.x = smokePuff[lane][i][j-1].position.x;
							smokePuff[lane][i][j].position.y = dr[lane].y + dr[lane].h - smokePuff[lane][i][j].h/2;		
							smokePuff[lane][i][j].w  = smokePuff[lane][i][j-1].w ;
							smokePuff[lane][i][j].h = smokePuff[lane][i][j-1].h * .5f;	
							smokePuff[lane][i][j].alpha *= .95f;
							
							batcher.beginBatch(Assets.tp, 0,0,0, smokePuff[lane][i][j].alpha);
							toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
							batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.smoke);
							batcher.endBatch();
						}
					} // end else for even index
					
				}
			}
			
			// Draw the even entries as fire or smoke
			for (i=0; i<(int)(smokeTotal/smokeDivisor); ++i) {
				
				// This pass runs after every shadow has been drawn, so lead puffs land on top of
				// them. It covers all groups up to smokeTotal, not just the ones updated above.
				for(j=0; j<smokeTotalGrp; ++j) {
					
					if (j%2==0) {
						if (smokePuff[lane][i][j].draw) {
							batcher.beginBatch(Assets.tp, 1,1,1,smokePuff[lane][i][j].alpha);
							if (smokePuff[lane][i][j].isFire) {
								toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
								batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.explosionfire);
							
								// With a one-in-two chance per frame, a puff shows as fire for two
								// frames on average before turning to smoke.
								if (rando.nextInt(2)==0) {
							
									smokePuff[lane][i][j].isFire = false;
								}
							} else {
								toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
								batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.smoke);
							}
							batcher.endBatch();
						}
						
					} // end if mod index
						
				}
				
			}
			
			
		}

		// Sets the smoke delta starting from the rear tires - uses
		// DynamicGameObject to contain smoke puff settings
		// ////////////////////////////////////////////////////////////////////////////
		public void SetupSmokeFling(float delta) {
			int thisdr = myD;

			// ! DRAW AND MOVE THE SMOKE !
			smokeToDo = smokeTotal;
			if (smokeToDo > smokeTotal)
				smokeToDo = smokeTotal;

			for (int i = 0; i < smokeToDo; i++) {
				for (int k = 0; k < smokeTotalGrp; k++) {
					oldSmokeH = smokePuff[thisdr][i][k].h;
					// The growth factor is 1.05 to 1.149 per call, since smokeRate is 0 to 0.099,
					// and it is not scaled by delta. For example, w = 10 with rate 0.05 becomes
					// 11.
					smokePuff[thisdr][i][k].w *= smokeRate[thisdr][i][k] + 1.05f;
					smokePuff[thisdr][i][k].h *= smokeRate[thisdr][i][k] + 1.05f;
					// Height growth drives the shift below. When h goes from 10 to 11, x moves
					// back 0.5 and y moves back 1.
					smokeChgH = smokePuff[thisdr][i][k].h - oldSmokeH;

					// SMOKE GROWING TOO BIG, SEND IT BACK TO START OF WHOLE
					// SEQUENCE
					if (smokePuff[thisdr][i][k].w > smokeMaxW) {
						smokePuff[thisdr][i][k].position.x = cx - 100;
					}

					smokePuff[thisdr][i][k].position.x -= smokeChgH / 2;
					smokePuff[thisdr][i][k].position.y -= smokeChgH;
					// The x step uses speed while the y step uses delta, and both are negated.
					smokePuff[thisdr][i][k].position.add(smokePuff[thisdr][i][k].velocity.x
							* smokePuff[thisdr][i][k].speed * -1,
							smokePuff[thisdr][i][k].velocity.y * delta * -1);

					if (smokePuff[thisdr][i][k].draw) {
						batcher.beginBatch(Assets.tp, 1, 1, 1,
								(float) rando.nextInt(100) / 100);
						toCart(smokePuff[thisdr][i][k].position.x,
								smokePuff[thisdr][i][k].position.y,
								smokePuff[thisdr][i][k].w,
								smokePuff[thisdr][i][k].h);
						batcher.drawSprite(oo[0], oo[1],
								smokePuff[thisdr][i][k].w,
								smokePuff[thisdr][i][k].h,
								rando.nextInt(45), Assets.smoke);
						batcher.endBatch();
					}

					if (smokePuff[thisdr][i][k].position.x < cx
							- smokePuff[thisdr][i][k].w) {
						smokePuff[thisdr][i][k].draw = false;
						// A puff that has left the screen is respawned only while f[thisdr]
						// exceeds dr[thisdr].v.x. Otherwise it stays hidden.
						if ((f[thisdr] - dr[thisdr].v.x > 0)) {
							smokePuff[thisdr][i][k].angle = rando.nextInt(70);

							// nextInt(2) makes speed either 1 or (f - v.x) + 1 before the divide.
							// With a gap of 19, that gives 0.05 or 1.0.
							smokePuff[thisdr][i][k].speed = (f[thisdr]
									- dr[thisdr].v.x) * rando.nextInt(2) + 1;
							smokePuff[thisdr][i][k].speed /= 20;
							radians = smokePuff[thisdr][i][k].angle
									* Vector2.TO_RADIANS;
							smokePuff[thisdr][i][k].velocity.x = smokePuff[thisdr][i][k].speed
									* .3f;
							smokePuff[thisdr][i][k].velocity.y = smokePuff[thisdr][i][k].speed
									* .1f;
							smokePuff[thisdr][i][k].w = rando.nextInt(9) + 8;
							smokePuff[thisdr][i][k].h = smokePuff[thisdr][i][k].w;
							smokePuff[thisdr][i][k].position.x = rando
									.nextInt(5)
									- dr[thisdr].DISX
									+ dr[thisdr].DISrWX
									+ dr[thisdr].DISrWW / 2;

							// check close wheel status to place smoke
							// appropriately
							if (dr[thisdr].showCloseWheel ? true
									: false) {
								smokePuff[thisdr][i][k].position.y = rando
										.nextInt(2)
										+ dr[thisdr].DISY
										+ dr[thisdr].DISrWY
										+ dr[thisdr].DISrWH
										- smokePuff[thisdr][i][k].h;
							} else {
								smokePuff[thisdr][i][k].position.y = rando
										.nextInt(2)
										+ dr[thisdr].DISY
										+ dr[thisdr].DISrWY
										+ dr[thisdr].DISrWH
										- smokePuff[thisdr][i][k].h - 5;
							}

							smokePuff[thisdr][i][k].draw = true;

						}

					}
				} // end loop smokeTotalGrp

			} /* END SMOKE */
		} // end SetupSmokeFling

		public void SmokeCreate() {
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < smokeTotal; j++) {
					for (int k = 0; k < smokeTotalGrp; k++) {
						smokePuff[i][j][k] = new DynamicGameObject(
								tractorBigTireBottomX, tractorBigTireBottomY, 2,
								2);
						// New puffs start hidden and far left, so the recycle branch of
						// SetupSmokeFling gives each its first real position and size.
						smokePuff[i][j][k].position.x = -3000;
						smokePuff[i][j][k].position.y = 100;
						smokePuff[i][j][k].bounds.lowerLeft.set(
								smokePuff[i][j][k].position.x - .1f,
								smokePuff[i][j][k].position.y - .1f);
						smokePuff[i][j][k].angle = rando.nextInt(50);
						smokePuff[i][j][k].speed = 10;
						smokePuff[i][j][k].velocity.x = smokePuff[i][j][k].speed * .5f;
						smokePuff[i][j][k].velocity.y = 0.00f;
						smokePuff[i][j][k].angle = .01f;
						smokePuff[i][j][k].alpha = 0;
						smokePuff[i][j][k].draw = false;
						smokePuff[i][j][k].max = rando.nextInt(100) + 80;
						smokeRate[i][j][k] = (float) rando.nextInt(100) / 1000;

					}
				}
			}
		}

		public void SetSparks() {
			spark = new DynamicGameObject[sparktotal];
			for (int i = 0; i < sparktotal; i++) {
				sparkdone[i] = true;
				sparkFirst[i] = true;
				spark[i] = new DynamicGameObject(tractorBigTireBottomX,
						tractorBigTireBottomY, 2, 2);
				spark[i].position.x = 0;
				spark[i].position.y = 0;
				spark[i].angle = rando.nextInt(60);
				spark[i].speed = (dr[myD].v.x * 7 / 110)
						+ rando.nextInt(10);
				// The angle runs from 0 to 59 degrees, measured from the y axis. For example, at
				// 30 degrees with v.x = 20, vx = 10 and vy is about 17.3.
				spark[i].velocity.x = (float) Math
						.sin(Math.toRadians(spark[i].angle))
						* dr[myD].v.x;
				spark[i].velocity.y = (float) Math
						.cos(Math.toRadians(spark[i].angle))
						* dr[myD].v.x;
				spark[i].h = 25;
				spark[i].w = 25;
				sparkdone[i] = false;
				// Life is 0, 1 or 2 and also serves as the draw alpha. A spark with life 0 ends on
				// its first update.
				sparklife[i] = rando.nextInt(3);

			}
		}

		public void DoSpark(float delta) {
			int thisdr = myD;
			for (int i = 0; i < spark.length; i++) {
				// A live spark advances on only 2 of 5 random values. On skipped frames it neither
				// moves nor ages.
				if (!sparkdone[i] && rando.nextInt(5) > 2) {
					// sparkCheck is not reset in this method, so the flags below clear only while
					// it is still zero.
					sparkCheck++;
					spark[i].position.add(spark[i].velocity.x,
							spark[i].velocity.y);
					spark[i].angle += rando.nextInt(50);
					batcher.beginBatch(Assets.tp, 1, 1, 1, sparklife[i]);
					toCart(dr[thisdr].x + dr[thisdr].rWX
							+ dr[thisdr].rWW / 2 + spark[i].position.x,
							dr[thisdr].y + dr[thisdr].rWY
									+ dr[thisdr].rWH / 2
									- spark[i].position.y, spark[i].w,
							spark[i].h);
					batcher.drawSprite(oo[0], oo[1], spark[i].w,
							spark[i].h, spark[i].angle, Assets.spark);
					batcher.endBatch();
					spark[i].velocity.add(-15 * delta, -80 * delta);
					sparklife[i] -= delta;
					// The spark also ends once its y drops below a random threshold of 0 to -7.
					if (sparklife[i] < 0
							|| spark[i].position.y < 0 - rando.nextInt(8)) {
						sparkdone[i] = true;
					}
				}

			}
			if (sparkCheck == 0) {
				dr[thisdr].showSparksTop = false;
				dr[thisdr].showSparksBot = false;
				sparksout = 0;
			}

		}

		public void presentFlameBack(float delta, int lane) {
			for (int i = 0; i < 4; i++) {
				delay[lane][1][i] -= delta;
				if (delay[lane][1][i] < 0) {

					// Above r = 30, size scales with r/totalForce plus clutch and 0 to 4 jitter.
					// Below it, the flame is half the base size.
					if (r[lane] > 30f) {
						hf = (dr[lane].flameH * (r[lane] / totalForce)) + c[lane]
								* 5 + rando.nextInt(5);
						wf = (dr[lane].flameW * (r[lane] / totalForce)) + c[lane]
								* 5 + rando.nextInt(5);
					} else {
						hf = dr[lane].flameH * .5f;
						wf = dr[lane].flameW * .5f;
					}

					haf = hf * dr[lane].justifyFlameY;
					waf = wf * dr[lane].justifyFlameX;

					if (noGas[lane]) {
						if (rando.nextInt(40) == 0) {
							flameType = rando.nextInt(2) + 1;
						} else {
							flameType = 0;
						}
					} else {
						// check scattershift or clutch
						if (c[lane] < 0.05f || rando.nextInt(100) == 0) {
							if (rando.nextInt(40) == 0) {
								flameType = rando.nextInt(2) + 1;
							} else {
								flameType = 0;
							}
						} else {
							flameType = rando.nextInt(2) + 1;
						}
					}

					// For example, r = 40 gives 5, and r at 72 or above clamps to 1.
					rando_safe = 10 - (int) ((r[lane] / 80) * 10);
					if (rando_safe < 1)
						rando_safe = 1;
					// The flash flag is only set here and is never cleared.
					if (nighttime) {
						if (flameType != 0)
							do_nighttime_flash = true;
					}

					batcher.beginBatch(flameT[lane]);
					toCart((float) dr[lane].x
							+ dr[lane].flameLocXR[i]
							- waf
							+ dr[lane].tXDelta
							+ dr[lane].addtlmX + 5,
							dr[lane].y + dr[lane].mY
									+ dr[lane].flameLocYR - haf
									- dr[lane].addtlmY - dr[lane].rWGS
									- 5, wf, hf);

					batcher.drawSprite(oo[0], oo[1], wf, hf,
							dr[lane].flameAngleF, flame[lane][flameType]);

					batcher.endBatch();

					// The next draw waits 4 / (100 * r) seconds, so r = 40 gives 0.001s. When
					// r[lane] is 0 the float division gives Infinity, and this flame point never
					// fires again.
					delay[lane][1][i] = (1 / (r[lane] * 100 / 4));

				}
			}// for

		}

		public void presentFlameFront(float delta, int lane) {

			for (int i = 0; i < 4; i++) {
				delay[lane][0][i] -= delta;
				if (delay[lane][0][i] < 0) {

					if (r[lane] > 26f) {
						hf = (dr[lane].flameH * (r[lane] / totalForce)) + c[lane]
								* 5 + rando.nextInt(5);
						wf = (dr[lane].flameW * (r[lane] / totalForce)) + c[lane]
								* 5 + rando.nextInt(5);
					} else {
						hf = dr[lane].flameH * .5f;
						wf = dr[lane].flameW * .5f;
					}

					haf = hf * dr[lane].justifyFlameY;
					waf = wf * dr[lane].justifyFlameX;

					// check if no gas in tank
					if (noGas[lane]) {
						if (rando.nextInt(40) == 0) {
							flameType = rando.nextInt(2) + 1;
						} else {
							flameType = 0;
						}
						// check scattershift or clutch
					} else {
						if ((c[lane] < 0.05f || rando.nextInt(100) == 0)) {
							if (rando.nextInt(40) == 0) {
								flameType = rando.nextInt(2) + 1;
							} else {
								flameType = 0;
							}
						} else {
							flameType = rando.nextInt(2) + 1;
						}
					}
					// If the flame texture is still null, the catch loads it, but the draw steps
					// below still run this frame.
					try {
						batcher.beginBatch(flameT[lane]);
					} catch (NullPointerException e) {
						// flame texture not loaded yet
						LoadDragsterTexture(lane);
					}

					// The position jitter is -2 to +1 on each axis.
					toCart((float) dr[lane].x
							+ dr[lane].flameLocXF[i]
							- waf
							+ dr[lane].tXDelta
							+ dr[lane].addtlmX + rando.nextInt(4) - 2,
							dr[lane].y + dr[lane].mY
									+ dr[lane].flameLocYF - haf
									- dr[lane].addtlmY
									+ rando.nextInt(4) - 2
									- dr[lane].rWGS, wf, hf);

					batcher.drawSprite(oo[0], oo[1], wf, hf,
							dr[lane].flameAngleF + rando.nextInt(4) - 2,
							flame[lane][flameType]);

					batcher.endBatch();

					delay[lane][0][i] = (1 / (r[lane] * 100 / 4));
				}
			}
			// end flame

		}

		public void DoJetFlame(int lane) {
			lastJetFlame = rando.nextInt(3);
			sizeJetFlame = rando.nextInt(5);
			batcher.beginBatch(flameT[lane]);
			// The flame's right end stays fixed at flameLocXR[0] + flameLocXR[1] while the width
			// grows with fp[lane]/60. For example, with flameLocXR[1] = 40, fp = 30 and size 2,
			// the offset is 40 - 20 - 2 = 18 and the width is 20 + 2 = 22. flameLocXR[2] is used
			// as the height.
			toCart(dr[lane].x + dr[lane].tXDelta
					+ dr[lane].flameLocXR[0]
					+ (dr[lane].flameLocXR[1] - dr[lane].flameLocXR[1]
							* (fp[lane] / 60f)) - sizeJetFlame,
					dr[lane].y + dr[lane].flameLocYR
							- dr[lane].addtlmY, dr[lane].flameLocXR[1]
							* (fp[lane] / 60f) + sizeJetFlame,
					dr[lane].flameLocXR[2]);
			// MAIN batcher
			batcher.drawSprite(oo[0], oo[1],
					dr[lane].flameLocXR[1] * (fp[lane] / 60f) + sizeJetFlame,
					dr[lane].flameLocXR[2], dr[lane].flameAngleF,
					flame[lane][lastJetFlame]);
			batcher.endBatch();
		}

		@Override
		public void pause() {
			iLeft = true;
		}

		@Override
		public void resume() {
			sbr = new StringBuilder();
			glGraphics = ((GLGame) game).getGLGraphics();
			// Textures are only reloaded on later resumes. The sound threads are made once, with x
			// telling them apart.
			if (!assets_loaded) {
				assets_loaded = true;
				Assets.load(((GLGame) game).am, (GLGame) game);
				pst[0] = new PlaySoundThread();
				pst[0].x = 0;
				pst[0].requestInterrupt();
				pst[1] = new PlaySoundThread();
				pst[1].x = 1;
				pst[1].requestInterrupt();

			} else {
				Assets.reload();

			}
			camera = new Camera2D(glGraphics, WORLD_WIDTH, WORLD_HEIGHT);
			camera.zoom = 1.0f;
			batcher = new SpriteBatcher(glGraphics, 1000);
			centerlineTexture = new Texture((GLGame) game, "centerline.png", am);
			centerline = new TextureRegion(centerlineTexture, 0, 1, 512, 8);
			line = new TextureRegion(centerlineTexture, 1, 16, 91, 208);

			// The player's dragster is loaded before ResetSetup, and the opponent's only after it
			// when state is 1.
			if (dr[myD] != null) {
				LoadDragsterTexture(myD);
				LoadDragsterSound(myD, dr[myD].mC, dr[myD].mI, false);
			}
			ResetSetup();
			if (state == 1 && !practice) {
				LoadDragsterTexture(opD);
				LoadDragsterSound(opD, dr[opD].mC, dr[opD].mI, true);

			} else if (state == 1 && nrace) {
				LoadDragsterTexture(opD);
				LoadDragsterSound(opD, dr[opD].mC, dr[opD].mI, true);

			}

			if (state == 1) {
				StartDragsterSounds();
				StartScreen();

			} else if (state == 13) {

				LoadExtra();
			}
			driver_t = new Texture((GLGame) game, "driver.png", am);
			driver_tr = new TextureRegion(driver_t, 10, 8, 420, 286);


			main_t = new Texture((GLGame) game, "main.png", am);
			main_tr = new TextureRegion(main_t, 0, 0, 173, 86);
			if (lang == THAI) {
				LoadThaiTexture();
			} else if (lang == RUSSIAN) {
				LoadRussianTexture();
			} else if (lang == HINDI) {
				LoadHindiTexture();
			}


			LoadTree();
			LoadInd();
			LoadPit();

			LoadButtons();
			LoadBracket();
			loadDesignSetup = true;
			loadFirstBracket = true;
			loadFirstSeason = true;
			loadFirstStore = true;
			loadFirstGarage = true;
			loadFirstPit = true;
			LoadVenue(selectedVenue);
					
			
			LoadFirstTexture();
			
			LoadSeason(league);
			touchEvents = game.getInput().getTouchEvents();
			// This drains the key queue, so input waiting from before the resume is not handled.
			game.getInput().getKeyEvents();
			len = touchEvents.size();

		}

		@Override
		public void dispose() {
			// The process only ends when exit was set. Otherwise the flag is cleared for the next
			// dispose.
			if (exit) {
				System.exit(0);
			}
			exit = false;
		
		}

		// Converts screen coordinates to the batcher's centre-based coordinates, result in oo
		public void toCart(float x, float y, float w, float h) {
			if (x > 200) {
				oo[0] = (x - 200) + w / 2;
			} else if (x < 200) {
				oo[0] = (200 - x) * -1 + w / 2;
			} else {
				oo[0] = 0 + w / 2;
			}
			if (y > 120) {
				oo[1] = (y - 120) * -1 - h / 2;
			} else if (y < 120) {
				oo[1] = (120 - y) - h / 2;
			} else {
				oo[1] = 0 - h / 2;
			}

		}

		public float setX(float x) {
			// Scales from a 1200x720 layout to the world size, so setX(600) is WORLD_WIDTH / 2.
			return (x / 1200) * WORLD_WIDTH;
		}

		public float setY(float y) {
			return (y / 720) * WORLD_HEIGHT;
		}

		public float setW(float w) {
			return (w / 1200) * WORLD_WIDTH;
	
		}
		   
		public float setH(float h) {
			return (h / 720) * WORLD_HEIGHT;
		

		}

		
		public void playSound(Sound sound) {

			if (soundOn) {
				sound.play(1, 0, 1);
			}

		}

		public void PlayBlip() {

			// Both arguments are float, so this picks the (vol, rate) overload: volume 0.5 at
			// normal rate.
			playSound(Assets.blip, 0.5f, 1.0f);

		}
		
		public void playSound(Sound sound, float rate, int dr) {

			if (soundOn) {

				// The dr parameter hides the outer array, so DragRace.this is needed to reach the
				// dragster's volume.
				sound.play(DragRace.this.dr[dr].vol, 0, rate);

			}

		}

		public void playSound(Sound sound, float vol, float rate) {

			if (soundOn) {
				// A failed play is dropped so drawing and game logic go on.
				try{
				sound.play(vol, 0, rate);
				}catch(Exception e){}

			}

		}

		public void presentPedal() {

			// The clutch share is inverted, so c = 0.25 shows 75.
			clutchAmt = 100 - (int) (c[myD] * 100);
			gasAmt = (int) ((fp[myD] / totalForce) * 100);
			dr[myD].gas_pct = fp[myD] / totalForce;
			gasAmt = (int) (dr[myD].gas_pct * 100);

			if (mashslide == 0) {
				if (noGas[myD]) {
					dr[myD].ui_gas_pos = 175;
				}
			} else {
				dr[myD].ui_gas_pos = gasTouchY;
			}

			// 175 is the lowest the gas pedal may sit, whatever the touch position.
			if (dr[myD].ui_gas_pos > 175) {
				dr[myD].ui_gas_pos = 175;	
			}
			// Values over 95 show as 100, and negatives show as 0.
			if(gasAmt> 95){
				gasAmt=100;
			}else if(gasAmt<0){
				gasAmt=0;
			}
			{
				

				if (!dragDone) {
					ShowText("%" + clutchAmt, zoomAmt * 10, 50, zoomAmt * 171 - bgAdjustY, 1);
					ShowTextBlackBG(BRAKE, zoomAmt * 8, 50, zoomAmt * 180- bgAdjustY, 1);
					ShowTextBlackBG(GAS, zoomAmt * 8, zoomAmt * -50, dr[myD].ui_gas_pos * zoomAmt - bgAdjustY-10, -1);
					
					ShowText("%" + gasAmt, zoomAmt * 10, zoomAmt * -50, dr[myD].ui_gas_pos * zoomAmt - bgAdjustY, -1);
				
				toCart(cx - bgAdjustX, (clutchTouchY * zoomAmt) - bgAdjustY, zoomAmt * 46,
						zoomAmt * 60);
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 46, zoomAmt * 60, Assets.clutch);
				toCart(cx + WORLD_WIDTH - zoomAmt * 45 + bgAdjustX, dr[myD].ui_gas_pos * zoomAmt - bgAdjustY, zoomAmt * 46,
						zoomAmt * 60);
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 46, zoomAmt * 60, Assets.accel);
				}

			}

		}

		// Maps each character to its index in the glyph table, -1 if it has no glyph
		public int[] StringToInt(String inp) {
			// ret is reused and replaced on each call. Empty input gives an empty array.
			// Characters not in the table, including capitals, give -1.
			ret = new int[inp.length()];

			for (int i = 0; i < inp.length(); i++) {
				ret[i] = 0;
				try {
					cstr = inp.substring(i, i + 1); 
					String nip = "abcdefghijklmnopqrstuvwxyz_0123456789-@.%+?#!$/':,<>";
					ret[i] = nip.indexOf(cstr);
				} catch (Exception e) {
				}
			}
			return ret;
		}
		public void ShowText(String input, float wid, float x, float y, int opt) {
			spacer = 1 * zoomAmt;
			// opt -1 ends the text near 400 + bgAdjustX + x, opt 1 starts it at the zoomed x, opt
			// 2 at the raw x, and anything else centres it on the zoomed x.
			if (opt == -1) {
				startAt = 400 + bgAdjustX + x - (input.length()) * (spacer + wid);
			} else if (opt == 1) {

				startAt = 0 + x * zoomAmt - bgAdjustX;
			} else if (opt == 2) {

				startAt = x;
			} else {
				startAt = x * zoomAmt - (input.length()) * (spacer + wid) / 2;

			}
			nstr = StringToInt(input);
			
			// Indices 0-25 are letters, 27-36 digits, 37 and up symbols. Index 26 and -1 draw
			// nothing but still take a slot, so they act as spaces.
			for (int i = 0; i < nstr.length; i++) {
				try {
					if (nstr[i] > -1) {
						if(nstr[i]<26){
						toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
						batcher.drawSprite(oo[0], oo[1], wid, wid, Assets.text[0][nstr[i]]);
						}else if (nstr[i] != 26) {
							if(nstr[i] < 37 ){
								toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
						        
								batcher.drawSprite(oo[0], oo[1], wid, wid,
										Assets.num[nstr[i]- 27]);
						}else if(nstr[i] ==37){ //hyphen
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.hyphen);
						} else if(nstr[i] ==38){	//at sign
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.at);
						} else if(nstr[i] ==39){ //dot
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.dot);
						} else if(nstr[i] ==40){	//percent
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.percent);
							
							
							
						} else if(nstr[i] ==41){	//plus sign
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.plussign);
						} else if(nstr[i] ==42){ //questionmark
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.questionmark);
						} else if(nstr[i] ==43){ //hash sign
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.exclamation);
						} else if(nstr[i] ==44){ //exclamation mark
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.exclamation);
						} else if(nstr[i] ==45){ //dollar sign
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.dollar);
						} else if(nstr[i] ==46){ //slash
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.of);
						} else if(nstr[i] ==47){ //apostrophe
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.apostrophe);
						} else if(nstr[i] ==48){ //colon
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.colon);
						} else if(nstr[i] ==49){ //comma
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.comma);
						} else if(nstr[i] ==50){ 
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.lar);//less than sign
						} else if(nstr[i] ==51){ 
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.rar);//greater than sign
						}
						}

					}
					// The width uses a fixed gap of 2, not spacer.
					textEnd = (i + 1) * (wid + 2);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

		// Glyph codes from StringToInt: 0-25 letters, 26 space, 27-36 digits, 37-51 punctuation
		public void ShowTextBlackBG(int i, float f, float f1, float f2, int i1) {
			DragRace race = DragRace.this;
			try {
				if (race.lang != race.RUSSIAN && race.lang != race.THAI && race.lang != race.HINDI) {
					// Translations longer than the English text are drawn at half size
					if (race.lang != race.ENGLISH && race.languages[race.lang][i].length() > race.languages[0][i].length()) {
						f = 0.5F * f;
					}
					text = race.languages[race.lang][i];
					// A negative i1 right-aligns the text to end at bgAdjustX + 400 + f1, a
					// positive one left-aligns it at the zoomed f1, and zero centres it on f1.
					if (i1 < 0) {
						race.startAt = race.bgAdjustX + 400.0F + f1 - text.length() * (spacer + f);
					} else if (i1 > 0) {
						race.startAt = race.zoomAmt * f1 - race.bgAdjustX;
					} else {
						race.startAt = f1 - text.length() * (spacer + f) / 2.0F;
					}
					spacer = 0.0F;
					race.nstr = StringToInt(text);
					for (int i2 = 0; i2 < race.nstr.length; i2++) {
						// A failure on one glyph is logged and the loop moves on to the next
						// glyph.
						try {
							int c = race.nstr[i2];
							float x = race.cx + race.startAt + i2 * (spacer + f);
							// Code 26 (space) and codes outside 0-51 draw nothing, but the x
							// position still advances, so they leave a gap.
							if (c > -1 && c < 26) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][c]);
							} else if (c > 26 && c < 37) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.num[c - 27]);
							} else if (c == 37) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.hyphen);
							} else if (c == 38) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.at);
							} else if (c == 39) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dot);
							} else if (c == 40) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.percent);
							} else if (c == 41) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.plussign);
							} else if (c == 42) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.questionmark);
							} else if (c == 43) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.exclamation);
							} else if (c == 44) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.exclamation);
							} else if (c == 45) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dollar);
							} else if (c == 46) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.of);
							} else if (c == 47) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.apostrophe);
							} else if (c == 48) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.colon);
							} else if (c == 49) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.comma);
							} else if (c == 50) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.lar);
							} else if (c == 51) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.rar);
							}
							// Width drawn so far, so after the loop it holds the full text width.
							textEnd = (i2 + 1) * (spacer + f);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					// These languages are drawn as one pre-rendered strip per text
					float f3 = f * race.lang_text_mult;
					if (i1 < 0) {
						// lang_w is the strip width at height 28, so it is scaled by f3 / 28; a
						// width of 280 drawn at f3 = 14 takes 140.
						race.startAt = race.bgAdjustX + 400.0F + f1 - race.lang_w[race.lang][i] * (f3 / 28.0F);
					} else if (i1 > 0) {
						race.startAt = race.zoomAmt * f1 - race.bgAdjustX;
					} else {
						race.startAt = f1 - race.lang_w[race.lang][i] * (f3 / 28.0F) / 2.0F;
					}
					// The strip lives in lang_t, so the batch is flushed and rebound, then
					// returned to Assets.tp. Callers must already be batching Assets.tp.
					race.batcher.endBatch();
					race.batcher.beginBatch(race.lang_t);
					float scale = f3 / 28.0F;
					toCart(race.cx + race.startAt, f2 * 0.985F, race.lang_w[race.lang][i] * scale, f3);
					race.batcher.drawSprite(oo[0], oo[1], race.lang_w[race.lang][i] * scale, f3, race.lang_tr[i]);
					race.batcher.endBatch();
					race.batcher.beginBatch(Assets.tp);
				}
			} catch (Exception e) {
				// Text that cannot be drawn is skipped
			}
		}

		public void ShowTextBlackBG(String s, float f, float startAt, float f1, int i) {
			DragRace race = DragRace.this;
			// The gap between glyphs grows with the zoom.
			spacer = race.zoomAmt * 1.0F;
			if (i < 0) {
				race.startAt = race.bgAdjustX + 400.0F + startAt * race.zoomAmt - s.length() * (spacer + f);
			} else if (i > 0) {
				race.startAt = startAt * race.zoomAmt - race.bgAdjustX;
			} else if (i == 2) {
				race.startAt = startAt;
			} else {
				race.startAt = startAt - s.length() * (spacer + f) / 2.0F;
			}
			race.nstr = StringToInt(s);
			int i1 = 0;
			while (i1 < race.nstr.length) {
				int c = race.nstr[i1];
				float x = race.cx + race.startAt + i1 * (spacer + f);
				if (c > -1 && c < 26) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][c]);
				} else if (c > 26 && c < 37) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.num[c - 27]);
				} else if (c == 37) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.hyphen);
				} else if (c == 38) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.at);
				} else if (c == 39) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dot);
				} else if (c == 40) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.percent);
				} else if (c == 41) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.plussign);
				} else if (c == 42) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.questionmark);
				} else if (c == 43) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.exclamation);
				} else if (c == 44) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.exclamation);
				} else if (c == 45) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dollar);
				} else if (c == 46) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.of);
				} else if (c == 47) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.apostrophe);
				} else if (c == 48) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.colon);
				} else if (c == 49) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.comma);
				} else if (c == 50) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.lar);
				} else if (c == 51) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.rar);
				}
				i1++;
				textEnd = i1 * (f + 2.0F);
			}
		}

		public void ShowMoney(long l, float f, float f1, float f2, int i) {
			DragRace race = DragRace.this;
			long amount = 0L;
			// Negative amounts are shown as 0.
			if (l >= 0L) {
				amount = l;
			}
			// Large amounts are shortened with a K, M or B suffix
			if (amount < 10000L) {
				mny = MoneyToInt(amount);
				suffix = 0;
			} else if (amount < 1000000L) {
				mny = MoneyToInt(amount / 1000L);
				suffix = 1;
			} else if (amount < 10000000000L) {
				mny = MoneyToInt(amount / 1000000L);
				suffix = 2;
			} else {
				mny = MoneyToInt(amount / 1000000000L);
				suffix = 3;
			}
			spacer = race.zoomAmt * 1.0F;
			// Remembered so later drawing can line up with the start of the amount.
			race.startAt = ShowMoneyStartX(mny, f, f1, i);
			moneyStartLoc = race.startAt;
			// The dollar sign sits one spacer left of startAt, and the digits begin one glyph
			// width f after it.
			toCart(race.cx + race.startAt - spacer, f2, f, f);
			race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dollar);
			for (int i1 = 0; i1 < mny.length; i1++) {
				toCart(race.cx + race.startAt + f + i1 * (spacer + f), f2, f, f);
				// Each mny entry is a single digit 0-9, used directly as the num index.
				race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.num[(int) mny[i1]]);
			}
			if (suffix > 0) {
				// The suffix is drawn one extra spacer past the last digit.
				float suffixX = race.cx + race.startAt + f + spacer + mny.length * (spacer + f);
				toCart(suffixX, f2, f, f);
				// Letter indices 10, 12 and 1 are K, M and B in the 0-25 letter order.
				if (suffix == 1) {
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][10]);
				} else if (suffix == 2) {
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][12]);
				} else {
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][1]);
				}
			}
		}

		// ########## DRAW MONEY FUNCTIONS BELOW ##########//
		public void ShowMoneyBlackBG(long moneyValue, float moneySize,
				float var, float y, int align)
		{
			// Negative balances draw as $0.
			if (moneyValue < 0)
				moneyValue = 0;
			// Each tier divides by its unit so at most four digits plus one suffix glyph are
			// drawn. For example, 2,500,000 falls in the third tier and draws as 2 with suffix 2.
			if (moneyValue < 10000)
			{
				mny = MoneyToInt(moneyValue);
				suffix = 0;
			}
			else if (moneyValue < 1000000)
			{
				mny = MoneyToInt(moneyValue / 1000);
				suffix = 1;
			}
			else if (moneyValue < Long.parseLong("10000000000"))
			{
				mny = MoneyToInt(moneyValue / 1000000);
				suffix = 2;
			}
			else
			{
				mny = MoneyToInt(moneyValue / 1000000000);
				suffix = 3;
			}
			// spacer and suffix must be set before ShowMoneyStartX, which reads both to size the
			// label.
			spacer = zoomAmt * 1.0f;
			startAt = ShowMoneyStartX(mny, moneySize, var, align);
			moneyStartLoc = startAt;
			toCart(cx + startAt - spacer, y, moneySize, moneySize);
			batcher.drawSprite(oo[0], oo[1], moneySize, moneySize,
					Assets.dollar);
			// Suffix 0 has no unit glyph, so only the dollar sign and digits are drawn.
			if (suffix < 1)
			{
				for (int i = 0; i < mny.length; i++)
				{
					toCart(cx + startAt + moneySize + i
							* (spacer + moneySize), y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.num[(int) mny[i]]);
				}
			}
			else
			{
				for (int i = 0; i < mny.length; i++)
				{
					toCart(cx + startAt + moneySize + i
							* (spacer + moneySize), y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.num[(int) mny[i]]);
				}
				if (suffix == 1)
				{
					// The suffix glyph goes one slot past the last digit.
					toCart(
							cx
									+ startAt
									+ moneySize
									+ spacer
									+ (mny.length * (spacer + moneySize)),
							y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.text[0][10]);
				}
				else if (suffix == 2)
				{
					toCart(
							cx
									+ startAt
									+ moneySize
									+ spacer
									+ (mny.length * (spacer + moneySize)),
							y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.text[0][12]);
				}
				else
				{
					toCart(
							cx
									+ startAt
									+ moneySize
									+ spacer
									+ (mny.length * (spacer + moneySize)),
							y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.text[0][1]);
				}
			}
		}

		/**
		 * Width is the dollar slot plus one slot per digit, plus one more for the suffix glyph.
		 * Each slot is moneySize + spacer. With moneySize 10, spacer 1, three digits and no
		 * suffix, the width is 44, so centering starts 22 left of ax * zoomAmt.
		 */
		public float ShowMoneyStartX(long[] moneyDigits, float moneySize,
				float ax, int align)
		{
			if (align == 0)
			{ // centered on ax
				if (suffix == 0)
					startAt = ax * zoomAmt - (moneySize + spacer + moneyDigits.length
							* (moneySize + spacer)) / 2;
				else
					startAt = ax * zoomAmt - (moneySize + spacer + (moneyDigits.length + 1)
							* (moneySize + spacer)) / 2;
			}
			else if (align < 0)
			{ // right-aligned against ax shifted by the background offset
				if (suffix == 0)
					startAt = ax * zoomAmt + (400 + bgAdjustX) - moneySize
							- spacer - moneyDigits.length
							* (moneySize + spacer);
				else
					startAt = ax * zoomAmt + (400 + bgAdjustX) - moneySize
							- spacer - (moneyDigits.length + 1)
							* (moneySize + spacer);
			}
			else
				startAt = ax * zoomAmt - bgAdjustX;
			return startAt;
		}

		/**
		 * Returns a new array of decimal digits, most significant first, provided divisors[i]
		 * holds 10 to the power i. For example, 472 gives 4, 7, 2. Zero gives a single 0.
		 */
		public long[] MoneyToInt(long moneyValue)
		{
			length = 0;
			if (moneyValue > 99999)
				length = 6;
			else if (moneyValue > 9999)
				length = 5;
			else if (moneyValue > 999)
				length = 4;
			else if (moneyValue > 99)
				length = 3;
			else if (moneyValue > 9)
				length = 2;
			else
				length = 1;
			mhld = new long[length];
			monpos = 0;
			// Each pass takes the digit for divisors[i] and removes its value from the remainder.
			for (int i = length - 1; i > -1; i--)
			{
				mhld[monpos] = moneyValue / divisors[i];
				moneyValue = moneyValue - (mhld[monpos] * divisors[i]);
				monpos++;
			}
			return mhld;
		}

		/**
		 * The change runs on the executor, so it has not happened yet when this returns.
		 */
		public void startMoneyRmTask(long amount)
		{
			MoneyRm rm = new MoneyRm(amount);
			DragRace.this.executorService.execute(rm);
		}

		public void startMoneyAdTask(long amount)
		{
			MoneyAd ad = new MoneyAd(amount);
			DragRace.this.executorService.execute(ad);
		}

		// ########## END MONEY DRAW FUNCTIONS ##########//

		public void CheckForPlayers()
		{
		}

		@Override
		public void LoadStoreTextures(int mode, int index)
		{
		}

		// Classes for Game instance below
		public class PlaySoundThread implements Runnable
		{
			private Thread currentThread;
			private volatile boolean running = true;
			int x;
			// Purpose sets method in RUN, looper allows for interrupted sleep
			final static int PLAY = 0;
			final static int STOP = 1;
			final static int VOLUME = 2;
			int to_play = 0;
			int purpose = PLAY;
			float rate = 1f, vol = 0.2f;
			final static int SOUND_ANFOBG = 0, SOUND_ANFO = 1,
					SOUND_AFOSTART = 2, SOUND_AFO = 3, SOUND_AFODOPPLER = 4,
					SOUND_AFOSTOP = 5, SOUND_ALCOHOL = 6,
					SOUND_CLUTCH_MULT = 7;

			private volatile boolean shouldInterruptSleep = false;

			@Override
			public void run()
			{
				currentThread = Thread.currentThread();
				currentThread.setName("Dragster Sound");
				running = true;
				while (running)
				{
					try
					{
						// An interrupt is the only way out of this sleep.
						Thread.sleep(Long.MAX_VALUE);
					}
					catch (InterruptedException e)
					{
						// An interrupt that arrives without the flag is raised again, so the next
						// sleep ends at once.
						if (!shouldInterruptSleep)
						{
							// re-interrupt the thread
							currentThread.interrupt();
						}
						else
						{
							// just clear the flag
							shouldInterruptSleep = false;
						}
					}

					// The first request for a sound only loads it. It plays from the second
					// request on.
					if (purpose == PLAY)
					{
						if (to_play == SOUND_ANFOBG)
						{
							if (Assets.snd[x][SOUND_ANFOBG] == null)
								Assets.snd[x][SOUND_ANFOBG] = getAudio()
										.newSound(MLib.nfobg[dr[x].mC][dr[x].mI]);
							else
								audio.getSoundPool()
										.play(
												Assets.snd[x][SOUND_ANFOBG]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												1.0f);
						}
						else if (to_play == SOUND_ANFO)
						{
							if (Assets.snd[x][SOUND_ANFO] == null)
								Assets.snd[x][SOUND_ANFO] = getAudio()
										.newSound(MLib.nfo[dr[x].mC][dr[x].mI]);
							else
								audio
										.getSoundPool()
										.play(
												Assets.snd[x][SOUND_ANFO]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												dr[x].idle_rate);
						}
						else if (to_play == SOUND_AFOSTART)
						{
							if (Assets.snd[x][SOUND_AFOSTART] == null)
								Assets.snd[x][SOUND_AFOSTART] = getAudio()
										.newSound(MLib.fostart[dr[x].mC][dr[x].mI]);
							else
								audio
										.getSoundPool()
										.play(
												Assets.snd[x][SOUND_AFOSTART]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												dr[x].idle_rate);
						}
						else if (to_play == SOUND_AFO)
						{
							if (Assets.snd[x][SOUND_AFO] == null)
								Assets.snd[x][SOUND_AFO] = getAudio()
										.newSound(MLib.fo[dr[x].mC][dr[x].mI]);
							else
							{
								// With nitrous the sound plays 0.2 faster than the gas rate.
								if (doNitrous)
									audio
											.getSoundPool()
											.play(
													Assets.snd[x][SOUND_AFO]
															.getSoundPool(), vol,
													vol, 0, 0,
													dr[x].gas_rate + 0.2f);
								else
									audio.getSoundPool().play(
											Assets.snd[x][SOUND_AFO]
													.getSoundPool(), vol, vol, 0,
											0, dr[x].gas_rate);
							}
						}
						else if (to_play == SOUND_AFODOPPLER)
						{
							if (Assets.snd[x][SOUND_AFODOPPLER] == null)
								Assets.snd[x][SOUND_AFODOPPLER] = getAudio()
										.newSound(MLib.fodoppler[dr[x].mC][dr[x].mI]);
							else
								audio
										.getSoundPool()
										.play(
												Assets.snd[x][SOUND_AFODOPPLER]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												1f);
						}
						else if (to_play == SOUND_AFOSTOP)
						{
							if (Assets.snd[x][SOUND_AFOSTOP] == null)
								Assets.snd[x][SOUND_AFOSTOP] = getAudio()
										.newSound(MLib.fostop[dr[x].mC][dr[x].mI]);
							else
								audio
										.getSoundPool()
										.play(
												Assets.snd[x][SOUND_AFOSTOP]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												1f);
						}
						else if (to_play == SOUND_ALCOHOL)
						{
							if (Assets.snd[x][SOUND_ALCOHOL] == null)
								Assets.snd[x][SOUND_ALCOHOL] = getAudio()
										.newSound(MLib.forev[dr[x].mC][dr[x].mI]);
							else
								audio.getSoundPool().play(
										Assets.snd[x][SOUND_ALCOHOL].getSoundPool(),
										dr[x].vol,
										dr[x].vol, 0, 0,
										dr[x].gas_rate);
						}
						else if (to_play == SOUND_CLUTCH_MULT)
						{
							if (Assets.clutch_mult_a == null)
								Assets.clutch_mult_a = getAudio()
										.newSound("clutch_mult.ogg");
							else
								audio.getSoundPool().play(
										Assets.clutch_mult_a.getSoundPool(), vol,
										vol, 0, 0, rate);
						}
					}
					else if (purpose == STOP)
					{ // stop immediately
						// Requires this sound to have been loaded by an earlier PLAY request.
						Assets.snd[x][to_play].stop();
					}
				}
			}

			// ends the sound loop
			public void stop()
			{
				// The loop still runs the pending request once more before it sees running is
				// false.
				running = false;
				requestInterrupt();
			}

			// wakes the sound thread so it acts on the current request
			public void requestInterrupt()
			{
				// The flag is set before the interrupt so the catch in run sees it.
				shouldInterruptSleep = true;
				// Before run starts, currentThread is null and the request is dropped.
				if (currentThread != null)
				{
					currentThread.interrupt();
				}
			}
		}

		void updateClutchMultSound(float val)
		{
		}

		// ################## END GAMEINSTANCE THREAD OBJECTS #################//

		public void UnLoadPit()
		{
		}

		public void UnloadStoreTexture()
		{
			if (store != null) {
				store.dispose();
				store = null;
			}
			for (int i = 0; i < bought.length; i++) {
				if (DinStore[i] != null) {
					DinStore[i].dispose();
					DinStore[i] = null;
				}
			}
			if (DWinStore != null) {
				DWinStore.dispose();
				DWinStore = null;
			}
			if (DMinStore != null) {
				DMinStore.dispose();
				DMinStore = null;
			}
			loadFirstStore = true;
		}

		public void GoToPractice(float deltaTime) {
			practice = true;
			nrace = false;
			LoadDragster(opD, myOpponent, 0);
			LoadVenue(selectedVenue);
			StartDragsterSounds();
			StartScreen();
			ChangeState(1);
		}

		public void GoToRace(float deltaTime) {
			practice = false;
			nrace = false;
			myD = myDToSetInGoToRace;
			opD = opDToSetInGoToRace;
			LoadDragster(myD, me, 0);
			LoadDragster(opD, myOpponent, 0);
			LoadVenue(selectedVenue);
			StartDragsterSounds();
			StartScreen();
		}

		public void GoToNRace(float deltaTime) {
			practice = false;
			nrace = true;
			indrfinished = false;
			net_race_done = false;
			startMoneyRmTask(net_final_wager);
			nwagerHeld = true;
			LoadVenue(selectedVenue);
			StartDragsterSounds();
			StartScreen();
		}

		public void GoToLeaveNRace() {
			net_race_done = true;
			nrace = false;
			if (playnet != null) {
				playnet.close();
			}
			if (net != null) {
				net.close();
				net = null;
			}
			HideAdInRace();
			camera.zoom = 1f;
			zoomAmt = 1f;
			bgAdjustX = 0;
			bgAdjustY = 0;
			load_net_first = true;
			ChangeState(12);
		}

		public void GoToNoAds() {
			playSound(Assets.blip);
			GoBuyAdsInRace();
		}

		public void presentVenue(float deltaTime) {
			float left = cx - bgAdjustX;
			float right = cx + WORLD_WIDTH + bgAdjustX;
			float x;

			batcher.beginBatch(venue);
			toCart(cx + (WORLD_WIDTH - VLib.bW[bgI]) / 2, VLib.bY[bgI], VLib.bW[bgI], VLib.bH[bgI]);
			batcher.drawSprite(oo[0], oo[1], VLib.bW[bgI], VLib.bH[bgI], bg[0]);

			while (leftMostMg > left)
				leftMostMg -= VLib.mW[mgI];
			while (leftMostMg + VLib.mW[mgI] < left)
				leftMostMg += VLib.mW[mgI];
			for (x = leftMostMg; x < right; x += VLib.mW[mgI]) {
				toCart(x, VLib.mY[mgI], VLib.mW[mgI], VLib.mH[mgI]);
				batcher.drawSprite(oo[0], oo[1], VLib.mW[mgI], VLib.mH[mgI], mg);
			}

			if (VLib.behindTheWallW[bgI] > 0) {
				for (x = (float) Math.floor(left / VLib.behindTheWallW[bgI]) * VLib.behindTheWallW[bgI]; x < right; x += VLib.behindTheWallW[bgI]) {
					toCart(x, VLib.behindTheWallY[bgI], VLib.behindTheWallW[bgI], VLib.behindTheWallH[bgI]);
					batcher.drawSprite(oo[0], oo[1], VLib.behindTheWallW[bgI], VLib.behindTheWallH[bgI], behindTheWall);
				}
			}
			batcher.endBatch();

			float asphaltY = VLib.fY[fgI] + VLib.fH[fgI] - VLib.asphaltGap[bgI];
			while (leftMostAg > left)
				leftMostAg -= VLib.asphaltW[bgI];
			while (leftMostAg + VLib.asphaltW[bgI] < left)
				leftMostAg += VLib.asphaltW[bgI];
			batcher.beginBatch(asphaltt);
			for (x = leftMostAg; x < right; x += VLib.asphaltW[bgI]) {
				toCart(x, asphaltY, VLib.asphaltW[bgI], VLib.asphaltH[bgI]);
				batcher.drawSprite(oo[0], oo[1], VLib.asphaltW[bgI], VLib.asphaltH[bgI], asphalt_no_line);
			}
			batcher.endBatch();

			batcher.beginBatch(centerlineTexture);
			for (x = leftMostAg; x < right; x += VLib.asphaltW[bgI]) {
				toCart(x, VLib.LCenter[bgI] - 4, VLib.asphaltW[bgI], 8);
				batcher.drawSprite(oo[0], oo[1], VLib.asphaltW[bgI], 8, centerline);
			}
			float lineH = VLib.L2Bot[bgI] - VLib.L1Top[bgI];
			float lineW = Vml.lineW[bgI] * lineH / Vml.lineH[bgI];
			toCart(laneLine[0] - lineW / 2, VLib.L1Top[bgI], lineW, lineH);
			batcher.drawSprite(oo[0], oo[1], lineW, lineH, line);
			batcher.endBatch();

			while (leftMostFg > left)
				leftMostFg -= VLib.fW[fgI];
			while (leftMostFg + VLib.fW[fgI] < left)
				leftMostFg += VLib.fW[fgI];
			batcher.beginBatch(venue);
			for (x = leftMostFg; x < right; x += VLib.fW[fgI]) {
				toCart(x, VLib.fY[fgI], VLib.fW[fgI], VLib.fH[fgI]);
				batcher.drawSprite(oo[0], oo[1], VLib.fW[fgI], VLib.fH[fgI], fg);
			}
			batcher.endBatch();
		}

		public void CalculatePayout(int roundsWon) {
			if (in_season) {
				winAmt = purse[league][nextRace];
			} else {
				winAmt = purse[league][nextRace] / 10;
			}
			if (roundsWon == 0) {
				winAmt = winAmt / 6;
			} else if (roundsWon == 1) {
				winAmt = winAmt / 4;
			} else if (roundsWon == 2) {
				winAmt = winAmt / 2;
			}
			doPayout = true;
			payoutPopupOn = true;
		}

		public void CreateExplosion() {
			for (int i = 0; i < explosion.length; i++) {
				explosion[i] = new DynamicGameObject(dr[myD].x + dr[myD].tXDelta + dr[myD].mX + dr[myD].mW / 2,
						dr[myD].y + dr[myD].mY + dr[myD].mH / 2, 10, 10);
				explosion[i].velocity.set(rando.nextInt(121) - 60, rando.nextInt(101) + 20);
				explosion[i].w = rando.nextInt(21) + 10;
				explosion[i].h = explosion[i].w;
				explosion[i].angle = rando.nextInt(360);
				explosion[i].rotation_rate = rando.nextInt(21) - 10;
				explosion[i].alpha = 1;
				explosion[i].isFire = true;
				explosion[i].draw = true;
			}
		}

		public void DoExplosion(float deltaTime) {
			if (!explosioncomplete) {
				return;
			}
			for (int i = 0; i < explosion.length; i++) {
				if (explosion[i].draw) {
					explosion[i].position.add(explosion[i].velocity.x * deltaTime, -explosion[i].velocity.y * deltaTime);
					explosion[i].w += 30 * deltaTime;
					explosion[i].h = explosion[i].w;
					explosion[i].angle += explosion[i].rotation_rate;
					explosion[i].alpha -= 0.5f * deltaTime;
					if (explosion[i].alpha <= 0) {
						explosion[i].draw = false;
						continue;
					}
					if (explosion[i].isFire && rando.nextInt(10) == 0) {
						explosion[i].isFire = false;
					}
					batcher.beginBatch(Assets.tp, 1, 1, 1, explosion[i].alpha);
					toCart(explosion[i].position.x - explosion[i].w / 2, explosion[i].position.y - explosion[i].h / 2,
							explosion[i].w, explosion[i].h);
					if (explosion[i].isFire) {
						batcher.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle, Assets.explosionfire);
					} else {
						batcher.drawSprite(oo[0], oo[1], explosion[i].w, explosion[i].h, explosion[i].angle, Assets.explosionsmoke);
					}
					batcher.endBatch();
				}
			}
		}

		public void GasUp() {
			burnOutTouchedUp = true;
			noGas[myD] = true;
			doIdle[myD] = true;
			fp[myD] = 0;
			didafostart[myD] = false;
			pst[myD].purpose = PlaySoundThread.PLAY;
			pst[myD].to_play = PlaySoundThread.SOUND_AFOSTOP;
			pst[myD].requestInterrupt();
		}

		public void StartDragsterSounds() {
			for (int i = 0; i < 2; i++) {
				if (pstf[i] == null || pstf[i].isDone()) {
					pste[i] = Executors.newSingleThreadExecutor();
					pstf[i] = pste[i].submit(pst[i]);
				}
			}
		}

		public void updateVSPlaynet(float deltaTime) {
			if (resultCalced) {
				net_race_done = true;
			}
			// nPlayerLeft is the opponent's iLeft from the stream.
			if (nPlayerLeft && !net_race_done) {
				toast_string = "Opponent left";
				ShowToast();
				startMoneyAdTask(net_final_wager);
				GoToLeaveNRace();
			}
		}

		// Engine sound of one lane, each frame: the start clip when the gas goes down, then the gas
		// clip every afoT seconds while it is held; when idling, the idle clip once idleHold has
		// passed, then every nfoDelay seconds.
		public void presentSound(float deltaTime, int lane) {
			PlaySoundThread t = pst[lane];
			if (t == null)
				return;
			if (!noGas[lane]) {
				engSndHld[lane] = 0;
				if (!didafostart[lane]) {
					didafostart[lane] = true;
					afoTimer[lane] = 0;
					t.to_play = PlaySoundThread.SOUND_AFOSTART;
				} else {
					afoTimer[lane] += deltaTime;
					if (afoTimer[lane] <= afoT[lane])
						return;
					afoT[lane] = dr[lane].foDelay - (dr[lane].foDelay * (rando.nextInt(40) / 100f));
					afoTimer[lane] = 0;
					t.to_play = PlaySoundThread.SOUND_AFO;
				}
			} else if (doIdle[lane]) {
				engSndHld[lane] += deltaTime;
				if (engSndHld[lane] <= idleHold[lane])
					return;
				engSndHld[lane] = 0;
				idleHold[lane] = dr[lane].nfoDelay;
				t.to_play = PlaySoundThread.SOUND_ANFO;
			} else {
				return;
			}
			t.purpose = PlaySoundThread.PLAY;
			t.requestInterrupt();
		}

		// ########## END GAMEINSTANCE CLASSES ##########//

		float accepting_accepted_challenge_wait = 0;
		boolean addedET = false;
		int adDelay = 0;
		float addtlX = 0;
		float addtlY = 0;
		int[] addToSkid = new int[2];
		float adGap = 0; // no ad banner is shown, so no gap
		float[] adj = new float[3];
		float[] afoT = new float[2];
		float[] afoTimer = new float[2];
		static final int AGAIN = 0;
		float[] alcoholbg = new float[2];
		float[] alcoholbgTimer = new float[2];
		float[] alcoholpopTimer = new float[2];
		static final int ALL_ADS = 1;
		float[] ang = new float[3];
		float[] anglast = new float[3];
		float angleAmt = 0;
		float[] angleChange = new float[2];
		float anglePowerAdjust = 0;
		float[] angout = new float[3];
		int announcer_loops = 0;
		float announcer_timer = 0;
		TextureRegion asphalt;
		TextureRegion asphalt_no_line;
		Texture asphaltt;
		boolean assets_loaded = false;
		String[] atomic_players = { "player 1", "player 2", "player 3", "player 4", "player 5", "player 6", "player 7", "player 8" }; // the 8 roster names that players starts with
		com.talnenia.dr.Audio audio = game.getAudio(); // never assigned in the code, read for every sound
		static final int BACK = 2;
		boolean backFromPit = false;
		static final int BAR = 3;
		static final int BEFORE_YOU_RACE = 4;
		TextureRegion behindTheWall;
		static final int BEST = 5;
		TextureRegion[] bg = new TextureRegion[3];
		static final int BG_AUDIO_GARAGE = 0; // Assets.bg_audio_string[0] "mechanic.ogg"
		static final int BG_AUDIO_IDLE_CROWD = 1; // Assets.bg_audio_string[1] "idle_crowd.ogg"
		boolean bg_audio_play = false;
		int bg_audio_sound_id = 0;
		float bg_audio_timer = 0;
		int bg_audio_to_play = 0;
		float bg_audio_vol = 0;
		boolean bigWheelSlip = false;
		static final int BLOCK = 6;
		TextureRegion bluedial;
		TextureRegion bluedialbg;
		TextureRegion[] boatPieces = new TextureRegion[5];
		float boostNeedle = 0;
		float boostNeedlePlus = 0;
		boolean boughtDyno = false;
		Texture bracket;
		Texture bracketbg;
		TextureRegion bracketbgo;
		TextureRegion bracketbgt;
		float bracketCameraScroll = -46; // the bracket's starting camera and lower clamp
		float[][] bracketNameLocX = { { -36, -36, -36, -36, -36, -36, -36, -36 }, { 220, 220, 220, 220 }, { 476, 476 }, { 732 } }; // rounds of 8, 4, 2 and 1 across the 1024-wide bracket art drawn from x -56
		float[][] bracketNameLocY = { { 30, 56, 82, 108, 134, 160, 186, 212 }, { 43, 95, 147, 199 }, { 69, 173 }, { 121 } }; // each entry midway between the pair it comes from
		TextureRegion bracketo;
		float[] bracketPlrPointX = { 15, 15, 15, 15, 15, 15, 15, 15 }; // rows inside raceoverbox (x 60..340 at rest)
		float[] bracketPlrPointY = { 40, 63, 86, 109, 132, 155, 178, 201 }; // 8 rows inside raceoverbox (y 28..232)
		boolean bracketScrollDone = false;
		boolean bracketScrollPast = false;
		float bracketScrollSpeed = 0;
		float[] bracketScrollStop = { -46, -46, -46, 210, 466 }; // by round 1..4: view left edge showing the newest column and the one before
		TextureRegion brackett;
		float bracketTime = 0;
		static final int BRAKE = 7;
		static final int BRAKE_UP_ON_GREEN = 8;
		TextureRegion building;
		Texture buildingTexture;
		boolean[] burnout_inside_max_range = new boolean[2];
		boolean burnOutClutchDown = false;
		boolean burnOutTouchedUp = false;
		TextureRegion[] button = new TextureRegion[11];
		float buttonH = 44; // rows 45 apart; drawn 260 x 44
		Texture buttons;
		float[] buttonW = { 260, 260, 260, 260, 260, 260, 260, 260, 180, 180, 102 }; // columns 262 apart; 8 and 10 are drawn at half size 90 x 22 and 51 x 22
		float buyLocX = 320; // right of the price, which is right-aligned to end at 317
		Camera2D camera;
		boolean canStillWinSeason = false;
		TextureRegion cash;
		TextureRegion centerline;
		Texture centerlineTexture;
		float[] centerX = new float[3];
		float centerY = 160; // the dials are drawn at y 120 with height 80
		static final int CHANGE_DRIVER = 9;
		boolean changedSetupTractor = false;
		boolean changeTeam = false;
		boolean checkForWarning = false;
		boolean checkIfUpIsForClick = false;
		float christmasTreeCounter = 0;
		int christmasTreeLight = 0;
		float[] chute_mult = new float[2];
		float[] chuteB = new float[2];
		float[] chuteG = new float[2];
		float[] chuteH = new float[2];
		boolean[] chuteOpened = new boolean[2];
		float[] chuteR = new float[2];
		float[] chuteW = new float[2];
		String[] classcost = { "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99", "$.99" }; // price label of the class unlock purchase, one per Lib.DW class
		float clutch_mult_return_rate = 0.99f; // below 1, so clutch_mult decays back to 1
		float[] clutchLast = new float[2];
		float clutchTouchY = 190; // clutch fully out (c = 0), the clamp value
		static final int COLOR = 10;
		int colorToAdd = 0;
		int colorToModify = 0;
		float[] competition_level_payout_mult = { 1.0f, 1.5f, 2.0f };
		String[] competition_string = { "easy", "normal", "hard" };
		boolean countBracketTime = false;
		TCPClient countnet;
		int countnet_bubble_move = 0;
		float countnet_bubble_pos = 0;
		float countnet_fade_wait = 0;
		boolean countnet_games_available = false;
		float countnet_games_available_fade = 0;
		float countnet_holdoff = 0;
		long countnet_last = 0;
		boolean countnet_running = false;
		float countnet_timer = 0;
		static final int CREATE_TEAM = 11;
		String cstr;
		static final int CURRENT_SEASON = 12;
		float damage = 0;
		int damageHold = 0;
		boolean damageon = false;
		float damageToApply = 0;
		static final int DECAL = 13;
		boolean[] didafostart = new boolean[2];
		boolean didClutch = false;
		boolean didNetMoney = false;
		boolean didUp = true; // the first touch down must set startX/lastX
		float distance_rate = 0;
		Texture[] DMTexture = new Texture[2];
		static final int DO_A_BURNOUT = 14;
		boolean do_pull_score = false;
		boolean doingPaintCloud = false;
		boolean doingPracticePit = false;
		boolean doingSetupOption = false;
		boolean done = false;
		boolean doneExplodin = false;
		boolean doNitrous = false;
		boolean doPaint = false;
		boolean doPayout = false;
		boolean dragDone = false;
		boolean dragged = false;
		float dragStartWait = 0;
		float dragX = 0;
		boolean[] drAtLine = new boolean[2];
		boolean[] drBurnOutDone = new boolean[2];
		float drDeltaPct = 0;
		TextureRegion[] drDetail = new TextureRegion[2];
		float[] drFinishLine = {10612, 10612}; // nothing sets it: laneLine 500 plus a quarter mile, 1320 ft at mph = v.x * 4.45 and 50 fixed steps a second (about 7.66 units a foot)
		static final int DRIVER_AVAILABLE = 15;
		Texture driver_t;
		TextureRegion driver_tr;
		Texture drnext;
		TextureRegion[][] drP = new TextureRegion[2][];
		TextureRegion[] DT = new TextureRegion[2];
		Texture[] DTexture = new Texture[2];
		TextureRegion[] DTfW = new TextureRegion[2];
		TextureRegion[] DTM = new TextureRegion[2];
		TextureRegion[] DTrW = new TextureRegion[2];
		TextureRegion[] DTS = new TextureRegion[2];
		Texture[] DWTexture = new Texture[2];
		int dynoPos = 0;
		float dynoRunTime = 3; // counts down before it is first reset to 3
		float[] engSndHld = new float[2];
		int[][] entry = new int[2][9]; // 2 leagues, 9 races; nothing sets the fees
		boolean etRecord = false;
		String[][] evts = {{"", "", "", "", "", "", "", "", ""}, {"", "", "", "", "", "", "", "", ""}}; // 2 leagues, 9 races; ShowText needs non-null text; nothing sets the names
		boolean exploded = false;
		DynamicGameObject[] explosion;
		boolean explosioncomplete = false;
		TextureRegion explosionFire;
		TextureRegion explosionSmoke;
		int explosiontotal = 20;
		float[] fbnameX = new float[4];
		float[] fbnameY = {38, 88, 138, 188}; // nothing sets it: rows 50 apart, at the 38 + i * 50 that the empty-slot sign uses
		TextureRegion fg;
		int fgI = 0;
		static final int FINAL = 16;
		static final float FINAL_STAR_INTERVAL = 0;
		Texture first;
		boolean firstFirstMenu = false;
		boolean firstLoadPlayers = true; // read before set; cleared on first use
		boolean[] firstMenuDirection = {true, true, false, false, true, false, false, false, true, false}; // left-column items slide in from the left, right-column items from the right
		float[] firstMenuItemH = {43.5f, 68, 34, 48, 49.5f, 54.5f, 49.5f, 32.5f, 68, 20}; // half the atlas rectangles, item 6 narrowed; fits the hub touch bands
		float[] firstMenuItemLeft = {20, 92, 214, 302, 20, 216, 214, 216, 24, 366}; // hub touch bands in updateFirst: season x 20-200, trophies x 20-90 / store 90-200, practice 212-350 / league > 350, players > 300 / tree 212-300, online 212-370
		float[] firstMenuItemW = {172, 106.5f, 132, 89.5f, 171, 145, 86, 149, 58, 20}; // half the atlas rectangles, item 6 narrowed
		float[] firstMenuItemY = {55, 100, 188, 128, 180, 70, 128, 28, 100, 192}; // top-down y of the touch bands: season 60-95, store/trophies 100-165, garage 180-225, online 30-60, none 70-120, tree/players 125-180, practice/league 185-230
		float[] firstMenuLoc = {-400, -400, 800, 800, -400, 800, 800, 800, -400, 800}; // start off screen; comment: "going from -400 to 20 takes 43 steps"
		TextureRegion[] firstmenuTextureRegion = new TextureRegion[10];
		boolean[] firstMenuThere = new boolean[10];
		boolean firstPresentNet = true; // read before set; cleared on first use
		int fixedUpdates = 0;
		boolean fixingBrokenPart = false;
		boolean fixingPart = false;
		int[] flagDelay = new int[4];
		int[] flagDelayTotal = {5, 5, 5, 5}; // comment: "a total of 5 changes frames every 6th call"
		int[] flagon = new int[4];
		static final int FOUL = 17;
		boolean from_view = false;
		static final int GARAGE = 18;
		static final int GAS = 19;
		float gasTouchY = 40; // pedal up: the touch code clamps it to 40..190
		static final int GERMAN = 4; // picker order, see ENGLISH
		boolean goStartMulticasting = false;
		boolean got_a_trophy = false;
		Vector2 gravity = new Vector2(0, -60); // must pull down (velocityY up is subtracted from y, the bar bounces off the ground); size chosen so a 12-23 per-frame kick peaks on screen
		TextureRegion greendial;
		TextureRegion greendialbg;
		float haf = 0;
		static final int HEAD = 20;
		float heatTextX = 0;
		boolean heatTireOut = false;
		boolean heatTireToMiddle = false;
		boolean heatTireWait = false;
		float heatTireWaitAmt = 0;
		float hf = 0;
		int highestsnappingTo = 0;
		float[] hindi_row_start = new float[2];
		float[] hindi_x = new float[7]; // columns of 10 words, 64 words
		float hld = 0;
		int holdDown = 0;
		List<Integer> holder = new ArrayList<Integer>();
		float holdForReset = 0;
		float idleCount = 0;
		float[] idleHold = new float[2];
		static final int INDO = 6; // picker order, see ENGLISH
		boolean inNitrousTouch = false;
		static final int INTERESTED = 21;
		boolean intoGarageFromTournament = false;
		boolean introduce = false;
		boolean[] introduceDone = new boolean[2];
		int[] introduceInfo = new int[2];
		boolean[] introduceOneMoving = new boolean[2];
		float introduceWait = 0;
		float[] introduceX = new float[2];
		float[] introduceXStop = new float[2];
		float[] introduceY = new float[2];
		float[] introduceYRate = {0.8f, 1.3f}; // nothing sets it: y 75->12 and 127->36 in 3*rate steps end with x 155->2 and 135->2 in steps of 6 (26 and 23 frames)
		float[] introduceYStop = new float[2];
		static final int LANE = 22;
		long last_time = 0;
		float lastDown = 0;
		float lastDrag = 0;
		int lastState = 6; // only 6, 9 or 12 are kept; the game starts from the hub (6)
		float lastUp = 0;
		float lastX = 0;
		float lastY = 0;
		int[][] leaders = new int[2][8];
		String[][] leadersShow = new String[2][8];
		float[] leagueFirstOffX = new float[2];
		float[] leagueFirstOffY = new float[2];
		String[] leagueName0 = Lib.leaguename0; // same league titles as Lib.leaguename0 used beside it
		String[] leagueName1 = Lib.leaguename1; // same league titles as Lib.leaguename1 used beside it
		float leftMostAg = 0;
		float leftMostFg = 0;
		float leftMostMg = 0;
		int len = 0;
		Texture light_tower_t;
		TextureRegion light_tower_tr;
		TextureRegion line;
		boolean loadDesignSetup = false;
		boolean loadFirstBracket = false;
		boolean loadFirstFirst = true; // presentFirst needs LoadFirstTexture before the first draw; only a race sets it again
		boolean loadFirstGarage = false;
		boolean loadFirstPit = false;
		boolean loadFirstSeason = false;
		boolean loadFirstStore = false;
		boolean loadPart = false;
		float loadPartH = 0;
		float loadPartW = 0;
		float loadPartX = 0;
		float loadPartY = 0;
		String[][] locs = {{"", "", "", "", "", "", "", "", ""}, {"", "", "", "", "", "", "", "", ""}}; // 2 leagues, 9 races; ShowText needs non-null text; nothing sets the names
		static final int MAIN = 23;
		Texture main_t;
		TextureRegion main_tr;
		static final int MAKE_SOME_REPAIRS = 24;
		int max_stars = 20; // nothing sets it; the comment says old star slots are reused once max_stars exist; 20 = the first-run burst
		int maxSeasonPoints = 0;
		boolean maxUpgrade = false;
		static final int MENU = 25;
		TextureRegion mg;
		int mgI = 0;
		float minY = 0;
		static final int MOTOR = 26;
		boolean move_me_down_one = false;
		boolean moveWeight = false;
		boolean[] movingToLine = new boolean[2];
		float multNorm = 0;
		int myDToSetInGoToRace = 0;
		int myDWon = 0;
		int myLastBracket;
		int myOpponent;
		ArrayList<Float> mySkidW = new ArrayList<Float>();
		ArrayList<Float> mySkidX = new ArrayList<Float>();
		ArrayList<Float> mySkidY = new ArrayList<Float>();
		int myTournamentPosition;
		boolean nameGrow = true; // the pulse comment: grows first to 3, then shrinks to 0 for one pulse
		int namePulse = 0;
		float nameSize = 0;
		boolean net_game_available;
		float net_game_available_timer = 0;
		int net_game_custom_wager;
		float[] net_game_rx_DISBaseAngle = new float[4];
		float[] net_game_rx_DISfWH = new float[4];
		float[] net_game_rx_DISfWW = new float[4];
		float[] net_game_rx_DISfWX = new float[4];
		float[] net_game_rx_DISfWY = new float[4];
		float[] net_game_rx_DISH = new float[4];
		float[] net_game_rx_DISMH = new float[4];
		float[] net_game_rx_DISMW = new float[4];
		float[] net_game_rx_DISMX = new float[4];
		float[] net_game_rx_DISMY = new float[4];
		float[] net_game_rx_DISrrWH = new float[4];
		float[] net_game_rx_DISrrWW = new float[4];
		float[] net_game_rx_DISrrWX = new float[4];
		float[] net_game_rx_DISrrWY = new float[4];
		float[] net_game_rx_DISrWH = new float[4];
		float[] net_game_rx_DISrWW = new float[4];
		float[] net_game_rx_DISrWX = new float[4];
		float[] net_game_rx_DISrWY = new float[4];
		float[] net_game_rx_DISSH = new float[4];
		float[] net_game_rx_DISSW = new float[4];
		float[] net_game_rx_DISSX = new float[4];
		float[] net_game_rx_DISSY = new float[4];
		float[] net_game_rx_DISW = new float[4];
		float[] net_game_rx_DISX = new float[4];
		float[] net_game_rx_DISY = new float[4];
		int[] net_game_rx_rearWheel = new int[4];
		boolean[] net_game_rx_showCloseWheel = new boolean[4];
		boolean[] net_game_rx_showMotor = new boolean[4];
		boolean net_race_done;
		int net_race_id;
		float netDTop = 23; // top of lobby row 0 (rows drawn at y 23 + i * 50)
		float netMenuLocX = 0;
		static final int NEW = 27;
		float[] new_tree_light_redH = {22, 18}; // tree_red_tr[0]/[1] (370x270, 390x222) at the tree's scale 30/370, on the bottom lamp row
		float[] new_tree_light_redW = {30, 32}; // tree width 30 (tree drawn at 484, 71, 30 x 60)
		float[] new_tree_light_redX = {484, 483}; // over the tree drawn at x 484
		float[] new_tree_light_redY = {110, 112}; // bottom lamp row, as new_treelightY[4]
		float[] new_treelightH = {22, 22, 22, 22, 22}; // lamp regions 370x270 at the tree's scale 30/370
		float[] new_treelightW = {30, 30, 30, 30, 30}; // tree width (tree drawn at 484, 71, 30 x 60)
		float[] new_treelightX = {484, 484, 484, 484, 484}; // over the tree drawn at x 484
		float[] new_treelightY = {78, 86, 94, 102, 110}; // ambers 0-2, green 3, red 4 down the tree (y 71..131)
		int newme;
		boolean newRace = true; // the first race of a tournament builds the bracket; ExitTournament sets it back to true
		boolean newSeason;
		int next_star_index = 0;
		static final int NEXT_TOURNAMENT = 28;
		int nextTachNeedle = 0;
		TextureRegion nighttime_black_tr;
		Texture nighttime_flash_t;
		TextureRegion nighttime_flash_tr;
		Texture nighttime_t;
		TextureRegion nighttime_tr;
		float nitrousAdd = 0;
		float nitrousUsed = 0;
		float nos_timer = 0;
		boolean nrace_start_delay;
		float nrace_start_delay_amt;
		boolean nwagerHeld;
		int nwon;
		boolean offClutch;
		static final int OK = 29;
		boolean okExplodeRestart;
		boolean okNitrous;
		boolean okRestart;
		boolean okToUpgrade;
		float oldSmokeH;
		static final int ONLINE = 30;
		boolean opD_doNitrous;
		float opDReactionTime;
		int opDToSetInGoToRace;
		float[] opp = new float[3];
		int[] oppRun = new int[5];
		ArrayList<Float> opSkidW = new ArrayList<Float>();
		ArrayList<Float> opSkidX = new ArrayList<Float>();
		ArrayList<Float> opSkidY = new ArrayList<Float>();
		float optionHideX = 0;
		float origX;
		float origY;
		TextureRegion[] paintboothcloud = new TextureRegion[3];
		float[] paintCloudA = new float[10];
		boolean[] paintCloudDraw = new boolean[10];
		float[] paintCloudH = new float[10];
		float paintCloudOffset;
		float[] paintCloudV = new float[10];
		float[] paintCloudW = new float[10];
		float[] paintCloudX = new float[10];
		float[] paintCloudY = new float[10];
		float paintOptionHideX = -110; // paint options start slid out (they slide in from -110 to 0)
		float paintSoundDelay;
		int paintTicks;
		TextureRegion[] parking_fence_tr = new TextureRegion[2];
		Texture[] parking_t = new Texture[2];
		TextureRegion[] parking_tr = new TextureRegion[2];
		boolean[] partBought;
		int[] partCost;
		boolean[] partEquipped;
		float[] partH;
		float[] partMult;
		static final int PARTS = 31;
		int partSetupCategoryTotal;
		String[] partTitle;
		int partToDamage;
		TextureRegion partTrack;
		Texture partTrackT;
		float[] partW;
		float[] partX;
		float[] partXAddtl;
		float[] partYGap;
		boolean payoutPopupOn;
		int payoutPopupTime;
		int photo_flash_frequency;
		static final int PICK_A_DRIVER = 32;
		static final int PICK_A_RIDE = 33;
		Texture pit;
		static final int PIT = 34;
		TextureRegion pitbg;
		TextureRegion pitbutton;
		TextureRegion[] pitCondInd = new TextureRegion[5];
		float[] pitCondIndX = {75, 75, 75, 75, 75}; // atlas spot for the placeholder pit.png, beside the level bars
		float[] pitCondIndY = {1, 11, 21, 31, 41}; // atlas spot for the placeholder pit.png
		TextureRegion pitfix;
		TextureRegion[] pitIcon = new TextureRegion[6];
		float[] pitIconAddtl = new float[6];
		float[] pitIconH = {32, 32, 32, 32, 32, 32}; // atlas spot for the placeholder pit.png
		float pitIconSize = 32;
		float[] pitIconW = {32, 32, 32, 32, 32, 32}; // atlas spot for the placeholder pit.png
		float[] pitIconX = {1, 35, 69, 103, 137, 171}; // atlas spot for the placeholder pit.png
		float[] pitIconY = {100, 100, 100, 100, 100, 100}; // atlas spot for the placeholder pit.png, clear of the fixed regions
		TextureRegion pitind;
		float[] pitItemX = {10, 145, 275, 10, 145, 275}; // touch columns split at x 140 / 270; highlight box starts at pitItemX - 5
		float[] pitItemY = {60, 60, 60, 140, 140, 140}; // parts 0-2 above world y 120, 3-5 in 40..120 (top-down 120..200); box from pitItemY - 20, 80 high
		String[][] pitJPartName = {{"compressor", "turbine", "intake", "nozzle", "nos", "tires"}};
		TextureRegion[] pitLevelInd = new TextureRegion[5];
		float pitLevelIndH = 8; // drawn 72 x 8
		float pitLevelIndW = 72; // drawn 72 x 8
		float[] pitLevelIndX = {1, 1, 1, 1, 1}; // atlas spot for the placeholder pit.png
		float[] pitLevelIndY = new float[5];
		float[] pitLevelY = new float[5];
		String[][] pitPartName = {{"part 1", "part 2", "part 3", "part 4", "nitrous", "tires"}}; // read-only; slot 4 is nos, slot 5 tires
		float pitPartNameGapY = 0;
		TextureRegion pitupgrade;
		float pitYScroll = 0;
		boolean play_announcer = false;
		boolean played_announcer = false;
		boolean[] playedDoppler = new boolean[2];
		Texture players_t;
		TextureRegion[] players_tr = new TextureRegion[8];
		float[] playersStateX = {10, 10, 10, 10, 210, 210, 210, 210}; // two columns of four, split at x 200
		float[] playersStateY = {20, 65, 110, 155, 20, 65, 110, 155}; // four rows under the title, 48-high portraits, the last above the touch bound 200
		int[] plrPoints = new int[8];
		TextureRegion plugspark;
		int[] pointmod = {-1, -1, -1}; // -1 = no pointer holds that dial (the code's reset value)
		static final int PORTUGESE = 1; // picker order, see RUSSIAN
		static final int POWER = 35;
		boolean practice = false;
		static final int PRACTICE_T = 36;
		int practicePay = 0;
		float presentNetCarGapY = 50; // lobby rows are 50 apart (toCart(10, 23 + i * 50, ...))
		boolean presentSetupScrl = false;
		float presentSetupScrlAmt = 0;
		int presentSetupType = -1; // -1 = no setup panel open (the value the code resets to)
		float presentSubSetupScrlAmt = 0;
		TextureRegion progbar;
		float progFinLoc = 0;
		TextureRegion progind;
		float[] progIndLoc = new float[2];
		float progIndRate = 0;
		Texture progT;
		float propZoom = 0;
		int[][] purse = {Lib.racePayout, Lib.racePayout}; // read-only purse per league and race; Lib.racePayout (9 races) is otherwise unused
		static final int QUIT = 37;
		static final int QUIT_THE = 38;
		float[] r = new float[2];
		static final int RACE = 39;
		boolean raceOver = false;
		float raceOverShowWait = 0;
		float rad = 0;
		float radians = 0;
		int rando_safe = 0;
		static final int RANK = 40;
		float reactionMyDHoldTime = 0;
		float reactionOpDHoldTime = 0;
		int recordDisplay = 0;
		TextureRegion reddial;
		TextureRegion reddialbg;
		static final int RELEASE_BRAKE = 41;
		boolean released_clutch = false;
		boolean resizeTreeGrow = false;
		float resizeTreeH = 0;
		float resizeTreeMult = 0;
		float resizeTreeW = 0;
		float resizeTreeX = 0;
		float resizeTreeY = 0;
		boolean resultCalced = false;
		static final int RESULTS = 42;
		float resultSlide = 0;
		int[] ret;
		boolean rewardVideoAvailable = false;
		boolean rmATMMoney = false;
		long rmATMMoneyAmt = 0;
		int[] roundPoints = {50, 100, 200, 300}; // by round index: first-round and semi-final losers 50 and 100 (bronze check), final loser 200, winner 300 (the CPU final adds [2] and [3])
		float rrate = 0;
		boolean rtRecord = false;
		boolean runDyno = false;
		boolean runDynoFirst = true; // the dyno's first-frame setup; the code sets it back to true after each run
		float[] russian_row_start = new float[2];
		float[] russian_x = new float[7];
		float rwA = 0;
		TextureRegion[] sBlock = new TextureRegion[2];
		boolean scrollRaceOver = false;
		boolean scrollRaceOverBounce = false;
		boolean scrollRaceOverFinished = false;
		float scrollXRaceOver = 0;
		float scrollXRaceOverMult = 0;
		float scrollXRaceOverRate = 0;
		static final int SEASON = 43;
		int[] seasonflagDelay = new int[9];
		int[] seasonflagDelayTotal = new int[9];
		int[] seasonflagon = new int[9];
		boolean seasonOver = false;
		String[] seasonTexture = {"tournament.png", "tournament_arab.png"}; // one per league, like parking.png/parking_arab.png
		boolean seasonWinner = false;
		int[] seasonWinners = new int[3];
		int seasonWinnings = 0;
		float sec = 0;
		int selected_before_warning = 0;
		int selectedPitPart = 0;
		int selectedVenue = 0;
		boolean setLanguage = false;
		Texture setup;
		TextureRegion setupbg;
		float setupBigWheel = 0;
		float setupBlockLocY = 250; // resting place (off screen)
		float setupDragsterLocX = 0; // resting place
		float setupDragsterLocY = 55; // resting place
		float setupDragsterSizeMult = 2; // never assigned, only stepped by .02; 2 is the code's own centring example
		boolean setupHandle = false;
		float setupHeadLocY = 250; // resting place (off screen)
		float setupPartCostY = 0;
		float setupPartNameY = 0;
		float setupPartY = 250; // parts ride the part track drawn at 250 - slideInPartTrackY
		float setupRecordX = 0;
		float setupSmallWheel = 0;
		float setupSmallWheelAngle = 0;
		float setupSmallWheelAngleRate = 0;
		float setupTextBgX = 13; // value with no panel open
		float setupTextSize = 13; // value with no panel open
		TextureRegion sHead;
		int shift_hit_count = 0;
		TextureRegion shifter_bg_tr;
		TextureRegion shifter_plate_tr;
		TextureRegion[] shifter_status_tr = new TextureRegion[3];
		TextureRegion[] shifter_success_tr = new TextureRegion[3];
		Texture shifter_t;
		TextureRegion shifter_text_tr;
		TextureRegion shifter_tr;
		boolean show_player_unlocked = false;
		boolean show_season_ad = false;
		boolean showATM = false;
		boolean showATMOptions = false;
		boolean showBracket = false;
		boolean showBracketRepairWarningBeforeRace = false;
		boolean[] showDr = {true, true}; // never assigned; the race draws dragster i only while showDr[i]
		boolean showDyno = false;
		boolean[] showFoulStart = new boolean[2];
		boolean showHeatTireText = false;
		boolean showingStandings = false;
		boolean showingTutorial = false;
		boolean showPartName = false;
		boolean showRepair = false;
		boolean showResults = false;
		boolean showSeasonFinal = false;
		boolean showSeasonResetWarning = false;
		boolean showSmoke = false;
		boolean showSponsor = false;
		boolean showTutorialClutch = false;
		boolean showTutorialGas = false;
		boolean showTutorialWait = false;
		boolean showV = false;
		static final int SLIDE_BRAKE_PEDAL_UP = 45;
		static final int SLIDE_GAS_PEDAL_DOWN = 46;
		boolean slideInResults = false;
		float slideScreenAmt = 0;
		float slideScreenAmtLast = 0;
		boolean slidPast = false;
		float smokeChgH = 0;
		float smokeMaxW = 100;
		int smokeToDo;
		int smokeTotal = 40; // presentSmoke comment: smokeTotal 40 at tireTemp 0.5 gives 20
		int smokeTotalGrp = 2; // must be even (comment at presentSmoke): one lead puff and its shadow
		DynamicGameObject[][][] smokePuff = new DynamicGameObject[2][smokeTotal][smokeTotalGrp]; // SmokeCreate fills [2][smokeTotal][smokeTotalGrp]
		float[][][] smokeRate = new float[2][smokeTotal][smokeTotalGrp];
		Texture sMotorT;
		int snappingTo = -1; // ResetSetup: -1 means nothing selected
		boolean snapToPart;
		float snapY;
		int sP;
		DynamicGameObject[] spark;
		int sparkamt;
		boolean[] sparkdone;
		boolean[] sparkFirst;
		int sparkleft;
		float[] sparklife;
		boolean sparkshow;
		int sparktotal;
		float[] sparkvelocityX;
		float[] sparkvelocityY;
		float[] sparkX;
		float[] sparkY;
		float sparkyX;
		float sparkyY = 84.5f; // plug top as sparkyXLoc = 95 + sPlugX*.5: head rests at 50, 50 + sPlugY 69 * .5
		float speedNeedle = 90; // base angle, half of the 180 sweep (needle sprite stands upright)
		float speedNeedlePlus;
		float[] sponsorH = {38, 47, 41, 32, 31}; // heights of Assets.sponsor[0..4]
		String[] sponsorName = {"", "", "", "", ""};
		int[] sponsorPayout = new int[5];
		static final int SPONSORS_ARE = 47;
		float[] sponsorW = {64, 76, 67, 35, 68}; // widths of Assets.sponsor[0..4]
		boolean sponsorWarning;
		float[] sponsorX = new float[5];
		float[] sponsorY = new float[5];
		TextureRegion[][] sSP = new TextureRegion[8][4];
		static final int STAGING_WAIT = 48;
		Vector2 star_begin = new Vector2(0, 0); // season-final values; first run pops 20 stars before any set
		float star_flicker;
		boolean star_index_looped;
		float star_interval;
		ArrayList<Vector2> star_pop_timer = new ArrayList<>();
		ArrayList<Vector2> star_position = new ArrayList<>();
		ArrayList<Vector2> star_r = new ArrayList<>();
		Vector2 star_range = new Vector2(200, 40); // season-final values; nextInt((int) x) needs x > 0
		Vector2 star_sweep = new Vector2(100, 170); // season-final values
		ArrayList<Vector2> star_velocity = new ArrayList<>();
		TextureRegion startingarea;
		boolean startopDReactionTime;
		boolean startReactionTimer;
		float startX;
		static final int STOP_AD = 49;
		static final int STOP_ADS = 50;
		static final int STORE = 51;
		TextureRegion store_wheelie_bar;
		float sub;
		String substring;
		boolean switchingType;
		float[] t = new float[2];
		float tachNeedle = 55; // base angle, half of the 110 sweep
		float[] tachNeedleLast = new float[3]; // comment: "With a length of 3"
		float tachNeedlePlus;
		static final int TEAM_NAME = 52;
		float tempNeedle = 42; // base angle, half of the 84 sweep
		float tempNeedlePlus;
		float[] thai_row_start = {0, 430}; // words 60+ take a second band below 10 rows of 43
		float[] thai_x = {0, 170, 340, 510, 680, 850, 0}; // 6 columns of 10 words, column 6 (words 60+) in the second band
		int thisRace;
		float time;
		TextureRegion timeind;
		static final int TIMES = 53;
		float[] timeToNextRace = {10f, 10f, 10f}; // the 10 s fallback of CalculateRaceResults; rounds past the end use it
		static final int TIRE = 54;
		static final int TIRE_TEMP = 55;
		float tireTempGaugeAmt;
		float tireTempGaugeX; // 0: the 120-wide gauge ends where the TIRE_TEMP label starts (x 120)
		int tireTempNeedleColor;
		float[] tm = new float[2];
		String[] topTableBotText = {"et", "et", "rt", "rt"}; // recordDisplay 0..3 headers (presentSetup)
		String[] topTableTopText = {"alltime", "today", "alltime", "today"}; // recordDisplay 0..3 headers
		int total_words = 64;
		float totalForce; // float: the gas comment needs 150 / 60 = 2.5
		boolean touchedGas;
		Vector2 touchPos = new Vector2();
		Texture tournament;
		int[][] tournament_trophy_type = new int[2][9];
		TextureRegion tournamentbg;
		TextureRegion tournamentBubble;
		float[][] tournamentLocX = { {10, 140, 270, 10, 140, 270, 10, 140, 270}, {10, 140, 270, 10, 140, 270, 10, 140, 270} }; // the map's race bubbles, three to a row
		float[][] tournamentLocY = { {0, 0, 0, 40, 40, 40, 80, 80, 80}, {0, 0, 0, 40, 40, 40, 80, 80, 80} };
		TextureRegion[] tournamentRaces = new TextureRegion[9];
		TextureRegion tournamentSmallBubble;
		float tractorBigTireBottomX;
		float tractorBigTireBottomY;
		boolean tractorDown;
		float tractorSetupLeft = 101; // at rest the transition leaves it at tractorSetupLeftPos + 1; equal values make the first change a no-op
		float tractorSetupLeftPos = 100; // the code's centring example: 200 - DISW 100 * setupDragsterSizeMult 2 / 2
		boolean tractorSetupTransition;
		static final int TREE = 58;
		TextureRegion tree_green_tr;
		TextureRegion[] tree_red_tr = new TextureRegion[2];
		Texture tree_texture;
		TextureRegion tree_tr;
		TextureRegion tree_yel_top_tr;
		TextureRegion tree_yel_tr;
		int treelighton;
		int[] treelighttype = {0, 1, 2, 3, 4}; // lamp i shows Assets.treelight[i] (5 regions)
		boolean treeon;
		float[][] tRH = { {40, 40, 40, 40, 40, 40, 40, 40, 40}, {40, 40, 40, 40, 40, 40, 40, 40, 40} };
		float[][] tRM = { {1, 1, 1, 1, 1, 1, 1, 1, 1}, {1, 1, 1, 1, 1, 1, 1, 1, 1} };
		float[] trophy_blue = {0f, 0.75f, 0.2f}; // tints for trophy_color 0 gold, 1 silver, 2 bronze
		float[] trophy_green = {0.84f, 0.75f, 0.5f}; // gold, silver, bronze
		Texture trophy_overlay_t;
		TextureRegion[] trophy_overlay_tr = new TextureRegion[6];
		float[] trophy_red = {1f, 0.75f, 0.8f}; // gold, silver, bronze
		Texture trophy_t;
		TextureRegion[] trophy_tr = new TextureRegion[6];
		float[][] tRW = { {40, 40, 40, 40, 40, 40, 40, 40, 40}, {40, 40, 40, 40, 40, 40, 40, 40, 40} };
		float[][] tRX = { {330, 330, 330, 330, 330, 330, 330, 330, 330}, {330, 330, 330, 330, 330, 330, 330, 330, 330} }; // race icons: a column right of the regions that LoadSeason cuts
		float[][] tRY = { {2, 44, 86, 128, 170, 212, 254, 296, 338}, {2, 44, 86, 128, 170, 212, 254, 296, 338} };
		float[][] tsw = new float[2][];
		float ttgaugePow;
		float ttrunTime;
		int tutorialstep;
		float tutorialwait;
		ArrayList<Float[]> twinkle_a = new ArrayList<>();
		ArrayList<Float[]> twinkle_b = new ArrayList<>();
		ArrayList<Float[]> twinkle_g = new ArrayList<>();
		ArrayList<Vector2[]> twinkle_position = new ArrayList<>();
		ArrayList<Float[]> twinkle_r = new ArrayList<>();
		ArrayList<Vector2[]> twinkle_velocity = new ArrayList<>();
		TextureRegion typeswitch;
		TextureRegion typeswitchbg;
		float[] typeSwitchX = {180, 200}; // knob 20 wide in the 44-wide switch at 178; touch x < 200 picks type 0
		int typeToModify;
		boolean UNLOAD_GAME_STORE;
		static final int UNLOCK = 59;
		int[] unlockCost = { 0, 90000, 120000, 0, 93000, 125000, 0, 102000, 130000, 0, 102000, 130000, 0, 102000, 130000, 130000 }; // game money for a locked class: its dearest dragster's Lib.costD (0, 3, 6, 9, 12 are always open)
		float upAmt;
		boolean updatesetup_tractorAngleIncreasing;
		float updateSetupAccel;
		int upgradeCost;
		int uS_hDI = Lib.DX[0].length - 1; // the last index of a Lib.DX row (every row has 3)
		Texture venue;
		Texture[] VSDMTexture = new Texture[4]; // 4 net slots
		TextureRegion[] VSdrDetail = new TextureRegion[4];
		TextureRegion[][] VSdrP = new TextureRegion[4][];
		TextureRegion[] VSDT = new TextureRegion[4];
		Texture[] VSDTexture = new Texture[4];
		TextureRegion[] VSDTfW = new TextureRegion[4];
		TextureRegion[] VSDTM = new TextureRegion[4];
		TextureRegion[] VSDTrW = new TextureRegion[4];
		TextureRegion[] VSDTS = new TextureRegion[4];
		Texture[] VSDWTexture = new Texture[4];
		TextureRegion vsfirstmenuTextureRegion;
		float waf;
		static final int WAIT_FOR_GREEN = 60;
		boolean warnAboutQuittingSeason;
		boolean warnAboutQuittingTournament;
		boolean warnAboutRepairs;
		boolean wentToPit;
		float wf;
		static final int WHEEL = 61;
		float willieangle;
		boolean williebarbroke;
		float willieH;
		float willieheight;
		float willierotate;
		float williespeed;
		float willievelocityX;
		float willievelocityY;
		float willievelup;
		float willieW;
		float willieX;
		float willieY;
		static final int WIN = 62;
		int winAmt;
		float[] wonkyAmt = new float[2];
		boolean[] wonkyDir = new boolean[2];
		int[] wonkyTimes = new int[2];
		static final int WORLD_HEIGHT = 240;
		float world_ratio = 2; // art at twice world size: 656x84 bubble drawn 328x42, arrows at 4/2 and 400-50/2-4
		static final int WORLD_WIDTH = 400;
		boolean wroteNetScore;
		int x;
		float yoffspread;
		static final int YOU_GOT_A_SPONSOR = 63;
	}

	public class UDPClient implements Runnable
	{
		DatagramSocket socket;
		InetAddress address;
		public Receiver rx = new Receiver();
		Thread rxt;
		boolean socketReady = false, is_playnet = false;
		String modifiedSentence, hostname = "server.example";
		String sentence;
		public int port = 8090;
		int tcp_event_id = -1, give_up_timer = 1000;
		public boolean keep_running = true;
		String connect_id = "", net_in = "", net_out = "";
		public String to_send = "";
		String done = "done";
		public boolean do_send = false;

		@Override
		public void run()
		{
			create();
			while (keep_running)
			{
				try
				{
					// stream this dragster's state to the server
					send(playnet.connect_id
							+ "<~>"
							+ net_id
							+ "<#>1<~>STREAM<~>1<~>"
							+ doSmoke[myD]
							+ "<~>"
							+ dr[myD].flameRate
							+ "<~>"
							+ dr[myD].tXDelta
							+ "<~>"
							+ dr[myD].rwA
							+ "<~>"
							+ dr[myD].fwA
							+ "<~>"
							+ heatTire[myD]
							+ "<~>"
							+ playnet.connect_id
							+ "<~>"
							+ heatTimer[myD]
							+ "<~>"
							+ dr[myD].rearWheelSlip
							+ "<~>"
							+ dr[myD].partCT
							+ "<~>"
							+ dr[myD].tireSticky
							+ "<~>"
							+ nMineAtLine
							+ "<~>"
							+ dr[myD].foulStart
							+ "<~>"
							+ f[myD]
							+ "<~>"
							+ dr[myD].x
							+ "<~>"
							+ dr[myD].angle
							+ "<~>"
							+ drFinished[myD]
							+ "<~>"
							+ drTime[myD]
							+ "<~>"
							+ dr[myD].tXDelta
							+ "<~>"
							+ drSpeedDisplay[myD]
							+ "<~>"
							+ drTimeDisplay[myD]
							+ "<~>"
							+ fp[myD]
							+ "<~>"
							+ c[myD]
							+ "<~>"
							+ noGas[myD]
							+ "<~>"
							+ myBurnOutStarted
							+ "<~>"
							+ iLeft
							+ "<~>"
							+ iWent
							+ "<~>"
							+ iReady
							+ "<~>"
							+ showMyDReactionTime
							+ "<~>"
							+ rtMysubstring
							+ "<~>"
							+ dr[myD].et
							+ "<~>"
							+ doIdle[myD]
							+ "<~><!!>");
					// Together with the sleep below, a state packet goes out about every 40 ms.
					Thread.sleep(20);
				}
				catch (Exception e1)
				{
				}
				try
				{
					Thread.sleep(20);
				}
				catch (Exception e1)
				{
				}
			}
		}

		public void create()
		{
			try
			{
				address = InetAddress.getByName(hostname);
				socket = new DatagramSocket();
				// receive blocks at most one second, so Receiver re-checks receiving at least that
				// often.
				socket.setSoTimeout(1000);
				rxt = new Thread(rx);
				rxt.setName("rx tcp thread");
				rxt.start();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// end create

		public void send(String id_msg)
		{
			try
			{
				byte[] msg = id_msg.getBytes();
				DatagramPacket packet = new DatagramPacket(msg, msg.length,
						address, port);
				socket.send(packet);
				// A successful send resets the failure budget.
				give_up_timer = 1005;
			}
			catch (NullPointerException e)
			{
				// A null socket or address shows up here. After 1005 failed sends in a row (about
				// 40 s at the stream rate), the client shuts down.
				if (give_up_timer > 0)
				{
					if (--give_up_timer <= 0)
					{
						try
						{
							// close calls send again. The counter is already 0, so that nested
							// failure does nothing more.
							close();
						}
						catch (Exception e1)
						{
						}
						// Falls back to net_id when no connect_id was ever set.
						if (connect_id.length() < 1)
							connect_id = Integer.toString(net_id);
					}
				}
			}
			catch (Exception e)
			{
			}
		}

		public void close()
		{
			try
			{
				// done is sent while the socket is still open. Closing the socket afterwards also
				// ends a blocked receive.
				send(done);
				rx.receiving = false;
				rxt.interrupt();
				keep_running = false;
				socket.close();
			}
			catch (Exception e)
			{
			}
		}

		// Receiver class
		public class Receiver implements Runnable
		{
			String[] rcv;
			public boolean receiving = true;
			public int did_receive = 0, thread_rx_null_count = 10;

			@Override
			public void run()
			{
				while (receiving)
				{
					try
					{
						// Datagrams longer than 512 bytes are cut to that size.
						byte[] buf = new byte[512];
						DatagramPacket packet = new DatagramPacket(buf,
								buf.length);
						socket.receive(packet);
						buf = packet.getData();
						modifiedSentence = new String(buf, 0, packet
								.getLength());
						if (modifiedSentence != null)
						{
							if (modifiedSentence.startsWith("1<~>STREAM"))
							{
								rcv = modifiedSentence.split("<~>");
								// A packet with 11 to 34 fields throws when a higher index is
								// read. The catch below prints it, and that packet is dropped.
								if (rcv[1].equals("STREAM") && rcv.length > 10)
								{
									// Until the heat is under way, only the opponent's at-line
									// flag is taken, and a stale fp above 1 is cleared.
									if (!heatTire[opD]
											&& !atLineBothDone)
									{
										if (fp[opD] > 1f)
										{
											fp[opD] = 0f;
											c[opD] = 0f;
										}
										nYersAtLine = Boolean
												.parseBoolean(rcv[14]);
									}// end if not at line
									else
									{
										indrvx = Float
												.parseFloat(rcv[5]);
										indrx = Float.parseFloat(rcv[17]);
										dr[opD].partCT = Float
												.parseFloat(rcv[12]);
										dr[opD].tireSticky = Float
												.parseFloat(rcv[13]);
										nYersAtLine = Boolean
												.parseBoolean(rcv[14]);
										gotAFoul[opD] = Boolean
												.parseBoolean(rcv[15]);
										indrfinished = Boolean
												.parseBoolean(rcv[19]);
										drTime[opD] = Float
												.parseFloat(rcv[20]);
										drSpeedDisplay[opD] = rcv[22];
										drTimeDisplay[opD] = rcv[23];
										fp[opD] = Float.parseFloat(rcv[24]);
										c[opD] = Float.parseFloat(rcv[25]);
										noGas[opD] = Boolean
												.parseBoolean(rcv[26]);
										yourBurnOutStarted = Boolean
												.parseBoolean(rcv[27]);
										nPlayerLeft = Boolean
												.parseBoolean(rcv[28]);
										nPlayerWent = Boolean
												.parseBoolean(rcv[29]);
										nPlayerReady = Boolean
												.parseBoolean(rcv[30]);
										showOpDReactionTime = Boolean
												.parseBoolean(rcv[31]);
										rtOpDsubstring = rcv[32];
										nbest = Float.parseFloat(rcv[33]);
										doIdle[opD] = Boolean
												.parseBoolean(rcv[34]);
										// move the opponent up when the stream shows it further ahead
										if (dragStarted
												&& dr[opD].x < indrx)
										{
											dr[opD].v.x = indrvx;
											dr[opD].tXDelta = indrvx;
											dr[opD].x = indrx;
										}
									}
									// Any stream packet marks the opponent ready, overriding the
									// value read from index 30.
									nPlayerReady = true;
									net_in = "ok";
								}// if stream
							}
							else
							{
								// Packets that are not stream packets are kept whole in net_in.
								net_in = modifiedSentence;
							}
						}// end if null
						did_receive = 1;
						if (socket.isClosed())
							receiving = false;
					}// try
					catch (SocketException e)
					{
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}// while receiving
			}// end run
		}// end class receiver
	}// end udpclient
	
	public class MoneyRm implements Runnable {
		boolean add = false;
		volatile long moneyRemoved = 0;
		long moneyRmFinal = 0;
		long moneyStart = 0;

		public MoneyRm() {
		}
		public MoneyRm( long mon ) {
			moneyRemoved = mon;
		}
		
		@Override
		public void run() {
			show_money_fade = true;
			show_money_fade_text = "-$" + moneyRemoved;
			show_money_fade_alpha = 1f;
			show_money_fade_x = 200;
			show_money_fade_y = 120;
			
			removingFunds = true;
			
			try {
				Thread.sleep(100);
			} catch (Exception e) {}
			
			moneyStart = money;
			moneyRmFinal = moneyRemoved;
			add = true;
			while (add) {				
				RmMoney();
				try {
					Thread.sleep(10);
				} catch (Exception e) {}
			}
			// The total is set from the start value rather than the sum of the steps, so
			// truncation in the steps cannot leave the balance off. It never goes below zero.
			money = moneyStart - moneyRmFinal;
			if( money < 0 )
				money = 0;
			ObscuredSharedPreferences.putLong(DragRace.this, "license", money);
			
			removingFunds = false;
		}
		
		public void RmMoney() {
			addingMoney = false;
			float mul = 0.25f;
			// Each step takes a quarter of what is left, truncated to whole units: 100 removes 25,
			// leaving 75, then 18.75, leaving 56, and so on until under 1 remains.
			float rm = (moneyRemoved*mul);
			money = (long) (money - rm);
			moneyRemoved = (long) (moneyRemoved - rm);
			
			playMoneyFromGLGame = true;

			if( moneyRemoved < 1 )
				add = false;
		}
		
	}
	
	public class MoneyAd implements Runnable {
		boolean add = false;
		volatile long moneyAdded = 0;
		long moneyAdFinal, moneyAdStart = 0;

		public MoneyAd( long mon ) {
			moneyAdded = mon;
		}
		
		@Override
		public void run() {
			
			show_money_fade = true;
			show_money_fade_text = "+$" + moneyAdded;
			show_money_fade_alpha = 1f;
			show_money_fade_x = 200;
			show_money_fade_y = 120;
			
			addingFunds = true;
			
			try {
				Thread.sleep(100);
			} catch (Exception e) {}
			
			moneyAdStart = money;
			moneyAdFinal = moneyAdded;
			add = true;
			while (add) {				
				AddMoney();
				try {
					Thread.sleep(10);
				} catch (Exception e) {}
			}
			addATMMoneyAmt = 0;
			// The total is set from the start value, so truncation in the quarter steps cannot
			// leave the balance short.
			money = moneyAdStart + moneyAdFinal;
			ObscuredSharedPreferences.putLong(DragRace.this, "license", money);
			
			addingFunds = false;
		}
		
		public void AddMoney() {
			addingMoney = true;
			float mul = 0.25f;
			// Each step adds a quarter of what is left: 100 adds 25, leaving 75, then 18.75,
			// leaving 56, until under 1 remains.
			float amount = (moneyAdded*mul);
			money = (long) (money + amount);
			moneyAdded = (long) (moneyAdded - amount);
			
			playMoneyFromGLGame = true;

			if( moneyAdded < 1 )
				add = false;
		}
		
	}

	// networking
	public class TCPClient implements Runnable {
		public boolean keep_running = true;
		String sentence, modifiedSentence;
		BufferedReader inFromUser = new BufferedReader(new InputStreamReader(System.in));
		Socket sk;
		int tcp_event_id = -1;
		public boolean socketReady = false;
		public boolean closed = false;
		String connect_id = "";
		boolean did_connect = false;

		String net_in = "";
		String net_out = "";
		boolean do_send = false;
		
		public boolean is_playnet = false;

		@Override
		public void run() {
			System.out.println("TCPClient.run() " + keep_running);
			create(0);
			// Checks every 500 ms and closes once keep_running is cleared.
			while( keep_running ) {
				try {
					Thread.sleep(500);
				} catch (Exception e) {}
			}
			close();
		}
		
		public Receiver rx = new Receiver();
		Thread rxt;
		public class Receiver implements Runnable {
			BufferedReader inFromServer;
			String[] rcv;
			public boolean receiving = true;
			public int did_receive = 0;

			@Override
			public void run() {
				receiving = true;
				int retry = 10;
				try{
					inFromServer = new BufferedReader(new InputStreamReader(sk.getInputStream()));
				} catch( Exception err ) {
					receiving = false;
				}
				while( receiving ) {
					try{
						modifiedSentence = inFromServer.readLine();
						if( modifiedSentence != null ) {
							net_in = modifiedSentence;
							did_receive = 1;
							// The line just read is still delivered before the loop stops on a
							// closed socket.
							if( sk.isClosed() )
								receiving = false;
						} else {
							// A null line means end of stream. After eleven of these the receiver
							// stops.
							net_in = "null";
							did_receive = 0;
							retry--;
							if( retry < 0 )
								receiving = false;
						}
					} catch( SocketException se ) {
						receiving = false;
					} catch( Exception err ) {
						receiving = false;
					}
				}
			}
		}
		
		public void create( int id ) {
			System.out.println("TCPClient.create(" + id + ")");
			// A second call after a successful connect does nothing.
			if( !did_connect ) {
				try {
					sk = new Socket("game.server.example", 8099);
					
					sk.setSendBufferSize(300);
					sk.setTcpNoDelay( true );
					
					rxt = new Thread( rx );
					rxt.start();
					
					socketReady = true;
					
					connect( connect_id );
					did_connect = true;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		public void connect( String event_id ) {
			System.out.println("TCPClient.connect()");
			// Nothing is sent until create has opened the socket.
			if( !socketReady )
				return;
			// Fields are joined by "<~>". With event id "7" and net_id 3 this sends
			// "event_id<~>7<~>0<~>3<~>0<~>".
			String data = "event_id<~>";
			data = data + event_id;
			data = data + "<~>0<~>";
			data = data + net_id;
			data = data + "<~>0<~>";

			try {
				DataOutputStream outToServer = new DataOutputStream(sk.getOutputStream());
				outToServer.writeBytes(data + '\n');
			} catch (Exception e) {
			}
		}
		
		public void send( String data ) {
			try {
                DataOutputStream outToServer = new DataOutputStream(sk.getOutputStream());
                outToServer.writeBytes(data + '\n');
			} catch( NullPointerException npe ) {
				try {
					rx.receiving = false;
					rxt.interrupt();
				} catch( Exception e ) {
				}
				
				if( connect_id.length() < 1 )
					connect_id = Integer.toString( net_id );
			} catch (Exception e) {
			}
		}
		
		public void close( ) {
			try {
				System.out.println("TCPClient.close()");
				
				DataOutputStream outToServer = new DataOutputStream(sk.getOutputStream());
				// The server is told "done" before the socket is closed.
				String send = "done";
				outToServer.writeBytes(send + '\n');
				
		        rx.receiving = false;
		        rxt.interrupt();
				
				sk.close();
				keep_running = false;
				socketReady = false;
				
				closed = true;
				
			} catch (Exception e) {
			}
		}
	}

	ArrayList<Integer> accept_autodeny_list = new ArrayList<Integer>();
	boolean accepting_accepted_challenge = false;
	boolean accepting_challenge = false;
	int accepting_challenge_number = -1; // "none", the value every reset writes; the lobby compares it with each slot
	float accepting_challenge_wait = 0;
	boolean addingFunds = false;
	boolean addingMoney = false;
	boolean atLineBothDone = false;
	boolean[] autoStage = new boolean[2];
	SpriteBatcher batcher;
	float bgAdjustX = 0;
	int bgI = 0;
	boolean[] bought;
	float[] c = new float[2];
	float calcTireLife = 0;
	ArrayList<Integer> challenge_autodeny_list = new ArrayList<Integer>();
	boolean clickedAd = false;
	int competition_level = 0;
	float[] competition_level_plrPower_basis = { -55, -60, -65 }; // power is stored negative; level 0 from power_subtractor 55
	float[] competition_level_plrPower_motor_mult = { 1.2f, 1.2f, 1.2f }; // power_motor_mult
	int[] competition_level_plrPower_subtractor_rando = { 10, 10, 10 }; // power_rando
	boolean connect_for_count = false;
	float cx = 0;
	int damageToleranceDelay = 0;
	int[] difficulty = new int[8];
	Texture[] DinStore = new Texture[3];
	float[] DISBaseAngle;
	float[] DISfWH;
	float[] DISfWW;
	float[] DISfWX;
	float[] DISfWY;
	float[] DISH;
	float[] DISMH;
	float[] DISMW;
	float[] DISMX;
	float[] DISMY;
	float[] DISrrWH;
	float[] DISrrWW;
	float[] DISrrWX;
	float[] DISrrWY;
	float[] DISrWH;
	float[] DISrWW;
	float[] DISrWX;
	float[] DISrWY;
	float[] DISSH;
	float[] DISSW;
	float[] DISSX;
	float[] DISSY;
	float[] DISW;
	float[] DISX;
	float[] DISY;
	Texture DMinStore;
	boolean[] doBurnout = new boolean[2];
	boolean[] doIdle = new boolean[2];
	boolean[] doSmoke = new boolean[2];
	boolean dragStarted = false;
	TextureRegion[] dragster;
	boolean dragster_loaded = false;
	Vector2[] dragster_shake = new Vector2[2];
	TextureRegion[] dragsterDec;
	TextureRegion[] dragsterDet;
	TextureRegion[] dragsterFW;
	TextureRegion[] dragsterM;
	TextureRegion[] dragsterRW;
	TextureRegion[] dragsterS;
	boolean[] drFinished = new boolean[2];
	String[] drSpeedDisplay = new String[2];
	float[] drTime = new float[2];
	String[] drTimeDisplay = new String[2];
	Texture DWinStore;
	static final int ENGLISH = 0; // picker order: left column english, portuguese, spanish, russian, right column german, hindi, indo, thai; languages[0] is the English row
	int event_id = -1; // FEED 0 sends -1 in the slot where FEED 1 sends event_id; nothing sets it
	float[] f = new float[2];
	int[] fave_list = new int[3];
	boolean figured_out_shifting = false;
	boolean first_practice_complete = false;
	int fixCost = 0;
	float[] fp = new float[2];
	boolean[] gotAFoul = new boolean[2];
	float[] heatTimer = new float[2];
	boolean[] heatTire = new boolean[2];
	static final int HINDI = 5; // picker order, see ENGLISH
	boolean iLeft = false;
	boolean in_season = false;
	boolean inARace = false;
	boolean indrfinished = false;
	float indrvx = 0;
	float indrx = 0;
	float int_ad_counter = 0;
	boolean int_ad_show = false;
	boolean iReady = false; // the peer parses it with Boolean.parseBoolean
	boolean iWent = false; // the peer parses it with Boolean.parseBoolean
	float[] laneLine = {500, 500}; // comment: "With laneLine 500 and deepstaged 2"
	int lanePicker = 0;
	int lang = 0;
	Texture lang_t;
	float lang_text_mult = 1; // nothing sets it; 1 draws the strip at the requested text size
	TextureRegion[] lang_tr = new TextureRegion[64]; // one per word, total_words 64
	float[][] lang_w = new float[8][64]; // [language][word]; nothing sets the strip widths
	String[][] languages = java.util.Collections.nCopies(8, new String[]{"again", "all ads", "back", "bar", "before you race", "best", "block", "brake", "brake up on green", "change driver", "color", "create team", "current season", "decal", "do a burnout", "driver available", "final", "foul", "garage", "gas", "head", "interested", "lane", "main", "make some repairs", "menu", "motor", "new", "next tournament", "ok", "online", "parts", "pick a driver", "pick a ride", "pit", "power", "practice t", "quit", "quit the", "race", "rank", "release brake", "results", "season", "shift", "slide brake pedal up", "slide gas pedal down", "sponsors are", "staging wait", "stop ad", "stop ads", "store", "team name", "times", "tire", "tire temp", "touch below", "to shift", "tree", "unlock", "wait for green", "wheel", "win", "you got a sponsor"}).toArray(new String[8][]); // [language][text id]; English words from the id names, in the text-id order; no translations in the project
	int league = 0;
	int lifetimePoints = 0;
	boolean load_net_first = false;
	int max_wager = 0;
	int me = -1; // no player yet on the first run (SetupGame skipped); presentFirst sends me < 0 to the players screen
	long money = 0;
	boolean moneyProblem = false;
	boolean[] motorBehind;
	List<Integer> my_trophy_color = new ArrayList<Integer>();
	List<Integer> my_trophy_type = new ArrayList<Integer>();
	boolean myBurnOutStarted = false;
	float myDrtsec = 0;
	String myEmail;
	String myET;
	int[] myRaceRecord = new int[9];
	float nbest = 0;
	TCPClient net;
	int net_final_wager;
	String[] net_game_distance = new String[4];
	String[] net_game_go = new String[4];
	int net_game_img_panel_to_set;
	String[] net_game_message = new String[4];
	float[] net_game_offer_timer = new float[4];
	boolean[] net_game_rx = new boolean[4];
	float[] net_game_rx_best = new float[4];
	int[] net_game_rx_blower = new int[4];
	float[] net_game_rx_cB = new float[4];
	float[] net_game_rx_cG = new float[4];
	float[] net_game_rx_cR = new float[4];
	int[] net_game_rx_dC = new int[4];
	int[] net_game_rx_dI = new int[4];
	String[] net_game_rx_handle = new String[4];
	boolean[] net_game_rx_jet = new boolean[4];
	float[] net_game_rx_mass = new float[4];
	int[] net_game_rx_mC = new int[4];
	int[] net_game_rx_mI = new int[4];
	int[] net_game_rx_net_id = {-1, -1, -1, -1}; // -1 marks an empty slot (updateNetInfo's reset)
	boolean[] net_game_rx_paintable = new boolean[4];
	float[] net_game_rx_partCT = new float[4];
	float[] net_game_rx_pB = new float[4];
	float[] net_game_rx_pG = new float[4];
	float[] net_game_rx_pR = new float[4];
	String[] net_game_rx_rank = new String[4];
	int[] net_game_rx_wager = new int[4];
	int[] net_game_rx_wC = new int[4];
	boolean[] net_game_rx_wheeliebar = new boolean[4];
	int[] net_game_rx_wI = new int[4];
	String[] net_game_wager = new String[4];
	int net_loses;
	int net_wins;
	int nextRace = 0;
	boolean nighttime;
	boolean nLoaded;
	boolean nMineAtLine;
	boolean nnos;
	boolean[] noGas = new boolean[2];
	boolean nPlayerLeft;
	boolean nPlayerReady;
	boolean nPlayerWent;
	boolean nrace;
	int[] nstr;
	float ntireSticky = 0.05f; // the stored tire value's default in LoadDragster
	int nTotalLosses;
	int nTotalWins;
	boolean nwheelie;
	boolean nYersAtLine;
	boolean ok_to_change_net_game_img_panel_to_set = true; // only ever read and cleared: the first offer sets the panel once
	int opD = 1; // the lane beside myD 0; the net code always sets myD/opD as 0/1 or 1/0
	boolean partFailed;
	TextureRegion[] parts;
	int partThatFailed;
	int player_lock_level = 7; // SetupGame sets 7, but the first run skips SetupGame
	String[] players = {"player 1", "player 2", "player 3", "player 4", "player 5", "player 6", "player 7", "player 8"}; // read (players[i].length()) before any set; same names as atomic_players
	UDPClient playnet;
	float playnet_not_received_holddown = 0;
	float[] plrClutch = new float[8];
	String[] plrET = {"", "", "", "", "", "", "", ""}; // drawn before CreatePlayers/ResetSeason set them; reset value ""
	float[] plrMaxWheelCool = new float[8];
	boolean[] plrNos = new boolean[8];
	float[] plrNosAmt = new float[8];
	float[] plrPower = new float[8];
	float[] plrReactionTime = new float[8];
	float[][] plrRideC = new float[8][3];
	int[] plrRideClass = new int[8];
	int[] plrRideIndex = new int[8];
	int[] plrRidePaint = new int[8];
	boolean[] plrRidePaintable = new boolean[8];
	float[][] plrRidePC = new float[8][3];
	int[] plrShifter = new int[8];
	float[] plrShiftQuality = new float[8];
	float[] plrWheelCoolRate = new float[8];
	Texture ptm;
	int[][] racePoints = new int[2][8];
	java.util.Random rando = new java.util.Random();
	float reactionTime = 0;
	float received_challenge_accept_timer = 0;
	boolean recieved_accepted_challenge_accept = false;
	boolean recieved_challenge_accept = false;
	boolean removingFunds = false;
	int round = 1; // getInt(this, "round", 1) default; first run skips SetupGame
	String rtMysubstring;
	String rtOpDsubstring;
	int rtsec;
	int rtsub;
	boolean run_stars = false;
	static final int RUSSIAN = 3; // picker order: english, portugues, espanol, russian | deutsch, hindi, indo, thai
	int[] seasonTrophy = {-1, -1, -1, -1, -1, -1, -1, -1, -1}; // SetupGame/ResetSeason value -1 (no trophy); 9 races
	float seasonYScroll = 0;
	boolean seasonYScrollAuto = false;
	boolean seasonYScrollDir = false;
	float seasonYScrollStop = 0;
	float sending_game_wait = 0;
	static final int SHIFT = 44;
	boolean show_another_int_ad = false;
	boolean showingAd = false;
	boolean[] showMotor = new boolean[3];
	boolean showMyDReactionTime = false;
	boolean shownbulbdef = false;
	boolean showOpDReactionTime = false;
	float smokeDivisor = 1; // getFloat(this, "smokeDivisor", 1) default; divides loop bounds, first run skips SetupGame
	static final int SPANISH = 2; // language picker order: english, portugues, espanol, pyccknn, deutsch, hindi, indo, thai
	int sponsorLevel = -1; // SetupGame default for "spl"; first run skips SetupGame
	int stars_to_add;
	float startAt;
	int state = 6; // hub: presentFirst draws the language picker while lang < 0 (first run skips SetupGame)
	Texture store;
	float storeAdjust;
	TextureRegion storebbl;
	TextureRegion storebg;
	int storeClass;
	float[][] storeColor = new float[3][3];
	float[][] storeDecalColor = new float[3][3];
	boolean[] storePaintable = new boolean[3];
	int[] storeRearWheels;
	int[] storeSaleCost = new int[3];
	boolean[] storeSameWheel = new boolean[3];
	boolean[] storeShowCloseWheel;
	static final int THAI = 7; // language picker order
	static final int TO_SHIFT = 57;
	static final int TOUCH_BELOW = 56;
	int[][] tourn = {new int[8], new int[4], new int[2], new int[1]}; // bracket rounds of 8 players
	int trophy_total;
	float ttgaugeLast;
	boolean tutorialon = true; // SetupGame default for "tut"; first run skips SetupGame
	int uS_dSC;
	int uS_dSI;
	int uS_hDC = Lib.DW.length - 1; // as SetupGame sets it; first run skips SetupGame
	boolean waiting_for_challenger;
	boolean yourBurnOutStarted;
	float zoomAmt = 1f; // identity zoom, as presentFirst sets before drawing
}
