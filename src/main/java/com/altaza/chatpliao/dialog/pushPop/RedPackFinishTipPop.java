/*
 * Shows a centred popup saying a red-pack reward is waiting, then claims it when the user confirms
 * and chains to a success popup. onCreate fills the title and a styled message from the
 * ImproveInfoSuccessBean. Confirming dismisses this popup and calls toGet to post the bean's
 * task_type. Only a successful response leads to showRedPackGetSuccessTipPop, which opens
 * RedPackGetSuccessTipPop with the same bean.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.guide.GuideNewGetBean;
import com.altaza.chatpliao.bean.rongpush.ImproveInfoSuccessBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.RedPackFinishTipPopLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;

public class RedPackFinishTipPop extends CenterPopupView {

    private RedPackFinishTipPopLayoutBinding mBinding;
    private ImproveInfoSuccessBean bean;


    public RedPackFinishTipPop(@NonNull Context context, ImproveInfoSuccessBean bean) {
        super(context);
        this.bean = bean;
    }

    /**
     * This runs after the popup has already been dismissed, so the new popup is attached to
     * ActivityUtils.getTopActivity(). It cannot be dragged and ignores taps outside it. The back
     * key keeps the builder's default behaviour.
     */
    private void showRedPackGetSuccessTipPop(ImproveInfoSuccessBean improveInfoSuccessBean) {
        RedPackGetSuccessTipPop redPackGetSuccessTipPop = (RedPackGetSuccessTipPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(Boolean.FALSE).asCustom(new RedPackGetSuccessTipPop(ActivityUtils.getTopActivity(), improveInfoSuccessBean));
        redPackGetSuccessTipPop.show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.red_pack_finish_tip_pop_layout;
    }

    public interface FinishTipListener {
        void onSure();
        void onCancel();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the generated binding class to the view inflated from the layout that
        // getImplLayoutId returns.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtitle.setText(bean.waitTitle);
        // All four parts share one colour: waitDesc_1 at 16sp, then coin at 32sp bold, then
        // waitDesc_2, then waitDesc_3 on a new line. For coin 50 and descriptions A, B and C the
        // text reads A50B, a line break, then C. Concatenating coin with an empty string turns it
        // into text.
        mBinding.tvcontent.setText(new SpanUtils()
                .append(bean.waitDesc_1).setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append(bean.coin+"").setFontSize(32, true).setBold().setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append(bean.waitDesc_2).setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .append("\n"+bean.waitDesc_3).setFontSize(16, true).setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_FDDEB5))
                .create());
        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is acted on only when ClickUtils.isFastClick returns true. Otherwise
                // nothing happens and the popup stays open.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                toGet(bean.task_type);
            }
        });

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    /**
     * Posts task_type to GUIDE_NEW_GET, tagged with this popup. The returned GuideNewGetBean is
     * never read, because the follow-up popup reuses the constructor's bean. A failed request
     * opens nothing.
     */
    private void toGet(String task_type) {
        OkGo.<LzyResponse<GuideNewGetBean>>post(ApiUrls.GUIDE_NEW_GET)
                .params("task_type",task_type)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GuideNewGetBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<GuideNewGetBean>> response) {
                        showRedPackGetSuccessTipPop(bean);
                    }
                });
    }

}
