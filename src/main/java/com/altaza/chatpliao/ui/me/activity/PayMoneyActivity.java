/*
 * Runs the coin top-up screen: it loads the user's coin balance and the purchasable amounts with
 * their payment channels, lets the user pick one of each, and turns that choice into a paid order.
 * A tap on the pay button first goes through PayLimitCheckUtis, whose success calls createOrder at
 * once and whose failure opens a popup whose confirm button also calls createOrder. The order
 * reply picks a route by payFrom and the chosen channel: the Alipay SDK on a worker thread, a
 * WeChat PayReq, or c.CashierPaySingle, whose callback either launches a WeChat mini program or
 * goes to toAliPay. Alipay results return through mHandler and are confirmed with the server in
 * aliPayCallBack. The field payMode is shared by the channel list reply, the channel grid and
 * createOrder, and update reacts to a pay-success EventBean from MessageEvent.
 */
package com.altaza.chatpliao.ui.me.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.pay.paytypelibrary.base.b;
import com.pay.paytypelibrary.base.c;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.base.BaseActivity;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.me.CoinBean;
import com.altaza.chatpliao.bean.me.PayParameterBean;
import com.altaza.chatpliao.bean.me.PayResultBean;
import com.altaza.chatpliao.bean.me.SubjectsBean;
import com.altaza.chatpliao.bean.me.ZhiFuBaoPayResult;
import com.altaza.chatpliao.bean.me.ZhiFuBaoPayResultInfo;
import com.altaza.chatpliao.bean.pay.PayTypeBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.RechargeLimitPop;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.ui.me.adapter.TopUpMoneyAdapter;
import com.altaza.chatpliao.ui.pay.adapter.PayTypeAdapter;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.OpenInstallUtils;
import com.altaza.chatpliao.utils.PayLimitCheckUtis;
import com.altaza.chatpliao.utils.UmEvent;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.common.ToastUtil2;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 充值
 */
public class PayMoneyActivity extends BaseActivity implements Observer {

