/*
 * Shows a dialog for picking a gift from the gift page or the bag page and sending it to one chat
 * partner. showDialog stores the recipient ids, shows the dialog, loads the gift catalogue into
 * the static fields of GiftStore and the coin balance from the server, and registers this object
 * with EventBus. initView builds the two-page pager once the layout is bound. A send goes through
 * PayLimitCheckUtis, then an optional confirmation, the server request, and on success a RongIM
 * private message, two EventBus posts and dismissal. dismiss unregisters from EventBus, so every
 * showDialog needs a matching dismiss.
 */
package com.altaza.chatpliao.ui.gift.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.gift.GiftNumBean;
import com.altaza.chatpliao.bean.gift.GiftPackBean;
import com.altaza.chatpliao.bean.gift.HSvgaBean;
import com.altaza.chatpliao.bean.me.CoinBean;
import com.altaza.chatpliao.bean.message.SvgaMessage;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.dialog.BaseDialog;
import com.altaza.chatpliao.dialog.PayDialog;
import com.altaza.chatpliao.dialog.SendGifsLimitPop;
import com.altaza.chatpliao.dialog.SendGiftSureDialog;
import com.altaza.chatpliao.event.GiftNumEvent;
import com.altaza.chatpliao.event.GiftRefreshEvent;
import com.altaza.chatpliao.popwindow.GiftNumPopwindow;
import com.altaza.chatpliao.ui.gift.GiftStore;
import com.altaza.chatpliao.ui.gift.adapter.GiftMainAdapter;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.PayLimitCheckUtis;
import com.altaza.chatpliao.utils.ScreenUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.blankj.utilcode.util.LogUtils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftDialog extends BaseDialog {

    @BindView(R.id.tv_title_gift)
    TextView mTvTitleGift;
    @BindView(R.id.tv_title_pack)
    TextView mTvTitlePack;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.ll_to_pay)
    LinearLayout mLlToPay;
    @BindView(R.id.vp_content)
    ViewPager2 mVpContent;
    @BindView(R.id.tv_num_note)
    TextView mTvNumNote;
    @BindView(R.id.tv_num_choice)
    TextView mTvNumChoice;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;


    /**
     * Host activity, used to build the child dialogs and to check in callbacks whether the host is
     * finishing or destroyed.
     */
    private FragmentActivity activity;
    /**
     * Text passed to SendGiftSureDialog; set by showDialog.
     */
    private String sureMessage;
    /**
     * Page applied only when initPager first creates the adapter, so it must be set before
     * initView runs.
     */
    private int choiceIndex;
    private GiftMainAdapter adapter;
    /**
     * Passed unchanged as the send_from request parameter.
     */
    private int sendFrom = 1;
    /**
     * Rewritten by the pager callback whenever the page changes, and sent as gift_type.
     */
    private int giftType = 0;//本页 0礼物  1背包

    /**
     * Starts at 1 and is replaced only by onGiftNumEvent.
     */
    private int giftNum = 1;
    /**
     * Conversation id the RongIM gift message is addressed to.
     */
    private String targetId;
    /**
     * Sent as chat_user_id; a value of 0 makes sendGift refuse with a toast.
     */
    private int chatUserId;
    /**
     * Set only in initView. It stops initPager and updateBottomVisibility from touching views when
     * showDialog runs before the layout is bound.
     */
    private boolean isCreated;
    /**
     * Only the value 1 hides the bottom bar; any other value shows it.
     */
    private int showSend;//0显示 1隐藏
    /**
     * Blocks overlapping send requests; cleared in the request's onFinish and reset by showDialog.
     */
    private boolean isSending;
    /**
     * Built on first use and reused, so its listener is attached only once.
     */
    private SendGifsLimitPop limitPop;
    private PayDialog payDialog;

    public GiftDialog(@NonNull FragmentActivity activity) {
        super(activity, 1, ScreenUtils.getScreenWidth(activity));

        this.activity = activity;
    }

    /**
     * Anchors the count popup on the count label and fills it with the count options that
     * requestGiftPack stored in GiftStore.
     */
    private void showNumPopup() {
        new GiftNumPopwindow(context).show(mTvNumChoice, GiftStore.giftNum);
    }

    /**
     * Asks for confirmation only when a profile is stored and its gender is 0; with no profile, or
     * any other gender, it sends at once. Cancelling the confirmation does nothing.
     */
    private void checkAndSend() {
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            SendGiftSureDialog SendGiftSureDialog = new SendGiftSureDialog(activity, sureMessage, giftNum);
            SendGiftSureDialog.setOnItemListener(new SendGiftSureDialog.OnItemListener() {
                @Override
                public void onSure() {
                    // The selected gift is read when the user confirms, not when the confirmation
                    // opens, so whatever is selected at that moment is sent.
                    sendGift(GiftStore.getChoiceBean(), giftNum);
                }

                @Override
                public void onCancel() {

                }
            });
            SendGiftSureDialog.show();
        } else {
            sendGift(GiftStore.getChoiceBean(), giftNum);
        }
    }

    /**
     * Copies each non-null list from the response into GiftStore, then posts GiftRefreshEvent so
     * the pages can reload from the store. Tagging with this groups the request under this dialog
     * in OkGo.
     */
    private void requestGiftPack() {
        OkGo.<LzyResponse<GiftPackBean>>post(ApiUrls.GIFT_PACK_URL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<GiftPackBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<GiftPackBean>> response) {
                        super.onError(response);
                        LogUtils.d(" onError -->> ");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<GiftPackBean>> response) {
                        // Stops when the host is gone or finishing, so neither the store update
                        // nor the refresh event happens after the host closes.
                        if (context == null) {
                            return;
                        }

                        if (context instanceof Activity) {
                            Activity mActivity = (Activity) context;
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }
                        }


                        if (response == null) {
                            return;
                        }

                        if (response.body().data == null) {
                            return;
                        }

                        LogUtils.d("  onSuccess -->> ");

                        GiftPackBean data = response.body().data;

                        // Each list is checked on its own: a list missing from the response keeps
                        // the earlier cached value instead of clearing it.
                        if (data.getGift_list() != null) {
                            GiftStore.giftList = data.getGift_list();
                            LogUtils.d("  getGift_list = " + data.getGift_list().size());
                        }

                        if (data.getBag_list() != null) {
                            GiftStore.bagList = data.getBag_list();
                            LogUtils.d("  getBag_list = " + data.getBag_list().size());
                        }

                        if (data.getVip_list() != null) {
                            GiftStore.vipList = data.getVip_list();
                        }

                        if (data.getGift_num() != null) {
                            GiftStore.giftNum = data.getGift_num();
                        }

                        // Posted even when some lists were absent, so the pages refresh with the
                        // mix of new and cached data.
                        EventBus.getDefault().post(new GiftRefreshEvent());
                    }
                });
    }

    /**
     * NO_CACHE means the balance always comes from the server. The value is shown with "金币"
     * appended, so total_coin "120" is shown as "120金币".
     */
    private void requestCoinCount() {
        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.COIN_URL)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        LogUtils.d("reqData -->> ", "onSuccess");
                        if (activity == null || activity.isDestroyed()) {
                            return;
                        }
                        if (response == null) {
                            return;
                        }
                        if (response.body().data == null) {
                            return;
                        }
                        String total_coin = response.body().data.getTotal_coin();
                        // The label may not be bound when the response arrives, so the text is set
                        // only when it exists.
                        if (mTvCount != null) {
                            mTvCount.setText(total_coin + "金币");
                        }

                    }
                });
    }

    @Override
    protected void initView() {
        LogUtils.d("  initView -->> ");
        // Must be set before the two calls below, because both return early while it is false.
        isCreated = true;
        initPager();
        updateBottomVisibility();
    }

    /**
     * Builds the adapter only once; later calls find adapter set and do nothing.
     */
    private void initPager() {
        LogUtils.d("  isCreate = " + isCreated);
        if (!isCreated) {
            return;
        }
        if (adapter == null) {
            adapter = new GiftMainAdapter(activity);
            mVpContent.setAdapter(adapter);
            mVpContent.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            // Keeps giftType and the title highlight in step when the user swipes between pages.
            mVpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    giftType = position;
                    selectPage(position);
                    LogUtils.d(" gift_type =  " + giftType);
                }
            });
            // Opens the page chosen through setChoiceIndex, defaulting to the gift page.
            selectPage(choiceIndex);
        }
    }

    /**
     * Moves the pager and highlights the matching title. For positions other than 0 or 1 it moves
     * the pager but leaves the titles as they are. A title tap that changes the page also raises
     * onPageSelected, which is how giftType follows the tap.
     */
    private void selectPage(int position) {//0礼物 1背包
        LogUtils.d(" selectPage =  " + position);
        if (context == null) {
            return;
        }
        mVpContent.setCurrentItem(position);
        if (position == 0) {
            mTvTitleGift.setSelected(true);
            mTvTitlePack.setSelected(false);
        } else if (position == 1) {
            mTvTitleGift.setSelected(false);
            mTvTitlePack.setSelected(true);
        }
    }

    /**
     * Built on the current top activity; it cannot be dragged or dismissed by touching outside.
     * Confirming it goes straight to checkAndSend, so the send continues even after the limit
     * check reported an error.
     */
    private void showLimitPop() {

        if (limitPop == null) {
            limitPop = (SendGifsLimitPop) new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false).enableDrag(false)
                    .popupAnimation(PopupAnimation.ScaleAlphaFromCenter).dismissOnTouchOutside(Boolean.FALSE)
                    .asCustom(new SendGifsLimitPop(ActivityUtils.getTopActivity()));
            limitPop.setOnItemClickLis(new SendGifsLimitPop.OnLimitClickListener() {
                @Override
                public void onCancel() {
                    limitPop.dismiss();
                }

                @Override
                public void onSure() {
                    // The tap is ignored unless ClickUtils.isFastClick() returns true.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    limitPop.dismiss();
                    checkAndSend();
                }
            });
        }

        limitPop.show();

    }

    /**
     * Checks run in order: a gift must be selected, the recipient id must be non-zero, and no send
     * may be in flight. Only then is the request posted.
     */
    private void sendGift(HSvgaBean choiceBean, int giftNum) {
        LogUtils.d(" sendGift ");
        if (choiceBean == null) {
            ToastUtil.showToast("请先选择礼物哦~");
            return;
        }

        if (chatUserId == 0) {
            ToastUtil.showToast("对方Id为空");
            return;
        }
        if (isSending) {
            return;
        }

        // Set before posting, so a second tap during the request returns early. onFinish clears it
        // after both success and error.
        isSending = true;

        OkGo.<LzyResponse<CoinBean>>post(ApiUrls.SEND_GIFT_URL)
                .params("gift_id", choiceBean.getId())
                .params("chat_user_id", chatUserId)
                .params("send_from", sendFrom)
                .params("gift_num", giftNum)
                .params("gift_type", giftType)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {

                    @Override
                    public void onError(Response<LzyResponse<CoinBean>> response) {
                        super.onError(response);
                        // The server's res_info message takes precedence, then the message of a
                        // MyServerException. If neither exists, no toast is shown.
                        if (response != null && response.body() != null && !TextUtils.isEmpty(response.body().res_info)) {
                            ToastUtil.showToast(response.body().res_info);
                        } else if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException exception = (MyServerException) response.getException();
                            if (exception != null && exception.getMsg() != null) {
                                ToastUtil.showToast("" + exception.getMsg());
                            }
                        }
                        LogUtils.d(" onError = ");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        isSending = false;
                    }

                    // The CoinBean in the response is not read, and the balance shown in the
                    // dialog is not refreshed here.
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        ToastUtil.showToast("赠送成功");
                        sendChatMessage(choiceBean, giftNum);

                    }
                });
    }

    /**
     * Builds a private SvgaMessage to targetId. The full gift is stored as JSON in the extra, and
     * its fields as strings in the expansion map; for example giftNum 5 becomes num "5", and
     * showEnd always starts as "false". sendNick is added only when a profile is stored.
     */
    private void sendChatMessage(HSvgaBean choiceBean, int giftNum) {

        SvgaMessage svgaMessage = new SvgaMessage();

        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, svgaMessage);
        message.setExtra(JSON.toJSONString(choiceBean));

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + choiceBean.getId());
        hashMap.put("icon", choiceBean.getIcon());
        hashMap.put("name", choiceBean.getName());
        hashMap.put("coin", "" + choiceBean.getCoin());
        hashMap.put("show_image", choiceBean.getShow_image());
        hashMap.put("image_host", choiceBean.getImage_host());
        hashMap.put("num", "" + giftNum);
        hashMap.put("showEnd", "false");
        if (Shareds.getInstance().getMyInfo() != null) {
            hashMap.put("sendNick", Shareds.getInstance().getMyInfo().getNick_name());
        }

        // Uses the animation image when show_image is non-empty, otherwise the icon, each prefixed
        // with image_host. For example, host "h" with an empty show_image and icon "x.png" gives
        // "hx.png".
        String imgUri = TextUtils.isEmpty(choiceBean.getShow_image()) ? choiceBean.getImage_host() + choiceBean.getIcon() : choiceBean.getImage_host() + choiceBean.getShow_image();
        message.setExpansion(hashMap);
        // Allows the expansion map to be sent along with the message.
        message.setCanIncludeExpansion(true);

        // The same text is passed for the push content and the push data.
        RongIMClient.getInstance().sendMessage(message, "礼物消息", "礼物消息", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }

            // On success posts the message, then the image address for playback, then closes the
            // dialog. On error the dialog stays open and only SEND_G_EVENT_BLACK is posted.
            @Override
            public void onSuccess(Message message) {
                LogUtils.d("消息发送成功 onSuccess ", targetId, JSON.toJSON(message));
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT", message));

                EventBus.getDefault().post(new MessageEventBus("PLAY_SVGA_G_EVENT", imgUri));

                dismiss();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                LogUtils.d("消息发送 onError ", errorCode);
                EventBus.getDefault().post(new MessageEventBus("SEND_G_EVENT_BLACK", message));
            }
        });

    }

    /**
     * Every close, including the one after a successful send, unregisters the EventBus
     * subscription that showDialog made.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives taps from all five views wired by the view binding; the pay, send and count taps
     * are ignored unless ClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.tv_title_gift, R.id.tv_title_pack, R.id.ll_to_pay, R.id.tv_num_choice, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_to_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (payDialog == null) {
                    // Created once and reused for later taps on the pay row.
                    payDialog = new PayDialog(activity, 4);
                }
                payDialog.show();
                break;
            case R.id.tv_send:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Runs limit check type 2 with the selected gift id and count as strings. An error
                // opens the limit popup; success goes to checkAndSend. Without a chosen gift it stops.
                if (GiftStore.getChoiceBean() == null) {
                    ToastUtil.showToast("请先选择礼物哦~");
                    return;
                }
                PayLimitCheckUtis.getInstance().checkLimit(2, null, "" + GiftStore.getChoiceBean().getId(), "" + giftNum, new PayLimitCheckUtis.RequestResultCallBack() {
                    @Override
                    public void error() {
                        showLimitPop();
                    }

                    @Override
                    public void success() {
                        checkAndSend();
                    }
                });
                break;
            case R.id.tv_num_choice:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showNumPopup();
                break;
            case R.id.tv_title_gift:
                LogUtils.d(" onClick  ");
                selectPage(0);
                break;
            case R.id.tv_title_pack:
                selectPage(1);
                break;
            default:

        }
    }

    /**
     * Has an effect only if called before the pager is first built in initView.
     */
    public void setChoiceIndex(int index) {
        choiceIndex = index;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    public void setSendFrom(int i) {
        sendFrom = i;
    }

    /**
     * Takes effect the next time updateBottomVisibility runs, from showDialog or initView.
     */
    public void setShowSend(int i) {
        showSend = i;
    }

    /**
     * Recipient fields are stored before anything else so that later confirmations and sends use
     * them. isSending is reset in case an earlier request never reached onFinish. Registration
     * comes last and is undone by dismiss.
     */
    public void showDialog(String jiguangIdB, int pUserId, String sureMessage) {
        targetId = jiguangIdB;
        this.chatUserId = pUserId;
        this.sureMessage = sureMessage;

        LogUtils.d(" showDialog -->> ");
        isSending = false;
        show();
        requestGiftPack();
        requestCoinCount();

        updateBottomVisibility();
        EventBus.getDefault().register(this);

    }

    /**
     * Runs on the main thread. It updates the count that is sent and the label, so num 10 with
     * text "t" shows as "x10\rt". A null bean leaves both unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftNumEvent(GiftNumEvent event) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        GiftNumBean bean = event.getBean();
        if (bean != null) {
            giftNum = bean.getNum();
            mTvNumChoice.setText("x" + bean.getNum() + "\r" + bean.getText());
        }
        LogUtils.d(" num = " + giftNum);
    }

    /**
     * Does nothing before initView or while the bottom bar is not bound.
     */
    private void updateBottomVisibility() {
        if (!isCreated) {
            return;
        }
        if (clBottom == null) {
            return;
        }
        if (showSend == 1) {
            clBottom.setVisibility(View.GONE);
        } else {
            clBottom.setVisibility(View.VISIBLE);
        }
    }
}
