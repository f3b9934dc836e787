package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Lib;
import com.talnenia.dr.PLib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {
	public class GameInstance extends Screen {
		/**
		 * Rows are part types and columns are variants 0-3. Only rows 0, 2, 3, 4, 5 and 7 are read
		 * here.
		 */
		int[][] motorPartCost;

		// Works out the resale value of a bought dragster and its bought parts (80% of their cost);
		// when doSell is set, pays it out and clears the dragster's saved data.
		public int SellDragster(int DChassis, int DIndex, boolean doSell){
		  	System.out.println("Selling dragster "+DChassis+":"+DIndex);
		  	int price=0;
	        // An unbought dragster is worth 0. With doSell set, nothing is paid or cleared.
	        if(bought[DIndex]) {            
	            // The cast truncates. For example, a cost of 1999 gives 1599.2, which becomes
	            // 1599.
	            price=(int) (Lib.costD[DChassis][DIndex]*.8f);
	           // Levels 0-4 each store a count. A count of n pays back partCost entries 0..n-1 at
	           // 80%, so n=3 adds indexes 0, 1 and 2.
	           for(int mi=0;mi<5;mi++){
	 	          int partI=0;
        		   // Any exception is swallowed for that level only. Costs already added before
        		   // the throw stay in the price.
        		   try {
	 	              partI=ObscuredSharedPreferences.getInt(DragRace.this,  "c"+DChassis+"i"+DIndex+"L"+mi, 0);
	 	           for(int i=0;i<partI;i++){
	 		              price+=(int) (Lib.partCost[DChassis][i]*.8f);
	 	            } 
        		   }catch(Exception e){}
	            }
	           for(int mi=0;mi<3;mi++){
	        	   // Runs even when doSell is false: a motor flagged under the tractorPartBought
	        	   // key is moved to the mB key with marker 12310+mi, and the old key is deleted.
	        	   // The check below then sees it either way.
	        	   if(ObscuredSharedPreferences.getBoolean(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1]["+mi+"]", false)){
	        		   ObscuredSharedPreferences.putInt(DragRace.this,  "mB["+DChassis+"]["+DIndex+"]["+mi+"]", 12310+mi);
	        		   ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1]["+mi+"]");
	        	   }
	            // A motor counts as bought only if the stored value is exactly 12310+mi. The motor
	            // in slot 2, for example, needs 12312. A missing key reads as -1 and counts as not
	            // bought.
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "mB["+DChassis+"]["+DIndex+"]["+mi+"]",  -1)==12310+mi)
	            { 
	           	// The default motor came with the dragster, so it adds nothing itself, but its
	           	// bought parts below are still counted.
	           	if(mi!=Lib.DMotorDefault[DChassis][DIndex] ){
            	System.out.println("Motor "+mi+" was purchased");
            	// The compound += casts the float sum back to int, so the fraction is dropped
            	// after adding. For example, 800 + 120.6 gives 920.
            	price+=PLib.mCost[Lib.DMotorPNG[dr[myD].dC][dr[myD].dI]][mi]*.8f;

           	}else System.out.println("Motor "+mi+" came with dragster "+DChassis+":"+DIndex);
              // Part markers are 12300 plus the part index, matching the key's last index.
              if(ObscuredSharedPreferences.getInt(DragRace.this,  "mpB["+DChassis+"]["+DIndex+"]["+mi+"][0][0]", -1)==12300) {
	            	price+=PLib.partCost[0][0];
	            	System.out.println("Motor "+mi+" supercharger was purchased");
	           }
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "mpB["+DChassis+"]["+DIndex+"]["+mi+"][0][3]", -1)==12303) {
	            	price+=PLib.partCost[0][3];
	            	System.out.println("Motor "+mi+" blower was purchased");

	            }
	            for(int pi=0;pi<4;pi++) {

	                // Each marker is 45600 plus ten times the part row plus the variant. Row 3,
	                // variant 2 gives 45632.
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][0][y]", -1)==45600+pi){
	                	price+=motorPartCost[0][pi]*.8f;
    	            	System.out.println("Motor "+mi+" piston "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][2][y]", -1)==45620+pi){
	                	price+=motorPartCost[2][pi]*.8f;
    	            	System.out.println("Motor "+mi+" crank "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][3][y]", -1)==45630+pi){
	                	price+=motorPartCost[3][pi]*.8f;
    	            	System.out.println("Motor "+mi+" cam "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][4][y]", -1)==45640+pi){
	                	price+=motorPartCost[4][pi]*.8f;
    	            	System.out.println("Motor "+mi+" valve "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][5][y]", -1)==45650+pi){
	                	price+=motorPartCost[5][pi]*.8f;
    	            	System.out.println("Motor "+mi+" plug "+pi+" was purchased");

	                }
	                if(ObscuredSharedPreferences.getInt(DragRace.this,  "mspB["+DChassis+"]["+DIndex+"]["+mi+"][7][y]", -1)==45670+pi){
	                	price+=motorPartCost[7][pi]*.8f;
    	            	System.out.println("Motor "+mi+" rod "+pi+" was purchased");

	                }
	            }
	            }//if we have motor bought
	            else System.out.println("Motor "+mi+" was not purchased");
	           }
	            
	            // These parts belong to the dragster, not to a motor slot, and use the same
	            // 12300+index marker scheme.
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "pB["+DChassis+"]["+DIndex+"][0][1]", -1)==12301) {
	            	price+=PLib.partCost[0][1];System.out.println("drive was purchased");
	            }
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "pB["+DChassis+"]["+DIndex+"][0][2]", -1)==12302) {
	            	price+=PLib.partCost[0][2];
	            	System.out.println("chip was purchased");

	            }
	            if(ObscuredSharedPreferences.getInt(DragRace.this,  "pB["+DChassis+"]["+DIndex+"][0][4]", -1)==12304) {
	            	price+=PLib.partCost[0][4];
	            	System.out.println("nos was purchased");

	            }
	            
	           // When doSell is false, the only write made is the motor-key move above.
	           if(doSell){
		           // No payout task is started for a zero price.
		           if(price>0)startMoneyAdTask(price);
	            bought[DIndex]=false;
	          	ObscuredSharedPreferences.deleteKey(DragRace.this,  "b["+DChassis+"]["+DIndex+"]" );
	          	// The saved selection is reset to chassis 0, index 0 before reloading, so the sold
	          	// dragster is not left selected.
	          	ObscuredSharedPreferences.putInt(DragRace.this,  "myDC", 0 ); 
	          	ObscuredSharedPreferences.putInt(DragRace.this,  "myDI", 0);
	            LoadDragster(myD,me, 11);
	            // The keys deleted from here on must match the exact formats used when they were
	            // written. Otherwise the old upgrades, motors, times and paint would come back on
	            // a rebuy.
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L0");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L1");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L2");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L3");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L4");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"L5");


	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C0");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C1");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C2");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C3");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C4");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "c"+DChassis+"i"+DIndex+"C5");

	            ObscuredSharedPreferences.deleteKey(DragRace.this, "turbo["+DChassis+"]["+DIndex+"]");

	            ObscuredSharedPreferences.deleteKey(DragRace.this, DChassis+DIndex+"wC");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, DChassis+DIndex+"wI");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, DChassis+DIndex+"mC");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, DChassis+DIndex+"mI");
	            //Tractor
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][0]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][2]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][3]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][4]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1][0]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][1][2]");

	            ObscuredSharedPreferences.deleteKey(DragRace.this, "mB["+DChassis+"]["+DIndex+"][0]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "mB["+DChassis+"]["+DIndex+"][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "mB["+DChassis+"]["+DIndex+"][2]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "mL["+DChassis+"]["+DIndex+"]");
	            for(int mi=0;mi<3;mi++){
	            	ObscuredSharedPreferences.deleteKey(DragRace.this, "mpB["+DChassis+"]["+DIndex+"]["+mi+"][0][0]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mpB["+DChassis+"]["+DIndex+"]["+mi+"][0][3]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][0][y]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][2][y]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][3][y]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][4][y]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][5][y]");
	                ObscuredSharedPreferences.deleteKey(DragRace.this, "mspB["+DChassis+"]["+DIndex+"]["+mi+"][7][y]");
		            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"]["+mi+"][0][0]");
		            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"]["+mi+"][0][3]");
	            }

	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][2]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tractorPartBought["+DChassis+"]["+DIndex+"][0][4]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+DChassis+"]["+DIndex+"][0][1]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+DChassis+"]["+DIndex+"][0][2]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pB["+DChassis+"]["+DIndex+"][0][4]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "blwr["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "ns["+DChassis+"]["+DIndex+"]");

	            ObscuredSharedPreferences.deleteKey(DragRace.this, DChassis+DIndex+"wI");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tl["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tls["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "tlevel["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "wb["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "wbl["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "ns["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, DChassis+DIndex+"et");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "stn"+DChassis+DIndex+"rt");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pro"+DChassis+DIndex+"rt");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, DChassis+DIndex+"et-new");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "stn"+DChassis+DIndex+"rt-new");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "pro"+DChassis+DIndex+"rt-new");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vPnt["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vR["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vG["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vB["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vPR["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vPG["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "vPB["+DChassis+"]["+DIndex+"]");
	            ObscuredSharedPreferences.deleteKey(DragRace.this, "ttgl["+DChassis+"]["+DIndex+"]");
	            // The store list is reloaded after the bought flag is cleared, so it shows the
	            // dragster as for sale again.
	            LoadStoreDragsters(storeClass);
	            
           }
	         }
	        // The same value is returned whether or not the sale went ahead.
	        return price;
	    }
		
	}
}
