package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.net.SocketException;

// This file shows part of the class DragRace: its TCP client with a receiver thread,
// and the runnables that animate adding and removing money.
public class DragRace extends GLGame {

	// fade money effect
	boolean show_money_fade = false;
	float show_money_fade_x = 0;
	float show_money_fade_y = 0;
	String show_money_fade_text = "";
	float show_money_fade_alpha = 1f;
	boolean playMoneyFromGLGame = false;
	
	public class MoneyRm implements Runnable {
		boolean add = false;
		volatile long moneyRemoved = 0;
		long moneyRmFinal = 0;
		long moneyStart = 0;

		public MoneyRm() {
		}
		public MoneyRm( long mon ) {
			moneyRemoved = mon;
		}
		
		@Override
		public void run() {
			show_money_fade = true;
			show_money_fade_text = "-$" + moneyRemoved;
			show_money_fade_alpha = 1f;
			show_money_fade_x = 200;
			show_money_fade_y = 120;
			
			removingFunds = true;
			
			try {
				Thread.sleep(100);
			} catch (Exception e) {}
			
			moneyStart = money;
			moneyRmFinal = moneyRemoved;
			add = true;
			while (add) {				
				RmMoney();
				try {
					Thread.sleep(10);
				} catch (Exception e) {}
			}
			// The total is set from the start value rather than the sum of the steps, so
			// truncation in the steps cannot leave the balance off. It never goes below zero.
			money = moneyStart - moneyRmFinal;
			if( money < 0 )
				money = 0;
			ObscuredSharedPreferences.putLong(DragRace.this, "license", money);
			
			removingFunds = false;
		}
		
		public void RmMoney() {
			addingMoney = false;
			float mul = 0.25f;
			// Each step takes a quarter of what is left, truncated to whole units: 100 removes 25,
			// leaving 75, then 18.75, leaving 56, and so on until under 1 remains.
			float rm = (moneyRemoved*mul);
			money = (long) (money - rm);
			moneyRemoved = (long) (moneyRemoved - rm);
			
			playMoneyFromGLGame = true;

			if( moneyRemoved < 1 )
				add = false;
		}
		
	}
	
	public class MoneyAd implements Runnable {
		boolean add = false;
		volatile long moneyAdded = 0;
		long moneyAdFinal, moneyAdStart = 0;

		public MoneyAd( long mon ) {
			moneyAdded = mon;
		}
		
		@Override
		public void run() {
			
			show_money_fade = true;
			show_money_fade_text = "+$" + moneyAdded;
			show_money_fade_alpha = 1f;
			show_money_fade_x = 200;
			show_money_fade_y = 120;
			
			addingFunds = true;
			
			try {
				Thread.sleep(100);
			} catch (Exception e) {}
			
			moneyAdStart = money;
			moneyAdFinal = moneyAdded;
			add = true;
			while (add) {				
				AddMoney();
				try {
					Thread.sleep(10);
				} catch (Exception e) {}
			}
			addATMMoneyAmt = 0;
			// The total is set from the start value, so truncation in the quarter steps cannot
			// leave the balance short.
			money = moneyAdStart + moneyAdFinal;
			ObscuredSharedPreferences.putLong(DragRace.this, "license", money);
			
			addingFunds = false;
		}
		
		public void AddMoney() {
			addingMoney = true;
			float mul = 0.25f;
			// Each step adds a quarter of what is left: 100 adds 25, leaving 75, then 18.75,
			// leaving 56, until under 1 remains.
			float amount = (moneyAdded*mul);
			money = (long) (money + amount);
			moneyAdded = (long) (moneyAdded - amount);
			
			playMoneyFromGLGame = true;

			if( moneyAdded < 1 )
				add = false;
		}
		
	}

	// networking
	public class TCPClient implements Runnable {
		public boolean keep_running = true;
		String sentence, modifiedSentence;
		BufferedReader inFromUser = new BufferedReader(new InputStreamReader(System.in));
		Socket sk;
		int tcp_event_id = -1;
		public boolean socketReady = false;
		public boolean closed = false;
		String connect_id = "";
		boolean did_connect = false;

		String net_in = "";
		String net_out = "";
		boolean do_send = false;
		
		public boolean is_playnet = false;

		@Override
		public void run() {
			System.out.println("TCPClient.run() " + keep_running);
			create(0);
			// Checks every 500 ms and closes once keep_running is cleared.
			while( keep_running ) {
				try {
					Thread.sleep(500);
				} catch (Exception e) {}
			}
			close();
		}
		
		public Receiver rx = new Receiver();
		Thread rxt;
		public class Receiver implements Runnable {
			BufferedReader inFromServer;
			String[] rcv;
			public boolean receiving = true;
			public int did_receive = 0;

			@Override
			public void run() {
				receiving = true;
				int retry = 10;
				while( receiving ) {
					try{
						inFromServer = new BufferedReader(new InputStreamReader(sk.getInputStream()));
						modifiedSentence = inFromServer.readLine();
						if( modifiedSentence != null ) {
							net_in = modifiedSentence;
							did_receive = 1;
							// The line just read is still delivered before the loop stops on a
							// closed socket.
							if( sk.isClosed() )
								receiving = false;
						} else {
							// A null line means end of stream. After eleven of these the receiver
							// stops.
							net_in = "null";
							did_receive = 0;
							retry--;
							if( retry < 0 )
								receiving = false;
						}
					} catch( SocketException se ) {
						receiving = false;
					} catch( Exception err ) {
						receiving = false;
					}
				}
			}
		}
		
		public void create( int id ) {
			System.out.println("TCPClient.create(" + id + ")");
			// A second call after a successful connect does nothing.
			if( !did_connect ) {
				try {
					sk = new Socket("game.server.example", 8099);
					
					sk.setSendBufferSize(300);
					sk.setTcpNoDelay( true );
					
					rxt = new Thread( rx );
					rxt.start();
					
					socketReady = true;
					
					connect( connect_id );
					did_connect = true;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		public void connect( String event_id ) {
			System.out.println("TCPClient.connect()");
			// Nothing is sent until create has opened the socket.
			if( !socketReady )
				return;
			// Fields are joined by "<~>". With event id "7" and net_id 3 this sends
			// "event_id<~>7<~>0<~>3<~>0<~>".
			String data = "event_id<~>";
			data = data + event_id;
			data = data + "<~>0<~>";
			data = data + net_id;
			data = data + "<~>0<~>";

			try {
				DataOutputStream outToServer = new DataOutputStream(sk.getOutputStream());
				outToServer.writeBytes(data + '\n');
			} catch (Exception e) {
			}
		}
		
		public void send( String data ) {
			try {
                DataOutputStream outToServer = new DataOutputStream(sk.getOutputStream());
                outToServer.writeBytes(data + '\n');
			} catch( NullPointerException npe ) {
				try {
					rx.receiving = false;
					rxt.interrupt();
				} catch( Exception e ) {
				}
				
				if( connect_id.length() < 1 )
					connect_id = Integer.toString( net_id );
			} catch (Exception e) {
			}
		}
		
		public void close( ) {
			try {
				System.out.println("TCPClient.close()");
				
				DataOutputStream outToServer = new DataOutputStream(sk.getOutputStream());
				// The server is told "done" before the socket is closed.
				String send = "done";
				outToServer.writeBytes(send + '\n');
				
		        rx.receiving = false;
		        rxt.interrupt();
				
				sk.close();
				keep_running = false;
				socketReady = false;
				
				closed = true;
				
			} catch (Exception e) {
			}
		}
	}
}
