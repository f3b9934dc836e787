package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.SpriteBatcher;

public class DragRace extends GLGame {

	/** Extends basic functionality of Screen class to encapsulate game instance **/
	public class GameInstance extends Screen {
		float rwaddtlX;
		float rwaddtlY;
		float[] oo;
		
		// called when active dragster is used to draw selection screen version of dragster 
		public void presentDragsterSetup(float scaleMult) {
			try {
		 		
				// Each part is drawn at oo[0], oo[1], so the toCart call for that part must come
				// before its drawSprite.
				batcher.beginBatch(DTexture[myD]);
				toCart(tractorSetupLeft - setupDragsterLocX + dr[myD].DISSX * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISSY * setupDragsterSizeMult, dr[myD].DISSW * setupDragsterSizeMult, dr[myD].DISSH * setupDragsterSizeMult);
				batcher.drawSprite(oo[0], oo[1], dr[myD].DISSW * setupDragsterSizeMult, dr[myD].DISSH * setupDragsterSizeMult, DTS[myD]);
				batcher.endBatch();
				
				// One-shot flag: it is cleared before the smoke starts, so the smoke starts once
				// per request, not every frame.
				if(showSmoke) {
					showSmoke = false;
					SetupSmokeFling(scaleMult);
				}
				
				// The bar's right end sits at the rear wheel centre plus 3, and it is raised
				// willieStop/4 above the wheel bottom. For example, with DISrWX 20 and DISrWW 30
				// on a moto, x = 20 + 15 + 3 - 45 = -7 before scaling.
				if(dr[myD].willieBar) {
					if(dr[myD].moto) {
						batcher.beginBatch(Assets.tp);
						toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].DISrWX + dr[myD].DISrWW / 2 + 3) * setupDragsterSizeMult - 45.0f * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISrWY * setupDragsterSizeMult + (dr[myD].DISrWH * setupDragsterSizeMult - ((dr[myD].willieStop / 4) + 10) * setupDragsterSizeMult), 45.0f * setupDragsterSizeMult, 10.0f * setupDragsterSizeMult);
						batcher.drawSprite(oo[0], oo[1], 45.0f * setupDragsterSizeMult, 10.0f * setupDragsterSizeMult, Assets.williebar[1]);
						batcher.endBatch();
					} else { 
					
						batcher.beginBatch(Assets.tp);
						toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].DISrWX + dr[myD].DISrWW / 2 + 3) * setupDragsterSizeMult - 20.0f * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISrWY * setupDragsterSizeMult + (dr[myD].DISrWH * setupDragsterSizeMult - ((dr[myD].willieStop / 4) + 8) * setupDragsterSizeMult), 20.0f * setupDragsterSizeMult, 8.0f * setupDragsterSizeMult);
						batcher.drawSprite(oo[0], oo[1], 20.0f * setupDragsterSizeMult, 8.0f * setupDragsterSizeMult, Assets.williebar[0]);
						batcher.endBatch();
					}
				}
				
				// The wheels go in before the body, so the body covers them unless showCloseWheel
				// draws them again on top.
				batcher.beginBatch(DWTexture[myD]);
				
				
				
				toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].DISrWX + 3) * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISrWY - 2) * setupDragsterSizeMult, dr[myD].DISrWW * setupDragsterSizeMult, dr[myD].DISrWH * setupDragsterSizeMult);
				batcher.drawSprite(oo[0], oo[1], dr[myD].DISrWW * setupDragsterSizeMult, dr[myD].DISrWH * setupDragsterSizeMult, rwA, DTrW[myD]);
				
				// At angle 0 this gives addtlX = DISfWX + DISfWW / 2 and addtlY = 0; for example,
				// DISfWX 10 and DISfWW 8 give addtlX 14.
				addtlX = (float) Math.cos(0) * (dr[myD].DISfWX + (dr[myD].DISfWW / 2));
				addtlY = (float) Math.sin(0) * (dr[myD].DISfWX + (dr[myD].DISfWW / 2));
				
				toCart(tractorSetupLeft - setupDragsterLocX + (addtlX + 3) * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISfWY - addtlY - 2) * setupDragsterSizeMult, dr[myD].DISfWW * setupDragsterSizeMult, dr[myD].DISfWH * setupDragsterSizeMult);
				batcher.drawSprite(oo[0], oo[1], dr[myD].DISfWW * setupDragsterSizeMult, dr[myD].DISfWH * setupDragsterSizeMult, setupSmallWheelAngle, DTfW[myD]);
		
				
				// The rear offset is stored on dr[myD] because the close-wheel pass reuses it.
				// Angles of 0.5 or less are treated as 0.
				if(dr[myD].rearWheel > 1){
					if(dr[myD].angle > 0.5f) {
						rad = (float) Math.toRadians(dr[myD].angle - 0.5f);
						dr[myD].rwaddtlX = (float) Math.cos(rad) * (dr[myD].DISrrWX + (dr[myD].DISrrWW / 2));
						dr[myD].rwaddtlY = (float) Math.sin(rad) * (dr[myD].DISrrWX + (dr[myD].DISrrWW / 2));
					} else {
						dr[myD].rwaddtlX = (float) Math.cos(0) * (dr[myD].DISrrWX + (dr[myD].DISrrWW / 2));
						dr[myD].rwaddtlY = (float) Math.sin(0) * (dr[myD].DISrrWX + (dr[myD].DISrrWW / 2));
					}
					
					toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].rwaddtlX + 3) * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISrrWY - dr[myD].rwaddtlY - 2) * setupDragsterSizeMult, dr[myD].DISrrWW * setupDragsterSizeMult, dr[myD].DISrrWH * setupDragsterSizeMult);
					batcher.drawSprite(oo[0], oo[1], dr[myD].DISrrWW * setupDragsterSizeMult, dr[myD].DISrrWH * setupDragsterSizeMult, setupSmallWheelAngle, DTrW[myD]);
					
				}
				
				
				batcher.endBatch();
				
				// Paintable bodies take three passes: a base tinted with cr, cg, cb, the paint
				// layer drP[myD][p] tinted with pr, pg, pb, and an untinted detail layer on top.
				if(dr[myD].paintable) {
					// tractorDown is cleared as soon as it is seen, so the part-buy sound plays
					// once and the 5-unit lift lasts a single frame.
					if(tractorDown) {
						
						playSound(Assets.partbuy);
						
						tractorDown = false;
						
						toCart(tractorSetupLeft - setupDragsterLocX, setupDragsterLocY + 5.0f, dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult);
						
						batcher.beginBatch(DTexture[myD], dr[myD].cr, dr[myD].cg, dr[myD].cb, 1.0F);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, DT[myD]);
						batcher.endBatch();
						
						batcher.beginBatch(DTexture[myD], dr[myD].pr, dr[myD].pg, dr[myD].pb, 1.0F);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, drP[myD][dr[myD].p]);
						batcher.endBatch();
			            
						batcher.beginBatch(DTexture[myD]);
						batcher.beginBatch(DTexture[myD]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, drDetail[myD]);
						batcher.endBatch();
			            
					} else {	

						toCart(tractorSetupLeft - setupDragsterLocX, setupDragsterLocY, dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult);
						
						batcher.beginBatch(DTexture[myD], dr[myD].cr, dr[myD].cg, dr[myD].cb, 1.0F);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, DT[myD]);
						batcher.endBatch();
						
						batcher.beginBatch(DTexture[myD], dr[myD].pr, dr[myD].pg, dr[myD].pb, 1.0F);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, drP[myD][dr[myD].p]);
						batcher.endBatch();
						
						batcher.beginBatch(DTexture[myD]);
						
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, drDetail[myD]);
						batcher.endBatch();
						
					}
							
				} else {	
					
					batcher.beginBatch(DTexture[myD]);
					
					if(tractorDown) {
						
						playSound(Assets.partbuy);
						
						tractorDown = false;
						
						toCart(tractorSetupLeft - setupDragsterLocX, setupDragsterLocY + 5.0f, dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult);
						
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, DT[myD]);
						
					} else {
						toCart(tractorSetupLeft - setupDragsterLocX, setupDragsterLocY, dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1], dr[myD].DISW * setupDragsterSizeMult, dr[myD].DISH * setupDragsterSizeMult, dr[myD].baseAngle, 0f, 0, DT[myD]);
					}
					batcher.endBatch();
					
					
					
				}
				
				
				
				// This reuses addtlX, addtlY and rwaddtlX, rwaddtlY from the first wheel pass, so
				// that pass must stay earlier in this method.
				if(dr[myD].showCloseWheel) {
					
					batcher.beginBatch(DWTexture[myD]);
					toCart(tractorSetupLeft - setupDragsterLocX + dr[myD].DISrWX * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISrWY * setupDragsterSizeMult, dr[myD].DISrWW * setupDragsterSizeMult, dr[myD].DISrWH * setupDragsterSizeMult);
					batcher.drawSprite(oo[0], oo[1], dr[myD].DISrWW * setupDragsterSizeMult, dr[myD].DISrWH * setupDragsterSizeMult, rwA, DTrW[myD]);
					
					toCart(tractorSetupLeft - setupDragsterLocX + addtlX * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISfWY - addtlY) * setupDragsterSizeMult, dr[myD].DISfWW * setupDragsterSizeMult, dr[myD].DISfWH * setupDragsterSizeMult);
					batcher.drawSprite(oo[0], oo[1], dr[myD].DISfWW * setupDragsterSizeMult, dr[myD].DISfWH * setupDragsterSizeMult, setupSmallWheelAngle, DTfW[myD]);
					
					if(dr[myD].rearWheel > 1){
					
						toCart(tractorSetupLeft - setupDragsterLocX + (dr[myD].rwaddtlX + 3) * setupDragsterSizeMult, setupDragsterLocY + (dr[myD].DISrrWY - dr[myD].rwaddtlY - 2) * setupDragsterSizeMult, dr[myD].DISrrWW * setupDragsterSizeMult, dr[myD].DISrrWH * setupDragsterSizeMult);
						batcher.drawSprite(oo[0], oo[1], dr[myD].DISrrWW * setupDragsterSizeMult, dr[myD].DISrrWH * setupDragsterSizeMult, setupSmallWheelAngle, DTrW[myD]);
						
					}
					
					batcher.endBatch();
					
				}
					
				// The motor is drawn last so it sits above the body and wheels.
				if(dr[myD].showMotor) {
					
					batcher.beginBatch(DMTexture[myD]);
					
					toCart(tractorSetupLeft - setupDragsterLocX + dr[myD].DISMX * setupDragsterSizeMult, setupDragsterLocY + dr[myD].DISMY * setupDragsterSizeMult, dr[myD].DISMW * setupDragsterSizeMult, dr[myD].DISMH * setupDragsterSizeMult);
					batcher.drawSprite(oo[0], oo[1], dr[myD].DISMW * setupDragsterSizeMult, dr[myD].DISMH * setupDragsterSizeMult, DTM[myD]);
					
					batcher.endBatch();
				}
			}
			catch(Exception e) {
				
			}
		}

	}

}
