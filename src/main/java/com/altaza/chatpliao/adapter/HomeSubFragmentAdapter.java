/*
 * Binds user cards for a home list and sends each card's chat button down one of four flows,
 * chosen by the bean's chat_type and the adapter's isShowMan flag. For cards with chat_type other
 * than 1, the flow is either a CHAT_ACCOST request (which may post a gift event or show a dialog)
 * or a START_CHAT request followed by automatic text messages. For cards with chat_type 1, the
 * flow either opens ChatActivity directly or requests START_CHAT first. The accost flows set
 * chat_type to 1 and refresh the row, so convert swaps the accost label for the message label. The
 * voice row toggles playback through the shared AudioPlayManager and keeps the bean's playing flag
 * in step with its icon.
 */
package com.altaza.chatpliao.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.bean.accost.AccostExtraBean;
import com.altaza.chatpliao.bean.base.ChatAccostBean;
import com.altaza.chatpliao.bean.home.ItemUserInfoBean;
import com.altaza.chatpliao.bean.home.StartChatBean;
import com.altaza.chatpliao.bean.login.LoginBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.callback.MyServerException;
import com.altaza.chatpliao.databinding.ItemHomeSubTLayoutBinding;
import com.altaza.chatpliao.dialog.AccostDialog;
import com.altaza.chatpliao.dialog.AccostNoteDialog;
import com.altaza.chatpliao.dialog.ChatGuideAccostDialog;
import com.altaza.chatpliao.dialog.ChatGuideRealDialog;
import com.altaza.chatpliao.dialog.ChatGuidetureManDialog;
import com.altaza.chatpliao.event.AccostGiftEvent;
import com.altaza.chatpliao.eventbean.ChatAutoBean;
import com.altaza.chatpliao.mvp.chat.presenter.ChatSendPresenter;
import com.altaza.chatpliao.listener.OnChatFinishListener;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.utils.AudioPlayManager;
import com.altaza.chatpliao.utils.ClickUtils;
import com.altaza.chatpliao.utils.IAudioPlayListener;
import com.altaza.chatpliao.utils.ImageLoadeUtils;
import com.altaza.chatpliao.utils.Shareds;
import com.altaza.chatpliao.utils.ToastUtil;

import app.common.ToastUtil2;
import app.common.log.DebugLog;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * Also implements LoadMoreModule, so the base adapter can attach its load-more footer to this
 * list.
 */
public class HomeSubFragmentAdapter extends BaseQuickAdapter<ItemUserInfoBean, BaseDataBindingHolder<ItemHomeSubTLayoutBinding>> implements LoadMoreModule {

    private String currentId = "";
    /**
     * Chooses the flow in toChatOrAccost; setShowMan rebinds every row when it changes.
     */
    private boolean isShowMan = false;
    /**
     * Created per successful START_CHAT in startDashanAndChat; autoSendMessage sends nothing while
     * it is still null.
     */
    private ChatSendPresenter mPresenter;
    /**
     * Created once and reused by autoSendMessage, which only overwrites its auto_msg field before
     * each message.
     */
    private AccostExtraBean msgExtra;
    /**
     * Target conversation for autoSendMessage, set from the START_CHAT response before any auto
     * message is sent.
     */
    private String im_account;
    private int mAutoTime;

    public HomeSubFragmentAdapter() {
        super(R.layout.item_home_sub_t_layout);
        // Clicks on these two child views are reported through the adapter's item-child-click
        // listener.
        addChildClickViewIds(R.id.llhtsrview, R.id.llvoiceview);
    }


