package com.talnenia.dr.main;
import com.talnenia.dr.DynamicGameObject;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {


	public class GameInstance extends Screen{

		float motor_shake[];
		float cx_scroll_amt = 0;
		int last_announcer_sound = 0;
		int announcer_sound = 0;
		int length;
		float preventBadRando = 0.0f;

		TextureLoad tl;
		public PlaySoundThread[] pst = new PlaySoundThread[2];
		float mass_calc;

		public void updateMove(float delta) {

			for (int i = 0; i < 2; i++){
				//shake scaled by motor level
				dragster_shake[i].x *= motor_shake[dr[i].mC];
				dragster_shake[i].y *= motor_shake[dr[i].mC];
				//add a little extra jitter from the revs
				dragster_shake[i].x += r[i] / 60f * (rando.nextInt(2)*-1);
				dragster_shake[i].y += r[i] / 60f * (rando.nextInt(2)*-1);

				//if not a jet
				if (dr[i].jet == false) {
					//if gas sound is less than clutch/gas position amount play gas more
					if(dr[i].rWGS < dr[i].rWG * c[i]){
						// Steps 0.2 per frame toward the target, so it hovers around it rather
						// than settling.
						dr[i].rWGS += 0.2f;
					} else {
						dr[i].rWGS -= 0.2f;
					}
				}


				// Guarded by exploded so the failure is handled once, even though this sits inside
				// the per-car loop. Index 5 means tires (set below from tl); lower indexes price
				// from Lib.partCost, 5 from PLib.tCost by tlevel.
				if (partFailed && !exploded){

					if(partThatFailed < 5) {
						// nextInt(n + 1) yields 0..n, so the cost is 500 plus up to the part
						// price. A price of 1000 gives 500..1500. The price must not be negative.
						fixCost = rando.nextInt(Lib.partCost[partThatFailed][dr[myD].partL[partThatFailed]] + 1) + 500;
					}
					else {
						fixCost = PLib.tCost[dr[myD].tlevel];
					}
					// part failed sound
					playSound(Assets.bendingmetal);
					showRepair=true;
					noGas[myD] = true;
					myDWon = -1;
					damage = 0;

					exploded = true;
					playSound(Assets.explode);
					explosioncomplete = false;
					// The array must exist before CreateExplosion fills it.
					explosion = new DynamicGameObject[explosiontotal];
					CreateExplosion();
					dr[myD].angle = 20;
					explosioncomplete = true;
				}


				if(i == myD || !practice) {
					doSmoke[i] = true;
				}
				if (nrace){
					dr[i].tireTemp = 1.0f;
				}

				if (c[i] > 0){
					if(dr[i].fwd ){
						if(dr[i].angle > 5.0f){
							// Just above 5 degrees the factor is about 1.2. At 20 it is 0.6, and
							// from 35 on it clamps to 0.
							anglePowerAdjust = 1.4f - (dr[i].angle / 25.f );
							if(anglePowerAdjust < 0){anglePowerAdjust=0;}
						} else{
							anglePowerAdjust = 1;
						}


						//if nitrous add power and mass
						if (i == myD) {
							if(doNitrous){
								nitrousAdd = (dr[myD].partL[4] + (difficulty[me]/5) ) * 0.03f ;
								nitrousUsed = (dr[myD].partL[4] / 1000) + 0.01f;

                                dr[myD].partC[4] -= nitrousUsed;
								dr[myD].velocity.x = dr[myD].velocity.x+0.001f;
                                dr[myD].d += 0.002f;
							} else{nitrousAdd = 0;}
							// Rebuilt from massStatic each frame rather than decremented, so it
							// does not drift.
							dr[myD].mass = dr[myD].massStatic - (dr[i].accel * (dr[i].accelMult*10.f) );
						} else{
							if(opD_doNitrous){
								nitrousAdd = plrNosAmt[myOpponent];
								nitrousUsed = (nitrousAdd / 100) + 0.01f;

                                dr[opD].partC[4] -= nitrousUsed;
								dr[opD].velocity.x = dr[opD].velocity.x+0.001f;
                                dr[opD].d += 0.002f;
							} else{nitrousAdd = 0;}
							dr[opD].mass = dr[opD].massStatic - (dr[i].accel * (dr[i].accelMult*10.f) );
						}


						if (dr[i].rWUp < 1.f) {
							if (c[i] > dr[i].tireSticky && dr[i].tireTemp  <= 1.f) {
								if(dr[i].jet){
									if (dragStarted) {
										// All force terms divide by mass - partCT, which must stay
										// nonzero.
										dr[i].v.x = dr[i].v.x + ( (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd  );
									} else{
										//if non racing hit apply a little less force
										if( nrace && i==opD){ dr[i].v.x = dr[i].v.x + ( (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd ); }
										else { dr[i].v.x = dr[i].v.x + ( (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd ) * 0.1f; }
									}
								} else {

									// tireTemp up to 1 splits the push. At 0.7, 70% moves the car
									// and 30% (next line) spins rwA.
									dr[i].v.x = dr[i].v.x + ( (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * dr[i].tireTemp * anglePowerAdjust +nitrousAdd );
									dr[i].rwA = dr[i].rwA + (f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * (1.f - dr[i].tireTemp) + nitrousAdd;
								}
								if (i == myD || !practice) {
									doSmoke[i] = true;
								}
							} else {

								//no smoke
								dr[i].v.x = dr[i].v.x + ((f[i] * dr[i].clutch_mult) / (dr[i].mass - dr[i].partCT) * anglePowerAdjust + nitrousAdd);
							}
						}
					} else{ //rewind
						dr[i].v.x = f[i] * dr[i].clutch_mult;
					}
				} else { // if c[i] <= 0
					//if no gas add a small amount of decay to the velocity amount
					if(movingToLine[i]){
						if(dr[i].v.x > 0.01f){
							// A speed at or below 0.01 is snapped to 0, including negative values.
							dr[i].v.x = dr[i].v.x * 0.94f;
						} else if(dr[i].v.x < 1.f){ dr[i].v.x = 0f; }
					} else{
						if(dr[i].v.x > 0.01){
							dr[i].v.x = dr[i].v.x * 0.99f;
						} else if(dr[i].v.x < 1.f){ dr[i].v.x = 0f; }
					}
				}


				if (!drFinished[i] && i == myD && !noGas[myD]) { //tirewear loss
					if (c[myD] > 0.5f && !practice && dr[myD].fwd && (dr[i].tireTemp) > 1) {
						//tire wear from tire temperature over 1, scaled by mass
						dr[i].tl = dr[i].tl - (((dr[i].tireTemp) - 1.f) / (dr[myD].mass - dr[myD].partCT - (dr[myD].mI*10)));
						if (dr[i].tl <= 0) {
							partFailed = true;
							partThatFailed = 5;
						}
					}
				} //end tirewear loss


				//heat tires while on gas and clutch
				if(!noGas[i] && c[i] > 0 && (heatTire[i] || dragStarted)){
					if(dr[i].tireTemp > 1){
						// Cold tires warm about three times faster. With delta 0.016 that is
						// 0.0053 versus 0.0016 per frame.
						dr[i].tireTemp += delta / 10f;
					}
				    else{
						dr[i].tireTemp += delta / 3f;
					}

					//keep the opponent's tires from staying below its minimum temperature
					if(i == opD && dr[i].tireTemp < plrMaxWheelCool[i]){
						dr[i].tireTemp = plrMaxWheelCool[i];
					}
				}

				// Same as f[i] > 2 * v.x. Slip is flagged only when the gap exceeds 20.
				if (f[i] - dr[i].v.x  > dr[i].v.x ) {
					if (!dr[i].jet) {
						dr[i].rwA = dr[i].rwA - (f[i]);
					}
					if (f[i] - dr[i].v.x > 20f) {
						dr[i].rearWheelSlip = true;
						if (i == myD || !practice) {  doSmoke[i] = true;  }
					} else{
						dr[i].rearWheelSlip = false;
					}
				} else {
					if (!dr[i].jet) {
						dr[i].rwA = dr[i].rwA - (f[i]);
					}
					dr[i].rearWheelSlip=false;

				}
				//spin the wheels with the speed
				if (!dr[i].jet) {
					dr[i].rwA = dr[i].rwA - (dr[i].v.x * 2);
				}
				dr[i].fwA = dr[i].fwA - (dr[i].v.x * 2);
				dr[i].rrwA = dr[i].rrwA - (dr[i].v.x * 2);


				//clutch mult falls back to 1
				if (dr[i].clutch_mult > 1) {
					// Decays geometrically back to 1 as long as clutch_mult_return_rate is below
					// 1.
					dr[i].clutch_mult = dr[i].clutch_mult * clutch_mult_return_rate;
				}
				else{
					dr[i].clutch_mult = 1;
				}

				//clutch released further since last time
				if (clutchLast[i] < c[i]) {

					bigWheelSlip = true;
					if (r[i] > 32 && r[i] < 43) {
						dr[i].clutch_mult = dr[i].clutch_mult * 1.15f;
					}

					//measure the front wheel movement
					angleChange[i] = (c[i] - clutchLast[i]) * (f[i] - dr[i].v.x);
					if(angleChange[i] > 0 && dr[i].angle < 100){
						dr[i].angle = dr[i].angle + (((c[i] - clutchLast[i]) * (f[i] - dr[i].v.x))/160.f);
						if(!dragStarted){
							dr[i].velocity.x = dr[i].velocity.x + 0.01f;
						} else {
							dr[i].velocity.x = dr[i].velocity.x + dr[i].angleRate;
						}

						//scale it with car weight
						mass_calc = ((800.f - dr[i].mass) / 10000);
						if(mass_calc > 0.05){ mass_calc = 0.05f; }

						// Raising clutchLast shrinks the next frame's difference so the lift is
						// not reapplied at full strength.
						r[i] = r[i] * (0.9f - mass_calc) ; clutchLast[i] = clutchLast[i] * 1.1f;
					} else if (angleChange[i] < 0) { angleChange[i] = 0; }
				}

				if ((c[i] - clutchLast[i]) > 0) {
						// A 0.2 step at tireTemp 1 scales r[i] by 0.98.
						r[i] = r[i] * (1.f - (((c[i] - clutchLast[i]) * 0.1f) * dr[i].tireTemp) );
				}



				damageon = false;
				if (i == myD && drFinished[i] && !noGas[myD] && dr[myD].d > dr[myD].damageStart) {
					damageon = true;

					//pick a random part to damage every few frames
					if (!practice) {
						damageHold--;
						if (damageHold < 1) {
							partToDamage = rando.nextInt(4);
							// Holds the chosen part for 0..19 frames.
							damageHold = rando.nextInt(20);
						}

						damageToApply = (rando.nextInt(3) / dr[myD].damageRate);
						dr[myD].mass = dr[myD].mass - damageToApply;
						dr[myD].partC[partToDamage] = dr[myD].partC[partToDamage] - damageToApply;
						if (partToDamage == 5) {
							if (rando.nextInt(2) == 0) {
								dr[myD].lwheelwear = dr[myD].lwheelwear - damageToApply;
							} else {
								dr[myD].rwheelwear = dr[myD].rwheelwear - damageToApply;
							}
						}

						CalculateTotalPartCondition(myD);

						if (dr[myD].partC[partToDamage] < 0) {
							partFailed = true;
							partThatFailed = partToDamage;

							ObscuredSharedPreferences.putInt(DragRace.this , "partThatFailed", partToDamage);
						}

					} //end if practice
				}


				//==============================================
				//if rear wheels slip go random left and right on screen
				if (dr[i].rearWheelSlip) {
					if (wonkyTimes[i] < 0) {
						// Each sway lasts 5..14 frames. It moves up to 0.072 before the start and
						// up to 0.392 after.
						wonkyTimes[i] = rando.nextInt(10) + 5;
						if (wonkyDir[i]) { wonkyDir[i] = false; } else { wonkyDir[i] = true; }

						if (!dragStarted) {
							wonkyAmt[i] = (rando.nextInt(10) / 125f);
						} else {
							wonkyAmt[i] = (rando.nextInt(50) / 125f);
						}
					} else {
						wonkyTimes[i] = wonkyTimes[i] - 1;
						//update y of car object to create the sensation of wonky
						if (wonkyDir[i]) {
							dr[i].y = dr[i].y + wonkyAmt[i];
						} else {
							dr[i].y = dr[i].y - wonkyAmt[i];
						}
					}
				}


				if (!dr[i].hitWall) {
					if (dr[i].angle > 0 ) {
						if (dr[i].angle > 45){
							dr[i].angle = 45;
						}
						dr[i].angle = dr[i].angle + dr[i].velocity.x;
						//slowdown
						dr[i].velocity.x = dr[i].velocity.x + (dr[i].anglefall * delta);

								// WILLIE BAR
						if (dr[i].willieBar && dr[i].angle > dr[i].willieStop){
							// if the car hits the bar too hard, then break the bar
							preventBadRando = dr[myD].velocity.x*400;
							// The cap keeps the nextInt bound at 11 or more. Harder hits give at
							// most a 1-in-11 chance per frame.
							if (preventBadRando > 4){preventBadRando = 4;}
							if (dr[i].velocity.x*100 > 2.f && rando.nextInt(15-(int)preventBadRando) == 0){

								playSound(Assets.bendingmetal, 1, 1);

								//broke the bar
								dr[i].willieBar = false;
								ObscuredSharedPreferences.deleteKey(DragRace.this , "wb[" + dr[myD].dC + "][" + dr[myD].dI + "]");
								williebarbroke = true;
								willievelocityX = dr[myD].v.x * 3.0f;
								willievelocityY = rando.nextInt(12) + 12;
								willierotate = rando.nextInt(10) - 10;
								willieX = cx + dr[i].rWX + dr[i].tXDelta - 30f;
								willieY = dr[i].y + dr[i].position.y + ((dr[i].rWY + dr[i].rWH) - 15 - dr[i].willieStop);
								willievelup = willievelocityY;
								dr[i].velocity.x = dr[i].velocity.x * 0.95f;

							} else{

								// Parks the car just under the stop. Matching clutchLast to c[i]
								// keeps the clutch check above from lifting it again at once.
								dr[i].angle = dr[i].willieStop - 0.01f;
								if (i == myD) {
									dr[i].v.x = dr[i].v.x * (dr[i].velocity.x + 1);
                                }
								dr[i].velocity.x = 0; clutchLast[i] = c[i];
							}
						}
					} else {
						dr[i].angle = 0;
						// A fast drop bounces back at half speed. The 0.01 angle sends the next
						// frame into the angle > 0 branch.
						if(dr[i].velocity.x < -0.05 ){ dr[i].velocity.x = dr[i].velocity.x * -0.5f; dr[i].angle = 0.01f;}

					}
				}


				//simple model for the front wheel velocity to move it up and down the screen
				if (dr[i].angle < 1.f) {
					dr[i].frontwheelvelocity.x = dr[i].v.x * 2;
				} else {
					dr[i].frontwheelvelocity.x = dr[i].frontwheelvelocity.x * 0.98f;
				}

				if (dr[i].jet) {
					//jet cars still spin their rear wheels with the speed
					dr[i].rwA = dr[i].rwA - (dr[i].v.x * 2);

				}
				dr[i].fwA = dr[i].fwA - dr[i].frontwheelvelocity.x;
				// Copies rwA after all rear-wheel updates, overwriting the earlier rrwA decrement.
				dr[i].rrwA = dr[i].rwA;



				//move the gas and clutch controls
				if (i == myD) {

					if (noGas[i]) {
						if (i == myD && gasTouchY > 40) {
							gasTouchY = 40f;
						}
						if (clutchTouchY < 190) {
							if (i == myD)
								clutchTouchY = clutchTouchY * 1.2f;
						} else {
							if (i == myD)
								clutchTouchY = 190f;
							c[i] = 0;
						}
						if (f[i] < 0.5f) {
							f[i] = 0.f;
						} else {
							f[i] = f[i] * 0.8f;
						}

					} else if (offClutch) {
						if (clutchTouchY < 190) {
							if (i == myD)
								clutchTouchY = clutchTouchY * 1.2f;
						} else {
							if (i == myD)
								clutchTouchY = 190f;
							c[i] = 0;
						}

					} else {
						//clutch released: let it out steadily
						if (didClutch && released_clutch) {

							if (c[i] < 1) {
								c[i] += 0.04f;
							} else {
								c[i] = 1;
							}

							// Maps c[i] from 0..1 onto 200..50, so 0.5 gives 125.
							clutchTouchY = ((150) - (c[i] * 150)) + 50;
						}
					}
				}



				//move the cars and the screen
				if (heatTire[i]) {
					if (i == myD || (nrace && !dragStarted) || !practice) {
						dr[i].x = dr[i].x + ((dr[i].v.x * (heatTimer[i] * 0.2f)));
						dr[i].tXDelta = (dr[i].v.x * (heatTimer[i] * 0.2f));
					}
					
					if (i == myD) {
						cx = cx + (dr[myD].v.x * (heatTimer[myD] * 0.2f));
					} 
				} else {
					if (i == myD || (nrace && !dragStarted) || !practice) {
						dr[i].x = dr[i].x + dr[i].v.x;
						dr[i].tXDelta = dr[i].v.x;
					}

					// update screen, slowing the scroll past the finish line
					if (i == myD) {
						if ((cx + dr[myD].v.x) < drFinishLine[myD]) {
							cx = cx + dr[myD].v.x;
							cx_scroll_amt = dr[myD].v.x;

						} else{
							// Past the finish line the scroll loses 1.5% per frame instead of
							// tracking the car.
							cx_scroll_amt = cx_scroll_amt - (cx_scroll_amt*0.015f);
							cx = cx + cx_scroll_amt;
						}
					} // end finish screen cxposition
				}


				if (!heatTire[i]) {
					// flash faster as the car nears the finish line
					if (i == myD) {
						if (Math.abs(dr[i].x + dr[i].fWX + dr[i].fWW / 2.0f - drFinishLine[i]) < 100) {
							// The +1 keeps the frequency at 1 or more. It ranges up to 100 within
							// 100 pixels of the line.
							photo_flash_frequency = (int) Math.abs(dr[i].x + dr[i].fWX + dr[i].fWW / 2.0f - drFinishLine[i]) + 1;
						}
					}

					if (!drFinished[i] && ((dr[i].x + dr[i].fWX + dr[i].fWW / 2.0f) > drFinishLine[i] || (nrace && i == opD && indrfinished))) {
						if (i == myD) {

                            GasUp();
                        }

						drFinished[i] = true;
						chuteOpened[i] = true;
						if (!playedDoppler[myD] && i == myD) {
							playedDoppler[i] = true;
							pst[i].purpose = 0;
							pst[i].to_play = 4;
							pst[i].requestInterrupt();
						} else if (!playedDoppler[opD] && i == opD) {
							playedDoppler[i] = true;
							if (!practice) {
								pst[i].purpose = 0;
								pst[i].to_play = 4;
								pst[i].requestInterrupt();
							}
						}
						if (nrace && gotAFoul[myD]) {
							// A foul time that large always sorts last.
							drTime[i] = 200000;
						} else {
							drTime[i] = sec + (sub / 1000);
						}

						// Equal times are split by 3 thousandths, borrowing or carrying across
						// sec. Sub 2 at sec 5 becomes 4.997.
						if(((i == 1 && drFinished[0]) || (i ==0 && drFinished[1])) && drTime[0] == drTime[1] ){
							//difference in finish pixels
							if((dr[0].x-dr[1].x) < 25 ){
								if(sub > 3) {
									sub = sub - 3f;
								} else {
									sec = sec - 1f;
									sub = 997f;
								}
							} else{
								if(sub < 997) {
									sub = sub + 3f;
								} else {
									sec = sec + 1f;
									sub = 3f;
								}
							}
							drTime[i] = sec + (sub / 1000);
						}

						//adjust with leading zeros for even number display
						if (sub < 10) {
							// Pads to three digits: sub 7 shows as "5.007" and 42 as "5.042". The
							// cast truncates fractions.
							drTimeDisplay[i] = ((int) sec) + ".00" + ((int) sub);
						} else if (sub < 100) {
							drTimeDisplay[i] = ((int) sec) + ".0" + ((int) sub);
						} else {
							drTimeDisplay[i] = ((int) sec) + "." + ((int) sub);
						}
						if (!practice) {
							if (i == myD) {
								myET = "et:" + drTimeDisplay[i];
							} else {
								plrET[myOpponent] = "et:"+drTimeDisplay[i];
							}
						}
						//update mph based on whichever car crossed the line
						drSpeedDisplay[i] = Integer.toString((int) (dr[i].v.x * 4.45));

						//drag is done when both cars are finished
						if (drFinished[0] && drFinished[1] ||
								(practice && drFinished[myD]) ||
								(drFinished[myD] && indrfinished) ) {
							dragDone = true;
							play_announcer = true;
							announcer_timer = 0;
							announcer_loops = rando.nextInt(10) + 8;

							didafostart[myD] = false;
							didafostart[opD] = false;

							holdForReset = 3f;

							//close finish, add crowd
							if (Math.abs(drTime[0] - drTime[1]) < 1) {
								playSound(
                                    Assets.crowd[rando.nextInt(Assets.crowd_string.length)
                                                            ]
                                );
                            }
						}
					}

				} //end heat tire
			} //end for calculations
			

			//make announcer call at each interval based on loops
			if (play_announcer && announcer_loops > 0) {
				announcer_timer -= delta;
				if (announcer_timer < 0) {
					announcer_loops--;
					last_announcer_sound = announcer_sound;
					announcer_sound = rando.nextInt(Assets.announcer.length);
					//make sure no repeats
					while (announcer_sound == last_announcer_sound) {
						announcer_sound = rando.nextInt(Assets.announcer.length);
					}
					playSound(Assets.announcer[announcer_sound]);
					// The next call comes 0..0.29 sooner than the sound's listed delay.
					announcer_timer = Assets.announcer_delay[announcer_sound] - (rando.nextInt(30) / 100f);
				}
			}


		}

	}
}
