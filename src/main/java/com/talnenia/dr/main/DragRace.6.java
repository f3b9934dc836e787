package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

  /* PG inner class Instance UI */
  public class GameInstance extends Screen {
    float rwaddtlX,rwaddtlY;
    float arrow_vel = -1;
    float arrow_pos = 160;
    float arrow_ground = 160;
    float [] oo;

    // first handle stuffs
    float bgAdjustY;

    public void presentFirst(float deltaTime) {
      // reset zoom and camera for the main menu
      zoomAmt = 1.0f;
      cx = 0f;
      // With zoomAmt just set to 1, both adjustments come out as 0: (H*1-H)/2.
      bgAdjustY = (WORLD_HEIGHT*zoomAmt-WORLD_HEIGHT)/2;
      bgAdjustX = (WORLD_WIDTH*zoomAmt-WORLD_WIDTH)/2;
      // zoom to 1
      camera.zoom = 1f;

      camera.position.x = 0f;
      camera.position.y = 0f;
      // Applies the reset zoom and position before anything is drawn.
      camera.setViewportAndMatrices();
      // load first-ever texture? then pita
      if(loadFirstFirst) {
        // The flag is cleared before loading, so the loads are attempted only once even if one of
        // them throws.
        loadFirstFirst=false;
        LoadPit();
        LoadFirstTexture();
      }

      batcher.beginBatch(main_t);
      toCart(-10,0,450,WORLD_HEIGHT);
      batcher.drawSprite(oo[0], oo[1], 450, WORLD_HEIGHT, main_tr);
      batcher.endBatch();

      // menus
      if(lang < 0) {
        batcher.beginBatch(Assets.tp);
          ShowText("english",20,100,20*1+00,0);
          ShowText("portugues",20,100,20*4+00,0);
          ShowText("espanol",20,100,20*7+00,0);
          ShowText("pyccknn",20,100,20*10,0);
          ShowText("deutsch",20,300,20*1+00,0);
          ShowText("hindi",20,300,20*4+00,0);
          ShowText("indo",20,300,20*7+00,0);
          ShowText("thai",20,300,20*10,0);
        batcher.endBatch();
      } else if(first_handle_showing) {
        batcher.beginBatch(Assets.tp);
          ShowMoney(money, 16, -2, 2, -1);
          ShowTextBlackBG("cancel",18,-2, 320-102,-1);
        batcher.endBatch();
      } else if(warnAboutQuittingSeason) {
        batcher.beginBatch(Assets.tp);
          ShowTextBlackBG(QUIT_THE,20,200, 78,0);
          ShowTextBlackBG(CURRENT_SEASON,20,200, 100,0);
          ShowTextBlackBG(OK,32,50, 320-160,1);
          ShowTextBlackBG(BACK,32,240, 320-160,1);
          toCart(2,2,25,25);
          batcher.drawSprite(oo[0], oo[1], 20, 20, Assets.leagues[league]);
          ShowText(Lib.leaguename0[league],10,30,2,1);
          ShowText(Lib.leaguename1[league],10,30,14,1);
          ShowMoney(money, 16, -2, 2, -1);
        batcher.endBatch();
      } else if(!dragster_loaded) {
        PlayBlip();
        LoadStoreDragsters(storeClass);
        ChangeState(7);
      } else if(!first_practice_complete) {
        // first practice not done yet: only the practice item with a bouncing arrow
        if(me < 0) {
          // Switches to state 11 and draws nothing while me is negative.
          state = 11;
        } else {
          // The arrow bounces: arrow_vel starts at -1 and gains deltaTime every frame, while
          // arrow_pos gains the whole velocity per frame, not scaled by time. At 60 frames a
          // second the velocity reaches zero after about 60 frames, so the arrow swings about 30
          // units under arrow_ground and back. At 30 frames a second the swing is about 15.
          arrow_vel += deltaTime;
          arrow_pos += arrow_vel;
          // Passing arrow_ground clamps the arrow there and resets the velocity to -1, which
          // starts the next bounce.
          if(arrow_pos > arrow_ground) {
            arrow_pos = arrow_ground;
            arrow_vel = -1;
          }
          batcher.beginBatch(first);
          if(!firstMenuThere[2]) {
            if(firstMenuDirection[2]) {
              // Same slide as the full menu below, but only for item 2.
              firstMenuLoc[2]+=10f;
              if(firstMenuLoc[2] > firstMenuItemLeft[2]) {
                firstMenuThere[2]=true;
                firstMenuLoc[2] = firstMenuItemLeft[2];
              }
            } else {
              firstMenuLoc[2]-=10f;
              if(firstMenuLoc[2] < firstMenuItemLeft[2]) {
                firstMenuThere[2]=true;
                firstMenuLoc[2] = firstMenuItemLeft[2];
              }
            }
          }
          toCart(firstMenuLoc[2],firstMenuItemY[2],firstMenuItemW[2],firstMenuItemH[2]);
          batcher.drawSprite(oo[0], oo[1],
            firstMenuItemW[2],firstMenuItemH[2],
            firstmenuTextureRegion[2]);
          batcher.endBatch();
          batcher.beginBatch(Assets.tp,0.3f,0.3f,0.3f,1.0f);
          // etDisplay is drawn only when a dragster is loaded and its dr slot is non-null.
          if(dragster_loaded && dr[myD] != null) {
            ShowText(dr[myD].etDisplay,20,firstMenuLoc[2]+11,firstMenuItemY[2]+3,1);
          }
          ShowTextBlackBG(PRACTICE_T,10,firstMenuLoc[2]+20, firstMenuItemY[2]+25,1);
          batcher.endBatch();
          batcher.beginBatch(Assets.tp);
          toCart(firstMenuLoc[2]+57, arrow_pos, 21,21);
          batcher.drawSprite(oo[0], oo[1], 21,21,90,Assets.bk);
          batcher.endBatch();
        }
      } else {
        // loop through firstmenu items, sliding them to their home location
        batcher.beginBatch(first);
        for(int i=0;i<10;++i) {
          if(!firstMenuThere[i]) {
            // move to target
            if(firstMenuDirection[i]) {
              // moving right
              firstMenuLoc[i]+=10f;
              // Reaching the target exactly does not stop the item. The next step overshoots by up
              // to 10 and is clamped back, so going from -400 to 20 takes 43 steps. An item
              // already past its target is clamped on its first step.
              if(firstMenuLoc[i] > firstMenuItemLeft[i]) {
                // overshot
                firstMenuThere[i]=true;
                firstMenuLoc[i] = firstMenuItemLeft[i];
              }
            } else {
              // moving left
              firstMenuLoc[i]-=10f;
              if(firstMenuLoc[i] < firstMenuItemLeft[i]) {
                // loc is < left of destination (reverse overshot)
                firstMenuThere[i]=true;
                firstMenuLoc[i] = firstMenuItemLeft[i];
              }
            }
          }
          // draw item?
          toCart(firstMenuLoc[i],firstMenuItemY[i],firstMenuItemW[i],firstMenuItemH[i]);
          batcher.drawSprite(oo[0], oo[1],
            firstMenuItemW[i],firstMenuItemH[i],
            firstmenuTextureRegion[i]);
          // Item 8 also gets a trophy and its overlay, each at 80% of the item size and offset by
          // 3 and 2. These use other textures, so the menu batch is ended and then begun again
          // with first. That keeps the endBatch after the loop paired.
          if(i==8) {
            batcher.endBatch();
            batcher.beginBatch(trophy_t, trophy_red[1], trophy_green[1], trophy_blue[1], 1.0f);
            toCart(firstMenuLoc[i]+3,firstMenuItemY[i]+2,firstMenuItemW[i]*0.8f,firstMenuItemH[i]*0.8f);
            batcher.drawSprite(oo[0], oo[1],
              firstMenuItemW[i]*0.8f,firstMenuItemH[i]*0.8f,
              trophy_tr[2]);
            batcher.endBatch();
            batcher.beginBatch(trophy_overlay_t);
            toCart(firstMenuLoc[i]+3,firstMenuItemY[i]+2,firstMenuItemW[i]*0.8f,firstMenuItemH[i]*0.8f);
            batcher.drawSprite(oo[0], oo[1],
              firstMenuItemW[i]*0.8f,firstMenuItemH[i]*0.8f,
              trophy_overlay_tr[2]);
            batcher.endBatch();
            batcher.beginBatch(first);
          }
        }
        batcher.endBatch();

        // if part of team, team name
        if(myId > -1) {
          batcher.beginBatch(Assets.tp);
          ShowTextBlackBG(TEAM_NAME,7,152,2,0);
          ShowTextBlackBG(myTeam,10,152,9,0);
          batcher.endBatch();
        } else {
          batcher.beginBatch(Assets.tp);
          ShowTextBlackBG(CREATE_TEAM,7,152,2,0);
          batcher.endBatch();
        }

        batcher.beginBatch(Assets.tp,0.5f,0.5f,0.5f,1.0f);
        ShowTextBlackBG(RACE,32,firstMenuLoc[0]+20, firstMenuItemY[0]+5,1);
        ShowTextBlackBG(STORE,18,firstMenuLoc[1]+5, firstMenuItemY[1]+10,1);
        ShowTextBlackBG(GARAGE,24,firstMenuLoc[4]+8, firstMenuItemY[4]+8+3,1);
        // is there a dragster loaded (yes)
        if(dragster_loaded && dr[myD] != null) {
          ShowText(dr[myD].etDisplay,20,firstMenuLoc[2]+11,firstMenuItemY[2]+3,1);
        }
        ShowTextBlackBG(PRACTICE_T,10,firstMenuLoc[2]+20, firstMenuItemY[2]+25,1);
        ShowTextBlackBG(ONLINE,18,firstMenuLoc[5]+(firstMenuItemW[5]*0.5f)+1, firstMenuItemY[5]-32,0);
        batcher.endBatch();


        // Stuff about my player (lp)
        batcher.beginBatch(Assets.tp);
        toCart(firstMenuLoc[9]-16+leagueFirstOffX[league], firstMenuItemY[9]+2+leagueFirstOffY[league]-4, 40,40);
        batcher.drawSprite(oo[0], oo[1], 40,40, Assets.leagues[league]);

        if (sponsorLevel > -1) {
          // Draws sponsor badges 0 through sponsorLevel, capped at 5. For example, sponsorLevel 2
          // draws badges 0, 1 and 2.
          for(int i = 0; i < 5 && sponsorLevel>=i; ++i) {
            toCart(firstMenuLoc[5] + sponsorX[i], firstMenuItemY[5] + sponsorY[i],  sponsorW[i],  sponsorH[i]);
            batcher.drawSprite(oo[0], oo[1], sponsorW[i], sponsorH[i], Assets.sponsor[i]);
          }
        }
        batcher.endBatch();
        batcher.beginBatch(Assets.tp,0.5f,0.5f,0.5f,1.0f);
        ShowText("pts:"+lifetimePoints,8,firstMenuLoc[5]+10, firstMenuItemY[5]+44,1);
        batcher.endBatch();
        // before body, jet motor?
        if (dr[myD].showMotor && dr[myD].jet) {
          batcher.beginBatch(DMTexture[myD]);
          toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISMX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISMY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISMW,dr[myD].DISMH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISMW,dr[myD].DISMH,DTM[myD]);
          batcher.endBatch();
        }

        batcher.beginBatch(DTexture[myD]);
        toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISSX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISSY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
          dr[myD].DISSW,dr[myD].DISSH);
        batcher.drawSprite(oo[0], oo[1],
          dr[myD].DISSW,dr[myD].DISSH,DTS[myD]);
        batcher.endBatch();
        // The far-side wheels are drawn before the body, shifted by +3/-2 or +2/-2. The close
        // wheels drawn after the body use the same positions without the shifts.
        batcher.beginBatch(DWTexture[myD]);
        // rear wheel
        toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISrWX+3 + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISrWY-2 + Lib.DPFY[dr[myD].dC][dr[myD].dI],
          dr[myD].DISrWW,dr[myD].DISrWH);
        batcher.drawSprite(oo[0], oo[1],
          dr[myD].DISrWW,dr[myD].DISrWH,DTrW[myD]);
        // front wheel
        addtlX = (float)Math.cos(0)*(dr[myD].DISfWX+dr[myD].DISfWW/2);
        addtlY = (float)Math.sin(0)*(dr[myD].DISfWX+dr[myD].DISfWW/2);
        toCart(firstMenuLoc[1] + dr[myD].DISX + addtlX + 2 + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISfWY-addtlY-2 + Lib.DPFY[dr[myD].dC][dr[myD].dI],
          dr[myD].DISfWW,dr[myD].DISfWH);

        batcher.drawSprite(oo[0], oo[1],
          dr[myD].DISfWW,dr[myD].DISfWH,DTfW[myD]);

        if(dr[myD].rearWheel > 1) {
          // Stored on the dragster and read again for the close second rear wheel below, under the
          // same rearWheel > 1 condition.
          dr[myD].rwaddtlX = (float)Math.cos(0)*(dr[myD].DISrrWX+dr[myD].DISrrWW/2);
          dr[myD].rwaddtlY = (float)Math.sin(0)*(dr[myD].DISrrWX+dr[myD].DISrrWW/2);
          toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].rwaddtlX + 2 + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISrrWY-dr[myD].rwaddtlY-2 + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISrrWW,dr[myD].DISrrWH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISrrWW,dr[myD].DISrrWH,DTfW[myD]);
        }


        batcher.endBatch();
        // Painted bodies are three layers at one position: the base tinted cr/cg/cb, then pattern
        // p tinted pr/pg/pb, then untinted detail. Only the first layer calls toCart, so the later
        // two rely on oo still holding that result. No toCart may go between them.
        if (dr[myD].paintable) {
          batcher.beginBatch(DTexture[myD],dr[myD].cr,dr[myD].cg,dr[myD].cb,1.0f);
          // color as painted
          toCart(firstMenuLoc[1] + dr[myD].DISX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISW,dr[myD].DISH);
          batcher.drawSprite(this, 0, 0, oo[0], oo[1],
            dr[myD].DISW,dr[myD].DISH,dr[myD].baseAngle,0,0,DT[myD]);
          batcher.endBatch();
          batcher.beginBatch(DTexture[myD],dr[myD].pr,dr[myD].pg,dr[myD].pb,1.0f);
          // second color layer
          batcher.drawSprite(this, 0, 0, oo[0], oo[1],
            dr[myD].DISW,dr[myD].DISH,dr[myD].baseAngle,0,0,drP[myD][dr[myD].p]);
          // black detail
          batcher.endBatch();
          batcher.beginBatch(DTexture[myD]);
          batcher.drawSprite(this, 0, 0, oo[0], oo[1],
            dr[myD].DISW,dr[myD].DISH,dr[myD].baseAngle,0,0,drDetail[myD]);

          batcher.endBatch();
        } else {
          batcher.beginBatch(DTexture[myD]);
          toCart(firstMenuLoc[1] + dr[myD].DISX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISW,dr[myD].DISH);
          batcher.drawSprite(this, 0, 0, oo[0], oo[1],
            dr[myD].DISW,dr[myD].DISH,dr[myD].baseAngle,0,0,DT[myD]);
          batcher.endBatch();
        }
        if (dr[myD].showCloseWheel) {
          batcher.beginBatch(DWTexture[myD]);
          // rear wheel
          toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISrWX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISrWY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISrWW,dr[myD].DISrWH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISrWW,dr[myD].DISrWH,DTrW[myD]);


          // front wheel
          toCart(firstMenuLoc[1] + dr[myD].DISX + addtlX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISfWY-addtlY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISfWW,dr[myD].DISfWH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISfWW,dr[myD].DISfWH,DTfW[myD]);
          // second rear wheel
          if(dr[myD].rearWheel > 1) {
            toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].rwaddtlX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISrrWY-dr[myD].rwaddtlY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
              dr[myD].DISrrWW,dr[myD].DISrrWH);
            batcher.drawSprite(oo[0], oo[1], dr[myD].DISrrWW,dr[myD].DISrrWH,DTfW[myD]);
          }
          batcher.endBatch();
        }
        if (dr[myD].showMotor && !dr[myD].jet) {
          batcher.beginBatch(DMTexture[myD]);
          toCart(firstMenuLoc[1] + dr[myD].DISX + dr[myD].DISMX + Lib.DPFX[dr[myD].dC][dr[myD].dI],dr[myD].DISY+dr[myD].DISMY + Lib.DPFY[dr[myD].dC][dr[myD].dI],
            dr[myD].DISMW,dr[myD].DISMH);
          batcher.drawSprite(oo[0], oo[1],
            dr[myD].DISMW,dr[myD].DISMH,DTM[myD]);
          batcher.endBatch();
        }
        // player portrait and rank
        batcher.beginBatch(players_t);
        toCart(firstMenuLoc[3]+41, firstMenuItemY[3]+2, 44,44);
        // players_tr and difficulty are indexed by me with no check here. The me < 0 case is
        // handled only in the practice branch, so me must already be a valid index.
        batcher.drawSprite(oo[0], oo[1], 44,44, players_tr[me]);
        batcher.endBatch();
        batcher.beginBatch(Assets.tp,0.5f,0.5f,0.5f,1.0f);
        ShowTextBlackBG(RANK,8,firstMenuLoc[3]+4,firstMenuItemY[3]+11,1);
        ShowText(""+(difficulty[me]+1),13,firstMenuLoc[3]+22,firstMenuItemY[3]+23,0);
        batcher.endBatch();
        batcher.beginBatch(Assets.tp);
        toCart(5, 5,70, 49);
        batcher.drawSprite(oo[0], oo[1],70, 49,Assets.logo);
        batcher.endBatch();

        batcher.beginBatch(Assets.tp,0.5f,0.5f,0.5f,1.0f);

        if(proTree) {
          // Item 6's labels sit 325 units left of its location (-400 + 75).
          ShowText("pro",12,firstMenuLoc[6]+-400+75, firstMenuItemY[6]+3, -1);
          ShowTextBlackBG(TREE,10,firstMenuLoc[6]+-400+75,firstMenuItemY[6]+14,-1);
        } else {
          ShowText("normal",7,firstMenuLoc[6]+-400+75, firstMenuItemY[6]+3, -1);
          ShowTextBlackBG(TREE,10,firstMenuLoc[6]+-400+75,firstMenuItemY[6]+14,-1);
        }
        batcher.endBatch();
        batcher.beginBatch(Assets.tp);
        if(proTree) {
          toCart(firstMenuLoc[6]+28, firstMenuItemY[6]-15,-25, 50);
          batcher.drawSprite(oo[0], oo[1],-25, 50,5,Assets.protree);
        } else {
          toCart(firstMenuLoc[6]+28, firstMenuItemY[6]-15,-25, 50);
          batcher.drawSprite(oo[0], oo[1],-25, 50,5,Assets.tree);
        }
        ShowTextBlackBG("$" + money,18,-2, 2,-1);
        batcher.endBatch();

        batcher.beginBatch(Assets.tp);
        toCart(375,21,21,23);
        batcher.drawSprite(oo[0], oo[1],21,23,0,Assets.lang_icon);
        batcher.endBatch();

        // wait continue?
        if(showSponsor) {
          batcher.beginBatch(Assets.tp);
          // An exception inside, such as sponsorLevel falling outside the sponsor arrays, drops
          // the rest of the box. endBatch still runs, so begin and end stay paired.
          try {
            toCart(66, 70, 288, 104);
            batcher.drawSprite(oo[0], oo[1], 288, 104, Assets.raceoverbox);
            if(sponsorWarning) {
              ShowTextBlackBG(SPONSORS_ARE,16,200, 80,0);
              ShowTextBlackBG(INTERESTED,16,200, 105,0);
            } else {
              ShowTextBlackBG(YOU_GOT_A_SPONSOR,14,76, 80,1);
              toCart(70, 110, sponsorW[sponsorLevel], sponsorH[sponsorLevel]);
              batcher.drawSprite(oo[0], oo[1], sponsorW[sponsorLevel], sponsorH[sponsorLevel], Assets.sponsor[sponsorLevel]);
              ShowText(sponsorName[sponsorLevel],14,80+sponsorW[sponsorLevel], 110+(sponsorH[sponsorLevel]/2-7),1);
              ShowText("+ $" + sponsorPayout[sponsorLevel],16,80, 148,1);
            }
            ShowTextBlackBG(OK,20,300, 144,1);
          } catch(Exception e) {}
          batcher.endBatch();
        }
        // player unlock?
        if(show_player_unlocked) {
          batcher.beginBatch(Assets.tp);
          toCart(100,320-287,200,180);
          batcher.drawSprite(oo[0], oo[1],200,180,Assets.raceoverbox);
          ShowTextBlackBG(DRIVER_AVAILABLE,10,200,320-280,0);
          ShowText(players[player_lock_level],20,200,320-266,0);
          ShowTextBlackBG(OK,20,-104,320-131,-1);
          batcher.endBatch();
          batcher.beginBatch(players_t);
          toCart(150,320-244,100,100);
          batcher.drawSprite(oo[0], oo[1],100,100,players_tr[player_lock_level]);
          batcher.endBatch();
        }
      }
    }

  }
}
