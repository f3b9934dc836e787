package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

	
	//IN GAME 
	public class GameInstance extends Screen {
			
		float slideInPartTrackY = 0;
		boolean loadPartUp = false, loadPartRight = false, isDown = false;
		float[] oo;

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



	}
 }
