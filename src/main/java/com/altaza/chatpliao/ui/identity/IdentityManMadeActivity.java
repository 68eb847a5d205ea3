/*
 * Collects a name and an ID card number for manual verification. Both fields are prefilled from
 * the starting Intent's extras. Submitting checks the trimmed inputs, opens the customer-service
 * session, posts SumbitCardEvent and finishes. The typed values are not sent anywhere by this
 * screen.
 */
package com.altaza.chatpliao.ui.identity;

import android.text.TextUtils;
import android.widget.EditText;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.event.SumbitCardEvent;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.IdCardUtils;
import com.altaza.chatpliao.utils.SerSessionUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 人工认证, from IdentityCardActivity (extras "name" and "cardId", prefilled). The manual check is
 * done by customer service: submitting checks the two fields, opens the customer-service chat and
 * posts SumbitCardEvent, which closes IdentityCardActivity, then closes this screen.
 */
public class IdentityManMadeActivity extends BaseActivity {

    private EditText edName;
    private EditText edCard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_man_made;
    }

    @Override
    protected void init() {
        edName = findViewById(R.id.ed_man_name);
        edCard = findViewById(R.id.ed_man_card);
        String name = getIntent().getStringExtra("name");
        String cardId = getIntent().getStringExtra("cardId");
        // Only non-empty extras overwrite the fields, so an absent extra leaves the layout's
        // initial state.
        if (!TextUtils.isEmpty(name)) edName.setText(name);
        if (!TextUtils.isEmpty(cardId)) edCard.setText(cardId);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_man_submit).setOnClickListener(v -> {
            // Submit runs only when ClickUtils.isFastClick returns true, which stops a double
            // submission.
            if (!ClickUtils.isFastClick()) return;
            submit();
        });
    }

    private void submit() {
        // The name is trimmed first, so a name of only spaces is rejected.
        if (TextUtils.isEmpty(edName.getText().toString().trim())) {
            ToastUtil.showToast("请输入名字");
            return;
        }
        // The trimmed number must pass IdCardUtils.isIdCardNum. The first check that fails shows
        // its toast and stops the submit.
        if (!IdCardUtils.isIdCardNum(edCard.getText().toString().trim())) {
            ToastUtil.showToast("请输入正确的身份证号");
            return;
        }
        // The service session opens, then the event is posted, then this screen closes. This
        // happens only after both checks pass.
        SerSessionUtils.startServiceSeeeion();
        EventBus.getDefault().post(new SumbitCardEvent());
        finish();
    }
}
