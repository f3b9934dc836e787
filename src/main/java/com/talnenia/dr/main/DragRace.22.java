package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {
		int length;
		float rwaddtlX;
		float rwaddtlY;
		float[] oo;
		float bgAdjustY;

		/**
		 * Draws one frame of the tournament screen: quit prompt, repair tip, race-over results or
		 * the bracket itself, in that priority, then the timer, money and standings. Each texture
		 * gets its own begin/end batch pair, and later draws cover earlier ones.
		 */
		public void presentBracket(float deltaTime) {

			// These use the zoom left by the previous frame, before it is reset to 1 below. With
			// zoomAmt 1.5 and a height of 240 this gives (360 - 240) / 2 = 60; on the next frame
			// it gives 0.
			bgAdjustY = ((WORLD_HEIGHT * zoomAmt) - WORLD_HEIGHT) / 2.0f;
			bgAdjustX = ((WORLD_WIDTH * zoomAmt) - WORLD_WIDTH) / 2.0f;

			zoomAmt=1;
			camera.zoom = 1;
			// All screen text and sprites below add bracketCameraScroll to x, so they stay fixed
			// on screen while the camera pans across the bracket.
			camera.position.x=bracketCameraScroll;
			camera.position.y=0;
			camera.setViewportAndMatrices();

			// One-time setup for a newly loaded bracket. The start speed grows with the round:
			// round 2 starts at 2 * 5 + 3 = 13 per frame.
			if (loadFirstBracket) {

				LoadBracket();

				loadFirstBracket = false;
				bracketScrollPast = true;
				bracketScrollSpeed = (round * 5) + 3;
				bracketScrollDone = false;
				// Matches the lower clamp applied during scrolling.
				bracketCameraScroll = -46;
				cx = 0;
				namePulse = 0;
			}

			batcher.beginBatch(bracketbg);
			toCart(0, 0, 400, 240);
			// Every drawSprite reads the position the preceding toCart left in oo, so each toCart
			// must stay right before its draw.
			batcher.drawSprite(oo[0], oo[1], 512, 240, bracketbgo);
			toCart(512, 0, 400, 240);
			batcher.drawSprite(oo[0], oo[1], 512, 240, bracketbgt);
			batcher.endBatch();

			if (warnAboutQuittingTournament) {
				batcher.beginBatch(Assets.tp);
				ShowTextBlackBG(QUIT_THE, 18, 205 + bracketCameraScroll, 50,
						0);
				ShowTextBlackBG("tournament?", 18, bracketCameraScroll + 200,
						70, 0);
				ShowTextBlackBG("yes", 30, 80 + bracketCameraScroll, 100,
						1);
				ShowTextBlackBG("no", 30, 260 + bracketCameraScroll, 100,
						1);
				batcher.endBatch();
			} else if (tutorialon && showBracketRepairWarningBeforeRace && !backFromPit) {
				batcher.beginBatch(Assets.tp);
				toCart(bracketCameraScroll + 20, 50, 288, 41);
				batcher.drawSprite(oo[0], oo[1], 288, 41,
						Assets.bgindLarge);
				toCart(bracketCameraScroll + 300, 70, 51, 99);
				batcher.drawSprite(oo[0], oo[1], 51, 99,
						Assets.bear);
				ShowTextBlackBG(MAKE_SOME_REPAIRS, 12,
						bracketCameraScroll + 40, 55, 1);
				ShowTextBlackBG(BEFORE_YOU_RACE, 12,
						bracketCameraScroll + 40, 70, 1);
				batcher.endBatch();
			} else if (raceOver) {
				batcher.beginBatch(Assets.tp);

				if (payoutPopupOn) {
					// Cleared at once so the payout task starts only once per popup, not on every
					// frame it is shown.
					if (doPayout) {

						startMoneyAdTask(winAmt);

						doPayout = false;
					}

					toCart(bracketCameraScroll + 5, 28, 390, 41);
					batcher.drawSprite(oo[0], oo[1], 390, 41,
							Assets.bgindLarge);

					ShowText("won $" + winAmt, 32,
							bracketCameraScroll + 200, 33, 0);

					ShowText("ok", 24, bracketCameraScroll + 347, 213,
							1);

					// With an id the record table is shown; without one only a status line is
					// drawn.
					if (myId > -1) {

						toCart(bracketCameraScroll + 5, 72, 280, 164);
						batcher.drawSprite(oo[0], oo[1], 280,
								164, Assets.raceoverbox);

						// recordDisplay indexes these tables and gameLeaders, so it must stay
						// within their length.
						if (inTop5Table[recordDisplay]) {
							ShowText("top5", 18,
									bracketCameraScroll + 310
											+ 32, 156, 0);
							ShowText(topTableTopText[recordDisplay],
									16, bracketCameraScroll
											+ 310 + 32, 176, 0);
							ShowText(topTableBotText[recordDisplay],
									10, bracketCameraScroll
											+ 310 + 32, 194, 0);
						}

						ShowText(Lib.nameD[dr[myD].dC][dr[myD].dI],
								12, bracketCameraScroll + -400 + 280,
								78, -1);
						// The car is drawn in layers, each with its own texture: shadow, rear
						// wheel, front wheel, optional second rear wheel, body, then close wheels
						// and motor over the body. Reordering changes what covers what.
						batcher.endBatch();
						batcher.beginBatch(DTexture[myD]);
						toCart(bracketCameraScroll
								+ 10
								+ dr[myD].DISX
								+ dr[myD].DISSX
								+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
								100 - dr[myD].DISH
										+ dr[myD].DISSY,
								dr[myD].DISSW,
								dr[myD].DISSH);
						batcher.drawSprite(oo[0], oo[1],
								dr[myD].DISSW,
								dr[myD].DISSH,
								DTS[myD]);

						batcher.endBatch();

						batcher.beginBatch(DWTexture[myD]);
						toCart(bracketCameraScroll
								+ 10
								+ dr[myD].DISX
								+ dr[myD].DISrWX
								+ 3
								+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
								100 - dr[myD].DISH
										+ dr[myD].DISrWY
										- 2,
								dr[myD].DISrWW,
								dr[myD].DISrWH);
						batcher.drawSprite(oo[0], oo[1],
								dr[myD].DISrWW,
								dr[myD].DISrWH,
								DTrW[myD]);

						// The angle is 0, so cos gives 1 and sin gives 0: addtlX is the front
						// wheel's x plus half its width (for example 100 + 30 / 2 = 115) and
						// addtlY is 0. The close-wheel pass below reuses both.
						addtlX = ((float) Math.cos(0.0f) * (dr[myD].DISfWX + dr[myD].DISfWW / 2));
						addtlY = ((float) Math.sin(0.0f) * (dr[myD].DISfWX + dr[myD].DISfWW / 2));

						toCart(bracketCameraScroll
								+ 10
								+ dr[myD].DISX
								+ (addtlX)
								+ 2
								+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
								100 - dr[myD].DISH
										+ dr[myD].DISfWY
										- addtlY - 2,
								dr[myD].DISfWW,
								dr[myD].DISfWH);
						batcher.drawSprite(oo[0], oo[1],
								dr[myD].DISfWW,
								dr[myD].DISfWH,
								DTfW[myD]);

						if (dr[myD].rearWheel > 1)
						{

							// Stored on the car, not on this screen's own rwaddtl fields. The
							// close-wheel pass reads them under the same rearWheel > 1 test, so
							// they are always set earlier in the same frame.
							dr[myD].rwaddtlX = ((float) Math.cos(0.0f) * (dr[myD].DISrrWX + dr[myD].DISrrWW / 2));
							dr[myD].rwaddtlY = ((float) Math.sin(0.0f) * (dr[myD].DISrrWX + dr[myD].DISrrWW / 2));

							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ (dr[myD].rwaddtlX)
									+ 2
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH
											+ dr[myD].DISrrWY
											- dr[myD].rwaddtlY - 2,
									dr[myD].DISrrWW,
									dr[myD].DISrrWH);
							batcher.drawSprite(oo[0], oo[1],
									dr[myD].DISrrWW,
									dr[myD].DISrrWH,
									DTfW[myD]);
						}

						batcher.endBatch();

						if (dr[myD].paintable) {
							// Paintable bodies are three passes over the same rectangle: base
							// tinted with cr/cg/cb, the paint layer p tinted with pr/pg/pb, then
							// untinted detail on top.
							batcher.beginBatch(DTexture[myD],dr[myD].cr,dr[myD].cg,dr[myD].cb,1);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH,
									dr[myD].DISW,
									dr[myD].DISH);
							batcher.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[myD].DISW,
									dr[myD].DISH,
									dr[myD].baseAngle, 0f, 0,
									DT[myD]);
							batcher.endBatch();
							batcher.beginBatch(DTexture[myD],dr[myD].pr,dr[myD].pg,dr[myD].pb,1);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH,
									dr[myD].DISW,
									dr[myD].DISH);
							batcher.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[myD].DISW,
									dr[myD].DISH,
									dr[myD].baseAngle, 0f, 0,
									drP[myD][dr[myD].p]);
							batcher.endBatch();
							batcher.beginBatch(DTexture[myD]);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH,
									dr[myD].DISW,
									dr[myD].DISH);
							batcher.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[myD].DISW,
									dr[myD].DISH,
									dr[myD].baseAngle, 0f, 0,
									drDetail[myD]);
							batcher.endBatch();
						} else {
							batcher.beginBatch(DTexture[myD]);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH,
									dr[myD].DISW,
									dr[myD].DISH);
							batcher.drawSprite(this, 0, 0, oo[0], oo[1],
									dr[myD].DISW,
									dr[myD].DISH,
									dr[myD].baseAngle, 0f, 0,
									DT[myD]);
							batcher.endBatch();
						}
						if (dr[myD].showCloseWheel) {
							batcher.beginBatch(DWTexture[myD]);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ dr[myD].DISrWX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH
											+ dr[myD].DISrWY,
									dr[myD].DISrWW,
									dr[myD].DISrWH);
							batcher.drawSprite(oo[0], oo[1],
									dr[myD].DISrWW,
									dr[myD].DISrWH,
									DTrW[myD]);

							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ (addtlX)
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH
											+ dr[myD].DISfWY
											- addtlY,
									dr[myD].DISfWW,
									dr[myD].DISfWH);
							batcher.drawSprite(oo[0], oo[1],
									dr[myD].DISfWW,
									dr[myD].DISfWH,
									DTfW[myD]);

							if (dr[myD].rearWheel > 1)
							{
								toCart(bracketCameraScroll
								+ 10
								+ dr[myD].DISX
								+ (dr[myD].rwaddtlX)
								+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
								100 - dr[myD].DISH
								+ dr[myD].DISrrWY
								- dr[myD].rwaddtlY,
								dr[myD].DISrrWW,
								dr[myD].DISrrWH);
								batcher.drawSprite(oo[0], oo[1],
										dr[myD].DISrrWW,
										dr[myD].DISrrWH,
										DTfW[myD]);
							}
							batcher.endBatch();
						}
						if (dr[myD].showMotor) {
							batcher.beginBatch(DMTexture[myD]);
							toCart(bracketCameraScroll
									+ 10
									+ dr[myD].DISX
									+ dr[myD].DISMX
									+ Lib.DPFX[dr[myD].dC][dr[myD].dI],
									100 - dr[myD].DISH
											+ dr[myD].DISMY,
									dr[myD].DISMW,
									dr[myD].DISMH);
							batcher.drawSprite(oo[0], oo[1],
									dr[myD].DISMW,
									dr[myD].DISMH,
									DTM[myD]);

							batcher.endBatch();
						}
						batcher.beginBatch(Assets.tp);

						// Only the integer division for row 5 can throw here. Rows 0 to 4 are
						// drawn by then; the rest of row 5 is skipped, and the batch is still
						// ended below.
						try
						{
							// Values 0 to 3 choose all-time or today and et or rt. Any other value
							// falls through to today/rt.
							if (recordDisplay == 0) {
								ShowText("alltime", 16,
										bracketCameraScroll + 10, 215,
										1);
								ShowText("et", 16,
										bracketCameraScroll + -400
												+ 280, 215, -1);
							} else if (recordDisplay == 1) {
								ShowText("today", 16,
										bracketCameraScroll + 10, 215,
										1);
								ShowText("et", 16,
										bracketCameraScroll + -400
												+ 280, 215, -1);
							} else if (recordDisplay == 2) {
								ShowText("alltime", 16,
										bracketCameraScroll + 10, 215,
										1);
								ShowText("rt", 16,
										bracketCameraScroll + -400
												+ 280, 215, -1);
							} else {
								ShowText("today", 16,
										bracketCameraScroll + 10, 215,
										1);
								ShowText("rt", 16,
										bracketCameraScroll + -400
												+ 280, 215, -1);
							}

							for (int i = 0; i < 5; i++) {
								ShowText(
										gameLeaders[recordDisplay][i][0],
										12, bracketCameraScroll + 12,
										110 + (i * 16), 1);

								// Each character past 9 takes one point off the font size and
								// moves the text down by half that, in whole units. A 12-character
								// name gets size 9 and moves down 1.
								if (gameLeaders[recordDisplay][i][1]
										.length() > 9) {

									ShowText(
											gameLeaders[recordDisplay][i][1],
											12 - (gameLeaders[recordDisplay][i][1]
													.length() - 9),
											bracketCameraScroll + 50,
											110
													+ (i * 16)
													+ ((gameLeaders[recordDisplay][i][1]
															.length() - 9) / 2),
											1);
								} else {
									ShowText(
											gameLeaders[recordDisplay][i][1],
											12,
											bracketCameraScroll + 50,
											110 + (i * 16), 1);
								}
								ShowText(
										gameLeaders[recordDisplay][i][2],
										12, bracketCameraScroll - 119,
										110 + (i * 16), -1);
							}
							// Integer division before widening: a 3-character name gives 20 / 3 =
							// 6, raised to the minimum 7. A 2-character name gives 10.
							float toBig = 20/gameLeaders[recordDisplay][5][0].length();
							if(toBig < 7)
								 toBig = 7;
							// The sixth row sits 5 below the regular 16-unit spacing, at y 195.
							ShowText(
									gameLeaders[recordDisplay][5][0],toBig,
									bracketCameraScroll + 12, 110 + (5 * 16)+5,1);
							if(gameLeaders[recordDisplay][5][1].length() > 9)
								ShowText(
										gameLeaders[recordDisplay][5][1], 7,
										bracketCameraScroll + 54, 110 + (5 * 16)+5,1);
							else
								ShowText(
										gameLeaders[recordDisplay][5][1], 10,
										bracketCameraScroll + 54, 110 + (5 * 16)+5,1);
							ShowText(
									gameLeaders[recordDisplay][5][2],10,
									bracketCameraScroll - 119, 110 +(5 * 16)+5,-1);
						}catch(ArithmeticException e)
						{
							// an empty name makes the font size division fail
						}
					} else {
						toCart(bracketCameraScroll + 5, 72, 280, 164);
						batcher.drawSprite(oo[0], oo[1], 280,
								164, Assets.raceoverbox);

						if(showAddHandleWait)
							ShowTextBlackBG(CREATE_TEAM, 12,
									bracketCameraScroll + 142, 78,
									0);

						else if(showGettingRecords)
							ShowText("getting records", 12,
									bracketCameraScroll + 142, 78,
									0);

					}

					batcher.endBatch();
				} else {

					// Reset on every frame while the popup is off.
					payoutPopupTime = 4;

					// The box slides in with a speed multiplied by scrollXRaceOverMult each frame
					// until it reaches 380. It then springs back at 1.2 times per frame from a
					// speed of 1, which takes ten frames to drop below 355, and finally snaps to
					// 350.
					if (scrollRaceOver) {
						if (scrollRaceOverFinished == false) {
							if (scrollRaceOverBounce == false) {
								if (scrollXRaceOver < 380) {
									scrollXRaceOverRate *= scrollXRaceOverMult;
									scrollXRaceOver += scrollXRaceOverRate;
								} else {
									scrollXRaceOverRate = 1;
									scrollRaceOverBounce = true;
								}
							} else {
								if (scrollXRaceOver > 355) {
									scrollXRaceOverMult = 1.2f;
									scrollXRaceOverRate *= scrollXRaceOverMult;
									scrollXRaceOver -= scrollXRaceOverRate;
								} else {
									scrollRaceOverFinished = true;
									scrollXRaceOver = 350;
									scrollRaceOver = false;
								}
							}
						}
					} else if(showingStandings) {
						if(showSeasonFinal) {
							ShowTextBlackBG(FINAL, 22,bracketCameraScroll + 200,2, 0);
						} else {
							ShowTextBlackBG(SEASON, 22,bracketCameraScroll + 200,2,0);
						}
					} else
						ShowTextBlackBG(RESULTS, 22, bracketCameraScroll + 200, 2,
							0);

					// At the resting 350 the box sits 60 units right of the camera edge.
					toCart(bracketCameraScroll + 410 - scrollXRaceOver,
							28, 280, 204);
					batcher.drawSprite(oo[0], oo[1], 280, 204,
							Assets.raceoverbox);
				}

				// OK appears only once the slide has finished.
				if(!scrollRaceOver)
					ShowTextBlackBG(OK, 24, bracketCameraScroll + 347, 213,
						1);

				batcher.endBatch();
			} else {
				batcher.beginBatch(bracket);
				toCart(0, 0, 400, 240);
				batcher.drawSprite(oo[0], oo[1], 512, 240,
						bracketo);
				toCart(512, 0, 400, 240);
				batcher.drawSprite(oo[0], oo[1], 512, 240,
						brackett);
				batcher.endBatch();

				// The scroll overshoots the round's stop by 20, turns back, and loses 3% of its
				// speed each frame. At each turn the speed resets to 6.
				if (bracketScrollDone == false) {
					if (bracketScrollPast) {
						bracketScrollSpeed *= 0.97f;
						if (bracketCameraScroll < bracketScrollStop[round] + 20) {
							bracketCameraScroll += bracketScrollSpeed;
						} else {
							bracketScrollSpeed = 6;
							bracketScrollPast = false;
						}
					} else {
						if (bracketCameraScroll > bracketScrollStop[round] - 20) {
							bracketScrollSpeed *= 0.97f;
							if (bracketCameraScroll > bracketScrollStop[round]) {
								bracketCameraScroll -= bracketScrollSpeed;
							} else {
								bracketScrollSpeed = 6;
								bracketScrollPast = true;
							}
						}
					}
					// Settles only when slower than 6 and within 3 of the stop, then snaps exactly
					// onto it.
					if (bracketScrollSpeed < 6
							&& bracketCameraScroll < bracketScrollStop[round] + 3
							&& bracketCameraScroll > bracketScrollStop[round] - 3) {
						bracketScrollDone = true;
						bracketCameraScroll = bracketScrollStop[round];
					}

					if (bracketCameraScroll < -46) {
						bracketCameraScroll = -46;
					}

				}

				// Only rounds already reached are drawn.
				for (int i = 0; i < round; i++) {

					for (int j = 0; j < bracketNameLocX[i].length; j++) {
						// The player's own entry in the latest round pulses. The size grows by 0.2
						// until above 3, then shrinks to 0, which counts one pulse. After 5 pulses
						// it is drawn normally. namePulse is reset only when a first bracket
						// loads.
						if ((tourn[i][j] == me) && namePulse < 5
								&& i == round - 1) {
							if (nameGrow) {
								nameSize += 0.2f;
								if (nameSize > 3) {
									nameGrow = false;
								}
							} else {
								nameSize -= 0.2f;
								if (nameSize < 0) {
									nameSize = 0;
									nameGrow = true;
									namePulse++;
								}
							}
							batcher.beginBatch(players_t);
							toCart(bracketNameLocX[i][j] - nameSize,
									bracketNameLocY[i][j] - nameSize,
									(nameSize + 20), (nameSize + 20));
							batcher.drawSprite(oo[0], oo[1], nameSize + 20, nameSize + 20,
									players_tr[tourn[i][j]]);
							batcher.endBatch();

							batcher.beginBatch(Assets.tp);

							ShowText(players[tourn[i][j]], 7 + nameSize,
									(bracketNameLocX[i][j] + 22)
											- nameSize,
											(bracketNameLocY[i][j]-nameSize)+12,
									1);

							ShowText("" + myET, nameSize +10,
									(bracketNameLocX[i][j] - nameSize) + 22,
									(bracketNameLocY[i][j]-nameSize), 1);
							batcher.endBatch();
						} else {

							batcher.beginBatch(players_t);
							toCart(bracketNameLocX[i][j], bracketNameLocY[i][j], 20,
									20);
							batcher.drawSprite(oo[0], oo[1], 20, 20,
									players_tr[tourn[i][j]]);

							batcher.endBatch();

							batcher.beginBatch(Assets.tp);
							ShowText(players[tourn[i][j]], 7,
									bracketNameLocX[i][j] + 22,
									bracketNameLocY[i][j]+12, 1);
							// The player's own time comes from myET; the others come from plrET.
							if(tourn[i][j] == me)
							ShowText("" + myET, 10, bracketNameLocX[i][j] + 22,
									bracketNameLocY[i][j], 1);
							else
								ShowText("" + plrET[tourn[i][j]], 10, bracketNameLocX[i][j] + 22,
										bracketNameLocY[i][j], 1);
							batcher.endBatch();
						}
					}
				}
			}

			batcher.beginBatch(Assets.tp);

			// The else belongs to the inner if, so nothing is shown unless countBracketTime is
			// set. The cast truncates: 9.9 shows ":09" and 12.3 shows ":12".
			if (countBracketTime)
				if((int)bracketTime > 9)
				ShowTextBlackBG(":" + (int) bracketTime, 20,
						bracketCameraScroll + 240, 2, 1);
				else
				ShowTextBlackBG(":0" + (int) bracketTime, 20,
								bracketCameraScroll + 240, 2, 1);

			// While the payout popup is up, money is shown as plain text.
			if (payoutPopupOn)
				ShowTextBlackBG("$" + money, 16, bracketCameraScroll - 2, 2,
						-1);
			else
				ShowMoneyBlackBG(money, 16, bracketCameraScroll - 2, 2,
						-1);

			batcher.endBatch();

			if (raceOver) {
				if(showingStandings) {
					if(showSeasonFinal) {
						String[] places = {"1","2","3"};
						String[] placeSub = {"st","nd","rd"};
						// Podium rows at y 35, 102 and 170; the icons are placed 26 lower.
						float[] plX = {403+70,403+70,403+70,};
						float[] plY = {9+26, 76+26, 144+26, };

						for(int i = 0; i < 3; i++) {
							batcher.beginBatch(players_t);
							toCart(bracketCameraScroll + plX[i]-scrollXRaceOver, plY[i] + 26,
								32, 32);
							batcher.drawSprite(oo[0], oo[1], 32,
								32, players_tr[seasonWinners[i]]);
							batcher.endBatch();

							batcher.beginBatch(Assets.tp);
							ShowText(places[i],20,bracketCameraScroll + 418-scrollXRaceOver,17+plY[i] ,1);
							ShowText(placeSub[i],12,bracketCameraScroll + 440-scrollXRaceOver,25+plY[i],1);
							ShowText(players[seasonWinners[i]],20,bracketCameraScroll + plX[i]-scrollXRaceOver,plY[i],1);
							ShowText(players[seasonWinners[i]],20,bracketCameraScroll + plX[i]-scrollXRaceOver,plY[i],1);
							ShowText("$"+Lib.seasonPayout[i],16,bracketCameraScroll + plX[i]+34-scrollXRaceOver,26+plY[i],1);
							batcher.endBatch();
						}

					} else {
						// Season points. These entries go through parseInt, so they must be
						// integer strings.
						for (int i = 0; i < plrPoints.length; i++) {

							batcher.beginBatch(players_t);
							toCart(398 + bracketCameraScroll
									+ bracketPlrPointX[i]-scrollXRaceOver,
									bracketPlrPointY[i] - 2, 22, 22);
							batcher.drawSprite(oo[0], oo[1], 22, 22,
									players_tr[leaders[1][i]]);
							batcher.endBatch();

							batcher.beginBatch(Assets.tp);
							if (players[leaders[1][i]].length() > 9)
								ShowText(players[leaders[1][i]], 10,
										423 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							else
								ShowText(players[leaders[1][i]], 16,
										423 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);

							// Right-aligns by digit count: each extra digit moves the start left
							// 18 units, from 637 down to 583.
							if (Integer.parseInt(leadersShow[1][i]) < 10) {
								ShowText(
										leadersShow[1][i],
										16,
										637 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							} else if (Integer.parseInt(leadersShow[1][i]) < 100) {
								ShowText(
										leadersShow[1][i],
										16,
										619 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							} else if (Integer.parseInt(leadersShow[1][i]) < 1000) {
								ShowText(
										leadersShow[1][i],
										16,
										601 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							} else {
								ShowText(
										leadersShow[1][i],
										16,
										583 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver,
										bracketPlrPointY[i], 1);
							}
							batcher.endBatch();
						}
					}
				} else {
					// Race results. This list may hold "dnf", which is checked before any parsing.
					for (int i = 0; i < plrPoints.length; i++) {

						batcher.beginBatch(players_t);
						toCart(398 + bracketCameraScroll
								+ bracketPlrPointX[i]-scrollXRaceOver,
								bracketPlrPointY[i] - 2, 22, 22);
						batcher.drawSprite(oo[0], oo[1], 22, 22,
								players_tr[leaders[0][i]]);
						batcher.endBatch();

						batcher.beginBatch(Assets.tp);

						if (players[leaders[0][i]].length() > 9)
							ShowText(players[leaders[0][i]], 10,
									bracketCameraScroll + 423
											+ bracketPlrPointX[i]-scrollXRaceOver
									, bracketPlrPointY[i], 1);
						else
							ShowText(players[leaders[0][i]], 16,
									bracketCameraScroll + 423
											+ bracketPlrPointX[i]-scrollXRaceOver
									, bracketPlrPointY[i], 1);

						// "dnf" shares the 601 column used for three-digit values.
						if(leadersShow[0][i].equals("dnf"))
							ShowText(leadersShow[0][i], 16, 601 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver
										, bracketPlrPointY[i], 1);
						else if (Integer.parseInt(leadersShow[0][i]) < 99)
							ShowText(leadersShow[0][i], 16, 619 + bracketCameraScroll
											+ bracketPlrPointX[i]-scrollXRaceOver
									, bracketPlrPointY[i], 1);
						else if (Integer.parseInt(leadersShow[0][i]) < 999)
							ShowText(leadersShow[0][i], 16,
									601 + bracketCameraScroll
											+ bracketPlrPointX[i]-scrollXRaceOver
									, bracketPlrPointY[i], 1);
						else
							ShowText(leadersShow[0][i], 16,
										583 + bracketCameraScroll
												+ bracketPlrPointX[i]-scrollXRaceOver
										, bracketPlrPointY[i], 1);

						batcher.endBatch();
					}
				}
			} else {
				// The PIT and RACE buttons are hidden while the quit prompt is up.
				if (!warnAboutQuittingTournament) {
					ShowTextBlackBG(PIT, 18, bracketCameraScroll + 100, 218,
							0);
					ShowTextBlackBG(RACE, 18, 300 + bracketCameraScroll, 218,
							0);
				}
				batcher.endBatch();
			}
		}
	}

}
