/*
 * Holds only constant lookup data and no methods: rectangles stored as separate x, y, width and
 * height tables, texture file names, and wheel prices with names. Most rectangle tables appear
 * twice, once per part and once combined, where the first index 0 to 15 follows the order D1, D2,
 * D3, F1, F2, F3, G1, G2, G3, J1, J2, J3, M1, M2, M3, P0 and a second index 0 to 2 picks one of
 * three variants. A reader takes one rectangle by using the same part and variant index in the X,
 * Y, W and H tables of one family; for example DX[9][1], DY[9][1], DW[9][1] and DH[9][1] give 16,
 * 129, 488 and 120. The combined tables hold references to the per-part arrays, not copies, and
 * final fixes only those references, so an element written through either name is seen through
 * both.
 */
package com.talnenia.dr;

// Texture atlas regions (x, y, width, height) for the car parts, indexed by part.
public class Dml {

	/**
	 * D1, D2 and D3 use the same 26 by 26 square at 3, 432. These single values become indices 0
	 * to 2 of DFX, DFY, DFW and DFH, which hold one rectangle per part and take no variant index.
	 */
	public static final float D1FX = 3f;
	public static final float D1FY = 432f;
	public static final float D1FW = 26f;
	public static final float D1FH = 26f;

	public static final float D2FX = 3f;
	public static final float D2FY = 432f;
	public static final float D2FW = 26f;
	public static final float D2FH = 26f;

	public static final float D3FX = 3f;
	public static final float D3FY = 432f;
	public static final float D3FW = 26f;
	public static final float D3FH = 26f;

	/**
	 * F1 and F2 share a 30 by 30 square at 1, 413, while F3 and all three G parts share a 26 by 26
	 * square at 4, 417.
	 */
	public static final float F1FX = 1f;
	public static final float F1FY = 413f;
	public static final float F1FW = 30f;
	public static final float F1FH = 30f;

	public static final float F2FX = 1f;
	public static final float F2FY = 413f;
	public static final float F2FW = 30f;
	public static final float F2FH = 30f;

	public static final float F3FX = 4f;
	public static final float F3FY = 417f;
	public static final float F3FW = 26f;
	public static final float F3FH = 26f;

	public static final float G1FX = 4f;
	public static final float G1FY = 417f;
	public static final float G1FW = 26f;
	public static final float G1FH = 26f;

	public static final float G2FX = 4f;
	public static final float G2FY = 417f;
	public static final float G2FW = 26f;
	public static final float G2FH = 26f;

	public static final float G3FX = 4f;
	public static final float G3FY = 417f;
	public static final float G3FW = 26f;
	public static final float G3FH = 26f;

	/**
	 * Only the J parts have three of these rectangles, suffixed F, F1 and F2. All of them are 141
	 * by 33 on one row; for J1 they start at x 6, 167 and 331, which is 161 and then 164 apart.
	 * The F1 and F2 values are read only through the DF1 and DF2 tables.
	 */
	public static final float J1FX = 6f;
	public static final float J1FY = 370f;
	public static final float J1FW = 141f;
	public static final float J1FH = 33f;
	public static final float J1F1X = 167f;
	public static final float J1F1Y = 370f;
	public static final float J1F1W = 141f;
	public static final float J1F1H = 33f;
	public static final float J1F2X = 331f;
	public static final float J1F2Y = 370f;
	public static final float J1F2W = 141f;
	public static final float J1F2H = 33f;

	public static final float J2FX = 11f;
	public static final float J2FY = 421f;
	public static final float J2FW = 141f;
	public static final float J2FH = 33f;
	public static final float J2F1X = 171f;
	public static final float J2F1Y = 421f;
	public static final float J2F1W = 141f;
	public static final float J2F1H = 33f;
	public static final float J2F2X = 335f;
	public static final float J2F2Y = 421f;
	public static final float J2F2W = 141f;
	public static final float J2F2H = 33f;

