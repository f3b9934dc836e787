/*
 * Constant lookup tables with no logic, read by index. They hold bonus grids four wide in every
 * dimension, per-motor rev, power, part multiplier, shift interval and damage arrays, flame
 * placement tables, .ogg names for several sound roles, and delay and idle-flag grids. Most outer
 * arrays have five rows, one per motor index 0 to 4, built from per-motor arrays by reference, so
 * several rows share one array. Inner lengths vary by motor: four for motor 0 and three for motors
 * 1, 3 and 4 in the performance and flame arrays, so an inner index valid for one motor can
 * overflow for another.
 */
package com.talnenia.dr;

/**
 * A container of public static final arrays. Final fixes each reference but not the elements, so
 * any code can overwrite an entry and every later read sees the change.
 */
public class MLib {

	// CRANK BONUSES
	public static final float[][] crankBonus_Motor = {{0, 0.02F, 0.04F, 0.06F},
													   {0.04F, 0.02F, 0.06F, 0.01F},
													   {0.06F, 0.04F, 0.02F, 0.08F},
													   {0.02F, 0.02F, 0.1F, 0.04F}};
	
	// [Motor][Crank][...]
	public static final float[][][] rodBonus_Motor_Crank =
										{{{0, 0.03F, 0.06F, 0.02F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.04F, 0.03F, 0.02F, 0.05F},
										 {0.01F, 0.02F, 0.07F, 0.03F}},
										 
										 {{0, 0.03F, 0.06F, 0.02F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.04F, 0.03F, 0.02F, 0.05F},
										 {0.01F, 0.02F, 0.07F, 0.03F}},
										 
										 {{0, 0.03F, 0.06F, 0.02F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.04F, 0.03F, 0.02F, 0.05F},
										 {0.01F, 0.02F, 0.07F, 0.03F}},
										 
										 {{0, 0.03F, 0.06F, 0.02F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.04F, 0.03F, 0.02F, 0.05F},
										 {0.01F, 0.02F, 0.07F, 0.03F}}};

	// [Motor][Crank][Rod][...]
	public static final float[][][][] pistonBonus_Motor_Crank_Rod =
										{{{{0, 0.03F, 0.06F, 0.02F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.04F, 0.03F, 0.02F, 0.05F},
										 {0, 0.03F, 0.06F, 0.02F}},

										{{0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F}},

										{{0.04F, 0.03F, 0.02F, 0.05F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.05F, 0.04F, 0.02F, 0.08F}},

										{{0.01F, 0.02F, 0.07F, 0.03F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0, 0.03F, 0.06F, 0.02F},
										{0.05F, 0.04F, 0.02F, 0.08F}}},

									 {{{0, 0.03F, 0.06F, 0.02F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.04F, 0.03F, 0.02F, 0.05F},
										 {0, 0.03F, 0.06F, 0.02F}},

										{{0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F}},

										{{0.04F, 0.03F, 0.02F, 0.05F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.05F, 0.04F, 0.02F, 0.08F}},

										{{0.01F, 0.02F, 0.07F, 0.03F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0, 0.03F, 0.06F, 0.02F},
										{0.05F, 0.04F, 0.02F, 0.08F}}},

										{{{0, 0.03F, 0.06F, 0.02F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.04F, 0.03F, 0.02F, 0.05F},
										 {0, 0.03F, 0.06F, 0.02F}},

										{{0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F}},

										{{0.04F, 0.03F, 0.02F, 0.05F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.05F, 0.04F, 0.02F, 0.08F}},

										{{0.01F, 0.02F, 0.07F, 0.03F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0, 0.03F, 0.06F, 0.02F},
										{0.05F, 0.04F, 0.02F, 0.08F}}},


									 	{{{0, 0.03F, 0.06F, 0.02F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.04F, 0.03F, 0.02F, 0.05F},
										 {0, 0.03F, 0.06F, 0.02F}},

										{{0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F},
										 {0.05F, 0.04F, 0.02F, 0.08F}},

										{{0.04F, 0.03F, 0.02F, 0.05F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.05F, 0.04F, 0.02F, 0.08F}},

										{{0.01F, 0.02F, 0.07F, 0.03F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0, 0.03F, 0.06F, 0.02F},
										{0.05F, 0.04F, 0.02F, 0.08F}}} };

