package com.talnenia.dr.main;

import com.talnenia.dr.Dml;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.MLib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;

public class DragRace extends GLGame {
	/**
	 * Screen that builds the textures and regions for each dragster slot i. Local slots read their
	 * choices from dr[i]. Versus slots take them as arguments and net_game_rx arrays.
	 */
	public class GameInstance extends Screen {
		int length;
		Texture[] flameT;
		TextureRegion[][] flame;
		float[][] FmlX;
		float[][] FmlY;
		float[] FmlW;
		float[] FmlH;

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
				if (dr[i].sameWheel) {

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
				VSdrP[i] = new TextureRegion[Dml.DDecX[dC][dr[i].dI].length];
				for (int m=0; m<Dml.DDecX[dC][dr[i].dI].length; m++) {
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

	}

}
