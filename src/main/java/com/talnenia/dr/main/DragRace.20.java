package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {
	public class GameInstance extends Screen {

		/**
		 * Draws one design in four stacked layers: shadow, base color, paint pattern i, then
		 * detail. Each later layer covers the earlier ones, so keep this order.
		 */
		public void presentDesignPaint(int i, float x, float y, float mult) {
			// shadow
			batcher.beginBatch(DTexture[myD], 0, 0, 0, 0.5f);
			// oo[0] and oo[1] are read right after each toCart call, so keep every toCart directly
			// before its draw, with the same width and height.
			toCart(x, y + 4, dr[myD].w * mult,
					dr[myD].h * mult);
			batcher.drawSprite(oo[0], oo[1], dr[myD].w
					* mult, dr[myD].h * mult,
					DT[myD]);
			batcher.endBatch();

			// main color
			batcher.beginBatch(DTexture[myD],
					dr[myD].cr, dr[myD].cg,
					dr[myD].cb, 1);
			toCart(x, y, dr[myD].w * mult,
					dr[myD].h * mult);
			batcher.drawSprite(oo[0], oo[1], dr[myD].w
					* mult, dr[myD].h * mult,
					DT[myD]);
			batcher.endBatch();

			// paint
			batcher.beginBatch(DTexture[myD],
					dr[myD].pr, dr[myD].pg,
					dr[myD].pb, 1);
			toCart(x, y, dr[myD].w * mult,
					dr[myD].h * mult);
			batcher.drawSprite(oo[0], oo[1], dr[myD].w
					* mult, dr[myD].h * mult,
					drP[myD][i]);
			batcher.endBatch();

			// detail
			batcher.beginBatch(DTexture[myD]);
			toCart(x, y, dr[myD].w * mult,
					dr[myD].h * mult);
			batcher.drawSprite(oo[0], oo[1], dr[myD].w
					* mult, dr[myD].h * mult,
					drDetail[myD]);
			batcher.endBatch();
		}

		float rwaddtlX, rwaddtlY;
		float[] oo;

		/**
		 * Layer order here is shadow, far-side wheels, body, near-side wheels, then motor. The
		 * body hides the inner wheels, and the near wheels sit on top of it.
		 */
		public void presentDragsterDesign(int i, float x, float y, float W,
				float H, float mult) {
			// Any exception ends the call with nothing reported. Batches already ended stay drawn.
			try {

				// dragster shadow
				batcher.beginBatch(DTexture[myD]);
				toCart(x + dr[myD].DISSX * mult, y
						+ dr[myD].DISSY * mult,
						dr[myD].DISSW * mult,
						dr[myD].DISSH * mult);
				batcher.drawSprite(oo[0], oo[1],
						dr[myD].DISSW * mult,
						dr[myD].DISSH * mult, DTS[myD]);
				batcher.endBatch();

				// willie bar
				if (dr[myD].willieBar
						&& !dr[myD].moto) {
					batcher.beginBatch(Assets.tp);
					// The bar's right edge is 3 units past the rear wheel's x. Its bottom rises
					// with willieStop: with wheel height 30, willieStop 20 and mult 1, the y
					// offset is 30 - (8 + 5) = 17.
					toCart(x + (dr[myD].DISrWX + 3) * mult
							- 20 * mult, y + dr[myD].DISrWY * mult
							+ (dr[myD].DISrWH * mult - (8 * mult + (dr[myD].willieStop / 4)
									* mult)), 20 * mult, 8 * mult);
					batcher.drawSprite(oo[0], oo[1], 20 * mult, 8 * mult,
							Assets.williebar[0]);
					batcher.endBatch();
				}
				// rear wheel inner
				batcher.beginBatch(DWTexture[myD]);
				toCart(x + (dr[myD].DISrWX + 3) * mult, y
						+ (dr[myD].DISrWY - 2) * mult,
						dr[myD].DISrWW * mult,
						dr[myD].DISrWH * mult);
				batcher.drawSprite(oo[0], oo[1],
						dr[myD].DISrWW * mult,
						dr[myD].DISrWH * mult, rwA,
						DTrW[myD]);
				// front wheel inner
				addtlX = (float) Math.cos(0)
						* (dr[myD].DISfWX + dr[myD].DISfWW / 2);
				addtlY = (float) Math.sin(0)
						* (dr[myD].DISfWX + dr[myD].DISfWW / 2);
				// Inner wheels sit 3 right and 2 up from the near-side ones.
				toCart(x + (addtlX + 3) * mult, y
						+ (dr[myD].DISfWY - addtlY - 2) * mult,
						dr[myD].DISfWW * mult,
						dr[myD].DISfWH * mult);
				batcher.drawSprite(oo[0], oo[1],
						dr[myD].DISfWW * mult,
						dr[myD].DISfWH * mult, setupSmallWheelAngle,
						DTfW[myD]);

				// outer rear wheel if exists
				if (dr[myD].rearWheel > 1) {
					// Rotation only starts past half a degree and uses angle - .5. Angle 10.5
					// turns the wheel by 10 degrees around radius DISrrWX + DISrrWW / 2.
					if (dr[myD].angle > .5f) {
						rad = (float) Math
								.toRadians(dr[myD].angle - .5f);
						dr[myD].rwaddtlX = (float) Math.cos(rad)
								* (dr[myD].DISrrWX + dr[myD].DISrrWW / 2);
						dr[myD].rwaddtlY = (float) Math.sin(rad)
								* (dr[myD].DISrrWX + dr[myD].DISrrWW / 2);
					} else {
						dr[myD].rwaddtlX = (float) Math.cos(0)
								* (dr[myD].DISrrWX + dr[myD].DISrrWW / 2);
						dr[myD].rwaddtlY = (float) Math.sin(0)
								* (dr[myD].DISrrWX + dr[myD].DISrrWW / 2);
					}
					toCart(x + (dr[myD].rwaddtlX + 3) * mult, y
							+ (dr[myD].DISrrWY - dr[myD].rwaddtlY - 2)
							* mult, dr[myD].DISrrWW * mult,
							dr[myD].DISrrWH * mult);
					batcher.drawSprite(oo[0], oo[1],
							dr[myD].DISrrWW * mult,
							dr[myD].DISrrWH * mult,
							setupSmallWheelAngle, DTrW[myD]);
				}
				// This single endBatch closes the wheel batch begun before the rear inner wheel.
				batcher.endBatch();

				// base
				if (dr[myD].paintable) {
					// The sound plays and the flag clears on the first frame only. That frame
					// alone draws the body 5 units lower.
					if (tractorDown) {
						playSound(Assets.partbuy);
						tractorDown = false;
						toCart(x, y + 5, dr[myD].DISW * mult,
								dr[myD].DISH * mult);
						batcher.beginBatch(DTexture[myD],
								dr[myD].cr,
								dr[myD].cg,
								dr[myD].cb, 1);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								setupDragsterSizeMult * dr[myD].DISW,
								setupDragsterSizeMult * dr[myD].DISH,
								dr[myD].baseAngle, 0, 0,
								DT[myD]);
						batcher.endBatch();
						// paint
						batcher.beginBatch(DTexture[myD],
								dr[myD].pr,
								dr[myD].pg,
								dr[myD].pb, 1);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								drP[myD][i]);
						batcher.endBatch();
						// detail
						batcher.beginBatch(DTexture[myD]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								drDetail[myD]);
						batcher.endBatch();
					} else {
						toCart(x, y, dr[myD].DISW * mult,
								dr[myD].DISH * mult);
						batcher.beginBatch(DTexture[myD],
								dr[myD].cr,
								dr[myD].cg,
								dr[myD].cb, 1);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								DT[myD]);
						batcher.endBatch();
						// paint
						batcher.beginBatch(DTexture[myD],
								dr[myD].pr,
								dr[myD].pg,
								dr[myD].pb, 1);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								drP[myD][i]);
						batcher.endBatch();
						// detail
						batcher.beginBatch(DTexture[myD]);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								drDetail[myD]);
						batcher.endBatch();
					}
				} else {
					batcher.beginBatch(DTexture[myD]);
					if (tractorDown) {
						playSound(Assets.partbuy);
						tractorDown = false;
						toCart(x, y, dr[myD].DISW * mult,
								dr[myD].DISH * mult);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								DT[myD]);
					} else {
						toCart(x, y, dr[myD].DISW * mult,
								dr[myD].DISH * mult);
						batcher.drawSprite(this, 0, 0, oo[0], oo[1],
								dr[myD].DISW * mult,
								dr[myD].DISH * mult,
								dr[myD].baseAngle, 0, 0,
								DT[myD]);
					}
					batcher.endBatch();
				}

				// wheels on the near side
				if (dr[myD].showCloseWheel) {
					batcher.beginBatch(DWTexture[myD]);
					toCart(x + dr[myD].DISrWX * mult,
							y + dr[myD].DISrWY * mult,
							dr[myD].DISrWW * mult,
							dr[myD].DISrWH * mult);
					batcher.drawSprite(oo[0], oo[1],
							dr[myD].DISrWW * mult,
							dr[myD].DISrWH * mult, rwA,
							DTrW[myD]);
					// Reuses addtlX and addtlY set above in this call, so that step must run
					// first.
					toCart(x + addtlX * mult, y
							+ (dr[myD].DISfWY - addtlY) * mult,
							dr[myD].DISfWW * mult,
							dr[myD].DISfWH * mult);
					batcher.drawSprite(oo[0], oo[1],
							dr[myD].DISfWW * mult,
							dr[myD].DISfWH * mult, setupSmallWheelAngle,
							DTfW[myD]);
					if (dr[myD].rearWheel > 1) {
						// rwaddtlX and rwaddtlY are the values set above under the same rearWheel
						// > 1 test.
						toCart(x + dr[myD].rwaddtlX * mult, y
								+ (dr[myD].DISrrWY - dr[myD].rwaddtlY)
								* mult, dr[myD].DISrrWW * mult,
								dr[myD].DISrrWH * mult);
						batcher.drawSprite(oo[0], oo[1],
								dr[myD].DISrrWW * mult,
								dr[myD].DISrrWH * mult,
								setupSmallWheelAngle, DTrW[myD]);
					}
					batcher.endBatch();
				}
				// motor
				if (dr[myD].showMotor) {
					batcher.beginBatch(DMTexture[myD]);
					toCart(x + dr[myD].DISMX * mult,
							y + dr[myD].DISMY * mult,
							dr[myD].DISMW * mult,
							dr[myD].DISMH * mult);
					batcher.drawSprite(oo[0], oo[1],
							dr[myD].DISMW * mult,
							dr[myD].DISMH * mult,
							DTM[myD]);
					batcher.endBatch();
				}
			} catch (Exception e) {
			}
		}
	}
}