	/**
	 * A four-by-four grid whose rows repeat, in order, the four rows of each block in
	 * rodBonus_Motor_Crank; for example valveBasedOnCam[1][3] is 0.08.
	 */
	public static final float[][] valveBasedOnCam = {{0, 0.03F, 0.06F, 0.02F},
										{0.05F, 0.04F, 0.02F, 0.08F},
										{0.04F, 0.03F, 0.02F, 0.05F},
										{0.01F, 0.02F, 0.07F, 0.03F}};

	/**
	 * The m0 arrays hold four entries, indexes 0 to 3, one more than the m1, m3 and m4 arrays.
	 */
	public static final float[] m0Rev = { 1.1F,	1.12F, 1.15F, 1.175F };
	/**
	 * Values fall from 550 at index 0 to 180 at index 3 and are read as mPow[0][i].
	 */
	public static final float[] m0Pow = { 550F,	400F, 200F,	180F };
	/**
	 * Also reached through mAccel[0], which holds this same array object.
	 */
	public static final float[] m0PartMult = { 2F, 2F, 1.75f, 1.2f };
	public static final float[] m0shiftInterval = { 9F, 8F,	6F,	5F };

	/**
	 * These m1 arrays also fill row 2 of every per-motor table below, so mRev[2][0] is 1.12 as
	 * well.
	 */
	public static final float[] m1Rev = { 1.12F, 1.1F, 1.15F };
	/**
	 * Matches m4Pow value for value, but the two are separate arrays, so editing one leaves the
	 * other unchanged.
	 */
	public static final float[] m1Pow = { 450F,	350F, 190F };
	public static final float[] m1PartMult = { 2F, 2F, 1.75f };
	public static final float[] m1shiftInterval = {9F, 8F,	6F };

	/**
	 * Motor 3 arrays fill row 3 of the per-motor tables, the only row whose MJet flag is true.
	 */
	public static final float[] m3Rev = { 1.11F, 1.14F, 1.1F };
	public static final float[] m3Pow = { 400F,	300F, 160F };
	public static final float[] m3PartMult = { 2F, 2F, 1.75f };
	public static final float[] m3shiftInterval = {8F, 6F,	5F };

	public static final float[] m4Rev = { 1.1F, 1.19F, 1.1F };
	public static final float[] m4Pow = { 450F,	350F, 190F };
	/**
	 * Same values as m1PartMult, held in a separate array.
	 */
	public static final float[] m4PartMult = { 2F, 2F, 1.75f };
	public static final float[] m4shiftInterval = {8F, 7F, 6F };

	// Per-motor tables; index 2 reuses the m1 values
	public static final float[][] mRev = {m0Rev, m1Rev, m1Rev, m3Rev, m4Rev };
	/**
	 * For example, mPow[2][1] resolves to m1Pow[1], which is 350.
	 */
	public static final float[][] mPow = { m0Pow, m1Pow, m1Pow,	m3Pow, m4Pow };
	public static final float[][] mPartMult = { m0PartMult,	m1PartMult,	m1PartMult,	m3PartMult,	m4PartMult };
	/**
	 * Each row is the same array object as the matching mPartMult row, so mAccel[i][j] always
	 * equals mPartMult[i][j], and a write through either table shows in both.
	 */
	public static final float[][] mAccel = { m0PartMult, m1PartMult, m1PartMult, m3PartMult, m4PartMult };
	public static final float[][] mshiftInterval = { m0shiftInterval, m1shiftInterval, m1shiftInterval, m3shiftInterval, m4shiftInterval };
	/**
	 * Only index 3 is true; the five entries match the five rows of the other per-motor tables.
	 */
	public static final boolean[] MJet = { false,false,false,true,false };

	/**
	 * Four entries falling from 300 to 100.
	 */
	public static final float[] mDamageRate0 = { 300F,250F, 150F, 100F };
	/**
	 * All five motor rows point at the one mDamageRate0 array, so every motor reads the same four
	 * rates, and a write to mDamageRate[k][j] changes that entry for all motors.
	 */
	public static final float[][] mDamageRate = { mDamageRate0, mDamageRate0, mDamageRate0, mDamageRate0, mDamageRate0 };

