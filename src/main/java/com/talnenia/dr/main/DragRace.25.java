package com.talnenia.dr.main;

import com.talnenia.dr.Dml;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Pml;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;

public class DragRace extends GLGame {

    // Loads the part, store and dragster-store textures and fills the per-dragster display arrays.
    public class GameInstance extends Screen {
        int length;

        public void LoadPartTextureMap(int txmap) {
            try {
                // The previous part texture is released before a new one replaces it. Any
                // exception from dispose is ignored.
                if (DragRace.this.ptm != null) {
                    DragRace.this.ptm.dispose();
                }
            } catch (Exception e) {
            }
            int ewc;
            try {
                if (DragRace.this.ptm != null) {
                    DragRace.this.ptm.dispose();
                }
            } catch (Exception e2) {
            }
                // Map 1 always yields three regions. Jet and motorcycle dragsters use their own
                // sheets with fixed rectangles; all others use the Pml tables for this map.
                if (txmap == 1) {
                    DragRace.this.parts = new TextureRegion[3];
                    if (DragRace.this.dr[DragRace.this.myD].jet) {
                        DragRace.this.ptm = new Texture((GLGame) game, "texzpartjet.png", DragRace.this.am);
                        DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, 5.0f, 4.0f, 160.0f, 63.0f);
                        DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, 6.0f, 75.0f, 167.0f, 60.0f);
                        DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, 9.0f, 139.0f, 173.0f, 68.0f);

                    } else {
                        if (DragRace.this.dr[DragRace.this.myD].moto) {
                            DragRace.this.ptm = new Texture((GLGame) game, "motom.png", DragRace.this.am);
                            DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, 1.0f, 1.0f, 54.0f, 64.0f);
                            DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, 66.0f, 1.0f, 61.0f, 72.0f);
                            DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, 2.0f, 66.0f, 67.0f, 61.0f);

                        } else {
                            DragRace.this.ptm = new Texture((GLGame) game, Pml.mPNG[txmap], DragRace.this.am);
                            DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, Pml.pmX[txmap][0], Pml.pmY[txmap][0], Pml.pmW[txmap][0], Pml.pmH[txmap][0]);
                            DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, Pml.pmX[txmap][1], Pml.pmY[txmap][1], Pml.pmW[txmap][1], Pml.pmH[txmap][1]);
                            DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, Pml.pmX[txmap][2], Pml.pmY[txmap][2], Pml.pmW[txmap][2], Pml.pmH[txmap][2]);
                        }
                    }
                } else if (txmap == 0) {
                    DragRace.this.parts = new TextureRegion[5];
                    // For map 0, jet dragsters swap in a different sheet but still use the map 0
                    // rectangles from Pml. Both sheets must therefore share one layout.
                    if (DragRace.this.dr[DragRace.this.myD].jet) {
                        DragRace.this.ptm = new Texture((GLGame) game, "texzpartjetengine.png", DragRace.this.am);
                    } else {
                        DragRace.this.ptm = new Texture((GLGame) game, Pml.partMapName[txmap], DragRace.this.am);
                    }
                    DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][0], Pml.partTmY[txmap][0], Pml.partTmW[txmap][0], Pml.partTmH[txmap][0]);
                    DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][1], Pml.partTmY[txmap][1], Pml.partTmW[txmap][1], Pml.partTmH[txmap][1]);
                    DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][2], Pml.partTmY[txmap][2], Pml.partTmW[txmap][2], Pml.partTmH[txmap][2]);
                    DragRace.this.parts[3] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][3], Pml.partTmY[txmap][3], Pml.partTmW[txmap][3], Pml.partTmH[txmap][3]);
                    DragRace.this.parts[4] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][4], Pml.partTmY[txmap][4], Pml.partTmW[txmap][4], Pml.partTmH[txmap][4]);
                } else if (txmap != 2 && txmap != 3 && txmap != 4) {
                    if (txmap == 5) {
                        // The region count comes from the DfWX row, but the rectangles come from
                        // the DrW tables. Those tables must have at least as many entries for this
                        // wheel sheet.
                        DragRace.this.parts = new TextureRegion[Dml.DfWX[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]].length];
                        DragRace.this.ptm = new Texture((GLGame) game, Dml.DWTextures[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]], DragRace.this.am);
                        // The wheel sheet is chosen by the player's current class and index, so it
                        // follows the dragster, not txmap.
                        for (ewc = 0; ewc < DragRace.this.parts.length; ewc++) {
                            DragRace.this.parts[ewc] = new TextureRegion(DragRace.this.ptm, Dml.DrWX[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]][ewc], Dml.DrWY[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]][ewc], Dml.DrWW[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]][ewc], Dml.DrWH[Lib.DWheelPNG[DragRace.this.dr[DragRace.this.myD].dC][DragRace.this.dr[DragRace.this.myD].dI]][ewc]);
                        }
                    } else if (txmap == 6) {
                        // Map 6 produces three identical regions covering the whole tire image.
                        DragRace.this.parts = new TextureRegion[3];
                        DragRace.this.ptm = new Texture((GLGame) game, "texzparttire.png", DragRace.this.am);
                        DragRace.this.parts[0] = new TextureRegion(DragRace.this.ptm, 1.0f, 1.0f, 179.0f, 187.0f);
                        DragRace.this.parts[1] = new TextureRegion(DragRace.this.ptm, 1.0f, 1.0f, 179.0f, 187.0f);
                        DragRace.this.parts[2] = new TextureRegion(DragRace.this.ptm, 1.0f, 1.0f, 179.0f, 187.0f);
                    }
                } else {
                    // Maps 2, 3 and 4 take their region count from the length of the Pml table
                    // row.
                    DragRace.this.parts = new TextureRegion[Pml.partTmX[txmap].length];
                    DragRace.this.ptm = new Texture((GLGame) game, Pml.partMapName[txmap], DragRace.this.am);
                    for (ewc = 0; ewc < Pml.partTmX[txmap].length; ewc++) {
                        DragRace.this.parts[ewc] = new TextureRegion(DragRace.this.ptm, Pml.partTmX[txmap][ewc], Pml.partTmY[txmap][ewc], Pml.partTmW[txmap][ewc], Pml.partTmH[txmap][ewc]);
                    }
                }
        }
        public void LoadStoreTexture() {
            try {
                if (DragRace.this.store != null) {
                    DragRace.this.store.dispose();
                }
            } catch (Exception e) {
            }
            // Both store regions are cut from the same store texture, so they become invalid once
            // it is disposed on the next call.
            DragRace.this.store = new Texture((GLGame) game, "store.png", DragRace.this.am);
            DragRace.this.storebg = new TextureRegion(DragRace.this.store, 1.0f, 1.0f, 418.0f, 185.0f);
            DragRace.this.storebbl = new TextureRegion(DragRace.this.store, 1.0f, 203.0f, 322.0f, 50.0f);
        }
		 public void LoadStoreDragsters(int sl) {
            try {
                // Previous store textures are released before new ones are created. An exception
                // here, such as from an entry that was never loaded, is ignored.
                DragRace.this.DinStore[0].dispose();
                DragRace.this.DinStore[1].dispose();
                DragRace.this.DinStore[2].dispose();
                DragRace.this.DWinStore.dispose();
                DragRace.this.DMinStore.dispose();
            } catch (Exception e) {
            }
            float tas = 1.0f;
            // Every per-dragster array is sized to the number of dragsters in class sl and is
            // rebuilt on each call.
            DragRace.this.bought = new boolean[Lib.DW[sl].length];
            DragRace.this.dragster = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterS = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterRW = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterFW = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterM = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterDet = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.dragsterDec = new TextureRegion[Lib.DW[sl].length];
            DragRace.this.DISX = new float[Lib.DW[sl].length];
            DragRace.this.DISY = new float[Lib.DW[sl].length];
            DragRace.this.DISW = new float[Lib.DW[sl].length];
            DragRace.this.DISH = new float[Lib.DW[sl].length];
            DragRace.this.DISSX = new float[Lib.DW[sl].length];
            DragRace.this.DISSY = new float[Lib.DW[sl].length];
            DragRace.this.DISSW = new float[Lib.DW[sl].length];
            DragRace.this.DISSH = new float[Lib.DW[sl].length];
            DragRace.this.DISMX = new float[Lib.DW[sl].length];
            DragRace.this.DISMY = new float[Lib.DW[sl].length];
            DragRace.this.DISMW = new float[Lib.DW[sl].length];
            DragRace.this.DISMH = new float[Lib.DW[sl].length];
            DragRace.this.DISrWX = new float[Lib.DW[sl].length];
            DragRace.this.DISrWY = new float[Lib.DW[sl].length];
            DragRace.this.DISrWW = new float[Lib.DW[sl].length];
            DragRace.this.DISrWH = new float[Lib.DW[sl].length];
            DragRace.this.DISfWX = new float[Lib.DW[sl].length];
            DragRace.this.DISfWY = new float[Lib.DW[sl].length];
            DragRace.this.DISfWW = new float[Lib.DW[sl].length];
            DragRace.this.DISfWH = new float[Lib.DW[sl].length];
            DragRace.this.DISrrWX = new float[Lib.DW[sl].length];
            DragRace.this.DISrrWY = new float[Lib.DW[sl].length];
            DragRace.this.DISrrWW = new float[Lib.DW[sl].length];
            DragRace.this.DISrrWH = new float[Lib.DW[sl].length];
            DragRace.this.DISBaseAngle = new float[Lib.DW[sl].length];
            int txs;
            try {
                DragRace.this.DinStore[0].dispose();
                DragRace.this.DinStore[1].dispose();
                DragRace.this.DinStore[2].dispose();
                DragRace.this.DWinStore.dispose();
                DragRace.this.DMinStore.dispose();
            } catch (Exception e2) {
            }
            // The wheel and motor sheets are loaded once, from entry 0 of the class. Every
            // dragster's rectangles below are cut from these sheets, so Lib.DWheelPNG[sl][o] and
            // Lib.DMotorPNG[sl][o] must index tables that describe the same sheets.
            DragRace.this.DWinStore = new Texture((GLGame) game, Dml.DWTextures[Lib.DWheelPNG[sl][0]], DragRace.this.am);
            DragRace.this.DMinStore = new Texture((GLGame) game, Dml.DMTextures[Lib.DMotorPNG[sl][0]], DragRace.this.am);
            // These three arrays hold exactly three entries while the loop runs to
            // Lib.DW[sl].length, so a class with more than three dragsters would overrun them.
            DragRace.this.storeShowCloseWheel = new boolean[3];
            DragRace.this.storeRearWheels = new int[3];
            DragRace.this.motorBehind = new boolean[3];
            // DinStore gets one texture per dragster in the class, indexed the same as the arrays
            // above.
            for (int o = 0; o < Lib.DW[sl].length; o++) {
                DragRace.this.DinStore[o] = new Texture((GLGame) game, Dml.DTextures[sl][o], DragRace.this.am);
                // The dragster the player currently has loaded is drawn 1.2 times larger; every
                // other dragster uses 1.0.
                if (!DragRace.this.dragster_loaded || sl != DragRace.this.dr[DragRace.this.myD].dC || o != DragRace.this.dr[DragRace.this.myD].dI) {
                    tas = 1.0f;
                } else {
                    tas = 1.2f;
                }
                // storeAdjust is overwritten on every pass, so after the loop it holds the scale
                // of the last dragster.
                DragRace.this.storeAdjust = tas;
                DragRace.this.motorBehind[o] = Lib.DMOrder[sl][o];
                DragRace.this.storePaintable[o] = Lib.paintable[sl];
                DragRace.this.dragster[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DX[sl][o], Dml.DY[sl][o], Dml.DW[sl][o], Dml.DH[sl][o]);
                DragRace.this.dragsterS[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DSX[sl][o], Dml.DSY[sl][o], Dml.DSW[sl][o], Dml.DSH[sl][o]);
                DragRace.this.dragsterRW[o] = new TextureRegion(DragRace.this.DWinStore, Dml.DrWX[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWY[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWW[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWH[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]]);
                DragRace.this.storeSameWheel[o] = Lib.sameWheel[sl][o];
                // When front and rear wheels are the same, the front region reuses the rear
                // rectangle.
                if (DragRace.this.storeSameWheel[o]) {
                    DragRace.this.dragsterFW[o] = new TextureRegion(DragRace.this.DWinStore, Dml.DrWX[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWY[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWW[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DrWH[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]]);
                } else {
                    DragRace.this.dragsterFW[o] = new TextureRegion(DragRace.this.DWinStore, Dml.DfWX[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DfWY[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DfWW[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]], Dml.DfWH[Lib.DWheelPNG[sl][o]][Lib.DWheelDefault[sl][o]]);
                }
                DragRace.this.dragsterM[o] = new TextureRegion(DragRace.this.DMinStore, Dml.DMX[Lib.DMotorPNG[sl][o]][Lib.DMotorDefault[sl][o]], Dml.DMY[Lib.DMotorPNG[sl][o]][Lib.DMotorDefault[sl][o]], Dml.DMW[Lib.DMotorPNG[sl][o]][Lib.DMotorDefault[sl][o]], Dml.DMH[Lib.DMotorPNG[sl][o]][Lib.DMotorDefault[sl][o]]);
                DragRace.this.DISX[o] = Lib.DISX[sl][o];
                DragRace.this.DISY[o] = Lib.DISY[sl][o];
                // Display size is the base size times its factor times the scale. For example, 200
                // * 0.5 * 1.2 gives 120.
                DragRace.this.DISW[o] = (Lib.DW[sl][o] * Lib.DISW[sl][o]) * DragRace.this.storeAdjust;
                DragRace.this.DISH[o] = (Lib.DH[sl][o] * Lib.DISH[sl][o]) * DragRace.this.storeAdjust;
                // Each sub-part keeps its offset and size as the same fraction of the body. With
                // DISW 120, DSX 50 and DW 200 this gives 30. Lib.DW and Lib.DH must be nonzero.
                DragRace.this.DISSX[o] = DragRace.this.DISW[o] * (Lib.DSX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISSY[o] = DragRace.this.DISH[o] * (Lib.DSY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISSW[o] = DragRace.this.DISW[o] * (Lib.DSW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISSH[o] = DragRace.this.DISH[o] * (Lib.DSH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISMX[o] = DragRace.this.DISW[o] * (Lib.DMX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISMY[o] = DragRace.this.DISH[o] * (Lib.DMY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISMW[o] = DragRace.this.DISW[o] * (Lib.DMW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISMH[o] = DragRace.this.DISH[o] * (Lib.DMH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISrWX[o] = DragRace.this.DISW[o] * (Lib.DrWX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISrWY[o] = DragRace.this.DISH[o] * (Lib.DrWY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISrWW[o] = DragRace.this.DISW[o] * (Lib.DrWW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISrWH[o] = DragRace.this.DISH[o] * (Lib.DrWH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISfWX[o] = DragRace.this.DISW[o] * (Lib.DfWX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISfWY[o] = DragRace.this.DISH[o] * (Lib.DfWY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISfWW[o] = DragRace.this.DISW[o] * (Lib.DfWW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISfWH[o] = DragRace.this.DISH[o] * (Lib.DfWH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISrrWX[o] = DragRace.this.DISW[o] * (Lib.DxWX[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISrrWY[o] = DragRace.this.DISH[o] * (Lib.DxWY[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISrrWW[o] = DragRace.this.DISW[o] * (Lib.DxWW[sl][o] / Lib.DW[sl][o]);
                DragRace.this.DISrrWH[o] = DragRace.this.DISH[o] * (Lib.DxWH[sl][o] / Lib.DH[sl][o]);
                DragRace.this.DISBaseAngle[o] = Lib.baseangle[sl][o];
                // A dragster counts as bought only if its saved value equals sl * 3 + 2000 + o.
                // For sl 1 and o 2 that is 2005. The default of 0 never matches, so nothing is
                // bought on a fresh install.
                if (((sl * 3) + 2000) + o == ObscuredSharedPreferences.getInt(DragRace.this, "b[" + sl + "][" + o + "]", 0)) {
                    DragRace.this.bought[o] = true;
                    // Sale cost is only filled in for bought dragsters.
                    DragRace.this.storeSaleCost[o] = SellDragster(sl, o, false);
                } else {
                    DragRace.this.bought[o] = false;
                }
                // Detail and decal regions are only created for paintable dragsters. For the rest,
                // those entries stay null.
                if (DragRace.this.storePaintable[o]) {
                    DragRace.this.dragsterDet[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DDetX[sl][o], Dml.DDetY[sl][o], Dml.DDetW[sl][o], Dml.DDetH[sl][o]);
                    if (DragRace.this.bought[o]) {
                        // A bought paintable dragster takes its saved decal index and colours.
                        // Each value falls back to the Lib defaults for that dragster when it was
                        // never saved.
                        txs = ObscuredSharedPreferences.getInt(DragRace.this, "vPnt[" + sl + "][" + o + "]", Lib.p[sl][o]);
                        float tR = ObscuredSharedPreferences.getFloat(DragRace.this, "vR[" + sl + "][" + o + "]", Lib.c[sl][o][0]);
                        float tG = ObscuredSharedPreferences.getFloat(DragRace.this, "vG[" + sl + "][" + o + "]", Lib.c[sl][o][1]);
                        float tB = ObscuredSharedPreferences.getFloat(DragRace.this, "vB[" + sl + "][" + o + "]", Lib.c[sl][o][2]);
                        float tTR = ObscuredSharedPreferences.getFloat(DragRace.this, "vPR[" + sl + "][" + o + "]", Lib.pc[sl][o][0]);
                        float tTG = ObscuredSharedPreferences.getFloat(DragRace.this, "vPG[" + sl + "][" + o + "]", Lib.pc[sl][o][1]);
                        float tTB = ObscuredSharedPreferences.getFloat(DragRace.this, "vPB[" + sl + "][" + o + "]", Lib.pc[sl][o][2]);
                        DragRace.this.dragsterDec[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DDecX[sl][o][txs], Dml.DDecY[sl][o][txs], Dml.DDecW[sl][o][txs], Dml.DDecH[sl][o][txs]);
                        DragRace.this.storeColor[o][0] = tR;
                        DragRace.this.storeColor[o][1] = tG;
                        DragRace.this.storeColor[o][2] = tB;
                        DragRace.this.storeDecalColor[o][0] = tTR;
                        DragRace.this.storeDecalColor[o][1] = tTG;
                        DragRace.this.storeDecalColor[o][2] = tTB;
                    } else {
                        // A dragster that has not been bought always shows the default decal and
                        // colours.
                        DragRace.this.dragsterDec[o] = new TextureRegion(DragRace.this.DinStore[o], Dml.DDecX[sl][o][Lib.p[sl][o]], Dml.DDecY[sl][o][Lib.p[sl][o]], Dml.DDecW[sl][o][Lib.p[sl][o]], Dml.DDecH[sl][o][Lib.p[sl][o]]);
                        // These assign the Lib rows themselves, so writing into storeColor[o] or
                        // storeDecalColor[o] afterwards also changes Lib.c and Lib.pc.
                        DragRace.this.storeDecalColor[o] = Lib.pc[sl][o];
                        DragRace.this.storeColor[o] = Lib.c[sl][o];
                    }
                }
                DragRace.this.storeShowCloseWheel[o] = Lib.showCloseWheel[sl][o];
                DragRace.this.storeRearWheels[o] = Lib.rearWheel[sl][o];
                DragRace.this.showMotor[o] = Lib.showMotor[sl][o];
            }
        }
    }
}
