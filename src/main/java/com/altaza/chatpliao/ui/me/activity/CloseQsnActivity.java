package com.altaza.chatpliao.ui.me.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 关闭青少年模式, opened from SecurityLimitClosePop: the password set in SecurityLimitActivity turns
 * teen mode off (QSN_CLOSE) and posts CLOSE_KQQSNMS_EVENT, which closes the popup. A wrong password
 * is refused by the server (its message is shown) and changes nothing; a forgotten one is handled
 * by the popup's other choice (FORGET, then logout).
 */
public class CloseQsnActivity extends BaseActivity {

    private EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_close_qsn;
    }

    @Override
    protected void init() {
        etPassword = findViewById(R.id.et_qsn_password);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.stvcloselimit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) return;
                closeLimit();
            }
        });
    }

    private void closeLimit() {
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(getString(R.string.me_qsn_input_password));
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.QSN_CLOSE)
                .params("password", password)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast(getString(R.string.me_qsn_closed));
                        EventBus.getDefault().post(new MessageEventBus("CLOSE_KQQSNMS_EVENT", "CLOSE_KQQSNMS_EVENT"));
                        finish();
                    }
                });
    }
}
