package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.SpriteBatcher;

/**
 * Screens are nested inner classes so they can read the game's shared season, money and sprite
 * state directly.
 */
public class DragRace extends GLGame {

    public class GameInstance extends Screen {
        boolean competition_level_select_on = true;
        float competition_level_select_timer = 0.25f;
        float[] oo;

        /**
         * Draws one frame of the season map. Every toCart call writes the position into oo, which
         * the next drawSprite reads, so each toCart must come right before its sprite. Each
         * texture change needs an endBatch before the next beginBatch.
         */
        public void presentSeason(float deltaTime) {
            // The season is loaded on the first frame only, and the flag is cleared before
            // loading.
            if (loadFirstSeason) {
                loadFirstSeason = false;
                LoadSeason(league);
            }
            batcher.beginBatch(tournament);
            toCart(0, 0, 400, 240);
            batcher.drawSprite(oo[0], oo[1], 400, 240, tournamentbg);
            // The quit prompt takes over the whole frame. It is drawn over the background instead
            // of the map and race details.
            if (warnAboutQuittingSeason) {
                batcher.endBatch();
                batcher.beginBatch(Assets.tp);
                ShowTextBlackBG(QUIT_THE, 20, 200, 78, 0);
                ShowTextBlackBG(CURRENT_SEASON, 20, 200, 100, 0);
                ShowTextBlackBG(OK, 32, 50, 160, 1);
                ShowTextBlackBG(BACK, 32, 240, 160, 1);
                toCart(2, 2, 25, 25);
                batcher.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
                ShowText(Lib.leaguename0[league], 10, 30, 2, 1);
                ShowText(Lib.leaguename1[league], 10, 30, 14, 1);
                ShowMoney(money, 16, -2, 2, -1);
                batcher.endBatch();
            }
            else {
                // Each league has nine race slots, and every per-league table here is indexed 0 to
                // 8. The map icons are drawn at half the size of the large icon below.
                for (int i = 0; i < 9; i++) {
                    toCart(tournamentLocX[league][i], tournamentLocY[league][i] + 30, 101, 23);
                    batcher.drawSprite(oo[0], oo[1], 101, 23, tournamentSmallBubble);
                    toCart(tournamentLocX[league][i] - 2, tournamentLocY[league][i] + 30,
                            tRW[league][i] * tRM[league][i] / 2, tRH[league][i] * tRM[league][i] / 2);
                    batcher.drawSprite(oo[0], oo[1], tRW[league][i] * tRM[league][i] / 2,
                            tRH[league][i] * tRM[league][i] / 2, tournamentRaces[i]);
                }
                toCart(39, 153, 322, 50);
                batcher.drawSprite(oo[0], oo[1], 322, 50, tournamentBubble);
                batcher.endBatch();

                batcher.beginBatch(Assets.tp);
                ShowText(evts[league][nextRace], 12, 60, 158, 1);
                ShowText(locs[league][nextRace], 8, 75, 173, 1);
                ShowText("entry:", 6, 75, 185, 1);
                // Entry rises by 25 per difficulty step. With entry 100 and difficulty 2, the fee
                // is $150.
                ShowText("$" + (entry[league][nextRace] + difficulty[me] * 25), 12, 124, 185, 1);
                ShowText("win:", 6, 200, 185, 1);
                // Purse rises by 50 per step and is then scaled by the competition multiplier. The
                // cast truncates, so (200 + 100) * 1.5 shows $450.
                ShowText("$" + (int)((purse[league][nextRace] + difficulty[me] * 50) * competition_level_payout_mult[competition_level]), 12, 234, 185, 1);
                batcher.endBatch();

                batcher.beginBatch(tournament);
                toCart(10, 163, tRW[league][nextRace] * tRM[league][nextRace],
                        tRH[league][nextRace] * tRM[league][nextRace]);
                batcher.drawSprite(oo[0], oo[1], tRW[league][nextRace] * tRM[league][nextRace],
                        tRH[league][nextRace] * tRM[league][nextRace], tournamentRaces[nextRace]);
                batcher.endBatch();

                batcher.beginBatch(Assets.tp);
                // The flag animates only when the player can afford the entry, using the same fee
                // as above. It counts frames, not time, and cycles through frames 0, 1, 2.
                if (money >= (entry[league][nextRace] + difficulty[me] * 25)) {
                    seasonflagDelay[nextRace]++;
                    toCart(313, 172, 51, 27);
                    batcher.drawSprite(oo[0], oo[1], 51, 27, Assets.race[seasonflagon[nextRace]]);
                    if (seasonflagDelay[nextRace] > seasonflagDelayTotal[nextRace]) {
                        if (seasonflagon[nextRace] < 2)
                            seasonflagon[nextRace]++;
                        else
                            seasonflagon[nextRace] = 0;
                        seasonflagDelay[nextRace] = 0;
                    }
                }

                if (boughtAds == false) {
                    if (show_season_ad) {
                        toCart(190, 2, 150, 26);
                        batcher.drawSprite(oo[0], oo[1], 150, 26, Assets.bgindLarge);
                        ShowTextBlackBG("ads", 16, 196, 6, 1);
                        ShowTextBlackBG(STOP_AD, 8, 256, 5.5f, 1);
                        ShowTextBlackBG(ALL_ADS, 8, 256, 15.5f, 1);
                        toCart(209, 3, 24, 24);
                        batcher.drawSprite(oo[0], oo[1], 24, 24, Assets.buster);
                    }
                    // This is set after drawing, so the ad appears from the next frame. It shows
                    // only while the counter is strictly between 75 and 90.
                    if (int_ad_counter > 75 && int_ad_counter < 90) {
                        show_season_ad = true;
                    }
                    else {
                        show_season_ad = false;
                    }
                }

                ShowTextBlackBG(NEXT_TOURNAMENT, 8, 39, 140, 1);
                ShowTextBlackBG("" + racePoints[1][me], 12, -75, 140, -1);
                ShowTextBlackBG("pts", 10, -39, 142, -1);
                // Money is drawn smaller while the ad box is up.
                if (show_season_ad == false)
                    ShowMoneyBlackBG(money, 16, -2, 2, -1);
                else
                    ShowMoneyBlackBG(money, 8, -2, 2, -1);

                for (int i = 0; i < 9; i++) {
                    if (i < nextRace) {
                        ShowText("" + myRaceRecord[i], 12,
                                60 + (tournamentLocX[league][i] + -400), tournamentLocY[league][i] + 5 + 30, -1);
                        ShowText("pts", 8, 62 + tournamentLocX[league][i],
                                tournamentLocY[league][i] + 9 + 30, 1); //"pts"
                    }
                }

                ShowTextBlackBG(MAIN, 18, 8, 218, 1);
                ShowTextBlackBG(PIT, 18, -8, 218, -1);
                ShowTextBlackBG(RANK, 18, 200, 218, 0);
                toCart(2, 2, 25, 25);
                batcher.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
                ShowTextBlackBG(Lib.leaguename0[league], 10, 30, 2, 1);
                ShowTextBlackBG(Lib.leaguename1[league], 10, 30, 14, 1);
                ShowTextBlackBG("favorites:", 6, 30, 30, 1);
                batcher.endBatch();

                batcher.beginBatch(players_t);
                for (int i = 0; i < 3; i++) {
                    toCart((100+(21*i)), 30, 20, 20);
                    batcher.drawSprite(oo[0], oo[1], 20, 20, players_tr[fave_list[i]]);
                }
                batcher.endBatch();

                batcher.beginBatch(Assets.tp);
                ShowTextBlackBG("competition:", 6, 180, 30, 1);
                // The competition level blinks every 0.25 s only before the first race. After that
                // it is drawn steadily. The timer resets to a full 0.25 and drops any overshoot.
                if (nextRace == 0) {
                    ShowTextBlackBG("select", 6, 180, 24, 1);
                    competition_level_select_timer -= deltaTime;
                    if (competition_level_select_timer <= 0) {
                        if (competition_level_select_on)
                            competition_level_select_on = false;
                        else
                            competition_level_select_on = true;
                        competition_level_select_timer = 0.25f;
                    }
                    if (competition_level_select_on) {
                        ShowTextBlackBG(competition_string[competition_level], 10, 264, 30, 1);
                    }
                }
                else {
                    ShowTextBlackBG(competition_string[competition_level], 10, 264, 30, 1);
                }
                ShowTextBlackBG(QUIT, 8, -2, 22, -1);
                ShowTextBlackBG(SEASON, 8, -2, 30, -1);
                batcher.endBatch();

                for (int i = 0; i < 9; i++) {
                    if (i < nextRace) {
                        // Trophies show only for finished races that earned one (index above -1).
                        // The tinted trophy is drawn first and the untinted overlay goes on top at
                        // the same spot.
                        if (seasonTrophy[i] > -1) {
                            batcher.beginBatch(trophy_t, trophy_red[seasonTrophy[i]],
                                    trophy_green[seasonTrophy[i]],
                                    trophy_blue[seasonTrophy[i]], 1f);
                            toCart(88 + tournamentLocX[league][i], 29 + tournamentLocY[league][i], 17, 23);
                            batcher.drawSprite(oo[0], oo[1], 17, 23, trophy_tr[tournament_trophy_type[league][i]]);
                            batcher.endBatch();
                            batcher.beginBatch(trophy_overlay_t);
                            toCart(88 + tournamentLocX[league][i], 29 + tournamentLocY[league][i], 17, 23);
                            batcher.drawSprite(oo[0], oo[1], 17, 23, trophy_overlay_tr[tournament_trophy_type[league][i]]);
                            batcher.endBatch();
                        }
                    }
                }

                // The ATM and the unlock popup are drawn last so they sit above everything else.
                if (showATM)
                    presentATM();

                if (show_player_unlocked) {
                    batcher.beginBatch(Assets.tp);
                    toCart(100, 33, 200, 180);
                    batcher.drawSprite(oo[0], oo[1], 200, 180, Assets.raceoverbox);
                    ShowTextBlackBG(DRIVER_AVAILABLE, 10, 200, 36, 0);
                    ShowText(players[player_lock_level], 20, 200, 50, 0);
                    ShowTextBlackBG(OK, 20, -104, 189, -1);
                    batcher.endBatch();
                    batcher.beginBatch(players_t);
                    toCart(150, 76, 100, 100);
                    batcher.drawSprite(oo[0], oo[1], 100, 100, players_tr[player_lock_level]);
                    batcher.endBatch();
                }
            }
        }

    }
}
