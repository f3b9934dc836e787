package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Screen;
import java.util.concurrent.Executors;

import javax.microedition.khronos.opengles.GL10;

public class DragRace extends GLGame { 
    boolean show_money_fade = false;
    float show_money_fade_x = 0.0f;
    float show_money_fade_y = 0.0f;
    String show_money_fade_text = "";
    float show_money_fade_alpha = 1.0f;
    float show_money_fade_angle = 0.0f;
    float show_money_fade_sin = 0.0f;
    boolean playMoneyFromGLGame = false;

    public class GameInstance extends Screen {
        public GLGraphics glGraphics;
        int length;
        String[] rx;
        float[] oo;

        @Override
        public void present (float deltaTime) {
            GL10 gl = glGraphics.getGL();
            gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
            camera.position.set(cx, 0);
            camera.setViewportAndMatrices();
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
            gl.glEnable(GL10.GL_TEXTURE_2D);

            if (addATMMoney) {
                startMoneyAdTask(addATMMoneyAmt);
                addATMMoney = false;
            }

            if (rmATMMoney) {
                rmATMMoney = false;
                startMoneyRmTask(rmATMMoneyAmt);
            }

            if (playMoneyFromGLGame) {
                if (addingMoney) playMoneyAd();
                else playMoneyRm();

                playMoneyFromGLGame = false;
            }

            switch (state) {              
                case 0:
                    presentMenu(deltaTime);
                    break;
                case 1:
                   presentPlay(deltaTime);
                    break;
                case 2:
                    presentSetup(deltaTime);
                    break;
                case 11:
                    presentPlayers(deltaTime);
                    break;
                case 14:
                    presentVs(deltaTime);
                    break;
                case 7:
                    presentStore(deltaTime);
                    
                    if (UNLOAD_GAME_STORE) {
                        UNLOAD_GAME_STORE = false;
                        UnloadStoreTexture();
                    }
                    
                    break;
                case 12:
                    presentNet(deltaTime);
                    break;
                case 13:
                    presentDesign(deltaTime);
                    break;
                case 8:
                    presentBracket(deltaTime);
                    break;
                case 6:
                    presentFirst(deltaTime);
                    break;
                case 9:
                   presentSeason(deltaTime);
                    break;
                case 10:
                    presentPit(deltaTime);
                    break;
                case 15:
                    presentTrophy(deltaTime);
                    break;
            }

            if (run_stars) {
                popSomeStars(deltaTime);
            }

            // Drawn after the screen so the floating money text sits on top. Steps are per frame,
            // not scaled by deltaTime: alpha drops 0.01 a frame, so the text lasts about 100
            // frames, and y moves 0.75 a frame.
            if (show_money_fade) {
                show_money_fade_alpha -= 0.01f;
                show_money_fade_y -= 0.75f;
                show_money_fade_angle += 5.0f;
                rad = (float)Math.toRadians(show_money_fade_angle);
                // Holds 25·cos(angle), so the text sways ±25 around show_money_fade_x; at 5
                // degrees a frame one full sway takes 72 frames.
                show_money_fade_sin = (float)((float)Math.cos(rad) * 25.0f);

                batcher.beginBatch(Assets.tp, 1, 1, 1, show_money_fade_alpha);
                ShowTextBlackBG(show_money_fade_text, 30, show_money_fade_x + show_money_fade_sin, show_money_fade_y, 0);
                batcher.endBatch();

                if (show_money_fade_alpha < 0.01f) {
                    show_money_fade = false;
                }
            }


            if (bg_audio_play) {
                bg_audio_timer -= deltaTime;

                // StartBGAudio sets the timer to 0, so the clip starts on the next frame;
                // reloading it with the clip's bg_sound_time replays the loop when each pass ends.
                if (bg_audio_timer <= 0) {
                    bg_audio_vol = 0.05f;
                    bg_audio_sound_id = audio.getSoundPool().play(Assets.bg_audio[bg_audio_to_play].getSoundPool(), bg_audio_vol, bg_audio_vol, 0, 0, 1);
                    bg_audio_timer = Assets.bg_sound_time[bg_audio_to_play];

                    if (bg_audio_vol < 0.01f) {
                        bg_audio_play = false;
                    }
                }

            }

            gl.glDisable(GL10.GL_BLEND);
        }
        
        public void ChangeState(int toState) {
            //music override 
            if (state != 8) {
                //leaving a screen with garage music, stop it

                if ((state == 2)||(state == 13)||(state == 1)||(state == 10)) {
                    // Screens 2, 13, 1 and 10 share the garage loop, so leaving any of them stops
                    // it. Moving between two of them (say 2 to 13) stops it and then restarts it
                    // from the top.
                    StopBGAudio();
                }

            } 
            
            if (toState != 8) {
                if ((toState == 2)||(toState == 13)||(toState == 10)) {
                    StartBGAudio(BG_AUDIO_GARAGE);
                }

            }
            
            // Only 6, 9 and 12 are kept in lastState, so the shared screens can return to the
            // entry point the player came from.
            if (state == 6) {
                lastState = 6;
            } else if (state == 9) {
                lastState = 9;
            } else if (state == 12) {
                lastState = 12;
            }
            
            state = toState;
            
        }
        
        void StartBGAudio(int which) {
            bg_audio_vol = 0.15f;
            bg_audio_play = true;
            bg_audio_to_play = which;
            bg_audio_timer = 0;
        }
        
        void StopBGAudio() {
            Assets.bg_audio[bg_audio_to_play].stop();
            bg_audio_play = false;
        }
        
