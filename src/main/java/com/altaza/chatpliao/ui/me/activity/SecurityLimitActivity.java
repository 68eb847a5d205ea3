package com.altaza.chatpliao.ui.me.activity;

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
 * 青少年模式 (MeFragment llqsn and grid "adolescent", SettingActivity tvqsn, SecurityLimitPop):
 * explains teen mode and turns it on with a 4-digit password (QSN_OPEN). The server then keeps the
 * user locked: CHECK_QSN reports it at every start. Turning it on posts KQQSNMS_EVENT, on which
 * MainActivity and SettingActivity show the SecurityLimitClosePop that blocks the app until
 * CloseQsnActivity turns teen mode off again (QSN_CLOSE with the password) or the user gives up the
 * password (FORGET) and logs out.
 */
public class SecurityLimitActivity extends BaseActivity {

    private EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_limit;
    }

    @Override
    protected void init() {
        etPassword = findViewById(R.id.et_qsn_password);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.stvstartlimit:
                if (!ClickUtils.isFastClick()) return;
                startLimit();
                break;
        }
    }

    private void startLimit() {
        String password = etPassword.getText().toString().trim();
        if (!password.matches("\\d{4}")) {
            ToastUtil.showToast(getString(R.string.me_qsn_set_password));
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.QSN_OPEN)
                .params("password", password)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast(getString(R.string.me_qsn_opened));
                        EventBus.getDefault().post(new MessageEventBus("KQQSNMS_EVENT", "KQQSNMS_EVENT"));
                        finish();
                    }
                });
    }
}
