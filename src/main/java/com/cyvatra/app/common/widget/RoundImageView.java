/*
 * Draws its image clipped to a circle: each onDraw rebuilds the one reusable path as a circle
 * centred in the view with radius half the shorter side, clips the canvas to it around the
 * superclass draw, then restores the saved canvas state.
 */
package com.cyvatra.app.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆形 ImageView（头像）：绘制时裁成以控件中心为圆心、短边一半为半径的圆
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        // A 200×120 view gets centre (100, 60) and radius 60, so the side strips outside the
        // circle are not drawn.
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int count = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }
}
