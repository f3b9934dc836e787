package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {	

	public class GameInstance extends Screen {		
		public PlaySoundThread[] pst = new PlaySoundThread[2];
				
		boolean heatTireDoneBoth = false;
	    
	    boolean bg_music_fade = false;
	    float bg_music_fade_vol = 0.0f;
	    
	    float opD_audio_ready_wait;
		
		boolean run_clutch_popup_timer;
		float clutch_popup_timer;
		
		float shift_rpm[];
		
		int shift_gear[];
		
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
	}

}
