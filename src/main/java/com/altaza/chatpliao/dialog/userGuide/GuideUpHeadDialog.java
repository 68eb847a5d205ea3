package com.altaza.chatpliao.dialog.userGuide;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.guide.DialogCompleteHeadBean;
import com.altaza.chatpliao.bean.message.NotifyRemindBean;
import com.altaza.chatpliao.event.CompleteHeadEvent;
import com.altaza.chatpliao.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks a user without an avatar to upload one (POP_DIALOG_DETAIL user_avatar, on the me tab). It
 * shows at most once a day: showing stores the time under "guide_dialog_put_head", which MeFragment
 * checks first. Its button posts CompleteHeadEvent: MainActivity opens the picker, and the picked
 * image comes back to MeFragment as CompressHeadEvent (compress, upload, UPDATE_AVATAR).
 */
public class GuideUpHeadDialog extends Dialog {

    private final Activity activity;
    private final View contentView;

    public GuideUpHeadDialog(@NonNull Activity activity, DialogCompleteHeadBean bean) {
        super(activity, R.style.CustomDialogStyle);
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_guide_up_head, null);
        TextView title = contentView.findViewById(R.id.tv_guide_head_title);
        TextView content = contentView.findViewById(R.id.tv_guide_head_content);
        if (bean != null && !TextUtils.isEmpty(bean.getTitle())) {
            title.setText(bean.getTitle());
        }
        if (bean != null) {
            content.setText(bean.getContent());
        }
        contentView.findViewById(R.id.iv_guide_head_close).setOnClickListener(v -> dismiss());
        contentView.findViewById(R.id.tv_guide_head_upload).setOnClickListener(v -> {
            dismiss();
            EventBus.getDefault().post(new CompleteHeadEvent());
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    @Override
    public void show() {
        super.show();
        SpUtils.put("guide_dialog_put_head", new Gson().toJson(new NotifyRemindBean(System.currentTimeMillis())));
    }
}
