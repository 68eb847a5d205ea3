/*
 * Runs the VIP purchase screen. Each resume fetches the plan list, the perk list, the pay channels
 * and the user's profile, and fills three lists and the header from them. Taps keep planId and
 * payChannel in step with the highlighted plan and channel. The buy button posts both to the
 * purchase endpoint and passes the reply to WeChat, through the IWXAPI registered in initView, or
 * to Alipay, whose payV2 runs on a worker thread and reports back through mHandler. A finished
 * Alipay payment is confirmed with the server by trade number, and perk rows open a description
 * popup or toggle a server-side switch.
 */
package com.altaza.chatpliao.ui.vip.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BarUtils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.bean.me.PayResultBean;
import com.altaza.chatpliao.bean.me.ZhiFuBaoPayResult;
import com.altaza.chatpliao.bean.me.ZhiFuBaoPayResultInfo;
import com.altaza.chatpliao.bean.pay.ExtDataBean;
import com.altaza.chatpliao.bean.vip.VipBuyBean;
import com.altaza.chatpliao.bean.vip.VipListBean;
import com.altaza.chatpliao.bean.yhvideo.ResultBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.databinding.ActivityVipBuyLayoutBinding;
import com.altaza.chatpliao.ui.me.activity.ZhiFuBaoPayResultActivity;
import com.altaza.chatpliao.ui.vip.SelectPayTypePop;
import com.altaza.chatpliao.ui.vip.ShowVipQyPop;
import com.altaza.chatpliao.ui.vip.adapter.VipBdownAdapter;
import com.altaza.chatpliao.ui.vip.adapter.VipBupAdapter;
import com.altaza.chatpliao.ui.vip.adapter.VipPayTypeAdapter;
import com.altaza.chatpliao.ui.web.CommonWebViewActivity;
import com.altaza.chatpliao.utils.AppUtil;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garnevik.wchat.mvvm.view.BaseActivity;

import app.common.ToastUtil2;

import java.util.Map;

public class VipActivity extends BaseActivity<ActivityVipBuyLayoutBinding> {


    /**
     * Last plan-list reply; the agreement link reads its url, so the link does nothing until
     * requestData has succeeded once.
     */
    private VipListBean vipListBean;
    private ImmersionBar mImmersionBar;
    private VipBupAdapter vipBupAdapter;
    private VipBdownAdapter vipBdownAdapter;
    private VipPayTypeAdapter vipPayTypeAdapter;
    /**
     * Profile copied out of Shareds by initUI; it stays null until getUserInfo succeeds, and while
     * null, taps on a perk switch are ignored.
     */
    private LoginBean.UserInfoBean userInfoBean;
    private SelectPayTypePop selectTypePop;
    private ShowVipQyPop popupView;

    /**
     * Starts as "wechat" and keeps its current value when a loaded list marks no channel as
     * selected; it is sent as "channel" and also picks the WeChat or Alipay branch in buyVip.
     */
    private String payChannel = "wechat";//支付方式,alipay-支付宝，wechat-微信
    /**
     * Plan id as text, so id 3 is held as "3"; it is empty until a plan is tapped or a list with
     * at least one plan loads, and the buy button refuses while it is empty.
     */
    private String planId = "";//	方案id
    //微信
    private IWXAPI msgApi;

    //支付宝
    private final int SDK_PAY_FLAG = 1;

