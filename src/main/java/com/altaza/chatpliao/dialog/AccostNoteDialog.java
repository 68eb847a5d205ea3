package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.me.activity.PayMoneyActivity;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Popup shown when an accost fails for lack of coins (CHAT_ACCOST answered 100009): "去充值" opens
 * the recharge page, the close mark dismisses.
 */
public class AccostNoteDialog extends CenterPopupView {

    public AccostNoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_accost_note;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_accost_note_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_accost_note_pay).setOnClickListener(v -> {
            dismiss();
            getContext().startActivity(new Intent(getContext(), PayMoneyActivity.class));
        });
    }
}
