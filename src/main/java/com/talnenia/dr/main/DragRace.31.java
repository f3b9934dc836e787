package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Vector2;

// This file is one section of the DragRace class. It covers the GameInstance screen's drawing of a dragster,
// its wheels, motor, driver, spark shower and parachute. The members it uses from other sections are:
//   public void presentSmoke(int i, float f)
//   public void presentSmokeJet(int i, float f)
//   public void presentFlameBack(float f, int i)
//   public void presentFlameFront(float f, int i)
//   public void DoJetFlame(int i)
//   public void toCart(float f, float f1, float f2, float f3)
//   public void playSound(Sound sound, float f, int i)
//   public class TextureLoad implements Runnable
public class DragRace extends GLGame {
	public class GameInstance extends Screen {
		float dragster_angle; float rwaddtlX;	float rwaddtlY;

		boolean do_nighttime_flash;
		float nighttime_flash_mult;
		float[] nighttime_flash_red, nighttime_flash_green, nighttime_flash_blue;
		int flash_type;

		Vector2 driver_position, driver_rotation_center;

		TextureLoad tl;
		float[] oo;

		int gasAmt;

		/**
		 * Draws one dragster in painter's order, so each later layer covers the earlier ones:
		 * night flash, base sprite, willie bar, smoke, rear flame, wheels, jet flame, motor, body,
		 * driver, parachutes, close wheels, front flame. Moving a block changes what overlaps
		 * what.
		 */
		public void presentDragster(float deltaTime, int i) {
			if(DragRace.this.nighttime && do_nighttime_flash)
			{
				// The cast comes before the division, so the random part is 0.00 to 0.39. With
				// gasAmt 0 the size factor is 0.8 to 1.19; with c[i] 1 and gasAmt 100 it is 1.3 to
				// 1.69.
				nighttime_flash_mult = 0.8f + (float)rando.nextInt(40)/100 + c[i]*((float)gasAmt/100)*0.5f;
				// The flash covers one frame per trigger and is not drawn again until
				// do_nighttime_flash is set again.
				do_nighttime_flash = false;

				// The alpha is random, from 0.10 to 0.69.
				batcher.beginBatch(nighttime_flash_t, nighttime_flash_red[flash_type], nighttime_flash_green[flash_type], nighttime_flash_blue[flash_type], 0.1f + (float)rando.nextInt(60)/100);
				// Centres the flash on the motor's middle (x + mX + mW/2) and vertically on the
				// sprite's middle. The height is 0.9 of the scaled width factor.
				toCart(dr[i].x+(dr[i].mX + dr[i].mW/2) - dr[i].w * (nighttime_flash_mult/2), dr[i].y+Lib.DSY[dr[i].dC][dr[i].dI]+dr[i].sh/2 - (dr[i].h*(nighttime_flash_mult*0.9f))/2, dr[i].w * nighttime_flash_mult, dr[i].h * (nighttime_flash_mult*0.9f));
				batcher.drawSprite(oo[0], oo[1], dr[i].w * nighttime_flash_mult, dr[i].h * (nighttime_flash_mult*0.9f), nighttime_flash_tr);
				batcher.endBatch();
			}

			batcher.beginBatch(DTexture[i]);
			toCart(dr[i].x + Lib.DSX[dr[i].dC][dr[i].dI] + dr[i].tXDelta, dr[i].y + Lib.DSY[dr[i].dC][dr[i].dI], dr[i].sw, dr[i].sh);
			batcher.drawSprite(oo[0], oo[1], dr[i].sw, dr[i].sh, 0, DTS[i]);
			batcher.endBatch();

			if(dr[i].willieBar) { //WILLIE BAR IS STUCK TO DRAGSTER
				batcher.beginBatch(Assets.tp);
				if(dr[i].moto) {
					toCart(dr[i].x+dr[i].rWX + dr[i].tXDelta - 42 + dragster_shake[i].x, dr[i].y+dr[i].position.y+(dr[i].rWY + dr[i].rWH - 32 - dr[i].willieStop) + dragster_shake[i].y,90,20);
					batcher.drawSprite(oo[0], oo[1], 90, 20, dr[i].baseAngle+dr[i].angle, Assets.williebar[1]);
				}
				else {
					toCart(dr[i].x+dr[i].rWX + dr[i].tXDelta - 30 + dragster_shake[i].x, dr[i].y+dr[i].position.y+(dr[i].rWY + dr[i].rWH - 15 - dr[i].willieStop) + dragster_shake[i].y,40,15);
					batcher.drawSprite(oo[0], oo[1], 40, 15, dr[i].baseAngle+dr[i].angle, Assets.williebar[0]);
				}
				batcher.endBatch();
			}
			else if(williebarbroke) { //IF WILLIEBAR BROKE RIGHT
				//gravity force
				willievelocityY += gravity.y * deltaTime;
				willievelocityX += gravity.x * deltaTime;

				//carrying x,y values
				willieX += willievelocityX;
				// Y velocity is subtracted, so a positive willievelocityY moves the bar the
				// opposite way to y; the sparks below follow the same rule.
				willieY -= willievelocityY;

				//willie's rotation
				willieangle+=willierotate;

				batcher.beginBatch(Assets.tp);
				toCart(willieX, willieY, willieW, willieH);
				batcher.drawSprite(oo[0], oo[1], willieW, willieH, willieangle, Assets.williebar[0]);

				// Bounce: x speed keeps 95 to 99 percent, y speed is reset to 8 to 19, and spin
				// becomes -10 to -1 per frame. It fires only while the bar moves forward.
				if(willieY > dr[myD].y+dr[myD].h + 10 && willievelocityX > 0) {
					playSound(Assets.bendingmetal, 1, 1);

					willievelocityX*=(float)(rando.nextInt(5)+95)/100;
					willievelocityY=rando.nextInt(12)+8;
					willierotate=(rando.nextInt(10)-10);

					sparkshow=true;
					// 10 to 19 sparks. The arrays are reallocated on every bounce, which replaces
					// any shower still running.
					sparkamt = rando.nextInt(10)+10;
					sparkleft=sparkamt;
					sparkX=new float[sparkamt];
					sparkY=new float[sparkamt];
					sparkvelocityX=new float[sparkamt];
					sparkvelocityY=new float[sparkamt];

					//new sparks where willie hits
					for(int k=0; k<sparkamt; k++)
					{
						// Spreads each spark -7 to +7 in x and -5 to +4 in each velocity around
						// the impact.
						sparkX[k]=willieX + (rando.nextInt(15)-7);
						sparkY[k]=willieY;
						sparkvelocityX[k] = willievelocityX + (rando.nextInt(10)-5);
						sparkvelocityY[k] = willievelocityY + (rando.nextInt(10)-5);
					}
				}

				//animate spark shower here
				if(sparkshow) {
					for(int k=0; k<sparkamt; k++) {
						sparkvelocityY[k]+=gravity.y*deltaTime;
						sparkvelocityX[k]+=gravity.x*deltaTime;

						sparkX[k]+=sparkvelocityX[k];
						sparkY[k]-=sparkvelocityY[k];

						toCart(sparkX[k], sparkY[k], 5,5);
						// The rotation is drawn fresh every frame, so sparks flicker.
						batcher.drawSprite(oo[0], oo[1], 5,5, rando.nextInt(360), Assets.spark);

						// This counts down once per spark per frame while that spark moves
						// backward, so the shower ends after sparkamt such counts in total.
						if(sparkvelocityX[k]<0) sparkleft--;
					}
					if(sparkleft<1) sparkshow=false;
				}

				batcher.endBatch();

				// Once the bar moves backward it stops.
				if(willievelocityX<0) {
					willievelocityX=0;
					willievelocityY=0;
				}

				// The fallen bar is cleared only after it has stopped and lies left of cx.
				if(willievelocityX==0 && willieX < cx) williebarbroke=false;
			}

			if(dr[i].jet) {
				presentSmokeJet(i, deltaTime);
			}
			else {
				presentSmoke(i, deltaTime);
			}

			/** if my dragster exhaust fire exists (only if my dragster not exploded) **/
			if(!exploded && !dr[i].jet)
			{
				presentFlameBack(deltaTime, i);
			}

			/** my dragster rear wheels **/
			//WHEEL COORDINATES ON DRAGSTER
			if(dr[i].tl <= 0) batcher.beginBatch(DWTexture[i], 0, 0, 0, 1f);
			else batcher.beginBatch(DWTexture[i]);
			toCart(dr[i].x +dr[i].rWX + dr[i].tXDelta + 4 - dr[i].rWGS/2, (dr[i].y + dr[i].position.y) + dr[i].rWY - 5 - dr[i].rWGS, dr[i].rWW+dr[i].rWGS, dr[i].rWH+dr[i].rWGS);
			batcher.drawSprite(oo[0], oo[1], dr[i].rWW+dr[i].rWGS, dr[i].rWH+dr[i].rWGS, dr[i].rwA, DTrW[i]);

			// Places the front wheel by rotating its distance from the rear wheel by angle minus
			// 0.5 degrees. Example: a distance of 100 and angle 10.5 give addtlX about 98.5 and
			// addtlY about 17.4. Below 0.5 the car is treated as flat, except for motorcycles.
			if(dr[i].angle>0.5f || dr[i].moto)	{
				rad = (float)Math.toRadians(dr[i].angle-0.5f);
				addtlX = (float)Math.cos(rad)*(dr[i].fWX+dr[i].fWW/2);
				addtlY = (float)Math.sin(rad)*(dr[i].fWX+dr[i].fWW/2);
			}
			else {
				// cos 0 is 1 and sin 0 is 0, so the wheel sits the full distance ahead with no
				// lift.
				addtlX = (float)Math.cos(0f) * (dr[i].fWX+dr[i].fWW/2);
				addtlY = (float)Math.sin(0f) * (dr[i].fWX+dr[i].fWW/2);
			}

			if(dr[i].moto) {
				toCart(dr[i].x + dr[i].tXDelta + addtlX + 4, dr[i].y + dr[i].position.y + dr[i].fWY - addtlY - 5, dr[i].fWW, dr[i].fWH);
				batcher.skewSprite(oo[0], oo[1], dr[i].fWW, dr[i].fWH, dr[i].fwA, dr[i].steer, DTfW[i]);
			}
			else {
				toCart(dr[i].x + dr[i].tXDelta + addtlX + 4, dr[i].y + dr[i].position.y + dr[i].fWY - addtlY - 5, dr[i].fWW, dr[i].fWH);
				batcher.skewSprite(oo[0], oo[1], dr[i].fWW, dr[i].fWH, dr[i].fwA, dr[i].steer, DTfW[i]);
			}

			// The extra wheel's offset is stored on dr[i] because the close-wheel pass reuses it
			// under the same rearWheel > 1 test.
			if(dr[i].rearWheel > 1) {
				if(dr[i].angle > 0.5f)
				{
					rad = (float)Math.toRadians(dr[i].angle-0.5f);
					dr[i].rwaddtlX = (float)Math.cos(rad)*(dr[i].rrWX+dr[i].rrWW/2);
					dr[i].rwaddtlY = (float)Math.sin(rad)*(dr[i].rrWX+dr[i].rrWW/2);

				}
				else {
					dr[i].rwaddtlX = (float)Math.cos(0f)*(dr[i].rrWX+dr[i].rrWW/2);
					dr[i].rwaddtlY = (float)Math.sin(0f)*(dr[i].rrWX+dr[i].rrWW/2);
				}
				toCart(dr[i].x + dr[i].tXDelta + dr[i].rwaddtlX + 4 - dr[i].rWGS/2, dr[i].y + dr[i].position.y + dr[i].rrWY - dr[i].rwaddtlY - 5 - dr[i].rWGS, dr[i].rrWW + -dr[i].rWGS, dr[i].rrWH - dr[i].rWGS);
				batcher.skewSprite(oo[0], oo[1], dr[i].rrWW - dr[i].rWGS, dr[i].rrWH-dr[i].rWGS, dr[i].rrwA, dr[i].steer, DTfW[i]);
			}

			// One batch covers all three wheels, since they share DWTexture[i].
			batcher.endBatch();

			/** MOTORCYCLE: **/
			if(dr[i].moto && dr[i].willieBar) { //WILLIE BAR IS STUCK TO dragster
				batcher.beginBatch(Assets.tp);
				toCart(dr[i].x+dr[i].rWX + dr[i].tXDelta - 50 + dragster_shake[i].x, dr[i].y+dr[i].position.y+(dr[i].rWY + dr[i].rWH - 27 - dr[i].willieStop) + dragster_shake[i].y,90,20);
				batcher.drawSprite(oo[0], oo[1], 90, 20, dr[i].baseAngle+dr[i].angle+3, Assets.williebar[1]);
				batcher.endBatch();
			}

			/** if my dragster exhaust fire exists (only if my dragster not exploded) **/
			if(!exploded && dr[i].jet && c[i]>0 && !noGas[i]) {
				DoJetFlame(i);
			}

			/** my dragster motor **/

			rad = (float)Math.toRadians(dr[i].angle-0.5f);
			dr[i].addtlmX = (float)Math.cos(rad)*dr[i].mX;
			dr[i].addtlmY = (float)Math.sin(rad)*dr[i].mX;

			// A jet's motor is drawn here, under the body; other motors are drawn after the body
			// and driver.
			if(dr[i].showMotor && dr[i].jet) {
				batcher.beginBatch(DMTexture[i]);
				toCart(dr[i].x + dr[i].tXDelta + dr[i].addtlmX + dragster_shake[i].x, dr[i].y + dr[i].position.y + dr[i].mY - dr[i].addtlmY + dragster_shake[i].y, dr[i].mW, dr[i].mH);
				batcher.drawSprite(oo[0], oo[1], dr[i].mW, dr[i].mH, dr[i].angle, DTM[i]);
				batcher.endBatch();
			}

			/** SPRITE rotation **/
			dragster_angle = (dr[i].baseAngle+dr[i].angle) - dr[i].rWGS/2;

			/* * * * * * * * * DRAGSTER body (paintable: body color, paint, then detail layer) * * * * * * * * */
			if(dr[i].paintable)
			{
				toCart(dr[i].x + dr[i].tXDelta+dragster_shake[i].x, dr[i].y + dr[i].position.y-dr[i].rWGS+dragster_shake[i].y, dr[i].w, dr[i].h); //character shake
				batcher.beginBatch(DTexture[i], dr[i].cr, dr[i].cg, dr[i].cb, 1f);
				batcher.drawSprite(this, dr[i].dC, dr[i].dI, oo[0], oo[1], dr[i].w, dr[i].h, dr[i].baseAngle+dr[i].angle-dr[i].rWGS/2, 0f, 0, DT[i]);
				batcher.endBatch();

				batcher.beginBatch(DTexture[i], dr[i].pr, dr[i].pg, dr[i].pb, 1f);
				batcher.drawSprite(this, dr[i].dC, dr[i].dI, oo[0], oo[1], dr[i].w, dr[i].h, dr[i].baseAngle+dr[i].angle-dr[i].rWGS/2, 0f, 0, drP[i][dr[i].p]);
				batcher.endBatch();

				batcher.beginBatch(DTexture[i]);
				tsw[i] = batcher.drawSprite(this, dr[i].dC, dr[i].dI, oo[0], oo[1], dr[i].w, dr[i].h, dr[i].baseAngle+dr[i].angle-dr[i].rWGS/2, 0f, 0, drDetail[i]);
				batcher.endBatch();
			}
			else
			{
				batcher.beginBatch(DTexture[i]);
				toCart(dr[i].x + dr[i].tXDelta+dragster_shake[i].x, dr[i].y + dr[i].position.y-dr[i].rWGS+dragster_shake[i].y, dr[i].w, dr[i].h); //character shake
				tsw[i] = batcher.drawSprite(this, dr[i].dC, dr[i].dI, oo[0], oo[1], dr[i].w, dr[i].h, dr[i].baseAngle+dr[i].angle-dr[i].rWGS/2, 0f, 0, DT[i]);
				batcher.endBatch();
			}

			/** MOTORCYCLE: driver **/
			if(dr[i].moto) {
				// The driver's pivot is a fraction of the body's size; the driver then orbits it
				// at driver_base_radius.
				driver_rotation_center.x = oo[0]+dr[i].w * (Lib.driver_off[dr[i].dC][dr[i].dI].x);
				driver_rotation_center.y = oo[1]+dr[i].h * (Lib.driver_off[dr[i].dC][dr[i].dI].y);

				rad = (float)Math.toRadians(dragster_angle+Lib.driver_base_angle[dr[i].dC][dr[i].dI]);
				driver_position.x = driver_rotation_center.x+(float)Math.cos(rad) * Lib.driver_base_radius[dr[i].dC][dr[i].dI];
				driver_position.y = driver_rotation_center.y+(float)Math.sin(rad) * Lib.driver_base_radius[dr[i].dC][dr[i].dI];

				batcher.beginBatch(driver_t);
				batcher.drawSprite(this, dr[i].dC, dr[i].dI, driver_position.x, driver_position.y, Lib.driver_size[dr[i].dC][dr[i].dI].x, Lib.driver_size[dr[i].dC][dr[i].dI].y, dragster_angle, 0f, 0, driver_tr);
				batcher.endBatch();
			}

			if(dr[i].showMotor && !dr[i].jet)
			{
				dr[i].addtlmX = (float)Math.cos(rad)*dr[i].mX;
				dr[i].addtlmY = (float)Math.sin(rad)*dr[i].mX;

				batcher.beginBatch(DMTexture[i]);
				toCart(dr[i].x + dr[i].tXDelta + dr[i].addtlmX + dragster_shake[i].x, dr[i].y + dr[i].position.y + dr[i].mY - dr[i].addtlmY + dragster_shake[i].y, dr[i].mW, dr[i].mH);
				batcher.drawSprite(oo[0], oo[1], dr[i].mW, dr[i].mH, dr[i].angle, DTM[i]);
				batcher.endBatch();
			}


			//PARACHUTES
			if (drFinished[i] && dr[i].v.x > 10.0f) {
				if (!dr[i].jet && chuteOpened[i]) {
					batcher.beginBatch(Assets.tp, chuteR[i], chuteG[i], chuteB[i], 1f);

					// Near the finish line the chutes are pinned to its x; otherwise they trail
					// 200 behind with a vertical jitter of 0 to 19 times zoomAmt.
					if(dr[i].x + dr[i].fWX + dr[i].fWW/2 < drFinishLine[i] + 200) { //if near finish line
						// Each frame below width 20, width and height both grow by a factor of
						// 1.8.
						if(chuteW[i] < 20) {
							chuteW[i]*=1.8f;
							chuteH[i]*=1.8f;
						}
						toCart(drFinishLine[i], dr[i].y + dr[i].position.y - 50, chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i]);
						batcher.drawSprite(oo[0], oo[1], chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i], Assets.chute);
						toCart(drFinishLine[i] - 20, dr[i].y + dr[i].position.y - 20, chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i]);
						batcher.drawSprite(oo[0], oo[1], chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i], Assets.chute);
					}
					else {	//if not near finish line
						toCart(dr[i].x + dr[i].mX + dr[i].tXDelta - 200, dr[i].y + dr[i].position.y - 50 + (float) rando.nextInt(20) * zoomAmt, chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i]);
						batcher.drawSprite(oo[0], oo[1], chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i], Assets.chute);
						toCart(dr[i].x + dr[i].mX + dr[i].tXDelta - 200 - 20, dr[i].y + dr[i].position.y - 20 + (float) rando.nextInt(20) * zoomAmt, chuteW[i] * (0.9f*chute_mult[i]), chuteH[i] * chute_mult[i]);
						batcher.drawSprite(oo[0], oo[1], chuteW[i] * (0.9f * chute_mult[i]), chuteH[i] * chute_mult[i], Assets.chute);
					}

					batcher.endBatch();
				}
				// This grows 5 percent per frame even when no chute is drawn; from 1 it passes 1.8
				// after 13 frames, at about 1.886.
				if (chute_mult[i] < 1.8) chute_mult[i] *= 1.05f;
			}

			// The close wheels go over the body and, unlike the first wheel pass, have no +4/-5
			// offset.
			if(dr[i].showCloseWheel) {
				//CLOSE WHEELS:
				batcher.beginBatch(DWTexture[i]);
				toCart(dr[i].x +dr[i].rWX + dr[i].tXDelta - dr[i].rWGS/2, (dr[i].y + dr[i].position.y) + dr[i].rWY - dr[i].rWGS, dr[i].rWW + dr[i].rWGS, dr[i].rWH + dr[i].rWGS);
				batcher.drawSprite(oo[0], oo[1], dr[i].rWW + dr[i].rWGS, dr[i].rWH + dr[i].rWGS, dr[i].rwA, DTrW[i]);

				toCart(dr[i].x + dr[i].tXDelta + addtlX, dr[i].y + dr[i].position.y + dr[i].fWY - addtlY, dr[i].fWW, dr[i].fWH);
				batcher.skewSprite(oo[0], oo[1], dr[i].fWW, dr[i].fWH, dr[i].fwA, dr[i].steer, DTfW[i]);

				if(dr[i].rearWheel > 1) {
					toCart(dr[i].x + dr[i].tXDelta + dr[i].rwaddtlX - dr[i].rWGS/2, dr[i].y + dr[i].position.y + dr[i].rrWY - dr[i].rwaddtlY - dr[i].rWGS, dr[i].rrWW + dr[i].rWGS, dr[i].rrWH + dr[i].rWGS);
					batcher.skewSprite(oo[0], oo[1], dr[i].rrWW + dr[i].rWGS, dr[i].rrWH + dr[i].rWGS, dr[i].rrwA, dr[i].steer, DTfW[i]);
				}

				batcher.endBatch();
			}

			/** if my dragster exhaust fire exists (only if my dragster not exploded) **/
			if(!exploded && !dr[i].jet) {
				presentFlameFront(deltaTime,i);
			}
		}
	}
}
