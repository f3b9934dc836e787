package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

	public class GameInstance extends Screen  {
		int length;
		float rwaddtlX;
		float rwaddtlY;
		float[] oo;
       	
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
    	
 
    }

}
