/*
 * Shows a centred prompt that a daily task can be done, using texts from a DailyTaskDoBean. The
 * button dismisses the popup and opens EveryRedPackActivity; the close icon only dismisses.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.rongpush.DailyTaskDoBean;
import com.altaza.chatpliao.databinding.TaskCanDoTipPopLayoutBinding;
import com.altaza.chatpliao.ui.redPack.EveryRedPackActivity;
import com.altaza.chatpliao.utils.ClickUtils;

public class TaskCandoTipPop extends CenterPopupView {

    private TaskCanDoTipPopLayoutBinding mBinding;
    private DailyTaskDoBean bean;


    public TaskCandoTipPop(@NonNull Context context, DailyTaskDoBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.task_can_do_tip_pop_layout;
    }

    public interface CanDoTipListener {
        void onSure();
        void onCancel();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        // Each text replaces what the layout defines only when the bean value is neither null nor
        // empty. A missing title, sub_title or button_text therefore leaves the layout's own text
        // in place.
        if(!TextUtils.isEmpty(bean.title)){
            mBinding.tvtitle.setText(bean.title);
        }
        if(!TextUtils.isEmpty(bean.sub_title)){
            mBinding.tvcontent.setText(bean.sub_title);
        }
        if(!TextUtils.isEmpty(bean.button_text)){
            mBinding.tvtoidentity.setText(bean.button_text);
        }

        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rest of the handler runs only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The popup is dismissed before navigating, so it does not remain over the new
                // screen.
                dismiss();
                EveryRedPackActivity.toActivity();
            }
        });

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