	public static final float J3FX = 18f;
	public static final float J3FY = 325f;
	public static final float J3FW = 141f;
	public static final float J3FH = 33f;
	public static final float J3F1X = 178f;
	public static final float J3F1Y = 325f;
	public static final float J3F1W = 141f;
	public static final float J3F1H = 33f;
	public static final float J3F2X = 342f;
	public static final float J3F2Y = 325f;
	public static final float J3F2W = 141f;
	public static final float J3F2H = 33f;

	/**
	 * M1, M2, M3 and P0 all share a 27 by 29 rectangle at 478, 478.
	 */
	public static final float M1FX = 478f;
	public static final float M1FY = 478f;
	public static final float M1FW = 27f;
	public static final float M1FH = 29f;

	public static final float M2FX = 478f;
	public static final float M2FY = 478f;
	public static final float M2FW = 27f;
	public static final float M2FH = 29f;

	public static final float M3FX = 478f;
	public static final float M3FY = 478f;
	public static final float M3FW = 27f;
	public static final float M3FH = 29f;

	public static final float P0FX = 478f;
	public static final float P0FY = 478f;
	public static final float P0FW = 27f;
	public static final float P0FH = 29f;

	/**
	 * Sixteen rows in the part order of DX, each holding a file name for each of the three
	 * variants. Rows 0 to 14 repeat one file three times, so every variant of those parts is cut
	 * from a single image. Row 15 names a different file per variant, which is why all three P0
	 * regions can start at the same point.
	 */
	public static final String[][] DTextures = { { "alcohol.png", "alcohol.png", "alcohol.png" },
			{ "topalcohol.png", "topalcohol.png", "topalcohol.png" },
			{ "topfuel.png", "topfuel.png", "topfuel.png" },
			{ "f3.png", "f3.png", "f3.png" },
			{ "f1.png", "f1.png", "f1.png" },
			{ "f4.png", "f4.png", "f4.png" },
			{ "g1.png", "g1.png", "g1.png" },
			{ "g2.png", "g2.png", "g2.png" },
			{ "g3.png", "g3.png", "g3.png" },
			{ "j1.png", "j1.png", "j1.png" },
			{ "j2.png", "j2.png", "j2.png" },
			{ "j3.png", "j3.png", "j3.png" },
			{ "m1.png", "m1.png", "m1.png" },
			{ "m2.png", "m2.png", "m2.png" },
			{ "m3.png", "m3.png", "m3.png" },
			{ "customizablerail.png", "customizablefunny.png", "customizablesemi.png" }
	};
	/**
	 * Five names matched by position with the five rows of DMX and its sibling tables. Positions 1
	 * and 2 hold the same file, and DMX lists D1MX at both, so those two indices resolve to the
	 * same image and the same regions.
	 */
	public static final String[] DMTextures = { "d1m.png", "d2m.png", "d2m.png", "jm.png", "motom.png" };
	/**
	 * Four names, with the last three naming the same file.
	 */
	public static final String[] DWTextures = { "d1w.png", "d2w.png", "d2w.png", "d2w.png" };

	/**
	 * D1's variant regions are stacked down one image. Variant 0 starts at y 1 with height 131 and
	 * ends at 132, so variant 1 starts one pixel lower at 133. Variant 1 ends at 133 + 122 = 255,
	 * and variant 2 starts at 260.
	 */
	public static final float[] D1X = { 1, 1, 1 };
	public static final float[] D1Y = { 1, 133, 260 };
	public static final float[] D1W = { 509, 466, 455 };
	public static final float[] D1H = { 131, 122, 78 };

	/**
	 * For every part except P0, each S table repeats one value for all three variants, so the same
	 * region is used whichever variant is chosen. D1 to D3 all use 507 by 35 at 1, 468.
	 */
	public static final float[] D1SX = { 1, 1, 1 };
	public static final float[] D1SY = { 468, 468, 468 };
	public static final float[] D1SW = { 507, 507, 507 };
	public static final float[] D1SH = { 35, 35, 35 };

