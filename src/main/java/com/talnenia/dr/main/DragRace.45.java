package com.talnenia.dr.main;

import com.talnenia.dr.Dml;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Screen;

// This part handles the setup screen's part categories and part snapping,
// and moving between tractor classes and indexes.
// Members used here and declared elsewhere in the class:
//   public void GoShowHandle()
//   public void GoHideHandle()
//   public void LoadPartTextureMap(int i)
public class DragRace extends GLGame {

    public class GameInstance extends Screen {

        float slideInPartTrackY = 0;
        int presentSubSetupType = -1;
        boolean scrollDir;
        int length;

        boolean tractorTransitionDirection, nextClass;

        /**
         * Rebuilds the part arrays for one setup category and sets where the list snaps.
         */
        public void SelectDesignCategory(int chosenCategory_In, int selectedBrand_In) {
            // hld restarts at 0, so parts are laid out leftward: -150, -300, -450, and so on.
            hld = 0;
            // Clear the previous category, and hide its handle input if it was shown, before this
            // one sets showV and presentSetupType.
            ResetSetup();
            showV = true;
            presentSetupType = chosenCategory_In;

            //wheels
            if (chosenCategory_In == 5) {
                partSetupCategoryTotal = Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length;
                multNorm = 1;
                partMult = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partX = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partW = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partH = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partTitle = new String[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partCost = new int[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partXAddtl = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partYGap = new float[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];

                partEquipped = new boolean[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];
                partBought = new boolean[(int) (Dml.DfWX[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]].length)];

                for (int i1 = 0; i1 < (int) (partMult.length); i1++) {
                    partMult[i1] = 1;
                    partX[i1] = (hld - 150);
                    hld -= 150;
                    partW[i1] = 64;
                    partH[i1] = 64;
                    partYGap[i1] = (175 - partH[i1]);
                    partTitle[i1] = Dml.wheelName[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]][i1];
                    partCost[i1] = Dml.tireCost[Lib.DWheelPNG[dr[myD].dC][dr[myD].dI]][i1];
                    partXAddtl[i1] = 0;
                    partYGap[i1] = 0;

                    // The bought flag is kept per tractor class and wheel index. A missing key
                    // reads as not bought.
                    if (ObscuredSharedPreferences.getBoolean(DragRace.this, "wheelBought[" + dr[myD].dC + "][" + i1 + "]", false) == true) {
                        partBought[i1] = true;
                    } else {
                        partBought[i1] = false;
                    }
                    if (dr[myD].mI == i1) {
                        partEquipped[i1] = true;
                    } else {
                        partEquipped[i1] = false;
                    }
                }

                multNorm = 1;
                LoadPartTextureMap(chosenCategory_In);
                // The list opens snapped to the wheel currently fitted.
                snappingTo = dr[myD].wI;
                snapToPart = true;
                //TRACTOR
            } else if (chosenCategory_In == 6) {
                partSetupCategoryTotal = 3;
                multNorm = 1;
                partMult = new float[(int) (3)];
                // Highest snap index for the three tractor levels.
                highestsnappingTo = 2;
                partX = new float[(int) (3)];
                partW = new float[(int) (3)];
                partH = new float[(int) (3)];
                partTitle = new String[(int) (3)];
                partCost = new int[(int) (3)];
                partXAddtl = new float[(int) (3)];
                partYGap = new float[(int) (3)];

                partEquipped = new boolean[(int) (3)];
                partBought = new boolean[(int) (3)];

                for (int i1 = 0; i1 < (int) (3); i1++) {
                    partMult[i1] = 1;
                    partX[i1] = (hld - 150);
                    hld -= 150;
                    partW[i1] = 120;
                    partH[i1] = 126;
                    partTitle[i1] = PLib.tTitle[i1];
                    partCost[i1] = PLib.tCost[i1];
                    partXAddtl[i1] = 0;
                    partYGap[i1] = 0;

                    // Tractor purchases always use row 4 of the key, whatever the current class.
                    if (ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought[4][" + i1 + "]", false) == true) {
                        partBought[i1] = true;
                    } else {
                        partBought[i1] = false;
                    }
                    if (dr[myD].mI == i1) {
                        partEquipped[i1] = true;
                    } else {
                        partEquipped[i1] = false;
                    }
                }
                multNorm = 1;
                LoadPartTextureMap(chosenCategory_In);
                // The list opens snapped to the current tractor level.
                snappingTo = dr[myD].tlevel;
                snapToPart = true;
                //TEAM
            } else if (chosenCategory_In == 7) {
                // The handle input is only shown when there is no id yet or a team change was
                // asked for. setupHandle records that it is showing so ResetSetup can hide it.
                if (myId == -1 || changeTeam == true) {
                    setupHandle = true;
                    GoShowHandle();
                }
            } else if (chosenCategory_In == 8) {
                // This category builds no part arrays and turns snapping off, so whatever arrays
                // were built before stay in place.
                snapToPart = false;
            } else if (chosenCategory_In == 9) {
                partSetupCategoryTotal = drP[myD].length;
                multNorm = 1;
                partMult = new float[(int) (drP[myD].length)];
                partSetupCategoryTotal = drP[myD].length;
                partX = new float[(int) (drP[myD].length)];
                partW = new float[(int) (drP[myD].length)];
                partH = new float[(int) (drP[myD].length)];
                partTitle = new String[(int) (drP[myD].length)];
                partCost = new int[(int) (drP[myD].length)];
                partXAddtl = new float[(int) (drP[myD].length)];
                partYGap = new float[(int) (drP[myD].length)];

                partEquipped = new boolean[(int) (drP[myD].length)];
                partBought = new boolean[(int) (drP[myD].length)];

                for (int i1 = 0; i1 < (int) (drP[myD].length); i1++) {
                    // These entries are twice as wide apart as the others: partX runs -300, -600,
                    // -900.
                    partMult[i1] = 2;
                    partX[i1] = (hld - 300);
                    hld -= 300;
                    partW[i1] = dr[myD].w;
                    partH[i1] = dr[myD].h;
                    partYGap[i1] = (88 - dr[myD].h);
                    partXAddtl[i1] = 0;
                    partTitle[i1] = "hold";
                    partCost[i1] = 1000;
                }
                snappingTo = 0;
                snapToPart = true;
            }
            multNorm = 1;
        }

