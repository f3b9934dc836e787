/*
 * Holds game content as public static tables and has no methods. The content covers vehicle names
 * and prices, race and season payouts, tractor and part prices, and the numbers that place each
 * vehicle's body, seat, motor, wheels, driver figure and effects. Each vehicle group declares
 * three-entry arrays, one entry per variant, and later fields gather them into sixteen-row tables
 * in the same row order as className, nameD and costD. Static initializers run top to bottom, so a
 * gathering table must stay below the arrays it names. Final fixes only each array reference, so a
 * change to an element is seen by every reader.
 */
package com.talnenia.dr;

import com.badlogic.gdx.math.Vector2;

/**
 * Game content is configured in here.
 */
public class Lib {


    /**
     * One count per tractor class, all currently 2. The tractorsInClass array below copies these
     * three values in this order when the class initializes, so these constants must stay declared
     * above it.
     */
    static public final int tractorsInClassC1 = 2;
    static public final int tractorsInClassCfarm2 = 2;
    static public final int tractorsInClassC2 = 2;
    /**
     * Garage layout numbers: two coordinate pairs (X/Y and PX/PY) and a size pair W/H that makes a
     * 233 by 62 box. The tread and failed groups below use the same six-name pattern. Damage has a
     * position and size but no PX/PY pair, and explosion has only a size.
     */
    public static final float garageX = 90;
    public static final float garageY = 50;
    public static final float garagePX = 216;
    public static final float garagePY = 76;
    public static final float garageW = 233;
    public static final float garageH = 62;
    /**
     * Tread Y uses a fractional value (157.5f) and the size is a 34 by 34 square. A float literal
     * needs the f suffix only when it has a fraction, because whole numbers such as 10 widen from
     * int to float on their own.
     */
    public static final float treadX = 10;
    public static final float treadY = 157.5f;
    public static final float treadPX = 65;
    public static final float treadPY = 68;
    public static final float treadW = 34;
    public static final float treadH = 34;
    /**
     * Only a size is given for the explosion, and 35.5f makes it half a unit taller than it is
     * wide.
     */
    public static final float explosionW = 34;
    public static final float explosionH = 35.5f;
    /**
     * The modifier order static public used here and public static used elsewhere mean exactly the
     * same thing in Java. Both forms declare plain class constants.
     */
    static public final float failedX = 80;
    static public final float failedY = 50;
    static public final float failedPX = 647;
    static public final float failedPY = 0;
    static public final float failedW = 140;
    static public final float failedH = 58.5f;

    public static final float damageX = 296;
    public static final float damageY = 206;
    public static final float damageW = 53;
    public static final float damageH = 13;
    static public String kc1 = "49RWtL+nvbA3Y4o937lsrBGccky75iM8XyicbNq2GXH8pYUqnp6WNNR4Zog85Y014/wYdJ5rXjee9DLxCJz/SrbUEupvL8T3A3BK9wTnnS+gD857fQSx99Hiw5nQn6Ass4VFdRtYeROx+jGaUO4M9kv/xqP3G45wxuWxmWv5TjVTGMZq/LgGIvCmqeFnJvNorbuYvl+6jsXXj5zrsG0r0k3i34X3D01/hMO7CukyuUtaghcOIyZxxSh1Gf97iGOP";

    /**
     * Sixteen labels, one for each row of every sixteen-row table below: rows 0-2 are dragster,
     * 3-5 funny_car, 6-8 gasser, 9-11 jet, 12-14 motorcycle and 15 customizable. Row i here,
     * nameD[i], costD[i], DW[i] and the rest all describe the same entry, so adding or removing a
     * row means editing every such table in step. For example, row 7 is gasser, nameD[7] is nameG2
     * and DW[7] is G1W.
     */
    static public final String[] className = {"dragster", "dragster", "dragster",
            "funny_car", "funny_car", "funny_car",
            "gasser", "gasser", "gasser",
            "jet", "jet", "jet",
            "motorcycle", "motorcycle", "motorcycle",
            "customizable"};
    /**
     * Two parallel arrays of two entries each, where leaguename0[k] goes with leaguename1[k].
     * Index 0 gives north american with racing league, and index 1 gives arabian drag with racing
     * league.
     */
    static public String[] leaguename0 = {"north american", "arabian drag"};
    static public String[] leaguename1 = {"racing league", "racing league"};
    /**
     * Each name array holds three names, one per variant of its row. Entry k matches entry k of
     * the cost array with the same suffix, so nameD0[1], sushi djin, goes with costD0[1], 65000.
     */
    public static final String[] nameD0 = {"sludge oil", "sushi djin", "readylator"};
    public static final String[] nameD1 = {"argh cams", "bam filters", "antithesis"};
    public static final String[] nameD2 = {"whirlwind filters", "spitfire plugs", "snake charm plugs"};
    public static final String[] nameF0 = {"pain train", "force fury", "quaker shaker"};
    public static final String[] nameF1 = {"propane", "toledo torpedo", "show time"};
    public static final String[] nameF2 = {"sub shack", "shagwagon", "war horse"};
    /**
     * The gasser, jet and motorcycle name arrays are numbered 1 to 3, while the layout arrays
     * further down use 0 to 2 for the same rows. What links them is their position inside nameD
     * and the layout tables, not the digit in the name.
     */
    public static final String[] nameG1 = {"50s chevy", "willys", "lunch box"};
    public static final String[] nameG2 = {"chevelle", "60s vette", "nova"};
    public static final String[] nameG3 = {"camaro", "death shark", "bootleg'n"};
    public static final String[] nameJ1 = {"jetaway", "patriot", "hair trigger"};
    public static final String[] nameJ2 = {"mack down", "jet pulse", "hard truck"};
    public static final String[] nameJ3 = {"prime time", "logans run", "bolted"};
    public static final String[] nameM1 = {"slaughter", "envy", "shifter"};
    public static final String[] nameM2 = {"orbiter", "hold on", "wonder"};
    public static final String[] nameM3 = {"nitro dream", "double rainbow", "misbehavin'"};
    /**
     * The single P0 name array fills the customizable row 15. Its three names line up with the
     * three P0 variants, whose P0T entries are 15, 16 and 17.
     */
    public static final String[] nameP0 = {"avenger", "stinger", "justice"};
    /**
     * Sixteen rows of three names, ordered to match className. Looking up row 6, variant 2 gives
     * nameD[6], which is nameG1, and then index 2, which is lunch box. An array initializer stores
     * references, so nameD[0] and nameD0 are the same array object and a change through either is
     * seen by both.
     */
    static public final String[][] nameD = {
            nameD0, nameD1, nameD2,
            nameF0, nameF1, nameF2,
            nameG1, nameG2, nameG3,
            nameJ1, nameJ2, nameJ3,
            nameM1, nameM2, nameM3,
            nameP0};
    /**
     * Three whole-number prices per row in variant order, matched by index with the name array
     * that has the same suffix. For example, costD0 holds 40000, 65000 and 80000 for sludge oil,
     * sushi djin and readylator.
     */
    public static final int[] costD0 = {40000, 65000, 80000};
    public static final int[] costD1 = {82000, 86000, 90000};
    public static final int[] costD2 = {105000, 110000, 120000};
    public static final int[] costF0 = {44000, 66000, 80000};
    public static final int[] costF1 = {85000, 89000, 93000};
    public static final int[] costF2 = {109000, 115000, 125000};
    public static final int[] costG1 = {46000, 68000, 80000};
    public static final int[] costG2 = {87000, 92000, 102000};
    public static final int[] costG3 = {114000, 120000, 130000};
    public static final int[] costJ1 = {76000, 78000, 80000};
    public static final int[] costJ2 = {87000, 92000, 102000};
    public static final int[] costJ3 = {114000, 120000, 130000};
    public static final int[] costM1 = {35000, 42000, 41000};
    public static final int[] costM2 = {87000, 92000, 102000};
    public static final int[] costM3 = {114000, 120000, 130000};
    public static final int[] costP0 = {114000, 120000, 130000};
    /**
     * Sixteen price rows in the same order as nameD, so costD[i][k] is the price of nameD[i][k].
     * For row 1, variant 2 that is 90000 for antithesis. The largest price listed is 130000 and
     * Integer.MAX_VALUE is 2147483647, so an int sum would need more than 16500 such prices to
     * overflow.
     */
    static public final int[][] costD = {
            costD0, costD1, costD2,
            costF0, costF1, costF2,
            costG1, costG2, costG3,
            costJ1, costJ2, costJ3,
            costM1, costM2, costM3,
            costP0};

    /**
     * Nine payout amounts that never decrease, running from 8000 to 45000. Together they add up to
     * 198000: three times 8000, then 12000, 17000, 25000, 35000, 40000 and 45000.
     */
    static public final int[] racePayout = {8000, 8000, 8000, 12000, 17000, 25000, 35000, 40000, 45000};
    /**
     * Three payouts in falling order, 100000, then 66000, then 25000, which sum to 191000. Reading
     * index 3 or higher throws ArrayIndexOutOfBoundsException.
     */
    static public final int[] seasonPayout = {100000, 66000, 25000};
    /**
     * Built from the three count constants above when the class initializes, and holding copies of
     * their int values. So tractorsInClass[1] equals tractorsInClassCfarm2, currently 2.
     */
    static public final int[] tractorsInClass = {tractorsInClassC1, tractorsInClassCfarm2, tractorsInClassC2};

    // ** Tractors ** //

