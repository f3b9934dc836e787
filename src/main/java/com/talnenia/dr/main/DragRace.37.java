package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Screen;
import java.util.List;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {
        Input.TouchEvent event;
        public GLGraphics glGraphics;
        List<Input.TouchEvent> touchEvents;
        float TutorialArrowBounce;
        float fixedUpdateTime;
        float[] oo;
        float bgAdjustY;

        public void presentTutorial(float deltaTime) {
            // Hints draw only while tutorialwait is strictly between -10 and 0.
            if (tutorialon && tutorialwait < 0) {

                if (tutorialwait > -10) {
                    // step 0: gas pedal hint, then brake pedal hint
                    if (tutorialstep == 0) {
                        showingTutorial = true;
                        if (showTutorialGas) {
                            batcher.beginBatch(Assets.tp);
                            toCart(cx + zoomAmt * 62f - bgAdjustX, gasTouchY * zoomAmt - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(SLIDE_GAS_PEDAL_DOWN, 12.0f * zoomAmt, 75f, (gasTouchY + 5f) * zoomAmt - bgAdjustY, 1);

                            batcher.endBatch();

                            batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.66f);
                            toCart(cx + WORLD_WIDTH - 45f * zoomAmt + bgAdjustX, gasTouchY * zoomAmt - bgAdjustY + TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.accel);
                            batcher.endBatch();
                            // The gas arrow creeps up 0.3 per frame and wraps from above 240 back
                            // to 220, so it only ever moves within that band.
                            TutorialArrowBounce += 0.3f;
                            if (TutorialArrowBounce > 240f)
                                TutorialArrowBounce = 220f;
                        }
                        // The clutch arrow shares TutorialArrowBounce with the gas arrow, which
                        // holds it between 220 and 240. The first clutch frame therefore goes past
                        // 200 and resets it to 1.0.
                        if (showTutorialClutch && !showTutorialGas) {
                            batcher.beginBatch(Assets.tp);
                            toCart(cx + zoomAmt * 48f - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(SLIDE_BRAKE_PEDAL_UP, 12.0f * zoomAmt, 59f, (clutchTouchY + 5f) * zoomAmt - bgAdjustY, 1);

                            batcher.endBatch();

                            batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.5f);
                            toCart(cx - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY - TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.clutch);
                            batcher.endBatch();
                            // The clutch arrow grows by 10% each frame. Starting from 1.0 it
                            // passes 200 after about 56 frames and restarts. From a value near 0
                            // it would barely move.
                            TutorialArrowBounce += TutorialArrowBounce * 0.1f;
                            if (TutorialArrowBounce > 200f)
                                TutorialArrowBounce = 1.0f;
                        }

                        // Once both hints are cleared, tutorialwait drops to -11. That is outside
                        // the -10..0 window, so drawing stops. Both flags are re-armed for step 2,
                        // but the step itself does not advance here.
                        if (!(showTutorialClutch || showTutorialGas)) {
                            tutorialwait = -11.0f;
                            showTutorialGas = true;
                            showTutorialClutch = true;
                        }

                    } else if (tutorialstep == 1) {
                        if (showingTutorial) {
                            batcher.beginBatch(Assets.tp);

                            toCart(cx + zoomAmt * 56f - bgAdjustX, zoomAmt * 68f - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(STAGING_WAIT, 12.0f * zoomAmt, 130f * zoomAmt - bgAdjustX, 73f * zoomAmt - bgAdjustY, 2);

                            batcher.endBatch();
                        }
                    } else if (tutorialstep == 2) {
                        showingTutorial = true;
                        if (showTutorialGas) {
                            batcher.beginBatch(Assets.tp);

                            toCart(cx + zoomAmt * 62f - bgAdjustX, gasTouchY * zoomAmt - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(SLIDE_GAS_PEDAL_DOWN, 12.0f * zoomAmt, 75f, (gasTouchY + 5f) * zoomAmt - bgAdjustY, 1);

                            batcher.endBatch();

                            batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.66f);
                            toCart(cx + WORLD_WIDTH - 45f * zoomAmt + bgAdjustX, gasTouchY * zoomAmt - bgAdjustY + TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.accel);
                            batcher.endBatch();
                            TutorialArrowBounce += 0.3f;
                            if (TutorialArrowBounce > 240f)
                                TutorialArrowBounce = 220f;
                        }
                        if (showTutorialClutch && !showTutorialGas) {
                            batcher.beginBatch(Assets.tp);
                            toCart(cx + zoomAmt * 48f - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY, zoomAmt * 288f, zoomAmt * 23f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 288f, zoomAmt * 23f, Assets.bgind);

                            ShowTextBlackBG(BRAKE_UP_ON_GREEN, 12.0f * zoomAmt, 59f, (clutchTouchY + 5f) * zoomAmt - bgAdjustY, 1);

                            batcher.endBatch();

                            batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, 0.5f);
                            toCart(cx - bgAdjustX, clutchTouchY * zoomAmt - bgAdjustY - TutorialArrowBounce, zoomAmt * 45f, zoomAmt * 58f);
                            batcher.drawSprite(oo[0], oo[1], zoomAmt * 45f, zoomAmt * 58f, Assets.clutch);
                            batcher.endBatch();
                            TutorialArrowBounce += TutorialArrowBounce * 0.1f;
                            if (TutorialArrowBounce > 200f)
                                TutorialArrowBounce = 1.0f;
                        }

                        // Unlike step 0, finishing step 2 advances tutorialstep and sets
                        // tutorialwait positive, which pauses the tutorial until it counts back
                        // below 0.
                        if (!(showTutorialClutch || showTutorialGas)) {
                            tutorialwait = 10.0f;
                            tutorialstep++;
                            showTutorialGas = true;
                            showTutorialClutch = true;
                        }
                        if (showTutorialWait) {
                            batcher.beginBatch(Assets.tp);

                            toCart(cx + 56f, 117f, 288f, 23f);
                            batcher.drawSprite(oo[0], oo[1], 288f, 23f, Assets.bgind);

                            ShowTextBlackBG(WAIT_FOR_GREEN, 12.0f, 200f, 122f, 0);

                            batcher.endBatch();
                        }

                    }
                }
            }
        }

        @Override
        public void update(float deltaTime) {
            // The ad countdown stops at zero or below and raises int_ad_show. Nothing here lowers
            // the flag again.
            if (int_ad_counter <= 0) {
                if (!int_ad_show) {
                    int_ad_show = true;
                }
            } else {
                int_ad_counter -= deltaTime;
            }
            // States with no case here get no update at all.
            switch (state) {
                case 0: // menu
                    updateMenu(deltaTime);
                    break;
                case 1: // play
                    fixedUpdateTime += deltaTime;
                    // Counts frames slower than 0.03 s. Fast frames do not reset the count. Every
                    // 100th slow frame raises smokeDivisor by 0.1 and saves it.
                    if (deltaTime > 0.03) {
                        holdDown++;
                        if (holdDown == 100) {
                            smokeDivisor += 0.1f;
                            ObscuredSharedPreferences.putFloat(DragRace.this, "smokeDivisor", smokeDivisor);
                            holdDown = 0;
                        }
                    }

                    // The variable-rate update runs once before the fixed steps, so it sees the
                    // state from before this frame's physics.
                    updatePlay(deltaTime);
                    // Fixed-step accumulator: the time gathered so far is cut into whole 0.02 s
                    // steps and the remainder carries to the next frame. For example, 0.05 s gives
                    // 2 steps and leaves 0.01. The number of steps per frame has no cap.
                    fixedUpdates = (int) (fixedUpdateTime / 0.02f);
                    for (int i = 0; i < fixedUpdates; i++) {
                        fixedUpdateTime -= 0.02f;
                        FixedUpdatePlay(0.02f);
                    }

                    break;

                case 6:
                    updateFirst(deltaTime);
                    break;
                case 7:
                    updateStore(deltaTime);
                    break;
                case 2:
                    updateSetup(deltaTime);
                    break;
                case 8:
                    updateBracket(deltaTime);
                    break;
                case 13:
                    updateDesign(deltaTime);
                    break;
                case 10:
                    updatePit(deltaTime);
                    break;
                case 15:
                    updateTrophy(deltaTime);
                    break;
                case 11:
                    updatePlayers(deltaTime);
                    break;
                case 12:
                    updateNet(deltaTime);
                    break;
                case 14: // versus
                    fixedUpdateTime += deltaTime;
                    if (deltaTime > 0.03) {
                        holdDown++;
                        if (holdDown == 100) {
                            smokeDivisor += 0.1f;
                            ObscuredSharedPreferences.putFloat(DragRace.this, "smokeDivisor", smokeDivisor);
                            holdDown = 0;
                        }
                    }
                    updateVs(deltaTime);
                    fixedUpdates = (int) (fixedUpdateTime / 0.02f);
                    for (int i = 0; i < fixedUpdates; i++) {
                        fixedUpdateTime -= 0.02f;
                        FixedUpdateVs(0.02f);
                    }

                    updateVSPlaynet(deltaTime);
                    break;
                case 9:
                    updateSeason(deltaTime);
                    break;

            }
        }

        public void updatePlayers(float deltaTime) {
            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                // Any touch event resets the idle count, whatever its type.
                idleCount = 0f;
                event = touchEvents.get(i);

                // touchPos.y ends as 240 - (1 - y/height) * WORLD_HEIGHT. It matches a top-down
                // screen y only when WORLD_HEIGHT is 240. All bounds below use this value.
                touchPos.x = ((float) event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH;
                touchPos.y = (1.0f - ((float) event.y / (float) glGraphics.getHeight())) * WORLD_HEIGHT;
                touchPos.y = 240.0f - touchPos.y;

                if (event.type == 1) {
                    if (setLanguage) {
                        // In the language picker, the top half (y < 120) selects lang 0 and the
                        // rest selects 1.
                        if (touchPos.y < 120) {
                            lang = 0;
                        } else lang = 1;
                        ObscuredSharedPreferences.putInt(DragRace.this, "lng", lang);
                        setLanguage = false;
                    } else if (showSeasonResetWarning) {
                        showSeasonResetWarning = false;
                        // The left half confirms the switch and resets the season. The right half
                        // leaves the current player unchanged. Both return to state 6.
                        if (touchPos.x < 200) {
                            PlayBlip();
                            me = newme;
                            for (int c = 0; c < 8; c++) {
                                // Only the chosen player's slot takes myTeam, and only when it is
                                // not the "---" placeholder. The other slots are restored from
                                // atomic_players.
                                if (c == me && !myTeam.equals("---")) {
                                    players[c] = myTeam;
                                } else players[c] = atomic_players[c];
                            }
                            // proTree is only ever set here, never cleared.
                            if (difficulty[me] > 2) proTree = true;
                            ObscuredSharedPreferences.putInt(DragRace.this, "me", me);
                            state = 6;
                            ResetSeason();
                        } else {
                            state = 6;
                        }
                    } else {

                        // Touches below y = 200 are ignored in the grid.
                        if (!(touchPos.y > 200)) {
                            // Two columns of four: the left column maps to 0–3 and the right to
                            // 4–7. Any y outside the first three bands, including exact boundary
                            // values, falls to the last row.
                            if (touchPos.x < 200) {
                                if (touchPos.y > playersStateY[0] && touchPos.y < playersStateY[1])
                                    newme = 0;
                                else if (touchPos.y > playersStateY[1] && touchPos.y < playersStateY[2])
                                    newme = 1;
                                else if (touchPos.y > playersStateY[2] && touchPos.y < playersStateY[3])
                                    newme = 2;
                                else newme = 3;
                            } else {
                                PlayBlip();
                                if (touchPos.y > playersStateY[0] && touchPos.y < playersStateY[1])
                                    newme = 4;
                                else if (touchPos.y > playersStateY[1] && touchPos.y < playersStateY[2])
                                    newme = 5;
                                else if (touchPos.y > playersStateY[2] && touchPos.y < playersStateY[3])
                                    newme = 6;
                                else newme = 7;
                            }

                            // Players unlock in index order, so anything above player_lock_level
                            // only clicks.
                            if (newme <= player_lock_level) {
                                PlayBlip();

                                // Picking a different player mid-season asks for confirmation
                                // first. A first pick (me == -1) or re-picking the same player
                                // applies at once.
                                if (newme != me && me > -1 && in_season) {
                                    showSeasonResetWarning = true;
                                } else {
                                    me = newme;
                                    ObscuredSharedPreferences.putInt(DragRace.this, "me", me);
                                    for (int c = 0; c < 8; c++) {
                                        if (c == me && !myTeam.equals("---")) {
                                            players[c] = myTeam;
                                        } else players[c] = atomic_players[c];
                                    }
                                    state = 6;
                                }

                            } else playSound(Assets.click);
                        }
                    }
                }
            }
        }

    }
}
