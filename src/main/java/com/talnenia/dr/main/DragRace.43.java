package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Screen;
import java.util.List;

public class DragRace extends GLGame {
	public class GameInstance extends Screen {
		public GLGraphics glGraphics;
		List<Input.TouchEvent> touchEvents;
		Input.TouchEvent event;
		boolean isDown = false;
		int length;
		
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
}
}
