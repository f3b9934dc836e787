package com.talnenia.dr.main;

import com.talnenia.dr.GLGame;
import com.talnenia.dr.MLib;
import com.talnenia.dr.Screen;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.concurrent.ExecutorService;

public class DragRace extends GLGame
{
	private ExecutorService executorService;

	public class GameInstance extends Screen
	{
		int length;
		long[] mhld;
		long[] mny;
		int monpos;
		String text;
		float[] oo;
		float spacer;
		int suffix;
		float moneyStartLoc;
		int[] divisors;

		// ########## DRAW MONEY FUNCTIONS BELOW ##########//
		public void ShowMoneyBlackBG(long moneyValue, float moneySize,
				float var, float y, int align)
		{
			// Negative balances draw as $0.
			if (moneyValue < 0)
				moneyValue = 0;
			// Each tier divides by its unit so at most four digits plus one suffix glyph are
			// drawn. For example, 2,500,000 falls in the third tier and draws as 2 with suffix 2.
			if (moneyValue < 10000)
			{
				mny = MoneyToInt(moneyValue);
				suffix = 0;
			}
			else if (moneyValue < 1000000)
			{
				mny = MoneyToInt(moneyValue / 1000);
				suffix = 1;
			}
			else if (moneyValue < Long.parseLong("10000000000"))
			{
				mny = MoneyToInt(moneyValue / 1000000);
				suffix = 2;
			}
			else
			{
				mny = MoneyToInt(moneyValue / 1000000000);
				suffix = 3;
			}
			// spacer and suffix must be set before ShowMoneyStartX, which reads both to size the
			// label.
			spacer = zoomAmt * 1.0f;
			startAt = ShowMoneyStartX(mny, moneySize, var, align);
			moneyStartLoc = startAt;
			toCart(cx + startAt - spacer, y, moneySize, moneySize);
			batcher.drawSprite(oo[0], oo[1], moneySize, moneySize,
					Assets.dollar);
			// Suffix 0 has no unit glyph, so only the dollar sign and digits are drawn.
			if (suffix < 1)
			{
				for (int i = 0; i < mny.length; i++)
				{
					toCart(cx + startAt + moneySize + i
							* (spacer + moneySize), y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.num[(int) mny[i]]);
				}
			}
			else
			{
				for (int i = 0; i < mny.length; i++)
				{
					toCart(cx + startAt + moneySize + i
							* (spacer + moneySize), y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.num[(int) mny[i]]);
				}
				if (suffix == 1)
				{
					// The suffix glyph goes one slot past the last digit.
					toCart(
							cx
									+ startAt
									+ moneySize
									+ spacer
									+ (mny.length * (spacer + moneySize)),
							y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.text[0][10]);
				}
				else if (suffix == 2)
				{
					toCart(
							cx
									+ startAt
									+ moneySize
									+ spacer
									+ (mny.length * (spacer + moneySize)),
							y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.text[0][12]);
				}
				else
				{
					toCart(
							cx
									+ startAt
									+ moneySize
									+ spacer
									+ (mny.length * (spacer + moneySize)),
							y, moneySize, moneySize);
					batcher.drawSprite(oo[0], oo[1], moneySize,
							moneySize, Assets.text[0][1]);
				}
			}
		}

		/**
		 * Width is the dollar slot plus one slot per digit, plus one more for the suffix glyph.
		 * Each slot is moneySize + spacer. With moneySize 10, spacer 1, three digits and no
		 * suffix, the width is 44, so centering starts 22 left of ax * zoomAmt.
		 */
		public float ShowMoneyStartX(long[] moneyDigits, float moneySize,
				float ax, int align)
		{
			if (align == 0)
			{ // centered on ax
				if (suffix == 0)
					startAt = ax * zoomAmt - (moneySize + spacer + moneyDigits.length
							* (moneySize + spacer)) / 2;
				else
					startAt = ax * zoomAmt - (moneySize + spacer + (moneyDigits.length + 1)
							* (moneySize + spacer)) / 2;
			}
			else if (align < 0)
			{ // right-aligned against ax shifted by the background offset
				if (suffix == 0)
					startAt = ax * zoomAmt + (400 + bgAdjustX) - moneySize
							- spacer - moneyDigits.length
							* (moneySize + spacer);
				else
					startAt = ax * zoomAmt + (400 + bgAdjustX) - moneySize
							- spacer - (moneyDigits.length + 1)
							* (moneySize + spacer);
			}
			else
				startAt = ax * zoomAmt - bgAdjustX;
			return startAt;
		}

