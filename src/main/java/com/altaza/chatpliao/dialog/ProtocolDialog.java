/*
 * Centre popup that shows the user agreement and privacy notice, with the two bracketed titles in
 * the text turned into tappable links that open CommonWebViewActivity. On creation it starts a
 * request for the clause info, and the result is stored through SpUtils. Each link tap reads that
 * stored value and falls back to a built-in title and address when the value is missing or its
 * name is empty. The agree and cancel buttons call back through the ProtocolClickListener set with
 * setOnItemClickLis, and only cancel dismisses the popup itself.
 */
package com.altaza.chatpliao.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.httpbean.AgreementBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.DialogProtocolBinding;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.SpUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

public class ProtocolDialog extends CenterPopupView {
    private ProtocolClickListener mOnItemClickListener;
    private DialogProtocolBinding mBinding;

    public ProtocolDialog(@NonNull Context context) {
        super(context);
    }

    private SpannableStringBuilder getClickableSpan() {
        SpannableStringBuilder stylesBuilder = null;
        String text = "亲爱的用户，感谢您使用我们的产品，我们非常重视您的个人信息保护，关于个人信息收集和使用的详细信息，您可以查看《用户协议》和《隐私政策》进行了解。";
        stylesBuilder = new SpannableStringBuilder(text);

        //设置部分文字点击事件
        ClickableSpan clickableSpan1 = new ProtocolLinkSpan(1);
        // Offsets are char indexes into text. 54 to 60 (end exclusive) covers the six chars of the
        // bracketed user agreement title and gets link index 1, and 61 to 67 covers the privacy
        // policy title with index 0. Any edit to the sentence shifts these, so both ranges must
        // move with it.
        stylesBuilder.setSpan(clickableSpan1, 54, 60, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan = new ProtocolLinkSpan(0);
        stylesBuilder.setSpan(clickableSpan, 61, 67, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stylesBuilder;
    }

    /**
     * 获取政策和协议地址
     */
    public void getAgreementUrl() {
        // The result is only stored in SpUtils, so a link tapped before the reply arrives uses
        // whatever was stored earlier, or the fallback.
        OkGo.<LzyResponse<AgreementBean>>post(ApiUrls.getClauseInfo)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AgreementBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<AgreementBean>> response) {
                        // Nothing is stored on error, so links keep their earlier stored value or
                        // the fallback.
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AgreementBean>> response) {
                        // A null response, body or data leaves the stored AgreementBean unchanged.
                        if (response == null || response.body() == null || response.body().data == null) {
                            return;
                        }
                        AgreementBean agreementBean = response.body().data;
                        SpUtils.INSTANCE.setAgreementBean(agreementBean);
                    }
                });
    }

    /**
     * linkIndex 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public class ProtocolLinkSpan extends ClickableSpan {
        private int linkIndex;

        public ProtocolLinkSpan(int index) {
            linkIndex = index;
        }

        @Override
        public void onClick(@NonNull View widget) {
            Logger.d(" onClick ");
            if (linkIndex == 0) {
                Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
                // Only the name decides the branch, and link_url is passed on as stored.
                if (agreementBean == null || agreementBean.policy_info == null || agreementBean.policy_info.policy_url == null || TextUtils.isEmpty(agreementBean.policy_info.policy_url.name)) {
                    intent.putExtra("title","隐私政策");
                    intent.putExtra("url","http://www.company.example/docs/private.html");
                } else {
                    intent.putExtra("title", agreementBean.policy_info.policy_url.name);
                    intent.putExtra("url", agreementBean.policy_info.policy_url.link_url);
                }
                getContext().startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                AgreementBean agreementBean = SpUtils.INSTANCE.getAgreementBean();
                if (agreementBean == null || agreementBean.policy_info == null || agreementBean.policy_info.agreement_url == null || TextUtils.isEmpty(agreementBean.policy_info.agreement_url.name)) {
                    intent.putExtra("title","用户协议");
                    intent.putExtra("url","http://www.company.example/docs/protocol.html");
                } else {
                    intent.putExtra("title", agreementBean.policy_info.agreement_url.name);
                    intent.putExtra("url", agreementBean.policy_info.agreement_url.link_url);
                }
                getContext().startActivity(intent);
            }

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // With no top activity the paint keeps the colour set by super, though the underline
            // is still turned off below.
            if (ActivityUtils.getTopActivity() != null) {
                ds.setColor(ActivityUtils.getTopActivity().getResources().getColor(R.color.colorMain));
            }
            //没有下划线
            ds.setUnderlineText(false);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected int getMaxHeight() {
        // The cast truncates, so a 2000 px tall screen gives a cap of 1300 px.
        return (int) (ScreenUtils.getScreenHeight() * 0.65f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The request runs asynchronously while the layout is bound below, so the first taps may
        // still see old data.
        getAgreementUrl();
        // getPopupImplView is the layout inflated from getImplLayoutId, bound here to
        // DialogProtocolBinding.
        mBinding = DataBindingUtil.bind(getPopupImplView());
        mBinding.tvContent.setText(getClickableSpan());
        // Without LinkMovementMethod, taps on the text would not reach ProtocolLinkSpan.onClick.
        mBinding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel action proceeds only when ClickUtils.isFastClick() returns true, and
                // the agree button has no such check.
                if (!ClickUtils.isFastClick()) return;
                if (mOnItemClickListener != null) mOnItemClickListener.onCancel();
                dismiss();
            }
        });
        mBinding.tvAgree.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike cancel, agree does not dismiss the popup here.
                if (mOnItemClickListener != null) mOnItemClickListener.onSure();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {

    }

    /**
     * A new listener replaces any earlier one. With null, both buttons skip the callback, but
     * cancel still dismisses.
     */
    public void setOnItemClickLis(ProtocolClickListener onItemDelete) {
        mOnItemClickListener = onItemDelete;
    }

    /**
     * onSure fires on agree, and onCancel fires on cancel just before the dismiss.
     */
    public interface ProtocolClickListener {
        void onSure();
        void onCancel();
    }

}