	///////////////////////////////////////
	// Flame
	///////////////////////////////////////
	public static final float[] M0flameW = { 26F,26F,26F,26F };
	/**
	 * Motor 0 flame sizes are 26 in every entry, where motors 1, 3 and 4 use 30.
	 */
	public static final float[] M0flameH = { 26F,26F,26F,26F };

	/**
	 * Four rows of four, read as flameLocXF[0][r][c]; for example flameLocXF[0][1][1] gives -0.1.
	 * Rows 2 and 3 are identical.
	 */
	public static final float[][] M0flameLocXF = { { 0.01F, 0.02F, 0F, 0F }, { 0.1f, -0.1f, 0.2f, 0.1f }, { 0.5F, 0.8F, 0.6F,0.7F }, { 0.5F, 0.8F, 0.6F,0.7F } };
	/**
	 * Same shape as M0flameLocXF. Row 1 equals its row 1, and rows 2 and 3 sit 0.15 above its
	 * matching entries, for example 0.65 against 0.5.
	 */
	public static final float[][] M0flameLocXR = { { 0.0F, 0.0F, 0F, 0F }, { 0.1f, -0.1f, 0.2f, 0.1f }, { 0.65F, 0.95F, 0.75F,0.85F }, { 0.65F, 0.95F, 0.75F,0.85F} };

	public static final float[] M0flameLocYF = { 0.9F, 0.9F, 0.8F, 0.8F };
	/**
	 * Lower than M0flameLocYF in every entry: 0.75 against 0.9, and 0.5 against 0.8.
	 */
	public static final float[] M0flameLocYR = { 0.75F, 0.75F, 0.5F, 0.5F };

	/**
	 * Variants 0 and 1 use 65 and variants 2 and 3 use -10; M0flameAngleR holds the same values in
	 * a separate array.
	 */
	public static final float[] M0flameAngleF = { 65F, 65F, -10F, -10F };
	public static final float[] M0flameAngleR = { 65F, 65F, -10F, -10F };

	public static final float[] M0justifyX = { 1F, 1F, 1F, 1F };
	/**
	 * Variants 0 and 1 take 0.2 and variants 2 and 3 take 1, while M0justifyX is 1 throughout.
	 */
	public static final float[] M0justifyY = { 0.2F, 0.2F, 1F, 1F };

	/**
	 * Values rise by variant from -0.8 to -0.6 and are read through mAnglefall[0].
	 */
	public static final float[] M0angleFall = { -0.8f, -0.7f, -0.6f, -0.6f };

	/**
	 * Motor 1 flame arrays have three entries, like the m1 performance arrays, and serve motor 2
	 * as well through the flame tables below.
	 */
	public static final float[] M1flameW = { 30F, 30F, 30F };
	public static final float[] M1flameH = { 30F, 30F, 30F };

	/**
	 * Three identical rows, so the variant index does not change these values.
	 */
	public static final float[][] M1flameLocXF = { { 0.3F, 0.9F, 0.5F,0.7F }, { 0.3F, 0.9F, 0.5F, 0.7F }, { 0.3F, 0.9F, 0.5F,0.7F } };
	/**
	 * Row 0 equals the M1flameLocXF rows; rows 1 and 2 add 0.2 to each entry, for example 0.5
	 * against 0.3.
	 */
	public static final float[][] M1flameLocXR = { { 0.3F, 0.9F, 0.5F,0.7F }, { 0.5F, 1.1F, 0.7F, 0.9F }, { 0.5F, 1.1F, 0.7F,0.9F } };

	/**
	 * Motors 1, 3 and 4 share 0.1 here and 0.2 in their YR arrays.
	 */
	public static final float[] M1flameLocYF = { 0.1F, 0.1F, 0.1F };
	public static final float[] M1flameLocYR = { 0.2F, 0.2F, 0.2F };

	public static final float[] M1flameAngleF = { -10F, -10F, -10F };
	public static final float[] M1flameAngleR = { -10F, -10F, -10F };

