package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.Screen;
import com.talnenia.dr.VLib;

public class DragRace extends GLGame {
    
    public class GameInstance extends Screen {
    	 int length;
    	 boolean newRecord=false;
         float bumpy;
         /**
          * Holds the x and y that the last toCart call produced. Every drawSprite reads oo[0] and
          * oo[1], so toCart must run right before each draw it positions.
          */
         float[] oo;
         float bgAdjustY;
         
         
	// Draws the race screen: track, dragsters, skid marks, christmas tree, gauges, result panels and overlays.
	public void presentVs(float deltaTime) {
	
	
	presentVenue(deltaTime);
	
	

batcher.beginBatch(Assets.tp);
toCart(30,80,70,40);
batcher.drawSprite(oo[0], oo[1], 70, 40,  Assets.puddle[0]);
toCart(20,150,80,46);
batcher.drawSprite(oo[0], oo[1], 80, 46,  Assets.puddle[1]);

if(drFinished[myD]){
	// Engine volume fades by 4% each frame after finishing.
	dr[myD].vol*=.96f;
	
	// Lane 0 results sit higher (y 80/104) than lane 1 results (y 138/162), so each result appears
	// beside its own lane.
	if(myD==0){
	// A drTime of 200000 marks a run that did not finish. It shows "dnf" and dashes instead of the
	// time and speed.
	if(drTime[myD]!=200000)
	{
		ShowText(drTimeDisplay[myD], 18, 36, 80, 1);
		ShowText(drSpeedDisplay[myD], 20, 36, 104, 1);
	}else{
		ShowText("dnf", 22, 46, 83, 1);
		ShowText("---", 22, 46, 107, 1);
	}
	}else{
	if(drTime[myD]!=200000)
	{
		ShowText(drTimeDisplay[myD], 18, 22, 138, 1);
		ShowText(drSpeedDisplay[myD], 20, 22, 162, 1);
	}else{
		ShowText("dnf", 22, 22, 137, 1);
		ShowText("---", 22, 22, 161, 1);
	}		
	}
}
// In practice the opponent's result is never shown.
if(drFinished[opD] && !practice)
{

	if(opD==0)
	{
		if(drTime[opD]!=200000)
		{
			ShowText(drTimeDisplay[opD], 18, 36, 80, 1);
			ShowText(drSpeedDisplay[opD], 22, 36, 104, 1);
		}
		else
		{
			ShowText("dnf", 22, 36, 83, 1);
			ShowText("---", 22, 36, 107, 1);
		}
	}
	else
	{
		if(drTime[opD]!=200000)
		{
			ShowText(drTimeDisplay[opD], 18, 22, 138, 1);
			ShowText(drSpeedDisplay[opD], 22, 22, 162, 1);
		}
		else
		{
			ShowText("dnf", 22, 22, 137, 1);
			ShowText("---", 22, 22, 161, 1);
		}		
	}
}
if(showMyDReactionTime && reactionMyDHoldTime<2 && !dr[myD].foulStart){
	// The hold timer counts down by deltaTime on each frame the reaction time is shown.
	reactionMyDHoldTime-=deltaTime;
	if(myD==0){
	ShowText("rt:"+rtMysubstring, 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+2, -1);
	// Ratings: under 0.1 s "great!", under 0.2 s "nice!", under 0.4 s "good!". Anything slower
	// shows the time alone.
	if(myDrtsec<.1f)
	ShowText("great!", 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+14, -1);
	else if(myDrtsec<.2f)
	ShowText("nice!", 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+14, -1);
	else if(myDrtsec<.4f)
	ShowText("good!", 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+14, -1);
}
	else{
	ShowText("rt:"+rtMysubstring, 10, -2, 135, -1);
	if(myDrtsec<.1f)
	ShowText("great!", 10, -2, 147, -1);
	else if(myDrtsec<.2f)
	ShowText("nice!", 10, -2, 147, -1);
	else if(myDrtsec<.4)
	ShowText("good!", 10, -2, 147, -1);
	}
	if(proTree){		
	// A reaction time is a new record when none is stored yet (0) or it beats the stored one,
	// provided it is under 2 s and not a foul start. Pro tree and standard tree records are kept
	// under separate keys.
	if((dr[myD].prt==0  || myDrtsec<dr[myD].prt) && myDrtsec<2.f && !dr[myD].foulStart){
		newRecord=true;
		rtRecord=true;
		dr[myD].prt=myDrtsec;
		ObscuredSharedPreferences.putFloat(DragRace.this, "pro"+dr[myD].dC+dr[myD].dI+"rt-new", dr[myD].prt);
	}	
	}
	else{
	if((dr[myD].srt==0  || myDrtsec<dr[myD].srt) && myDrtsec<2.f && !dr[myD].foulStart){
		newRecord=true;
		rtRecord=true;
		dr[myD].srt=myDrtsec;
		ObscuredSharedPreferences.putFloat(DragRace.this, "stn"+dr[myD].dC+dr[myD].dI+"rt-new", dr[myD].srt);
	}
	}
}


if(!practice)
	{
	// The venue name is shown only outside practice.
	ShowText(locs[league][nextRace], zoomAmt*4, 180, zoomAmt*180-bgAdjustY, 1);				
	if(showOpDReactionTime && reactionOpDHoldTime<2 && !dr[opD].foulStart)
	{
		reactionOpDHoldTime-=deltaTime;
		if(opD==0)
		ShowText("rt:"+rtOpDsubstring, 10, -2, VLib.fY[fgI]+VLib.fH[fgI]+2, -1);
		else
		ShowText("rt:"+rtOpDsubstring, 10, -2, 135, -1);
	}	
	}

    for (int i=0; i<2; i++){
		if(showDr[i]){
		    if(i==myD){
			// A new skid segment is laid only once the rear wheel has moved more than 33 past the
			// last segment start, so marks are spaced out rather than added every frame.
			if(dr[i].rearWheelSlip && (dr[i].x+dr[i].rWX+dr[i].tXDelta-dr[i].lastSkidX)>33){
			   addToSkid[i]=0;
			   // Motorbikes leave one mark per step. Cars leave two, the second 4 further right
			   // and 12 higher. When the close wheel is hidden, both marks are raised by 5.
			   if(dr[i].moto){
				   mySkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta);
				   mySkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-12);
			   }
			   else{
				   if(!dr[i].showCloseWheel)
				   addToSkid[i]=5;
				   mySkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta);
				   mySkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-6-addToSkid[i]);
				   mySkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4);
				   mySkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-18-addToSkid[i]);	   
			   }
			    // Widths are read by the same index k as mySkidX. Each width spans from the last
			    // skid start to the wheel plus 8: lastSkidX 100 and the wheel at 140 give
			    // 140+4-100+4 = 48.
			    mySkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);	
				mySkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);
				mySkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);
				dr[i].lastSkidX=dr[i].x+dr[i].rWX+dr[i].tXDelta;

			}
			if(!dr[i].jet){
			if(mySkidX.size()>0)
				for (int k=0; k<mySkidX.size(); k++){
					// Skids whose right end is 250 or more behind the camera x are skipped.
					if((mySkidX.get(k)+mySkidW.get(k))>cx-250){
						toCart(mySkidX.get(k),mySkidY.get(k),mySkidW.get(k),6);
						batcher.drawSprite(oo[0], oo[1], mySkidW.get(k),6,  Assets.skid);
					}
				}
			}
		    }
			else{ //other dragster
			// The opponent uses a 37 gap with the extra 4, and its marks start at the middle of
			// the rear wheel (rWW/2).
			if(dr[i].rearWheelSlip && (dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX)>37){
 				if(dr[i].moto){
					opSkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+dr[i].rWW/2);
					opSkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-12);
				}
				else{
					if(!dr[i].showCloseWheel)
		    		addToSkid[i]=5;
					opSkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+dr[i].rWW/2);
					opSkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-6-addToSkid[i]);
					opSkidX.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4+dr[i].rWW/2);
					opSkidY.add(dr[i].y+dr[i].rWY+dr[i].rWH-18-addToSkid[i]);			
				}				
				opSkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);
				opSkidW.add(dr[i].x+dr[i].rWX+dr[i].tXDelta+4-dr[i].lastSkidX+4);
				dr[i].lastSkidX=dr[i].x+dr[i].rWX+dr[i].tXDelta;

			}
			if(!dr[i].jet)
				for (int k=0; k<opSkidX.size(); k++){
					if((opSkidX.get(k)+opSkidW.get(k))>cx-250){
				        toCart((opSkidX.get(k)),(opSkidY.get(k)),opSkidW.get(k),6);
					    batcher.drawSprite(oo[0], oo[1], opSkidW.get(k),6,  Assets.skid);	
					}
				}
			}
		}	
	}
	
		// Draw order sets layering: skids first, then dragster 0, then the starting area and tree
		// over it, then dragster 1 over the tree.
		batcher.endBatch(); 
	 		
		if(showDr[0])
			presentDragster(deltaTime, 0);
		
	
		
	// The starting area is drawn only while the camera x is below 1000, and the tree only below
	// 850.
	if(cx<1000){
	batcher.beginBatch(venue);
	toCart(VLib.sX[selectedVenue],VLib.sY[selectedVenue],VLib.sW[selectedVenue],VLib.sH[selectedVenue]);
	batcher.drawSprite(oo[0], oo[1], VLib.sW[selectedVenue],VLib.sH[selectedVenue], startingarea);
	batcher.endBatch(); 
	}
	
	///////////////////////  tree ///////////////////////
	if(cx<850){
	batcher.beginBatch(Assets.tp);
	toCart(488,124,resizeTreeW*1.3f+40,18);
	batcher.drawSprite(oo[0], oo[1], resizeTreeW+40,18, Assets.treeshadow);
	batcher.endBatch(); 
					
	batcher.beginBatch(tree_texture);
	if(proTree){
		toCart(resizeTreeX+484,resizeTreeY+71,resizeTreeW+30,resizeTreeH+60);
		batcher.drawSprite(oo[0], oo[1], resizeTreeW+30,resizeTreeH+60, tree_tr);		
		// Pro tree: treelighton 3 lights all three ambers together, and anything above 3 shows
		// green. After a foul it shows the red lamp of the lane that fouled, index 0 for dragster
		// 0 and 1 otherwise. Values 0 to 2 show the bare tree.
		if(treelighton>2){							
			if(treelighton==3)
			{
				for (int i=0;i<3;i++)
				{
					toCart(new_treelightX[i],new_treelightY[i],new_treelightW[i],new_treelightH[i]);
					batcher.drawSprite(oo[0], oo[1], new_treelightW[i],new_treelightH[i], tree_yel_tr);	
				}
			}
			else
			{
				if(!dr[0].foulStart && !dr[1].foulStart)
				{
					toCart(new_treelightX[3],new_treelightY[3],new_treelightW[3],new_treelightH[3]);
					batcher.drawSprite(oo[0], oo[1], new_treelightW[3],new_treelightH[3], tree_green_tr);
				}
				else if(dr[0].foulStart){
					toCart(new_treelightX[4],new_treelightY[4],new_treelightW[4],new_treelightH[4]);
					batcher.drawSprite(oo[0], oo[1], new_treelightW[4],new_treelightH[4], tree_red_tr[0]);
				}
				else{
					toCart(new_treelightX[4],new_treelightY[4],new_treelightW[4],new_treelightH[4]);
					batcher.drawSprite(oo[0], oo[1], new_treelightW[4],new_treelightH[4], tree_red_tr[1]);
				}
			}
		}
	}
	else{
		toCart(resizeTreeX+484,resizeTreeY+71,resizeTreeW+30,resizeTreeH+60);
		batcher.drawSprite(oo[0], oo[1], resizeTreeW+30,resizeTreeH+60, tree_tr);		
		// Standard tree: treelighton 1 to 3 light amber lamps 0 to 2, and 4 lights green at index
		// 3. On a foul, the red lamp at index 4 is shown instead. In practice, only your own foul
		// counts.
		if(treelighton>0){							
			if((!practice && !dr[0].foulStart && !dr[1].foulStart)||(practice && !dr[myD].foulStart))
			{	
				if(treelighton<4)
				{
				toCart(new_treelightX[treelighton-1],new_treelightY[treelighton-1],new_treelightW[treelighton-1],new_treelightH[treelighton-1]);
				batcher.drawSprite(oo[0], oo[1], new_treelightW[treelighton-1],
						new_treelightH[treelighton-1], tree_yel_tr);
				}
				else
				{
				toCart(new_treelightX[treelighton-1],new_treelightY[treelighton-1],new_treelightW[treelighton-1],new_treelightH[treelighton-1]);
				batcher.drawSprite(oo[0], oo[1], new_treelightW[treelighton-1],
						new_treelightH[treelighton-1], tree_green_tr);
				}
			}
			else{
				toCart(new_treelightX[4],new_treelightY[4],new_treelightW[4],new_treelightH[4]);
				batcher.drawSprite(oo[0], oo[1], new_treelightW[4],
						new_treelightH[4],  Assets.treelight[treelighttype[4]]);	
			}
		}
	}
	batcher.endBatch(); 		
	}
	
	if(showDr[1])
	presentDragster(deltaTime, 1);

	last_time = System.nanoTime();
	
	
	if(dr[myD].showSparksBot){
       DoSpark(deltaTime);
	}
	
	//////////////////// boom ////////////////////

	if(exploded){
	DoExplosion(deltaTime);
	}
	
	if(dr[myD].shifts){
	presentShiftOption(deltaTime);
	DrawShifter();	
	}
	
	batcher.beginBatch(Assets.tp);

	// The tach needle is 3 per unit of r, ignoring the sign and capped at 110: r = -20 gives 60.
	if(r[myD]<0){ 
	tachNeedleLast[nextTachNeedle]=r[myD]*-3f;		
	}
	else{
	tachNeedleLast[nextTachNeedle]=r[myD]*3f;
	}
	
	if(tachNeedleLast[nextTachNeedle]>110)
	tachNeedleLast[nextTachNeedle]=110;
	
	// average the last tach readings to smooth the needle
	bumpy=0;
	for (int i=0;i<3; i++)
	bumpy+=tachNeedleLast[i];
	
	tachNeedlePlus=bumpy/tachNeedleLast.length;
	
	nextTachNeedle++;
	
	if(nextTachNeedle==tachNeedleLast.length) //loop
	nextTachNeedle=0;

	if(dr[myD].nos)
	{
	// The nitrous button appears only after the start, with the smoothed tach above 60, c[myD]
	// equal to 1 and partC[4] above 0. If any of these fails, doNitrous is cleared too, which
	// stops nitrous.
	if(dragStarted && (tachNeedlePlus>60) && (c[myD]==1) && dr[myD].partC[4]>0)
	{
	okNitrous = true;
	toCart(cx+zoomAmt*2-bgAdjustX,zoomAmt*190-bgAdjustY,zoomAmt*50,zoomAmt*58);
	batcher.drawSprite(oo[0], oo[1], zoomAmt*50, zoomAmt*58,  Assets.nitrous);	
	}
	else
	{
	doNitrous=false;
	okNitrous = false;
	}
	}

	
	if(tachNeedlePlus>110) tachNeedlePlus=110;

	// 1.4 per unit of v.x, capped at 180: a v.x of 100 gives 140.
	speedNeedlePlus = dr[myD].v.x * 1.4f;
	if(speedNeedlePlus>180) speedNeedlePlus=180;

	// 1.5 per unit of d, capped at 84: a d of 60 gives 90, which is clamped to 84.
	tempNeedlePlus = dr[myD].d * 1.5f;
	if(tempNeedlePlus>84)
	{
	tempNeedlePlus=84;
	// damageToleranceDelay is an integer, since it is assigned to an int below, so this *= .99f
	// truncates. 100 becomes 99 and 5 becomes 4, so it drops by at least 1 every frame the
	// temperature needle sits at the cap, down to 0.
	damageToleranceDelay*=.99f;
	}

    if(tempNeedlePlus>80)
    if(!dragDone)
    if(!noGas[myD])
    {
    int red=damageToleranceDelay;
    }

    
    toCart(cx+Lib.gaugeX[0]*zoomAmt-bgAdjustX,Lib.gaugeY[0]*zoomAmt-bgAdjustY,zoomAmt*336,zoomAmt*58);
	batcher.drawSprite(oo[0], oo[1], zoomAmt*336,  zoomAmt*58, Assets.gauge);
    // The boost gauge and needle are drawn only for turbo dragsters, at 1.2 per unit of t[myD].
    if(dr[myD].turbo){
    	
    if(dr[myD].turbo)
    boostNeedlePlus=t[myD]*1.2f;
    else
    boostNeedlePlus=0f;
    	
	toCart(cx+60*zoomAmt-bgAdjustX,220*zoomAmt-bgAdjustY,zoomAmt*24,zoomAmt*8);
	batcher.drawSprite(oo[0], oo[1], zoomAmt*24,  zoomAmt*8, Assets.boostgg);
	// Needle size comes from the Lib tables divided by world_ratio and then zoomed. The angle is
	// the base needle minus the reading.
	toCart(cx+Lib.need1X[0]*zoomAmt-bgAdjustX,Lib.need1Y[0]*zoomAmt-bgAdjustY,Lib.needsW[0]/world_ratio*zoomAmt,Lib.needsH[0]/world_ratio*zoomAmt);
	batcher.drawSprite(oo[0], oo[1], Lib.needsW[0]/world_ratio*zoomAmt,Lib.needsH[0]/world_ratio*zoomAmt,
	boostNeedle-boostNeedlePlus, Assets.needles);	    	
	}
    toCart(cx+Lib.need2X[0]*zoomAmt-bgAdjustX,Lib.need2Y[0]*zoomAmt-bgAdjustY,Lib.needbW[0]/world_ratio*zoomAmt,Lib.needbH[0]/world_ratio*zoomAmt);
	batcher.drawSprite(oo[0], oo[1], Lib.needbW[0]/world_ratio*zoomAmt,Lib.needbH[0]/world_ratio*zoomAmt,
			tachNeedle-tachNeedlePlus, Assets.needleb);
    toCart(cx+Lib.need3X[0]*zoomAmt-bgAdjustX,Lib.need3Y[0]*zoomAmt-bgAdjustY,Lib.needbW[0]/world_ratio*zoomAmt,Lib.needbH[0]/world_ratio*zoomAmt);
	batcher.drawSprite(oo[0], oo[1], Lib.needbW[0]/world_ratio*zoomAmt,Lib.needbH[0]/world_ratio*zoomAmt,
	speedNeedle-speedNeedlePlus, Assets.needleb);
    toCart(cx+Lib.need4X[0]*zoomAmt-bgAdjustX,Lib.need4Y[0]*zoomAmt-bgAdjustY,Lib.needsW[0]/world_ratio*zoomAmt,Lib.needsH[0]/world_ratio*zoomAmt);				
	batcher.drawSprite(oo[0], oo[1], Lib.needsW[0]/world_ratio*zoomAmt,Lib.needsH[0]/world_ratio*zoomAmt,
	tempNeedle-tempNeedlePlus, Assets.needles);
	batcher.endBatch(); 

	// While results and the ad show together, this strip replaces the progress bar. Money is shown
	// only when adGap is not above 0.
	if(showResults && showingAd)
	{
		batcher.beginBatch(Assets.tp);
		toCart(cx+(410-resultSlide)*zoomAmt-bgAdjustX, (adGap+10)*zoomAmt-bgAdjustY,zoomAmt*224,zoomAmt*24);
		batcher.drawSprite(oo[0], oo[1],zoomAmt*224,zoomAmt*24, Assets.bgind);	
		ShowTextBlackBG(STOP_ADS, zoomAmt*20,((430-resultSlide)*zoomAmt)+zoomAmt*28-bgAdjustX,(adGap+12)*zoomAmt-bgAdjustY,2);
		if(adGap > 0)
		{}
		else
		ShowMoneyBlackBG(money,zoomAmt*16,-2*zoomAmt,zoomAmt*2-bgAdjustY,-1);
		batcher.endBatch();
	}
	else
	{
		
	// The indicator stays at 1 until the front wheel passes laneLine, then moves by the distance
	// past the line divided by progIndRate. It is recomputed only while the last value was below
	// 218, then held at 218. With an 18-wide indicator on a 236 bar, 218 puts its right edge at
	// the bar's end.
	if(dr[0].x+dr[0].fWX < laneLine[0])
	progIndLoc[0]=1;
	else	
		{
		if(progIndLoc[0]<218)
				progIndLoc[0]=((dr[0].x+dr[0].tXDelta+dr[0].fWX - laneLine[0]))/progIndRate;
			else
			progIndLoc[0]=218;
		}
	
	if(dr[1].x+dr[1].fWX < laneLine[1])
	progIndLoc[1]=1;
	else	
		{
		if(progIndLoc[1]<218)
				progIndLoc[1]=((dr[1].x+dr[1].tXDelta+dr[1].fWX - laneLine[1]))/progIndRate;
			else
			progIndLoc[1]=218;
		}
	
		// progress bar
		batcher.beginBatch(progT);
		toCart(cx+zoomAmt*110-bgAdjustX,2-bgAdjustY+adGap*zoomAmt,zoomAmt*236,zoomAmt*13);
		batcher.drawSprite(oo[0], oo[1],zoomAmt*236,zoomAmt*13, progbar);	
		// In practice only your own lane's indicator is drawn.
		if(!practice || (practice && myD==0)){
		toCart(cx+zoomAmt*110-bgAdjustX+progIndLoc[0]*zoomAmt,zoomAmt*2-bgAdjustY+adGap*zoomAmt,zoomAmt*18,zoomAmt*5);
		batcher.drawSprite(oo[0], oo[1],zoomAmt*18,zoomAmt*5, progind);	
		}
		if(!practice || (practice && myD==1)){
		toCart(cx+zoomAmt*110-bgAdjustX+progIndLoc[1]*zoomAmt,zoomAmt*8-bgAdjustY+adGap*zoomAmt,zoomAmt*18,zoomAmt*5);
		batcher.drawSprite(oo[0], oo[1],zoomAmt*18,5*zoomAmt, progind);	
		}
		batcher.endBatch();
		batcher.beginBatch(Assets.tp);
		ShowTextBlackBG(TIRE_TEMP,8*zoomAmt,120,(17+adGap)*zoomAmt-bgAdjustY,1);

		// Elapsed time is shown only when it is above 0 and below 20000.
		if(dr[myD].et>0 && dr[myD].et<20000)
			ShowTextBlackBG("et:"+dr[myD].etDisplay,8*zoomAmt,120,(26+adGap)*zoomAmt-bgAdjustY,1);
		
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,120*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],120*zoomAmt,zoomAmt*10, Assets.ttneedle[0]);	
	
		// Tire temperature is clamped to 1.2, and the bars are 100 wide per unit. For 0.75, layer
		// 1 is drawn 75 wide and layer 2 60 wide. Layer 3 appears only above 0.9.
		if(dr[myD].tireTemp>1.2f)
		tireTempGaugeAmt=1.2f;
		else
		tireTempGaugeAmt=dr[myD].tireTemp;
		
		if(tireTempGaugeAmt>.9f){
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10, Assets.ttneedle[3]);
		}
		if(tireTempGaugeAmt<.9f){
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10, Assets.ttneedle[1]);
		}
		else{
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,90*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],90*zoomAmt,zoomAmt*10, Assets.ttneedle[1]);
		}
		if(tireTempGaugeAmt<.6f){
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],(tireTempGaugeAmt)*100*zoomAmt,zoomAmt*10, Assets.ttneedle[2]);
		}
		else{
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,.6f*100*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],.6f*100*zoomAmt,zoomAmt*10, Assets.ttneedle[2]);
		}
		
		toCart(cx+tireTempGaugeX*zoomAmt-bgAdjustX,16*zoomAmt+adGap*zoomAmt-bgAdjustY,120*zoomAmt,zoomAmt*10);
		batcher.drawSprite(oo[0], oo[1],120*zoomAmt,zoomAmt*10, Assets.ttgauge);
		batcher.endBatch();
	}
	
	if(damageon){
	batcher.beginBatch(Assets.tp);
	toCart(cx+zoomAmt*200-bgAdjustX,zoomAmt*190-bgAdjustY,zoomAmt*50,zoomAmt*12);
	batcher.drawSprite(oo[0], oo[1],zoomAmt*50,zoomAmt*12, Assets.damage);	
	batcher.endBatch(); 
	}
	

	if(showResults)
	{
		// Panel priority: repair, then your own foul, then the opponent's foul outside nrace, then
		// nrace, then practice, and otherwise win or lose.
		if(showRepair){
			batcher.beginBatch(Assets.tp);
			DrawResultBubble();
			batcher.endBatch();
			batcher.beginBatch(pit);

			toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*15)-bgAdjustX, zoomAmt*85-bgAdjustY,pitIconSize*zoomAmt,pitIconSize*zoomAmt);
			batcher.drawSprite(oo[0], oo[1], pitIconSize*zoomAmt,pitIconSize*zoomAmt, pitIcon[partThatFailed]);	
			batcher.endBatch();
					
			batcher.beginBatch(Assets.tp);
			if(dr[myD].jet){
				ShowText(pitJPartName[0][partThatFailed],zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*80-bgAdjustX,zoomAmt*93-bgAdjustY,2);  //name
			}
			else{
				ShowText(pitPartName[0][partThatFailed],zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*80-bgAdjustX,zoomAmt*93-bgAdjustY,2);  //name
			}

			ShowText("$"+fixCost,zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*80-bgAdjustX,zoomAmt*115-bgAdjustY,2);
			ShowTextBlackBG(OK, zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*170-bgAdjustX,zoomAmt*151-bgAdjustY,2);
			
			batcher.endBatch();
		}
		else if(dr[myD].foulStart){
					
			if(practice)
			{
				batcher.beginBatch(Assets.tp);
				DrawResultBubble();			
				ShowTextBlackBG(FOUL,zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*93-bgAdjustY,2);
				ShowText("rt:"+rtMysubstring, zoomAmt*12,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*124-bgAdjustY,2);
				ShowTextBlackBG(AGAIN, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*98-bgAdjustX,zoomAmt*152-bgAdjustY,2);
				ShowTextBlackBG(MENU, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*35-bgAdjustX,zoomAmt*152-bgAdjustY,2);
				batcher.endBatch(); 
			}
			else
			{
				batcher.beginBatch(Assets.tp);
				DrawResultBubble();
				ShowTextBlackBG(FOUL,zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*93-bgAdjustY,2);
				ShowText("rt:"+rtMysubstring, zoomAmt*12,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*124-bgAdjustY,2); 
				
				if(myD==0)
				ShowText("1", zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*84-bgAdjustX,zoomAmt*146-bgAdjustY,2);
				else
				ShowText("2", zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*84-bgAdjustX,zoomAmt*146-bgAdjustY,2);
				ShowTextBlackBG(LANE, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*154-bgAdjustY,2);
				ShowTextBlackBG(OK, zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*170-bgAdjustX,zoomAmt*151-bgAdjustY,2);
				batcher.endBatch();
			}
		}
		else if(dr[opD].foulStart && !nrace)
		{
			batcher.beginBatch(Assets.tp);
			DrawResultBubble();
			
			ShowTextBlackBG(FOUL,zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*23-bgAdjustX,zoomAmt*93-bgAdjustY,2);
			ShowText("rt:"+rtOpDsubstring, zoomAmt*12,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*124-bgAdjustY,2);
			
			if(myD==0)
			ShowText("2", zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*84-bgAdjustX,zoomAmt*146-bgAdjustY,2);
			else
			ShowText("1", zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*84-bgAdjustX,zoomAmt*146-bgAdjustY,2);
			ShowTextBlackBG(LANE, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*154-bgAdjustY,2);
			ShowTextBlackBG(OK, zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*170-bgAdjustX,zoomAmt*151-bgAdjustY,2);
			batcher.endBatch();
		}
		else if(nrace)
		{
			batcher.beginBatch(Assets.tp);
			
			DrawResultBubble();
			
			// nwon of 1 means won, showing twice the wager as the payout. -1 means lost, and 0
			// means foul.
			if(nwon==1){
				ShowText("you won", zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*92-bgAdjustY,2);
				ShowText("$"+(net_final_wager*2), zoomAmt*22,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*117-bgAdjustY,2);
				}
			else if(nwon==-1)
				ShowText("you lost", zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*98-bgAdjustY,2);
			else if(nwon==0)
				ShowTextBlackBG(FOUL,zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*98-bgAdjustY,2);
			

			// The again button appears only when money still covers the wager.
			if(money>=net_final_wager)
			{
			ShowTextBlackBG(AGAIN, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*118-bgAdjustX,zoomAmt*152-bgAdjustY,2);
			}
			ShowTextBlackBG(MENU, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*35-bgAdjustX,zoomAmt*152-bgAdjustY,2);
					
			batcher.endBatch(); 			
		}
		else if(practice)
		{
			batcher.beginBatch(Assets.tp);
			
			DrawResultBubble();
			
			ShowText(dr[myD].etDisplay, (zoomAmt*18),(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*117-bgAdjustY,2);
			if(practicePay>0)
			{
				ShowTextBlackBG(WIN, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*118-bgAdjustX,zoomAmt*98-bgAdjustY,2);
				ShowText("$"+practicePay, (zoomAmt*18),(410-resultSlide)*zoomAmt+zoomAmt*118-bgAdjustX,zoomAmt*117-bgAdjustY,2);
			}
			
			ShowTextBlackBG(AGAIN, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*98-bgAdjustX,zoomAmt*154-bgAdjustY,2);
			ShowTextBlackBG(MENU, zoomAmt*18,(410-resultSlide)*zoomAmt+zoomAmt*35-bgAdjustX,zoomAmt*154-bgAdjustY,2);
					
			batcher.endBatch(); 			

			if(etRecord){
			batcher.beginBatch(Assets.tp,.0f,1f,.0f,1f);
			ShowTextBlackBG(NEW, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*98-bgAdjustY,2);	
			batcher.endBatch(); 
			}
			else			
			{

			batcher.beginBatch(Assets.tp);
			ShowTextBlackBG(BEST, zoomAmt*16,(410-resultSlide)*zoomAmt+zoomAmt*10-bgAdjustX,zoomAmt*98-bgAdjustY,2);	
			batcher.endBatch(); 
			} 			
		}
		else
		{
			batcher.beginBatch(Assets.tp);
			DrawResultBubble();	

			// Avatars follow lane order: the top row (y 90) is lane 0's player. WIN sits beside
			// the winner's row, 106 for the top and 148 for the bottom.
			if(myD==0)
			{
				// The Assets.tp batch ends here so the avatars can be drawn from players_t in
				// their own batch.
				batcher.endBatch();
				batcher.beginBatch(players_t);
				toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*10)-bgAdjustX,zoomAmt*90-bgAdjustY,zoomAmt*36,zoomAmt*36);
				batcher.drawSprite(oo[0], oo[1], zoomAmt*36,zoomAmt*36, players_tr[me]);	

				toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*10)-bgAdjustX,zoomAmt*132-bgAdjustY,zoomAmt*36,zoomAmt*36);
				batcher.drawSprite(oo[0], oo[1], zoomAmt*36,zoomAmt*36, players_tr[myOpponent]);	
			
				batcher.endBatch(); 
				
				batcher.beginBatch(Assets.tp);

				if(myDWon==1)
					ShowTextBlackBG(WIN,zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*50-bgAdjustX,zoomAmt*106-bgAdjustY,2);
				else
					ShowTextBlackBG(WIN,zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*50-bgAdjustX,zoomAmt*148-bgAdjustY,2);
			}						
			else
			{
				batcher.endBatch();
				batcher.beginBatch(players_t);
				toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*10)-bgAdjustX,zoomAmt*90-bgAdjustY,zoomAmt*36,zoomAmt*36);
				batcher.drawSprite(oo[0], oo[1], zoomAmt*36,zoomAmt*36, players_tr[myOpponent]);	

				toCart(cx+((410-resultSlide)*zoomAmt+zoomAmt*10)-bgAdjustX,zoomAmt*132-bgAdjustY,zoomAmt*36,zoomAmt*36);
				batcher.drawSprite(oo[0], oo[1], zoomAmt*36,zoomAmt*36, players_tr[me]);	
			
				batcher.endBatch(); 
				batcher.beginBatch(Assets.tp);

				if(myDWon==1)
					ShowTextBlackBG(WIN,zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*50-bgAdjustX,zoomAmt*148-bgAdjustY,2);
				else
					ShowTextBlackBG(WIN,zoomAmt*20,(410-resultSlide)*zoomAmt+zoomAmt*50-bgAdjustX,zoomAmt*106-bgAdjustY,2);
			}
			ShowTextBlackBG(OK, zoomAmt*24,(410-resultSlide)*zoomAmt+zoomAmt*170-bgAdjustX,zoomAmt*151-bgAdjustY,2);
			batcher.endBatch();

		}
	}
	else if(dragStarted)
	{
		// Splits time into whole seconds and milliseconds padded to three digits: 2.0625 gives
		// "2.062".
		sec = (int) time;
		sub=(int)((time - sec)*1000);

		if(sub<10)
		substring = "00"+((int)sub);
		else if(sub<100)
		substring = "0"+((int)sub);
		else
		substring = ""+((int)sub);
		
		// The running timer is hidden once the drag is done or 20 s have passed.
		if(!dragDone && time<20)
		{
			batcher.beginBatch(Assets.tp);

			if(adGap>0)
			ShowTextBlackBG((int)sec+"."+substring, zoomAmt*22,2,zoomAmt*20-bgAdjustY,1);
			else
			ShowTextBlackBG((int)sec+"."+substring,zoomAmt*22,145,zoomAmt*26-bgAdjustY,1);

		batcher.endBatch(); 
		}
	}
	
		
	
		batcher.beginBatch(Assets.tp);
	presentPedal();
	
	if(tutorialon)
		if(showHeatTireText){
		toCart(cx+zoomAmt*(-400)+heatTextX*zoomAmt-bgAdjustX,(adGap+39)*zoomAmt-bgAdjustY,288*zoomAmt,23*zoomAmt);
		batcher.drawSprite(oo[0], oo[1], 288*zoomAmt,23*zoomAmt, Assets.bgind);	
		ShowTextBlackBG(DO_A_BURNOUT, zoomAmt*16,heatTextX*zoomAmt+zoomAmt*(-360)-bgAdjustX,(adGap+43)*zoomAmt-bgAdjustY,2);
		}
	ShowTextBlackBG(QUIT, 8*zoomAmt,100,zoomAmt*40-bgAdjustY,1);
	// The pit button is offered only in practice, before the gas has been touched.
	if(practice && !touchedGas){
	ShowTextBlackBG(PIT, 20,280,80,1);	
	}
	batcher.endBatch(); 
	
	presentIntroduce(deltaTime);
	}

    }
    
}
