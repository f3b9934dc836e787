package com.talnenia.dr.main;

import com.talnenia.dr.Camera2D;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.GLGraphics;
import com.talnenia.dr.Input;
import com.talnenia.dr.Screen;
import com.talnenia.dr.Sound;
import com.talnenia.dr.SpriteBatcher;
import com.talnenia.dr.Texture;
import com.talnenia.dr.TextureRegion;
import java.util.List;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {
		public GLGraphics glGraphics;
		List<Input.TouchEvent> touchEvents;
		boolean soundOn;

		public PlaySoundThread[] pst = new PlaySoundThread[2];

		@Override
		public void resume() {
			sbr = new StringBuilder();
			glGraphics = ((GLGame) game).getGLGraphics();
			// Textures are only reloaded on later resumes. The sound threads are made once, with x
			// telling them apart.
			if (!assets_loaded) {
				assets_loaded = true;
				Assets.load(((GLGame) game).am, (GLGame) game);
				pst[0] = new PlaySoundThread();
				pst[0].x = 0;
				pst[0].requestInterrupt();
				pst[1] = new PlaySoundThread();
				pst[1].x = 1;
				pst[1].requestInterrupt();

			} else {
				Assets.reload();

			}
			camera = new Camera2D(glGraphics, WORLD_WIDTH, WORLD_HEIGHT);
			camera.zoom = 1.0f;
			batcher = new SpriteBatcher(glGraphics, 1000);
			centerlineTexture = new Texture((GLGame) game, "centerline.png", am);
			centerline = new TextureRegion(centerlineTexture, 0, 1, 512, 8);
			line = new TextureRegion(centerlineTexture, 1, 16, 91, 208);

			// The player's dragster is loaded before ResetSetup, and the opponent's only after it
			// when state is 1.
			if (dr[myD] != null) {
				LoadDragsterTexture(myD);
				LoadDragsterSound(myD, dr[myD].mC, dr[myD].mI, false);
			}
			ResetSetup();
			if (state == 1 && !practice) {
				LoadDragsterTexture(opD);
				LoadDragsterSound(opD, dr[opD].mC, dr[opD].mI, true);

			} else if (state == 1 && nrace) {
				LoadDragsterTexture(opD);
				LoadDragsterSound(opD, dr[opD].mC, dr[opD].mI, true);

			}

			if (state == 1) {
				StartDragsterSounds();
				StartScreen();

			} else if (state == 13) {

				LoadExtra();
			}
			driver_t = new Texture((GLGame) game, "driver.png", am);
			driver_tr = new TextureRegion(driver_t, 10, 8, 420, 286);


			main_t = new Texture((GLGame) game, "main.png", am);
			main_tr = new TextureRegion(main_t, 0, 0, 173, 86);
			if (lang == THAI) {
				LoadThaiTexture();
			} else if (lang == RUSSIAN) {
				LoadRussianTexture();
			} else if (lang == HINDI) {
				LoadHindiTexture();
			}


			LoadTree();
			LoadInd();
			LoadPit();

			LoadButtons();
			LoadBracket();
			loadDesignSetup = true;
			loadFirstBracket = true;
			loadFirstSeason = true;
			loadFirstStore = true;
			loadFirstGarage = true;
			loadFirstPit = true;
			LoadVenue(selectedVenue);
					
			
			LoadFirstTexture();
			
			LoadSeason(league);
			touchEvents = game.getInput().getTouchEvents();
			// This drains the key queue, so input waiting from before the resume is not handled.
			game.getInput().getKeyEvents();
			len = touchEvents.size();

		}

		@Override
		public void dispose() {
			// The process only ends when exit was set. Otherwise the flag is cleared for the next
			// dispose.
			if (exit) {
				System.exit(0);
			}
			exit = false;
		
		}

		float[] oo;

		// Converts screen coordinates to the batcher's centre-based coordinates, result in oo
		public void toCart(float x, float y, float w, float h) {
			if (x > 200) {
				oo[0] = (x - 200) + w / 2;
			} else if (x < 200) {
				oo[0] = (200 - x) * -1 + w / 2;
			} else {
				oo[0] = 0 + w / 2;
			}
			if (y > 120) {
				oo[1] = (y - 120) * -1 - h / 2;
			} else if (y < 120) {
				oo[1] = (120 - y) - h / 2;
			} else {
				oo[1] = 0 - h / 2;
			}

		}

		public float setX(float x) {
			// Scales from a 1200x720 layout to the world size, so setX(600) is WORLD_WIDTH / 2.
			return (x / 1200) * WORLD_WIDTH;
		}

		public float setY(float y) {
			return (y / 720) * WORLD_HEIGHT;
		}

		public float setW(float w) {
			return (w / 1200) * WORLD_WIDTH;
	
		}
		   
		public float setH(float h) {
			return (h / 720) * WORLD_HEIGHT;
		

		}

		
		public void playSound(Sound sound) {

			if (soundOn) {
				sound.play(1, 0, 1);
			}

		}

		public void PlayBlip() {

			// Both arguments are float, so this picks the (vol, rate) overload: volume 0.5 at
			// normal rate.
			playSound(Assets.blip, 0.5f, 1.0f);

		}
		
		public void playSound(Sound sound, float rate, int dr) {

			if (soundOn) {

				// The dr parameter hides the outer array, so DragRace.this is needed to reach the
				// dragster's volume.
				sound.play(DragRace.this.dr[dr].vol, 0, rate);

			}

		}

		public void playSound(Sound sound, float vol, float rate) {

			if (soundOn) {
				// A failed play is dropped so drawing and game logic go on.
				try{
				sound.play(vol, 0, rate);
				}catch(Exception e){}

			}

		}

		boolean exit;
		float textEnd = 0;
		int clutchAmt;
		int gasAmt;
		float spacer;
		int mashslide;

		float bgAdjustY;

		public void presentPedal() {

			// The clutch share is inverted, so c = 0.25 shows 75.
			clutchAmt = 100 - (int) (c[myD] * 100);
			gasAmt = (int) ((fp[myD] / totalForce) * 100);
			dr[myD].gas_pct = fp[myD] / totalForce;
			gasAmt = (int) (dr[myD].gas_pct * 100);

			if (mashslide == 0) {
				if (noGas[myD]) {
					dr[myD].ui_gas_pos = 175;
				}
			} else {
				dr[myD].ui_gas_pos = gasTouchY;
			}

			// 175 is the lowest the gas pedal may sit, whatever the touch position.
			if (dr[myD].ui_gas_pos > 175) {
				dr[myD].ui_gas_pos = 175;	
			}
			// Values over 95 show as 100, and negatives show as 0.
			if(gasAmt> 95){
				gasAmt=100;
			}else if(gasAmt<0){
				gasAmt=0;
			}
			{
				

				if (!dragDone) {
					ShowText("%" + clutchAmt, zoomAmt * 10, 50, zoomAmt * 171 - bgAdjustY, 1);
					ShowTextBlackBG(BRAKE, zoomAmt * 8, 50, zoomAmt * 180- bgAdjustY, 1);
					ShowTextBlackBG(GAS, zoomAmt * 8, zoomAmt * -50, dr[myD].ui_gas_pos * zoomAmt - bgAdjustY-10, -1);
					
					ShowText("%" + gasAmt, zoomAmt * 10, zoomAmt * -50, dr[myD].ui_gas_pos * zoomAmt - bgAdjustY, -1);
				
				toCart(cx - bgAdjustX, (clutchTouchY * zoomAmt) - bgAdjustY, zoomAmt * 46,
						zoomAmt * 60);
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 46, zoomAmt * 60, Assets.clutch);
				toCart(cx + WORLD_WIDTH - zoomAmt * 45 + bgAdjustX, dr[myD].ui_gas_pos * zoomAmt - bgAdjustY, zoomAmt * 46,
						zoomAmt * 60);
				batcher.drawSprite(oo[0], oo[1], zoomAmt * 46, zoomAmt * 60, Assets.accel);
				}

			}

		}

		// Maps each character to its index in the glyph table, -1 if it has no glyph
		public int[] StringToInt(String inp) {
			// ret is reused and replaced on each call. Empty input gives an empty array.
			// Characters not in the table, including capitals, give -1.
			ret = new int[inp.length()];

			for (int i = 0; i < inp.length(); i++) {
				ret[i] = 0;
				try {
					cstr = inp.substring(i, i + 1); 
					String nip = "abcdefghijklmnopqrstuvwxyz_0123456789-@.%+?#!$/':,<>";
					ret[i] = nip.indexOf(cstr);
				} catch (Exception e) {
				}
			}
			return ret;
		}

		int length;
		String text;
		StringBuilder sbr;
		public void ShowText(String input, float wid, float x, float y, int opt) {
			spacer = 1 * zoomAmt;
			// opt -1 ends the text near 400 + bgAdjustX + x, opt 1 starts it at the zoomed x, opt
			// 2 at the raw x, and anything else centres it on the zoomed x.
			if (opt == -1) {
				startAt = 400 + bgAdjustX + x - (input.length()) * (spacer + wid);
			} else if (opt == 1) {

				startAt = 0 + x * zoomAmt - bgAdjustX;
			} else if (opt == 2) {

				startAt = x;
			} else {
				startAt = x * zoomAmt - (input.length()) * (spacer + wid) / 2;

			}
			nstr = StringToInt(input);
			
			// Indices 0-25 are letters, 27-36 digits, 37 and up symbols. Index 26 and -1 draw
			// nothing but still take a slot, so they act as spaces.
			for (int i = 0; i < nstr.length; i++) {
				try {
					if (nstr[i] > -1) {
						if(nstr[i]<26){
						toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
						batcher.drawSprite(oo[0], oo[1], wid, wid, Assets.text[0][nstr[i]]);
						}else if (nstr[i] != 26) {
							if(nstr[i] < 37 ){
								toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
						        
								batcher.drawSprite(oo[0], oo[1], wid, wid,
										Assets.num[nstr[i]- 27]);
						}else if(nstr[i] ==37){ //hyphen
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.hyphen);
						} else if(nstr[i] ==38){	//at sign
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.at);
						} else if(nstr[i] ==39){ //dot
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.dot);
						} else if(nstr[i] ==40){	//percent
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.percent);
							
							
							
						} else if(nstr[i] ==41){	//plus sign
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.plussign);
						} else if(nstr[i] ==42){ //questionmark
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.questionmark);
						} else if(nstr[i] ==43){ //hash sign
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.exclamation);
						} else if(nstr[i] ==44){ //exclamation mark
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.exclamation);
						} else if(nstr[i] ==45){ //dollar sign
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.dollar);
						} else if(nstr[i] ==46){ //slash
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.of);
						} else if(nstr[i] ==47){ //apostrophe
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.apostrophe);
						} else if(nstr[i] ==48){ //colon
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.colon);
						} else if(nstr[i] ==49){ //comma
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.comma);
						} else if(nstr[i] ==50){ 
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.lar);//less than sign
						} else if(nstr[i] ==51){ 
							toCart(cx + startAt + i * (spacer + wid), y, wid, wid);
							batcher.drawSprite(oo[0], oo[1], wid, wid,
									Assets.rar);//greater than sign
						}
						}

					}
					// The width uses a fixed gap of 2, not spacer.
					textEnd = (i + 1) * (wid + 2);

				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
	} // End Game Instance

}
