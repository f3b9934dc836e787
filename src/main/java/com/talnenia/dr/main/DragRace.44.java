package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {

        int presentSubSetupType = -1;

        float slideInPartTrackY = 0f;

        boolean loadPartUp = false, loadPartRight = false;

        String[] motorPartTitle;

        /**
         * Per sub-part size tables indexed by subSetup (0..7). Drawn size is width or height times
         * the multiplier: index 2 gives 438*.25 = 109.5 by 117*.25 = 29.25.
         */
        float[] sSPW = {90f, 94f, 438f, 438f, 46f, 26f, 25f, 24f},
                sSPH = {76f, 79f, 117f, 43f, 112f, 84f, 50f, 154f},
                sSPM = {1f, 1f, .25f, .25f, 1f, 1f, 1f, .6f};

        int[][] motorPartCost;

        int length;

        /**
         * When l is true this is a buy. Affordability is tested against partCost[snappingTo], but
         * the amount removed is the cost argument. snappingTo must index the arrays built by
         * SelectSetupCategory.
         */
        public void setupPartBuy(boolean l, int cost, boolean sellIt) {
            if (l) {
                if (money >= partCost[snappingTo]) {
                    startMoneyRmTask(cost);
                    loadPart = true;
                    // The load animation starts where the part is drawn: the scroll offset plus
                    // its slot X plus extra spacing, with the slide-in offset taken off Y.
                    loadPartX = presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo];
                    loadPartY = setupPartY - slideInPartTrackY;
                    loadPartW = partW[snappingTo];
                    loadPartH = partH[snappingTo];
                    loadPartUp = true;
                    loadPartRight = true;

                    // In category 0, slot 1 is the manual-transmission toggle. It is stored per
                    // car (dC, dI), not per motor.
                    if (presentSetupType == 0 && snappingTo == 1) {
                        dr[myD].shifts = true;
                        ObscuredSharedPreferences.putBoolean(DragRace.this, "manual_trans[" + dr[myD].dC + "][" + dr[myD].dI + "]", true);
                    }
                } else {
                    playSound(Assets.click);
                }
            } else if (sellIt) {
                // Selling only changes state for the transmission slot. Any other slot just
                // clicks.
                if (presentSetupType == 0 && snappingTo == 1) {
                    dr[myD].shifts = false;
                    ObscuredSharedPreferences.putBoolean(DragRace.this, "manual_trans[" + dr[myD].dC + "][" + dr[myD].dI + "]", false);
                    playSound(Assets.wrench_1);
                } else {
                    playSound(Assets.click);
                }
            } else {

                // Neither buy nor sell: the transmission slot re-enables shifting at no charge.
                // Other slots replay the load animation and clear the equipped flag.
                if (presentSetupType == 0 && snappingTo == 1) {
                    dr[myD].shifts = true;
                    ObscuredSharedPreferences.putBoolean(DragRace.this, "manual_trans[" + dr[myD].dC + "][" + dr[myD].dI + "]", true);
                    playSound(Assets.wrench_1);
                } else {
                    loadPart = true;
                    loadPartX = presentSetupScrlAmt + partX[snappingTo] + partXAddtl[snappingTo];
                    loadPartY = setupPartY - slideInPartTrackY;
                    loadPartW = partW[snappingTo];
                    loadPartH = partH[snappingTo];
                    loadPartUp = true;
                    loadPartRight = true;
                    partEquipped[snappingTo] = false;


                }
            }
            // Set on every path so the carousel re-centres on snappingTo.
            snapToPart = true;

        }

        /**
         * Ownership is keyed by car, motor, sub-part sP and option snappingTo. -1 means not
         * bought, so a charge happens only on the first purchase. sold matters only when the
         * option is already owned.
         */
        public void setupSubPartBuy(boolean sold) {
            if (ObscuredSharedPreferences.getInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][" + sP + "][" + snappingTo + "]", -1) == -1) {
                if (money >= partCost[snappingTo]) {
                    startMoneyRmTask(partCost[snappingTo]);
                    loadPart = true;
                    loadPartX = presentSubSetupScrlAmt + partX[snappingTo];
                    // Sub-parts use partMult 2, so index 0 (76 high) gets gap 88-76 = 12, which
                    // becomes 24.
                    loadPartY = setupPartY - slideInPartTrackY + partYGap[snappingTo] * partMult[snappingTo];
                    loadPartW = partW[snappingTo];
                    loadPartH = partH[snappingTo];
                    loadPartUp = true;
                    loadPartRight = true;
                } else {
                    playSound(Assets.click);
                }
            } else {
                if (sold) {
                    playSound(Assets.click);
                } else {
                    loadPart = true;
                    loadPartX = presentSubSetupScrlAmt + partX[snappingTo];
                    loadPartY = setupPartY - slideInPartTrackY + partYGap[snappingTo] * partMult[snappingTo];
                    loadPartW = partW[snappingTo];
                    loadPartH = partH[snappingTo];
                    loadPartUp = true;
                    loadPartRight = true;
                }
            }
        }

        /**
         * Categories below 10 are main part pages (0..4 handled here). 10 and up open a sub-part
         * page, where subSetup indexes sSPW, sSPH, sSPM, motorPartTitle and motorPartCost. Each
         * branch rebuilds every parallel part array at one shared length.
         */
        public void SelectSetupCategory(int setupCategory, int subSetup) {
            // hld is the running X cursor. Each slot sits 300 left of the previous one: -300,
            // -600, -900...
            hld = 0;
            if (setupCategory < 10) //part
            {
                ResetSetup();
                showV = true;
                presentSubSetupType = -1;
                presentSetupType = setupCategory;
                if (setupCategory == 0) {
                    partSetupCategoryTotal = PLib.partTmW[setupCategory].length;//# of parts in the setup category
                    multNorm = 1f;
                    partMult = new float[PLib.partTmW[setupCategory].length];
                    highestsnappingTo = PLib.partTmW[setupCategory].length - 1;//the highest index we are allowed to reach
                    partX = new float[PLib.partTmW[setupCategory].length];//X positions
                    partW = new float[PLib.partTmW[setupCategory].length];//Width
                    partH = new float[PLib.partTmW[setupCategory].length];//Height
                    partTitle = new String[PLib.partTmW[setupCategory].length];//title
                    partCost = new int[PLib.partTmW[setupCategory].length];//cost
                    partXAddtl = new float[PLib.partTmW[setupCategory].length];//additional X value for X pos calculations for spacing
                    partYGap = new float[PLib.partTmW[setupCategory].length];//Y spacing per part
                    partEquipped = new boolean[PLib.partTmW[setupCategory].length];//is it equipped?
                    partBought = new boolean[PLib.partTmW[setupCategory].length];//is it bought?

                    for (int i = 0; i < PLib.partTmW[setupCategory].length; i++) {
                        partMult[i] = 1f;//part multiplier
                        partX[i] = hld - 300f;
                        hld -= 300f;
                        partW[i] = PLib.partTmW[setupCategory][i];
                        partH[i] = PLib.partTmH[setupCategory][i];
                        partYGap[i] = 175f - partH[i];

                        //jets get their own part titles
                        if (dr[myD].jet)
                            partTitle[i] = PLib.partJTitle[0][setupCategory][i];
                        else
                            partTitle[i] = PLib.partTitle[0][setupCategory][i];

                        partCost[i] = PLib.partCost[setupCategory][i];

                        //Start of if statements to determine equipped and bought based on category and subcategory
                        if (i == 0 && ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][0]", -1) == 12300) {
                            partEquipped[i] = true;
                            partBought[i] = true;
                        } else if (i == 3 && ObscuredSharedPreferences.getInt(DragRace.this, "mpB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][0][3]", -1) == 12303) {
                            partEquipped[i] = true;
                            partBought[i] = true;
                        } else if (i == 4 && ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0][" + i + "]", -1) == 12304) {
                            partEquipped[i] = true;
                            partBought[i] = true;
                        } else if (ObscuredSharedPreferences.getInt(DragRace.this, "pB[" + dr[myD].dC + "][" + dr[myD].dI + "][0][" + i + "]", -1) == 12300 + i) {
                            partEquipped[i] = true;
                            partBought[i] = true;
                        } else {
                            partBought[i] = false;
                            partEquipped[i] = false;
                        }
                    }

                    // The carousel always opens on the first part of this page.
                    snappingTo = 0;//starting place for slide
                    snapToPart = true;
                } else if (setupCategory == 1) {
                    // Motors are a fixed three entries. Sizes come from row dC/3 of PLib.mW and
                    // mH, so dC 4 uses row 1. The cost row comes from Lib.DMotorPNG[dC][dI].
                    partSetupCategoryTotal = 3;//# of parts in the setup category
                    multNorm = 2f;
                    partMult = new float[3];
                    highestsnappingTo = 2;//the highest index we are allowed to reach
                    partX = new float[3];//X positions
                    partW = new float[3];//Width
                    partH = new float[3];//Height
                    partTitle = new String[3];//title
                    partCost = new int[3];//cost
                    partXAddtl = new float[3];//additional X value for X pos calculations for spacing
                    partYGap = new float[3];//Y spacing per part
                    partEquipped = new boolean[3];//is it equipped?
                    partBought = new boolean[3];//is it bought?
                    for (int i = 0; i < 3; i++) {
                        partMult[i] = 1f;//part multiplier
                        partX[i] = hld - 300f;
                        hld -= 300f;
                        partW[i] = PLib.mW[dr[myD].dC / 3][i];
                        partH[i] = PLib.mH[dr[myD].dC / 3][i];
                        partYGap[i] = 175f - partH[i];
                        partTitle[i] = PLib.mTitle[setupCategory][i];//which motor

                        partCost[i] = (int) PLib.mCost[Lib.DMotorPNG[dr[myD].dC][dr[myD].dI]][i];

                        //move an old tractor part purchase over to the motor bought key
                        if (ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought[" + dr[myD].dC + "][" + dr[myD].dI + "][1][" + i + "]", false)) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "mB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + i + "]", 12310 + i);
                            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought[" + dr[myD].dC + "][" + dr[myD].dI + "][1][" + i + "]");

                        }


                        //Start of if statements to determine equipped and bought based on category and subcategory
                        if (ObscuredSharedPreferences.getInt(DragRace.this, "mB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + i + "]", -1) > -1) {
                            partBought[i] = true;
                        } else {
                            partBought[i] = false;
                        }
                        if (dr[myD].mI == i) {
                            partEquipped[i] = true;
                        } else {
                            partEquipped[i] = false;
                        }
                    }
                    // Opens on the motor now fitted, so mI must be 0..2.
                    snappingTo = dr[myD].mI;
                    snapToPart = true;
                } else if (setupCategory == 2) {
                    // A single wheelie-bar entry with a fixed size and cost. Ownership is one
                    // boolean per car.
                    partSetupCategoryTotal = 1;//# of parts in the setup category
                    multNorm = 2f;
                    partMult = new float[1];
                    highestsnappingTo = 0;//the highest index we are allowed to reach
                    partX = new float[1];//X positions
                    partW = new float[1];//Width
                    partH = new float[1];//Height
                    partTitle = new String[1];//title
                    partCost = new int[1];//cost
                    partXAddtl = new float[1];//additional X value for X pos calculations for spacing
                    partYGap = new float[1];//Y spacing per part
                    partEquipped = new boolean[1];//is it equipped?
                    partBought = new boolean[1];//is it bought?

                    partMult[0] = 1f;//part multiplier
                    partX[0] = hld - 300f;
                    hld -= 300f;
                    partW[0] = 80f;
                    partH[0] = 40f;
                    partYGap[0] = 175f - partH[0];
                    partTitle[0] = "wheelie bar";
                    partCost[0] = 10000;
                    if (ObscuredSharedPreferences.getBoolean(DragRace.this, "wB[" + dr[myD].dC + "][" + dr[myD].dI + "]", false)) {
                        partBought[0] = true;
                        partEquipped[0] = true;
                    } else {
                        partBought[0] = false;
                        partEquipped[0] = false;
                    }
                } else if (setupCategory == 3) {
                    // Once a port value is stored for this motor, only the first three entries are
                    // offered. Entries on this page are never marked bought or equipped.
                    int quantity = 4;

                    if (ObscuredSharedPreferences.getInt(DragRace.this, "port[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "]", -1) > -1) {
                        quantity = 3;
                    }

                    partSetupCategoryTotal = quantity;//# of parts in the setup category
                    multNorm = 1f;
                    partMult = new float[quantity];
                    highestsnappingTo = quantity - 1;//the highest index we are allowed to reach
                    partX = new float[quantity];//X positions
                    partW = new float[quantity];//Width
                    partH = new float[quantity];//Height
                    partTitle = new String[quantity];//title
                    partCost = new int[quantity];//cost
                    partXAddtl = new float[quantity];//additional X value for X pos calculations for spacing
                    partYGap = new float[quantity];//Y spacing per part
                    partEquipped = new boolean[quantity];//is it equipped?
                    partBought = new boolean[quantity];//is it bought?

                    for (int i = 0; i < quantity; i++) {
                        // Multiplier 2 doubles the Y gap used when the part loads.
                        partMult[i] = 2f;//part multiplier
                        partX[i] = hld - 300f;
                        hld -= 300f;
                        partW[i] = PLib.partTmW[setupCategory][i];
                        partH[i] = PLib.partTmH[setupCategory][i];
                        partYGap[i] = 175f - partH[i];
                        partTitle[i] = PLib.partTitle[0][setupCategory][i];

                        //jets have their own costs
                        if (dr[myD].jet)
                            partCost[i] = PLib.partJCost[setupCategory][i];
                        else
                            partCost[i] = PLib.partCost[setupCategory][i];

                        partEquipped[i] = false;//is it equipped?
                        partBought[i] = false;//is it bought?
                    }

                    snappingTo = 0;//starting place for slide
                    snapToPart = true;
                } else if (setupCategory == 4) {
                    // Same as category 3, but the bore key for this motor trims the list to three.
                    int quantity = 4;

                    if (ObscuredSharedPreferences.getInt(DragRace.this, "bore[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "]", -1) > -1) {
                        quantity = 3;
                    }

                    partSetupCategoryTotal = quantity;//# of parts in the setup category
                    multNorm = 1f;
                    partMult = new float[quantity];
                    highestsnappingTo = quantity - 1;//the highest index we are allowed to reach
                    partX = new float[quantity];//X positions
                    partW = new float[quantity];//Width
                    partH = new float[quantity];//Height
                    partTitle = new String[quantity];//title
                    partCost = new int[quantity];//cost
                    partXAddtl = new float[quantity];//additional X value for X pos calculations for spacing
                    partYGap = new float[quantity];//Y spacing per part
                    partEquipped = new boolean[quantity];//is it equipped?
                    partBought = new boolean[quantity];//is it bought?

                    for (int i = 0; i < quantity; i++) {
                        partMult[i] = 2f;//part multiplier
                        partX[i] = hld - 300f;
                        hld -= 300f;
                        partW[i] = PLib.partTmW[setupCategory][i];
                        partH[i] = PLib.partTmH[setupCategory][i];
                        partYGap[i] = 175f - partH[i];
                        partTitle[i] = PLib.partTitle[0][setupCategory][i];

                        partCost[i] = PLib.partCost[setupCategory][i];

                        partEquipped[i] = false;//is it equipped?
                        partBought[i] = false;//is it bought?
                    }
                    snappingTo = 0;//starting place for slide
                    snapToPart = true;
                }
                // The texture map is loaded after the arrays exist, for every main category.
                LoadPartTextureMap(setupCategory);
            } else //sub part
            {
                // presentSetupType is left unchanged, so the sub page still knows its parent
                // category.
                presentSubSetupType = setupCategory;
                sP = subSetup;
                partSetupCategoryTotal = 4;//# of parts in the setup category
                hld = 0;
                multNorm = 1f;
                partMult = new float[4];
                highestsnappingTo = 3;//the highest index we are allowed to reach
                partX = new float[4];//X positions
                partW = new float[4];//Width
                partH = new float[4];//Height
                partTitle = new String[4];//title
                partCost = new int[4];//cost
                partXAddtl = new float[4];//additional X value for X pos calculations for spacing
                partYGap = new float[4];//Y spacing per part
                partEquipped = new boolean[4];//is it equipped?
                partBought = new boolean[4];//is it bought?
                for (int i = 0; i < 4; i++) {
                    partMult[i] = 2f;//part multiplier
                    partX[i] = hld - 300f;
                    hld -= 300f;
                    // Every option on a sub page shares one size. Index 7 gives 24*.6 = 14.4 by
                    // 154*.6 = 92.4.
                    partW[i] = sSPW[subSetup] * sSPM[subSetup];
                    partH[i] = sSPH[subSetup] * sSPM[subSetup];
                    // Gaps here are measured from 88, not 175. Index 7 gives 88-92.4 = -4.4, so
                    // the part rises above the line.
                    partYGap[i] = 88f - partH[i];
                    partTitle[i] = motorPartTitle[sP];
                    partCost[i] = motorPartCost[sP][i];

                    //Start of if statements to determine equipped and bought based on category and subcategory
                    if (ObscuredSharedPreferences.getInt(DragRace.this, "mspB[" + dr[myD].dC + "][" + dr[myD].dI + "][" + dr[myD].mI + "][" + sP + "][" + i + "]", -1) > -1) {
                        partBought[i] = true;
                    } else {
                        partBought[i] = false;
                    }


                    // The fitted option comes from motorPart[sP]. The carousel starts there, so it
                    // must be 0..3.
                    if (dr[myD].motorPart[sP] == i) {
                        partEquipped[i] = true;
                    } else {
                        partEquipped[i] = false;
                    }

                }
                snappingTo = dr[myD].motorPart[sP];
                snapToPart = true;
                // Sub pages open unscrolled, with the slide-in restarted from 10.
                presentSubSetupScrlAmt = 0f;
                slideScreenAmt = 10f;
            }
            // multNorm always ends as 1 on return. The 2 assigned for categories 1 and 2 does not
            // outlast this call.
            multNorm = 1f;
        }


    }
}
