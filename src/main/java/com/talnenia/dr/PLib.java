/*
 * Holds fixed lookup tables as static arrays: screen rectangles, part image sizes, part titles in
 * English (E) and Spanish (S) sets, stat bonuses, costs, and catalogs of motors and items. Most
 * tables are nested arrays indexed by category and then by item, and several outer arrays reuse
 * the same inner arrays. Rows in one table often differ in length, so an index is valid only up to
 * that row's own length.
 */
package com.talnenia.dr;

public class PLib {
	/**
	 * Each group of four X, Y, W, H constants gives a rectangle's position and size; the inflateR
	 * group spans x 110 to 216 and y 1 to 45.
	 */
	public static final float inflateRX = 110;
	public static final float inflateRY = 1;
	public static final float inflateRW = 106;
	public static final float inflateRH = 44;
	public static final float deflateLX = 2;
	public static final float deflateLY = 3;
	public static final float deflateLW = 106;
	public static final float deflateLH = 44;
	public static final float weightSliderX = 3;
	public static final float weightSliderY = 52;
	public static final float weightSliderW = 106;
	public static final float weightSliderH = 44;
	/**
	 * The weightSlide group is a thin 155 by 5 strip, unlike the 106 by 44 weightSlider box.
	 */
	public static final float weightSlideX = 1;
	public static final float weightSlideY = 30;
	public static final float weightSlideW = 155;
	public static final float weightSlideH = 5;
	
//	Name to Map
	public static final String[] partMapName = {
		"texzpartturbo.png",
		"texzpartengine.png",
		"texzpartclutch.png",
		"texzpartengine.png",
		"texzpartturbo.png"
	};
	
//	Part image dimensions
	public static final float[] partEngineW = {
		135,
		109,
		86,
		119,
		91
	};
	/**
	 * Every engine part image is 88 high; only the widths differ.
	 */
	public static final float[] partEngineH = {
		88,
		88,
		88,
		88,
		88
	};
	public static final float[] partMotorW = {
		91,
		110,
		150
	};
	public static final float[] partMotorH = {
		88,
		88,
		88
	};
	public static final float[] partPropsW = {
		190,
		185,
		175,
		184
	};
	public static final float[] partPropsH = {
		175,
		175,
		175,
		175
	};
	public static final float[] partHeadW = {
		80,
		80,
		80,
		80
	};
	public static final float[] partHeadH = {
		80,
		80,
		80,
		80
	};
	public static final float[] partBlockW = {
		80,
		80,
		80,
		80
	};
	public static final float[] partBlockH = {
		80,
		80,
		80,
		80
	};
	/**
	 * Row i holds the widths for category i, with row lengths 5, 3, 4, 4 and 4, so partTmW[1][2]
	 * is 150 and partTmW[1][3] throws.
	 */
	public static final float[][] partTmW = {
		partEngineW,
		partMotorW,
		partPropsW,
		partHeadW,
		partBlockW
	};
	public static final float[][] partTmH = {
		partEngineH,
		partMotorH,
		partPropsH,
		partHeadH,
		partBlockH
	};
	
//	Part titles
	public static final String[] partTitleEngineE = {
		"boost",
		"shifting",
		"+cpu",
		"blower",
		"nos"
	};
	public static final String[] partTitleMotorE = {
		"supercharger",
		"+plugs",
		"+clutch",
		"nos",
		"blower"
	};
	public static final String[] partTitleWheelieE = {
		"supercharger",
		"+plugs",
		"+clutch",
		"nos",
		"blower"
	};
	public static final String[] partTitleHeadE = {
		"cam",
		"valve",
		"plug",
		"port"
	};
	public static final String[] partTitleBlockE = {
		"crank",
		"rod",
		"piston",
		"bore"
	};
	public static final String[] partTitleEngineS = {
		"compresor",
		"+buijas",
		"+embrague",
		"soplador",
		"nos"
	};
	public static final String[] partTitleMotorS = {
		"supercharger",
		"+plugs",
		"+clutch",
		"nos",
		"blower"
	};
	public static final String[] partTitleWheelieS = {
		"supercharger",
		"+plugs",
		"+clutch",
		"nos",
		"blower"
	};
	public static final String[] partTitleHeadS = {
		"cam",
		"valve",
		"plug",
		"port"
	};
	public static final String[] partTitleBlockS = {
		"crank",
		"rod",
		"piston",
		"bore"
	};
	public static final String[] partJTitleEngineE = {
		"compressor",
		"turbine",
		"intake",
		"nos",
		"nozzle"
	};
	public static final String[] partJTitleHeadE = {
		"cam",
		"valve",
		"plug",
		"injector"
	};
		public static final String[] partJTitleBlockE = {
			"crank",
			"rod",
			"piston",
			"bore"
		};
	public static final String[] partJTitleEngineS = {
		"presion",
		"turbina",
		"consumo",
		"nos",
		"tobera"
	};
		public static final String[] partJTitleHeadS = {
			"cam",
			"valve",
			"plug",
			"injector"
		};
	public static final String[] partJTitleBlockS = {
		"crank",
		"rod",
		"piston",
		"bore"
	};
	