	/**
	 * D2 is stacked the same way but with wider gaps: variant 0 ends at 1 + 112 = 113 and variant
	 * 1 starts at 118.
	 */
	public static final float[] D2X = { 1, 1, 1 };
	public static final float[] D2Y = { 1, 118, 243 };
	public static final float[] D2W = { 509, 452, 509 };
	public static final float[] D2H = { 112, 119, 125 };

	public static final float[] D2SX = { 1, 1, 1 };
	public static final float[] D2SY = { 468, 468, 468 };
	public static final float[] D2SW = { 507, 507, 507 };
	public static final float[] D2SH = { 35, 35, 35 };

	public static final float[] D3X = { 1, 1, 1 };
	public static final float[] D3Y = { 1, 86, 191 };
	public static final float[] D3W = { 437, 453, 509 };
	public static final float[] D3H = { 77, 110, 124 };

	public static final float[] D3SX = { 1, 1, 1 };
	public static final float[] D3SY = { 468, 468, 468 };
	public static final float[] D3SW = { 507, 507, 507 };
	public static final float[] D3SH = { 35, 35, 35 };

	/**
	 * F1 keeps a one-pixel gap between variants: 1 + 124 = 125 before 126, and 126 + 122 = 248
	 * exactly where variant 2 begins.
	 */
	public static final float[] F1X = { 1, 1, 1 };
	public static final float[] F1Y = { 1, 126, 248 };
	public static final float[] F1W = { 450, 436, 453 };
	public static final float[] F1H = { 124, 122, 140 };

	/**
	 * The F1 S region sits at the image bottom, reaching 443 + 65 = 508.
	 */
	public static final float[] F1SX = { 5, 5, 5 };
	public static final float[] F1SY = { 443, 443, 443 };
	public static final float[] F1SW = { 446, 446, 446 };
	public static final float[] F1SH = { 65, 65, 65 };

	public static final float[] F2X = { 1, 1, 1 };
	public static final float[] F2Y = { 1, 127, 242 };
	public static final float[] F2W = { 421, 452, 451 };
	public static final float[] F2H = { 119, 111, 123 };

	public static final float[] F2SX = { 1, 1, 1 };
	public static final float[] F2SY = { 462, 462, 462 };
	public static final float[] F2SW = { 430, 430, 430 };
	public static final float[] F2SH = { 49, 49, 49 };

	public static final float[] F3X = { 1, 1, 2 };
	public static final float[] F3Y = { 1, 118, 263 };
	public static final float[] F3W = { 431, 433, 428 };
	public static final float[] F3H = { 116, 140, 114 };

	public static final float[] F3SX = { 1, 1, 1 };
	public static final float[] F3SY = { 463, 463, 463 };
	public static final float[] F3SW = { 430, 430, 430 };
	public static final float[] F3SH = { 48, 48, 48 };

	/**
	 * G1 variant 2 starts at x 41 rather than 1, so x must be read per variant and not taken from
	 * variant 0.
	 */
	public static final float[] G1X = { 1, 1, 41 };
	public static final float[] G1Y = { 1, 146, 311 };
	public static final float[] G1W = { 397, 405, 394 };
	public static final float[] G1H = { 144, 164, 132 };

	public static final float[] G1SX = { 1, 1, 1 };
	public static final float[] G1SY = { 468, 468, 468 };
	public static final float[] G1SW = { 380, 380, 380 };
	public static final float[] G1SH = { 35, 35, 35 };

	public static final float[] G2X = { 1, 1, 1 };
	public static final float[] G2Y = { 1, 120, 249 };
	public static final float[] G2W = { 466, 475, 504 };
	public static final float[] G2H = { 118, 128, 130 };

	public static final float[] G2SX = { 1, 1, 1 };
	public static final float[] G2SY = { 468, 468, 468 };
	public static final float[] G2SW = { 380, 380, 380 };
	public static final float[] G2SH = { 35, 35, 35 };

	public static final float[] G3X = { 1, 1, 1 };
	public static final float[] G3Y = { 1, 130, 262 };
	public static final float[] G3W = { 493, 509, 419 };
	public static final float[] G3H = { 125, 131, 148 };

