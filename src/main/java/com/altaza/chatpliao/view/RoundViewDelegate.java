package com.altaza.chatpliao.view;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Rounded background of the Round* views: a GradientDrawable with the corner radius the view
 * asks for and a 1 dp border, transparent until setStrokeColor. A <shape> background from the
 * layout is used (and recoloured) as it is; a plain colour background becomes the fill. Children
 * of the rounded layouts are clipped to the rounded outline.
 */
public class RoundViewDelegate {

    private final GradientDrawable shape;
    private final int strokeWidth;

    RoundViewDelegate(View view, float cornerRadius) {
        strokeWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            shape = (GradientDrawable) background.mutate();
        } else {
            shape = new GradientDrawable();
            shape.setCornerRadius(cornerRadius);
            if (background instanceof ColorDrawable) {
                shape.setColor(((ColorDrawable) background).getColor());
            }
            shape.setStroke(strokeWidth, 0);
        }
        view.setBackground(shape);
        view.setClipToOutline(true);
    }

    public void setStrokeColor(int strokeColor) {
        shape.setStroke(strokeWidth, strokeColor);
    }
}
