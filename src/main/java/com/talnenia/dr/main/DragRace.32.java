package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Vector2;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {		
		float[] oo;
		
		void popSomeStars(float deltaTime) {
			// This stays false only if no star is pending, flying or still twinkling.
			run_stars=false;
			if (stars_to_add>0) {
				run_stars = true;
				if(star_interval>0.0f) star_interval-=deltaTime;
				else{
					star_interval=FINAL_STAR_INTERVAL;
					stars_to_add--;
					// Once max_stars slots exist, old slots are overwritten instead of growing the
					// lists.
					if (star_index_looped){
						star_position.get(next_star_index).x = star_begin.x + rando.nextInt((int)star_range.x) + star_sweep.x;
						star_position.get(next_star_index).y = star_begin.y + rando.nextInt((int)star_range.y) + star_sweep.y;
						star_velocity.get(next_star_index).x = rando.nextInt(7) - 3;
						// This gives an upward speed of 3.2 to 8.19.
						star_velocity.get(next_star_index).y = (rando.nextInt(500)/100.0f)*-1.0f + -3.2f;
						star_r.get(next_star_index).x = rando.nextInt(360);
						star_r.get(next_star_index).y = rando.nextInt(90)-45;
						star_pop_timer.get(next_star_index).x = 1.0f + (rando.nextInt(300)/100.0f);
						next_star_index++;
					}else{
						star_position.add(new Vector2(
								star_begin.x + rando.nextInt((int)star_range.x) + star_sweep.x,  
								star_begin.y + rando.nextInt((int)star_range.y) + star_sweep.y
						));
						star_velocity.add(new Vector2(rando.nextInt(7) - 3, (rando.nextInt(500)/100.0f)*-1.0f + -3.2f));
						star_r.add(new Vector2( rando.nextInt(360), rando.nextInt(40)-20 ));
						// These slots stay empty until the star bursts and fills them, which
						// happens before the twinkle branch reads them.
						twinkle_position.add(new Vector2[5]);
						twinkle_velocity.add(new Vector2[5]);
						twinkle_r.add(new Float[5]);
						twinkle_g.add(new Float[5]);
						twinkle_b.add(new Float[5]);
						twinkle_a.add(new Float[5]);
						star_pop_timer.add(new Vector2(1.0f + (rando.nextInt(300)/100.0f), 0.0f));
						next_star_index++;
						if(next_star_index==max_stars) star_index_looped = true;
					}
					playSound(Assets.firework_whistle, rando.nextInt(50)/100.0f + 0.01f, rando.nextInt(40)/100.0f+0.8f);
					if (next_star_index==max_stars) next_star_index=0;
				}
			}
			
			for (int so=0; so<star_position.size()-1; so++) {
				if (star_position.get(so).y<260.0f){
					// Once vertical velocity turns positive the star has passed its peak, so it is
					// marked for bursting.
					if (star_pop_timer.get(so).x>0.0f && star_velocity.get(so).y>0.0f) star_pop_timer.get(so).x = -1.0f;
					star_velocity.get(so).x*=0.98f;
					star_velocity.get(so).y*=0.97f;
					
					star_position.get(so).add(star_velocity.get(so));
					
					// A timer between -10 and 0 means a burst is due; setting it to -11 makes the
					// burst run once, and after that the star takes the twinkle branch below.
					if (star_pop_timer.get(so).x<0.0f && star_pop_timer.get(so).x>-10.0f) {
						star_pop_timer.get(so).x = -11.0f;
						for(int s=0; s<5; s++) {
							twinkle_position.get(so)[s]=new Vector2(star_position.get(so).x, star_position.get(so).y);
							twinkle_velocity.get(so)[s]=new Vector2(rando.nextInt(11)-5,rando.nextInt(11)-5);
							twinkle_r.get(so)[s]=rando.nextInt(100)/100.0f;
							twinkle_g.get(so)[s]=rando.nextInt(100)/100.0f;
							twinkle_b.get(so)[s]=rando.nextInt(100)/100.0f;
							// The twinkle alpha is also the sprite size. It starts at 5 to 24 and
							// shrinks by a factor of 0.90 to 0.98 each frame.
							twinkle_a.get(so)[s]=5.0f + rando.nextInt(20);
						}
						
						// One burst in five flashes a white overlay with alpha 0 to 0.59.
						if(rando.nextInt(5)==0) {
							batcher.beginBatch(Assets.tp, 1.0f, 1.0f, 1.0f, rando.nextInt(60)/100.0f);
							toCart(cx-600.0f, -600.0f, 1600, 1440);
							batcher.drawSprite(oo[0], oo[1], 1600, 1440, Assets.white);
							batcher.endBatch();
						}
						
						// After the burst, star_r no longer holds rotation; it holds the red and
						// green tint factors (0 to 0.99) used by the twinkle branch.
						star_r.get(so).x = rando.nextInt(100)/100.0f;
						star_r.get(so).y = rando.nextInt(100)/100.0f;
						playSound(Assets.firework_boom, rando.nextInt(50)/100.0f + 0.1f, rando.nextInt(40)/100.0f+0.8f);
						run_stars=true;
					}else if (star_pop_timer.get(so).x>0.0f) {
						star_velocity.get(so).y += 0.6f*deltaTime;
						star_r.get(so).x+=star_r.get(so).y;
						star_flicker = rando.nextInt(100)/100.0f;
						batcher.beginBatch(Assets.tp, star_flicker, star_flicker, star_flicker, 1.0f);	//white flicker star
						
						toCart(cx+star_position.get(so).x, star_position.get(so).y, 7, 7);
						batcher.drawSprite(oo[0], oo[1], 7, 7, star_r.get(so).x, 0, Assets.stars[0]);
						batcher.endBatch();
				
						run_stars=true;
					}else{
						star_flicker = rando.nextInt(100)/100.0f;
						batcher.beginBatch(Assets.tp, star_r.get(so).x*star_flicker, star_r.get(so).y*star_flicker, rando.nextInt(100)/100.0f, 1.0f);	//cyclic color star
						for(int s=0; s<5; s++) {
							twinkle_a.get(so)[s] = 
									twinkle_a.get(so)[s]*(0.9f + rando.nextInt(9)/100.0f);
							twinkle_velocity.get(so)[s].x*=0.97f;
							twinkle_velocity.get(so)[s].y*=0.97f;
							twinkle_position.get(so)[s].x+=twinkle_velocity.get(so)[s].x;
							twinkle_position.get(so)[s].y+=twinkle_velocity.get(so)[s].y;
							
							toCart(cx+twinkle_position.get(so)[s].x, twinkle_position.get(so)[s].y, twinkle_a.get(so)[s], twinkle_a.get(so)[s]);
							batcher.drawSprite(oo[0], oo[1], twinkle_a.get(so)[s], 
												twinkle_a.get(so)[s], rando.nextInt(360), 0, Assets.stars[1]);
							if (twinkle_a.get(so)[s]>0.01f) run_stars=true;	//find out if there are still stars to twinkle
						}
						batcher.endBatch();
					}
				}
			}

		}
	}

}