	/**
	 * partTitle is indexed as [language][category][item]; partTitle[1][0][1] resolves to
	 * partTitleEngineS[1], which is "+buijas".
	 */
	public static final String[][] partTitleE = {
		partTitleEngineE,
		partTitleMotorE,
		partTitleWheelieE,
		partTitleHeadE,
		partTitleBlockE
	};
	public static final String[][] partTitleS = {
		partTitleEngineS,
		partTitleMotorS,
		partTitleWheelieS,
		partTitleHeadS,
		partTitleBlockS
	};
	/**
	 * The J sets use their own engine, head and block lists but share the motor and wheelie lists
	 * with the plain title sets.
	 */
	public static final String[][] partJTitleE = {
		partJTitleEngineE,
		partTitleMotorE,
		partTitleWheelieE,
		partJTitleHeadE,
		partJTitleBlockE
	};
	public static final String[][] partJTitleS = {
		partJTitleEngineS,
		partTitleMotorS,
		partTitleWheelieS,
		partJTitleHeadS,
		partJTitleBlockS
	};
	public static final String[][][] partTitle = {
		partTitleE,
		partTitleS
	};
	public static final String[][][] partJTitle = {
		partJTitleE,
		partJTitleS
	};
	
//	Bonus Values/Damage	
	public static final float[] hpB = {0, 0, 0, 0, 0};
	/**
	 * hpB, drB, tqB and arB each have five entries; at index 2, drB and arB are negative and the
	 * description starts with minus signs, while at index 3 both are 0 and the description is
	 * empty.
	 */
	public static final float[] drB = {0.0005f, 0.0003f, -0.0002f, 0, 0.0004f};
	public static final float[] tqB = {15, 3, 5, 10, 0};
	public static final float[] arB = {0.007f, 0.005f, -0.003f, 0, 0.003f};
	public static final String[] partDescStringE = {
		"+++power !!!damage",
		"++power_!!damage",
		"-power_--damage",
		"",
		"+power_!!!damage"
	};
	public static final String[] partDescStringS = {
		"+++fuerza !!!dano",
		"++fuerza_!!dano",
		"-fuerza_--dano",
		"",
		"+fuerza_!!!dano"
	};
	public static final String[][] partDescString = {
		partDescStringE,
		partDescStringS
	};
	/**
	 * partValues is indexed as [stat][item], so partValues[2][0] is tqB[0], which is 15.
	 */
	public static final float[][] partValues = {
		hpB,
		drB,
		tqB,
		arB
	};
	
//	Costs
	public static final int[] partCostParts = {20000, 5000, 15000, 18000, 15000};
	public static final int[] MOTORPARTCOSTISINMLib = {0, 0, 0, 0};
	public static final int[] partCostWheelie = {20000, 5000, 15000, 18000};
	public static final int[] partCostHead = {4000, 5000, 4000, 15000};
	public static final int[] partCostBlock = {8000, 6000, 6000, 15000};
	/**
	 * Row 1 is a zero-length array, so partCost[1][i] throws ArrayIndexOutOfBoundsException for
	 * every i.
	 */
	public static final int[][] partCost = {
		partCostParts,
		new int[0],
		partCostWheelie,
		partCostHead,
		partCostBlock
	};
	/**
	 * The J cost rows hold the same numbers as partCost but are separate arrays, so changing one
	 * set leaves the other as it is.
	 */
	public static final int[] partJCostParts = {20000, 5000, 15000, 18000, 15000};
	public static final int[] MOTORJPARTCOSTISINMLib = {0, 0, 0, 0};
	public static final int[] partJCostWheelie = {20000, 5000, 15000, 18000};
	public static final int[] partJCostHead = {4000, 5000, 4000, 15000};
	public static final int[] partJCostBlock = {8000, 6000, 6000, 15000};
	public static final int[][] partJCost = {
		partJCostParts,
		new int[0],
		partJCostWheelie,
		partJCostHead,
		partJCostBlock
	};
	
