package com.talnenia.dr.main;
import com.talnenia.dr.DynamicGameObject;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;
import com.talnenia.dr.Vector2;

public class DragRace extends GLGame {
	public class GameInstance extends Screen {
		int length;
		Texture[] flameT;
		TextureRegion[][] flame;
		boolean do_nighttime_flash;
		int sparkCheck;
		int sparksout;
		int flameType;
		float[][][] delay;
		int lastJetFlame;
		float sizeJetFlame;
		float[] oo;

		// Sets the smoke delta starting from the rear tires - uses
		// DynamicGameObject to contain smoke puff settings
		// ////////////////////////////////////////////////////////////////////////////
		public void SetupSmokeFling(float delta) {
			int thisdr = myD;

			// ! DRAW AND MOVE THE SMOKE !
			smokeToDo = smokeTotal;
			if (smokeToDo > smokeTotal)
				smokeToDo = smokeTotal;

			for (int i = 0; i < smokeToDo; i++) {
				for (int k = 0; k < smokeTotalGrp; k++) {
					oldSmokeH = smokePuff[thisdr][i][k].h;
					// The growth factor is 1.05 to 1.149 per call, since smokeRate is 0 to 0.099,
					// and it is not scaled by delta. For example, w = 10 with rate 0.05 becomes
					// 11.
					smokePuff[thisdr][i][k].w *= smokeRate[thisdr][i][k] + 1.05f;
					smokePuff[thisdr][i][k].h *= smokeRate[thisdr][i][k] + 1.05f;
					// Height growth drives the shift below. When h goes from 10 to 11, x moves
					// back 0.5 and y moves back 1.
					smokeChgH = smokePuff[thisdr][i][k].h - oldSmokeH;

					// SMOKE GROWING TOO BIG, SEND IT BACK TO START OF WHOLE
					// SEQUENCE
					if (smokePuff[thisdr][i][k].w > smokeMaxW) {
						smokePuff[thisdr][i][k].position.x = cx - 100;
					}

					smokePuff[thisdr][i][k].position.x -= smokeChgH / 2;
					smokePuff[thisdr][i][k].position.y -= smokeChgH;
					// The x step uses speed while the y step uses delta, and both are negated.
					smokePuff[thisdr][i][k].position.add(smokePuff[thisdr][i][k].velocity.x
							* smokePuff[thisdr][i][k].speed * -1,
							smokePuff[thisdr][i][k].velocity.y * delta * -1);

					if (smokePuff[thisdr][i][k].draw) {
						batcher.beginBatch(Assets.tp, 1, 1, 1,
								(float) rando.nextInt(100) / 100);
						toCart(smokePuff[thisdr][i][k].position.x,
								smokePuff[thisdr][i][k].position.y,
								smokePuff[thisdr][i][k].w,
								smokePuff[thisdr][i][k].h);
						batcher.drawSprite(oo[0], oo[1],
								smokePuff[thisdr][i][k].w,
								smokePuff[thisdr][i][k].h,
								rando.nextInt(45), Assets.smoke);
						batcher.endBatch();
					}

					if (smokePuff[thisdr][i][k].position.x < cx
							- smokePuff[thisdr][i][k].w) {
						smokePuff[thisdr][i][k].draw = false;
						// A puff that has left the screen is respawned only while f[thisdr]
						// exceeds dr[thisdr].v.x. Otherwise it stays hidden.
						if ((f[thisdr] - dr[thisdr].v.x > 0)) {
							smokePuff[thisdr][i][k].angle = rando.nextInt(70);

							// nextInt(2) makes speed either 1 or (f - v.x) + 1 before the divide.
							// With a gap of 19, that gives 0.05 or 1.0.
							smokePuff[thisdr][i][k].speed = (f[thisdr]
									- dr[thisdr].v.x) * rando.nextInt(2) + 1;
							smokePuff[thisdr][i][k].speed /= 20;
							radians = smokePuff[thisdr][i][k].angle
									* Vector2.TO_RADIANS;
							smokePuff[thisdr][i][k].velocity.x = smokePuff[thisdr][i][k].speed
									* .3f;
							smokePuff[thisdr][i][k].velocity.y = smokePuff[thisdr][i][k].speed
									* .1f;
							smokePuff[thisdr][i][k].w = rando.nextInt(9) + 8;
							smokePuff[thisdr][i][k].h = smokePuff[thisdr][i][k].w;
							smokePuff[thisdr][i][k].position.x = rando
									.nextInt(5)
									- dr[thisdr].DISX
									+ dr[thisdr].DISrWX
									+ dr[thisdr].DISrWW / 2;

							// check close wheel status to place smoke
							// appropriately
							if (dr[thisdr].showCloseWheel ? true
									: false) {
								smokePuff[thisdr][i][k].position.y = rando
										.nextInt(2)
										+ dr[thisdr].DISY
										+ dr[thisdr].DISrWY
										+ dr[thisdr].DISrWH
										- smokePuff[thisdr][i][k].h;
							} else {
								smokePuff[thisdr][i][k].position.y = rando
										.nextInt(2)
										+ dr[thisdr].DISY
										+ dr[thisdr].DISrWY
										+ dr[thisdr].DISrWH
										- smokePuff[thisdr][i][k].h - 5;
							}

							smokePuff[thisdr][i][k].draw = true;

						}

					}
				} // end loop smokeTotalGrp

			} /* END SMOKE */
		} // end SetupSmokeFling

