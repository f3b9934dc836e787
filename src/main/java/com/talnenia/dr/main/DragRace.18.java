package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {
        int length;
        float slideInPartTrackY = 0;
        float[] oo;
        float bgAdjustY;

        public void presentDesign(float deltaTime) {
            cx = 0;
            zoomAmt = 1f;
            // With zoomAmt fixed at 1, both background adjustments come out 0.
            bgAdjustY = (WORLD_HEIGHT * zoomAmt - WORLD_HEIGHT) / 2;
            bgAdjustX = (WORLD_WIDTH * zoomAmt - WORLD_WIDTH) / 2;
            camera.zoom = zoomAmt;
            camera.position.x = 0;
            camera.position.y = 0;
            // Apply zoom and position before any batch, so this frame's drawing uses them.
            camera.setViewportAndMatrices();

            // The flag is cleared before loading, so the extra load runs once per request.
            if (loadDesignSetup) {
                loadDesignSetup = false;
                LoadExtra();
            }
            // Slides down 15 per frame and may pass 0, e.g. 20, 5, -10.
            if (!showV && slideInPartTrackY > 0) {
                slideInPartTrackY -= 15;

            }
            batcher.beginBatch(setup);

            toCart(-5, -5, 410, 250);
            batcher.drawSprite(oo[0], oo[1], 410, 250, setupbg);
            batcher.endBatch();
            presentDragsterSetup(deltaTime);
            // Slides in 10 per frame, then holds at 250.
            if (setupHeadLocY < 250) {
                presentHead(95, setupHeadLocY, .4f);
                setupHeadLocY += 10;
            } else setupHeadLocY = 250;
            if (setupBlockLocY < 250) {
                presentBlock(115, setupHeadLocY, .37f);
                setupBlockLocY += 10;
            } else setupBlockLocY = 250;

            // The paint screen first slides the main options out to -110, 5 per frame (22 frames
            // from 0), and only then slides the paint options in.
            if (presentSetupType == 8) {
                if (optionHideX > -110) optionHideX -= 5;
                else {
                    optionHideX = -110;
                    if (paintOptionHideX < 0) paintOptionHideX += 5;
                    else paintOptionHideX = 0;
                }
            } else if (presentSetupType == 7) {

                // Each 5-unit step right also shrinks the car by .02, so the 20 steps from 0 to
                // 100 take .4 off the size, and the reverse branch adds it back.
                if (setupDragsterLocX < 100) {
                    setupDragsterSizeMult -= .02f;
                    setupDragsterLocX += 5;
                } else setupDragsterLocX = 100;
                // Keeps the car's lower edge, LocY + size * DISH, sliding down 3 per frame and
                // then pinned at exactly 45 while the car shrinks.
                if (setupDragsterLocY + (setupDragsterSizeMult * dr[myD].DISH) > 45) {
                    setupDragsterLocY -= 3;
                } else setupDragsterLocY = 45 - (setupDragsterSizeMult * dr[myD].DISH);
            } else {
                if (setupDragsterLocX > 0) {
                    setupDragsterSizeMult += .02f;
                    setupDragsterLocX -= 5;
                } else setupDragsterLocX = 0;
                if (setupDragsterLocY < 55) {
                    setupDragsterLocY += 3;
                } else setupDragsterLocY = 55;
                // The reverse order applies here: paint options leave fully before the main
                // options come back.
                if (paintOptionHideX > -110) paintOptionHideX -= 5;
                else {
                    paintOptionHideX = -110;
                    if (optionHideX < 0) optionHideX += 5;
                    else optionHideX = 0;
                }
            }

            if (presentSetupType != -1) {
                // Types 5 and 6 share the same scroll update and drawing.
                if (presentSetupType == 5) {
                    updateSetupScroll();
                    presentSetupPartScroll();
                } else if (presentSetupType == 6) {
                    updateSetupScroll();
                    presentSetupPartScroll();
                } else if (presentSetupType == 8) {
                    batcher.beginBatch(drnext);
                    toCart(40, 120, 80, 80);
                    batcher.drawSprite(oo[0], oo[1], 80, 80, reddialbg);
                    toCart(160, 120, 80, 80);
                    batcher.drawSprite(oo[0], oo[1], 80, 80, greendialbg);
                    toCart(280, 120, 80, 80);
                    batcher.drawSprite(oo[0], oo[1], 80, 80, bluedialbg);
                    batcher.endBatch();
                    batcher.beginBatch(drnext);
                    // Type 0 shows the body colour (cr, cg, cb); any other type shows the decal
                    // colour (pr, pg, pb).
                    if (typeToModify == 0) {
                        toCart(48, 128, 64, 64);
                        // Rotation is the colour value times -360, so 0.25 turns the dial -90
                        // degrees.
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].cr * -360, reddial);
                        toCart(168, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].cg * -360, greendial);
                        toCart(288, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].cb * -360, bluedial);

                    } else {
                        toCart(48, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].pr * -360, reddial);
                        toCart(168, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].pg * -360, greendial);
                        toCart(288, 128, 64, 64);
                        batcher.drawSprite(oo[0], oo[1], 64, 64, dr[myD].pb * -360, bluedial);
                    }
                    batcher.endBatch();
                    if (!paintbooth) {
                        batcher.beginBatch(Assets.tp);
                        ShowTextBlackBG("free paint $.99", 10, 2, 2, 1);
                        batcher.endBatch();
                    }
                    batcher.beginBatch(drnext);
                    toCart(178, 215, 44, 23);
                    batcher.drawSprite(oo[0], oo[1], 44, 23, typeswitchbg);
                    toCart(typeSwitchX[typeToModify], 217, 20, 20);
                    batcher.drawSprite(oo[0], oo[1], 20, 20, typeswitch);
                    batcher.endBatch();

                    if (doingPaintCloud) {

                        for (int i = 0; i < paintCloudX.length; i++) {
                            if (paintCloudDraw[i]) {
                                // Alpha is fixed when a batch begins, so each cloud needs its own
                                // batch to get its own fade. Rotation is re-randomised every
                                // frame.
                                batcher.beginBatch(drnext, 1, 1, 1, paintCloudA[i]);
                                toCart(paintCloudX[i], paintCloudY[i], paintCloudW[i], paintCloudH[i]);
                                batcher.drawSprite(oo[0], oo[1], paintCloudW[i], paintCloudH[i], rando.nextInt(360), paintboothcloud[colorToAdd]);
                                batcher.endBatch();
                            }
                        }
                    }
                    batcher.beginBatch(Assets.tp);
                    ShowText("body", 10, -223, 219, -1);
                    ShowText("decal", 10, 223, 219, 1);
                    batcher.endBatch();
                } else if (presentSetupType == 9) {
                    updateSetupScroll();
                    presentDesignScroll();
                } else if (presentSetupType == 7) {

                    batcher.beginBatch(Assets.tp);
                    // Records are shown only with a profile id and while no team change is in
                    // progress.
                    if (myId > -1 && !changeTeam) {
                        toCart(5 + setupRecordX, 77, 230, 134);
                        batcher.drawSprite(oo[0], oo[1], 230, 134, Assets.raceoverbox);
                        // recordDisplay picks the header (0 all-time ET, 1 today ET, 2 all-time
                        // RT, 3 today RT) and also indexes gameLeaders.
                        if (recordDisplay == 0) {
                            ShowText("alltime", 16, 10 + setupRecordX, 190, 1);
                            ShowText("et", 16, -400 + setupRecordX + 230, 190, -1);
                        } else if (recordDisplay == 1) {
                            ShowText("today", 16, 10 + setupRecordX, 190, 1);
                            ShowText("et", 16, -400 + setupRecordX + 230, 190, -1);
                        } else if (recordDisplay == 2) {
                            ShowText("alltime", 16, 10 + setupRecordX, 190, 1);
                            ShowText("rt", 16, -400 + setupRecordX + 230, 190, -1);
                        } else {
                            ShowText("today", 16, 10 + setupRecordX, 190, 1);
                            ShowText("rt", 16, -400 + setupRecordX + 230, 190, -1);
                        }
                        // Rows 0 to 4 are the leaders and row 5 is drawn separately at y 170.
                        // Every row needs three non-null strings, or length() throws.
                        for (int i = 0; i < 5; i++) {
                            ShowText(gameLeaders[recordDisplay][i][0], 12, 7 + setupRecordX, i * 16 + 85, 1);
                            // Names over 9 characters lose one size step per extra character and
                            // move down by half of that, so 13 characters draws at size 8, 2
                            // lower.
                            if (gameLeaders[recordDisplay][i][1].length() > 9)
                                ShowText(gameLeaders[recordDisplay][i][1], 12 - (gameLeaders[recordDisplay][i][1].length() - 9), 26 + setupRecordX, i * 16 + 85 + (gameLeaders[recordDisplay][i][1].length() - 9) / 2, 1);
                            else
                                ShowText(gameLeaders[recordDisplay][i][1], 12, 26 + setupRecordX, i * 16 + 85, 1);
                            ShowText(gameLeaders[recordDisplay][i][2], 12, -90, i * 16 + 85, -1);

                        }
                        // Integer division happens before the float assignment, so the size is 20
                        // only for an empty name, 10 for one character and 7 for anything longer
                        // (e.g. 3 characters gives 5, raised to 7).
                        float k = 20 / (gameLeaders[recordDisplay][5][0].length() + 1);
                        if (k < 7) k = 7;
                        ShowText(gameLeaders[recordDisplay][5][0], k, 7 + setupRecordX, 170, 1);
                        if (gameLeaders[recordDisplay][5][1].length() > 9)
                            ShowText(gameLeaders[recordDisplay][5][1], 10, 54 + setupRecordX, 170 + (gameLeaders[recordDisplay][5][1].length() - 9) / 2, 1);
                        else
                            ShowText(gameLeaders[recordDisplay][5][1], 10, 54 + setupRecordX, 170, 1);
                        ShowText(gameLeaders[recordDisplay][5][2], 10, -90, 170, -1);
                    } else {
                        toCart(5 + setupRecordX, 77, 230, 134);
                        batcher.drawSprite(oo[0], oo[1], 230, 134, Assets.raceoverbox);
                        if (showAddHandleWait && !changeTeam)
                            ShowTextBlackBG(CREATE_TEAM, 12, 200, 85, 0);
                        else if (showAddHandleWait && changeTeam)
                            ShowText("changing profile", 12, 200, 85, 0);
                        else if (showGettingRecords)
                            ShowText("getting records", 12, 200, 85, 0);
                    }

                    batcher.endBatch();
                }
            }
            batcher.beginBatch(Assets.tp);

            toCart(setupTextBgX + 70, 55, -101, 30);
            batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);

            toCart(setupTextBgX + 70, 87, -101, 30);
            batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);

            toCart(setupTextBgX + 70, 119, -101, 30);
            batcher.drawSprite(oo[0], oo[1], -101, 30, Assets.bgm);

            toCart(330 - setupTextBgX, 55, 101, 30);
            batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);

            toCart(330 - setupTextBgX, 87, 101, 30);
            batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);

            toCart(330 - setupTextBgX, 119, 101, 30);
            batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
            // With no panel open the labels reset to full size. Once a panel opens they shrink .2
            // per frame toward 12 while the backgrounds move in 2 per frame.
            if (presentSetupType == -1) {
                setupTextSize = 13;
                setupTextBgX = 13;
            } else if (setupTextSize > 12) {
                setupTextSize -= .2f;
                setupTextBgX -= 2;
            }
            ShowTextBlackBG(WHEEL, setupTextSize, optionHideX + 2, 62, 1);
            ShowTextBlackBG(TIRE, setupTextSize, optionHideX + 2, 94, 1);
            ShowTextBlackBG(TIMES, setupTextSize, optionHideX + 2, 126, 1);
            // Colour and decal entries appear only for a paintable car.
            if (dr[myD].paintable) {
                ShowTextBlackBG(COLOR, setupTextSize, -2 - optionHideX, 62, -1);
                ShowTextBlackBG(DECAL, setupTextSize, -2 - optionHideX, 94, -1);
            }
            if (rewardVideoAvailable) {
                ShowText("free", setupTextSize, -2 - optionHideX, 89, -1);
                // Offset by one text size so "money" sits under "free".
                ShowText("money", setupTextSize, -2 - optionHideX, 89 + setupTextSize, -1);
            }
            ShowText(">>>", setupTextSize, -2 - optionHideX, 126, -1);

            toCart(330 - paintOptionHideX, 55, 101, 30);
            batcher.drawSprite(oo[0], oo[1], 101, 30, Assets.bgm);
            ShowText("done", setupTextSize, -2 - paintOptionHideX, 62, -1);

            if (moneyProblem) ShowText("fix", setupTextSize, -2, 174, -1);
            ShowText("$" + Long.toString(money), 18, -2, 2, -1);
            batcher.endBatch();
            if (lastState == 9) {
                batcher.beginBatch(buttons);
                toCart(3, 432, 260, 44);
                batcher.drawSprite(oo[0], oo[1], 260, 44, button[0]);

                // The second button appears only when no setup panel is open.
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
            batcher.beginBatch(Assets.tp);
            if (lastState == 12) {
                ShowTextBlackBG("vs", 18, 8, 218, 1);
            } else if (lastState == 9)
                ShowTextBlackBG(SEASON, 18, 8, 218, 1);
            else if (lastState == 6)
                ShowTextBlackBG(MAIN, 18, 8, 218, 1);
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
