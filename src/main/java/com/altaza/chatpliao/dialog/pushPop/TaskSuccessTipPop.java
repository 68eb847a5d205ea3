/*
 * Shows a centred popup for a finished daily task and claims its reward when the user confirms.
 * onCreate sets the title and sub_title from the DailyTaskFinishBean and wires two buttons.
 * Confirming dismisses this popup and calls getReward with the task_id. Only a successful response
 * leads to showGetMoneySuccessTipPop, which opens GetMoneySuccessTipPop with the same bean and
 * stores it in getMoneySuccessTipPop.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.rongpush.DailyTaskFinishBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.TaskSuccessTipPopLayoutBinding;
import com.altaza.chatpliao.utils.ClickUtils;

public class TaskSuccessTipPop extends CenterPopupView {

    private TaskSuccessTipPopLayoutBinding mBinding;
    private DailyTaskFinishBean dailyTaskFinishBean;
    private GetMoneySuccessTipPop getMoneySuccessTipPop;


    public TaskSuccessTipPop(@NonNull Context context, DailyTaskFinishBean dailyTaskFinishBean) {
        super(context);
        this.dailyTaskFinishBean = dailyTaskFinishBean;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.task_success_tip_pop_layout;
    }

    public interface TaskSuccessTipListener {
        void onSure();
        void onCancel();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mBinding = DataBindingUtil.bind(getPopupImplView());
        // Unlike TaskCandoTipPop, these values are set without an empty check.
        mBinding.tvtitle.setText(dailyTaskFinishBean.title);
        mBinding.tvcontent.setText(dailyTaskFinishBean.sub_title);
        mBinding.tvtoidentity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that gets false from ClickUtils.isFastClick is ignored, so no reward
                // request is sent.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                getReward(dailyTaskFinishBean.task_id);
            }
        });

        mBinding.ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    /**
     * This runs after the popup has been dismissed, so the new popup is attached to the top
     * activity. Neither a tap outside nor the back key closes it.
     */
    private void showGetMoneySuccessTipPop(DailyTaskFinishBean dailyTaskFinishBean) {
         getMoneySuccessTipPop = (GetMoneySuccessTipPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                .isClickThrough(false)
                .enableDrag(false)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnTouchOutside(Boolean.FALSE)
                .dismissOnBackPressed(Boolean.FALSE)
                .asCustom(new GetMoneySuccessTipPop(ActivityUtils.getTopActivity(),dailyTaskFinishBean) );
        getMoneySuccessTipPop.show();
    }


    /**
     * Posts task_id to GET_TASK_REWARD with NO_CACHE, so a stored response is never used in place
     * of the network call. The response body is not read.
     */
    public void getReward(String task_id) {
        OkGo.<LzyResponse>post(ApiUrls.GET_TASK_REWARD)
                .cacheMode(CacheMode.NO_CACHE)
                .params("task_id",task_id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse>() {

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        // A failure gets only JsonCallback's own error handling, and no follow-up
                        // popup opens.
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        showGetMoneySuccessTipPop(dailyTaskFinishBean);
                    }
                });

    }
}
