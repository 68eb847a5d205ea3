/*
 * Generic centered dialog with a title, an optional hint, and OK and cancel buttons, whose texts
 * and cancel visibility can be set at any time. Each setter stores its value in a field and writes
 * to the views only once mBinding exists. onCreate binds the layout and replays every stored
 * value, so settings made before show are kept. OK and cancel both dismiss and then call onSure or
 * onCancel on the optional listener.
 */
package com.altaza.chatpliao.dialog.yhVideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.SysCommPopLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;

public class SysCommPop extends CenterPopupView {

    private SysCommPop.SysCommPopListener mOnItemClickListener;

    private SysCommPopLayoutBinding mBinding;
    // Texts set before the view exists; onCreate applies them.
    private String titleText, hintText, okText, cancelText;
    /**
     * Boxed so that null means never set, which leaves the layout's own cancel visibility in
     * place.
     */
    private Boolean cancelShown;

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
        // Fails at once, since every setter and listener below needs the binding.
        if (mBinding == null) {
            throw new IllegalStateException("Binding failed");
        }
        // Replaying through the setters stores the same values again and now reaches the views;
        // fields that are still null keep the layout defaults.
        if (titleText != null) setTitleText(titleText);
        if (hintText != null) setShowHint(hintText);
        if (okText != null) setOkText(okText);
        if (cancelText != null) setCancelText(cancelText);
        if (cancelShown != null) showCancleButton(cancelShown);

        mBinding.stvok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK tap is ignored unless ClickUtils.isFastClick() returns true; cancel has
                // no such check.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }
            }
        });
        mBinding.stvcancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling onCancel, just as OK dismisses before onSure.
                dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancel();
                }
            }
        });
    }

    /**
     * Before onCreate the visibility is kept and applied there.
     */
    public void showCancleButton(boolean show) {
        cancelShown = show;
        if (mBinding == null) {
            return;
        }
        if (show) {
            mBinding.stvcancle.setVisibility(View.VISIBLE);
        } else {
            mBinding.stvcancle.setVisibility(View.GONE);
        }
    }

    public void setTitleText(String text) {
        // Before onCreate the text is kept and applied there.
        titleText = text;
        if (mBinding == null) {
            return;
        }
        mBinding.tvtitle.setText(text);

    }

    public void setCancelText(String text) {
        cancelText = text;
        if (mBinding == null) {
            return;
        }
        mBinding.stvcancle.setText(text);
    }

    public void setOkText(String text) {
        okText = text;
        if (mBinding == null) {
            return;
        }
        mBinding.stvok.setText(text);
    }


    /**
     * Makes the hint visible; before onCreate the text is kept and applied there.
     */
    public void setShowHint(String tips) {
        hintText = tips;
        if (mBinding == null) {
            return;
        }
        // Visibility is only ever set to VISIBLE here, so once a hint is shown it stays shown.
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
