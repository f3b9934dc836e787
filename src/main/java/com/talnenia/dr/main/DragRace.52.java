package com.talnenia.dr.main;
import com.talnenia.dr.GLGame;
import com.talnenia.dr.MLib;
import com.talnenia.dr.Screen;

public class DragRace extends GLGame {

public class GameInstance extends Screen {
	// Advances the power state of lane i by one step.
	public void updatePower(float f, int i) {
		if (noGas[i]) {
			if (dr[i].rWG > 0) {
				dr[i].rWG -= 0.5f;
			}
			// Values under 1.5 jump to 3.0, so multiplicative decay or growth never stalls near
			// zero.
			if (r[i] < 1.5f) {
				r[i] = 3.0f;
				t[i] = 0.03f;
			} else {
				r[i] *= 0.99f;
				t[i] *= 0.99f;
			}

			if (dr[i].d < 5.0f) {
				// An hp of 60 gives a factor of 2.3 per step.
				dr[i].d *= 1.3f + (dr[i].hp / 60.0f);
			} else if (dr[i].d > 13) {
				dr[i].d *= 0.999f;
			}
		} else {
			if (fp[i] >= 0) {
				dr[i].fwd = true;
				if (fp[i] > r[i]) {
					if (r[i] < 1.5f) {
						r[i] = 3.0f;
					} else if (c[i] == 0) {
						r[i] *= MLib.mRev[dr[i].mC][dr[i].mI];
					} else {
						r[i] += (fp[i] / 20.0f - r[i] / 20.0f)
								* MLib.mRev[dr[i].mC][dr[i].mI];
					}
				} else {
					if (r[i] < 1.5f) {
						r[i] = 3.0f;
					} else {
						r[i] *= MLib.topEndRpmBump[dr[i].mC][dr[i].mI];
					}
				}

				if (fp[i] > r[i] && dr[i].rWG < 5.0f) {
					dr[i].rWG += 0.25f;
				}
			} else {
				dr[i].fwd = false;
				if (r[i] > 0) {
					r[i] *= -1;
				}
				r[i] = -2.5f;
			}
			tm[i] = r[i];

			// t grows 12% per step only while below r and with r over 10.
			if (turbo && t[i] < tm[i] && r[i] > 10) {
				t[i] *= 1.12f;
			}

			if (dr[i].d < r[i]) {
				dr[i].d *= dr[i].dr + 1.001f;
				dr[i].d += (r[i] / 4000.0f);
			} else {
				if (dr[i].d < 5) {
					dr[i].d *= 1.3f;
				} else {
					dr[i].d *= 0.99f;
				}
			}
		}
		if (c[i] == 0 && drAtLine[0] && drAtLine[1]) {
			// A partC[5] of 2 gives a factor of 1.0008; values under 1.2 make it shrink.
			dr[i].tireTemp *= ((dr[i].partC[5] / 1000.0f) + 0.9988f);
		}
		// the parameter f hides the outer field of the same name
		DragRace.this.f[i] = c[i] * r[i];
	}
}
}
