package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {
		
		int presentSubSetupType=-1;
		float 	slideInPartTrackY=0;	
		float[] oo;
		
		boolean loadPartUp=false;
		boolean loadPartRight=false;
		
		boolean isDown=false;
		boolean engineDown=false;
		
		
		public void presentSubSetupPartScroll()
		{
			// The track slides in 8 per frame and stops after 14 frames at 112.
			if (slideInPartTrackY<112)
				slideInPartTrackY+=8;
			
			
			batcher.beginBatch(partTrackT);
			toCart(0,250-slideInPartTrackY,400,102);	 
			batcher.drawSprite(oo[0], oo[1], 400, 102, partTrack);
			batcher.endBatch();
			
			
			for (int i=0;i<partSetupCategoryTotal;i++)
			{
				
				
				
				if (loadPart && snappingTo==i)
				{
					
					// The load ends once the falling part passes setupDragsterLocY. Until then it
					// is animated below.
					if (!loadPartUp && loadPartY>setupDragsterLocY) //inches down to dragster
					{
						loadPart=false;
						engineDown=true;
						showDyno=true;
						
							// Slots 0 and 1 are both written with the pick, keyed 45600+part and
							// 45610+part. Other slots use 45600+sP*10+part, e.g. sP 2 and part 3
							// give 45623.
							if (sP==0 || sP==1) //load it to base engine and motor
							{
								dr[myD].motorPart[0]=snappingTo;
								dr[myD].motorPart[1]=snappingTo;
								ObscuredSharedPreferences.putInt(DragRace.this, "mspB["+dr[myD].dC+"]["+dr[myD].dI+"]["+dr[myD].mI+"][0]["+snappingTo+"]", 45600+snappingTo);
								ObscuredSharedPreferences.putInt(DragRace.this, "mspB["+dr[myD].dC+"]["+dr[myD].dI+"]["+dr[myD].mI+"][1]["+snappingTo+"]", 45610+snappingTo);
							}
							else //load it to parts
							{
								dr[myD].motorPart[sP]=snappingTo;
								ObscuredSharedPreferences.putInt(DragRace.this, "mspB["+dr[myD].dC+"]["+dr[myD].dI+"]["+dr[myD].mI+"]["+sP+"]["+snappingTo+"]", 45600+sP*10+snappingTo);
							}
						ObscuredSharedPreferences.putInt(DragRace.this, "mspL["+dr[myD].dC+"]["+dr[myD].dI+"]["+dr[myD].mI+"]["+sP+"]", 45600+snappingTo);
						partBought[snappingTo]=true;
						// Only the first 4 parts are cleared, then exactly the loaded part is
						// marked equipped.
						for (int j=0;j<4;j++)
							partEquipped[j]=false;
						partEquipped[snappingTo]=true;
						LoadDragster(myD, me, 103);
						presentSubSetupType=-1;
						if (presentSetupType==3)	
							SelectSetupCategory(3,4);
						else if (presentSetupType==4)
							SelectSetupCategory(4,4);
						
					}
					else //animate the part on its way to the dragster
					{
						if (loadPartUp)
						{
							// The part rises 25 per frame until y < 50, then falls 5 per frame.
							loadPartY-=25;
							
							if (loadPartY<50)
								loadPartUp=false;
						}
						else
							loadPartY+=5;
						
						if (loadPartRight)
						{
							loadPartX+=5;
							
							if (loadPartX>450) //off screen
								loadPartRight=false;
						}
						else
							loadPartX-=5;
						
						
						// The part shrinks by 0.85 each frame, to about a fifth of its size after
						// 10 frames.
						loadPartW*=0.85f;
						loadPartH*=0.85f;
								
						batcher.beginBatch(sMotorT);
						toCart(loadPartX,loadPartY,loadPartW,loadPartH);
						batcher.drawSprite(oo[0], oo[1], loadPartW,loadPartH,sSP[sP][i]);						
						batcher.endBatch();
			
					}
				}
				else if (ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought["+dr[myD].dC+"]["+dr[myD].dI+"]["+presentSetupType+"]["+snappingTo+"]", false))
				{
					batcher.beginBatch(sMotorT);
					toCart(presentSubSetupScrlAmt+partX[i]+partXAddtl[i], setupPartY-slideInPartTrackY, partW[i]*partMult[i], partH[i]*partMult[i]);							
					batcher.drawSprite(oo[0], oo[1], partW[i]*partMult[i], partH[i]*partMult[i],sSP[sP][i]);						
					batcher.endBatch();
					
					batcher.beginBatch(sMotorT,1f,1f,1f,0.4f);
					// This is a half-height copy with negated height at 0.4 alpha, placed under
					// the part after its gap.
					toCart(presentSubSetupScrlAmt+partX[i]+partXAddtl[i], setupPartY-slideInPartTrackY+partH[i]*partMult[i]+partH[i]*partMult[i]*0.5f+partYGap[i]*partMult[i], partW[i]*partMult[i], partH[i]*partMult[i]*-0.5f);							
					batcher.drawSprite(oo[0], oo[1], partW[i]*partMult[i], partH[i]*partMult[i]*-0.5f ,sSP[sP][i]);						
					batcher.endBatch();
				}
				else
				{
					batcher.beginBatch(sMotorT);
					toCart(presentSubSetupScrlAmt+partX[i]+partXAddtl[i], setupPartY-slideInPartTrackY+partYGap[i]*partMult[i], partW[i]*partMult[i], partH[i]*partMult[i]);							
					batcher.drawSprite(oo[0], oo[1], partW[i]*partMult[i], partH[i]*partMult[i],sSP[sP][i]);						
					batcher.endBatch();
					
					batcher.beginBatch(sMotorT,1f,1f,1f,0.4f);
					toCart(presentSubSetupScrlAmt+partX[i]+partXAddtl[i], setupPartY-slideInPartTrackY+partH[i]*partMult[i]+partH[i]*partMult[i]*0.5f+partYGap[i]*partMult[i], partW[i]*partMult[i], partH[i]*partMult[i]*-0.5f);							
					batcher.drawSprite(oo[0], oo[1], partW[i]*partMult[i], partH[i]*partMult[i]*-0.5f ,sSP[sP][i]);						
					batcher.endBatch();			
				}				
			}
			
			// The name and price or state are drawn 5 right of the snapped part's scaled width,
			// and only when nothing is moving.
			if (!snapToPart && !isDown)
			{
				 batcher.beginBatch(Assets.tp);
				 	ShowTextBlackBG(partTitle[snappingTo],10, presentSubSetupScrlAmt+partX[snappingTo]+partXAddtl[snappingTo]+partW[snappingTo]*partMult[snappingTo]+5,183,1);
				 	if (partBought[snappingTo])
				 	{
				 		if (partEquipped[snappingTo])
				 			ShowTextBlackBG("equipped",8,presentSubSetupScrlAmt+partX[snappingTo]+partXAddtl[snappingTo]+partW[snappingTo]*partMult[snappingTo]+5,197,1);
				 		else
				 			ShowTextBlackBG("load",8,presentSubSetupScrlAmt+partX[snappingTo]+partXAddtl[snappingTo]+partW[snappingTo]*partMult[snappingTo]+5,197,1);
				 	}
				 	else
				 		ShowTextBlackBG("$"+partCost[snappingTo],8,presentSubSetupScrlAmt+partX[snappingTo]+partXAddtl[snappingTo]+partW[snappingTo]*partMult[snappingTo]+5,197,1);
				 	
				 batcher.endBatch();
			}						
		}
		
		
		
		
		
		public void updateSetupScroll() {
				//smooth slide 
				presentSetupScrlAmt+=slideScreenAmt;
				slideScreenAmtLast+=slideScreenAmt;
				
				try{
					if (snapToPart)
					{
						if (slideScreenAmt>5 || slideScreenAmt<-5)
							slideScreenAmt*=0.8f;
						
						// The stop window is exactly as wide as the 10 step (190 to 200 minus half
						// the width), so stepping from either side always lands in it.
						if (presentSetupScrlAmt+partX[snappingTo]>200-partW[snappingTo]/2)
							presentSetupScrlAmt-=10;
						else if (presentSetupScrlAmt+partX[snappingTo]<190-partW[snappingTo]/2)
							presentSetupScrlAmt+=10;
						else
						{
							slideScreenAmt=0;
							slideScreenAmtLast=0;
							snapToPart=false;
							presentSetupScrl=false;
							showPartName=true;
						}
						
					}
				}
				catch (Exception ex) //out of bounds fix
				{
					snappingTo=0;
				}
				
				
				for (int i=0;i<partSetupCategoryTotal;i++)
				{
					
					// Parts fully off the left edge get size 0.
					if (presentSetupScrlAmt+partX[i]+partW[i]<0)
						partMult[i]=0;
					else if (presentSetupScrlAmt+partX[i]+partW[i]>0 && presentSetupScrlAmt+partX[i]+partW[i]<200+partW[i]/2)
					{
						// Left of centre the part grows with its right edge. With partW 100 and a
						// right edge at 125, partMult is 125/250 = 0.5 and partXAddtl is 50, so
						// the right edge stays where a full-size part would end.
						partMult[i]=(presentSetupScrlAmt+partX[i]+partW[i])/(200+partW[i]/2);  
					
						partXAddtl[i]=partW[i]-partW[i]*partMult[i];
					}
					else if ((presentSetupScrlAmt+partX[i])>=200-partW[i]/2 && (presentSetupScrlAmt+partX[i])<400)
					{
						// From a left edge at 200-partW/2 to 400, the size falls from 1 to 0. With
						// partW 100, a left edge at 275 gives 1-125/250 = 0.5.
						partMult[i]=1- (presentSetupScrlAmt+partX[i]-(200-partW[i]/2))/(400-(200-partW[i]/2));
						if (partMult[i]<0)
							partMult[i]=0;
						partXAddtl[i]=0;
					}
					
					else
					{
						partMult[i]=0;
					}
				}
			
		}
		
		public void updateSubSetupScroll() {
				//smooth slide 
				presentSubSetupScrlAmt+=slideScreenAmt;
				slideScreenAmtLast+=slideScreenAmt;
				
				if (snapToPart)
				{
					if (slideScreenAmt>5 || slideScreenAmt<-5)
						slideScreenAmt*=0.8f;
					
					if (presentSubSetupScrlAmt+partX[snappingTo]>200-partW[snappingTo]/2)
						presentSubSetupScrlAmt-=10;
					else if (presentSubSetupScrlAmt+partX[snappingTo]<190-partW[snappingTo]/2)
						presentSubSetupScrlAmt+=10;
					else
					{
						slideScreenAmt=0;
						slideScreenAmtLast=0;
						snapToPart=false;
						presentSetupScrl=false;
						showPartName=true;
					}
					
				}
				
				
				for (int i=0;i<partSetupCategoryTotal;i++)
				{
					
					if (presentSubSetupScrlAmt+partX[i]+partW[i]<0)
						partMult[i]=0;
					else if (presentSubSetupScrlAmt+partX[i]+partW[i]>0 && presentSubSetupScrlAmt+partX[i]+partW[i]<200+partW[i]/2)
					{
						partMult[i]=((presentSubSetupScrlAmt+partX[i]+partW[i])/(200+partW[i]/2)); 
						if (partMult[i]<0)
							partMult[i]=0;
						partXAddtl[i]=partW[i]-partW[i]*partMult[i];
					}
					else if (presentSubSetupScrlAmt+partX[i]>=200-partW[i]/2 && presentSubSetupScrlAmt+partX[i]<400)
					{
						partMult[i]=1- (presentSubSetupScrlAmt+partX[i]-(200-partW[i]/2))/(400-(200-partW[i]/2));
						if (partMult[i]<0)
							partMult[i]=0;
						partXAddtl[i]=0;
					}
					else
					{
						partMult[i]=0;
					}
				}
			
		}
		
		
	}
}
