package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {
    /**
     * Setup screen drawing for the current car. Each present method opens and closes its own
     * batches, and the loadPart fields drive the shrinking fly-in animation when a part is bought.
     */
    public class GameInstance extends Screen {
        int length;
        /**
         * Grows by 8 per frame from 0 and stops at exactly 112, so the track slides in over 14
         * frames.
         */
        float slideInPartTrackY = 0;
        boolean loadPartUp = false;
        boolean loadPartRight = false;
        boolean isDown = false;
        float[] oo;


        /**
         * Draws one of three things: the wheelie bar flying onto the car, its adjustment controls
         * once fitted, or the shop offer.
         */
        public void presentSetupWheelieBar() {
            batcher.beginBatch(Assets.tp);
            if (loadPart && snappingTo == x) {
                if (loadPartX < 65) { // far enough
                    loadPart = false;
                    tractorDown = true;
                    if (presentSetupType == 3) {
                        LoadDragster(myD, me, 6);
                    }
                } else {
                    // Each frame moves the part 10 left and 4 down in Y, and shrinks it to 80%. A
                    // 100-wide sprite goes 80, 64, 51.2.
                    loadPartX -= 10;
                    loadPartY -= 4;
                    loadPartW = loadPartW * 0.8f;
                    loadPartH = loadPartH * 0.8f;
                    toCart(loadPartX, setupPartY + 25, loadPartW, loadPartH);
                    batcher.drawSprite(oo[0], oo[1], loadPartW, loadPartH, Assets.williebar[0]);
                }
            }
            else {
                if (dr[myD].willieBar) {
                    toCart(110, 90 - 25, 25, 46);
                    batcher.drawSprite(oo[0], oo[1], 25, 46, 270, Assets.bk);
                    toCart(110, 90 + 77, 25, 46);
                    batcher.drawSprite(oo[0], oo[1], 25, 46, 270, Assets.fwd);
                    // Y is 125 minus willieStop, so the bar sprite shifts with the stored value
                    // shown in inches below.
                    toCart(110 + 20, 125 - dr[myD].willieStop, 115, 44);
                    batcher.drawSprite(oo[0], oo[1], 115, 44, Assets.williebar[0]);
                    toCart(220, 167 - 32 - 45, 77, 77);
                    batcher.drawSprite(oo[0], oo[1], 77, 77, Assets.williebartire);
                    ShowText("" + dr[myD].willieStop,
                            24, 200, 167 + 11, 0);
                    ShowText("inches", 10, 230, 167 + 16 + 8, 1);
                } else {
                    ShowText("wheelie bar", 10, 200, setupPartNameY, 0);
                    ShowText("$" + 1500, 8, 200, setupPartCostY, 0);
                    // The store image uses partTrackT, so the Assets.tp batch is closed and
                    // reopened after it. The final endBatch relies on a batch being open here.
                    batcher.endBatch();
                    batcher.beginBatch(partTrackT);
                    toCart(125, 115, 155, 64);
                    batcher.drawSprite(oo[0], oo[1], 155, 64, store_wheelie_bar);
                    batcher.endBatch();
                    batcher.beginBatch(Assets.tp);
                    // The buy button animates only while money covers the 1500 cost. Otherwise its
                    // frame counter stays put.
                    if (money >= 1500) {
                        flagDelay[0]++;
                        toCart(220, 157, 51, 30);
                        batcher.drawSprite(oo[0], oo[1], 51, 30, Assets.buy[flagon[0]]);
                        // flagDelay counts up to flagDelayTotal[0]+1 before resetting, so
                        // flagon[0] steps 0, 1, 2, 0 once per that many frames and picks the
                        // Assets.buy frame.
                        if (flagDelay[0] > flagDelayTotal[0]) {
                            if (flagon[0] < 2) {
                                flagon[0]++;
                            } else {
                                flagon[0] = 0;
                            }
                            flagDelay[0] = 0;
                        }
                    }
                }
            }
            batcher.endBatch();
        }

        /**
         * Slides the part track in and draws every part in the category with a reflection. It also
         * animates the part being bought into the car and saves the purchase when it arrives.
         */
        public void presentSetupPartScroll() {
            if (slideInPartTrackY < 112) {
                slideInPartTrackY += 8;
            }
            batcher.beginBatch(partTrackT);
            toCart(0, 250 - slideInPartTrackY, 400, 102);
            batcher.drawSprite(oo[0], oo[1], 400, 102, partTrack);
            batcher.endBatch();
            for (int i = 0; i < partSetupCategoryTotal; i++) {
                if (loadPart && snappingTo == i) {
                    // With loadPartUp set, the part first rises 25 per frame until Y drops under
                    // 50, then falls 5 per frame. The purchase is committed only once it is
                    // falling and below setupDragsterLocY.
                    if (!loadPartUp && loadPartY > setupDragsterLocY) { // far enough
                        loadPart = false;
                        tractorDown = true;
                        if (presentSetupType == 0) {
                            showDyno = true;
                            if (snappingTo == 0) {
                                // DragRace.this passes the enclosing game, not this screen, as the
                                // preferences context. Key shapes differ per slot: slots 0 and 3
                                // use mpB and include mI. Anything reading these keys must build
                                // them exactly the same way.
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][0]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "mpB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][0]", 12300 + 0);
                                dr[myD].turbo = true;
                                partEquipped[snappingTo] = true;
                            } else if (snappingTo == 1) {
                                // Here i equals snappingTo, because this branch is reached only
                                // when snappingTo == i.
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + i + "]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + snappingTo + "]", 12300 + snappingTo);
                                partEquipped[snappingTo] = true;
                                dr[myD].shifts = true;
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "manual_trans[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "]", true);
                            } else if (snappingTo == 3) {
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][3]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "mpB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][3]", 12300 + 3);
                                dr[myD].blower = 1;
                                partEquipped[snappingTo] = true;
                            } else if (snappingTo == 4) {
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][4]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + snappingTo + "]", 12300 + 4);
                                ObscuredSharedPreferences.putFloat(DragRace.this, "nsc[" + dr[myD].dC + "][" + dr[myD].dI + "]", 1.0f);
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "ns[" + dr[myD].dC + "][" + dr[myD].dI + "]", true);
                                partEquipped[snappingTo] = true;
                                dr[myD].nos = true;
                            } else {
                                ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" +
                                        dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + i + "]", true);
                                ObscuredSharedPreferences.putInt(DragRace.this, "pB[" + dr[myD].dC +
                                        "][" + dr[myD].dI + "][0][" + snappingTo + "]", 12300 + snappingTo);
                                partEquipped[snappingTo] = true;
                            }
                            LoadDragster(myD, me, 101);
                        } else if (presentSetupType == 1) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "mB[" + dr[myD].dC + "][" +
                                    dr[myD].dI + "][" + snappingTo + "]", 12310 + snappingTo);
                            ObscuredSharedPreferences.putInt(DragRace.this, "mL[" + dr[myD].dC + "][" +
                                    dr[myD].dI + "]", 12310 + snappingTo);
                            // For this type only one part is equipped at a time, so all flags are
                            // cleared before the chosen one is set. The loop assumes partEquipped
                            // has at least partW.length entries.
                            for (int bq = 0; bq < partW.length; bq++) {
                                partEquipped[bq] = false;
                            }
                            partEquipped[snappingTo] = true;
                            LoadDragster(myD, me, 110);
                        } else if (presentSetupType == 2) {
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "wb[" +
                                    dr[myD].dC + "][" + dr[myD].dI + "]", true);
                            LoadDragster(myD, me, 102);
                        } else if (presentSetupType == 5) {
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "wheelBought[" +
                                    dr[myD].dC + "][" + snappingTo + "]", true);
                            ObscuredSharedPreferences.putInt(DragRace.this, dr[myD].dC
                                            + dr[myD].dI + "wI",
                                    snappingTo);
                            for (int bq = 0; bq < partW.length; bq++) {
                                partEquipped[bq] = false;
                            }
                            partEquipped[snappingTo] = true;
                            LoadDragster(myD, me, 115);
                        } else if (presentSetupType == 6) {
                            ObscuredSharedPreferences.putBoolean(DragRace.this, "tractorPartBought[" + 4 +
                                    "][" + snappingTo + "]", true);
                            ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", 1.0f);
                            ObscuredSharedPreferences.putInt(DragRace.this, "tlevel[" +
                                    dr[myD].dC + "][" + dr[myD].dI + "]", snappingTo);
                            for (int bq = 0; bq < partW.length; bq++) {
                                partEquipped[bq] = false;
                            }
                            partEquipped[snappingTo] = true;
                            LoadDragster(myD, me, 116);
                        }
                        // Runs for every setup type, after the type-specific save.
                        partBought[snappingTo] = true;
                    } else {
                        if (loadPartUp) {
                            loadPartY -= 25;
                            if (loadPartY < 50) {
                                loadPartUp = false;
                            }
                        } else loadPartY += 5;
                        if (loadPartRight) {
                            loadPartX += 5;
                            if (loadPartX > 400 + 50) {
                                loadPartRight = false;
                            }
                        } else loadPartX -= 5;
                        // Size shrinks to 85% every frame in either direction, so a 100-wide part
                        // is about 44 wide after five frames.
                        loadPartW = loadPartW * 0.85f;
                        loadPartH = loadPartH * 0.85f;
                        batcher.beginBatch(ptm);
                        toCart(loadPartX, loadPartY, loadPartW, loadPartH);
                        batcher.drawSprite(oo[0], oo[1], loadPartW, loadPartH, parts[i]);
                        batcher.endBatch();
                    }
                } else {
                    batcher.beginBatch(ptm);
                    toCart(presentSetupScrlAmt + partX[i] + partXAddtl[i], setupPartY - slideInPartTrackY,
                            partW[i] * partMult[i], partH[i] * partMult[i]);
                    batcher.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i], parts[i]);
                    batcher.endBatch();
                    // faded, flipped reflection below the part
                    batcher.beginBatch(ptm, 1f, 1f, 1f, 0.4f);
                    // The negative half height flips the copy, and the Y offset of 1.5 times the
                    // scaled height places it under the part. A 40-high part gets offset 60 and
                    // height -20.
                    toCart(presentSetupScrlAmt + partX[i] + partXAddtl[i], setupPartY - slideInPartTrackY
                            + partH[i] * partMult[i] + partH[i] * partMult[i] * 0.5f, partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f);
                    batcher.drawSprite(oo[0], oo[1], partW[i] * partMult[i], partH[i] * partMult[i] * -0.5f, parts[i]);
                    batcher.endBatch();
                }
            }
            if (!snapToPart && !isDown) {
                batcher.beginBatch(Assets.tp);
                // The title sits 1 unit right of the selected part's scaled right edge.
                ShowTextBlackBG(partTitle[snappingTo], 10,
                        presentSetupScrlAmt + partX[snappingTo] +
                                partXAddtl[snappingTo] +
                                partW[snappingTo] * partMult[snappingTo] + 1,
                        183, 1);
                // Types 3 and 4 show "select" for every slot except 3. Slot 3 shows $8000 until
                // bore (type 4) or port (type 3) is nonzero.
                if (presentSetupType >= 3 && presentSetupType <= 4) {
                    if (presentSetupType == 4 && snappingTo == 3) {
                        if (dr[myD].bore == 0)
                            ShowTextBlackBG("$8000",
                                    8, 250, 197, 1);
                        else
                            ShowTextBlackBG("done",
                                    8, 250, 197, 1);
                    } else if (presentSetupType == 3 && snappingTo == 3) {
                        if (dr[myD].port == 0)
                            ShowTextBlackBG("$8000",
                                    8, 250, 197, 1);
                        else
                            ShowTextBlackBG("done",
                                    8, 250, 197, 1);
                    } else
                        ShowTextBlackBG("select",
                                8, 250, 197, 1);
                } else if (partBought[snappingTo]) {
                    // Slot 1 of type 0 reports the shifting mode instead of equipped or load.
                    if (presentSetupType == 0 && snappingTo == 1) {
                        if (dr[myD].shifts) {
                            ShowTextBlackBG("manual shifting",
                                    8, presentSetupScrlAmt + partX[snappingTo] +
                                            partXAddtl[snappingTo] +
                                            partW[snappingTo] * partMult[snappingTo] + 1,
                                    197, 1);
                        } else {
                            ShowTextBlackBG("auto shifting",
                                    8, presentSetupScrlAmt + partX[snappingTo] +
                                            partXAddtl[snappingTo] +
                                            partW[snappingTo] * partMult[snappingTo] + 1,
                                    197, 1);
                        }
                    } else if (partEquipped[snappingTo])
                        ShowTextBlackBG("equipped",
                                8,
                                presentSetupScrlAmt + partX[snappingTo] +
                                        partXAddtl[snappingTo] +
                                        partW[snappingTo] * partMult[snappingTo] + 1,
                                197, 1);
                    else
                        ShowTextBlackBG("load",
                                8,
                                presentSetupScrlAmt + partX[snappingTo] +
                                        partXAddtl[snappingTo] +
                                        partW[snappingTo] * partMult[snappingTo] + 1,
                                197, 1);
                } else
                    ShowTextBlackBG("$" + partCost[snappingTo],
                            8, presentSetupScrlAmt + partX[snappingTo] +
                                    partXAddtl[snappingTo] +
                                    partW[snappingTo] * partMult[snappingTo] + 1,
                            197, 1);
                batcher.endBatch();
            }
        }


    }
}