		public void SmokeCreate() {
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < smokeTotal; j++) {
					for (int k = 0; k < smokeTotalGrp; k++) {
						smokePuff[i][j][k] = new DynamicGameObject(
								tractorBigTireBottomX, tractorBigTireBottomY, 2,
								2);
						// New puffs start hidden and far left, so the recycle branch of
						// SetupSmokeFling gives each its first real position and size.
						smokePuff[i][j][k].position.x = -3000;
						smokePuff[i][j][k].position.y = 100;
						smokePuff[i][j][k].bounds.lowerLeft.set(
								smokePuff[i][j][k].position.x - .1f,
								smokePuff[i][j][k].position.y - .1f);
						smokePuff[i][j][k].angle = rando.nextInt(50);
						smokePuff[i][j][k].speed = 10;
						smokePuff[i][j][k].velocity.x = smokePuff[i][j][k].speed * .5f;
						smokePuff[i][j][k].velocity.y = 0.00f;
						smokePuff[i][j][k].angle = .01f;
						smokePuff[i][j][k].alpha = 0;
						smokePuff[i][j][k].draw = false;
						smokePuff[i][j][k].max = rando.nextInt(100) + 80;
						smokeRate[i][j][k] = (float) rando.nextInt(100) / 1000;

					}
				}
			}
		}

		public void SetSparks() {
			spark = new DynamicGameObject[sparktotal];
			for (int i = 0; i < sparktotal; i++) {
				sparkdone[i] = true;
				sparkFirst[i] = true;
				spark[i] = new DynamicGameObject(tractorBigTireBottomX,
						tractorBigTireBottomY, 2, 2);
				spark[i].position.x = 0;
				spark[i].position.y = 0;
				spark[i].angle = rando.nextInt(60);
				spark[i].speed = (dr[myD].v.x * 7 / 110)
						+ rando.nextInt(10);
				// The angle runs from 0 to 59 degrees, measured from the y axis. For example, at
				// 30 degrees with v.x = 20, vx = 10 and vy is about 17.3.
				spark[i].velocity.x = (float) Math
						.sin(Math.toRadians(spark[i].angle))
						* dr[myD].v.x;
				spark[i].velocity.y = (float) Math
						.cos(Math.toRadians(spark[i].angle))
						* dr[myD].v.x;
				spark[i].h = 25;
				spark[i].w = 25;
				sparkdone[i] = false;
				// Life is 0, 1 or 2 and also serves as the draw alpha. A spark with life 0 ends on
				// its first update.
				sparklife[i] = rando.nextInt(3);

			}
		}

		public void DoSpark(float delta) {
			int thisdr = myD;
			for (int i = 0; i < spark.length; i++) {
				// A live spark advances on only 2 of 5 random values. On skipped frames it neither
				// moves nor ages.
				if (!sparkdone[i] && rando.nextInt(5) > 2) {
					// sparkCheck is not reset in this method, so the flags below clear only while
					// it is still zero.
					sparkCheck++;
					spark[i].position.add(spark[i].velocity.x,
							spark[i].velocity.y);
					spark[i].angle += rando.nextInt(50);
					batcher.beginBatch(Assets.tp, 1, 1, 1, sparklife[i]);
					toCart(dr[thisdr].x + dr[thisdr].rWX
							+ dr[thisdr].rWW / 2 + spark[i].position.x,
							dr[thisdr].y + dr[thisdr].rWY
									+ dr[thisdr].rWH / 2
									- spark[i].position.y, spark[i].w,
							spark[i].h);
					batcher.drawSprite(oo[0], oo[1], spark[i].w,
							spark[i].h, spark[i].angle, Assets.spark);
					batcher.endBatch();
					spark[i].velocity.add(-15 * delta, -80 * delta);
					sparklife[i] -= delta;
					// The spark also ends once its y drops below a random threshold of 0 to -7.
					if (sparklife[i] < 0
							|| spark[i].position.y < 0 - rando.nextInt(8)) {
						sparkdone[i] = true;
					}
				}

			}
			if (sparkCheck == 0) {
				dr[thisdr].showSparksTop = false;
				dr[thisdr].showSparksBot = false;
				sparksout = 0;
			}

		}

		public void presentFlameBack(float delta, int lane) {
			for (int i = 0; i < 4; i++) {
				delay[lane][1][i] -= delta;
				if (delay[lane][1][i] < 0) {

					// Above r = 30, size scales with r/totalForce plus clutch and 0 to 4 jitter.
					// Below it, the flame is half the base size.
					if (r[lane] > 30f) {
						hf = (dr[lane].flameH * (r[lane] / totalForce)) + c[lane]
								* 5 + rando.nextInt(5);
						wf = (dr[lane].flameW * (r[lane] / totalForce)) + c[lane]
								* 5 + rando.nextInt(5);
					} else {
						hf = dr[lane].flameH * .5f;
						wf = dr[lane].flameW * .5f;
					}

					haf = hf * dr[lane].justifyFlameY;
					waf = wf * dr[lane].justifyFlameX;

					if (noGas[lane]) {
						if (rando.nextInt(40) == 0) {
							flameType = rando.nextInt(2) + 1;
						} else {
							flameType = 0;
						}
					} else {
						// check scattershift or clutch
						if (c[lane] < 0.05f || rando.nextInt(100) == 0) {
							if (rando.nextInt(40) == 0) {
								flameType = rando.nextInt(2) + 1;
							} else {
								flameType = 0;
							}
						} else {
							flameType = rando.nextInt(2) + 1;
						}
					}

					// For example, r = 40 gives 5, and r at 72 or above clamps to 1.
					rando_safe = 10 - (int) ((r[lane] / 80) * 10);
					if (rando_safe < 1)
						rando_safe = 1;
					// The flash flag is only set here and is never cleared.
					if (nighttime) {
						if (flameType != 0)
							do_nighttime_flash = true;
					}

					batcher.beginBatch(flameT[lane]);
					toCart((float) dr[lane].x
							+ dr[lane].flameLocXR[i]
							- waf
							+ dr[lane].tXDelta
							+ dr[lane].addtlmX + 5,
							dr[lane].y + dr[lane].mY
									+ dr[lane].flameLocYR - haf
									- dr[lane].addtlmY - dr[lane].rWGS
									- 5, wf, hf);

					batcher.drawSprite(oo[0], oo[1], wf, hf,
							dr[lane].flameAngleF, flame[lane][flameType]);

					batcher.endBatch();

					// The next draw waits 4 / (100 * r) seconds, so r = 40 gives 0.001s. When
					// r[lane] is 0 the float division gives Infinity, and this flame point never
					// fires again.
					delay[lane][1][i] = (1 / (r[lane] * 100 / 4));

				}
			}// for

		}

		public void presentFlameFront(float delta, int lane) {

			for (int i = 0; i < 4; i++) {
				delay[lane][0][i] -= delta;
				if (delay[lane][0][i] < 0) {

					if (r[lane] > 26f) {
						hf = (dr[lane].flameH * (r[lane] / totalForce)) + c[lane]
								* 5 + rando.nextInt(5);
						wf = (dr[lane].flameW * (r[lane] / totalForce)) + c[lane]
								* 5 + rando.nextInt(5);
					} else {
						hf = dr[lane].flameH * .5f;
						wf = dr[lane].flameW * .5f;
					}

					haf = hf * dr[lane].justifyFlameY;
					waf = wf * dr[lane].justifyFlameX;

					// check if no gas in tank
					if (noGas[lane]) {
						if (rando.nextInt(40) == 0) {
							flameType = rando.nextInt(2) + 1;
						} else {
							flameType = 0;
						}
						// check scattershift or clutch
					} else {
						if ((c[lane] < 0.05f || rando.nextInt(100) == 0)) {
							if (rando.nextInt(40) == 0) {
								flameType = rando.nextInt(2) + 1;
							} else {
								flameType = 0;
							}
						} else {
							flameType = rando.nextInt(2) + 1;
						}
					}
					// If the flame texture is still null, the catch loads it, but the draw steps
					// below still run this frame.
					try {
						batcher.beginBatch(flameT[lane]);
					} catch (NullPointerException e) {
						// flame texture not loaded yet
						LoadDragsterTexture(lane);
					}

					// The position jitter is -2 to +1 on each axis.
					toCart((float) dr[lane].x
							+ dr[lane].flameLocXF[i]
							- waf
							+ dr[lane].tXDelta
							+ dr[lane].addtlmX + rando.nextInt(4) - 2,
							dr[lane].y + dr[lane].mY
									+ dr[lane].flameLocYF - haf
									- dr[lane].addtlmY
									+ rando.nextInt(4) - 2
									- dr[lane].rWGS, wf, hf);

					batcher.drawSprite(oo[0], oo[1], wf, hf,
							dr[lane].flameAngleF + rando.nextInt(4) - 2,
							flame[lane][flameType]);

					batcher.endBatch();

					delay[lane][0][i] = (1 / (r[lane] * 100 / 4));
				}
			}
			// end flame

		}

		public void DoJetFlame(int lane) {
			lastJetFlame = rando.nextInt(3);
			sizeJetFlame = rando.nextInt(5);
			batcher.beginBatch(flameT[lane]);
			// The flame's right end stays fixed at flameLocXR[0] + flameLocXR[1] while the width
			// grows with fp[lane]/60. For example, with flameLocXR[1] = 40, fp = 30 and size 2,
			// the offset is 40 - 20 - 2 = 18 and the width is 20 + 2 = 22. flameLocXR[2] is used
			// as the height.
			toCart(dr[lane].x + dr[lane].tXDelta
					+ dr[lane].flameLocXR[0]
					+ (dr[lane].flameLocXR[1] - dr[lane].flameLocXR[1]
							* (fp[lane] / 60f)) - sizeJetFlame,
					dr[lane].y + dr[lane].flameLocYR
							- dr[lane].addtlmY, dr[lane].flameLocXR[1]
							* (fp[lane] / 60f) + sizeJetFlame,
					dr[lane].flameLocXR[2]);
			// MAIN batcher
			batcher.drawSprite(oo[0], oo[1],
					dr[lane].flameLocXR[1] * (fp[lane] / 60f) + sizeJetFlame,
					dr[lane].flameLocXR[2], dr[lane].flameAngleF,
					flame[lane][lastJetFlame]);
			batcher.endBatch();
		}

		@Override
		public void pause() {
			iLeft = true;
		}

	}// inner gameinstance
}
