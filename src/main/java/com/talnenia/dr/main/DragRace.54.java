package com.talnenia.dr.main;

import com.talnenia.dr.DynamicGameObject;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {
		int length;
		public PlaySoundThread[] pst = new PlaySoundThread[2];
		TextureLoad tl;
		float[] motor_shake;
		int announcer_sound;
		int last_announcer_sound;
		float preventBadRando;

		// Per-frame movement update for both dragsters: shake, traction, nitrous,
		// damage, wheelies, finish handling and the announcer after the race.
		public void updateMoveVs(float deltaTime) {
			for (int i = 0; i < 2; i++) {
				dragster_shake[i].x *= motor_shake[dr[i].mC];
				dragster_shake[i].y *= motor_shake[dr[i].mC];
				// nextInt(2) * -1 is 0 or -1, so the random kick only ever pushes the shake
				// negative or leaves it unchanged.
				dragster_shake[i].x += r[i] / 60.0F * (rando.nextInt(2) * -1);
				dragster_shake[i].y += r[i] / 60.0F * (rando.nextInt(2) * -1);
				if (!dr[i].jet) {
					// rWGS moves 0.2 per frame toward rWG * c and then oscillates within 0.2 of
					// that target.
					if (dr[i].rWGS < dr[i].rWG * c[i]) {
						dr[i].rWGS += 0.2F;
					} else {
						dr[i].rWGS -= 0.2F;
					}
				}
				// Setting exploded makes this block run only once, even though it sits inside the
				// per-dragster loop.
				if (partFailed && !exploded) {
					if (partThatFailed < 5) {
						// The fix cost is drawn from 500 to 500 plus the part's cost, inclusive.
						fixCost = rando.nextInt((Lib.partCost[partThatFailed][dr[myD].partL[partThatFailed]]) + 1) + 500;
					} else {
						fixCost = PLib.tCost[dr[myD].tlevel];
					}
					playSound(Assets.bendingmetal);
					showRepair = true;
					noGas[myD] = true;
					myDWon = -1;
					damage = 0;
					exploded = true;
					playSound(Assets.explode);
					explosioncomplete = false;
					explosion = new DynamicGameObject[explosiontotal];
					CreateExplosion();
					dr[myD].angle = 20;
					explosioncomplete = true;
				}
				if (i == myD || !practice) {
					doSmoke[i] = true;
				}
				if (nrace) {
					dr[i].tireTemp = 1F;
				}
				if (c[i] > 0) {
					if (dr[i].fwd) {
						if (dr[i].angle > 5) {
							// The power factor falls off linearly above 5 degrees. At 10 it is
							// 1.0, at 20 it is 0.6, and from 35 up it clamps to 0, so a steep
							// wheelie gives no push.
							anglePowerAdjust = 1.4F - (float) dr[i].angle / 25;
							if (anglePowerAdjust < 0) {
								anglePowerAdjust = 0;
							}
						} else {
							anglePowerAdjust = 1F;
						}
						if (i == myD) {
							if (doNitrous) {
								nitrousAdd = (dr[myD].partL[4] + difficulty[me] / 5) * 0.03F;
								nitrousUsed = dr[myD].partL[4] / 1000 + 0.01F;
								dr[myD].partC[4] -= nitrousUsed;
								dr[myD].velocity.x += 0.003F;
								dr[myD].d += 0.003F;
							} else {
								nitrousAdd = 0F;
							}
							dr[myD].mass = dr[myD].massStatic - (((float) dr[i].accel * (dr[i].accelMult * 10)));
						} else {
							if (opD_doNitrous) {
								nitrousAdd = (float) plrNosAmt[myOpponent];
								nitrousUsed = (float) (nitrousAdd / 1000) + 0.01F;
								dr[opD].partC[4] -= nitrousUsed;
								dr[opD].velocity.x += 0.003F;
								dr[opD].d += 0.003F;
							} else {
								nitrousAdd = 0F;
							}
						}
						if (dr[i].rWUp < 1) {
							if (c[i] > dr[i].tireSticky && dr[i].tireTemp <= 1F) {
								if (dr[i].jet) {
									if (!dragStarted) {
										// In nrace the opponent gets full push before the start,
										// while everyone else gets a tenth of it.
										if (nrace && i == opD) {
											dr[i].v.x += f[i]
													/ (dr[i].mass - dr[i].partCT)
													* anglePowerAdjust + nitrousAdd;
										} else {
											dr[i].v.x += (f[i]
													/ (dr[i].mass - dr[i].partCT)
													* anglePowerAdjust + nitrousAdd) * 0.1F;
										}
									} else {
										dr[i].v.x += f[i]
												/ (dr[i].mass - dr[i].partCT)
												* anglePowerAdjust + nitrousAdd;
									}
								} else {
									dr[i].v.x += f[i]
											/ (dr[i].mass - dr[i].partCT)
											* dr[i].tireTemp * anglePowerAdjust + nitrousAdd;
									dr[i].rwA += f[i]
											/ (dr[i].mass - dr[i].partCT) * (1 - dr[i].tireTemp) + nitrousAdd;
								}
								if (i == myD || !practice) {
									doSmoke[i] = true;
								}
							} else {
								dr[i].v.x += f[i] / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd;
							}
						}
					} else {
						dr[i].v.x = f[i];
					}
				} else {
					if (!movingToLine[i]) {
						if (dr[i].v.x > .01) {
							dr[i].v.x = dr[i].v.x * .99F;
						} else if (dr[i].v.x < 1) {
							dr[i].v.x = 0;
						}
					} else {
						if (dr[i].v.x > .01F) {
							dr[i].v.x = dr[i].v.x * .94F;
						} else if (dr[i].v.x < 1) {
							dr[i].v.x = 0;
						}
					}
				}
				if (!drFinished[i] && i == myD && !noGas[myD] && c[myD] > 0.5F && !practice) {
					if (dr[myD].fwd && dr[i].tireTemp > 1F) {
						// Tire life drains in proportion to how far tireTemp is above 1. At zero
						// or below, the failure is recorded as part 5.
						dr[i].tl -= (dr[i].tireTemp - 1F) / (dr[myD].mass - dr[myD].partCT - dr[myD].mI * 10);
						if (dr[i].tl <= 0) {
							partFailed = true;
							partThatFailed = 5;
						}
					}
				}
				if ((!noGas[i]) && (c[i] > 0) && (heatTire[i] || dragStarted)) {
					if (i == myD) {
						if (dr[myD].tireTemp > 1F) {
							// Heating runs at deltaTime/3 until tireTemp passes 1 and slows to
							// deltaTime/10 after that. At 60 fps that is about 0.0056 per frame,
							// then 0.0017.
							dr[i].tireTemp += deltaTime / 10;
						} else {
							dr[i].tireTemp += deltaTime / 3;
						}
					} else {
						dr[i].tireTemp = plrMaxWheelCool[i];
					}
				}
				if (f[i] - dr[i].v.x > dr[i].v.x) {
					if (!dr[i].jet) {
						dr[i].rwA -= f[i];
					}
					if (f[i] - dr[i].v.x > 20.0F) {
						dr[i].rearWheelSlip = true;
						if (i == myD || !practice) {
							doSmoke[i] = true;
						}
					} else {
						dr[i].rearWheelSlip = false;
					}
				} else {
					if (!dr[i].jet) {
						dr[i].rwA -= f[i];
					}
					dr[i].rearWheelSlip = false;
				}
				if (c[i] == 0) {
					if (!dr[i].jet) {
						dr[i].rwA -= (dr[i].v.x * 2);
					}
					dr[i].fwA -= (dr[i].v.x * 2);
					dr[i].rrwA -= (dr[i].v.x * 2);
				}
				if (clutchLast[i] < c[i]) {
					bigWheelSlip = true;
					angleChange[i] = (c[i] - clutchLast[i]) * (f[i] - dr[i].v.x);
					if (angleChange[i] > 0.0F && dr[i].angle < 100) {
						dr[i].angle += ((c[i] - clutchLast[i]) * (f[i] - dr[i].v.x)) / 160;
						if (!dragStarted) {
							dr[i].velocity.x += 0.01F;
						} else {
							dr[i].velocity.x += dr[i].angleRate;
						}
						// Growing clutchLast by 10% lets the angle kick repeat only while c is
						// still above it.
						clutchLast[i] *= 1.1F;
					} else {
						if (angleChange[i] < 0.0F) {
							angleChange[i] = 0;
						}
					}
				}
				damageon = false;
				if (i == myD && !noGas[myD] && !drFinished[i]) {
					if (dr[myD].d > dr[myD].damageStart) {
						damageon = true;
						damageHold--;
						if (damageHold < 1) {
							// A new part is chosen after a random 0 to 19 frames. A hold of 0
							// means a fresh choice on the next frame.
							partToDamage = rando.nextInt(4);
							damageHold = rando.nextInt(20);
						}
						damageToApply = rando.nextInt(3)
								/ dr[myD].damageRate;
						dr[myD].mass -= damageToApply;
						dr[myD].partC[partToDamage] -= damageToApply;
						if (partToDamage == 5) {
							if (rando.nextInt(2) == 0) {
								dr[myD].lwheelwear -= damageToApply;
							} else {
								dr[myD].rwheelwear -= damageToApply;
							}
						}
						CalculateTotalPartCondition(myD);
						if (dr[myD].partC[partToDamage] < 0) {
							partFailed = true;
							partThatFailed = partToDamage;
							// The failed part index is stored so it survives past this race.
							ObscuredSharedPreferences.putInt(DragRace.this, "partThatFailed", partToDamage);
						}
					}
				}
				if (dr[i].rearWheelSlip) {
					if (wonkyTimes[i] < 0) {
						// Each swerve lasts 5 to 14 frames in alternating directions. The step is
						// 0 to 0.072 before the drag starts and 0 to 0.392 after.
						wonkyTimes[i] = rando.nextInt(10) + 5;
						if (wonkyDir[i]) {
							wonkyDir[i] = false;
						} else {
							wonkyDir[i] = true;
						}
						if (!dragStarted) {
							wonkyAmt[i] = (float) rando.nextInt(10) / 125;
						} else {
							wonkyAmt[i] = (float) rando.nextInt(50) / 125;
						}
					} else {
						wonkyTimes[i]--;
						if (wonkyDir[i]) {
							dr[i].y += wonkyAmt[i];
						} else {
							dr[i].y -= wonkyAmt[i];
						}
					}
				}
				if (!dr[i].hitWall) {

					if (dr[i].angle > 0.0F) {
						// The cap is applied before velocity is added, so the angle can pass 45
						// for one frame.
						if (dr[i].angle > 45) {
							dr[i].angle = 45;
						}
						dr[i].angle += dr[i].velocity.x;
						dr[i].velocity.x += dr[i].anglefall * deltaTime;
						if (dr[i].willieBar && dr[i].angle > dr[i].willieStop) {
							// This value is capped at 6 so the random bound below never drops
							// under 4. The wheelie bar breaks only when velocity.x is above 0.15,
							// which makes the bound 6 or less. For example, velocity.x 0.2 gives a
							// 1 in 6 chance per frame.
							preventBadRando = dr[myD].velocity.x * 20;
							if (preventBadRando > 6) {
								preventBadRando = 6;
							}
							if (dr[i].velocity.x * 100 > 15 && rando.nextInt(10 - (int) preventBadRando) == 0) {
								playSound(Assets.bendingmetal, 1F, 1);
								dr[i].willieBar = false;
								ObscuredSharedPreferences.deleteKey(DragRace.this,
										"wb[" + dr[myD].dC + "][" + dr[myD].dI + "]");
								williebarbroke = true;
								willievelocityX = dr[myD].v.x * 3;
								willievelocityY = rando.nextInt(12) + 12;
								willierotate = rando.nextInt(10) - 10;
								willieX = cx + dr[i].rWX + dr[i].tXDelta - 30;
								willieY = dr[i].y + dr[i].position.y + (dr[i].rWY + dr[i].rWH - 15 - dr[i].willieStop);
								willievelup = willievelocityY;
								dr[i].velocity.x *= .95F;
							} else {
								// This holds the angle just under willieStop and stops the
								// rotation. Resetting clutchLast to c keeps the clutch-rise kick
								// further down from firing again on the next frame.
								dr[i].angle = dr[i].willieStop - .01F;
								if (i == myD) {
									dr[i].v.x *= (dr[i].velocity.x + 1);
								}
								dr[i].velocity.x = 0;
								clutchLast[i] = c[i];
							}
						}
					} else {
						dr[i].angle = 0;

						// A downward swing faster than 0.05 bounces back at half speed.
						if (dr[i].velocity.x < -.05) {
							dr[i].velocity.x = dr[i].velocity.x * -.5F;
							dr[i].angle = 0.01F;
						}
					}
				}
				if (dr[i].angle < 1.0F) {
					dr[i].frontwheelvelocity.x = dr[i].v.x * 2;
				} else {
					dr[i].frontwheelvelocity.x *= .98F;
				}
				if (dr[i].jet) {
					dr[i].rwA -= (dr[i].v.x * 2);
				}
				dr[i].fwA -= (dr[i].frontwheelvelocity.x);
				// rrwA copies rwA, so this must stay after every rwA change in this frame.
				dr[i].rrwA = dr[i].rwA;
				if (i == myD) {
					if (noGas[i]) {
						if (i == myD) {
							if (gasTouchY > 40F) {
								gasTouchY = 40F;
							}
						}
						if (clutchTouchY < 190F) {
							if (i == myD) {
								clutchTouchY *= 1.2F;
							}
						} else {
							if (i == myD) {
								clutchTouchY = 190F;
							}
							c[i] = 0F;
						}
						if (f[i] < 0.5F) {
							f[i] = 0F;
						} else {
							f[i] *= 0.8F;
						}
					} else if (offClutch) {
						if (clutchTouchY < 190F) {
							if (i == myD) {
								clutchTouchY *= 1.2F;
							}
						} else {
							if (i == myD) {
								clutchTouchY = 190F;
							}
							c[i] = 0F;
						}
					} else if (didClutch && released_clutch) {
						if (c[i] < 1F) {
							c[i] += 0.04f;
						} else {
							c[i] = 1F;
						}
						// clutchTouchY maps c linearly: c 0 gives 200 and c 1 gives 50.
						clutchTouchY = 150F - (c[i] * 150F) + 50F;
					}
				}
				if (heatTire[i]) {
					dr[i].x += dr[i].v.x * (heatTimer[i] * .2F);
					dr[i].tXDelta = dr[i].v.x * (heatTimer[i] * .2F);
					if (i == myD) {
						cx += dr[myD].v.x * (heatTimer[myD] * .2F);
					}
				} else {
					dr[i].x += dr[i].v.x;
					dr[i].tXDelta = dr[i].v.x;
					if (i == myD) {
						// The camera never moves past this dragster's finish line.
						if (cx + dr[myD].v.x < drFinishLine[myD]) {
							cx += dr[myD].v.x;
						} else {
							cx = drFinishLine[myD];
						}
					}
				}
				if (!heatTire[i]) {
					if (!drFinished[i]) {
						// A dragster finishes when the middle of its front wheel crosses its line.
						if ((dr[i].x + dr[i].fWX
								+ ((float) dr[i].fWW / 2)) > drFinishLine[i]
								|| (nrace && (i == opD) && indrfinished)) {
							drFinished[i] = true;
							if (i == myD) {
								GasUp();
								if (!drFinished[opD]) {
									nwon = 1;
								} else {
									nwon = -1;
								}
							}
							chuteOpened[i] = true;
							if (!playedDoppler[myD] && i == myD) {
								playedDoppler[i] = true;
								pst[i].purpose = 0;
								pst[i].to_play = 4;
								pst[i].requestInterrupt();
							} else {
								if (!playedDoppler[opD] && i == opD) {
									playedDoppler[i] = true;
									pst[i].purpose = 0;
									pst[i].to_play = 4;
									pst[i].requestInterrupt();
								}
							}
							if (i == myD) {
								if (nrace && gotAFoul[i]) {
									drTime[i] = 200000;
								} else {
									drTime[i] = sec + sub / 1000;
								}
							}
							if (((i == 1) && drFinished[0])
									|| ((i == 0) && drFinished[1])) {
								// Equal times are split by 3 thousandths. If the gap in x is under
								// 25 the clock moves back, otherwise forward, borrowing from or
								// carrying into sec. For example, sec 8 with sub 2 becomes sec 7
								// with sub 997.
								if (drTime[0] == drTime[1]) {
									// MAKE A FUNNY CHANGE TO ONE OF THE TIMES
									if (dr[0].x - dr[1].x < 25) {
										if (sub > 3) {
											sub -= 3;
										} else {
											sec -= 1;
											sub = 997;
										}
									} else {
										if (sub < 997) {
											sub += 3;
										} else {
											sec += 1;
											sub = 3;
										}
									}
									drTime[i] = sec + sub / 1000;
								}
							}
							// This pads sub to three digits, so sec 8 with sub 45 shows as
							// "8.045".
							if (sub < 10) {
								drTimeDisplay[i] = (int) sec + ".00" + (int) sub;
							} else if (sub < 100) {
								drTimeDisplay[i] = (int) sec + ".0" + (int) sub;
							} else {
								drTimeDisplay[i] = (int) sec + "." + (int) sub;
							}
							// The displayed speed is v.x times 4.45, truncated toward zero.
							drSpeedDisplay[i] = Integer.toString((int) (dr[i].v.x * 4.45));
							if ((drFinished[0] && drFinished[1])
									|| (practice && drFinished[myD])
									|| ((drFinished[myD]) && indrfinished)) {
								dragDone = true;
								play_announcer = true;
								announcer_timer = 0f;
								announcer_loops = rando.nextInt(10) + 8;
								didafostart[myD] = false;
								didafostart[opD] = false;
								holdForReset = 3f;
								// The index is drawn from the length of crowd_string, so crowd
								// must have at least that many entries.
								playSound(Assets.crowd[rando.nextInt(Assets.crowd_string.length)]);
							}
						}
					}
				}
			}
			if (play_announcer) {
				announcer_timer -= deltaTime;
				if (announcer_timer < 0) {
					last_announcer_sound = announcer_sound;
					announcer_sound = rando.nextInt(Assets.announcer.length);
					// Picking again until the index differs needs at least two announcer clips, or
					// this loop never exits.
					while (announcer_sound == last_announcer_sound) {
						announcer_sound = rando.nextInt(Assets.announcer.length);
					}
					playSound(Assets.announcer[announcer_sound]);
					// The next clip waits for this clip's delay minus 0 to 0.29 seconds.
					announcer_timer = Assets.announcer_delay[announcer_sound]
							- ((float) rando.nextInt(30) / 100F);
				}
				if (announcer_loops <= 0) {
					play_announcer = false;
					StartBGAudio(BG_AUDIO_IDLE_CROWD);
				}
			}
		}
	}
}
