/*
 * Fixed layout numbers for five scene variants. In each five-entry array, index i belongs to the
 * same variant: for example, bY[4], bW[4] and bH[4] are 0, 723 and 103, and 723 by 103 is also the
 * size of building 4 in Vml. The tree constants are single values shared by all variants.
 */
package com.talnenia.dr;

public class VLib {
    public static final float treeimgW = 893;
    public static final float treeimgH = 235;
    public static final float treeimgPX = 130;//tree position in png
    public static final float treeimgPY = 397;
    public static final float treeimgX = -30;
    public static final float treeimgY = 95;

    public static final float[] bY = {-10,-15,-2,-20,0};
    public static final float[] bW = {700,700,700,700,723};
    public static final float[] bH = {55,70,100,70,103};

    public static final float[] mY = {-20,-50,-63,-30,-33};
    public static final float[] mW = {404,404,404,404,404};
    public static final float[] mH = {80,110,120,85,90};

    public static final float[] fY = {60,55,30,70,30};
    public static final float[] fW = {406,408,406,406,404};
    public static final float[] fH = {15,20,41,12,40};

    public static final float[] sX = {200,200,200,200,200};
    public static final float[] sY = {118,118,118,118,118};
    public static final float[] sW = {306,306,306,306,306};
    public static final float[] sH = {21,21,21,21,21};

    public static final float[] asphaltGap = {10,8,40,10,38};
    public static final float[] asphaltW = {416,416,416,416,416};
    public static final float[] asphaltH = {180,180,180,180,180};

    /**
     * In variants 0, 2 and 3, all three values of these arrays are zero.
     */
    public static final float[] behindTheWallY = {0,20,0,0,60};
    public static final float[] behindTheWallW = {0,20,0,0,206};
    public static final float[] behindTheWallH = {0,55,0,0,122};

    public static final float[] L1Top = {82,82,82,82,82};
    public static final float[] LCenter = {131,131,131,131,131};
    public static final float[] L2Bot = {190,190,190,190,190};

    public static final boolean[] parking_lot = {
        true,false,true,false,true
    };
    /**
     * Unlike the surrounding arrays, venue_parking and venue_fence are not final, so their
     * references can be replaced at run time. The elements of every array here can change in any
     * case.
     */
    public static int[] venue_parking = {
        0,1,1,0,0
    };

    public static int[] venue_fence = {
            1,1,0,0,1
    };
    public static final boolean[] has_building ={
        false,true,false,true,true
    };
}
