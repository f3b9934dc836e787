package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;
import com.talnenia.dr.Vml;

public class DragRace extends GLGame {
  
	public class GameInstance extends Screen {
	
		// boat piece regions in dr_next.png: x, y, width, height
		float[][] bp = {
				{1,79,100,75},
				{1,154,127,88},
				{1,242,146,80},
				{1,323,113,40},
				{1,369,165,103}
		};
				
		float sCrankW = 438;
		float sCrankH = 117;
		float[] sPistonW = {90, 94};
		float[] sPistonH = {76, 79};
		float sCamW = 438;
		float sCamH = 43;
		float sValveW = 46;
		float sValveH = 112;
		float sPlugW = 26;
		float sPlugH = 84;
		float sInjectorW = 25;
		float sInjectorH = 50;
		float sRodW = 24;
		float sRodH = 154;
		
		float[][][][] pCond;

		float trophy_hs;
		float trophy_ws;
		int trophy_page_adder = 0;
		int trophy_loc_index = 0; //index on current page
		int trophy_loc_level = 0; //level on current page
		int trophy_scroll_amt= 0;
		int trophy_total_scroll = 0;
		float trophy_blink_timer = 0.5f;
		boolean trophy_blink_state = true; //true: newest trophy is drawn
		int trophy_rows = 3;
		int trophy_cols = 9; //9 trophies across
		float[] oo;
		
		public void presentTrophy(float deltaTime) {
			
			// 380 units are split across 9 columns, giving about 42.2 wide and 42.2 * 1.66 ≈ 70.1
			// tall.
			trophy_ws = 380f/trophy_cols;
			trophy_hs = trophy_ws * 1.66f;

			// One background tile is drawn per 27 trophies plus two more, starting one page left
			// at x = -400. For example, 30 trophies give 3 tiles at -400, 0 and 400.
			batcher.beginBatch(bracketbg);
			for(int i=0;i< trophy_total / 27 +2;i++){
				toCart(0+(i*400)-400,0,400,240);
				batcher.drawSprite(oo[0], oo[1], 512, 240, bracketbgo);
			}
			batcher.endBatch();


			for(int i=0;i<trophy_total;i++){
				// This is the row within the current page. For i = 30: 30/9 - (30/27)*3 = 3 - 3 =
				// 0, so trophy 30 is on the first row of page 2.
				trophy_loc_level = i/trophy_cols - ( i/(trophy_cols*trophy_rows)*trophy_rows);
				
				trophy_loc_index = i - (i/trophy_cols * trophy_cols);
				// Each page holds 27 trophies (9 x 3) and is 400 units wide. For i = 30: 30/9/3 =
				// 1, so the page offset is 400.
				trophy_page_adder = (i/trophy_cols / trophy_rows)* 400;

				// Every trophy except the newest is drawn steadily.
				if(i<trophy_total-1){ //trophy base
					batcher.beginBatch(trophy_t, trophy_red[my_trophy_color.get(i)], trophy_green[my_trophy_color.get(i)], trophy_blue[my_trophy_color.get(i)], 1);
					toCart(10+trophy_page_adder+(trophy_loc_index*trophy_ws),10+(trophy_loc_level*trophy_hs),trophy_ws,trophy_hs);
					batcher.drawSprite(oo[0], oo[1], trophy_ws, trophy_hs, trophy_tr[my_trophy_type.get(i)]);
					batcher.endBatch();
					
					//trophy overlay
					batcher.beginBatch(trophy_overlay_t);
					toCart(10+trophy_page_adder+(trophy_loc_index*trophy_ws),10+(trophy_loc_level*trophy_hs),trophy_ws,trophy_hs);
					batcher.drawSprite(oo[0], oo[1], trophy_ws, trophy_hs, trophy_overlay_tr[my_trophy_type.get(i)]);
					batcher.endBatch();
					

				}
				
				else{ //newest trophy blinks
					
					// The timer only runs while at least one trophy exists. The newest trophy
					// toggles visibility every 0.5 s of accumulated frame time.
					trophy_blink_timer-= deltaTime;
					if(trophy_blink_timer<=0){
						trophy_blink_timer = 0.5f;
						if(trophy_blink_state){trophy_blink_state= false;}
						else{trophy_blink_state = true;}
					}
					
					if(trophy_blink_state){
						batcher.beginBatch(trophy_t, trophy_red[my_trophy_color.get(i)], trophy_green[my_trophy_color.get(i)], trophy_blue[my_trophy_color.get(i)], 1);
						toCart(10+trophy_page_adder+(trophy_loc_index*trophy_ws),10+(trophy_loc_level*trophy_hs),trophy_ws,trophy_hs);
						batcher.drawSprite(oo[0], oo[1], trophy_ws, trophy_hs, trophy_tr[my_trophy_type.get(i)]);
						batcher.endBatch();

						
						//trophy overlay
						batcher.beginBatch(trophy_overlay_t);
						toCart(10+trophy_page_adder+(trophy_loc_index*trophy_ws),10+(trophy_loc_level*trophy_hs),trophy_ws,trophy_hs);
						batcher.drawSprite(oo[0], oo[1], trophy_ws, trophy_hs, trophy_overlay_tr[my_trophy_type.get(i)]);
						batcher.endBatch();
					}


				}
				
				// When the newest trophy opens a new page on row 0, the scroll target stays one
				// page earlier. For i = 27: page offset 400, row 0, so the target is 0.
				if(i==trophy_total-1){ //calculate trophy_total_scroll
					if(trophy_loc_level==0){ //first level of a page
						trophy_total_scroll = trophy_page_adder - 400;
					}
					else{
						trophy_total_scroll = trophy_page_adder;
					}
				}
			}

			// On the first frame, stars_to_add is set to 2. It then grows by one on each later
			// frame while this screen is shown.
			if(!from_view){
				if(!run_stars){
					run_stars = true;
					stars_to_add = 2;
				}
				else{
					stars_to_add++;
				}
			}

			// The scroll advances 3 units per frame, not per second. cx and trophy_scroll_amt move
			// together. It stops at the first multiple of 3 at or above the target, e.g. 402 for a
			// target of 400.
			if(trophy_scroll_amt < trophy_total_scroll){
				cx+=3; 
				trophy_scroll_amt+=3;
	        }

			batcher.beginBatch(Assets.tp);
			// The page number is cx/400 + 1, truncated. For example, cx = 402 shows page 2.
			ShowTextBlackBG("page " + ( (int)(cx/400f +1)), 8, 200, 2, 0);
			ShowTextBlackBG("trophy room", 10, 2, 2,1);
			ShowMoneyBlackBG(money, 10, -2, 2,-1);
				
			ShowTextBlackBG("ok", 24, -2, 240-24, -1);
			batcher.endBatch();
		}
		
