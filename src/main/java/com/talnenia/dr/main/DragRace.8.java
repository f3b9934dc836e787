package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.SpriteBatcher;

public class DragRace extends GLGame {

    int seasonNumber = 0;

    public class GameInstance extends Screen {

        
        float rwaddtlX;
        float rwaddtlY;
        float[] oo;
        
        /**
         * Draws row i of the network car list. Layers are drawn in this order, so each later batch
         * covers the earlier ones: body, offset wheels, body or paint layers, close wheels, motor.
         */
        public void presentNetDragster(int i)
        {
            batcher.beginBatch(VSDTexture[i]);
            
            // Every row is shifted down by presentNetCarGapY*i; with a gap of 100, row 2 sits 200
            // below row 0.
            toCart(netMenuLocX + Lib.DISX[net_game_rx_dC[i]][net_game_rx_dI[i]] + net_game_rx_DISSX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], netDTop + net_game_rx_DISSY[i] + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISSW[i], net_game_rx_DISSH[i]);
            // Each drawSprite reads oo right after a toCart call with the same width and height,
            // so keep every toCart and drawSprite pair together.
            batcher.drawSprite(oo[0], oo[1], net_game_rx_DISSW[i], net_game_rx_DISSH[i], VSDTS[i]);
            batcher.endBatch();