    /**
     * Sends the accost request for one user; the position must be the adapter position, header
     * included, so the row refresh hits the right view.
     */
    private void showAccostGift(int toUserId, int[] location, int position, ItemUserInfoBean bean) {
        // The request is tagged with this adapter, so OkGo can cancel every request of this
        // adapter by that tag.
        OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.CHAT_ACCOST).params("chat_user_id", toUserId).tag(this).execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {

            @Override
            public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                super.onError(response);
                DebugLog.d(" onError =  " + response.getException().getMessage());
                // Only server errors carrying a code are handled; any other failure shows nothing
                // beyond what the base callback does.
                if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                    MyServerException ex = (MyServerException) response.getException();
                    // Code 100009 only shows a note dialog over the top activity and leaves the
                    // bean unchanged.
                    if (ex.getCode() == 100009) {
                        new XPopup.Builder(ActivityUtils.getTopActivity()).isClickThrough(false)
                                .enableDrag(false).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .dismissOnTouchOutside(true)
                                .asCustom(new AccostNoteDialog(ActivityUtils.getTopActivity()))
                                .show();
                    } else if (ex.getCode() == 400015) {
                        // For code 400015, the server payload must be a ChatAccostBean; any other
                        // payload is ignored without a dialog.
                        Object data = ex.getData();
                        if (data != null && data instanceof ChatAccostBean) {
                            ChatAccostBean detailBean = (ChatAccostBean) data;
                            AccostDialog dialog = new AccostDialog(getContext(), detailBean, toUserId, 1, location);
                            // The bean becomes chat_type 1 only when the dialog reports a
                            // successful accost, not when it is merely shown.
                            dialog.setListener(new AccostDialog.AccostListener() {
                                @Override
                                public void onAccost() {
                                    // Setting chat_type to 1 and refreshing the row makes convert
                                    // show the message label instead of the accost label.
                                    bean.setChat_type(1);
                                    notifyItemChanged(position);
                                }
                            });
                            dialog.show();
                        }
                    }


                }

            }

            // A body with null data changes nothing, so the row keeps its accost label.
            @Override
            public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                LogUtils.json("kaka", response.body().data);
                if (getContext() == null) {
                    return;
                }
                if (response != null && response.body().data != null) {
                    if (response != null && response.body().data != null) {
                        String icon = response.body().data.getGift_show_image();
                        // The row is marked as chatted even when no gift icon is returned; only
                        // the event depends on the icon.
                        bean.setChat_type(1);
                        notifyItemChanged(position);
                        // The event carries the gift image and the avatar's screen location, so a
                        // listener can animate the gift from that point.
                        if (!TextUtils.isEmpty(icon)) {
                            EventBus.getDefault().post(new AccostGiftEvent(icon, 1, location));

                        }

                    }
                }

            }
        });
    }

    /**
     * Picks one of two fixed placeholder texts at random, each with equal chance; convert shows it
     * when the user has no self-introduction, so the text may change on each rebind.
     */
    private String showSth() {
        List<String> list = new ArrayList<>();
        list.add("此用户暂未设置自我介绍～");
        list.add("该用户暂无自我介绍哦～");
        Random random = new Random();
        int index = random.nextInt(list.size());
        return list.get(index);
    }

    /**
     * Requests START_CHAT and, on success, opens ChatActivity with the returned im_account; any
     * auto messages go along in the Intent rather than being sent here.
     */
    private void startChat(ItemUserInfoBean bean, OnChatFinishListener listener) {
        DebugLog.d("startOneChat  toUserId = " + bean.getUser_id());
        // The request sends from=6 together with the target user id; startDashanAndChat sends the
        // same parameters.
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT).params("chat_user_id", bean.getUser_id()).params("from", "6").tag(this).execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
            @Override
            public void onError(Response<LzyResponse<StartChatBean>> response) {
                super.onError(response);

                if (response.getException() != null && response.getException() instanceof MyServerException) {
                    MyServerException ex = (MyServerException) response.getException();
                    if (ex == null) {
                        return;
                    }
                    // Each of these three codes opens its own guide dialog; any other server code
                    // is shown as a toast with the server message.
                    switch (ex.getCode()) {
                        case 3000003:
                            new ChatGuideAccostDialog(getContext()).show();
                            break;
                        case 400011:
                            new ChatGuidetureManDialog(getContext()).show();
                            break;
                        case 400005:
                            new ChatGuideRealDialog(getContext()).show();
                            break;
                        default:
                            ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                            break;
                    }
                } else {
                    // For failures without a server exception, a toast is shown only when a
                    // response body exists.
                    if (response.body() != null && (response.body() instanceof LzyResponse)) {
                        ToastUtil.showToast(response.body().res_info);
                    }
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                if (getContext() == null) {
                    return;
                }
                // The listener runs before the activity starts; toChatOrAccost passes null here,
                // so nothing extra happens in that path.
                if (listener != null) {
                    listener.onFinish();
                }
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("im_account", response.body().data.getIm_account());
                // Auto messages are attached as a Serializable extra under auto_bean only when the
                // list is non-empty, so ChatActivity may find no such extra.
                List<ChatAutoBean> autoBanList = response.body().data.getAutoMsgs();
                if (autoBanList != null && autoBanList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("auto_bean", (Serializable) autoBanList);
                    intent.putExtras(bundle);
                }
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Same START_CHAT request and error handling as startChat, but errors are toasted through
     * ToastUtil2. On success, the auto messages are sent from here instead of being passed to
     * ChatActivity.
     */
    private void startDashanAndChat(ItemUserInfoBean bean, OnChatFinishListener listener) {
        OkGo.<LzyResponse<StartChatBean>>post(ApiUrls.START_CHAT).params("chat_user_id", bean.getUser_id()).params("from", "6").tag(this).execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {
            @Override
            public void onError(Response<LzyResponse<StartChatBean>> response) {
                super.onError(response);
                if (response.getException() != null && response.getException() instanceof MyServerException) {
                    MyServerException ex = (MyServerException) response.getException();
                    if (ex == null) {
                        return;
                    }
                    switch (ex.getCode()) {
                        case 3000003:
                            new ChatGuideAccostDialog(getContext()).show();
                            break;
                        case 400011:
                            new ChatGuidetureManDialog(getContext()).show();
                            break;
                        case 400005:
                            new ChatGuideRealDialog(getContext()).show();
                            break;
                        default:
                            ToastUtil2.showToast(((MyServerException) response.getException()).getMsg());
                            break;
                    }
                } else {
                    if (response.body() != null && (response.body() instanceof LzyResponse)) {
                        ToastUtil2.showToast(response.body().res_info);
                    }
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                if (getContext() == null) {
                    return;
                }
                if (listener != null) {
                    listener.onFinish();
                }
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("im_account", response.body().data.getIm_account());
                // im_account and mPresenter must be set before the loop below, because
                // autoSendMessage reads both fields.
                im_account = response.body().data.getIm_account();
                List<ChatAutoBean> autoBanList = response.body().data.getAutoMsgs();
                // The presenter is bound to the current top activity and the returned account;
                // each success replaces the previous presenter.
                mPresenter = new ChatSendPresenter(ActivityUtils.getTopActivity(), null, im_account);
                // Messages are sent in list order; autoSendMessage skips any entry whose type is
                // not text.
                if (autoBanList != null) {
                    for (ChatAutoBean chatAutoBean : autoBanList) {
                        autoSendMessage(chatAutoBean.getMsg_type(), chatAutoBean.getContent());
                    }
                }
            }
        });
    }

    /**
     * The position already includes the header offset; it is used only to refresh the row after a
     * successful accost.
     */
    private void toChatOrAccost(ItemUserInfoBean bean, View ivHead, int position) {
        LogUtils.dTag("kaka", position, isShowMan, bean.getChat_type(), bean.getIm_account());
        // chat_type 1 with isShowMan opens the chat directly from the bean's im_account with no
        // request; without isShowMan it goes through startChat.
        if (bean.getChat_type() == 1) {
            if (isShowMan) {
                Intent intent = new Intent(getContext(), ChatActivity.class);
                intent.putExtra("im_account", bean.getIm_account());
                getContext().startActivity(intent);
            } else {
                startChat(bean, null);
            }
        } else {
            // chat_type other than 1 with isShowMan runs startDashanAndChat, whose listener marks
            // the row as chatted once the request succeeds.
            if (isShowMan) {
                startDashanAndChat(bean, new OnChatFinishListener() {
                    @Override
                    public void onFinish() {
                        if (getContext() != null) {
                            bean.setChat_type(1);
                            notifyItemChanged(position);
                        }
                    }
                });

            } else {
                // Otherwise the avatar's screen coordinates are read, so a gift animation can
                // start from the tapped card.
                int[] location = new int[2];
                ivHead.getLocationOnScreen(location);
                showAccostGift(bean.getUser_id(), location, position, bean);
            }
        }
    }

    /**
     * 系统自动发送消息（仅处理文本消息）
     */
    public void autoSendMessage(String msgType, String content) {
        // Stays null for non-text types, so nothing is built or sent for them.
        Message message = null;
        LogUtils.dTag("立即撩他 -->> ", msgType);
        if (msgType.equals("text")) {
            TextMessage textMessage = TextMessage.obtain(content);
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (myInfo != null) {
                // Sender info comes from the stored profile; if no profile is stored, the message
                // is sent without user info or the auto_msg extra.
                UserInfo userInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
                // The same extra object is reused across calls, and only its auto_msg field
                // changes: gender 0 gives 1, any other gender gives 2.
                if (msgExtra == null) {
                    msgExtra = new AccostExtraBean();
                }
                // 根据自己的性别设置自动消息标记
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    msgExtra.setAuto_msg(1);
                } else {
                    msgExtra.setAuto_msg(2);
                }
                // The extra travels as JSON inside the sender's UserInfo extra field.
                userInfo.setExtra(new Gson().toJson(msgExtra));
                textMessage.setUserInfo(userInfo);
            }

            // 创建消息
            message = Message.obtain(im_account, Conversation.ConversationType.PRIVATE, textMessage);
            // A PRIVATE message is built for im_account, but it is sent only when a presenter
            // exists, with false as the second argument.
            if (mPresenter != null) {
                mPresenter.sendMessage(message, false);
            }
        }
    }

    /**
     * Stores the id and rebinds every row; convert does not read the id.
     */
    public void setCurrentId(String currentId) {
        this.currentId = currentId;
        notifyDataSetChanged();
    }

    /**
     * Only changes which flow toChatOrAccost takes on the next tap, but still rebinds every row.
     */
    public void setShowMan(boolean showMan) {
        isShowMan = showMan;
        notifyDataSetChanged();
    }

    /**
     * Runs on every rebind, so each listener set here is replaced and captures the current bean
     * and binding.
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemHomeSubTLayoutBinding> holder, ItemUserInfoBean bean) {
        ItemHomeSubTLayoutBinding dataBinding = holder.getDataBinding();
        if (!TextUtils.isEmpty(bean.getAvatar())) {
            ImageLoadeUtils.loadImage(bean.getAvatar(), dataBinding.ivHead);
        }
        // VIP users (is_vip 1) get the badge and a highlighted name color; every other value hides
        // the badge and uses the default name color.
        if (1 == bean.is_vip) {
            dataBinding.ivvip.setVisibility(View.VISIBLE);
            dataBinding.tvName.setTextColor(Color.parseColor("#FF0A46"));
        } else {
            dataBinding.ivvip.setVisibility(View.GONE);
            dataBinding.tvName.setTextColor(Color.parseColor("#333333"));
        }
        // The real-avatar and online marks show only for value 1.
        dataBinding.ivRealName.setVisibility(bean.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
        dataBinding.tvName.setText(bean.getNick_name());
        dataBinding.stvonline.setVisibility(bean.getOnline_status()==1?View.VISIBLE:View.GONE);
        //标签最多三个
        if (bean.getTags() != null && bean.getTags().size() > 0) {
            // Longer tag lists are cut to the first three and written back into the bean, so later
            // binds see only three tags.
            if (bean.getTags().size() > 3) {
                List<String> tags = bean.getTags().subList(0, 3);
                bean.setTags(tags);
            }
            dataBinding.tvTags.setVisibility(View.VISIBLE);
            StringBuilder labelStr = new StringBuilder();
            // Tags are joined with " · ", and the city is appended after them. Example: tags [a,
            // b, c, d] with city X show "a · b · c · X". With no tags the line is hidden, even
            // when a city is set.
            for (int i = 0; i < bean.getTags().size(); i++) {
                labelStr.append(bean.getTags().get(i));
                if (i != bean.getTags().size() - 1) {
                    labelStr.append(" · ");
                }
            }

            if (!TextUtils.isEmpty(bean.locate_city)) {
                String finalLabelStr = labelStr.toString() + " · " + bean.locate_city;
                dataBinding.tvTags.setText(finalLabelStr);
            } else {
                dataBinding.tvTags.setText(labelStr.toString());
            }
        } else {
            dataBinding.tvTags.setVisibility(View.GONE);
        }
        // An empty self-introduction falls back to showSth, so the placeholder can differ between
        // binds.
        if (!TextUtils.isEmpty(bean.getSelf_intro())) {
            dataBinding.tvSign.setText(bean.getSelf_intro());
        } else {
            dataBinding.tvSign.setText(showSth());
        }
        // Exactly one of the two chat labels is visible: the message label for chat_type 1, the
        // accost label otherwise.
        if (bean.getChat_type() == 1) {
            dataBinding.tvChatAccost.setVisibility(View.GONE);
            dataBinding.tvChatMsg.setVisibility(View.VISIBLE);
        } else {
            dataBinding.tvChatAccost.setVisibility(View.VISIBLE);
            dataBinding.tvChatMsg.setVisibility(View.GONE);
        }
        dataBinding.llChat.setOnClickListener(view -> {
            // The tap goes on only when ClickUtils.isFastClick returns true; any other tap is
            // dropped.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // getItemPosition gives the index in the data list, while notifyItemChanged needs the
            // adapter position, which is one higher when a header row is present.
            if (hasHeaderLayout()){
                toChatOrAccost(bean, dataBinding.ivHead, getItemPosition(bean) + 1);
            }else {
                toChatOrAccost(bean, dataBinding.ivHead, getItemPosition(bean));
            }
        });

        // The voice row appears only for a positive duration, shown in seconds, for example 12 as
        // "12s"; the icon follows the bean's playing flag, so a rebind restores the right state.
        if (bean.voice != null && bean.voice.duration > 0) {
            dataBinding.llvoiceview.setVisibility(View.VISIBLE);
            dataBinding.tvduration.setText(bean.voice.duration + "s");
            if (bean.getVoice().isPlaying()) {
                dataBinding.ivplaystates.setImageResource(R.mipmap.ivplayvoicepause);
            } else {
                dataBinding.ivplaystates.setImageResource(R.mipmap.ivplayvoiceinml);
            }
        } else {
            dataBinding.llvoiceview.setVisibility(View.GONE);
        }

        dataBinding.llvoiceview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on a playing card stops the shared player, clears the flag and
                // refreshes the row.
                if (bean.voice.isPlaying()) {
                    bean.getVoice().setPlaying(false);
                    AudioPlayManager.getInstance().stopPlay();
                    dataBinding.ivplaystates.setImageResource(R.mipmap.ivplayvoiceinml);
                    if (hasHeaderLayout()){
                        notifyItemChanged(getItemPosition(bean) + 1);
                    }else {
                        notifyItemChanged(getItemPosition(bean));
                    }
                } else {
                    // With an empty link, a tap does nothing.
                    if (!TextUtils.isEmpty(bean.voice.link)) {
                        // The shared player is stopped first, so only one clip plays at a time;
                        // the previous clip's onStop resets its own card.
                        AudioPlayManager.getInstance().stopPlay();
                        Uri audioUri = Uri.parse(bean.getVoice().getLink());
                        // Each callback updates the bean flag and the captured icon, then
                        // refreshes the row using the same header offset as the chat button.
                        AudioPlayManager.getInstance().startPlay(ActivityUtils.getTopActivity(), audioUri, false, new IAudioPlayListener() {
                            @Override
                            public void onStart(Uri uri) {
                                bean.getVoice().setPlaying(true);
                                dataBinding.ivplaystates.setImageResource(R.mipmap.ivplayvoicepause);
                                if (hasHeaderLayout()){
                                    notifyItemChanged(getItemPosition(bean) + 1);
                                }else {
                                    notifyItemChanged(getItemPosition(bean));
                                }
                            }

                            @Override
                            public void onStop(Uri uri) {
                                bean.getVoice().setPlaying(false);
                                dataBinding.ivplaystates.setImageResource(R.mipmap.ivplayvoiceinml);
                                if (hasHeaderLayout()){
                                    notifyItemChanged(getItemPosition(bean) + 1);
                                }else {
                                    notifyItemChanged(getItemPosition(bean));
                                }
                            }

                            @Override
                            public void onComplete(Uri uri) {
                                bean.getVoice().setPlaying(false);
                                dataBinding.ivplaystates.setImageResource(R.mipmap.ivplayvoiceinml);
                                if (hasHeaderLayout()){
                                    notifyItemChanged(getItemPosition(bean) + 1);
                                }else {
                                    notifyItemChanged(getItemPosition(bean));
                                }
                            }

                            @Override
                            public void onPause(Uri uri) {
                                // Pause only changes the icon; the playing flag stays set, so a
                                // rebind shows the pause icon again.
                                dataBinding.ivplaystates.setImageResource(R.mipmap.ivplayvoiceinml);
                            }
                        });
                    }

                }
            }
        });
    }
}
