package com.talnenia.dr;

/**
 * Pixel formats of a Pixmap.
 */
public interface Graphics {
    public static enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }
}
