package com.altaza.chatpliao.ui.me.activity;

import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.ActivityNoticeSettingActivityBinding;
import com.altaza.chatpliao.utils.ClickUtils;
import com.garnevik.wchat.mvvm.view.BaseActivity;

/**
 * 消息通知 (SettingActivity tv_sys_setting, the message tab's more menu): whether the system lets
 * the app post notifications, and a button to the app's notification settings. The state is read
 * again on every resume, so it is current after coming back from the system screen.
 */
public class NoticeSettingActivity extends BaseActivity<ActivityNoticeSettingActivityBinding> {

    @Override
    protected int onBindLayout() {
        return R.layout.activity_notice_setting_activity;
    }

    @Override
    protected void initView() {
        mBinding.ivBack.setOnClickListener(v -> finish());
        mBinding.stvopennoti.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        });
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        mBinding.tvnotistate.setText(enabled ? "已开启" : "未开启");
    }
}
