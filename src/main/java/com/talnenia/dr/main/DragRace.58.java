package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

	public class GameInstance extends Screen {
		int length;
		long[] mny;
		String text;
		float textEnd = 0.0F;
		float[] oo;
		float spacer;
		int suffix;
		float moneyStartLoc;

		// Glyph codes from StringToInt: 0-25 letters, 26 space, 27-36 digits, 37-51 punctuation
		public void ShowTextBlackBG(int i, float f, float f1, float f2, int i1) {
			DragRace race = DragRace.this;
			try {
				if (race.lang != race.RUSSIAN && race.lang != race.THAI && race.lang != race.HINDI) {
					// Translations longer than the English text are drawn at half size
					if (race.lang != race.ENGLISH && race.languages[race.lang][i].length() > race.languages[0][i].length()) {
						f = 0.5F * f;
					}
					text = race.languages[race.lang][i];
					// A negative i1 right-aligns the text to end at bgAdjustX + 400 + f1, a
					// positive one left-aligns it at the zoomed f1, and zero centres it on f1.
					if (i1 < 0) {
						race.startAt = race.bgAdjustX + 400.0F + f1 - text.length() * (spacer + f);
					} else if (i1 > 0) {
						race.startAt = race.zoomAmt * f1 - race.bgAdjustX;
					} else {
						race.startAt = f1 - text.length() * (spacer + f) / 2.0F;
					}
					spacer = 0.0F;
					race.nstr = StringToInt(text);
					for (int i2 = 0; i2 < race.nstr.length; i2++) {
						// A failure on one glyph is logged and the loop moves on to the next
						// glyph.
						try {
							int c = race.nstr[i2];
							float x = race.cx + race.startAt + i2 * (spacer + f);
							// Code 26 (space) and codes outside 0-51 draw nothing, but the x
							// position still advances, so they leave a gap.
							if (c > -1 && c < 26) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][c]);
							} else if (c > 26 && c < 37) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.num[c - 27]);
							} else if (c == 37) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.hyphen);
							} else if (c == 38) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.at);
							} else if (c == 39) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dot);
							} else if (c == 40) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.percent);
							} else if (c == 41) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.plussign);
							} else if (c == 42) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.questionmark);
							} else if (c == 43) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.exclamation);
							} else if (c == 44) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.exclamation);
							} else if (c == 45) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dollar);
							} else if (c == 46) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.of);
							} else if (c == 47) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.apostrophe);
							} else if (c == 48) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.colon);
							} else if (c == 49) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.comma);
							} else if (c == 50) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.lar);
							} else if (c == 51) {
								toCart(x, f2, f, f);
								race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.rar);
							}
							// Width drawn so far, so after the loop it holds the full text width.
							textEnd = (i2 + 1) * (spacer + f);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				} else {
					// These languages are drawn as one pre-rendered strip per text
					float f3 = f * race.lang_text_mult;
					if (i1 < 0) {
						// lang_w is the strip width at height 28, so it is scaled by f3 / 28; a
						// width of 280 drawn at f3 = 14 takes 140.
						race.startAt = race.bgAdjustX + 400.0F + f1 - race.lang_w[race.lang][i] * (f3 / 28.0F);
					} else if (i1 > 0) {
						race.startAt = race.zoomAmt * f1 - race.bgAdjustX;
					} else {
						race.startAt = f1 - race.lang_w[race.lang][i] * (f3 / 28.0F) / 2.0F;
					}
					// The strip lives in lang_t, so the batch is flushed and rebound, then
					// returned to Assets.tp. Callers must already be batching Assets.tp.
					race.batcher.endBatch();
					race.batcher.beginBatch(race.lang_t);
					float scale = f3 / 28.0F;
					toCart(race.cx + race.startAt, f2 * 0.985F, race.lang_w[race.lang][i] * scale, f3);
					race.batcher.drawSprite(oo[0], oo[1], race.lang_w[race.lang][i] * scale, f3, race.lang_tr[i]);
					race.batcher.endBatch();
					race.batcher.beginBatch(Assets.tp);
				}
			} catch (Exception e) {
				// Text that cannot be drawn is skipped
			}
		}

		public void ShowTextBlackBG(String s, float f, float startAt, float f1, int i) {
			DragRace race = DragRace.this;
			// The gap between glyphs grows with the zoom.
			spacer = race.zoomAmt * 1.0F;
			if (i < 0) {
				race.startAt = race.bgAdjustX + 400.0F + startAt * race.zoomAmt - s.length() * (spacer + f);
			} else if (i > 0) {
				race.startAt = startAt * race.zoomAmt - race.bgAdjustX;
			} else if (i == 2) {
				race.startAt = startAt;
			} else {
				race.startAt = startAt - s.length() * (spacer + f) / 2.0F;
			}
			race.nstr = StringToInt(s);
			int i1 = 0;
			while (i1 < race.nstr.length) {
				int c = race.nstr[i1];
				float x = race.cx + race.startAt + i1 * (spacer + f);
				if (c > -1 && c < 26) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][c]);
				} else if (c > 26 && c < 37) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.num[c - 27]);
				} else if (c == 37) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.hyphen);
				} else if (c == 38) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.at);
				} else if (c == 39) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dot);
				} else if (c == 40) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.percent);
				} else if (c == 41) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.plussign);
				} else if (c == 42) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.questionmark);
				} else if (c == 43) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.exclamation);
				} else if (c == 44) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.exclamation);
				} else if (c == 45) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dollar);
				} else if (c == 46) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.of);
				} else if (c == 47) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.apostrophe);
				} else if (c == 48) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.colon);
				} else if (c == 49) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.comma);
				} else if (c == 50) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.lar);
				} else if (c == 51) {
					toCart(x, f1, f, f);
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.rar);
				}
				i1++;
				textEnd = i1 * (f + 2.0F);
			}
		}

		public void ShowMoney(long l, float f, float f1, float f2, int i) {
			DragRace race = DragRace.this;
			long amount = 0L;
			// Negative amounts are shown as 0.
			if (l >= 0L) {
				amount = l;
			}
			// Large amounts are shortened with a K, M or B suffix
			if (amount < 10000L) {
				mny = MoneyToInt(amount);
				suffix = 0;
			} else if (amount < 1000000L) {
				mny = MoneyToInt(amount / 1000L);
				suffix = 1;
			} else if (amount < 10000000000L) {
				mny = MoneyToInt(amount / 1000000L);
				suffix = 2;
			} else {
				mny = MoneyToInt(amount / 1000000000L);
				suffix = 3;
			}
			spacer = race.zoomAmt * 1.0F;
			// Remembered so later drawing can line up with the start of the amount.
			race.startAt = ShowMoneyStartX(mny, f, f1, i);
			moneyStartLoc = race.startAt;
			// The dollar sign sits one spacer left of startAt, and the digits begin one glyph
			// width f after it.
			toCart(race.cx + race.startAt - spacer, f2, f, f);
			race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.dollar);
			for (int i1 = 0; i1 < mny.length; i1++) {
				toCart(race.cx + race.startAt + f + i1 * (spacer + f), f2, f, f);
				// Each mny entry is a single digit 0-9, used directly as the num index.
				race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.num[(int) mny[i1]]);
			}
			if (suffix > 0) {
				// The suffix is drawn one extra spacer past the last digit.
				float suffixX = race.cx + race.startAt + f + spacer + mny.length * (spacer + f);
				toCart(suffixX, f2, f, f);
				// Letter indices 10, 12 and 1 are K, M and B in the 0-25 letter order.
				if (suffix == 1) {
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][10]);
				} else if (suffix == 2) {
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][12]);
				} else {
					race.batcher.drawSprite(oo[0], oo[1], f, f, Assets.text[0][1]);
				}
			}
		}
	}
}
