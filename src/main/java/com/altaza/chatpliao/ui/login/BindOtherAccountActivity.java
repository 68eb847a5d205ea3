/*
 * Shows the account-and-security screen. In init it reads the cached user info once to label the
 * phone row, lists the sign-in providers from THIRD_ACCOUNTS through an inner adapter, and wires
 * the cancel-account button to a confirm dialog whose sure callback posts CANCEL_ACCOUNT. This
 * class sets the phone labels only in init, so a phone bound in BindPhoneActivity appears here
 * only after the screen is created again. No network result changes this screen's views; a success
 * only shows a toast.
 */
package com.altaza.chatpliao.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.ActivityBindOtherAccountBinding;
import com.altaza.chatpliao.dialog.ConfirmDialog;
import com.altaza.chatpliao.dialog.UnbindAccountDialog;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;

/**
 * 账号与安全 (SettingActivity tvaccountserc): the bound phone (tv_phone_undate opens
 * BindPhoneActivity), the WeChat/QQ sign-in accounts, whose row opens UnbindAccountDialog
 * (UNBIND_ACCOUNT), and tvzhuxiao, which asks for the account's cancellation (CANCEL_ACCOUNT
 * option 1; the home page offers to revoke it).
 */
public class BindOtherAccountActivity extends BaseActivity {

    /**
     * Row labels in display order. Their length is the adapter's item count and the position
     * indexes into it, so adding a provider here adds a row.
     */
    private static final String[] THIRD_ACCOUNTS = {"微信", "QQ"};

    private ActivityBindOtherAccountBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_other_account;
    }

    @Override
    protected void init() {
        // Binds to the first child of the window's content frame, which is the root of the layout
        // this screen shows; if that root lacks the binding's views, bind throws.
        binding = ActivityBindOtherAccountBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.ivDel.setImageResource(R.mipmap.icon_back_black);
        binding.ivDel.setOnClickListener(v -> finish());
        binding.tvPhone.setText("手机号");
        // The cached profile may be null, so a null info and an empty phone both read as unbound:
        // the label shows 未绑定 and the button shows 绑定手机号.
        LoginBean.UserInfoBean info = Shareds.getInstance().getMyInfo();
        String phone = info == null ? null : info.getPhone();
        binding.tvPhoneNo.setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
        binding.tvPhoneUndate.setText(TextUtils.isEmpty(phone) ? "绑定手机号" : "更换手机号");
        binding.tvPhoneUndate.setOnClickListener(v -> startActivity(new Intent(mContext, BindPhoneActivity.class)));
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvContent.setAdapter(new ThirdAccountAdapter());
        binding.tvzhuxiao.setOnClickListener(v -> {
            // A false isFastClick drops the tap, so a quick double tap opens one dialog, not two.
            if (!ClickUtils.isFastClick()) return;
            ConfirmDialog dialog = new ConfirmDialog(mContext, "注销账号");
            dialog.setShowHint("提交后账号将进入注销流程，期间再次登录可撤销注销");
            // Nothing is posted until the user confirms in the dialog.
            dialog.setOnSureListener(this::cancelAccount);
            dialog.show();
        });
    }

    private void cancelAccount() {
        // Sends option 1. The request is tagged with the activity so OkGo can cancel it by tag,
        // and the screen stays open after the success toast.
        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.CANCEL_ACCOUNT)
                .params("option", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("已提交注销申请");
                    }
                });
    }

    /**
     * One row per sign-in provider; tapping 解绑 asks to unbind the sign-in accounts.
     */
    private class ThirdAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, 56dp high with 12dp side padding, which
            // ScreenUtils converts to pixels, so no row layout file is involved.
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dip2px(parent.getContext(), 56)));
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = ScreenUtils.dip2px(parent.getContext(), 12);
            row.setPadding(padding, 0, padding, 0);
            // An anonymous subclass is used because RecyclerView.ViewHolder is abstract; the row
            // needs no fields of its own.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(THIRD_ACCOUNTS[position] + "账号 · 解绑");
            // The listener is set again on each bind because rows are recycled. Every position
            // opens the same dialog, built from the context alone.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new UnbindAccountDialog(mContext).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return THIRD_ACCOUNTS.length;
        }
    }
}
