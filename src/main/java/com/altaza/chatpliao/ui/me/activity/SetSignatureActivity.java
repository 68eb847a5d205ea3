/*
 * Lets the user edit a self-introduction and send it to the server. init fills the field from the
 * cached user info, updates a character counter as the text is edited, and wires up the back
 * button, the save button and a selectable toggle. Save trims the text, rejects empty input and
 * hands it to updateUserInfo, which posts it along with the toggle state as sync_moment. Only a
 * successful reply writes the new text into myInfo, caches it again and closes the screen.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

/**
 * Description:  编辑签名
 */
public class SetSignatureActivity extends BaseActivity {
	@BindView(R.id.iv_back)
	ImageView iv_back;
	@BindView(R.id.edit_signature)
	EditText edit_signature;
	@BindView(R.id.tv_count)
	TextView tv_count;
	@BindView(R.id.tv_save)
	TextView tv_save;
	@BindView(R.id.tv_pub_to_dynamic)
	TextView tvPubToDynamic;
	/**
	 * Cached user info loaded in init; updateUserInfo changes it and saves it back, so init must
	 * run before any save.
	 */
	private LoginBean.UserInfoBean myInfo;

	private void updateUserInfo(String key, String value) {
		// The toggle's selected state becomes the sync_moment flag: selected sends 1, unselected
		// sends 0.
		int selected = tvPubToDynamic.isSelected() ? 1 : 0;
		com.blankj.utilcode.util.LogUtils.d(" selected =  " + selected);
		OkGo.<LzyResponse<CommonBean>>post(ApiUrls.UPDATE_USER_INFO)
				.params(key, value)
				.params("sync_moment",selected)
				.cacheMode(CacheMode.NO_CACHE)
				.tag(this)
				.execute(new JsonCallback<LzyResponse<CommonBean>>() {
					@Override
					public void onError(Response<LzyResponse<CommonBean>> response) {
						super.onError(response);
					}

					@Override
					public void onSuccess(Response<LzyResponse<CommonBean>> response) {
						// The local copy changes only after the server accepts the value, so a
						// failed request leaves both the cache and the screen as they were.
						myInfo.setSelf_intro(value);
						Shareds.getInstance().setMyInfo(myInfo);
						finish();
					}
				});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_signature;
	}

	@Override
	protected void init() {
		myInfo = Shareds.getInstance().getMyInfo();
		if (!TextUtils.isEmpty(myInfo.getSelf_intro())) {
			edit_signature.setText(myInfo.getSelf_intro());
			tv_count.setText(myInfo.getSelf_intro().length() + "/50");
		}
		// The toggle starts out selected, so sync_moment is sent as 1 unless the user taps it off.
		tvPubToDynamic.setSelected(true);
		edit_signature.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the characters of the current text; for example, 12 typed characters show
				// as 12/50.
				tv_count.setText(s.toString().length() + "/50");
			}
		});
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		tv_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Whitespace-only input counts as empty: "   " trims to length 0, so a toast is
				// shown and nothing is sent.
				if (edit_signature.getText().toString().trim().length() == 0) {
					ToastUtil.showToast("请输入个性签名");
					return;
				}

				updateUserInfo("self_intro", edit_signature.getText().toString().trim());
			}
		});
		tvPubToDynamic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvPubToDynamic.setSelected(!tvPubToDynamic.isSelected());
			}
		});
	}
}
