/*
 * Bottom sheet with four message-list actions. Two post a MsgPopMoreEvent on the default EventBus,
 * one with the read type and one with the delete type, for whatever subscriber acts on them. One
 * opens NoticeSettingActivity, and the last only closes the sheet. Every action dismisses the
 * popup after doing its work.
 */
package com.altaza.chatpliao.popwindow;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.PopMsgMoreBinding;
import com.altaza.chatpliao.event.MsgPopMoreEvent;
import com.altaza.chatpliao.ui.me.activity.NoticeSettingActivity;

import org.greenrobot.eventbus.EventBus;

public class ConSettingPop extends BottomPopupView {

    private PopMsgMoreBinding mBinding;
    public ConSettingPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the view the library already inflated from getImplLayoutId instead of inflating a
        // second copy, so the listeners attach to the views actually on screen.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvreadall.setOnClickListener(c -> {
            EventBus.getDefault().post(new MsgPopMoreEvent(MsgPopMoreEvent.TYPE_READ));
            dismiss();
        });
        mBinding.tvdelall.setOnClickListener(c -> {
            EventBus.getDefault().post(new MsgPopMoreEvent(MsgPopMoreEvent.TYPE_DEL));
            dismiss();
        });

        mBinding.tvopennoti.setOnClickListener(c->{
            ActivityUtils.startActivity(NoticeSettingActivity.class);
            dismiss();
        });

        mBinding.tvcancle.setOnClickListener(c -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_msg_more;
    }
}