	public static final float[] G3SX = { 1, 1, 1 };
	public static final float[] G3SY = { 468, 468, 468 };
	public static final float[] G3SW = { 380, 380, 380 };
	public static final float[] G3SH = { 35, 35, 35 };

	/**
	 * The J parts start at offsets such as 24, 6 for J1 variant 0, not at 1, 1, and every variant
	 * has its own x.
	 */
	public static final float[] J1X = { 24, 16, 15 };
	public static final float[] J1Y = { 6, 129, 251 };
	public static final float[] J1W = { 462, 488, 485 };
	public static final float[] J1H = { 118, 120, 111 };

	public static final float[] J1SX = { 14, 14, 14 };
	public static final float[] J1SY = { 448, 448, 448 };
	public static final float[] J1SW = { 480, 480, 480 };
	public static final float[] J1SH = { 63, 63, 63 };

	public static final float[] J2X = { 1, 1, 4 };
	public static final float[] J2Y = { 1, 152, 301 };
	public static final float[] J2W = { 433, 432, 387 };
	public static final float[] J2H = { 151, 149, 110 };

	public static final float[] J2SX = { 12, 12, 12 };
	public static final float[] J2SY = { 462, 462, 462 };
	public static final float[] J2SW = { 428, 428, 428 };
	public static final float[] J2SH = { 38, 38, 38 };

	public static final float[] J3X = { 5, 20, 6 };
	public static final float[] J3Y = { 20, 117, 229 };
	public static final float[] J3W = { 490, 472, 501 };
	public static final float[] J3H = { 70, 95, 71 };

	public static final float[] J3SX = { 9, 9, 9 };
	public static final float[] J3SY = { 413, 413, 413 };
	public static final float[] J3SW = { 484, 484, 484 };
	public static final float[] J3SH = { 34, 34, 34 };

	public static final float[] M1X = { 1, 8, 28 };
	public static final float[] M1Y = { 1, 133, 315 };
	public static final float[] M1W = { 265, 310, 306 };
	public static final float[] M1H = { 114, 149, 128 };

	public static final float[] M1SX = { 2, 2, 2 };
	public static final float[] M1SY = { 455, 455, 455 };
	public static final float[] M1SW = { 348, 348, 348 };
	public static final float[] M1SH = { 49, 49, 49 };

	public static final float[] M2X = { 1, 2, 5 };
	public static final float[] M2Y = { 1, 148, 313 };
	public static final float[] M2W = { 345, 398, 381 };
	public static final float[] M2H = { 147, 159, 126 };

	public static final float[] M2SX = { 4, 4, 4 };
	public static final float[] M2SY = { 458, 458, 458 };
	public static final float[] M2SW = { 387, 387, 387 };
	public static final float[] M2SH = { 45, 45, 45 };

	/**
	 * Each M3 variant has a different x (18, 17, 35) as well as a different y.
	 */
	public static final float[] M3X = { 18, 17, 35 };
	public static final float[] M3Y = { 13, 139, 280 };
	public static final float[] M3W = { 379, 375, 337 };
	public static final float[] M3H = { 114, 126, 104 };

	public static final float[] M3SX = { 4, 4, 4 };
	public static final float[] M3SY = { 458, 458, 458 };
	public static final float[] M3SW = { 389, 389, 389 };
	public static final float[] M3SH = { 45, 45, 45 };

	/**
	 * Every P0 variant starts at 1, 1 because each variant is cut from its own file in row 15 of
	 * DTextures. Width and height still differ per variant.
	 */
	public static final float[] P0X = { 1, 1, 1 };
	public static final float[] P0Y = { 1, 1, 1 };
	public static final float[] P0W = { 454, 430, 436 };
	public static final float[] P0H = { 120, 118, 152 };

	/**
	 * Unlike every other S table, P0's values differ per variant. Each sits below that variant's
	 * last decoration region; for variant 0 that region ends at 848 + 120 = 968, and this one
	 * starts at 997.
	 */
	public static final float[] P0SX = { 1, 32, 54 };
	public static final float[] P0SY = { 997, 967, 970 };
	public static final float[] P0SW = { 508, 421, 394 };
	public static final float[] P0SH = { 25, 43, 40 };

