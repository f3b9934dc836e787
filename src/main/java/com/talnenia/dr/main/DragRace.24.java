package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {

        /**
         * Both tree images must share one layout, because the same regions are cut from whichever
         * image proTree selects.
         */
        public void LoadTree() {
            if (proTree) {
                tree_texture = new Texture((GLGame) game, "protree.png", am);
            } else {
                tree_texture = new Texture((GLGame) game, "tree.png", am);
            }
            tree_tr = new TextureRegion(tree_texture, 20.0f, 277.0f, 370.0f, 728.0f);
            tree_yel_tr = new TextureRegion(tree_texture, 638.0f, 10.0f, 370.0f, 270.0f);
            tree_yel_top_tr = new TextureRegion(tree_texture, 28.0f, 22.0f, 63.0f, 115.0f);
            tree_green_tr = new TextureRegion(tree_texture, 123.0f, 12.0f, 370.0f, 270.0f);
            tree_red_tr[0] = new TextureRegion(tree_texture, 608.0f, 716.0f, 370.0f, 270.0f);
            tree_red_tr[1] = new TextureRegion(tree_texture, 632.0f, 279.0f, 390.0f, 222.0f);
        }

        public void LoadThaiTexture() {
            lang_t = new Texture((GLGame) game, "thai.png", am);
            int layer = 0;
            // Words 0 to 59 use thai_row_start[0] and words from 60 on use thai_row_start[1]. For
            // example, index 23 lands in column 2, row 3, at thai_row_start[0] + 129, and index 61
            // lands in column 6, row 1, at thai_row_start[1] + 43.
            for (int index = 0; index < total_words; index++) {
                // words are laid out in columns of 10, each row 43 pixels high
                lang_tr[index] = new TextureRegion(lang_t, thai_x[index / 10], thai_row_start[layer] + (index - (index / 10) * 10) * 43, lang_w[THAI][index], 35.0f);
                // The switch only runs after word 59's region is built and never switches back, so
                // the block starts at index 60.
                if (index > 0 && layer == 0 && index > 58) {
                    layer = 1;
                }
            }
        }

        public void LoadRussianTexture() {
            lang_t = new Texture((GLGame) game, "russian.png", am);
            int layer = 0;
            for (int index = 0; index < total_words; index++) {
                // The layout is the same as the Thai sheet: column index / 10, row index % 10, 35
                // pixels tall, and the width comes from lang_w for this language.
                lang_tr[index] = new TextureRegion(lang_t, russian_x[index / 10], russian_row_start[layer] + (index - (index / 10) * 10) * 43, lang_w[RUSSIAN][index], 35.0f);
                // Words from index 60 on take russian_row_start[1].
                if (index > 0 && layer == 0 && index > 58) {
                    layer = 1;
                }
            }
        }

        public void LoadHindiTexture() {
            lang_t = new Texture((GLGame) game, "hindi.png", am);
            int layer = 0;
            for (int index = 0; index < total_words; index++) {
                // Word widths come from lang_w[HINDI]. Entries 60 and up take hindi_row_start[1].
                lang_tr[index] = new TextureRegion(lang_t, hindi_x[index / 10], hindi_row_start[layer] + (index - (index / 10) * 10) * 43, lang_w[HINDI][index], 35.0f);
                if (index > 0 && layer == 0 && index > 58) {
                    layer = 1;
                }
            }
        }

        public void LoadInd() {
            // Any exception from releasing the previous texture is swallowed, so loading continues
            // even when progT has not been assigned yet.
            try {
                progT.dispose();
            } catch (Exception e) {
            }
            progT = new Texture((GLGame) game, "progind.png", am);
            progbar = new TextureRegion(progT, 46.0f, 3.0f, 560.0f, 26.0f);
            progind = new TextureRegion(progT, 4.0f, 5.0f, 36.0f, 10.0f);
            shifter_t = new Texture((GLGame) game, "shifter.png", am);
            shifter_tr = new TextureRegion(shifter_t, 422.0f, 17.0f, 171.0f, 339.0f);
            shifter_plate_tr = new TextureRegion(shifter_t, 44.0f, 69.0f, 285.0f, 209.0f);
            shifter_text_tr = new TextureRegion(shifter_t, 28.0f, 821.0f, 400.0f, 161.0f);
            shifter_bg_tr = new TextureRegion(shifter_t, 13.0f, 559.0f, 602.0f, 227.0f);
            shifter_success_tr[0] = new TextureRegion(shifter_t, 637.0f, 66.0f, 365.0f, 190.0f);
            shifter_success_tr[1] = new TextureRegion(shifter_t, 659.0f, 538.0f, 320.0f, 244.0f);
            shifter_success_tr[2] = new TextureRegion(shifter_t, 563.0f, 292.0f, 397.0f, 212.0f);
            shifter_status_tr[0] = new TextureRegion(shifter_t, 39.0f, 942.0f, 258.0f, 56.0f);
            shifter_status_tr[1] = new TextureRegion(shifter_t, 39.0f, 868.0f, 258.0f, 56.0f);
            shifter_status_tr[2] = new TextureRegion(shifter_t, 39.0f, 794.0f, 258.0f, 56.0f);
            // The six trophies sit in two rows of three. Each one is 300 by 500.
            float[] trophies_x = { 30.0f, 386.0f, 708.0f, 29.0f, 352.0f, 698.0f };
            float[] trophies_y = { 16.0f, 16.0f, 16.0f, 521.0f, 521.0f, 521.0f };
            float[] trophies_w = { 300.0f, 300.0f, 300.0f, 300.0f, 300.0f, 300.0f };
            float[] trophies_h = { 500.0f, 500.0f, 500.0f, 500.0f, 500.0f, 500.0f };
            trophy_t = new Texture((GLGame) game, "trophies.png", am);
            int i = 0;
            while (i < 6) {
                trophy_tr[i] = new TextureRegion(trophy_t, trophies_x[i], trophies_y[i], trophies_w[i], trophies_h[i]);
                i++;
            }
            // The shine overlay reuses the trophy rectangles, so each overlay lines up with its
            // trophy.
            trophy_overlay_t = new Texture((GLGame) game, "trophies_shine.png", am);
            int i2 = 0;
            while (i2 < 6) {
                trophy_overlay_tr[i2] = new TextureRegion(trophy_overlay_t, trophies_x[i2], trophies_y[i2], trophies_w[i2], trophies_h[i2]);
                i2++;
            }
            partTrackT = new Texture((GLGame) game, "parttrack.png", am);
            partTrack = new TextureRegion(partTrackT, 1.0f, 1.0f, 800.0f, 205.0f);
            store_wheelie_bar = new TextureRegion(partTrackT, 413.0f, 216.0f, 601.0f, 291.0f);
            // This is a grid of 4 columns by 2 rows of 256 by 256 cells. For example, entry 5 is
            // at (256, 256).
            float[] x = { 0.0f, 256.0f, 512.0f, 768.0f, 0.0f, 256.0f, 512.0f, 768.0f };
            float[] y = { 0.0f, 0.0f, 0.0f, 0.0f, 256.0f, 256.0f, 256.0f, 256.0f };
            players_t = new Texture((GLGame) game, "players.png", am);
            int i3 = 0;
            while (i3 < 8) {
                players_tr[i3] = new TextureRegion(players_t, x[i3], y[i3], 256.0f, 256.0f);
                i3++;
            }
            nighttime_flash_t = new Texture((GLGame) game, "nighttime_flash.png", am);
            nighttime_flash_tr = new TextureRegion(nighttime_flash_t, 0.0f, 0.0f, 512.0f, 512.0f);
            parking_t[0] = new Texture((GLGame) game, "parking.png", am);
            parking_t[1] = new Texture((GLGame) game, "parking_arab.png", am);
            parking_tr[0] = new TextureRegion(parking_t[0], 0.0f, 0.0f, 1024.0f, 285.0f);
            parking_fence_tr[0] = new TextureRegion(parking_t[0], 0.0f, 290.0f, 1024.0f, 130.0f);
            parking_tr[1] = new TextureRegion(parking_t[0], 0.0f, 483.0f, 1024.0f, 309.0f);
            parking_fence_tr[1] = new TextureRegion(parking_t[0], 0.0f, 848.0f, 1024.0f, 130.0f);
        }

        public void LoadPit() {
            // If setup.dispose() throws, pit.dispose() is skipped. The exception is swallowed
            // either way.
            try {
                setup.dispose();
                pit.dispose();
            } catch (Exception e) {
            }
            setup = new Texture((GLGame) game, "store.png", am);
            setupbg = new TextureRegion(setup, 238.0f, 332.0f, 268.0f, 176.0f);
            // The jet pit image is used only when dr[myD] exists and is a jet. Otherwise the plain
            // pit image is used. Both images must share the region layout below.
            if (dr[myD] != null) {
                if (dr[myD].jet) {
                    pit = new Texture((GLGame) game, "pitjet.png", am);
                } else {
                    pit = new Texture((GLGame) game, "pit.png", am);
                }
            } else {
                pit = new Texture((GLGame) game, "pit.png", am);
            }
            pitbg = new TextureRegion(pit, 2.0f, 280.0f, 305.0f, 201.0f);
            timeind = new TextureRegion(pit, 1.0f, 483.0f, 46.0f, 20.0f);
            pitind = new TextureRegion(pit, 210.0f, 142.0f, 120.0f, 80.0f);
            pitbutton = new TextureRegion(pit, 80.0f, 160.0f, 37.0f, 37.0f);
            pitfix = new TextureRegion(pit, 177.0f, 142.0f, 30.0f, 22.0f);
            pitupgrade = new TextureRegion(pit, 177.0f, 165.0f, 30.0f, 22.0f);
            int i = 0;
            while (i < 5) {
                // Level and condition indicators share one size and differ only in position.
                pitLevelInd[i] = new TextureRegion(pit, pitLevelIndX[i], pitLevelIndY[i], pitLevelIndW, pitLevelIndH);
                pitCondInd[i] = new TextureRegion(pit, pitCondIndX[i], pitCondIndY[i], pitLevelIndW, pitLevelIndH);
                i++;
            }
            for (int i2 = 0; i2 < 6; i2++) {
                pitIcon[i2] = new TextureRegion(pit, pitIconX[i2], pitIconY[i2], pitIconW[i2], pitIconH[i2]);
            }
        }

        /**
         * season indexes seasonTexture and the tRX, tRY, tRW and tRH tables, so it must be within
         * their bounds. Each season supplies 9 race regions.
         */
        public void LoadSeason(int season) {
            try {
                tournament.dispose();
            } catch (Exception e) {
            }
            // The three background and bubble regions below use fixed coordinates, so every season
            // image must place them at the same spots.
            tournament = new Texture((GLGame) game, seasonTexture[season], am);
            tournamentbg = new TextureRegion(tournament, 2.0f, 2.0f, 305.0f, 201.0f);
            tournamentBubble = new TextureRegion(tournament, 1.0f, 206.0f, 322.0f, 50.0f);
            tournamentSmallBubble = new TextureRegion(tournament, 1.0f, 257.0f, 101.0f, 23.0f);
            for (int i = 0; i < 9; i++) {
                tournamentRaces[i] = new TextureRegion(tournament, tRX[season][i], tRY[season][i], tRW[season][i], tRH[season][i]);
            }
        }

        public void LoadFirstTexture() {
            try {
                first.dispose();
            } catch (Exception e) {
            }
            first = new Texture((GLGame) game, "firstmenu_new.png", am);
            firstmenuTextureRegion[0] = new TextureRegion(first, 3.0f, 1.0f, 344.0f, 87.0f);
            firstmenuTextureRegion[1] = new TextureRegion(first, 297.0f, 371.0f, 213.0f, 136.0f);
            firstmenuTextureRegion[2] = new TextureRegion(first, 224.0f, 98.0f, 264.0f, 68.0f);
            firstmenuTextureRegion[3] = new TextureRegion(first, 1.0f, 94.0f, 179.0f, 96.0f);
            firstmenuTextureRegion[4] = new TextureRegion(first, 2.0f, 266.0f, 342.0f, 99.0f);
            firstmenuTextureRegion[5] = new TextureRegion(first, 3.0f, 378.0f, 290.0f, 109.0f);
            // Entry 6 uses the same rectangle as entry 4.
            firstmenuTextureRegion[6] = new TextureRegion(first, 2.0f, 266.0f, 342.0f, 99.0f);
            firstmenuTextureRegion[7] = new TextureRegion(first, 3.0f, 196.0f, 298.0f, 65.0f);
            firstmenuTextureRegion[8] = new TextureRegion(first, 520.0f, 371.0f, 116.0f, 136.0f);
            firstmenuTextureRegion[9] = new TextureRegion(first, 216.0f, 2.0f, 40.0f, 40.0f);
            vsfirstmenuTextureRegion = new TextureRegion(first, 187.0f, 146.0f, 66.0f, 27.0f);
        }

        public void LoadBracket() {
            // If bracketbg.dispose() throws, bracket.dispose() is skipped.
            try {
                bracketbg.dispose();
                bracket.dispose();
            } catch (Exception e) {
            }
            bracketbg = new Texture((GLGame) game, "bracketbg.png", am);
            bracketbgo = new TextureRegion(bracketbg, 0.0f, 0.0f, 512.0f, 240.0f);
            bracketbgt = new TextureRegion(bracketbg, 0.0f, 248.0f, 512.0f, 240.0f);
            bracket = new Texture((GLGame) game, "bracket.png", am);
            // Both bracket textures are split into a top half and a lower half at y 248, with the
            // same rectangles in each.
            bracketo = new TextureRegion(bracket, 0.0f, 0.0f, 512.0f, 240.0f);
            brackett = new TextureRegion(bracket, 0.0f, 248.0f, 512.0f, 240.0f);
        }

        public void LoadButtons() {
            try {
                buttons.dispose();
            } catch (Exception e) {
            }
            buttons = new Texture((GLGame) game, "buttonsnew.png", am);
            // There are 11 buttons in columns starting at x 2, 264, 526 and 787, with rows
            // stepping about 45 pixels. Width is per button and all buttons share buttonH.
            float[] x = { 2.0f, 2.0f, 2.0f, 2.0f, 2.0f, 264.0f, 264.0f, 264.0f, 526.0f, 526.0f, 787.0f };
            float[] y = { 2.0f, 47.0f, 92.0f, 138.0f, 183.0f, 2.0f, 47.0f, 92.0f, 2.0f, 47.0f, 2.0f };
            cash = new TextureRegion(buttons, 199.0f, 46.0f, 27.0f, 44.0f);
            int i = 0;
            while (i < 11) {
                button[i] = new TextureRegion(buttons, x[i], y[i], buttonW[i], buttonH);
                i++;
            }
        }

	}

}
