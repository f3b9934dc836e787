package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.MLib;
import com.talnenia.dr.Screen;
import java.util.List;

public class DragRace extends GLGame {

    public class GameInstance extends Screen {
        boolean newRecord = false;

        int length;
        List<Input.TouchEvent> touchEvents;
        Input.TouchEvent event;
        public GLGraphics glGraphics;
        boolean run_clutch_popup_timer, shifted;
        float clutch_popup_timer, shift_velocity_alpha, shifter_plate_y, shifter_plate_x;
        int shift_success_indicator, shift_gear[], gasAmt;
        TextureLoad tl;
        float bgAdjustY;
        
        public void updateVs(float deltaTime) {
            if(drAtLine[myD] == false) {
            	camera.zoom = 1.6f;
                zoomAmt = 1.6f;
               
            	// The offset is half of the extra size added by zoom, which keeps the view
            	// centred. For example, a width of 100 at zoom 1.6 gives (160-100)/2 = 30.
            	bgAdjustY = ((WORLD_HEIGHT * zoomAmt  - WORLD_HEIGHT)/2.0f);
                bgAdjustX = ((WORLD_WIDTH * zoomAmt - WORLD_WIDTH))/2.0f;
                
            } else if(camera.zoom > 1.0f && dragStarted == false) {
                camera.zoom -= .01f;               
                zoomAmt = camera.zoom;
                
                bgAdjustY = ((WORLD_HEIGHT * zoomAmt - WORLD_HEIGHT)/2.0f);
                bgAdjustX = ((WORLD_WIDTH * zoomAmt - WORLD_WIDTH))/2.0f; 
                
            } else if(dragStarted) {
                if(drFinished[myD] == false) {
                	// Zoom follows speed but only grows during the run. For example, v.x 50 gives
                	// 1.5, and slowing down later keeps the larger zoom.
                	propZoom = (dr[myD].v.x/100) + 1.0f;
                    if(propZoom > zoomAmt)
                        zoomAmt = propZoom;
                }
            	
                bgAdjustY = ((WORLD_HEIGHT * zoomAmt - WORLD_HEIGHT)/2.0f);
                bgAdjustX = ((WORLD_WIDTH * zoomAmt - WORLD_WIDTH))/2.0f;
                
                camera.zoom = zoomAmt;
            }
            
            touchEvents = game.getInput().getTouchEvents();
            len = touchEvents.size();
            for(int i=0; i < len; i++) {
            	event = touchEvents.get(i);
            	// Touch y grows downward, so it is flipped into world y with 0 at the bottom. A
            	// touch at the top of the screen gives WORLD_HEIGHT.
            	touchPos.x = (float)event.x/glGraphics.getWidth() * WORLD_WIDTH;
                touchPos.y =  (1 - ((float)event.y)/glGraphics.getHeight()) * WORLD_HEIGHT; 
                
                if(showRepair){ //pay to repair part that blew up      
                	
                	// Event types: 0 is down, 1 is up, 2 is drag. The flags set on down make a
                	// release count only if it began on this screen.
                	if(event.type == 0) { // touch down
    					okExplodeRestart = true;
    					okRestart = false;
                	}
                	
                	if(event.type == 1) // touch up
                	{
                		if(okExplodeRestart)
                		{
                			if(touchPos.x > 200)
                			{
                				showBracketRepairWarningBeforeRace = false;
                				okExplodeRestart = false;
                				
                	        	// Only parts 0..3 are repaired to full condition. Part 4 is saved
                	        	// below at its current value.
                	        	for(int p = 0; p < 4; p++) {
                	            	if(dr[myD].partC[p] < 0.0f) {  
                	            		
                	            		// With less than 5000, the amount passed is money - 1
                	            		// instead of a random share of fixCost.
                	            		if(money >= 5000){
                		            		startMoneyRmTask(rando.nextInt(fixCost));
                		            	} else {
                		            		startMoneyRmTask(money - 1);
                		            	}
                		            	dr[myD].partC[p] = 1.0f; 
                	            		
                	            		ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
                	    						"i" + dr[myD].dI + "C" + p, dr[myD].partC[p]);
                		    	        ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + 
                	    						"i" + dr[myD].dI + "L" + p, dr[myD].partL[p]);		    	        
                		    	        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
                	    	    					"i" + dr[myD].dI + "lw", dr[myD].lwheelwear);    	        
                		    	        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC + 
                	    	    					"i" + dr[myD].dI + "rw", dr[myD].rwheelwear);
        		    	        	        	    	        
        	    	        		} else {
        	    	        			ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
                			    						"i" + dr[myD].dI + "C" + p, dr[myD].partC[p]);
        	    	        		}	    	        		
        	    	        	}	
                	        	
                	        	ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
        	    						"i" + dr[myD].dI + "C" + 4, dr[myD].partC[4]);
                	        	
