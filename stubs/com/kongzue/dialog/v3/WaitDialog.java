// Stand-in for Kongzue DialogV3's com.kongzue.dialog.v3.WaitDialog (not served by any registry): a
// spinner with a message until TipDialog.dismiss()/WaitDialog.dismiss() is called.
package com.kongzue.dialog.v3;

import android.content.Context;

import com.kongzue.dialog.interfaces.OnBackClickListener;

public class WaitDialog extends TipDialog {

    private WaitDialog(Context context, CharSequence message) {
        super(context, message, true);
    }

    public static WaitDialog show(Context context, CharSequence message) {
        WaitDialog waitDialog = new WaitDialog(context, message);
        waitDialog.showNow();
        return waitDialog;
    }

    public WaitDialog setOnBackClickListener(OnBackClickListener listener) {
        this.onBackClickListener = listener;
        return this;
    }
}
