package com.talnenia.dr;

/**
 * Part maps: the sheets that the setup screen cuts its part pictures from, and each part's
 * rectangle in its sheet (x, y, width, height in pixels, y from the top). Indexed [map][part],
 * where the map is the setup category: 0 engine, 1 motor, 2 props, 3 head, 4 block. Rows hold as
 * many parts as PLib gives the category, at PLib's sizes (PLib.partTmW, PLib.partTmH).
 * Maps 0 and 4 share one sheet, as do maps 1 and 3, side by side.
 */
public class Pml {
    /**
     * Sheet of each map (PLib's). Map 1 takes its sheet from mPNG instead.
     */
    public static final String[] partMapName = PLib.partMapName;
    /**
     * Rectangles of maps 0, 2, 3 and 4 (map 1 reads pmX..pmH). Jet engines (map 0) come from
     * texzpartjetengine.png at these same rectangles.
     */
    public static final float[][] partTmX = {
        {1, 1, 1, 1, 1},
        null,
        {1, 1, 1, 1},
        {155, 155, 155, 155},
        {140, 140, 140, 140}
    };
    public static final float[][] partTmY = {
        {1, 90, 179, 268, 357},
        null,
        {1, 177, 353, 529},
        {1, 82, 163, 244},
        {1, 82, 163, 244}
    };
    public static final float[][] partTmW = PLib.partTmW;
    public static final float[][] partTmH = PLib.partTmH;

    /**
     * Motor sheet and the three motors' rectangles in it, read for map 1 only (dragsters other
     * than jets and motorcycles).
     */
    public static final String[] mPNG = {
        null,
        "texzpartengine.png"
    };
    public static final float[][] pmX = {
        null,
        {1, 1, 1}
    };
    public static final float[][] pmY = {
        null,
        {1, 90, 179}
    };
    public static final float[][] pmW = {
        null,
        PLib.partMotorW
    };
    public static final float[][] pmH = {
        null,
        PLib.partMotorH
    };
}
