package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.altaza.chatpliao.R;

/**
 * Fast match error 400015: no host can be matched now; shows the server's tip.
 */
public class FastMatchNoteDialog extends CallTipDialog {

    public FastMatchNoteDialog(Activity activity, int callType, String tip) {
        super(activity);
        tvTitle.setText(callType == 0 ? R.string.match_sound_title : R.string.match_video_title);
        tvContent.setText(TextUtils.isEmpty(tip) ? activity.getString(R.string.dialog_match_note_default) : tip);
        hideCancel();
    }
}