		/**
		 * Returns a new array of decimal digits, most significant first, provided divisors[i]
		 * holds 10 to the power i. For example, 472 gives 4, 7, 2. Zero gives a single 0.
		 */
		public long[] MoneyToInt(long moneyValue)
		{
			length = 0;
			if (moneyValue > 99999)
				length = 6;
			else if (moneyValue > 9999)
				length = 5;
			else if (moneyValue > 999)
				length = 4;
			else if (moneyValue > 99)
				length = 3;
			else if (moneyValue > 9)
				length = 2;
			else
				length = 1;
			mhld = new long[length];
			monpos = 0;
			// Each pass takes the digit for divisors[i] and removes its value from the remainder.
			for (int i = length - 1; i > -1; i--)
			{
				mhld[monpos] = moneyValue / divisors[i];
				moneyValue = moneyValue - (mhld[monpos] * divisors[i]);
				monpos++;
			}
			return mhld;
		}

		/**
		 * The change runs on the executor, so it has not happened yet when this returns.
		 */
		public void startMoneyRmTask(long amount)
		{
			MoneyRm rm = new MoneyRm(amount);
			DragRace.this.executorService.execute(rm);
		}

		public void startMoneyAdTask(long amount)
		{
			MoneyAd ad = new MoneyAd(amount);
			DragRace.this.executorService.execute(ad);
		}

		// ########## END MONEY DRAW FUNCTIONS ##########//

		public void CheckForPlayers()
		{
		}

		@Override
		public void LoadStoreTextures(int mode, int index)
		{
		}

		// Classes for Game instance below
		public class PlaySoundThread implements Runnable
		{
			private Thread currentThread;
			private volatile boolean running = true;
			int x;
			// Purpose sets method in RUN, looper allows for interrupted sleep
			final static int PLAY = 0;
			final static int STOP = 1;
			final static int VOLUME = 2;
			int to_play = 0;
			int purpose = PLAY;
			float rate = 1f, vol = 0.2f;
			final static int SOUND_ANFOBG = 0, SOUND_ANFO = 1,
					SOUND_AFOSTART = 2, SOUND_AFO = 3, SOUND_AFODOPPLER = 4,
					SOUND_AFOSTOP = 5, SOUND_ALCOHOL = 6,
					SOUND_CLUTCH_MULT = 7;

			private volatile boolean shouldInterruptSleep = false;

