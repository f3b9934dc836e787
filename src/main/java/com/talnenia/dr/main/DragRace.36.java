package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.SpriteBatcher;

/**
 * Screen that runs one drag race, including the opponent introduction and the result bubble.
 */
public class DragRace extends GLGame {
	public class GameInstance extends Screen {
		
		int length;
		int ps;
		int pss;
		float[] oo = {0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
		float bgAdjustY;
		
		public void DrawResultBubble() {
			// The bubble overshoots and settles back: +20 per call until past 320 (e.g. 340), then
			// -20 per call through 320, 300 and 280. When it drops below 280, it snaps to 276.
			if (slideInResults) {
				if (!slidPast) {
					resultSlide += 20.0f;
					if (resultSlide > 320.0f)
						slidPast = true;
				} else {
					resultSlide -= 20.0f;
					if (resultSlide < 280.0f) {
						resultSlide = 276.0f;
						// Clearing slideInResults here means the star award below is set up only
						// once per slide-in.
						slideInResults = false;
						if (myDWon == 1)
							if (!practice) {
								run_stars = true;
								if (nrace) {
									stars_to_add = net_final_wager * 2 / 100;
								} else if (winAmt > 0) {
									stars_to_add = winAmt / 100;
								}
							}
					}
				}
			}
			// The bubble's x offset is 410 minus resultSlide, so a larger slide puts it further
			// left. oo[0] and oo[1] are read right after toCart as the draw position.
			toCart(cx + (410.0f - resultSlide) * zoomAmt - bgAdjustX, zoomAmt * 83.0f - bgAdjustY, zoomAmt
					* 224.0f, zoomAmt * 95.0f);
			batcher.drawSprite(oo[0], oo[1], zoomAmt * 224.0f, zoomAmt * 95.0f, Assets.resultbbl);
		}
		
		public void presentIntroduce(float deltaTime) {
			
			if (introduce) {
				if (!practice) {
					// Slot 0 always holds whoever has myD == 0. This lets `i == myD` below pick
					// the local player's row.
					if (myD == 0) {
						introduceInfo[0] = me;
						introduceInfo[1] = myOpponent;
					} else {
						introduceInfo[0] = myOpponent;
						introduceInfo[1] = me;
					}				
					// While introduceWait is still zero or positive, both players are drawn in
					// place and the timer counts down. Sliding starts once it goes negative.
					if (introduceWait < 0) {
						for (int i=0;i<2;i++) {
							if (!introduceDone[i]) {
								batcher.beginBatch(players_t);
								toCart(cx + (introduceX[i]+4.0f) * zoomAmt - bgAdjustX,
										(introduceY[i]+2.0f) * zoomAmt + (zoomAmt*-13.0f) - bgAdjustY, 20.0f * zoomAmt, 20.0f * zoomAmt);
								batcher.drawSprite(oo[0], oo[1], 20.0f * zoomAmt, 20.0f * zoomAmt, players_tr[introduceInfo[i]]);
								batcher.endBatch();
								batcher.beginBatch(Assets.tp);
								if (i == myD) {
									ShowTextBlackBG(myET, zoomAmt * 8.0f, introduceX[i]+26.0f,
										(introduceY[i]+3.0f) * zoomAmt + 0.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
								} else {
									ShowTextBlackBG(plrET[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f,
											(introduceY[i]+3.0f) * zoomAmt + 0.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
								}
								// Names longer than nine characters are drawn at half the text
								// size, 4 instead of 8.
								if (players[introduceInfo[i]].length() > 9) {
									ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 4.0f,
										introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f
										+ (zoomAmt*-3.0f) - bgAdjustY, 1);
								} else {
									ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 8.0f,
										introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f
										+ (zoomAmt*-3.0f) - bgAdjustY, 1);
								}
								introduceOneMoving[i] = false;
								// Each entry moves left 6 units and up 3 × introduceYRate per
								// frame until it reaches its stop. It is marked done only on a
								// frame where neither axis moved.
								if (introduceX[i] > introduceXStop[i]) {
									introduceX[i] -= 6.0f;
									introduceOneMoving[i] = true;
								}
								if (introduceY[i] > introduceYStop[i]) {
            						introduceY[i] -= 3.0f * introduceYRate[i];
									introduceOneMoving[i] = true;
								}
								if (!introduceOneMoving[i])
									introduceDone[i] = true;
								batcher.endBatch();
							} else {
    							batcher.beginBatch(players_t);
    							toCart( cx + introduceX[i] * zoomAmt + 4.0f - bgAdjustX,
									introduceY[i] * zoomAmt + 2.0f + 0.0f - 13.0f - bgAdjustY,
									 20.0f * zoomAmt, 20.0f * zoomAmt);
								batcher.drawSprite(oo[0], oo[1], 20.0f * zoomAmt, 20.0f * zoomAmt, players_tr[introduceInfo[i]]);
								batcher.endBatch();
								batcher.beginBatch(Assets.tp);
								if (i == myD) {
									ShowTextBlackBG(myET, zoomAmt * 8.0f, introduceX[i]+26.0f,
											introduceY[i] * zoomAmt + 3.0f + 0.0f - 13.0f - bgAdjustY, 1);
								} else {
									ShowTextBlackBG(plrET[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f,
											introduceY[i] * zoomAmt + 3.0f + 0.0f - 13.0f - bgAdjustY, 1);
								}
								if (players[introduceInfo[i]].length() > 9) {
									ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 4.0f, introduceX[i]+26.0f,
											introduceY[i] * zoomAmt + 3.0f + 0.0f + zoomAmt*10.0f - 13.0f - bgAdjustY, 1);
								} else {
									ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f,
											introduceY[i] * zoomAmt + 3.0f + 0.0f + zoomAmt *10.0f - 13.0f - bgAdjustY, 1);
								}
								// The introduction ends only after both entries have finished
								// sliding.
								if (introduceDone[0] && introduceDone[1])
									introduce = false;
                                batcher.endBatch();
                            }
                        }
					} else {
						for (int i=0;i<2;i++) {
							batcher.beginBatch(players_t);
							toCart( cx + introduceX[i] * zoomAmt + 4.0f - bgAdjustX, introduceY[i] * zoomAmt + 2.0f + 0.0f - 13.0f - bgAdjustY, 20.0f * zoomAmt, 20.0f * zoomAmt);
							batcher.drawSprite(oo[0], oo[1], 20.0f * zoomAmt, 20.0f * zoomAmt, players_tr[introduceInfo[i]]);
							batcher.endBatch();
							batcher.beginBatch(Assets.tp);
							if (i == myD) {
								ShowTextBlackBG(myET, zoomAmt * 8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
							} else {
								ShowTextBlackBG(plrET[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
							}
							if (players[introduceInfo[i]].length() > 9) {
								ShowTextBlackBG(players[introduceInfo[i]], zoomAmt*4.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f + zoomAmt*10.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
							} else {
								ShowTextBlackBG(players[introduceInfo[i]], zoomAmt*8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + 0.0f + zoomAmt*10.0f + (zoomAmt*-13.0f) - bgAdjustY, 1);
							}
							batcher.endBatch();
						}
						introduceWait -= deltaTime;
					}
				}
			} else {
				if (!practice) {
					for (int i=0;i<2;i++) {
						batcher.beginBatch(players_t);
						toCart(cx + (introduceX[i]+4.0f) * zoomAmt - bgAdjustX, (introduceY[i]+2.0f) * zoomAmt + (zoomAmt*-13.0f) - bgAdjustY, 20.0f * zoomAmt, zoomAmt * 20.0f);
						batcher.drawSprite(oo[0], oo[1], 20.0f * zoomAmt, 20.0f * zoomAmt, players_tr[introduceInfo[i]]);
						batcher.endBatch();
						batcher.beginBatch(Assets.tp);
						if (i == myD) {
							ShowTextBlackBG(myET, zoomAmt*8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + (zoomAmt*-13.0f) - bgAdjustY, 1);
						} else {
							ShowTextBlackBG(plrET[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + (zoomAmt*-13.0f) - bgAdjustY, 1);
						}
						if (players[introduceInfo[i]].length() > 9) {
							ShowTextBlackBG(players[introduceInfo[i]], 6.0f * zoomAmt, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + (zoomAmt*-3.0f) - bgAdjustY, 1);
						} else {
							ShowTextBlackBG(players[introduceInfo[i]], zoomAmt * 8.0f, introduceX[i]+26.0f, (introduceY[i]+3.0f) * zoomAmt + (zoomAmt*-3.0f) - bgAdjustY, 1);
						}
						batcher.endBatch();
					}
				}
			}
		}
		
		// Formats a time in seconds as "seconds:milliseconds", padding milliseconds to three digits
		String presentTime(float value) {
		  int check;
		  // The values are also left in the fields ps and pss. Milliseconds are truncated, not
		  // rounded. For example, 3.05 gives ps = 3 and pss = 50, shown as "3:050".
		  ps = (int)value;
		  check = (int)((value * 1000.0f) - (ps * 1000));
		  pss = check;
		  if (pss < 10) {
		    return new String(ps+":00"+pss);
		  } else if (pss < 100) {
		    return new String(ps+":0"+pss);
		  } else {
		    return new String(ps+":"+pss);
		  }
		}
	}
}
