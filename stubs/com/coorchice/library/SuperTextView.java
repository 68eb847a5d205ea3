/*
 * Stand-in for com.coorchice.library.SuperTextView (chenBingX/SuperTextView, JitPack only, not
 * served here): a TextView whose background is a GradientDrawable the app recolours with
 * setSolid / setStrokeColor. The shape itself (corners) comes from the layout: a <shape>
 * android:background is recoloured in place; a plain colour background becomes the fill of a new
 * rectangle.
 */
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    private GradientDrawable shape;
    private final int strokeWidth;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    /** Fill colour of the background. */
    public SuperTextView setSolid(int color) {
        shape().setColor(color);
        return this;
    }

    /** Border colour; the border is 1 dp wide. */
    public SuperTextView setStrokeColor(int color) {
        shape().setStroke(strokeWidth, color);
        return this;
    }

    private GradientDrawable shape() {
        if (shape == null) {
            Drawable background = getBackground();
            if (background instanceof GradientDrawable) {
                shape = (GradientDrawable) background.mutate();
            } else {
                shape = new GradientDrawable();
                if (background instanceof ColorDrawable) {
                    shape.setColor(((ColorDrawable) background).getColor());
                }
            }
            setBackground(shape);
        }
        return shape;
    }
}
