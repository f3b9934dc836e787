/*
 * Keeps its content at a fixed height-to-width ratio of 0.6 inside whatever space the parent
 * offers. onMeasure takes the largest box with that ratio that fits both offered sizes and forces
 * the children's measure to exactly that box.
 */
package com.talnenia.dr.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AspectRatioLayout extends RelativeLayout {
    /**
     * Height divided by width, so the box is 0.6 times as tall as it is wide.
     */
    private static final float ASPECT_RATIO = 0.6f;

    public AspectRatioLayout(Context context) {
        super(context);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioLayout(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // If a full-width box would be too tall, height limits the box. For example, 1000x500
        // gives 600 > 500, so the size becomes 833x500. 1000x800 gives 600 ≤ 800, so the size
        // becomes 1000x600.
        if ((int)(width*ASPECT_RATIO) > height) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int)(height/ASPECT_RATIO), MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(width*ASPECT_RATIO), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
