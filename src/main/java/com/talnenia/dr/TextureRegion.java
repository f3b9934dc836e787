package com.talnenia.dr;

/**
 * A rectangle of a texture in texture coordinates: (u1, v1) is the top left corner and (u2, v2)
 * the bottom right, each from 0 to 1 across the texture's width and height.
 */
public class TextureRegion {
    public final float u1, v1;
    public final float u2, v2;

    /**
     * x, y, width and height are in the texture's pixels, y from the top.
     */
    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        this.u1 = x / texture.width;
        this.v1 = y / texture.height;
        this.u2 = this.u1 + width / texture.width;
        this.v2 = this.v1 + height / texture.height;
    }
}