		public void LoadVenue(int bgI){
	    	// Any exception is ignored, including the one from the first call before these
	    	// textures exist.
	    	try {asphaltt.dispose();
	    		 buildingTexture.dispose();
	    		 light_tower_t.dispose();
	    		 }catch(Exception e){}
	    	
	    	// The venue image depends on both league and bgI. The asphalt image depends only on
	    	// bgI.
	    	venue = new Texture((GLGame)game, Vml.venueTexture[league][bgI], am); 
	    	asphaltt = new Texture((GLGame)game, Vml.asphaltTexture[bgI], am); 
			 	
			// The background, midground and foreground indices are all set to the same venue.
			DragRace.this.bgI = bgI;
			mgI = bgI;
			fgI = bgI;
			
			bg[0] = new TextureRegion(venue, 
					Vml.bX[DragRace.this.bgI][0], 
					Vml.bY[DragRace.this.bgI][0], 
					Vml.bW[DragRace.this.bgI][0], 
					Vml.bH[DragRace.this.bgI][0]);
			
			bg[1] = new TextureRegion(venue, 
					Vml.bX[DragRace.this.bgI][1], 
					Vml.bY[DragRace.this.bgI][1], 
					Vml.bW[DragRace.this.bgI][1], 
					Vml.bH[DragRace.this.bgI][1]);	
			
			bg[2] = new TextureRegion(venue, 
					Vml.bX[DragRace.this.bgI][2], 
					Vml.bY[DragRace.this.bgI][2], 
					Vml.bW[DragRace.this.bgI][2], 
					Vml.bH[DragRace.this.bgI][2]);
				
			mg = new TextureRegion(venue, 
				Vml.mX[mgI], 
				Vml.mY[mgI], 
				Vml.mW[mgI], 
				Vml.mH[mgI]);
				
			fg = new TextureRegion(venue, 
				Vml.fX[fgI], 
				Vml.fY[fgI], 
				Vml.fW[fgI], 
				Vml.fH[fgI]);
			
			startingarea = new TextureRegion(venue, 
					Vml.startX[bgI], 
					Vml.startY[bgI], 
					Vml.startW[bgI], 
					Vml.startH[bgI]);

			// The asphalt texture is split into an upper 1024x512 region and a lower one starting
			// at y = 512.
			asphalt = new TextureRegion(asphaltt, 1, 1, 1024, 512);
			asphalt_no_line = new TextureRegion(asphaltt, 1, 512, 1024, 512);
			
			behindTheWall =  new TextureRegion(venue,
				Vml.bTWX[bgI], 
				Vml.bTWY[bgI], 
				Vml.bTWW[bgI], 
				Vml.bTWH[bgI]);
			
			buildingTexture = new Texture((GLGame)game, "building.png", am); 
			building = new TextureRegion(buildingTexture, 1,1, 1023, 1023);
			
			nighttime_t = new Texture((GLGame)game, "nightime_overlay.png", am); 
			nighttime_tr = new TextureRegion(nighttime_t, 1,1, 1024, 512);
			nighttime_black_tr = new TextureRegion(nighttime_t, 512,681, 1024, 313);
			
			light_tower_t = new Texture((GLGame)game, "light_tower.png", am);
			light_tower_tr= new TextureRegion(light_tower_t, 1,1, 256, 512);
		}

