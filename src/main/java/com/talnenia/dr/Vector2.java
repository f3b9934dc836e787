package com.talnenia.dr;

/**
 * A 2D point or direction. set and add change this vector and return it.
 */
public class Vector2 {
    public static final float TO_RADIANS = (1 / 180.0f) * (float) Math.PI;

    public float x, y;

    public Vector2() {
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Vector2 set(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public Vector2 add(float x, float y) {
        this.x += x;
        this.y += y;
        return this;
    }

    public Vector2 add(Vector2 other) {
        this.x += other.x;
        this.y += other.y;
        return this;
    }
}