        /**
         * -1 means no category or sub-category is selected.
         */
        public void ResetSetup() {
            presentSetupType = -1;
            presentSetupScrlAmt = 0;
            presentSubSetupType = -1;
            presentSubSetupScrlAmt = 0;
            snappingTo = -1;
            snapToPart = false;
            slideInPartTrackY = 0;
            showV = false;
            // Only hide the handle input if this class showed it, so GoHideHandle runs once per
            // show.
            if (setupHandle == true) {
                setupHandle = false;
                GoHideHandle();
            }
        }

        /**
         * Picks which part the list settles on after a drag ends. snappingTo stays within 0 to
         * partSetupCategoryTotal - 1.
         */
        public void SetPartSnap() {
            System.out.println("doing SetPartSnap");
            dragged = false;
            snapToPart = true;
            // A positive slide amount means scrolling forward; zero or negative counts as
            // backward.
            if (slideScreenAmt > 0) {
                scrollDir = true;
            } else {
                scrollDir = false;
            }
            if (scrollDir == true) {
                if (snappingTo < partSetupCategoryTotal - 1) {
                    // A slide of 5 or less moves nothing unless slideScreenAmtLast passes 100.
                    if (slideScreenAmt > 5 || slideScreenAmtLast > 100) {
                        snappingTo++;
                    }
                }
            } else {
                if (snappingTo > 0) {
                    if (slideScreenAmt < -5 || slideScreenAmtLast < 100) {
                        snappingTo--;
                    }
                }
            }
        }

