package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Vector2;
import java.util.List;

public class DragRace extends GLGame {

	/**
	 * Screen for the tournament bracket and trophy views; touches are read in world units through
	 * touchPos.
	 */
	public class GameInstance extends Screen {
		
		
		/*
		 *	GRAPHICS/GAMEOBJECT DECLARATIONS
		 */
		
		
		public GLGraphics glGraphics;
		
		TextureLoad tl;
		
		/*
		 *	INPUT DECLARATIONS
		 */
		
		
		List<Input.TouchEvent> touchEvents;
        int	 length;
        Input.TouchEvent	event;
        
        boolean newRecord = false;
		
		
		/*
     	 *	BRACKET RACING LOGIC
     	 */
		
		public void updateBracket(float deltaTime) {
            //the touch variables
            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();
            
            BracketCount(deltaTime);
            for(int i = 0; i < len; i++) {
                     Input.TouchEvent event = touchEvents.get(i);
                             // Converts screen pixels to world units and flips y so world y grows
                             // upward: on a 480 pixel tall screen, a touch at pixel y 0 maps to
                             // WORLD_HEIGHT.
                             touchPos.x = (event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH;
                             touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * WORLD_HEIGHT;
                             
                             // touch down
                             if(event.type == 0){
                            	 // didUp makes only the first down after a release set the anchor,
                            	 // so later down events keep the original startX and lastX.
                            	 if(didUp){
                            		 startX = touchPos.x;
                            		 lastX = touchPos.x;
                            		 didUp = false;
                            	 }
                             }
                             
                             // touch up
                             if(event.type == 1){
                            	 didUp = true;
                            	 // A release within 20 world units of where the touch began counts
                            	 // as a tap; anything farther counts as a swipe and is handled in
                            	 // the else branch below.
                            	 if (touchPos.x > startX - 20 && touchPos.x < startX + 20) {
                            		 
                            		 //go to garage
                            		 if(touchPos.y > 40 && showBracketRepairWarningBeforeRace && tutorialon){
                            			 showBracketRepairWarningBeforeRace = false;
                            			 wentToPit = true;
                            			 checkForWarning = false;
                                    	 intoGarageFromTournament = true;
                            		 	 // ChangeState(10) and the direct state assignment are
                            		 	 // both made here.
                            		 	 ChangeState(10);
                            			 state = 10;
                            			 PlayBlip();
                            		 }
                            		 //quit-tournament confirmation
                            		 else if(warnAboutQuittingTournament){
                            			 countBracketTime = false;
                            			 
                            			 // Only a tap left of x 200 confirms quitting; any other
                            			 // tap just closes the warning.
                            			 if(touchPos.x < 200){		//the user has confirmed leaving tournament
                            				 FinishRace();
                            			 }
                            			 
                            			 warnAboutQuittingTournament = false;
                            			 PlayBlip();
                            		 }
                            		 else if(raceOver){
                            			 showBracketRepairWarningBeforeRace = false;
                            			 if(payoutPopupOn){
                            				 
                            				 PlayBlip();
                            				 
                            				 if(touchPos.y < 40 && touchPos.x < 300){
                            					 
                            					 // recordDisplay acts as two bits in the range 0 to
                            					 // 3: a tap left of x 120 flips the low bit (0 and 1,
                            					 // 2 and 3 swap), and a tap from 120 to 300 flips the
                            					 // high bit (0 and 2, 1 and 3 swap).
                            					 if(touchPos.x < 120){
                            						 if(recordDisplay < 2){
                            							 if(recordDisplay == 0){
                            								 recordDisplay = 1;
                            							 }
                            							 else{
                            								 recordDisplay = 0;
                            							 }
                            						 }
                            						 else{
                            							 if(recordDisplay == 2){
                            								 recordDisplay = 3;
                            							 }
                            							 else{
                            								 recordDisplay = 2;
                            							 }
                            						 }
                            					 }
                            					 else{
                            						 if(recordDisplay < 2){
                            							 if(recordDisplay == 0){
                            								 recordDisplay = 2;
                            							 }
                            							 else{
                            								 recordDisplay = 3;
                            							 }
                            						 }
                            						 else{
                            							 if(recordDisplay == 2){
                            								 recordDisplay = 0;
                            							 }
                            							 else{
                            								 recordDisplay = 1;
                            							 }
                            						 }
                            					 }
                            				 }
                            				 else{
                            					 
                            					 // Dismissing the payout popup clears all record
                            					 // flags so the next race starts without stale
                            					 // highlights.
                            					 etRecord = false;
                            					 rtRecord = false;
                            					 newRecord = false;
                            					 for(int ix = 0; ix < 4; ix++){
                            						 inTop5Table[ix] = false;
                            					 }
                            					 payoutPopupOn = false;

                            					 if(addedET){
                            						 GoHideHandle();
                            					 }
                            				 }
                        
                            			 }
                            			 else if(showingStandings){
                            				 if(seasonOver && !showSeasonFinal){
                            					 PlayBlip();
                            					 showSeasonFinal = true;
                            					 if(seasonWinner){
                            						 run_stars = true;
                            						 // One star per 1000 of season winnings, so 5000
                            						 // gives 5.
                            						 stars_to_add = seasonWinnings / 1000;
                            						 star_begin = new Vector2(0,0);
                            						 star_range = new Vector2(200,40);
                            						 star_sweep = new Vector2(100,170);
                            						 
                            						 startMoneyAdTask(seasonWinnings);
                            					 }
                            				 }
                            				 else{
                            					 // When a trophy was won, state 15 takes over the
                            					 // exit. updateTrophy runs the same exit steps and
                            					 // clears got_a_trophy, so changes to one exit path
                            					 // should be mirrored in the other.
                            					 if(got_a_trophy){
                            						 ChangeState(15);
                            					 }
                            					 else{
                            						 
                            						 PlayBlip();
                            						 
                            						 ExitTournament();
                            						 countBracketTime = false;
                            						 showSeasonFinal = false;
                            						 showingStandings = false;
                            						 
                            						 GoShowIntAd();
                            						 
                            						 CheckForPlayers();
                            						 
                            						 if(newSeason || seasonOver){
	                            							 CheckForPoints();
                            							 ResetSeason();
                            							 ChangeState(6);
                            						 }
                            						 else{
                            							 ChangeState(9);
                            						 }
                            					 }
                            				 }
                            			 }
                            			 else{
                            				 PlayBlip();
                            				 
                            				 // Outside a season, the race-over tap leaves the
                            				 // tournament at once; in a season, it opens the
                            				 // standings first.
                            				 if(!in_season){
                            					 ExitTournament();
                            					 	countBracketTime = false;
                        							showSeasonFinal = false;
                        							showingStandings = false;	
                        							ChangeState(0);
                        							if(int_ad_show){
                        								GoShowIntAd();
                        								int_ad_show = false;
                        							}
                            					
                            				 }
                            				 else{
                            					 showingStandings = true;
                        						 
                            				 }
                            			 }
                            			 
                            			 // These scroll settings run after ExitTournament on the
                            			 // same touch, so for the standings exits they replace its
                            			 // 10f and 0.97f with 20f and 0.99f.
                            			 scrollRaceOverFinished = false;
                            			 scrollRaceOverBounce = false;
                            			 scrollXRaceOverRate = 20f;
                            			 scrollXRaceOverMult = 0.99f;
                            			 raceOverShowWait = 1.0f;
                            			 scrollXRaceOver = 1.0f;
                            			 scrollRaceOver = true;
                            			 
                            		 }
                            		 else if(touchPos.y < 40){
			                             // On the bottom strip, left of x 200 is the garage button
			                             // and the rest starts the race.
			                             if(touchPos.x < 200){
			                            	 PlayBlip();
			                            	 intoGarageFromTournament = true;
			                            	 backFromPit = true;
			                            	 state = 10;
			                             }
			                             else{
			                            	 if((showBracketRepairWarningBeforeRace && tutorialon) || backFromPit){

			                            		 PlayBlip();
			                            		 
			                            		 countBracketTime = false;
			                            		 backFromPit = false;
			                            		 GoToRace(deltaTime);
				                            	 ChangeState(1);
			                            	 }
			                            	 else if(inATournament){
				                            	 
				                            	 PlayBlip();
				                            	 
				                            	 showBracketRepairWarningBeforeRace = false;
				                            	 // In the tutorial, any of the four part values or tl
				                            	 // below 0.5 raises the repair warning and holds the
				                            	 // race back unless backFromPit is set.
				                            	 if(tutorialon){
				                            		 for(int ix = 0; ix < 4; ix++){
				                                    	 if (dr[myD].partC[ix] < 0.5f) {
				                                    		 showBracketRepairWarningBeforeRace = true;
				                                    	 }
				                                     }
				                                     if (dr[myD].tl < 0.5f) {
				                                    		 showBracketRepairWarningBeforeRace = true;
				                                     }
				                            	 }
				                                 if(!showBracketRepairWarningBeforeRace || backFromPit){
				                                     GoToRace(deltaTime);
				                                  	 ChangeState(1);
				                                 }
				                            	}
			                             }
                            		 }
                            		 else{
                            			 if(warnAboutRepairs){
                            				 PlayBlip();
                            				 
                            				 state = 10;
                            				 backFromPit = true;
                            				 warnAboutRepairs = false;
                            			 }
                            		 }
                            	 }
                            	 else{
                            		 // Swipe speed is the horizontal distance plus 3, so a 50 unit
                            		 // swipe gives 53; scroll direction comes from which side of
                            		 // this round's stop the camera sits.
                            		 bracketScrollSpeed = Math.abs(touchPos.x - startX) + 3;
                            		 bracketScrollDone = false;
                            		 if(bracketCameraScroll > bracketScrollStop[round]){
                            			 bracketScrollPast = true;
                            		 }
                            		 else if(bracketCameraScroll < bracketScrollStop[round]){
                            			 bracketScrollPast = false;
                            		 }
                            	 }
                             }
                             
                             // touch dragged
                             if(event.type == 2){
	                            	 // Moving the finger left makes dragX positive and moves the
	                            	 // camera right: lastX 300 and x 280 add 20 to
	                            	 // bracketCameraScroll.
	                            	 dragX = lastX - touchPos.x;
	                            	 bracketCameraScroll += dragX;
                            	 lastX = touchPos.x;
                             }    
            }
		 }

		
		/*
	     	 *	TROPHY
	     	 */
			
			public void updateTrophy(float deltaTime) {
	            //the touch variables
	            touchEvents = game.getInput().getTouchEvents();
	            len = touchEvents.size();
	            
	            BracketCount(deltaTime);
	            for(int i = 0; i < len; i++) {
	                     Input.TouchEvent event = touchEvents.get(i);
	                             touchPos.x = (event.x / (float) glGraphics.getWidth()) * WORLD_WIDTH;
	                             touchPos.y = (1 - event.y / (float) glGraphics.getHeight()) * WORLD_HEIGHT;
	                             
	                             // touch down
	                             if(event.type == 0){
	                            	 if(didUp){
	                            		 startX = touchPos.x;
	                            		 lastX = touchPos.x;
	                            		 didUp = false;
	                            	 }
	                            	 
	                             }
	                             
	                             // from_view separates opening this screen from somewhere else,
	                             // which just returns to lastState on release, from arriving after
	                             // a tournament, which runs the full exit.
	                             if(!from_view){
		                             // touch up
		                             if(event.type == 1){
		                            	 // This exit sequence matches the non-trophy standings
		                            	 // exit in updateBracket, so the two should be kept in
		                            	 // step.
		                            	 cx = 0;
		                            	 got_a_trophy = false;
		                            		 
		                            		 stars_to_add = 0;
		                        			 
		                            		 PlayBlip();
		                        				 ExitTournament();
		                        				 countBracketTime = false;
		                        				 showSeasonFinal = false;
		                        				 showingStandings = false;
		                        				 
		                        				 GoShowIntAd();
		                        				 
		                        				 CheckForPlayers();
		                        				 
		                        				 if(newSeason || seasonOver){
		                            					CheckForPoints();
		                        					ResetSeason();
		                        					ChangeState(6);
		                        				 }
		                        				 else{
		                        					 ChangeState(9);
		                        				
		                            			 }
	                            		 
		                             }
	                             }
	                             else{
	                            	 // touch up
	                            	 if(event.type == 1){
			                        	 from_view = false;
			                        	 stars_to_add = 0;
			                        	 state = lastState;
	                            	 }
	                             }
	            }
			 }

			
			public void CheckForPoints(){
			    // The race points are added and stored every time this runs, so it must run only
			    // once per finished season.
			    lifetimePoints += racePoints[1][me];
			    ObscuredSharedPreferences.putInt(DragRace.this, "ltp", lifetimePoints);
			    // Each call raises sponsorLevel by at most one, because only the first matching
			    // tier runs. The thresholds are 2000, 5000, 10000, 20000 and 50000 points, with a
			    // warning shown within the 1000 points below each, for example 1001 to 2000 at the
			    // first tier. At level 4 or higher nothing changes.
			    if(sponsorLevel < 0){
			    	
			    	if(lifetimePoints > 2000){
			    		sponsorLevel++;
			    		 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
			    		 showSponsor = true;
			    		 sponsorWarning = false;
			    	}
			    	else if(lifetimePoints > 1000){
				    		
			    		showSponsor = true;
			    		sponsorWarning = true;
			    	}
			    	
			    }
		    	else if(sponsorLevel < 1){
			    	
			    	if(lifetimePoints > 5000){
			    		sponsorLevel++;
						 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
			    		 showSponsor = true;
			    		 sponsorWarning = false;
			    	}
			    	else if(lifetimePoints > 4000){
			    		
			    		showSponsor = true;
			    		sponsorWarning = true;
			    	}
			    		
			    	
			    }
		    	else if(sponsorLevel < 2){
				    	
				    	if(lifetimePoints > 10000){
				    		sponsorLevel++;
							 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
				    		 showSponsor = true;
				    		 sponsorWarning = false;
				    	}
				    	else if(lifetimePoints > 9000){
				    		showSponsor = true;
				    		sponsorWarning = true;
				    	}
				    		
				    	
				    }
		    	else if(sponsorLevel < 3){
			    	
			    	if(lifetimePoints > 20000){
			    		sponsorLevel++;
			    		 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
			    		 showSponsor = true;
			    		 sponsorWarning = false;
			    	}
			    	else if(lifetimePoints > 19000){
				    	showSponsor = true;
				    	sponsorWarning = true;
			    	}
			    		
			    	
			    }
		    	else if(sponsorLevel < 4){
			    	
			    	if(lifetimePoints > 50000){
			    		sponsorLevel++;
			    		 ObscuredSharedPreferences.putInt(DragRace.this, "spl", sponsorLevel);
			    		 showSponsor = true;
			    		 sponsorWarning = false;
			    	}
			    	else if(lifetimePoints > 49000){
				    	showSponsor = true;
				    	sponsorWarning = true;
			    	}
			    	
			    }
			}
			
			/**
			 * Counts down the time left before the bracket starts the next race by itself.
			 */
			public void BracketCount(float deltaTime){
				// The countdown pauses while the quit warning is open. When it runs out during a
				// tournament, the race starts on its own, and countBracketTime is cleared so this
				// happens only once.
				if(!warnAboutQuittingTournament && countBracketTime){
					bracketTime -= deltaTime;
					
					if(bracketTime < 0){
						if (inATournament) {
							showBracketRepairWarningBeforeRace = false;
							intoGarageFromTournament = false;
							GoToRace(deltaTime);
							ChangeState(1);
						}
						countBracketTime = false;
					}
				}
			}
			
			public void FinishRace(){
				// This loop only ends because each CalculateRaceResults call is expected to move
				// round forward; it runs the remaining rounds until round reaches 4, so a call
				// that leaves round unchanged would never return.
				while(round < 4){
					CalculateRaceResults();
				}
			}
				/**
				 * Puts the tournament back to its starting layout: all tourn positions zeroed,
				 * round 1 and the bracket camera at -46.
				 */
				public void ExitTournament(){
					intoGarageFromTournament = false;
					
					scrollRaceOverFinished = false;
        			 scrollRaceOverBounce = false;
        			 scrollXRaceOverRate = 10f;
        			 scrollXRaceOverMult = 0.97f;
        			 raceOverShowWait = 1.0f;
        			 scrollXRaceOver = 1.0f;
        			 scrollRaceOver = true;
        			 
					
					raceOver = false;
					inARace = false;
					// The stored inARace flag is cleared along with the field, so a stored
					// tournament is not picked up again later.
					ObscuredSharedPreferences.putBoolean(DragRace.this, "inARace", false);
	        		 	//zero the tourn pos arr
                for (int ix = 0; ix < tourn.length; ix++) {
                    for (int iy = 0; iy < tourn[ix].length; iy++) {
                           tourn[ix][iy] = 0;
                    }
                }
                round = 1;
                bracketCameraScroll = -46;
                bracketScrollPast = true;
                bracketScrollSpeed = 0;
                bracketScrollDone = false;
                newRace = true;
                myLastBracket = 0;
                showBracket = true;
				}
	}
   }
