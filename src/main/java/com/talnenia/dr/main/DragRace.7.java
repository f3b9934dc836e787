package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.SpriteBatcher;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {
        boolean hideGettingGamesIndicator = false;
        float[] oo;

        /**
         * Draws one frame of the online tournament screen. didNetMoney and wroteNetScore are
         * cleared on every frame this screen is shown.
         */
        public void presentNet(float deltaTime) {
            didNetMoney = false;
            wroteNetScore = false;

            // Runs once per entry: on the first call, or when the previous frame came from another
            // state. Setting lastState to 12 stops it repeating on later frames.
            if (firstPresentNet || (lastState != 12)) {
                practice = false;
                lastState = 12;
                firstPresentNet = false;
            }

            // tournament background
            batcher.beginBatch(tournament);
            // toCart writes the converted position into oo, which drawSprite then reads, so toCart
            // must run before every drawSprite.
            toCart(0, 0, 400, 240);
            batcher.drawSprite(oo[0], oo[1], 400, 240, tournamentbg);
            batcher.endBatch();

            // show the won/loss
            batcher.beginBatch(Assets.tp);
            ShowTextBlackBG(net_wins + "-" + net_loses, 10, 200, 1, 0);
            batcher.endBatch();

            // show daily rank
            // show rank text
            batcher.beginBatch(Assets.tp);
            ShowTextBlackBG("daily", 8, 10, 1, 1);
            ShowTextBlackBG(" rank", 8, 10, 10, 1);
            ShowTextBlackBG(myranking, 16, 59, 1, 1);
            batcher.endBatch();

            if (showing_rank_improved) {
                // camera scrolls
                if (!bracketScrollDone) {
                    // Eased scroll toward bracketScrollStop[round]. Speed falls by 3% per frame (6
                    // becomes about 4.4 after 10 frames). The camera swings past the stop by up to
                    // 20, then reverses with the speed reset to 6.
                    if (bracketScrollPast) {
                        bracketScrollSpeed = bracketScrollSpeed * 0.97f;
                        if (bracketCameraScroll < bracketScrollStop[round] + 20) bracketCameraScroll += bracketScrollSpeed;
                        else {
                            bracketScrollSpeed = 6;
                            bracketScrollPast = false;
                        }
                    } else {
                        if (bracketCameraScroll > bracketScrollStop[round] - 20) {
                            bracketScrollSpeed = bracketScrollSpeed * 0.97f;
                            if (bracketCameraScroll > bracketScrollStop[round])
                                bracketCameraScroll -= bracketScrollSpeed;
                            else {
                                bracketScrollSpeed = 6;
                                bracketScrollPast = true;
                            }
                        }
                    }
                    // Speed below 6 means at least one decay has happened since the last reset.
                    // Within 3 of the stop, the camera snaps exactly onto it and stops scrolling.
                    if (bracketScrollSpeed < 6 && bracketCameraScroll < bracketScrollStop[round] + 3 && bracketCameraScroll > bracketScrollStop[round] - 3) {
                        bracketScrollDone = true;
                        bracketCameraScroll = bracketScrollStop[round];
                    }
                    // Lower limit on the camera offset.
                    if (bracketCameraScroll < -46) bracketCameraScroll = -46;
                }

                // background
                toCart(bracketCameraScroll + 5, 72, 280, 164);
                batcher.drawSprite(oo[0], oo[1], 280, 164, Assets.raceoverbox);
                ShowTextBlackBG("new rank", 20, bracketCameraScroll + 10, 80, 1);
                ShowTextBlackBG("last rank: " + previous_ranking, 18, bracketCameraScroll + 10, 110, 1);
                ShowTextBlackBG("new rank: " + myranking, 18, bracketCameraScroll + 10, 130, 1);
            }

            // A team of "---" shows only the CREATE_TEAM prompt instead of the slots.
            if (!myTeam.equals("---")) {

                // Cleared every frame. It is set again below only if some slot has a game.
                net_game_available = false;
                // While accepting a challenge from the same net id that occupies slot 3, only the
                // side with the larger net_id keeps slot 3. Otherwise slot 3 is emptied and its id
                // set to -1.
                if (accepting_challenge && (net_game_rx_net_id[accepting_challenge_number] == net_game_rx_net_id[3])) {
                    if (net_id > net_game_rx_net_id[3]) net_game_rx[3] = true;
                    else {
                        net_game_rx[3] = false;
                        net_game_rx_net_id[3] = -1;
                    }
                }

                // Four slots, one row per slot, spaced 50 units apart. Slot 3 uses different wager
                // and waiting text from slots 0–2.
                for (int i = 0; i < 4; i++) {
                    // A failure while drawing one slot is logged. That slot is drawn as a faint
                    // box at 0.25 alpha, and the loop goes on to the next slot.
                    try {
                        if (net_game_rx[i]) {
                            // Refreshed to 5 while any slot holds a game. It decays by deltaTime
                            // after the loop.
                            net_game_available_timer = 5;
                            net_game_available = true;

                            // square and sprite to differentiate
                            batcher.beginBatch(Assets.tp);
                            toCart(10, 23 + i * 50, 380, 46);
                            batcher.drawSprite(oo[0], oo[1], 380, 46, Assets.bgm);
                            // mark for cancel?
                            ShowTextBlackBG("x", 20, 1, 36 + i * 50, 1);

                            // dragster
                            ShowTextBlackBG(Lib.nameD[net_game_rx_dC[i]][net_game_rx_dI[i]].toLowerCase(), 10, 30, fbnameY[i] + 6, 1);

                            ShowTextBlackBG("wager", 8, 250, fbnameY[i] - 12, 0);
                            if (i < 3)
                                ShowTextBlackBG("-$" + net_game_rx_wager[i] + "+", 14, 250, fbnameY[i], 0);
                            else
                                ShowTextBlackBG("$" + net_game_rx_wager[i], 14, 250, fbnameY[i], 0);
                            // Closed so that presentNetDragster runs outside this batch. The batch
                            // is reopened right after.
                            batcher.endBatch();

                            // draw the car now
                            presentNetDragster(i);

                            batcher.beginBatch(Assets.tp);
                            // wait sign if we are waiting for the challenge response
                            if (accepting_challenge_number == i) {
                                toCart(fbnameX[0] + 290, fbnameY[i] - 11, 58, 29);
                                batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.wait);
                            } else {

                                // not waiting
                                if (flagon[i] == 0) {
                                    flagDelay[i]++;
                                    toCart(fbnameX[0] + 290, fbnameY[i] - 11, 58, 29);
                                    batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.race[0]);
                                    if (flagDelay[i] > flagDelayTotal[i]) {
                                        flagon[i] = 1;
                                        flagDelay[i] = 0;
                                    }
                                } else if (flagon[i] == 1) {
                                    flagDelay[i]++;
                                    toCart(fbnameX[0] + 290, fbnameY[i] - 11, 58, 29);
                                    batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.race[1]);
                                    if (flagDelay[i] > flagDelayTotal[i]) {
                                        flagon[i] = 2;
                                        flagDelay[i] = 0;
                                    }
                                } else {
                                    flagDelay[i]++;
                                    toCart(fbnameX[0] + 290, fbnameY[i] - 11, 58, 29);
                                    batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.race[2]);
                                    if (flagDelay[i] > flagDelayTotal[i]) {
                                        flagon[i] = 0;
                                        flagDelay[i] = 0;
                                    }
                                }

                            }

                            batcher.endBatch();
                        } else {
                            // An empty slot is drawn as a narrower box at half alpha.
                            batcher.beginBatch(Assets.tp, 1, 1, 1, 0.5f);
                            toCart(36, 25 + i * 50, 328, 42);
                            batcher.drawSprite(oo[0], oo[1], 328, 42, Assets.bgm);
                            batcher.endBatch();

                            // may also be showing the getting games indicator
                            if (hideGettingGamesIndicator) {
                                batcher.beginBatch(Assets.tp);

                                toCart(fbnameX[0] + 290, 38 + i * 50 + 7, 58, 29);
                                batcher.drawSprite(oo[0], oo[1], 58, 29, Assets.wait);

                                batcher.endBatch();
                            }

                        }

                        // extra bet information

                        batcher.beginBatch(Assets.tp);

                        if (i < 3) {
                            if (net_game_rx[i]) {
                                ShowTextBlackBG(net_game_message[i] + " et: " + presentTime(net_game_rx_best[i]) + " rank: " + net_game_rx_rank[i], 8, 200, 25 + i * 50 - 2, 0);
                            } else {
                                ShowTextBlackBG("waiting for opponent", 8, 200, 28 + 50 * i - 2, 0);
                            }
                        } else {
                            if (net_game_rx[i])
                                ShowTextBlackBG(net_game_message[i] + " et " + presentTime(net_game_rx_best[i]) + " rank: " + net_game_rx_rank[i], 8, 200, 25 + i * 50 - 2, 0);
                            else
                                ShowTextBlackBG("waiting for a challenge", 8, 200, 28 + 50 * i - 2, 0);

                        }

                        batcher.endBatch();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        batcher.beginBatch(Assets.tp, 1, 1, 1, 0.25f);
                        toCart(36, 25 + i * 50, 328, 42);
                        batcher.drawSprite(oo[0], oo[1], 328, 42, Assets.bgm);
                        batcher.endBatch();

                    }

                }

                // Decreases every frame, whether or not a game was found.
                net_game_available_timer -= deltaTime;

                batcher.beginBatch(Assets.tp);
                // boughtAds switches this label between "garage" and "bonus".
                if (boughtAds)
                    ShowTextBlackBG("garage", 16, 200, 220, 0);
                else
                    ShowTextBlackBG("bonus", 12, 200, 222, 0);

                batcher.endBatch();
            } else {
                batcher.beginBatch(Assets.tp);
                ShowTextBlackBG(CREATE_TEAM, 16, 200, 120, 0);
                batcher.endBatch();
            }

            batcher.beginBatch(Assets.tp);
            ShowTextBlackBG("$" + Long.toString(money), 16, -1, 1, -1);
            ShowTextBlackBG(MAIN, 16, 10, 220, 1);
            ShowTextBlackBG(PIT, 16, -10, 220, -1);
            batcher.endBatch();

        }
    }
}