			@Override
			public void run()
			{
				currentThread = Thread.currentThread();
				currentThread.setName("Dragster Sound");
				running = true;
				while (running)
				{
					try
					{
						// An interrupt is the only way out of this sleep.
						Thread.sleep(Long.MAX_VALUE);
					}
					catch (InterruptedException e)
					{
						// An interrupt that arrives without the flag is raised again, so the next
						// sleep ends at once.
						if (!shouldInterruptSleep)
						{
							// re-interrupt the thread
							currentThread.interrupt();
						}
						else
						{
							// just clear the flag
							shouldInterruptSleep = false;
						}
					}

					// The first request for a sound only loads it. It plays from the second
					// request on.
					if (purpose == PLAY)
					{
						if (to_play == SOUND_ANFOBG)
						{
							if (Assets.snd[x][SOUND_ANFOBG] == null)
								Assets.snd[x][SOUND_ANFOBG] = getAudio()
										.newSound(MLib.nfobg[dr[x].mC][dr[x].mI]);
							else
								audio.getSoundPool()
										.play(
												Assets.snd[x][SOUND_ANFOBG]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												1.0f);
						}
						else if (to_play == SOUND_ANFO)
						{
							if (Assets.snd[x][SOUND_ANFO] == null)
								Assets.snd[x][SOUND_ANFO] = getAudio()
										.newSound(MLib.nfo[dr[x].mC][dr[x].mI]);
							else
								audio
										.getSoundPool()
										.play(
												Assets.snd[x][SOUND_ANFO]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												dr[x].idle_rate);
						}
						else if (to_play == SOUND_AFOSTART)
						{
							if (Assets.snd[x][SOUND_AFOSTART] == null)
								Assets.snd[x][SOUND_AFOSTART] = getAudio()
										.newSound(MLib.fostart[dr[x].mC][dr[x].mI]);
							else
								audio
										.getSoundPool()
										.play(
												Assets.snd[x][SOUND_AFOSTART]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												dr[x].idle_rate);
						}
						else if (to_play == SOUND_AFO)
						{
							if (Assets.snd[x][SOUND_AFO] == null)
								Assets.snd[x][SOUND_AFO] = getAudio()
										.newSound(MLib.fo[dr[x].mC][dr[x].mI]);
							else
							{
								// With nitrous the sound plays 0.2 faster than the gas rate.
								if (doNitrous)
									audio
											.getSoundPool()
											.play(
													Assets.snd[x][SOUND_AFO]
															.getSoundPool(), vol,
													vol, 0, 0,
													dr[x].gas_rate + 0.2f);
								else
									audio.getSoundPool().play(
											Assets.snd[x][SOUND_AFO]
													.getSoundPool(), vol, vol, 0,
											0, dr[x].gas_rate);
							}
						}
						else if (to_play == SOUND_AFODOPPLER)
						{
							if (Assets.snd[x][SOUND_AFODOPPLER] == null)
								Assets.snd[x][SOUND_AFODOPPLER] = getAudio()
										.newSound(MLib.fodoppler[dr[x].mC][dr[x].mI]);
							else
								audio
										.getSoundPool()
										.play(
												Assets.snd[x][SOUND_AFODOPPLER]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												1f);
						}
						else if (to_play == SOUND_AFOSTOP)
						{
							if (Assets.snd[x][SOUND_AFOSTOP] == null)
								Assets.snd[x][SOUND_AFOSTOP] = getAudio()
										.newSound(MLib.fostop[dr[x].mC][dr[x].mI]);
							else
								audio
										.getSoundPool()
										.play(
												Assets.snd[x][SOUND_AFOSTOP]
														.getSoundPool(),
												dr[x].vol,
												dr[x].vol, 0, 0,
												1f);
						}
						else if (to_play == SOUND_ALCOHOL)
						{
							if (Assets.snd[x][SOUND_ALCOHOL] == null)
								Assets.snd[x][SOUND_ALCOHOL] = getAudio()
										.newSound(MLib.forev[dr[x].mC][dr[x].mI]);
							else
								audio.getSoundPool().play(
										Assets.snd[x][SOUND_ALCOHOL].getSoundPool(),
										dr[x].vol,
										dr[x].vol, 0, 0,
										dr[x].gas_rate);
						}
						else if (to_play == SOUND_CLUTCH_MULT)
						{
							if (Assets.clutch_mult_a == null)
								Assets.clutch_mult_a = getAudio()
										.newSound("clutch_mult.ogg");
							else
								audio.getSoundPool().play(
										Assets.clutch_mult_a.getSoundPool(), vol,
										vol, 0, 0, rate);
						}
					}
					else if (purpose == STOP)
					{ // stop immediately
						// Requires this sound to have been loaded by an earlier PLAY request.
						Assets.snd[x][to_play].stop();
					}
				}
			}

			// ends the sound loop
			public void stop()
			{
				// The loop still runs the pending request once more before it sees running is
				// false.
				running = false;
				requestInterrupt();
			}

			// wakes the sound thread so it acts on the current request
			public void requestInterrupt()
			{
				// The flag is set before the interrupt so the catch in run sees it.
				shouldInterruptSleep = true;
				// Before run starts, currentThread is null and the request is dropped.
				if (currentThread != null)
				{
					currentThread.interrupt();
				}
			}
		}

		void updateClutchMultSound(float val)
		{
		}

		public class TextureLoad implements Runnable
		{
			int directive = 0;
			int arg = 0;

