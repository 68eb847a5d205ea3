package com.altaza.chatpliao.ui.message.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.altaza.chatpliao.R;
import com.altaza.chatpliao.base.ApiPaths.ApiUrls;
import com.altaza.chatpliao.base.BaseFragment;
import com.altaza.chatpliao.base.config.AppGlobals;
import com.altaza.chatpliao.bean.base.MessageEventBus;
import com.altaza.chatpliao.bean.guide.ClearMsgBean;
import com.altaza.chatpliao.bean.db.ConversationBean;
import com.altaza.chatpliao.bean.main.MessageEvent;
import com.altaza.chatpliao.bean.message.ChatBean;
import com.altaza.chatpliao.bean.message.MsgTopBean;
import com.altaza.chatpliao.bean.message.MsgTopEvent;
import com.altaza.chatpliao.bean.message.NotifyRemindBean;
import com.altaza.chatpliao.callback.JsonCallback;
import com.altaza.chatpliao.callback.LzyResponse;
import com.altaza.chatpliao.dialog.NotifyEnabledDialog;
import com.altaza.chatpliao.event.MessageRefreshEvent;
import com.altaza.chatpliao.event.MsgPopMoreEvent;
import com.altaza.chatpliao.event.ReadMsgEvent;
import com.altaza.chatpliao.event.RefreshCallListEvent;
import com.altaza.chatpliao.eventbean.EventBean;
import com.altaza.chatpliao.ui.message.activity.ChatActivity;
import com.altaza.chatpliao.ui.message.adapter.MsgListAdapter;
import com.altaza.chatpliao.utils.MsgHelper;
import com.altaza.chatpliao.utils.Shareds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

/**
 * 消息列表: the IM conversations of the signed-in user, newest first, with the latest message and
 * the unread count. It reloads whenever MessageEvent reports a message (received or sent), the
 * offline batch, a hand update or a new connection, and after MainActivity's automatic greetings
 * or a gift sent from a chat (MessageEventBus SAY_HELLO_AUTO_EVENT, SEND_G_EVENT), and when a conversation
 * is read (ReadMsgEvent); a row opens the chat. The "more" sheet of the
 * message tab (ConSettingPop) reaches it as MsgPopMoreEvent: read all or delete all; the server
 * clears it with the IM command msg_clear_msg_list (ClearMsgBean). The
 * conversations with unread messages also feed the home page's note (MsgHelper + MsgTopEvent).
 */
public class MsgListFragment extends BaseFragment implements Observer {

    private static final Conversation.ConversationType[] TYPES = {
            Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM};
    /**
     * How long NotifyEnabledDialog stays away once shown (see NotifyRemindBean).
     */
    private static final String NOTIFY_REMIND_KEY = "notify_no_remind";

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView mTvEmpty;
    private MsgListAdapter mAdapter;
    /**
     * Peers asked for and not answered yet, so a reload does not ask again.
     */
    private final Set<String> mPendingPeers = new HashSet<>();

