package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {
	public class GameInstance extends Screen {
				// setup screen vars
				int presentSubSetupType = -1;
				boolean loadFirstSetup = true;
				float dynoBarX = -50;
				boolean dynoUp = false;
				int ttgagueleft = 160;
				float dynoX = -100, doneX = 100;
				float[][] sPistonY = { { 11, 75, 75, 11 }, { 11, 74, 74, 11 } };
				float[] sRodY = { 31, 95, 95, 31 };
				float[] sValveY = { 56, 56, 65, 56, 56, 56, 56, 65 };
				float[] sparkyXLoc = { 120, 172, 225, 277 };
				// screen position written by toCart
				float[] oo;

				/**
				 * Draws the setup screen and moves each piece one step per call toward the spot
				 * set by presentSetupType. Steps are fixed per frame, not scaled by deltaTime.
				 */
				public void presentSetup(float deltaTime) {
					// The motor is loaded once, on the first call only.
					if (loadFirstSetup) {
						loadFirstSetup = false;
						LoadSetupMotor();
					}
					batcher.beginBatch(setup);
					// toCart writes the screen position into oo. Call it before each drawSprite
					// that reads oo.
					toCart(-5, -5, 410, 250);
					batcher.drawSprite(oo[0], oo[1], 410, 250, setupbg);
					batcher.endBatch();
					if (presentSetupType == 2) {
						if (setupDragsterLocX < 100) {
							setupDragsterSizeMult -= .020f;
							setupDragsterLocX += 5;
						} else
							setupDragsterLocX = 100;
						if (dynoBarX < 0)
							dynoBarX += 5;
						else
							dynoBarX = 0;
						// Clamp so the scaled dragster's edge, LocY plus sizeMult times DISH,
						// stops at exactly 45.
						if (setupDragsterLocY + (setupDragsterSizeMult * dr[myD].DISH) > 45)
							setupDragsterLocY -= 3;
						else
							setupDragsterLocY = 45 - (setupDragsterSizeMult * dr[myD].DISH);
						if (setupHeadLocY < 250) {
							presentHead(95, setupHeadLocY, .400f);
							setupHeadLocY += 10;
						} else
							setupHeadLocY = 250;
						if (setupBlockLocY < 250) {
							presentBlock(115, setupBlockLocY, .370f);
							setupBlockLocY += 10;
						} else
							setupBlockLocY = 250;
					} else if (presentSetupType == 3) {
						if (setupDragsterLocX < 90) {
							setupDragsterSizeMult -= .020f;
							setupDragsterLocX += 5;
						} else
							setupDragsterLocX = 90;
						if (dynoBarX < 0)
							dynoBarX += 5;
						else
							dynoBarX = 0;
						if (setupDragsterLocY + (setupDragsterSizeMult * dr[myD].DISH) > 51)
							setupDragsterLocY -= 3;
						else
							setupDragsterLocY = 51 - (setupDragsterSizeMult * dr[myD].DISH);
						// The block leaves first. The head only slides down to 50 once the block
						// has reached 250.
						if (setupBlockLocY < 250) {
							setupBlockLocY += 10;
							presentBlock(115, setupBlockLocY, .380f);
						} else {
							setupBlockLocY = 250;
							if (setupHeadLocY > 50)
								setupHeadLocY -= 10;
							else
								setupHeadLocY = 50;
						}
					}

					else if (presentSetupType == 4) {
						if (setupDragsterLocX < 90) {
							setupDragsterSizeMult -= .020f;
							setupDragsterLocX += 5;
						} else
							setupDragsterLocX = 90;
						if (dynoBarX < 0)
							dynoBarX += 5;
						else
							dynoBarX = 0;
						if (setupDragsterLocY + (setupDragsterSizeMult * dr[myD].DISH) > 51)
							setupDragsterLocY -= 3;
						else
							setupDragsterLocY = 51 - (setupDragsterSizeMult * dr[myD].DISH);
						// The reverse of type 3: the head leaves first, then the block slides down
						// to 60.
						if (setupHeadLocY < 250) {
							setupHeadLocY += 10;
							presentHead(100, setupHeadLocY, .400f);
						} else {
							setupHeadLocY = 250;
							if (setupBlockLocY > 60)
								setupBlockLocY -= 10;
							else
								setupBlockLocY = 60;
						}
					} else {
						// With no part selected, every piece slides back to its resting place.
						if (setupDragsterLocX > 0) {
							setupDragsterSizeMult += .020f;
							setupDragsterLocX -= 5;
						} else
							setupDragsterLocX = 0;
						if (dynoBarX > -50)
							dynoBarX -= 5;
						else
							dynoBarX = -50;
						if (setupDragsterLocY < 55)
							setupDragsterLocY += 3;
						else
							setupDragsterLocY = 55;
						if (setupHeadLocY < 250) {
							presentHead(95, setupHeadLocY, .400f);
							setupHeadLocY += 10;
						} else
							setupHeadLocY = 250;
						if (setupBlockLocY < 250) {
							presentBlock(115, setupBlockLocY, .370f);
							setupBlockLocY += 10;
						} else
							setupBlockLocY = 250;
					}
					presentDragsterSetup(deltaTime);
					if (presentSetupType != -1) {
						if (presentSetupType < 2) {
							updateSetupScroll();
							presentSetupPartScroll();
						} else if (presentSetupType == 2) {
							presentSetupWheelieBar();
						} else if (presentSetupType == 3) {
							presentHeadSetup(95, setupHeadLocY, .500f);
							if (presentSubSetupType > -1) {
								updateSubSetupScroll();
								presentSubSetupPartScroll();
							} else {
								updateSetupScroll();
								presentSetupPartScroll();
							}
						} else if (presentSetupType == 4) {
							presentBlockSetup(115, setupBlockLocY, .360f);
							if (presentSubSetupType > -1) {
								updateSubSetupScroll();
								presentSubSetupPartScroll();
							} else {
								updateSetupScroll();
								presentSetupPartScroll();
							}
						}

					}
					// The dyno button takes 20 frames to slide across its 100 px.
					if (showDyno) {
						if (dynoX < 0)
							dynoX += 5;
						else
							dynoX = 0;
					} else {
						if (dynoX > -100)
							dynoX -= 5;
						else
							dynoX = -100;
					}
					if (runDyno) {
						if (runDynoFirst) {
							ttrunTime = 0;
							runDynoFirst = false;
							// Keep the best reading in ttgaugeLast before the current reading is
							// cleared for the new run.
							if (ttgaugeLast < ttgaugePow)
								ttgaugeLast = ttgaugePow;
							ttgaugePow = 0;
							playSound(Assets.snd[myD][2]);
						} else {
							afoTimer[myD] += deltaTime;
							if (afoTimer[myD] > afoT[myD]) {
								playSound(Assets.snd[myD][3]);
								// The next sound delay is foDelay cut by 0 to 39 percent. A
								// foDelay of 1.0 gives 0.61 to 1.0.
								afoT[myD] = dr[myD].foDelay
										- (dr[myD].foDelay * (rando.nextInt(40) / 100f));
								afoTimer[myD] = 0;
							} else
								afoTimer[myD] += deltaTime;
						}
						ttrunTime += deltaTime;
						dynoRunTime = dynoRunTime - deltaTime;
						if (dynoRunTime < 0) {
							dynoUp = true;
							runDyno = false;
							runDynoFirst = true;
							dynoRunTime = 3;
							ttrunTime = 3;
							// Only a reading above the earlier best is stored. The key holds dC
							// and dI, so each dragster keeps its own best.
							if (ttgaugePow > ttgaugeLast) {
								ObscuredSharedPreferences.putFloat(
										DragRace.this, "ttgl[" + dr[myD].dC + "]["
												+ dr[myD].dI + "]",
										ttgaugePow);
							}
							playSound(Assets.snd[myD][5]);
						}
						if (presentSetupType == 3) {
							// dyno head setup
							if (dynoPos == 0) {
								sValveY[0] = 56;
								sValveY[1] = 56;
								sValveY[2] = 65;
								sValveY[3] = 56;
								sValveY[4] = 56;
								sValveY[5] = 56;
								sValveY[6] = 56;
								sValveY[7] = 65;
								sparkyX = sparkyXLoc[0];
								dynoPos++;
							} else if (dynoPos == 1) {
								sValveY[0] = 65;
								sValveY[1] = 56;
								sValveY[2] = 56;
								sValveY[3] = 56;
								sValveY[4] = 56;
								sValveY[5] = 65;
								sValveY[6] = 56;
								sValveY[7] = 56;
								sparkyX = sparkyXLoc[2];

								dynoPos++;
							} else if (dynoPos == 2) {
								sValveY[0] = 56;
								sValveY[1] = 56;
								sValveY[2] = 56;
								sValveY[3] = 65;
								sValveY[4] = 56;
								sValveY[5] = 56;
								sValveY[6] = 65;
								sValveY[7] = 56;
								sparkyX = sparkyXLoc[3];
								dynoPos++;
							} else {
								sValveY[0] = 56;
								sValveY[1] = 65;
								sValveY[2] = 56;
								sValveY[3] = 56;
								sValveY[4] = 65;
								sValveY[5] = 56;
								sValveY[6] = 56;
								sValveY[7] = 56;
								sparkyX = sparkyXLoc[1];
								dynoPos = 0;
							}
						} else {
							// Without the head view, rods and pistons flip between two poses on
							// every frame.
							if (dynoUp) {
								sRodY[0] = 31;
								sRodY[1] = 95;
								sRodY[2] = 95;
								sRodY[3] = 31;

								sPistonY[0][0] = 11;
								sPistonY[0][1] = 75;
								sPistonY[0][2] = 75;
								sPistonY[0][3] = 11;

								sPistonY[1][0] = 11;
								sPistonY[1][1] = 75;
								sPistonY[1][2] = 75;
								sPistonY[1][3] = 11;

								dynoUp = false;
							} else {
								sRodY[0] = 95;
								sRodY[1] = 31;
								sRodY[2] = 31;
								sRodY[3] = 95;

								sPistonY[0][0] = 75;
								sPistonY[0][1] = 11;
								sPistonY[0][2] = 11;
								sPistonY[0][3] = 75;

								sPistonY[1][0] = 75;
								sPistonY[1][1] = 11;
								sPistonY[1][2] = 11;
								sPistonY[1][3] = 75;

								dynoUp = true;
							}
						}
						// The gauge fills in proportion to run time. For example, 1.5 s into a run
						// it shows half of CalculateSetupPowerGauge().
						ttgaugePow = (CalculateSetupPowerGauge() * (ttrunTime / 3));
					}

					// ====================================SETUP
					// BUTTONS!!
					batcher.beginBatch(Assets.tp);
					// left column
					toCart(setupTextBgX + 70, 55, -101, 30);
					batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);
					toCart(setupTextBgX + 70, 87, -101, 30);
					batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);
					toCart(setupTextBgX + 70, 119, -101, 30);
					batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);
					toCart(setupTextBgX + 70 + dynoX, 166, -101, 30);
					batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);
					// right column
					toCart(330 - setupTextBgX, 55, 101, 30);
					batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
					toCart(330 - setupTextBgX, 87, 101, 30);
					batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
					toCart(330 - setupTextBgX, 119, 101, 30);
					batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
					toCart(330 - setupTextBgX + doneX, 166, 101, 30);
					batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
					// The quit button slides in only while presentSubSetupType is above 9.
					if (presentSubSetupType > 9) {
						if (doneX > 0)
							doneX -= 5;
						else
							doneX = 0;
					} else {
						if (doneX < 100)
							doneX += 5;
						else
							doneX = 100;
					}
					if (presentSetupType == -1) {
						setupTextSize = 13;
						setupTextBgX = 13;
					} else {
						// After a pick, the labels shrink from 13 to about 12 in 0.2 steps, taking
						// about five frames, while their backing moves left 2 per frame.
						if (setupTextSize > 12) {
							setupTextSize -= .2f;
							setupTextBgX -= 2;
						}
					}
					if (!tractorSetupTransition) {
						if (boughtDyno) {
							// back button
							toCart(2, 21, 25, 25);
							batcher.drawSprite(oo[0], oo[1], 25, 25, Assets.bk);
							// fwdbutt
							toCart(373, 21, 25, 25);
							batcher.drawSprite(oo[0], oo[1], 25, 25, Assets.fwd);

							// power gauge
							toCart((ttgagueleft + dynoBarX), 30, 120, 15);
							batcher.drawSprite(oo[0], oo[1], 120, 15, Assets.ttneedle[0]);
							toCart((ttgagueleft + dynoBarX), 30, ttgaugeLast, 7);
							batcher.drawSprite(oo[0], oo[1], ttgaugeLast, 7, Assets.ttneedle[3]);
							toCart((ttgagueleft + dynoBarX), 30 + 7, ttgaugePow, 8);
							batcher.drawSprite(oo[0], oo[1], ttgaugePow, 8, Assets.ttneedle[3]);
							toCart((ttgagueleft + dynoBarX), 30, 120, 15);
							batcher.drawSprite(oo[0], oo[1], 120, 15, Assets.ttgauge);
							ShowTextBlackBG(POWER, 15, 287 + dynoBarX, 30, 1);
						}
					}
					ShowTextBlackBG(PARTS, setupTextSize, 2, 62, 1);
					ShowTextBlackBG(MOTOR, setupTextSize, 2, 94, 1);
					ShowTextBlackBG(BAR, setupTextSize, 2, 126, 1);
					ShowText("dyno", setupTextSize, 2 + dynoX, 167, 1);
					// The price sits below the dyno label and follows the text size.
					ShowText("$500", setupTextSize - 2, 8 + dynoX, 169 + setupTextSize, 1);
					// Head and block labels are hidden for a jet.
					if (!dr[myD].jet) {
						ShowTextBlackBG(HEAD, setupTextSize, -2, 62, -1);
						ShowTextBlackBG(BLOCK, setupTextSize, -2, 94, -1);
					}
					ShowText(">>>", setupTextSize, -2, 126, -1);
					ShowTextBlackBG(QUIT, setupTextSize, -2 + doneX, 167, -1);
					if (moneyProblem) {
						ShowText("fix", setupTextSize, -2, 174, -1);
					}
					ShowText("$" + Long.toString(money), 18, -2, 2, -1);
					batcher.endBatch();
					if (lastState == 9) {
						batcher.beginBatch(buttons);
						toCart(3, 432, 260, 44);
						batcher.drawSprite(oo[0], oo[1], 260, 44, button[0]);
						if (presentSetupType == -1) {
							toCart(268, 432, 260, 44);
							batcher.drawSprite(oo[0], oo[1], 260, 44, button[1]);
						}
					} else if (lastState == 6) {
						batcher.beginBatch(buttons);
						toCart(3, 432, 260, 44);
						batcher.drawSprite(oo[0], oo[1], 260, 44, button[5]);
						if (presentSetupType == -1) {
							toCart(268, 432, 260, 44);
							batcher.drawSprite(oo[0], oo[1], 260, 44, button[1]);
						}
					}
					toCart(534, 432, 260, 44);
					batcher.drawSprite(oo[0], oo[1], 260, 44, button[4]);
					batcher.endBatch();
					// TEXT
					batcher.beginBatch(Assets.tp);
					if (lastState == 12) {
						ShowTextBlackBG("vs", 18, 8, 218, 1);
					} else if (lastState == 9) {
						ShowTextBlackBG(SEASON, 18, 8, 218, 1);
					} else if (lastState == 6) {
						ShowTextBlackBG(MAIN, 18, 8, 218, 1);
					}
					if (presentSetupType == -1) {
						ShowTextBlackBG("atm", 18, 210, 218, 0);
						toCart(164, 208, 18, 30);
						batcher.drawSprite(oo[0], oo[1], 18, 30, Assets.atm);
					}
					ShowTextBlackBG(STORE, 18, -8, 218, -1);
					batcher.endBatch();
				}
	}
}
