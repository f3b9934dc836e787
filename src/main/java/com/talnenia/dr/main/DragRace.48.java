package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

public class GameInstance extends Screen {		
	int length;
		
		public void CalculateRaceResults() {
			// calculate winning dragster
			round++;
			// Any failure reading the table, such as a round past its end, falls back to 10
			// seconds.
			try { bracketTime = timeToNextRace[round-1]; } catch (Exception e) { bracketTime = 10.0f; }
			showBracket = true;
			if (round < 4) {
				countBracketTime = true;
				int i = 0;
				boolean advance = false;
				// Each slot in tourn[round-1] is decided from the pair i*2 and i*2+1 in
				// tourn[round-2]. This needs round >= 2 here.
				while (i < tourn[round-1].length) {
					if (i == myLastBracket) {
						if (warnAboutQuittingTournament){
							myLastBracket = -1;
							tourn[round-1][i] = myOpponent;
							racePoints[0][me] = 0;
						} else {
							if (myDWon == -1) {
								// A season semi-final loss either awards bronze or sets
								// move_me_down_one, with even odds.
								if (in_season && round == 3) {
									// 50% chance to get moved down one bracket
									if (rando.nextInt(2) == 0) {
										move_me_down_one = false;
										got_a_trophy = true;
										my_trophy_type.add(tournament_trophy_type[league][nextRace]);
										my_trophy_color.add(2);
										ObscuredSharedPreferences.putInt(DragRace.this, "trophy_type["+trophy_total+"]", tournament_trophy_type[league][nextRace]);
										ObscuredSharedPreferences.putInt(DragRace.this, "trophy_color["+trophy_total+"]", 2); // bronze
										trophy_total++;										
										ObscuredSharedPreferences.putInt(DragRace.this, "trophy_total", trophy_total);
										seasonTrophy[nextRace] = 2; // bronze
										ObscuredSharedPreferences.putInt(DragRace.this, "seasonTrophy["+nextRace+"]", 2); // bronze
									} else {
										move_me_down_one = true;
									}
								}								
								myLastBracket = -1;								
								tourn[round-1][i] = myOpponent;
								// Losing in round 2 without finishing scores 0, which shows as
								// "dnf".
								if (round == 2 && drFinished[myD] == false) {
									racePoints[0][me] = 0;
								} else {
									racePoints[0][me] = roundPoints[round-2];
								}								
							} else {
								// Slot i in the previous round feeds slot i/2 in this one. On an
								// odd i the opponent's slot i-1 is already filled, because the
								// loop runs upward. On an even i the opponent comes from slot i+1,
								// so advance carries it to the next iteration.
								myLastBracket = i/2;
								tourn[round-1][i] = me;
								racePoints[0][myOpponent] = roundPoints[round-2];
								if (i % 2 > 0) {
									myDToSetInGoToRace = 1;
									opDToSetInGoToRace = 0;
									myOpponent = tourn[round-1][i-1];	
								} else {
									myDToSetInGoToRace = 0;
									opDToSetInGoToRace = 1;
									// opponent is the winner of the next bracket slot
									advance = true;
								}
							}
						}
					} else {
						// who won?
						float cR1 = 0;
						float cR2 = 0;
						
						cR1 = CPUCalc(tourn[round-2][i*2+0]);
						cR2 = CPUCalc(tourn[round-2][i*2+1]);
					
						if (cR1 < 1.0f) { cR1 = 1.0f; }
						if (cR2 < 1.0f) { cR2 = 1.0f; }

						if (cR1 > cR2) {
							drDeltaPct = (float)(cR2/cR1)-0.50f;
							if ((float)(cR2/cR1) < 0.05f) { drDeltaPct = 0.05f; }
							if (rando.nextInt(100) < drDeltaPct*100) {
								tourn[round-1][i] = tourn[round-2][i*2+0];
								if (round-2 == 0) {
									// In the first scored round a loser gets 0 points one time in
									// 15. BuildStandingsArray shows a 0 race score as "dnf".
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+1]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							} else {
								tourn[round-1][i] = tourn[round-2][i*2+1];
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+0]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							}
						} else if (cR2 > cR1) {
							drDeltaPct = (float)(cR2/cR1)-0.50f;
							if ((float)(cR2/cR1) < 0.05f) { drDeltaPct = 0.05f; }
							if (rando.nextInt(100) < (drDeltaPct)*100) {
								tourn[round-1][i] = tourn[round-2][i*2+1];
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+0]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							} else {
								tourn[round-1][i] = tourn[round-2][i*2+0];
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+1]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							}
						} else {
							if (rando.nextInt(99) > 50) {
								tourn[round-1][i] = tourn[round-2][i*2+0];						
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+1]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+1]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							} else {
								tourn[round-1][i] = tourn[round-2][i*2+1];							
								if (round-2 == 0) {
									if (rando.nextInt(15) > 0) {
										racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
									} else {
										racePoints[0][tourn[round-2][i*2+0]] += 0;
									}
								} else {
									racePoints[0][tourn[round-2][i*2+0]] += roundPoints[round-2];
								}
								if (advance) {
									myOpponent = tourn[round-1][i];
									advance = false;
								}
							}
						}
					}
					i++;
				}
				// save tournament
				i = 0;
				while (i < tourn[round-1].length) {
					ObscuredSharedPreferences.putInt(DragRace.this, "tourn["+(round-1)+"]["+i+"]", tourn[round-1][i]);
					i++;
				}
			} else {
				countBracketTime = false;
				if(myLastBracket == 0) {
					if (warnAboutQuittingTournament){		
						raceOver = true;
						racePoints[0][me] = 0;
						if (tourn[2][0] == me) {
							racePoints[0][tourn[2][1]] = 300;
							tourn[3][0] = tourn[2][1];
						} else {
							racePoints[0][tourn[2][0]] = 300;
							tourn[3][0] = tourn[2][0];
						}
						BuildStandingsArray(true);
					} else {
						if (myDWon == 1) {
							raceOver = true;
							racePoints[0][me] = 300;
							if (in_season) {
								got_a_trophy = true;
								my_trophy_type.add(tournament_trophy_type[league][nextRace]);
								my_trophy_color.add(0);
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_type["+trophy_total+"]", tournament_trophy_type[league][nextRace]);
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_color["+trophy_total+"]", 0); // gold
								trophy_total++;										
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_total", trophy_total);
								seasonTrophy[nextRace] = 0; // gold
								ObscuredSharedPreferences.putInt(DragRace.this, "seasonTrophy["+nextRace+"]", 0); // gold
							}							
							tourn[3][0] = me;
							if (tourn[2][0] == me) {
								racePoints[0][tourn[2][1]] = 200;
							} else {
								racePoints[0][tourn[2][0]] = 200;
							}
							BuildStandingsArray(true);
						} else {
							raceOver = true;
							racePoints[0][me] = 200;
							if (in_season) {
								got_a_trophy = true;
								my_trophy_type.add(tournament_trophy_type[league][nextRace]);
								my_trophy_color.add(1);
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_type["+trophy_total+"]", tournament_trophy_type[league][nextRace]);
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_color["+trophy_total+"]", 1); // silver
								trophy_total++;										
								ObscuredSharedPreferences.putInt(DragRace.this, "trophy_total", trophy_total);
								seasonTrophy[nextRace] = 1; // silver
								ObscuredSharedPreferences.putInt(DragRace.this, "seasonTrophy["+nextRace+"]", 1); // silver
							}							
							if (tourn[2][0] == me) {
								racePoints[0][tourn[2][1]] = 300;
								tourn[3][0] = tourn[2][1];
							} else {
								racePoints[0][tourn[2][0]] = 300;
								tourn[3][0] = tourn[2][0];
							}
							BuildStandingsArray(true);
						}
					}
				} else {
					// The player is not in the final, so the CPU finalists race. The winner adds
					// roundPoints[round-1] and the loser roundPoints[round-2].
					raceOver = true;
					// who won?
					if (FindCPUWinner(tourn[round-2][0], tourn[round-2][1]) == tourn[round-2][0]) {						
						tourn[round-1][0] = tourn[round-2][0];
						racePoints[0][tourn[round-2][0]] += roundPoints[round-1];
						racePoints[0][tourn[round-2][1]] += roundPoints[round-2];
					} else {
						tourn[round-1][0] = tourn[round-2][1];
						racePoints[0][tourn[round-2][0]] += roundPoints[round-2];
						racePoints[0][tourn[round-2][1]] += roundPoints[round-1];
					}
					BuildStandingsArray(true);
				}
			}
		}
		
		public int FindCPUWinner(int i, int j) {
			float cR1 = CPUCalc(i);
			float cR2 = CPUCalc(j);
			
			if (cR1 < 1.0f) { cR1 = 1.0f; }
			if (cR2 < 1.0f) { cR2 = 1.0f; }
			
			if (cR1 > cR2) {
				// Worked numbers: cR1=100 and cR2=80 give a ratio of 0.8 and a delta of 0.3, so i
				// wins 30% of the time. The floor of 1.0 above keeps the ratio finite and
				// positive.
				drDeltaPct = (float)(cR2/cR1)-0.50f;
				if ((float)(cR2/cR1) < 0.05f) { drDeltaPct = 0.05f; }
				if (rando.nextInt(100) < drDeltaPct*100) {
					return i;
				} else {					
					return j;
				}
			} else if (cR2 > cR1) {
				// Here the ratio is above 1, so the delta is above 0.5. cR2=120 against cR1=100
				// gives 0.7, so j wins 70%; from a ratio of 1.5 up, j always wins.
				drDeltaPct = (float)(cR2/cR1)-0.50f;
				if ((float)(cR2/cR1) < 0.05f) { drDeltaPct = 0.05f; }
				if (rando.nextInt(100) < (drDeltaPct)*100) {
					return j;
				} else {
					return i;
				}
			} else {
				// nextInt(99) returns 0..98, so i wins on 48 of 99 values when the two are equal.
				if (rando.nextInt(99) > 50) {
					return i;
				} else {
					return j;
				}
			}
		}
		
		
		public void CalculateSeasonWinners() {
			int wins = 0;
			holder.clear();
			int i = 0;
			while (i < 3) {
				wins = 0;
				int j = 0;
				int p = 0;
				// A strict > against a start of 0 means ties go to the lower index. A car with 0
				// points is never picked, and wins stays 0 in that case.
				while (j < 8) {
					if (!holder.contains(j)) {
						if (racePoints[1][j] > p) {
							p = racePoints[1][j];
							wins = j;
						}						
					}
					j++;
				}
				if (wins == me) {
					seasonWinner = true;
					seasonWinnings = Lib.seasonPayout[i];
				}
				seasonWinners[i] = wins;
				holder.add(wins);
				i++;
			}
			// reset season points
			ObscuredSharedPreferences.putInt(DragRace.this, "points", 0);
			// set/reset difficulty
			if (seasonWinners[0] == me) {
				// Difficulty rises by 3, 2 or 1 for first, second or third in the season.
				difficulty[me] += 3;
				ObscuredSharedPreferences.putInt(DragRace.this, "difficulty["+me+"]", difficulty[me]);
			}
			if (seasonWinners[1] == me) {
				difficulty[me] += 2;
				ObscuredSharedPreferences.putInt(DragRace.this, "difficulty["+me+"]", difficulty[me]);
			}
			if (seasonWinners[2] == me) {
				difficulty[me] += 1;
				ObscuredSharedPreferences.putInt(DragRace.this, "difficulty["+me+"]", difficulty[me]);
			}
			if (difficulty[me] > 2) { proTree = true; }
		}
		
		public void BuildStandingsArray(boolean runSeason) {
			int i = 0;
			int highScore = -1;
			int highScoreHolder = 0;

			if (runSeason) {
				if (in_season) {
					nextRace++;
					// nextRace is stored only while below 9. The season ends once it passes 8, so
					// nine races run.
					if (nextRace < 9) {
						ObscuredSharedPreferences.putInt(DragRace.this, "nextRace", nextRace);
					}
				}
				if (nextRace > 2 && tutorialon) {
					tutorialon = false;
					ObscuredSharedPreferences.putBoolean(DragRace.this, "tut", tutorialon);
				}
				if (nextRace > 1) {
					// Scroll target is 60 per row, for example nextRace 4 stops at 120.
					seasonYScrollStop = (nextRace-2)*60;
					seasonYScrollDir = true;
					seasonYScrollAuto = true;
				}
				if (in_season) {
					i = 0;
					while (i < 8) {
						// update points
						if (i == me) {
							// nextRace has already been incremented, so nextRace-1 is the race
							// just run.
							myRaceRecord[nextRace-1] = racePoints[0][i];
							ObscuredSharedPreferences.putInt(DragRace.this, "myRaceRecord["+(nextRace-1)+"]", racePoints[0][i]);
						}
						racePoints[1][i] += racePoints[0][i];
						ObscuredSharedPreferences.putInt(DragRace.this, "racePoints[1]["+i+"]", racePoints[1][i]);
						ObscuredSharedPreferences.putInt(DragRace.this, "nextrace", nextRace);
						i++;
					}
				}
				if (nextRace > 8 && in_season == true) {
					seasonOver = true;
					// calculate season winners
					CalculateSeasonWinners();
				}
			}
			
			holder.clear();
			int k = 0;
			// Pass k=0 ranks this race and k=1 ranks the season, by repeatedly picking the highest
			// unpicked score. Starting highScore at -1 lets 0-point cars still be placed.
			while (k < 2) {						
				i = 0;
				while (i < 8) {
					highScore = -1;
					int j = 0;
					while (j < 8) {
						if (!holder.contains(j) && racePoints[k][j] > highScore) {
							// Third place (i == 2) skips the player when move_me_down_one is set.
							// After a bronze it skips other cars on exactly 100 points, so the
							// player can take that place.
							if (!(move_me_down_one && j == me && i == 2) && !(got_a_trophy && seasonTrophy[nextRace-1] == 2 && racePoints[k][j] == 100 && j != me && i == 2)) {
								highScore = racePoints[k][j];
								highScoreHolder = j;
							}
						}
						j++;
					}
					holder.add(highScoreHolder);
					leaders[k][i] = highScoreHolder;
					if (leaders[k][i] != me) {
						// CPU power drifts by difficulty/10+2 minus a random 0..difficulty/5+5, in
						// integer steps. At difficulty 0 this is -3..+2; at 10 it is -4..+3. It
						// runs for every non-player leader in both standings passes, so each CPU
						// car shifts twice per call.
						plrPower[leaders[k][i]] += difficulty[me]/10+2 - (float)(rando.nextInt(difficulty[me]/5+6));						
						ObscuredSharedPreferences.putFloat(DragRace.this, "pP["+leaders[k][i]+"]", plrPower[leaders[k][i]]);
						// CPU cars can gain NOS only when the player's dragster has it, with a 1
						// in 8 chance per listing.
						if (dr[myD].nos && rando.nextInt(8) == 0) {
							ObscuredSharedPreferences.putBoolean(DragRace.this, "pN["+leaders[k][i]+"]", true);
							plrNos[leaders[k][i]] = true;
						}
					}
					ObscuredSharedPreferences.putString(DragRace.this, "pET["+leaders[k][i]+"]", plrET[leaders[k][i]]);
					if (k == 0 && highScore == 0) {
						leadersShow[k][i] = "dnf";
					} else {
						leadersShow[k][i] = Integer.toString(highScore);
					}
					i++;
				}
				holder.clear();
				k++;
			}
			// can ME still win the season?
			i = nextRace;
			while (i < 9) {
				// Each remaining race can add at most 300 points, the winner's award.
				maxSeasonPoints += 300;
				i++;
			}
			if (racePoints[1][leaders[1][0]] > racePoints[1][me]+maxSeasonPoints) {
				canStillWinSeason = false;
			}
			// Race scores are cleared only after both standings passes have read them.
			i = 0;
			while (i < 8) {
				// set scores at start of race
				racePoints[0][i] = 0;
				i++;
			}
		}
		
		public void FixedUpdatePlay(float deltaTime) {
			if (!showResults && dragStarted) {
				time += deltaTime;
			}
			if (startReactionTimer) {
				reactionTime += deltaTime;				
				if (!showMyDReactionTime) {
					SetReactionTime(myD);
				}
				if (!showOpDReactionTime) {
					SetReactionTime(opD);
				}
				if (showMyDReactionTime && showOpDReactionTime) {
					startReactionTimer = false;
				}
			}
			updatePower(deltaTime, myD);
			updatePower(deltaTime, opD);
			updateMove(deltaTime);
			manageRun(deltaTime);
			if (practice == false) {
				// Opponent volume falls with distance: a gap of 1200 gives 0.8, capped at 0.60. A
				// gap of 5100 gives 0.15, and a gap past 5700 floors at 0.05.
				distance_rate = 1.0f - (float)(Math.abs(dr[myD].x - dr[opD].x) / 6000.0f);
				if (distance_rate > 0.60f) {
					dr[opD].vol = 0.60f;
				} else if (distance_rate < 0.05f) {
					distance_rate = 0.05f;
					dr[opD].vol = 0.05f;
				} else {
					dr[opD].vol = distance_rate;
				}
				// vol_mult takes the rate without the 0.60 cap.
				dr[opD].vol_mult = distance_rate;
			}
		}
	}
}