    //支付宝支付
    public void toAliPay(String orderInfo) {
        // An empty order string from the server stops here, before the Alipay SDK is started.
        if (TextUtils.isEmpty(orderInfo)) {
            ToastUtil2.showToast("获取订单号失败，请重试");
            return;
        }
        // payV2 blocks until the user finishes or leaves the Alipay flow, so it runs off the main
        // thread, and its result map goes to mHandler tagged SDK_PAY_FLAG so the toasts and screen
        // changes happen on the main thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);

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

    //微信支付
    public void toWeChatPay(VipBuyBean.WeChatBean wechatpay_info) {
        // Null when the purchase reply carried no WeChat order, for example when the server
        // rejected the request.
        if (wechatpay_info == null) {
            ToastUtil2.showToast("获取订单信息失败，请重试");
            return;
        }
        // Every field is copied from the server's signed order; the sign covers these values, so
        // none may be altered on the client.
        PayReq payReq = new PayReq();
        payReq.appId = wechatpay_info.getAppid();
        payReq.partnerId = wechatpay_info.getPartnerid();
        payReq.prepayId = wechatpay_info.getPrepayid();
        payReq.packageValue = wechatpay_info.getPackageX();
        payReq.nonceStr = wechatpay_info.getNoncestr();
        // PayReq holds the timestamp as a string, so the numeric value is concatenated onto an
        // empty string, turning 12345 into "12345".
        payReq.timeStamp = "" + wechatpay_info.getTimestamp();
        payReq.sign = wechatpay_info.getSign();
        // WeChat hands extData back with its payment response, so the JSON tagged with pay type
        // "vip" lets whatever receives that response tell a VIP purchase from other payments.
        ExtDataBean extDataBean = new ExtDataBean();
        extDataBean.setPayType("vip");
        payReq.extData = new Gson().toJson(extDataBean);
        // Hands the request to the WeChat app; msgApi is only set in initView, so this needs
        // initView to have run first.
        msgApi.sendReq(payReq);
    }

    //支付宝支付成功回调，给后台发送信息
    private void aliPayCallBack(String outTradeNo) {
        // Sends the trade number with pay_type 1 and no cache, so each call reaches the server,
        // and the server's status decides what the user is told.
        OkGo.<LzyResponse<PayResultBean>>post(ApiPaths.ApiUrls.ALIPAY_RESULT_URL)
                .params("out_trade_no", outTradeNo)
                .params("pay_type", 1)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<PayResultBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<PayResultBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<PayResultBean>> response) {
                        // Status 1 opens the result screen with pay_money. Any other status shows
                        // status_desc, a missing body shows a generic failure, and every path that
                        // gets a reply finishes this screen.
                        if (response.body().data != null && response.body().data.getStatus() == 1) {
                            Intent intent1 = new Intent(mContext, ZhiFuBaoPayResultActivity.class);
                            intent1.putExtra("money", response.body().data.getPay_money());
                            startActivity(intent1);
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
                });
    }