            batcher.beginBatch(VSDWTexture[i]);
            // This wheel set is shifted +3 in x and -2 in y from the close wheels drawn later.
            toCart(   (netMenuLocX + net_game_rx_DISX[i] + net_game_rx_DISrWX[i]) + 3 + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], netDTop + net_game_rx_DISrWY[i] - 2 + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISrWW[i], net_game_rx_DISrWH[i]);
            batcher.drawSprite(oo[0], oo[1], net_game_rx_DISrWW[i], net_game_rx_DISrWH[i], VSDTrW[i]);
            // With an angle of 0, cos is 1 and sin is 0, so addtlX = fWX + fWW/2 and addtlY = 0.
            // For example, fWX 40 and fWW 20 give 50.
            addtlX = (float) Math.cos(0) * (net_game_rx_DISfWX[i] + net_game_rx_DISfWW[i] / 2.0F);
            addtlY = (float) Math.sin(0) * (net_game_rx_DISfWX[i] + net_game_rx_DISfWW[i] / 2.0F);
            toCart( (netMenuLocX + net_game_rx_DISX[i] + addtlX) + 3 + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]] , netDTop + net_game_rx_DISfWY[i] - addtlY - 2 + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISfWW[i], net_game_rx_DISfWH[i]);
            batcher.drawSprite(oo[0], oo[1], net_game_rx_DISfWW[i], net_game_rx_DISfWH[i], VSDTfW[i]);

            // Only a rearWheel value above 1 adds the extra rear wheel. rwaddtlX and rwaddtlY are
            // set only here, and they are read later only under the same check.
            if (net_game_rx_rearWheel[i] > 1) {
                rwaddtlX = (float) Math.cos(0) * (net_game_rx_DISrrWX[i] + net_game_rx_DISrrWW[i] / 2.0F);
                rwaddtlY = (float) Math.sin(0) * (net_game_rx_DISrrWX[i] + net_game_rx_DISrrWW[i] / 2.0F);
                toCart((netMenuLocX + net_game_rx_DISX[i] + rwaddtlX) + 3 + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], netDTop + net_game_rx_DISfWY[i] - rwaddtlY - 2 + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISrrWW[i], net_game_rx_DISrrWH[i]);
                batcher.drawSprite(oo[0], oo[1], net_game_rx_DISrrWW[i], net_game_rx_DISrrWH[i], VSDTrW[i]);
            }
            batcher.endBatch();
            if (net_game_rx_paintable[i])
            {
                // This pass tints the base body with the car's paint colour at full alpha. Two
                // untinted layers then go on top: the paint overlay picked by dr[i].p, then the
                // detail.
                batcher.beginBatch(VSDTexture[i], net_game_rx_pR[i], net_game_rx_pG[i], net_game_rx_pB[i], 1);
                toCart(netMenuLocX + net_game_rx_DISX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], netDTop + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), net_game_rx_DISW[i], net_game_rx_DISH[i]);
                batcher.drawSprite(this, 0, 0, oo[0], oo[1], net_game_rx_DISW[i], net_game_rx_DISH[i], net_game_rx_DISBaseAngle[i], 0, 0, VSDT[i]);
                batcher.endBatch();
                batcher.beginBatch(VSDTexture[i]);
                toCart(netMenuLocX + net_game_rx_DISX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), 
                   net_game_rx_DISW[i], net_game_rx_DISH[i]);
                 batcher.drawSprite(this, 0, 0, oo[0], oo[1], net_game_rx_DISW[i], net_game_rx_DISH[i], 
                    net_game_rx_DISBaseAngle[i], 0, 0, VSdrP[i][dr[i].p]);
                batcher.endBatch();
                batcher.beginBatch(VSDTexture[i]);
                toCart(netMenuLocX + net_game_rx_DISX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), 
                   net_game_rx_DISW[i], net_game_rx_DISH[i]);
                 batcher.drawSprite(this, 0, 0, oo[0], oo[1], net_game_rx_DISW[i], net_game_rx_DISH[i], 
                    net_game_rx_DISBaseAngle[i], 0, 0, VSdrDetail[i]);
                batcher.endBatch();
            }
            else
            {
                batcher.beginBatch(VSDTexture[i]);
                toCart(netMenuLocX + net_game_rx_DISX[i] + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i), 
                   net_game_rx_DISW[i], net_game_rx_DISH[i]);
                 batcher.drawSprite(this, 0, 0, oo[0], oo[1], net_game_rx_DISW[i], net_game_rx_DISH[i], 
                    net_game_rx_DISBaseAngle[i], 0, 0, VSDT[i]);
                batcher.endBatch();
            }
        //render close wheels
            if (net_game_rx_showCloseWheel[i]){
                batcher.beginBatch(VSDWTexture[i]);
                toCart((netMenuLocX + net_game_rx_DISX[i] + net_game_rx_DISrWX[i]) + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop + net_game_rx_DISrWY[i] + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i),
                   net_game_rx_DISrWW[i], net_game_rx_DISrWH[i]);
                batcher.drawSprite(oo[0], oo[1], net_game_rx_DISrWW[i], net_game_rx_DISrWH[i], VSDTrW[i]);
            // This reuses addtlX and addtlY from the first wheel pass above, so that pass must run
            // first.
            toCart( (netMenuLocX + net_game_rx_DISX[i] + addtlX) + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                   netDTop+net_game_rx_DISfWY[i]-addtlY + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i),
                   net_game_rx_DISfWW[i],net_game_rx_DISfWH[i]);
            batcher.drawSprite(oo[0], oo[1], net_game_rx_DISfWW[i], net_game_rx_DISfWH[i], VSDTfW[i]);
                if (net_game_rx_rearWheel[i] > 1) {
                   toCart((netMenuLocX + net_game_rx_DISX[i] + rwaddtlX) + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                      netDTop+net_game_rx_DISfWY[i]-rwaddtlY + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i),
                      net_game_rx_DISrrWW[i],net_game_rx_DISrrWH[i]);
                   batcher.drawSprite(oo[0], oo[1], net_game_rx_DISrrWW[i], net_game_rx_DISrrWH[i], VSDTrW[i]);
                }
                batcher.endBatch();
            }
    //render motor
            if (net_game_rx_showMotor[i])
            {
                batcher.beginBatch(VSDMTexture[i]);
                toCart((netMenuLocX + net_game_rx_DISX[i] + net_game_rx_DISMX[i]) + Lib.DPFX[net_game_rx_dC[i]][net_game_rx_dI[i]], 
                       netDTop+net_game_rx_DISMY[i] + Lib.DPFY[net_game_rx_dC[i]][net_game_rx_dI[i]] + (presentNetCarGapY*i),
                       net_game_rx_DISMW[i],net_game_rx_DISMH[i]);
                batcher.drawSprite(oo[0], oo[1], net_game_rx_DISMW[i], net_game_rx_DISMH[i], VSDTM[i]);
                batcher.endBatch();
            }
        
        }
        
        /**
         * Increments and saves the season number first, then clears this season's progress in
         * memory and in stored preferences.
         */
        public void ResetSeason()
        {
            seasonNumber++;
            ObscuredSharedPreferences.putInt(DragRace.this, "seasonNumber", seasonNumber);
            
            in_season = false;
            nextRace = 0;

            ObscuredSharedPreferences.putInt(DragRace.this, "nextRace", 0);

            // Eight slots are cleared for race points and ETs. The stored ET key is removed rather
            // than overwritten.
            for (short i=0; i<8; i++)
            {
                racePoints[0][i] = 0;
                racePoints[1][i] = 0;
                plrET[i] = "";
                
                ObscuredSharedPreferences.deleteKey(DragRace.this, "pET["+i+"]");
                ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[0]["+i+"]", 0);
                ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[1]["+i+"]", 0);
            }

            seasonYScroll = 0;
            seasonYScrollStop = 0;
            seasonYScrollDir = true;
            seasonYScrollAuto = false;

            // Nine slots are cleared for the race record and trophies. Trophies go back to -1 in
            // memory, and their stored keys are deleted.
            for (short i = 0; i < 9; i++)
            {
                myRaceRecord[i] = 0;
                ObscuredSharedPreferences.putInt(DragRace.this, "myRaceRecord["+i+"]", 0);
                seasonTrophy[i] = -1;
                ObscuredSharedPreferences.deleteKey(DragRace.this, "seasonTrophy["+i+"]");
            }
        }
        
        public void CreateSeason()
        {
            // The season flags are set only after CreatePlayers returns.
            CreatePlayers(true, true);

            seasonOver = false;
            in_season = true;
        }
    }
}