	    public void LoadExtra(){
	    	// The previous dr_next texture is released before reloading. Any exception is ignored.
	    	try {drnext.dispose();}catch(Exception e){}
	    	drnext = new Texture((GLGame)game, "dr_next.png", am); 
			
	    	explosionFire = new TextureRegion(drnext, 179,90,164,157);
	    	explosionSmoke = new TextureRegion(drnext, 359,95,143,149);	
	    	// The loop bound of 5 must match the number of rows in bp.
	    	for(int i=0;i<5;i++){
	    		boatPieces[i] = new TextureRegion(drnext, 
	    				bp[i][0],
	    				bp[i][1],
	    				bp[i][2],
	    				bp[i][3]);
	    	}

	    	reddial = new TextureRegion(drnext, 222,443,128,128);
	    	greendial = new TextureRegion(drnext, 356,443,128,128);
	    	bluedial = new TextureRegion(drnext, 490,443,128,128);
	    	
	    	reddialbg = new TextureRegion(drnext, 206,269,160,160);
	    	greendialbg = new TextureRegion(drnext, 370,269,160,160);
	    	bluedialbg = new TextureRegion(drnext, 534,269,160,160);
	    	
	    	typeswitch = new TextureRegion(drnext, 505,134,40,40);
	    	typeswitchbg = new TextureRegion(drnext, 505,85,88,46);
	    	paintboothcloud[0] = new TextureRegion(drnext, 603,86,38,38);
	    	paintboothcloud[1] = new TextureRegion(drnext, 641,86,38,38);
	    	paintboothcloud[2] = new TextureRegion(drnext, 679,86,38,38);

	    	
	    }
		

		public void LoadSetupMotor(){
	    	try {sMotorT.dispose();}catch(Exception e){}
			sMotorT = new Texture((GLGame)game, "smotor.png", am);

			sBlock[0] = new TextureRegion(sMotorT, 8,7,438, 317);
			sBlock[1] = new TextureRegion(sMotorT, 450,7,438, 317);
			sHead = new TextureRegion(sMotorT, 8,330,438,186);
			
			
			// Rows 0 and 1 of sSP use the two piston sizes: index 0 is 90x76 and index 1 is 94x79.
			sSP[0][0] = new TextureRegion(sMotorT, 452, 862, sPistonW[0], sPistonH[0]);
			sSP[0][1] = new TextureRegion(sMotorT, 638, 862, sPistonW[0], sPistonH[0]);
			sSP[0][2] = new TextureRegion(sMotorT, 452, 942, sPistonW[0], sPistonH[0]);
			sSP[0][3] = new TextureRegion(sMotorT, 638, 942, sPistonW[0], sPistonH[0]);

			sSP[1][0] = new TextureRegion(sMotorT, 542, 862, sPistonW[1], sPistonH[1]);
			sSP[1][1] = new TextureRegion(sMotorT, 728, 862, sPistonW[1], sPistonH[1]);
			sSP[1][2] = new TextureRegion(sMotorT, 542, 942, sPistonW[1], sPistonH[1]);
			sSP[1][3] = new TextureRegion(sMotorT, 728, 942, sPistonW[1], sPistonH[1]);
			
			sSP[2][0] = new TextureRegion(sMotorT, 5, 548, sCrankW, sCrankH);
			sSP[2][1] = new TextureRegion(sMotorT, 5, 666, sCrankW, sCrankH);
			sSP[2][2] = new TextureRegion(sMotorT, 5, 784, sCrankW, sCrankH);
			sSP[2][3] = new TextureRegion(sMotorT, 5, 902, sCrankW, sCrankH);
			
			sSP[3][0] = new TextureRegion(sMotorT, 547, 331, sCamW, sCamH);
			sSP[3][1] = new TextureRegion(sMotorT, 547, 378, sCamW, sCamH);
			sSP[3][2] = new TextureRegion(sMotorT, 547, 473, sCamW, sCamH);
			sSP[3][3] = new TextureRegion(sMotorT, 547, 520, sCamW, sCamH);

			sSP[4][0] = new TextureRegion(sMotorT, 830, 567, sValveW, sValveH);
			sSP[4][1] = new TextureRegion(sMotorT, 877, 567, sValveW, sValveH);
			sSP[4][2] = new TextureRegion(sMotorT, 925, 567, sValveW, sValveH);
			sSP[4][3] = new TextureRegion(sMotorT, 972, 567, sValveW, sValveH);
			
			sSP[5][0] = new TextureRegion(sMotorT, 901, 744, sPlugW, sPlugH);
			sSP[5][1] = new TextureRegion(sMotorT, 928, 744, sPlugW, sPlugH);
			sSP[5][2] = new TextureRegion(sMotorT, 954, 744, sPlugW, sPlugH);
			sSP[5][3] = new TextureRegion(sMotorT, 981, 744, sPlugW, sPlugH);

			sSP[6][0] = new TextureRegion(sMotorT, 895, 684, sInjectorW, sInjectorH);
			sSP[6][1] = new TextureRegion(sMotorT, 922, 684, sInjectorW, sInjectorH);
			sSP[6][2] = new TextureRegion(sMotorT, 950, 684, sInjectorW, sInjectorH);
			sSP[6][3] = new TextureRegion(sMotorT, 979, 684, sInjectorW, sInjectorH);

			sSP[7][0] = new TextureRegion(sMotorT, 906, 835, sRodW, sRodH);
			sSP[7][1] = new TextureRegion(sMotorT, 932, 835, sRodW, sRodH);
			sSP[7][2] = new TextureRegion(sMotorT, 957, 835, sRodW, sRodH);
			sSP[7][3] = new TextureRegion(sMotorT, 982, 835, sRodW, sRodH);
			
			plugspark = new TextureRegion(sMotorT, 1004, 1005, 17, 18);
			
			// Part conditions are re-read every time the motor sheet is loaded.
			SetupPartConditions();
			
		}


