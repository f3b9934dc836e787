package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {
	public class GameInstance extends Screen {
		
		public PlaySoundThread[] pst = new PlaySoundThread[2];
		boolean heatTireDoneBoth = false;
		boolean run_clutch_popup_timer;
		float clutch_popup_timer;
		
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
	}
		
}