	public static final float[] M1justifyX = { 1F, 1F, 1F };
	public static final float[] M1justifyY = { 1F, 1F, 1F };

	/**
	 * The same values as the first three entries of M0angleFall, held in a separate array.
	 */
	public static final float[] M1angleFall = { -0.8f, -0.7f, -0.6f };

	/**
	 * Motor 3 flame sizes and X and Y positions copy motor 1 value for value, but in separate
	 * arrays.
	 */
	public static final float[] M3flameW = { 30F, 30F, 30F };
	public static final float[] M3flameH = { 30F, 30F, 30F };

	public static final float[][] M3flameLocXF = { { 0.3F, 0.9F, 0.5F,0.7F }, { 0.3F, 0.9F, 0.5F, 0.7F }, { 0.3F, 0.9F, 0.5F,0.7F } };
	public static final float[][] M3flameLocXR = { { 0.3F, 0.9F, 0.5F,0.7F }, { 0.5F, 1.1F, 0.7F, 0.9F }, { 0.5F, 1.1F, 0.7F,0.9F } };

	public static final float[] M3flameLocYF = { 0.1F, 0.1F, 0.1F };
	public static final float[] M3flameLocYR = { 0.2F, 0.2F, 0.2F };

	/**
	 * Zero for every variant, where motors 0, 1 and 4 use nonzero angles.
	 */
	public static final float[] M3flameAngleF = { 0, 0, 0 };
	public static final float[] M3flameAngleR = { 0, 0, 0 };

	public static final float[] M3justifyX = { 1F, 1F, 1F };
	public static final float[] M3justifyY = { 1F, 1F, 1F };

	/**
	 * -1.9 in every entry, the lowest angleFall value in the class.
	 */
	public static final float[] M3angleFall = { -1.9f, -1.9f, -1.9f };

	public static final float[] M4flameW = { 30F, 30F, 30F };
	public static final float[] M4flameH = { 30F, 30F, 30F };

	/**
	 * All three rows equal row 0 of M0flameLocXF, and M4flameLocXR repeats them.
	 */
	public static final float[][] M4flameLocXF = { { 0.01F, 0.02F, 0F, 0F }, { 0.01F, 0.02F, 0F, 0F }, { 0.01F, 0.02F, 0F,0F } };
	public static final float[][] M4flameLocXR = { { 0.01F, 0.02F, 0F, 0F }, { 0.01F, 0.02F, 0F, 0F }, { 0.01F, 0.02F, 0F,0F } };

	public static final float[] M4flameLocYF = { 0.1F, 0.1F, 0.1F };
	public static final float[] M4flameLocYR = { 0.2F, 0.2F, 0.2F };

	/**
	 * 55 in every entry of both the F and R arrays.
	 */
	public static final float[] M4flameAngleF = { 55, 55, 55 };
	public static final float[] M4flameAngleR = { 55, 55, 55 };

	public static final float[] M4justifyX = { 1F, 1F, 1F };
	/**
	 * 0.5 for each variant, between the 0.2 and 1 used by motor 0.
	 */
	public static final float[] M4justifyY = { 0.5F, 0.5F, 0.5F };

	public static final float[] M4angleFall = { -0.8f, -0.7f, -0.6f };
	///////////////////////////////////////
	//  Flame Array
	///////////////////////////////////////
	public static final float[][] flameW = {M0flameW,M1flameW,M1flameW,M3flameW,M4flameW};
	/**
	 * Like every flame table below, this has five rows indexed by motor, with rows 1 and 2 both
	 * set to the motor 1 arrays.
	 */
	public static final float[][] flameH = {M0flameH,M1flameH,M1flameH,M3flameH,M4flameH};

	/**
	 * Three levels, flameLocXF[motor][variant][k]: the variant bound is 4 for motor 0 and 3
	 * otherwise, and k runs 0 to 3 for every motor.
	 */
	public static final float[][][] flameLocXF = {M0flameLocXF,M1flameLocXF,M1flameLocXF,M3flameLocXF,M4flameLocXF};
	public static final float[][][] flameLocXR = {M0flameLocXR,M1flameLocXR,M1flameLocXR,M3flameLocXR,M4flameLocXR};

