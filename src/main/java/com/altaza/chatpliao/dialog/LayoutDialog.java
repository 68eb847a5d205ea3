/*
 * A dialog whose whole content is the given layout resource, drawn with the given theme and closed
 * by a touch outside it.
 */
package com.altaza.chatpliao.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

public class LayoutDialog extends Dialog {
    private int layoutId;

    public LayoutDialog(@NonNull Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        setContentView(layoutId);
        this.layoutId = layoutId;
        setCanceledOnTouchOutside(true);
    }

}
