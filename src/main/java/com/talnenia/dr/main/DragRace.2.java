package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.MLib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Vector2;

public class DragRace extends GLGame
{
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
			// The key adds dC and dI as ints before joining the text, so class 1 index 2 reads
			// "3et-new", the same key as class 2 index 1.
			dr[i].et = ObscuredSharedPreferences.getFloat(this, dr[i].dC + dr[i].dI + "et-new", 0.0F);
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
			// A string comes first here, so the numbers are joined as text: class 1 index 2 gives
			// "stn12rt-new", unlike the summed et key.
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
		// As with the et key, dC + dI is summed first, so class 1 index 2 and class 2 index 1
		// share one wheel index key.
		dr[i].wI = ObscuredSharedPreferences.getInt(this, dr[i].dC + dr[i].dI + "wI",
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
			// Same summed key as the et and wheel keys; any dragster with the same dC + dI reads
			// the same stored tire value, defaulting to 0.05.
			dr[i].tireSticky = ObscuredSharedPreferences.getFloat(this, dr[i].dC + dr[i].dI + "lTire", 0.05F);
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
}