	/**
	 * Two levels, flameLocYF[motor][variant], with no third index as in the X tables.
	 */
	public static final float[][] flameLocYF = {M0flameLocYF,M1flameLocYF,M1flameLocYF,M3flameLocYF,M4flameLocYF};
	public static final float[][] flameLocYR = {M0flameLocYR,M1flameLocYR,M1flameLocYR,M3flameLocYR,M4flameLocYR};

	public static final float[][] flameAngleF = {M0flameAngleF,M1flameAngleF,M1flameAngleF,M3flameAngleF,M4flameAngleF};
	public static final float[][] flameAngleR = {M0flameAngleR,M1flameAngleR,M1flameAngleR,M3flameAngleR,M4flameAngleR};

	/**
	 * flameJustifyX is 1 in every entry. In flameJustifyY only motor 0 variants 0 and 1 (0.2) and
	 * motor 4 (0.5) depart from 1.
	 */
	public static final float[][] flameJustifyX = {M0justifyX,M1justifyX,M1justifyX,M3justifyX,M4justifyX};
	public static final float[][] flameJustifyY = {M0justifyY,M1justifyY,M1justifyY,M3justifyY,M4justifyY};

	/**
	 * For example, mAnglefall[3][0] gives -1.9 from M3angleFall.
	 */
	public static final float[][] mAnglefall = { M0angleFall, M1angleFall, M1angleFall, M3angleFall, M4angleFall };

	/**
	 * Single-entry arrays, so only index 0 is valid; unlike the tables above, they are not indexed
	 * by motor.
	 */
	public static final float[] exflamePX = { 1349F };
	public static final float[] exflamePY = { 1794F };
	///////////////////////////////////////
	// SOUND
	///////////////////////////////////////

	public static final String[] M0anfobg = {"anfobg.ogg", "nitro_0_idle.ogg", "nitro_3_idle.ogg","anfobg.ogg"};
	/**
	 * Each sound array lists one .ogg name per variant, and the tables below collect them, so
	 * fo[m][v] yields the M-m afo array's entry v. In every M0 role, index 3 repeats the index 0
	 * name.
	 */
	public static final String[] M0anfo = {"anfo.ogg", "nitro_0_idle.ogg", "nitro_3_idle.ogg","anfo.ogg"};
	public static final String[] M0afostart = {"afostart.ogg", "nitro_0_start.ogg", "nitro_3_start.ogg","afostart.ogg"};
	public static final String[] M0afo = {"afo.ogg", "nitro_0_fo.ogg", "nitro_3_fo.ogg","afo.ogg"};
	public static final String[] M0afodoppler = {"afodoppler.ogg", "nitro_0_doppler.ogg", "nitro_3_doppler.ogg","afodoppler.ogg"};
	public static final String[] M0afostop = {"afostop.ogg", "nitro_0_stop.ogg", "nitro_3_idle.ogg","afostop.ogg"};
	public static final String[] M0aforev = {"alcohol.ogg", "nitro_0_idle.ogg", "nitro_3_idle.ogg","alcohol.ogg"};
	public static final boolean[] M0Smoke = {false, false, false};

	/**
	 * Motor 1 sound arrays have three entries; M1anfobg and M1anfo differ only at index 1.
	 */
	public static final String[] M1anfobg = {"anfo3.ogg","anfobg4.ogg", "anfo2.ogg"};
	public static final String[] M1anfo = {"anfo3.ogg","anfo4.ogg", "anfo2.ogg"};
	public static final String[] M1afostart = {"afostart3.ogg", "afostart4.ogg", "afostart2.ogg"};
	public static final String[] M1afo = {"afo3.ogg", "afo4.ogg", "afo2.ogg"};
	public static final String[] M1afodoppler = {"afodoppler3.ogg", "afodoppler4.ogg", "afodoppler2.ogg"};
	public static final String[] M1afostop = {"afostop3.ogg", "afostop4.ogg", "afostop2.ogg"};
	/**
	 * Same names as M1anfobg, not M1anfo.
	 */
	public static final String[] M1aforev = {"anfo3.ogg", "anfobg4.ogg", "anfo2.ogg"};
	public static final boolean[] M1Smoke = {false, false, false};

