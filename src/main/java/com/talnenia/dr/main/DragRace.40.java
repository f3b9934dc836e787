package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Screen;
import java.util.List;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {

		Input.TouchEvent event;

		public GLGraphics glGraphics;

		int length;

		List<Input.TouchEvent> touchEvents;

		public int menu_screen = 0;

		//---season
		public void updateSeason(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();

			len = touchEvents.size();
			for (int i = 0 ; i < len; i++) {
				event = touchEvents.get(i);
				// Screen pixels map to world units with y flipped, since screen y grows downward.
				// A touch at half the screen height gives y = WORLD_HEIGHT/2.
				touchPos.x = (event.x / (float)glGraphics.getWidth()) * WORLD_WIDTH;
				touchPos.y = (1 - event.y / (float)glGraphics.getHeight()) * WORLD_HEIGHT;
				
				
				// While the ATM overlay is shown, it takes every touch and nothing below reacts.
				if(showATM) {
					updateATM();
				} else {

					if(show_player_unlocked) {
						if(event.type == 1) {
							show_player_unlocked = false;
						}
					} else
						if(warnAboutQuittingSeason) {
							if(event.type == 1) {
								if(touchPos.x < 200) {

									ResetSeason();
									ChangeState(6);
								}
								warnAboutQuittingSeason = false;
							}
						} else  if(event.type == 1 && countnet_games_available && touchPos.y > 210 && touchPos.x < 200-countnet_bubble_pos) {
							countnet_bubble_pos = 380;
							countnet_games_available = false;
							load_net_first = true;
							countnet_bubble_move = -1;
							ChangeState(12);
							touchEvents = game.getInput().getTouchEvents();//refresh the touch list
						} else if(touchPos.x > 350 && touchPos.y > 200 && event.type == 1) {
							warnAboutQuittingSeason = true;
						} else if(touchPos.y < 40) {
							// bottom bar buttons
							if(event.type == 1){
								if(touchPos.x < 133) {
									PlayBlip();
									DragRace.this.state = 6;
								} else if(touchPos.x < 266) {
									PlayBlip();
									BuildStandingsArray(false);
									payoutPopupOn = false;
									showingStandings = true;
									raceOver = true;
									ChangeState(8);

								} else {
									PlayBlip();
									lastState = 9;
									ChangeState(10);
								}
							}
						} else if (touchPos.y > 220 && touchPos.x > 200 && event.type == 1) {
							GoBuyAdsInRace();
						} else if(nextRace == 0 && touchPos.y > 200 &&  touchPos.x > 200 && event.type == 1) {
							competition_level++;
							// Wraps back to 0 after the last entry of competition_string.
							if(competition_level > competition_string.length-1) {
								competition_level = 0;
							}
							ObscuredSharedPreferences.putInt(DragRace.this, "competition_level", competition_level);
							CreatePlayers(true, true);
						} else  if(touchPos.x > 250 && touchPos.x < 270 && touchPos.y > 140 && touchPos.y < 160 && event.type == 1) {
							ChangeState(0);
						} else if(touchPos.y < 120 && event.type == 1 && money >= entry[league][nextRace] + difficulty[me]*25) {

							PlayBlip();
							thisRace = nextRace;
							// The bracket is built only once per new race, because newRace is
							// cleared here.
							if(newRace) {
								showBracket = true;
								countBracketTime = true;
								bracketTime = timeToNextRace[0];
								newRace = false;
								//create the season brackets
								int stN[] = {0,1,2,3,4,5,6,7};
								int r;
								// r is drawn from 0..j-1, so every slot swaps with an earlier one.
								// The result is a random order with no player left in its starting
								// slot.
								for(int j = 7; j > 0; j--) {
									r =(int) (Math.random()*j);
									int t = stN[j];
									stN[j] = stN[r];
									stN[r] = t;
								}
								boolean get_cpu_opposition = false;
								// Slots (0,1), (2,3) and so on are first-round pairs. For an even
								// slot the opponent is the next slot, found on the next pass
								// through the flag; for an odd slot it is the previous one. Slot 5
								// gives myLastBracket 2 and opponent tourn[0][4].
								for(int j = 0; j < 8; j++) {
									tourn[0][j] = stN[j];

									if(get_cpu_opposition) {
										myOpponent = stN[j];
										get_cpu_opposition = false;
									}
									if(stN[j] == me) {
										myTournamentPosition = j;
										myLastBracket = (int) (j/2);

										if(j%2 > 0) {
											myDToSetInGoToRace = 1;
											opDToSetInGoToRace = 0;
											myOpponent = tourn[0][j-1];
										} else {
											myDToSetInGoToRace = 0;
											opDToSetInGoToRace = 1;
											get_cpu_opposition = true;
										}
									}
								}
								// The bracket and zeroed points are saved so a restarted season
								// resumes the same draw.
								for(int j = 0; j < 8; j++) {
									ObscuredSharedPreferences.putInt(DragRace.this, "tourn[0]["+j+"]", tourn[0][j]);
									racePoints[0][j] = 0;
									ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[0]["+j+"]", 0);
								}

								for(int j = 0; j < 8; j++) {
									System.out.println("find cpu amt for "+players[j]+" is "+CPUCalc(j)+" pP="+plrPower[j]+" pRT="+plrReactionTime[j]+" pCl="+plrClutch[j]+" pSf="+plrShifter[j]+" pSds="+plrShiftQuality[j]);
								}


							}
							startMoneyRmTask(entry[league][nextRace] + difficulty[me]*25);
							ChangeState(8);
							inARace = true;

							ObscuredSharedPreferences.putBoolean(DragRace.this, "inARace", inARace);
							round = 1;
							ObscuredSharedPreferences.putInt(DragRace.this, "round", round);
						}
					}
			}
		}


		//---========
		//menu
		public void updateMenu(float deltaTime) {
			touchEvents = game.getInput().getTouchEvents();
			game.getInput().getKeyEvents();

			len = touchEvents.size();
			for (int i = 0; i < len; i++) {
				idleCount = 0;
				event = touchEvents.get(i);

				touchPos.x = (event.x / (float)glGraphics.getWidth()) * WORLD_WIDTH;
				touchPos.y = (1 - event.y / (float)glGraphics.getHeight()) * WORLD_HEIGHT;
				if(event.type == 1) {

					if(countnet_games_available && touchPos.y > 210 && touchPos.x < 200-countnet_bubble_pos) {
						countnet_bubble_pos = 380;
						countnet_games_available = false;
						countnet_bubble_move = -1;
						load_net_first = true;
						ChangeState(12);
						touchEvents = game.getInput().getTouchEvents();//refresh the touch list
					}



					if(touchPos.y < 40) {
						CreatePlayers(false, true);
						seasonOver = false;
						in_season = true;
						playSound(Assets.blip);
						if(touchPos.x < 133) {
							ChangeState(6);
						} else { if(touchPos.x < 266) {
							ChangeState(9);
						} else {
							GoToPractice(deltaTime);
						}
						}
					} else if(touchPos.x < WORLD_WIDTH*0.25 && touchPos.y > WORLD_HEIGHT*0.77) {
						playSound(Assets.blip);
					}

					// side arrows switch between menu screens, the rest picks a race
					if(touchPos.x < WORLD_WIDTH*0.1) {
						// Pre-decrement and pre-increment run only inside the arrow's y band
						// because of short-circuit evaluation. menu_screen wraps within 0..2, and
						// the blip plays only on the wrap.
						if(touchPos.y < WORLD_HEIGHT*0.77 && touchPos.y > WORLD_HEIGHT*0.52 && --menu_screen < 0) {
							playSound(Assets.blip);
							menu_screen = 2;
						}
					} else if(touchPos.x > WORLD_WIDTH*0.9) {
						if(touchPos.y < WORLD_HEIGHT*0.77 && touchPos.y > WORLD_HEIGHT*0.48 && ++menu_screen > 2) {
							playSound(Assets.blip);
							menu_screen = 0;
						}
					} else {
						if(touchPos.y < WORLD_HEIGHT*0.77 && touchPos.y > WORLD_HEIGHT*0.637) {
							// Each screen lists three races, numbered menu_screen*3 + row. Screen
							// 2, row 1 is race 7.
							if(money >= entry[league][menu_screen*3]/10) {
								GoStartRace(0);
							}
						} else if(touchPos.y < WORLD_HEIGHT*0.591 && touchPos.y > WORLD_HEIGHT*0.444) {
							if(money >= entry[league][menu_screen*3+1]/10) {
								GoStartRace(1);
							}
						} else if(touchPos.y < WORLD_HEIGHT*0.33 & touchPos.y > WORLD_HEIGHT*0.222) {
							if(money >= entry[league][menu_screen*3+2]/10) {
								GoStartRace(2);
							}
						}
					}
				}
			}
		}

		public void GoStartRace(int start_race) {


			CreatePlayers(true, false);


			nextRace = menu_screen*3+start_race;
			// Outside a season the fee is a tenth of the entry: 1000 becomes 100.
			if((!in_season && money >= entry[league][nextRace]/10)
					|| (in_season && money >= entry[league][nextRace])) {
				if(!in_season) {
				startMoneyRmTask(entry[league][nextRace]/10);
				} else {
					startMoneyRmTask(entry[league][nextRace]);
				}
				playSound(Assets.blip);
				thisRace = nextRace;
				if(newRace) {
					showBracket = true;
					countBracketTime = true;
					bracketTime = timeToNextRace[0];
					newRace = false;
					//create the season brackets
					int stN[] = {0,1,2,3,4,5,6,7};
					int r;
					for(int i = 7; i > 0; i--) {
						r =(int) (Math.random()*i);
						int t = stN[i];
						stN[i] = stN[r];
						stN[r] = t;
					}
					boolean get_cpu_opposition = false;
					for(int i = 0; i < 8; i++) {
						tourn[0][i] = stN[i];

						if(get_cpu_opposition) {
							myOpponent = stN[i];
							get_cpu_opposition = false;
						}
						if(stN[i] == me) {
							myTournamentPosition = i;
							myLastBracket = (int) (i/2);

							if(i%2 > 0) {
								myDToSetInGoToRace = 1;
								opDToSetInGoToRace = 0;
								myOpponent = tourn[0][i-1];
							} else {
								myDToSetInGoToRace = 0;
								opDToSetInGoToRace = 1;
								get_cpu_opposition = true;
							}
						}
					}
					for(int i = 0; i < 8; i++) {
						ObscuredSharedPreferences.putInt(DragRace.this, "tourn[0]["+i+"]", tourn[0][i]);
						racePoints[0][i] = 0;
						ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[0]["+i+"]", 0);
					}
				}
				ChangeState(8);
				inARace = true;

				ObscuredSharedPreferences.putBoolean(DragRace.this, "inARace", inARace);
				round = 1;
				ObscuredSharedPreferences.putInt(DragRace.this, "round", round);
			}
		}


	}

}