    /**
     * Shows the total coin balance set by myAccountInfo.
     */
    @BindView(R.id.tv_money_value)
    TextView tv_money_value;
    /**
     * Grid of purchasable amounts; the selected one is read back through mAdapter.getSelectData.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.v_pay)
    SuperTextView v_pay;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Grid of payment channels; a tap writes the channel into payMode.
     */
    @BindView(R.id.rv_pay_type)
    RecyclerView mRvPayType;
    /**
     * Opens the agreement page, but only after a reply carried a non-empty protocol URL.
     */
    @BindView(R.id.tv_pay_agreement)
    TextView tvAgreeMent;
    /**
     * Opens MoneyDetailActivity.
     */
    @BindView(R.id.tvinoutdeti)
    TextView tvinoutdeti;
    private GridLayoutManager linearLayoutManager;
    private TopUpMoneyAdapter mAdapter;
    private PayTypeAdapter mPayTypeAdapter;
    /**
     * Intent extra "from"; when it is empty a pay-success event closes the screen, otherwise the
     * screen stays and reloads the balance.
     */
    private String from;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top_up_money;
    }

    @Override
    protected void init() {
        from = getIntent().getStringExtra("from");

        // Amounts are laid out three per row, scrolling vertically.
        linearLayoutManager = new GridLayoutManager(mContext, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);

        mAdapter = new TopUpMoneyAdapter(mContext);
        // initPayType must run before payChannelList, because the channel reply fills the channel
        // grid only when mPayTypeAdapter already exists.
        initPayType();
        // The item-click callback does nothing; the chosen amount is fetched from the adapter only
        // when the pay button is tapped.
        mAdapter.setTopUpMoneyClickLis(new TopUpMoneyAdapter.TopUpMoneyClickListener() {
            @Override
            public void onItemClick(SubjectsBean.ListBean data) {

            }
        });
        rv_list.setAdapter(mAdapter);
        // msgApi is the handle toWeChatPay sends PayReq through, so it has to be set up before any
        // order reply arrives.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        v_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selected amount the tap is ignored without feedback.
                if (mAdapter != null && mAdapter.getSelectData() != null) {
                    // The price is passed as a string built from getRmb; error() opens the
                    // recharge-limit popup, success() creates the order and reports the submit
                    // point.
                    PayLimitCheckUtis.getInstance().checkLimit(1, "" + mAdapter.getSelectData().getRmb(), null, null, new PayLimitCheckUtis.RequestResultCallBack() {
                        @Override
                        public void error() {
                            rechargeLimitPop();
                        }

                        @Override
                        public void success() {
                            createOrder();
                            OpenInstallUtils.reportPoint("me_pay_c");//提交充值
                        }
                    });
                }
            }
        });
        tvinoutdeti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(MoneyDetailActivity.class);
            }
        });
        //添加观察者
        MessageEvent.getInstance().addObserver(this);
        // The two requests run independently and may finish in either order; each checks the
        // activity is still alive before touching views.
        payChannelList();
        myAccountInfo();
    }


    @Override
    protected void onDestroy() {
        // MessageEvent is a shared instance, so without this removal it would keep calling update
        // on a destroyed activity and keep it reachable.
        super.onDestroy();
        //解除观察者
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * Two-column channel grid; a tap sets payMode and overrides the default taken from the
     * server's selected flag.
     */
    private void initPayType() {
        mPayTypeAdapter = new PayTypeAdapter(mContext);
        mRvPayType.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRvPayType.setAdapter(mPayTypeAdapter);
        mPayTypeAdapter.setOnItemClickListener(new PayTypeAdapter.OnItemClickListener() {
            @Override
            public void onItem(PayTypeBean bean) {
                payMode = bean.getChannel();
            }
        });
    }

    /**
     * 我的账户信息
     */
    private void myAccountInfo() {
        // Balance request with no caching; the text changes only when the activity is alive and
        // total_coin is non-empty, so an empty or failed reply keeps the last shown value.
        OkGo.<LzyResponse<CoinBean>>post(ApiPaths.ApiUrls.MY_ACCOUNT_INFO).
                cacheMode(CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<CoinBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                if (!PayMoneyActivity.this.isFinishing() && !isDestroyed() && mContext != null) {
                    if (response != null) {

                        if (response.body() != null && response.body().data != null) {
                            if (!TextUtils.isEmpty(response.body().data.getTotal_coin())) {
                                tv_money_value.setText("" + response.body().data.getTotal_coin());
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<CoinBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 充值通道
     */
    private void payChannelList() {
        // FIRST_CACHE_THEN_REQUEST under key coin_subjects: a cached list is shown first through
        // onCacheSuccess, then the network reply runs the same onSuccess, so the adapters, payMode
        // and the agreement link can be set twice.
        OkGo.<LzyResponse<SubjectsBean>>post(ApiPaths.ApiUrls.COIN_SUBJECTS).
                cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheKey("coin_subjects").tag(this).execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                        onSuccess(response);
                    }

                    @Override
                    public void onSuccess(final Response<LzyResponse<SubjectsBean>> response) {

                        // All UI work is skipped when the activity is finishing or destroyed or
                        // the reply has no data.
                        if (!PayMoneyActivity.this.isFinishing() && !isDestroyed() && mContext != null
                                && response != null && response.body() != null && response.body().data != null) {
                            List<SubjectsBean.ListBean> subjects_bean = response.body().data.getList();

                            if (subjects_bean != null && subjects_bean.size() > 0) {

                                // The first amount gets isSelect 1 before the list reaches the
                                // adapter; flags on the other items are left as received.
                                subjects_bean.get(0).setIsSelect(1);

                                mAdapter.updateItems(subjects_bean);
                            }

                            if (response.body().data.getPay_channel() != null) {
                                List<PayTypeBean> pay_channel = response.body().data.getPay_channel();
                                // Each channel with selected == 1 overwrites payMode, so the last
                                // flagged one wins: for [alipay:1, wechat:1] payMode ends as
                                // wechat; with none flagged payMode keeps its previous value,
                                // empty on first load.
                                for (PayTypeBean bean : pay_channel) {
                                    if (bean.getSelected() == 1) {
                                        payMode = bean.getChannel();
                                    }
                                }
                                if (mPayTypeAdapter != null)
                                    mPayTypeAdapter.updateItems(pay_channel);
                            }
                            if (!TextUtils.isEmpty(response.body().data.getProtocol())) {
                                // The listener captures this response, so a later reply with a new
                                // URL replaces it, while a reply with an empty URL leaves the old
                                // link active.
                                tvAgreeMent.setOnClickListener(v -> {
                                    Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                                    intent.putExtra("url", response.body().data.getProtocol());
                                    startActivity(intent);
                                });
                            }

                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<SubjectsBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private IWXAPI msgApi;
    /**
     * Starts empty; createOrder refuses to send an order until the channel reply or a tap on the
     * channel grid sets it.
     */
    private String payMode = "";

    /**
     * 创建充值订单
     */
    private void createOrder() {

        if (mAdapter != null && mAdapter.getSelectData() != null) {
            // Checked here rather than at the button because the limit popup's confirm path also
            // enters createOrder.
            if (TextUtils.isEmpty(payMode)) {
                ToastUtil2.showToast("请先选择支付方式");
                return;
            }

            // The order carries the coin count, price, channel and subject id of the amount
            // selected at the moment of the call.
            OkGo.<LzyResponse<PayParameterBean>>post(ApiPaths.ApiUrls.CREATE_ORDER).
                    params("recharge_coin", mAdapter.getSelectData().getCoin()).
                    params("pay_money", mAdapter.getSelectData().getRmb()).
                    params("pay_channel", payMode).
                    params("subject_id", mAdapter.getSelectData().getSubject_id()).
                    cacheMode(CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                    if (!isDestroyed() && !isFinishing() && response != null && response.body().data != null) {

                        LogUtils.d(" onSuccess ");
                        // payFrom 0 sends the alipay channel to toAliPay with alipayInfo and any
                        // other channel value to the WeChat PayReq path; every other payFrom value
                        // continues to the pay_info route below.
                        if (response.body().data.getPayFrom() == 0) {
                            //支付宝
                            if (payMode.equals("alipay")) {
                                if (TextUtils.isEmpty(response.body().data.getAlipayInfo())) {
                                    ToastUtil2.showToast("获取订单信息失败,请重试~");
                                    return;
                                }
                                toAliPay(response.body().data.getAlipayInfo());
                                return;
                            }
                            //微信支付

                            if (!UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
                                ToastUtil2.showToast("请安装'微信'后重试～");
                                return;
                            }
                            toWeChatPay(response.body().data.getWechatInfo());
                            return;

                        }

                        if (response.body().data.getPay_info() == null) {
                            ToastUtil2.showToast("支付信息为空");
                            return;
                        }

                        // pay_info is turned back into a JSON string with Gson and handed to
                        // c.CashierPaySingle; its success callback sends the wechat channel to
                        // startWeChatPay and every other channel to toAliPay with the result's
                        // toString().
                        String jsonString = new Gson().toJson(response.body().data.getPay_info());
                        c.CashierPaySingle(PayMoneyActivity.this, jsonString, new com.pay.paytypelibrary.base.a() {
                            @Override
                            public void onSuccess(b mPayInfo) {
                                if (payMode.equals("wechat")) {
                                    startWeChatPay(mPayInfo);
                                } else {
                                    toAliPay(mPayInfo.toString());
                                }

                            }

                            @Override
                            public void onError(String retMsg) {
                                // Errors from that callback are logged and shown to the user as
                                // the raw message.
                                LogUtils.d(" retMsg = " + retMsg);
                                ToastUtil2.showToast(retMsg);
                            }
                        });


                    }

                }

                @Override
                public void onError(Response<LzyResponse<PayParameterBean>> response) {
                    super.onError(response);
                }
            });
        }
    }

    /**
     * Launches a WeChat mini program with a new IWXAPI registered under the app id from the
     * payment result, separate from msgApi.
     */
    public void startWeChatPay(b mPayInfo) {
        String appId = mPayInfo.getWxAppId();

        IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId);
        api.registerApp(appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mPayInfo.getGhOriId();  // 填小程序原始id
        // The token is appended with no separator, so getPathUrl must already end in ? or &: path
        // pages/pay? with token T1 gives pages/pay?token_id=T1.
        req.path = mPayInfo.getPathUrl() + "token_id=" + mPayInfo.getTokenId();    //拉起小程序页面的可带参路径
        //可选打开 开发版，体验版和正式版
        req.miniprogramType = Integer.parseInt(mPayInfo.getMiniProgramType());
        // Integer.parseInt just above throws NumberFormatException for a null or non-numeric type,
        // in which case no request is sent.
        api.sendReq(req);
    }

    /**
     * The what-code that ties the result posted by toAliPay to its branch in mHandler.
     */
    private final int SDK_PAY_FLAG = 1;

    /**
     * Created with the no-argument constructor while the activity is constructed, so it handles
     * messages on the main thread and can show toasts and start the server check.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            LogUtils.d("okhttp", msg.obj);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    String resultInfolog = "resultInfo=" + resultInfo;
                    String resultStatuslog = "resultStatus=" + resultStatus;
                    // Status 6001 is handled as a cancel with a toast and a cancel event, 6002 as
                    // a network error; every other status, including an empty one, goes to the
                    // branch that parses the result and logs a success event.
                    if (!TextUtils.isEmpty(resultStatus) && (resultStatus.equals("6001"))) {
                        ToastUtil2.showToast("您已取消支付");
                        UmEvent.onEventObject("me_pay_f", "取消支付", "取消支付");

                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {

                        ToastUtil2.showToast("网络连接出错");
                    } else {
                        ZhiFuBaoPayResultInfo zhiFuBaoPayResultInfo = new Gson().fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                        // When the result cannot be parsed or lacks the trade response, no server
                        // check runs, yet the success event below is still logged.
                        if (zhiFuBaoPayResultInfo != null && zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response() != null)
                            aliPayCallBack(zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                        UmEvent.onEventObject("me_pay_s", "支付成功", "支付成功");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    public void toAliPay(final String orderInfo) {

        // An empty order string ends here with a toast, before any thread is started.
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil2.showToast("获取订单号失败，请重试");
            return;
        }


        // payV2 blocks until the Alipay flow ends, so it runs off the main thread and passes its
        // result map to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                final PayTask task = new PayTask(PayMoneyActivity.this);
                Map<String, String> result = task.payV2(orderInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    public void toWeChatPay(PayParameterBean.WeChatBean mWeChatBean) {

        // A null bean ends with a toast and nothing is sent.
        if (mWeChatBean == null) {
            ToastUtil2.showToast("获取订单信息失败，请重试");
            return;
        }

        // The server's fields are copied one for one; the numeric timestamp becomes a string by
        // concatenation, and the request goes out through msgApi from init.
        PayReq req = new PayReq();
        req.appId = mWeChatBean.getAppid();
        req.partnerId = mWeChatBean.getPartnerid();
        req.prepayId = mWeChatBean.getPrepayid();
        req.packageValue = mWeChatBean.getPackageX();
        req.nonceStr = mWeChatBean.getNoncestr();
        req.timeStamp = mWeChatBean.getTimestamp() + "";
        req.sign = mWeChatBean.getSign();
        msgApi.sendReq(req);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only a pay-success EventBean acts: with no from extra the screen closes, otherwise it
        // reloads the balance.
        if (arg != null && (arg instanceof EventBean)) {
            EventBean msg = (EventBean) arg;
            if (msg != null && msg.isPay_success()) {//充值订单
                if (TextUtils.isEmpty(from)) finish();
                else {
                    myAccountInfo();
                }
            }
        }
    }

    /**
     * Asks the server to confirm the Alipay trade by out_trade_no. Status 1 opens
     * ZhiFuBaoPayResultActivity with the paid amount; missing data or any other status shows a
     * toast. Both branches finish this activity, while a network error leaves it open.
     */
    private void aliPayCallBack(String out_trade_no) {
        OkGo.<LzyResponse<PayResultBean>>post(ApiPaths.ApiUrls.ALIPAY_CALLBACK).params("out_trade_no", out_trade_no).
                cacheMode(CacheMode.NO_CACHE).tag(this).execute(new JsonCallback<LzyResponse<PayResultBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                if (response.body().data != null && response.body().data.getStatus() == 1) {
                    Intent intent = new Intent(mContext, ZhiFuBaoPayResultActivity.class);
                    intent.putExtra("money", response.body().data.getPay_money());
                    startActivity(intent);
                    finish();
                } else {
                    if (response.body().data == null) {
                        ToastUtil2.showToast("支付失败");
                    } else {
                        ToastUtil2.showToast(response.body().data.getStatus_desc());
                    }
                    finish();

                }

            }

            @Override
            public void onError(Response<LzyResponse<PayResultBean>> response) {
                super.onError(response);
            }
        });
    }
    /**
     * Built on first use and kept, so later limit failures reuse one popup and its listener.
     */
    private RechargeLimitPop rechargeLimitPop;

    /**
     * 充值限制弹窗
     */
    private void rechargeLimitPop() {
        ///充值到账限制
        if (rechargeLimitPop == null) {

            // Attached to the activity ActivityUtils reports on top; outside taps and dragging do
            // not dismiss it.
            rechargeLimitPop = (RechargeLimitPop) new XPopup.Builder(ActivityUtils.getTopActivity())
                    .isClickThrough(false)
                    .enableDrag(false)//是否启用弹窗拖拽        false
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)//弹窗动画
                    .dismissOnTouchOutside(Boolean.FALSE)  //点击空白处是否消失 false
                    .asCustom(new RechargeLimitPop(ActivityUtils.getTopActivity()));

            rechargeLimitPop.setOnItemClickLis(new RechargeLimitPop.OnItemClickListener() {
                @Override
                public void onCancel() {
                    rechargeLimitPop.dismiss();
                }

                @Override
                public void onSure() {
                    // onSure goes on only when ClickUtils.isFastClick() returns true, then
                    // dismisses and calls createOrder without running the limit check again.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    rechargeLimitPop.dismiss();
                    createOrder();
                }
            });


        }
        rechargeLimitPop.show();

    }
}
