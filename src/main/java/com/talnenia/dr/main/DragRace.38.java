package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Screen;
import java.util.List;
import java.util.concurrent.Executors;

public class DragRace extends GLGame {
    public class GameInstance extends Screen {
        public void updateFirst(float deltaTime) {
            touchEvents = game.getInput().getTouchEvents();

            // Key events are fetched and ignored on this screen.
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            for (int i = 0; i < len; i++) {
                // Any touch resets the idle counter.
                idleCount = 0;
                event = touchEvents.get(i);
                // Screen pixels map to world units with y flipped, so a touch at the top edge
                // (event.y 0) gives WORLD_HEIGHT and one at the bottom gives 0.
                touchPos.x = (event.x / (float) glGraphics.getWidth())* WORLD_WIDTH;
                touchPos.y = (1 - event.y / (float) glGraphics.getHeight())* WORLD_HEIGHT;
                // touch up
                if (event.type == 1) {
                    // A lang of -1 means the language picker is showing; the first release picks
                    // from a two-column grid split at x 200 and at y 180, 120 and 60.
                    if (lang == -1) {

                        if (touchPos.x < 200) {
                            if (touchPos.y > 180) {
                                lang = ENGLISH;
                            } else if (touchPos.y > 120) {
                                lang = PORTUGESE;
                            } else if (touchPos.y > 60) {
                                lang = SPANISH;
                            } else {
                                lang = RUSSIAN;
                                // Russian, Hindi and Thai each load an extra texture when picked.
                                LoadRussianTexture();
                            }
                        } else {
                            if (touchPos.y > 180) {
                                lang = GERMAN;
                            } else if (touchPos.y > 120) {
                                lang = HINDI;
                                LoadHindiTexture();
                            } else if (touchPos.y > 60) {
                                lang = INDO;
                            } else {
                                lang = THAI;
                                LoadThaiTexture();
                            }
                        }
                        // The choice is saved under "lang" so the picker is skipped on later runs.
                        ObscuredSharedPreferences.putInt(context, "lang", lang);
                        firstFirstMenu = true;
                    } else if (show_player_unlocked) {
                        show_player_unlocked = false;
                    } else if (showSponsor) {

                        showSponsor = false;
                        // Closing the sponsor dialog starts the paid ad only when it was not
                        // showing a warning; a warning is just cleared.
                        if (!sponsorWarning) {
                            startMoneyAdTask(sponsorPayout[sponsorLevel]);
                        } else {
                            sponsorWarning = false;
                        }

                    } else if (first_handle_showing) {

                        if (touchPos.x > 300 && touchPos.y < 40) {
                            GoHideHandle();
                        }

                    } else if (warnAboutQuittingSeason) {

                        if (event.type == 1) {
                            // Only the left half confirms, which switches the league, saves it and
                            // starts a fresh season; a release anywhere closes the warning.
                            if (touchPos.x < 200) {
                                if (league == 1) {
                                    league = 0;
                                } else {
                                    league = 1;
                                }
                                ObscuredSharedPreferences.putInt(DragRace.this, "league", league);
                                LoadSeason(league);
                                ResetSeason();

                            }
                            warnAboutQuittingSeason = false;

                        }

                    } else if (countnet_games_available
                            && (touchPos.y > 210)
                            && (touchPos.x < countnet_bubble_pos)) {
                        countnet_bubble_pos = 380;
                        countnet_games_available = false;
                        countnet_bubble_move = -1;
                        load_net_first = true;
                        ChangeState(12);
                        touchEvents = game.getInput().getTouchEvents();

                    }
                    else if ((touchPos.y > 210) && (touchPos.x < 200)) {
                        if (touchPos.x < 80) {
                            PlayBlip();
                            LaunchAd();
                        } else {
                            GoShowHandle();

                        }
                    } else if ((touchPos.x > 20) && (touchPos.x < 200)) {

                        // go to Season event
                        if ((touchPos.y > 145) && (touchPos.y < 180)) {
                            PlayBlip();
                            practice = false;
                            nrace = false;
                            // A season already in progress is resumed; otherwise a new one is
                            // built before entering state 9.
                            if (in_season) {
                                ChangeState(9);
                            } else {
                                ResetSeason();
                                CreateSeason();
                                ChangeState(9);
                            }
                            // go to store
                        } else if ((touchPos.y > 75) && (touchPos.y < 140)) {
                            if (touchPos.x < 90) {
                                PlayBlip();
                                from_view = true;
                                ChangeState(15);
                            } else {
                                PlayBlip();
                                LoadStoreDragsters(storeClass);
                                ChangeState(7);
                            }
                        } else if ((touchPos.y > 15) && (touchPos.y < 60)) {
                            PlayBlip();
                            ChangeState(2);
                        }
                    }

                    else if (touchPos.x > 212) {
                        // The top-right corner sets lang back to -1, so the next release goes to
                        // the language picker.
                        if ((touchPos.x > 370) && (touchPos.y > 200)) {
                            lang = -1;
                        } else if ((touchPos.y > 180) && (touchPos.y < 210)
                                && (touchPos.x < 370)){
                            PlayBlip();
                            practice = false;
                            load_net_first = true;
                            ChangeState(12);

                        } else if ((touchPos.y > 120) && (touchPos.y < 170)) {
                            // no action in this band

                        } else if ((touchPos.y > 60) && (touchPos.y < 115)) {
                            if (touchPos.x < 300) {
                                // During a season (nextRace above 0) this button only raises the
                                // quit-season warning; the tree is switched only between seasons.
                                if (nextRace > 0) {
                                    PlayBlip();
                                    warnAboutQuittingSeason = true;
                                } else {
                                    PlayBlip();
                                    if (proTree) {
                                        proTree = false;
                                    } else {
                                        proTree = true;
                                    }
                                    LoadTree();
                                }
                            } else {
                                PlayBlip();
                                // This sets state directly rather than through ChangeState.
                                state = 11;
                            }
                        } else if ((touchPos.y > 10) && (touchPos.y < 55)) {
                            // Here the league switches at once, with no warning, even during a
                            // season.
                            if (touchPos.x > 350) {
                                PlayBlip();
                                if (league == 1) {
                                    league = 0;
                                } else {
                                    league = 1;
                                }
                                ObscuredSharedPreferences.putInt(DragRace.this,
                                        "league", league);
                                LoadSeason(league);
                                ResetSeason();
                            } else {
                                PlayBlip();
                                GoToPractice(deltaTime);
                            }

                        }

                    }
                }

            }

        }

