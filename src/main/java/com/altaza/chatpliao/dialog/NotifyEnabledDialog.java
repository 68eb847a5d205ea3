/*
 * Center popup that asks the user to turn on notifications. show records the current time as JSON
 * in Shareds under notify_no_remind before the popup appears. Once the content view exists,
 * onCreate binds it and wires two buttons. The close icon reports onCancel, while the open button
 * starts XXPermissions' permission screen for POST_NOTIFICATIONS and reports onSure. Both paths
 * then dismiss the popup. The ActionListener is optional and may be set at any time before a tap.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.message.NotifyRemindBean;
import com.altaza.chatpliao.databinding.DialogNotifyEnableBinding;
import com.altaza.chatpliao.utils.Shareds;

public class NotifyEnabledDialog extends CenterPopupView {
    private DialogNotifyEnableBinding mBinding;
    private ActionListener mOnItemClickListener;

    public NotifyEnabledDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the popup's inflated content with data binding, so dialog_notify_enable must be a
        // data-binding layout.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancel();
                }
                NotifyEnabledDialog.this.dismiss();
            }
        });
        mBinding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The permission screen is launched from whichever activity is on top, not from
                // this popup's context.
                XXPermissions.startPermissionActivity(ActivityUtils.getTopActivity(), new String[]{"android.permission.POST_NOTIFICATIONS"});
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }
                NotifyEnabledDialog.this.dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_notify_enable;
    }

    public void setOnItemClickLis(ActionListener actionListener) {
        this.mOnItemClickListener = actionListener;
    }

    @Override
    public BasePopupView show() {
        // Runs on every show call: the timestamp in NotifyRemindBean is written first, and only
        // then does the popup display.
        Shareds.getInstance().putString("notify_no_remind", new Gson().toJson(new NotifyRemindBean(System.currentTimeMillis())));
        return super.show();
    }

    /**
     * Both callbacks run before the popup dismisses itself.
     */
    public interface ActionListener {
        void onCancel();

        void onSure();
    }
}