        //internet play: periodically asks the server whether online games are available
        public void CountnetDo(float deltaTime) {
            if (countnet_running) {
                if (countnet != null) {
                    // A reply shows the bubble sliding in from 380 and blocks the next query for
                    // 30 seconds of holdoff.
                    if (countnet.rx.did_receive == 1) {
                        countnet_last = System.nanoTime();
                        countnet_games_available = true;
                        countnet_bubble_pos = 380;
                        countnet_bubble_move = 1;   
                        countnet.send("done");
                        countnet.close();
                        countnet = null;
                        countnet_running = false;
                        countnet_holdoff = 30;
                    }
                    
                    countnet_timer -= deltaTime;
                    // countnet is checked again because the reply branch above may already have
                    // closed it this frame. After 5 seconds with no reply, the result counts as no
                    // games.
                    if (countnet != null && countnet_timer <= 0) {
                        countnet_games_available = false;
                        countnet.send("done");
                        countnet.close();
                        countnet = null;
                        countnet_running = false;
                        countnet_holdoff = 30;
                    }
                }

            } else {
                countnet_holdoff -= deltaTime;
                // No query is started during play, bracket, net, vs or pit screens, or while an
                // earlier client is still set.
                if ((countnet_holdoff <= 0)&&(state != 1)&&(state != 8)&&(state != 12)&&(state != 14)&&(state != 10)&&(countnet == null)) {
                    System.out.println("start countnet");
                    countnet_running = true;
                    countnet = new TCPClient();
                    connect_for_count = true;
                    countnet.connect_id = "11223345";
                    Executors.newSingleThreadExecutor().execute(countnet);
                    countnet_holdoff = 15;
                    countnet_fade_wait = 4;
                    countnet_games_available_fade = 1;
                    countnet_timer = 5;
                }
            }
            
            //draw alert message
            if (countnet_games_available) {
                // The bubble slides in 15 a frame to 200 (12 frames from 380), waits
                // countnet_fade_wait seconds, then slides out 10 a frame to 0 (20 frames) and
                // hides.
                if (countnet_bubble_move == 1) {
                    if (countnet_bubble_pos < 200) {
                        countnet_bubble_pos += 15;
                    } else {
                        countnet_bubble_pos = 200;
                        countnet_bubble_move = 0;
                    }
                } else if (countnet_bubble_move == (-1)) {
                    if (countnet_bubble_pos > 0) {
                        countnet_bubble_pos -= 10;
                        countnet_fade_wait = 1;
                    } else {
                        countnet_bubble_pos = 0;
                        countnet_bubble_move = 0;
                        countnet_games_available = false;
                    }
                } else {
                    countnet_fade_wait -= deltaTime;
                    if (countnet_fade_wait <= 0) {
                        countnet_bubble_move = -1;
                    }
                }
                
                batcher.beginBatch(Assets.tp);
                    // x is countnet_bubble_pos - 198, so the bubble rests at x = 2 when fully in
                    // at 200.
                    toCart(countnet_bubble_pos + (60-258), 2, 196, 30);
                    batcher.drawSprite(oo[0], oo[1], 196, 30, Assets.bgindLarge);
                    ShowTextBlackBG(ONLINE, 8, countnet_bubble_pos - 476, 9, -1);
                    ShowTextBlackBG(OK, 8, countnet_bubble_pos - 476, 17, -1);
                    ShowTextBlackBG("go", 18, countnet_bubble_pos - 60, 8, 1);
                batcher.endBatch();
            }
        }         

        
        //################## Players Screen ##################################
               
        
        public void presentPlayers (float deltaTime) {
           
            // Pit textures are loaded only on the first visit to this screen.
            if (firstLoadPlayers) {
                firstLoadPlayers = false;
                LoadPit();
            }

            batcher.beginBatch(pit);
            toCart(0,0,400,240);
            batcher.drawSprite(oo[0],oo[1], 400, 240, pitbg);
            batcher.endBatch();

            batcher.beginBatch(Assets.tp);

            // me == -1 means no driver has been picked yet.
            if (me == -1) ShowTextBlackBG(PICK_A_DRIVER, 18, 200, 2, 0);
                else ShowTextBlackBG(CHANGE_DRIVER, 18, 200, 2, 0);

            // Either branch leaves exactly one Assets.tp batch open; the endBatch after the else
            // block closes it.
            if (showSeasonResetWarning) {
                ShowTextBlackBG(QUIT_THE, 20, 200, 78, 0);
                ShowTextBlackBG(CURRENT_SEASON, 20, 200, 100, 0);
                ShowTextBlackBG(OK, 32, 50, 160, 1);
                ShowTextBlackBG(BACK, 32, 240, 160, 1);
            } else {

            // The text batch is closed here because each portrait needs its own batch to set the
            // tint.
            batcher.endBatch();

            for (int i = 0; i < 8; i++) {

                // Drivers above player_lock_level are drawn at half brightness.
                if (i <= player_lock_level) batcher.beginBatch(players_t);
                else batcher.beginBatch(players_t, 0.5f, 0.5f, 0.5f, 1.0f);

                toCart(playersStateX[i],playersStateY[i],48,48);
                batcher.drawSprite(oo[0],oo[1], 48, 48, players_tr[i]);
                batcher.endBatch();

            }

            batcher.beginBatch(Assets.tp);

            for (int i = 0; i < 8; i++) {

                // Names longer than 9 characters drop to size 10 so they fit beside the portrait.
                if (players[i].length() > 9) {
                    ShowText(players[i], 10, playersStateX[i]+50, playersStateY[i], 1);
                } else {
                    ShowText(players[i], 16, playersStateX[i]+50, playersStateY[i], 1);
                }

                // difficulty is zero-based, so the shown level is one higher.
                ShowText("level " + (difficulty[i]+1),10,playersStateX[i]+50,playersStateY[i] + 18,1);
            }
            }

            batcher.endBatch();
        }
    }
}
