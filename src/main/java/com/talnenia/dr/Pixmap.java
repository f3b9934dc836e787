/*
 * Declares an image's pixel format, width, height and release through dispose.
 */
package com.talnenia.dr;

public interface Pixmap {
    public Graphics.PixmapFormat getFormat();

    public int getWidth();

    public int getHeight();

    public void dispose();
}