			@Override
			public void run()
			{
				// Only directive 0 does anything.
				if (directive == 0)
					LoadStoreDragsters(0);
			}
		}

		// ################## END GAMEINSTANCE THREAD OBJECTS #################//

		public void UnLoadPit()
		{
		}

		public void UnloadStoreTexture()
		{
		}

		// ########## END GAMEINSTANCE CLASSES ##########//
	}

	public class UDPClient implements Runnable
	{
		DatagramSocket socket;
		InetAddress address;
		public Receiver rx = new Receiver();
		Thread rxt;
		boolean socketReady = false, is_playnet = false;
		String modifiedSentence, hostname = "server.example";
		String sentence;
		public int port = 8090;
		int tcp_event_id = -1, give_up_timer = 1000;
		public boolean keep_running = true;
		String connect_id = "", net_in = "", net_out = "";
		public String to_send = "";
		String done = "done";
		public boolean do_send = false;

		@Override
		public void run()
		{
			create();
			while (keep_running)
			{
				try
				{
					// stream this dragster's state to the server
					send(playnet.connect_id
							+ "<~>"
							+ net_id
							+ "<#>1<~>STREAM<~>1<~>"
							+ doSmoke[myD]
							+ "<~>"
							+ dr[myD].flameRate
							+ "<~>"
							+ dr[myD].tXDelta
							+ "<~>"
							+ dr[myD].rwA
							+ "<~>"
							+ dr[myD].fwA
							+ "<~>"
							+ heatTire[myD]
							+ "<~>"
							+ playnet.connect_id
							+ "<~>"
							+ heatTimer[myD]
							+ "<~>"
							+ dr[myD].rearWheelSlip
							+ "<~>"
							+ dr[myD].partCT
							+ "<~>"
							+ dr[myD].tireSticky
							+ "<~>"
							+ nMineAtLine
							+ "<~>"
							+ dr[myD].foulStart
							+ "<~>"
							+ f[myD]
							+ "<~>"
							+ dr[myD].x
							+ "<~>"
							+ dr[myD].angle
							+ "<~>"
							+ drFinished[myD]
							+ "<~>"
							+ drTime[myD]
							+ "<~>"
							+ dr[myD].tXDelta
							+ "<~>"
							+ drSpeedDisplay[myD]
							+ "<~>"
							+ drTimeDisplay[myD]
							+ "<~>"
							+ fp[myD]
							+ "<~>"
							+ c[myD]
							+ "<~>"
							+ noGas[myD]
							+ "<~>"
							+ myBurnOutStarted
							+ "<~>"
							+ iLeft
							+ "<~>"
							+ iWent
							+ "<~>"
							+ iReady
							+ "<~>"
							+ showMyDReactionTime
							+ "<~>"
							+ rtMysubstring
							+ "<~>"
							+ dr[myD].et
							+ "<~>"
							+ doIdle[myD]
							+ "<~><!!>");
					// Together with the sleep below, a state packet goes out about every 40 ms.
					Thread.sleep(20);
				}
				catch (Exception e1)
				{
				}
				try
				{
					Thread.sleep(20);
				}
				catch (Exception e1)
				{
				}
			}
		}