		// loads the stored condition of each motor part for the current dragster
		public void SetupPartConditions(){
			int mb_temp = 0;
			for(int i=0;i<4;i++){
				
				// This int is stored per dC, dI, mI and i. It defaults to 0 when nothing is
				// stored.
				mb_temp = ObscuredSharedPreferences.getInt(DragRace.this,  
						"mb["
								+dr[myD].dC
								+"]["
								+dr[myD].dI
								+"]["
								+dr[myD].mI
								+"]["
								+i
								+"]", 0);
				
				for(int j=0;j<4;j++){
					for(int k=0;k<4;k++){
						// Only the slot at dr[myD].bore is refreshed. The key's fourth index is
						// the stored mb value, not bore. For example, dC=1, dI=2, i=0, mb=1, j=3,
						// k=0 gives "pC[1][2][0][1][3][0]".
						pCond[i][dr[myD].bore][j][k] = ObscuredSharedPreferences.getFloat(DragRace.this,
								"pC["
								+dr[myD].dC
								+"]["
								+dr[myD].dI
								+"]["
								+i
								+"]["
								+mb_temp
								+"]["
								+j
								+"]["
								+k
								+"]", 1f);
					}
				}
				
				for(int j=0;j<4;j++){
					// Parts 2 and 3 keep one value per j, in slot [j][0]. Missing keys read as 1.
					pCond[i][2][j][0] = ObscuredSharedPreferences.getFloat(DragRace.this,
							"pC["
							+dr[myD].dC
							+"]["
							+dr[myD].dI
							+"]["
							+i
							+"][2]["
							+j
							+"][0]", 1f);
					pCond[i][3][j][0] = ObscuredSharedPreferences.getFloat(DragRace.this,
							"pC["
							+dr[myD].dC
							+"]["
							+dr[myD].dI
							+"]["
							+i
							+"][3]["
							+j
							+"][0]", 1f);
				}
				
				// Parts 4 to 7 load a full 4x4 grid. pCond must already be allocated with at least
				// 8 parts of 4x4 for each of the 4 i values.
				for(int j=4;j<8;j++){
					for(int k=0;k<4;k++){
						for(int l=0;l<4;l++){
							pCond[i][j][k][l] = ObscuredSharedPreferences.getFloat(DragRace.this,
									"pC["
									+dr[myD].dC
									+"]["
									+dr[myD].dI
									+"]["
									+i
									+"]["
									+j
									+"]["
									+k
									+"]["
									+l
									+"]", 1f);
						}
					}
				}
			}

		}
		
		
		
	}



}
