package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import java.util.List;

// Members used here but declared in other parts of this class:
//   public void GoBuyMoneyInRace(int moneyToBuy)
//   public void UnlockClassInRace(int class_to_get)
//   public void LoadDragster(int i, int i1, int i2)
//   public void ChangeState(int state)
//   public void ResetSeason()
//   public void updateATM()
//   public void LoadStoreDragsters(int i)
//   public void NewDragster(int i, int i1)
//   public int SellDragster(int i, int i1, boolean z)
//   public void PlayBlip()
//   public void startMoneyRmTask(long l)
public class DragRace extends GLGame {

	boolean do_sound_reload = true;

	public class GameInstance extends Screen {
		Input.TouchEvent event;
		public GLGraphics glGraphics;
		int length;
		List<Input.TouchEvent> touchEvents;

		// STORE
		// event type 1 is a released touch
		public void updateStore(float deltaTime) {
			// Each touch goes to the first matching region only. The ATM and the season warning
			// overlays come first and block every other region.
			touchEvents = game.getInput().getTouchEvents();
			len = touchEvents.size();

			for (int i = 0; i < len; i++) {
				Input.TouchEvent event = touchEvents.get(i);
				// Screen pixels become world units, with y flipped because screen y grows
				// downward: event.y 0 maps to WORLD_HEIGHT and the bottom edge maps to 0.
				touchPos.x = (event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH;
				touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * WORLD_HEIGHT;

				//***************************************************************
				if (showATM) {
					if (event.type == 1)
						updateATM();
				} else if (warnAboutQuittingSeason) {
					if (event.type == 1) {
						// Tapping the left half confirms quitting the season and buys or selects
						// the remembered dragster. A tap anywhere else only closes the warning.
						if (touchPos.x < 200) {
							ResetSeason();
							// An unbought dragster that can't be afforded is not bought, yet the
							// season has already been reset.
							if (!bought[selected_before_warning]) {
								if (money >= Lib.costD[storeClass][selected_before_warning])
									NewDragster(storeClass, selected_before_warning);
							}
							// select as new dragster
							else {
								ObscuredSharedPreferences.putInt(DragRace.this, "myDC", storeClass);
								ObscuredSharedPreferences.putInt(DragRace.this, "myDI", selected_before_warning);
								do_sound_reload = true; // new dragster - load sounds for driving etc
								LoadDragster(myD, me, 13);
								LoadStoreDragsters(dr[myD].dC);
							}
							warnAboutQuittingSeason = false;
						}
						// just exit
						else {
							warnAboutQuittingSeason = false;
						}
					}
				}
				//***************************************************************
				else if (event.type == 1 && countnet_games_available && touchPos.y > 210
						&& touchPos.x < 200 - countnet_bubble_pos)
				{
					countnet_bubble_pos = 380;
					countnet_games_available = false;
					load_net_first = true;
					ChangeState(12);
					touchEvents = game.getInput().getTouchEvents();
				}
				//***********************************************
				else if (touchPos.y < 40 && dragster_loaded) {
					// This is set on any touch in the bottom bar, not only on release.
					UNLOAD_GAME_STORE = true;
					if (event.type == 1) {
						PlayBlip();
						// The bottom bar has three zones about 133 units wide: back, buy money,
						// and state 2.
						if (touchPos.x < 133)
						{
							if (lastState == 9) {
								if (in_season)
									ChangeState(9);
								else
									ChangeState(0);
							}
							else if(lastState == 6)
							{
								ChangeState(6);
							}
							else if(lastState == 12)
								ChangeState(12);
							if(lastState == 12)//returning from net
								goStartMulticasting = true;
							// If lastState is not 9, 6 or 12, state is set without calling
							// ChangeState.
							state = lastState;
						} else if (touchPos.x < 266) {
							GoBuyMoneyInRace(100000);
							showATMOptions = false;
						}
						else {
							ChangeState(2);
						}
					}
				}
				//************************************************************************

				// left arrow for previous class
				else if (touchPos.x < 30) {
					if (event.type == 1) {
						storeClass--;
						// The class index wraps around. Going left from 0 gives Lib.DW.length - 1.
						if (storeClass < 0)
							storeClass = Lib.DW.length - 1;
						LoadStoreDragsters(storeClass);
						PlayBlip();
					}
				}

				// right arrow for next class
				else if (touchPos.x > 370) {
					if (event.type == 1) {
						storeClass++;
						if (storeClass == Lib.DW.length)
							storeClass = 0;
						LoadStoreDragsters(storeClass);
						PlayBlip();
					}
				} else if (classLocked[storeClass]) {
					if (event.type == 1) {
						// The lower area pays the unlock cost from game money. Elsewhere the
						// purchase flow in UnlockClassInRace is used.
						if (touchPos.y < 120) {
							if (money >= unlockCost[storeClass]) {
								PlayBlip();
								startMoneyRmTask(unlockCost[storeClass]);
								// The saved value is 1100 plus the class, so class 3 stores 1103.
								int temp = 1100 + storeClass;
								ObscuredSharedPreferences.putInt(DragRace.this, "cl[" + storeClass + "]", temp);
								classLocked[storeClass] = false;
							}
						} else {
							PlayBlip();
							UnlockClassInRace(storeClass);
						}
					}
				}
				// first dragster row
				else if (touchPos.y > 155 && touchPos.y < 210) {
					if (event.type == 1) {
						PlayBlip();
						// Tapping x 200 to 300 sells this row's dragster before any buy or select
						// check.
						if (touchPos.x < 300 && touchPos.x > 200)
							SellDragster(storeClass, 0, true);
						else if (!bought[0]) {
							if (money >= Lib.costD[storeClass][0]) {
								// In this row the season warning appears only when the dragster is
								// affordable or already bought. The other rows warn before
								// checking money.
								if (in_season) {
									warnAboutQuittingSeason = true;
									selected_before_warning = 0;
								} else
									NewDragster(storeClass, 0);
							}
						} else {
							if (in_season) {
								warnAboutQuittingSeason = true;
								selected_before_warning = 0;
							} else {
								// The selection is saved before the dragster is reloaded.
								ObscuredSharedPreferences.putInt(DragRace.this, "myDC", storeClass);
								ObscuredSharedPreferences.putInt(DragRace.this, "myDI", 0);
								do_sound_reload = true; // new dragster - load sounds for driving
														// etc
								LoadDragster(myD, me, 14);
								// The store reloads the class of the active dragster, which may
								// differ from the class being browsed.
								LoadStoreDragsters(dr[myD].dC);
							}
						}
					}
				} else if (touchPos.y > 95 && touchPos.y < 150) {
					if (event.type == 1) {
						PlayBlip();
						if (touchPos.x < 300 && touchPos.x > 200)
							SellDragster(storeClass, 1, true);
						else if (in_season) {
							warnAboutQuittingSeason = true;
							selected_before_warning = 1;
						} else if (!bought[1]) {
							if (money >= Lib.costD[storeClass][1]) {

								if (in_season) {
									warnAboutQuittingSeason = true;
									selected_before_warning = 1;
								} else
									NewDragster(storeClass, 1);
							}
						} else {
							if (in_season) {
								warnAboutQuittingSeason = true;
								selected_before_warning = 1;
							} else {
								ObscuredSharedPreferences.putInt(DragRace.this, "myDC", storeClass);
								ObscuredSharedPreferences.putInt(DragRace.this, "myDI", 1);
								do_sound_reload = true; // new dragster - load sounds for driving
														// etc
								LoadDragster(myD, me, 16);
								LoadStoreDragsters(dr[myD].dC);

							}
						}
					}
				} else if (touchPos.y > 25 && touchPos.y < 90) {
					if (event.type == 1) {
						PlayBlip();
						if (touchPos.x < 300 && touchPos.x > 200)
							SellDragster(storeClass, 2, true);
						else if (in_season) {
							warnAboutQuittingSeason = true;
							selected_before_warning = 2;
						} else if (!bought[2]) {
							if (money >= Lib.costD[storeClass][2]) {

								if (in_season) {
									warnAboutQuittingSeason = true;
									selected_before_warning = 2;
								} else
									NewDragster(storeClass, 2);
							}
						} else {
							if (in_season) {
								warnAboutQuittingSeason = true;
								selected_before_warning = 2;
							} else {
								ObscuredSharedPreferences.putInt(DragRace.this, "myDC", storeClass);
								ObscuredSharedPreferences.putInt(DragRace.this, "myDI", 2);
								do_sound_reload = true; // new dragster - load sounds for driving
														// etc
								LoadDragster(myD, me, 13);
								LoadStoreDragsters(dr[myD].dC);

							}
						}
					}
				}
			}
		}
		//END STORE

	}
}
