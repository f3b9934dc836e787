package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import java.util.concurrent.Executors;

public class DragRace extends GLGame{

    public class GameInstance extends Screen {
		int length;
		String[] rx;
		int times_through;

		/**
		 * Advances one fixed step of a head-to-head race; f is the step length in seconds.
		 */
		public void FixedUpdateVs(float f) {
			times_through++;
    		if (accepting_accepted_challenge) {
    			accepting_accepted_challenge_wait -= f;
    			if (accepting_accepted_challenge_wait <= 0) {
    				if (net.net_out != null) {
    					// The accept message is resent every 2 seconds until the lounge reply
    					// arrives in playnet.net_in, then the connection is closed.
    					net.net_out = "FEED" + "<~>" + "2" + "<~>" + myId + 
    						"<~>" + myTeam + "<~>" + dr[myD].dC + "<~>" + dr[myD].dI + "<~>" +
    						dr[myD].et + "<~>" + net_game_rx_net_id[3] + "<~>" + 
    									event_id +  "<~>" + net_game_rx_wager[3] + "<~>" + net_id +
    							"<~>" + dr[myD].wI + "<~>" +
    								dr[myD].paintable + "<~>" + 
    								dr[myD].cr + "<~>" + dr[myD].cg +
    								"<~>" + dr[myD].cb + "<~>" 
    	    							+ dr[myD].blower + "<~>" + dr[myD].jet + "<~>" +
    	    										dr[myD].partCT + "<~>" + dr[myD].mass +
	    							"<~>" + "0" + "<~>";
    					net.send(net.net_out);
    					if (playnet.net_in.length() > 0) {
    						if (net.net_out.contains("FEED")) {
    							accepting_accepted_challenge = false;
    						}
    						net.send("done");
    						net.close();
    						net = null;
    					}
    					accepting_accepted_challenge_wait = 2.0f;
    				} else {
    					System.out.println("Reconnect to loungenet to send challenge accept");
    					// With no pending output a new client is started on its own thread, and
    					// the wait counts down again before the next try.
    					net = new TCPClient();
    		        	connect_for_count = false;
    		        	net.connect_id = "11223345";
    		        	Executors.newSingleThreadExecutor().execute(net);
    				}
    			}
    		}

            // the opponent counts as gone once nothing has been received for the holddown time
            try {
    			if (playnet.rx.did_receive == 1) {
    				playnet.rx.did_receive = 0;
    				playnet_not_received_holddown = 5.0f;
    			} else {
    				playnet_not_received_holddown -= f;
    				if (playnet_not_received_holddown <= 0 && !net_race_done) {
    					toast_string = "Opponent left";
            			 ShowToast();
            			 if (!net_race_done) {
         					startMoneyAdTask(net_final_wager);	 
         				 }
            			// The holddown is refilled before leaving so the toast and payout run
            			// once.
            			playnet_not_received_holddown = 5.0f;
        				GoToLeaveNRace();
            			}
    			}
    		} catch (Exception e) {
    			// A failed read counts as silence, so the same 5-second countdown applies.
    			playnet_not_received_holddown -= f;
    			if (playnet_not_received_holddown <= 0 && !net_race_done) {
					toast_string = "Opponent left";
        			 ShowToast();
        			 if (!net_race_done) {
     					startMoneyAdTask(net_final_wager);	 
     				 }
        			playnet_not_received_holddown = 5.0f;
    				GoToLeaveNRace();
        			}}

			if (!showResults && dragStarted) {
			time += f;
			}
			if (startReactionTimer) {
				reactionTime += f;
				if (!showMyDReactionTime) {
    				SetReactionTime(myD);
    			}
    			if (!showOpDReactionTime) {
    				SetReactionTime(opD);
    			}
				if (showMyDReactionTime && showOpDReactionTime) {
					// The timer stops only once both reaction times have been set.
					startReactionTimer = false;
				}
			}
		
			updatePower(f, myD);
			updatePower(f, opD);
			updateMoveVs(f);
			manageRunVs(f);
			presentSound(f, myD);
			
			// opponent's engine volume follows the distance between the two dragsters
			distance_rate = 1.0f - (Math.abs(dr[myD].x - dr[opD].x)
					/ 10000.0f);
			// Volume stays within 0.05 to 0.6; for example, a gap of 9800 gives 0.02, raised to
			// 0.05.
			if (distance_rate > .6f) {
				if (dragStarted) {
				dr[opD].vol_mult = .6f;
				}
			} else {
				if (distance_rate < .05f) {
					distance_rate = .05f;
					if (dragStarted) {
					dr[opD].vol_mult = .05f;
					}
				} else {
					if (dragStarted) {
					dr[opD].vol_mult = distance_rate;
					}
				}
			}
			presentSound(f, opD);
			}
		} 
}
