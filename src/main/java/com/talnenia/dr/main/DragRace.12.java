package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Input;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {
        Input.TouchEvent event;
        float oo[];			// screen position set by toCart, read right after each call

		public void presentATM() {
			batcher.beginBatch(Assets.tp);
			toCart(-20.f, -20.f,440f,280f);
			batcher.drawSprite(oo[0], oo[1], 440.f, 280.f, Assets.raceoverbox);
			toCart(337.f, 25.f, 37.f, 32.f);
			batcher.drawSprite(oo[0], oo[1], 37.f, 32.f, Assets.atmbk);
			if(showATMOptions){
				toCart(6.f, 197.f, 388.f, 41.f);
				batcher.drawSprite(oo[0], oo[1], 388.f, 41.f, Assets.bgind);
				toCart(131.f, 201.f, 5.f, 33.f);
				batcher.drawSprite(oo[0], oo[1], 5.f, 33.f, Assets.div);
				toCart(264.f, 201.f, 5.f, 33.f);
				batcher.drawSprite(oo[0], oo[1], 5.f, 33.f, Assets.div);
				ShowText("$25k",18.f,24,203,1);
				ShowText("$1.50",10.f,34,222,1);
				ShowText("$100k",18.f,150,203,1);
				ShowText("$2.99",10.f,175,222,1);
				ShowText("$500k",18.f,280,203,1);
				ShowText("$4.99",10.f,305,222,1);
			}
			batcher.endBatch();
		}

		public void updateATM() {
			// Both flags are cleared on every call, even when the event is not type 1 or the touch
			// misses the option strip.
			showATMOptions=false;
			showATM = false;
			if(event.type == 1){
				// the three purchase options sit side by side along the top strip
				if(touchPos.y < 50f){
					// The cutoffs 133 and 266 split the strip into three columns that line up with
					// the dividers drawn at x 131 and 264.
					if(touchPos.x < 133)
						GoBuyMoneyInRace(25000);
					else if (touchPos.x < 266)
						GoBuyMoneyInRace(100000);
					else
						GoBuyMoneyInRace(500000);
				}
				// The blip plays for any type-1 event, including touches outside the option strip.
				PlayBlip();
			}
		}
	}
}
