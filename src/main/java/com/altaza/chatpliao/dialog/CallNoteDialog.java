package com.altaza.chatpliao.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.altaza.chatpliao.R;

/**
 * Asks whether a video call uses one of the user's free call coupons. The choice goes to
 * OnChoiceListener.onSelect: 0 use the coupon, 1 do not. Closing it otherwise chooses nothing.
 */
public class CallNoteDialog extends CallTipDialog {

    public static final int CHOICE_USE = 0;
    public static final int CHOICE_NOT_USE = 1;

    private OnChoiceListener onChoiceListener;

    public interface OnChoiceListener {
        void onSelect(int pos);
    }

    public CallNoteDialog(@NonNull Context context) {
        super(context);
        tvTitle.setText(R.string.dialog_call_note_title);
        tvContent.setText(R.string.dialog_call_note_content);
        tvSure.setText(R.string.dialog_call_note_use);
        tvCancel.setText(R.string.dialog_call_note_not_use);
    }

    public void setOnChoiceListener(OnChoiceListener onChoiceListener) {
        this.onChoiceListener = onChoiceListener;
    }

    @Override
    protected void onSureClick() {
        if (onChoiceListener != null) {
            onChoiceListener.onSelect(CHOICE_USE);
        }
    }

    @Override
    protected void onCancelClick() {
        if (onChoiceListener != null) {
            onChoiceListener.onSelect(CHOICE_NOT_USE);
        }
    }
}
