/*
 * Shows a centred success popup after a red-pack claim, filled from the ImproveInfoSuccessBean
 * that RedPackFinishTipPop passes on once its request succeeds. Its only control is the close
 * button, so it shows data and starts no further action.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.bean.rongpush.ImproveInfoSuccessBean;
import com.altaza.chatpliao.databinding.RedPackGetSuccessTipPopLayoutBinding;

public class RedPackGetSuccessTipPop extends CenterPopupView {

    private RedPackGetSuccessTipPopLayoutBinding mBinding;
    private ImproveInfoSuccessBean bean;


    public RedPackGetSuccessTipPop(@NonNull Context context, ImproveInfoSuccessBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.red_pack_get_success_tip_pop_layout;
    }

    public interface GetSuccessTipListener {
        void onSure();
        void onCancel();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtitle.setText(bean.title);
        // The coin amount leads at 32sp, not bold, followed by desc_1 and then desc_2 on a new
        // line, all in one colour. For coin 20 with descriptions A and B the text reads 20A, a
        // line break, then B.
        mBinding.tvcontent.setText(new SpanUtils()
                .append(bean.coin+"").setFontSize(32, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append(bean.desc_1).setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append("\n"+bean.desc_2).setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .create());

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
