package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.MLib;
import com.talnenia.dr.Screen;
import java.util.List;

public class DragRace extends GLGame {

    /**
     * Race screen. Index myD is the player's car and opD the opponent's in the shared per-car
     * arrays.
     */
    public class GameInstance extends Screen {

        Input.TouchEvent event;
        public GLGraphics glGraphics;
        float shift_velocity_alpha;
        List<Input.TouchEvent> touchEvents;
        boolean newRecord = false;
        boolean run_clutch_popup_timer;
        float clutch_popup_timer;
        int shift_success_indicator;
        boolean shifted;
        int[] shift_gear;
        float shifter_plate_x;
        float shifter_plate_y;
        TextureLoad tl;
        float bgAdjustY;
        int gasAmt;

        /**
         * Runs each frame of the race. It sets the camera zoom, handles this frame's touches by
         * screen mode, and once the drag is done settles records and payouts.
         */
        public void updatePlay(float deltaTime) {

            // camera zoom: fixed before staging, eases in while staged, follows speed during the run
            if (!drAtLine[myD]) {
                camera.zoom = 1.6f;
                zoomAmt = 1.6f;
                // Offset of the zoomed world from its centre. At zoom 1.6 it is 0.3 of the height
                // (and width), and at zoom 1 it is zero.
                bgAdjustY = ((float) WORLD_HEIGHT * zoomAmt - (float) WORLD_HEIGHT) / 2f;
                bgAdjustX = ((float) WORLD_WIDTH * zoomAmt - (float) WORLD_WIDTH) / 2f;
            } else if (camera.zoom > 1.0f && !dragStarted) {
                // The step is 0.01 per call, not scaled by deltaTime. Going from 1.6 to 1.0 takes
                // 60 frames.
                camera.zoom = camera.zoom - 0.01f;
                zoomAmt = camera.zoom;
                bgAdjustY = ((float) WORLD_HEIGHT * zoomAmt - (float) WORLD_HEIGHT) / 2f;
                bgAdjustX = ((float) WORLD_WIDTH * zoomAmt - (float) WORLD_WIDTH) / 2f;
            } else if (dragStarted) {
                if (!drFinished[myD]) {
                    // During the run zoom only grows with speed: v.x 50 gives 1.5. After the
                    // finish it eases toward 1.5.
                    propZoom = 1 + (dr[myD].v.x / 100);
                    if (propZoom > zoomAmt)
                        zoomAmt = propZoom;
                } else if (zoomAmt < 1.5f) {
                    zoomAmt = zoomAmt + 0.01f;
                }
                bgAdjustY = ((float) WORLD_HEIGHT * zoomAmt - (float) WORLD_HEIGHT) / 2f;
                bgAdjustX = ((float) WORLD_WIDTH * zoomAmt - (float) WORLD_WIDTH) / 2f;
                camera.zoom = zoomAmt;
            }


            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();

            for (int i = 0; i < len; i++) {
                event = touchEvents.get(i);
                touchPos.x = (((float) event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH);
                // Screen y grows downward and world y upward, so y is flipped: event.y 0 maps to
                // WORLD_HEIGHT.
                touchPos.y = (1 - (float) event.y / (float) glGraphics.getHeight()) * WORLD_HEIGHT;

                if (showRepair) {
                    if (event.type == 0) {
                        okExplodeRestart = true;
                        okRestart = false;
                    }
                    if (event.type == 1) {
                        // Acting needs an earlier type 0 event seen while the repair view is up,
                        // so a release left from an earlier touch does nothing.
                        if (okExplodeRestart && touchPos.x > 200) {
                            showBracketRepairWarningBeforeRace = false;
                            okExplodeRestart = false;
                            // Only parts 0..3 with negative condition are repaired and charged.
                            // With less than 5000, the charge is money - 1, which leaves 1. Part 4
                            // is only saved, never repaired here.
                            for (int k = 0; k < 4; k++) {
                                if (dr[myD].partC[k] < 0) {
                                    if (money >= 5000)
                                        startMoneyRmTask((int) rando.nextInt(fixCost));
                                    else
                                        startMoneyRmTask(money - 1);
                                    dr[myD].partC[k] = 1f;
                                    // Keys are built per car from dC and dI. Any reader must build
                                    // the same "c..i..C/L" pattern, or saved condition and level
                                    // are lost.
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + k, dr[myD].partC[k]);
                                    ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L" + k, dr[myD].partL[k]);
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "lw", dr[myD].lwheelwear);
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "rw", dr[myD].rwheelwear);
                                } else {
                                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + k, dr[myD].partC[k]);
                                }
                            }

                            ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + 4, dr[myD].partC[4]);

                            // Part 5 failing resets tl to full and saves a ratio of 1. Otherwise
                            // the saved value is tl / tlStart, e.g. 30 of 40 stores 0.75.
                            if (partThatFailed == 5) {
                                dr[myD].tl = dr[myD].tlStart;
                                ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", 1f);
                            } else {
                                ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", dr[myD].tl / dr[myD].tlStart);
                            }
                            if (practice) {
                                showRepair = false;
                                partFailed = false;
                                // In practice the overlay closes on any right-side release, but
                                // the screen only changes when touchPos.y is above 200.
                                if (touchPos.y > 200) {
                                    if (touchPos.x > 220) {
                                        StartScreen();
                                        ChangeState(1);
                                    } else {
                                        HideAdInRace();
                                        ChangeState(lastState);
                                    }
                                }
                            } else {
                                if (myDWon == 1) {
                                    if (round == 3) {
                                        CalculatePayout(3);
                                    }
                                    CalculateRaceResults();
                                    loadFirstBracket = true;
                                    HideAdInRace();
                                    ChangeState(8);
                                } else if (myDWon == -1) {
                                    CalculatePayout(round - 1);
                                    FinishRace();
                                    raceOver = true;
                                    showBracket = false;
                                    loadFirstBracket = true;
                                    HideAdInRace();
                                    ChangeState(8);
                                }
                                if (myId < 0)
                                    GoShowHandle();
                            }
                        }
                    }
                } else if (!showResults && !dr[myD].foulStart && !dr[opD].foulStart || slideInResults) {
                    if(practice && event.type == 1){
                        if(touchPos.x > 50 && touchPos.x < 100 && touchPos.y > 220){
                            loadFirstFirst = true;
                            HideAdInRace();
                            ChangeState(6);
                        }
                    }

                    // Any touch clears the tutorial. It is shown again straight after while the
                    // car is still auto-staging with tutorials on.
                    if (showingTutorial)
                        showingTutorial = false;
                    if (!heatTire[myD] && movingToLine[myD] && autoStage[myD]) {
                        if (tutorialon) {
                            showingTutorial = true;
                        }
                    } else {
                        // creep toward the staging line
                        if (!heatTire[myD] && !drAtLine[myD]) {
                            // The staging point is the centre of the front wheel (x + fWX + fWW /
                            // 2). Approaching with rising x, it stages on reaching laneLine minus
                            // deepstaged.
                            if (dr[myD].stagingDir) {
                                if (dr[myD].x + dr[myD].fWX + dr[myD].fWW / 2 > laneLine[myD] - dr[myD].deepstaged) {
                                    autoStage[myD] = true;
                                    fp[myD] = 1;
                                    c[myD] = 1f;
                                }
                            } else {
                                // Approaching from the other side, it stages within laneLine + 3 -
                                // deepstaged. Within 20 units of the line the force is the gentler
                                // -0.5.
                                if (dr[myD].x + dr[myD].fWX + dr[myD].fWW / 2 < laneLine[myD] + 3 - dr[myD].deepstaged) {
                                    autoStage[myD] = true;
                                    if (dr[myD].x + dr[myD].fWX + dr[myD].fWW / 2 < laneLine[myD] + 20)
                                        fp[myD] = -0.5f;
                                    else
                                        fp[myD] = -1;
                                    c[myD] = 1f;
                                }
                            }
                        }
                        if (!done) {
                            if (event.type == 2 || event.type == 0) {
                                burnOutTouchedUp = false;
                                if (touchPos.x > 350) {
                                    // gas pedal on the right edge
                                    if (gasAmt > 90) {
                                        showTutorialGas = false;
                                    }
                                    gasTouchY = WORLD_HEIGHT - touchPos.y;
                                    dr[myD].ui_gas_pos = WORLD_HEIGHT - touchPos.y;
                                    touchedGas = true;
                                    if (gasTouchY > 190)
                                        gasTouchY = 190;
                                    else if (gasTouchY < 40)
                                        gasTouchY = 40;
                                    noGas[myD] = false;
                                    doIdle[myD] = false;
                                    // Lower touches give more force. gasTouchY 190 yields
                                    // totalForce and 40 yields totalForce minus 150 / rrate. The
                                    // result is then held to 0..60. ui_gas_pos keeps the value
                                    // from before the clamp.
                                    fp[myD] = totalForce - ((150 - (gasTouchY - 40)) / rrate);
                                    if (fp[myD] > 60)
                                        fp[myD] = 60;
                                    else if (fp[myD] < 0)
                                        fp[myD] = 0;

                                    // A car still backing toward the line gets negative force, so
                                    // the pedal drives it in reverse.
                                    if (!drAtLine[myD] && !autoStage[myD] && !dr[myD].stagingDir)
                                        fp[myD] *= -1;

                                    if (dr[myD].jet)
                                        doSmoke[myD] = true;
                                } else if (touchPos.x < 50 && (!okNitrous || touchPos.y > 50) && !inNitrousTouch) {
                                    // clutch on the left edge
                                    if (!dr[myD].jet || drAtLine[myD]) {
                                        run_clutch_popup_timer = true;
                                    }
                                    burnOutClutchDown = true;
                                    touchedGas = true;
                                    offClutch = false;
                                    // While the start is still counting down and the car is
                                    // neither heating tires nor rolling to the line, a clutch
                                    // touch only shows the wait hint.
                                    if (!heatTire[myD] && !movingToLine[myD] && !dragStarted && dragStartWait > 0) {
                                        showTutorialWait = true;
                                    } else {
                                        showTutorialWait = false;
                                        showTutorialClutch = false;
                                        if (heatTire[myD]) {
                                            myBurnOutStarted = true;
                                        }
                                        released_clutch = false;
                                        didClutch = true;
                                        if (dragStarted) {
                                            // During the run clutchTouchY can only fall. Sliding
                                            // the finger back down cannot re-engage the clutch
                                            // once it has been let out.
                                            if (WORLD_HEIGHT - touchPos.y < clutchTouchY)
                                                clutchTouchY = WORLD_HEIGHT - touchPos.y;
                                        } else {
                                            clutchTouchY = WORLD_HEIGHT - touchPos.y;
                                        }
                                        // Clutch zone: clutchTouchY below 50 is fully engaged (c =
                                        // 1) and above 190 fully out (c = 0). clutchLast is 0.05
                                        // whenever c ends at zero.
                                        if (clutchTouchY < 50) {
                                            clutchTouchY = 50;
                                            c[myD] = 1f;
                                        } else if (clutchTouchY < 190) {
                                            if (dragStarted) {
                                                // During the run this branch only ever raises c.
                                                // Before the run c follows the finger: touchPos.y
                                                // 120 gives (120 - 50) / 140 = 0.5.
                                                if ((touchPos.y - 50) / 140 > c[myD]) {
                                                    c[myD] = (touchPos.y - 40) / 140;
                                                }
                                            } else
                                                c[myD] = (touchPos.y - 50) / 140;
                                            if (c[myD] > 1)
                                                c[myD] = 1;

                                            if (c[myD] <= 0) {
                                                c[myD] = 0;
                                                clutchLast[myD] = 0.05f;
                                            }
                                        } else {
                                            clutchTouchY = 190;
                                            c[myD] = 0;
                                            clutchLast[myD] = 0.05f;
                                        }
                                        moveWeight = true;
                                    }
                                } else if (touchPos.x < 50 && touchPos.y < 50 && okNitrous) {
                                    inNitrousTouch = true;
                                    doNitrous = true;
                                } else if (dr[myD].shifts && touchPos.x < 120 && touchPos.y < 120 && event.type == 0 && dragStarted) {
                                    // shifter tap: the better the timing, the bigger the speed boost
                                    if (shift_velocity_alpha > 0) {
                                        if (!figured_out_shifting)
                                            shift_hit_count++;

                                        // The speed boost scales with timing. Alpha 0.7 multiplies
                                        // v.x by 1.2 and alpha 1 by about 1.29. Revs are cut in
                                        // the same step.
                                        dr[myD].v.x *= 1f + (shift_velocity_alpha / 3.5f);
                                        r[myD] *= .40f - MLib.mRev[dr[myD].mC][dr[myD].mI] / 10f;

                                        shifted = true;
                                        if (shift_velocity_alpha < .9f) {
                                            shift_success_indicator = 1;
                                        } else {
                                            shift_success_indicator = 2;
                                        }
                                        // Zeroing alpha makes a second tap in the same window
                                        // count as a miss, so a boost is applied once per window.
                                        shift_velocity_alpha = 0.0f;
                                        shift_gear[myD]++;

                                        if (shift_success_indicator == 2) {
                                            run_stars = true;
                                            // A perfect shift adds three stars per gear reached
                                            // after the increment. The start point moves from
                                            // world to zoomed view: x * zoomAmt - bgAdjustX.
                                            stars_to_add = shift_gear[myD] * 3;
                                            // At zoom 1 bgAdjustX is zero, so the plate position
                                            // is used unchanged.
                                            star_begin.x = shifter_plate_x * zoomAmt - bgAdjustX;
                                            star_begin.y = shifter_plate_y * zoomAmt - bgAdjustY;
                                            star_range.x = 10;
                                            star_range.y = 10;
                                            star_sweep.x = 0;
                                            star_sweep.y = 0;
                                        }
                                    } else {
                                        shift_success_indicator = 0;
                                    }
                                }
                            }
                        }
                        if (event.type == 1) {

                            if (touchPos.x > 350) {
                                GasUp();
                            } else {
                                // A practice pit visit is only offered before the clutch has been
                                // touched. Zoom is reset to 1 so the pit screen has no offset.
                                if (touchPos.x > 225 && touchPos.y > 120) {
                                    if (practice && !didClutch) {
                                        camera.zoom = 1f;
                                        zoomAmt = 1f;
                                        bgAdjustY = ((float) WORLD_HEIGHT * zoomAmt - (float) WORLD_HEIGHT) / 2f;
                                        bgAdjustX = ((float) WORLD_WIDTH * zoomAmt - (float) WORLD_WIDTH) / 2f;
                                        doingPracticePit = true;
                                        state = 10;
                                    }
                                }

                                // Jet cars not yet at the line drop the clutch on any non-gas
                                // release.
                                if (dr[myD].jet && !drAtLine[myD]) {
                                    c[myD] = 0f;
                                    didafostart[myD] = false;
                                    offClutch = true;
                                }


                                if (touchPos.x < 50) {
                                    // released_clutch is only set if the clutch was actually
                                    // touched this run.
                                    if (didClutch && (!dr[myD].jet || drAtLine[myD])) {
                                        released_clutch = true;
                                    }
                                    run_clutch_popup_timer = false;
                                    clutch_popup_timer = 0.0f;
                                }
                                showTutorialWait = false;
                                doNitrous = false;
                                inNitrousTouch = false;
                            }
                        }
                    }
                } else {
                    showBracketRepairWarningBeforeRace = false;
                    CalculateTotalPartCondition(myD);
                    if (event.type == 0) {
                        okRestart = true;
                    }

                    if (event.type == 1) {
                        if (okRestart) {
                            // okRestart is cleared before the height check. A release above 300 is
                            // swallowed, and the next action needs a fresh type 0 touch.
                            okRestart = false;

                            if (!(touchPos.y > 300)) {
                                AccelSave(myD);
                                for (int k = 0; k < 4; k++) {
                                    // A broken part (condition at or below 0) loses a level if it
                                    // has one. Its condition is saved unrepaired, and part 4 is
                                    // floored at 0.
                                    if (dr[myD].partC[k] <= 0) {
                                        if (dr[myD].partL[k] > 0) {
                                            dr[myD].partL[k]--;
                                            ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "L" + k, dr[myD].partL[k]);
                                            ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + k, dr[myD].partC[k]);
                                        }
                                    } else {
                                        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + k, dr[myD].partC[k]);
                                    }
                                }
                                if (dr[myD].partC[4] < 0) {
                                    dr[myD].partC[4] = 0;
                                }
                                ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + "i" + dr[myD].dI + "C" + 4, dr[myD].partC[4]);
                                ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", dr[myD].tl / dr[myD].tlStart);


                                okRestart = false;
                                // Foul checks come before the ad prompt, so a foul result is never
                                // covered by the purchase screen.
                                if (dr[myD].foulStart) {
                                    if (nrace) {
                                        dr[myD].foulStart = false;
                                    } else {
                                        if (practice) {
                                            if (touchPos.x > 236) {
                                                StartScreen();
                                                ChangeState(1);
                                            } else {
                                                loadFirstFirst = true;
                                                HideAdInRace();
                                                ChangeState(6);
                                            }
                                        } else {
                                            myDWon = -1;
                                            CalculatePayout(round - 1);
                                            FinishRace();
                                            raceOver = true;
                                            showBracket = false;
                                            loadFirstBracket = true;
                                            HideAdInRace();
                                            ChangeState(8);
                                        }
                                    }
                                } else if (dr[opD].foulStart) {
                                    if (nrace) {
                                        done = true;
                                        fp[myD] = 0;
                                        c[myD] = 0;
                                        dr[opD].foulStart = false;
                                    } else {
                                        // An opponent foul counts as a win even if my time was
                                        // slower. The round 3 purse is still paid only when my
                                        // time is lower.
                                        myDWon = 1;
                                        if (drTime[myD] < drTime[opD]) {
                                            myDWon = 1;
                                            if (round == 3) {
                                                if (in_season) {
                                                    // In season this payout adds difficulty[me] * 50
                                                    // scaled by the competition level.
                                                    winAmt = (int) (purse[league][nextRace] + difficulty[me] * 50 * competition_level_payout_mult[competition_level]);
                                                } else {
                                                    winAmt = purse[league][nextRace] / 10;
                                                }
                                                doPayout = true;
                                                payoutPopupOn = true;
                                            }
                                        }

                                        CalculateRaceResults();
                                        loadFirstBracket = true;
                                        HideAdInRace();
                                        ChangeState(8);
                                    }
                                } else if (touchPos.y > 150 && !boughtAds) {
                                    HideAdInRace();
                                    GoBuyAdsInRace();
                                } else {

                                    if (practice) {
                                        if (touchPos.x > 236) {
                                            StartScreen();
                                            ChangeState(1);
                                        } else {
                                            loadFirstFirst = true;
                                            HideAdInRace();
                                            ChangeState(6);
                                        }
                                    } else {
                                        if (myDWon == 1) {
                                            if (round == 3) {
                                                CalculatePayout(round);
                                            }

                                            CalculateRaceResults();
                                            loadFirstBracket = true;
                                            HideAdInRace();
                                            ChangeState(8);
                                            if (raceOver) {
                                                if (myId == -1)
                                                    GoShowHandle();
                                            }
                                        } else if (myDWon == -1) {
                                            CalculatePayout(round - 1);
                                            FinishRace();
                                            raceOver = true;
                                            showBracket = false;
                                            loadFirstBracket = true;
                                            HideAdInRace();
                                            ChangeState(8);
                                            if (myId == -1)
                                                GoShowHandle();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }


            last_time = System.nanoTime();

            if (dragDone == true && !resultCalced) {
                // Results are calculated once, after holdForReset has counted down by deltaTime.
                if (holdForReset < 0) {
                    if (!resultCalced) {
                        // The bonus is given at most once. It needs two shift hits counted before
                        // the flag was set, and the flag is saved.
                        if (!figured_out_shifting && shift_hit_count >= 2) {
                            figured_out_shifting = true;
                            toast_string = "nice work on the shifter! BONUS";
                            ShowToast();
                            startMoneyAdTask(7500);
                            run_stars = true;
                            stars_to_add = 10;
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "figured_out_shifting", true);

                            // figured_out_shifting is true at this point, so each of the 8 entries
                            // takes rando.nextInt(3) + 1. These are saved only in season.
                            for (int k = 0; k < 8; k++) {
                                if (figured_out_shifting) {
                                    plrShifter[k] = (int) rando.nextInt(3) + 1;
                                    if (in_season) {
                                        ObscuredSharedPreferences.putInt(DragRace.this, "pRS[" + k + "]", plrShifter[k]);
                                    }
                                } else {
                                    plrShifter[k] = (int) rando.nextInt(4) + 10;
                                }
                            }
                        }
                        startReactionTimer = false;
                        showMyDReactionTime = false;
                        showOpDReactionTime = false;
                        showResults = true;
                        resultCalced = true;

                        if (practice)
                            HideAdInRace();
                        // A new ET record needs either no stored record (et 0) or a faster time.
                        // It must also lie between 0 and 100 with no foul.
                        if (dr[myD].et == 0 || drTime[myD] < dr[myD].et) {
                            if (drTime[myD] > 0 && drTime[myD] < 100 && !dr[myD].foulStart) {
                                newRecord = true;
                                etRecord = true;
                                dr[myD].et = drTime[myD];
                                dr[myD].etDisplay = ETToDisplay(dr[myD].et);
                                ObscuredSharedPreferences.putFloat(DragRace.this, dr[myD].dC + dr[myD].dI + "et-new", dr[myD].et);

                            }
                        }
                        if (practice) {
                            if (!dr[myD].foulStart) {
                                // Practice pay falls by 100 per second: 12.5 gives 1250. Times of
                                // 25 or more pay nothing.
                                practicePay = (int) (2500.0f - drTime[myD] * 100.0f);
                                if (practicePay > 0) {
                                    startMoneyAdTask(practicePay);
                                } else {
                                    practicePay = 0;
                                }
                            }
                        } else {
                            // Records are posted on background threads. do_pull_score is set on
                            // either record, once.
                            if (rtRecord && myId > -1) {
                                if (!etRecord) {
                                    do_pull_score = true;
                                }

                                GameNetStuff s_rt = new GameNetStuff();
                                s_rt.directive = 2;
                                s_rt.recordToWrite = "rt";
                                new Thread(s_rt).start();
                            }
                            if (etRecord && myId > -1) {
                                do_pull_score = true;
                                GameNetStuff s_et = new GameNetStuff();
                                s_et.recordToWrite = "et";
                                s_et.directive = 2;
                                new Thread(s_et).start();
                            }

                            // Equal times change neither myDWon nor the payout. A win pays only in
                            // round 3.
                            if (drTime[myD] < drTime[opD]) {
                                myDWon = 1;
                                if (round == 3) {
                                    if (in_season) {
                                        winAmt = purse[league][nextRace];
                                    } else {
                                        winAmt = purse[league][nextRace] / 10;
                                    }
                                    doPayout = true;
                                    payoutPopupOn = true;
                                }
                            } else if (drTime[myD] > drTime[opD]) {
                                // Losing pays a share of the purse by round: 1/6, 1/4, 1/2. Off
                                // season it is a further tenth, using integer division: a purse of
                                // 60000 gives 10000 in round 1, or 1000 off season.
                                myDWon = -1;
                                payoutPopupOn = true;
                                doPayout = true;
                                if (round == 1) {
                                    if (in_season) {
                                        winAmt = purse[league][nextRace] / 6;
                                    } else {
                                        winAmt = purse[league][nextRace] / 10 / 6;
                                    }
                                } else if (round == 2) {
                                    if (in_season) {
                                        winAmt = purse[league][nextRace] / 4;
                                    } else {
                                        winAmt = purse[league][nextRace] / 10 / 4;
                                    }
                                } else if (round == 3) {
                                    if (in_season) {
                                        winAmt = purse[league][nextRace] / 2;
                                    } else {
                                        winAmt = purse[league][nextRace] / 10 / 2;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    holdForReset -= deltaTime;
                }
            }
        }

    }
}
