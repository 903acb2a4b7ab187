package com.dalrenex.spades.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its picture clipped to the circle inscribed in the view. With no picture
 * (null or empty drawable) or no size yet, nothing is drawn but the background.
 */
public class CircularImageView extends ImageView {

    private final Path circle = new Path();

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (getDrawable() == null || width == 0 || height == 0) {
            return;
        }
        // Reset so the path holds only this frame's circle; addCircle adds to whatever the path
        // already holds.
        circle.reset();
        // The radius is half the shorter side: a 200x100 view gives a circle at (100, 50) with
        // radius 50.
        circle.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // The background, drawn before onDraw, is not clipped; restoring keeps the clip to this
        // draw.
        int saved = canvas.save();
        canvas.clipPath(circle);
        // ImageView itself skips a drawable without size.
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
