package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame{
	public class GameInstance extends Screen
{
	float rwaddtlX;
	float rwaddtlY;
	TextureLoad tl;
	float[] oo;

	 /**
	  * Draws the pit screen each frame: the car with wheels and paint layers, the part slots with
	  * level and condition bars, the upgrade cost, and the header bar.
	  */
	 public void presentPit(float deltaTime)
	   {
	           // Runs once on entering the pit. The cost is read only while the level is below 5,
	           // so partCost is never indexed with level 5; at level 5 maxUpgrade is set instead.
	           if (loadFirstPit)
	           {
	               loadFirstPit=false;
	               LoadPit();
	               playSound(Assets.click);
	               if (dr[myD].partL[selectedPitPart]<5)
	               {
	            	   upgradeCost=Lib.partCost[selectedPitPart][dr[myD].partL[selectedPitPart]];
	            	   maxUpgrade=false;
	               }
	               else
	            	   maxUpgrade=true;
	           }

	        cx=0;
	        	        batcher.beginBatch(pit);
	        	        
	        	        toCart(0,0,400,240);
	        			batcher.drawSprite(oo[0],oo[1],400,240,pitbg);
	        			batcher.endBatch();
	        			// Any exception while drawing the car is swallowed, so the part slots and
	        			// header below still draw.
	        			try {
		        			batcher.beginBatch(DTexture[myD]);
		        			toCart(dr[myD].DISX+10+dr[myD].DISSX,dr[myD].DISY-130+dr[myD].DISSY,dr[myD].DISSW,dr[myD].DISSH);
		        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISSW,dr[myD].DISSH,DTS[myD]);
		        			batcher.endBatch();
	        			//rear wheel
		        			batcher.beginBatch(DWTexture[myD]);
		        			toCart(dr[myD].DISX+10+dr[myD].DISrWX+3,dr[myD].DISY-130+dr[myD].DISrWY-2,dr[myD].DISrWW,dr[myD].DISrWH);
		        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISrWW,dr[myD].DISrWH,DTrW[myD]);
				        	//front wheel
				        				addtlX=(float)Math.cos(0)*(dr[myD].DISfWX+dr[myD].DISfWW/2); 
				        				addtlY=(float)Math.sin(0)*(dr[myD].DISfWX+dr[myD].DISfWW/2);
				        				toCart(dr[myD].DISX+10+addtlX+2,dr[myD].DISY-130+dr[myD].DISfWY-addtlY-2,dr[myD].DISfWW,dr[myD].DISfWH);
					        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISfWW,dr[myD].DISfWH,DTfW[myD]);
					        			if (dr[myD].rearWheel>1)
					        			{  
						     				dr[myD].rwaddtlX=(float)Math.cos(0)*(dr[myD].DISrrWX+dr[myD].DISrrWW/2); 
						     				dr[myD].rwaddtlY=(float)Math.sin(0)*(dr[myD].DISrrWX+dr[myD].DISrrWW/2);
							        				//rear wheel2
							        				toCart(dr[myD].DISX+10+dr[myD].rwaddtlX+2,dr[myD].DISY-130+dr[myD].DISrrWY-dr[myD].rwaddtlY-2,dr[myD].DISrrWW,dr[myD].DISrrWH);
								        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISrrWW,dr[myD].DISrrWH,DTrW[myD]);
					        			}
		        			batcher.endBatch();
		 	        			// Three passes over the same rectangle: main colour tinted by
		 	        			// cr/cg/cb, accent tinted by pr/pg/pb, then untinted details last
		 	        			// so they stay on top.
		 	        			if (dr[myD].paintable)
			        			{
				        			//alpha main color
				        			batcher.beginBatch(DTexture[myD],dr[myD].cr,dr[myD].cg,dr[myD].cb,1);
				        			toCart(dr[myD].DISX+10,dr[myD].DISY-130,dr[myD].DISW,dr[myD].DISH);
						    		batcher.drawSprite(this,0,0,oo[0],oo[1],dr[myD].DISW,dr[myD].DISH,0,0,0,DT[myD]);
						    		batcher.endBatch();
						    		//alpha accent color
				        			batcher.beginBatch(DTexture[myD],dr[myD].pr,dr[myD].pg,dr[myD].pb,1);
				        			toCart(dr[myD].DISX+10,dr[myD].DISY-130,dr[myD].DISW,dr[myD].DISH);
						    		batcher.drawSprite(this,0,0,oo[0],oo[1],dr[myD].DISW,dr[myD].DISH,0,0,0,drP[myD][dr[myD].p]);
						    		batcher.endBatch();
						    		//alpha details
				        			batcher.beginBatch(DTexture[myD]);
				        			toCart(dr[myD].DISX+10,dr[myD].DISY-130,dr[myD].DISW,dr[myD].DISH);
						    		batcher.drawSprite(this,0,0,oo[0],oo[1],dr[myD].DISW,dr[myD].DISH,0,0,0,drDetail[myD]);
						    		batcher.endBatch();
			        			}
			        			else
			        			{
			        			batcher.beginBatch(DTexture[myD]);
			        			toCart(dr[myD].DISX+10,dr[myD].DISY-130,dr[myD].DISW,dr[myD].DISH);
					    		batcher.drawSprite(this,0,0,oo[0],oo[1],dr[myD].DISW,dr[myD].DISH,0,0,0,DT[myD]);
					    		batcher.endBatch();
			        			}
					    		if (dr[myD].showCloseWheel)
					    		{
						        			//rear wheel
							        			batcher.beginBatch(DWTexture[myD]);
							        			toCart(dr[myD].DISX+10+dr[myD].DISrWX,dr[myD].DISY-130+dr[myD].DISrWY,dr[myD].DISrWW,dr[myD].DISrWH);
							        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISrWW,dr[myD].DISrWH,DTrW[myD]);	        
							        			 //front wheel
						        				toCart(dr[myD].DISX+10+addtlX,dr[myD].DISY-130+dr[myD].DISfWY-addtlY,dr[myD].DISfWW,dr[myD].DISfWH);
							        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISfWW,dr[myD].DISfWH,DTfW[myD]);
						        			//rear wheel2
							        		if (dr[myD].rearWheel>1)
							        		{
								        				toCart(dr[myD].DISX+10+dr[myD].rwaddtlX,dr[myD].DISY-130+dr[myD].DISrrWY-dr[myD].rwaddtlY,dr[myD].DISrrWW,dr[myD].DISrrWH);
									        			batcher.drawSprite(oo[0],oo[1],dr[myD].DISrrWW,dr[myD].DISrrWH,DTrW[myD]);
							        		}
							        		batcher.endBatch();
					    		}//end if show close wheel
		        					// Drawn after the body and wheels, so it is the top layer of
		        					// the car.
		        					batcher.beginBatch(DMTexture[myD]);
		        					toCart(dr[myD].DISX+10+dr[myD].DISMX,dr[myD].DISY-130+dr[myD].DISMY,dr[myD].DISMW,dr[myD].DISMH);
						    		batcher.drawSprite(oo[0],oo[1],dr[myD].DISMW,dr[myD].DISMH,DTM[myD]);
		        					batcher.endBatch();
	        			} catch(Exception e){};
	        			
	        			// Six slots. Slot 4 is skipped without nos. Slot 5 shows tl against
	        			// tlStart instead of partC and has no level bars.
	        			for (int y=0;y<6;y++)
	        			{
	        				if (y==4 && !dr[myD].nos)
	        					continue;
	        				if (y==5)
	        				{
	        					batcher.beginBatch(pit);
				        			if (selectedPitPart==y)
				        			{	
				        			toCart(pitItemX[y]-5,pitItemY[y]-20,120,80);
				        			batcher.drawSprite(oo[0],oo[1],120,80,pitind);
				        			}
				        			for (int l=0;l<5;l++)
				        			{
				    					// One bar per 20% reached, including l = 0 at 0%, so an
				    					// empty part still shows one bar. At 50%, l = 0, 1 and 2
				    					// pass and three bars show.
				    					if (dr[myD].tl/dr[myD].tlStart*100>=(l)*20)
				    					{
				        					toCart(pitItemX[y],pitItemY[y]+pitPartNameGapY+pitLevelY[l],72,8);
				        					batcher.drawSprite(oo[0],oo[1],72,8,pitCondInd[l]);
				    					}
				        			}
				        			if (selectedPitPart==y)
				        			{
				        				
				        				if (dr[myD].tl/dr[myD].tlStart<1)
				        				{
				        				toCart(pitItemX[y]-1,pitItemY[y]+16,30,22);
				        				batcher.drawSprite(oo[0],oo[1],30,22,pitfix);
				        				}
				        				if (dr[myD].partL[y]<5)
				        				{
				    					toCart(pitItemX[y]+82,pitItemY[y]+16,30,22);
				    					batcher.drawSprite(oo[0],oo[1],30,22,pitupgrade);
				        				}
				        			}
				        		//draw icon
            					toCart(pitItemX[y]+22+pitIconAddtl[y],pitItemY[y],pitIconSize,pitIconSize);
        						batcher.drawSprite(oo[0],oo[1],pitIconSize,pitIconSize,pitIcon[y]);
        					batcher.endBatch();
	      					batcher.beginBatch(Assets.tp);
	      						
	      				float size=12;  
	      				ShowTextBlackBG(PLib.tTitle[dr[myD].tlevel],size,pitItemX[y]+55,pitItemY[y]-18,0);

	      				// Truncated, so 99.9% shows "99%". Only 100% or more shows "ok".
	      				int per=(int)(dr[myD].tl/dr[myD].tlStart*100);
	      					if (per>99)
	      					ShowTextBlackBG("ok",8,13+pitItemX[y],pitItemY[y],1);
		    					else
		    					ShowTextBlackBG((per)+"%",8,pitItemX[y]+8,pitItemY[y],1);
	      					batcher.endBatch();
				        			
	        				}//end if part==5
	        				else
	        				{
			        			batcher.beginBatch(pit);
			        			if (selectedPitPart==y)
				        			{	
				        			toCart(pitItemX[y]-5,pitItemY[y]-20,120,80);
				        			batcher.drawSprite(oo[0],oo[1],120,80,pitind);
				        			}
				        			for (int l=0;l<dr[myD].partL[y];l++)
				        			{
				        					toCart(pitItemX[y]+60,pitItemY[y]+pitPartNameGapY+pitLevelY[l],72,8);
				        					batcher.drawSprite(oo[0],oo[1],72,8,pitLevelInd[l]);
				        			}
				        			for (int l=0;l<5;l++)
				        			{
				    					// partC is a fraction. For example 0.45 gives 45, which
				    					// passes l = 0, 1 and 2 for three bars.
				    					if (dr[myD].partC[y]*100>=(l)*20)
				    					{
				        					toCart(pitItemX[y],pitItemY[y]+pitPartNameGapY+pitLevelY[l],72,8);
				        					batcher.drawSprite(oo[0],oo[1],72,8,pitCondInd[l]);
				    					}
				        			}
				        			if (selectedPitPart==y)
				        			{
				        				
				        				// The fix icon shows only while the condition is below
				        				// full.
				        				if (dr[myD].partC[y]<1)
				        				{
				        				toCart(pitItemX[y]-1,pitItemY[y]+16,30,22);
				        				batcher.drawSprite(oo[0],oo[1],30,22,pitfix);
				        				}
				        				if (dr[myD].partL[y]<5)
				        				{
				    					toCart(pitItemX[y]+82,pitItemY[y]+16,30,22);
				    					batcher.drawSprite(oo[0],oo[1],30,22,pitupgrade);
				        				}
				        			}
				        		//draw icon
	  							toCart(pitItemX[y]+22+pitIconAddtl[y],pitItemY[y],pitIconSize,pitIconSize);
		        				batcher.drawSprite(oo[0],oo[1],pitIconSize,pitIconSize,pitIcon[y]);
        					batcher.endBatch();
	      					batcher.beginBatch(Assets.tp);
	      					if (dr[myD].jet)
	      						ShowText(pitJPartName[0][y],14,pitItemX[y]+55,pitItemY[y]-18,0);
	      					else
	      						ShowText(pitPartName[0][y],16,pitItemX[y]+55,pitItemY[y]-18,0);

	      					int per=(int)(dr[myD].partC[y]*100);
	      					if (per>99)
	      					{
	      						ShowTextBlackBG("ok",8,13+pitItemX[y],pitItemY[y],1);
	      					}
		    					else
		    					{
		    						ShowTextBlackBG((per)+"%",8,pitItemX[y]+8,pitItemY[y],1);
		    					}
	      					// Levels 5 and above show "max", otherwise "l" and the level number.
	      					if (dr[myD].partL[y]>4)
		    						ShowTextBlackBG("max",8,73+pitItemX[y],pitItemY[y],1);
	      					else
	      						ShowTextBlackBG(("l"+(dr[myD].partL[y])),8,80+pitItemX[y],pitItemY[y],1);
	      					batcher.endBatch();
	        				}
	        			}
	        		if (!maxUpgrade)
	        		{

		      			batcher.beginBatch(Assets.tp);
		      			if (!maxUpgrade){
		      				ShowMoneyBlackBG(upgradeCost,16,0,20,-1);
		      				toCart(startAt-24,20,22,16);
		    			}
		  
		      			batcher.endBatch();
			        	batcher.beginBatch(pit);
			    		batcher.drawSprite(oo[0],oo[1],22,16,pitupgrade);
			        	batcher.endBatch();
	        		}
	        			//top header bar
	      					batcher.beginBatch(Assets.tp);
	      						ShowTextBlackBG("$"+money,16,-2,2,-1);
	      						if (countBracketTime)
	      						{	
	      							// Pads single digits: a bracketTime of 7.8 shows ":07", and
	      							// 12.3 shows ":12".
	      							if ((int)(bracketTime)>9)
	      								ShowTextBlackBG(":"+(int)(bracketTime),20,200,2,0);
	      							else
	      								ShowTextBlackBG(":0"+(int)(bracketTime),20,200,2,0);
	      						}
	      						if (doingPracticePit)
	      						{
	      							ShowTextBlackBG(RACE,18,-8,218,-1);
	    	      					ShowTextBlackBG("atm",18,210,218,0);
	      					        toCart(164,208,18,30);
	      					        batcher.drawSprite(oo[0],oo[1],18,30,Assets.atm);
	      						}
	      						else
	      						{
	      							if (lastState==12)
	      							{
	      								ShowTextBlackBG("atm",18,210,218,0);
	    	      						ShowTextBlackBG("vs",18,-8,218,-1);
	    	      						toCart(164,208,18,30);
	    	      						batcher.drawSprite(oo[0],oo[1],18,30,Assets.atm);
	      							}
	    	      					else if (intoGarageFromTournament)
	    	      					{
	    	      						ShowTextBlackBG("bracket",18,8,218,1);
	    	      						ShowTextBlackBG(RACE,18,-8,218,-1);
	    	      						ShowTextBlackBG("atm",18,210,218,0);
	    	      						toCart(164,208,18,30);
	    	      						batcher.drawSprite(oo[0],oo[1],18,30,Assets.atm);
	    	      					}
	      							else
	      							{
			      						if (lastState==9)
			      							ShowTextBlackBG(SEASON,18,8,218,1);
			    	      				else if (lastState==6)
			    	      					ShowTextBlackBG(MENU,18,8,218,1);
			    	      					// Only the line above depends on lastState. "atm" and
			    	      					// STORE always draw in this branch.
			    	      					ShowTextBlackBG("atm",18,210,218,0);
			      						ShowTextBlackBG(STORE,18,-8,218,-1);
			      					        toCart(164,208,18,30);
			    			        		
			      					        batcher.drawSprite(oo[0],oo[1],18,30,Assets.atm);
	      							}
	      						}
	        			batcher.endBatch();
	        			// Drawn after the header batch is closed, so the ATM sits over the whole
	        			// pit screen.
	        			if (showATM) presentATM();
	   }//end present pit
}
}
