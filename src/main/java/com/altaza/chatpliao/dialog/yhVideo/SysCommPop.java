package com.altaza.chatpliao.dialog.yhVideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.SysCommPopLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;

/**
 * Centered confirm popup whose title, button texts, hint and cancel visibility can be set.
 */
public class SysCommPop extends CenterPopupView {

    private SysCommPop.SysCommPopListener mOnItemClickListener;

    private SysCommPopLayoutBinding mBinding;

    public SysCommPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.sys_comm_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        // Fails at once if the layout cannot be bound, instead of failing later in a click or
        // setter.
        if (mBinding == null) {
            throw new IllegalStateException("Binding failed");
        }

        mBinding.stvok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The popup is dismissed before the listener is called, on both OK and cancel.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }
            }
        });
        mBinding.stvcancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancel();
                }
            }
        });
    }

    /**
     * No null check on mBinding, so this must be called only after onCreate has run.
     */
    public void showCancleButton(boolean show) {
        if (show) {
            mBinding.stvcancle.setVisibility(View.VISIBLE);
        } else {
            mBinding.stvcancle.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String text) {
        // Before onCreate the text is ignored without error, so it must be set after the popup is
        // created.
        if (mBinding == null) {
            return;
        }
        mBinding.tvtitle.setText(text);

    }

    public void setCancelText(String text) {
        if (mBinding == null) {
            return;
        }
        mBinding.stvcancle.setText(text);
    }

    public void setOkText(String text) {
        if (mBinding == null) {
            return;
        }
        mBinding.stvok.setText(text);
    }


    /**
     * Makes the hint visible. Like showCancleButton, this needs onCreate to have run first.
     */
    public void setShowHint(String tips) {
        mBinding.tvpophint.setVisibility(View.VISIBLE);
        mBinding.tvpophint.setText(tips);
    }

    public interface SysCommPopListener {
        void onSure();

        void onCancel();
    }


    public void setOnItemClickLis(SysCommPop.SysCommPopListener lis) {
        this.mOnItemClickListener = lis;
    }
}
