package com.talnenia.dr.main;
import com.talnenia.dr.DynamicGameObject;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.SpriteBatcher;
import com.talnenia.dr.Vector2;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {
		
		DynamicGameObject[]  clutch_mult_pool;
		int next_clutch_mult_pool_index=0;
		
		public void PresentClutchMultBonus(Dragster d, int lane) {
			
			int i = 0;
			// First call only fills the pool
			if (clutch_mult_pool==null) {
				clutch_mult_pool = new DynamicGameObject[40];
				
				for (i=0; i<clutch_mult_pool.length; ++i) {
					clutch_mult_pool[i] = new DynamicGameObject(-1000f, d.position.y, 10, 1f);
				}
				// Returning here means the first call never spawns or draws anything.
				return;
			}
			
			// Only lane 0 spawns, and only on about one call in three while clutch_mult exceeds 1.
			if ((lane==0) && (d.clutch_mult > 1.0f) && (rando.nextInt(3)==0) ){
				clutch_mult_pool[next_clutch_mult_pool_index].position.x = (d.x + d.tXDelta);
				clutch_mult_pool[next_clutch_mult_pool_index].position.y = (d.y + d.position.y + d.rWY - d.rWGS + d.rWY + rando.nextInt(100)/100.f*d.rWH);
				clutch_mult_pool[next_clutch_mult_pool_index].rotation_rate = d.v.x + 1.0f;
				clutch_mult_pool[next_clutch_mult_pool_index].w  = d.v.x* 0.5f;
				clutch_mult_pool[next_clutch_mult_pool_index].h = 10;
				clutch_mult_pool[next_clutch_mult_pool_index].alpha = 0.95f;
				clutch_mult_pool[next_clutch_mult_pool_index].draw = true;
				// Ring buffer: once all 40 slots are used, the oldest is overwritten.
				++next_clutch_mult_pool_index;
				if (next_clutch_mult_pool_index >= clutch_mult_pool.length)
					next_clutch_mult_pool_index = 0;
			}
			
			// Each lane draws 19 consecutive slots starting at its own lane number, so lane 0 uses
			// 0 to 18 and lane 1 uses 1 to 19.
			for (i = lane; i< lane+(clutch_mult_pool.length/2) - 1; ++i) {
				if (clutch_mult_pool[i].draw) {
					// From the spawn alpha of 0.95, about 89 calls at 0.975 per call bring it
					// under 0.1.
					clutch_mult_pool[i].alpha *= 0.975f;
					// draw is cleared before drawing, so a faded entry is still drawn this one
					// last time.
					if(clutch_mult_pool[i].alpha < 0.1f)
						clutch_mult_pool[i].draw = false;
					clutch_mult_pool[i].w += d.v.x * 0.8f;
					batcher.beginBatch(Assets.tp, 1,1,1,clutch_mult_pool[i].alpha);
					toCart(d.x + d.tXDelta, clutch_mult_pool[i].position.y, clutch_mult_pool[i].w, clutch_mult_pool[i].h);
					batcher.skewSprite(oo[0], oo[1], 0, clutch_mult_pool[i].w, clutch_mult_pool[i].h, 0, Assets.nitrous);
					batcher.endBatch();
				}
			}
		}
		
		int length;
		float[] oo;
		
		public void presentSmoke(int lane, float deltaTime) {
			int i = 0;
			int j = 0;
			
			// The puff count scales with tire temperature and truncates, so smokeTotal 40 at
			// tireTemp 0.5 gives 20. The clamp below handles tireTemp above 1.
			smokeToDo = (int)(smokeTotal * dr[lane].tireTemp );
			
			if (smokeToDo > smokeTotal) {
				smokeToDo = smokeTotal;
			}
			
			for (i=0; i<smokeToDo; ++i) {
				for(j=0; j<smokeTotalGrp/smokeDivisor; ++j) {
					
					if (smokePuff[lane][i][j].draw) {
						
						oldSmokeH = smokePuff[lane][i][j].h;
						smokePuff[lane][i][j].alpha *= .98f;
						//size is based on rate, this will make it get larger slowly, then quicker later
						smokePuff[lane][i][j].w *= 1.05f + smokeRate[lane][i][j];
						smokePuff[lane][i][j].h *= 1.05f + smokeRate[lane][i][j];
						smokeChgH = smokePuff[lane][i][j].h - oldSmokeH;
						// Fade out when it gets big
						if (smokePuff[lane][i][j].w > smokeMaxW*2) {
							smokePuff[lane][i][j].alpha = 0;
						}
						
						// Moving x back by half the growth keeps the puff horizontally centred as
						// it widens.
						smokePuff[lane][i][j].position.x -= smokeChgH/2;
						smokePuff[lane][i][j].position.y -= smokeChgH;
						// The x step uses speed and is not scaled by deltaTime; only the y step
						// is.
						smokePuff[lane][i][j].position.add(smokePuff[lane][i][j].velocity.x * smokePuff[lane][i][j].speed *-1, 
								smokePuff[lane][i][j].velocity.y * deltaTime *-1);
						
						
						batcher.beginBatch(Assets.tp, 1,1,1,smokePuff[lane][i][j].alpha);
						toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
						batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.smoke);
						batcher.endBatch();
					}
					
					// Once past a certain point - reset smoke so it starts over
					if ((smokePuff[lane][i][j].alpha < .01f) || ((smokePuff[lane][i][j].position.x < cx-smokePuff[lane][i][j].w) && (dragStarted)) ) {
						smokePuff[lane][i][j].draw = false;
						
						// A reset puff respawns only while f[lane] exceeds the dragster's speed
						// and c[lane] is positive; otherwise it stays hidden.
						if (((f[lane]-dr[lane].v.x) > 0) && (c[lane]> 0) )  {
				
							smokePuff[lane][i][j].angle = rando.nextInt(70);
							// Sets it to different speed
							smokePuff[lane][i][j].speed = ((f[lane]-dr[lane].v.x)  *  rando.nextInt(2) + 1)/20;
							radians = smokePuff[lane][i][j].angle * Vector2.TO_RADIANS;
							smokePuff[lane][i][j].velocity.x = smokePuff[lane][i][j].speed * .3f;
							smokePuff[lane][i][j].velocity.y = smokePuff[lane][i][j].speed * .1f;
							
							smokePuff[lane][i][j].w = rando.nextInt(9)+8f;
							smokePuff[lane][i][j].h = smokePuff[lane][i][j].w;
							
							// nextInt needs a positive bound, so the cast sum below must be at
							// least 1 or the respawn throws.
							if ((dr[lane].v.x > 0) && (dr[lane].fwd) ) {
								// Moves smoke with dragster
								smokePuff[lane][i][j].position.x = dr[lane].x + dr[lane].rWX + dr[lane].tXDelta +4 - dr[lane].rWGS/2 + dr[lane].rWW/2 - rando.nextInt(
										(int)(dr[lane].v.x + dr[lane].rWX + dr[lane].tXDelta+4 - dr[lane].rWGS/2 + dr[lane].rWW/2) );
							}
							
							if (dr[lane].showCloseWheel) { //WHICH TIRE TO SHOW IT ON
								
								smokePuff[lane][i][j].position.y = rando.nextInt(2) + dr[lane].y + dr[lane].rWY + dr[lane].rWH -smokePuff[lane][i][j].h ;
								// Split between 2 wheel when smoking
								if (i < smokeToDo/2) {
									smokePuff[lane][i][j].position.y -= 10;
								}
							} else {
								smokePuff[lane][i][j].position.y = rando.nextInt(2) + dr[lane].y + dr[lane].rWY + dr[lane].rWH -smokePuff[lane][i][j].h - 5;
								// Split between 2 wheel when smoking
								if (i < smokeToDo/2) {
									smokePuff[lane][i][j].position.y -= 10;
								}
							}
							
							smokePuff[lane][i][j].draw = true;
							// Hotter tires start fainter: at tireTemp 0.5 the alpha starts between
							// 0.5 and 0.99.
							smokePuff[lane][i][j].alpha = 1 + rando.nextInt(50)/100f - dr[lane].tireTemp;
							batcher.beginBatch(Assets.tp, 1,1,1,smokePuff[lane][i][j].alpha);
							toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
							batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.smoke);
							batcher.endBatch();
							
							
						}
						
					} // END RESET
					
				}
			}
			
		}
		
		public void presentSmokeJet(int lane, float deltaTime) {
			int i = 0;
			int j = 0;
			
			
			// Jet smoke ramps up by one puff per call until smokeToDo reaches smokeTotal.
			if (smokeToDo < smokeTotal) {
				smokeToDo++;
			}
			
			
			for (i=0; i<(int)(smokeToDo/smokeDivisor); ++i) {
				
				// Every even j also touches j+1, so smokeTotalGrp must be even or the last lead
				// puff indexes past its group.
				for(j=0; j<smokeTotalGrp; ++j) {
					
					if (j%2==0) {
						if (smokePuff[lane][i][j].draw) {
							
							if ((smokePuff[lane][i][j].w> smokePuff[lane][i][j].max) ){
									smokePuff[lane][i][j].alpha = 0.01f;
							}
							// Lane 0 stalls only left-moving puffs past -60; lane 1 stalls any
							// puff past -80 whatever its direction. A stalled puff loses its x
							// velocity, may flip its y direction, and halves its alpha each call.
							if (((smokePuff[lane][i][j].velocity.x <0 ) && (lane==0) && (smokePuff[lane][i][j].position.x < -60)) || ((lane==1) && (smokePuff[lane][i][j].position.x < -80 ))) {
								if (rando.nextInt(2)==0) {
									smokePuff[lane][i][j].velocity.y *= -1;
								}
								smokePuff[lane][i][j].velocity.x = 0;
								smokePuff[lane][i][j].alpha *= .5f;
							} else {
								smokePuff[lane][i][j].alpha *= .93f;
								oldSmokeH = smokePuff[lane][i][j].h;
								//size is based on rate, this will make it get larger slowly, then quicker later
								smokePuff[lane][i][j].w *= 1.05f + smokeRate[lane][i][j];
								smokePuff[lane][i][j].h *= 1.05f + smokeRate[lane][i][j];
								
								smokeChgH = smokePuff[lane][i][j].h - oldSmokeH;
								smokePuff[lane][i][j].position.x -= smokeChgH/2;
								
								// Compares against the shadow in j+1. A lead puff whose bottom
								// lies beyond its shadow's moves by the full growth, otherwise by
								// 1/1.2 of it.
								if ((smokePuff[lane][i][j].position.y + smokePuff[lane][i][j].h) > (smokePuff[lane][i][j+1].position.y + smokePuff[lane][i][j+1].h)) {
									smokePuff[lane][i][j].position.y -= smokeChgH;
								} else {
									smokePuff[lane][i][j].position.y -= smokeChgH/1.2; // Angled inward
								}
									
									
							}
							
							smokePuff[lane][i][j].position.add(smokePuff[lane][i][j].velocity.x * -1, 
									smokePuff[lane][i][j].velocity.y * deltaTime *-1);
							
						}
						
						// Once past a certain point - reset smoke so it starts over
						if ((smokePuff[lane][i][j].alpha < .1f) || ((smokePuff[lane][i][j].position.x < cx-smokePuff[lane][i][j].w) && (camera.zoom==1f))) {
							smokePuff[lane][i][j].draw = false;
							
							if (( c[lane]> 0) && (!noGas[lane]) ){

								smokePuff[lane][i][j].angle = rando.nextInt(70);
								// Sets it to different speed
								smokePuff[lane][i][j].speed = ((f[lane]-dr[lane].v.x+5) *  rando.nextInt(2) + 1)/20;
								radians = smokePuff[lane][i][j].angle * Vector2.TO_RADIANS;
								
								
								
							
								if (!dragStarted) {
									// fp sets the base push, so fp 60 gives 5. Before the start a
									// random 2 to 14 is added; after it, a fixed 5.
									smokePuff[lane][i][j].velocity.x = (fp[lane]/60f * 5) + (rando.nextInt(13)+2);
								} else {
									smokePuff[lane][i][j].velocity.x = (fp[lane]/60f * 5) + 5;
								}
								
								smokePuff[lane][i][j].velocity.y = smokePuff[lane][i][j].speed * .1f;
								
								smokePuff[lane][i][j].w = rando.nextInt(13)+4f;
								smokePuff[lane][i][j].h = smokePuff[lane][i][j].w;
								
								// The nextInt bounds below must be at least 1, so fp and v.x must
								// stay above -1.
								if ( (!dragStarted) ) {
									// Moves JET smoke
									smokePuff[lane][i][j].position.x = dr[lane].x + dr[lane].tXDelta +dr[lane].addtlmX + dr[lane].addtlmX - smokePuff[lane][i][j].w - 
															rando.nextInt((int)(fp[lane]+2));
									
								} else {
									smokePuff[lane][i][j].position.x = dr[lane].x + dr[lane].tXDelta +dr[lane].addtlmX + dr[lane].addtlmX - smokePuff[lane][i][j].w - 
											rando.nextInt((int)(dr[lane].v.x+2));
								}
								
								
								smokePuff[lane][i][j].position.y = dr[lane].y + dr[lane].position.y
															+ dr[lane].mY - addtlmY + rando.nextInt(6);
								
								
								smokePuff[lane][i][j].isFire = true;
								// The start alpha ranges from 0.6 to 1.39.
								smokePuff[lane][i][j].alpha = rando.nextInt(80)/100f + 0.6f;
								smokePuff[lane][i][j].draw = true;
								// The paired shadow is re-seeded at half height on the dragster's
								// lower edge.
								smokePuff[lane][i][j+1].h = smokePuff[lane][i][j].h * .5f;
								
							
								smokePuff[lane][i][j+1].position.x = smokePuff[lane][i][j].position.x;
								smokePuff[lane][i][j+1].position.y = dr[lane].y + dr[lane].h - smokePuff[lane][i][j+1].h/2;		
								smokePuff[lane][i][j+1].alpha = .6f;
								smokePuff[lane][i][j+1].draw = true;
							}
							
						} // END RESET

							
					} else {
						// Odd entries follow the puff before them, drawn dark
							
						if (smokePuff[lane][i][j-1].draw) {
							
							// Shadows have no reset of their own; they stay visible exactly as
							// long as the lead puff in j-1 does.
							smokePuff[lane][i][j].position.x = smokePuff[lane][i][j-1].position.x;
							smokePuff[lane][i][j].position.y = dr[lane].y + dr[lane].h - smokePuff[lane][i][j].h/2;		
							smokePuff[lane][i][j].w  = smokePuff[lane][i][j-1].w ;
							smokePuff[lane][i][j].h = smokePuff[lane][i][j-1].h * .5f;	
							smokePuff[lane][i][j].alpha *= .95f;
							
							batcher.beginBatch(Assets.tp, 0,0,0, smokePuff[lane][i][j].alpha);
							toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
							batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.smoke);
							batcher.endBatch();
						}
					} // end else for even index
					
				}
			}
			
			// Draw the even entries as fire or smoke
			for (i=0; i<(int)(smokeTotal/smokeDivisor); ++i) {
				
				// This pass runs after every shadow has been drawn, so lead puffs land on top of
				// them. It covers all groups up to smokeTotal, not just the ones updated above.
				for(j=0; j<smokeTotalGrp; ++j) {
					
					if (j%2==0) {
						if (smokePuff[lane][i][j].draw) {
							batcher.beginBatch(Assets.tp, 1,1,1,smokePuff[lane][i][j].alpha);
							if (smokePuff[lane][i][j].isFire) {
								toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
								batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.explosionfire);
							
								// With a one-in-two chance per frame, a puff shows as fire for two
								// frames on average before turning to smoke.
								if (rando.nextInt(2)==0) {
							
									smokePuff[lane][i][j].isFire = false;
								}
							} else {
								toCart(smokePuff[lane][i][j].position.x, smokePuff[lane][i][j].position.y, smokePuff[lane][i][j].w,smokePuff[lane][i][j].h);
								batcher.drawSprite(oo[0], oo[1], smokePuff[lane][i][j].w,smokePuff[lane][i][j].h, rando.nextInt(45), Assets.smoke);
							}
							batcher.endBatch();
						}
						
					} // end if mod index
						
				}
				
			}
			
			
		}
		
	}
	
}