	/**
	 * Each Det region repeats its variant's base width and height and sits directly under the base
	 * region with a one-pixel gap. For variant 0 that gives y = 1 + 120 + 1 = 122, and for variant
	 * 2 it gives 1 + 152 + 1 = 154.
	 */
	public static final float[] P0DetX = { 1, 1, 1 };
	public static final float[] P0DetY = { 122, 120, 154 };
	public static final float[] P0DetW = { 454, 430, 436 };
	public static final float[] P0DetH = { 120, 118, 152 };

	/**
	 * The first index is the variant and the second a slot. Variants 0 and 1 have six slots and
	 * variant 2 has four, so loops over slots must use the row length. The slots continue the
	 * stack after the Det region: variant 0 starts at 122 + 120 + 1 = 243 and steps by 121 up to
	 * 848.
	 */
	public static final float[][] P0DecX = {
			{ 1, 1, 1, 1, 1, 1 }, { 1, 1, 1, 1, 1, 1 }, { 1, 1, 1, 1 }
	};
	public static final float[][] P0DecY = {
			{ 243, 364, 485, 606, 727, 848 }, { 239, 358, 477, 596, 715, 834 }, { 307, 460, 613, 766 }
	};
	public static final float[][] P0DecW = {
			{ 454, 454, 454, 454, 454, 454 }, { 430, 430, 430, 430, 430, 430 }, { 436, 436, 436, 436 }
	};
	public static final float[][] P0DecH = {
			{ 120, 120, 120, 120, 120, 120 }, { 118, 118, 118, 118, 118, 118 }, { 152, 152, 152, 152 }
	};

	/**
	 * The combined tables must stay below the arrays they list, because a static initializer that
	 * names a later field by simple name does not compile. Entry order must also match across DX,
	 * DY, DW, DH, the S tables and DTextures, since one part index is used in all of them.
	 */
	public static final float[][] DX = { D1X, D2X, D3X, F1X, F2X, F3X, G1X, G2X, G3X,
			J1X, J2X, J3X,
			M1X, M2X, M3X,
			P0X };

	public static final float[][] DY = { D1Y, D2Y, D3Y, F1Y, F2Y, F3Y, G1Y, G2Y, G3Y,
			J1Y, J2Y, J3Y, M1Y, M2Y, M3Y, P0Y };

	public static final float[][] DW = { D1W, D2W, D3W, F1W, F2W, F3W,
			G1W, G2W, G3W, J1W, J2W, J3W, M1W, M2W, M3W,
			P0W };

	public static final float[][] DH = { D1H, D2H, D3H, F1H, F2H,
			F3H, G1H, G2H, G3H, J1H, J2H, J3H, M1H,
			M2H, M3H, P0H };

	public static final float[][] DSX = { D1SX, D2SX, D3SX, F1SX, F2SX,
			F3SX, G1SX, G2SX, G3SX, J1SX, J2SX, J3SX, M1SX,
			M2SX, M3SX, P0SX };

	public static final float[][] DSY = { D1SY, D2SY, D3SY, F1SY, F2SY,
			F3SY, G1SY, G2SY, G3SY, J1SY, J2SY, J3SY, M1SY,
			M2SY, M3SY, P0SY };

	public static final float[][] DSW = { D1SW, D2SW, D3SW,
			F1SW, F2SW, F3SW, G1SW, G2SW, G3SW,
			J1SW, J2SW, J3SW, M1SW, M2SW, M3SW,
			P0SW };

	public static final float[][] DSH = { D1SH, D2SH, D3SH,
			F1SH, F2SH, F3SH, G1SH, G2SH, G3SH,
			J1SH, J2SH, J3SH, M1SH, M2SH, M3SH,
			P0SH };

	/**
	 * These arrays hold copies of compile-time float constants, not references. Changing an entry
	 * here leaves D1FX and its siblings as they are.
	 */
	public static final float[] DFX = { D1FX, D2FX, D3FX, F1FX, F2FX,
			F3FX, G1FX, G2FX, G3FX, J1FX, J2FX, J3FX, M1FX,
			M2FX, M3FX, P0FX };