		public void create()
		{
			try
			{
				address = InetAddress.getByName(hostname);
				socket = new DatagramSocket();
				// receive blocks at most one second, so Receiver re-checks receiving at least that
				// often.
				socket.setSoTimeout(1000);
				rxt = new Thread(rx);
				rxt.setName("rx tcp thread");
				rxt.start();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		// end create

		public void send(String id_msg)
		{
			try
			{
				byte[] msg = id_msg.getBytes();
				DatagramPacket packet = new DatagramPacket(msg, msg.length,
						address, port);
				socket.send(packet);
				// A successful send resets the failure budget.
				give_up_timer = 1005;
			}
			catch (NullPointerException e)
			{
				// A null socket or address shows up here. After 1005 failed sends in a row (about
				// 40 s at the stream rate), the client shuts down.
				if (give_up_timer > 0)
				{
					if (--give_up_timer <= 0)
					{
						try
						{
							// close calls send again. The counter is already 0, so that nested
							// failure does nothing more.
							close();
						}
						catch (Exception e1)
						{
						}
						// Falls back to net_id when no connect_id was ever set.
						if (connect_id.length() < 1)
							connect_id = Integer.toString(net_id);
					}
				}
			}
			catch (Exception e)
			{
			}
		}

		public void close()
		{
			try
			{
				// done is sent while the socket is still open. Closing the socket afterwards also
				// ends a blocked receive.
				send(done);
				rx.receiving = false;
				rxt.interrupt();
				keep_running = false;
				socket.close();
			}
			catch (Exception e)
			{
			}
		}

		// Receiver class
		public class Receiver implements Runnable
		{
			String[] rcv;
			public boolean receiving = true;
			public int did_receive = 0, thread_rx_null_count = 10;

			@Override
			public void run()
			{
				while (receiving)
				{
					try
					{
						// Datagrams longer than 512 bytes are cut to that size.
						byte[] buf = new byte[512];
						DatagramPacket packet = new DatagramPacket(buf,
								buf.length);
						socket.receive(packet);
						buf = packet.getData();
						modifiedSentence = new String(buf, 0, packet
								.getLength());
						if (modifiedSentence != null)
						{
							if (modifiedSentence.startsWith("1<~>STREAM"))
							{
								rcv = modifiedSentence.split("<~>");
								// A packet with 11 to 34 fields throws when a higher index is
								// read. The catch below prints it, and that packet is dropped.
								if (rcv[1].equals("STREAM") && rcv.length > 10)
								{
									// Until the heat is under way, only the opponent's at-line
									// flag is taken, and a stale fp above 1 is cleared.
									if (!heatTire[opD]
											&& !atLineBothDone)
									{
										if (fp[opD] > 1f)
										{
											fp[opD] = 0f;
											c[opD] = 0f;
										}
										nYersAtLine = Boolean
												.parseBoolean(rcv[14]);
									}// end if not at line
									else
									{
										indrvx = Float
												.parseFloat(rcv[5]);
										indrx = Float.parseFloat(rcv[17]);
										dr[opD].partCT = Float
												.parseFloat(rcv[12]);
										dr[opD].tireSticky = Float
												.parseFloat(rcv[13]);
										nYersAtLine = Boolean
												.parseBoolean(rcv[14]);
										gotAFoul[opD] = Boolean
												.parseBoolean(rcv[15]);
										indrfinished = Boolean
												.parseBoolean(rcv[19]);
										drTime[opD] = Float
												.parseFloat(rcv[20]);
										drSpeedDisplay[opD] = rcv[22];
										drTimeDisplay[opD] = rcv[23];
										fp[opD] = Float.parseFloat(rcv[24]);
										c[opD] = Float.parseFloat(rcv[25]);
										noGas[opD] = Boolean
												.parseBoolean(rcv[26]);
										yourBurnOutStarted = Boolean
												.parseBoolean(rcv[27]);
										nPlayerLeft = Boolean
												.parseBoolean(rcv[28]);
										nPlayerWent = Boolean
												.parseBoolean(rcv[29]);
										nPlayerReady = Boolean
												.parseBoolean(rcv[30]);
										showOpDReactionTime = Boolean
												.parseBoolean(rcv[31]);
										rtOpDsubstring = rcv[32];
										nbest = Float.parseFloat(rcv[33]);
										doIdle[opD] = Boolean
												.parseBoolean(rcv[34]);
										// move the opponent up when the stream shows it further ahead
										if (dragStarted
												&& dr[opD].x < indrx)
										{
											dr[opD].v.x = indrvx;
											dr[opD].tXDelta = indrvx;
											dr[opD].x = indrx;
										}
									}
									// Any stream packet marks the opponent ready, overriding the
									// value read from index 30.
									nPlayerReady = true;
									net_in = "ok";
								}// if stream
							}
							else
							{
								// Packets that are not stream packets are kept whole in net_in.
								net_in = modifiedSentence;
							}
						}// end if null
						did_receive = 1;
						if (socket.isClosed())
							receiving = false;
					}// try
					catch (SocketException e)
					{
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}// while receiving
			}// end run
		}// end class receiver
	}// end udpclient
}
