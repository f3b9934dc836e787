/*
 * Asset file names and rectangle tables (x, y, width, height) for five venue variants. Every
 * one-dimensional array has five entries indexed by variant. The building tables add a second
 * level: bX[i][j] through bH[i][j] describe rectangle j of three for variant i. Code picks a
 * variant by index and reads the matching entry from each table.
 */
package com.talnenia.dr;

public class Vml {
    public static final String[] vT0 = {"venue_a_new.png","venue_b_new.png","venue_c_new.png","venue_d_new.png","venue_e_new.png"};
    public static final String[] vT1 = {"venue_2a_new.png","venue_2b_new.png","venue_2c_new.png","venue_2d_new.png","venue_2e_new.png"};
    public static final String[] asphaltTexture ={"asphalt_a_new.png","asphalt_b.png","asphalt_c.png","asphalt_d.png","asphalt_e_new.png"};
    /**
     * The outer index chooses the name set: venueTexture[1][2] is "venue_2c_new.png", and
     * venueTexture[0][2] is "venue_c_new.png".
     */
    public static final String[][] venueTexture = {vT0,vT1};
    // building 0
    public static final float[] bX0 = {300,300,300};
    public static final float[] bY0 = {345,465,584};
    public static final float[] bW0 = {697,697,697};
    public static final float[] bH0 = {94,94,94};
    // building 1
    public static final float[] bX1 = {294,294,294};
    public static final float[] bY1 = {523,657,810};
    public static final float[] bW1 = {728,728,728};
    public static final float[] bH1 = {108,108,108};
    // building 2
    public static final float[] bX2 = {298,298,298};
    public static final float[] bY2 = {587,702,824};
    public static final float[] bW2 = {719,719,719};
    public static final float[] bH2 = {99,99,99};
    // building 3
    public static final float[] bX3 = {293,293,293};
    public static final float[] bY3 = {418,583,761};
    public static final float[] bW3 = {729,729,729};
    public static final float[] bH3 = {144,144,144};
    // building 4
    public static final float[] bX4 = {290,290,290};
    public static final float[] bY4 = {537,657,778};
    public static final float[] bW4 = {723,723,723};
    public static final float[] bH4 = {103,103,103};

    /**
     * The first index selects the variant and the second the rectangle. For example, bY[3][1] is
     * 583 and bH[3][1] is 144, giving the vertical span 583 to 727.
     */
    public static final float[][] bX = {bX0,bX1,bX2,bX3,bX4};
    public static final float[][] bY = {bY0,bY1,bY2,bY3,bY4};
    public static final float[][] bW = {bW0,bW1,bW2,bW3,bW4};
    public static final float[][] bH = {bH0,bH1,bH2,bH3,bH4};


    /**
     * One rectangle per variant; index i in mX, mY, mW and mH together describes a single
     * rectangle.
     */
    public static final float[] mX = {2,4,1,12,0};
    public static final float[] mY = {8,16,1,6,6};
    public static final float[] mW = {1007,1009,1021,991,1023};
    public static final float[] mH = {249,323,406,282,290};

    /**
     * Same layout as above: entry i of fX, fY, fW and fH forms one rectangle for variant i.
     */
    public static final float[] fX = {3,1,1,10,1};
    public static final float[] fY = {261,441,411,340,317};
    public static final float[] fW = {910,1021,1020,1007,1021};
    public static final float[] fH = {55,62,152,67,165};

    /**
     * Width is 416 for every variant, while y and height vary.
     */
    public static final float[] asphaltX = {2, 2, 2, 2, 2};
    public static final float[] asphaltY = {186, 107 ,174, 138, 186};
    public static final float[] asphaltW = {416, 416, 416, 416, 416};
    public static final float[] asphaltH = {204, 208, 217,216, 200};

    /**
     * Entry 4 is a 1 by 1 rectangle at (500, 500), much smaller than the other entries.
     */
    public static final float[] bTWX = {2, 12, 1, 1, 500};
    public static final float[] bTWY = {186, 512 ,150, 107, 500};
    public static final float[] bTWW = {414, 25, 412, 415, 1};
    public static final float[] bTWH = {205, 84, 240, 242, 1};

    /**
     * X, width and height are the same for all five variants; only entry 1 has a different y, 106
     * instead of 182.
     */
    public static final float[] lineX = {419, 419, 419, 419, 419};
    public static final float[] lineY = {182, 106 ,182, 182, 182};
    public static final float[] lineW = {91, 91, 91,91, 91};
    public static final float[] lineH = {208, 208, 208, 208, 208};

    /**
     * Rectangles sit near y 901 to 945 with heights 71 to 82, so entry 1 spans 945 to 1016.
     */
    public static final float[] startX = {2, 28, 10, 14, 7};
    public static final float[] startY = {901, 945 ,938, 941, 917};
    public static final float[] startW = {892, 895, 895,896, 892};
    public static final float[] startH = {82, 71, 81, 79,82};
}
