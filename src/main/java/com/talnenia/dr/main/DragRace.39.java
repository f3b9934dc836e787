package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;
import java.util.concurrent.Executors;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {
		String[] rx;
		boolean ok_ill_wait;
		boolean netGame;

		void updateNetInfo(float f) {
			// first frame in the lounge: open the feed connection and reset the offer slots
			if (DragRace.this.load_net_first) {
				DragRace.this.cx = 0.0F;
				DragRace.this.load_net_first = false;
				DragRace.this.net = null;
				System.out.println("start loungenet");
				DragRace.this.net = new TCPClient();
				DragRace.this.net.keep_running = true;
				DragRace.this.connect_for_count = false;
				DragRace.this.net.connect_id = "11223345";
				Executors.newSingleThreadExecutor().execute(DragRace.this.net);
				for (int slot = 0; slot < 4; slot++) {
					DragRace.this.net_game_rx[slot] = false;
					DragRace.this.net_game_rx_net_id[slot] = -1;
					DragRace.this.net_game_rx_rank[slot] = "";
					if (slot < 3) {
						DragRace.this.net_game_message[slot] = "opponent";
					} else {
						DragRace.this.net_game_message[slot] = "challenge";
					}
				}
				DragRace.this.accepting_accepted_challenge = false;
				DragRace.this.accepting_challenge = false;
				DragRace.this.accepting_challenge_number = -1;
				DragRace.this.accepting_challenge_wait = -1.0F;
				DragRace.this.challenge_autodeny_list.clear();
				DragRace.this.accept_autodeny_list.clear();
				if (!DragRace.this.myTeam.equals("---")) {
					GLGame.GameNetStuff stuff = DragRace.this.new GameNetStuff();
					stuff.directive = 4;
					new Thread(stuff).start();
				}
			}
			// while waiting for a challenger, post our own feed once a second
			try {
				if (DragRace.this.waiting_for_challenger && !DragRace.this.accepting_challenge) {
					DragRace.this.sending_game_wait -= f;
					if (DragRace.this.sending_game_wait < 0.0F) {
						DragRace.this.net.net_out = "FEED<~>0<~>" + DragRace.this.myId + "<~>" + DragRace.this.myTeam
								+ "<~>" + DragRace.this.dr[DragRace.this.myD].dC + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].dI + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].et + "<~>0<~>-1<~>" + DragRace.this.net_id + "<~>"
								+ DragRace.this.max_wager + "<~>" + DragRace.this.dr[DragRace.this.myD].pr + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].pg + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].pb + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].wC + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].wI + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].mC + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].mI + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].paintable + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].blower + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].jet + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].partCT + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].mass + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].cr + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].cg + "<~>"
								+ DragRace.this.dr[DragRace.this.myD].cb + "<~>0<~>0<~>" + DragRace.this.myranking
								+ "<~>";
						DragRace.this.net.send(DragRace.this.net.net_out);
						DragRace.this.sending_game_wait = 1.0F;
					}
				}
			} catch (Exception e) {
				ok_ill_wait = false;
				playSound(Assets.blip);
				netGame = false;
				DragRace.this.load_net_first = true;
				ChangeState(6);
				DragRace.this.net.close();
			}
			// while accepting a challenge, keep sending the acceptance every half second
			if (DragRace.this.accepting_challenge) {
				DragRace.this.accepting_challenge_wait -= f;
				if (DragRace.this.accepting_challenge_wait < 0.0F) {
					DragRace.this.net.net_out = "FEED<~>1<~>" + DragRace.this.myId + "<~>" + DragRace.this.myTeam
							+ "<~>" + DragRace.this.dr[DragRace.this.myD].dC + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].dI + "<~>" + DragRace.this.dr[DragRace.this.myD].et
							+ "<~>" + DragRace.this.net_game_rx_net_id[DragRace.this.accepting_challenge_number] + "<~>"
							+ DragRace.this.event_id + "<~>"
							+ DragRace.this.net_game_rx_wager[DragRace.this.accepting_challenge_number] + "<~>"
							+ DragRace.this.net_id + "<~>" + DragRace.this.dr[DragRace.this.myD].pr + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].pg + "<~>" + DragRace.this.dr[DragRace.this.myD].pb
							+ "<~>" + DragRace.this.dr[DragRace.this.myD].wC + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].wI + "<~>" + DragRace.this.dr[DragRace.this.myD].mC
							+ "<~>" + DragRace.this.dr[DragRace.this.myD].mI + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].paintable + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].blower + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].jet + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].partCT + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].mass + "<~>" + DragRace.this.dr[DragRace.this.myD].cr
							+ "<~>" + DragRace.this.dr[DragRace.this.myD].cg + "<~>"
							+ DragRace.this.dr[DragRace.this.myD].cb + "<~>0<~>" + DragRace.this.myranking + "<~>";
					DragRace.this.net.send(DragRace.this.net.net_out);
					DragRace.this.accepting_challenge_wait = 0.5F;
				}
			}
			// handle a received feed: 0 = challenger offer, 1 = accept of our feed, 2 = race confirmed
			try {
				if (DragRace.this.net.rx.did_receive == 1) {
					ObscuredSharedPreferences.deleteKey(DragRace.this, "challengers");
					DragRace.this.net.rx.did_receive = 0;
					if (DragRace.this.net.net_in.contains("FEED")) {
						String[] ss = DragRace.this.net.net_in.split("<~>");
						if (ss[2].equals("0")) {
							if (!DragRace.this.challenge_autodeny_list.contains(Integer.parseInt(ss[10]))) {
								boolean known = false;
								for (int slot = 0; slot < 3; slot++) {
									if (Integer.parseInt(ss[10]) == DragRace.this.net_game_rx_net_id[slot]) {
										DragRace.this.net_game_offer_timer[slot] = 2.0F;
										known = true;
										break;
									}
								}
								// offers we can't afford are denied from now on
								if (Integer.parseInt(ss[11]) > DragRace.this.money) {
									DragRace.this.challenge_autodeny_list.add(Integer.parseInt(ss[10]));
									known = true;
								}
								if (!known) {
									for (int slot = 0; slot < 3; slot++) {
										if (DragRace.this.net_game_rx[slot]) {
											continue;
										}
										DragRace.this.net_game_rx[slot] = true;
										DragRace.this.net_game_offer_timer[slot] = 2.0F;
										DragRace.this.net_game_rx_net_id[slot] = Integer.parseInt(ss[10]);
										DragRace.this.net_game_rx_handle[slot] = ss[4];
										DragRace.this.net_game_message[slot] = "team "
												+ DragRace.this.net_game_rx_handle[slot];
										DragRace.this.net_game_rx_dC[slot] = Integer.parseInt(ss[5]);
										DragRace.this.net_game_rx_dI[slot] = Integer.parseInt(ss[6]);
										DragRace.this.net_game_rx_pR[slot] = Float.parseFloat(ss[12]);
										DragRace.this.net_game_rx_pG[slot] = Float.parseFloat(ss[13]);
										DragRace.this.net_game_rx_pB[slot] = Float.parseFloat(ss[14]);
										DragRace.this.net_game_rx_wC[slot] = Integer.parseInt(ss[15]);
										DragRace.this.net_game_rx_wI[slot] = Integer.parseInt(ss[16]);
										DragRace.this.net_game_rx_mC[slot] = Integer.parseInt(ss[17]);
										DragRace.this.net_game_rx_mI[slot] = Integer.parseInt(ss[18]);
										DragRace.this.net_game_rx_best[slot] = Float.parseFloat(ss[7]);
										DragRace.this.net_game_rx_wager[slot] = Integer.parseInt(ss[11]);
										DragRace.this.net_game_rx_pR[slot] = Float.parseFloat(ss[12]);
										DragRace.this.net_game_rx_pG[slot] = Float.parseFloat(ss[13]);
										DragRace.this.net_game_rx_pB[slot] = Float.parseFloat(ss[14]);
										DragRace.this.net_game_rx_paintable[slot] = Boolean.parseBoolean(ss[19]);
										DragRace.this.net_game_rx_blower[slot] = Integer.parseInt(ss[20]);
										DragRace.this.net_game_rx_jet[slot] = Boolean.parseBoolean(ss[21]);
										DragRace.this.net_game_rx_partCT[slot] = Float.parseFloat(ss[22]);
										DragRace.this.net_game_rx_mass[slot] = Float.parseFloat(ss[23]);
										DragRace.this.net_game_rx_cR[slot] = Float.parseFloat(ss[24]);
										DragRace.this.net_game_rx_cG[slot] = Float.parseFloat(ss[25]);
										DragRace.this.net_game_rx_cB[slot] = Float.parseFloat(ss[26]);
										LoadVsDragsterTexture(slot, DragRace.this.net_game_rx_wC[slot],
												DragRace.this.net_game_rx_wI[slot], DragRace.this.net_game_rx_mC[slot],
												DragRace.this.net_game_rx_mI[slot], DragRace.this.net_game_rx_dC[slot],
												DragRace.this.net_game_rx_dI[slot], DragRace.this.net_game_rx_pR[slot],
												DragRace.this.net_game_rx_pG[slot], DragRace.this.net_game_rx_pB[slot],
												DragRace.this.net_game_rx_blower[slot]);
										if (DragRace.this.ok_to_change_net_game_img_panel_to_set) {
											DragRace.this.net_game_img_panel_to_set = slot;
											DragRace.this.ok_to_change_net_game_img_panel_to_set = false;
										}
										// the same player can't sit in the accept slot too
										if (DragRace.this.net_game_rx[3]
												&& DragRace.this.net_game_rx_net_id[3] == DragRace.this.net_game_rx_net_id[slot]) {
											DragRace.this.net_game_rx[3] = false;
											DragRace.this.net_game_offer_timer[3] = -1.0F;
										}
										DragRace.this.net_game_go[slot] = "RACE";
										DragRace.this.net_game_distance[slot] = ss[3] + "ft.";
										DragRace.this.net_game_wager[slot] = "WAGER: $" + ss[4];
										try {
											DragRace.this.net_game_rx_rank[slot] = "" + Integer.parseInt(ss[24]);
										} catch (Exception rankError) {
											DragRace.this.net_game_rx_rank[slot] = "nr";
										}
										break;
									}
								}
							}
							DragRace.this.net.net_in = "";
						} else if (ss[2].equals("1")) {
							if (Integer.parseInt(ss[8]) == DragRace.this.net_id
									&& Integer.parseInt(ss[11]) != DragRace.this.net_id
									&& !DragRace.this.accept_autodeny_list.contains(Integer.parseInt(ss[11]))) {
								if (DragRace.this.net_game_rx[3]) {
									if (Integer.parseInt(ss[11]) == DragRace.this.net_game_rx_net_id[3]) {
										DragRace.this.net_game_rx_wager[3] = Integer.parseInt(ss[10]);
										DragRace.this.received_challenge_accept_timer = 2.0F;
										DragRace.this.net_game_offer_timer[3] = 2.0F;
									}
								} else {
									DragRace.this.net_game_rx[3] = true;
									DragRace.this.received_challenge_accept_timer = 6.0F;
									DragRace.this.net_game_rx_net_id[3] = Integer.parseInt(ss[11]);
									DragRace.this.net_game_rx_handle[3] = ss[4];
									DragRace.this.net_game_message[3] = "team " + DragRace.this.net_game_rx_handle[3];
									DragRace.this.net_game_rx_dC[3] = Integer.parseInt(ss[5]);
									DragRace.this.net_game_rx_dI[3] = Integer.parseInt(ss[6]);
									DragRace.this.net_game_rx_wC[3] = Integer.parseInt(ss[15]);
									DragRace.this.net_game_rx_wI[3] = Integer.parseInt(ss[16]);
									DragRace.this.net_game_rx_mC[3] = Integer.parseInt(ss[17]);
									DragRace.this.net_game_rx_mI[3] = Integer.parseInt(ss[18]);
									DragRace.this.net_game_rx_best[3] = Float.parseFloat(ss[7]);
									DragRace.this.net_game_rx_wager[3] = Integer.parseInt(ss[10]);
									DragRace.this.net_game_rx_pR[3] = Float.parseFloat(ss[12]);
									DragRace.this.net_game_rx_pG[3] = Float.parseFloat(ss[13]);
									DragRace.this.net_game_rx_pB[3] = Float.parseFloat(ss[14]);
									DragRace.this.net_game_rx_paintable[3] = Boolean.parseBoolean(ss[19]);
									DragRace.this.net_game_rx_blower[3] = Integer.parseInt(ss[20]);
									DragRace.this.net_game_rx_jet[3] = Boolean.parseBoolean(ss[21]);
									DragRace.this.net_game_rx_partCT[3] = Float.parseFloat(ss[22]);
									DragRace.this.net_game_rx_mass[3] = Float.parseFloat(ss[23]);
									DragRace.this.net_game_rx_cR[3] = Float.parseFloat(ss[24]);
									DragRace.this.net_game_rx_cG[3] = Float.parseFloat(ss[25]);
									DragRace.this.net_game_rx_cB[3] = Float.parseFloat(ss[26]);
									LoadVsDragsterTexture(3, DragRace.this.net_game_rx_wC[3],
											DragRace.this.net_game_rx_wI[3], DragRace.this.net_game_rx_mC[3],
											DragRace.this.net_game_rx_mI[3], DragRace.this.net_game_rx_dC[3],
											DragRace.this.net_game_rx_dI[3], DragRace.this.net_game_rx_pR[3],
											DragRace.this.net_game_rx_pG[3], DragRace.this.net_game_rx_pB[3],
											DragRace.this.net_game_rx_blower[3]);
									if (DragRace.this.ok_to_change_net_game_img_panel_to_set) {
										DragRace.this.net_game_img_panel_to_set = 3;
										DragRace.this.ok_to_change_net_game_img_panel_to_set = false;
									}
									try {
										DragRace.this.net_game_rx_rank[3] = "" + Integer.parseInt(ss[24]);
									} catch (Exception rankError) {
										DragRace.this.net_game_rx_rank[3] = "nr";
									}
									// drop this player's offers from the challenger slots
									for (int slot = 0; slot < 3; slot++) {
										if (DragRace.this.net_game_rx[slot] && DragRace.this.net_game_rx_net_id[slot]
												== DragRace.this.net_game_rx_net_id[3]) {
											DragRace.this.net_game_rx[slot] = false;
											DragRace.this.net_game_offer_timer[slot] = -1.0F;
										}
									}
									// both sides accepting each other: the higher net id keeps the accept
									if (DragRace.this.accepting_challenge
											&& DragRace.this.net_game_rx_net_id[DragRace.this.accepting_challenge_number]
											== DragRace.this.net_game_rx_net_id[3]) {
										if (DragRace.this.net_id > DragRace.this.net_game_rx_net_id[3]) {
											DragRace.this.net_game_rx[3] = true;
										} else {
											DragRace.this.net_game_rx[3] = false;
											DragRace.this.net_game_rx_net_id[3] = -1;
										}
									}
									DragRace.this.net_game_offer_timer[3] = 2.0F;
								}
							}
							DragRace.this.net.net_in = "";
						} else if (ss[2].equals("2")) {
							if (Integer.parseInt(ss[8]) == DragRace.this.net_id
									&& DragRace.this.accepting_challenge) {
								DragRace.this.net_final_wager = DragRace.this.net_game_rx_wager[DragRace.this.accepting_challenge_number];
								if (DragRace.this.net_game_rx_net_id[DragRace.this.accepting_challenge_number]
										> DragRace.this.net_id) {
									DragRace.this.myD = 1;
									DragRace.this.opD = 0;
								} else {
									DragRace.this.myD = 0;
									DragRace.this.opD = 1;
								}
								DragRace.this.LoadDragster(DragRace.this.myD, DragRace.this.me, 201);
								DragRace.this.LoadDragster(DragRace.this.opD, -1,
										DragRace.this.accepting_challenge_number);
								DragRace.this.net.send("done");
								DragRace.this.net.close();
								DragRace.this.net = null;
								// switch from the lounge feed to the race connection
								DragRace.this.playnet = new UDPClient();
								DragRace.this.playnet.is_playnet = true;
								DragRace.this.playnet.connect_id = Integer.toString(DragRace.this.net_game_rx_net_id[DragRace.this.accepting_challenge_number]);
								Executors.newSingleThreadExecutor().execute(DragRace.this.playnet);
								DragRace.this.playnet_not_received_holddown = 5.0F;
								DragRace.this.recieved_accepted_challenge_accept = true;
								GoToNRace(f);
								ChangeState(14);
							} else {
								System.out.println("nope " + Integer.parseInt(ss[8])
										+ DragRace.this.net_id + DragRace.this.accepting_challenge);
							}
						}
					}
				}
			} catch (Exception e) {
				// malformed feeds are ignored
			}
			// age out offers that stopped being refreshed
			for (int slot = 0; slot < 4; slot++) {
				if (DragRace.this.net_game_rx[slot]) {
					DragRace.this.net_game_offer_timer[slot] -= f;
				}
				if (DragRace.this.net_game_offer_timer[slot] <= 0.0F) {
					DragRace.this.net_game_rx[slot] = false;
					DragRace.this.net_game_message[slot] = "";
					DragRace.this.net_game_rx_rank[slot] = "";
					DragRace.this.net_game_rx_net_id[slot] = -1;
					if (DragRace.this.accepting_challenge && DragRace.this.accepting_challenge_number == slot) {
						DragRace.this.accepting_challenge = false;
						DragRace.this.accepting_challenge_number = -1;
					}
				}
			}
			if (DragRace.this.recieved_challenge_accept) {
				DragRace.this.received_challenge_accept_timer -= f;
				if (DragRace.this.received_challenge_accept_timer <= 0.0F) {
					DragRace.this.recieved_challenge_accept = false;
					DragRace.this.net_game_rx[3] = false;
					DragRace.this.net_game_rx_net_id[3] = -1;
					DragRace.this.net_game_message[3] = "";
				}
			}
		}
	}
}
