/*
 * Centered popup that shows rule text passed to the constructor and closes when its close icon is
 * tapped. The text waits in ruleTips until onCreate binds the layout and writes it into tvruletip.
 */
package com.altaza.chatpliao.dialog.yhVideo;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.databinding.YhVideoRulePopLayoutBinding;

public class YhVideoRulePop extends CenterPopupView {

    private YhVideoRulePop.YhVideoRulePopListener mOnItemClickListener;


    /**
     * Empty by default but replaced by the constructor argument; a null argument reaches setText
     * as null.
     */
    private String ruleTips = "";


    private YhVideoRulePopLayoutBinding mBinding;

    public YhVideoRulePop(@NonNull Context context, String content) {
        super(context);
        this.ruleTips = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.yh_video_rule_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds after super.onCreate, because the content view returned by getPopupImplView must
        // exist first.
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Set after the close handler, once the binding is in place.
        mBinding.tvruletip.setText(ruleTips);
    }


    public interface YhVideoRulePopListener {
        void onSure();

        void onCancel();
    }


    public void setOnItemClickLis(YhVideoRulePop.YhVideoRulePopListener lis) {
        this.mOnItemClickListener = lis;
    }
}
