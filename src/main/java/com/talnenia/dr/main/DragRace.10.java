package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {

		public int menu_screen;

		float[] raceClassIndicatorX = {172, 192, 212, 220};
		
		float[] oo;
		
		
		public void presentMenu(float deltaTime) {
			
			batcher.beginBatch(tournament);
			// toCart leaves the position in oo, which the following drawSprite reads, so each
			// toCart must come directly before its own draw.
			toCart(0, 0, 400, 240);
			batcher.drawSprite(oo[0], oo[1], 400, 240, tournamentbg);
			for (int r = 0; r < 3; r++) {
				toCart(37, 50 + r*50, 328, 42);
				batcher.drawSprite(oo[0], oo[1], 656/world_ratio, 84/world_ratio, tournamentBubble);
			}
			batcher.endBatch();
			batcher.beginBatch(Assets.tp);
			// The arrows keep menu_screen between 0 and 2: forward is hidden on the last page and
			// back on the first.
			if (menu_screen < 2) {
				toCart((WORLD_WIDTH - 50/world_ratio) -4 ,90 , 25, 45);
				batcher.drawSprite(oo[0], oo[1], 25, 45, Assets.fwd);
			}
			if (menu_screen > 0) {
				toCart(4/world_ratio, 90, 25, 45);
				batcher.drawSprite(oo[0], oo[1], 25, 45, Assets.bk);
			}
			
			
			for (int r = 0; r < 3; r++) {
				
				try {
					if ((money <  entry[league][menu_screen * 3 + r])) {
						toCart(92, 2, 200,15);
						batcher.drawSprite(oo[0], oo[1], 200, 15, Assets.bear);
						
					}
				} catch (Exception e) {
					
				}
				
				
				// Each page lists three events, so page menu_screen covers indexes menu_screen*3
				// to menu_screen*3+2; page 1, row 2 reads index 5.
				String evt = evts[league][menu_screen * 3 + r] ;
		
				
				ShowText(evt, 12, 80, 52 + r*50, 1);
				ShowText("fee", 8, 80, 76 + r*50, 1);
				ShowMoney(entry[league][menu_screen * 3 + r] / 25, 12, 114, 76 + r*50, 1);
				ShowText("win", 8, 185, 76 + r*50, 1);
				ShowMoney(purse[league][menu_screen * 3 + r] / 25, 12, 220, 76 + r*50, 1);
				// animate the race flag through its three frames
				if (money >= entry[league][menu_screen * 3 + r] / 10) {
					// The counter is raised before the check, so each flag frame is held for
					// flagDelayTotal[r] + 1 calls (a total of 5 changes frames every 6th call). It
					// counts calls, not deltaTime.
					if (flagon[r] ==0) {
						flagDelay[r]++;
						toCart(316, 70 + r*50, 50, 22);
						batcher.drawSprite(oo[0], oo[1], 50, 22, Assets.race[0]);
						if (flagDelay[r] > flagDelayTotal[r]) {
							flagon[r] = 1;
							flagDelay[r] = 0;
						}
					} else if (flagon[r] ==1) {
						flagDelay[r]++;
						toCart(316, 70 + r*50, 50, 22);
						batcher.drawSprite(oo[0], oo[1], 50, 22, Assets.race[1]);
						if (flagDelay[r] > flagDelayTotal[r]) {
							flagon[r] = 2;
							flagDelay[r] = 0;
						}						
					} else {
						flagDelay[r]++;
						toCart(316, 70 + r*50, 50, 22);
						batcher.drawSprite(oo[0], oo[1], 50, 22, Assets.race[2]);
						if (flagDelay[r] > flagDelayTotal[r]) {
							flagon[r] = 0;
							flagDelay[r] = 0;
						}						
					}
				} 
				
				// The tournament texture needs its own batch, so the Assets.tp batch is closed
				// here and reopened at the end of each pass. After the loop a tp batch is open
				// again for the header and labels.
				batcher.endBatch();
				batcher.beginBatch(tournament);
				toCart(30, 43 + r*50, tRW[league][r] * tRM[league][r], tRH[league][r] * tRM[league][r]);
				
				batcher.drawSprite(oo[0], oo[1], tRW[league][r] * tRM[league][r], tRH[league][r] * tRM[league][r], tournamentRaces[menu_screen * 3 + r]);
				batcher.endBatch();
				
				batcher.beginBatch(Assets.tp);
			}

			
			toCart(2, 2, 25, 25);
			batcher.drawSprite(oo[0], oo[1], 25, 25, Assets.leagues[league]);
			ShowText(leagueName0[league], 12, 30, 2, 1);
			ShowText(leagueName1[league], 9, 30, 15, 1);	
			
			for (int r =0; r < 3; r++) {
				if (menu_screen == r) {
					toCart(raceClassIndicatorX[r], WORLD_HEIGHT - 46, 16, 16);
					batcher.drawSprite(oo[0], oo[1], 16, 16, Assets.raceclassindicator[0]);
				} else {
					toCart(raceClassIndicatorX[r], WORLD_HEIGHT - 46, 16, 16);
					batcher.drawSprite(oo[0], oo[1], 16, 16, Assets.raceclassindicator[1]);	
				}
			}
			
			ShowTextBlackBG(MAIN, 16, 10, 220, 1);
			ShowTextBlackBG("start", 8, 200, 220,0);
			ShowTextBlackBG(SEASON, 8, 200, 228,0);
			ShowTextBlackBG("go to", 8, -10, 220,-1);
			ShowTextBlackBG(PRACTICE_T, 8, -10, 228,-1);
			ShowTextBlackBG("$" + Long.toString(money), 17, -2, 2,-1);
			
			batcher.endBatch();
			
		}
	
	}
}
