/*
 * Shows the outcome of the real-avatar check, read from the int "status" extra. The extra sets the
 * title, the tip and the one action button, which either closes the screen or starts the check
 * again.
 */
package com.altaza.chatpliao.ui.identity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;

/**
 * The result of the real-avatar check (IdentityHeadActivity): status 1 passed, 2 failed. A failure
 * offers to check again.
 */
public class IdentityHeadStatusActivity extends BaseActivity {

    public static final int STATUS_OK = 1;
    public static final int STATUS_FAILED = 2;

    public static void toActivity(Context context, int status) {
        Intent intent = new Intent(context, IdentityHeadStatusActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_head_status;
    }

    @Override
    protected void init() {
        // A missing extra counts as failed. Any value other than STATUS_OK, such as 0 or 3, also
        // shows the failure texts.
        int status = getIntent().getIntExtra("status", STATUS_FAILED);
        TextView tvStatus = findViewById(R.id.tv_head_status);
        TextView tvTip = findViewById(R.id.tv_head_status_tip);
        TextView button = findViewById(R.id.tv_head_status_button);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (status == STATUS_OK) {
            tvStatus.setText("认证成功");
            tvTip.setText("您已完成真人认证");
            button.setText("完成");
            // On success the button only closes this screen.
            button.setOnClickListener(v -> finish());
        } else {
            tvStatus.setText("认证失败");
            tvTip.setText("未能通过真人认证，请确认头像为本人正脸照片后重新认证");
            button.setText("重新认证");
            button.setOnClickListener(v -> {
                // The check screen opens first, and then this screen finishes so it is not left on
                // the back stack behind the new attempt.
                IdentityHeadActivity.toActivity(mContext);
                finish();
            });
        }
    }
}
