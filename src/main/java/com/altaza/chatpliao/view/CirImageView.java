/*
 * Clips the normal ImageView drawing to a circle centred in the area left after padding,
 * rebuilding that circle on each draw so size changes are picked up.
 */
package com.altaza.chatpliao.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView drawn inside the largest circle that fits its content area (avatars, gift icons).
 */
public class CirImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public CirImageView(Context context) {
        super(context);
    }

    public CirImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 100×80 view with 10 px padding on each side gives an 80×60 area, centre (50,
        // 40) and radius 30.
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        clipPath.reset();
        clipPath.addCircle(left + width / 2f, top + height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Saving and restoring the canvas keeps the circular clip from affecting anything drawn
        // after this view's content.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
