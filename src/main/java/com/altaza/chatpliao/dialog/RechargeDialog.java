/*
 * A bottom, full-width coin top-up dialog: initViews loads the coin packages, the pay channels and
 * the balance, and the pay button sends the selected package and channel to the server to create
 * an order. The order is then handed to Alipay on a worker thread or to the WeChat SDK. Alipay
 * results come back through payHandler on the constructing thread, which asks the server for the
 * order status before reporting success. The dialog listens for success on EventBus and on the
 * MessageEvent observable, and closeDialog detaches from both before dismissing. show registers
 * with the bus again so a reused instance still hears the success event.
 */
package com.altaza.chatpliao.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.me.CoinBean;
import com.altaza.chatpliao.bean.me.PayParameterBean;
import com.altaza.chatpliao.bean.me.PayResultBean;
import com.altaza.chatpliao.bean.me.SubjectsBean;
import com.altaza.chatpliao.bean.me.ZhiFuBaoPayResult;
import com.altaza.chatpliao.bean.me.ZhiFuBaoPayResultInfo;
import com.altaza.chatpliao.bean.pay.ExtDataBean;
import com.altaza.chatpliao.bean.pay.PayTypeBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.ui.gift.BaseDialog;
import com.altaza.chatpliao.ui.me.adapter.TopUpMoneyAdapterPd;
import com.altaza.chatpliao.ui.pay.adapter.PayTypeAdapter;
import com.altaza.chatpliao.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeDialog extends BaseDialog implements View.OnClickListener, Observer {

    RecyclerView moneyList;
    SuperTextView payButton;
    ImageView closeView;
    TextView hintView;
    TextView coinValue;
    private GridLayoutManager gridManager;
    private final int mode;
    public static final int DEFAULT_TYPE = 1;

    private IWXAPI wxApi;
    private Handler payHandler;
    private TopUpMoneyAdapterPd moneyAdapter;
    private PayTypeAdapter payTypeAdapter;
    /**
     * Sent with the order and used to pick the SDK: "alipay" goes to Alipay, and any other value
     * goes to WeChat. It starts as WeChat, then takes the server's preselected channel or the
     * user's tap.
     */
    private String payChannel = "wechat";//微信支付
    private RecyclerView payTypeList;

    public static RechargeDialog with(Activity context) {
        return new RechargeDialog(context);
    }

    public static RechargeDialog with(Activity context, int mode) {
        return new RechargeDialog(context, mode);
    }

    public RechargeDialog(Activity context) {
        this(context, DEFAULT_TYPE);
        setFullWidthScreen();
        setGravity(Gravity.BOTTOM);
    }

    public RechargeDialog(Activity context, int mode) {
        super(context, R.style.intro_dialog);
        this.mode = DEFAULT_TYPE;
        // A Handler built without a Looper binds to the calling thread's looper, so results posted
        // from the Alipay thread are handled on the thread that built the dialog, where toasts and
        // requests can start.
        payHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        ZhiFuBaoPayResult payResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();
                        String resultStatus = payResult.getResultStatus();
                        String resultStr = "resultInfo=" + resultInfo;
                        String resultStatuStr = "resultStatus=" + resultStatus;
                        // Status 6001 shows the cancelled toast and 6002 the network-error toast.
                        // Any other status, empty included, goes on to parse the result and ask
                        // the server, so the server decides whether the payment counts.
                        if (TextUtils.isEmpty(resultStatus) || !resultStatus.equals("6001")) {
                            if (TextUtils.isEmpty(resultStatus) || !resultStatus.equals("6002")) {
                                Gson gson = new Gson();
                                // Gson returns null for a null or empty result string. The check
                                // below then ends the flow without a toast.
                                ZhiFuBaoPayResultInfo payResultInfo = gson.fromJson(resultInfo, ZhiFuBaoPayResultInfo.class);
                                if (payResultInfo != null && payResultInfo.getAlipay_trade_app_pay_response() != null) {
                                    String outTradeNo = payResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no();//外部订单号
                                    queryPayResult(outTradeNo);
                                }
                            } else {
                                ToastUtil.showToast("网络连接出错");
                            }
                        } else {
                            ToastUtil.showToast("您已取消支付");
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Registration lets messageEvent close this dialog when a payment succeeds. closeDialog
        // undoes it, and show registers again if needed.
        EventBus.getDefault().register(this);
        setFullWidthScreen();
        setGravity(Gravity.BOTTOM);
        // Outside touches never cancel the window. The close views handled in onClick all go
        // through closeDialog, so the listeners are detached first.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_rechar_dialog;
    }

    @Override
    protected void initData() {

    }

    /**
     * The order matters here. The views must be found before the adapters are attached, and
     * initPayTypeList must run before loadSubjects so that its result can reach payTypeAdapter.
     * The WeChat API must exist before any payWeiXin call.
     */
    @Override
    protected void initViews() {
        payTypeList = $(R.id.rv_pay_type);
        moneyList = $(R.id.rv_list);
        payButton = $(R.id.stv_pay);
        hintView = $(R.id.tv_hint);
        closeView = $(R.id.iv_close_rdia);
        coinValue = $(R.id.tv_pay_value);
        $(R.id.iv_close_rdia).setOnClickListener(this);
        $(R.id.stv_pay).setOnClickListener(this);
        $(R.id.rl_parent_dpay).setOnClickListener(this);
        gridManager = new GridLayoutManager(activity, 3);
        gridManager.setOrientation(LinearLayoutManager.VERTICAL);
        moneyList.setLayoutManager(gridManager);
        moneyAdapter = new TopUpMoneyAdapterPd(activity);
        // The listener does nothing. submitPay reads the choice back from the adapter through
        // getSelectData.
        moneyAdapter.setTopUpMoneyClickLis(new TopUpMoneyAdapterPd.TopUpMoneyClickListener() {
            @Override
            public void onItemClick(SubjectsBean.ListBean bean) {
            }
        });
        moneyList.setAdapter(moneyAdapter);
        wxApi = WXAPIFactory.createWXAPI(activity, null);
        // Registration happens once per initViews, before any order can be submitted.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        initPayTypeList();
        // Paired with deleteObserver in closeDialog. Without that, the observable would keep
        // calling update on a dismissed dialog.
        MessageEvent.getInstance().addObserver(this);

        loadSubjects();
        loadCoinBalance();
    }

    @Override
    public void show() {
        // closeDialog unregisters, so a dialog kept and shown again (GiftDialog) registers anew.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.show();
    }

    //支付成功，关闭对话框
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus event) {
        if ("PAY_DG_SUCCESS_EVENT".equals(event.getTag())) {
            closeDialog();
        }
    }

    //用户余额
    private void loadCoinBalance() {
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.COIN_BALANCE)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<CoinBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                // Appending "" turns the number into text. An int passed to setText would be
                // looked up as a string resource id instead.
                coinValue.setText((response.body().data.getTotal_coin()) + "");
            }

            @Override
            public void onError(Response<LzyResponse<CoinBean>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close_rdia) {
            closeDialog();
        } else if (view.getId() == R.id.stv_pay) {
            submitPay();
        } else if (view.getId() == R.id.rl_parent) {
            closeDialog();
        } else if (view.getId() == R.id.rl_parent_dpay) {
            closeDialog();
        }
    }

    //提交支付请求
    private void submitPay() {
        // With no package selected, the tap does nothing. loadSubjects preselects the first
        // package, so this happens only before any list has arrived.
        if (moneyAdapter == null || moneyAdapter.getSelectData() == null) {
            return;
        }
        // Coins, price and package id all come from the same selected item. The response carries a
        // payload for each channel, and only the matching one is read.
        OkGo.<LzyResponse<PayParameterBean>>post(ApiUrls.CREATE_PAY_ORDER)
                .params("recharge_coin", moneyAdapter.getSelectData().getCoin())
                .params("pay_money", moneyAdapter.getSelectData().getRmb())
                .params("pay_channel", payChannel)
                .params("subject_id", moneyAdapter.getSelectData().getSubject_id())
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<PayParameterBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PayParameterBean>> response) {
                // The SDK is not launched for an activity that is finishing or already destroyed,
                // for example when the user left while the order request was in flight.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (payChannel.equals("alipay")) {
                        payZhiFuBao(response.body().data.getAlipayInfo());
                    } else {
                        payWeiXin(response.body().data.getWechatInfo());
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<PayParameterBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes to
     * payHandler with what = 1, the only case the handler acts on.
     */
    public void payZhiFuBao(final String payInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The top activity hosts the Alipay screen, whichever one is in front when the
                // thread runs.
                PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                Map<String, String> result = alipay.payV2(payInfo, true);
                result.toString();
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's signed fields into a PayReq unchanged, with the numeric timestamp turned
     * into a string. The JSON of an ExtDataBean with payType "dialogPay" is attached as extData.
     */
    public void payWeiXin(PayParameterBean.WeChatBean weChatBeane) {
        PayReq req = new PayReq();
        req.appId = weChatBeane.getAppid();
        req.partnerId = weChatBeane.getPartnerid();
        req.prepayId = weChatBeane.getPrepayid();
        req.packageValue = weChatBeane.getPackageX();
        req.nonceStr = weChatBeane.getNoncestr();
        req.timeStamp = weChatBeane.getTimestamp() + "";
        req.sign = weChatBeane.getSign();
        ExtDataBean bena = new ExtDataBean();
        bena.setPayType("dialogPay");
        Gson gson = new Gson();
        String strExt = gson.toJson(bena);
        req.extData = strExt;
        wxApi.sendReq(req);
    }

    //关闭对话框
    private void closeDialog() {
        MessageEvent.getInstance().deleteObserver(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        dismiss();
    }

    //支付结果查询
    private void queryPayResult(String outTradeNo) {
        OkGo.<LzyResponse<PayResultBean>>post(ApiUrls.PAY_RESULT)
                .params("out_trade_no", outTradeNo)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this).execute(new JsonCallback<LzyResponse<PayResultBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                if (response.body().data == null || response.body().data.getStatus() != 1) {
                    if (response.body().data == null) {
                        ToastUtil.showToast("充值失败");
                    } else {
                        ToastUtil.showToast(response.body().data.getStatus_desc());
                    }
                    closeDialog();
                    return;
                }
                // Posted while this dialog is still registered, so its own messageEvent runs
                // closeDialog before the call below repeats it.
                EventBus.getDefault().post(new MessageEventBus("PAY_DG_SUCCESS_EVENT", "PAY_DG_SUCCESS_EVENT"));
                ToastUtil.showToast("充值成功");
                closeDialog();
            }

            @Override
            public void onError(Response<LzyResponse<PayResultBean>> response) {
                super.onError(response);
            }
        });
    }

    //加载套餐数据
    private void loadSubjects() {
        // FIRST_CACHE_THEN_REQUEST with the fixed cache key makes onSuccess run up to twice: once
        // from the cached list through onCacheSuccess, then from the fresh one. Each run
        // overwrites the tip, the packages and the channel.
        OkGo.<LzyResponse<SubjectsBean>>post(ApiUrls.COIN_SUBJECTS)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("coin_subjects")
                .tag(this).execute(new JsonCallback<LzyResponse<SubjectsBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<SubjectsBean>> response) {
                List<SubjectsBean.ListBean> coins = response.body().data.getList();
                if (!TextUtils.isEmpty(response.body().data.getTip())) {
                    hintView.setText(response.body().data.getTip());
                    hintView.setVisibility(View.VISIBLE);
                } else {
                    hintView.setVisibility(View.GONE);
                }
                if (coins != null && coins.size() > 0) {
                    // Preselecting the first package means submitPay has a choice as soon as any
                    // list arrives.
                    coins.get(0).setIsSelect(1);
                    moneyAdapter.updateItems(coins);
                }
                // Without a channel list, payChannel and the channel list keep what they had.
                if (response == null || response.body().data.getPay_channel() == null) {
                    return;
                }
                List<PayTypeBean> pay_channel = response.body().data.getPay_channel();
                if (pay_channel != null) {
                    // When several channels have selected == 1, the last one wins. When none do,
                    // payChannel stays as it was.
                    for (PayTypeBean pay_type : pay_channel) {
                        if (pay_type.getSelected() == 1) {
                            payChannel = pay_type.getChannel();
                            com.blankj.utilcode.util.LogUtils.d(" payMode =  " + payChannel);
                        }
                    }
                    if (payTypeAdapter != null) {
                        payTypeAdapter.updateItems(pay_channel);
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<SubjectsBean>> response) {
                onSuccess(response);
            }

            @Override
            public void onError(Response<LzyResponse<SubjectsBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Each tap on a channel row replaces payChannel, so the next submitPay uses the user's pick
     * over the server default.
     */
    private void initPayTypeList() {
        if (activity == null) {
            return;
        }
        payTypeAdapter = new PayTypeAdapter(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(RecyclerView.VERTICAL);
        payTypeList.setLayoutManager(manager);
        payTypeList.setAdapter(payTypeAdapter);
        payTypeAdapter.setOnItemClickListener(bean -> {
            payChannel = bean.getChannel();
        });
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean.isPay_success()) {
                closeDialog();
            }
        }
    }
}
