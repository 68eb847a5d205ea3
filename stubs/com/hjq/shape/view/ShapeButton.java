/*
 * Stand-in for com.hjq.shape.view.ShapeButton (getActivity/ShapeView, JitPack only, not served
 * here). The app only needs it as a Button (PermissionExplainDialog's buttons); its look comes
 * from the layout's own background.
 */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShapeButton extends Button {

    public ShapeButton(Context context) {
        super(context);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