	public static final int[] pC0 = {500, 5000, 8000, 15000, 20000, 30000, 50000};
	public static final int[] pC1 = {500, 6000, 9000, 16000, 22000, 33000, 55000};	
	public static final int[] pC2 = {500, 9000, 15000, 20000, 40000, 50000, 60000};
	public static final int[] pC3 = {500, 5000, 8000, 15000, 20000, 30000, 50000};
	public static final int[] pC4 = {500, 6000, 9000, 17000, 24000, 37000, 57000};	
	public static final int[] pC5 = {500, 9000, 16000, 22000, 41000, 52000, 65000};
	public static final int[] pC6 = {500, 6000, 9000, 17000, 24000, 37000, 57000};	
	public static final int[] pC7 = {500, 9000, 16000, 22000, 41000, 52000, 65000};
	/**
	 * There are eight rows of seven rising prices, each starting at 500; pitUpgradeCost[2][4] is
	 * 40000.
	 */
	public static final int[][] pitUpgradeCost = {
			pC0,
			pC1,
			pC2,
			pC3,
			pC4,
			pC5,
			pC6,
			pC7
		};
				
	public static final float[] m0W = {96, 92, 110};
	public static final float[] m1W = {96, 92, 110};
	public static final float[] m2W = {96, 92, 110};
	public static final float[] m3W = {120, 120, 120};
	public static final float[] m4W = {70, 79, 100};
	
	public static final float[] m0H = {88, 89, 86};
	public static final float[] m1H = {88, 89, 86};
	public static final float[] m2H = {88, 89, 86};
	public static final float[] m3H = {50, 50, 50};
	public static final float[] m4H = {85, 90, 90};
	
	public static final String[] m0T = {
			"healy",
			"omega",
			"snakecharmer"
		};
	public static final String[] m1T = {
		"healy",
		"omega",
		"snakecharmer"
	};
	public static final String[] m2T = {
		"healy",
		"omega",
		"snakecharmer"
	};
	public static final String[] m3T = {
		"breault",
		"int'l sciences",
		"demark"
	};
	public static final String[] m4T = {
		"warrior",
		"treydoki",
		"f80"
	};
	
	public static final long[] m0C = {60000, 175000, 300000};
	public static final long[] m1C = {60000, 175000, 350000};
	public static final long[] m2C = {60000, 175000, 375000};
	public static final long[] m3C = {160000, 250000, 375000};
	public static final long[] m4C = {25000, 120000, 235000};
	
	/**
	 * mW, mH, mTitle and mCost each have six rows of three entries, and row 5 reuses row 0's
	 * arrays; mCost[4][1] is 120000.
	 */
	public static final float[][] mW = {
			m0W,
			m1W,
			m2W,
			m3W,
			m4W,
			m0W
	};
	public static final float[][] mH = {
			m0H,
			m1H,
			m2H,
			m3H,
			m4H,
			m0H
	};
	/**
	 * Row 2 refers to m1T, whose strings are the same as those in m2T.
	 */
	public static final String[][] mTitle = {
			m0T,
			m1T,
			m1T,
			m3T,
			m4T,
			m0T
	};
	public static final long[][] mCost = {
			m0C,
			m1C,
			m2C,
			m3C,
			m4C,
			m0C
	};
	/**
	 * There are three descriptions, one for each of the three columns in every m row.
	 */
	public static final String[] mDesc = {
		"4000hp",
		"10000hp",
		"15000hp"
	};
	
	/**
	 * tTitle, tCost, tDesc and tVal line up by index; index 1 gives "dicon", cost 1200, "3xlife"
	 * and value 6.
	 */
	public static final String[] tTitle = {
		"rally",
		"dicon",
		"dickies"
	};
	public static final int[] tCost = {
			1000,
			1200,
			1500
		};
	public static final String[] tDesc = {"1xlife", "3xlife", "6xlife"};
	public static final float[] tVal = {2, 6, 20};
}