                	        	// Part 5 restores tl to tlStart and stores a ratio of 1. Any other
                	        	// part stores the current tl/tlStart ratio.
                	        	if(partThatFailed == 5)
                		    	{
                		        	dr[myD].tl = dr[myD].tlStart;
                		        	ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", 1f);
                		    	}
                		    	else
                		        	ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]", 
                		        			dr[myD].tl / dr[myD].tlStart);
                	        	
                				if(nrace){                    		
                            	    		showRepair = false;
                            	    		partFailed = false;
                                    		exploded = false;
                                    		if(drFinished[myD] == false) {
                                    			nwon = -1;
                                    			myDWon = -1;
                                    			showResults = true;
                                    			doneExplodin = true;
                                    			// 200000 is the did-not-finish time; the result
                                    			// block below compares drTime against exactly this
                                    			// value to tell a finish from a blow-up.
                                    			drTime[myD] = 200000.0f;
                                    			drFinished[myD] = true;
                                    		}    
                                    		// The race ends when both cars finish, when a practice
                                    		// run finishes, or when mine finishes and indrfinished
                                    		// is set.
                                    		if(((drFinished[0] && drFinished[1]) || 
                                    			(practice && drFinished[myD]) ||
                                    			(drFinished[myD] && indrfinished))){
                                    			
                                        		dragDone = true; 
                                				play_announcer = true;
                                    			announcer_timer = 0.0f;
                	        					// Gives between 5 and 14 announcer loops.
                	        					announcer_loops = rando.nextInt(10) + 5;
                                        		didafostart[myD] = false;
                                        		didafostart[opD] = false;	
                                        		// The results block below waits until holdForReset,
                                        		// counted down by deltaTime, drops under zero.
                                        		holdForReset = 3;  
                                        		// The crowd sound plays only when the two times are
                                        		// less than 1 apart.
                                        		if(Math.abs(drTime[0]-drTime[1]) < 1f) {
                                    				playSound(Assets.crowd[rando.nextInt(Assets.crowd_string.length)]);	
                                    			}
                                    		} 
                				}
                			}                			
                		}
                	}                	
                	
                	
                } else if(showResults  || dr[myD].foulStart || dr[opD].foulStart) {
                	showBracketRepairWarningBeforeRace = false;
                	CalculateTotalPartCondition(myD);
                	
                	if(event.type == 0) // touch down
                		okRestart = true;

                	if(event.type == 1) { // touch up
                		if(okRestart == false)
                			continue;
                		okRestart = false;
                		// Touches with y above 300 are ignored on the results screen.
                		if(touchPos.y > 300)
    	    				continue;      			
	
                		AccelSave(myD);
                		
	                    for(int p = 0; p < 4; p++) {
	                    	// A part at or below zero loses one life if it has any left. Its
	                    	// condition is stored unchanged.
	                    	if(dr[myD].partC[p] <= 0.0f) {
	                    		if(dr[myD].partL[p] > 0) {
	    	    	        	    dr[myD].partL[p]--;
	    		    	        ObscuredSharedPreferences.putInt(DragRace.this, "c" + dr[myD].dC + 
	    	    						"i" + dr[myD].dI + "L" + p, dr[myD].partL[p]);
	    		    	        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
	    	    						"i" + dr[myD].dI + "C" + p, dr[myD].partC[p]);
	    		    	        }
	                    	} else { 
	    		    	        ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
	    	    						"i" + dr[myD].dI + "C" + p, dr[myD].partC[p]);
	                    	}
	                    }
	                    // Part 4 has no lives and is only clamped at zero.
	                    if(dr[myD].partC[4] < 0.0f)
	                    	dr[myD].partC[4] = 0.0f;
	                    
	                    ObscuredSharedPreferences.putFloat(DragRace.this, "c" + dr[myD].dC +
	    	    						"i" + dr[myD].dI + "C" + 4, dr[myD].partC[4]);
	                     
	                    
	                    ObscuredSharedPreferences.putFloat(DragRace.this, "tcond[" + dr[myD].tlevel + "]",
	                    	dr[myD].tl / dr[myD].tlStart);	                    
	                	
	                    okRestart = false;	                    
	                    
	                    if(dr[myD].foulStart) {
		                    if(nrace) 
		                    	dr[myD].foulStart = false;   
	                    }  else if(dr[opD].foulStart) {
	                    	if(nrace) {
	                    		done = true;
	    						fp[myD] = 0.0f;
	    						c[myD] = 0.0f;
	    						dr[opD].foulStart = false;
	                    	} 
	                    } else if(touchPos.y > 150 && boughtAds == false) {	                    	
	                    	HideAdInRace();	                    	
	                    	GoBuyAdsInRace();
	                    } else {
		                    // x above 236 races again if the wager is affordable. x from 150 to
		                    // 236 leaves. A touch at 150 or less does nothing.
		                    if(touchPos.x > 236) { 
		                    	if(money >= net_final_wager) {
		                    		StartScreen();	              
		                    	} else {
		                    		toast_string = "you cant afford to race again";
		                    		GoToLeaveNRace();
		                    	}
		                    } else if(touchPos.x > 150) {	                    	            	
		                        	GoToLeaveNRace();                        
		                    }   	
	                    }
                	}
                	
                	
                } else {                	
                	// The leave button works only before the drag starts.
                	if(touchPos.x > 100 && touchPos.x < 140 && touchPos.y > 180) { 
                		if(event.type == 1) { // touch up
                			if(dragStarted == false){
                				load_net_first = true;
    	        				GoToLeaveNRace();
    	        			}
                		}    	                	
                	}
                	
        			if(showingTutorial) {            				
        				showingTutorial = false;        				
        			}
        			if(!heatTire[myD] && movingToLine[myD] && autoStage[myD]) {
        				// The continue on the next line runs whether or not tutorialon is set, so
        				// while the car auto-stages toward the line every touch is dropped here
        				// and none of the gas, clutch or shift handling below sees it.
        				if(tutorialon)
        					showingTutorial = true;	continue;        				
        			} if(!heatTire[myD] && drAtLine[myD] == false) {
        				// The front wheel centre (x + fWX + fWW/2) is checked against the lane
        				// line. Staging forward stops past laneLine - deepstaged. Staging in
        				// reverse backs at half throttle within 20 of the line and at full
        				// throttle farther out.
        				if(dr[myD].stagingDir){
	        				if(dr[myD].x + dr[myD].fWX + dr[myD].fWW/2 >
	        							laneLine[myD] -  dr[myD].deepstaged) {           
		        				autoStage[myD] = true; 
		        				fp[myD] = 1.0f; //full forward throttle	 
		        				c[myD] = 1.0f; //full clutch engage	    
		        				
		        			}
        				} else {
        					if(dr[myD].x + dr[myD].fWX + dr[myD].fWW/2 <
        							laneLine[myD] + 3 -  dr[myD].deepstaged) {           
		        				autoStage[myD] = true; 
		        				if(dr[myD].x + dr[myD].fWX + dr[myD].fWW/2 <
					        							laneLine[myD] + 20) {
		        					fp[myD] = -.5f;		
		        				} else {
		        					fp[myD] = -1.0f;	  	    				
		        				}
		        				c[myD] = 1.0f; //full clutch engage
		        				
		        			}   
        				}
        			}
        			
        			// touch drag or touch down
        			if(done == false && (event.type == 2 ||
        					event.type == 0)) {
        				
        				burnOutTouchedUp = false;
        				if(touchPos.x > 350){
        					//gas    
        					if(gasAmt > 90)
        						showTutorialGas = false;
        					
        					// gasTouchY is measured from the top and clamped to 40..190. At 190 fp
        					// equals totalForce, and at 40 it is totalForce - 150/rrate.
        					gasTouchY = WORLD_HEIGHT-touchPos.y;
        					touchedGas = true;
        					if(gasTouchY > 190) 
        						gasTouchY = 190;         
        					else if(gasTouchY < 40)
        						gasTouchY = 40;
        					       					        					
        					noGas[myD] = false;
        					doIdle[myD] = false;
        					fp[myD] = totalForce-(150-(gasTouchY-40))/rrate;
        					// Any value above 55 jumps to 60, not 55, and negative throttle is cut
        					// to 0 here. Reversing only comes from the flip below.
        					if(fp[myD] > 55) 
        						fp[myD] = 60;
        					else if(fp[myD] < 0)
        						fp[myD] = 0;
        					
        					// Before reaching the line, without auto-stage and when staging in
        					// reverse, the gas pedal drives the car backward.
        					if(drAtLine[myD] == false && autoStage[myD] == false &&
        							dr[myD].stagingDir == false)
        						fp[myD]*=-1;
        					
        					if(dr[myD].jet){
        						doSmoke[myD] = true;       					
        					}
        					
        				} else if(touchPos.x < 50 && ((okNitrous &&                						
                						touchPos.y > 50) ||
                						!okNitrous) && 
                						inNitrousTouch == false) {       					
        					burnOutClutchDown = true;
        					touchedGas = true;
        					offClutch = false;

        					if(heatTire[myD] == false && 
        							movingToLine[myD] == false &&
    	        					dragStarted == false && dragStartWait > 0) {
    	        				showTutorialWait = true;
    	        				
    	        			} else {
    	        				
        						showTutorialWait = false;
        						showTutorialClutch = false;
        						
        						if(heatTire[myD])
        	        				myBurnOutStarted = true;        					
        						
        						didClutch = true;
        						released_clutch = false;
        						if(dragStarted) {
		        					// During the run clutchTouchY can only fall and c can only
		        					// rise, so sliding a finger back cannot disengage the clutch
		        					// once the drag has started.
		        					if(WORLD_HEIGHT-touchPos.y < clutchTouchY) {
		        						clutchTouchY = WORLD_HEIGHT-touchPos.y;
		        					}
        						} else{
        	        				clutchTouchY = WORLD_HEIGHT-touchPos.y;
        	        			}
        						// Below 50 from the top the clutch is fully engaged. From 190 down
        						// it is fully released, and clutchLast is seeded with .05.
        						if(clutchTouchY < 50) {
        							clutchTouchY = 50;
        							c[myD] = 1.0f;
        						} else if(clutchTouchY < 190) {
        							if(dragStarted) {
        								// The divisor is 150 during the run and 140 before it. For
        								// example, touch y 125 gives 0.5 during the run and about
        								// 0.54 before it.
        								if((touchPos.y-50)/150 > c[myD]){
        			        				c[myD] = (touchPos.y-50)/150;
        			        			}        							
        							} else {
	        							c[myD] = (touchPos.y-50)/140; 	
        							}
        							if(c[myD] > 1)
        								c[myD] = 1.0f;    								
        							if(c[myD] <= 0.0f){
        								c[myD] = 0.0f;
        								clutchLast[myD] = .05f;
        							}
        						} else {
        							clutchTouchY = 190;
        							c[myD] = 0.0f;
        								clutchLast[myD] = .05f;
        						}        						
        						moveWeight = true;
        	        		}
        				} else if(touchPos.x < 50 && 
        						touchPos.y < 50 && okNitrous) { 
        					inNitrousTouch = true;
        					doNitrous = true;
	        			} else if(dr[myD].shifts && touchPos.x < 120 && touchPos.y < 120 &&
	        					event.type == 0 && dragStarted) {
	        				if(shift_velocity_alpha > 0) {
	        					//check for figured out shifting tutorial, or check for natural shifting
        						if(!figured_out_shifting)
        							shift_hit_count++;	        						
	        					// A shift only counts while shift_velocity_alpha is above zero,
	        					// and it is reset to 0 below, so each window allows one shift. For
	        					// example, alpha 0.7 multiplies speed by 0.7/3.5+1 = 1.2.
	        					dr[myD].v.x *= ((shift_velocity_alpha/3.5f) + 1);
	        					r[myD] *= (.4f - (MLib.mRev[dr[myD].mC][dr[myD].mI]/10f));
	        					shifted = true;
	        					// An alpha under 0.9 is a plain shift (1), and 0.9 or more is a
	        					// good shift (2) that also spawns gear*3 stars.
	        					if(shift_velocity_alpha < .9f)
	        						shift_success_indicator = 1;
	        					else 
	        						shift_success_indicator = 2;
	        					
	        					shift_velocity_alpha = 0.0f;
	        					shift_gear[myD]++;
	        					
	        					//generate stars
	        					if(shift_success_indicator == 2) {
	        						run_stars = true;
	        						stars_to_add = shift_gear[myD]*3;
	        						// The star origin gets the same zoom and offset as the
	        						// background so it lines up with the shifter plate on screen.
	        						star_begin.x = (shifter_plate_x * zoomAmt - bgAdjustX);
	        	        			star_begin.y = (shifter_plate_y * zoomAmt - bgAdjustY);
	        	        			star_range.x = 10;
	        	        			star_range.y = 10;
	        	        			star_sweep.x = 0;
	        	        			star_sweep.y = 0;
	        					}
	        				} else {
	        					shift_success_indicator = 0;
	        				}
	        			}
        			}  
        			
        			if(event.type == 1) { // touch up
        				if(touchPos.x > 350){
				        			          			
				        		GasUp();                		
				                        		 								                                       
                        } else {
                        	// A tap in the practice pit area is ignored once the gas has been
                        	// touched. Zoom is reset before switching to state 10.
                        	if(touchPos.x > 225 && touchPos.y > 120 && practice
        				&& touchedGas == false) {
        					
		        			camera.zoom = 1.0f;
	                        zoomAmt = 1.0f;
	                        
	                        bgAdjustY = ((WORLD_HEIGHT * zoomAmt - WORLD_HEIGHT)/2.0f);
	                        bgAdjustX = ((WORLD_WIDTH * zoomAmt - WORLD_WIDTH))/2.0f; 
		        				
		        			doingPracticePit = true;
		        			state = 10;     
		        		}
        				
        				// On release before the start, a jet car always drops its clutch.
        				if(dr[myD].jet && dragStarted == false){
					    	c[myD] = 0.0f;
					    	didafostart[myD] = false;
					    	offClutch = true;    	        					
    	        		}        					
                        if(touchPos.x < 50){          	
                        	
                        	if(didClutch && dr[myD].jet == false){ 
    			    			released_clutch = true;
    			    			
    		    			}
			    			run_clutch_popup_timer = false;
			    			clutch_popup_timer = 0f;
                        }
                        showTutorialWait = false;
                        
                        doNitrous = false;
            			inNitrousTouch = false;	
                        }
            		}
        	    }        	    
            } 
            
			last_time = System.nanoTime();
            
            // resultCalced makes this block run once per race.
            if(dragDone && resultCalced == false)
    		{
				if(holdForReset < 0.0f) {
    			if(resultCalced == false){
    				startReactionTimer = false;
    				showMyDReactionTime = false;
    				showOpDReactionTime = false;    				
    				showResults = true;
    				resultCalced = true;
    				if(practice){
    					HideAdInRace();
    				}    				    			
    				nwagerHeld = false; 
    				
    				if(gotAFoul[myD] == false &&
        					gotAFoul[opD] == false){ 
        				
        				if(drTime[myD] != 200000.0f && 
        						drTime[opD] != 200000.0f) {
        						        					
        					if(nwon == -1){  
                       		   net_loses++;     
                       		   ObscuredSharedPreferences.putInt(DragRace.this, "net_loses", net_loses);
                       		   myDWon = -1;
                       		} else if(nwon == 1){
                       			net_wins++;  
                       			ObscuredSharedPreferences.putInt(DragRace.this, "net_wins", net_wins);
                       			myDWon = 1;
                       			startMoneyAdTask(net_final_wager*2);			                       			
                       		} else { 
                       			nwon = 1; 
                       			myDWon = 1;
                       			startMoneyAdTask(net_final_wager); 
                       		} 
        					
        				} else {
        					if(drTime[myD] == 200000.0f &&
        							drTime[opD] == 200000.0f)
        						nwon = 0;
        					else if(drTime[myD] == 200000.0f) {
        						net_loses++;     
		                   		nwon = -1; 
		                   		myDWon = -1;
        						ObscuredSharedPreferences.putInt(DragRace.this, "net_loses", net_loses);
        					} else {
        						net_wins++;  
        						ObscuredSharedPreferences.putInt(DragRace.this, "net_wins", net_wins);
                       			nwon = 1; 
                       			myDWon = 1;
                       			startMoneyAdTask(net_final_wager*2);	
        					}
        				}    				
        				
        			} else if(gotAFoul[myD] == true &&
        					gotAFoul[opD] == true) {        				
               		   nwon = 0;
               		   
        			} else if(gotAFoul[myD] == true) {
        				dr[myD].foulStart = true; 
        				net_loses++;     
		        		nwon = -1; 	        		  
		        		ObscuredSharedPreferences.putInt(DragRace.this, "net_loses", net_loses);
        			} else {
        				net_wins++;  
        				ObscuredSharedPreferences.putInt(DragRace.this, "net_wins", net_wins);
        				dr[opD].foulStart = true; 
                       	nwon = 1;
                       	myDWon = 1;
                       	startMoneyAdTask(net_final_wager*2); 
        			}	    				
    				
    				// A record needs no earlier ET (0) or a faster one, a time between 0 and 100,
    				// and no foul start.
    				if(((dr[myD].et == 0 || 
        					drTime[myD] < dr[myD].et) && 
        					drTime[myD] > 0 && drTime[myD] < 100 &&
        					dr[myD].foulStart == false)) {
    					    					
    					newRecord = true;
        				etRecord = true;
        				dr[myD].et = drTime[myD];
        				dr[myD].etDisplay = ETToDisplay(dr[myD].et);			
        				ObscuredSharedPreferences.putFloat(DragRace.this, dr[myD].dC + 
        						dr[myD].dI + "et-new", dr[myD].et);
        			}
    				
    				if(rtRecord && myId > -1){
    					// The et upload below sets do_pull_score itself, so here it is only set
    					// when there is no ET record.
    					if(etRecord == false)
    						do_pull_score = true;
    					GLGame.GameNetStuff stuff = DragRace.this.new GameNetStuff();
    					stuff.directive = 2;
    					stuff.recordToWrite = "rt";
    					new Thread(stuff).start();
    				}    				
    				    				
    				if(etRecord && myId > -1){
    					do_pull_score = true;
    					GLGame.GameNetStuff stuff = DragRace.this.new GameNetStuff();
    					stuff.recordToWrite = "et";
    					stuff.directive = 2;
    					new Thread(stuff).start();
    				} 
    			}	
				} else holdForReset -= deltaTime;		
    		}
        }
    }
}