    static public final int[] tractorCost1 = {18000, 21000, 22000};
    /**
     * tractorCost1x sits between tractorCost1 and tractorCost2 in the tractorCost table, so its
     * row index there is 1 and tractorCost2 moves to index 2. Each of these rows holds three
     * prices.
     */
    static public final int[] tractorCost1x = {18000, 18000, 26000};
    static public final int[] tractorCost2 = {32000, 45000, 45000};
    static public final int[] tractorCost3 = {32000, 45000, 45000};
    /**
     * Four rows of three tractor prices; for example, tractorCost[3][1] is tractorCost3[1], which
     * is 45000. tractorCost2 and tractorCost3 hold equal numbers but are separate arrays, so
     * editing one leaves the other unchanged. This table has four rows, while tractorsInClass,
     * hasImg and the in-store and in-garage tables each have three.
     */
    static public final int[][] tractorCost = {tractorCost1, tractorCost1x, tractorCost2, tractorCost3};
    // class
    public static final int[] D0T = {0, 0, 0};
    // BasePart
    public static final float[] D0W = {209, 210, 205};
    /**
     * Every D0 array holds one entry per variant, always in the same variant order, so index k
     * across all D0 fields describes the same vehicle. The same rule holds for each later group.
     * BasePart X is 50 here, as it is in almost every group.
     */
    public static final float[] D0H = {75, 70, 40};
    public static final float[] D0X = {50, 50, 50};
    /**
     * 00 is an octal literal in Java and equals 0, so the first two variants sit at Y 0 and the
     * third at Y 30. A leading zero always makes an integer literal octal, so 010 would mean 8.
     */
    public static final float[] D0Y = {00, 00, 30};
    // BaseSeat
    public static final float[] D0SW = {209, 210, 220};
    /**
     * Seat width and height per variant. Widths can exceed the BasePart width, as variant 2 shows:
     * its seat is 220 wide on a 205 body.
     */
    public static final float[] D0SH = {27, 22, 27};
    /**
     * Seat X values can be negative, as variant 2's -12 is. D2, J0, J1, J2 and P0 also use
     * negative seat X values.
     */
    public static final float[] D0SX = {0, 0, -12};
    public static final float[] D0SY = {53, 52, 21};
    // Motor Part
    public static final int[] D0MotorPNG = {0, 0, 0};
    public static final int[] D0MotorDefault = {0, 1, 2};
    /**
     * showMotor is true for all D0 variants. Of the sixteen groups, only the three M groups set it
     * false for every variant, and P0 sets it false for variant 1 only.
     */
    public static final boolean[] D0showMotor = {true, true, true};
    // Motor Position
    public static final float[] D0mW = {40, 37, 35};
    public static final float[] D0mH = {40, 37, 35};
    public static final float[] D0mX = {40, 45, 19};
    public static final float[] D0mY = {33, 26, 3};
    // Wheel Part
    public static final int[] D0WheelPNG = {0, 0, 0};
    /**
     * WheelDefault is 1, 2 and 2 here. Other groups go as high as 5, which appears in
     * F0WheelDefault[1].
     */
    public static final int[] D0WheelDefault = {1, 2, 2};
    // Rear Wheel Position
    public static final float[] D0rWX = {-2, 0, -12};
    public static final float[] D0rWY = {44, 37, 15};
    public static final float[] D0rWW = {35, 37, 33};
    public static final float[] D0rWH = {35, 37, 33};
    /**
     * Across all groups, rear wheel R values lie between 0.6 and 0.8, and front wheel R values
     * between 0.75 and 0.8.
     */
    public static final float[] D0rWR = {0.75f, 0.8f, 0.75f};
    // Front Wheel Position
    public static final float[] D0fWX = {162, 160, 165};
    public static final float[] D0fWY = {58, 53, 28};
    public static final float[] D0fWW = {21, 20, 19};
    public static final float[] D0fWH = {21, 20, 19};
    public static final float[] D0fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] D0xWX = {63, 60, 60};
    public static final float[] D0xWY = {30, 33, 25};
    public static final float[] D0xWW = {49, 29, 33};
    public static final float[] D0xWH = {49, 29, 33};
    public static final float[] D0xWR = {1.3f, 0.75f, 0.75f};
    /**
     * baseangle is 0 for all D0 variants. In every group the last variant's baseangle is 0, and
     * the non-zero entries run from -1.5 (J2 and M2) to 2 (G0).
     */
    static public final float[] D0baseangle = {0, 0, 0};
    /**
     * inflateAll is false for every variant of every group.
     */
    public static final boolean[] D0inflateAll = {false, false, false};
    /**
     * rearWheels is 0 for all D0 variants. It is 2 only for J1 variants 0 and 1 and for P0 variant
     * 2, and 1 everywhere else.
     */
    public static final int[] D0rearWheels = {0, 0, 0};
    /**
     * sameWheel is false everywhere except P0 variant 2, which is also the P0 variant with
     * rearWheels 2.
     */
    public static final boolean[] D0sameWheel = {false, false, false};
    /**
     * angleX is 0.61 for variant 0 in D0, D1, D2 and P0, and 0.41 in every other case. angleY is
     * either 0.1 or 0.2.
     */
    public static final float[] D0angleX = {0.61f, 0.41f, 0.41f};
    public static final float[] D0angleY = {0.1f, 0.2f, 0.2f};
    /**
     * smokeangleY is 0.2 for every variant of every group, so only smokeangleX changes, and it
     * ranges from 0.21 to 0.41.
     */
    public static final float[] D0smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] D0smokeangleY = {0.2f, 0.2f, 0.2f};
    /**
     * maxHeight is 4 for every variant of every group.
     */
    public static final float[] D0maxHeight = {4, 4, 4};
    /**
     * showCloseWheel is true for all D and G groups and for J1 and J2. It is false for the F
     * groups, J0 and the M groups, and P0 mixes the two.
     */
    public static final boolean[] D0showCloseWheel = {true, true, true};
    /**
     * ISW and ISH hold equal values in every group, so both dimensions scale together. The value
     * is 0.7 here and in most groups, and 1.0 for M0, 0.8 for M1 and 0.85 for M2.
     */
    public static final float[] D0ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] D0ISH = {0.7f, 0.7f, 0.7f};
    /**
     * ISX is 40 for the D groups and 50 for most others. ISY increases with the variant index in
     * every group, here 20, 82 and 160.
     */
    public static final float[] D0ISX = {40, 40, 40};
    public static final float[] D0ISY = {20, 82, 160};
    // Driver specific position of the player-figure.
    public static final float[] D0PFX = {0, 0, 0};
    /**
     * The player-figure values are small signed numbers. For D0 only Y changes, from -3 to 10,
     * while X stays 0.
     */
    public static final float[] D0PFY = {-3, 2, 10};
    // class
    public static final int[] D1T = {1, 1, 1};
    // BasePart
    public static final float[] D1W = {220, 220, 220};
    /**
     * All D1 variants share W 220 and X 50. H rises from 58 to 75 while Y falls from 15 to 0.
     */
    public static final float[] D1H = {58, 70, 75};
    public static final float[] D1X = {50, 50, 50};
    public static final float[] D1Y = {15, 5, 0};
    // BaseSeat
    public static final float[] D1SW = {215, 215, 235};
    public static final float[] D1SH = {30, 22, 29};
    public static final float[] D1SX = {0, 0, -15};
    public static final float[] D1SY = {40, 55, 56};
    // Motor Part
    public static final int[] D1MotorPNG = {0, 0, 0};
    /**
     * Every D1 variant defaults to motor 1, unlike D0's spread of 0, 1 and 2.
     */
    public static final int[] D1MotorDefault = {1, 1, 1};
    public static final boolean[] D1showMotor = {true, true, true};
    // Motor Position
    public static final float[] D1mW = {37, 37, 40};
    public static final float[] D1mH = {37, 37, 40};
    public static final float[] D1mX = {54, 45, 45};
    public static final float[] D1mY = {20, 25, 32};
    // Wheel Part
    public static final int[] D1WheelPNG = {0, 0, 0};
    public static final int[] D1WheelDefault = {1, 1, 1};
    // Rear Wheel Position
    public static final float[] D1rWX = {4, 5, -12};
    public static final float[] D1rWY = {25, 36, 39};
    public static final float[] D1rWW = {40, 37, 40};
    public static final float[] D1rWH = {40, 37, 40};
    public static final float[] D1rWR = {0.6f, 0.8f, 0.8f};
    // Front Wheel Position
    public static final float[] D1fWX = {172, 167, 168};
    public static final float[] D1fWY = {41, 52, 56};
    public static final float[] D1fWW = {22, 20, 22};
    public static final float[] D1fWH = {22, 20, 22};
    public static final float[] D1fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] D1xWX = {60, 60, 60};
    public static final float[] D1xWY = {21, 25, 25};
    public static final float[] D1xWW = {33, 33, 33};
    public static final float[] D1xWH = {33, 33, 33};
    public static final float[] D1xWR = {0.75f, 0.75f, 0.75f};
    /**
     * D1 tilts only variant 0, by -1. Its rearWheels entries are all 1, where D0's are 0.
     */
    static public final float[] D1baseangle = {-1, 0, 0};
    public static final boolean[] D1inflateAll = {false, false, false};
    public static final int[] D1rearWheels = {1, 1, 1};
    public static final boolean[] D1sameWheel = {false, false, false};
    public static final float[] D1angleX = {0.61f, 0.41f, 0.41f};
    public static final float[] D1angleY = {0.2f, 0.2f, 0.2f};
    public static final float[] D1smokeangleX = {0.41f, 0.41f, 0.41f};
    public static final float[] D1smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] D1maxHeight = {4, 4, 4};
    public static final boolean[] D1showCloseWheel = {true, true, true};
    public static final float[] D1ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] D1ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] D1ISX = {40, 40, 40};
    /**
     * D1 ISY steps through 32, 80 and 135, a narrower spread than D0's 20, 82 and 160, while ISX
     * stays 40.
     */
    public static final float[] D1ISY = {32, 80, 135};
    // Driver specific position of the player-figure.
    public static final float[] D1PFX = {-2, -4, 0};
    public static final float[] D1PFY = {0, -3, -3};
    // class
    public static final int[] D2T = {2, 2, 2};
    // BasePart
    public static final float[] D2W = {205, 220, 220};
    /**
     * Several numbers for D2 variant 0 match D0 variant 2: W 205, H 40, Y 30 and seat
     * 220/27/-12/21. Motor Y differs, though: -5 here against 3 there.
     */
    public static final float[] D2H = {40, 45, 75};
    public static final float[] D2X = {50, 50, 50};
    public static final float[] D2Y = {30, 20, 0};
    // BaseSeat
    public static final float[] D2SW = {220, 220, 235};
    public static final float[] D2SH = {27, 30, 29};
    public static final float[] D2SX = {-12, -3, -15};
    public static final float[] D2SY = {21, 22, 53};
    // Motor Part
    public static final int[] D2MotorPNG = {0, 0, 0};
    public static final int[] D2MotorDefault = {2, 2, 2};
    public static final boolean[] D2showMotor = {true, true, true};
    // Motor Position
    public static final float[] D2mW = {35, 37, 40};
    public static final float[] D2mH = {35, 37, 40};
    public static final float[] D2mX = {19, 25, 40};
    public static final float[] D2mY = {-5, 0, 30};
    // Wheel Part
    public static final int[] D2WheelPNG = {0, 0, 0};
    /**
     * The wheel default is 0 for all D2 variants, the lowest value used.
     */
    public static final int[] D2WheelDefault = {0, 0, 0};
    // Rear Wheel Position
    public static final float[] D2rWX = {-12, -5, -12};
    public static final float[] D2rWY = {16, 18, 42};
    public static final float[] D2rWW = {33, 33, 40};
    public static final float[] D2rWH = {33, 33, 40};
    public static final float[] D2rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] D2fWX = {162, 175, 165};
    public static final float[] D2fWY = {27, 30, 59};
    public static final float[] D2fWW = {20, 20, 22};
    public static final float[] D2fWH = {20, 20, 22};
    public static final float[] D2fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] D2xWX = {63, 60, 60};
    public static final float[] D2xWY = {28, 33, 25};
    public static final float[] D2xWW = {49, 29, 33};
    public static final float[] D2xWH = {49, 29, 33};
    public static final float[] D2xWR = {1.3f, 0.75f, 0.75f};
    /**
     * D2 tilts two variants by -1, while D1 tilts only one.
     */
    static public final float[] D2baseangle = {-1, -1, 0};
    public static final boolean[] D2inflateAll = {false, false, false};
    public static final int[] D2rearWheels = {1, 1, 1};
    public static final boolean[] D2sameWheel = {false, false, false};
    public static final float[] D2angleX = {0.61f, 0.41f, 0.41f};
    public static final float[] D2angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] D2smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] D2smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] D2maxHeight = {4, 4, 4};
    public static final boolean[] D2showCloseWheel = {true, true, true};
    public static final float[] D2ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] D2ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] D2ISX = {40, 40, 40};
    public static final float[] D2ISY = {50, 110, 145};
    // Driver specific position of the player-figure.
    public static final float[] D2PFX = {2, -2, 0};
    public static final float[] D2PFY = {8, 5, -2};
    // class
    public static final int[] F0T = {3, 3, 3};
    // BasePart
    public static final float[] F0W = {150, 150, 150};
    /**
     * F0 bodies are 150 wide in every variant, about 55 to 70 narrower than the D groups. Motor
     * image index 1 starts with this group.
     */
    public static final float[] F0H = {40, 40, 40};
    public static final float[] F0X = {50, 50, 50};
    public static final float[] F0Y = {30, 35, 30};
    // BaseSeat
    public static final float[] F0SW = {147, 140, 140};
    public static final float[] F0SH = {27, 17, 22};
    public static final float[] F0SX = {5, 10, 5};
    public static final float[] F0SY = {26, 38, 29};
    // Motor Part
    public static final int[] F0MotorPNG = {1, 1, 1};
    public static final int[] F0MotorDefault = {0, 0, 0};
    public static final boolean[] F0showMotor = {true, true, true};
    // Motor Position
    public static final float[] F0mW = {20, 30, 30};
    /**
     * These motor boxes are wider than they are tall (20 by 11, 30 by 13), unlike the square
     * D-group motors.
     */
    public static final float[] F0mH = {11, 13, 13};
    public static final float[] F0mX = {80, 70, 65};
    public static final float[] F0mY = {34, 32, 30};
    // Wheel Part
    public static final int[] F0WheelPNG = {0, 0, 0};
    /**
     * The wheel defaults are 4, 5 and 2. The 5 is the largest WheelDefault in any group.
     */
    public static final int[] F0WheelDefault = {4, 5, 2};
    // Rear Wheel Position
    public static final float[] F0rWX = {18, 12, 12};
    public static final float[] F0rWY = {16, 16, 13};
    public static final float[] F0rWW = {37, 40, 38};
    public static final float[] F0rWH = {37, 40, 38};
    public static final float[] F0rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] F0fWX = {104, 105, 104};
    public static final float[] F0fWY = {29, 30, 27};
    public static final float[] F0fWW = {24, 24, 24};
    public static final float[] F0fWH = {24, 24, 24};
    public static final float[] F0fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] F0xWX = {63, 60, 60};
    public static final float[] F0xWY = {30, 33, 25};
    public static final float[] F0xWW = {49, 29, 33};
    public static final float[] F0xWH = {49, 29, 33};
    public static final float[] F0xWR = {1.3f, 0.75f, 0.75f};
    static public final float[] F0baseangle = {0, -1, 0};
    public static final boolean[] F0inflateAll = {false, false, false};
    public static final int[] F0rearWheels = {1, 1, 1};
    public static final boolean[] F0sameWheel = {false, false, false};
    public static final float[] F0angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] F0angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] F0smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] F0smokeangleY = {0.2f, 0.2f, 0.2f};
    /**
     * Only the F, G, J and M groups have dirtLoc and smokeLoc, and each one holds 14/13/10,
     * 156/156/153, 64/62/57 and 98/100/89. No sixteen-row table gathers them, so each group's copy
     * is reached only through its own field name, and changing one group's values leaves the
     * others unchanged.
     */
    public static final float[] F0dirtLocX = {14, 13, 10};
    public static final float[] F0dirtLocY = {156, 156, 153};
    public static final float[] F0smokeLocX = {64, 62, 57};
    public static final float[] F0smokeLocY = {98, 100, 89};
    public static final float[] F0maxHeight = {4, 4, 4};
    /**
     * showCloseWheel is false for every F variant.
     */
    public static final boolean[] F0showCloseWheel = {false, false, false};
    public static final float[] F0ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] F0ISH = {0.7f, 0.7f, 0.7f};
    /**
     * From F0 on, groups use ISX 50 and ISY 40, 100, 160 unless their own arrays say otherwise.
     */
    public static final float[] F0ISX = {50, 50, 50};
    public static final float[] F0ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] F0PFX = {10, 14, 14};
    public static final float[] F0PFY = {10, 10, 10};
    // class
    public static final int[] F1T = {4, 4, 4};
    // BasePart
    public static final float[] F1W = {149, 142, 133};
    /**
     * F1 widths shrink across the variants, from 149 to 142 to 133, while the height stays 40.
     */
    public static final float[] F1H = {40, 40, 40};
    public static final float[] F1X = {50, 50, 50};
    public static final float[] F1Y = {30, 30, 30};
    // BaseSeat
    public static final float[] F1SW = {154, 153, 136};
    public static final float[] F1SH = {27, 20, 22};
    public static final float[] F1SX = {0, -3, -5};
    public static final float[] F1SY = {23, 30, 23};
    // Motor Part
    public static final int[] F1MotorPNG = {1, 1, 1};
    public static final int[] F1MotorDefault = {1, 1, 1};
    public static final boolean[] F1showMotor = {true, true, true};
    // Motor Position
    public static final float[] F1mW = {20, 30, 30};
    public static final float[] F1mH = {11, 13, 13};
    public static final float[] F1mX = {80, 70, 65};
    public static final float[] F1mY = {34, 32, 30};
    // Wheel Part
    public static final int[] F1WheelPNG = {0, 0, 0};
    /**
     * The wheel defaults are 0, 2 and 3, and the motor default is 1 for every variant.
     */
    public static final int[] F1WheelDefault = {0, 2, 3};
    // Rear Wheel Position
    public static final float[] F1rWX = {3, 16, 5};
    public static final float[] F1rWY = {18, 18, 19};
    public static final float[] F1rWW = {35, 35, 30};
    public static final float[] F1rWH = {35, 35, 30};
    public static final float[] F1rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] F1fWX = {94, 100, 90};
    public static final float[] F1fWY = {32, 27, 29};
    public static final float[] F1fWW = {22, 24, 20};
    public static final float[] F1fWH = {22, 24, 20};
    public static final float[] F1fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] F1xWX = {63, 60, 60};
    public static final float[] F1xWY = {30, 33, 25};
    public static final float[] F1xWW = {49, 29, 33};
    public static final float[] F1xWH = {49, 29, 33};
    public static final float[] F1xWR = {1.3f, 0.75f, 0.75f};
    static public final float[] F1baseangle = {0, 0, 0};
    public static final boolean[] F1inflateAll = {false, false, false};
    public static final int[] F1rearWheels = {1, 1, 1};
    public static final boolean[] F1sameWheel = {false, false, false};
    public static final float[] F1angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] F1angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] F1smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] F1smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] F1dirtLocX = {14, 13, 10};
    public static final float[] F1dirtLocY = {156, 156, 153};
    public static final float[] F1smokeLocX = {64, 62, 57};
    public static final float[] F1smokeLocY = {98, 100, 89};
    public static final float[] F1maxHeight = {4, 4, 4};
    public static final boolean[] F1showCloseWheel = {false, false, false};
    public static final float[] F1ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] F1ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] F1ISX = {50, 50, 50};
    public static final float[] F1ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] F1PFX = {15, 15, 20};
    public static final float[] F1PFY = {10, 10, 10};
    // class
    public static final int[] F2T = {5, 5, 5};
    // BasePart
    public static final float[] F2W = {143, 132, 143};
    public static final float[] F2H = {47, 48, 47};
    /**
     * Variant 1 uses X 51, the only BasePart X in this class that is not 50.
     */
    public static final float[] F2X = {50, 51, 50};
    public static final float[] F2Y = {30, 30, 25};
    // BaseSeat
    public static final float[] F2SW = {140, 132, 143};
    public static final float[] F2SH = {27, 25, 20};
    public static final float[] F2SX = {0, -3, 0};
    public static final float[] F2SY = {31, 32, 35};
    // Motor Part
    public static final int[] F2MotorPNG = {1, 1, 1};
    public static final int[] F2MotorDefault = {2, 2, 2};
    public static final boolean[] F2showMotor = {true, true, true};
    // Motor Position
    public static final float[] F2mW = {30, 30, 30};
    public static final float[] F2mH = {13, 13, 13};
    public static final float[] F2mX = {60, 60, 60};
    public static final float[] F2mY = {35, 35, 35};
    // Wheel Part
    public static final int[] F2WheelPNG = {0, 0, 0};
    public static final int[] F2WheelDefault = {2, 4, 2};
    // Rear Wheel Position
    public static final float[] F2rWX = {8, 7, 11};
    public static final float[] F2rWY = {23, 23, 23};
    public static final float[] F2rWW = {32, 32, 32};
    public static final float[] F2rWH = {32, 32, 32};
    public static final float[] F2rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] F2fWX = {97, 76, 93};
    public static final float[] F2fWY = {33, 32, 33};
    public static final float[] F2fWW = {22, 24, 22};
    public static final float[] F2fWH = {22, 24, 22};
    public static final float[] F2fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] F2xWX = {62, 60, 60};
    public static final float[] F2xWY = {30, 33, 25};
    public static final float[] F2xWW = {49, 29, 33};
    public static final float[] F2xWH = {49, 29, 33};
    public static final float[] F2xWR = {1.3f, 0.75f, 0.75f};
    static public final float[] F2baseangle = {0, 0, 0};
    public static final boolean[] F2inflateAll = {false, false, false};
    public static final int[] F2rearWheels = {1, 1, 1};
    public static final boolean[] F2sameWheel = {false, false, false};
    public static final float[] F2angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] F2angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] F2smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] F2smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] F2dirtLocX = {14, 13, 10};
    public static final float[] F2dirtLocY = {156, 156, 153};
    public static final float[] F2smokeLocX = {64, 62, 57};
    public static final float[] F2smokeLocY = {98, 100, 89};
    public static final float[] F2maxHeight = {4, 4, 4};
    public static final boolean[] F2showCloseWheel = {false, false, false};
    public static final float[] F2ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] F2ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] F2ISX = {50, 50, 50};
    public static final float[] F2ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] F2PFX = {15, 20, 15};
    public static final float[] F2PFY = {10, 10, 10};
    // class
    public static final int[] G0T = {6, 6, 6};
    // BasePart
    public static final float[] G0W = {143, 132, 143};
    /**
     * G0's BasePart size repeats F2's exactly (143/132/143 by 47/48/47), but at a different Y:
     * 20/30/13 against 30/30/25.
     */
    public static final float[] G0H = {47, 48, 47};
    public static final float[] G0X = {50, 50, 50};
    public static final float[] G0Y = {20, 30, 13};
    // BaseSeat
    public static final float[] G0SW = {140, 132, 143};
    public static final float[] G0SH = {27, 25, 20};
    public static final float[] G0SX = {5, -3, 0};
    public static final float[] G0SY = {36, 33, 45};
    // Motor Part
    public static final int[] G0MotorPNG = {1, 1, 1};
    public static final int[] G0MotorDefault = {0, 0, 0};
    public static final boolean[] G0showMotor = {true, true, true};
    // Motor Position
    public static final float[] G0mW = {30, 30, 30};
    public static final float[] G0mH = {13, 13, 13};
    public static final float[] G0mX = {60, 60, 60};
    public static final float[] G0mY = {35, 35, 35};
    // Wheel Part
    public static final int[] G0WheelPNG = {1, 1, 1};
    public static final int[] G0WheelDefault = {0, 0, 0};
    // Rear Wheel Position
    public static final float[] G0rWX = {22, 11, 9};
    /**
     * Rear wheels in every G group are 29 square for all three variants.
     */
    public static final float[] G0rWY = {33, 28, 35};
    public static final float[] G0rWW = {29, 29, 29};
    public static final float[] G0rWH = {29, 29, 29};
    public static final float[] G0rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] G0fWX = {100, 88, 94};
    public static final float[] G0fWY = {39, 33, 35};
    public static final float[] G0fWW = {23, 24, 27};
    public static final float[] G0fWH = {23, 24, 27};
    public static final float[] G0fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] G0xWX = {62, 60, 60};
    public static final float[] G0xWY = {30, 33, 25};
    public static final float[] G0xWW = {49, 29, 33};
    public static final float[] G0xWH = {49, 29, 33};
    public static final float[] G0xWR = {1.3f, 0.75f, 0.75f};
    /**
     * Variant 0 uses baseangle 2, the only positive baseangle in this class.
     */
    static public final float[] G0baseangle = {2, 0, 0};
    public static final boolean[] G0inflateAll = {false, false, false};
    public static final int[] G0rearWheels = {1, 1, 1};
    public static final boolean[] G0sameWheel = {false, false, false};
    public static final float[] G0angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] G0angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] G0smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] G0smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] G0dirtLocX = {14, 13, 10};
    public static final float[] G0dirtLocY = {156, 156, 153};
    public static final float[] G0smokeLocX = {64, 62, 57};
    public static final float[] G0smokeLocY = {98, 100, 89};
    public static final float[] G0maxHeight = {4, 4, 4};
    /**
     * showCloseWheel is true again for the G groups, unlike the F groups.
     */
    public static final boolean[] G0showCloseWheel = {true, true, true};
    public static final float[] G0ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] G0ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] G0ISX = {50, 50, 50};
    public static final float[] G0ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] G0PFX = {15, 20, 15};
    public static final float[] G0PFY = {10, 10, 10};
    // class
    public static final int[] G1T = {7, 7, 7};
    // BasePart
    public static final float[] G1W = {153, 142, 153};
    /**
     * G1 bodies are 10 wider than G0's in every variant, 153/142/153 against 143/132/143.
     */
    public static final float[] G1H = {42, 42, 47};
    public static final float[] G1X = {50, 50, 50};
    public static final float[] G1Y = {20, 30, 13};
    // BaseSeat
    public static final float[] G1SW = {140, 132, 143};
    public static final float[] G1SH = {27, 25, 20};
    public static final float[] G1SX = {5, -3, 0};
    public static final float[] G1SY = {36, 32, 45};
    // Motor Part
    public static final int[] G1MotorPNG = {1, 1, 1};
    public static final int[] G1MotorDefault = {1, 1, 1};
    public static final boolean[] G1showMotor = {true, true, true};
    // Motor Position
    public static final float[] G1mW = {30, 30, 30};
    public static final float[] G1mH = {13, 13, 13};
    public static final float[] G1mX = {60, 60, 60};
    public static final float[] G1mY = {31, 31, 35};
    // Wheel Part
    public static final int[] G1WheelPNG = {1, 1, 1};
    /**
     * The wheel defaults are 0 and then 1 twice, and the motor default is 1 throughout.
     */
    public static final int[] G1WheelDefault = {0, 1, 1};
    // Rear Wheel Position
    public static final float[] G1rWX = {22, 18, 17};
    public static final float[] G1rWY = {33, 26, 35};
    public static final float[] G1rWW = {29, 29, 29};
    public static final float[] G1rWH = {29, 29, 29};
    public static final float[] G1rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] G1fWX = {101, 96, 96};
    public static final float[] G1fWY = {33, 32, 35};
    /**
     * Front wheels for variants 0 and 2 are 29 square, the same size as the rear wheels.
     */
    public static final float[] G1fWW = {29, 24, 29};
    public static final float[] G1fWH = {29, 24, 29};
    public static final float[] G1fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] G1xWX = {62, 60, 60};
    public static final float[] G1xWY = {30, 33, 25};
    public static final float[] G1xWW = {49, 29, 33};
    public static final float[] G1xWH = {49, 29, 33};
    public static final float[] G1xWR = {1.3f, 0.75f, 0.75f};
    static public final float[] G1baseangle = {0, 0, 0};
    public static final boolean[] G1inflateAll = {false, false, false};
    public static final int[] G1rearWheels = {1, 1, 1};
    public static final boolean[] G1sameWheel = {false, false, false};
    public static final float[] G1angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] G1angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] G1smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] G1smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] G1dirtLocX = {14, 13, 10};
    public static final float[] G1dirtLocY = {156, 156, 153};
    public static final float[] G1smokeLocX = {64, 62, 57};
    public static final float[] G1smokeLocY = {98, 100, 89};
    public static final float[] G1maxHeight = {4, 4, 4};
    public static final boolean[] G1showCloseWheel = {true, true, true};
    public static final float[] G1ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] G1ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] G1ISX = {50, 50, 50};
    public static final float[] G1ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] G1PFX = {15, 20, 15};
    public static final float[] G1PFY = {10, 10, 10};
    // class
    public static final int[] G2T = {8, 8, 8};
    // BasePart
    public static final float[] G2W = {143, 142, 142};
    /**
     * With heights of 37 to 40, G2 is the lowest of the G groups (G0 is 47 to 48 and G1 is 42 to
     * 47).
     */
    public static final float[] G2H = {37, 40, 37};
    public static final float[] G2X = {50, 50, 50};
    public static final float[] G2Y = {20, 30, 13};
    // BaseSeat
    public static final float[] G2SW = {140, 132, 143};
    public static final float[] G2SH = {22, 25, 20};
    public static final float[] G2SX = {0, -3, 0};
    public static final float[] G2SY = {34, 30, 40};
    // Motor Part
    public static final int[] G2MotorPNG = {1, 1, 1};
    public static final int[] G2MotorDefault = {2, 2, 2};
    public static final boolean[] G2showMotor = {true, true, true};
    // Motor Position
    public static final float[] G2mW = {30, 30, 30};
    public static final float[] G2mH = {13, 13, 13};
    public static final float[] G2mX = {60, 60, 60};
    /**
     * Motor Y drops to 30 for variant 2 only.
     */
    public static final float[] G2mY = {35, 35, 30};
    // Wheel Part
    public static final int[] G2WheelPNG = {1, 1, 1};
    public static final int[] G2WheelDefault = {0, 1, 1};
    // Rear Wheel Position
    public static final float[] G2rWX = {18, 17, 19};
    public static final float[] G2rWY = {25, 25, 30};
    public static final float[] G2rWW = {29, 29, 29};
    public static final float[] G2rWH = {29, 29, 29};
    public static final float[] G2rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] G2fWX = {94, 92, 94};
    public static final float[] G2fWY = {30, 32, 30};
    public static final float[] G2fWW = {23, 22, 29};
    public static final float[] G2fWH = {23, 22, 29};
    public static final float[] G2fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] G2xWX = {62, 60, 60};
    public static final float[] G2xWY = {30, 33, 25};
    public static final float[] G2xWW = {49, 29, 33};
    public static final float[] G2xWH = {49, 29, 33};
    public static final float[] G2xWR = {1.3f, 0.75f, 0.75f};
    static public final float[] G2baseangle = {0, 0, 0};
    public static final boolean[] G2inflateAll = {false, false, false};
    public static final int[] G2rearWheels = {1, 1, 1};
    public static final boolean[] G2sameWheel = {false, false, false};
    public static final float[] G2angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] G2angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] G2smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] G2smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] G2dirtLocX = {14, 13, 10};
    public static final float[] G2dirtLocY = {156, 156, 153};
    public static final float[] G2smokeLocX = {64, 62, 57};
    public static final float[] G2smokeLocY = {98, 100, 89};
    public static final float[] G2maxHeight = {4, 4, 4};
    public static final boolean[] G2showCloseWheel = {true, true, true};
    public static final float[] G2ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] G2ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] G2ISX = {50, 50, 50};
    public static final float[] G2ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] G2PFX = {15, 20, 15};
    public static final float[] G2PFY = {10, 10, 10};
    // class
    public static final int[] J0T = {9, 9, 9};
    // BasePart
    public static final float[] J0W = {143, 143, 143};
    /**
     * J0 keeps width 143 for every variant.
     */
    public static final float[] J0H = {47, 48, 47};
    public static final float[] J0X = {50, 50, 50};
    public static final float[] J0Y = {18, 30, 13};
    // BaseSeat
    public static final float[] J0SW = {148, 153, 153};
    public static final float[] J0SH = {17, 20, 19};
    public static final float[] J0SX = {-10, -10, -10};
    public static final float[] J0SY = {37, 34, 34};
    // Motor Part
    public static final int[] J0MotorPNG = {3, 3, 3};
    public static final int[] J0MotorDefault = {0, 0, 0};
    public static final boolean[] J0showMotor = {true, true, true};
    // Motor Position
    public static final float[] J0mW = {20, 20, 20};
    public static final float[] J0mH = {22, 22, 22};
    public static final float[] J0mX = {-12, -12, -12};
    public static final float[] J0mY = {9, 9, 7};
    // Wheel Part
    public static final int[] J0WheelPNG = {0, 0, 0};
    public static final int[] J0WheelDefault = {0, 0, 0};
    // Rear Wheel Position
    public static final float[] J0rWX = {11, 11, 7};
    public static final float[] J0rWY = {22, 18, 19};
    public static final float[] J0rWW = {35, 40, 37};
    public static final float[] J0rWH = {35, 40, 37};
    public static final float[] J0rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] J0fWX = {94, 102, 88};
    public static final float[] J0fWY = {34, 32, 28};
    public static final float[] J0fWW = {23, 23, 27};
    public static final float[] J0fWH = {23, 23, 27};
    public static final float[] J0fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] J0xWX = {62, 60, 60};
    public static final float[] J0xWY = {30, 33, 25};
    public static final float[] J0xWW = {49, 29, 33};
    public static final float[] J0xWH = {49, 29, 33};
    public static final float[] J0xWR = {1.3f, 0.75f, 0.75f};
    static public final float[] J0baseangle = {0, 0, 0};
    public static final boolean[] J0inflateAll = {false, false, false};
    public static final int[] J0rearWheels = {1, 1, 1};
    public static final boolean[] J0sameWheel = {false, false, false};
    public static final float[] J0angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] J0angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] J0smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] J0smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] J0dirtLocX = {14, 13, 10};
    public static final float[] J0dirtLocY = {156, 156, 153};
    public static final float[] J0smokeLocX = {64, 62, 57};
    public static final float[] J0smokeLocY = {98, 100, 89};
    public static final float[] J0maxHeight = {4, 4, 4};
    /**
     * J0 is the only J group with showCloseWheel false.
     */
    public static final boolean[] J0showCloseWheel = {false, false, false};
    public static final float[] J0ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] J0ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] J0ISX = {50, 50, 50};
    public static final float[] J0ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] J0PFX = {15, 20, 15};
    public static final float[] J0PFY = {10, 10, 10};
    // class
    public static final int[] J1T = {10, 10, 10};
    // BasePart
    public static final float[] J1W = {153, 160, 123};
    /**
     * J1 is tall for variants 0 and 1 (63 and 68) and low for variant 2 (37).
     */
    public static final float[] J1H = {63, 68, 37};
    public static final float[] J1X = {50, 50, 50};
    public static final float[] J1Y = {15, 15, 13};
    // BaseSeat
    public static final float[] J1SW = {165, 172, 135};
    public static final float[] J1SH = {22, 25, 20};
    public static final float[] J1SX = {-12, -12, -12};
    public static final float[] J1SY = {46, 50, 32};
    // Motor Part
    public static final int[] J1MotorPNG = {3, 3, 3};
    public static final int[] J1MotorDefault = {1, 1, 1};
    public static final boolean[] J1showMotor = {true, true, true};
    // Motor Position
    public static final float[] J1mW = {25, 25, 25};
    public static final float[] J1mH = {20, 20, 20};
    public static final float[] J1mX = {-12, -12, -12};
    public static final float[] J1mY = {20, 20, 7};
    // Wheel Part
    public static final int[] J1WheelPNG = {1, 1, 1};
    /**
     * J1 uses wheel image index 1, as the G groups do.
     */
    public static final int[] J1WheelDefault = {0, 0, 0};
    // Rear Wheel Position
    public static final float[] J1rWX = {-3, -1, 14};
    public static final float[] J1rWY = {41, 47, 24};
    /**
     * Rear wheels are 26 square for every J1 variant, and front wheels are also 26 for variants 0
     * and 2.
     */
    public static final float[] J1rWW = {26, 26, 26};
    public static final float[] J1rWH = {26, 26, 26};
    public static final float[] J1rWR = {0.75f, 0.75f, 0.75f};
    // Front Wheel Position
    public static final float[] J1fWX = {107, 114, 80};
    public static final float[] J1fWY = {41, 49, 24};
    public static final float[] J1fWW = {26, 24, 26};
    public static final float[] J1fWH = {26, 24, 26};
    public static final float[] J1fWR = {0.75f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] J1xWX = {15, 15, 10};
    public static final float[] J1xWY = {41, 47, 10};
    public static final float[] J1xWW = {26, 26, 10};
    public static final float[] J1xWH = {26, 26, 10};
    public static final float[] J1xWR = {0.75f, 0.75f, 0.75f};
    static public final float[] J1baseangle = {0, 0, 0};
    public static final boolean[] J1inflateAll = {false, false, false};
    /**
     * Variants 0 and 1 have rearWheels 2, and P0 is the only other group with a value above 1.
     */
    public static final int[] J1rearWheels = {2, 2, 1};
    public static final boolean[] J1sameWheel = {false, false, false};
    public static final float[] J1angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] J1angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] J1smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] J1smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] J1dirtLocX = {14, 13, 10};
    public static final float[] J1dirtLocY = {156, 156, 153};
    public static final float[] J1smokeLocX = {64, 62, 57};
    public static final float[] J1smokeLocY = {98, 100, 89};
    public static final float[] J1maxHeight = {4, 4, 4};
    public static final boolean[] J1showCloseWheel = {true, true, true};
    public static final float[] J1ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] J1ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] J1ISX = {50, 50, 50};
    /**
     * ISY for variant 1 is 95, not the usual 100, and M1 does the same.
     */
    public static final float[] J1ISY = {40, 95, 160};
    // Driver specific position of the player-figure.
    public static final float[] J1PFX = {15, 13, 20};
    public static final float[] J1PFY = {5, 2, 10};
    // class
    public static final int[] J2T = {11, 11, 11};
    // BasePart
    public static final float[] J2W = {193, 192, 192};
    /**
     * J2 bodies are about 192 wide, the widest outside the D groups and P0 variant 0.
     */
    public static final float[] J2H = {37, 40, 37};
    public static final float[] J2X = {50, 50, 50};
    public static final float[] J2Y = {30, 30, 30};
    // BaseSeat
    public static final float[] J2SW = {204, 206, 206};
    /**
     * Seat height is 12 for all J2 variants, a value shared only with M2 variants 1 and 2.
     */
    public static final float[] J2SH = {12, 12, 12};
    public static final float[] J2SX = {-10, -14, -14};
    public static final float[] J2SY = {29, 32, 29};
    // Motor Part
    public static final int[] J2MotorPNG = {3, 3, 3};
    public static final int[] J2MotorDefault = {2, 2, 2};
    public static final boolean[] J2showMotor = {true, true, true};
    // Motor Position
    public static final float[] J2mW = {21, 20, 20};
    public static final float[] J2mH = {17, 20, 20};
    public static final float[] J2mX = {-8, -12, -12};
    public static final float[] J2mY = {10, 5, 5};
    // Wheel Part
    public static final int[] J2WheelPNG = {0, 0, 0};
    public static final int[] J2WheelDefault = {0, 1, 1};
    // Rear Wheel Position
    public static final float[] J2rWX = {10, 10, 0};
    public static final float[] J2rWY = {15, 17, 16};
    public static final float[] J2rWW = {25, 25, 24};
    public static final float[] J2rWH = {25, 25, 24};
    public static final float[] J2rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] J2fWX = {160, 158, 158};
    public static final float[] J2fWY = {24, 27, 23};
    public static final float[] J2fWW = {17, 17, 17};
    public static final float[] J2fWH = {17, 17, 17};
    public static final float[] J2fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] J2xWX = {62, 60, 60};
    public static final float[] J2xWY = {30, 33, 25};
    public static final float[] J2xWW = {49, 29, 33};
    public static final float[] J2xWH = {49, 29, 33};
    public static final float[] J2xWR = {1.3f, 0.75f, 0.75f};
    /**
     * A fractional tilt of -1.5 and then -0.5, the same values M2 uses.
     */
    static public final float[] J2baseangle = {-1.5f, -0.5f, 0};
    public static final boolean[] J2inflateAll = {false, false, false};
    public static final int[] J2rearWheels = {1, 1, 1};
    public static final boolean[] J2sameWheel = {false, false, false};
    public static final float[] J2angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] J2angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] J2smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] J2smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] J2dirtLocX = {14, 13, 10};
    public static final float[] J2dirtLocY = {156, 156, 153};
    public static final float[] J2smokeLocX = {64, 62, 57};
    public static final float[] J2smokeLocY = {98, 100, 89};
    public static final float[] J2maxHeight = {4, 4, 4};
    public static final boolean[] J2showCloseWheel = {true, true, true};
    public static final float[] J2ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] J2ISH = {0.7f, 0.7f, 0.7f};
    public static final float[] J2ISX = {50, 50, 50};
    public static final float[] J2ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] J2PFX = {5, 5, 5};
    public static final float[] J2PFY = {10, 10, 10};
    // class
    public static final int[] M0T = {12, 12, 12};
    // BasePart
    public static final float[] M0W = {92, 86, 95};
    /**
     * The M groups have the narrowest bodies, and M0 is the narrowest of them at 86 to 95.
     */
    public static final float[] M0H = {38, 39, 38};
    public static final float[] M0X = {50, 50, 50};
    public static final float[] M0Y = {30, 30, 30};
    // BaseSeat
    public static final float[] M0SW = {97, 86, 100};
    public static final float[] M0SH = {17, 19, 17};
    public static final float[] M0SX = {1, 3, 2};
    public static final float[] M0SY = {28, 27, 28};
    // Motor Part
    public static final int[] M0MotorPNG = {4, 4, 4};
    public static final int[] M0MotorDefault = {0, 0, 0};
    public static final boolean[] M0showMotor = {false, false, false};
    // Motor Position
    public static final float[] M0mW = {20, 20, 20};
    public static final float[] M0mH = {22, 22, 22};
    public static final float[] M0mX = {26, 26, 29};
    public static final float[] M0mY = {30, 35, 38};
    // Wheel Part
    public static final int[] M0WheelPNG = {0, 0, 0};
    public static final int[] M0WheelDefault = {0, 0, 0};
    // Rear Wheel Position
    public static final float[] M0rWX = {-7, -2, 0};
    public static final float[] M0rWY = {18, 16, 15};
    public static final float[] M0rWW = {30, 31, 30};
    public static final float[] M0rWH = {30, 31, 30};
    public static final float[] M0rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] M0fWX = {59, 51, 63};
    public static final float[] M0fWY = {23, 24, 20};
    public static final float[] M0fWW = {22, 20, 22};
    public static final float[] M0fWH = {22, 20, 22};
    public static final float[] M0fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] M0xWX = {62, 56, 60};
    public static final float[] M0xWY = {30, 33, 25};
    public static final float[] M0xWW = {49, 29, 33};
    public static final float[] M0xWH = {49, 29, 33};
    public static final float[] M0xWR = {1.3f, 0.75f, 0.75f};
    static public final float[] M0baseangle = {0, 0, 0};
    public static final boolean[] M0inflateAll = {false, false, false};
    public static final int[] M0rearWheels = {1, 1, 1};
    public static final boolean[] M0sameWheel = {false, false, false};
    public static final float[] M0angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] M0angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] M0smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] M0smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] M0dirtLocX = {14, 13, 10};
    public static final float[] M0dirtLocY = {156, 156, 153};
    public static final float[] M0smokeLocX = {64, 62, 57};
    public static final float[] M0smokeLocY = {98, 100, 89};
    public static final float[] M0maxHeight = {4, 4, 4};
    public static final boolean[] M0showCloseWheel = {false, false, false};
    /**
     * ISW and ISH are 1.0, the largest of any group.
     */
    public static final float[] M0ISW = {1.0f, 1.0f, 1.0f};
    public static final float[] M0ISH = {1.0f, 1.0f, 1.0f};
    public static final float[] M0ISX = {50, 50, 50};
    public static final float[] M0ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] M0PFX = {9, 18, 6};
    public static final float[] M0PFY = {5, 5, 2};
    // class
    public static final int[] M1T = {13, 13, 13};
    // BasePart
    public static final float[] M1W = {110, 110, 130};
    public static final float[] M1H = {45, 45, 40};
    public static final float[] M1X = {50, 50, 50};
    public static final float[] M1Y = {25, 25, 25};
    // BaseSeat
    public static final float[] M1SW = {115, 115, 133};
    public static final float[] M1SH = {16, 16, 16};
    public static final float[] M1SX = {3, 3, 1};
    public static final float[] M1SY = {34, 34, 28};
    // Motor Part
    public static final int[] M1MotorPNG = {4, 4, 4};
    public static final int[] M1MotorDefault = {1, 1, 1};
    public static final boolean[] M1showMotor = {false, false, false};
    // Motor Position
    public static final float[] M1mW = {25, 25, 25};
    public static final float[] M1mH = {20, 20, 20};
    /**
     * Motor X varies widely across the variants: 20, 67 and 87.
     */
    public static final float[] M1mX = {20, 67, 87};
    public static final float[] M1mY = {42, 39, 39};
    // Wheel Part
    public static final int[] M1WheelPNG = {0, 0, 0};
    public static final int[] M1WheelDefault = {0, 0, 0};
    // Rear Wheel Position
    public static final float[] M1rWX = {0, -4, -5};
    public static final float[] M1rWY = {18, 17, 12};
    public static final float[] M1rWW = {34, 36, 36};
    public static final float[] M1rWH = {34, 36, 36};
    public static final float[] M1rWR = {0.75f, 0.75f, 0.75f};
    // Front Wheel Position
    public static final float[] M1fWX = {73, 72, 92};
    public static final float[] M1fWY = {23, 23, 16};
    public static final float[] M1fWW = {27, 26, 26};
    public static final float[] M1fWH = {27, 26, 26};
    public static final float[] M1fWR = {0.75f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] M1xWX = {15, 15, 10};
    public static final float[] M1xWY = {39, 47, 10};
    public static final float[] M1xWW = {26, 26, 10};
    public static final float[] M1xWH = {26, 26, 10};
    public static final float[] M1xWR = {0.75f, 0.75f, 0.75f};
    static public final float[] M1baseangle = {0, 0, 0};
    public static final boolean[] M1inflateAll = {false, false, false};
    public static final int[] M1rearWheels = {1, 1, 1};
    public static final boolean[] M1sameWheel = {false, false, false};
    public static final float[] M1angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] M1angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] M1smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] M1smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] M1dirtLocX = {14, 13, 10};
    public static final float[] M1dirtLocY = {156, 156, 153};
    public static final float[] M1smokeLocX = {64, 62, 57};
    public static final float[] M1smokeLocY = {98, 100, 89};
    public static final float[] M1maxHeight = {4, 4, 4};
    public static final boolean[] M1showCloseWheel = {false, false, false};
    /**
     * ISW and ISH are 0.8, smaller than M0's 1.0 and M2's 0.85.
     */
    public static final float[] M1ISW = {0.8f, 0.8f, 0.8f};
    public static final float[] M1ISH = {0.8f, 0.8f, 0.8f};
    public static final float[] M1ISX = {50, 50, 50};
    public static final float[] M1ISY = {40, 95, 160};
    // Driver specific position of the player-figure.
    public static final float[] M1PFX = {13, 16, 8};
    public static final float[] M1PFY = {5, 5, 5};
    // class
    public static final int[] M2T = {14, 14, 14};
    // BasePart
    public static final float[] M2W = {132, 135, 130};
    public static final float[] M2H = {37, 40, 37};
    public static final float[] M2X = {50, 50, 50};
    public static final float[] M2Y = {30, 30, 30};
    // BaseSeat
    public static final float[] M2SW = {150, 150, 150};
    public static final float[] M2SH = {17, 12, 12};
    public static final float[] M2SX = {-3, -2, -3};
    public static final float[] M2SY = {32, 34, 30};
    // Motor Part
    public static final int[] M2MotorPNG = {4, 4, 4};
    public static final int[] M2MotorDefault = {2, 2, 2};
    public static final boolean[] M2showMotor = {false, false, false};
    // Motor Position
    public static final float[] M2mW = {21, 20, 20};
    public static final float[] M2mH = {17, 20, 20};
    /**
     * Motor X of 90 to 94 for every variant, far from M1 variant 0's 20.
     */
    public static final float[] M2mX = {90, 94, 90};
    public static final float[] M2mY = {38, 38, 35};
    // Wheel Part
    public static final int[] M2WheelPNG = {0, 0, 0};
    public static final int[] M2WheelDefault = {0, 1, 1};
    // Rear Wheel Position
    public static final float[] M2rWX = {-5, 2, -8};
    public static final float[] M2rWY = {16, 13, 11};
    public static final float[] M2rWW = {35, 35, 35};
    public static final float[] M2rWH = {35, 35, 35};
    public static final float[] M2rWR = {0.75f, 0.6f, 0.8f};
    // Front Wheel Position
    public static final float[] M2fWX = {98, 100, 96};
    public static final float[] M2fWY = {22, 22, 17};
    public static final float[] M2fWW = {23, 23, 24};
    public static final float[] M2fWH = {23, 23, 24};
    public static final float[] M2fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] M2xWX = {60, 60, 60};
    public static final float[] M2xWY = {30, 33, 25};
    public static final float[] M2xWW = {49, 29, 33};
    public static final float[] M2xWH = {49, 29, 33};
    public static final float[] M2xWR = {1.3f, 0.75f, 0.75f};
    static public final float[] M2baseangle = {-1.5f, -0.5f, 0};
    public static final boolean[] M2inflateAll = {false, false, false};
    public static final int[] M2rearWheels = {1, 1, 1};
    public static final boolean[] M2sameWheel = {false, false, false};
    public static final float[] M2angleX = {0.41f, 0.41f, 0.41f};
    public static final float[] M2angleY = {0.1f, 0.2f, 0.2f};
    public static final float[] M2smokeangleX = {0.21f, 0.41f, 0.41f};
    public static final float[] M2smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] M2dirtLocX = {14, 13, 10};
    public static final float[] M2dirtLocY = {156, 156, 153};
    public static final float[] M2smokeLocX = {64, 62, 57};
    public static final float[] M2smokeLocY = {98, 100, 89};
    public static final float[] M2maxHeight = {4, 4, 4};
    public static final boolean[] M2showCloseWheel = {false, false, false};
    public static final float[] M2ISW = {0.85f, 0.85f, 0.85f};
    public static final float[] M2ISH = {0.85f, 0.85f, 0.85f};
    public static final float[] M2ISX = {50, 50, 50};
    public static final float[] M2ISY = {40, 100, 160};
    // Driver specific position of the player-figure.
    public static final float[] M2PFX = {5, 5, 5};
    public static final float[] M2PFY = {10, 10, 10};

    // class
    public static final int[] P0T = {15, 16, 17};
    // BasePart
    public static final float[] P0W = {220, 143, 153};
    /**
     * P0 variant 0 matches D1 variant 0 in body (220 by 58, Y 15) and rear wheel (4/25/40/0.6).
     * Variant 2 matches J1 variant 0 in body (153 by 63, Y 15) and seat (165/22/-12/46). These are
     * separate literals, so editing D1 or J1 does not change P0.
     */
    public static final float[] P0H = {58, 47, 63};
    public static final float[] P0X = {50, 50, 50};
    public static final float[] P0Y = {15, 23, 15};
    // BaseSeat
    public static final float[] P0SW = {215, 143, 165};
    public static final float[] P0SH = {20, 20, 22};
    public static final float[] P0SX = {0, 0, -12};
    public static final float[] P0SY = {48, 35, 46};
    // Motor Part
    public static final int[] P0MotorPNG = {0, 1, 1};
    /**
     * Motor image index and default differ for each variant: 0/1, 1/2 and 1/1.
     */
    public static final int[] P0MotorDefault = {1, 2, 1};
    /**
     * showMotor is false only for variant 1, the same variant whose showCloseWheel entry below is
     * false.
     */
    public static final boolean[] P0showMotor = {true, false, true};
    // Motor Position
    public static final float[] P0mW = {37, 30, 25};
    public static final float[] P0mH = {37, 13, 15};
    public static final float[] P0mX = {45, 60, 115};
    public static final float[] P0mY = {25, 35, 25};
    // Wheel Part
    public static final int[] P0WheelPNG = {0, 0, 0};
    public static final int[] P0WheelDefault = {0, 2, 1};
    // Rear Wheel Position
    public static final float[] P0rWX = {4, 9, -3};
    public static final float[] P0rWY = {25, 23, 41};
    public static final float[] P0rWW = {40, 32, 26};
    public static final float[] P0rWH = {40, 32, 26};
    public static final float[] P0rWR = {0.6f, 0.8f, 0.75f};
    // Front Wheel Position
    public static final float[] P0fWX = {170, 91, 107};
    public static final float[] P0fWY = {45, 33, 41};
    public static final float[] P0fWW = {18, 22, 26};
    public static final float[] P0fWH = {18, 22, 26};
    public static final float[] P0fWR = {0.80f, 0.75f, 0.75f};
    // Axel Position
    public static final float[] P0xWX = {60, 93, 15};
    public static final float[] P0xWY = {21, 33, 41};
    public static final float[] P0xWW = {33, 33, 26};
    public static final float[] P0xWH = {33, 33, 26};
    public static final float[] P0xWR = {0.75f, 0.75f, 0.75f};
    static public final float[] P0baseangle = {-1, 0, 0};
    public static final boolean[] P0inflateAll = {false, false, false};
    /**
     * Variant 2 has rearWheels 2 and sameWheel true, the only sameWheel true in this class.
     */
    public static final int[] P0rearWheels = {1, 1, 2};
    public static final boolean[] P0sameWheel = {false, false, true};
    public static final float[] P0angleX = {0.61f, 0.41f, 0.41f};
    public static final float[] P0angleY = {0.2f, 0.2f, 0.2f};
    public static final float[] P0smokeangleX = {0.41f, 0.41f, 0.41f};
    public static final float[] P0smokeangleY = {0.2f, 0.2f, 0.2f};
    public static final float[] P0maxHeight = {4, 4, 4};
    public static final boolean[] P0showCloseWheel = {true, false, true};
    /**
     * P0C is a three by three float grid with every value between 0 and 1. It becomes row 15 of c,
     * the only row there with entries.
     */
    static public final float[][] P0C = {
            {0.2146f, 0.5f, 0.5f},
            {0.5152f, 0.0138f, 0.0138f},
            {0.9861f, 0.4603f, 0.0156f}
    };
    /**
     * P0P holds 1, 0 and 2, so each index from 0 to 2 appears exactly once. It becomes row 15 of
     * p.
     */
    static public final int[] P0P = {1, 0, 2};
    /**
     * P0PC is three by three like P0C. Its first two rows are all 1.0 and its third row holds
     * smaller fractions. It becomes row 15 of pc.
     */
    static public final float[][] P0PC = {
            {1.0f, 1.0f, 1.0f},
            {1.0f, 1.0f, 1.0f},
            {0.5425f, 0.6475f, 0.3910f}
    };
    public static final float[] P0ISW = {0.7f, 0.7f, 0.7f};
    public static final float[] P0ISH = {0.7f, 0.7f, 0.7f};
    /**
     * ISX is 40 for variant 0, the D-group value, and 50 for the other two. ISY rises as 32, 100
     * and 150.
     */
    public static final float[] P0ISX = {40, 50, 50};
    public static final float[] P0ISY = {32, 100, 150};
    // Driver specific position of the player-figure.
    public static final float[] P0PFX = {-2, 15, 15};
    public static final float[] P0PFY = {0, 10, 5};

    public static final float[] gaugePX = {109};
    public static final float[] gaugePY = {489};
    /**
     * Every index has the same size pair, so gaugeW[k] by gaugeH[k] is 672 by 117 for k from 0 to
     * 2.
     */
    public static final float[] gaugeW = {672, 672, 672};
    public static final float[] gaugeH = {117, 117, 117};
    /**
     * The needs and needb values share PY 53 and width 22. They differ in PX (0 against 25) and in
     * height (84 against 124).
     */
    public static final float[] needsPX = {0, 0, 0};
    public static final float[] needsPY = {53, 53, 53};
    public static final float[] needsW = {22, 22, 22};
    public static final float[] needsH = {84, 84, 84};
    public static final float[] needbPX = {25, 25, 25};
    public static final float[] needbPY = {53, 53, 53};
    public static final float[] needbW = {22, 22, 22};
    public static final float[] needbH = {124, 124, 124};
    /**
     * The cflap and fflap sets are both 14 by 26 at PY 43, and their PX values are 16 apart (699
     * and 715).
     */
    public static final float[] cflapPX = {699};
    public static final float[] cflapPY = {43};
    public static final float[] cflapW = {14};
    public static final float[] cflapH = {26};
    public static final float[] fflapPX = {715};
    public static final float[] fflapPY = {43};
    public static final float[] fflapW = {14};
    public static final float[] fflapH = {26};
    /**
     * gaugeX and gaugeY are the same for every index, 35 and 183.
     */
    public static final float[] gaugeX = {35, 35, 35};
    public static final float[] gaugeY = {183, 183, 183};
    /**
     * Index 0 spaces the four needle X values about 85 apart (68, 154, 239, 323). Indices 1 and 2
     * use a tighter spacing of about 72 to 75 (90, 162, 235, 310).
     */
    public static final float[] need1X = {68, 90, 90};
    public static final float[] need2X = {154, 162, 162};
    public static final float[] need3X = {239, 235, 235};
    public static final float[] need4X = {323, 310, 310};
    /**
     * Needle Y is symmetric for index 0 (215, 203, 203, 215). Indices 1 and 2 use 210, 202.5,
     * 202.5 and 209.5.
     */
    public static final float[] need1Y = {215, 210, 210};
    public static final float[] need2Y = {203, 202.5f, 202.5f};
    public static final float[] need3Y = {203, 202.5f, 202.5f};
    public static final float[] need4Y = {215, 209.5f, 209.5f};
    /**
     * sledMass has two entries, 300 and 320.
     */
    public static final float[] sledMass = {300, 320};
    /**
     * sledX, sledY and sledSX are zero-length arrays, so their length is 0 and reading any index
     * throws ArrayIndexOutOfBoundsException. sledSY has a single entry.
     */
    public static final float[] sledX = new float[0];
    public static final float[] sledY = new float[0];
    public static final float[] sledSX = new float[0];
    public static final float[] sledSY = {62.5f};
    /**
     * fflap and cflap X/Y hold one entry each: 150/35 and 15/26.
     */
    public static final float[] fflapX = {150};
    public static final float[] fflapY = {35};
    public static final float[] cflapX = {15};
    public static final float[] cflapY = {26};
    /**
     * gD2 values are small fractions from -0.13 to 0.71, with negative rear X. gD3, gF1, gF2 and
     * gF3 repeat exactly the same numbers as separate arrays, and every xWX and xWY entry in these
     * sets is 0.
     */
    public static final float[] gD2rWX = {-0.03f, -0.1f, -0.13f};
    public static final float[] gD2rWY = {0.4f, 0.33f, 0.45f};
    public static final float[] gD2fWX = {0.65f, 0.69f, 0.71f};
    public static final float[] gD2fWY = {0.1f, 0.12f, 0.18f};
    public static final float[] gD2xWX = {0, 0, 0};
    public static final float[] gD2xWY = {0, 0, 0};
    public static final float[] gD3rWX = {-0.03f, -0.1f, -0.13f};
    public static final float[] gD3rWY = {0.4f, 0.33f, 0.45f};
    public static final float[] gD3fWX = {0.65f, 0.69f, 0.71f};
    public static final float[] gD3fWY = {0.1f, 0.12f, 0.18f};
    public static final float[] gD3xWX = {0, 0, 0};
    public static final float[] gD3xWY = {0, 0, 0};
    public static final float[] gF1rWX = {-0.03f, -0.1f, -0.13f};
    public static final float[] gF1rWY = {0.4f, 0.33f, 0.45f};
    public static final float[] gF1fWX = {0.65f, 0.69f, 0.71f};
    public static final float[] gF1fWY = {0.1f, 0.12f, 0.18f};
    public static final float[] gF1xWX = {0, 0, 0};
    public static final float[] gF1xWY = {0, 0, 0};
    public static final float[] gF2rWX = {-0.03f, -0.1f, -0.13f};
    public static final float[] gF2rWY = {0.4f, 0.33f, 0.45f};
    public static final float[] gF2fWX = {0.65f, 0.69f, 0.71f};
    public static final float[] gF2fWY = {0.1f, 0.12f, 0.18f};
    public static final float[] gF2xWX = {0, 0, 0};
    public static final float[] gF2xWY = {0, 0, 0};
    public static final float[] gF3rWX = {-0.03f, -0.1f, -0.13f};
    public static final float[] gF3rWY = {0.4f, 0.33f, 0.45f};
    public static final float[] gF3fWX = {0.65f, 0.69f, 0.71f};
    public static final float[] gF3fWY = {0.1f, 0.12f, 0.18f};
    public static final float[] gF3xWX = {0, 0, 0};
    public static final float[] gF3xWY = {0, 0, 0};
    /**
     * Every hasImg flag is false.
     */
    public static final boolean[] hasImgC1 = {false, false, false};
    public static final boolean[] hasImgFarm = {false, false, false};
    public static final boolean[] hasImgC2 = {false, false, false};
    /**
     * The mixed form boolean[] hasImg[] declares a two-dimensional boolean array, the same type as
     * boolean[][] hasImg. Its three rows are the three flag arrays just above.
     */
    public static final boolean[] hasImg[] = {hasImgC1, hasImgFarm, hasImgC2};
    public static final float[] D0InStoreX = {48, 48, 48};	// In Store.
    public static final float[] D1InStoreX = {48, 48, 48};
    /**
     * D2 is the only row that moves its X in, to 30 for variant 0 and 38 for the others. D0 and D1
     * use 48 throughout.
     */
    public static final float[] D2InStoreX = {30, 38, 38};
    /**
     * Three rows of three X values, in the order D0, D1, D2.
     */
    static public final float[][] tractorInStoreX = { D0InStoreX, D1InStoreX, D2InStoreX};
    /**
     * Y climbs with the variant index in every row: 22/77/120 for D0, 17/73/120 for D1 and
     * 9/58/115 for D2.
     */
    public static final float[] D0InStoreY = {22, 77, 120};
    public static final float[] D1InStoreY = {17, 73, 120};
    public static final float[] D2InStoreY = { 9, 58, 115};
    static public final float[][] tractorInStoreY = { D0InStoreY, D1InStoreY, D2InStoreY};
    /**
     * Garage X is 0 for every row and variant.
     */
    public static final float[] D0InGarageX = {0, 0, 0};
    public static final float[] D1InGarageX = {0, 0, 0};
    public static final float[] D2InGarageX = {0, 0, 0};
    static public final float[][] tractorInGarageX = { D0InGarageX, D1InGarageX, D2InGarageX};
    public static final float[] D0InGarageY = {20, 20, 12};	// In Garage.
    public static final float[] D1InGarageY = {10, 25, 10};
    /**
     * D2 uses garage Y 2 for every variant, while D0 and D1 vary theirs.
     */
    public static final float[] D2InGarageY = { 2, 2, 2};
    static public final float[][] tractorInGarageY = { D0InGarageY, D1InGarageY, D2InGarageY};
    /**
     * DT gathers the T arrays in className order. In the first fifteen rows every entry equals its
     * row number; for example, DT[4] is F1T, which is all 4. The last row, P0T, holds 15, 16 and
     * 17 for its three variants.
     */
    public static final int[][] DT = { D0T, D1T, D2T,F0T, F1T, F2T,G0T, G1T, G2T,J0T, J1T, J2T,M0T, M1T, M2T, P0T};
    /**
     * DW and the tables after it hold references to the per-group arrays, not copies. DW[3] is
     * F0W, so DW[3][1] is 150, and a write through DW[3][1] changes F0W[1] as well.
     */
    public static final float[][] DW = { D0W, D1W, D2W,F0W, F1W, F2W,G0W, G1W, G2W,J0W, J1W, J2W,M0W, M1W, M2W, P0W};
    public static final float[][] DH = { D0H, D1H, D2H,F0H, F1H, F2H,G0H, G1H, G2H,J0H, J1H, J2H,M0H, M1H, M2H, P0H};
    public static final float[][] DX = { D0X, D1X, D2X,F0X, F1X, F2X,G0X, G1X, G2X,J0X, J1X, J2X,M0X, M1X, M2X, P0X};
    public static final float[][] DY = { D0Y, D1Y, D2Y,F0Y, F1Y, F2Y,G0Y, G1Y, G2Y,J0Y, J1Y, J2Y,M0Y, M1Y, M2Y, P0Y};
    /**
     * The seat tables use the same row order. For example, DSX[11][1] is J2SX[1], which is -14.
     */
    public static final float[][] DSW = {D0SW, D1SW, D2SW,F0SW, F1SW, F2SW,G0SW, G1SW, G2SW,J0SW, J1SW, J2SW,M0SW, M1SW, M2SW, P0SW};
    public static final float[][] DSH = {D0SH, D1SH, D2SH,F0SH, F1SH, F2SH,G0SH, G1SH, G2SH,J0SH, J1SH, J2SH,M0SH, M1SH, M2SH, P0SH};
    public static final float[][] DSX = {D0SX, D1SX, D2SX,F0SX, F1SX, F2SX,G0SX, G1SX, G2SX,J0SX, J1SX, J2SX,M0SX, M1SX, M2SX, P0SX};
    public static final float[][] DSY = {D0SY, D1SY, D2SY,F0SY, F1SY, F2SY,G0SY, G1SY, G2SY,J0SY, J1SY, J2SY,M0SY, M1SY, M2SY, P0SY};
    /**
     * DMotorPNG rows read 0 for the D groups, 1 for F and G, 3 for J, 4 for M, and 0, 1, 1 for P0.
     */
    public static final int[][] DMotorPNG = {D0MotorPNG, D1MotorPNG, D2MotorPNG,F0MotorPNG, F1MotorPNG, F2MotorPNG,G0MotorPNG, G1MotorPNG, G2MotorPNG,J0MotorPNG, J1MotorPNG, J2MotorPNG,M0MotorPNG, M1MotorPNG, M2MotorPNG, P0MotorPNG};
    /**
     * DMOrder is written out directly, not gathered from per-group arrays. Rows 0 to 8 are all
     * false, rows 9 to 14 (the J and M groups) are all true, and row 15 is false for variant 0 and
     * true for the other two.
     */
    public static final boolean[][] DMOrder = {
            {false, false, false}, {false, false, false}, {false, false, false},
            {false, false, false}, {false, false, false}, {false, false, false},
            {false, false, false}, {false, false, false}, {false, false, false},
            {true, true, true}, {true, true, true}, {true, true, true},
            {true, true, true}, {true, true, true}, {true, true, true},
            {false, true, true}
    };
    public static final int[][] DMotorDefault = {D0MotorDefault, D1MotorDefault, D2MotorDefault, F0MotorDefault, F1MotorDefault, F2MotorDefault, G0MotorDefault, G1MotorDefault, G2MotorDefault, J0MotorDefault, J1MotorDefault, J2MotorDefault, M0MotorDefault, M1MotorDefault, M2MotorDefault, P0MotorDefault};
    /**
     * The motor default and showMotor tables follow the same row order. For example, showMotor[13]
     * is M1showMotor, which is all false.
     */
    public static final boolean[][] showMotor = {D0showMotor, D1showMotor, D2showMotor, F0showMotor, F1showMotor, F2showMotor, G0showMotor, G1showMotor, G2showMotor, J0showMotor, J1showMotor, J2showMotor, M0showMotor, M1showMotor, M2showMotor, P0showMotor};
    /**
     * Motor position tables. For example, DMX[9][0] is J0mX[0], which is -12.
     */
    public static final float[][] DMW = {D0mW, D1mW, D2mW, F0mW, F1mW, F2mW, G0mW, G1mW, G2mW, J0mW, J1mW, J2mW, M0mW, M1mW, M2mW, P0mW};
    public static final float[][] DMH = {D0mH, D1mH, D2mH, F0mH, F1mH, F2mH, G0mH, G1mH, G2mH, J0mH, J1mH, J2mH, M0mH, M1mH, M2mH, P0mH};
    public static final float[][] DMX = {D0mX, D1mX, D2mX, F0mX, F1mX, F2mX, G0mX, G1mX, G2mX, J0mX, J1mX, J2mX, M0mX, M1mX, M2mX, P0mX};
    public static final float[][] DMY = {D0mY, D1mY, D2mY, F0mY, F1mY, F2mY, G0mY, G1mY, G2mY, J0mY, J1mY, J2mY, M0mY, M1mY, M2mY, P0mY};
    /**
     * Wheel image and default tables. For example, DWheelDefault[3][1] is F0WheelDefault[1], which
     * is 5.
     */
    public static final int[][] DWheelPNG = {D0WheelPNG, D1WheelPNG, D2WheelPNG, F0WheelPNG, F1WheelPNG, F2WheelPNG, G0WheelPNG, G1WheelPNG, G2WheelPNG, J0WheelPNG, J1WheelPNG, J2WheelPNG, M0WheelPNG, M1WheelPNG, M2WheelPNG, P0WheelPNG};
    public static final int[][] DWheelDefault = {D0WheelDefault, D1WheelDefault, D2WheelDefault, F0WheelDefault, F1WheelDefault, F2WheelDefault, G0WheelDefault, G1WheelDefault, G2WheelDefault, J0WheelDefault, J1WheelDefault, J2WheelDefault, M0WheelDefault, M1WheelDefault, M2WheelDefault, P0WheelDefault};
    /**
     * Rear wheel tables; DrWW and DrWH agree entry by entry in every row.
     */
    public static final float[][] DrWX = {D0rWX, D1rWX, D2rWX, F0rWX, F1rWX, F2rWX, G0rWX, G1rWX, G2rWX, J0rWX, J1rWX, J2rWX, M0rWX, M1rWX, M2rWX, P0rWX};
    public static final float[][] DrWY = {D0rWY, D1rWY, D2rWY, F0rWY, F1rWY, F2rWY, G0rWY, G1rWY, G2rWY, J0rWY, J1rWY, J2rWY, M0rWY, M1rWY, M2rWY, P0rWY};
    public static final float[][] DrWW = {D0rWW, D1rWW, D2rWW, F0rWW, F1rWW, F2rWW, G0rWW, G1rWW, G2rWW, J0rWW, J1rWW, J2rWW, M0rWW, M1rWW, M2rWW, P0rWW};
    public static final float[][] DrWH = {D0rWH, D1rWH, D2rWH, F0rWH, F1rWH, F2rWH, G0rWH, G1rWH, G2rWH, J0rWH, J1rWH, J2rWH, M0rWH, M1rWH, M2rWH, P0rWH};
    public static final float[][] DrWR = {D0rWR, D1rWR, D2rWR, F0rWR, F1rWR, F2rWR, G0rWR, G1rWR, G2rWR, J0rWR, J1rWR, J2rWR, M0rWR, M1rWR, M2rWR, P0rWR};
    /**
     * Front wheel tables; DfWW and DfWH also agree entry by entry in every row.
     */
    public static final float[][] DfWX = {D0fWX, D1fWX, D2fWX, F0fWX, F1fWX, F2fWX, G0fWX, G1fWX, G2fWX, J0fWX, J1fWX, J2fWX, M0fWX, M1fWX, M2fWX, P0fWX};
    public static final float[][] DfWY = {D0fWY, D1fWY, D2fWY, F0fWY, F1fWY, F2fWY, G0fWY, G1fWY, G2fWY, J0fWY, J1fWY, J2fWY, M0fWY, M1fWY, M2fWY, P0fWY};
    public static final float[][] DfWW = {D0fWW, D1fWW, D2fWW, F0fWW, F1fWW, F2fWW, G0fWW, G1fWW, G2fWW, J0fWW, J1fWW, J2fWW, M0fWW, M1fWW, M2fWW, P0fWW};
    public static final float[][] DfWH = {D0fWH, D1fWH, D2fWH, F0fWH, F1fWH, F2fWH, G0fWH, G1fWH, G2fWH, J0fWH, J1fWH, J2fWH, M0fWH, M1fWH, M2fWH, P0fWH};
    public static final float[][] DfWR = {D0fWR, D1fWR, D2fWR, F0fWR, F1fWR, F2fWR, G0fWR, G1fWR, G2fWR, J0fWR, J1fWR, J2fWR, M0fWR, M1fWR, M2fWR, P0fWR};
    /**
     * Axle tables. DxWX[15] is P0xWX (60, 93, 15), which shows how far axle X can vary within one
     * row.
     */
    public static final float[][] DxWX = {D0xWX, D1xWX, D2xWX, F0xWX, F1xWX, F2xWX, G0xWX, G1xWX, G2xWX, J0xWX, J1xWX, J2xWX, M0xWX, M1xWX, M2xWX, P0xWX};
    public static final float[][] DxWY = {D0xWY, D1xWY, D2xWY, F0xWY, F1xWY, F2xWY, G0xWY, G1xWY, G2xWY, J0xWY, J1xWY, J2xWY, M0xWY, M1xWY, M2xWY, P0xWY};
    public static final float[][] DxWW = {D0xWW, D1xWW, D2xWW, F0xWW, F1xWW, F2xWW, G0xWW, G1xWW, G2xWW, J0xWW, J1xWW, J2xWW, M0xWW, M1xWW, M2xWW, P0xWW};
    public static final float[][] DxWH = {D0xWH, D1xWH, D2xWH, F0xWH, F1xWH, F2xWH, G0xWH, G1xWH, G2xWH, J0xWH, J1xWH, J2xWH, M0xWH, M1xWH, M2xWH, P0xWH};
    public static final float[][] DxWR = {D0xWR, D1xWR, D2xWR, F0xWR, F1xWR, F2xWR, G0xWR, G1xWR, G2xWR, J0xWR, J1xWR, J2xWR, M0xWR, M1xWR, M2xWR, P0xWR};
    /**
     * baseangle[11] is J2baseangle, so baseangle[11][0] is -1.5.
     */
    public static final float[][] baseangle = {D0baseangle, D1baseangle, D2baseangle, F0baseangle, F1baseangle, F2baseangle, G0baseangle, G1baseangle, G2baseangle, J0baseangle, J1baseangle, J2baseangle, M0baseangle, M1baseangle, M2baseangle, P0baseangle};
    public static final boolean[][] inflateAll = {D0inflateAll, D1inflateAll, D2inflateAll, F0inflateAll, F1inflateAll, F2inflateAll, G0inflateAll, G1inflateAll, G2inflateAll, J0inflateAll, J1inflateAll, J2inflateAll, M0inflateAll, M1inflateAll, M2inflateAll, P0inflateAll};
    /**
     * The table is named rearWheel while its per-group sources are named rearWheels.
     * rearWheel[15][2] is 2.
     */
    public static final int[][] rearWheel = {D0rearWheels, D1rearWheels, D2rearWheels, F0rearWheels, F1rearWheels, F2rearWheels, G0rearWheels, G1rearWheels, G2rearWheels, J0rearWheels, J1rearWheels, J2rearWheels, M0rearWheels, M1rearWheels, M2rearWheels, P0rearWheels};
    public static final boolean[][] sameWheel = {D0sameWheel, D1sameWheel, D2sameWheel, F0sameWheel, F1sameWheel, F2sameWheel, G0sameWheel, G1sameWheel, G2sameWheel, J0sameWheel, J1sameWheel, J2sameWheel, M0sameWheel, M1sameWheel, M2sameWheel, P0sameWheel};
    /**
     * Angle and smoke-angle tables in the same sixteen-row order. For example, angleX[15][0] is
     * 0.61.
     */
    public static final float[][] angleX = {D0angleX, D1angleX, D2angleX, F0angleX, F1angleX, F2angleX, G0angleX, G1angleX, G2angleX, J0angleX, J1angleX, J2angleX, M0angleX, M1angleX, M2angleX, P0angleX};
    public static final float[][] angleY = {D0angleY, D1angleY, D2angleY, F0angleY, F1angleY, F2angleY, G0angleY, G1angleY, G2angleY, J0angleY, J1angleY, J2angleY, M0angleY, M1angleY, M2angleY, P0angleY};
    public static final float[][] smokeangleX = {D0smokeangleX, D1smokeangleX, D2smokeangleX, F0smokeangleX, F1smokeangleX, F2smokeangleX, G0smokeangleX, G1smokeangleX, G2smokeangleX, J0smokeangleX, J1smokeangleX, J2smokeangleX, M0smokeangleX, M1smokeangleX, M2smokeangleX, P0smokeangleX};
    public static final float[][] smokeangleY = {D0smokeangleY, D1smokeangleY, D2smokeangleY, F0smokeangleY, F1smokeangleY, F2smokeangleY, G0smokeangleY, G1smokeangleY, G2smokeangleY, J0smokeangleY, J1smokeangleY, J2smokeangleY, M0smokeangleY, M1smokeangleY, M2smokeangleY, P0smokeangleY};
    public static final float[][] maxHeight = {D0maxHeight, D1maxHeight, D2maxHeight, F0maxHeight, F1maxHeight, F2maxHeight, G0maxHeight, G1maxHeight, G2maxHeight, J0maxHeight, J1maxHeight, J2maxHeight, M0maxHeight, M1maxHeight, M2maxHeight, P0maxHeight};
    public static final boolean[][] showCloseWheel = {D0showCloseWheel, D1showCloseWheel, D2showCloseWheel, F0showCloseWheel, F1showCloseWheel, F2showCloseWheel, G0showCloseWheel, G1showCloseWheel, G2showCloseWheel, J0showCloseWheel, J1showCloseWheel, J2showCloseWheel, M0showCloseWheel, M1showCloseWheel, M2showCloseWheel, P0showCloseWheel};
    /**
     * DISW and DISH match entry by entry. DISW[12] is M0ISW, which is all 1.0.
     */
    public static final float[][] DISW = {D0ISW, D1ISW, D2ISW, F0ISW, F1ISW, F2ISW, G0ISW, G1ISW, G2ISW, J0ISW, J1ISW, J2ISW, M0ISW, M1ISW, M2ISW, P0ISW};
    public static final float[][] DISH = {D0ISH, D1ISH, D2ISH, F0ISH, F1ISH, F2ISH, G0ISH, G1ISH, G2ISH, J0ISH, J1ISH, J2ISH, M0ISH, M1ISH, M2ISH, P0ISH};
    /**
     * DISY[13] is M1ISY, which holds 40, 95 and 160.
     */
    public static final float[][] DISX = {D0ISX, D1ISX, D2ISX, F0ISX, F1ISX, F2ISX, G0ISX, G1ISX, G2ISX, J0ISX, J1ISX, J2ISX, M0ISX, M1ISX, M2ISX, P0ISX};
    public static final float[][] DISY = {D0ISY, D1ISY, D2ISY, F0ISY, F1ISY, F2ISY, G0ISY, G1ISY, G2ISY, J0ISY, J1ISY, J2ISY, M0ISY, M1ISY, M2ISY, P0ISY};
    /**
     * Player-figure tables. For D0 variant 1, DPFX[0][1] is 0 and DPFY[0][1] is 2.
     */
    public static final float[][] DPFX = {D0PFX, D1PFX, D2PFX, F0PFX, F1PFX, F2PFX, G0PFX, G1PFX, G2PFX, J0PFX, J1PFX, J2PFX, M0PFX, M1PFX, M2PFX, P0PFX};
    public static final float[][] DPFY = {D0PFY, D1PFY, D2PFY, F0PFY, F1PFY, F2PFY, G0PFY, G1PFY, G2PFY, J0PFY, J1PFY, J2PFY, M0PFY, M1PFY, M2PFY, P0PFY};
    /**
     * moto holds one flag per row, not per variant. It is true only at rows 12 to 14, the same
     * rows whose driver_off, driver_size, driver_base_angle and driver_base_radius entries have
     * elements.
     */
    public static final boolean[] moto = {false, false, false, false, false, false, false, false, false, false, false, false, true, true, true, false};
    /**
     * paintable is true only at row 15, the one row with non-empty c, p and pc entries.
     */
    public static final boolean[] paintable = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, true};
    /**
     * c has sixteen rows. Rows 0 to 14 are zero-length float[][] arrays and row 15 is P0C, so
     * c[i].length is 0 in every row except c[15], whose length is 3.
     */
    static public final float[][][] c = {
            new float[0][], new float[0][], new float[0][],
            new float[0][], new float[0][], new float[0][],
            new float[0][], new float[0][], new float[0][],
            new float[0][], new float[0][], new float[0][],
            new float[0][], new float[0][], new float[0][],
            P0C
    };
    /**
     * p follows the same pattern with int arrays: p[15] is P0P and every other row has length 0.
     */
    static public final int[][] p = {
            new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0],
            new int[0], new int[0], new int[0],
            P0P
    };
    /**
     * pc lines up with c and p, and only pc[15], which is P0PC, has elements.
     */
    static public final float[][][] pc = {
            new float[0][], new float[0][], new float[0][],
            new float[0][], new float[0][], new float[0][],
            new float[0][], new float[0][], new float[0][],
            new float[0][], new float[0][], new float[0][],
            new float[0][], new float[0][], new float[0][],
            P0PC
    };
    /**
     * driver_off has elements only in rows 12 to 14: three libGDX Vector2 values each, one per
     * variant. The other rows are zero-length. Vector2 is mutable, so assigning
     * driver_off[12][0].x changes that one instance for every reader. For example, row 12, variant
     * 0 holds (-0.23, 0.07).
     */
    static public final Vector2[][] driver_off = {
            new Vector2[0], new Vector2[0], new Vector2[0],
            new Vector2[0], new Vector2[0], new Vector2[0],
            new Vector2[0], new Vector2[0], new Vector2[0],
            new Vector2[0], new Vector2[0], new Vector2[0],
            new Vector2[] {
                    new Vector2(-0.23f, 0.07f),
                    new Vector2(-0.23f, 0),
                    new Vector2(-0.10f, 0)},
            new Vector2[] {
                    new Vector2(-0.00f, 0.05f),
                    new Vector2(-0.02f, 0.10f),
                    new Vector2(-0.01f, 0.10f)},
            new Vector2[] {
                    new Vector2(-0.05f, 0.07f),
                    new Vector2(-0.05f, 0.05f),
                    new Vector2(-0.05f, 0.05f)},
            new Vector2[0]};
    /**
     * driver_size rows 12 to 14 hold 50 by 50 pairs, except row 13 variant 2 and all of row 14,
     * which are 60 by 50.
     */
    static public final Vector2[][] driver_size = {
            new Vector2[0], new Vector2[0], new Vector2[0],
            new Vector2[0], new Vector2[0], new Vector2[0],
            new Vector2[0], new Vector2[0], new Vector2[0],
            new Vector2[0], new Vector2[0], new Vector2[0],
            new Vector2[] {
                    new Vector2(50.0f, 50.0f),
                    new Vector2(50.0f, 50.0f),
                    new Vector2(50.0f, 50.0f)},
            new Vector2[] {
                    new Vector2(50.0f, 50.0f),
                    new Vector2(50.0f, 50.0f),
                    new Vector2(60.0f, 50.0f)},
            new Vector2[] {
                    new Vector2(60.0f, 50.0f),
                    new Vector2(60.0f, 50.0f),
                    new Vector2(60.0f, 50.0f)},
            new Vector2[0]};
    /**
     * driver_base_angle is 10 for every variant of rows 12 to 14, and empty for the other rows.
     */
    static public final float[][] driver_base_angle = {
            new float[0], new float[0], new float[0],
            new float[0], new float[0], new float[0],
            new float[0], new float[0], new float[0],
            new float[0], new float[0], new float[0],
            new float[] {10, 10, 10},
            new float[] {10, 10, 10},
            new float[] {10, 10, 10},
            new float[0]};
    /**
     * driver_base_radius is 15 for row 12 and 10 for rows 13 and 14, and empty for the other rows.
     */
    static public final float[][] driver_base_radius = {
            new float[0], new float[0], new float[0],
            new float[0], new float[0], new float[0],
            new float[0], new float[0], new float[0],
            new float[0], new float[0], new float[0],
            new float[] {15, 15, 15},
            new float[] {10, 10, 10},
            new float[] {10, 10, 10},
            new float[0]};
    /**
     * Each of the six price rows holds six values that rise from left to right, from as low as
     * 5000 up to 65000. pC3 repeats pC0's numbers as a separate array, so editing one leaves the
     * other unchanged.
     */
    static public final int[] pC0 = {5000, 8000, 15000, 20000, 30000, 50000};
    static public final int[] pC1 = {6000, 9000, 16000, 22000, 33000, 55000};
    static public final int[] pC2 = {9000, 15000, 20000, 40000, 50000, 60000};
    static public final int[] pC3 = {5000, 8000, 15000, 20000, 30000, 50000};
    static public final int[] pC4 = {6000, 9000, 17000, 24000, 37000, 57000};
    static public final int[] pC5 = {9000, 16000, 22000, 41000, 52000, 65000};
    /**
     * partCost gathers the six rows by reference in order pC0 to pC5. For example, partCost[2][3]
     * is pC2[3], which is 40000.
     */
    static public final int[][] partCost = {pC0, pC1, pC2, pC3, pC4, pC5};
}
