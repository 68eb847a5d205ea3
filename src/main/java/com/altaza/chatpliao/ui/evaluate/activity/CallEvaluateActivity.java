/*
 * Lets the user rate the peer of a call that just ended and optionally follow them, then closes
 * once the server has answered. initData reads the peer id; submit posts one or two requests, each
 * with its own Done callback, and the shared pending counter decides when the screen may close.
 */
package com.altaza.chatpliao.ui.evaluate.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.MyApplication;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.agora.CallRecordManager;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

/**
 * 通话评价: opened by MainActivity on CallEvaluateEvent after a billed call of more than a minute.
 * The peer is the one CallRecordManager kept when the call ended. Satisfied / not satisfied is sent
 * as a like / unlike of the peer (LIKE_OR_UNLIKE, tag_type 1 / 2); "follow" also follows the peer
 * (USER_FOLLOW).
 */
public class CallEvaluateActivity extends BaseActivity {

    private RadioButton rbLike;
    private CheckBox cbFollow;
    private int peerUserId;
    private int pending;

    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), CallEvaluateActivity.class);
        // It is started from the application context, which is not an Activity, so the new-task
        // flag is needed for startActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_evaluate;
    }

    @Override
    protected void init() {
        rbLike = findViewById(R.id.rb_like);
        cbFollow = findViewById(R.id.cb_follow);
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        findViewById(R.id.tv_skip).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        peerUserId = CallRecordManager.getInstance().getUserId();
        // An id of 0 means no peer was kept, so there is nothing to rate and the screen closes at
        // once.
        if (peerUserId == 0) {
            finish();
        }
    }

    private void submit() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // pending counts the replies still awaited: 2 when follow is checked (rating plus follow),
        // else 1.
        pending = cbFollow.isChecked() ? 2 : 1;
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.LIKE_OR_UNLIKE)
                .params("to_user_id", peerUserId)
                .params("tag_type", rbLike.isChecked() ? 1 : 2)
                .tag(this)
                .execute(new Done());
        if (cbFollow.isChecked()) {
            OkGo.<LzyResponse<CommonBean>>post(ApiUrls.USER_FOLLOW)
                    .params("profile_user_id", peerUserId)
                    .params("op", 1)
                    .tag(this)
                    .execute(new Done());
        }
    }

    /** Closes the screen once every request sent has answered. */
    private class Done extends JsonCallback<LzyResponse<CommonBean>> {
        @Override
        public void onSuccess(Response<LzyResponse<CommonBean>> response) {
            // Each success counts down; with follow checked the first reply leaves 1 and the
            // second reaches 0, which shows the thanks toast and closes the screen.
            if (--pending == 0) {
                ToastUtil.showToast(getString(R.string.call_evaluate_thanks));
                finish();
            }
        }

        @Override
        public void onError(Response<LzyResponse<CommonBean>> response) {
            super.onError(response);
            // After an error pending is -1, so later successes only go further below zero and
            // never close the screen; a new submit resets the count.
            pending = -1;
        }
    }
}
