package com.talnenia.dr;

/**
 * A moving thing drawn as one sprite (a smoke puff, a spark, a flash): where it is, how it moves
 * and how it is drawn.
 */
public class DynamicGameObject {
    public final Vector2 position;
    /**
     * Starts centred on position, width by height.
     */
    public final Rectangle bounds;
    public final Vector2 velocity;
    /**
     * Drawn size; starts as width and height.
     */
    public float w, h;
    public float angle;
    public float speed;
    public float rotation_rate;
    public float alpha;
    /**
     * Width past which it fades out.
     */
    public float max;
    public boolean draw;
    public boolean isFire;

    public DynamicGameObject(float x, float y, float width, float height) {
        this.position = new Vector2(x, y);
        this.bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
        this.velocity = new Vector2();
        this.w = width;
        this.h = height;
    }
}