        /**
         * Moves the tractor selection one step forward or back, wrapping across classes. It then
         * saves the first owned entry it reaches as myDC/myDI.
         */
        public void NextSetupTractorClassAndIndex(){
            if(tractorTransitionDirection){
                // A pending class jump is consumed here and goes to index 0 of the next class.
                if(nextClass){
                    nextClass = false;
                    uS_dSI = 0;
                    uS_dSC++;
                    if (uS_dSC >= uS_hDC) {
                        uS_dSC = 0;
                    }
                    // uS_hDI must track the last index of the current Lib.DX row, so it is
                    // refreshed after every class change.
                    uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                } else {
                    if (uS_dSI >= uS_hDI) {
                        uS_dSI = 0;
                        uS_dSC++;
                        if (uS_dSC >= uS_hDC) {
                            uS_dSC = 0;
                        }
                        uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                    } else {
                        uS_dSI++;
                    }
                }
                int i5 = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
                // An entry counts as owned only when its stored "b" value equals class*3 + 2000 +
                // index, e.g. class 1, index 2 needs 2005. A missing key reads as 0 and never
                // matches, because class and index are never negative here.
                if ((uS_dSC * 3) + 2000 + uS_dSI == i5) {
                    ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
                    ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
                } else {
                    // Keep stepping in the same direction for at most 100 entries. If none of them
                    // checks out, myDC and myDI keep their previous saved values.
                    int attempts = 100;
                    int bFound = 0;
                    while (bFound == 0 && attempts > 0) {
                        attempts--;
                        if (uS_dSI >= uS_hDI) {
                            uS_dSI = 0;
                            uS_dSC++;
                            if (uS_dSC >= uS_hDC) {
                                uS_dSC = 0;
                            }
                            uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                        } else {
                            uS_dSI++;
                        }
                        i5 = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
                        if ((uS_dSC * 3) + 2000 + uS_dSI == i5) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
                            ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
                            bFound = 1;
                        }
                    }
                }
            } else {
                if(nextClass){
                    nextClass = false;
                    uS_dSI = 0;
                    // Backing up from class 0 moves to class uS_hDC.
                    if(uS_dSC == 0){
                        uS_dSC = uS_hDC;
                    } else {
                        uS_dSC--;
                    }
                    uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                } else {
                    // Stepping back from index 0 lands on the last index of the previous class.
                    if (uS_dSI == 0) {
                        if(uS_dSC == 0) {
                            uS_dSC = uS_hDC;
                        }else {
                            uS_dSC--;
                        }
                        uS_dSI = (int)(Lib.DX[uS_dSC].length - 1);
                        uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                    } else {
                        uS_dSI--;
                    }
                }
                int i5 = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
                if ((uS_dSC * 3) + 2000 + uS_dSI == i5) {
                    ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
                    ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
                } else {
                    int attempts = 100;
                    int bFound = 0;
                    while (bFound == 0 && attempts > 0) {
                        attempts--;
                        if (uS_dSI == 0) {
                            if(uS_dSC == 0){
                                uS_dSC = uS_hDC;
                            } else {
                                uS_dSC--;
                            }
                            uS_dSI = (int)(Lib.DX[uS_dSC].length - 1);
                            uS_hDI = (int)(Lib.DX[uS_dSC].length - 1);
                        } else {
                            uS_dSI--;
                        }
                        i5 = ObscuredSharedPreferences.getInt(DragRace.this, "b[" + uS_dSC + "][" + uS_dSI + "]", 0);
                        if ((uS_dSC * 3) + 2000 + uS_dSI == i5) {
                            ObscuredSharedPreferences.putInt(DragRace.this, "myDC", uS_dSC);
                            ObscuredSharedPreferences.putInt(DragRace.this, "myDI", uS_dSI);
                            bFound = 1;
                        }
                    }
                }
            }
            // Both selection cursors are always left at -1, whether or not an owned entry was
            // found.
            uS_dSC = -1;
            uS_dSI = -1;
        }
    }
}
