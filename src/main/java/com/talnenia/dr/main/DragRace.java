package com.talnenia.dr.main;

import com.talnenia.dr.Dml;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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
		
		// A negative me means no player has been chosen yet.
		if(me < 0){
			state = 11;
		}else{
			if(dragster_loaded){
				LoadDragster(myD, me, 1101);
			}else{
				int myDC = ObscuredSharedPreferences.getInt(this, "myDC", 1011011);
				if(myDC != 1011011){
					LoadDragster(myD, me, 1102);
				}
			}
			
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
}
