package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Lib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Screen;
import java.util.List;

public class DragRace extends GLGame {
	public class GameInstance extends Screen {
		public GLGraphics glGraphics;
		int length;
		List<Input.TouchEvent> touchEvents;
		Input.TouchEvent event;
		float[] wrench_time;
		float wrench_timer;
		int wrench_type;
		boolean filling_nitro;
		TextureLoad tl;

		public void updatePit(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			BracketCount(deltaTime);

			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				// Screen pixels map to world units with y flipped so it grows upward; event.y 0
				// gives touchPos.y equal to WORLD_HEIGHT.
				touchPos.x = (float) event.x / glGraphics.getWidth()
						* WORLD_WIDTH;
				touchPos.y = (1 - (float) event.y / glGraphics.getHeight())
						* WORLD_HEIGHT;
				// While the ATM overlay is shown, only touch-up events reach it and the pit
				// ignores all other touches.
				if (showATM) {
					if (event.type == 1) {
						updateATM();
					}
				} else {
					if (event.type == 0) {
						// The strip below y 40 is the bottom button bar, which acts only on
						// touch-up.
						if (!(touchPos.y < 40)) {
							// The band from y 40 to 120 holds parts 3 to 5 and the area above it
							// holds parts 0 to 2, in columns split at x 140 and 270.
							if (touchPos.y < 40 + 80) {
								if (touchPos.x < 140) {
									// A first touch only selects a part and disarms okToUpgrade;
									// touching the already selected part arms it for the upgrade
									// on release.
									if (selectedPitPart == 3) {
										okToUpgrade = true;
									} else {
										okToUpgrade = false;
										selectedPitPart = 3;
									}
								} else if (touchPos.x < 270) {
									if (selectedPitPart == 4) {
										okToUpgrade = true;
									} else {
										okToUpgrade = false;
										selectedPitPart = 4;

										filling_nitro = true;
									}

								} else {
									if (selectedPitPart == 5) {
										okToUpgrade = true;
									} else {
										okToUpgrade = false;
										selectedPitPart = 5;
									}

								}
								if (partFailed
										&& partThatFailed == selectedPitPart) {
									fixingBrokenPart = true;
								} else {
									fixingBrokenPart = false;
								}

								// Part levels run up to 5 and partCost is indexed by the current
								// level, so the cost is looked up only below 5; at 5 upgradeCost
								// keeps its old value.
								if (dr[myD].partL[selectedPitPart] < 5) {
									upgradeCost = Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]];
									maxUpgrade = false;
								} else {
									maxUpgrade = true;
								}

							} else {
								if (touchPos.x < 140) {

									if (selectedPitPart == 0) {
										okToUpgrade = true;

									} else {

										okToUpgrade = false;
										selectedPitPart = 0;

									}

								} else if (touchPos.x < 270) {

									if (selectedPitPart == 1) {
										okToUpgrade = true;
									} else {

										okToUpgrade = false;
										selectedPitPart = 1;

									}

								} else {

									if (selectedPitPart == 2) {
										okToUpgrade = true;
									} else {

										okToUpgrade = false;
										selectedPitPart = 2;
									}

								}
								if (partFailed
										&& partThatFailed == selectedPitPart) {
									fixingBrokenPart = true;
								} else {
									fixingBrokenPart = false;
								}
								if (dr[myD].partL[selectedPitPart] < 5) {
									upgradeCost = Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]];
									maxUpgrade = false;
								} else {
									maxUpgrade = true;
								}
							}
							// Offsets are taken from the selected item's origin; touching its left
							// half starts a repair, while the right half upgrades on release.
							if ((touchPos.x - pitItemX[selectedPitPart]) < 120f
									&& (240 - touchPos.y - pitItemY[selectedPitPart]) < 80f
									&& (touchPos.x - pitItemX[selectedPitPart]) < 60f) {
								if (selectedPitPart == 4) {
									if (dr[myD].partC[selectedPitPart] < 1) {
										filling_nitro = true;

										playSound(Assets.nitro_fill);

									} else {
										playSound(Assets.click);
									}
								} else {
									fixingPart = true;
								}
							}
						}
					}

					else if (event.type == 2) {

						// A drag that would push the scroll past -30 or past the last item's y
						// plus 120 is dropped, not clamped.
						if (pitYScroll + (touchPos.y - lastY) > -30
								&& pitYScroll + (touchPos.y - lastY) < pitItemY[pitItemY.length - 1]
										+ 120) {
							pitYScroll += touchPos.y - lastY;
						}
						// snapY keeps half the last drag step, so a 10 unit drag leaves 5.
						snapY = (touchPos.y - lastY) * .5f;
						lastY = touchPos.y;
					}

					else if (event.type == 1) {

						fixingPart = false;
						if (touchPos.y < 40) {
							CalculateTotalPartCondition(myD);
							if (doingPracticePit) {
								// Exactly x 266 matches neither branch, so that touch does
								// nothing.
								if (touchPos.x < 266) {
									GoBuyMoneyInRace(100000);
								} else if (touchPos.x > 266) {
									doingPracticePit = false;
									touchedGas = true;
									ChangeState(1);
								}
							}

							else if (lastState == 12) {
								if (touchPos.x < 266) {
									GoBuyMoneyInRace(100000);
								} else if (touchPos.x > 266) {
									load_net_first = true;

									ChangeState(12);

								}
							} else if (intoGarageFromTournament) {
								// The bar is split into thirds at 133 and 266, and the middle
								// third always opens the money purchase.
								if (touchPos.x < 133) {
									PlayBlip();
									intoGarageFromTournament = false;
									ChangeState(8);
								} else if (touchPos.x < 266) {
									GoBuyMoneyInRace(100000);
								} else {
									PlayBlip();
									showBracketRepairWarningBeforeRace = false;
									intoGarageFromTournament = false;
									GoToRace(deltaTime);

									ChangeState(1);
								}
							} else if (touchPos.x < 133) {
								PlayBlip();
								if (lastState == 9) {
									ChangeState(9);
								} else {
									ChangeState(6);
								}
							} else if (touchPos.x < 266) {
								GoBuyMoneyInRace(100000);
							} else {
								PlayBlip();
								ChangeState(7);
							}
						} else {
							if (okToUpgrade) {
								if ((touchPos.x - pitItemX[selectedPitPart]) < 120f
										&& (240 - touchPos.y - pitItemY[selectedPitPart]) < 80f
										&& (touchPos.x - pitItemX[selectedPitPart]) > 60f) {
									// Part 5 is not upgraded by level; a release instead cycles
									// its tlevel.
									if (selectedPitPart < 5) {
										if (dr[myD].partL[selectedPitPart] < 5) {
											if (dr[myD].partL[selectedPitPart] < 5) {
												if (selectedPitPart != 4
														|| (selectedPitPart == 4 && dr[myD].nos)) {
													// Affordability is checked against the cost minus
													// rmATMMoneyAmt.
													if (money >= Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]]
															- rmATMMoneyAmt) {

														playSound(Assets.wrench_1);

														// Charging must come before the increment, because
														// the cost is indexed by the level being left.
														startMoneyRmTask(Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]]);
														dr[myD].partL[selectedPitPart]++;

														dr[myD].partC[selectedPitPart] = 1;

														// Keys take the form "c<dC>i<dI>L<part>" for the
														// level and "...C<part>" for the condition.
														ObscuredSharedPreferences.putInt(
																DragRace.this,
																"c"
																		+ dr[myD].dC
																		+ "i"
																		+ dr[myD].dI
																		+ "L"
																		+ selectedPitPart,
																dr[myD].partL[selectedPitPart]);

														ObscuredSharedPreferences.putFloat(
																DragRace.this,
																"c"
																		+ dr[myD].dC
																		+ "i"
																		+ dr[myD].dI
																		+ "C"
																		+ selectedPitPart,
																dr[myD].partC[selectedPitPart]);

														if (dr[myD].partL[selectedPitPart] < 5) {
															upgradeCost = Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]];
															maxUpgrade = false;

														} else {

															maxUpgrade = true;
														}
													}
												}
											}

											else {
												playSound(Assets.click);
											}
										}

									} else {

										// step to the next bought level, wrapping back to 0 after the last one
										boolean searching = true;
										// Starting from 0, this tries 1 and then 2 and stops at
										// the first bought level; if neither is bought it wraps to
										// 0. It loops at most three times.
										int tlevel = dr[myD].tlevel;
										while (searching) {
											if (tlevel < 2) {
												tlevel++;
											} else {
												tlevel = 0;
												searching = false;
											}
											if (ObscuredSharedPreferences
													.getBoolean(
															DragRace.this,
															"tractorPartBought[4]["
																	+ tlevel
																	+ "]", false)) {
												searching = false;
											}
										}

										// The outgoing level's condition is saved as a fraction of
										// its start before switching, so tl 30 of tlStart 60
										// stores 0.5.
										ObscuredSharedPreferences
												.putFloat(
														DragRace.this,
														"tcond["
																+ dr[myD].tlevel
																+ "]",
														dr[myD].tl
																/ dr[myD].tlStart);

										ObscuredSharedPreferences
												.putInt(DragRace.this,
														"tlevel["
																+ dr[myD].dC
																+ "]["
																+ dr[myD].dI
																+ "]", tlevel);

										dr[myD].tlevel = tlevel;
										dr[myD].tlStart = PLib.tVal[tlevel];

										// The new level's condition is restored from its saved
										// fraction, which defaults to 1 (full).
										dr[myD].tl = ObscuredSharedPreferences
												.getFloat(DragRace.this,
														"tcond["
																+ dr[myD].tlevel
																+ "]", 1)
												* dr[myD].tlStart;

									}
								}
							}
						}
					}
				}
			}

			// Each frame costs 20 and adds 0.1 condition, so a fill from empty takes about 10
			// frames and 200 money. Running short stops the fill.
			if (filling_nitro) {
				if (dr[myD].partC[selectedPitPart] < 1) {
					if (money >= 20) {
						startMoneyRmTask(20);
						dr[myD].partC[selectedPitPart] += 0.1f;
						ObscuredSharedPreferences.putFloat(DragRace.this,
								"c" + dr[myD].dC
										+ "i"
										+ dr[myD].dI
										+ "C" + selectedPitPart,
								dr[myD].partC[selectedPitPart]);
						if (dr[myD].partC[selectedPitPart] >= 1) {
							dr[myD].partC[selectedPitPart] = 1;
							filling_nitro = false;
						}
					} else {
						filling_nitro = false;
					}
				} else {
					dr[myD].partC[selectedPitPart] = 1;
					filling_nitro = false;
				}
			}
			if (fixingPart) {
				if (wrench_timer <= 0) {
					if (dr[myD].partC[selectedPitPart] < 1) {
						playSound(Assets.wrench);
					} else if (selectedPitPart != 5) {
						playSound(Assets.click);
					}
					// While wrench_timer stays positive, the sound is not restarted.
					wrench_timer = wrench_time[wrench_type];
				}
				// The failure flag clears on the first repair frame of the failed part.
				if (fixingBrokenPart) {
					partFailed = false;
					ObscuredSharedPreferences.putBoolean(
							DragRace.this, "partFailed", false);
				}
				if (selectedPitPart < 5) {
					if (selectedPitPart != 4
							|| (selectedPitPart == 4 && dr[myD].nos)) {

						if (dr[myD].partC[selectedPitPart] < 1) {
							// Each 0.1 step costs a twentieth of the current level cost, with
							// integer division, so a cost of 1000 gives 50 per step.
							if (money >= Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]] / 20) {
								startMoneyRmTask(Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]] / 20);
								dr[myD].partC[selectedPitPart] += 0.1f;
								ObscuredSharedPreferences
										.putFloat(DragRace.this,
												"c"
														+ dr[myD].dC
														+ "i"
														+ dr[myD].dI
														+ "C"
														+ selectedPitPart,
												dr[myD].partC[selectedPitPart]);

								if (dr[myD].partC[selectedPitPart] >= 1) {
									dr[myD].partC[selectedPitPart] = 1;
									fixingPart = false;
								}
							} else {
								fixingPart = false;
							}
						} else {
							dr[myD].partC[selectedPitPart] = 1;
							fixingPart = false;
						}
					}
				} else {
					// Part 5 is restored in one step. It costs the full tCost, or half the current
					// money truncated when that cannot be paid.
					if (dr[myD].tl < dr[myD].tlStart) {

						if (money >= PLib.tCost[dr[myD].tlevel]) {
							startMoneyRmTask(PLib.tCost[dr[myD].tlevel]);
							dr[myD].tl = dr[myD].tlStart;
							fixingPart = false;
							ObscuredSharedPreferences
									.putFloat(
											DragRace.this,
											"tcond["
													+ dr[myD].tlevel
													+ "]", 1);
						} else {

							startMoneyRmTask(((int) (0.5 * money)));
							dr[myD].tl = dr[myD].tlStart;
							fixingPart = false;
							ObscuredSharedPreferences
									.putFloat(
											DragRace.this,
											"tcond["
													+ dr[myD].tlevel
													+ "]", 1);
							fixingPart = false;

						}

					}
				}

			} else if (wrench_timer > 0) {
				// Zeroing the timer lets the next repair play its sound at once.
				wrench_timer = 0;

			}
		}
	}

}
