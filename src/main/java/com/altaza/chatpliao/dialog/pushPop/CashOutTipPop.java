/*
 * Shows a withdrawal tip popup whose title and two-line body come from the WithDrawCanBean given
 * to the constructor, with a button that opens the withdraw-cash screen and a close icon. While
 * visible, it observes the MessageEvent singleton, and an EventBean reporting a successful payment
 * closes it. withdrawCheck posts a withdrawal check and, on a server error, chooses one of three
 * follow-up dialogs by error code. Each dialog is created against the top activity the first time
 * it is needed and reused afterwards.
 */
package com.altaza.chatpliao.dialog.pushPop;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.CommonBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.rongpush.WithDrawCanBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.databinding.CashOutTipPopLayoutBinding;
import com.altaza.chatpliao.dialog.BindAccountDialog;
import com.altaza.chatpliao.dialog.IdentityDialog;
import com.altaza.chatpliao.dialog.MobileDialog;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.ui.me.activity.WithDrawCashActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.ToastUtil;

import com.logger.util.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Observable;
import java.util.Observer;

/**
 * 提现提示弹窗
 */

public class CashOutTipPop extends CenterPopupView implements Observer {

    private CashOutTipPopLayoutBinding mBinding;
    /**
     * Read only in onCreate, so it must be non-null, with title, desc_1 and desc_2 filled, before
     * the popup is first shown.
     */
    private WithDrawCanBean bean;
    /**
     * 绑定手机弹框
     */
    private Dialog mobileDialog;
    /**
     * 认证弹框
     */
    private Dialog identityDialog;
    /**
     * Created lazily to prompt for binding a withdrawal account, and reused like the other two
     * dialogs.
     */
    private Dialog bindAccountDialog;

    public CashOutTipPop(@NonNull Context context, WithDrawCanBean whithCanBean) {
        super(context);
        this.bean = whithCanBean;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.cash_out_tip_pop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The popup registers with MessageEvent on create and on each show. The observer is removed
        // when the popup is dismissed.
        MessageEvent.getInstance().addObserver(this);
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvtitle.setText(bean.title);
        // Joins both descriptions with a line break, so "A" and "B" display as two lines; a null
        // part shows as "null".
        mBinding.tvcontent.setText(bean.desc_1 + "\n" + bean.desc_2);
        mBinding.tvtoidentity.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Goes straight to the withdraw screen without closing the popup.
                WithDrawCashActivity.toActivity();
            }
        });
        mBinding.ivclose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 提现检查：100010 绑定手机，400005/400006 身份认证，400007 绑定提现账号
     */
    private void withdrawCheck() {

        OkGo.<LzyResponse<CommonBean>>post(ApiUrls.WITHDRAW_CHECK)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        // Errors other than MyServerException, including network failures, only
                        // toast the response body's res_info, and only when it is present.
                        if (response == null || response.getException() == null || !(response.getException() instanceof MyServerException)) {
                            if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().res_info)) {
                                ToastUtil.showToast(response.body().res_info);
                            }
                            return;
                        }
                        MyServerException exception = (MyServerException) response.getException();
                        if (exception == null) {
                            return;
                        }
                        // Logs the HTTP status code, not the server error code that the switch
                        // below uses.
                        LogUtil.d("  onError  code =" + response.code());
                        switch (exception.getCode()) {
                            case 100010:
                                //弹出手机号码绑定弹框
                                showMobileDialog();
                                break;
                            case 400005:
                            case 400006:
                                //显示身份认证弹框
                                showIdentityDialog();
                                break;
                            case 400007:
                                //绑定提现账号
                                showBindAccountDialog();
                                break;
                            default:
                                // Codes without a dedicated dialog show the server's message.
                                ToastUtil.showToast(exception.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // A passing check opens the withdraw screen.
                        WithDrawCashActivity.toActivity();
                    }
                });

    }

    /**
     * 弹出手机号码绑定弹框
     */
    private void showMobileDialog() {
        // Created once against the activity on top at that moment and shown. Later calls reuse it
        // and call show only when it isn't already showing, so repeated errors never stack copies.
        if (null == mobileDialog) {
            mobileDialog = new MobileDialog(ActivityUtils.getTopActivity());
            mobileDialog.show();
        } else if (!mobileDialog.isShowing()) {
            mobileDialog.show();
        }
    }

    /**
     * 显示身份认证弹框
     */
    private void showIdentityDialog() {
        // Uses the same create-once, show-if-hidden pattern as showMobileDialog.
        if (null == identityDialog) {
            identityDialog = new IdentityDialog(ActivityUtils.getTopActivity());
            identityDialog.show();
        } else if (!identityDialog.isShowing()) {
            identityDialog.show();
        }
    }

    /**
     * 显示需要绑定提现账号弹框
     */
    private void showBindAccountDialog() {
        if (null == bindAccountDialog) {
            bindAccountDialog = new BindAccountDialog(ActivityUtils.getTopActivity());
            bindAccountDialog.show();
        } else if (!bindAccountDialog.isShowing()) {
            bindAccountDialog.show();
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        // java.util.Observable ignores an observer that is already registered, so adding it in
        // both onCreate and onShow leaves a single entry.
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Unregistering here stops update from reaching a closed popup.
        MessageEvent.getInstance().deleteObserver(this);
    }

    public interface OnCashOutResultListener {
        void onSure();

        void onCancel();
    }

    @Override
    public void update(Observable observable, Object data) {
        // 充值成功
        if (data != null && data instanceof EventBean) {
            EventBean eventBean = (EventBean) data;
            // Only a successful payment closes the popup; all other events are ignored.
            if (eventBean.isPay_success()) {
                dismiss();
                // Removes the observer right away; the later delete in onDismiss then finds
                // nothing to remove.
                MessageEvent.getInstance().deleteObserver(this);
            }
        }
    }
}