	/**
	 * Unlike the performance and flame tables, the sound tables give motor 2 its own arrays. Each
	 * M2 array matches its M1 counterpart at indexes 0 and 2 and names a nitro_0 file at index 1.
	 */
	public static final String[] M2anfobg = {"anfo3.ogg","nitro_0_idle.ogg", "anfo2.ogg"};
	public static final String[] M2anfo = {"anfo3.ogg","nitro_0_idle.ogg", "anfo2.ogg"};
	public static final String[] M2afostart = {"afostart3.ogg", "nitro_0_start.ogg", "afostart2.ogg"};
	public static final String[] M2afo = {"afo3.ogg", "nitro_0_fo.ogg", "afo2.ogg"};
	public static final String[] M2afodoppler = {"afodoppler3.ogg", "nitro_0_doppler.ogg", "afodoppler2.ogg"};
	public static final String[] M2afostop = {"afostop3.ogg", "nitro_0_stop.ogg", "afostop2.ogg"};
	public static final String[] M2aforev = {"anfo3.ogg", "nitro_0_idle.ogg", "anfo2.ogg"};
	public static final boolean[] M2Smoke = {false, false, false};

	/**
	 * The bg, idle and rev roles use aidle5new.ogg for variant 0 and aidle5.ogg for variants 1 and
	 * 2.
	 */
	public static final String[] M3anfobg = {"aidle5new.ogg","aidle5.ogg", "aidle5.ogg"};
	public static final String[] M3anfo = {"aidle5new.ogg","aidle5.ogg", "aidle5.ogg"};
	/**
	 * The start, fo and stop roles all name afo5.ogg for every variant.
	 */
	public static final String[] M3afostart = {"afo5.ogg","afo5.ogg", "afo5.ogg"};	
	public static final String[] M3afo = {"afo5.ogg","afo5.ogg", "afo5.ogg"};
	public static final String[] M3afodoppler = {"afo5doppler.ogg", "afo5doppler.ogg", "afo5doppler.ogg"};
	public static final String[] M3afostop = {"afo5.ogg","afo5.ogg", "afo5.ogg"};
	public static final String[] M3aforev = {"aidle5new.ogg","aidle5.ogg", "aidle5.ogg"};
	public static final boolean[] M3Smoke = {false, false, false};

	/**
	 * Motor 4 sound arrays have four entries while its performance and flame arrays have three;
	 * index 3 in each role repeats the M0 index 0 name.
	 */
	public static final String[] M4anfobg = {"anfobg0m.ogg", "aidle1m.ogg", "aidle2m.ogg","anfobg.ogg"};
	public static final String[] M4anfo = {"aidle0m.ogg", "aidle1m.ogg", "aidle2m.ogg","anfo.ogg"};
	public static final String[] M4afostart = {"afostart0m.ogg", "afostart1m.ogg", "afostart2m.ogg","afostart.ogg"};
	public static final String[] M4afo = {"afo0m.ogg", "afo1m.ogg", "afo2m.ogg","afo.ogg"};
	public static final String[] M4afodoppler = {"afodoppler0m.ogg", "afodoppler1m.ogg", "afodoppler2m.ogg","afodoppler.ogg"};
	public static final String[] M4afostop = {"afostop0m.ogg", "afostop1m.ogg", "afostop2m.ogg","afostop.ogg"};
	/**
	 * Index 1 is alcohol.ogg, where the other M4 roles use an m-suffixed file at that index.
	 */
	public static final String[] M4aforev = {"aidle0m.ogg", "alcohol.ogg", "aidle2m.ogg","alcohol.ogg"};
	public static final boolean[] M4Smoke = {false, false, false};

