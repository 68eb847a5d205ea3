/*
 * Sets the inherited tip dialog's title, text and button for a fast match, and turns the sure
 * button into a jump to BindPhoneActivity.
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.content.Intent;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.ui.login.BindPhoneActivity;

/**
 * Fast match error 100010: a phone number must be bound first; the button opens the binding.
 */
public class FastMatchPhoneDialog extends CallTipDialog {

    public FastMatchPhoneDialog(Activity activity, int callType) {
        super(activity);
        // A callType of 0 picks the sound title and any other value picks the video title; the
        // same name also fills the text's placeholder.
        String name = activity.getString(callType == 0 ? R.string.match_sound_title : R.string.match_video_title);
        tvTitle.setText(name);
        tvContent.setText(activity.getString(R.string.dialog_match_phone, name));
        tvSure.setText(R.string.dialog_match_phone_go);
    }

    @Override
    protected void onSureClick() {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }
}