    //购买vip
    private void buyVip(String channel, String planId) {
        // Posts the chosen plan and channel; the reply's wechatpay_info or alipay_info is read
        // according to the channel that was sent.
        OkGo.<LzyResponse<VipBuyBean>>post(ApiPaths.ApiUrls.VIP_BUY_URL)
                .params("planId", planId)
                .params("channel", channel)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VipBuyBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<VipBuyBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VipBuyBean>> response) {
                        // The reply can arrive after the user has left, so payment is only
                        // launched while the activity is still alive.
                        if (!(mContext == null || mContext.isFinishing() || mContext.isDestroyed())) {
                            // Any channel other than "wechat", such as "alipay", takes the Alipay
                            // path.
                            if (channel.equals("wechat")) {
                                // The WeChat install check comes before reading the order, so
                                // without WeChat the user gets an install hint and no payment
                                // request is sent.
                                if (!UMShareAPI.get(mContext).isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
                                    ToastUtil2.showToast("请安装'微信'后重试～");
                                    return;
                                }
                                VipBuyBean datas = response.body().data;
                                toWeChatPay(datas.wechatpay_info);
                            } else {
                                toAliPay(response.body().data.alipay_info);
                            }
                        }
                    }
                });
    }


    /**
     * Created during activity construction, so it runs on the main thread; it handles only
     * SDK_PAY_FLAG messages, which payThread posts with payV2's result map.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    //同步返回需要验证的信息
                    ZhiFuBaoPayResult aliPayResult = new ZhiFuBaoPayResult((Map<String, String>) msg.obj);
                    String result = aliPayResult.getResult();
                    String resultStatus = aliPayResult.getResultStatus();
                    //  errCode = 6001 为 已取消，  6002，网络错误
                    if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6001")) {
                        ToastUtil2.showToast("您已取消支付");
                    } else if (!TextUtils.isEmpty(resultStatus) && resultStatus.equals("6002")) {
                        ToastUtil2.showToast("网络连接出错");
                    } else {
                        // Any status other than cancel or network error is parsed as JSON. Only a
                        // result containing alipay_trade_app_pay_response passes its trade number
                        // to aliPayCallBack; otherwise, for example on an empty result, nothing is
                        // shown.
                        ZhiFuBaoPayResultInfo zhiFuBaoPayResultInfo = new Gson().fromJson(result, ZhiFuBaoPayResultInfo.class);
                        if (zhiFuBaoPayResultInfo != null && zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response() != null) {
                            aliPayCallBack(zhiFuBaoPayResultInfo.getAlipay_trade_app_pay_response().getOut_trade_no());
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected boolean enableSimpleBar() {
        return false;
    }

    @Override
    protected int onBindLayout() {
        return R.layout.activity_vip_buy_layout;
    }

    @Override
    protected String onBindBarTitleText() {
        return "";
    }

    @Override
    protected void initView() {
        // The WeChat API object is created and registered once per activity instance, before any
        // tap can reach toWeChatPay.
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        initImmersionBar();
        initAdapter();
    }

    private void initAdapter() {
        // Pay channels are laid out two per row.
        mBinding.rvpaytype.setLayoutManager(new GridLayoutManager(mContext, 2));
        vipPayTypeAdapter = new VipPayTypeAdapter();
        mBinding.rvpaytype.setAdapter(vipPayTypeAdapter);

        // This is a single choice: the tapped pay type gets selected = 1 and every other one gets
        // 0, then payChannel follows the tap. Each time the list loads, payChannel follows the
        // item the list marks as selected.
        vipPayTypeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rlpaytype) {
                for (int i = 0; i < vipPayTypeAdapter.getData().size(); i++) {
                    VipListBean.PayTypeBean payTypeBean = vipPayTypeAdapter.getData().get(i);
                    if (i == position) {
                        payTypeBean.selected = 1;
                    } else {
                        payTypeBean.selected = 0;
                    }
                }
                vipPayTypeAdapter.notifyDataSetChanged();
                payChannel = vipPayTypeAdapter.getData().get(position).channel;
            }
        });


        // Plans are laid out two per row. A tap on rltype marks the plan current in the adapter
        // and copies its id into planId, so the highlighted plan is the one bought.
        mBinding.rvup.setLayoutManager(new GridLayoutManager(mContext, 2));
        vipBupAdapter = new VipBupAdapter();
        mBinding.rvup.setAdapter(vipBupAdapter);
        vipBupAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rltype) {
                vipBupAdapter.setCurrentId(vipBupAdapter.getData().get(position).id + "");
                planId = vipBupAdapter.getData().get(position).id + "";
            }
        });

        // Perks are listed one per row.
        mBinding.rvdown.setLayoutManager(new LinearLayoutManager(mContext));
        vipBdownAdapter = new VipBdownAdapter();
        mBinding.rvdown.setAdapter(vipBdownAdapter);
        vipBdownAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only taps on ivbuttion reach the toggle. It needs user info from getUserInfo, so a
            // tap before that arrives is ignored, and non-VIP users get a hint instead. A tap on the
            // rest of the row (lldrview) shows the perk's description.
            if (view.getId() == R.id.lldrview) {
                showPop(vipBdownAdapter.getData().get(position));
            } else if (view.getId() == R.id.ivbuttion) {
                if (userInfoBean == null) {
                    return;
                }
                if (userInfoBean.getIs_vip() == 0) {
                    ToastUtil2.showToast("暂未开通VIP会员,购买开通会员后即可配置使用");
                } else {
                    // The row position is passed along so the reply updates that same row.
                    swick(vipBdownAdapter.getData().get(position), position);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Both requests run again on every resume, for example on return from WeChat or Alipay, so
        // VIP status refreshes; they run in parallel and may complete in either order. The reload
        // also resets planId to the first plan.
        super.onResume();
        requestData();
        getUserInfo();
    }

    private void getUserInfo() {
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post(ApiPaths.ApiUrls.USER_INFO_URL)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        // The profile is stored in Shareds first, because initUI reads it back
                        // from there rather than from this reply.
                        if (!(mContext == null || mContext.isFinishing())) {
                            Shareds.getInstance().setMyInfo(response.body().data);
                            initUI();
                        }
                    }
                });
    }

    private void initImmersionBar() {
        //做沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .init();
        // Pushes the title row down by the status bar height so it is not hidden under the
        // transparent bar.
        AppUtil.setMargins(mBinding.rltoptitle, 0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    private void initUI() {
        userInfoBean = Shareds.getInstance().getMyInfo();
        // With no stored profile the header keeps its layout defaults and perk switches stay
        // locked.
        if (userInfoBean == null) {
            return;
        }
        ImageLoadeUtils.loadImage(userInfoBean.getAvatar(), mBinding.rivhead);
        mBinding.tvnickname.setText(userInfoBean.getNick_name());
        if (userInfoBean.getIs_vip() == 0) {
            mBinding.tvvipdtime.setText("暂未开通VIP会员");
        } else {
            // The expiry text is shown as the server sent it, framed by the validity prefix and
            // the expiry suffix.
            mBinding.tvvipdtime.setText("VIP有效期：" + userInfoBean.expiry_time + "-到期");
        }
    }

    /**
     * 获取vip信息列表
     */
    private void requestData() {
        OkGo.<LzyResponse<VipListBean>>post(ApiPaths.ApiUrls.VIP_LIST_URL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VipListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<VipListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VipListBean>> response) {
                        if (!(mContext == null || mContext.isFinishing() || mContext.isDestroyed())) {
                            // Each level of the reply is checked, so a missing body or data leaves
                            // all lists and selections as they were.
                            if (response != null && response.body() != null && response.body().data != null) {
                                vipListBean = response.body().data;
                                vipBupAdapter.setNewInstance(vipListBean.list);
                                // Preselects the first plan so buying works without a tap; plans
                                // with ids 5 and 7 make planId "5".
                                if (vipListBean != null && vipListBean.list != null && vipListBean.list.size() > 0) {
                                    vipBupAdapter.setCurrentId(vipListBean.list.get(0).id + "");
                                    planId = vipBupAdapter.getData().get(0).id + "";
                                }
                                vipBdownAdapter.setNewInstance(vipListBean.config_list);
                                vipPayTypeAdapter.setNewInstance(vipListBean.pay_channel);
                                // If several channels are flagged selected, the last one wins; if
                                // none is, payChannel keeps its earlier value.
                                for (VipListBean.PayTypeBean payTypeBean : vipPayTypeAdapter.getData()) {
                                    if (payTypeBean.selected == 1) {
                                        payChannel = payTypeBean.channel;
                                    }
                                }

                                if (vipListBean != null && vipListBean.config_list != null && vipListBean.config_list.size() > 0) {
                                    // The count comes from the perk list size, so six perks give
                                    // the text with 6 in it.
                                    mBinding.tvviptypenum.setText("会员特权" + vipListBean.config_list.size() + "项");
                                }
                                // The rule tip is shown only when the server sends non-empty text.
                                if (vipListBean != null && !TextUtils.isEmpty(vipListBean.vip_rule_tip)) {
                                    mBinding.stvvipruletip.setText(vipListBean.vip_rule_tip);
                                    mBinding.stvvipruletip.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                });
    }


    @Override
    public void initListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvxieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement link opens nothing until a plan list carrying a url has loaded.
                if (vipListBean == null || TextUtils.isEmpty(vipListBean.url)) {
                    return;
                }
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", vipListBean.url);
                startActivity(intent);
            }
        });

        mBinding.stvbuyvip.setOnClickListener(new View.OnClickListener() {//购买vip
            @Override
            public void onClick(View v) {
                // Checks run in order: agreement box, then plan, then channel. The first one that
                // fails shows its toast and stops the purchase.
                if (!mBinding.cbcheck.isChecked()) {
                    ToastUtil2.showToast("请先阅读并同意《开通VIP服务协议》");
                    return;
                }
                if (planId.equals("")) {
                    ToastUtil2.showToast("请先选择VIP类型");
                    return;
                }
                if (payChannel.equals("")) {
                    ToastUtil2.showToast("请先选择支付方式");
                    return;
                }
                buyVip(payChannel, planId);
            }
        });


    }


    @Override
    public void initData() {

    }


    private void showPop(VipListBean.ConfigListDTO item) {
        // A new popup is built on each tap. It slides up from the bottom, cannot be dragged, and
        // closes when the user touches outside it.
        popupView = (ShowVipQyPop) new XPopup.Builder(mContext)
                .isClickThrough(false).enableDrag(false)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(Boolean.TRUE)
                .asCustom(new ShowVipQyPop(mContext, item));
        popupView.show();
    }


    /**
     * 开关
     */
    private void swick(VipListBean.ConfigListDTO item, int position) {
        // Asks for the opposite of the current switch: bswich 0 requests 1, and any other value
        // requests 0.
        int status;
        if (item.bswich == 0) {
            status = 1;
        } else {
            status = 0;
        }
        OkGo.<LzyResponse<ResultBean>>post(ApiPaths.ApiUrls.VIP_CONFIG_SWITCH_URL)
                .params("vip_config_id", item.id)
                .params("switch_status", status)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ResultBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<ResultBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ResultBean>> response) {
                        if (!(mContext == null || mContext.isFinishing() || mContext.isDestroyed())) {
                            // The local flag flips only after the server replies with success. On
                            // error the row keeps its old state, and only that row is redrawn.
                            if (vipBdownAdapter.getData().get(position).bswich == 0) {
                                vipBdownAdapter.getData().get(position).bswich = 1;
                            } else {
                                vipBdownAdapter.getData().get(position).bswich = 0;
                            }
                            vipBdownAdapter.notifyItemChanged(position);
                        }

                    }
                });
    }


}
