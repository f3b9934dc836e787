package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.SpriteBatcher;
import com.talnenia.dr.Texture;

public class DragRace extends GLGame {
	
	public class GameInstance extends Screen {
		
		//Motor
		float engineDownAmt = 0;
		boolean engineDown = false;
		float sBlockW = 438;
		float sBlockH = 317;
		float sHeadW = 438;
		float sHeadH = 186;
		float sCrankW = 438;
		float sCrankH = 117;
		/**
		 * The piston size and position tables are indexed by bore first, with one row per bore.
		 */
		float[] sPistonW = {90, 94};
		float[] sPistonH = {76, 79};
		float sCamW = 438;
		float sCamH = 43;
		float sValveW = 46;
		float sValveH = 112;
		float sPlugW = 26;
		float sPlugH = 84;
		float sInjectorW = 25;
		float sInjectorH = 50;
		float sRodW = 24;
		float sRodH = 154;

		float sCrankX = 0;
		float sCrankY = 124;
		/**
		 * Each row holds the x of the four cylinders for one bore, about 103 apart.
		 */
		float[][] sPistonX = {{19, 122, 225, 328}, {16, 119, 222, 325}};
		float[][] sPistonY = {{11, 75, 75, 11}, {11, 74, 74, 11}};
		float[] sRodX = {53, 156, 259, 362};
		float[] sRodY = {31, 95, 95, 31};
		
		float sCamX = 0;
		float sCamY = 24;
		
		float[] oo;
		/**
		 * There are eight valves in cylinder order, two per cylinder, so valve i belongs to
		 * cylinder i/2.
		 */
		float[] sValveX = {17, 63, 122, 168, 226, 273, 331, 377};
		float[] sValveY = {56, 56, 65, 56, 56, 56, 56, 65};
		float[] sPlugX = {51, 155, 260, 364};
		float[] sPlugY = {69, 69, 69, 69};
		float[] sInjectorX = {6, 111, 216, 320};
		float[] sInjectorY = {88, 88, 88, 88};
		
		float sHeadLocY = 0;
		float[][][][] pCond;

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
	}
}