    public static MsgListFragment getInstance() {
        return new MsgListFragment();
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_msg_list, null);
    }

    @Override
    public void init() {
        View root = getView();
        mRefreshLayout = root.findViewById(R.id.srl_msg_list);
        mRecyclerView = root.findViewById(R.id.rv_msg_list);
        mTvEmpty = root.findViewById(R.id.tv_msg_empty);

        mAdapter = new MsgListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> openChat(mAdapter.getItem(position)));

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(layout -> loadConversations());

        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        loadConversations();
        showNotifyTip();
    }

    @Override
    public void onDestroyView() {
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void openChat(Conversation conversation) {
        if (conversation == null || TextUtils.isEmpty(conversation.getTargetId())
                || conversation.getConversationType() != Conversation.ConversationType.PRIVATE) {
            return;
        }
        Intent intent = new Intent(mActivity, ChatActivity.class);
        intent.putExtra("im_account", conversation.getTargetId());
        startActivity(intent);
    }

    /**
     * Reads the conversations from the IM client and shows them.
     */
    public void loadConversations() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (mAdapter == null || getView() == null) {
                    return;
                }
                List<Conversation> list = conversations == null ? new ArrayList<>() : conversations;
                mAdapter.setList(list);
                mRefreshLayout.finishRefresh();
                mTvEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                for (Conversation conversation : list) {
                    if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                        requestPeer(conversation.getTargetId());
                    }
                }
                updateMsgTop();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                }
            }
        }, TYPES);
    }

    /**
     * Asks the backend once for the profile of a conversation's peer (CHAT_INFO user_info).
     */
    private void requestPeer(String targetId) {
        if (TextUtils.isEmpty(targetId) || mAdapter.hasPeer(targetId) || mPendingPeers.contains(targetId)) {
            return;
        }
        mPendingPeers.add(targetId);
        OkGo.<LzyResponse<ChatBean>>post(ApiUrls.CHAT_INFO)
                .params("chat_user_id", targetId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        mPendingPeers.remove(targetId);
                        if (mAdapter == null || response.body() == null || response.body().data == null
                                || response.body().data.getUser_info() == null) {
                            return;
                        }
                        mAdapter.setPeer(targetId, response.body().data.getUser_info());
                        updateMsgTop();
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChatBean>> response) {
                        super.onError(response);
                        mPendingPeers.remove(targetId);
                    }
                });
    }

    /**
     * The home page's unread note: the private conversations with unread messages, newest first.
     */
    private void updateMsgTop() {
        MsgHelper.mList.clear();
        for (Conversation conversation : mAdapter.getData()) {
            if (conversation.getConversationType() != Conversation.ConversationType.PRIVATE
                    || conversation.getUnreadMessageCount() <= 0) {
                continue;
            }
            ConversationBean peer = mAdapter.getPeer(conversation.getTargetId());
            MsgTopBean bean = new MsgTopBean();
            bean.setTargetId(conversation.getTargetId());
            bean.setName(peer == null ? conversation.getTargetId() : peer.getNick_name());
            bean.setImg(peer == null ? "" : peer.getAvatar());
            bean.setUnReadCount(conversation.getUnreadMessageCount());
            MsgHelper.mList.add(bean);
        }
        EventBus.getDefault().post(new MsgTopEvent());
    }

    /**
     * 全部已读: clears every conversation's unread count; ReadMsgEvent then reloads the list and lets MainActivity recount.
     */
    private void readAll() {
        List<Conversation> unread = new ArrayList<>();
        for (Conversation conversation : mAdapter.getData()) {
            if (conversation.getUnreadMessageCount() > 0) {
                unread.add(conversation);
            }
        }
        runOnAll(unread, false);
    }

    /**
     * 清空消息: removes every conversation from the list.
     */
    private void deleteAll() {
        runOnAll(new ArrayList<>(mAdapter.getData()), true);
    }

    private void runOnAll(List<Conversation> conversations, boolean remove) {
        if (conversations.isEmpty()) {
            return;
        }
        final int[] left = {conversations.size()};
        RongIMClient.ResultCallback<Boolean> done = new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                finishOne();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                finishOne();
            }

            private void finishOne() {
                if (--left[0] == 0) {
                    EventBus.getDefault().post(new ReadMsgEvent());
                }
            }
        };
        for (Conversation conversation : conversations) {
            if (remove) {
                RongIMClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(), done);
            } else {
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), done);
            }
        }
    }

    /**
     * Offers to turn notifications on when they are off, at most once per NotifyRemindBean period.
     */
    private void showNotifyTip() {
        if (NotificationManagerCompat.from(mActivity).areNotificationsEnabled()) {
            return;
        }
        String remind = Shareds.getInstance().getString(NOTIFY_REMIND_KEY, "");
        if (!TextUtils.isEmpty(remind)) {
            NotifyRemindBean remindBean = new Gson().fromJson(remind, NotifyRemindBean.class);
            if (remindBean != null && !remindBean.isCanShow()) {
                return;
            }
        }
        new XPopup.Builder(mActivity).asCustom(new NotifyEnabledDialog(mActivity)).show();
    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Message) {
            if (!(((Message) arg).getContent() instanceof RecallNotificationMessage)) {
                loadConversations();
            }
        } else if (arg instanceof EventBean) {
            EventBean bean = (EventBean) arg;
            if (bean.isOutLineMessage() || bean.isHandUpdate()) {
                loadConversations();
            }
        } else if (arg == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            loadConversations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgPopMoreEvent(MsgPopMoreEvent event) {
        if (event.getType() == MsgPopMoreEvent.TYPE_READ) {
            readAll();
        } else if (event.getType() == MsgPopMoreEvent.TYPE_DEL) {
            deleteAll();
        }
    }

    /**
     * IM command msg_clear_msg_list (清空消息列表): removes the conversations whose latest message is
     * older than the server's clear_msg_minutes (AppGlobals), or all of them when that is not set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClearMsgEvent(ClearMsgBean event) {
        long minutes = AppGlobals.clearMsgMinutes;
        List<Conversation> old = new ArrayList<>();
        for (Conversation conversation : mAdapter.getData()) {
            if (minutes <= 0 || System.currentTimeMillis() - conversation.getSentTime() > minutes * 60 * 1000) {
                old.add(conversation);
            }
        }
        runOnAll(old, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageRefreshEvent(MessageRefreshEvent event) {
        loadConversations();
    }

    /**
     * A chat cleared its unread count, or read all / delete all finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadMsgEvent(ReadMsgEvent event) {
        loadConversations();
    }

    /**
     * MainActivity sent automatic greetings, or GiftDialog a gift: their conversations are in the IM client.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventBus(MessageEventBus event) {
        if ("SAY_HELLO_AUTO_EVENT".equals(event.getTag()) || "SEND_G_EVENT".equals(event.getTag())) {
            loadConversations();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCallListEvent(RefreshCallListEvent event) {
        if (event.getIndex() == 0) {
            loadConversations();
        }
    }
}
