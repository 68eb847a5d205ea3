/*
 * Receives WeChat Pay results sent to this activity and asks the app server whether the order,
 * identified by its prepay id, was really paid. onCreate and onNewIntent hand the incoming intent
 * to the WeChat API, which calls back onResp. onResp either closes on user cancel or parses the
 * payment's extData JSON and calls queryPayResult. The server callback then closes with an error
 * toast, or posts an EventBus event and closes for dialog payments, or shows the paid amount and
 * reports purchase analytics. extDataBean and payType carry state from onResp into the query and
 * isDialogPay.
 */
package com.belvatec.dqstudio.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvatec.dqstudio.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.me.PayResultBean;
import com.altaza.chatpliao.bean.pay.ExtDataBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.utils.StatusBarUtils;
import com.altaza.chatpliao.utils.ToastUtil;
import com.altaza.chatpliao.utils.UmEvent;
import com.altaza.chatpliao.utils.bytedance.ByteDanceGuiyin;
import com.altaza.chatpliao.utils.kuaishou.TurboAgentGuiyin;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {


    /**
     * Created in onCreate; onNewIntent uses it without a null check, so it relies on onCreate
     * having run first.
     */
    private IWXAPI wxApi;

    /**
     * Parsed from the most recent PayResp extData and may be null; the vip check and isDialogPay
     * both test for that.
     */
    private ExtDataBean extDataBean;
    private LinearLayout moneyLayout;
    private TextView payMoneyText;
    /**
     * Sent to the server as pay_type: 0 by default, set to 1 in onResp when extData's payType is
     * "vip", and never set back to 0.
     */
    private int payType = 0;
    @Override
    public void onBackPressed() {
        EventBean eventBean = new EventBean();
        eventBean.setPay_success(true);
        MessageEvent.getInstance().sendEventBean(eventBean);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        StatusBarUtils.setWindowStatusBarColor(this,R.color.white);
        // handleIntent reads any WeChat response carried by the intent and passes it to onReq or
        // onResp on this activity.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);

        // The OK button reuses onBackPressed, so both ways out send the same event.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The server callback null-checks these views before using them.
        payMoneyText=findViewById(R.id.tv_pay_money);
        moneyLayout=findViewById(R.id.ll_money);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only payment responses are handled; any other response type leaves the activity open.
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                switch (baseResp.errCode) {
                    // a general error is handled like success; the server is asked for the real result
                    case BaseResp.ErrCode.ERR_COMM:
                    case BaseResp.ErrCode.ERR_OK:
                        // A response that is not a PayResp gets no server query, and the activity
                        // stays open.
                        if (baseResp instanceof PayResp) {
                            PayResp payResp = (PayResp) baseResp;
                            String extDataJson=payResp.extData;
                            Gson gson = new Gson(); //将json字符串转化为对象
                            extDataBean=gson.fromJson(extDataJson, ExtDataBean.class);
                            // For example, a payType of "vip" sends pay_type 1, while "dialogPay"
                            // keeps 0 but later makes isDialogPay true.
                            if(extDataBean!=null&&extDataBean.getPayType()!=null&&extDataBean.getPayType().equals("vip")){
                                payType=1;
                            }
                            queryPayResult(payResp.prepayId, payType);

                        }

                        break;
                    // On cancel the server is not queried; the cancel is logged to analytics, and
                    // a toast is shown before closing.
                    case BaseResp.ErrCode.ERR_USER_CANCEL://用户点击取消并返回
                        UmEvent.onEventObject("me_pay_f","取消支付","取消支付");
                        ToastUtil.showToast("您已取消支付");
                        finish();
                        break;
                }
                break;
        }
    }

    private void queryPayResult(String prepayId, int paytype) {

        // POST without caching; tag ties the request to this activity for OkGo's tag-based
        // cancellation.
        OkGo.<LzyResponse<PayResultBean>>post(ApiPaths.QUERY_PAY_RESULT)
                .params("wx_prepay_id", prepayId)
                .params("pay_type", paytype)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    // Only the base handling runs, so the activity stays open without showing an
                    // amount.
                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        // UI and analytics work is skipped once the activity is being destroyed or
                        // is finishing.
                        if(WXPayEntryActivity.this.isDestroyed() || WXPayEntryActivity.this.isFinishing()){

                        }else{
                            // Status 1 is the only value treated as paid; null data toasts a fixed
                            // message, and any other status toasts the server's status_desc, then
                            // the activity closes.
                            if(response.body().data==null||response.body().data.getStatus()!=1){
                                if(response.body().data==null){
                                    ToastUtil.showToast("支付失败");
                                }else{
                                    ToastUtil.showToast(response.body().data.getStatus_desc());
                                }
                                finish();
                            }else{
                                // Dialog payments return early, so the purchase attribution calls
                                // below never run for them.
                                if(isDialogPay()){
                                    EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT","PAY_DG_SUCCESS_EVENT"));
                                    ToastUtil.showToast("充值成功");
                                    UmEvent.onEventObject("me_pay_s","支付成功","支付成功");
                                    finish();
                                    return;
                                }
                                // For other successful payments the amount is revealed, and the
                                // page stays until OK or back.
                                if(moneyLayout!=null){
                                    moneyLayout.setVisibility(View.VISIBLE);
                                }
                                if(payMoneyText!=null){
                                    payMoneyText.setText(""+response.body().data.getPay_money());
                                }
                            }
                            if(response.body().data!=null){
                                // Runs whenever data is non-null, including failure statuses; if
                                // the amount has a fraction, the int cast here drops it.
                                ByteDanceGuiyin.onEventPurchase("wechat",(int) response.body().data.getPay_money());
                                TurboAgentGuiyin.onOrderPayed(response.body().data.getPay_money());
                            }
                            // Reached for every non-dialog response while the activity is alive,
                            // whatever the status.
                            UmEvent.onEventObject("me_pay_s","支付成功","支付成功");
                        }

                    }


                });


    }

    /**
     * True only for a payType of exactly "dialogPay"; a null bean or null payType gives false.
     */
    private boolean isDialogPay() {
        return extDataBean!=null&&extDataBean.getPayType()!=null&&extDataBean.getPayType().equals("dialogPay");
    }


}
