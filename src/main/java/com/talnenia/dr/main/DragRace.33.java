package com.talnenia.dr.main;
import com.talnenia.dr.DynamicGameObject;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.VLib;

public class DragRace extends GLGame {


	public class GameInstance extends Screen {
		/**
		 * The first half of the pool is drawn under dragster 1 and the second half over it.
		 */
		DynamicGameObject[] clutch_mult_pool;
		int length;
		boolean newRecord = false;// for showing new time bubble
		boolean run_clutch_popup_timer;
		float clutch_popup_timer,
				bumpy;
		/**
		 * Output of toCart, read as the sprite position.
		 */
		float[] oo;
		float bgAdjustY = 0;

		
		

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

		
	}
}