	public static final float[] DFY = { D1FY, D2FY, D3FY, F1FY, F2FY,
			F3FY, G1FY, G2FY, G3FY, J1FY, J2FY, J3FY, M1FY,
			M2FY, M3FY, P0FY };

	public static final float[] DFW = { D1FW, D2FW, D3FW, F1FW,
			F2FW, F3FW, G1FW, G2FW, G3FW, J1FW,
			J2FW, J3FW, M1FW, M2FW, M3FW, P0FW };

	public static final float[] DFH = { D1FH, D2FH, D3FH, F1FH,
			F2FH, F3FH, G1FH, G2FH, G3FH, J1FH,
			J2FH, J3FH, M1FH, M2FH, M3FH, P0FH };

	/**
	 * Only indices 9 to 11, the J parts, carry a second and third rectangle. Every other entry is
	 * zero, which gives a zero-size rectangle at 0, 0.
	 */
	public static final float[] DF1X = { 0, 0, 0, 0, 0, 0, 0, 0, 0, J1F1X, J2F1X, J3F1X, 0, 0,
			0, 0 };

	public static final float[] DF1Y = { 0, 0, 0, 0, 0, 0, 0, 0, 0, J1F1Y, J2F1Y, J3F1Y, 0, 0,
			0, 0 };

	public static final float[] DF1W = { 0, 0, 0, 0, 0, 0, 0, 0, 0, J1F1W, J2F1W,
			J3F1W, 0, 0, 0, 0 };

	public static final float[] DF1H = { 0, 0, 0, 0, 0, 0, 0, 0, 0, J1F1H, J2F1H,
			J3F1H, 0, 0, 0, 0 };

	public static final float[] DF2X = { 0, 0, 0, 0, 0, 0, 0, 0, 0, J1F2X, J2F2X, J3F2X, 0, 0,
			0, 0 };

	public static final float[] DF2Y = { 0, 0, 0, 0, 0, 0, 0, 0, 0, J1F2Y, J2F2Y, J3F2Y, 0, 0,
			0, 0 };

	public static final float[] DF2W = { 0, 0, 0, 0, 0, 0, 0, 0, 0, J1F2W, J2F2W,
			J3F2W, 0, 0, 0, 0 };

	public static final float[] DF2H = { 0, 0, 0, 0, 0, 0, 0, 0, 0, J1F2H, J2F2H,
			J3F2H, 0, 0, 0, 0 };

	/**
	 * Only index 15 holds a row; the other fifteen are empty arrays. Reading DDetX[i][v] for any i
	 * below 15 throws ArrayIndexOutOfBoundsException, so callers must check the row length first.
	 */
	public static final float[][] DDetX = {
			{}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
			P0DetX };

