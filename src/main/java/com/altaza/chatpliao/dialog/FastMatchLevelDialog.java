package com.altaza.chatpliao.dialog;

import android.app.Activity;

import com.altaza.chatpliao.R;

/**
 * Fast match error 400016: the user's level is too low for the match.
 */
public class FastMatchLevelDialog extends CallTipDialog {

    public FastMatchLevelDialog(Activity activity, int callType) {
        super(activity);
        String name = activity.getString(callType == 0 ? R.string.match_sound_title : R.string.match_video_title);
        tvTitle.setText(name);
        tvContent.setText(activity.getString(R.string.dialog_match_level, name));
        hideCancel();
    }
}