        public void updateNet(float deltaTime) {
            if (net_touch_timer > 0) {
                // net_touch_timer is an int, so the compound subtraction truncates toward zero: 3
                // minus a 0.016 frame gives 2, so short frames take about one off per frame rather
                // than the elapsed seconds.
                net_touch_timer -= deltaTime;
                // Listening for team taps starts only once this countdown reaches zero, and
                // net_touch_listen is never cleared here.
                if (net_touch_timer <= 0) {
                    net_touch_listen = true;
                }
            }
            updateNetInfo(deltaTime);
            touchEvents = game.getInput().getTouchEvents();
            game.getInput().getKeyEvents();
            len = touchEvents.size();
            for (int i = 0; i < len; i = i + 1) {
                idleCount = 0;
                event = touchEvents.get(i);
                touchPos.x = event.x / (float) glGraphics.getWidth()
                        * WORLD_WIDTH;
                touchPos.y = (1 - event.y / (float) glGraphics.getHeight())
                        * WORLD_HEIGHT;
                // touch down
                if (event.type == 0) {
                    net_down = true;
                }
                // touch up
                if (event.type == 1) {
                    if (showing_rank_improved) {
                        showing_rank_improved = false;
                    } else {
                        // A release counts only after a touch down seen by this screen, so a
                        // finger lifted from a tap made on the previous screen is ignored.
                        if (net_down) {
                            net_down = false;
                        // The bottom bar is split in thirds at x 133 and 266; a tap at exactly 266
                        // does nothing.
                        if (touchPos.y < 25) {
                            // quit
                            if (touchPos.x < 133) {
                                ok_ill_wait = false;
                                playSound(Assets.blip);
                                netGame = false;
                                ChangeState(6);
                                net.close();
                                load_net_first = true;
                            } else if (touchPos.x < 266) {
                                if (boughtAds) {
                                    playSound(Assets.blip);
                                    ChangeState(2);
                                } else {
                                    GoToNoAds();
                                }
                            } else if (touchPos.x > 266) {
                                playSound(Assets.blip);
								net.close();
                                lastState = state;
                                ChangeState(10);
                            }
                        }
                        // This block runs even when the same release was already handled by the
                        // bottom bar above, because that check does not end the handling.
                        if (net_touch_listen) {
                            // A team of "---" leaves the network screen and opens the handle entry
                            // instead of handling row taps.
                            if (myTeam.equals("---")) {
                                ok_ill_wait = false;
                                playSound(Assets.blip);
                                lastState = state;
                                netGame = false;
                                state = 6;
                                net.close();
                                GoShowHandle();
                            } else {
                                // Determine which team is being touched
                                int touchTeam = -1;
                                // Rows are 50 units high; a tap exactly on a boundary such as y
                                // 175 matches no row.
                                if (touchPos.y > 175 && touchPos.y < 225) {
                                    touchTeam = 0;
                                } else if (touchPos.y > 125 && touchPos.y < 175) {
                                    touchTeam = 1;
                                } else if (touchPos.y > 75 && touchPos.y < 125) {
                                    touchTeam = 2;
                                } else if (touchPos.y > 25 && touchPos.y < 75) {
                                    // The lowest row works on slot 3 directly: the left column
                                    // declines it, the rest accepts it and starts a race.
                                    if (touchPos.x < 75) {
                                        if (net_game_rx[3]) {
                                            net_game_message[3] = "";
                                            net_game_rx[3] = false;
                                            accept_autodeny_list
                                                    .add(net_game_rx_net_id[3]);
                                        }
                                    } else {
                                        if (net_game_rx[3]) {
                                            accepting_accepted_challenge_wait = -1;
                                            net_final_wager = net_game_rx_wager[3];
                                            accepting_accepted_challenge = true;
                                            // Both peers compare the same two ids, so the higher
                                            // id always takes dragster slot 1 and each side ends
                                            // up in the opposite slot.
                                            if (net_game_rx_net_id[3] > net_id) {
                                                myD = 1;
                                                opD = 0;
                                            } else {
                                                myD = 0;
                                                opD = 1;
                                            }
                                            LoadDragster(myD, me, 199);
                                            LoadDragster(opD, -1, 3);
                                            playnet_not_received_holddown = 5;
                                            playnet = new UDPClient();
                                            playnet.is_playnet = true;
                                            playnet.connect_id = Integer
                                                    .toString(net_id);
                                            // The UDP client runs on its own background thread so
                                            // the frame loop keeps going while it connects.
                                            Executors.newSingleThreadExecutor()
                                                    .execute(playnet);
                                            GoToNRace(deltaTime);
                                            ChangeState(14);
                                        }
                                    }
                                }
                                if (touchTeam > -1) {
                                    // Decline a challenge
                                    if (touchPos.x < 75) {
                                        if (net_game_rx[touchTeam]) {
                                            net_game_message[touchTeam] = "opponent";
                                            net_game_rx[touchTeam] = false;
                                            challenge_autodeny_list
                                                    .add(net_game_rx_net_id[touchTeam]);
                                            // Declining the row that holds our own pending
                                            // challenge also drops that challenge.
                                            if (accepting_challenge
                                                    && accepting_challenge_number == touchTeam) {
                                                accepting_challenge_number = -1;
                                                accepting_challenge = false;
                                            }
                                        }
                                        // Adjusting wagers
                                    } else if ((touchPos.x > 100)
                                            && (touchPos.x < 330)
                                            && (!accepting_challenge)) {
                                        // Between x 100 and 250 the wager drops by 1000, otherwise
                                        // it rises by 1000; either way it is capped at money. With
                                        // money 1500 and wager 3000, a drop gives 1500, not 2000.
                                        if (touchPos.x < 250) {
                                            if (net_game_rx_wager[touchTeam] >= 1000) {
                                                if (money > net_game_rx_wager[touchTeam] - 1000) {
                                                    net_game_rx_wager[touchTeam] -= 1000;
                                                } else {
                                                    // The cast drops any fractional money, so a capped
                                                    // wager can sit just below money.
                                                    net_game_rx_wager[touchTeam] = (int) money;
                                                }
                                            } else {
                                                if (money < net_game_rx_wager[touchTeam]) {
                                                    net_game_rx_wager[touchTeam] = (int) money;
                                                }
                                            }
                                        } else {
                                            // With wager 2000 and money 2500 this becomes 3000 and
                                            // is then capped back to 2500.
                                            net_game_rx_wager[touchTeam] += 1000;
                                            if (net_game_rx_wager[touchTeam] > money) {
                                                net_game_rx_wager[touchTeam] = (int) money;
                                            }
                                        }
                                        // Canceling a challenge
                                    } else if (accepting_challenge) {
                                        sending_game_wait = -1;
                                        net_game_message[touchTeam] = "team "+ net_game_rx_handle[touchTeam];
                                        accepting_challenge = false;
                                        accepting_challenge_number = -1;
                                        // issuing a challenge
                                    } else {
                                        if (net_game_rx[touchTeam]) {
                                            net_game_message[touchTeam] = "sent a challenge";
                                            net_race_id = net_id;
                                            accepting_challenge = true;
                                            accepting_challenge_number = touchTeam;
                                            accepting_challenge_wait = -1;
                                            net_game_custom_wager = net_game_rx_wager[touchTeam];
                                        }

                                    }

                                }
                            }

                        }
                        }
                    }
                }
            }
        }

        Input.TouchEvent event;
        public GLGraphics glGraphics;
        int net_touch_timer;
        boolean net_touch_listen;
        boolean net_down;
        List<Input.TouchEvent> touchEvents;
        boolean ok_ill_wait;
        boolean netGame;
    }
}