	public static final float[][] DDetY = { {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
			P0DetY };

	public static final float[][] DDetW = { {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
			P0DetW };

	public static final float[][] DDetH = { {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {}, {},
			P0DetH };

	/**
	 * Indexed by part, then variant, then slot. As with DDetX, only index 15 holds data, and its
	 * slot counts come from P0DecX: six, six and four.
	 */
	public static final float[][][] DDecX = { {},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			P0DecX
	};
	public static final float[][][] DDecY = { {},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			P0DecY
	};
	public static final float[][][] DDecW = { {},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			P0DecW
	};
	public static final float[][][] DDecH = { {},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			{},
			P0DecH
	};

	/**
	 * D0M has four regions while D1M to D3M have three, so the valid second index into DMX depends
	 * on the row.
	 */
	public static final float[] D0MX = { 1, 1, 1, 8 };
	public static final float[] D0MY = { 1, 116, 227, 235 };
	public static final float[] D0MW = { 94, 105, 102, 85 };
	public static final float[] D0MH = { 101, 93, 69, 90 };

	public static final float[] D1MX = { 1, 1, 1 };
	public static final float[] D1MY = { 1, 21, 40 };
	public static final float[] D1MW = { 43, 43, 43 };
	public static final float[] D1MH = { 18, 18, 19 };

	public static final float[] D2MX = { 5, 5, 64 };
	public static final float[] D2MY = { 3, 54, 3 };
	public static final float[] D2MW = { 44, 49, 49 };
	public static final float[] D2MH = { 47, 53, 46 };

	public static final float[] D3MX = { 1, 66, 1 };
	public static final float[] D3MY = { 1, 1, 66 };
	public static final float[] D3MW = { 57, 62, 69 };
	public static final float[] D3MH = { 65, 73, 61 };

	/**
	 * Rows follow the positions of DMTextures, not these names. Row 0 is D0M, rows 1 and 2 are
	 * both D1M, row 3 is D2M and row 4 is D3M, so from D2M on a name's digit is one less than its
	 * row.
	 */
	public static final float[][] DMX = { D0MX, D1MX, D1MX, D2MX, D3MX };
	public static final float[][] DMY = { D0MY, D1MY, D1MY, D2MY, D3MY };
	public static final float[][] DMW = { D0MW, D1MW, D1MW, D2MW, D3MW };
	public static final float[][] DMH = { D0MH, D1MH, D1MH, D2MH, D3MH };

	/**
	 * Row 0 of DfWX has six rectangles and row 1, from D1fW, has two, so the valid slot range
	 * depends on the row.
	 */
	public static final float[] D0fWX = { 383, 207, 215, 202, 203, 152 };
	public static final float[] D0fWY = { 5, 37, 86, 181, 128, 1 };
	public static final float[] D0fWW = { 81, 48, 38, 52, 51, 38 };
	public static final float[] D0fWH = { 81, 47, 38, 52, 51, 38 };

	public static final float[] D0rWX = { 261, 2, 1, 75, 80, 84 };
	public static final float[] D0rWY = { 4, 60, 138, 2, 79, 156 };
	public static final float[] D0rWW = { 115, 77, 79, 76, 75, 84 };
	public static final float[] D0rWH = { 115, 77, 80, 76, 75, 84 };

	public static final float[] D1fWX = { 1, 2 };
	public static final float[] D1fWY = { 1, 67 };
	public static final float[] D1fWW = { 63, 78 };
	public static final float[] D1fWH = { 63, 78 };

	/**
	 * D1rW holds exactly the values of D1fW, so row 1 of DrWX and row 1 of DfWX give the same
	 * regions.
	 */
	public static final float[] D1rWX = { 1, 2 };
	public static final float[] D1rWY = { 1, 67 };
	public static final float[] D1rWW = { 63, 78 };
	public static final float[] D1rWH = { 63, 78 };

	public static final float[][] DfWX = { D0fWX, D1fWX };
	public static final float[][] DfWY = { D0fWY, D1fWY };
	public static final float[][] DfWW = { D0fWW, D1fWW };
	public static final float[][] DfWH = { D0fWH, D1fWH };

	public static final float[][] DrWX = { D0rWX, D1rWX };
	public static final float[][] DrWY = { D0rWY, D1rWY };
	public static final float[][] DrWW = { D0rWW, D1rWW };
	public static final float[][] DrWH = { D0rWH, D1rWH };



	/**
	 * Prices match D0wheelName by index: index 3, "night wave", costs 2750 and index 4, "classic",
	 * costs 1500. The four prices repeat for the second four names.
	 */
	public final static int[] D0tireCost = { 1500, 2000, 2500, 2750, 1500, 2000, 2500, 2750 };
	public final static String[] D0wheelName = { "chrome", "spoke", "custom", "night wave", "classic", "stock",
			"flagstire", "chrome wave" };

	/**
	 * All three rows are the same array object, so the row index never changes the result. An
	 * element written through one row appears in all three, and the same holds for wheelName.
	 */
	public final static int[][] tireCost = { D0tireCost, D0tireCost, D0tireCost };
	public final static String[][] wheelName = {D0wheelName, D0wheelName, D0wheelName};
}
