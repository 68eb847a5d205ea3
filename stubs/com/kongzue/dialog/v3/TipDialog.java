// Stand-in for Kongzue DialogV3's com.kongzue.dialog.v3.TipDialog (not served by any registry): a plain
// android Dialog with an optional spinner and a message; only one is shown at a time.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnBackClickListener;

/**
 * A plain Dialog with a dark rounded box stands in for the library's own themed tip and wait
 * layouts.
 */
public class TipDialog {
    protected static TipDialog current;

    protected final Dialog dialog;
    protected final TextView messageView;
    protected OnBackClickListener onBackClickListener;

    protected TipDialog(Context context, CharSequence message, boolean spinner) {
        dialog = new Dialog(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        if (spinner) {
            box.addView(new ProgressBar(context));
        }
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        box.addView(messageView);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                    && onBackClickListener != null) {
                return onBackClickListener.onBackClick();
            }
            return false;
        });
        dialog.setOnDismissListener(d -> {
            if (current == this) {
                current = null;
            }
        });
    }

    protected void showNow() {
        if (current != null) {
            current.dialog.dismiss();
        }
        current = this;
        Context context = dialog.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null || !activity.isFinishing()) {
            dialog.show();
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }

    /** Closes the wait/tip dialog that is showing, if any. */
    public static void dismiss() {
        if (current != null) {
            TipDialog shown = current;
            current = null;
            if (shown.dialog.isShowing()) {
                shown.dialog.dismiss();
            }
        }
    }
}
