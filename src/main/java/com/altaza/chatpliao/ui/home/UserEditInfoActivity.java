/*
 * Prefills nick name and introduction from the stored user info, leaves age and city empty, and
 * posts the edited values on save. Nick name and introduction go into every request, and an
 * emptied introduction is sent as an empty string. The success path shows a toast, asks for the
 * user info to be reloaded, and closes the page, in that order.
 */
package com.altaza.chatpliao.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.event.GetUserInfoEvent;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑资料: nick name, age, city and self introduction, saved with UPDATE_USER_INFO. Empty age
 * and city are not sent, so they keep their values. After a save the cached user info is reloaded
 * (GetUserInfoEvent) and the page closes.
 */
public class UserEditInfoActivity extends BaseActivity {

    private EditText edNick;
    private EditText edAge;
    private EditText edCity;
    private EditText edIntro;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, UserEditInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_edit_info;
    }

    @Override
    protected void init() {
        super.init();
        edNick = findViewById(R.id.ed_nick);
        edAge = findViewById(R.id.ed_age);
        edCity = findViewById(R.id.ed_city);
        edIntro = findViewById(R.id.ed_intro);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.profile_edit_info);
        TextView tvSave = findViewById(R.id.tv_save);
        tvSave.setVisibility(android.view.View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        // save runs only when ClickUtils.isFastClick() returns true. The timing rule lives in
        // ClickUtils.
        tvSave.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            save();
        });

        // The stored info may be null, and the fields then start empty. Age and city get no
        // prefill here in either case.
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null) {
            edNick.setText(myInfo.getNick_name());
            edIntro.setText(myInfo.getSelf_intro());
        }
    }

    private void save() {
        String nick = edNick.getText().toString().trim();
        // The check runs after trimming, so a nick name made only of spaces is rejected.
        if (nick.length() == 0) {
            ToastUtil.showToast("请输入昵称");
            return;
        }
        // These two parameters are set unconditionally. The optional age and city are added after
        // this, before the request is sent.
        PostRequest<LzyResponse<CommonBean>> request = OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
                .params("nick_name", nick)
                .params("self_intro", edIntro.getText().toString().trim());
        String age = edAge.getText().toString().trim();
        if (!TextUtils.isEmpty(age)) {
            request.params("age", age);
        }
        String city = edCity.getText().toString().trim();
        if (!TextUtils.isEmpty(city)) {
            request.params("locate_city", city);
        }
        request.cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The reply may arrive after the user has left the page, so nothing more
                        // happens once the activity is going away.
                        if (isFinishing() || isDestroyed()) return;
                        ToastUtil.showToast("保存成功");
                        // The event is posted before finish, so the reload of the stored user info
                        // still happens even though this page closes straight after.
                        EventBus.getDefault().post(new GetUserInfoEvent());
                        finish();
                    }
                });
    }
}