	/**
	 * Five rows by motor; for example nfo[4][3] resolves to M4anfo[3], anfo.ogg. Inner lengths are
	 * four for motors 0 and 4 and three for motors 1, 2 and 3.
	 */
	public static final String[][] nfobg = { M0anfobg, M1anfobg, M2anfobg,M3anfobg,M4anfobg };
	public static final String[][] nfo = { M0anfo, M1anfo, M2anfo,M3anfo,M4anfo };
	public static final String[][] fostart = { M0afostart, M1afostart, M2afostart,M3afostart,M4afostart };
	public static final String[][] fo = { M0afo, M1afo, M2afo,M3afo,M4afo };
	public static final String[][] fodoppler = { M0afodoppler, M1afodoppler,M2afodoppler,M3afodoppler,M4afodoppler };
	public static final String[][] fostop = { M0afostop, M1afostop,M2afostop,M3afostop,M4afostop };
	public static final String[][] forev = { M0aforev, M1aforev, M2aforev,M3aforev,M4aforev };

	/**
	 * Five rows of three flags, all false, so DSmoke[m][v] reads false for any motor and v from 0
	 * to 2.
	 */
	public static final boolean[][] DSmoke = {M0Smoke, M1Smoke,M2Smoke,M3Smoke,M4Smoke};
	///////////////////////////////////////

	public static final float[][] topEndRpmBump = { { 0.95F, 0.99F, 0.97F, 0.96F },	{ 0.95F, 0.99F, 0.97F, 0.96F },	{ 0.95F, 0.99F, 0.97F, 0.96F },	{ 0.95F, 0.99F, 0.97F, 0.96F },	{ 0.95F, 0.99F, 0.97F, 0.96F } };

	/**
	 * Each row holds five values, and nfoDelay[r][c] reads from the row array with digit r; for
	 * example nfoDelay[1][1] is 0.5.
	 */
	public static final float[] nfoDelay0 = { 0.8F, 0.35F, 0.4F,0.25F,0.25F };
	public static final float[] nfoDelay1 = { 0.3F, 0.5F, 0.25F, 0.25F, 0.25F };
	public static final float[] nfoDelay2 = { 0.8F, 0.35F, 0.25F, 0.25F, 0.25F };
	public static final float[] nfoDelay3 = { 0.2F, 0.3F, 0.3F, 0.25F, 0.25F };
	public static final float[] nfoDelay4 = { 0.3F, 0.6F, 0.25F, 0.25F, 0.25F };
	/**
	 * A five-by-five grid whose rows are numbered 0 to 4 like the per-motor tables; the class
	 * gives neither index a name.
	 */
	public static final float[][] nfoDelay = { nfoDelay0, nfoDelay1, nfoDelay2, nfoDelay3, nfoDelay4 };

	public static final float[] foDelay0 = { 0.25F, 0.2F, 0.16F,0.25F,0.25F};
	public static final float[] foDelay1 = { 0.25F, 0.24F, 0.25F,0.25F,0.25F};
	public static final float[] foDelay2 = { 0.25F, 0.2F, 0.25F,0.25F,0.25F};
	/**
	 * 0.414 in all five places.
	 */
	public static final float[] foDelay3 = { 0.414F, 0.414F, 0.414F,0.414F,0.414F};
	/**
	 * The smallest delays in either grid, from 0.04 to 0.1.
	 */
	public static final float[] foDelay4 = { 0.09F, 0.04F, 0.1F,0.1F,0.1F};
	public static final float[][] foDelay = { foDelay0, foDelay1, foDelay2, foDelay3, foDelay4};


	/**
	 * Rows 0 to 3 are identical and true only at positions 3 and 4.
	 */
	public static final boolean[] doIdleBg0 = { false, false, false, true, true };
	public static final boolean[] doIdleBg1 = { false, false, false, true, true };
	public static final boolean[] doIdleBg2 = { false, false, false, true, true };
	public static final boolean[] doIdleBg3 = { false, false, false, true, true };
	/**
	 * Differs from the other rows only at index 4, which is false, leaving index 3 as its one true
	 * entry.
	 */
	public static final boolean[] doIdleBg4 = { false, false, false, true, false };
	/**
	 * For example, doIdleBg[4][3] is true and doIdleBg[4][4] is false.
	 */
	public static final boolean[][] doIdleBg = { doIdleBg0, doIdleBg1, doIdleBg2, doIdleBg3, doIdleBg4};

	/**
	 * Takes no arguments and sets nothing; every field is static, so an instance carries no state
	 * of its own.
	 */
	public MLib() {
	}
}
